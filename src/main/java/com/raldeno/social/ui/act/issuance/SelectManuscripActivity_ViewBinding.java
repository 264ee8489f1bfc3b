/*
 * Butter Knife binding that fills SelectManuscripActivity's five annotated view fields by ID and
 * sets them back to null on unbind. Fields the activity uses that have no annotation are not
 * touched here.
 */
package com.raldeno.social.ui.act.issuance;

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

public class SelectManuscripActivity_ViewBinding implements Unbinder {
  private SelectManuscripActivity target;

  @UiThread
  public SelectManuscripActivity_ViewBinding(SelectManuscripActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectManuscripActivity_ViewBinding(SelectManuscripActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing from the layout or has another
    // view type.
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ll_search_content = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'll_search_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectManuscripActivity target = this.target;
    // A second unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewList = null;
    target.refreshLayoutList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ll_search_content = null;
  }
}
