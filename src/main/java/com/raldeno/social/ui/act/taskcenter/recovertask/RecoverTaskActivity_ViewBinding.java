/*
 * Connects the recover-task screen's layout to the view fields of RecoverTaskActivity, and later
 * disconnects them. The two-argument constructor looks up each of the 28 views by resource id
 * under a given root view. It stores each one in the matching activity field, and unbind nulls
 * those same fields again. Construction must come after the activity's layout is set. Unbind may
 * run only once per instance, because the first call clears the stored target.
 */
package com.raldeno.social.ui.act.taskcenter.recovertask;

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

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.cyflowlayoutlibrary.FlowLayoutScrollView;

public class RecoverTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private RecoverTaskActivity target;

  @UiThread
  public RecoverTaskActivity_ViewBinding(RecoverTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverTaskActivity_ViewBinding(RecoverTaskActivity target, View source) {
    this.target = target;

    // Each lookup is required. It throws if no view with the id exists under source or if the view
    // is not of the given class, and the quoted field name appears in the message. The assignments
    // are independent of one another, so their order does not matter.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
    target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
    target.tvTopicSelection = Utils.findRequiredViewAsType(source, R.id.tv_topic_selection, "field 'tvTopicSelection'", TextView.class);
    target.rlTopicSelection = Utils.findRequiredViewAsType(source, R.id.rl_topic_selection, "field 'rlTopicSelection'", RelativeLayout.class);
    target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.tvSignInRequirements = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_requirements, "field 'tvSignInRequirements'", TextView.class);
    target.rlSignInRequirements = Utils.findRequiredViewAsType(source, R.id.rl_sign_in_requirements, "field 'rlSignInRequirements'", RelativeLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.flsv = Utils.findRequiredViewAsType(source, R.id.flsv, "field 'flsv'", FlowLayoutScrollView.class);
    target.ll_go = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'll_go'", LinearLayout.class);
    target.ivNeed = Utils.findRequiredViewAsType(source, R.id.iv_need, "field 'ivNeed'", ImageView.class);
    target.llNeed = Utils.findRequiredViewAsType(source, R.id.ll_need, "field 'llNeed'", LinearLayout.class);
    target.ivUnneed = Utils.findRequiredViewAsType(source, R.id.iv_unneed, "field 'ivUnneed'", ImageView.class);
    target.llUnneed = Utils.findRequiredViewAsType(source, R.id.ll_unneed, "field 'llUnneed'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverTaskActivity target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Dropping each reference lets the views be collected even while the activity object is kept.
    // This list mirrors the constructor's assignments, so a field added there must be cleared here
    // too.
    target.etTitle = null;
    target.etDescribe = null;
    target.etAbstract = null;
    target.tvNum = null;
    target.tvType = null;
    target.rlType = null;
    target.tvCutoffTime = null;
    target.ivDownlineTime = null;
    target.tvCitationColumn = null;
    target.rlCitationColumn = null;
    target.tvTopicSelection = null;
    target.rlTopicSelection = null;
    target.etEditors = null;
    target.recyclerpicture = null;
    target.recyclervideo = null;
    target.tvSignInRequirements = null;
    target.rlSignInRequirements = null;
    target.tvRelease = null;
    target.flsv = null;
    target.ll_go = null;
    target.ivNeed = null;
    target.llNeed = null;
    target.ivUnneed = null;
    target.llUnneed = null;
    target.tvStartTime = null;
    target.ivStartTime = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
  }
}
