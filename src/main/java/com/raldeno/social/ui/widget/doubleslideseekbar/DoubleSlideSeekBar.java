/*
 * Two-thumb range slider over fixed bounds. A touch picks a thumb, the finger's x becomes a value
 * clamped to the bounds and to the other thumb, and the view then redraws and reports both values.
 * Values stay unrounded floats, and the low thumb can never pass the high one.
 */
package com.raldeno.social.ui.widget.doubleslideseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双向滑动选择区间(筛选年龄段)，默认18~60，拖动任一端都会回调onRange(小值, 大值)
 */
public class DoubleSlideSeekBar extends View {

    private float mMinValue = 18;
    private float mMaxValue = 60;
    private float mLowValue = mMinValue;
    private float mBigValue = mMaxValue;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mLineHeight;

    /**
     * 0:没有拖动 1:拖小值 2:拖大值
     */
    private int mDragging;
    /**
     * Optional; when it is null, dragging still moves the thumbs.
     */
    private onRangeListener mOnRangeListener;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 11 * density;
        mLineHeight = 3 * density;
        mLinePaint.setColor(0xFFCBCCCD);
        mLinePaint.setStrokeWidth(mLineHeight);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mRangePaint.setColor(0xFF323334);
        mRangePaint.setStrokeWidth(mLineHeight);
        mRangePaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbBorderPaint.setColor(0xFF323334);
        mThumbBorderPaint.setStyle(Paint.Style.STROKE);
        mThumbBorderPaint.setStrokeWidth(density);
    }

    public void setOnRangeListener(onRangeListener listener) {
        mOnRangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantHeight = (int) (mThumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wantHeight, heightMeasureSpec));
    }

    /**
     * The track is inset by one thumb radius at each end, so a thumb centered on an endpoint stays
     * inside the padding.
     */
    private float lineStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float valueToX(float value) {
        // Linear map from the value range onto the track. With bounds 18..60 and a 200 px track
        // starting at x 20, the value 39 lands at x 120.
        return lineStart() + (value - mMinValue) / (mMaxValue - mMinValue) * (lineEnd() - lineStart());
    }

    private float xToValue(float x) {
        float length = lineEnd() - lineStart();
        // A track with no length, for example before layout, would mean dividing by zero, so the
        // minimum is returned instead.
        if (length <= 0) {
            return mMinValue;
        }
        float value = mMinValue + (x - lineStart()) / length * (mMaxValue - mMinValue);
        return Math.max(mMinValue, Math.min(mMaxValue, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(lineStart(), cy, lineEnd(), cy, mLinePaint);
        float lowX = valueToX(mLowValue);
        float bigX = valueToX(mBigValue);
        canvas.drawLine(lowX, cy, bigX, cy, mRangePaint);
        // The low thumb is drawn first, so when both thumbs coincide the high thumb sits on top.
        canvas.drawCircle(lowX, cy, mThumbRadius - 1, mThumbPaint);
        canvas.drawCircle(lowX, cy, mThumbRadius - 1, mThumbBorderPaint);
        canvas.drawCircle(bigX, cy, mThumbRadius - 1, mThumbPaint);
        canvas.drawCircle(bigX, cy, mThumbRadius - 1, mThumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false and takes no part in the gesture.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时取离手指更近的一端；两端重合时按移动方向决定
                float lowDistance = Math.abs(x - valueToX(mLowValue));
                float bigDistance = Math.abs(x - valueToX(mBigValue));
                // Example: with thumbs at x 60 and 180, a touch at 100 gives distances 40 and 80,
                // so the low thumb is chosen.
                if (lowDistance < bigDistance) {
                    mDragging = 1;
                } else if (bigDistance < lowDistance) {
                    mDragging = 2;
                } else {
                    // On a tie (thumbs coincide, or the touch is exactly midway), a touch left of
                    // the low thumb picks the low one and any other picks the high one. This lets
                    // the chosen thumb move toward the finger instead of being pinned by the other
                    // thumb.
                    mDragging = x < valueToX(mLowValue) ? 1 : 2;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from intercepting the rest of the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The down position itself moves the chosen thumb, so a tap makes it jump there.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(x);
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the drag without applying the last position.
                mDragging = 0;
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        float value = xToValue(x);
        if (mDragging == 1) {
            // The low thumb is capped at the high value, so dragging it across makes the two equal
            // rather than swapping them.
            mLowValue = Math.min(value, mBigValue);
        } else if (mDragging == 2) {
            mBigValue = Math.max(value, mLowValue);
        } else {
            // With no thumb selected, nothing is redrawn or reported.
            return;
        }
        invalidate();
        if (mOnRangeListener != null) {
            // Fires on every handled event, even when the clamped values did not change.
            mOnRangeListener.onRange(mLowValue, mBigValue);
        }
    }

    public interface onRangeListener {
        void onRange(float low, float big);
    }
}
