/*
 * FrameLayout whose only change from its parent is the black background set in the two-argument
 * constructor, which the one-argument constructor also reaches by passing null attributes.
 */
package com.raldeno.social.ui.widget.videoconnection;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 推流 / 回传页面的相机预览区域，交给 MediaStreamingManager 作为预览 View；
 * 没有画面时显示黑色底
 */
public class CameraPreviewFrameView extends FrameLayout {

    public CameraPreviewFrameView(Context context) {
        this(context, null);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
