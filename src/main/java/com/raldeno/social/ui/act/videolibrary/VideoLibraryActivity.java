/*
 * Shows a two-tab ViewPager whose tab titles and toolbar title depend on the "from" intent extra,
 * and asks the presenter for location permission when the screen starts. The toolbar's right
 * button opens a different screen depending on where the screen was opened from and which tab is
 * selected. The pos field links the page-change listener, which writes it, to onClick, which reads
 * it. initData reads "from" first because initTitleData and the adapter both depend on it.
 */
package com.raldeno.social.ui.act.videolibrary;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.live.creatlive.CreatLiveActivity;
import com.raldeno.social.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raldeno.social.ui.adapter.videolibrary.VideoLibarayTableFragmentAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播库
 **/
public class VideoLibraryActivity extends BaseActivity<VideoLibraryPresenter> implements VideoLibraryView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /*Fragment页面*/
    private VideoLibarayTableFragmentAdapter mainTableFragmentAdapter;
    /*标题数据集合*/
    private List<String> titles;
    /**
     * Tracks the selected page. It starts at 0 to match the ViewPager's first page, and
     * onPageSelected only ever sets it to 0 or 1.
     */
    int pos = 0;
    String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_library;
    }

    @Override
    protected VideoLibraryPresenter createPresenter() {
        return new VideoLibraryPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object note, int flag) {
    }

    @Override
    public void loadSuccess(Object note, int flag) {
    }

    @Override
    public void loadEmpty(Object note, int flag) {
        // Only flag 2 is logged; empty results for any other flag are ignored.
        if (flag == 2) {
            Log.d("result", "fail::::::amapLocation==null");
        }
    }

    @Override
    public void loadFail(Object note, int flag) {
        // The note is cast straight to String, so any failure routed here must pass its message as
        // a String.
        CustomToast.showShortGravityCenter((String) note);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_library), true, UIUtils.getString(R.string.add_new));
    }

    @Override
    protected void initData() {
        // This is null when the extra is absent, which selects the default local-video tabs in
        // initTitleData and the position-based branch in onClick.
        from = getIntent().getStringExtra("from");
        initTitleData();
        mPresenter.startRequestLocationPermission(this);
        initListener();
    }

    /*初始化事件*/
    private void initListener() {
        tv_right.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            // When opened from the module-selection screen, the button always opens
            // CreatLiveActivity whatever tab is selected; otherwise tab 0 opens the upload screen
            // and tab 1 opens live creation.
            if (from != null && from.equals("SelectLiveModuleActivity")) {
                readyGo(CreatLiveActivity.class);
            } else {
                if (pos == 0) {
                    readyGo(UpLoadVideoActivity.class);
                } else if (pos == 1) {
                    readyGo(CreatLiveActivity.class);
                }
            }
        }
    }


    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // The request code is ignored; any refusal shows the same permission tip.
        showPermissionTip();
    }

    public void initTitleData() {
        //初始化标题数据

        titles = new ArrayList<>();
        // Both branches build exactly two titles, and the second is always the live-review title;
        // only the first tab and the toolbar title change with the origin.
        if (from != null && from.equals("SelectLiveModuleActivity")) {
            titles.add(UIUtils.getString(R.string.live_column));
            titles.add(UIUtils.getString(R.string.live_review));
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.live_streaming));
            } else {
                tv_title.setText(UIUtils.getString(R.string.live));
            }
        } else {
            titles.add(UIUtils.getString(R.string.local_video));
            titles.add(UIUtils.getString(R.string.live_review));

            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.video_library));
            } else {
                tv_title.setText(UIUtils.getString(R.string.local_video));
            }
        }
        // The same "from" value is passed to the adapter, so the pages it creates can follow the
        // same origin.
        mainTableFragmentAdapter = new VideoLibarayTableFragmentAdapter(getSupportFragmentManager(), from);
        // With two tabs and a limit of 1, the page next to the visible one stays created, so both
        // pages stay alive while switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the "add new" button and page 1 hides it with GONE, so the button
                // also stops taking space; positions other than 0 and 1 leave pos and the button
                // unchanged.
                switch (position) {
                    case 0:
                        pos = 0;
                        tv_right.setText(UIUtils.getString(R.string.add_new));
                        tv_right.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        pos = 1;
                        tv_right.setText("");
                        tv_right.setVisibility(View.GONE);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
