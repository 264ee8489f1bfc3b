/*
 * Finds the fragment's four views by id in the given root view and assigns them to its fields,
 * then sets them back to null on unbind. The constructor needs the inflated layout, because
 * findRequiredViewAsType fails when an id is missing or its view has another type.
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

public class LocalVideoSelectFragment_ViewBinding implements Unbinder {
  private LocalVideoSelectFragment target;

  @UiThread
  public LocalVideoSelectFragment_ViewBinding(LocalVideoSelectFragment target, View source) {
    this.target = target;

    target.recyclerviewLocalvideoList = Utils.findRequiredViewAsType(source, R.id.recyclerview_localvideo_list, "field 'recyclerviewLocalvideoList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.refreshLayoutLiveList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_live_list, "field 'refreshLayoutLiveList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoSelectFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws; each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewLocalvideoList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.refreshLayoutLiveList = null;
  }
}
