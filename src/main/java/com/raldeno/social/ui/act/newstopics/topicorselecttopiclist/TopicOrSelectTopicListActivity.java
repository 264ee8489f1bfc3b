/*
 * Hosts the news topic screen: three tabs backed by TopicOrSelectTopicListFragment instances with
 * the codes "0", "1" and "2", plus an add button. initData finds the views, builds the tab titles
 * and fragments, attaches them to the ViewPager and TabLayout, then asks the presenter for the
 * topic permission menu, which the presenter stores in LoginContext. The add button's visibility
 * is decided once at that point, and clicking it opens AddNewTopicActivity for a result.
 */
package com.raldeno.social.ui.act.newstopics.topicorselecttopiclist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raldeno.social.ui.adapter.newstopics.TopicTableFragmentAdapter;
import com.raldeno.social.ui.fragment.topicorselecttopiclist.TopicOrSelectTopicListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻选题：话题库 / 选题库 / 回收站
 */
public class TopicOrSelectTopicListActivity extends BaseActivity<TopicOrSelectTopicListPresenter> implements TopicOrSelectTopicListView {
    /**
     * Filled by findViewById in initData, so these fields are null before it runs.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView ivAddnew;

    private TopicTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    /**
     * List order is page order: indexes 0, 1 and 2 line up with the titles added in the same order
     * in initData.
     */
    List<TopicOrSelectTopicListFragment> listFragments = new ArrayList<>();

    @Override
    protected TopicOrSelectTopicListPresenter createPresenter() {
        return new TopicOrSelectTopicListPresenter(this);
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
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.news_select_question), false, null);
    }

    @Override
    protected void initData() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ivAddnew = (ImageView) findViewById(R.id.iv_addnew);
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.newsroom_topic_library));
        titles.add(UIUtils.getString(R.string.newsroom_select_topic_library));
        titles.add(UIUtils.getString(R.string.recycle_bin));
        // "0" 话题库，"1" 选题库，"2" 回收站（列表页按已删除查询）
        listFragments.add(new TopicOrSelectTopicListFragment("0"));
        listFragments.add(new TopicOrSelectTopicListFragment("1"));
        listFragments.add(new TopicOrSelectTopicListFragment("2"));
        mainTableFragmentAdapter = new TopicTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With three pages and two kept on each side of the current one, all three pages stay
        // alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        // 选题权限存入 LoginContext，详情页据此显示操作按钮
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdNewsTopics());
        // Checked right after the request above is started, and the empty loadSuccess below never
        // revisits it.
        if (AppMenuUtils.isContainAddNewTopic()) {
            ivAddnew.setVisibility(View.VISIBLE);
        } else {
            ivAddnew.setVisibility(View.GONE);
        }
        ivAddnew.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_addnew://添加选题
                // Request code 100 identifies the add-topic result.
                readyGoForResult(AddNewTopicActivity.class, 100);
                break;
        }
    }

    /**
     * All four view callbacks are empty, so the flag-2 authority request has an effect only
     * through the menu it stores in LoginContext.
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
