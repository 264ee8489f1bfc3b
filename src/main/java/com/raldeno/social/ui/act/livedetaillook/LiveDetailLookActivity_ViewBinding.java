/*
 * Finds the activity's views by resource id under one root view, casts each to the widget type it
 * is declared as, and stores it in the matching field of the LiveDetailLookActivity. The unbind
 * method later sets those same fields back to null. The one-argument constructor passes the
 * window's decor view to the two-argument one as the search root, and that constructor does every
 * lookup in a fixed sequence and keeps the activity in target. Each lookup is required, so the
 * layout must be in place before construction. Because unbind nulls target, each binding can be
 * undone only once.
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

public class LiveDetailLookActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields the constructor fills in; it becomes null once unbind has run, and
   * that null is how a repeated unbind is detected.
   */
  private LiveDetailLookActivity target;

  /**
   * Must run on the main thread, as the annotation states, because it reads the activity's window
   * and views.
   */
  @UiThread
  public LiveDetailLookActivity_ViewBinding(LiveDetailLookActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content set by
    // setContentView can be found; if this runs before the layout is set, the first lookup
    // (iv_back) finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root every id is searched under, which lets the same lookups run against any
   * view that contains this layout, not only the window.
   */
  @UiThread
  public LiveDetailLookActivity_ViewBinding(LiveDetailLookActivity target, View source) {
    // Lookups run in the order below and stop at the first failure, leaving any fields assigned
    // before that point set on the activity.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the class argument.
    // It throws IllegalStateException naming the quoted field if the id is absent, and also fails
    // if the view is not of that class, so the layout's view types and these classes must agree.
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
    // The ids are independent of one another, so reordering these assignments changes only which
    // field is reported when a lookup fails, not the bound result.
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    // tvForecastStream is bound as EditText despite its prefix, so both the activity field and the
    // layout view must be EditText-compatible; the same holds for tvLiveStream, tvOnDemandStream,
    // tvStartTime and tvEndTime below.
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
    // The image, text and container for each of smallpic, bigpic and threepic are bound as
    // separate fields, so each piece can be changed on its own.
    target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
    target.tvSmallpic = Utils.findRequiredViewAsType(source, R.id.tv_smallpic, "field 'tvSmallpic'", TextView.class);
    target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
    target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
    target.tvBigpic = Utils.findRequiredViewAsType(source, R.id.tv_bigpic, "field 'tvBigpic'", TextView.class);
    target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
    target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
    target.tvThreepic = Utils.findRequiredViewAsType(source, R.id.tv_threepic, "field 'tvThreepic'", TextView.class);
    target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
    // RecyclerView fields are only located here; no adapter or layout manager is set on them in
    // this class.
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
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the member be cleared first while the fields below are
    // still reset on the captured activity.
    LiveDetailLookActivity target = this.target;
    // The first unbind leaves target null, so a second call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as spent; from here on the object holds no reference to the activity.
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity keeps no references to
    // the views after unbinding; a field added to the constructor has to be added here too, or it
    // will outlive the binding.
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
    target.llQfjl = null;
    target.recyclerGj = null;
    target.recyclerActivity = null;
    target.rlActivity = null;
    target.ivFour = null;
    // The views themselves are not detached or altered; only the activity's references to them are
    // dropped.
    target.llFour = null;
  }
}
