// Stands in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.AxisBase): an axis range,
// its label count and format, grid and axis lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected Float mAxisMinimum;
    protected Float mAxisMaximum;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mLabelCount = 6;
    protected IAxisValueFormatter mValueFormatter;

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public void resetAxisMaximum() {
        mAxisMaximum = null;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    /** Labels are always evenly spread from minimum to maximum, so the granularity is not kept. */
    public void setGranularity(float granularity) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    /**
     * @param force ignored: labels are always exactly count, evenly spread from minimum to maximum
     */
    public void setLabelCount(int count, boolean force) {
        // Only raised to 2 here; the library also caps the count at 25.
        mLabelCount = Math.max(2, count);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public Float getAxisMinimum() {
        return mAxisMinimum;
    }

    public Float getAxisMaximum() {
        return mAxisMaximum;
    }

    public boolean isDrawGridLines() {
        return mDrawGridLines;
    }

    public boolean isDrawAxisLine() {
        return mDrawAxisLine;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /**
     * The label for a value on this axis.
     */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
