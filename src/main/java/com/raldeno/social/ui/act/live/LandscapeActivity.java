/*
 * Runs a live camera push stream. The look is set once in initView from intent extras: the publish
 * URL, the displayed name, the definition level and the screen orientation. It builds a
 * StreamingProfile and a CameraStreamingSetting, then prepares a MediaStreamingManager that the
 * activity lifecycle resumes, pauses and destroys. The start label doubles as session state: its
 * text, the isStart flag and the chronometer change together in onClick. Start and stop run on
 * worker threads, and a failed start puts the label back. Once a stream is stopped the label stays
 * "已停止" and the stream cannot start again here, and leaving while live first asks for
 * confirmation.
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
 * 作用 直播页面（按开播时选择的横屏 / 竖屏与清晰度推流，默认横屏）
 */
public class LandscapeActivity extends Activity implements StreamingStateChangedListener, View.OnClickListener {

    private static final String TAG = "LandscapeActivity";

    private MediaStreamingManager mMediaStreamingManager;
    private CameraPreviewFrameView cameraPreviewFrameView;
    /**
     * One shared Runnable instance, so onClick can cancel a pending switch with removeCallbacks
     * before posting a new one.
     */
    private Switcher mSwitcher = new Switcher();
    private StreamingProfile mProfile;
    /**
     * Starts at 0 and is changed only by Switcher, which cycles it through the device's camera
     * count.
     */
    private int mCurrentCamFacingIndex;

