/*
 * Chronometer subclass whose three constructors just forward to the platform Chronometer; its one
 * change is what window visibility the base class is told about.
 */
package com.raldeno.social.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {

    public MyChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context) {
        super(context);
    }

    /**
     * 始终按可见处理，窗口隐藏时计时也不停止
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The visibility actually passed in is discarded, so start and stop calls alone decide
        // whether the base chronometer keeps ticking.
        super.onWindowVisibilityChanged(View.VISIBLE);
    }
}
