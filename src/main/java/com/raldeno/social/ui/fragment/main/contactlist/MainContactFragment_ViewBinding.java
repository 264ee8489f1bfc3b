/*
 * Connects the four views that MainContactFragment marks with @BindView to the fields of that
 * fragment. It looks each one up by id in the inflated root and checks its type. unbind later sets
 * the same fields back to null and detaches the fragment from this binding.
 */
package com.raldeno.social.ui.fragment.main.contactlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.raldeno.social.R;

public class MainContactFragment_ViewBinding implements Unbinder {
  private MainContactFragment target;

  @UiThread
  public MainContactFragment_ViewBinding(MainContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.rl_mygroup = Utils.findRequiredViewAsType(source, R.id.rl_mygroup, "field 'rl_mygroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContactFragment target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.rvUsers = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.rl_mygroup = null;
  }
}
