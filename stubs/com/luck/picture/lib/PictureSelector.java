// Stands in for the customised PictureSelector 2.x (com.luck.picture.lib.PictureSelector): opens the
// gallery or camera picker for a result, previews pictures, plays a video or an audio file, and
// reads the picked media back out of the result intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;
    private int themeStyle;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        themeStyle = themeStyleId;
        return this;
    }

    /**
     * Shows the given pictures full screen, starting at position.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Activity host = getActivity();
        if (host == null) {
            return;
        }
        Intent intent = new Intent(host, PictureExternalPreviewActivity.class);
        intent.putParcelableArrayListExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST,
                new ArrayList<>(medias == null ? new ArrayList<LocalMedia>() : medias));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        // No screen here reads this extra, so themeStyle has no visible effect in this stub.
        intent.putExtra("theme", themeStyle);
        host.startActivity(intent);
    }

    public void externalPictureVideo(String path) {
        Activity host = getActivity();
        if (host == null) {
            return;
        }
        Intent intent = new Intent(host, PictureVideoPlayActivity.class);
        intent.putExtra(PictureConfig.EXTRA_VIDEO_PATH, path);
        host.startActivity(intent);
    }

    public void externalPictureAudio(String path) {
        Activity host = getActivity();
        if (host == null) {
            return;
        }
        Intent intent = new Intent(host, PicturePlayAudioActivity.class);
        intent.putExtra(PictureConfig.EXTRA_AUDIO_PATH, path);
        host.startActivity(intent);
    }

    /**
     * The media the picker returned; empty when there is no result.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<LocalMedia> result = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }
}
