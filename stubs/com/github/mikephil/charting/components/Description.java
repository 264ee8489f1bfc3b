// Stands in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.Description): the chart's
// corner description, here only switched on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
