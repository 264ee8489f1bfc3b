/*
 * Pages my-topic list fragments in a pager, with tab titles supplied through setList. getCount
 * reads the titles, so the pager stays empty until setList runs. Each title index must have a
 * fragment at the same index.
 */
package com.raldeno.social.ui.adapter.newstopics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.topicorselecttopiclist.MyTopicOrSelectTopicListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTopicTableFragmentAdapter extends FragmentPagerAdapter {

    List<MyTopicOrSelectTopicListFragment> listFragments;
    /**
     * 装载切换的menu名字
     */
    private List<String> titles = new ArrayList<>();

    public MyTopicTableFragmentAdapter(FragmentManager fm, List<MyTopicOrSelectTopicListFragment> listFragments) {
        super(fm);
        this.listFragments = listFragments;
    }

    public void setList(List<String> list) {
        titles.clear();
        titles.addAll(list);
        // Notifying makes the pager rebuild its tabs, so the new list's length becomes the page
        // count.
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

        // A null title becomes empty. Longer titles are cut to 15 characters plus "...", so a
        // 16-character title shows as 18 characters.
        String title = titles.get(position);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }

        return title;
    }
}
