/*
 * Plays an audio preview by loading a server-hosted HTML page in an X5 web view. initData reads
 * the audio URL and an optional image URL from the intent, encodes them as query parameters and
 * calls startPlay. The lifecycle overrides keep the web view's pause state and timers in step with
 * the activity, and the back key first walks the page's own history.
 */
package com.raldeno.social.ui.act.videoplay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.ui.act.modifypassword.ModifyPasswordPresenter;
import com.raldeno.social.ui.widget.x5webview.X5WebView;
import com.raldeno.social.utils.UIUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AudioHtmlPlayLookActivity extends BaseActivity {
    /**
     * Read from the "videoPath" extra. It must be non-null, because URLEncoder.encode throws
     * NullPointerException on null.
     */
    String videoPath;
    String videoPathFm = "";
    private boolean isPause = false;
    private AudioManager mAudioManager;
    @BindView(R.id.x5_webview)
    X5WebView x5webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.audio_preview), false, null);
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        videoPathFm = getIntent().getStringExtra("videoPathFm");
        try {
            // The image parameter is added only when its extra is non-empty. For example,
            // videoPath "a b.mp3" encodes to "a+b.mp3", giving baseUrl +
            // "wap/preview/previewaudio.html?audiourl=a+b.mp3".
            if (videoPathFm == null || videoPathFm.length() == 0) {
                startPlay(BaseContent.baseUrl + "wap/preview/previewaudio.html?audiourl=" + URLEncoder.encode(videoPath, "UTF-8"));
            } else {
                startPlay(BaseContent.baseUrl + "wap/preview/previewaudio.html?audiourl=" + URLEncoder.encode(videoPath, "UTF-8") + "&playimage=" + URLEncoder.encode(videoPathFm, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audiohtmlplaylook_layout;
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

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page is paused first and then its timers; onResume reverses that order.
        x5webView.onPause();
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
        // When the page has history, back goes one page back. Build.VERSION.SDK is a numeric
        // string, and on levels below 16 the event is still passed to super.onKeyDown after
        // goBack.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (x5webView != null && x5webView.canGoBack()) {
                x5webView.goBack();
                if (Integer.parseInt(Build.VERSION.SDK) >= 16)
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the load, then sets a translucent window format, always-on overscroll and a default
     * WebChromeClient.
     */
    private void startPlay(String url) {
        x5webView.loadUrl(url);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        x5webView.setWebChromeClient(new WebChromeClient());

    }
}
