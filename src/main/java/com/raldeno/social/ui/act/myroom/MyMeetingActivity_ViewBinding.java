/*
 * Looks up four required views by id inside a root view and stores them, typed, into fields of a
 * MyMeetingActivity, and clears those fields again on unbind. The single-argument constructor uses
 * the activity window's decor view as that root. unbind may run only once, because the target
 * reference is dropped on the first call.
 */
package com.raldeno.social.ui.act.myroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class MyMeetingActivity_ViewBinding implements Unbinder {
  private MyMeetingActivity target;

  @UiThread
  public MyMeetingActivity_ViewBinding(MyMeetingActivity target) {
    // The decor view holds the whole window, so any view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMeetingActivity_ViewBinding(MyMeetingActivity target, View source) {
    this.target = target;

    // A lookup fails with an exception that names the field if the id is missing or the view has a
    // different type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMeetingActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rlSearch = null;
  }
}
