/*
 * Wires the activity's six view fields to views found by id under a root view. The root is the
 * window's decor view when no root is passed. The ButterKnife lookup fails with an exception when
 * a required view is missing or has the wrong type. unbind nulls those fields and can be called
 * only once.
 */
package com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;

public class DynamicCommentListDialogActivity_ViewBinding implements Unbinder {
  private DynamicCommentListDialogActivity target;

  @UiThread
  public DynamicCommentListDialogActivity_ViewBinding(DynamicCommentListDialogActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCommentListDialogActivity_ViewBinding(DynamicCommentListDialogActivity target,
      View source) {
    this.target = target;

    target.tvTitlenum = Utils.findRequiredViewAsType(source, R.id.tv_titlenum, "field 'tvTitlenum'", TextView.class);
    target.ivCommentCancel = Utils.findRequiredViewAsType(source, R.id.iv_comment_cancel, "field 'ivCommentCancel'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_pj = Utils.findRequiredViewAsType(source, R.id.rl_pj, "field 'rl_pj'", RelativeLayout.class);
    target.et_pingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'et_pingjia'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentListDialogActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlenum = null;
    target.ivCommentCancel = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.rl_pj = null;
    target.et_pingjia = null;
  }
}
