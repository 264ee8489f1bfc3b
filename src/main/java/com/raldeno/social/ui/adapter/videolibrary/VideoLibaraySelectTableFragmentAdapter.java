/*
 * Feeds a ViewPager with a list of fragments built elsewhere. Tab titles come from setList. The
 * page count follows the titles, so titles must not outnumber fragments. Titles longer than 15
 * characters are cut and end with "...".
 */
package com.raldeno.social.ui.adapter.videolibrary;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoLibaraySelectTableFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList;

    public VideoLibaraySelectTableFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }
    public void setList(List<String> list){
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }


   @Override
   public Fragment getItem(int i) {

           return fragmentList.get(i);
   }

    @Override
    public int getCount() {
        // Uses the title count, not the fragment list size, so pages exist only once setList has
        // supplied titles.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = titles.get(position);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            // A 20-character title keeps its first 15 characters plus "...", and a null entry
            // becomes an empty title.
            title = title.substring(0, 15) + "...";
        }
        return title;
    }

}
