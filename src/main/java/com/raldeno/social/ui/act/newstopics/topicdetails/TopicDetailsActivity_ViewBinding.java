/*
 * Connects TopicDetailsActivity's fields to the views of its layout and disconnects them later,
 * through ButterKnife's Unbinder contract. Construction resolves every field by id under a root
 * view and fails at once if an id is absent or has the wrong view class. unbind nulls the same
 * fields and can succeed only once per binding. The field set is the same 24 fields as the other
 * two topic detail bindings, so each of those activities' layouts must provide these ids.
 */
package com.raldeno.social.ui.act.newstopics.topicdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.newstopics.edittopic.EditTopicActivity;
import com.raldeno.social.ui.act.taskcenter.recovertask.RecoverTaskActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.TaskReleaseActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.newstopics.topicdetails.TopicCommentsListAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset by unbind; its being null is the signal that the bindings
   * were already released.
   */
  private TopicDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, which only holds the layout once the
   * activity's content view has been set; binding earlier makes the required lookups fail.
   */
  @UiThread
  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is made under source, so any view that is an ancestor of all 24 ids works
   * as the root.
   */
  @UiThread
  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw, naming the field
    // through the quoted text; the activity is never left with a silently null field after
    // construction.
    target.tvTopictitle = Utils.findRequiredViewAsType(source, R.id.tv_topictitle, "field 'tvTopictitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.tv_special_remarks, "field 'tvSpecialRemarks'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.ivReject = Utils.findRequiredViewAsType(source, R.id.iv_reject, "field 'ivReject'", ImageView.class);
    target.ivJoin = Utils.findRequiredViewAsType(source, R.id.iv_join, "field 'ivJoin'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivFulldelect = Utils.findRequiredViewAsType(source, R.id.iv_fulldelect, "field 'ivFulldelect'", ImageView.class);
    target.ivRecover = Utils.findRequiredViewAsType(source, R.id.iv_recover, "field 'ivRecover'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llFulldelect = Utils.findRequiredViewAsType(source, R.id.ll_fulldelect, "field 'llFulldelect'", LinearLayout.class);
    target.llRecover = Utils.findRequiredViewAsType(source, R.id.ll_recover, "field 'llRecover'", LinearLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llBjpzsm = Utils.findRequiredViewAsType(source, R.id.ll_bjpzsm, "field 'llBjpzsm'", LinearLayout.class);
    target.recyclerbjpzsm = Utils.findRequiredViewAsType(source, R.id.recyclerbjpzsm, "field 'recyclerbjpzsm'", RecyclerView.class);
    // Looked up as a LinearLayout, so the element with id rl_huishou must be a LinearLayout or
    // subclass even though the field is prefixed rl.
    target.rlHuishou = Utils.findRequiredViewAsType(source, R.id.rl_huishou, "field 'rlHuishou'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailsActivity target = this.target;
    // Calling unbind twice throws here; the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are reset, and the local variable keeps the
    // activity available for that work.
    this.target = null;

    // Resets each view field to null so the activity holds no view references after unbind; any
    // later access to them reads null.
    target.tvTopictitle = null;
    target.tvDescribe = null;
    target.tvSpecialRemarks = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLink = null;
    target.recyclerpicture = null;
    target.recyclervideo = null;
    target.ivReject = null;
    target.ivJoin = null;
    target.ivEdit = null;
    target.ivFulldelect = null;
    target.ivRecover = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llBottom = null;
    target.llFulldelect = null;
    target.llRecover = null;
    target.llPicture = null;
    target.llVideo = null;
    target.llBjpzsm = null;
    target.recyclerbjpzsm = null;
    target.rlHuishou = null;
  }
}
