/*
 * Captures the front camera and pushes a software-encoded audio and video stream to the publish
 * URL passed in the launching intent, while showing the streamer name and an elapsed-time
 * chronometer. onCreate builds a StreamingProfile and a CameraStreamingSetting and prepares a
 * MediaStreamingManager bound to the preview view; onResume, onPause and onDestroy forward to that
 * manager. The start button flips isStart and its own label, runs the manager's start or stop on a
 * worker thread, and drives the chronometer; a failed start resets all three on the UI thread. The
 * button label also serves as state: "停止" means live, which makes back navigation ask for
 * confirmation, and "已停止" blocks a restart.
 */
package com.raldeno.social.ui.act.live;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.raldeno.social.R;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.widget.videoconnection.CameraPreviewFrameView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.SoundPlayUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;

/**
 * 作用 直播页面
 */
public class SWCameraStreamingActivity extends Activity implements StreamingStateChangedListener,View.OnClickListener{

    private static final String TAG = "LiveAcivity";

    /**
     * Prepared once in initView and then tied to the activity lifecycle; every streaming, pausing
     * and camera-switch call goes through this instance.
     */
    private MediaStreamingManager mMediaStreamingManager;

    private CameraPreviewFrameView cameraPreviewFrameView;
    /**
     * One shared Runnable, so the switch button can cancel a pending switch by identity before
     * posting a new one.
     */
    private Switcher mSwitcher = new Switcher();
    private StreamingProfile mProfile;
    /**
     * Starts at 0 and is advanced modulo the camera count by Switcher, independent of the camera
     * id requested in setting.
     */
    private int mCurrentCamFacingIndex;


