/*
 * Shows a video preview page in which an X5 web view loads a server-hosted HTML player. Text views
 * show the video's name, label, time and description, taken from intent extras. A download link
 * appears only when a download URL was passed. Tapping it asks for confirmation before handing the
 * URL, target folder and file name to showDownProgress. Lifecycle and back-key handling match the
 * audio preview activity in this package.
 */
package com.raldeno.social.ui.act.videoplay;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.modifypassword.ModifyPasswordPresenter;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.widget.x5webview.X5WebView;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HtmlPlayActivity extends BaseActivity {
    @BindView(R.id.x5_webview)
    X5WebView x5webView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * Each of these is read from the intent extra of the same name in initData, and any of them
     * may be null.
     */
    String videoName;
    String videoLable;
    String videoTime;
    String videoDescribe;
    String videoDownloadUrl;
    String videoType;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    String videoPath;
    String videoPathFm = "";
    String previewurl;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_preview), false, null);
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
        // Each text view falls back to the have_no string when its extra is null or empty.
        if (videoName != null && videoName.length() > 0) {
            tvName.setText(videoName);
        } else {
            tvName.setText(UIUtils.getString(R.string.have_no));
        }
        if (videoLable != null && videoLable.length() > 0) {
            tvLable.setText(videoLable);
        } else {
            tvLable.setText(UIUtils.getString(R.string.have_no));
        }
        if (videoDescribe != null && videoDescribe.length() > 0) {
            tvDescribe.setText(videoDescribe);
        } else {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        }
        if (videoTime != null && videoTime.length() > 0) {
            // The raw time string is formatted by TimeUtils.TimeStringT before display.
            tvTime.setText(TimeUtils.TimeStringT(videoTime));
        } else {
            tvTime.setText(UIUtils.getString(R.string.have_no));

        }
        // A GONE view cannot be clicked, so hiding the link when there is no URL keeps onClick
        // from starting a download with an empty address.
        if (videoDownloadUrl != null && videoDownloadUrl.length() > 0) {
            tvDownload.setVisibility(View.VISIBLE);
        } else {
            tvDownload.setVisibility(View.GONE);
        }
        try {
            // Uses the same URL scheme as the audio preview, but with previewvideo.html and a
            // videourl parameter. For example, "clip.mp4" with image "c.jpg" gives
            // ...?videourl=clip.mp4&playimage=c.jpg. videoPath must be non-null for
            // URLEncoder.encode.
            if (videoPathFm == null || videoPathFm.length() == 0) {
                startPlay(BaseContent.baseUrl + "wap/preview/previewvideo.html?videourl=" + URLEncoder.encode(videoPath, "UTF-8"));
            } else {
                startPlay(BaseContent.baseUrl + "wap/preview/previewvideo.html?videourl=" + URLEncoder.encode(videoPath, "UTF-8") + "&playimage=" + URLEncoder.encode(videoPathFm, "UTF-8"));

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The listener is attached after the page load starts; onClick reacts only to this view.
        tvDownload.setOnClickListener(this);
    }

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_htmlplay_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }


    @Override
    public void loadStart(Object o, int flag) {

    }


    @Override
    public void loadSuccess(Object o, int flag) {

    }

    @Override
    public void loadEmpty(Object o, int flag) {

    }

    @Override
    public void loadFail(Object o, int flag) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_download:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_download), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // The file is saved under PathStorage.VIDEO_LOCAL_PATH as videoName + "."
                        // + videoType, so "clip" and "mp4" give "clip.mp4". A null extra is
                        // concatenated as the text "null".
                        showDownProgress(videoDownloadUrl, UIUtils.getString(R.string.download), PathStorage.VIDEO_LOCAL_PATH,
                                videoName + "." + videoType, false);
                    }
                });
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        x5webView.onPause();
        // The page and its timers pause with the activity and resume in the reverse order.
        x5webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        x5webView.resumeTimers();
        x5webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        if (x5webView != null)
            x5webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (x5webView != null && x5webView.canGoBack()) {
                x5webView.goBack();
                // Back first steps through web history; below SDK level 16, the key also reaches
                // super.onKeyDown after goBack.
                if (Integer.parseInt(Build.VERSION.SDK) >= 16)
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Starts loading the URL, then sets a translucent window format, always-on overscroll and a
     * default WebChromeClient.
     */
    private void startPlay(String url) {
        x5webView.loadUrl(url);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        x5webView.setWebChromeClient(new WebChromeClient());

    }
}
