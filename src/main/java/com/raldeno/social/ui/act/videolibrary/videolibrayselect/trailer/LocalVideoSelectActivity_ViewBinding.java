/*
 * Finds the four views named by the activity's @BindView fields by their ids and assigns them to
 * those fields, then nulls those same fields on unbind. Each lookup checks that the view is
 * present and of the expected type, and the binding can be cleared only once.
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

public class LocalVideoSelectActivity_ViewBinding implements Unbinder {
  private LocalVideoSelectActivity target;

  @UiThread
  public LocalVideoSelectActivity_ViewBinding(LocalVideoSelectActivity target) {
    // The root used for the lookups is the window's decor view, so the activity's content must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVideoSelectActivity_ViewBinding(LocalVideoSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.recyclerviewLocalvideoList = Utils.findRequiredViewAsType(source, R.id.recyclerview_localvideo_list, "field 'recyclerviewLocalvideoList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.refreshLayoutLiveList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_live_list, "field 'refreshLayoutLiveList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoSelectActivity target = this.target;
    // A second call to unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which is what lets a repeated call be
    // detected.
    this.target = null;

    target.recyclerviewLocalvideoList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.refreshLayoutLiveList = null;
  }
}
