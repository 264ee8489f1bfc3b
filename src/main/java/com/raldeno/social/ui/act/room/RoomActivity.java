/*
 * Meeting room screen. initData reads the room extras, finds the views and sets up a local camera
 * preview through MediaStreamingManager. When a room token is present, it marks the room joined
 * and opens a web socket through WebSocketServiceConnectManager. The isJoined flag guards the
 * shared cleanup, so the CachePath.ROOMISOPEN preference set in joinRoom is cleared once, by
 * whichever of leaveRoom, the FinishRoomEntity event or onDestroy runs first. Socket messages of
 * datatype "58" for this room open a dialog whose answer is sent back as datatype "59", while the
 * mute, camera and switch buttons change only local state and the preview.
 */
package com.raldeno.social.ui.act.room;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.cache.CachePath;
import com.raldeno.social.entity.EnterOrLeaveEntity;
import com.raldeno.social.entity.FinishRoomEntity;
import com.raldeno.social.socket.CommonResponse;
import com.raldeno.social.socket.CommonResponseEntity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.ui.widget.videoconnection.CameraPreviewFrameView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.IWebSocketPage;
import com.zhangke.websocket.Response;
import com.zhangke.websocket.WebSocketServiceConnectManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频会议房间：凭 roomToken 进入会议，本地摄像头预览、静音、开关摄像头、切换摄像头、挂断；
 * 会议中收到他人的入会申请（socket 58）时由本人同意或拒绝（socket 59）。
 * 启动参数：ROOM_ID 会议名，ROOM_TOKEN，USER_ID 显示名，IS_BANNED 是否禁言，IS_ZHZX 是否连线指挥中心，
 * where 为 "lianxian" 时（连线邀请进入）通过 EnterOrLeaveEntity 通知邀请页上报进出房间
 */
@BindEventBus
public class RoomActivity extends BaseActivity<BasePresenter> implements IWebSocketPage, StreamingStateChangedListener {

    /**
     * These views are found by id in initData rather than bound by annotation.
     */
    CameraPreviewFrameView localPreview;
    TextView tvCameraOff;
    TextView tvRoomName;
    TextView tvUserName;
    TextView tvRoomStatus;
    Chronometer tvCallTime;
    ImageView ivMute;
    ImageView ivCamera;
    ImageView ivSwitchCamera;
    ImageView ivHangup;

    private String roomName;
    private String roomToken;
    private String userName;
    private boolean isBanned;
    private boolean isZhzx;
    private String where;

    /**
     * isJoined holds from joinRoom until the first cleanup path runs, and isMuted starts equal to
     * isBanned. isCameraOn is cleared by the camera button or an OPEN_CAMERA_FAIL state, and
     * mCurrentCamFacingIndex starts at the front camera's ordinal and moves on with each switch.
     */
    private boolean isJoined;
    private boolean isMuted;
    private boolean isCameraOn = true;
    private int mCurrentCamFacingIndex = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal();

