/*
 * Connects MessgFragment's annotated fields, including the message RecyclerView, filter rows,
 * search box and SmartRefreshLayout, to views in its layout. The constructor resolves each id
 * against the root view and stores it on the target, and unbind reverses this by nulling every one
 * of those fields. Binding must happen after the layout is inflated, and the field list in both
 * methods has to stay in step.
 */
package com.raldeno.social.ui.fragment.main;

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

public class MessgFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, where it is set to null to mark the bindings as
   * cleared.
   */
  private MessgFragment target;

  @UiThread
  public MessgFragment_ViewBinding(MessgFragment target, View source) {
    this.target = target;

    // A required lookup: if an id is absent or the view has an unexpected type, binding throws
    // with the quoted field name instead of leaving the field null.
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
    MessgFragment target = this.target;
    // Calling unbind twice throws, which exposes double teardown in the fragment's lifecycle
    // handling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views after unbind drops the fragment's references to the destroyed view tree.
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
