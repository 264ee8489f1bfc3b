/*
 * Draws a scrolling voice waveform. addData clamps each sample, appends it and drops the oldest
 * until the queue fits the width. onDraw paints one centred vertical bar per sample, newest at the
 * right edge, moving left.
 */
package com.raldeno.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * 语音波形：以竖条显示最近加入的采样值，新数据从右侧进入，旧数据向左移出
 */
public class WaveView extends View {

    /**
     * 采样值的范围为 -MAX_VALUE ~ MAX_VALUE
     */
    private static final int MAX_VALUE = 1000;

    private final LinkedList<Integer> mData = new LinkedList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBarWidth;
    private final float mBarGap;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBarWidth = 2 * density;
        mBarGap = 2 * density;
        mPaint.setColor(0xFF158467);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mBarWidth);
    }

    /**
     * 加入一个采样值，超出范围的按边界算
     */
    public void addData(int value) {
        // 1500 becomes 1000 and -1500 becomes -1000, so bars never exceed the view height.
        value = Math.max(-MAX_VALUE, Math.min(MAX_VALUE, value));
        mData.addLast(value);
        // Capacity is recomputed on each add, so after the view narrows, surplus old samples go at
        // the next add.
        int capacity = capacity();
        while (mData.size() > Math.max(capacity, 1)) {
            mData.removeFirst();
        }
        invalidate();
    }

    private int capacity() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // 还没测量时先保留足够多的数据
            return 200;
        }
        // Each sample takes a bar plus a gap. At density 2 that is 8 px, so 300 px of content
        // holds 37 + 1 = 38 samples.
        return (int) (width / (mBarWidth + mBarGap)) + 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0 || mData.isEmpty()) {
            return;
        }
        float centerY = getPaddingTop() + height / 2f;
        float halfMax = height / 2f;
        // x starts at the centre of the rightmost bar. Drawing stops once x passes the left
        // padding, even if older samples remain.
        float x = getWidth() - getPaddingRight() - mBarWidth / 2f;
        // 从最新的数据开始由右向左画
        for (int i = mData.size() - 1; i >= 0 && x >= getPaddingLeft(); i--) {
            // 500 in a 100 px view gives a 50 px bar. The minimum keeps near-zero samples visible
            // as a dot.
            float half = Math.max(mBarWidth / 2f, Math.abs(mData.get(i)) / (float) MAX_VALUE * halfMax);
            canvas.drawLine(x, centerY - half, x, centerY + half, mPaint);
            x -= mBarWidth + mBarGap;
        }
    }
}
