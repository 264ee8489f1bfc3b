/*
 * Binds 53 views of PersonalInformationActivity to its fields by id and releases them in unbind.
 * Most rows come as a TextView, ImageView and RelativeLayout under ids prefixed tv_, iv_ and rl_;
 * profession has only a text view and a layout. Besides those it binds a ProgressBar with its
 * ratio text view, one RecyclerView and three more text views. The constructor must run after the
 * layout is inflated, and unbind may run only once per binding.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; whether it is null is how unbind detects a second
   * call.
   */
  private PersonalInformationActivity target;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The one-argument form searches the activity window's decor view, so every id below must be
    // in the layout set on the activity at that time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    // Fields are assigned directly, so PersonalInformationActivity must keep them non-private in
    // this package, and a renamed field must be changed here and in unbind.
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException quoting the field description
    // when the id is absent or the view is not of the requested class, so one missing row stops
    // the whole binding.
    target.tvCompletionratio = Utils.findRequiredViewAsType(source, R.id.tv_completionratio, "field 'tvCompletionratio'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // From here the rows follow the text view, image view, layout pattern: nickname, sex,
    // birthdays, contact, signit, relationships, liketype, relationshippatterns,
    // educationalbackground, currentstate and child.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivNickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'ivNickname'", ImageView.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.tvBirthdays = Utils.findRequiredViewAsType(source, R.id.tv_birthdays, "field 'tvBirthdays'", TextView.class);
    target.ivBirthdays = Utils.findRequiredViewAsType(source, R.id.iv_birthdays, "field 'ivBirthdays'", ImageView.class);
    target.rlBirthdays = Utils.findRequiredViewAsType(source, R.id.rl_birthdays, "field 'rlBirthdays'", RelativeLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.tvSignit = Utils.findRequiredViewAsType(source, R.id.tv_signit, "field 'tvSignit'", TextView.class);
    target.ivSignit = Utils.findRequiredViewAsType(source, R.id.iv_signit, "field 'ivSignit'", ImageView.class);
    target.rlSignit = Utils.findRequiredViewAsType(source, R.id.rl_signit, "field 'rlSignit'", RelativeLayout.class);
    target.tvRelationships = Utils.findRequiredViewAsType(source, R.id.tv_relationships, "field 'tvRelationships'", TextView.class);
    target.ivRelationships = Utils.findRequiredViewAsType(source, R.id.iv_relationships, "field 'ivRelationships'", ImageView.class);
    target.rlRelationships = Utils.findRequiredViewAsType(source, R.id.rl_relationships, "field 'rlRelationships'", RelativeLayout.class);
    target.tvLiketype = Utils.findRequiredViewAsType(source, R.id.tv_liketype, "field 'tvLiketype'", TextView.class);
    target.ivLiketype = Utils.findRequiredViewAsType(source, R.id.iv_liketype, "field 'ivLiketype'", ImageView.class);
    target.rlLiketype = Utils.findRequiredViewAsType(source, R.id.rl_liketype, "field 'rlLiketype'", RelativeLayout.class);
    target.tvRelationshippatterns = Utils.findRequiredViewAsType(source, R.id.tv_relationshippatterns, "field 'tvRelationshippatterns'", TextView.class);
    target.ivRelationshippatterns = Utils.findRequiredViewAsType(source, R.id.iv_relationshippatterns, "field 'ivRelationshippatterns'", ImageView.class);
    target.rlRelationshippatterns = Utils.findRequiredViewAsType(source, R.id.rl_relationshippatterns, "field 'rlRelationshippatterns'", RelativeLayout.class);
    target.tvEducationalbackground = Utils.findRequiredViewAsType(source, R.id.tv_educationalbackground, "field 'tvEducationalbackground'", TextView.class);
    target.ivEducationalbackground = Utils.findRequiredViewAsType(source, R.id.iv_educationalbackground, "field 'ivEducationalbackground'", ImageView.class);
    target.rlEducationalbackground = Utils.findRequiredViewAsType(source, R.id.rl_educationalbackground, "field 'rlEducationalbackground'", RelativeLayout.class);
    target.tvCurrentstate = Utils.findRequiredViewAsType(source, R.id.tv_currentstate, "field 'tvCurrentstate'", TextView.class);
    target.ivCurrentstate = Utils.findRequiredViewAsType(source, R.id.iv_currentstate, "field 'ivCurrentstate'", ImageView.class);
    target.rlCurrentstate = Utils.findRequiredViewAsType(source, R.id.rl_currentstate, "field 'rlCurrentstate'", RelativeLayout.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
    target.ivChild = Utils.findRequiredViewAsType(source, R.id.iv_child, "field 'ivChild'", ImageView.class);
    target.rlChild = Utils.findRequiredViewAsType(source, R.id.rl_child, "field 'rlChild'", RelativeLayout.class);
    // Profession breaks the pattern: its layout is bound here, its text view further down after
    // tvBodyweight, and no image view is bound for it.
    target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
    // Income, bodytype, height and bodyweight follow the triple pattern again, with tvProfession
    // bound between tvBodyweight and ivBodyweight.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.ivIncome = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'ivIncome'", ImageView.class);
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rlIncome'", RelativeLayout.class);
    target.tvBodytype = Utils.findRequiredViewAsType(source, R.id.tv_bodytype, "field 'tvBodytype'", TextView.class);
    target.ivBodytype = Utils.findRequiredViewAsType(source, R.id.iv_bodytype, "field 'ivBodytype'", ImageView.class);
    target.rlBodytype = Utils.findRequiredViewAsType(source, R.id.rl_bodytype, "field 'rlBodytype'", RelativeLayout.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.ivHeight = Utils.findRequiredViewAsType(source, R.id.iv_height, "field 'ivHeight'", ImageView.class);
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    target.tvBodyweight = Utils.findRequiredViewAsType(source, R.id.tv_bodyweight, "field 'tvBodyweight'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.ivBodyweight = Utils.findRequiredViewAsType(source, R.id.iv_bodyweight, "field 'ivBodyweight'", ImageView.class);
    target.rlBodyweight = Utils.findRequiredViewAsType(source, R.id.rl_bodyweight, "field 'rlBodyweight'", RelativeLayout.class);
    // Bound as the support-library RecyclerView, so the layout must use that class for the cast to
    // succeed.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the views can still be reached below.
    PersonalInformationActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor, 53 in all, is set back to null, so the activity
    // stops holding its views; a field added to the constructor must be added here too.
    target.tvCompletionratio = null;
    target.progress = null;
    target.tvNickname = null;
    target.ivNickname = null;
    target.rlNickname = null;
    target.tvSex = null;
    target.ivSex = null;
    target.rlSex = null;
    target.tvBirthdays = null;
    target.ivBirthdays = null;
    target.rlBirthdays = null;
    target.tvContact = null;
    target.ivContact = null;
    target.rlContact = null;
    target.tvSignit = null;
    target.ivSignit = null;
    target.rlSignit = null;
    target.tvRelationships = null;
    target.ivRelationships = null;
    target.rlRelationships = null;
    target.tvLiketype = null;
    target.ivLiketype = null;
    target.rlLiketype = null;
    target.tvRelationshippatterns = null;
    target.ivRelationshippatterns = null;
    target.rlRelationshippatterns = null;
    target.tvEducationalbackground = null;
    target.ivEducationalbackground = null;
    target.rlEducationalbackground = null;
    target.tvCurrentstate = null;
    target.ivCurrentstate = null;
    target.rlCurrentstate = null;
    target.tvChild = null;
    target.ivChild = null;
    target.rlChild = null;
    target.rlProfession = null;
    target.tvIncome = null;
    target.ivIncome = null;
    target.rlIncome = null;
    target.tvBodytype = null;
    target.ivBodytype = null;
    target.rlBodytype = null;
    target.tvHeight = null;
    target.ivHeight = null;
    target.rlHeight = null;
    target.tvBodyweight = null;
    target.tvProfession = null;
    target.ivBodyweight = null;
    target.rlBodyweight = null;
    target.recyclerview = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
