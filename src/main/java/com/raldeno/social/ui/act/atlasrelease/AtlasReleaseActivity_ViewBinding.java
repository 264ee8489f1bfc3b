/*
 * Wires the views of an activity's layout into that activity's fields, and later releases them. A
 * binder is built in one of two ways: from the activity, using its window decor view as the search
 * root, or from a given root view. The constructor finds each field's view by resource id and
 * casts it, and unbind() sets the same fields back to null. The binder holds the activity in one
 * field, which is set on construction and cleared on unbind, so a binder can be unbound only once.
 * The layout must be in place before construction, and the fields must not be used after unbind().
 */
package com.raldeno.social.ui.act.atlasrelease;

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
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release all bound
 * views with a single unbind() call.
 */
public class AtlasReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null between construction and unbind() and null afterwards;
   * unbind() checks this to detect a second call.
   */
  private AtlasReleaseActivity target;

  @UiThread
  public AtlasReleaseActivity_ViewBinding(AtlasReleaseActivity target) {
    // Delegates to the two-argument constructor with the decor view, the top of the window's view
    // tree. The content layout must already be set on the window, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, as the annotation marks. The source view is the root whose subtree
   * is searched for each id.
   */
  @UiThread
  public AtlasReleaseActivity_ViewBinding(AtlasReleaseActivity target, View source) {
    // Stored before any lookup so that unbind() has an activity to clear. If a lookup below
    // throws, construction aborts and no binder is returned.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // string names the field in the exception thrown when the id is missing or the view has
    // another type. So a layout change that drops or retypes any of these ids fails here, at bind
    // time.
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
    // Assignments go straight to the activity's fields by their declared names. Renaming a field
    // there must be mirrored both here and in unbind().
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
    target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
    target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
    target.ivZhijiefabu = Utils.findRequiredViewAsType(source, R.id.iv_zhijiefabu, "field 'ivZhijiefabu'", ImageView.class);
    target.rlZhijiefabu = Utils.findRequiredViewAsType(source, R.id.rl_zhijiefabu, "field 'rlZhijiefabu'", RelativeLayout.class);
    target.llZhijiefabu = Utils.findRequiredViewAsType(source, R.id.ll_zhijiefabu, "field 'llZhijiefabu'", LinearLayout.class);
    target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
    target.ivTy = Utils.findRequiredViewAsType(source, R.id.iv_ty, "field 'ivTy'", ImageView.class);
    target.llTy = Utils.findRequiredViewAsType(source, R.id.ll_ty, "field 'llTy'", LinearLayout.class);
    target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
    target.rlDownlineTime = Utils.findRequiredViewAsType(source, R.id.rl_downline_time, "field 'rlDownlineTime'", RelativeLayout.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    // This view is bound as a LinearLayout, so the view with this id must be a LinearLayout or a
    // subclass, not just any ViewGroup.
    target.activityandvote = Utils.findRequiredViewAsType(source, R.id.activityandvote, "field 'activityandvote'", LinearLayout.class);
  }

  /**
   * Releases the references taken in the constructor. CallSuper means any subclass override must
   * still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    AtlasReleaseActivity target = this.target;
    // A second call finds target null and throws, so each binder must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field assignments, so the binder itself stops referencing the activity
    // even while the fields are being reset.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. After this, activity
    // code that reads these fields gets null.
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
    target.ivZhijiefabu = null;
    target.rlZhijiefabu = null;
    target.llZhijiefabu = null;
    target.rlShuiyin = null;
    target.ivTy = null;
    target.llTy = null;
    target.rlUpTime = null;
    target.rlDownlineTime = null;
    target.recyclerGj = null;
    target.recyclerActivity = null;
    target.rlActivity = null;
    // This list must stay in step with the constructor, since a field bound there but not cleared
    // here keeps its view reachable from the activity.
    target.activityandvote = null;
  }
}
