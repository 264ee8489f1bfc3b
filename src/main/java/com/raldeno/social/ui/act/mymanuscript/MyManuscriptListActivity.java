/*
 * Shows a seven-tab pager of manuscript lists and lets the user start a new release from the
 * toolbar's right button. initData reads the "ctype" and "from" extras, picks the title, uses
 * AppMenuUtils checks to decide whether the right button is visible, builds one fragment per tab
 * and links the pager to the tab layout. The same "ctype" value decides which dialog onClick
 * opens. Release screens started with request code 100 cause a refresh of the fragment on the page
 * that onPageSelected last recorded. The presenter's permission request is sent first, but its
 * view callbacks do nothing here.
 */
package com.raldeno.social.ui.act.mymanuscript;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raldeno.social.ui.act.audioreleaseondemand.AudioOnDemandReleaseActivity;
import com.raldeno.social.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raldeno.social.ui.act.linkrelease.LinkReleaseActivity;
import com.raldeno.social.ui.act.liverelease.LiveReleaseActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.act.videorelease.VideoReleaseActivity;
import com.raldeno.social.ui.act.videoreleaseondemand.VideoOnDemandReleaseActivity;
import com.raldeno.social.ui.adapter.manuscriptlist.ManuscripTableFragmentAdapter;
import com.raldeno.social.ui.fragment.mymanuscript.MyManuscriptListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyManuscriptListActivity extends BaseActivity<MyManuscriptListPresenter> implements MyManuscriptListView {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    private List<String> titles;//顶部tab名称
    private ManuscripTableFragmentAdapter mainTableFragmentAdapter;
    /**
     * Release types offered by the task-type dialog, filled by initType from menu permissions with
     * ids "0", "1", "3", "2", "5" in that order.
     */
    List<TaskTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Id of the type last chosen in the task-type dialog.
     */
    String typeId;
    /**
     * Page index maps to these fields in the order 1, 2, 3, 5, 6, 7, 8, as built in initData and
     * read back in onActivityResult.
     */
    MyManuscriptListFragment myManuscriptListFragment1,
            myManuscriptListFragment2, myManuscriptListFragment3, myManuscriptListFragment4,
            myManuscriptListFragment5, myManuscriptListFragment6, myManuscriptListFragment7, myManuscriptListFragment8;
    /**
     * Backing list for the pager; its order must match titles so that each tab label sits over its
     * own fragment.
     */
    List<MyManuscriptListFragment> listFragments = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index of the selected page, set only by onPageSelected, which does not fire for the initial
     * page, so a result that arrives before any page change refreshes nothing.
     */
    int page = -1;
    /**
     * Both from and ctype are overwritten from intent extras in initData and become null when an
     * extra is absent, since getStringExtra returns null then.
     */
    String from = "";
    String ctype = "";

    @Override
    protected MyManuscriptListPresenter createPresenter() {
        return new MyManuscriptListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.my_manuscript), true, getResources().getString(R.string.add_new));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymanuscript_list;
    }

    @Override
    protected void initData() {
        // Flag 2 identifies this request; on success the presenter stores the returned menu list
        // in LoginContext before calling back.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdMyHeartManusc());
        ctype = getIntent().getStringExtra("ctype");
        from = getIntent().getStringExtra("from");
        // Only ctype "1" selects the manuscript title; null or any other value falls through to
        // the on-demand title.
        if (ctype != null && ctype.equals("1")) {
            if (tv_title != null)
                tv_title.setText(UIUtils.getString(R.string.my_manuscript));
        } else {
            if (tv_title != null)
                tv_title.setText(UIUtils.getString(R.string.my_onmand));
        }
        // Button visibility follows the title chosen above: the on-demand title needs the
        // on-demand menu, and the manuscript title needs at least one of the release menus.
        if (tv_title.getText().toString().equals(UIUtils.getString(R.string.my_onmand))) {
            if (AppMenuUtils.isContainOnMand()) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        } else {
            // These are the same five checks that initType uses, so the button shows exactly when
            // the type dialog will have at least one entry.
            if (AppMenuUtils.isContainGraphicManuscri() || AppMenuUtils.isContainAtlasRelease() || AppMenuUtils.isContainVideoDistributio() || AppMenuUtils.isContainLinkManuscri() || AppMenuUtils.isContainLiveManuscri()) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        }
        //初始化顶部tab名称
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.waiting_edit));
        titles.add(UIUtils.getString(R.string.ending_review));
        titles.add(UIUtils.getString(R.string.finished_manuscript));
        titles.add(UIUtils.getString(R.string.reject_manuscript));
        titles.add(UIUtils.getString(R.string.draft));
        titles.add(UIUtils.getString(R.string.reedite));
        titles.add(UIUtils.getString(R.string.recycle_bin));

        // Each fragment gets a status code as its first argument, in the same order as titles, so
        // for example page 0 uses "6" under the waiting_edit tab.
        myManuscriptListFragment1 = new MyManuscriptListFragment("6", from, ctype);
        listFragments.add(myManuscriptListFragment1);
        myManuscriptListFragment2 = new MyManuscriptListFragment("1", from, ctype);
        listFragments.add(myManuscriptListFragment2);
        myManuscriptListFragment3 = new MyManuscriptListFragment("3", from, ctype);
        listFragments.add(myManuscriptListFragment3);
        myManuscriptListFragment5 = new MyManuscriptListFragment("2", from, ctype);
        listFragments.add(myManuscriptListFragment5);
        myManuscriptListFragment6 = new MyManuscriptListFragment("0", from, ctype);
        listFragments.add(myManuscriptListFragment6);
        myManuscriptListFragment7 = new MyManuscriptListFragment("7", from, ctype);
        listFragments.add(myManuscriptListFragment7);
        myManuscriptListFragment8 = new MyManuscriptListFragment("12", from, ctype);
        listFragments.add(myManuscriptListFragment8);


        mainTableFragmentAdapter = new ManuscripTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With seven pages, a limit of six means no page is ever out of range, so every page stays
        // retained whichever tab is selected.
        viewPager.setOffscreenPageLimit(6);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        // initType appends without clearing, so it must run only once or the dialog would list
        // duplicate types.
        initType();

        initListener();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Same ctype test as in initData: "1" opens the task-type dialog built from
                // typeBeanList, and any other value opens the video/audio on-demand dialog.
                if (ctype != null && ctype.equals("1")) {
                    //根据任务类型去发布稿件
                    DialogUtils.showTaskTypeDialog(this, typeBeanList, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String typeStr, String typeId1) {//typeStr稿件类型 typeId稿件类型标识
                            // Ids map to release screens: "0" image-text, "1" atlas, "2" link, "3"
                            // video and "5" live; "4" or an unknown id starts nothing. Every
                            // launch uses request code 100 so that returning refreshes the current
                            // tab.
                            typeId = typeId1;
                            if (typeId1.equals("0")) {
                                readyGoForResult(ImageTextReleaseActivity.class, 100);
                            } else if (typeId1.equals("1")) {
                                readyGoForResult(AtlasReleaseActivity.class, 100);
                            } else if (typeId1.equals("2")) {
                                readyGoForResult(LinkReleaseActivity.class, 100);
                            } else if (typeId1.equals("3")) {
                                readyGoForResult(VideoReleaseActivity.class, 100);
                            } else if (typeId1.equals("4")) {
                            } else if (typeId1.equals("5")) {
                                readyGoForResult(LiveReleaseActivity.class, 100);
                            }
                        }
                    });
                } else {
                    //按需发布视频、音频
                    DialogUtils.showOnDemandDialog(this, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String typeStr, String typeId) {//typeStr稿件类型 typeId稿件类型标识
                            // Id "1" opens video release and every other id opens audio release;
                            // both start without a request code, so returning from them does not
                            // refresh the list.
                            if (typeId.equals("1")) {
                                readyGo(VideoOnDemandReleaseActivity.class);
                            } else {
                                readyGo(AudioOnDemandReleaseActivity.class);
                            }
                        }
                    });
                }
                break;
        }
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
    }

    /**
     * Builds the dialog's type list from menu permissions, with ids that match the branches in the
     * dialog callback; if no check passes the list stays empty, and initData has then hidden the
     * button.
     */
    public void initType() {
        if (AppMenuUtils.isContainGraphicManuscri()) {
            typeBeanList.add(new TaskTypeBean("0", UIUtils.getString(R.string.article)));
        }
        if (AppMenuUtils.isContainAtlasRelease()) {
            typeBeanList.add(new TaskTypeBean("1", UIUtils.getString(R.string.group_diagram)));
        }
        if (AppMenuUtils.isContainVideoDistributio()) {
            typeBeanList.add(new TaskTypeBean("3", UIUtils.getString(R.string.local_video)));
        }
        if (AppMenuUtils.isContainLinkManuscri()) {
            typeBeanList.add(new TaskTypeBean("2", UIUtils.getString(R.string.link)));
        }
        if (AppMenuUtils.isContainLiveManuscri()) {
            typeBeanList.add(new TaskTypeBean("5", UIUtils.getString(R.string.live)));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only the fragment on the recorded page, whatever the resultCode; for example
        // page 3 refreshes field 5, and page -1 refreshes nothing.
        if (requestCode == 100) {
            if (page == 0) {
                myManuscriptListFragment1.toRefresh();
            } else if (page == 1) {
                myManuscriptListFragment2.toRefresh();
            } else if (page == 2) {
                myManuscriptListFragment3.toRefresh();
            } else if (page == 3) {
                myManuscriptListFragment5.toRefresh();
            } else if (page == 4) {
                myManuscriptListFragment6.toRefresh();
            } else if (page == 5) {
                myManuscriptListFragment7.toRefresh();
            } else if (page == 6) {
                myManuscriptListFragment8.toRefresh();
            }
        }

    }


    /**
     * Callbacks for the flag-2 permission request are left empty; a successful response has
     * already been written to LoginContext by the presenter.
     */
    @Override
    public void loadStart(Object obj, int flag) {

    }

    @Override
    public void loadSuccess(Object obj, int flag) {

    }

    @Override
    public void loadFail(Object msg, int flag) {

    }

    @Override
    public void loadEmpty(Object msg, int flag) {

    }
}
