/*
 * Pages clue-list fragments in a pager, with tab titles supplied through setList. The page count
 * comes from the titles, not the fragments, so no page shows until setList is called. The fragment
 * list must hold at least as many entries as there are titles.
 */
package com.raldeno.social.ui.adapter.newsclues;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.clueslist.CluesListFragment;

import java.util.ArrayList;
import java.util.List;

public class CluesTableFragmentAdapter extends FragmentPagerAdapter {

    List<CluesListFragment> listFragments;
    /**
     * 装载切换的menu名字
     */
    private List<String> titles = new ArrayList<>();

    public CluesTableFragmentAdapter(FragmentManager fm,List<CluesListFragment> listFragments) {
        super(fm);
        this.listFragments=listFragments;
    }

    public void setList(List<String> list) {
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment held at that index; no fragment is created here.
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // A null title becomes empty. A title longer than 15 characters keeps its first 15 plus
        // "...", so a 20-character title is shown as 18 characters.
        String title = titles.get(position);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }

        return title;
    }
}
