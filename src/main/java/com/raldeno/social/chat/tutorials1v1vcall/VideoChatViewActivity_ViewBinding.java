/*
 * Connects the video call screen's view fields to views in its layout, and later releases them.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor fills fifteen activity fields by id, and each lookup throws if the id is missing or
 * the view has another type. unbind may run only once: it drops the stored target and then nulls
 * the same fields, so the activity no longer holds those views.
 */
package com.raldeno.social.chat.tutorials1v1vcall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.StartCallBean;
import com.raldeno.social.bean.raldeno.bean.ThroughCallBean;
import com.raldeno.social.bean.raldeno.entity.VideoChatViewDataEntitiy;
import com.raldeno.social.bean.raldeno.entity.VideoChatViewEndEntitiy;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.raldeno.main.chat.VideoChatPresenter;
import com.raldeno.social.ui.act.raldeno.main.chat.VideoChatView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.SoundPlayUtils;
import com.raldeno.social.utils.UserInfoUtils;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoChatViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private VideoChatViewActivity target;

  @UiThread
  public VideoChatViewActivity_ViewBinding(VideoChatViewActivity target) {
    // Views are looked up under the decor view, so the activity's content must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChatViewActivity_ViewBinding(VideoChatViewActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the id is absent or the view is
    // not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", Chronometer.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvMonye = Utils.findRequiredViewAsType(source, R.id.tv_monye, "field 'tvMonye'", TextView.class);
    target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    target.btnAnswerCall = Utils.findRequiredViewAsType(source, R.id.btn_answer_call, "field 'btnAnswerCall'", TextView.class);
    target.ivHandsfree = Utils.findRequiredViewAsType(source, R.id.iv_handsfree, "field 'ivHandsfree'", ImageView.class);
    target.mLocalContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalContainer'", FrameLayout.class);
    target.mCallBtn = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'mCallBtn'", TextView.class);
    // The remote container is bound as a RelativeLayout and the local one as a FrameLayout.
    // Changing either type in the layout means changing the class passed here.
    target.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'mRemoteContainer'", RelativeLayout.class);
    target.activityVideoChatView = Utils.findRequiredViewAsType(source, R.id.activity_video_chat_view, "field 'activityVideoChatView'", RelativeLayout.class);
    target.mMuteBtn = Utils.findRequiredViewAsType(source, R.id.btn_mute, "field 'mMuteBtn'", ImageView.class);
    target.mSwitchCameraBtn = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'mSwitchCameraBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChatViewActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor. A new binding must be added in both places.
    target.ivBack = null;
    target.tvCc = null;
    target.tvTip = null;
    target.tvNick = null;
    target.ivHead = null;
    target.tvMonye = null;
    target.llUserinfo = null;
    target.btnAnswerCall = null;
    target.ivHandsfree = null;
    target.mLocalContainer = null;
    target.mCallBtn = null;
    target.mRemoteContainer = null;
    target.activityVideoChatView = null;
    target.mMuteBtn = null;
    target.mSwitchCameraBtn = null;
  }
}
