/*
 * Fills the fragment's four view fields by looking up ids in the inflated layout, and sets them
 * back to null when unbind is called.
 */
package com.raldeno.social.ui.fragment.videolibrary.livestreaming;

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

public class LiveStreamingFragment_ViewBinding implements Unbinder {
  private LiveStreamingFragment target;

  @UiThread
  public LiveStreamingFragment_ViewBinding(LiveStreamingFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type; the quoted field name
    // is used in that error.
    target.recyclerviewLiveStreamingList = Utils.findRequiredViewAsType(source, R.id.recyclerview_livestreaming_list, "field 'recyclerviewLiveStreamingList'", RecyclerView.class);
    target.refreshLayoutLiveList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_live_list, "field 'refreshLayoutLiveList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStreamingFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLiveStreamingList = null;
    target.refreshLayoutLiveList = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
