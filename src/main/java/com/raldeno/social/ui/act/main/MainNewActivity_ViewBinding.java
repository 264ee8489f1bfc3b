/*
 * Finds the activity's tab layout and view pager in a view tree and stores them in the activity's
 * fields, then sets those fields to null again on unbind.
 */
package com.raldeno.social.ui.act.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.myviewpager.ViewPagerEx;

/**
 * Binds MainNewActivity's bottom tabs and its page container.
 */
public class MainNewActivity_ViewBinding implements Unbinder {
  private MainNewActivity target;

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // Searches the window's decor view so the whole activity layout is covered, which means the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewActivity target = this.target;
    // A second unbind call finds target null and throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first leaves this binding holding nothing once unbind
    // returns.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