    private ImageView iv_back;
    private ImageView iv_swich;
    /**
     * 文字即推流状态："停止" 表示直播中，"已停止" 表示已结束
     */
    TextView ivStart;
    private TextView tv_show_name;
    Chronometer tvCc;
    /**
     * True from a start tap until a stop tap, or until the worker thread reports that
     * startStreaming failed.
     */
    boolean isStart = false;
    CameraStreamingSetting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swcamera_streaming);
        initView();
    }

    public void initView() {
        tv_show_name = (TextView) findViewById(R.id.tv_show_name);
        cameraPreviewFrameView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_swich = (ImageView) findViewById(R.id.iv_swich);
        iv_swich.setOnClickListener(this);
        tvCc = (Chronometer) findViewById(R.id.tv_cc);
        ivStart = (TextView) findViewById(R.id.iv_start);
        ivStart.setOnClickListener(this);

        String stream_publish_url = getIntent().getStringExtra("stream_publish_url");
        String name = getIntent().getStringExtra("name");
        // 清晰度 sd / hd / fhd，横竖屏 horizontal / vertical（来自开播弹窗）
        String definition = getIntent().getStringExtra("definition");
        String screen = getIntent().getStringExtra("horizontalorverticalscreen");
        // Any value other than "vertical", including a missing extra, gives landscape.
        boolean vertical = "vertical".equals(screen);
        tv_show_name.setText(name + "");
        Log.d(TAG, "initView: ===>" + stream_publish_url + " " + definition + " " + screen);

        // The window orientation and the encoding orientation both come from the same flag, so the
        // preview and the pushed picture match.
        setRequestedOrientation(vertical ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mProfile = new StreamingProfile();
        // If the chain throws URISyntaxException, only the stack trace is printed, and the camera
        // setup and prepare below still run.
        try {
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setQuicEnable(false)
                    .setEncodingOrientation(vertical ? StreamingProfile.ENCODING_ORIENTATION.PORT
                            : StreamingProfile.ENCODING_ORIENTATION.LAND)
                    .setEncodingSizeLevel(getEncodingSizeLevel(definition))
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setDnsManager(getMyDnsManager())
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000))
                    .setPublishUrl(stream_publish_url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // The stream opens on the back camera with continuous video focus and the beauty filter,
        // at a medium preview size in 16:9.
        setting = new CameraStreamingSetting();
        setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setContinuousFocusModeEnabled(true)
                .setFocusMode("continuous-video")
                .setBuiltInFaceBeautyEnabled(false)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.7f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        // Uses software codecs for both audio and video. prepare runs here in onCreate, so it
        // always comes before the first resume in onResume.
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.prepare(setting, mProfile);
        mMediaStreamingManager.setStreamingStateListener(this);
    }

    /**
     * 编码尺寸档位：标清 1，高清 3，超清 4
     */
    private int getEncodingSizeLevel(String definition) {
        // equals is called on the literal, so a null definition is fine. For example, "fhd" gives
        // 4 and "hd" gives 3, while "sd", null or any unknown text gives 1.
        if ("fhd".equals(definition)) {
            return 4;
        } else if ("hd".equals(definition)) {
            return 3;
        }
        return 1;
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        // IOERROR is the only state that does more than log. Its toast is posted with
        // runOnUiThread so it is shown on the main thread.
        switch (streamingState) {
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
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_live_push_fail));
                    }
                });
                break;
            case OPEN_CAMERA_FAIL:
                Log.d(TAG, "onStateChanged: ===>相机打开失败");
                break;
            case DISCONNECTED:
                Log.d(TAG, "onStateChanged: ===>断开连接");
                break;
            case CAMERA_SWITCHED:
                Log.d(TAG, "onStateChanged: ===>切换相机 " + extra);
                break;
            default:
                break;
        }
    }

    protected void startStreaming() {
        // Read before onClick sets the text to "停止", so this is the label from before the start,
        // kept for restoring after a failure.
        final CharSequence label = ivStart.getText();
        // startStreaming runs off the UI thread. Its false result is then handed back to the UI
        // thread for the label rollback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!mMediaStreamingManager.startStreaming()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the user already tapped stop before the failure came back,
                            // isStart is false and the UI is left alone.
                            if (isStart) {
                                isStart = false;
                                ivStart.setText(label);
                                stopTime();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    protected void stopStreaming() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onClick has already set isStart, the label and the chronometer, so this thread
                // only stops the stream.
                mMediaStreamingManager.stopStreaming();
            }
        }).start();
    }

    public void startTime() {
        // With the base set to now, counting starts at zero. The format adds a fixed prefix, so
        // 05:12 elapsed shows as 00:05:12.
        tvCc.setBase(SystemClock.elapsedRealtime());
        tvCc.setFormat("00:%s");
        tvCc.start();
    }

    public void stopTime() {
        tvCc.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming and pausing tie the camera and stream to the activity's visibility; destroy
        // releases the manager at the end.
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
            // With two cameras the index goes 0→1→0. The index is matched against the enum
            // ordinals, and any index that matches neither back nor front picks CAMERA_FACING_3RD.
            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }
            mMediaStreamingManager.switchCamera(facingId);
        }
    }

    /**
     * 推流使用的DNS解析
     */
    private DnsManager getMyDnsManager() {
        // The resolvers are tried in array order: the fixed-address resolver first, then
        // DnspodFree, then the system's default resolver.
        DnspodFree dnspodFree = new DnspodFree();
        IResolver r0 = AndroidDnsServer.defaultResolver(this);
        Resolver r1 = null;
        try {
            r1 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{r1, dnspodFree, r0});
    }

    /**
     * 直播中退出先确认，结束后直接关闭
     */
    private void exit(String tip) {
        // The label text stands in for the streaming state. Only "停止" (live) asks for
        // confirmation, and any other text closes at once with RESULT_OK.
        if (ivStart.getText().toString().equals("停止")) {
            DialogUtils.showTipDialog(LandscapeActivity.this, tip, new DialogTipBack() {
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
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exit("确定停止直播并退出吗?");
                break;
            case R.id.iv_swich:
                // Cancelling a pending switch before posting again folds taps less than 100 ms
                // apart into one camera switch.
                iv_swich.removeCallbacks(mSwitcher);
                iv_swich.postDelayed(mSwitcher, 100);
                break;
            case R.id.iv_start:
                // After a stop the label stays "已停止", so later taps only show a toast and the
                // stream is not restarted.
                if (ivStart.getText().toString().equals("已停止")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.live_stop));
                } else if (isStart) {
                    SoundPlayUtils.play(4, 0);
                    isStart = false;
                    ivStart.setText("已停止");
                    stopStreaming();
                    stopTime();
                } else {
                    SoundPlayUtils.play(4, 0);
                    isStart = true;
                    // Called before setText("停止") so that startStreaming captures the old label
                    // for its rollback.
                    startStreaming();
                    ivStart.setText("停止");
                    startTime();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through exit, so the default finish never runs
        // without the live-stream check.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit("直播中...确定停止并退出吗");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
