/*
 * Scrollable flow layout fed by a FlowLayoutAdapter. The scroll view owns a single inner
 * FlowLayout. setAdapter links the adapter's change listener to fillViews, which throws away every
 * item view and inflates, binds and wires a new one per position. FlowLayout measures children
 * into lines, left to right, starting a new line when the next child would overflow the width, and
 * onLayout repeats the same wrapping to place them.
 */
package com.raldeno.social.ui.widget.cyflowlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 可滚动的流式布局：条目按行排列，一行放不下时换行；内容由 FlowLayoutAdapter 提供
 */
public class FlowLayoutScrollView extends ScrollView {

    private final FlowLayout mFlowLayout;
    private FlowLayoutAdapter<?> mAdapter;

    public FlowLayoutScrollView(Context context) {
        this(context, null);
    }

    public FlowLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFlowLayout = new FlowLayout(context);
        // Uses 6 dp between items, both along a line and between lines.
        int space = (int) (6 * context.getResources().getDisplayMetrics().density);
        mFlowLayout.setSpacing(space, space);
        addView(mFlowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        // Detaching the previous adapter stops its later changes from rebuilding this view.
        if (mAdapter != null) {
            mAdapter.setOnDataChangedListener(null);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(new FlowLayoutAdapter.OnDataChangedListener() {
                @Override
                public void onChanged() {
                    fillViews();
                }
            });
        }
        // Runs even for a null adapter, so old items are cleared.
        fillViews();
    }

    private void fillViews() {
        // No views are reused: every change re-inflates and re-binds each item.
        mFlowLayout.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mFlowLayout.addView(createItem(mAdapter, i));
        }
    }

    private <T> View createItem(final FlowLayoutAdapter<T> adapter, final int position) {
        final T item = adapter.getItem(position);
        // Inflating against mFlowLayout without attaching gives the item layout params of the
        // right type, while fillViews adds the view itself.
        View view = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutID(position, item), mFlowLayout, false);
        adapter.bindDataToView(new FlowLayoutAdapter.ViewHolder(view), position, item);
        // The listener captures this position and item. They stay correct because any data change
        // rebuilds all the views.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onItemClick(position, item);
            }
        });
        return view;
    }

    /**
     * 按行排列子 View 的容器
     */
    static class FlowLayout extends ViewGroup {
        private int mHorizontalSpacing;
        private int mVerticalSpacing;

        FlowLayout(Context context) {
            super(context);
        }

        void setSpacing(int horizontal, int vertical) {
            mHorizontalSpacing = horizontal;
            mVerticalSpacing = vertical;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // An unspecified width means no wrapping at all; otherwise lines fill the width inside
            // the padding.
            int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                    : widthSize - getPaddingLeft() - getPaddingRight();
            int lineWidth = 0;
            int lineHeight = 0;
            int usedWidth = 0;
            int totalHeight = 0;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // The first child on a line always stays there, even if it is wider than the line.
                // With a 200 px line, 10 px spacing and widths 80, 80 and 50, the third child
                // would need 230 px, so it starts a new line.
                if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxLineWidth) {
                    usedWidth = Math.max(usedWidth, lineWidth);
                    totalHeight += lineHeight + mVerticalSpacing;
                    lineWidth = childWidth;
                    lineHeight = childHeight;
                } else {
                    lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                    lineHeight = Math.max(lineHeight, childHeight);
                }
            }
            // The last line is never closed inside the loop, so its width and height are added
            // here.
            usedWidth = Math.max(usedWidth, lineWidth);
            totalHeight += lineHeight;
            // Width is the widest line plus padding unless the parent fixes it exactly. Height is
            // resolved against the parent's spec.
            int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                    : usedWidth + getPaddingLeft() + getPaddingRight();
            int height = totalHeight + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int maxRight = r - l - getPaddingRight();
            int x = getPaddingLeft();
            int y = getPaddingTop();
            int lineHeight = 0;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Same test as onMeasure, with x standing for padding plus the line so far plus
                // spacing, so children land on the lines that were measured.
                if (x > getPaddingLeft() && x + childWidth > maxRight) {
                    x = getPaddingLeft();
                    y += lineHeight + mVerticalSpacing;
                    lineHeight = 0;
                }
                child.layout(x, y, x + childWidth, y + childHeight);
                x += childWidth + mHorizontalSpacing;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
    }
}
