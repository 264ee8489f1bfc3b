/*
 * Draws a grouped bar chart on a canvas and lets the user tap a bar to highlight it. The
 * constructor fixes the scale as the larger of the last y label and the biggest data value. onDraw
 * places labels, axes and bars against that scale and records every bar rectangle. onTouchEvent
 * hit-tests those recorded rectangles when the finger lifts, so it needs at least one draw to have
 * happened.
 */
package com.raldeno.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图：横轴xLabel，纵轴刻度yLabel(数值，最后一个为上限)，data每个数组是一组柱子；
 * 点中的柱子换成clickColors里对应组的颜色，并在顶上显示数值
 */
public class CustomBarChart extends View {

    private static final int NORMAL_COLOR = 0xFFCBCCCD;
    private static final int AXIS_COLOR = 0xFF9C9D9E;

    private final String[] xLabel;
    private final String[] yLabel;
    private final List<int[]> data;
    private final List<Integer> clickColors = new ArrayList<>();
    private final float density;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> barRects = new ArrayList<>();
    private float maxValue;
    /**
     * 被点中的柱子：组下标、横轴下标；-1表示没有
     */
    private int selectedSeries = -1;
    private int selectedIndex = -1;

    /**
     * Null labels or data become empty collections, and each colour resource id is resolved to a
     * colour value once, here.
     */
    public CustomBarChart(Context context, String[] xLabel, String[] yLabel, List<int[]> data, List<Integer> clickColorResIds) {
        super(context);
        this.xLabel = xLabel == null ? new String[0] : xLabel;
        this.yLabel = yLabel == null ? new String[0] : yLabel;
        this.data = data == null ? new ArrayList<int[]>() : data;
        if (clickColorResIds != null) {
            for (Integer res : clickColorResIds) {
                clickColors.add(ContextCompat.getColor(context, res));
            }
        }
        density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(AXIS_COLOR);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(AXIS_COLOR);
        textPaint.setTextSize(10 * density);
        maxValue = 0;
        if (this.yLabel.length > 0) {
            try {
                // A last y label that is not a number leaves the scale to the data alone.
                maxValue = Float.parseFloat(this.yLabel[this.yLabel.length - 1]);
            } catch (NumberFormatException ignored) {
            }
        }
        for (int[] series : this.data) {
            for (int v : series) {
                maxValue = Math.max(maxValue, v);
            }
        }
        // All-zero data with no usable label would make every bar position divide by zero, so the
        // scale falls back to 1.
        if (maxValue <= 0) {
            maxValue = 1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the screen width when the parent leaves it unspecified; height defaults to
        // 220 dp.
        int width = getDefaultSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec);
        int height = resolveSize((int) (220 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 40 * density;
        float right = getWidth() - 12 * density;
        float top = 20 * density;
        float bottom = getHeight() - 24 * density;
        float chartHeight = bottom - top;

        // 纵轴刻度，刻度太密时隔几个画一个
        int step = Math.max(1, (int) Math.ceil(yLabel.length / (chartHeight / (16 * density))));
        // At 220 dp the chart area is 176 dp, room for 11 labels at 16 dp each. So 20 labels give
        // a step of ceil(20/11) = 2. Labels that are not numbers are skipped because they have no
        // height to place them at.
        for (int i = 0; i < yLabel.length; i += step) {
            float value;
            try {
                value = Float.parseFloat(yLabel[i]);
            } catch (NumberFormatException e) {
                continue;
            }
            // A label of 50 on a scale of 100, in a 300 px chart, lands 150 px above the bottom
            // axis.
            float y = bottom - value / maxValue * chartHeight;
            canvas.drawText(yLabel[i], 4 * density, y + 4 * density, textPaint);
        }
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        // Rectangles are re-added column by column, with the groups in order inside each column.
        // Rectangle k therefore belongs to column k / groups and group k % groups, and
        // onTouchEvent depends on this order.
        barRects.clear();
        // The column count is the longest of the x labels and all groups. Shorter groups draw
        // their missing values as zero-height bars.
        int count = xLabel.length;
        for (int[] series : data) {
            count = Math.max(count, series.length);
        }
        if (count == 0) {
            return;
        }
        int seriesCount = Math.max(1, data.size());
        float slot = (right - left) / count;
        // Bars share 60% of each slot and are never narrower than 1 dp. A 100 px slot with 3
        // groups gives 20 px bars, and the 60 px group is centred with 20 px on each side.
        float barWidth = Math.max(density, slot * 0.6f / seriesCount);
        for (int i = 0; i < count; i++) {
            float slotStart = left + i * slot + (slot - barWidth * seriesCount) / 2f;
            for (int s = 0; s < data.size(); s++) {
                int[] series = data.get(s);
                int value = i < series.length ? series[i] : 0;
                float barTop = bottom - value / maxValue * chartHeight;
                RectF rect = new RectF(slotStart + s * barWidth, barTop, slotStart + (s + 1) * barWidth, bottom);
                barRects.add(rect);
                boolean selected = s == selectedSeries && i == selectedIndex;
                // Highlight colours cycle by group index, so with 2 colours group 2 reuses the
                // first one. With no colours, the selected bar keeps the normal colour.
                barPaint.setColor(selected && !clickColors.isEmpty() ? clickColors.get(s % clickColors.size()) : NORMAL_COLOR);
                canvas.drawRect(rect, barPaint);
                if (selected) {
                    String text = String.valueOf(value);
                    canvas.drawText(text, rect.centerX() - textPaint.measureText(text) / 2f, barTop - 4 * density, textPaint);
                }
            }
            if (i < xLabel.length && xLabel[i] != null && xLabel[i].length() > 0) {
                float textWidth = textPaint.measureText(xLabel[i]);
                float x = Math.max(0, Math.min(getWidth() - textWidth, left + i * slot + slot / 2f - textWidth / 2f));
                canvas.drawText(xLabel[i], x, bottom + 16 * density, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down event must be claimed to receive the matching up event, which is where
        // selection happens.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int seriesCount = Math.max(1, data.size());
            for (int k = 0; k < barRects.size(); k++) {
                RectF rect = barRects.get(k);
                // 矮柱子也容易点中：按整列高度判断
                if (event.getX() >= rect.left && event.getX() <= rect.right) {
                    selectedIndex = k / seriesCount;
                    selectedSeries = k % seriesCount;
                    invalidate();
                    performClick();
                    return true;
                }
            }
            selectedIndex = -1;
            selectedSeries = -1;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
