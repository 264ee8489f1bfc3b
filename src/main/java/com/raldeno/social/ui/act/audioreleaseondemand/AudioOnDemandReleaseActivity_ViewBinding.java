/*
 * Attaches the views of AudioOnDemandReleaseActivity's layout to the activity's fields and
 * detaches them on request. Construction finds each view by id under a root view, casts it and
 * writes it into the matching field. unbind later writes null into the same fields and forgets the
 * activity. Compared with AudioReleaseOnDemandEditActivity_ViewBinding, this class binds 51 views
 * instead of 47, adding ivZhijiefabu, rlZhijiefabu, llZhijiefabu and llTy. Construct the binding
 * once the layout exists and unbind at most once.
 */
package com.raldeno.social.ui.act.audioreleaseondemand;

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
 * Unbinder gives the owner a single call that releases every view field this class filled.
 */
public class AudioOnDemandReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it becoming null to detect a
   * repeated call.
   */
  private AudioOnDemandReleaseActivity target;

  /**
   * Uses the window's decor view as the search root, which holds the inflated layout only after
   * setContentView; if called earlier, the first required lookup throws.
   */
  @UiThread
  public AudioOnDemandReleaseActivity_ViewBinding(AudioOnDemandReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the fields can be bound from a view tree other than the window. Each
   * Utils.findRequiredViewAsType call throws IllegalStateException with the field label when the
   * id is missing or the view is of another type. Lookups happen one after another, so a failure
   * partway through leaves the earlier fields assigned and the later ones as they were.
   */
  @UiThread
  public AudioOnDemandReleaseActivity_ViewBinding(AudioOnDemandReleaseActivity target,
      View source) {
    // Recorded first so that unbind can reach the activity; if any lookup below throws, this
    // binding is never returned to the caller.
    this.target = target;

    // The quoted label appears only in error messages. Because this class writes the activity's
    // fields directly, each one must be visible at least at package level in this package.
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
    // These three lookups and llTy further down appear only in this binding. Each one is still
    // required, so a layout lacking R.id.iv_zhijiefabu, R.id.rl_zhijiefabu, R.id.ll_zhijiefabu or
    // R.id.ll_ty makes construction throw.
    target.ivZhijiefabu = Utils.findRequiredViewAsType(source, R.id.iv_zhijiefabu, "field 'ivZhijiefabu'", ImageView.class);
    target.rlZhijiefabu = Utils.findRequiredViewAsType(source, R.id.rl_zhijiefabu, "field 'rlZhijiefabu'", RelativeLayout.class);
    target.llZhijiefabu = Utils.findRequiredViewAsType(source, R.id.ll_zhijiefabu, "field 'llZhijiefabu'", LinearLayout.class);
    target.ivVideolibray = Utils.findRequiredViewAsType(source, R.id.iv_videolibray, "field 'ivVideolibray'", ImageView.class);
    target.llVideolibray = Utils.findRequiredViewAsType(source, R.id.ll_videolibray, "field 'llVideolibray'", LinearLayout.class);
    target.ivLocalvideo = Utils.findRequiredViewAsType(source, R.id.iv_localvideo, "field 'ivLocalvideo'", ImageView.class);
    target.llLocalvideo = Utils.findRequiredViewAsType(source, R.id.ll_localvideo, "field 'llLocalvideo'", LinearLayout.class);
    target.llFileselect = Utils.findRequiredViewAsType(source, R.id.ll_fileselect, "field 'llFileselect'", LinearLayout.class);
    // llTy is bound between llFileselect and rlUpTime. Its position matters only for which fields
    // are already set if a lookup fails.
    target.llTy = Utils.findRequiredViewAsType(source, R.id.ll_ty, "field 'llTy'", LinearLayout.class);
    target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
    target.rlDownlineTime = Utils.findRequiredViewAsType(source, R.id.rl_downline_time, "field 'rlDownlineTime'", RelativeLayout.class);
    // Any new view needs a line here and a matching null assignment in unbind; otherwise the
    // activity goes on referencing that view after its bindings are released.
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioOnDemandReleaseActivity target = this.target;
    // Turns a repeated unbind into an IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled ahead of the field resets so any later call hits the guard above, while the local
    // variable keeps the activity reachable for the rest of this method.
    this.target = null;

    // All 51 fields set in the constructor, including the four extra ones, go back to null here.
    // From then on the activity holds no reference to its former views, and reading any of these
    // fields yields null.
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
    target.ivZhijiefabu = null;
    target.rlZhijiefabu = null;
    target.llZhijiefabu = null;
    target.ivVideolibray = null;
    target.llVideolibray = null;
    target.ivLocalvideo = null;
    target.llLocalvideo = null;
    target.llFileselect = null;
    target.llTy = null;
    target.rlUpTime = null;
    target.rlDownlineTime = null;
    target.recyclerGj = null;
    target.recyclerActivity = null;
    target.rlActivity = null;
  }
}
