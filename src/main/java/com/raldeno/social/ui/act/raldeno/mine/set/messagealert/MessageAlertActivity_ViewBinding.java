/*
 * Binds the twelve switch and row fields of MessageAlertActivity to their views by id, then clears
 * them again on unbind. Each field is looked up under a source view and cast to its declared type.
 * unbind nulls the target and every field, so the binding holds no references to the activity's
 * views.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.messagealert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class MessageAlertActivity_ViewBinding implements Unbinder {
    private MessageAlertActivity target;

    @UiThread
    public MessageAlertActivity_ViewBinding(MessageAlertActivity target) {
        // With no source given, lookups start from the activity window's decor view, so the layout
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageAlertActivity_ViewBinding(MessageAlertActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type,
        // naming the field in the message. A layout missing any of these ids therefore fails at
        // bind time rather than later.
        target.sPush = Utils.findRequiredViewAsType(source, R.id.s_push, "field 'sPush'", Switch.class);
        target.sThumbs = Utils.findRequiredViewAsType(source, R.id.s_thumbs, "field 'sThumbs'", Switch.class);
        target.sComment = Utils.findRequiredViewAsType(source, R.id.s_comment, "field 'sComment'", Switch.class);
        target.sSoundeffect = Utils.findRequiredViewAsType(source, R.id.s_soundeffect, "field 'sSoundeffect'", Switch.class);
        target.sShock = Utils.findRequiredViewAsType(source, R.id.s_shock, "field 'sShock'", Switch.class);
        target.sSms = Utils.findRequiredViewAsType(source, R.id.s_sms, "field 'sSms'", Switch.class);
        target.rlThumbs = Utils.findRequiredViewAsType(source, R.id.rl_thumbs, "field 'rlThumbs'", RelativeLayout.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        target.rlSms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
        target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
        target.rlSoundeffect = Utils.findRequiredViewAsType(source, R.id.rl_soundeffect, "field 'rlSoundeffect'", RelativeLayout.class);
        target.rlShock = Utils.findRequiredViewAsType(source, R.id.rl_shock, "field 'rlShock'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAlertActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer points at the
        // activity even while the fields are being reset.
        this.target = null;

        target.sPush = null;
        target.sThumbs = null;
        target.sComment = null;
        target.sSoundeffect = null;
        target.sShock = null;
        target.sSms = null;
        target.rlThumbs = null;
        target.rlComment = null;
        target.rlSms = null;
        target.rlPush = null;
        target.rlSoundeffect = null;
        target.rlShock = null;
    }
}
