/*
 * Feeds a tabbed pager whose page count comes from the titles set through setList, while the pages
 * themselves come from the fragment list passed at construction. getItem pairs the two lists by
 * index and attaches the title to the fragment under the key "name", so the fragment list must
 * hold at least as many entries as there are titles. setTabls instead builds a new fragment for a
 * position. It picks the page type from the title count and the menu permissions reported by
 * AppMenuUtils.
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

public class MainTableFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList;

    public MainTableFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    /**
     * 自定义的填充Tablayout的方法
     */
    public void setList(List<String> list) {
        // Clearing first makes each call replace the titles rather than append to them; until
        // setList runs, the count is zero and no pages are shown.
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        // 将标签标题通过Bundle传给Fragment
        Bundle bundle = new Bundle();
        bundle.putString("name", titles.get(i));
        Fragment fragment = fragmentList.get(i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows titles, not fragmentList, so two titles with three fragments give two
        // pages.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles.get(position);
        if (title == null) {
            title = "";

        } else if (title.length() > 15) {
            // Titles over 15 characters keep their first 15 plus "...", so a 20-character title
            // shows as 18 characters; a title of exactly 15 is left as is.
            title = title.substring(0, 15) + "...";
        }
        return title;
    }

    /**
     * 按标签数量和菜单权限为指定位置新建Fragment
     */
    public Fragment setTabls(int position) {
        Fragment fragment = null;
        if (titles != null && titles.size() == 2) {
            if (position == 0) {
                fragment = new ReporterFragment();
            } else if (position == 1) {
                fragment = new SynergismFragment();
            }
        } else if (titles != null && titles.size() == 3) {
            // Audit permission is checked before edit permission, so a user with both gets the
            // audit page at position 0.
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
