/*
 * Builds ViewPager pages on demand instead of taking a fragment list. The from string picks the
 * pair of pages: live streaming plus live review, or local video plus live review. The page count
 * follows the titles from setList. Each page gets its full title as the "name" argument.
 */
package com.raldeno.social.ui.adapter.videolibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.videolibrary.livereview.LiveReviewFragment;
import com.raldeno.social.ui.fragment.videolibrary.livestreaming.LiveStreamingFragment;
import com.raldeno.social.ui.fragment.videolibrary.localvideolist.LocalVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoLibarayTableFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    String from;

    public VideoLibarayTableFragmentAdapter(FragmentManager fm,String from) {
        super(fm);
        this.from = from;
    }
    public void setList(List<String> list){
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int i) {
        Fragment fragment = null;
        // Only the exact string "SelectLiveModuleActivity" selects the live-streaming pair.
        // Checking for null first lets a null from fall through to the local-video pair.
        if(from != null && from.equals("SelectLiveModuleActivity")){
            if(i == 0){
                fragment = new LiveStreamingFragment();
            }else if(i == 1){
                fragment = new LiveReviewFragment();
            }
        }else {
            if(i == 0){
                fragment = new LocalVideoFragment();
            }else if(i == 1){
                fragment = new LiveReviewFragment();
            }
        }

        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that page yet, so the argument is set once per page. It holds the untruncated title at
        // the same index.
        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(i));
        // Only indexes 0 and 1 create a fragment, so titles must hold at most two entries for
        // every page to get one.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // A title longer than 15 characters is cut to 15 plus "..." for the tab only, while the
        // page's "name" argument keeps the full text.
        String title = titles.get(position);
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        return title;
    }

}
