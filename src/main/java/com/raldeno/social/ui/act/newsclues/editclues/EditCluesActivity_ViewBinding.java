/*
 * Binds the eleven views of EditCluesActivity's layout to its fields by resource id, and clears
 * them again on unbind. Construction looks up each view and fails if one is missing or has the
 * wrong type. Unbind may run once, and after it the activity's view fields are null.
 */
package com.raldeno.social.ui.act.newsclues.editclues;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class EditCluesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private EditCluesActivity target;

  @UiThread
  public EditCluesActivity_ViewBinding(EditCluesActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCluesActivity_ViewBinding(EditCluesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.rlSource = Utils.findRequiredViewAsType(source, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDetailsContent = Utils.findRequiredViewAsType(source, R.id.et_details_content, "field 'etDetailsContent'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlCluesaddress = Utils.findRequiredViewAsType(source, R.id.rl_cluesaddress, "field 'rlCluesaddress'", RelativeLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.etSourcetwo = Utils.findRequiredViewAsType(source, R.id.et_sourcetwo, "field 'etSourcetwo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCluesActivity target = this.target;
    // A second unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they can be freed with
    // the layout.
    target.tvSource = null;
    target.rlSource = null;
    target.etTitle = null;
    target.etDetailsContent = null;
    target.etLink = null;
    target.recyclerpicture = null;
    target.recyclervideo = null;
    target.tvAddress = null;
    target.rlCluesaddress = null;
    target.tvRelease = null;
    target.etSourcetwo = null;
  }
}
