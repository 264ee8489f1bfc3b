// Stands in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.YAxis): a vertical axis,
// left or right of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    /**
     * The position is ignored here, unlike the library's YAxis.
     */
    public YAxis(AxisDependency position) {
    }
}
