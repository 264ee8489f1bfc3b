/*
 * Binds the edit-topic screen's views to fields of an EditTopicActivity and clears them again. The
 * one-argument constructor searches the window's decor view and hands it to the two-argument
 * constructor, which looks up each view by resource ID and assigns it. unbind may run only once;
 * afterwards every bound field on the activity is null.
 */
package com.raldeno.social.ui.act.newstopics.edittopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class EditTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set between construction and unbind; null means the bindings are already cleared.
   */
  private EditTopicActivity target;

  @UiThread
  public EditTopicActivity_ViewBinding(EditTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTopicActivity_ViewBinding(EditTopicActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the quoted field if the ID is
    // not under source or the view has a different type, so a layout missing any of these IDs
    // fails here rather than later.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.etDetailsContent = Utils.findRequiredViewAsType(source, R.id.et_details_content, "field 'etDetailsContent'", EditText.class);
    target.etSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.et_special_remarks, "field 'etSpecialRemarks'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.etEditor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'etEditor'", EditText.class);
    target.etAnnotation = Utils.findRequiredViewAsType(source, R.id.et_annotation, "field 'etAnnotation'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTopicActivity target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.etTitle = null;
    target.recyclerpicture = null;
    target.etDetailsContent = null;
    target.etSpecialRemarks = null;
    target.tvNum = null;
    target.tvRelease = null;
    target.recyclervideo = null;
    target.etLink = null;
    target.etEditor = null;
    target.etAnnotation = null;
  }
}
