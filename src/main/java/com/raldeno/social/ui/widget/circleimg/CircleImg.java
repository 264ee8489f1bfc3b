/*
 * Subclass of the widget-package CircleImg that adds nothing, so it clips to the same centred
 * circle under another package.
 */
package com.raldeno.social.ui.widget.circleimg;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 通讯录列表里的圆形头像，与com.raldeno.social.ui.widget.CircleImg是同一个控件
 */
public class CircleImg extends com.raldeno.social.ui.widget.CircleImg {

    public CircleImg(Context context) {
        super(context);
    }

    public CircleImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
