/*
 * Butter Knife binding for BeckoningFragment. The constructor finds each required view by id in
 * the inflated layout, checks its type and stores it in the fragment's package-visible field.
 * unbind hands those fields back as null, and it may run only once per binding.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.ui.widget.myviewpager.ViewPagerEx;

public class BeckoningFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private BeckoningFragment target;

  @UiThread
  public BeckoningFragment_ViewBinding(BeckoningFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerEx.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", TextView.class);
    target.rlt_base = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rlt_base'", RelativeLayout.class);
    target.rl_screen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rl_screen'", RelativeLayout.class);
    target.iv_picback = Utils.findRequiredViewAsType(source, R.id.iv_picback, "field 'iv_picback'", ImageView.class);
    target.ll_permissions = Utils.findRequiredViewAsType(source, R.id.ll_permissions, "field 'll_permissions'", LinearLayout.class);
    target.load_empty_id_btn = Utils.findRequiredViewAsType(source, R.id.load_empty_id_btn, "field 'load_empty_id_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeckoningFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.v = null;
    target.rlt_base = null;
    target.rl_screen = null;
    target.iv_picback = null;
    target.ll_permissions = null;
    target.load_empty_id_btn = null;
  }
}
