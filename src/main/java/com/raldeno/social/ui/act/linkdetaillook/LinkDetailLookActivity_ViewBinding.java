/*
 * Wires the views of a LinkDetailLookActivity layout into that activity's fields and later
 * releases them. The constructor searches a source view hierarchy, looks up each required view by
 * its resource id, checks it against the expected widget class and stores it in the matching field
 * of the target. Unbind reverses this by nulling the same fields. The only state the two share is
 * the held target reference, so binding must happen after the layout is in place, and unbind may
 * run once per binding.
 */
package com.raldeno.social.ui.act.linkdetaillook;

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
 * Implements Unbinder so the owner can keep this object and call unbind when the activity should
 * stop referencing its views.
 */
public class LinkDetailLookActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind and null
   * afterwards, which is how a repeated unbind is detected.
   */
  private LinkDetailLookActivity target;

  /**
   * Binds against the window's decor view, the root of the whole window hierarchy, so every id in
   * the activity's content view is reachable. setContentView must already have run; otherwise the
   * lookups find nothing and the first required view fails.
   */
  @UiThread
  public LinkDetailLookActivity_ViewBinding(LinkDetailLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller pick any root to search, such as a separately inflated view; the one-argument
   * constructor forwards here. Runs on the UI thread because it touches views.
   */
  @UiThread
  public LinkDetailLookActivity_ViewBinding(LinkDetailLookActivity target, View source) {
    // Stored before the lookups so unbind can later reach the activity; if a lookup below throws,
    // construction fails and no binding object is returned to the caller.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the requested class.
    // A missing view, or one of another type, makes ButterKnife throw IllegalStateException naming
    // the quoted field. For example, a layout without iv_back fails here on the very first lookup,
    // so every later field is left unassigned.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRighttwo = Utils.findRequiredViewAsType(source, R.id.tv_righttwo, "field 'tvRighttwo'", TextView.class);
    target.ivImagRight = Utils.findRequiredViewAsType(source, R.id.iv_imag_right, "field 'ivImagRight'", ImageView.class);
    target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
    target.ivTrailer = Utils.findRequiredViewAsType(source, R.id.iv_trailer, "field 'ivTrailer'", ImageView.class);
    target.llTrailer = Utils.findRequiredViewAsType(source, R.id.ll_trailer, "field 'llTrailer'", LinearLayout.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.ivReview = Utils.findRequiredViewAsType(source, R.id.iv_review, "field 'ivReview'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    // Bound as EditText, so the activity's tvForecastStream field must have a type an EditText can
    // be assigned to; the same holds for tvLiveStream and tvOnDemandStream below.
    target.tvForecastStream = Utils.findRequiredViewAsType(source, R.id.tv_forecast_stream, "field 'tvForecastStream'", EditText.class);
    target.ivForecastStream = Utils.findRequiredViewAsType(source, R.id.iv_forecast_stream, "field 'ivForecastStream'", ImageView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tvLiveStream = Utils.findRequiredViewAsType(source, R.id.tv_live_stream, "field 'tvLiveStream'", EditText.class);
    target.ivLiveStream = Utils.findRequiredViewAsType(source, R.id.iv_live_stream, "field 'ivLiveStream'", ImageView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tvOnDemandStream = Utils.findRequiredViewAsType(source, R.id.tv_on_demand_stream, "field 'tvOnDemandStream'", EditText.class);
    target.ivOnDemandStream = Utils.findRequiredViewAsType(source, R.id.iv_on_demand_stream, "field 'ivOnDemandStream'", ImageView.class);
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
    target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
    target.etListLabel = Utils.findRequiredViewAsType(source, R.id.et_list_label, "field 'etListLabel'", EditText.class);
    target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", EditText.class);
    target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
    target.tvSmallpic = Utils.findRequiredViewAsType(source, R.id.tv_smallpic, "field 'tvSmallpic'", TextView.class);
    target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
    target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
    target.tvBigpic = Utils.findRequiredViewAsType(source, R.id.tv_bigpic, "field 'tvBigpic'", TextView.class);
    target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
    target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
    target.tvThreepic = Utils.findRequiredViewAsType(source, R.id.tv_threepic, "field 'tvThreepic'", TextView.class);
    target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
    // RecyclerView lookups only attach the widget; no adapter or layout manager is set here, so
    // the activity has to supply them before the list can show anything.
    target.recyclerpicturetwo = Utils.findRequiredViewAsType(source, R.id.recyclerpicturetwo, "field 'recyclerpicturetwo'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
    target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivPz = Utils.findRequiredViewAsType(source, R.id.iv_pz, "field 'ivPz'", ImageView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.recyclerauditstatus = Utils.findRequiredViewAsType(source, R.id.recyclerauditstatus, "field 'recyclerauditstatus'", RecyclerView.class);
    target.tvHaveno = Utils.findRequiredViewAsType(source, R.id.tv_haveno, "field 'tvHaveno'", TextView.class);
    target.llPz = Utils.findRequiredViewAsType(source, R.id.ll_pz, "field 'llPz'", LinearLayout.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.recyclerpzjl = Utils.findRequiredViewAsType(source, R.id.recyclerpzjl, "field 'recyclerpzjl'", RecyclerView.class);
    target.llPzjl = Utils.findRequiredViewAsType(source, R.id.ll_pzjl, "field 'llPzjl'", LinearLayout.class);
    target.recyclerqfjl = Utils.findRequiredViewAsType(source, R.id.recyclerqfjl, "field 'recyclerqfjl'", RecyclerView.class);
    target.llQfjl = Utils.findRequiredViewAsType(source, R.id.ll_qfjl, "field 'llQfjl'", LinearLayout.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    // Last lookup; once it returns, every field cleared in unbind holds a non-null view, since any
    // missing view would have thrown earlier.
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this method, so the target
   * reference and the view fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the member into a local so the fields can still be cleared through it after the
    // member itself has been dropped.
    LinkDetailLookActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the check above treats this binding as finished even
    // while the rest of the method runs.
    this.target = null;

    // Each bound field is set to null in the order it was assigned, dropping the activity's
    // references to the views; activity code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRighttwo = null;
    target.ivImagRight = null;
    target.rltBase = null;
    target.etTitle = null;
    target.etFuTitle = null;
    target.ivTrailer = null;
    target.llTrailer = null;
    target.ivLive = null;
    target.llLive = null;
    target.ivReview = null;
    target.ivEdit = null;
    target.llReview = null;
    target.tv5 = null;
    target.tvForecastStream = null;
    target.ivForecastStream = null;
    target.tv6 = null;
    target.tvLiveStream = null;
    target.ivLiveStream = null;
    target.tv7 = null;
    target.tvOnDemandStream = null;
    target.ivOnDemandStream = null;
    target.etAbstract = null;
    target.tvNum = null;
    target.tv1 = null;
    target.tvColumn = null;
    target.rlColumn = null;
    target.tv2 = null;
    target.tvCitationColumn = null;
    target.rlCitationColumn = null;
    target.etListLabel = null;
    target.etEditors = null;
    target.ivSmallpic = null;
    target.tvSmallpic = null;
    target.llSmallpic = null;
    target.ivBigpic = null;
    target.tvBigpic = null;
    target.llBigpic = null;
    target.ivThreepic = null;
    target.tvThreepic = null;
    target.llThreepic = null;
    target.recyclerpicturetwo = null;
    target.tv3 = null;
    target.tvReleaseTime = null;
    target.ivUpTime = null;
    target.tv4 = null;
    target.tvCutoffTime = null;
    target.ivDownlineTime = null;
    target.tvAddress = null;
    target.tvRelease = null;
    target.etLink = null;
    target.tvRelatedTasks = null;
    target.rlRelatedTasks = null;
    target.tv8 = null;
    target.ivOne = null;
    target.llOne = null;
    target.ivTwo = null;
    target.llTwo = null;
    target.ivThree = null;
    target.llThree = null;
    target.llBottom = null;
    target.ivPz = null;
    target.ivReturn = null;
    target.ivAgree = null;
    target.recyclerauditstatus = null;
    target.tvHaveno = null;
    target.llPz = null;
    target.llReturn = null;
    target.llEdit = null;
    target.llAgree = null;
    target.recyclerpzjl = null;
    target.llPzjl = null;
    target.recyclerqfjl = null;
    target.llQfjl = null;
    target.recyclerGj = null;
    target.recyclerActivity = null;
    target.rlActivity = null;
    target.ivFour = null;
    // After this line the activity holds no view from this binding and this object holds no
    // activity, so neither keeps the other's view tree reachable through these references.
    target.llFour = null;
  }
}
