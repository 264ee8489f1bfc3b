// Stands in for MPAndroidChart 3.0 (com.github.mikephil.charting.charts.LineChart): a line chart view
// that holds its data and axes and draws them plainly (axis lines, grid, labels, lines and points);
// without data it shows the no-data text. Touch, zoom and highlight settings are taken but do nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws the chart directly on a plain View with fixed colours and margins. Each axis range is the
 * data's own minimum and maximum unless one is set, and the labels are spaced evenly by count. The
 * library instead adds default space above and below the data and picks rounded label intervals.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * This axis is built as LEFT, unlike the library's right axis. onDraw uses only its enabled
     * flag, to keep space on the right, and draws no line, grid or labels for it.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The description is never drawn in this stub, whereas the library draws its text in a corner
     * while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    /**
     * The grid background starts on here, while the library leaves it off until it is enabled.
     */
    private boolean drawGridBackground = true;
    private boolean drawBorders;

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Drops the data; the chart shows the no-data text again.
     */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(sp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] xRange = range(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), true);
        float[] yRange = range(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum(), false);
        float labelSize = sp(xAxis.getTextSize());
        float left = dp(8) + (axisLeft.isEnabled() ? labelSize * 3 : 0);
        float right = getWidth() - dp(8) - (axisRight.isEnabled() ? labelSize * 3 : 0);
        float top = dp(8);
        float bottom = getHeight() - dp(8) - (xAxis.isEnabled() ? labelSize * 1.5f : 0) - (legend.isEnabled() ? dp(16) : 0);
        if (right <= left || bottom <= top) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStrokeWidth(dp(1));
        paint.setTextSize(labelSize);
        paint.setColor(Color.GRAY);

        int yCount = axisLeft.getLabelCount();
        for (int i = 0; i < yCount; i++) {
            float value = yRange[0] + (yRange[1] - yRange[0]) * i / (yCount - 1);
            float y = bottom - (bottom - top) * i / (yCount - 1);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLines()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(Color.GRAY);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(value), left - dp(4), y + labelSize / 3, paint);
            }
        }
        int xCount = xAxis.getLabelCount();
        for (int i = 0; i < xCount && xAxis.isEnabled(); i++) {
            float value = xRange[0] + (xRange[1] - xRange[0]) * i / (xCount - 1);
            float x = left + (right - left) * i / (xCount - 1);
            if (xAxis.isDrawGridLines()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(xAxis.getFormattedLabel(value), x, bottom + labelSize * 1.2f, paint);
        }
        paint.setColor(Color.DKGRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLine()) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLine()) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        float legendX = left;
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry entry : set.getEntries()) {
                float x = left + (right - left) * (entry.getX() - xRange[0]) / (xRange[1] - xRange[0]);
                float y = bottom - (bottom - top) * (entry.getY() - yRange[0]) / (yRange[1] - yRange[0]);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            for (Entry entry : set.getEntries()) {
                float x = left + (right - left) * (entry.getX() - xRange[0]) / (xRange[1] - xRange[0]);
                float y = bottom - (bottom - top) * (entry.getY() - yRange[0]) / (yRange[1] - yRange[0]);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                }
                if (data.isDrawValues()) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(sp(data.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(axisLeft.getFormattedLabel(entry.getY()), x, y - dp(6), paint);
                }
            }
            if (legend.isEnabled() && set.getLabel() != null && !set.getLabel().isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                float legendY = getHeight() - dp(10);
                canvas.drawRect(legendX, legendY - dp(8), legendX + dp(8), legendY, paint);
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(sp(legend.getTextSize()));
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), legendX + dp(12), legendY, paint);
                legendX += dp(24) + paint.measureText(set.getLabel());
            }
        }
    }

    /**
     * The axis range: the set minimum/maximum, otherwise the data's own.
     */
    private float[] range(Float min, Float max, boolean forX) {
        float low = Float.MAX_VALUE;
        float high = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                float value = forX ? entry.getX() : entry.getY();
                low = Math.min(low, value);
                high = Math.max(high, value);
            }
        }
        if (low > high) {
            low = 0;
            high = 1;
        }
        float from = min != null ? min : low;
        float to = max != null ? max : high;
        if (to <= from) {
            to = from + 1;
        }
        return new float[]{from, to};
    }
}
