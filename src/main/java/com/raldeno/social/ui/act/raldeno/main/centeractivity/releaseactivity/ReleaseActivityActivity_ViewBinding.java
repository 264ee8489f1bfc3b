/*
 * Wires each view field of ReleaseActivityActivity to the view with the matching layout id, and
 * later clears those fields. The one-argument constructor roots the lookup at the activity
 * window's decor view and delegates to the two-argument one, which assigns every field through a
 * checked, typed lookup. unbind may be called only once; after it the activity holds none of these
 * views.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;
import com.raldeno.social.ui.widget.WaveView;

public class ReleaseActivityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; it is set to null by unbind, which is how
   * a second unbind is detected.
   */
  private ReleaseActivityActivity target;

  @UiThread
  public ReleaseActivityActivity_ViewBinding(ReleaseActivityActivity target) {
    // Using the decor view as root lets any view in the activity's window be found, so the
    // activity's layout must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivityActivity_ViewBinding(ReleaseActivityActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these ids therefore fails here at bind time rather than later as a null field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivYsms = Utils.findRequiredViewAsType(source, R.id.iv_ysms, "field 'ivYsms'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.ivObject = Utils.findRequiredViewAsType(source, R.id.iv_object, "field 'ivObject'", ImageView.class);
    target.rlObject = Utils.findRequiredViewAsType(source, R.id.rl_object, "field 'rlObject'", RelativeLayout.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.ivFollowup = Utils.findRequiredViewAsType(source, R.id.iv_followup, "field 'ivFollowup'", ImageView.class);
    target.rlFollowup = Utils.findRequiredViewAsType(source, R.id.rl_followup, "field 'rlFollowup'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.rlVoicestart = Utils.findRequiredViewAsType(source, R.id.rl_voicestart, "field 'rlVoicestart'", RelativeLayout.class);
    target.tvTextnum = Utils.findRequiredViewAsType(source, R.id.tv_textnum, "field 'tvTextnum'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvAudiotime = Utils.findRequiredViewAsType(source, R.id.tv_audiotime, "field 'tvAudiotime'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    // WaveView is the app's own widget, so the element in the layout must be of that class for the
    // type check to pass.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    target.rlPaytype = Utils.findRequiredViewAsType(source, R.id.rl_paytype, "field 'rlPaytype'", RelativeLayout.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvFollowup = Utils.findRequiredViewAsType(source, R.id.tv_followup, "field 'tvFollowup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second call finds null and
    // throws instead of running again.
    ReleaseActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be released with the window even while the
    // activity object is still alive; any code touching these fields after unbind sees null.
    target.tvContent = null;
    target.ivYsms = null;
    target.rlContent = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.rlAddress = null;
    target.ivObject = null;
    target.rlObject = null;
    target.ivPay = null;
    target.rlPay = null;
    target.ivFollowup = null;
    target.rlFollowup = null;
    target.etContent = null;
    target.ivVoice = null;
    target.rlVoicestart = null;
    target.tvTextnum = null;
    target.tvChange = null;
    target.tvObject = null;
    target.tvTime = null;
    target.ivPlay = null;
    target.tvAudiotime = null;
    target.ivDel = null;
    target.tvDel = null;
    target.llPlay = null;
    target.waveView = null;
    target.rlPaytype = null;
    target.tvPaytype = null;
    target.tvPay = null;
    target.tvFollowup = null;
  }
}
