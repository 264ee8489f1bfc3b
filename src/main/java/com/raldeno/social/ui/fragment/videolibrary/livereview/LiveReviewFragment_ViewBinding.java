/*
 * Looks up the four views LiveReviewFragment uses, by id in the inflated layout, assigns them to
 * its fields, and nulls them on unbind. Each lookup is required and typed, so a missing id or a
 * view of the wrong class fails at bind time rather than later when a field is used.
 */
package com.raldeno.social.ui.fragment.videolibrary.livereview;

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

public class LiveReviewFragment_ViewBinding implements Unbinder {
  private LiveReviewFragment target;

  @UiThread
  public LiveReviewFragment_ViewBinding(LiveReviewFragment target, View source) {
    this.target = target;

    target.recyclerviewLiveReviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_livereview_list, "field 'recyclerviewLiveReviewList'", RecyclerView.class);
    target.refreshLayoutLiveReviewList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_livereview_list, "field 'refreshLayoutLiveReviewList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReviewFragment target = this.target;
    // The binder is single-use: the first unbind clears target, so any later call throws here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.recyclerviewLiveReviewList = null;
    target.refreshLayoutLiveReviewList = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
