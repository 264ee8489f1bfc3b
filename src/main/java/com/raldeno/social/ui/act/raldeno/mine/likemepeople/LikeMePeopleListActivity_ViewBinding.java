/*
 * Binds the three ButterKnife-annotated views of LikeMePeopleListActivity and releases them. The
 * constructor looks up each view by id under the window's decor view, or under a given root, and
 * assigns it to the activity's field. findRequiredViewAsType fails if a view is missing or has the
 * wrong type. unbind nulls those fields.
 */
package com.raldeno.social.ui.act.raldeno.mine.likemepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class LikeMePeopleListActivity_ViewBinding implements Unbinder {
  private LikeMePeopleListActivity target;

  @UiThread
  public LikeMePeopleListActivity_ViewBinding(LikeMePeopleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeMePeopleListActivity_ViewBinding(LikeMePeopleListActivity target, View source) {
    this.target = target;

    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.refreshLayoutList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutList'", SmartRefreshLayout.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeMePeopleListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewList = null;
    target.refreshLayoutList = null;
    target.tv_look = null;
  }
}
