/*
 * Connects a manuscript list screen to its two layout views: construction looks up the tab strip
 * and the page container by id and writes them into the activity's fields, and unbind clears them
 * again. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set, or the lookups find nothing.
 */
package com.raldeno.social.ui.act.mymanuscript;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raldeno.social.ui.act.audioreleaseondemand.AudioOnDemandReleaseActivity;
import com.raldeno.social.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raldeno.social.ui.act.linkrelease.LinkReleaseActivity;
import com.raldeno.social.ui.act.liverelease.LiveReleaseActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.act.videorelease.VideoReleaseActivity;
import com.raldeno.social.ui.act.videoreleaseondemand.VideoOnDemandReleaseActivity;
import com.raldeno.social.ui.adapter.manuscriptlist.ManuscripTableFragmentAdapter;
import com.raldeno.social.ui.fragment.mymanuscript.MyManuscriptListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyManuscriptListActivity_ViewBinding implements Unbinder {
  private MyManuscriptListActivity target;

  @UiThread
  public MyManuscriptListActivity_ViewBinding(MyManuscriptListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyManuscriptListActivity_ViewBinding(MyManuscriptListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the quoted field if the id is missing
    // from source or the view is not of the given class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManuscriptListActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released with the activity; any later use of the
    // fields sees null.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
