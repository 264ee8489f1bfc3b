/*
 * WebView that applies one fixed set of settings from every constructor through init().
 */
package com.raldeno.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 链接稿件预览用的WebView：开启JS和本地存储，页面内跳转留在本控件中打开
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays a page out at its declared viewport width, then
        // zooms out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
