/*
 * Looks up twenty-six views by resource id and stores each, cast to its class, in the matching
 * @BindView field of TaskMessageDeatilActivity, whose methods then fill those views with message
 * and task details. The binding keeps its activity in target until unbind, which clears the same
 * twenty-six fields and throws if called a second time.
 */
package com.raldeno.social.ui.act.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class TaskMessageDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; unbind uses it both to find the fields to clear and to detect
   * a repeated call.
   */
  private TaskMessageDeatilActivity target;

  @UiThread
  public TaskMessageDeatilActivity_ViewBinding(TaskMessageDeatilActivity target) {
    // Searches from the window's decor view, so every id must be present somewhere in the
    // activity's window, and the window must already have its content set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMessageDeatilActivity_ViewBinding(TaskMessageDeatilActivity target, View source) {
    // Stored before the lookups; if any lookup throws, the constructor does not finish and no
    // binding object is returned.
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // has a different class, so the activity's layout must provide all twenty-six ids with these
    // types, including the three RelativeLayout tip rows and the llSh, llDelete and tvDelete views
    // the activity toggles.
    target.tvMsgtitle = Utils.findRequiredViewAsType(source, R.id.tv_msgtitle, "field 'tvMsgtitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAssignee = Utils.findRequiredViewAsType(source, R.id.tv_assignee, "field 'tvAssignee'", TextView.class);
    target.tvZxr = Utils.findRequiredViewAsType(source, R.id.tv_zxr, "field 'tvZxr'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.tvTopicSelection = Utils.findRequiredViewAsType(source, R.id.tv_topic_selection, "field 'tvTopicSelection'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_msgdetail, "field 'tvMsgdetail'", TextView.class);
    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.tvZptime = Utils.findRequiredViewAsType(source, R.id.tv_zptime, "field 'tvZptime'", TextView.class);
    target.rlZprtip = Utils.findRequiredViewAsType(source, R.id.rl_zprtip, "field 'rlZprtip'", RelativeLayout.class);
    target.tvZpr = Utils.findRequiredViewAsType(source, R.id.tv_zpr, "field 'tvZpr'", TextView.class);
    target.tvZxtime = Utils.findRequiredViewAsType(source, R.id.tv_zxtime, "field 'tvZxtime'", TextView.class);
    target.rlZxrtip = Utils.findRequiredViewAsType(source, R.id.rl_zxrtip, "field 'rlZxrtip'", RelativeLayout.class);
    target.tvTaskzxr = Utils.findRequiredViewAsType(source, R.id.tv_taskzxr, "field 'tvTaskzxr'", TextView.class);
    target.tvShtime = Utils.findRequiredViewAsType(source, R.id.tv_shtime, "field 'tvShtime'", TextView.class);
    target.rlShrtip = Utils.findRequiredViewAsType(source, R.id.rl_shrtip, "field 'rlShrtip'", RelativeLayout.class);
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.llSh = Utils.findRequiredViewAsType(source, R.id.ll_sh, "field 'llSh'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the activity and clears the field first, so a second unbind fails at the null check;
    // after this the activity's view fields are null and its methods that touch them must not run.
    TaskMessageDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgtitle = null;
    target.ivStatus = null;
    target.tvDetail = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvAssignee = null;
    target.tvZxr = null;
    target.tvReleaseTime = null;
    target.tvCutoffTime = null;
    target.tvTopicSelection = null;
    target.tvAddress = null;
    target.tvMsgdetail = null;
    target.tvTasktitle = null;
    target.tvZptime = null;
    target.rlZprtip = null;
    target.tvZpr = null;
    target.tvZxtime = null;
    target.rlZxrtip = null;
    target.tvTaskzxr = null;
    target.tvShtime = null;
    target.rlShrtip = null;
    target.tvShr = null;
    target.llSh = null;
    target.tvDelete = null;
    target.tvStartTime = null;
    target.llDelete = null;
  }
}
