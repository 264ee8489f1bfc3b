/*
 * Finds the fragment's four views by id in the given root view and assigns them to its fields,
 * then sets those fields back to null on unbind. The constructor needs the inflated layout,
 * because findRequiredViewAsType fails when an id is missing or its view has another type.
 */
package com.raldeno.social.ui.fragment.videolibrary.videolibrayselect;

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

public class LiveReviewSelectFragment_ViewBinding implements Unbinder {
  private LiveReviewSelectFragment target;

  @UiThread
  public LiveReviewSelectFragment_ViewBinding(LiveReviewSelectFragment target, View source) {
    this.target = target;

    target.recyclerviewLiveReviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_livereview_list, "field 'recyclerviewLiveReviewList'", RecyclerView.class);
    target.refreshLayoutLiveReviewList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_livereview_list, "field 'refreshLayoutLiveReviewList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReviewSelectFragment target = this.target;
    // target is cleared on the first unbind, so a second call finds null and throws; each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLiveReviewList = null;
    target.refreshLayoutLiveReviewList = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
