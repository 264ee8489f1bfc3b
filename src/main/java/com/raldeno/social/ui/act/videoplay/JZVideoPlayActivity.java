/*
 * Plays a single video with the JZ native player and shows its details beneath it. initData reads
 * the video path, cover, name, label, time, description, download URL and file type from the
 * intent. It fills each text view, or a "none" string when the value is missing, and shows the
 * download button only when a download URL is present. Tapping download asks for confirmation and
 * then starts a download into the local video folder through the base activity. Pausing the screen
 * releases every JZ player.
 */
package com.raldeno.social.ui.act.videoplay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.modifypassword.ModifyPasswordPresenter;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

public class JZVideoPlayActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    /**
     * Looked up with findViewById in initData rather than bound, so it is non-null only after
     * initData has run.
     */
    JZVideoPlayerStandard myJzvdStd;
    String videoPath;
    String videoPathFm;
    String videoName;
    String videoLable;
    String videoTime;
    String videoDescribe;
    String videoDownloadUrl;
    String videoType;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_preview), false, null);
    }

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        videoPathFm = getIntent().getStringExtra("videoPathFm");
        videoName = getIntent().getStringExtra("videoName");
        videoLable = getIntent().getStringExtra("videoLable");
        videoTime = getIntent().getStringExtra("videoTime");
        videoDescribe = getIntent().getStringExtra("videoDescribe");
        videoDownloadUrl = getIntent().getStringExtra("videoDownloadUrl");
        videoType = getIntent().getStringExtra("videoType");
        // Each text field treats null and empty alike: both show the have_no string.
        if(videoName!=null&&videoName.length()>0){
            tvName.setText(videoName);
        }else{
            tvName.setText(UIUtils.getString(R.string.have_no));
        }
        if(videoLable!=null&&videoLable.length()>0){
            tvLable.setText(videoLable);
        }else{
            tvLable.setText(UIUtils.getString(R.string.have_no));
        }

        if(videoDescribe!=null&&videoDescribe.length()>0){
            tvDescribe.setText(videoDescribe);
        }else{
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        }
        if(videoTime!=null&&videoTime.length()>0){
            // The raw time extra is passed through TimeUtils.TimeStringT before display, so its
            // expected input format is set there.
            tvTime.setText(TimeUtils.TimeStringT(videoTime));
        }else{
            tvTime.setText(UIUtils.getString(R.string.have_no));
        }

        // Hiding the button when there is no URL keeps the download dialog from being reached
        // without an address.
        if(videoDownloadUrl!=null&&videoDownloadUrl.length()>0){
            tvDownload.setVisibility(View.VISIBLE);
        }else{
            tvDownload.setVisibility(View.GONE);
        }
        myJzvdStd=findViewById(R.id.jz_video);
        // setUp prepares the player with the path in normal, non-fullscreen window mode; the title
        // is empty because the name is shown in tvName instead.
        myJzvdStd.setUp(videoPath,
                JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        // Glide loads the cover image into the player's thumbnail view.
        Glide.with(this)
                .load(videoPathFm)
                .into(myJzvdStd.thumbImageView);
        tvDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_download:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_download), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // The saved file name is the name and the type joined by a dot, for
                        // example "clip" and "mp4" give "clip.mp4".
                        showDownProgress(videoDownloadUrl, UIUtils.getString(R.string.download),
                                PathStorage.VIDEO_LOCAL_PATH, videoName+"."+videoType, false);
                    }
                });
                break;
            default:
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jzvideoplay_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object obj, int code) {
    }

    @Override
    public void loadSuccess(Object obj, int code) {

    }

    @Override
    public void loadFail(Object obj, int code) {

    }

    @Override
    public void loadEmpty(Object obj, int code) {

    }
    @Override
    public void onPause() {
        super.onPause();
            /**释放所有*/
            JZVideoPlayer.releaseAllVideos();
    }
    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself, such as when leaving
        // fullscreen; only otherwise does the activity handle back.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
