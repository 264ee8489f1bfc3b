// Stands in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.XAxis): the horizontal axis,
// always drawn at the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Only BOTTOM exists here; the library has more positions.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
