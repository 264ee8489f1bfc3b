package com.raldeno.social.ui.act.newstopics.mytopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeno.social.R;

/**
 * Attaches the list activity's tab layout, view pager and add icon to its fields by view id, and
 * detaches them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given. unbind nulls the three fields and the stored
 * target, so a second call throws IllegalStateException.
 */
public class MyTopicOrSelectTopicListActivity_ViewBinding implements Unbinder {
  private MyTopicOrSelectTopicListActivity target;

  @UiThread
  public MyTopicOrSelectTopicListActivity_ViewBinding(MyTopicOrSelectTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTopicOrSelectTopicListActivity_ViewBinding(MyTopicOrSelectTopicListActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view has another type, and
    // the message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivAddnew = Utils.findRequiredViewAsType(source, R.id.iv_addnew, "field 'ivAddnew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTopicOrSelectTopicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivAddnew = null;
  }
}
