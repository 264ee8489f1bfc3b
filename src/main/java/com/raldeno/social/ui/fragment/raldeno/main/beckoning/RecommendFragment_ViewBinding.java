/*
 * Binds a RecommendFragment to the same three ids and field names that NearbyFragment_ViewBinding
 * uses: a bottom and a top RecyclerView and a SmartRefreshLayout. The constructor fills those
 * fields from source, and one call to unbind empties them.
 */
package com.raldeno.social.ui.fragment.raldeno.main.beckoning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    // Held until unbind; once it is cleared, the binder cannot be used again.
    this.target = target;

    // Required lookups: an absent id, or a view of another type, throws before the remaining
    // fields are set.
    target.recyclerviewBottomPeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottompeople_list, "field 'recyclerviewBottomPeopleList'", RecyclerView.class);
    target.recyclerviewTopPeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_toppeople_list, "field 'recyclerviewTopPeopleList'", RecyclerView.class);
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind reaches this check with a null field and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewBottomPeopleList = null;
    target.recyclerviewTopPeopleList = null;
    target.refreshLayoutMessageList = null;
  }
}
