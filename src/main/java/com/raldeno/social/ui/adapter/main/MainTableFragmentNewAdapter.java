/*
 * Feeds a tabbed pager from a fragment list given at construction, with tab labels taken from the
 * titles set through setList. Pages are returned as given, with no arguments attached. The page
 * count follows the fragment list, so the titles must be set, with at least one entry per
 * fragment, before the pager asks for labels. setTabls separately builds a new fragment for a
 * position, picking its type from the title count and the AppMenuUtils permission checks, and
 * passes the title under the key "name".
 */
package com.raldeno.social.ui.adapter.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldeno.social.ui.fragment.main.AuditFragment;
import com.raldeno.social.ui.fragment.main.EditFragment;
import com.raldeno.social.ui.fragment.main.reporter.ReporterFragment;
import com.raldeno.social.ui.fragment.main.synergism.SynergismFragment;
import com.raldeno.social.utils.AppMenuUtils;

import java.util.ArrayList;
import java.util.List;

public class MainTableFragmentNewAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList;

    public MainTableFragmentNewAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    /**
     * 自定义的填充Tablayout的方法
     */
    public void setList(List<String> list) {
        // Clearing before copying replaces the previous titles, and the pager is then told to
        // refresh.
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
        // The page count comes from the fragment list, not from titles, so setList changes the
        // labels but not how many pages exist.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        if (title == null) {
            title = "";

        } else if (title.length() > 15) {
            // Long titles are cut to 15 characters plus "...", so a 16-character title becomes 18
            // characters.
            title = title.substring(0, 15) + "...";
        }
        return title;
    }

    /**
     * 按标签数量和菜单权限为指定位置新建Fragment
     */
    public Fragment setTabls(int position) {
        Fragment fragment = null;
        // Two tabs map to reporter then synergism; three tabs add audit or edit at position 0
        // depending on permissions, with audit taking precedence.
        if (titles != null && titles.size() == 2) {
            if (position == 0) {
                fragment = new ReporterFragment();
            } else if (position == 1) {
                fragment = new SynergismFragment();
            }
        } else if (titles != null && titles.size() == 3) {
            if (AppMenuUtils.isContainAuditI()) {
                if (position == 0) {
                    fragment = new AuditFragment();
                } else if (position == 1) {
                    fragment = new ReporterFragment();
                } else if (position == 2) {
                    fragment = new SynergismFragment();
                }

            } else if (AppMenuUtils.isContainEdit()) {
                if (position == 0) {
                    fragment = new EditFragment();
                } else if (position == 1) {
                    fragment = new ReporterFragment();
                } else if (position == 2) {
                    fragment = new SynergismFragment();
                }
            }

        } else if (titles != null && titles.size() == 4) {
            if (position == 0) {
                fragment = new AuditFragment();
            } else if (position == 1) {
                fragment = new EditFragment();
            } else if (position == 2) {
                fragment = new ReporterFragment();
            } else if (position == 3) {
                fragment = new SynergismFragment();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

}
