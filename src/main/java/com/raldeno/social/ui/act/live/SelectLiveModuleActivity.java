/*
 * Offers four live-broadcast entry tiles and opens a separate activity for each tap. BaseActivity
 * inflates the layout from getLayoutId, ButterKnife injects the annotated views, and initData
 * registers this activity as the click listener so onClick can route by view id through readyGo.
 */
package com.raldeno.social.ui.act.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.live.creatlive.CreatLiveActivity;
import com.raldeno.social.ui.act.live.livebroadcastingreview.LiveReviewActivity;
import com.raldeno.social.ui.act.live.livestreaming.LiveStreamingActivity;
import com.raldeno.social.ui.act.live.manuscriptslive.ManuscriptLiveListActivity;
import com.raldeno.social.ui.act.set.SetPresenter;
import com.raldeno.social.utils.UIUtils;

/**
 * 作用 选直播模式
 */
public class SelectLiveModuleActivity extends BaseActivity {
    @BindView(R.id.tv_fast_live)
    TextView tvFastLive;
    @BindView(R.id.ll_fast_live)
    LinearLayout llFastLive;
    @BindView(R.id.tv_live_pushing_current)
    TextView tvLivePushingCurrent;
    @BindView(R.id.ll_live_pushing_current)
    LinearLayout llLivePushingCurrent;
    @BindView(R.id.ll_live_gj)
    LinearLayout llLiveGj;
    @BindView(R.id.ll_live_hg)
    LinearLayout llLiveHg;

    /**
     * No presenter is created for this screen, so the load callbacks below have nothing to react
     * to and are left empty.
     */
    @Override
    protected SetPresenter createPresenter() {
        return null;
    }
    @Override
    public void loadStart(Object tag, int loadType) {

    }

    @Override
    public void loadSuccess(Object object, int loadType) {

    }

    @Override
    public void loadEmpty(Object tag, int loadType) {

    }

    @Override
    public void loadFail(Object tag, int loadType) {

    }

    @Override
    protected int getLoadViewId() {
        // Returns -1 in place of a view id for the base class's load view.
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectlivemodule_layout;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.phone_live), false, null);
    }

    @Override
    protected void initData() {
        // Only the four LinearLayout containers get listeners; the TextViews inside them receive
        // no clicks of their own here.
        llFastLive.setOnClickListener(this);
        llLivePushingCurrent.setOnClickListener(this);
        llLiveHg.setOnClickListener(this);
        llLiveGj.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each container id maps to exactly one target activity; ids not listed fall into the
        // empty default.
        switch (v.getId()) {
            case R.id.ll_live_gj:
                readyGo( ManuscriptLiveListActivity.class);
                break;
            case R.id.ll_fast_live:
                readyGo( CreatLiveActivity.class);
                break;
            case R.id.ll_live_pushing_current:
                readyGo( LiveStreamingActivity.class);
                break;
            case R.id.ll_live_hg:
                readyGo( LiveReviewActivity.class);
                break;
            default:
                break;
        }
    }
}
