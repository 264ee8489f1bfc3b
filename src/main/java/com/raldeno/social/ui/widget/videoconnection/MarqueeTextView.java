/*
 * Single-line TextView whose marquee repeats without end (a repeat limit of -1) and keeps running
 * without focus.
 */
package com.raldeno.social.ui.widget.videoconnection;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 单行跑马灯文字，不需要获得焦点也滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    /**
     * TextView runs its marquee only while it reports focus, so always answering true keeps the
     * text scrolling even when another view holds the real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
