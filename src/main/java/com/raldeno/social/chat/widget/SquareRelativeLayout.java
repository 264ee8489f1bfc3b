/*
 * RelativeLayout whose height is measured from the width spec rather than from the height spec the
 * parent supplies.
 */
package com.raldeno.social.chat.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed twice, so the parent's height spec is ignored. For example, an
        // exact width of 300px measures the height as exactly 300px too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
