/*
 * Finds each view this screen needs in a view hierarchy, stores it in the activity's fields, and
 * later clears them. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches any root and does the lookups. unbind nulls every field and
 * may run only once per binding instance.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinterestman;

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

import com.raldeno.social.R;

public class PersonalInterestManActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, where null marks a binding that has
   * already been cleared.
   */
  private PersonalInterestManActivity target;

  @UiThread
  public PersonalInterestManActivity_ViewBinding(PersonalInterestManActivity target) {
    // Delegates with the decor view so that lookups search the whole window. The layout must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInterestManActivity_ViewBinding(PersonalInterestManActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws if the id is absent from source or the
    // view is not of the given class. The quoted field name only appears in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    target.llGold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'llGold'", LinearLayout.class);
    target.llDiamonds = Utils.findRequiredViewAsType(source, R.id.ll_diamonds, "field 'llDiamonds'", LinearLayout.class);
    target.recyclerviewProjectsList = Utils.findRequiredViewAsType(source, R.id.recyclerview_projects_list, "field 'recyclerviewProjectsList'", RecyclerView.class);
    target.rlPackagedeal = Utils.findRequiredViewAsType(source, R.id.rl_packagedeal, "field 'rlPackagedeal'", RelativeLayout.class);
    target.recyclerviewPackagedealList = Utils.findRequiredViewAsType(source, R.id.recyclerview_packagedeal_list, "field 'recyclerviewPackagedealList'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'ivGold'", ImageView.class);
    target.ivDiamonds = Utils.findRequiredViewAsType(source, R.id.iv_diamonds, "field 'ivDiamonds'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
    target.tvGoldTime = Utils.findRequiredViewAsType(source, R.id.tv_gold_time, "field 'tvGoldTime'", TextView.class);
    target.tvDiamondsTime = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_time, "field 'tvDiamondsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy first so the binding can be marked cleared before the activity's fields
    // are reset through the copy.
    PersonalInterestManActivity target = this.target;
    // A second unbind call throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops this binding's view references from the activity once the
    // screen no longer needs them.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvAutograph = null;
    target.llGold = null;
    target.llDiamonds = null;
    target.recyclerviewProjectsList = null;
    target.rlPackagedeal = null;
    target.recyclerviewPackagedealList = null;
    target.btnSure = null;
    target.ivGold = null;
    target.ivDiamonds = null;
    target.ivVip = null;
    target.ivRz = null;
    target.tvGold = null;
    target.tvDiamonds = null;
    target.tvGoldTime = null;
    target.tvDiamondsTime = null;
  }
}
