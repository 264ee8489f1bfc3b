/*
 * Builds a screen with two tabs: initData sizes a spacer view and then calls initTitleData.
 * initTitleData fills a ViewPager with a recommend page and a nearby page, links the pager to an
 * XTabLayout and wires the listeners. The @BindView fields are filled by
 * CommunityFragment_ViewBinding, so they hold views only between binding and unbind. A click on
 * rl_screen opens a popup and a click on ivRelease starts ReleaseNewsActivity. The load and
 * refresh callbacks have empty bodies, and no presenter is created.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.ui.act.raldeno.main.community.releasenews.ReleaseNewsActivity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.community.CommunityNearbyFragment;
import com.raldeno.social.ui.fragment.raldeno.main.community.CommunityRecommendFragment;
import com.raldeno.social.ui.widget.popwindow.PopWindow;
import com.raldeno.social.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 社区里面社区的fragment
 */
public class CommunityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.v)
    TextView v;
    @BindView(R.id.rlt_base)
    RelativeLayout rlt_base;
    @BindView(R.id.rl_screen)
    RelativeLayout rl_screen;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    /**
     * Tab labels, built in initTitleData in the same order as fragmentList: index 0 is "推荐" for
     * the recommend page and index 1 is "附近" for the nearby page.
     */
    private List<String> titles;

    CommunityNearbyFragment communityNearbyFragment;
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    /**
     * Pages handed to the adapter. The list is created with the fragment and never cleared.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    CommunityRecommendFragment communityRecommendFragment;

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Sets the height of the TextView bound as v to the value
        // StatusBarUtils.getNavigationBarHeight returns for the host activity.
        v.setHeight(StatusBarUtils.getNavigationBarHeight(getActivity()));

        initTitleData();
    }

    /**
     * Meant to run once per view: each call appends two more fragments to fragmentList but
     * replaces titles, so a second call leaves four pages against two titles.
     */
    public void initTitleData(){
        ivRelease.setVisibility(View.VISIBLE);

        titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("附近");

        communityRecommendFragment = new CommunityRecommendFragment("1");//推荐
        fragmentList.add(communityRecommendFragment);
        communityNearbyFragment = new CommunityNearbyFragment("2");//附近
        fragmentList.add(communityNearbyFragment);

        // Uses the child fragment manager because the pages are nested inside this fragment. The
        // adapter is set on the pager before setupWithViewPager, so the tab layout finds it when
        // linking.
        mainTableFragmentAdapter = new MainTableFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);  // ViewPager设置适配器
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still created and
        // kept alongside the current one.
        viewPager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewPager);        // TabLayout加载viewpager

        mainTableFragmentAdapter.setList(titles);

        listener();
    }


    /**
     * Registers this fragment as the click handler for rl_screen and ivRelease, so onClick must
     * cover both ids. Then adds one page-change listener here and another through viewPager();
     * ViewPager calls every listener it has been given.
     */
    public void listener() {
        rl_screen.setOnClickListener(this);

        ivRelease.setOnClickListener(this);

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

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }

    /**
     * The parameter v hides the v field inside this method. Any id other than the two handled
     * falls through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_screen://筛选
                // The popup is anchored to rl_screen itself.
                new PopWindow(getActivity()).showPopupWindow(rl_screen);
                break;

            case R.id.iv_release://发布
                readyGo(ReleaseNewsActivity.class);

                break;
        }
    }

    @Override
    public void showLoading() {

    }

    public void setRefreshMessageDesk() {

    }

    @Override
    public void loadStart(Object msg, int loadType) {

    }

    @Override
    public void loadSuccess(Object data, int loadType) {

    }

    @Override
    public void loadEmpty(Object msg, int loadType) {

    }

    @Override
    public void loadFail(Object msg, int loadType) {

    }

    @Override
    public void onRefresh() {
        // new Handler() uses the calling thread's looper, so the posted runnable runs on that
        // thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }

    /**
     * Adds one more page-change listener to the pager. It is called only from listener(), so both
     * listeners are registered together.
     */
    public void viewPager() {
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

    }
}
