/*
 * Binds the eight views that AddNewTopicActivity annotates with @BindView to its fields, looking
 * each one up by resource id. Unbind nulls those fields so the activity no longer holds the views,
 * and it is allowed only once.
 */
package com.raldeno.social.ui.act.newstopics.addnewtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class AddNewTopicActivity_ViewBinding implements Unbinder {
  private AddNewTopicActivity target;

  @UiThread
  public AddNewTopicActivity_ViewBinding(AddNewTopicActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewTopicActivity_ViewBinding(AddNewTopicActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at once with the field named in the
    // message, rather than leaving a null field to fail later.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.etDetailsContent = Utils.findRequiredViewAsType(source, R.id.et_details_content, "field 'etDetailsContent'", EditText.class);
    target.etSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.et_special_remarks, "field 'etSpecialRemarks'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewTopicActivity target = this.target;
    // Because target is cleared first, any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.recyclerpicture = null;
    target.etDetailsContent = null;
    target.etSpecialRemarks = null;
    target.tvNum = null;
    target.tvRelease = null;
    target.recyclervideo = null;
    target.etLink = null;
  }
}
