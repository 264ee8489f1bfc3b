/*
 * ButterKnife binder for ManuscripListNewActivity. The constructor looks up tv_title, tab_layout
 * and view_pager in the source view and stores them in the activity's fields, failing if any view
 * is missing or has the wrong type. unbind sets those fields back to null.
 */
package com.raldeno.social.ui.act.reviewers.manuscriptlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListPresenter;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListView;
import com.raldeno.social.ui.adapter.manuscriplist.ManuscriplistTableFragmentAdapter;
import com.raldeno.social.ui.fragment.manuscrilist.ManuscripListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.UIUtils;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ManuscripListNewActivity_ViewBinding implements Unbinder {
  private ManuscripListNewActivity target;

  @UiThread
  public ManuscripListNewActivity_ViewBinding(ManuscripListNewActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set when this binder is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManuscripListNewActivity_ViewBinding(ManuscripListNewActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManuscripListNewActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind throws
    // instead of clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
