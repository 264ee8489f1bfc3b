// Stands in for XTabLayout (com.androidkun.xtablayout.XTabLayout): a tab strip tied to a ViewPager,
// with one tab per page title. The support library's TabLayout does the work.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
