// Stands in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.ComponentBase): what every
// chart part has: on/off and text size.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        // Kept as given, unlike the library, which clamps it to 6 through 24.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
