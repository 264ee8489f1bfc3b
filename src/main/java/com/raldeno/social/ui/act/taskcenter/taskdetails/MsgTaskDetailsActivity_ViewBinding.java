/*
 * Binds the view fields of MsgTaskDetailsActivity to views found by resource id in a layout. The
 * constructor looks up each field with Utils.findRequiredViewAsType, which fails with an exception
 * carrying the quoted field description if a view is absent or of another type. The one-argument
 * constructor binds against the window's decor view, so the activity's content must already be set
 * when it runs. unbind must come after binding and only once: it drops the stored target and then
 * nulls the same fields in the same order.
 */
package com.raldeno.social.ui.act.taskcenter.taskdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view reference with a
 * single unbind call.
 */
public class MsgTaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is non-null from construction until unbind,
   * and unbind uses null as its already-cleared marker.
   */
  private MsgTaskDetailsActivity target;

  /**
   * Uses the decor view as the search root, so any view under the window can be found; this
   * requires setContentView to have run already.
   */
  @UiThread
  public MsgTaskDetailsActivity_ViewBinding(MsgTaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Allows binding against any view tree, not only the activity window. Each lookup below runs in
   * order, and the first missing id stops binding with an exception, leaving the fields after it
   * unset.
   */
  @UiThread
  public MsgTaskDetailsActivity_ViewBinding(MsgTaskDetailsActivity target, View source) {
    this.target = target;
    // Each call is given the target type, so the view comes back already cast. A layout view whose
    // class differs from the one named here makes the call throw instead of returning.
    target.tvTasktitle= Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.tvDescribe=Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvSpecialRemarks= Utils.findRequiredViewAsType(source, R.id.tv_special_remarks, "field 'tvSpecialRemarks'", TextView.class);
    target.tvStatus= Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReleaseTime= Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvCutoffTime= Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.tvType= Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAssignee=Utils.findRequiredViewAsType(source, R.id.tv_assignee, "field 'tvAssignee'", TextView.class);
    target.tvTopicSelection= Utils.findRequiredViewAsType(source, R.id.tv_topic_selection, "field 'tvTopicSelection'", TextView.class);
    target.tvLink= Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    // Lists bind as RecyclerView; the adapter and layout manager are left to the activity.
    target.recyclerpicture=Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.llPicture=Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.recyclervideo=Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.llVideo=Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvAddress= Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAssociatedContent=  Utils.findRequiredViewAsType(source, R.id.tv_associated_content, "field 'tvAssociatedContent'", TextView.class);
    target.llAssociatedContent=  Utils.findRequiredViewAsType(source, R.id.ll_associated_content, "field 'llAssociatedContent'", LinearLayout.class);
    // From here on, ImageView icons are mostly bound together with a LinearLayout that shares
    // their id prefix. Each ll_ row is its own field, separate from the icon inside it.
    target.ivSignin=Utils.findRequiredViewAsType(source, R.id.iv_signin, "field 'ivSignin'", ImageView.class);
    target.ivNavigation=Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.llMy= Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    target.ivJxzdelect=Utils.findRequiredViewAsType(source, R.id.iv_jxzdelect, "field 'ivJxzdelect'", ImageView.class);
    target.ivJxzedit=Utils.findRequiredViewAsType(source, R.id.iv_jxzedit, "field 'ivJxzedit'", ImageView.class);
    target.ivJxzfinish=Utils.findRequiredViewAsType(source, R.id.iv_jxzfinish, "field 'ivJxzfinish'", ImageView.class);
    target.ivJxzover=Utils.findRequiredViewAsType(source, R.id.iv_jxzover, "field 'ivJxzover'", ImageView.class);
    target.llJinxingzhong= Utils.findRequiredViewAsType(source, R.id.ll_jinxingzhong, "field 'llJinxingzhong'", LinearLayout.class);
    target.ivYwcdelect=Utils.findRequiredViewAsType(source, R.id.iv_ywcdelect, "field 'ivYwcdelect'", ImageView.class);
    target.ivYwcedit=Utils.findRequiredViewAsType(source, R.id.iv_ywcedit, "field 'ivYwcedit'", ImageView.class);
    target.ivYwclook=Utils.findRequiredViewAsType(source, R.id.iv_ywclook, "field 'ivYwclook'", ImageView.class);
    target.llYwc=Utils.findRequiredViewAsType(source, R.id.ll_ywc, "field 'llYwc'", LinearLayout.class);
    target.ivYcsdelect=Utils.findRequiredViewAsType(source, R.id.iv_ycsdelect, "field 'ivYcsdelect'", ImageView.class);
    target.ivYcscxfb=Utils.findRequiredViewAsType(source, R.id.iv_ycscxfb, "field 'ivYcscxfb'", ImageView.class);
    target.ivYcszzrw=Utils.findRequiredViewAsType(source, R.id.iv_ycszzrw, "field 'ivYcszzrw'", ImageView.class);
    target.llYcs=Utils.findRequiredViewAsType(source, R.id.ll_ycs, "field 'llYcs'", LinearLayout.class);
    target.ivYzzdelect=Utils.findRequiredViewAsType(source, R.id.iv_yzzdelect, "field 'ivYzzdelect'", ImageView.class);
    target.ivYzzcxfb=Utils.findRequiredViewAsType(source, R.id.iv_yzzcxfb, "field 'ivYzzcxfb'", ImageView.class);
    target.llYzz=Utils.findRequiredViewAsType(source, R.id.ll_yzz, "field 'llYzz'", LinearLayout.class);
    target.ivHszdelect=Utils.findRequiredViewAsType(source, R.id.iv_hszdelect, "field 'ivHszdelect'", ImageView.class);
    target.ivHszhf=Utils.findRequiredViewAsType(source, R.id.iv_hszhf, "field 'ivHszhf'", ImageView.class);
    target.llHsz=Utils.findRequiredViewAsType(source, R.id.ll_hsz, "field 'llHsz'", LinearLayout.class);
    // These LinearLayout rows are bound separately from the ImageViews above. Click handling can
    // therefore attach to either the row or the icon.
    target.llSelecttopic=Utils.findRequiredViewAsType(source, R.id.ll_selecttopic, "field 'llSelecttopic'", LinearLayout.class);
    target.llSignin= Utils.findRequiredViewAsType(source, R.id.ll_signin, "field 'llSignin'", LinearLayout.class);
    target.llNavigation= Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.llJxzdelect=  Utils.findRequiredViewAsType(source, R.id.ll_jxzdelect, "field 'llJxzdelect'", LinearLayout.class);
    target.llJxzedit= Utils.findRequiredViewAsType(source, R.id.ll_jxzedit, "field 'llJxzedit'", LinearLayout.class);
    target.llJxzfinish=  Utils.findRequiredViewAsType(source, R.id.ll_jxzfinish, "field 'llJxzfinish'", LinearLayout.class);
    target.llJxzover= Utils.findRequiredViewAsType(source, R.id.ll_jxzover, "field 'llJxzover'", LinearLayout.class);
    target.llYwcdelect=   Utils.findRequiredViewAsType(source, R.id.ll_ywcdelect, "field 'llYwcdelect'", LinearLayout.class);
    target.llYwcedit= Utils.findRequiredViewAsType(source, R.id.ll_ywcedit, "field 'llYwcedit'", LinearLayout.class);
    target.llYwclook= Utils.findRequiredViewAsType(source, R.id.ll_ywclook, "field 'llYwclook'", LinearLayout.class);
    target.llYcsdelect=Utils.findRequiredViewAsType(source, R.id.ll_ycsdelect, "field 'llYcsdelect'", LinearLayout.class);
    target.llYcscxfb= Utils.findRequiredViewAsType(source, R.id.ll_ycscxfb, "field 'llYcscxfb'", LinearLayout.class);
    target.llYcszzrw=Utils.findRequiredViewAsType(source, R.id.ll_ycszzrw, "field 'llYcszzrw'", LinearLayout.class);
    target.llYzzdelect= Utils.findRequiredViewAsType(source, R.id.ll_yzzdelect, "field 'llYzzdelect'", LinearLayout.class);
    target.llYzzcxfb= Utils.findRequiredViewAsType(source, R.id.ll_yzzcxfb, "field 'llYzzcxfb'", LinearLayout.class);
    target.llHszdelect=   Utils.findRequiredViewAsType(source, R.id.ll_hszdelect, "field 'llHszdelect'", LinearLayout.class);
    target.llHszhf=   Utils.findRequiredViewAsType(source, R.id.ll_hszhf, "field 'llHszhf'", LinearLayout.class);
    // This RecyclerView is a separate field from tvAssociatedContent and llAssociatedContent bound
    // above.
    target.recyclerAssociatedContent= Utils.findRequiredViewAsType(source, R.id.recycler_associated_content, "field 'recyclerAssociatedContent'", RecyclerView.class);
    target.ivNeed=  Utils.findRequiredViewAsType(source, R.id.iv_need, "field 'ivNeed'", ImageView.class);
    target.ivUnneed=Utils.findRequiredViewAsType(source, R.id.iv_unneed, "field 'ivUnneed'", ImageView.class);
    // Last lookup; any field added to the activity must be bound here and nulled in unbind as
    // well.
    target.tvZxr=Utils.findRequiredViewAsType(source, R.id.tv_zxr, "field 'tvZxr'", TextView.class);

  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies the target into a local first so the field can be cleared before the views are
    // released.
    MsgTaskDetailsActivity target = this.target;
    // A second unbind call, or one after construction failed, finds null here and throws rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes the guard above reject any later call.
    this.target = null;
    // Nulling each field lets the activity drop its view references after unbind, even if the
    // activity itself lives on.
    target.tvTasktitle=null;
    target.tvDescribe=null;
    target.tvSpecialRemarks=null;
    target.tvStatus=null;
    target.tvReleaseTime=null;
    target.tvCutoffTime=null;
    target.tvType=null;
    target.tvAssignee=null;
    target.tvTopicSelection=null;
    target.tvLink=null;
    target.recyclerpicture=null;
    target.llPicture=null;
    target.recyclervideo=null;
    target.llVideo=null;
    target.tvAddress=null;
    target.tvAssociatedContent=null;
    target.llAssociatedContent=null;
    target.ivSignin=null;
    target.ivNavigation=null;
    target.llMy=null;
    target.ivJxzdelect=null;
    target.ivJxzedit=null;
    target.ivJxzfinish=null;
    target.ivJxzover=null;
    // Container rows are cleared in the same sequence they were bound, which makes missing entries
    // easy to spot by comparison.
    target.llJinxingzhong=null;
    target.ivYwcdelect=null;
    target.ivYwcedit=null;
    target.ivYwclook=null;
    target.llYwc=null;
    target.ivYcsdelect=null;
    target.ivYcscxfb=null;
    target.ivYcszzrw=null;
    target.llYcs=null;
    target.ivYzzdelect=null;
    target.ivYzzcxfb=null;
    target.llYzz=null;
    target.ivHszdelect=null;
    target.ivHszhf=null;
    target.llHsz=null;
    target.llSelecttopic=null;
    target.llSignin=null;
    target.llNavigation=null;
    target.llJxzdelect=null;
    target.llJxzedit=null;
    target.llJxzfinish=null;
    target.llJxzover=null;
    target.llYwcdelect=null;
    target.llYwcedit=null;
    target.llYwclook=null;
    target.llYcsdelect=null;
    target.llYcscxfb=null;
    target.llYcszzrw=null;
    target.llYzzdelect=null;
    target.llYzzcxfb=null;
    target.llHszdelect=null;
    target.llHszhf=null;
    // Every list view field is released here as well.
    target.recyclerAssociatedContent=null;
    target.ivNeed=null;
    target.ivUnneed=null;
    // This is the last field set by the constructor; after it, no view references from this
    // binding remain on the activity.
    target.tvZxr=null;
  }
}
