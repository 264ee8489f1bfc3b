/*
 * Fills the view fields of an AtlasDetailLookActivity from its layout and empties them again. The
 * one-argument constructor passes the window's decor view as the root. The two-argument
 * constructor looks up each id under that root and stores the typed view in the matching field on
 * the target. unbind then sets every one of those fields back to null. Calls must come in that
 * order, construct once and then unbind at most once, since a second unbind throws. Every lookup
 * is required, so the layout must hold every listed id with a matching view type.
 */
package com.raldeno.social.ui.act.atlasredetaillook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
 * A non-null target means the fields are bound; null means unbind has already run.
 */
public class AtlasDetailLookActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where it also serves as the
   * already-cleared check.
   */
  private AtlasDetailLookActivity target;

  /**
   * Both constructors touch views, so they must run on the main thread.
   */
  @UiThread
  public AtlasDetailLookActivity_ViewBinding(AtlasDetailLookActivity target) {
    // The lookups search the whole window content, so the activity's layout must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking the root explicitly scopes every lookup to that view tree, which must contain all the
   * ids below.
   */
  @UiThread
  public AtlasDetailLookActivity_ViewBinding(AtlasDetailLookActivity target, View source) {
    // Kept so that unbind can later reach and clear the same fields.
    this.target = target;

    // Each lookup finds the id under source, checks that the view is of the given class and
    // assigns it. A missing id or a wrong class throws, and the quoted text names the field in
    // that error. For example, a TextView at R.id.et_title would fail and report field 'etTitle'.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
    // RecyclerView fields are only located here; no layout manager or adapter is attached, so the
    // activity must set those itself before the lists show anything.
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
    // EditText fields are bound as EditText, so a plain TextView at these ids fails the type check
    // even though EditText extends TextView.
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
    // ImageViews are checked only as ImageView, so any ImageView subclass in the layout also
    // passes.
    target.ivShowwatermark = Utils.findRequiredViewAsType(source, R.id.iv_showwatermark, "field 'ivShowwatermark'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    // The small, big and three-picture options each have a TextView, an ImageView and a
    // LinearLayout bound separately, so the layout must supply all nine ids.
    target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
    target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
    target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
    target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
    target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
    target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
    target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
    target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
    target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    // None of these lookups depends on another, so their order here does not matter; each field is
    // set on its own.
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
    // The scroll view must be a NestedScrollView or a subclass of it at this id, or the type check
    // throws.
    target.svComtent = Utils.findRequiredViewAsType(source, R.id.sv_comtent, "field 'svComtent'", NestedScrollView.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    // After this last lookup all 65 fields listed above are non-null, unless an earlier lookup
    // threw and stopped the constructor.
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this one, so that the fields are cleared and the
   * guard is set.
   */
  @Override
  @CallSuper
  public void unbind() {
    AtlasDetailLookActivity target = this.target;
    // A second call finds the target already null and throws instead of doing nothing, so callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this binding's hold on the activity before the fields are
    // emptied.
    this.target = null;

    // After this step, any code that reads these fields gets null, so nothing on the activity may
    // touch its views past unbind.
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
    target.tvRelatedTasks = null;
    target.rlRelatedTasks = null;
    target.rlShuiyin = null;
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
    target.svComtent = null;
    target.recyclerGj = null;
    target.recyclerActivity = null;
    target.rlActivity = null;
    target.ivFour = null;
    // This is the same set of 65 fields as the constructor, and a field added to one list must
    // also be added to the other.
    target.llFour = null;
  }
}
