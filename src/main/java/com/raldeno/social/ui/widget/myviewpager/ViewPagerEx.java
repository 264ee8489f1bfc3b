/*
 * ViewPager whose swipe handling can be switched off at runtime; page changes made in code are not
 * affected.
 */
package com.raldeno.social.ui.widget.myviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的ViewPager，禁止后只能通过setCurrentItem切换页面
 */
public class ViewPagerEx extends ViewPager {

    private boolean mPagingEnabled = true;

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is disabled, super is never called and false is returned, so swipes are
        // neither handled nor consumed.
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views still receive their own touches while paging is off.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
