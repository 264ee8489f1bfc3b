/*
 * Shows a two-tab pager of review-process lists, each tab a ReviewProcessFragment built with its
 * own string argument, and wires the toolbar's right-side controls. initData builds the tab titles
 * and the fragments in matching order, hands the fragments to the adapter, links the TabLayout to
 * the ViewPager, then asks the CluesListPresenter for audit authority before attaching click
 * listeners. The CluesListView load callbacks are left empty in this class.
 */
package com.raldeno.social.ui.act.reviewprocess;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListPresenter;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListView;
import com.raldeno.social.ui.adapter.reviewprocess.ReviewProcessTableFragmentAdapter;
import com.raldeno.social.ui.fragment.reviewprocess.ReviewProcessFragment;
import com.raldeno.social.ui.widget.popwindow.PopWindow;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewProcessActivity extends BaseActivity<CluesListPresenter> implements CluesListView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlt_base)
    RelativeLayout rlt_base;

    private List<String> titles ;
    private ReviewProcessTableFragmentAdapter mainTableFragmentAdapter;
    ReviewProcessFragment taskListFragment1, taskListFragment2, taskListFragment3;
    /**
     * Filled in initData in the same order as titles, so the first fragment goes with the first
     * title and the second with the second.
     */
    List<ReviewProcessFragment> listFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    protected CluesListPresenter createPresenter() {
        return new CluesListPresenter(this);
    }

    @Override
    public void loadStart(Object o, int i) {

    }

    @Override
    public void loadEmpty(Object o, int i) {

    }

    @Override
    public void loadFail(Object o, int i) {

    }

    @Override
    public void loadSuccess(Object o, int i) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        setShowTitle(true,getResources().getString(R.string.manuscript_editing),true,getResources().getString(R.string.operational_history));

    }

    @Override
    protected void initData() {

        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.waiting_edit));
        titles.add(UIUtils.getString(R.string.ending_review));

        taskListFragment1 = new ReviewProcessFragment("6");
        listFragments.add(taskListFragment1);

        taskListFragment2 = new ReviewProcessFragment("1");
        listFragments.add(taskListFragment2);

        mainTableFragmentAdapter = new ReviewProcessTableFragmentAdapter(getSupportFragmentManager(),listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With only two pages, a limit of one keeps both fragments alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(1);//设置预存加载的分页
        // Builds the tabs from the pager's adapter and keeps tab selection and page swipes in
        // step.
        tabLayout.setupWithViewPager(viewPager);//Tab和viewpager绑定并且联动
        mainTableFragmentAdapter.setList(titles);

        // The request is tagged with flag 2; the four load callbacks here are empty, so no reply
        // changes this screen through them.
        mPresenter.requestFunctionalAuditAuthority(2,AppMenuUtils.getIdAuditII());

        // Listeners go on last, once the views, adapter and presenter are ready.
        initListener();

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // tv_right opens a pop-up anchored on the root layout rlt_base; iv_imag_right opens
        // AddNewCluesActivity with request code 100.
        switch (viewId) {

            case R.id.tv_right:

                PopWindow popWindow = new PopWindow(this);
                popWindow.showPopupWindow(rlt_base);

                break;
            case R.id.iv_imag_right:
                readyGoForResult(AddNewCluesActivity.class,100);
                break;

        }
    }

    private void initListener() {
        iv_imag_right.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

}
