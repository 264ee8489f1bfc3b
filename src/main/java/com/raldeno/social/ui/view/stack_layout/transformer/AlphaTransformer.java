/*
 * Fades a stacked card view by its position. Cards between -1 (exclusive) and 0 (inclusive) are
 * made visible and fade linearly from the maximum alpha toward the minimum as they move away from
 * 0; every other card is shown at full maximum alpha.
 */
package com.raldeno.social.ui.view.stack_layout.transformer;

import android.view.View;

import com.raldeno.social.ui.view.stack_layout.StackLayout;

/**
 * 卡牌变换的Transformer
 */

public final class AlphaTransformer extends StackLayout.PageTransformer {

    private float mMinAlpha = 0.0f;
    private float mMaxAlpha = 1.0f;

    public AlphaTransformer(float minAlpha, float maxAlpha) {
        mMinAlpha = minAlpha;
        mMaxAlpha = maxAlpha;
    }

    public AlphaTransformer() {
        this(0, 1.0f);
    }

    @Override
    public void transformPage(View view, float position, boolean reverse) {
        if (position > -1.0f && position <= 0) {
            view.setVisibility(View.VISIBLE);
            // Linear fade by distance from 0: with the defaults 0 and 1, position -0.25 gives 1 -
            // 1 * 0.25 = 0.75.
            float alpha = mMaxAlpha - (mMaxAlpha - mMinAlpha) * Math.abs(position);
            view.setAlpha(alpha);
        } else {
            view.setAlpha(mMaxAlpha);
        }
    }
}
