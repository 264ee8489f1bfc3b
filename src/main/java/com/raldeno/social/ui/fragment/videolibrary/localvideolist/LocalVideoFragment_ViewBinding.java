/*
 * Connects the fragment's four @BindView fields to views inside the given root view, and
 * disconnects them again. The constructor looks up each id and assigns the view cast to the
 * field's type. unbind sets those fields and its own target to null, so the fragment holds no
 * stale views. A second unbind throws IllegalStateException.
 */
package com.raldeno.social.ui.fragment.videolibrary.localvideolist;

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

public class LocalVideoFragment_ViewBinding implements Unbinder {
  private LocalVideoFragment target;

  @UiThread
  public LocalVideoFragment_ViewBinding(LocalVideoFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is not found or the view has another
    // type; the quoted field name appears in that message.
    target.recyclerviewLocalvideoList = Utils.findRequiredViewAsType(source, R.id.recyclerview_localvideo_list, "field 'recyclerviewLocalvideoList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.refreshLayoutLiveList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_live_list, "field 'refreshLayoutLiveList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLocalvideoList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.refreshLayoutLiveList = null;
  }
}
