/*
 * Binds MeFragment's view fields to the views with matching ids in a root view, and releases them
 * in unbind. The constructor fills each field in turn. unbind first nulls the stored target and
 * then every field the constructor set, so the fragment drops all its view references. Once unbind
 * has run, the binding cannot be used again: a second unbind throws.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and set to null in unbind,
   * which is how a repeated unbind is detected.
   */
  private MeFragment target;

  /**
   * Must run on the UI thread. If any id is missing from source, or belongs to a view of another
   * type, findRequiredViewAsType throws and names the quoted field in its message.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", TextView.class);
    target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.tvThumbs = Utils.findRequiredViewAsType(source, R.id.tv_thumbs, "field 'tvThumbs'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlPrivilege = Utils.findRequiredViewAsType(source, R.id.rl_privilege, "field 'rlPrivilege'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    // Three RecyclerView fields are bound: recyclerviewActivityList, recyclerviewInterestList and
    // recyclerviewDynamic. This class sets no adapters on them.
    target.recyclerviewActivityList = Utils.findRequiredViewAsType(source, R.id.recyclerview_activity_list, "field 'recyclerviewActivityList'", RecyclerView.class);
    target.rlInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest, "field 'rlInterest'", RelativeLayout.class);
    target.recyclerviewInterestList = Utils.findRequiredViewAsType(source, R.id.recyclerview_interest_list, "field 'recyclerviewInterestList'", RecyclerView.class);
    target.llVisitor = Utils.findRequiredViewAsType(source, R.id.ll_visitor, "field 'llVisitor'", LinearLayout.class);
    target.llThumbs = Utils.findRequiredViewAsType(source, R.id.ll_thumbs, "field 'llThumbs'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.recyclerviewDynamic = Utils.findRequiredViewAsType(source, R.id.recyclerview_dynamic, "field 'recyclerviewDynamic'", RecyclerView.class);
    // Two refresh containers are bound from different ids, a SmartRefreshLayout and a
    // SwipeRefreshLayout, so the layout must contain both.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The quoted names are copied as MeFragment declares them, underscores included.
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_vip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'iv_vip2'", ImageView.class);
    target.iv_rz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'iv_rz'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvLookall = Utils.findRequiredViewAsType(source, R.id.tv_lookall, "field 'tvLookall'", TextView.class);
    // Each view is looked up on its own, so the order of these calls does not change the result.
    target.ivActivityEmpty = Utils.findRequiredViewAsType(source, R.id.iv_activity_empty, "field 'ivActivityEmpty'", ImageView.class);
    target.ivDynamicEmpty = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_empty, "field 'ivDynamicEmpty'", ImageView.class);
    target.tvMyfoot = Utils.findRequiredViewAsType(source, R.id.tv_myfoot, "field 'tvMyfoot'", TextView.class);
    target.llMyfoot = Utils.findRequiredViewAsType(source, R.id.ll_myfoot, "field 'llMyfoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is stopped by the check above.
    this.target = null;

    // Every field the constructor sets is nulled here, 34 in all. Adding a binding means adding a
    // line to both methods.
    target.v = null;
    target.rlSet = null;
    target.rlEdit = null;
    target.tvNickname = null;
    target.tvAutograph = null;
    target.ivHead = null;
    target.flHead = null;
    target.tvVisitor = null;
    target.tvThumbs = null;
    target.tvComment = null;
    target.rlPrivilege = null;
    target.tvMoney = null;
    target.rlWallet = null;
    target.rlActivity = null;
    target.recyclerviewActivityList = null;
    target.rlInterest = null;
    target.recyclerviewInterestList = null;
    target.llVisitor = null;
    target.llThumbs = null;
    target.llComment = null;
    target.llPerson = null;
    target.recyclerviewDynamic = null;
    target.refreshLayout = null;
    target.swipeLayout = null;
    target.iv_vip = null;
    target.iv_vip2 = null;
    target.iv_rz = null;
    target.tvId = null;
    target.tvVip = null;
    target.tvLookall = null;
    target.ivActivityEmpty = null;
    target.ivDynamicEmpty = null;
    target.tvMyfoot = null;
    target.llMyfoot = null;
  }
}
