/*
 * Butter Knife view binding for the activity: the constructor looks up ten views by id and assigns
 * them to the activity's fields, and unbind clears them again.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class PersonalInterestWoManActivity_ViewBinding implements Unbinder {
  private PersonalInterestWoManActivity target;

  @UiThread
  public PersonalInterestWoManActivity_ViewBinding(PersonalInterestWoManActivity target) {
    // Without an explicit source, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInterestWoManActivity_ViewBinding(PersonalInterestWoManActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, and the quoted field name
    // appears in the message.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInterestWoManActivity target = this.target;
    // A second unbind throws because the first one nulled target; after unbinding, the activity's
    // view fields are null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhone = null;
    target.tvPhone = null;
    target.ivFace = null;
    target.tvFace = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.recyclerview = null;
    target.llPhone = null;
    target.llFace = null;
    target.llVideo = null;
  }
}
