/*
 * Looks up every view that ImageTextDetailLookActivity uses and stores each in the matching
 * activity field, then clears them all on unbind. Construction walks 67 lookups in order against
 * the source view, and unbind nulls the same 67 fields. The two lists must stay paired: a field
 * added to one without the other is either never set or kept after unbinding.
 */
package com.raldeno.social.ui.act.imagetextdetaillook;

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

public class ImageTextDetailLookActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and reset to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private ImageTextDetailLookActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set or the lookups below fail.
   */
  @UiThread
  public ImageTextDetailLookActivity_ViewBinding(ImageTextDetailLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Meant to be built on the UI thread; source is the root whose descendants are searched for
   * every id below.
   */
  @UiThread
  public ImageTextDetailLookActivity_ViewBinding(ImageTextDetailLookActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing under
    // source or the view has another type, so the first failure stops construction with earlier
    // fields set and later ones still null.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etFuTitle = Utils.findRequiredViewAsType(source, R.id.et_futitle, "field 'etFuTitle'", EditText.class);
    // recyclerpicture and recyclerauditstatus are RecyclerViews; only the widget is bound here,
    // with no adapter or layout manager attached.
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.recyclerauditstatus = Utils.findRequiredViewAsType(source, R.id.recyclerauditstatus, "field 'recyclerauditstatus'", RecyclerView.class);
    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.etAbstract = Utils.findRequiredViewAsType(source, R.id.et_abstract, "field 'etAbstract'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // tvColumn and tvCitationColumn are each followed by their RelativeLayout row, rlColumn and
    // rlCitationColumn; tv1 and tv2 are separate TextViews.
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvCitationColumn = Utils.findRequiredViewAsType(source, R.id.tv_citation_column, "field 'tvCitationColumn'", TextView.class);
    target.rlCitationColumn = Utils.findRequiredViewAsType(source, R.id.rl_citation_column, "field 'rlCitationColumn'", RelativeLayout.class);
    target.etListLabe = Utils.findRequiredViewAsType(source, R.id.et_list_labe, "field 'etListLabe'", EditText.class);
    target.etEditors = Utils.findRequiredViewAsType(source, R.id.et_editors, "field 'etEditors'", EditText.class);
    // The three picture options are bound in parts: TextViews here, then ImageViews ivSmallpic,
    // ivBigpic and ivThreepic and LinearLayouts llSmallpic, llBigpic and llThreepic further down.
    target.tvSmallpic = Utils.findRequiredViewAsType(source, R.id.tv_smallpic, "field 'tvSmallpic'", TextView.class);
    target.tvBigpic = Utils.findRequiredViewAsType(source, R.id.tv_bigpic, "field 'tvBigpic'", TextView.class);
    target.tvThreepic = Utils.findRequiredViewAsType(source, R.id.tv_threepic, "field 'tvThreepic'", TextView.class);
    target.recyclerpicturetwo = Utils.findRequiredViewAsType(source, R.id.recyclerpicturetwo, "field 'recyclerpicturetwo'", RecyclerView.class);
    // Release and cutoff times are TextViews with tv3 and tv4 bound beside them; their ImageViews
    // ivUpTime and ivDownlineTime come later.
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.ivShowwatermark = Utils.findRequiredViewAsType(source, R.id.iv_showwatermark, "field 'ivShowwatermark'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvHaveNo = Utils.findRequiredViewAsType(source, R.id.tv_haveno, "field 'tvHaveNo'", TextView.class);
    target.ivUpTime = Utils.findRequiredViewAsType(source, R.id.iv_up_time, "field 'ivUpTime'", ImageView.class);
    target.ivDownlineTime = Utils.findRequiredViewAsType(source, R.id.iv_downline_time, "field 'ivDownlineTime'", ImageView.class);
    target.ivSmallpic = Utils.findRequiredViewAsType(source, R.id.iv_smallpic, "field 'ivSmallpic'", ImageView.class);
    target.ivBigpic = Utils.findRequiredViewAsType(source, R.id.iv_bigpic, "field 'ivBigpic'", ImageView.class);
    target.ivThreepic = Utils.findRequiredViewAsType(source, R.id.iv_threepic, "field 'ivThreepic'", ImageView.class);
    target.llSmallpic = Utils.findRequiredViewAsType(source, R.id.ll_smallpic, "field 'llSmallpic'", LinearLayout.class);
    target.llBigpic = Utils.findRequiredViewAsType(source, R.id.ll_bigpic, "field 'llBigpic'", LinearLayout.class);
    target.llThreepic = Utils.findRequiredViewAsType(source, R.id.ll_threepic, "field 'llThreepic'", LinearLayout.class);
    // wvDescribe is a WebView and scrollView a NestedScrollView, the only views of those types in
    // this binding.
    target.wvDescribe = Utils.findRequiredViewAsType(source, R.id.wv_describe, "field 'wvDescribe'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvBianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    target.tvRelatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_related_tasks, "field 'tvRelatedTasks'", TextView.class);
    target.rlRelatedTasks = Utils.findRequiredViewAsType(source, R.id.rl_related_tasks, "field 'rlRelatedTasks'", RelativeLayout.class);
    target.rlShuiyin = Utils.findRequiredViewAsType(source, R.id.rl_shuiyin, "field 'rlShuiyin'", RelativeLayout.class);
    // ivOne, ivTwo and ivThree each pair with llOne, llTwo and llThree; ivFour and llFour are
    // bound last.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ivPz, ivReturn, ivAgree and ivEdit are ImageViews bound ahead of the LinearLayouts llReview,
    // llPz, llEdit, llReturn and llAgree.
    target.ivPz = Utils.findRequiredViewAsType(source, R.id.iv_pz, "field 'ivPz'", ImageView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    target.llPz = Utils.findRequiredViewAsType(source, R.id.ll_pz, "field 'llPz'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    // recyclerpzjl and recyclerqfjl each have a LinearLayout bound right after them, llPzjl and
    // llQfjl.
    target.recyclerpzjl = Utils.findRequiredViewAsType(source, R.id.recyclerpzjl, "field 'recyclerpzjl'", RecyclerView.class);
    target.llPzjl = Utils.findRequiredViewAsType(source, R.id.ll_pzjl, "field 'llPzjl'", LinearLayout.class);
    target.recyclerqfjl = Utils.findRequiredViewAsType(source, R.id.recyclerqfjl, "field 'recyclerqfjl'", RecyclerView.class);
    target.llQfjl = Utils.findRequiredViewAsType(source, R.id.ll_qfjl, "field 'llQfjl'", LinearLayout.class);
    // recyclerGj has no container bound beside it, while recyclerActivity is followed by
    // rlActivity.
    target.recyclerGj = Utils.findRequiredViewAsType(source, R.id.recycler_gj, "field 'recyclerGj'", RecyclerView.class);
    target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recyclerActivity'", RecyclerView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
  }

  /**
   * Releases the activity's view references; subclasses overriding it must call super, and
   * afterwards every bound field reads null, so code touching them then gets a
   * NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImageTextDetailLookActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is reset before any field is cleared, which is what the check above relies on for
    // later calls.
    this.target = null;

    // Fields are cleared in the same order they were bound, one assignment for each lookup in the
    // constructor.
    target.etTitle = null;
    target.etFuTitle = null;
    target.recyclerpicture = null;
    target.recyclerauditstatus = null;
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
    target.tvHaveNo = null;
    target.ivUpTime = null;
    target.ivDownlineTime = null;
    target.ivSmallpic = null;
    target.ivBigpic = null;
    target.ivThreepic = null;
    target.llSmallpic = null;
    target.llBigpic = null;
    target.llThreepic = null;
    // The WebView reference is only dropped here; nothing in this method stops or destroys the
    // view.
    target.wvDescribe = null;
    target.scrollView = null;
    target.tvBianji = null;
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
    target.llPz = null;
    target.llEdit = null;
    target.llReturn = null;
    target.llAgree = null;
    target.recyclerpzjl = null;
    target.llPzjl = null;
    target.recyclerqfjl = null;
    target.llQfjl = null;
    target.recyclerGj = null;
    target.recyclerActivity = null;
    target.rlActivity = null;
    target.ivFour = null;
    // llFour is the last of the 67 bindings; a new field needs both a lookup in the constructor
    // and a null assignment here.
    target.llFour = null;
  }
}
