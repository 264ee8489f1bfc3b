/*
 * GridLayoutManager that always reports it cannot scroll vertically, so the RecyclerView it
 * manages never scrolls vertically itself.
 */
package com.raldeno.social.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView 里的网格：不自己滚动，高度随内容撑开
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
