/*
 * Builds a two-page tabbed screen. initData calls initTitleData, which creates a ThumbsFragment
 * and a CommentFragment, hands them to a MainTableFragmentAdapter on the ViewPager, links the
 * XTabLayout to that pager and then gives the adapter the two tab titles in the same order. It
 * then calls listener, which registers a page change listener and calls viewPager to register a
 * second one. The load callbacks, the click handler and the refresh callback from BaseActivity and
 * SwipeRefreshLayout never touch the pages, and createPresenter returns null, so no presenter is
 * made here.
 */
package com.raldeno.social.ui.act.raldeno.mine.myfoot;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.mine.myfoot.CommentFragment;
import com.raldeno.social.ui.fragment.raldeno.mine.myfoot.ThumbsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyFootActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    /**
     * Pages in display order. Index i here pairs with index i of titles, because initTitleData
     * fills both lists in step.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    ThumbsFragment thumbsFragment;
    CommentFragment commentFragment;
    private List<String> titles;//标题list

    @Override
    protected void initData() {
        initTitleData();
    }

    /**
     * Dereferences viewPager and tabLayout, so it must run after the views are bound. Each call
     * appends two more fragments to fragmentList but builds titles anew.
     */
    public void initTitleData() {
        // Title 0 goes with thumbsFragment and title 1 with commentFragment, matching the order
        // they are added below.
        titles = new ArrayList<>();
        titles.add("点赞");
        titles.add("评论");
        thumbsFragment = new ThumbsFragment();
        fragmentList.add(thumbsFragment);
        commentFragment = new CommentFragment();
        fragmentList.add(commentFragment);
        //给ViewPager设置适配器
        mainTableFragmentAdapter = new MainTableFragmentAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // ViewPager raises any limit below 1 to 1, so the page next to the visible one stays
        // created.
        viewPager.setOffscreenPageLimit(0);
        // 将XTabLayout与ViewPager关联起来
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        listener();
    }


    /**
     * ViewPager keeps every added listener and notifies each one on every page event. Each call
     * here adds two listeners, one here and one through viewPager().
     */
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

    @Override
    public void loadStart(Object data, int status) {

    }

    @Override
    public void loadSuccess(Object data, int status) {

    }

    @Override
    public void loadFail(Object data, int status) {

    }

    @Override
    public void loadEmpty(Object data, int status) {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfoot;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * BaseActivity handles the click first. No view id has a case of its own here.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * new Handler() uses the calling thread's Looper, so this must be called on a thread that has
     * one, such as the main thread. The task runs 2000 ms later.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }
    public void setRefreshMessageDesk(){

    }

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
