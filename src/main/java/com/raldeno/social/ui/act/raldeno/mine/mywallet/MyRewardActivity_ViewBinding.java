/*
 * Fills the four @BindView fields of MyRewardActivity by looking up their ids under the window's
 * decor view, or under a given root view, and sets them back to null on unbind. Each lookup fails
 * at once with the field name in its message if the view is missing or has the wrong type.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class MyRewardActivity_ViewBinding implements Unbinder {
  private MyRewardActivity target;

  @UiThread
  public MyRewardActivity_ViewBinding(MyRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRewardActivity_ViewBinding(MyRewardActivity target, View source) {
    this.target = target;

    // Each field is set in the same order as the declarations in the activity. The ids must exist
    // in the inflated layout.
    target.tvTotalscore = Utils.findRequiredViewAsType(source, R.id.tv_totalscore, "field 'tvTotalscore'", TextView.class);
    target.tvMyscore = Utils.findRequiredViewAsType(source, R.id.tv_myscore, "field 'tvMyscore'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", TextView.class);
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRewardActivity target = this.target;
    // unbind may run only once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalscore = null;
    target.tvMyscore = null;
    target.btnSure = null;
    target.recyclerviewList = null;
  }
}
