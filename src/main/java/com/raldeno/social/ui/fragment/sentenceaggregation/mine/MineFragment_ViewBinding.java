/*
 * Connects MineFragment's view fields to the views of its inflated layout, and later disconnects
 * them. The constructor looks up each view by id and stores it, cast to the field's type, in the
 * fragment's field. unbind drops the fragment reference and sets the same fields back to null.
 * ButterKnife.bind in MineFragment.onCreateView locates this class by the fragment's class name
 * plus _ViewBinding and returns it as the Unbinder that onDestroyView calls, so the fields hold
 * views only between those two calls.
 */
package com.raldeno.social.ui.fragment.sentenceaggregation.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;

/**
 * One instance binds one fragment, and its target reference doubles as the bound flag.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null means the bindings are already
     * gone.
     */
    private MineFragment target;

    /**
     * Must run on the UI thread. Lookups fail fast: a missing id or a view of another class raises
     * an exception whose message uses the description string, for example field 'tvTitle'.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // These lines fill all 34 @BindView fields of MineFragment. Their order differs from the
        // declaration order, which has no effect because each lookup is independent.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImagRight = Utils.findRequiredViewAsType(source, R.id.iv_imag_right, "field 'ivImagRight'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.llWdgj = Utils.findRequiredViewAsType(source, R.id.ll_wdgj, "field 'llWdgj'", LinearLayout.class);
        target.rlMyManuscript = Utils.findRequiredViewAsType(source, R.id.rl_my_manuscript, "field 'rlMyManuscript'", RelativeLayout.class);
        target.llOnmand = Utils.findRequiredViewAsType(source, R.id.ll_onmand, "field 'llOnmand'", LinearLayout.class);
        target.rlMyOnmand = Utils.findRequiredViewAsType(source, R.id.rl_my_onmand, "field 'rlMyOnmand'", RelativeLayout.class);
        target.llWdbt = Utils.findRequiredViewAsType(source, R.id.ll_wdbt, "field 'llWdbt'", LinearLayout.class);
        target.rlMyTopic = Utils.findRequiredViewAsType(source, R.id.rl_my_topic, "field 'rlMyTopic'", RelativeLayout.class);
        target.llWdxs = Utils.findRequiredViewAsType(source, R.id.ll_wdxs, "field 'llWdxs'", LinearLayout.class);
        target.rlMyClues = Utils.findRequiredViewAsType(source, R.id.rl_my_clues, "field 'rlMyClues'", RelativeLayout.class);
        target.llWdrw = Utils.findRequiredViewAsType(source, R.id.ll_wdrw, "field 'llWdrw'", LinearLayout.class);
        target.rlMyTask = Utils.findRequiredViewAsType(source, R.id.rl_my_task, "field 'rlMyTask'", RelativeLayout.class);
        target.llXgmm = Utils.findRequiredViewAsType(source, R.id.ll_xgmm, "field 'llXgmm'", LinearLayout.class);
        target.rlModifyPassword = Utils.findRequiredViewAsType(source, R.id.rl_modify_password, "field 'rlModifyPassword'", RelativeLayout.class);
        target.llBbsj = Utils.findRequiredViewAsType(source, R.id.ll_bbsj, "field 'llBbsj'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
        target.llGywm = Utils.findRequiredViewAsType(source, R.id.ll_gywm, "field 'llGywm'", LinearLayout.class);
        target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
        target.tvLoginout = Utils.findRequiredViewAsType(source, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
        // tabLayout and viewPager must be bound before initData runs initTitleData, which sets the
        // adapter on the pager and attaches the tabs to it.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvOnlineDays = Utils.findRequiredViewAsType(source, R.id.tv_online_days, "field 'tvOnlineDays'", TextView.class);
        target.tvTotalJz = Utils.findRequiredViewAsType(source, R.id.tv_total_jz, "field 'tvTotalJz'", TextView.class);
        target.tvTotalFollow = Utils.findRequiredViewAsType(source, R.id.tv_total_follow, "field 'tvTotalFollow'", TextView.class);
        target.tvLoginUpdatedAt = Utils.findRequiredViewAsType(source, R.id.tv_login_updated_at, "field 'tvLoginUpdatedAt'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    }

    /**
     * Because of CallSuper, a subclass that overrides unbind must call this method so that the
     * fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Each field set in the constructor is nulled here, which leaves MineFragment with null
        // views; ivHead, for example, is checked by setUserVisibleHint before use.
        target.tvTitle = null;
        target.ivImagRight = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvPhone = null;
        target.llInfo = null;
        target.llWdgj = null;
        target.rlMyManuscript = null;
        target.llOnmand = null;
        target.rlMyOnmand = null;
        target.llWdbt = null;
        target.rlMyTopic = null;
        target.llWdxs = null;
        target.rlMyClues = null;
        target.llWdrw = null;
        target.rlMyTask = null;
        target.llXgmm = null;
        target.rlModifyPassword = null;
        target.llBbsj = null;
        target.tvTip = null;
        target.tvNew = null;
        target.ivGo = null;
        target.tvVersion = null;
        target.rlVersion = null;
        target.llGywm = null;
        target.rlAboutUs = null;
        target.tvLoginout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvOnlineDays = null;
        target.tvTotalJz = null;
        target.tvTotalFollow = null;
        target.tvLoginUpdatedAt = null;
        target.tvCreatedAt = null;
    }
}
