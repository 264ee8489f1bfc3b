/*
 * Binds LiveReviewActivity's four view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given source. Each lookup is required and checked against the field's type, and the
 * quoted field name goes into the error raised when a view is missing or has the wrong type.
 */
package com.raldeno.social.ui.act.live.livebroadcastingreview;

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

public class LiveReviewActivity_ViewBinding implements Unbinder {
  private LiveReviewActivity target;

  @UiThread
  public LiveReviewActivity_ViewBinding(LiveReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReviewActivity_ViewBinding(LiveReviewActivity target, View source) {
    this.target = target;

    target.recyclerviewLiveReviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_livereview_list, "field 'recyclerviewLiveReviewList'", RecyclerView.class);
    target.refreshLayoutLiveReviewList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_livereview_list, "field 'refreshLayoutLiveReviewList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReviewActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLiveReviewList = null;
    target.refreshLayoutLiveReviewList = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
