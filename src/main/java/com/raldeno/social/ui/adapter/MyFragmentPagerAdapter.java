/*
 * Serves ViewPager pages from a supplied fragment list, with tab titles taken from a parallel
 * array at the same index. The page count comes only from the list, 0 when it is null.
 * getPageTitle indexes tabTitles directly, so the array needs at least as many entries as the list
 * has fragments, or it throws ArrayIndexOutOfBoundsException.
 */
package com.raldeno.social.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context        context;
    private List<Fragment> mList;
    private String[]       tabTitles;

    public MyFragmentPagerAdapter(FragmentManager fm, Context context, String[] tabTitles,
                                  List<Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.mList = fragmentList;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance the caller supplied for this position.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return null == mList ? 0 : mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
