/*
 * Fills the labels and btnSure fields of SelectActivityContentActivity from its layout and clears
 * them on unbind. The one-argument constructor searches the window's decor view, and each lookup
 * throws IllegalStateException if the id is missing or the view has another type. A second unbind
 * throws, because target is cleared on the first.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.raldeno.social.R;

public class SelectActivityContentActivity_ViewBinding implements Unbinder {
  private SelectActivityContentActivity target;

  @UiThread
  public SelectActivityContentActivity_ViewBinding(SelectActivityContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivityContentActivity_ViewBinding(SelectActivityContentActivity target, View source) {
    this.target = target;

    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectActivityContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labels = null;
    target.btnSure = null;
  }
}
