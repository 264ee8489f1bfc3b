/*
 * Binds the views of an inflated layout to fields of AudioReleaseOnDemandEditActivity and clears
 * them again later. A constructor looks up each view by its R.id under a root view, casts it to
 * the field's type and stores it directly in the activity. unbind then nulls every one of those
 * fields and drops the binding's own reference to the activity. Construct the binding once the
 * layout is in place, and call unbind at most once, after the views are no longer needed.
 */
package com.raldeno.social.ui.act.audioreleaseeditondemand;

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

/**
 * Implementing Butter Knife's Unbinder lets the owner keep this object and release all view fields
 * through a single unbind call.
 */
public class AudioReleaseOnDemandEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and reset to null by unbind, which treats that null as
   * proof the bindings were already cleared.
   */
  private AudioReleaseOnDemandEditActivity target;

  /**
   * Searches the activity window's decor view, so the activity must already have set its content
   * view; otherwise the first required lookup finds nothing and the constructor throws.
   */
  @UiThread
  public AudioReleaseOnDemandEditActivity_ViewBinding(AudioReleaseOnDemandEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view, so the same activity fields can be filled from a view tree
   * other than the window. Each lookup goes through Utils.findRequiredViewAsType, which throws
   * IllegalStateException naming the field when an id is absent or the view has the wrong type.
   * Because the lookups run in order, a failure leaves earlier fields set and later ones
   * untouched.
   */
  @UiThread
  public AudioReleaseOnDemandEditActivity_ViewBinding(AudioReleaseOnDemandEditActivity target,
      View source) {
    // Stored before any lookup so unbind knows which activity to clear; if a lookup throws, the
    // caller never receives this half-built object.
    this.target = target;

    // The quoted text serves only as the label in the exception message. Since this class assigns
    // the field directly, every target field must be at least package-private in the activity's
    // package.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
    target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
    target.etListLabe = Utils.findRequiredViewAsType(source, R.id.et_list_labe, "field 'etListLabe'", EditText.class);
    target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", EditText.class);
    target.tvSmallpic = Utils.findRequiredViewAsType(source, R.id.tv_smallpic, "field 'tvSmallpic'", TextView.class);
    target.tvBigpic = Utils.findRequiredViewAsType(source, R.id.tv_bigpic, "field 'tvBigpic'", TextView.class);
    target.tvThreepic = Utils.findRequiredViewAsType(source, R.id.tv_threepic, "field 'tvThreepic'", TextView.class);
    target.recyclerpicturetwo = Utils.findRequiredViewAsType(source, R.id.recyclerpicturetwo, "field 'recyclerpicturetwo'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.ivShowwatermark = Utils.findRequiredViewAsType(source, R.id.iv_showwatermark, "field 'ivShowwatermark'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
    target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
    target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
    target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
    target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
    target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
    target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
    target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
    target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
    target.ivVideolibray = Utils.findRequiredViewAsType(source, R.id.iv_videolibray, "field 'ivVideolibray'", ImageView.class);
    target.llVideolibray = Utils.findRequiredViewAsType(source, R.id.ll_videolibray, "field 'llVideolibray'", LinearLayout.class);
    target.ivLocalvideo = Utils.findRequiredViewAsType(source, R.id.iv_localvideo, "field 'ivLocalvideo'", ImageView.class);
    target.llLocalvideo = Utils.findRequiredViewAsType(source, R.id.ll_localvideo, "field 'llLocalvideo'", LinearLayout.class);
    target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
    target.rlDownlineTime = Utils.findRequiredViewAsType(source, R.id.rl_downline_time, "field 'rlDownlineTime'", RelativeLayout.class);
    target.llFileselect = Utils.findRequiredViewAsType(source, R.id.ll_fileselect, "field 'llFileselect'", LinearLayout.class);
    // When a view is added, it needs a lookup line here and a matching null line in unbind;
    // without the second line, the activity keeps a reference to that view after unbinding.
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioReleaseOnDemandEditActivity target = this.target;
    // A second call fails loudly here instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call, while the local copy
    // can still reach the activity.
    this.target = null;

    // All 47 fields bound in the constructor are set back to null, so the activity no longer
    // points at its old views; any code reading one of them after unbind gets null.
    target.etTitle = null;
    target.etFuTitle = null;
    target.recyclerpicture = null;
    target.tvTasktitle = null;
    target.etDescribe = null;
    target.etAbstract = null;
    target.tv1 = null;
    target.tvColumn = null;
    target.rlColumn = null;
    target.tv2 = null;
    target.tvCitationColumn = null;
    target.rlCitationColumn = null;
    target.etListLabe = null;
    target.etEditors = null;
    target.tvSmallpic = null;
    target.tvBigpic = null;
    target.tvThreepic = null;
    target.recyclerpicturetwo = null;
    target.tv3 = null;
    target.tvReleaseTime = null;
    target.tv4 = null;
    target.tvCutoffTime = null;
    target.ivShowwatermark = null;
    target.tvAddress = null;
    target.tvRelease = null;
    target.tvNum = null;
    target.ivUpTime = null;
    target.ivDownlineTime = null;
    target.ivSmallpic = null;
    target.ivBigpic = null;
    target.ivThreepic = null;
    target.llSmallpic = null;
    target.llBigpic = null;
    target.llThreepic = null;
    target.rlShuiyin = null;
    target.tvRelatedTasks = null;
    target.rlRelatedTasks = null;
    target.ivVideolibray = null;
    target.llVideolibray = null;
    target.ivLocalvideo = null;
    target.llLocalvideo = null;
    target.rlUpTime = null;
    target.rlDownlineTime = null;
    target.llFileselect = null;
    target.recyclerGj = null;
    target.recyclerActivity = null;
    target.rlActivity = null;
  }
}
