/*
 * Looks up each view of the live-detail screen by its resource id and stores it in a matching
 * field of the activity. It can be released again through the butterknife Unbinder contract. The
 * two-argument constructor does all the lookups, in one fixed pass, against a given root view. The
 * one-argument constructor supplies the window's decor view as that root. unbind() hands the
 * activity back by setting every one of those fields to null and dropping its own reference, so it
 * may run only once per binding.
 */
package com.raldeno.social.ui.act.livedetaillook;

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
 * Holds no views of its own: every lookup result is written straight into the activity's fields.
 * The activity must therefore declare each of those fields with a type that the bound view can be
 * assigned to.
 */
public class LiveDetailLookNoButtonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here as its marker that
   * the bindings are already cleared.
   */
  private LiveDetailLookNoButtonActivity target;

  /**
   * Binds against the whole window of the activity rather than one content view, so any view
   * inflated into the window can be found.
   */
  @UiThread
  public LiveDetailLookNoButtonActivity_ViewBinding(LiveDetailLookNoButtonActivity target) {
    // The decor view is the root of the window, so this succeeds only after the activity's layout
    // has been set; called earlier, the first required lookup fails and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, which allows binding against a subtree other than the activity's own
   * window; every id listed below must exist under source.
   */
  @UiThread
  public LiveDetailLookNoButtonActivity_ViewBinding(LiveDetailLookNoButtonActivity target,
      View source) {
    // Stored before any lookup runs, so a failed lookup partway through leaves target set and some
    // fields of the activity already filled.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. It throws IllegalStateException, with the quoted field description in the message, if
    // the id is absent or the view has another type. Because each lookup is required, a layout
    // missing even one of these ids makes the whole binding fail.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The field names stand as written; the lookup ties them only to the id shown and the class
    // given, not to any meaning of the name.
    target.tvRighttwo = Utils.findRequiredViewAsType(source, R.id.tv_righttwo, "field 'tvRighttwo'", TextView.class);
    target.ivImagRight = Utils.findRequiredViewAsType(source, R.id.iv_imag_right, "field 'ivImagRight'", ImageView.class);
    target.rltBase = Utils.findRequiredViewAsType(source, R.id.rlt_base, "field 'rltBase'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.ivTrailer = Utils.findRequiredViewAsType(source, R.id.iv_trailer, "field 'ivTrailer'", ImageView.class);
    target.llTrailer = Utils.findRequiredViewAsType(source, R.id.ll_trailer, "field 'llTrailer'", LinearLayout.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.ivReview = Utils.findRequiredViewAsType(source, R.id.iv_review, "field 'ivReview'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    // Looked up as an EditText despite the tv prefix, so the layout element for this id must be an
    // EditText or a subclass. The same holds for tvLiveStream, tvOnDemandStream, tvStartTime and
    // tvEndTime below.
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
    // RecyclerView lookups only fetch the widget; no adapter or layout manager is attached here,
    // so the activity must set those up itself after binding.
    target.recyclerpicturetwo = Utils.findRequiredViewAsType(source, R.id.recyclerpicturetwo, "field 'recyclerpicturetwo'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
    target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", EditText.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", EditText.class);
    target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'ivEndTime'", ImageView.class);
    // Like the other lists, recyclerviewList is assigned before any of the later fields. If this
    // id is missing, the fields after it stay unset when the exception escapes.
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
    target.tvTrailer = Utils.findRequiredViewAsType(source, R.id.tv_trailer, "field 'tvTrailer'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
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
    // Bound like the other lists; the id and the field share the same name here, unlike the
    // underscored ids used elsewhere.
    target.recyclerauditstatus = Utils.findRequiredViewAsType(source, R.id.recyclerauditstatus, "field 'recyclerauditstatus'", RecyclerView.class);
    target.tvHaveno = Utils.findRequiredViewAsType(source, R.id.tv_haveno, "field 'tvHaveno'", TextView.class);
    target.llPz = Utils.findRequiredViewAsType(source, R.id.ll_pz, "field 'llPz'", LinearLayout.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.recyclerpzjl = Utils.findRequiredViewAsType(source, R.id.recyclerpzjl, "field 'recyclerpzjl'", RecyclerView.class);
    target.llPzjl = Utils.findRequiredViewAsType(source, R.id.ll_pzjl, "field 'llPzjl'", LinearLayout.class);
    target.recyclerqfjl = Utils.findRequiredViewAsType(source, R.id.recyclerqfjl, "field 'recyclerqfjl'", RecyclerView.class);
    // The last required lookup; by this point all fields listed above have been assigned from
    // source in the order written.
    target.llQfjl = Utils.findRequiredViewAsType(source, R.id.ll_qfjl, "field 'llQfjl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first because this.target is cleared before the fields are nulled, and
    // the work below still needs the activity.
    LiveDetailLookNoButtonActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing;
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer references the activity even while
    // the fields below are being nulled.
    this.target = null;

    // Each view field assigned in the constructor is set back to null here, in the same order.
    // This drops the activity's references to the views; any later use of these fields by the
    // activity throws NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRighttwo = null;
    target.ivImagRight = null;
    target.rltBase = null;
    target.etTitle = null;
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
    target.tvRelatedTasks = null;
    target.rlRelatedTasks = null;
    target.tvStartTime = null;
    target.ivStartTime = null;
    target.tvEndTime = null;
    target.ivEndTime = null;
    target.recyclerviewList = null;
    target.tvTrailer = null;
    target.tvLive = null;
    target.tvReview = null;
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
    // Last field reset; after this line neither the binding nor the activity holds any of the
    // views that were looked up.
    target.llQfjl = null;
  }
}
