/*
 * Shows a web page in an X5WebView under a header set from intent extras. initData reads the "url"
 * and "name" extras and sets the header text, then loads the address through startPlay. The
 * lifecycle overrides pause and resume the view and its timers, and destroy it. A back press first
 * steps back through the page history.
 */
package com.raldeno.social.ui.act.taskcenter.taskdetails;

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
import com.raldeno.social.ui.widget.x5webview.X5WebView;
import com.raldeno.social.utils.UIUtils;

public class ContentLookActivity extends BaseActivity{
    String url,name,manuName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv) X5WebView wv;
    @Override
    protected TaskDetailsPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_look;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.associated_content), false, null);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initData() {
        wv.setActivity(this);
        url=getIntent().getStringExtra("url");
        name=getIntent().getStringExtra("name");
        manuName=getIntent().getStringExtra("manuName");
        // A null or empty name falls back to the preview string, so the header is never left
        // blank.
        if (name!=null&&name.length()>0){
            tvTitle.setText(name);
        }else {
            tvTitle.setText(UIUtils.getString(R.string.preview));
        }

        if (url.contains("http://") || url.contains("https://") || url.contains("taobao")) {

            startPlay(url);
        } else {
            startPlay("https://" + url);
        }
    }

    /**
     * The page load starts first; the translucent window format, always-on overscroll and a
     * default WebChromeClient are set after it.
     */
    private void startPlay(String videoURL) {
        wv.loadUrl(videoURL);
        //透明背景
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        wv.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        wv.setWebChromeClient(new   WebChromeClient());
    }

    @Override
    public void loadStart(Object state, int loadType) {

    }

    @Override
    public void loadEmpty(Object state, int loadType) {

    }

    @Override
    public void loadFail(Object state, int loadType) {

    }
    @Override
    public void loadSuccess(Object state, int loadType) {

    }
    @Override
    public void onPause() {
        super.onPause();
        wv.onPause();
        // Timers are paused after the view; onResume undoes this in reverse order.
        wv.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        wv.resumeTimers();
        wv.onResume();
    }

    @Override
    protected void onDestroy() {
        if (wv != null) {
            wv.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv != null && wv.canGoBack()){
                wv.goBack();
                // From SDK 16 on, the press is consumed after goBack. On older releases it still
                // falls through to the super call below.
                if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
                    return true;
                }
            } else{
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
