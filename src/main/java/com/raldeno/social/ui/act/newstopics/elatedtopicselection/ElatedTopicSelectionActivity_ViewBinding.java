/*
 * Binds the selection screen's list, refresh layout, search box and search button to fields of an
 * ElatedTopicSelectionActivity, and nulls them on unbind. The one-argument constructor searches
 * the window's decor view. Each lookup fails with an exception naming the quoted field if the ID
 * is missing or the view has a different type.
 */
package com.raldeno.social.ui.act.newstopics.elatedtopicselection;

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

public class ElatedTopicSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a repeated unbind is detected.
   */
  private ElatedTopicSelectionActivity target;

  @UiThread
  public ElatedTopicSelectionActivity_ViewBinding(ElatedTopicSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElatedTopicSelectionActivity_ViewBinding(ElatedTopicSelectionActivity target,
      View source) {
    this.target = target;

    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    // The refreshLayout_list view is stored in the field named refreshLayoutTaskList.
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElatedTopicSelectionActivity target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails the check above.
    this.target = null;

    target.recyclerviewList = null;
    target.refreshLayoutTaskList = null;
    target.etSearch = null;
    target.llSearch = null;
  }
}