    private ImageView iv_back;
    private ImageView iv_swich;
    TextView ivStart;
    private TextView tv_show_name;
    Chronometer tvCc;
    /**
     * True between a start tap and either a stop tap or a failed start; read on the UI thread by
     * the failure callback in startStreaming.
     */
    boolean isStart=false;
    /**
     * Kept as a field so initButtonText can read the requested camera id after preparation.
     */
    CameraStreamingSetting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swcamera_streaming);
        initView();
    }

    /**
     * @default 初始化View
     */
    public void initView() {
        tv_show_name = (TextView) findViewById(R.id.tv_show_name);
        cameraPreviewFrameView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_swich = (ImageView) findViewById(R.id.iv_swich);
        iv_swich.setOnClickListener(this);

        tvCc = (Chronometer)this.findViewById(R.id.tv_cc);
        ivStart = (TextView) findViewById(R.id.iv_start);
        ivStart.setOnClickListener(this);

        // Both extras come from the launching intent; name is concatenated with "" so a missing
        // extra shows as the text "null" rather than throwing.
        String stream_publish_url = getIntent().getStringExtra("stream_publish_url");
        String name = getIntent().getStringExtra("name");
        tv_show_name.setText(name+"");
        Log.d(TAG, "initView: ===>" + stream_publish_url);
        mProfile = new StreamingProfile();
        try {
            // setPublishUrl is last in the chain and is what can throw URISyntaxException; on a
            // malformed URL the catch only prints, so setRequestedOrientation below is skipped and
            // the profile is still passed to prepare.
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setQuicEnable(false)
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                    .setEncodingSizeLevel(3)
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setDnsManager(getMyDnsManager())
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000))
                    .setPublishUrl(stream_publish_url);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Front camera, continuous video focus, the beauty video filter and a medium 16:9 preview;
        // the built-in face beauty flag is off while a FaceBeautySetting is still supplied.
        setting = new CameraStreamingSetting();
        setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setContinuousFocusModeEnabled(true)
                .setFocusMode("continuous-video")
                .setBuiltInFaceBeautyEnabled(false)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.7f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        // Software video and audio encoding is chosen here; prepare must run before the listener
        // is set and before any start, pause or switch call.
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.prepare(setting, mProfile);
        mMediaStreamingManager.setStreamingStateListener(this);
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        switch (streamingState){
            case PREPARING:
                Log.d(TAG, "onStateChanged: ===>准备");
                break;
            case CONNECTING:
                Log.d(TAG, "onStateChanged: ===>连接");
                break;
            case STREAMING:
                Log.d(TAG, "onStateChanged: ===>已发送");
                break;
            case SHUTDOWN:
                Log.d(TAG, "onStateChanged: ===>推流结束");
                break;
            case IOERROR:
                Log.d(TAG, "onStateChanged: ===>IO异常");
                break;
            case SENDING_BUFFER_EMPTY:
                Log.d(TAG, "onStateChanged: ===>发送缓冲区为空");
                break;
            case SENDING_BUFFER_FULL:
                Log.d(TAG, "onStateChanged: ===>发送缓冲区满");
                break;
            case AUDIO_RECORDING_FAIL:
                Log.d(TAG, "onStateChanged: ===>录音失败");
                break;
            case OPEN_CAMERA_FAIL:
                Log.d(TAG, "onStateChanged: ===>相机打开失败");
                break;
            case DISCONNECTED:
                Log.d(TAG, "onStateChanged: ===>断开连接");
                break;
            case CAMERA_SWITCHED:
                // For this state the extra carries the new camera id as an Integer; the update is
                // posted with runOnUiThread because it touches views.
                final int currentCamId = (Integer) extra;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCameraSwitcherButtonText(currentCamId);
                    }
                });
                break;
        }
    }
    private void initButtonText() {
        // Passes the camera id requested in setting, so the button reflects the initial camera
        // before any CAMERA_SWITCHED callback arrives.
        updateCameraSwitcherButtonText(setting.getReqCameraId());
    }

    private void updateCameraSwitcherButtonText(int camId) {
    }

    protected void startStreaming() {
        // Captured before onClick sets the label to "停止", so it holds the pre-start text that is
        // restored if starting fails.
        final CharSequence label = ivStart.getText();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // startStreaming runs off the UI thread; a false result means the stream did not
                // start, and only then is the UI rolled back, and only if the user has not already
                // stopped it.
                if (!mMediaStreamingManager.startStreaming()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isStart) {
                                isStart = false;
                                ivStart.setText(label);
                                stopTime();
                            }
                        }
                    });
                }
                Log.d(TAG, "run: ===>推流");
            }
        }).start();

    }

    /**
     * Stopping also runs on a worker thread; the UI has already been updated by onClick before
     * this returns.
     */
    protected void stopStreaming() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mMediaStreamingManager.stopStreaming();
                Log.d(TAG, "run: ===>结束推流");
            }
        }).start();

    }
    public void startTime(){
        //开始计时
        tvCc.setBase(SystemClock.elapsedRealtime());
        //已计时的分钟数
        int minuts = (int) ((SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 / 60);
        tvCc.setFormat("0"+String.valueOf(minuts)+":%s");
        tvCc.start();
    }
    public void stopTime(){
        //结束计时
        tvCc.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager opens or reopens the camera on resume and releases it on pause, matching the
        // activity's visibility.
        mMediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaStreamingManager.destroy();
    }


    private class Switcher implements Runnable {
        @Override
        public void run() {
            // Example with two cameras: 0 becomes 1, then 1 becomes 0, so taps alternate; with
            // three the index cycles 0, 1, 2.
            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            // The index is matched against the enum ordinals of the back and front facings; any
            // other value selects the third facing.
            if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }
            Log.i(TAG, "switchCamera:" + facingId);
            mMediaStreamingManager.switchCamera(facingId);
        }
    }

    /**
     * 推流使用的DNS解析
     * @return
     */
    private DnsManager getMyDnsManager() {
        // 腾讯的DNS优先
        DnspodFree dnspodFree = new DnspodFree();
        // System resolver, used as the last fallback in the list below.
        IResolver r0 = AndroidDnsServer.defaultResolver(this);

        Resolver r1 = null;
        try {
            // If this lookup throws, r1 stays null and is still placed first in the resolver
            // array.
            r1 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Resolvers are listed in priority order: the fixed-address resolver, then DnspodFree,
        // then the system default.
        return new DnsManager(NetworkInfo.normal, new IResolver[]{r1, dnspodFree, r0});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //  退出直播
            case R.id.iv_back:
                // The label "停止" is only set after a start tap, so a live stream needs
                // confirmation before exiting; any other label exits at once with RESULT_OK.
                if (ivStart.getText().toString().equals("停止")) {
                    DialogUtils.showTipDialog(SWCameraStreamingActivity.this, "确定停止直播并退出吗?", new DialogTipBack() {
                        @Override
                        public void sure() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.iv_swich:
                // Removing the pending switch first means several taps within 100 ms produce a
                // single camera switch.
                iv_swich.removeCallbacks(mSwitcher);
                iv_swich.postDelayed(mSwitcher, 100);
                break;
            case R.id.iv_start:
                // Once stopped, the label stays "已停止", so a second session cannot be started from
                // this screen; only a toast is shown.
                if (ivStart.getText().toString().equals("已停止")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.live_stop));
                } else {
                    if (isStart) {
                        // The stop branch sets the label before stopStreaming, so back navigation
                        // stops asking for confirmation immediately.
                        SoundPlayUtils.play(4, 0);
                        isStart = false;
                        ivStart.setText("已停止");
                        stopStreaming();
                        stopTime();
                    } else {
                        SoundPlayUtils.play(4, 0);
                        isStart = true;
                        startStreaming();
                        ivStart.setText("停止");
                        startTime();
                    }
                }
            default:
                break;
        }
    }

    /**
     * 监听返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key on key-down and returns true, using the same label check as the
        // back icon so a live stream prompts before exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ivStart.getText().toString().equals("停止")) {
                DialogUtils.showTipDialog(SWCameraStreamingActivity.this, "直播中...确定停止并退出吗", new DialogTipBack() {
                    @Override
                    public void sure() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            } else {
                setResult(RESULT_OK);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports RESULT_OK and finishes with no confirmation dialog, unlike the key-down and
        // back-icon paths.
        setResult(RESULT_OK);
        finish();
    }
}
