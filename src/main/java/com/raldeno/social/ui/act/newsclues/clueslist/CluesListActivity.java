/*
 * Shows news clues in three tabs, pending, adopted and not adopted. Each tab is a
 * CluesListFragment given a status code and the "ismy" value from the launching intent.
 * initToolbar reads that extra and picks the title. initData builds the tabs, fetches functional
 * permissions through the presenter, and shows the add button when ismy is non-empty or the add
 * permission is present. The load callbacks are empty, so presenter results have no effect on this
 * screen.
 */
package com.raldeno.social.ui.act.newsclues.clueslist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raldeno.social.ui.adapter.newsclues.CluesTableFragmentAdapter;
import com.raldeno.social.ui.fragment.clueslist.CluesListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻线索列表（带 "ismy" 时为我的线索）：待处理 / 已采用 / 未采用
 */
public class CluesListActivity extends BaseActivity<CluesListPresenter> implements CluesListView {
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView ivAddnew;

    private CluesTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    /**
     * Holds the three fragments in tab order; the list is handed to the adapter in initData.
     */
    List<CluesListFragment> listFragments = new ArrayList<>();
    /**
     * Holds the "ismy" intent extra; it may be null until initData turns it into an empty string.
     */
    String ismy;

    @Override
    protected CluesListPresenter createPresenter() {
        return new CluesListPresenter(this);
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
        ismy = getIntent().getStringExtra("ismy");
        // Any non-empty value, such as "1", selects the my-clues title; null or "" selects the
        // general title.
        if (ismy != null && ismy.length() > 0) {
            setShowTitle(true, getResources().getString(R.string.newsroom_my_clues), false, null);
        } else {
            setShowTitle(true, getResources().getString(R.string.newsroom_news_clues), false, null);
        }
    }

    @Override
    protected void initData() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ivAddnew = (ImageView) findViewById(R.id.iv_addnew);
        // Turning null into "" lets the length check below and the fragment constructors work
        // without null checks.
        if (ismy == null) {
            ismy = "";
        }
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.newsroom_clues_pending));
        titles.add(UIUtils.getString(R.string.newsroom_clues_adopted));
        titles.add(UIUtils.getString(R.string.newsroom_clues_abandoned));
        // 线索状态 0 待处理，1 已采用，2 未采用，与标题顺序一致
        listFragments.add(new CluesListFragment("0", ismy));
        listFragments.add(new CluesListFragment("1", ismy));
        listFragments.add(new CluesListFragment("2", ismy));
        mainTableFragmentAdapter = new CluesTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With three pages, a limit of 2 keeps every page's fragment alive from any tab, so
        // switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        // 线索权限存入 LoginContext，详情页据此显示操作按钮
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdMyClues());
        // Example: ismy "1" shows the add button even without the add-clue permission, while ismy
        // "" shows it only if isContainAddClues returns true.
        if (ismy.length() > 0 || AppMenuUtils.isContainAddClues()) {
            ivAddnew.setVisibility(View.VISIBLE);
        } else {
            ivAddnew.setVisibility(View.GONE);
        }
        ivAddnew.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_addnew://添加线索，返回后列表在 onResume 中刷新
                readyGoForResult(AddNewCluesActivity.class, 100);
                break;
        }
    }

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
