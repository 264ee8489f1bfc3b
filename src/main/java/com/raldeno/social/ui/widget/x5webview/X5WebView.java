/*
 * WebView that turns on scripts, DOM storage, file access, wide viewport and zoom without
 * on-screen controls, and routes link loading through one client: http and https links and null
 * URLs stay in the view, while any other scheme goes to the system as an ACTION_VIEW intent. Both
 * constructors run the same init.
 */
package com.raldeno.social.ui.widget.x5webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 内核的 WebView（内核不可用时 SDK 使用系统 WebView）：开启脚本与本地存储，
 * http/https 页面在本控件内打开，其它协议（电话、应用跳转等）交给所在页面打开
 */
public class X5WebView extends WebView {

    private Activity mActivity;

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 所在页面，非 http 链接用它打开
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setDefaultTextEncodingName("utf-8");
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // The Activity from setActivity is preferred; otherwise the view's own context is
                // used.
                Context context = mActivity != null ? mActivity : getContext();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    // 没有能打开该链接的应用
                }
                // Returning true, even when no app took the link, stops the view from trying to
                // load that URL itself.
                return true;
            }
        });
    }
}
