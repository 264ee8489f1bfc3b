/*
 * Looks up the release screen's views by resource ID and stores them in LinkReleaseActivity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, while the two-argument constructor accepts any root view; both
 * fill every field in a single pass. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws IllegalStateException if the ID is missing or the view has
 * a different type. The layout must therefore already be inflated and contain every listed ID
 * before construction. unbind may run only once per binding; a second call throws.
 */
package com.raldeno.social.ui.act.linkrelease;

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
 * Assigns the target's fields directly, so each bound field in LinkReleaseActivity must be
 * non-private and visible from this package. Renaming one there requires the same rename here and
 * in unbind.
 */
public class LinkReleaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled in unbind, which is how a
     * repeated unbind is detected.
     */
    private LinkReleaseActivity target;

    /**
     * Uses the window's decor view as the root, so IDs anywhere in the activity's content are
     * found. The lookups still need the content view to have been set first, or the required views
     * are absent.
     */
    @UiThread
    public LinkReleaseActivity_ViewBinding(LinkReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every ID. A failing lookup aborts construction and leaves
     * the fields assigned before it set.
     */
    @UiThread
    public LinkReleaseActivity_ViewBinding(LinkReleaseActivity target, View source) {
        this.target = target;

        // The quoted string only feeds the exception message, naming the field whose view was not
        // found or had the wrong type.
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
        target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        // tvForecastStream, tvLiveStream and tvOnDemandStream are fetched as EditText despite
        // their prefix, so those IDs must point at EditText widgets or the type check throws.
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
        // Every lookup here is required, so a view that is shown only in some modes must still be
        // present in the layout, even if hidden.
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
        // The RecyclerViews are only located here; this binding sets no adapter or layout manager
        // on them.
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
        target.ivZhijiefabu = Utils.findRequiredViewAsType(source, R.id.iv_zhijiefabu, "field 'ivZhijiefabu'", ImageView.class);
        target.rlZhijiefabu = Utils.findRequiredViewAsType(source, R.id.rl_zhijiefabu, "field 'rlZhijiefabu'", RelativeLayout.class);
        target.llZhijiefabu = Utils.findRequiredViewAsType(source, R.id.ll_zhijiefabu, "field 'llZhijiefabu'", LinearLayout.class);
        target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
        target.rlDownlineTime = Utils.findRequiredViewAsType(source, R.id.rl_downline_time, "field 'rlDownlineTime'", RelativeLayout.class);
        target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
        target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is nulled, so the field clears below still reach
        // the activity.
        LinkReleaseActivity target = this.target;
        // On a second call target is already null, so unbinding twice fails with this exception
        // rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference here is what marks the binding as spent for the check above.
        this.target = null;

        // Nulling each field releases the activity's references to its views; any code that reads
        // these fields after unbind gets null.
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
        target.ivZhijiefabu = null;
        target.rlZhijiefabu = null;
        target.llZhijiefabu = null;
        target.rlUpTime = null;
        target.rlDownlineTime = null;
        target.recyclerGj = null;
        target.recyclerActivity = null;
        // Every field set in the constructor is cleared here; a view added to one list needs a
        // matching line in the other.
        target.rlActivity = null;
    }
}
