/*
 * Looks up the details-content text field and the RecyclerView by id under a root view and assigns
 * them to the activity's fields; unbind() clears those fields and the stored target.
 */
package com.raldeno.social.ui.act.addcomments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.content.CommentsListBean;
import com.raldeno.social.ui.adapter.manuscriptlist.CommentsListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddCommentsActivity_ViewBinding implements Unbinder {
  private AddCommentsActivity target;

  @UiThread
  public AddCommentsActivity_ViewBinding(AddCommentsActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentsActivity_ViewBinding(AddCommentsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or of another type, naming the quoted
    // field in the error.
    target.etDetailsContent = Utils.findRequiredViewAsType(source, R.id.et_details_content, "field 'etDetailsContent'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentsActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDetailsContent = null;
    target.recyclerview = null;
  }
}
