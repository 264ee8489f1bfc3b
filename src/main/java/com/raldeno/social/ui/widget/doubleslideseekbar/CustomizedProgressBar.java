/*
 * Rounded horizontal bar. setMaxCount and setCurrentCount store their values and invalidate,
 * fraction turns them into a share from 0 to 1, and onDraw paints a full-width track and then a
 * gradient pill from the left edge to that share. Subclasses override trackColor and
 * progressColors to restyle it.
 */
package com.raldeno.social.ui.widget.doubleslideseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条(邀请进度)：按 当前值/最大值 填充，超过最大值按满格算
 */
public class CustomizedProgressBar extends View {

    private float maxCount = 100;
    private float currentCount;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    protected final float density;

    public CustomizedProgressBar(Context context) {
        this(context, null);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // trackColor is called from the constructor, so an override runs before the subclass's own
        // field initializers have run.
        mTrackPaint.setColor(trackColor());
        mTrackPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setStyle(Paint.Style.FILL);
    }

    protected int trackColor() {
        return 0xFFF0F0F0;
    }

    /**
     * 进度的起止渐变色
     */
    protected int[] progressColors() {
        return new int[]{0xFFFFB36B, 0xFFFF5E62};
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    /**
     * A non-positive max gives 0. Otherwise the ratio is clamped, so 150 of 100 draws as full and
     * a negative count draws as empty.
     */
    protected float fraction() {
        if (maxCount <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(1, currentCount / maxCount));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height defaults to 10 dp unless the parent's measure spec requires something else.
        int height = resolveSize((int) (10 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // The corner radius is half the inner height, which gives semicircular ends.
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        float progressRight = left + (right - left) * fraction();
        if (progressRight - left > 0) {
            int[] colors = progressColors();
            // The gradient spans the whole track, so a partial bar shows only the start of the
            // color range, not the full range squeezed into the bar.
            mProgressPaint.setShader(new LinearGradient(left, 0, right, 0, colors[0], colors[1], Shader.TileMode.CLAMP));
            // A bar narrower than one cap is widened to 2*radius so its ends stay round. With
            // radius 15, width 300 and fraction 0.02 the bar is 6 px and is drawn 30 px wide.
            mRect.set(left, top, Math.max(progressRight, left + 2 * radius), bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
