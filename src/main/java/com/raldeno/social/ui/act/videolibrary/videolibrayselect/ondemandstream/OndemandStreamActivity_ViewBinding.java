/*
 * Connects the activity's XTabLayout tab bar and ViewPager fields to views in its layout, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so the layout must already be set. A second unbind throws IllegalStateException.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.ondemandstream;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.entity.SelectPathEntity;
import com.raldeno.social.ui.adapter.videolibrary.VideoLibaraySelectTableFragmentAdapter;
import com.raldeno.social.ui.fragment.videolibrary.videolibrayselect.LiveReviewSelectFragment;
import com.raldeno.social.ui.fragment.videolibrary.videolibrayselect.LocalVideoSelectFragment;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OndemandStreamActivity_ViewBinding implements Unbinder {
  private OndemandStreamActivity target;

  @UiThread
  public OndemandStreamActivity_ViewBinding(OndemandStreamActivity target) {
    // Works only after the activity's content view is in place; otherwise the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OndemandStreamActivity_ViewBinding(OndemandStreamActivity target, View source) {
    this.target = target;

    // The tab view in the layout must be an XTabLayout; a plain TabLayout under this id fails the
    // type check.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OndemandStreamActivity target = this.target;
    // this.target doubles as the bound flag: non-null means the fields are still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
