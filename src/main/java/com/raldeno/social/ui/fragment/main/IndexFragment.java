/*
 * Hosts a tabbed home screen: a ViewPager of three MessgFragment pages joined to an XTabLayout,
 * with three tab titles passed to the MainTableFragmentAdapter. initData calls initTitleData,
 * which builds the page list, sets up the adapter and tabs, and then registers page listeners
 * through listener and viewPager. Visibility changes and pull-to-refresh are forwarded to the
 * child pages that the fields still point to. Page order in fragmentList must match title order in
 * titles, because both are indexed by tab position.
 */
package com.raldeno.social.ui.fragment.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.main.contactlist.MainContactFragment;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * Pages in tab order; the adapter is given this same list, so index 0 here is the first tab.
     */
    private List<Fragment> fragmentList = new ArrayList();
    private List<String> titles;
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    /**
     * After initTitleData, messgFragment refers to the second page, because the field is
     * reassigned before the second add, and messgFragment2 refers to the third page; the first
     * page is reachable only through fragmentList.
     */
    MessgFragment messgFragment,messgFragment2;
    MainContactFragment contactFragment;

    @Override
    protected void initData() {
        initTitleData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the refresh goes to the message page that
        // messgFragment points to.
        if (isVisibleToUser){
            setRefreshMessageDesk();
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected LatestListPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object result, int requestType) {

    }

    @Override
    public void loadSuccess(Object result, int requestType) {

    }

    @Override
    public void loadEmpty(Object result, int requestType) {

    }

    @Override
    public void loadFail(Object result, int requestType) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initTitleData() {
        titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("附近");
        titles.add("甜心圈");

        // The order of these adds fixes page order, and it must stay aligned with the three titles
        // added above.
        messgFragment = new MessgFragment();
        fragmentList.add(messgFragment);
        messgFragment = new MessgFragment();
        fragmentList.add(messgFragment);
        messgFragment2 = new MessgFragment();
        fragmentList.add(messgFragment2);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        mainTableFragmentAdapter = new MainTableFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The titles are handed to the adapter only after the tab layout is linked to the pager.
        mainTableFragmentAdapter.setList(titles);
        listener();
    }


    public void listener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager();
    }

    public void setRefreshMessageDesk() {
        // setUserVisibleHint can be called before initTitleData has created the pages, so the
        // field may still be null; in that case the refresh is skipped.
        if (messgFragment != null) {
            messgFragment.setRefreshMessageDesk();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refreshes the message page held in messgFragment and the contact data in
        // contactFragment.
        messgFragment.setRefreshMessageList();
        contactFragment.setRefreshDataspeople();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 1000 * 2);
    }

    public void viewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
}
