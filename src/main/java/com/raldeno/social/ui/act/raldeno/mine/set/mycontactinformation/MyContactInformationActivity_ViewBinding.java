/*
 * Connects each annotated view field of MyContactInformationActivity to the view with the matching
 * id, and clears the fields on unbind. Construction looks up all eight fields at once and fails if
 * a required view is missing or has the wrong type; unbind nulls the same eight fields and may run
 * only once.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.mycontactinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class MyContactInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyContactInformationActivity target;

  @UiThread
  public MyContactInformationActivity_ViewBinding(MyContactInformationActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContactInformationActivity_ViewBinding(MyContactInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.ivWxorphone = Utils.findRequiredViewAsType(source, R.id.iv_wxorphone, "field 'ivWxorphone'", ImageView.class);
    target.etWxorphone = Utils.findRequiredViewAsType(source, R.id.et_wxorphone, "field 'etWxorphone'", EditText.class);
    target.ivSelectlxfs = Utils.findRequiredViewAsType(source, R.id.iv_selectlxfs, "field 'ivSelectlxfs'", ImageView.class);
    target.llSelectlxfs = Utils.findRequiredViewAsType(source, R.id.ll_selectlxfs, "field 'llSelectlxfs'", LinearLayout.class);
    target.rlSelectlxfs = Utils.findRequiredViewAsType(source, R.id.rl_selectlxfs, "field 'rlSelectlxfs'", RelativeLayout.class);
    target.sSfyc = Utils.findRequiredViewAsType(source, R.id.s_sfyc, "field 'sSfyc'", Switch.class);
    target.tv_lxfs = Utils.findRequiredViewAsType(source, R.id.tv_lxfs, "field 'tv_lxfs'", TextView.class);
    target.rlPbtxl = Utils.findRequiredViewAsType(source, R.id.rl_pbtxl, "field 'rlPbtxl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactInformationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.ivWxorphone = null;
    target.etWxorphone = null;
    target.ivSelectlxfs = null;
    target.llSelectlxfs = null;
    target.rlSelectlxfs = null;
    target.sSfyc = null;
    target.tv_lxfs = null;
    target.rlPbtxl = null;
  }
}
