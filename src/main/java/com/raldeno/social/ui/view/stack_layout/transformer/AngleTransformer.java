/*
 * Tilts a stacked card view around the bottom-centre of its parent according to its position.
 * Cards between -1 (exclusive) and 0 (inclusive) are rotated linearly from the maximum angle
 * toward the minimum angle, and the reverse flag picks the direction of the tilt. Every other card
 * gets the maximum angle.
 */
package com.raldeno.social.ui.view.stack_layout.transformer;

import android.view.View;

import com.raldeno.social.ui.view.stack_layout.StackLayout;

/**
 * 角度倾斜变换
 */

public final class AngleTransformer extends StackLayout.PageTransformer {


    private float mMinAngle = -30.0f;
    private float mMaxAngle = 0.0f;

    public AngleTransformer(float minAngle, float maxAngle) {
        mMinAngle = minAngle;
        mMaxAngle = maxAngle;
    }

    public AngleTransformer() {
        this(-30.0f, 0.0f);
    }


    @Override
    public void transformPage(View view, float position, boolean reverse) {

        // The parent must already be measured, because the pivot is taken from its measured size.
        View parent = (View) view.getParent();
        int parentWidth = parent.getMeasuredWidth();
        int parentHeight = parent.getMeasuredHeight();
        // The pivot is the parent's horizontal centre at its bottom edge. It is set on every call
        // so the card swings like a pendulum from below.
        view.setPivotX(parentWidth / 2);
        view.setPivotY(parentHeight);
        if (position > -1.0f && position <= 0) {
            view.setVisibility(View.VISIBLE);
            // With the defaults -30 and 0, position -0.5 gives 0 - 30 * 0.5 = -15. The sign is
            // then flipped unless reverse is set, so a forward tilt is +15 degrees.
            float angle = mMaxAngle - (mMaxAngle - mMinAngle) * Math.abs(position);
            angle *= reverse ? 1 : -1;
            view.setRotation(angle);
        } else {
            view.setRotation(mMaxAngle);
        }
    }

}
