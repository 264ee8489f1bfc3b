/*
 * Fills LiveStreamingActivity's four view fields by looking each one up by id under a root view.
 * Each lookup fails if the view is missing or has another type. unbind sets those fields back to
 * null and clears the stored target. Calling unbind a second time therefore throws.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class LiveStreamingActivity_ViewBinding implements Unbinder {
  private LiveStreamingActivity target;

  @UiThread
  public LiveStreamingActivity_ViewBinding(LiveStreamingActivity target) {
    // With no root view given, the activity's window decor view is used, so every id is looked up
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStreamingActivity_ViewBinding(LiveStreamingActivity target, View source) {
    this.target = target;

    target.recyclerviewLiveStreamingList = Utils.findRequiredViewAsType(source, R.id.recyclerview_livestreaming_list, "field 'recyclerviewLiveStreamingList'", RecyclerView.class);
    target.refreshLayoutLiveList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_live_list, "field 'refreshLayoutLiveList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStreamingActivity target = this.target;
    // The cleared target doubles as the already-unbound marker, so a repeated unbind call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLiveStreamingList = null;
    target.refreshLayoutLiveList = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
