/*
 * Binds the activity's view fields to views found by resource id in a layout hierarchy, and clears
 * them again on unbind. The constructor looks up each required view, casts it to the field's
 * declared type and stores it on the activity. unbind nulls every one of those fields and drops
 * the activity reference, so it can succeed only once per binding. The one-argument constructor
 * searches the window's decor view, so it has to run after the activity's content view is in
 * place, or the required lookups will not find their views.
 */
package com.raldeno.social.ui.act.imagetextrelease;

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
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class ImageTextReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It becomes null after unbind, and that null is how a second
   * unbind call is detected.
   */
  private ImageTextReleaseActivity target;

  /**
   * Uses the whole window's decor view as the search root, so every id below is looked up across
   * the entire window content.
   */
  @UiThread
  public ImageTextReleaseActivity_ViewBinding(ImageTextReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which each id is searched. findRequiredViewAsType throws if an id is
   * absent or the view is not of the requested class, so one missing view aborts the whole
   * binding.
   */
  @UiThread
  public ImageTextReleaseActivity_ViewBinding(ImageTextReleaseActivity target, View source) {
    this.target = target;

    // The quoted description only goes into the exception message, so a failed lookup names the
    // field it was filling.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
    // recyclerpicture and recyclerpicturetwo are separate RecyclerViews bound from distinct ids,
    // and they must not be swapped.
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
    // Each field's declared type must match the class passed here. A layout that changes a view's
    // type breaks the cast at bind time, not later at use.
    target.ivShowwatermark = Utils.findRequiredViewAsType(source, R.id.iv_showwatermark, "field 'ivShowwatermark'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    // The smallpic, bigpic and threepic groups each bind a TextView, an ImageView and a
    // LinearLayout from their own ids, so nine lookups serve these three options.
    target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
    target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
    target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
    target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
    target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
    target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
    // The WebView is bound like any other view. unbind only drops the field reference and does
    // nothing else to the WebView.
    target.wvDescribe = Utils.findRequiredViewAsType(source, R.id.wv_describe, "field 'wvDescribe'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvBianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
    target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
    target.ivZhijiefabu = Utils.findRequiredViewAsType(source, R.id.iv_zhijiefabu, "field 'ivZhijiefabu'", ImageView.class);
    target.rlZhijiefabu = Utils.findRequiredViewAsType(source, R.id.rl_zhijiefabu, "field 'rlZhijiefabu'", RelativeLayout.class);
    target.llZhijiefabu = Utils.findRequiredViewAsType(source, R.id.ll_zhijiefabu, "field 'llZhijiefabu'", LinearLayout.class);
    target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
    target.rlUpTime = Utils.findRequiredViewAsType(source, R.id.rl_up_time, "field 'rlUpTime'", RelativeLayout.class);
    target.rlDownLineTime = Utils.findRequiredViewAsType(source, R.id.rl_downline_time, "field 'rlDownLineTime'", RelativeLayout.class);
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    // Last binding. A new view field on the activity needs a lookup here and a matching null
    // assignment in unbind, or it stays set after unbinding.
    target.sRegularOnline = Utils.findRequiredViewAsType(source, R.id.s_regular_online, "field 'sRegularOnline'", Switch.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local so the field can be cleared before the views are released.
    // A repeated call then finds null and throws instead of silently running twice.
    ImageTextReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the view hierarchy after unbinding. Any
    // later use of these fields sees null.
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
    target.ivZhijiefabu = null;
    target.rlZhijiefabu = null;
    target.llZhijiefabu = null;
    target.rlShuiyin = null;
    target.rlUpTime = null;
    target.rlDownLineTime = null;
    target.recyclerGj = null;
    target.recyclerActivity = null;
    target.rlActivity = null;
    target.sRegularOnline = null;
  }
}
