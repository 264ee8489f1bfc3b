/*
 * Binds an activity's layout views to its fields by resource id, and later clears them.
 * Construction looks up each view under a root view, which defaults to the window's decor view,
 * casts it to the field's type and stores it on the activity. unbind() then nulls those same
 * fields and drops the activity reference. The two run in that order, once each: the constructor
 * after the layout is in place, and unbind() at most once afterward. The only state involved is
 * the activity's fields plus the single target reference held here.
 */
package com.raldeno.social.ui.act.audiodetaillookondemand;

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
 * Implements Unbinder so whatever holds the binding can release the views without knowing the
 * activity's type. One instance serves one activity for one bind and unbind cycle.
 */
public class AudioDetailLookOnDemandActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). Its being null is the only record that the
     * bindings were already cleared.
     */
    private AudioDetailLookOnDemandActivity target;

    /**
     * Activity path that searches the whole window. The content view must already be set when this
     * runs, or every required lookup below fails.
     */
    @UiThread
    public AudioDetailLookOnDemandActivity_ViewBinding(AudioDetailLookOnDemandActivity target) {
        // The decor view is the window's top view, so an id anywhere in the window's hierarchy is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main path, where source is the root that every lookup searches. Passing another root, such
     * as an inflated subtree, binds only from that subtree. It touches views, so it is marked to
     * run on the UI thread.
     */
    @UiThread
    public AudioDetailLookOnDemandActivity_ViewBinding(AudioDetailLookOnDemandActivity target, View source) {
        // Kept so unbind() can reach the same fields later.
        this.target = target;

        // Each lookup is required. If the id is absent under source, or the view found is not of
        // the given class, ButterKnife throws IllegalStateException with the quoted field
        // description in its message, so that string should name the field to keep failures
        // traceable. A throw stops the constructor partway: earlier fields stay assigned and later
        // ones stay untouched.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
        // RecyclerView fields only receive the view here. No adapter or layout manager is set in
        // this class.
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
        // The class argument decides the cast. Changing a view's tag in the layout, for example
        // from ImageView to TextView, without also changing the field type and this argument makes
        // this lookup throw at bind time.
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
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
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
        // Each lookup is independent, so their order does not affect the result. The constructor
        // assigns 64 fields and unbind() clears the same 64. A new binding needs a line in both
        // places, or its view stays referenced after unbind().
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled just
        // below.
        AudioDetailLookOnDemandActivity target = this.target;
        // A second unbind() arrives here with target already null and throws instead of returning
        // quietly, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call, and so this
        // binding stops keeping the activity reachable.
        this.target = null;

        // Nulling each view field lets the views be collected even while the activity object lives
        // on. Any later use of one of these fields then fails with NullPointerException rather
        // than working on a stale view.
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
        target.ivEdit = null;
        target.llReview = null;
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
        // Last field cleared. The activity's other state is left as it is. Since target stays
        // null, binding again takes a new instance of this class.
        target.llFour = null;
    }
}
