/*
 * Wires the activity's four view fields to views found by id under a root view and clears them on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws if an id is absent or has the wrong view type, so every field is
 * set once the constructor returns.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer;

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

public class LocalVideoSelectMoreActivity_ViewBinding implements Unbinder {
  private LocalVideoSelectMoreActivity target;

  @UiThread
  public LocalVideoSelectMoreActivity_ViewBinding(LocalVideoSelectMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVideoSelectMoreActivity_ViewBinding(LocalVideoSelectMoreActivity target, View source) {
    this.target = target;

    target.recyclerviewLocalvideoList = Utils.findRequiredViewAsType(source, R.id.recyclerview_localvideo_list, "field 'recyclerviewLocalvideoList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.refreshLayoutLiveList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_live_list, "field 'refreshLayoutLiveList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoSelectMoreActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLocalvideoList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.refreshLayoutLiveList = null;
  }
}
