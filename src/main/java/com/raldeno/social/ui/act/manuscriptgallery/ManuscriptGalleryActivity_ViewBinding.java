/*
 * Binds the activity's view fields to views found by id under a root view and clears them again on
 * unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws with the field's
 * name if the id is absent or the view has another type. The layout must therefore contain all
 * seventeen ids. unbind may run only once, because it empties target and a second call throws.
 */
package com.raldeno.social.ui.act.manuscriptgallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;

public class ManuscriptGalleryActivity_ViewBinding implements Unbinder {
  private ManuscriptGalleryActivity target;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's view tree
   * can be found.
   */
  @UiThread
  public ManuscriptGalleryActivity_ViewBinding(ManuscriptGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManuscriptGalleryActivity_ViewBinding(ManuscriptGalleryActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvWqf = Utils.findRequiredViewAsType(source, R.id.tv_wqf, "field 'tvWqf'", TextView.class);
    target.tvYqf = Utils.findRequiredViewAsType(source, R.id.tv_yqf, "field 'tvYqf'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", EditText.class);
    target.etEditor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'etEditor'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    target.rlRightMenu = Utils.findRequiredViewAsType(source, R.id.rl_right_menu, "field 'rlRightMenu'", RelativeLayout.class);
    target.dlLayout = Utils.findRequiredViewAsType(source, R.id.dl_layout, "field 'dlLayout'", DrawerLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llDepartment = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
  }

  /**
   * Clearing target first makes any later call fail fast. Nulling each field drops the activity's
   * references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManuscriptGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvWqf = null;
    target.tvYqf = null;
    target.tvReleaseTime = null;
    target.ivUpTime = null;
    target.tvCutoffTime = null;
    target.ivDownlineTime = null;
    target.etAuthor = null;
    target.etEditor = null;
    target.btnSure = null;
    target.rlRightMenu = null;
    target.dlLayout = null;
    target.tvAll = null;
    target.tvSelect = null;
    target.tvDepartment = null;
    target.llDepartment = null;
  }
}
