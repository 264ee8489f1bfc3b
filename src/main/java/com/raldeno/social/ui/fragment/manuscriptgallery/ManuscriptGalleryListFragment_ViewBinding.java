/*
 * Looks up six views by id in the fragment's layout and assigns them to the fragment's bound
 * fields. Each lookup is required and checked against its expected type. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.raldeno.social.ui.fragment.manuscriptgallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class ManuscriptGalleryListFragment_ViewBinding implements Unbinder {
  private ManuscriptGalleryListFragment target;

  @UiThread
  public ManuscriptGalleryListFragment_ViewBinding(ManuscriptGalleryListFragment target,
      View source) {
    // The fragment is kept so that unbind can clear the same fields later.
    this.target = target;

    target.recyclerviewTaskList = Utils.findRequiredViewAsType(source, R.id.recyclerview_task_list, "field 'recyclerviewTaskList'", RecyclerView.class);
    target.refreshLayoutTaskList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_task_list, "field 'refreshLayoutTaskList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llComtent = Utils.findRequiredViewAsType(source, R.id.ll_comtent, "field 'llComtent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManuscriptGalleryListFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewTaskList = null;
    target.refreshLayoutTaskList = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rlSearch = null;
    target.llComtent = null;
  }
}
