/*
 * Feeds a fixed set of task list fragments to a pager and gives each page a title. The page count
 * follows the title list, so the pager has no pages until setList is called. The fragment list
 * must hold at least as many entries as there are titles.
 */
package com.raldeno.social.ui.adapter.taskcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.taskcenter.MyTaskListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心 我的任务 标题
 */
public class MyTaskTableFragmentAdapter extends FragmentPagerAdapter {
    List<MyTaskListFragment> listFragments;
    private List<String> titles = new ArrayList<>();

    public MyTaskTableFragmentAdapter(FragmentManager fm, List<MyTaskListFragment> list) {
        super(fm);
        this.listFragments = list;
    }

    public void setList(List<String> list) {
        this.titles.clear();
        this.titles.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            // A title longer than 15 characters keeps its first 15 and gains "...", so a
            // 20-character title becomes 18 characters.
            title = title.substring(0, 15) + "...";
        }
        return title;
    }
}
