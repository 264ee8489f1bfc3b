/*
 * Binds the views of the other-user profile screen to the activity's fields, and later clears
 * them. The constructor looks up each view by resource id under a root view and writes it into the
 * matching activity field. The root is either the view passed in or the window's decor view.
 * unbind nulls those same fields and drops the activity reference. Binding must come after the
 * layout is inflated, and each binding may be unbound only once.
 */
package com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.raldeno.social.R;

public class OthersPersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it stays set from construction until unbind, and a null
   * value afterward marks the binding as cleared.
   */
  private OthersPersonalInformationActivity target;

  @UiThread
  public OthersPersonalInformationActivity_ViewBinding(OthersPersonalInformationActivity target) {
    // Searches from the window's decor view, so the whole content layout is covered; the
    // activity's layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OthersPersonalInformationActivity_ViewBinding(OthersPersonalInformationActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class, and ButterKnife's
    // helper throws IllegalStateException otherwise, using the quoted text to name the field in
    // the message. A layout missing any one of these ids fails the whole bind, and the fields
    // assigned before the failing lookup stay set.
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", XBanner.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivScrz = Utils.findRequiredViewAsType(source, R.id.iv_scrz, "field 'ivScrz'", ImageView.class);
    target.iv_backhaha = Utils.findRequiredViewAsType(source, R.id.iv_backhaha, "field 'iv_backhaha'", ImageView.class);
    target.ivNsrz = Utils.findRequiredViewAsType(source, R.id.iv_nsrz, "field 'ivNsrz'", ImageView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvJl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.recyclerviewInfoList = Utils.findRequiredViewAsType(source, R.id.recyclerview_info_list, "field 'recyclerviewInfoList'", RecyclerView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.recyclerviewActivityList = Utils.findRequiredViewAsType(source, R.id.recyclerview_activity_list, "field 'recyclerviewActivityList'", RecyclerView.class);
    target.rlInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest, "field 'rlInterest'", RelativeLayout.class);
    target.recyclerviewInterestList = Utils.findRequiredViewAsType(source, R.id.recyclerview_interest_list, "field 'recyclerviewInterestList'", RecyclerView.class);
    target.recyclerviewDynamic = Utils.findRequiredViewAsType(source, R.id.recyclerview_dynamic, "field 'recyclerviewDynamic'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_vip1 = Utils.findRequiredViewAsType(source, R.id.iv_vip1, "field 'iv_vip1'", ImageView.class);
    target.iv_realhead = Utils.findRequiredViewAsType(source, R.id.iv_realhead, "field 'iv_realhead'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.llChatTwo = Utils.findRequiredViewAsType(source, R.id.ll_chattwo, "field 'llChatTwo'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvCompanyaddress = Utils.findRequiredViewAsType(source, R.id.tv_companyaddress, "field 'tvCompanyaddress'", TextView.class);
    target.rlShangjia = Utils.findRequiredViewAsType(source, R.id.rl_shangjia, "field 'rlShangjia'", RelativeLayout.class);
    target.tvRzname = Utils.findRequiredViewAsType(source, R.id.tv_rzname, "field 'tvRzname'", TextView.class);
    target.rlRz = Utils.findRequiredViewAsType(source, R.id.rl_rz, "field 'rlRz'", RelativeLayout.class);
    target.tvRztxq = Utils.findRequiredViewAsType(source, R.id.tv_rztxq, "field 'tvRztxq'", TextView.class);
    target.rlRztxq = Utils.findRequiredViewAsType(source, R.id.rl_rztxq, "field 'rlRztxq'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it, since only this method clears the fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    OthersPersonalInformationActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first and the local copy is used to reset the fields, so the
    // binding no longer holds the activity once this method returns.
    this.target = null;

    // Nulling every bound field releases the views from the activity; code that reads these fields
    // after unbind gets null, so any late callback that touches them must check first.
    target.banner2 = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.ivScrz = null;
    target.iv_backhaha = null;
    target.ivNsrz = null;
    target.tvDynamic = null;
    target.tvInfo = null;
    target.tvJl = null;
    target.tvSign = null;
    target.recyclerviewInfoList = null;
    target.rlActivity = null;
    target.recyclerviewActivityList = null;
    target.rlInterest = null;
    target.recyclerviewInterestList = null;
    target.recyclerviewDynamic = null;
    target.refreshLayout = null;
    target.ivMore = null;
    target.iv_vip = null;
    target.iv_vip1 = null;
    target.iv_realhead = null;
    target.llWechat = null;
    target.llChat = null;
    target.llChatTwo = null;
    target.llPhone = null;
    target.tvCompanyname = null;
    target.tvCompanyaddress = null;
    target.rlShangjia = null;
    target.tvRzname = null;
    target.rlRz = null;
    target.tvRztxq = null;
    target.rlRztxq = null;
  }
}
