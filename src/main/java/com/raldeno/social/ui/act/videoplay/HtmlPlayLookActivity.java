/*
 * Shows a video by loading an HTML preview page into an X5 web view rather than a native player.
 * initData reads the video path and an optional cover path from the launching intent, builds the
 * page URL with them as encoded query parameters, and hands it to startPlay. The lifecycle
 * overrides pause, resume and destroy the web view along with the activity. The back key first
 * steps back through the web view's history before the activity handles it.
 */
package com.raldeno.social.ui.act.videoplay;

import android.graphics.PixelFormat;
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

public class HtmlPlayLookActivity extends BaseActivity {
    @BindView(R.id.x5_webview)
    X5WebView x5webView;
    String videoPath;
    /**
     * Cover image path; when it is null or empty the playimage parameter is left out of the page
     * URL.
     */
    String videoPathFm;
    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_preview), false, null);
    }
    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        videoPathFm = getIntent().getStringExtra("videoPathFm");
        // Both paths are URL-encoded as UTF-8 so characters in them cannot break the query string;
        // for example "a/b c.mp4" is sent as "a%2Fb+c.mp4".
        try {
            if(videoPathFm!=null&&videoPathFm.length()!=0) {
                startPlay(BaseContent.baseUrl+"wap/preview/previewvideo.html?videourl="
                        + URLEncoder.encode(videoPath, "UTF-8")+"&playimage="
                        +URLEncoder.encode(videoPathFm, "UTF-8"));
            }else{
                startPlay(BaseContent.baseUrl + "wap/preview/previewvideo.html?videourl="
                        + URLEncoder.encode(videoPath, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x5_webview:

                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_htmlplaylook_layout;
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
        // pauseTimers stops the web view's JavaScript timers while the activity is not in the
        // foreground; onResume restarts them before resuming the view.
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
        // The view is destroyed before super.onDestroy so it is released while the activity still
        // exists; the null check skips this when the field was never set or has been cleared.
        if(x5webView!=null)
            x5webView.destroy();
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            // The web view takes the back key only when it has history to return to. On API level
            // 16 (Jelly Bean) and above the event is then consumed and the activity stays open. On
            // older levels it still falls through to super after going back.
            if(x5webView!=null&&x5webView.canGoBack()){
                x5webView.goBack();
                int sdkInt = Integer.parseInt(Build.VERSION.SDK);
                if(sdkInt >= Build.VERSION_CODES.JELLY_BEAN){
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts loading the page, then sets a translucent window format, always-on overscroll and a
     * default WebChromeClient; every call reapplies the same settings.
     */
    private void startPlay(String path) {
        x5webView.loadUrl(path);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);//透明
        x5webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        x5webView.setWebChromeClient(new WebChromeClient());
    }
}
