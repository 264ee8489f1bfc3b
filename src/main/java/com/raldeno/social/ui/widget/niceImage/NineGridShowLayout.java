/*
 * Grid of remote images. setUrlList copies the urls and rebuilds one ImageView per shown url, plus
 * a "+n" label when images are cut off. onMeasure picks the column count and cell size from how
 * many are shown, and onLayout places the children row by row with those values.
 */
package com.raldeno.social.ui.widget.niceImage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片展示：1张图占2/3宽，4张图两列，其余三列；
 * 不显示全部时最多9张，最后一格显示剩余张数
 */
public class NineGridShowLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * The list is a private copy, so later changes to the caller's list have no effect until
     * setUrlList is called again.
     */
    private final List<String> mUrlList = new ArrayList<>();
    private boolean mIsShowAll = false;
    private final int mSpacing;
    private int mColumns = 3;
    private int mCellSize;

    public NineGridShowLayout(Context context) {
        this(context, null);
    }

    public NineGridShowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * Views are rebuilt only by setUrlList, so this must be called before it to take effect.
     */
    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            mUrlList.addAll(urlList);
        }
        refreshViews();
    }

    /**
     * Capped at 9 unless show-all is on: 12 urls show 9, or all 12 with show-all.
     */
    private int getShowCount() {
        return mIsShowAll ? mUrlList.size() : Math.min(mUrlList.size(), MAX_COUNT);
    }

    private void refreshViews() {
        // All children are rebuilt on every call; none are reused.
        removeAllViews();
        int showCount = getShowCount();
        if (showCount == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < showCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            addView(imageView);
            // Each cell loads its url through Glide, using the same resource as both the
            // placeholder and the error image.
            GlideApp.with(getContext())
                    .load(mUrlList.get(i))
                    .centerCrop()
                    .placeholder(R.mipmap.bg_ceshi)
                    .error(R.mipmap.bg_ceshi)
                    .into(imageView);
        }
        int rest = mUrlList.size() - showCount;
        // rest is positive only when the list is capped; 12 urls with 9 shown add a "+3" label as
        // one extra child.
        if (rest > 0) {
            TextView tvMore = new TextView(getContext());
            tvMore.setGravity(Gravity.CENTER);
            tvMore.setBackgroundColor(Color.parseColor("#66000000"));
            tvMore.setTextColor(Color.WHITE);
            tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvMore.setText("+" + rest);
            addView(tvMore);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int showCount = getShowCount();
        // With nothing to show or no usable width, only the padding height is kept.
        if (showCount == 0 || width <= 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        int rows;
        if (showCount == 1) {
            mColumns = 1;
            // A single image fills one square cell two thirds of the inner width, so 300 px gives
            // a 200 px cell.
            mCellSize = width * 2 / 3;
            rows = 1;
        } else {
            mColumns = showCount == 4 ? 2 : 3;
            // Cells stay one third wide even with 2 columns, so four images form a 2x2 block. A
            // width of 300 with 12 px spacing gives cells of (300-24)/3 = 92 px.
            mCellSize = (width - mSpacing * 2) / 3;
            // Ceiling division: 5 images in 3 columns need (5+2)/3 = 2 rows.
            rows = (showCount + mColumns - 1) / mColumns;
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // The "+n" label gets the same square spec as the images.
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Continuing the example, 2 rows give 2*92 + 12 = 196 px, plus padding.
        int height = rows * mCellSize + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int showCount = getShowCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 剩余张数盖在最后一张图片上
            int index = i < showCount ? i : showCount - 1;
            // mColumns and mCellSize come from the last onMeasure, so layout relies on a measure
            // pass having run first.
            int row = index / mColumns;
            int column = index % mColumns;
            int left = getPaddingLeft() + column * (mCellSize + mSpacing);
            int top = getPaddingTop() + row * (mCellSize + mSpacing);
            child.layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
