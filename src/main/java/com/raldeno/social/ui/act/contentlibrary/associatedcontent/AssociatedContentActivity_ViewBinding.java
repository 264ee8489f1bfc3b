/*
 * Butter Knife binding for AssociatedContentActivity: the constructor finds the four list and
 * search views by id under the window's decor view, or under a given root, and stores them in the
 * activity's fields; unbind clears those fields and may run only once.
 */
package com.raldeno.social.ui.act.contentlibrary.associatedcontent;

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

public class AssociatedContentActivity_ViewBinding implements Unbinder {
  private AssociatedContentActivity target;

  @UiThread
  public AssociatedContentActivity_ViewBinding(AssociatedContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociatedContentActivity_ViewBinding(AssociatedContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociatedContentActivity target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewList = null;
    target.refreshLayoutList = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
