/*
 * Looks up the activity's title field, image grid and description field by id in the given view
 * and assigns them to the matching fields. The one-argument constructor uses the window's decor
 * view as the source. unbind clears those fields and throws if it is called a second time, because
 * the first call sets target to null.
 */
package com.raldeno.social.ui.act.live.creatlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class CreatLiveActivity_ViewBinding implements Unbinder {
  private CreatLiveActivity target;

  @UiThread
  public CreatLiveActivity_ViewBinding(CreatLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatLiveActivity_ViewBinding(CreatLiveActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the view is missing or has another type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerpicture'", RecyclerView.class);
    target.etDetailsContent = Utils.findRequiredViewAsType(source, R.id.et_details_content, "field 'etDetailsContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.recyclerpicture = null;
    target.etDetailsContent = null;
  }
}
