/*
 * Inflates a fixed title-bar layout into this RelativeLayout and exposes three parts of it: a text
 * title and two side areas whose click handling the caller supplies. Both constructors run the
 * same inflation, so the lookups hold however the bar is created.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * 聊天页标题栏：左侧返回、中间标题、右侧“更多”。
 */
public class EaseTitleBar extends RelativeLayout {

    protected View leftLayout;
    protected View rightLayout;
    protected TextView titleView;

    public EaseTitleBar(Context context) {
        super(context);
        init(context);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated layout's content children of the bar. The
        // three lookups below rely on those ids existing in it, or the setters would throw
        // NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        leftLayout = findViewById(R.id.ease_title_left);
        rightLayout = findViewById(R.id.ease_title_right);
        titleView = findViewById(R.id.ease_title_text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
