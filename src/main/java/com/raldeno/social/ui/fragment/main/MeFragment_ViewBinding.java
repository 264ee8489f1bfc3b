/*
 * Connects MeFragment's annotated view fields to the views in its inflated layout and clears them
 * on unbind. The constructor looks up each id in the given root view and assigns it to the target
 * field, and unbind nulls the same fields. Each field assigned in the constructor is nulled in
 * unbind, so a field added on one side needs the matching change on the other.
 */
package com.raldeno.social.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.CircleImg;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the "still bound" flag.
   */
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type, so a layout change shows up here at bind time.
    target.tvLoginout = Utils.findRequiredViewAsType(source, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImg.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlModifyPassword = Utils.findRequiredViewAsType(source, R.id.rl_modify_password, "field 'rlModifyPassword'", RelativeLayout.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.rlMyManuscript = Utils.findRequiredViewAsType(source, R.id.rl_my_manuscript, "field 'rlMyManuscript'", RelativeLayout.class);
    target.rlMyOnMand = Utils.findRequiredViewAsType(source, R.id.rl_my_onmand, "field 'rlMyOnMand'", RelativeLayout.class);
    target.rlMyTopic = Utils.findRequiredViewAsType(source, R.id.rl_my_topic, "field 'rlMyTopic'", RelativeLayout.class);
    target.rlMyClues = Utils.findRequiredViewAsType(source, R.id.rl_my_clues, "field 'rlMyClues'", RelativeLayout.class);
    target.rlMyTask = Utils.findRequiredViewAsType(source, R.id.rl_my_task, "field 'rlMyTask'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the fragment is released even
    // though its view fields are cleared one by one below.
    this.target = null;

    target.tvLoginout = null;
    target.ivHead = null;
    target.tvName = null;
    target.rlModifyPassword = null;
    target.ivGo = null;
    target.tvVersion = null;
    target.rlVersion = null;
    target.rlAboutUs = null;
    target.tvPhone = null;
    target.tvNew = null;
    target.rlMyManuscript = null;
    target.rlMyOnMand = null;
    target.rlMyTopic = null;
    target.rlMyClues = null;
    target.rlMyTask = null;
  }
}
