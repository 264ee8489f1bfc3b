/*
 * WebView that measures itself to its full content height, so an enclosing scroll container does
 * the scrolling instead of the WebView.
 */
package com.raldeno.social.ui.widget.myscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 放在ScrollView里的WebView：高度随内容撑开，由外层统一滚动
 */
public class TestWebView extends WebView {

    public TestWebView(Context context) {
        super(context);
    }

    public TestWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by two is needed because a MeasureSpec keeps its mode in the top two bits,
        // leaving 30 bits for the size; AT_MOST with this huge limit lets the content height
        // decide.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
