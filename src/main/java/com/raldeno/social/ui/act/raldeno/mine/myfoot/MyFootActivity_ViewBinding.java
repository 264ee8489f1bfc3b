/*
 * Binds MyFootActivity's view pager and tab layout by id and releases both in unbind; a second
 * unbind throws because the stored activity is already null.
 */
package com.raldeno.social.ui.act.raldeno.mine.myfoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.mine.myfoot.CommentFragment;
import com.raldeno.social.ui.fragment.raldeno.mine.myfoot.ThumbsFragment;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyFootActivity_ViewBinding implements Unbinder {
  private MyFootActivity target;

  @UiThread
  public MyFootActivity_ViewBinding(MyFootActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootActivity_ViewBinding(MyFootActivity target, View source) {
    this.target = target;

    // Both lookups are required and throw, naming the field, if view_pager or tab_layout is
    // missing or of another class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the references so the activity holds no views after unbind.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
