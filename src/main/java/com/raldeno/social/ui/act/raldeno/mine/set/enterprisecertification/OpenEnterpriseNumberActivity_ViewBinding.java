/*
 * Binds the five @BindView fields of OpenEnterpriseNumberActivity to views found by id under a
 * root view, and sets them back to null in unbind.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.enterprisecertification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class OpenEnterpriseNumberActivity_ViewBinding implements Unbinder {
  private OpenEnterpriseNumberActivity target;

  @UiThread
  public OpenEnterpriseNumberActivity_ViewBinding(OpenEnterpriseNumberActivity target) {
    // The activity window's decor view is the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenEnterpriseNumberActivity_ViewBinding(OpenEnterpriseNumberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or the view is of another
    // class, so layout ids and field types must stay in step.
    target.tvGoupload = Utils.findRequiredViewAsType(source, R.id.tv_goupload, "field 'tvGoupload'", TextView.class);
    target.llGoupload = Utils.findRequiredViewAsType(source, R.id.ll_goupload, "field 'llGoupload'", LinearLayout.class);
    target.tvGopay = Utils.findRequiredViewAsType(source, R.id.tv_gopay, "field 'tvGopay'", TextView.class);
    target.llGopay = Utils.findRequiredViewAsType(source, R.id.ll_gopay, "field 'llGopay'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenEnterpriseNumberActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once it is unbound.
    target.tvGoupload = null;
    target.llGoupload = null;
    target.tvGopay = null;
    target.llGopay = null;
    target.recyclerview = null;
  }
}
