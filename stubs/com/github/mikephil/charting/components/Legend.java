// Stands in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.Legend): the key of the
// data sets, always drawn under the chart on the left, so the placement asked is not kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Only BOTTOM exists here; the library also has TOP and CENTER.
     */
    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean drawInside) {
    }
}
