/*
 * Feeds review-process fragments to a ViewPager, with tab titles supplied separately through
 * setList.
 */
package com.raldeno.social.ui.adapter.reviewprocess;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.reviewprocess.ReviewProcessFragment;

import java.util.ArrayList;
import java.util.List;

public class ReviewProcessTableFragmentAdapter extends FragmentPagerAdapter {
    List<ReviewProcessFragment> listFragments;
    private List<String> titles = new ArrayList<>();

    public ReviewProcessTableFragmentAdapter(FragmentManager fm, List<ReviewProcessFragment> listFragments) {
        super(fm);
        this.listFragments = listFragments;
    }

    /**
     * Copies the titles into the adapter's own list and refreshes. The page count follows this
     * list, so no pages appear before the first call.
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
        // The count comes from the titles, not the fragments, so the fragment list needs at least
        // as many entries or getItem throws IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String s = titles.get(position);
        if (s == null) {
            s = "";
        } else if (s.length() > 15) {
            s = s.substring(0, 15) + "...";
        }
        return s;
    }
}
