/*
 * Connects LatestListFragment's annotated view fields to its layout. The constructor looks up each
 * id in the source view and assigns the view, already cast, to the matching field. unbind sets the
 * same fields back to null, and it may run only once per binding.
 */
package com.raldeno.social.ui.fragment.sentenceaggregation.index.latestlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class LatestListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  private LatestListFragment target;

  @UiThread
  public LatestListFragment_ViewBinding(LatestListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has a different type, naming the
    // field from the description string in its message.
    target.recyclerviewMessagePeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_messagepeople_list, "field 'recyclerviewMessagePeopleList'", RecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llManuscript = Utils.findRequiredViewAsType(source, R.id.ll_manuscript, "field 'llManuscript'", LinearLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.llClues = Utils.findRequiredViewAsType(source, R.id.ll_clues, "field 'llClues'", LinearLayout.class);
    target.llPutAway = Utils.findRequiredViewAsType(source, R.id.ll_put_away, "field 'llPutAway'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSerch = Utils.findRequiredViewAsType(source, R.id.iv_serch, "field 'ivSerch'", ImageView.class);
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llNoread = Utils.findRequiredViewAsType(source, R.id.ll_noread, "field 'llNoread'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestListFragment target = this.target;
    // A second unbind call fails here instead of silently touching an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled, so the fragment keeps no references to its
    // views after unbind.
    target.recyclerviewMessagePeopleList = null;
    target.llMore = null;
    target.llTask = null;
    target.llManuscript = null;
    target.llTopic = null;
    target.llClues = null;
    target.llPutAway = null;
    target.llType = null;
    target.ivJt = null;
    target.etSearch = null;
    target.ivSerch = null;
    target.refreshLayoutMessageList = null;
    target.llAll = null;
    target.llNoread = null;
  }
}
