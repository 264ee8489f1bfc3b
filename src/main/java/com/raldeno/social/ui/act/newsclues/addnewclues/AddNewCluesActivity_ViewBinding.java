/*
 * Butter Knife view binding for AddNewCluesActivity. The constructors look up eleven views by id
 * under the given root and assign them to the activity's @BindView fields, failing on any missing
 * or mistyped view. unbind nulls those same fields and may run only once.
 */
package com.raldeno.social.ui.act.newsclues.addnewclues;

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

public class AddNewCluesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private AddNewCluesActivity target;

  @UiThread
  public AddNewCluesActivity_ViewBinding(AddNewCluesActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewCluesActivity_ViewBinding(AddNewCluesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.etDetailsContent = Utils.findRequiredViewAsType(source, R.id.et_details_content, "field 'etDetailsContent'", EditText.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.rlSource = Utils.findRequiredViewAsType(source, R.id.rl_source, "field 'rlSource'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlCluesaddress = Utils.findRequiredViewAsType(source, R.id.rl_cluesaddress, "field 'rlCluesaddress'", RelativeLayout.class);
    target.etSourcetwo = Utils.findRequiredViewAsType(source, R.id.et_sourcetwo, "field 'etSourcetwo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewCluesActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released along with the activity's layout.
    target.etTitle = null;
    target.recyclerpicture = null;
    target.etDetailsContent = null;
    target.tvRelease = null;
    target.recyclervideo = null;
    target.etLink = null;
    target.tvSource = null;
    target.rlSource = null;
    target.tvAddress = null;
    target.rlCluesaddress = null;
    target.etSourcetwo = null;
  }
}
