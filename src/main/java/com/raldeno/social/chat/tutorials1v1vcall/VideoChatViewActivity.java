/*
 * Runs a one-to-one video call screen for both the caller and the callee, using an RTC engine for
 * media and a presenter for the server side of answering and hanging up. For an outgoing call the
 * engine and local preview start at once, a 30-second no-answer timer runs, and the channel is
 * joined when an EventBus message delivers channel data. For an incoming call the screen rings,
 * the answer button asks the presenter to connect, and a successful reply creates the engine and
 * joins the returned channel. Most hang-up paths report to the presenter with request code 2, and
 * the activity finishes when that request succeeds. A Chronometer times the call, and its tick
 * listener drives balance warnings for gender "1" users and an earnings label for others.
 */
package com.raldeno.social.chat.tutorials1v1vcall;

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
import android.view.View;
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

import butterknife.BindView;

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

/**
 * 视频聊天
 */
@BindEventBus
public class VideoChatViewActivity extends BaseActivity<VideoChatPresenter> implements VideoChatView {
    /**
     * Minutes the caller's balance can pay for. It is computed in initUI for outgoing calls only,
     * stays 0 otherwise, and is compared against elapsed whole minutes on each chronometer tick.
     */
    int canTime;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cc)
    Chronometer tvCc;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_monye)
    TextView tvMonye;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.btn_answer_call)
    TextView btnAnswerCall;
    @BindView(R.id.iv_handsfree)
    ImageView ivHandsfree;
    /**
     * Order matters: initData checks these by index, and onRequestPermissionsResult reads
     * grantResults[0..2] assuming this same order.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Passed by checkSelfPermission and matched in onRequestPermissionsResult; results with any
     * other code are ignored.
     */
    private static final int PERMISSION_REQ_ID = 22;
    @BindView(R.id.local_video_view_container)
    FrameLayout mLocalContainer;
    @BindView(R.id.btn_call)
    TextView mCallBtn;
    @BindView(R.id.remote_video_view_container)
    RelativeLayout mRemoteContainer;
    @BindView(R.id.activity_video_chat_view)
    RelativeLayout activityVideoChatView;
    @BindView(R.id.btn_mute)
    ImageView mMuteBtn;
    @BindView(R.id.btn_switch_camera)
    ImageView mSwitchCameraBtn;

    /**
     * Canvases pair each surface with a uid for the engine. endCall nulls both, and switchView
     * moves their views between the two containers.
     */
    private VideoCanvas mLocalVideo;
    private VideoCanvas mRemoteVideo;
    /**
     * Null until initializeEngine runs. That happens in initUI for outgoing calls, and only after
     * a successful answer for incoming ones.
     */
    private RtcEngine mRtcEngine;
    private boolean mCallEnd;
    private boolean mMuted;
    protected boolean isInComingCall;//是否是一个呼入
    String channel_id = "";
    String channel_name = "";
    String token = "";
    boolean isEnableSpeakerphone = false;

    String av_id = "";//用户信息
    String accid = "";//用户信息
    String nickname = "";//用户信息
    String avatar = "";//用户信息
    /**
     * Set when the caller receives channel data. The 30-second timer's onFinish checks it to
     * decide whether to report no answer.
     */
    boolean isjoin = false;

    @Override
    protected VideoChatPresenter createPresenter() {
        return new VideoChatPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_chat_view;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //保持屏幕不熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, "视频会话", false, null);
    }

    @Override
    protected void initData() {
        // isInComingCall selects the caller or callee flow. av_id, accid, nickname and avatar fill
        // the header and are sent with the answer request.
        isInComingCall = getIntent().getBooleanExtra("isInComingCall", false);
        startCallBean = (StartCallBean) getIntent().getSerializableExtra("startCallBean");
        av_id = getIntent().getStringExtra("av_id");
        accid = getIntent().getStringExtra("accid");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        // Ask for permissions at runtime.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) &&
                checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            //初始化音频播放
            SoundPlayUtils.init(this);
            // Reached only when all three permissions are granted. The && stops at the first
            // missing one, whose check has already requested the whole set, and
            // onRequestPermissionsResult then runs this same setup.
            initUI();
        }
        // Listeners attach even while permissions are pending, so the buttons are live before
        // initUI has run.
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        mSwitchCameraBtn.setOnClickListener(this);
        mMuteBtn.setOnClickListener(this);
        mCallBtn.setOnClickListener(this);
        btnAnswerCall.setOnClickListener(this);
        ivHandsfree.setOnClickListener(this);
        // Fires about once per second while the chronometer runs, which is from startTime until
        // stopTime.
        tvCc.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Remaining = canTime minus whole elapsed minutes, using integer division. Example
                // with canTime 11: from 8:00 to 8:59 remaining is 3, so the warning shows on every
                // tick of that minute. At 11:00 remaining is 0, and the call is left, timed out
                // and reported.
                if (UserInfoUtils.getGender().equals("1")) {//男会员
                    if (canTime - ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60) == 3) {
                        CustomToast.showShortGravityCenter("请注意,你的蜜糖已不足通话三分钟");
                    } else if (canTime - ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60) == 1) {
                        CustomToast.showShortGravityCenter("请注意,你的蜜糖已不足通话一分钟");
                    } else if (canTime - ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60) == 0) {
                        CustomToast.showShortGravityCenter("你的蜜糖已不足通话一分钟");
                        endCall();
                        SoundPlayUtils.play(3, 1);
                        stopTime();
                        if ((startCallBean != null) && !isInComingCall) {
                            // The long difference is cast to int and then divided, so 125400 ms is
                            // sent as "125" seconds. The activity finishes only when loadSuccess
                            // receives code 2.
                            mPresenter.requestHangupCall(2, channel_id, startCallBean.getAv_id() + "", (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
                        } else if (throughCallBean != null && isInComingCall) {
                            Log.e("messages", "" + (SystemClock.elapsedRealtime() - tvCc.getBase()));
                            mPresenter.requestHangupCall(2, throughCallBean.getChannel_id() + "", throughCallBean.getAv_id() + "", (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
                        } else {
                            finish();
                        }
                    }
                } else {//女会员
                    // Earnings use throughCallBean, which is set on answering. Up to cost_min
                    // minutes the label shows cost_lowest. After that it shows cost_lowest +
                    // cost_minute × minutes − cost_min. For example, values 20, 10 and 3 at 5
                    // minutes give 20 + 50 − 3 = 67.
                    Log.e("SystemClock", ((int) ((SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000) / 60) + "");
                    Log.e("SystemClock", (throughCallBean.getCost_min()) + "");
                    if ((int) ((SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 / 60) <= throughCallBean.getCost_min()) {
                        tvMonye.setText("已获得约" + throughCallBean.getCost_lowest() + "蜜糖收益");
                    } else {
                        tvMonye.setText("已获得约" + (throughCallBean.getCost_lowest() + (throughCallBean.getCost_minute() * (int) ((SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 / 60)) - throughCallBean.getCost_min()) + "蜜糖收益");
                    }
                }

            }
        });
    }

    private void initUI() {
        // Outgoing path: the preview starts immediately and the no-answer timer begins. The
        // channel join waits for onMessage(VideoChatViewDataEntitiy).
        if (!isInComingCall) {
            initEngineAndJoinChannel();
            startTimeStop();
            if (startCallBean != null) {
                // Example: mycoin 100, cost_lowest 20, cost_minute 10, cost_min 3 gives (80 / 10)
                // + 3 = 11 minutes. Partial minutes are dropped by integer division.
                canTime = ((startCallBean.getMycoin() - startCallBean.getCost_lowest()) / startCallBean.getCost_minute()) + startCallBean.getCost_min();

            }
            btnAnswerCall.setVisibility(View.GONE);
        } else {
            // Incoming path: no engine is created yet. The answer button and a tip dialog are
            // shown, and the dialog's confirm does nothing. Media starts in loadSuccess case 3.
            SoundPlayUtils.play(2, 20);
            btnAnswerCall.setVisibility(View.VISIBLE);
            DialogUtils.showVideoTipwomanDialog(this, "视频聊天可获得蜜糖奖励\n如果不想接收视频,可以在个人设置中开启视频免打扰", new DialogTipBack() {
                @Override
                public void sure() {

                }
            });
        }
        // Mute, speaker and camera controls stay hidden until a channel is joined; onMessage and
        // loadSuccess case 3 reveal them.
        mCallBtn.setVisibility(View.VISIBLE);
        mMuteBtn.setVisibility(View.GONE);
        ivHandsfree.setVisibility(View.GONE);
        mSwitchCameraBtn.setVisibility(View.GONE);
        llUserinfo.setVisibility(View.VISIBLE);
        if (isInComingCall) {
            tvTip.setText("邀请你视频通话");
        }
        GlideUtils.GlideHead(this, avatar, ivHead);
        tvNick.setText(nickname);
        // Users other than gender "1" start at zero earnings; the tick listener replaces this text
        // once the call runs.
        if (!UserInfoUtils.getGender().equals("1")) {
            tvMonye.setText("已获得约0蜜糖收益");
        }
        showSampleLogs();
    }

    /**
     * Returns true if already granted. Otherwise it requests every entry of REQUESTED_PERMISSIONS,
     * not just this one, and returns false; the outcome arrives in onRequestPermissionsResult.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQ_ID: {
                // A single denial of the three ends the activity. If all are granted, this runs
                // the same setup initData would have run.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED
                        || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    showLongToast("Need permissions " + Manifest.permission.RECORD_AUDIO +
                            "/" + Manifest.permission.CAMERA + "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    finish();
                    return;
                }
                //初始化音频播放
                SoundPlayUtils.init(this);
                initUI();
                break;
            }
        }
    }

    @Override
    public void showLongToast(final String msg) {
        // Posting to the UI thread lets this be called from engine callback threads.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }


    private void initEngineAndJoinChannel() {
        initializeEngine();
        setupVideoConfig();
        setupLocalVideo();
    }

    private void initializeEngine() {
        try {
            // Engine callbacks go to mRtcEventHandler. A creation failure is rethrown unchecked,
            // so the activity does not carry on with a null engine.
            mRtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void setupVideoConfig() {
        mRtcEngine.enableVideo();

        // Encodes 640x360 at 15 fps with standard bitrate, locked to portrait.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    private void setupLocalVideo() {
        mRtcEngine.enableVideo();
        // The local surface is marked as a media overlay so it draws above the remote surface. In
        // the canvas, uid 0 denotes the local user, and hidden render mode fills the container by
        // cropping.
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        surface.setZOrderMediaOverlay(true);
        mLocalContainer.addView(surface);
        mLocalVideo = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        mRtcEngine.setupLocalVideo(mLocalVideo);
    }

    private void joinChannel(String channel_name, String token) {
        String accessToken = token;
        // An empty token, or one equal to that literal, is sent as null. uid 0 lets the engine
        // pick the user id.
        if (TextUtils.isEmpty(accessToken) || TextUtils.equals(accessToken, "#YOUR ACCESS TOKEN#")) {
            accessToken = null;
        }

        mRtcEngine.joinChannel(accessToken, channel_name, "Extra Optional Data", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the flag set in onCreate. The channel is left unless mCallEnd is set, and then
        // the static destroy releases the engine.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (!mCallEnd) {
            leaveChannel();
        }
        RtcEngine.destroy();
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    public void onLocalAudioMuteClicked(View view) {
        // Toggles whether local audio is sent and swaps the icon to match the new state.
        mMuted = !mMuted;
        mRtcEngine.muteLocalAudioStream(mMuted);
        int res = mMuted ? R.drawable.em_icon_mute_on : R.drawable.em_icon_mute_normal;
        mMuteBtn.setImageResource(res);
    }

    public void onSwitchCameraClicked(View view) {
        mRtcEngine.switchCamera();
    }

    /**
     * 免提
     */
    public void onEnableSpeakerphone() {
        // Toggles the audio route between the speakerphone and the default output, and updates the
        // icon.
        isEnableSpeakerphone = !isEnableSpeakerphone;
        mRtcEngine.setEnableSpeakerphone(isEnableSpeakerphone);
        int res = isEnableSpeakerphone ? R.drawable.em_icon_speaker_on : R.drawable.em_icon_speaker_normal;
        ivHandsfree.setImageResource(res);
    }

    public void onCallClicked(View view) {
        // Flips mCallEnd. Ending leaves the channel, and the mute and camera buttons follow the
        // new state.
        if (mCallEnd) {
            mCallEnd = false;
        } else {
            endCall();
            mCallEnd = true;
        }

        showButtons(!mCallEnd);
    }

    private void startCall() {
        setupLocalVideo();
    }

    private void endCall() {
        // Both removals accept null canvases, so this can run before remote video has arrived or
        // more than once.
        removeFromParent(mLocalVideo);
        mLocalVideo = null;
        removeFromParent(mRemoteVideo);
        mRemoteVideo = null;
        leaveChannel();
    }

    private void showButtons(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mMuteBtn.setVisibility(visibility);
        mSwitchCameraBtn.setVisibility(visibility);
    }

    /**
     * Returns the former parent so switchView can tell which container held the view. Returns null
     * if the canvas is null or already detached.
     */
    private ViewGroup removeFromParent(VideoCanvas canvas) {
        if (canvas != null) {
            ViewParent parent = canvas.view.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(canvas.view);
                return group;
            }
        }
        return null;
    }

    private void switchView(VideoCanvas canvas) {
        // The view moves to the other container, and the overlay flag is flipped so whichever
        // surface sits in the small local container draws on top.
        ViewGroup parent = removeFromParent(canvas);
        if (parent == mLocalContainer) {
            if (canvas.view instanceof SurfaceView) {
                ((SurfaceView) canvas.view).setZOrderMediaOverlay(false);
            }
            mRemoteContainer.addView(canvas.view);
        } else if (parent == mRemoteContainer) {

            if (canvas.view instanceof SurfaceView) {
                ((SurfaceView) canvas.view).setZOrderMediaOverlay(true);

            }
            mLocalContainer.addView(canvas.view);
        }
    }

    public void onLocalContainerClick(View view) {
        // Swapping both canvases exchanges the large and small views. A null canvas is skipped
        // because removeFromParent returns null for it.
        switchView(mLocalVideo);
        switchView(mRemoteVideo);
    }

    /**
     * The engine invokes these on its own thread. Each one hops to the UI thread before touching
     * views or the presenter.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The remote view is created when the first remote frame decodes, not when the
                    // remote user joins.
                    setupRemoteVideo(uid);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The remote view is removed before the hangup is reported. Without a call
                    // bean the screen simply closes.
                    onRemoteUserLeft(uid);
                    CustomToast.showShortGravityCenter("对方已挂断通话");
                    if (startCallBean != null && !isInComingCall) {
                        mPresenter.requestHangupCall(2, channel_id, startCallBean.getAv_id() + "", (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
                    } else if (throughCallBean != null && isInComingCall) {
                        mPresenter.requestHangupCall(2, throughCallBean.getChannel_id() + "", throughCallBean.getAv_id() + "", (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
                    } else {
                        finish();
                    }
                }
            });
        }

        @Override
        public void onConnectionLost() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a toast is shown; call state and the timer are left untouched.
                    CustomToast.showShortGravityCenter("网络连接已断开");
                }
            });
        }
    };

    private void setupRemoteVideo(int uid) {

        // If the views are swapped, with the local surface in the large container, the remote
        // surface goes into the small local container and is overlaid.
        ViewGroup parent = mRemoteContainer;
        if (parent.indexOfChild(mLocalVideo.view) > -1) {
            parent = mLocalContainer;
        }

        // A remote view that already exists is kept; later decode callbacks for the same call
        // return here.
        if (mRemoteVideo != null) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());

        surface.setZOrderMediaOverlay(parent == mLocalContainer);
        parent.addView(surface);
        mRemoteVideo = new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid);
        mRtcEngine.setupRemoteVideo(mRemoteVideo);
    }

    private void onRemoteUserLeft(int uid) {
        // Other uids are ignored, so only the displayed remote surface is removed.
        if (mRemoteVideo != null && mRemoteVideo.uid == uid) {
            removeFromParent(mRemoteVideo);
            mRemoteVideo = null;
        }
    }

    private void showSampleLogs() {
    }

    /**
     * 调用退出重置通话
     */
    @Override
    public void onBackPressed() {

        // With a call bean, back only sends the hangup request, and closing waits for loadSuccess
        // code 2. Without one, the channel is left and normal back handling runs.
        if ((startCallBean != null) && !isInComingCall) {
            stopTime();
            mPresenter.requestHangupCall(2, channel_id, startCallBean.getAv_id() + "",
                    (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
        } else if (throughCallBean != null && isInComingCall) {
            stopTime();
            mPresenter.requestHangupCall(2, throughCallBean.getChannel_id() + "",
                    throughCallBean.getAv_id() + "", (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
        } else {
            endCall();
            stopTime();

            super.onBackPressed();
        }
    }

    @Override
    public void loadEmpty(Object object, int what) {

    }

    StartCallBean startCallBean;
    ThroughCallBean throughCallBean;

    @Override
    public void loadSuccess(Object object, int what) {
        // Code 2 is the value passed to every requestHangupCall here, and code 3 is the value
        // passed to requestThroughCall.
        switch (what) {
            case 2:
                // The bean is cleared and the no-answer timer cancelled, so its onFinish cannot
                // report again after finish.
                if (!isInComingCall) {
                    startCallBean = null;
                } else {
                    throughCallBean = null;
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
                break;
            case 3:
                // The answer was accepted: the engine is created now, joins the returned channel
                // with its token, starts timing and shows the call controls.
                throughCallBean = (ThroughCallBean) object;
                initEngineAndJoinChannel();
                joinChannel(throughCallBean.getChannel_name(), throughCallBean.getToken());
                startTime();
                mLocalContainer.setVisibility(View.VISIBLE);
                mSwitchCameraBtn.setVisibility(View.VISIBLE);
                mMuteBtn.setVisibility(View.VISIBLE);
                ivHandsfree.setVisibility(View.VISIBLE);
                llUserinfo.setVisibility(View.GONE);
                btnAnswerCall.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void loadFail(Object object, int what) {

    }

    @Override
    public void loadStart(Object object, int what) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VideoChatViewDataEntitiy entitiy) {
        // Caller side. channel_id is kept for later hangup requests. isjoin stops the 30-second
        // timer from reporting no answer.
        channel_id = entitiy.getChannel_id();
        channel_name = entitiy.getChannel_name();
        token = entitiy.getToken();
        joinChannel(channel_name, token);
        startTime();
        isjoin = true;
        mLocalContainer.setVisibility(View.VISIBLE);
        mSwitchCameraBtn.setVisibility(View.VISIBLE);
        mMuteBtn.setVisibility(View.VISIBLE);
        ivHandsfree.setVisibility(View.VISIBLE);
        llUserinfo.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//被叫拒绝接听对方会收到
    public void onMessage(VideoChatViewEndEntitiy entitiy) {
        CustomToast.showShortGravityCenter("对方拒绝接听");
        tvTip.setText("对方拒绝接听");
        // Only a caller holding startCallBean leaves the channel and reports a duration of "0";
        // the finish comes via loadSuccess code 2.
        if (startCallBean != null) {
            endCall();
            mPresenter.requestHangupCall(2, channel_id, startCallBean.getAv_id() + "", "0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Asks for confirmation first. An incoming call with no throughCallBean has not
                // been answered, so it reports an empty channel id, the intent's av_id and "0"
                // seconds.
                DialogUtils.showTipDialog(this, "视频通话中，确定结束通话吗?", new DialogTipBack() {
                    @Override
                    public void sure() {
                        SoundPlayUtils.stop();
                        SoundPlayUtils.play(3, 1);
                        stopTime();
                        if (startCallBean != null && !isInComingCall) {
                            mPresenter.requestHangupCall(2, channel_id, startCallBean.getAv_id() + "", (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
                        } else if (throughCallBean != null && isInComingCall) {
                            mPresenter.requestHangupCall(2, throughCallBean.getChannel_id() + "", throughCallBean.getAv_id() + "", (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
                        } else if (isInComingCall) {
                            Log.e("messages", "" + (SystemClock.elapsedRealtime() - tvCc.getBase()));
                            mPresenter.requestHangupCall(2, "", av_id, "0");
                        } else {
                            finish();
                        }
                    }
                });
                break;
            case R.id.btn_mute:
                onLocalAudioMuteClicked(mMuteBtn);
                break;
            case R.id.btn_switch_camera:
                onSwitchCameraClicked(mSwitchCameraBtn);
                break;
            case R.id.btn_call:
                // Same branching as the back dialog, without confirmation. The channel is left
                // first, so media stops even while the request is pending.
                endCall();
                SoundPlayUtils.stop();
                SoundPlayUtils.play(3, 1);
                stopTime();
                if ((startCallBean != null) && !isInComingCall) {
                    Log.e("messages", "" + (SystemClock.elapsedRealtime() - tvCc.getBase()));
                    mPresenter.requestHangupCall(2, channel_id, startCallBean.getAv_id() + "", (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
                } else if (throughCallBean != null && isInComingCall) {
                    Log.e("messages", "" + (SystemClock.elapsedRealtime() - tvCc.getBase()));
                    mPresenter.requestHangupCall(2, throughCallBean.getChannel_id() + "", throughCallBean.getAv_id() + "",
                            (int) (SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 + "");
                } else if (isInComingCall) {
                    Log.e("messages", "" + (SystemClock.elapsedRealtime() - tvCc.getBase()));
                    mPresenter.requestHangupCall(2, "", av_id, "0");
                } else {
                    finish();
                }
                break;
            case R.id.btn_answer_call://接听
                SoundPlayUtils.stop();
                // The result arrives in loadSuccess case 3, which starts the engine and joins the
                // channel.
                mPresenter.requestThroughCall(3, av_id, accid, nickname, avatar);

                break;
            case R.id.iv_handsfree://免提
                onEnableSpeakerphone();
                break;
        }
    }

    /**
     * 开始计时
     */
    public void startTime() {
        //设置基准
        tvCc.setBase(SystemClock.elapsedRealtime());
        // Computed right after setBase, so this is always 0 and the format becomes "00:%s", giving
        // text like "00:01:05".
        int hour = (int) ((SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 / 60);
        tvCc.setFormat("0" + String.valueOf(hour) + ":%s");
        //开始计时
        tvCc.start();
    }

    /**
     * 结束计时
     */
    public void stopTime() {
        // Also cancels the no-answer timer, so stopping timing ends both clocks.
        if (tvCc != null) {
            tvCc.stop();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    CountDownTimer countDownTimer;

    public void startTimeStop() {
        // Runs 30 s with 1 s ticks, and the ticks do nothing. It is started only for outgoing
        // calls in initUI.
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // If no channel data arrived within 30 s, it shows a toast. An outgoing call is
                // then reported with "0" seconds, and finishing follows on success.
                if (!isjoin) {
                    CustomToast.showShortGravityCenter("对方无应答,请稍后再试");
                    if ((startCallBean != null) && !isInComingCall) {
                        Log.e("messages", "" + (SystemClock.elapsedRealtime() - tvCc.getBase()));
                        mPresenter.requestHangupCall(2, channel_id, startCallBean.getAv_id() + "", "0");
                    }
                } else {
                    countDownTimer.cancel();
                }
            }
        }.start();
    }
}
