/*
 * Connects ReviewProcessActivity's four view fields to views found by id, using the window's decor
 * view as the search root when no source is given. Each lookup is required and typed, so it must
 * run after the layout is set, and a missing id or wrong class fails at bind time. unbind nulls
 * the same four fields and detaches from the activity; a second call finds target already null and
 * throws.
 */
package com.raldeno.social.ui.act.reviewprocess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ReviewProcessActivity_ViewBinding implements Unbinder {
  private ReviewProcessActivity target;

  @UiThread
  public ReviewProcessActivity_ViewBinding(ReviewProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewProcessActivity_ViewBinding(ReviewProcessActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlt_base = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rlt_base'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.rlt_base = null;
  }
}