    private MediaStreamingManager mMediaStreamingManager;
    /**
     * Created only after a successful join, so it stays null when initData finishes early for a
     * missing token; sendText, reconnect and onDestroy all check for that.
     */
    private WebSocketServiceConnectManager mConnectManager;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen sends and receives over the web socket directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);
    }

    @Override
    protected void initData() {
        localPreview = (CameraPreviewFrameView) findViewById(R.id.local_preview);
        tvCameraOff = (TextView) findViewById(R.id.tv_camera_off);
        tvRoomName = (TextView) findViewById(R.id.tv_room_name);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvRoomStatus = (TextView) findViewById(R.id.tv_room_status);
        tvCallTime = (Chronometer) findViewById(R.id.tv_call_time);
        ivMute = (ImageView) findViewById(R.id.iv_mute);
        ivCamera = (ImageView) findViewById(R.id.iv_camera);
        ivSwitchCamera = (ImageView) findViewById(R.id.iv_switch_camera);
        ivHangup = (ImageView) findViewById(R.id.iv_hangup);
        roomName = getIntent().getStringExtra("ROOM_ID");
        roomToken = getIntent().getStringExtra("ROOM_TOKEN");
        userName = getIntent().getStringExtra("USER_ID");
        isBanned = getIntent().getBooleanExtra("IS_BANNED", false);
        isZhzx = getIntent().getBooleanExtra("IS_ZHZX", false);
        where = getIntent().getStringExtra("where");

        // With IS_ZHZX set, the title is the fixed newsroom_command_center_call string; otherwise
        // the room name is formatted into the title, with "" for a missing name.
        tvRoomName.setText(isZhzx ? UIUtils.getString(R.string.newsroom_command_center_call)
                : String.format(UIUtils.getString(R.string.newsroom_room_title), roomName == null ? "" : roomName));
        tvUserName.setText(String.format(UIUtils.getString(R.string.newsroom_room_me), userName == null ? "" : userName));
        // 被禁言时进入即静音，且不能取消
        isMuted = isBanned;
        // The icons must match isMuted and isCameraOn before the first frame; isCameraOn starts
        // true, so the camera-off label starts hidden.
        updateButtons();

        ivMute.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivSwitchCamera.setOnClickListener(this);
        ivHangup.setOnClickListener(this);

        // The camera is set up before the token check, so a screen that closes for a missing token
        // still has a manager for onDestroy to release.
        initCamera();

        // A null or empty token shows a toast and finishes before joinRoom, so ROOMISOPEN is never
        // set and no socket is opened.
        if (roomToken == null || roomToken.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
            finish();
            return;
        }
        joinRoom();

        mConnectManager = new WebSocketServiceConnectManager(this, this);
        mConnectManager.onCreate();
    }

    /**
     * 本地摄像头（只预览，不推流）
     */
    private void initCamera() {
        // Uses the camera from mCurrentCamFacingIndex with continuous focus and a medium preview
        // size at 16:9. prepare gets a default StreamingProfile, and the listener is set so that
        // OPEN_CAMERA_FAIL reaches onStateChanged.
        CameraStreamingSetting setting = new CameraStreamingSetting();
        setting.setCameraId(mCurrentCamFacingIndex)
                .setContinuousFocusModeEnabled(true)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        mMediaStreamingManager = new MediaStreamingManager(this, localPreview, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.prepare(setting, new StreamingProfile());
        mMediaStreamingManager.setStreamingStateListener(this);
    }

    /**
     * 进入会议：开始计时；打开会议期间不再弹出连线提醒
     */
    private void joinRoom() {
        // isJoined is set first so every later cleanup path knows it has work to do.
        isJoined = true;
        SharedPreferenceUtil.getInstance().setBoolean(CachePath.ROOMISOPEN, true);
        tvRoomStatus.setText(UIUtils.getString(isBanned ? R.string.newsroom_room_banned : R.string.newsroom_room_joined));
        // Sets the chronometer base to the current time so the call time starts from zero.
        tvCallTime.setBase(SystemClock.elapsedRealtime());
        tvCallTime.start();
        // The enter event is posted only when where equals "lianxian"; leaveRoom posts the
        // matching leave event under the same test.
        if ("lianxian".equals(where)) {
            EventBus.getDefault().post(new EnterOrLeaveEntity("enter"));
        }
    }

    /**
     * 退出会议并关闭页面，调用方在返回时上报离开
     */
    private void leaveRoom() {
        // The guard stops a second call from posting another leave event or stopping the timer
        // again; setResult and finish run either way.
        if (isJoined) {
            isJoined = false;
            tvCallTime.stop();
            SharedPreferenceUtil.getInstance().setBoolean(CachePath.ROOMISOPEN, false);
            if ("lianxian".equals(where)) {
                EventBus.getDefault().post(new EnterOrLeaveEntity("leave"));
            }
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Derives both icons and the camera-off label from isMuted and isCameraOn; call it after
     * changing either flag.
     */
    private void updateButtons() {
        ivMute.setImageResource(isMuted ? R.drawable.newsroom_ic_mic_off : R.drawable.newsroom_ic_mic_on);
        ivCamera.setImageResource(isCameraOn ? R.drawable.newsroom_ic_camera_on : R.drawable.newsroom_ic_camera_off);
        tvCameraOff.setVisibility(isCameraOn ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mute:
                // While banned, mute cannot be toggled, so isMuted stays true as set in initData.
                if (isBanned) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_room_banned));
                    return;
                }
                isMuted = !isMuted;
                updateButtons();
                CustomToast.showShortGravityCenter(UIUtils.getString(isMuted ? R.string.newsroom_room_muted : R.string.newsroom_room_unmuted));
                break;
            case R.id.iv_camera:
                isCameraOn = !isCameraOn;
                // Turning the camera off pauses the streaming manager and turning it on resumes
                // it; onResume also checks isCameraOn, so a camera switched off here stays off
                // after the screen returns.
                if (isCameraOn) {
                    mMediaStreamingManager.resume();
                } else {
                    mMediaStreamingManager.pause();
                }
                updateButtons();
                break;
            case R.id.iv_switch_camera:
                // Switching is ignored while the camera is off.
                if (!isCameraOn) {
                    return;
                }
                // Cycles through the device's cameras; with two cameras, the index alternates
                // between 0 and 1. The index equal to the back camera's ordinal selects
                // CAMERA_FACING_BACK, and any other index selects CAMERA_FACING_FRONT.
                mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
                mMediaStreamingManager.switchCamera(mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()
                        ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                        : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
                break;
            case R.id.iv_hangup:
                // Hang-up asks for confirmation first; only the dialog's sure callback calls
                // leaveRoom.
                confirmLeave();
                break;
        }
    }

    private void confirmLeave() {
        DialogUtils.showTipDialog(this, UIUtils.getString(R.string.newsroom_sure_leave_room), new DialogTipBack() {
            @Override
            public void sure() {
                leaveRoom();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same confirmation as hang-up, so it never
        // closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmLeave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        // Only a failed camera open is handled, and it shows the camera as off; the UI change goes
        // through runOnUiThread because the listener's calling thread is not assumed to be the
        // main thread.
        if (streamingState == StreamingState.OPEN_CAMERA_FAIL) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isCameraOn = false;
                    updateButtons();
                }
            });
        }
    }

    /**
     * 会议已由服务端结束（邀请页上报离开后发出）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FinishRoomEntity entity) {
        // Same cleanup as leaveRoom, but no EnterOrLeaveEntity is posted and no result is set.
        if (isJoined) {
            isJoined = false;
            tvCallTime.stop();
            SharedPreferenceUtil.getInstance().setBoolean(CachePath.ROOMISOPEN, false);
        }
        finish();
    }

    /**
     * 回复入会申请：datatype 59，result 为 "true" / "false"
     */
    private void sendJoinResultJson(CommonResponseEntity.DatacontentBean apply, boolean agree) {
        Map<String, Object> datacontent = new HashMap<String, Object>();
        // A null login id is sent as ""; otherwise its string form is sent.
        datacontent.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        // applyid falls back to the applicant's userid, and to "" when both are null.
        datacontent.put("applyid", apply.getApplyid() != null ? apply.getApplyid() : (apply.getUserid() == null ? "" : apply.getUserid()));
        datacontent.put("socketid", apply.getSocketid() == null ? "" : apply.getSocketid());
        datacontent.put("roomname", roomName);
        // The answer is sent twice: as the string "true" or "false" under result, and as a boolean
        // under isagree.
        datacontent.put("result", agree ? "true" : "false");
        datacontent.put("isagree", agree);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("datatype", "59");
        params.put("datacontent", datacontent);
        // Serialized with JsonUtil and passed to sendText, which sends nothing when the connection
        // manager was never created.
        sendText(JsonUtil.mapToJson(params));
    }

    @Override
    public void onMessageResponse(Response response) {
        // Messages are dropped unless they are a CommonResponse with a non-null entity and
        // datacontent and a datatype of "58".
        if (!(response instanceof CommonResponse)) {
            return;
        }
        CommonResponseEntity entity = ((CommonResponse) response).getResponseEntity();
        if (entity == null || entity.getDatacontent() == null || !"58".equals(entity.getDatatype())) {
            return;
        }
        final CommonResponseEntity.DatacontentBean apply = entity.getDatacontent();
        // Requests for another room, any request while roomName is null, and requests arriving
        // while the screen is finishing are all ignored.
        if (roomName == null || !roomName.equals(apply.getRoomname()) || isFinishing()) {
            return;
        }
        // A missing nickname is shown as "" in the dialog text.
        String nick = apply.getUsernick() == null ? "" : apply.getUsernick();
        // apply is final and captured, so each dialog answers the request that opened it.
        DialogUtils.showJoinRoomDialog(this, String.format(UIUtils.getString(R.string.newsroom_apply_join_room), nick), new DialogJoinRoomBack() {
            @Override
            public void sure() {
                sendJoinResultJson(apply, true);
            }

            @Override
            public void cancel() {
                sendJoinResultJson(apply, false);
            }
        });
    }

    /**
     * The socket lifecycle callbacks have no handling on this screen; only sendText and reconnect
     * forward to the manager.
     */
    @Override
    public void onServiceBindSuccess() {

    }

    @Override
    public void sendText(String text) {
        if (mConnectManager != null) {
            mConnectManager.sendText(text);
        }
    }

    @Override
    public void reconnect() {
        if (mConnectManager != null) {
            mConnectManager.reconnect();
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectError(Throwable cause) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only while isCameraOn is true, so a camera turned off by the user or by
        // OPEN_CAMERA_FAIL stays paused.
        if (isCameraOn && mMediaStreamingManager != null) {
            mMediaStreamingManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the preview each time the screen leaves the foreground, whatever the camera
        // state.
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears ROOMISOPEN if no other path has done so, for example when the screen is destroyed
        // without a hang-up or a finish event; no leave event is posted here.
        if (isJoined) {
            isJoined = false;
            SharedPreferenceUtil.getInstance().setBoolean(CachePath.ROOMISOPEN, false);
        }
        // These null checks cover the early finish for a missing token, where the socket manager
        // was never created.
        if (mConnectManager != null) {
            mConnectManager.onDestroy();
        }
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.destroy();
        }
        super.onDestroy();
    }

    /**
     * The load callbacks do nothing here, since this screen has no presenter.
     */
    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadSuccess(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {

    }

    @Override
    public void loadEmpty(Object data, int type) {

    }
}
