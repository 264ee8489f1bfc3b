/*
 * Hosts a two-tab screen of ManuscripListFragment pages, a pending tab and a done tab, in a
 * ViewPager linked to a TabLayout. initData builds the titles and the fragments in matching order,
 * wires the adapter and the tabs, asks CluesListPresenter for functional authority with flag 2,
 * and then attaches click listeners. Both right-hand views open AddNewCluesActivity. The
 * presenter's view callbacks are left empty, so no reply to the authority request changes this
 * screen.
 */
package com.raldeno.social.ui.act.reviewers.manuscriptlist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListPresenter;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListView;
import com.raldeno.social.ui.adapter.manuscriplist.ManuscriplistTableFragmentAdapter;
import com.raldeno.social.ui.fragment.manuscrilist.ManuscripListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 稿件列表(新)
 */
public class ManuscripListNewActivity extends BaseActivity<CluesListPresenter> implements CluesListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles, index-matched to listFragments: index 0 is the pending tab and index 1 the done
     * tab.
     */
    private List<String> titles;//标签标题

    //标签页adapter
    private ManuscriplistTableFragmentAdapter mainTableFragmentAdapter;
    List<ManuscripListFragment> listFragments = new ArrayList<>();

    ManuscripListFragment taskListFragment1;

    ManuscripListFragment taskListFragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CluesListPresenter createPresenter() {
        return new CluesListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.manuscript), false, null);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topicorselecttopic_list;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.pending_manuscript));
        titles.add(UIUtils.getString(R.string.already_manuscript));
        //待办任务
        taskListFragment1 = new ManuscripListFragment("0", "");
        listFragments.add(taskListFragment1);
        //已办任务
        taskListFragment2 = new ManuscripListFragment("1", "my");
        listFragments.add(taskListFragment2);

        mainTableFragmentAdapter = new ManuscriplistTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        //设置adapter
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With exactly two pages, a limit of 1 keeps the neighbour of the current page alive, so
        // both fragments stay created while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(1);
        //将tablayout与viewpager连接
        tabLayout.setupWithViewPager(viewPager);
        // Titles reach the adapter only after the tabs are linked, and they must stay in the same
        // order as listFragments so that each label sits on its own page.
        mainTableFragmentAdapter.setList(titles);
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdMyClues());
        initListener();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Either right-hand view opens the add-clue screen and expects a result under request
            // code 100.
            case R.id.iv_imag_right://跳转添加线索
            case R.id.tv_right://跳转添加线索
                readyGoForResult(AddNewCluesActivity.class, 100);
                break;
        }
    }


    /**
     * 添加点击事件
     */
    private void initListener() {
        iv_imag_right.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }
    /**
     * All four view callbacks are empty, so loading states and the flag-2 authority reply from the
     * presenter have no visible effect here.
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
