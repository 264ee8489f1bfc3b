/*
 * Binds TaskLookDetailsActivity's view fields to its layout and clears them on unbind. The
 * constructor looks up each id under a root view, checks the view's class, and stores it in the
 * matching activity field. unbind nulls the stored activity and then every bound field. The lookup
 * order here is not alphabetical and unbind mirrors it. That order only matters for which missing
 * id is reported first, because each lookup stands alone and the first failure throws out of the
 * constructor.
 */
package com.raldeno.social.ui.act.taskcenter.taskdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.contentlibrary.associatedcontent.AssociatedContentActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.edittask.EditTaskActivity;
import com.raldeno.social.ui.act.taskcenter.recovertask.RecoverTaskActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.taskcenter.TaskAssociatedContentAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.PopupWindowUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TaskLookDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null only after unbind, and that null is the guard against
   * releasing twice.
   */
  private TaskLookDetailsActivity target;

  /**
   * Main-thread entry for an activity; it searches from the window root.
   */
  @UiThread
  public TaskLookDetailsActivity_ViewBinding(TaskLookDetailsActivity target) {
    // The decor view contains the content view, so this must run after setContentView; otherwise
    // tv_tasktitle, the first lookup, throws and nothing else is bound.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * General form: any view can be the root, but every listed id must lie inside it.
   */
  @UiThread
  public TaskLookDetailsActivity_ViewBinding(TaskLookDetailsActivity target, View source) {
    // Stored first. If a lookup below throws, the activity keeps the fields already assigned, but
    // no binding object is returned to clear them.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not an instance of the class given; the quoted text names the field in that message.
    target.tvTasktitle = Utils.findRequiredViewAsType(source, R.id.tv_tasktitle, "field 'tvTasktitle'", TextView.class);
    target.ivYcsdelect = Utils.findRequiredViewAsType(source, R.id.iv_ycsdelect, "field 'ivYcsdelect'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.ivNeed = Utils.findRequiredViewAsType(source, R.id.iv_need, "field 'ivNeed'", ImageView.class);
    target.ivUnneed = Utils.findRequiredViewAsType(source, R.id.iv_unneed, "field 'ivUnneed'", ImageView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cutoff_time, "field 'tvCutoffTime'", TextView.class);
    target.tvAssignee = Utils.findRequiredViewAsType(source, R.id.tv_assignee, "field 'tvAssignee'", TextView.class);
    target.tvZxr = Utils.findRequiredViewAsType(source, R.id.tv_zxr, "field 'tvZxr'", TextView.class);
    // Fields are assigned directly, so none of them may be private in TaskLookDetailsActivity.
    target.tvTopicSelection = Utils.findRequiredViewAsType(source, R.id.tv_topic_selection, "field 'tvTopicSelection'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.tv_special_remarks, "field 'tvSpecialRemarks'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivHszdelect = Utils.findRequiredViewAsType(source, R.id.iv_hszdelect, "field 'ivHszdelect'", ImageView.class);
    target.ivHszhf = Utils.findRequiredViewAsType(source, R.id.iv_hszhf, "field 'ivHszhf'", ImageView.class);
    // Example of order: if both ll_selecttopic and ll_hsz were missing from the layout, the
    // exception would name 'llSelecttopic', since it is looked up earlier, and llHsz would stay
    // unassigned.
    target.llSelecttopic = Utils.findRequiredViewAsType(source, R.id.ll_selecttopic, "field 'llSelecttopic'", LinearLayout.class);
    target.ivJxzdelect = Utils.findRequiredViewAsType(source, R.id.iv_jxzdelect, "field 'ivJxzdelect'", ImageView.class);
    target.ivYwcdelect = Utils.findRequiredViewAsType(source, R.id.iv_ywcdelect, "field 'ivYwcdelect'", ImageView.class);
    target.ivYzzdelect = Utils.findRequiredViewAsType(source, R.id.iv_yzzdelect, "field 'ivYzzdelect'", ImageView.class);
    target.ivJxzedit = Utils.findRequiredViewAsType(source, R.id.iv_jxzedit, "field 'ivJxzedit'", ImageView.class);
    target.ivYwcedit = Utils.findRequiredViewAsType(source, R.id.iv_ywcedit, "field 'ivYwcedit'", ImageView.class);
    target.ivJxzfinish = Utils.findRequiredViewAsType(source, R.id.iv_jxzfinish, "field 'ivJxzfinish'", ImageView.class);
    target.ivJxzover = Utils.findRequiredViewAsType(source, R.id.iv_jxzover, "field 'ivJxzover'", ImageView.class);
    target.ivYcszzrw = Utils.findRequiredViewAsType(source, R.id.iv_ycszzrw, "field 'ivYcszzrw'", ImageView.class);
    target.ivYcscxfb = Utils.findRequiredViewAsType(source, R.id.iv_ycscxfb, "field 'ivYcscxfb'", ImageView.class);
    // Icon and container lookups are interleaved. Every icon except iv_need and iv_unneed has an
    // ll_ view with the same suffix somewhere in this list.
    target.ivYzzcxfb = Utils.findRequiredViewAsType(source, R.id.iv_yzzcxfb, "field 'ivYzzcxfb'", ImageView.class);
    target.llJxzdelect = Utils.findRequiredViewAsType(source, R.id.ll_jxzdelect, "field 'llJxzdelect'", LinearLayout.class);
    target.llJxzedit = Utils.findRequiredViewAsType(source, R.id.ll_jxzedit, "field 'llJxzedit'", LinearLayout.class);
    target.llJxzfinish = Utils.findRequiredViewAsType(source, R.id.ll_jxzfinish, "field 'llJxzfinish'", LinearLayout.class);
    target.llJxzover = Utils.findRequiredViewAsType(source, R.id.ll_jxzover, "field 'llJxzover'", LinearLayout.class);
    target.llYwcdelect = Utils.findRequiredViewAsType(source, R.id.ll_ywcdelect, "field 'llYwcdelect'", LinearLayout.class);
    target.llYwcedit = Utils.findRequiredViewAsType(source, R.id.ll_ywcedit, "field 'llYwcedit'", LinearLayout.class);
    target.ivYwclook = Utils.findRequiredViewAsType(source, R.id.iv_ywclook, "field 'ivYwclook'", ImageView.class);
    target.llYwclook = Utils.findRequiredViewAsType(source, R.id.ll_ywclook, "field 'llYwclook'", LinearLayout.class);
    target.llYcsdelect = Utils.findRequiredViewAsType(source, R.id.ll_ycsdelect, "field 'llYcsdelect'", LinearLayout.class);
    target.llYcszzrw = Utils.findRequiredViewAsType(source, R.id.ll_ycszzrw, "field 'llYcszzrw'", LinearLayout.class);
    target.llYcscxfb = Utils.findRequiredViewAsType(source, R.id.ll_ycscxfb, "field 'llYcscxfb'", LinearLayout.class);
    target.llYzzdelect = Utils.findRequiredViewAsType(source, R.id.ll_yzzdelect, "field 'llYzzdelect'", LinearLayout.class);
    target.llYzzcxfb = Utils.findRequiredViewAsType(source, R.id.ll_yzzcxfb, "field 'llYzzcxfb'", LinearLayout.class);
    target.llHszdelect = Utils.findRequiredViewAsType(source, R.id.ll_hszdelect, "field 'llHszdelect'", LinearLayout.class);
    target.llHszhf = Utils.findRequiredViewAsType(source, R.id.ll_hszhf, "field 'llHszhf'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    // The RecyclerViews are only located here; this binding sets no adapter or layout manager on
    // them.
    target.recyclerpicture = Utils.findRequiredViewAsType(source, R.id.recyclerpicture, "field 'recyclerpicture'", RecyclerView.class);
    target.recyclervideo = Utils.findRequiredViewAsType(source, R.id.recyclervideo, "field 'recyclervideo'", RecyclerView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // Container lookups continue. A view of a LinearLayout subclass passes the class check; any
    // other ViewGroup does not.
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    target.llJinxingzhong = Utils.findRequiredViewAsType(source, R.id.ll_jinxingzhong, "field 'llJinxingzhong'", LinearLayout.class);
    target.llYcs = Utils.findRequiredViewAsType(source, R.id.ll_ycs, "field 'llYcs'", LinearLayout.class);
    target.llYwc = Utils.findRequiredViewAsType(source, R.id.ll_ywc, "field 'llYwc'", LinearLayout.class);
    target.llYzz = Utils.findRequiredViewAsType(source, R.id.ll_yzz, "field 'llYzz'", LinearLayout.class);
    target.llHsz = Utils.findRequiredViewAsType(source, R.id.ll_hsz, "field 'llHsz'", LinearLayout.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.ivSignin = Utils.findRequiredViewAsType(source, R.id.iv_signin, "field 'ivSignin'", ImageView.class);
    target.llSignin = Utils.findRequiredViewAsType(source, R.id.ll_signin, "field 'llSignin'", LinearLayout.class);
    // Compared with MyTaskDetailsActivity_ViewBinding, this list has every id except
    // tv_start_time, so this screen's layout need not contain it.
    target.recyclerAssociatedContent = Utils.findRequiredViewAsType(source, R.id.recycler_associated_content, "field 'recyclerAssociatedContent'", RecyclerView.class);
    target.llAssociatedContent = Utils.findRequiredViewAsType(source, R.id.ll_associated_content, "field 'llAssociatedContent'", LinearLayout.class);
    // Final lookup; once it returns, all bound fields are non-null.
    target.tvAssociatedContent = Utils.findRequiredViewAsType(source, R.id.tv_associated_content, "field 'tvAssociatedContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field is
    // emptied.
    TaskLookDetailsActivity target = this.target;
    // Reached on any call after the first, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptying target first both marks the binding as spent and drops its hold on the activity.
    this.target = null;

    // Each field goes back to null in bind order. The views stay in the layout, but the activity
    // can no longer reach them through these fields, so later reads must allow for null.
    target.tvTasktitle = null;
    target.ivYcsdelect = null;
    target.tvDescribe = null;
    target.ivNeed = null;
    target.ivUnneed = null;
    target.tvReleaseTime = null;
    target.tvCutoffTime = null;
    target.tvAssignee = null;
    target.tvZxr = null;
    target.tvTopicSelection = null;
    target.tvAddress = null;
    target.tvSpecialRemarks = null;
    target.tvType = null;
    target.ivHszdelect = null;
    target.ivHszhf = null;
    target.llSelecttopic = null;
    target.ivJxzdelect = null;
    target.ivYwcdelect = null;
    target.ivYzzdelect = null;
    target.ivJxzedit = null;
    target.ivYwcedit = null;
    target.ivJxzfinish = null;
    target.ivJxzover = null;
    target.ivYcszzrw = null;
    target.ivYcscxfb = null;
    target.ivYzzcxfb = null;
    target.llJxzdelect = null;
    target.llJxzedit = null;
    target.llJxzfinish = null;
    target.llJxzover = null;
    target.llYwcdelect = null;
    target.llYwcedit = null;
    target.ivYwclook = null;
    target.llYwclook = null;
    target.llYcsdelect = null;
    target.llYcszzrw = null;
    target.llYcscxfb = null;
    target.llYzzdelect = null;
    target.llYzzcxfb = null;
    target.llHszdelect = null;
    target.llHszhf = null;
    target.tvStatus = null;
    target.tvLink = null;
    // Only the fields are cleared; any adapter already set on these RecyclerViews stays attached.
    target.recyclerpicture = null;
    target.recyclervideo = null;
    target.llPicture = null;
    target.llVideo = null;
    target.llMy = null;
    target.llJinxingzhong = null;
    target.llYcs = null;
    target.llYwc = null;
    target.llYzz = null;
    target.llHsz = null;
    target.ivNavigation = null;
    target.llNavigation = null;
    target.ivSignin = null;
    target.llSignin = null;
    target.recyclerAssociatedContent = null;
    target.llAssociatedContent = null;
    // After this, no bound field of the activity refers to a view.
    target.tvAssociatedContent = null;
  }
}
