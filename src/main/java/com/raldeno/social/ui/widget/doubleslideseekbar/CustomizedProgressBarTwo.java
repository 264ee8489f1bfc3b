/*
 * Same rounded bar as its parent with different gradient endpoint colors; the track color, sizing
 * and clamping are inherited unchanged.
 */
package com.raldeno.social.ui.widget.doubleslideseekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 第二条圆角进度条(蜜糖分佣等级)，换一组颜色
 */
public class CustomizedProgressBarTwo extends CustomizedProgressBar {

    public CustomizedProgressBarTwo(Context context) {
        super(context);
    }

    public CustomizedProgressBarTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizedProgressBarTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] progressColors() {
        return new int[]{0xFF7FD8BE, 0xFF158467};
    }
}
