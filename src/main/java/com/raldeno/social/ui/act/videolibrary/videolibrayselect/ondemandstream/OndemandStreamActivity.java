/*
 * Shows a two-tab picker, with local videos on the first tab and live reviews on the second, and
 * returns the chosen path to the caller. initData builds the tabs, asks the presenter for location
 * permission, and then wires the confirm button. Selections arrive as SelectPathEntity events on
 * the main thread. Each event calls setI(-1) on the other tab's fragment and records in
 * localorreview which tab the selection came from. Confirm reads getPath() from the matching
 * fragment and finishes with RESULT_OK, or shows a toast if no event has arrived yet.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.ondemandstream;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.entity.SelectPathEntity;
import com.raldeno.social.ui.adapter.videolibrary.VideoLibaraySelectTableFragmentAdapter;
import com.raldeno.social.ui.fragment.videolibrary.videolibrayselect.LiveReviewSelectFragment;
import com.raldeno.social.ui.fragment.videolibrary.videolibrayselect.LocalVideoSelectFragment;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onMessage below is the EventBus subscriber this activity uses to learn which tab holds the
 * current selection.
 */
@BindEventBus
public class OndemandStreamActivity extends BaseActivity<OndemandStreamPresenter> implements OndemandStreamView {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private VideoLibaraySelectTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    /**
     * Mirrors the index of the selected tab. The page listener sets it only to 0 or 1.
     */
    int page = 0;
    /**
     * Both fragments are created once in initTitleData and kept here, so confirm and onMessage can
     * reach them directly without going through the adapter.
     */
    LocalVideoSelectFragment fragment1;
    LiveReviewSelectFragment fragment2;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays null until the first SelectPathEntity event. "local" routes confirm to fragment1, and
     * any other value routes it to fragment2.
     */
    String localorreview;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_liveselect_library;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected OndemandStreamPresenter createPresenter() {
        return new OndemandStreamPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_library), true, UIUtils.getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        // Tabs and the adapter are set up first, so that the setCurrentItem(0) call in
        // initListener acts on a pager that already has its pages.
        initTitleData();
        // The permission result comes back through dealAgreenPermission or dealRefusePermission
        // with request code 1.
        mPresenter.startRequestLocationPermission(this);
        initListener();
    }

    private void initListener() {
        viewPager.setCurrentItem(0);
        tv_right.setOnClickListener(this);
    }


    @Override
    public void loadFail(Object failObj, int action) {
        // failObj is cast to String, so a failure object of any other type would throw
        // ClassCastException here.
        CustomToast.showShortGravityCenter((String) failObj);
    }

    @Override
    public void loadStart(Object object, int action) {

    }

    @Override
    public void loadSuccess(Object successObj, int action) {

    }

    @Override
    public void loadEmpty(Object emptyObj, int action) {
        // Only action 2 is handled, and it is only logged; no empty view is shown.
        if (action == 2) {
            Log.d("result", "fail::::::" + "amapLocation==null");
        }
    }
    @Override
    public void showLoading() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // A null value means no fragment has posted a selection yet, so the user is asked
                // to pick one instead of finishing.
                if(localorreview!=null) {
                    // The result extra "path" holds whatever the chosen fragment's getPath()
                    // returns at the moment confirm is clicked.
                    if (localorreview.equals("local")) {
                        Intent intent = new Intent();
                        intent.putExtra("path", fragment1.getPath());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("path", fragment2.getPath());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }else{
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_review));
                }
                break;
        }
    }

    @Override
    public void dealAgreenPermission(int reguestCode) {
    }

    @Override
    public void dealRefusePermission(int reguestCode) {
        // A granted permission needs no action. A refusal shows the base class's permission tip.
        showPermissionTip();
    }

    //初始化tab
    public void initTitleData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.local_video));
        titles.add(UIUtils.getString(R.string.live_review));
        fragment1 = new LocalVideoSelectFragment();
        fragment2 = new LiveReviewSelectFragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        mainTableFragmentAdapter = new VideoLibaraySelectTableFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // With only two pages, an offscreen limit of 1 keeps both fragments attached, so whichever
        // one is not visible still holds its state.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {
                // The adapter has two pages, so i is always 0 or 1 here.
                if (i == 0) {
                    page = 0;
                } else if (i == 1) {
                    page = 1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SelectPathEntity selectPathEntity) {
        // A selection on one tab calls setI(-1) on the other fragment, so only one tab acts as the
        // source of the returned path.
        if (selectPathEntity.getLocalorreview().equals("local")) {
            fragment2.setI(-1);
        } else {
            fragment1.setI(-1);
        }
        localorreview=selectPathEntity.getLocalorreview();
    }

}
