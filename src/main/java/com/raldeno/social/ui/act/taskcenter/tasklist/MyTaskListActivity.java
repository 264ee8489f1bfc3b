/*
 * Sets up a three-tab task list. initData builds index-aligned lists of tab titles and
 * MyTaskListFragment instances, each fragment given its own filter string. It hands the fragments
 * to a pager adapter, links the TabLayout to the ViewPager, and then sends the presenter's
 * functional-authority request for the task-center menu id. The load callbacks do nothing.
 */
package com.raldeno.social.ui.act.taskcenter.tasklist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.adapter.taskcenter.MyTaskTableFragmentAdapter;
import com.raldeno.social.ui.fragment.taskcenter.MyTaskListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务：全部 / 进行中 / 回收站
 */
public class MyTaskListActivity extends BaseActivity<TaskListPresenter> implements TaskListView {
    TabLayout tabLayout;
    ViewPager viewPager;

    private MyTaskTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    /**
     * Index i here must match title i in titles; the three filter strings passed are "", "0" and
     * "2".
     */
    List<MyTaskListFragment> listFragments = new ArrayList<>();

    @Override
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.newsroom_my_task), false, null);
    }

    @Override
    protected void initData() {
        // These two views are looked up by hand rather than through a binding class.
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.newsroom_all_task));
        titles.add(UIUtils.getString(R.string.in_progress));
        titles.add(UIUtils.getString(R.string.recycle_bin));
        listFragments.add(new MyTaskListFragment(""));
        listFragments.add(new MyTaskListFragment("0"));
        listFragments.add(new MyTaskListFragment("2"));
        mainTableFragmentAdapter = new MyTaskTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With three pages, a limit of 2 keeps every page alive: from tab 0, pages 1 and 2 are
        // both within two, so switching tabs never destroys a fragment.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        // 任务权限存入 LoginContext，任务详情页据此显示操作按钮
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdTaskCenter());
    }

    /**
     * Left empty: this screen takes no action on any presenter result, including the request made
     * in initData.
     */
    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {

    }

    @Override
    public void loadSuccess(Object data, int flag) {

    }

    @Override
    public void loadEmpty(Object data, int flag) {

    }
}
