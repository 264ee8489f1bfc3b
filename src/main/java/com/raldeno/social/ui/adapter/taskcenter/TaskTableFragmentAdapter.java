/*
 * Feeds a ViewPager with a list of TaskListFragment pages built elsewhere. Tab titles come from
 * setList. The page count follows the titles, not the fragments, so setList must not supply more
 * titles than there are fragments.
 */
package com.raldeno.social.ui.adapter.taskcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.taskcenter.TaskListFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskTableFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    List<TaskListFragment> listFragments;

    public TaskTableFragmentAdapter(FragmentManager fm, List<TaskListFragment> listFragments) {
        super(fm);
        this.listFragments = listFragments;
    }
    /**
     * Copies the given titles into this adapter's own list, then tells the pager that the page
     * count and titles changed.
     */
    public void setList(List<String> list){
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int i) {
        return listFragments.get(i);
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
            // Long titles are shortened for the tab. For example, a 20-character title becomes its
            // first 15 characters plus "...", and a null entry shows as an empty title.
            title = title.substring(0, 15) + "...";
        }
        return title;
    }

}
