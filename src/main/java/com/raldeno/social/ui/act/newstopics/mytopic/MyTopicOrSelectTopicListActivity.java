/*
 * Shows a two-tab pager of topic lists with an entry point for adding a topic. initData builds two
 * MyTopicOrSelectTopicListFragment pages, pairs them with the my-topic and recycle-bin titles, and
 * links the pager to the tab strip. The first page is built with an empty string and the second
 * with "1". It also asks the presenter for functional authority and shows the add icon only when
 * AppMenuUtils reports the add-new-topic permission. The toolbar's right image and the add icon
 * both open AddNewTopicActivity with request code 100, and the presenter callbacks do nothing
 * here.
 */
package com.raldeno.social.ui.act.newstopics.mytopic;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raldeno.social.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListPresenter;
import com.raldeno.social.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListView;
import com.raldeno.social.ui.adapter.newstopics.MyTopicTableFragmentAdapter;
import com.raldeno.social.ui.fragment.topicorselecttopiclist.MyTopicOrSelectTopicListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的议题和精选议题列表
 */
public class MyTopicOrSelectTopicListActivity extends BaseActivity<TopicOrSelectTopicListPresenter> implements TopicOrSelectTopicListView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_addnew)
    ImageView ivAddnew;
    private MyTopicTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    /**
     * Pages in tab order: index 0 is the my-topic list and index 1 the recycle-bin list, matching
     * the entries in titles.
     */
    List<MyTopicOrSelectTopicListFragment> listFragments = new ArrayList<>();
    MyTopicOrSelectTopicListFragment taskListFragment1, taskListFragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topicorselecttopic_list;
    }

    @Override
    protected TopicOrSelectTopicListPresenter createPresenter() {
        return new TopicOrSelectTopicListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.my_topic), false, getResources().getString(R.string.add_new));
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.my_topic));
        titles.add(UIUtils.getString(R.string.recycle_bin));
        /*获取到的内容加载到适配器*/
        taskListFragment1 = new MyTopicOrSelectTopicListFragment("");
        listFragments.add(taskListFragment1);
        taskListFragment2 = new MyTopicOrSelectTopicListFragment("1");
        listFragments.add(taskListFragment2);
        mainTableFragmentAdapter = new MyTopicTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Titles are handed over in the same order as listFragments: my topic, then recycle bin.
        mainTableFragmentAdapter.setList(titles);
        // The authority query is sent as request type 2, while the add icon's visibility below is
        // decided from AppMenuUtils at this moment.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdNewsTopics());
        if (AppMenuUtils.isContainAddNewTopic()) {
            ivAddnew.setVisibility(View.VISIBLE);
        } else {
            ivAddnew.setVisibility(View.GONE);
        }

        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar right image and the add icon share one action, and request code 100
            // marks the add-topic result.
            case R.id.iv_imag_right:
            case R.id.iv_addnew:
                readyGoForResult(AddNewTopicActivity.class, 100);
                break;
        }
    }

    private void initListener() {
        iv_imag_right.setOnClickListener(this);
        ivAddnew.setOnClickListener(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object data, int dataType) {

    }

    @Override
    public void loadFail(Object data, int dataType) {

    }

    @Override
    public void loadSuccess(Object data, int dataType) {

    }

    @Override
    public void loadEmpty(Object data, int dataType) {
    }

}
