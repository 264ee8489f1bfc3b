/*
 * Binds 45 views of ImageTextReleaseEditActivity into its fields and clears them again. The
 * constructor looks up each view by resource id under a root view, casts it, and writes it to the
 * matching activity field, so those fields hold views only while a binding object exists. The
 * activity reference is the only state kept here. unbind() drops that reference and nulls every
 * bound field, and it may run just once per binding because a second call throws. Both
 * constructors are marked for the UI thread.
 */
package com.raldeno.social.ui.act.imagetextreleaseedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release all its
 * views through one unbind() call.
 */
public class ImageTextReleaseEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; it is non-null from construction until unbind(), and its
     * null state is what marks the bindings as cleared.
     */
    private ImageTextReleaseEditActivity target;

    @UiThread
    public ImageTextReleaseEditActivity_ViewBinding(ImageTextReleaseEditActivity target) {
        // Uses the window's decor view as the search root, so each id below is looked up across
        // the whole window; called before the layout is set, the required lookups would not find
        // the views and construction would fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor; source may be any view that contains all the ids below, which lets the
     * binding work with a root other than the decor view.
     */
    @UiThread
    public ImageTextReleaseEditActivity_ViewBinding(ImageTextReleaseEditActivity target, View source) {
        // Stored so unbind() can later reach the same activity even though the caller keeps only
        // the Unbinder.
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class; ButterKnife
        // throws an IllegalStateException quoting the field description if the view is absent or
        // of another type, so one missing id stops the whole binding.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
        // Only the widget reference is set; no adapter or layout manager is attached by this
        // binding.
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
        // The WebView is only referenced here; no settings or content are applied to it.
        target.wvDescribe = Utils.findRequiredViewAsType(source, R.id.wv_describe, "field 'wvDescribe'", WebView.class);
        // This id has no underscore, unlike most others, and must match the layout resource
        // exactly or the required lookup fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvBianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
        target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
        target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
        target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
        target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
        target.rlDownlineTime = Utils.findRequiredViewAsType(source, R.id.rl_downline_time, "field 'rlDownlineTime'", RelativeLayout.class);
        target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
        target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's fields are cleared.
        ImageTextReleaseEditActivity target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means any later unbind() hits the guard above, and this
        // binding no longer keeps the activity reachable.
        this.target = null;

        // Nulls the same fields the constructor set, in the same order, so the activity holds no
        // views after unbinding and reads of them return null.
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
        target.wvDescribe = null;
        target.scrollView = null;
        target.tvBianji = null;
        target.tvRelatedTasks = null;
        target.rlRelatedTasks = null;
        target.rlShuiyin = null;
        target.rlUpTime = null;
        target.rlDownlineTime = null;
        target.recyclerGj = null;
        target.recyclerActivity = null;
        // Last cleared field; a field added to the constructor needs a matching line here, or its
        // view stays referenced after unbind.
        target.rlActivity = null;
    }
}
