/*
 * Feeds a tabbed pager with ManuscripListFragment pages given at construction and tab labels set
 * through setList. The page count follows the titles, so the fragment list must have at least as
 * many entries as there are titles, and nothing shows until setList is called.
 */
package com.raldeno.social.ui.adapter.manuscriplist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.manuscrilist.ManuscripListFragment;

import java.util.ArrayList;
import java.util.List;

public class ManuscriplistTableFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    List<ManuscripListFragment> listFragments;

    public ManuscriplistTableFragmentAdapter(FragmentManager fm, List<ManuscripListFragment> listFragments) {
        super(fm);
        this.listFragments = listFragments;
    }

    /**
     * 自定义的填充Tablayout的方法
     */
    public void setList(List<String> list) {
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        if (title == null) {
            title = "";

        } else if (title.length() > 15) {
            // Titles longer than 15 characters are cut to 15 and followed by "..."; a null title
            // shows as empty text.
            title = title.substring(0, 15) + "...";
        }
        return title;
    }

}
