/*
 * Feeds a tabbed pager with MyManuscriptListFragment pages given at construction and tab labels
 * set through setList. The page count follows the titles, so the fragment list must have at least
 * as many entries as there are titles, and nothing shows until setList is called.
 */
package com.raldeno.social.ui.adapter.manuscriptlist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.mymanuscript.MyManuscriptListFragment;

import java.util.ArrayList;
import java.util.List;

public class ManuscripTableFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    List<MyManuscriptListFragment> listFragments;

    public ManuscripTableFragmentAdapter(FragmentManager fm, List<MyManuscriptListFragment> listFragments) {
        super(fm);
        this.listFragments = listFragments;
    }

    /**
     * 自定义的填充Tablayout的方法
     */
    public void setList(List<String> list) {
        // Clearing before copying makes each call replace the titles; notifyDataSetChanged then
        // lets the pager pick up the new count.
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
            title = title.substring(0, 15) + "...";
        }
        return title;
    }

}
