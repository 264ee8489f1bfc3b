/*
 * Binds MessgFragment's 19 view fields to the views with matching ids in a root view, and releases
 * them in unbind. The constructor fills each field in turn, and unbind nulls the target and then
 * each field. After one unbind, the binding refuses another.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class MessgFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. A null value afterwards marks the
   * binding as used up.
   */
  private MessgFragment target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws when an id is missing from source or
   * holds a view of another type, and the quoted field name appears in the error.
   */
  @UiThread
  public MessgFragment_ViewBinding(MessgFragment target, View source) {
    this.target = target;

    // The field recyclerviewMessgPeopleList is looked up by the id recyclerview_messg_list.
    // Because the two names differ, renaming either one means checking this line and its error
    // string.
    target.recyclerviewMessgPeopleList = Utils.findRequiredViewAsType(source, R.id.recyclerview_messg_list, "field 'recyclerviewMessgPeopleList'", RecyclerView.class);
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
    // refreshLayoutMessageList is the only refresh container bound for this fragment.
    target.refreshLayoutMessageList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'refreshLayoutMessageList'", SmartRefreshLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llNoread = Utils.findRequiredViewAsType(source, R.id.ll_noread, "field 'llNoread'", LinearLayout.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    target.tvGoopen = Utils.findRequiredViewAsType(source, R.id.tv_goopen, "field 'tvGoopen'", TextView.class);
    target.rlGoopen = Utils.findRequiredViewAsType(source, R.id.rl_goopen, "field 'rlGoopen'", RelativeLayout.class);
  }

  /**
   * Throws if called a second time. Otherwise nulls target first, so that check catches later
   * calls, then drops each of the 19 view references. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewMessgPeopleList = null;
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
    target.v = null;
    target.ivAddress = null;
    target.ivExit = null;
    target.tvGoopen = null;
    target.rlGoopen = null;
  }
}
