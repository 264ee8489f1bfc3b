/*
 * Stacks StackLayout pages as cards. Each page is scaled about its bottom centre and moved down in
 * proportion to the page height, so pages further back look smaller and lower. Pages at position
 * zero or before are shown full size. Positions below stackCount shrink step by step, and any
 * further back are hidden.
 */
package com.raldeno.social.ui.view.stack_layout.transformer;

import android.view.View;

import com.raldeno.social.ui.view.stack_layout.StackLayout;

/**
 * 卡片堆叠变换：下面的卡片逐张缩小并下移，露出底边；超出层数的卡片隐藏
 */
public final class StackPageTransformer extends StackLayout.PageTransformer {

    private float mMinScale = 0.8f;
    private float mMaxScale = 0.95f;
    private int mStackCount = 3;

    private float mPowBase;

    public StackPageTransformer(float minScale, float maxScale, int stackCount) {
        mMinScale = minScale;
        mMaxScale = maxScale;
        mStackCount = stackCount;
        // Equal scales pass this check. The next statement clamps the divisor to at least 1, so a
        // stackCount of 1 or less does not divide by zero.
        if (mMaxScale < mMinScale) {
            throw new IllegalArgumentException("The Argument: maxScale must bigger than minScale !");
        }
        // 每往下一层按同一比例缩小，到最后一层正好是minScale，例如0.95、0.9025...
        mPowBase = (float) Math.pow(mMinScale / mMaxScale, 1.0f / Math.max(1, mStackCount - 1));
    }

    public StackPageTransformer() {
        this(0.8f, 0.95f, 3);
    }

    @Override
    public void transformPage(View view, float position, boolean reverse) {
        View parent = (View) view.getParent();
        int pageHeight = parent == null ? view.getHeight() : parent.getMeasuredHeight();
        // 以底边中点为缩放中心，下移后正好露出下层卡片的底边
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight());
        if (position <= 0) {
            view.setVisibility(View.VISIBLE);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setTranslationY(0);
        } else if (position < mStackCount) {
            view.setVisibility(View.VISIBLE);
            float scale;
            if (position <= 1) {
                // 第一层从1过渡到maxScale
                scale = 1 - (1 - mMaxScale) * position;
            } else {
                // With the defaults the base is about 0.918. Position 1.5 gives 0.95 × 0.918^0.5 ≈
                // 0.91, and position 2 lands exactly on 0.8.
                scale = (float) (mMaxScale * Math.pow(mPowBase, position - 1));
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
            // The offset grows linearly with depth: in a 1000 px parent, position 2 moves the card
            // 60 px down.
            view.setTranslationY(pageHeight * 0.03f * position);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
