/*
 * Shows HTML passed in the intent extra "diarys" as a preview page, with the title bar set to the
 * preview string. initData reads the extra and hands it to initWebView. That method configures the
 * WebView, prepends style rules that stretch images and videos to full width, and loads the result
 * as an in-memory page. An object is exposed to the page's scripts under the name "android".
 */
package com.raldeno.social.ui.act.richeditornew;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;

public class WebDataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_diarys;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.preview), false, null);
    }

    @Override
    protected void initData() {
        // Null if the extra is missing; string concatenation below then renders the text "null"
        // after the style rules.
        String diarys = getIntent().getStringExtra("diarys");
        initWebView(diarys);
    }

    public void initWebView(String diarys) {
        String title = diarys;
        WebView mWebView = (WebView) findViewById(R.id.showdiarys);
        WebSettings setting = mWebView.getSettings();

        // Together with SINGLE_COLUMN below, content is fitted to the screen width instead of a
        // wide desktop-style viewport.
        setting.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be enabled for the page to call the interface registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Scripts reach the object as window.android; only its methods marked JavascriptInterface
        // are callable. The application context avoids tying the object to this activity.
        mWebView.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Force images and videos to fit the screen width
        String htmls = "</Div><head><style>img{ width:100% !important;}</style></head>" + title;
        // The video rule is placed in front of the image rule, so the loaded string is video
        // styles, then image styles, then the content.
        String html = "</Div><head><style>video{ width:100% !important;}</style></head>" + htmls;
        // With a null base URL the page has no origin to resolve relative links against; the data
        // is read as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public static class AndroidJavaScript {

        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;

        }

        @JavascriptInterface
        public void returnAndroid(String str) {
            if (!str.isEmpty()) {
            } else if (str.equals("")) {
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object object, int viewId) {

    }

    @Override
    public void loadSuccess(Object object, int viewId) {

    }

    @Override
    public void loadFail(Object object, int viewId) {

    }

    @Override
    public void loadEmpty(Object object, int viewId) {

    }
}
