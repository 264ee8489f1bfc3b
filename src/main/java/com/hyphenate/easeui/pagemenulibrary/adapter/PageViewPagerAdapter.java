/*
 * Pages through a fixed list of ready-made views in a ViewPager, one view per page, with the page
 * count equal to the list size. A null list becomes an empty one, so the count is then zero.
 */
package com.hyphenate.easeui.pagemenulibrary.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PageViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;
    private boolean isCanLoop;

    public PageViewPagerAdapter(List<View> viewList,boolean canLoop) {
        mViewList = viewList;
        isCanLoop = canLoop;
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        }
    }

    /**
     * isCanLoop keeps its default of false with this constructor.
     */
    public PageViewPagerAdapter(List<View> viewList) {
        mViewList = viewList;
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        }
    }


    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Since getCount equals the list size, position stays below it and the modulo returns
        // position itself, e.g. 3 views and position 2 gives 2.
        int currentPosition = position % mViewList.size();
        View view = mViewList.get(currentPosition);
        // A view that already has a parent cannot be added again, so it is removed from this
        // container first.
        if (container.equals(view.getParent())) {
            //判断是否是第一次创建该view
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        if(mViewList.isEmpty()){
            return 0;
        }
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
