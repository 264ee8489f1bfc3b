/*
 * Connects the activity's tab bar and pager fields to views in its layout, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.raldeno.social.ui.act.videolibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.live.creatlive.CreatLiveActivity;
import com.raldeno.social.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raldeno.social.ui.adapter.videolibrary.VideoLibarayTableFragmentAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoLibraryActivity_ViewBinding implements Unbinder {
  private VideoLibraryActivity target;

  @UiThread
  public VideoLibraryActivity_ViewBinding(VideoLibraryActivity target) {
    // The whole window is the search root, so the content view must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLibraryActivity_ViewBinding(VideoLibraryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the given class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLibraryActivity target = this.target;
    // target is nulled below, so this check is what catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
