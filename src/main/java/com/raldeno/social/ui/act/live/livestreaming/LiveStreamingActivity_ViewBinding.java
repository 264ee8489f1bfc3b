/*
 * Binds LiveStreamingActivity's etTitle, etAddress and tvRelease fields to their views by id and
 * clears them on unbind. Each lookup is required and type-checked, and it searches the window's
 * decor view unless a source view is given.
 */
package com.raldeno.social.ui.act.live.livestreaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class LiveStreamingActivity_ViewBinding implements Unbinder {
  private LiveStreamingActivity target;

  @UiThread
  public LiveStreamingActivity_ViewBinding(LiveStreamingActivity target) {
    // Lookups go through the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStreamingActivity_ViewBinding(LiveStreamingActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStreamingActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etAddress = null;
    target.tvRelease = null;
  }
}
