/*
 * Records a live push from the camera and saves one frame from it as a cover. initData builds the
 * streaming profile, the camera setting and the manager from intent extras. The start button
 * toggles between starting the push with a running chronometer and stopping it. On stop, a delayed
 * ScreenShooter grabs one frame, a worker thread saves it and sets urlpath, then the mUpload task
 * that postDdta prepared runs on the UI thread. The presenter uploads the frame and reports the
 * saved video id to loadSuccess, which hands the cover path, id and recorded seconds to the
 * release screen.
 */
package com.raldeno.social.ui.act.live;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.FrameCapturedCallback;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.videorelease.VideoReleaseRealTimeBackhaulActivity;
import com.raldeno.social.ui.widget.videoconnection.CameraPreviewFrameView;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.SoundPlayUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class RealTimeBackhaulAtivity extends BaseActivity<RealTimeBackhaulPresenter> implements RealTimeBackhaulView, StreamingStateChangedListener, View.OnClickListener {

    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewSurfaceView;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.iv_live_back)
    ImageView ivBack;
    @BindView(R.id.iv_swich)
    ImageView ivSwich;
    @BindView(R.id.tv_cc)
    Chronometer tvCc;
    @BindView(R.id.iv_start)
    TextView ivStart;


    /**
     * Camera configuration built in initData; kept as a field because initButtonText reads the
     * requested camera id from it.
     */
    CameraStreamingSetting setting;

    private static final String TAG = "LiveAcivity";
    /**
     * Index that Switcher advances modulo the camera count; it starts at 0 and is compared with
     * the facing-id ordinals.
     */
    private int mCurrentCamFacingIndex;
    private StreamingProfile mProfile;
    private MediaStreamingManager mMediaStreamingManager;
    private Switcher mSwitcher = new Switcher();
    /**
     * True while recording; the start button reads it to choose between start and stop, and the
     * failed-start path rolls back only if it is still set.
     */
    boolean isStart = false;
    private ScreenShooter mScreenShooter = new ScreenShooter();

    /**
     * Cleared when a capture starts and set from the capture worker thread once the frame is
     * written; it stays null if external storage is not mounted or the capture returns no bitmap.
     */
    String urlpath;
    /**
     * The upload postDdta prepares; the capture runs it on the UI thread once the frame is saved or
     * has failed.
     */
    private Runnable mUpload;
    /**
     * Stream id from the intent extra, passed on with the recorded time once the frame upload
     * succeeds.
     */
    String streamid;

    @Override
    protected RealTimeBackhaulPresenter createPresenter() {
        return new RealTimeBackhaulPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);

    }

    @Override
    protected void initData() {
        ivBack.setOnClickListener(this);
        ivStart.setOnClickListener(this);
        ivSwich.setOnClickListener(this);

        String publishUrl = getIntent().getStringExtra("stream_publish_url");
        getIntent().getStringExtra("name");
        streamid = getIntent().getStringExtra("streamid");
        Log.d(TAG, "initView: ===>" + publishUrl);

        // The profile must be fully configured before prepare below; if the chain throws
        // URISyntaxException, the portrait request after it is skipped and prepare still runs.
        mProfile = new StreamingProfile();
        try {
            mProfile.setVideoQuality(20)//视频质量
                    .setAudioQuality(11)//音频效果
                    .setQuicEnable(false)
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)//编码方向为竖屏
                    .setEncodingSizeLevel(3)//视频尺寸的级别
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)//码率自适应的模式
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)//编码控制模式
                    .setDnsManager(getMyDnsManager())
                    //配置推流状态监听
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    //配置发送缓存区大小
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000))
                    .setPublishUrl(publishUrl);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置界面的方向为纵向
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        //相机设置
        setting = new CameraStreamingSetting();
        setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)   //打开后置摄像头
                .setContinuousFocusModeEnabled(true)    //自动对焦
                .setFocusMode("continuous-video")   //聚焦模式
                .setBuiltInFaceBeautyEnabled(false) //不使用内置的美颜
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.7f))//自定义的美颜
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)//滤镜
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)

                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);

        // Software codecs for both video and audio; the manager draws the camera preview into
        // cameraPreviewSurfaceView.
        mMediaStreamingManager = new MediaStreamingManager(RealTimeBackhaulAtivity.this, cameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);

        //媒体流管理器进行预处理
        mMediaStreamingManager.prepare(setting, mProfile);

        //设置推流的监听
        mMediaStreamingManager.setStreamingStateListener(this);

    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        // Only CAMERA_SWITCHED acts; all other states are just logged.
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
                // For this state the extra object is the new camera id; the update is posted so
                // the view work runs on the UI thread whatever thread delivered the callback.
                final int currentCamId = (Integer) o;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCameraSwitcherButtonText(currentCamId);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void updateCameraSwitcherButtonText(int currentCamFacingIndex) {

    }

    private void initButtonText() {
        //按当前请求的摄像头更新切换按钮
        updateCameraSwitcherButtonText(setting.getReqCameraId());
    }

    protected void startStreaming() {
        // The texts are read before the click handler replaces them, so a failed start can put
        // back what was shown before recording.
        final CharSequence label = ivStart.getText(), name = tvShowName.getText();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starting runs off the UI thread; a false result rolls back the UI, but only
                // while isStart is still true, so a stop pressed in the meantime is not undone.
                if (!mMediaStreamingManager.startStreaming()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isStart) {
                                isStart = false;
                                tvShowName.setText(name);
                                ivStart.setText(label);
                                stopTime();
                            }
                        }
                    });
                }
                Log.d(TAG, "run: ===>开始推流");
            }
        }).start();
    }

    protected void stopStreaming() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stopping runs on its own thread and nothing waits for it, so the frame capture
                // and upload go ahead alongside it.
                mMediaStreamingManager.stopStreaming();
                Log.d(TAG, "run: ===>结束推流");

            }
        }).start();
    }

    public void startTime() {
        int time = 0;
        // Resets the chronometer to zero; the minute count taken right after is 0 unless a minute
        // passes in between, giving the prefix 00: before the chronometer's own %s text.
        tvCc.setBase(SystemClock.elapsedRealtime());
        time = (int) ((SystemClock.elapsedRealtime() - tvCc.getBase()) / 1000 / 60);
        tvCc.setFormat("0" + String.valueOf(time) + ":%s");
        tvCc.start();

    }

    public void stopTime() {
        tvCc.stop();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause of the streaming manager follow the activity lifecycle, using the
        // manager built in initData.
        mMediaStreamingManager.resume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mMediaStreamingManager.pause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //销毁会话
        mMediaStreamingManager.destroy();
    }

    /**
     * Builds the DNS manager given to the profile, with resolvers listed in the order r2, r0, r1;
     * if the fixed-address resolver cannot be built, r2 stays null and still takes the first slot.
     */
    private DnsManager getMyDnsManager() {
        IResolver r0 = new DnspodFree();
        IResolver r1 = AndroidDnsServer.defaultResolver(this);
        IResolver r2 = null;
        try {
            r2 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{r2, r0, r1});
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realtime_backhaul;
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {
        closeLoadingDialog();
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Flag 1 is the only flag this screen sends, used by the upload-and-save chain started
        // from postDdta.
        if (flag == 1) {
            closeLoadingDialog();

            Bundle bundle = new Bundle();
            bundle.putString("pathfm", urlpath);
            // The saved video's data is expected to be a String; the cast fails for anything else.
            String vid = (String) data;
            bundle.putString("videoid", vid);
            // The chronometer was stopped on the stop click, so this reads the final length, e.g.
            // text 00:03:15 gives 195 seconds.
            bundle.putInt("time", Integer.parseInt(getChronometerSeconds(tvCc)));
            Log.d("videotime","" +getChronometerSeconds(tvCc));
            Log.d("pathfm", "" + urlpath);
            Log.d("videoid", vid);
            // Passes the cover path, video id and seconds to the release activity through
            // readyGoThenKill.
            readyGoThenKill(VideoReleaseRealTimeBackhaulActivity.class, bundle);
        }

    }

    @Override
    public void loadEmpty(Object data, int flag) {
        closeLoadingDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_live_back:
                // Confirmation is asked only while the recording label is shown; any other text,
                // including an empty one, finishes at once.
                if (!tvShowName.getText().toString().isEmpty()) {
                    if (tvShowName.getText().toString().equals("录制上传中...")) {
                        DialogUtils.showTipDialog(RealTimeBackhaulAtivity.this, UIUtils.getString(R.string.sure_return), new DialogTipBack() {
                            @Override
                            public void sure() {
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

                break;
            case R.id.iv_swich:
                // Removing a pending switch before posting a new one makes taps within 100 ms
                // collapse into a single camera switch.
                ivSwich.removeCallbacks(mSwitcher);
                ivSwich.postDelayed(mSwitcher, 100);
                break;
            case R.id.iv_start:
                // On stop the capture is only posted for 100 ms later, so postDdta below sets
                // mUpload before ScreenShooter can run it.
                if (isStart) {
                    SoundPlayUtils.play(4, 0);

                    //停止录制
                    isStart = false;
                    tvShowName.setText("停止录制");
                    ivStart.setText("停止");
                    //截屏
                    ivStart.removeCallbacks(mScreenShooter);
                    ivStart.postDelayed(mScreenShooter, 100);
                    //结束推流
                    stopStreaming();
                    //计时（结束）
                    stopTime();
                    //上传文件
                    postDdta();
                } else {
                    SoundPlayUtils.play(4, 0);

                    //开始录制
                    isStart = true;
                    //开始推流
                    startStreaming();
                    tvShowName.setText("录制上传中...");
                    ivStart.setText("停止");
                    //计时(开启)
                    startTime();

                }
                break;
        }
    }

    /**
     * Prepares the upload that ScreenShooter runs once its save thread has set urlpath; without a
     * saved frame nothing is uploaded and the dialog is closed.
     */
    public void postDdta() {
        //上传文件
        showProcessingDialog();
        // Only builds the task; nothing runs until ScreenShooter posts it, and the dialog shown
        // above is closed here when no frame was saved or by the load callbacks.
        mUpload = new Runnable() {
            @Override
            public void run() {
                if (urlpath == null) {
                    closeLoadingDialog();
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                strings.add(urlpath);
                // The recorded time is sent as the chronometer's seconds string, e.g. "195".
                mPresenter.requestUploadFile(1, strings, streamid, getChronometerSeconds(tvCc));
            }
        };//截屏完成后发送数据
    }

    /**
     * Cycles to the next camera as (i + 1) % count, mapped to BACK or FRONT by ordinal and to 3RD
     * otherwise; with two cameras the index alternates 0, 1, 0.
     */
    private class Switcher implements Runnable {
        @Override
        public void run() {
            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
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
     * Empty override: the system back key does nothing, so leaving goes through the on-screen back
     * button and its confirmation.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Captures one 480x800 frame and saves it off the UI thread; mUpload then runs on the UI
     * thread whether the save worked or not.
     */
    private class ScreenShooter implements Runnable {
        @Override
        public void run() {
            final String fileName = "PLStreaming_" + System.currentTimeMillis() + ".jpg";
            // Cleared first so a path left by an earlier capture is never uploaded for this one.
            urlpath = null;

            //会话管理器截取一帧画面
            mMediaStreamingManager.captureFrame(480, 800, new FrameCapturedCallback() {
                private Bitmap bitmap;

                @Override
                public void onFrameCaptured(Bitmap bmp) {
                    // A null frame leaves urlpath null, so the upload only closes the dialog.
                    if (bmp == null) {
                        runOnUiThread(mUpload);
                        return;
                    }
                    bitmap = bmp;
                    // Saving runs on a new thread; the finally block makes mUpload run even when
                    // writing throws.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                saveToSDCard(fileName, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (bitmap != null) {
                                    bitmap.recycle();
                                    bitmap = null;
                                }
                                runOnUiThread(mUpload);
                            }
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * 保存截图到SD卡，并记录保存路径
     *
     * @param fileName 文件名
     * @param bitmap   截取的画面
     * @throws IOException 抛出异常
     */
    private void saveToSDCard(String fileName, Bitmap bitmap) throws IOException {
        // urlpath is set only when external storage is mounted and the write and close finish
        // without an exception; otherwise it stays null and mUpload just closes the dialog.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The file goes to the root of external storage under the timestamped name from
            // ScreenShooter.
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            BufferedOutputStream stream = null;
            try {
                stream = new BufferedOutputStream(new FileOutputStream(file));
                // Written in PNG format at quality 90, whatever the file name's extension.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                bitmap.recycle();
            } finally {
                if (stream != null) {
                    stream.close();
                }

            }
            String msg = "Save frame to:" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName;
            urlpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName;
        }
    }


    /*参数是Chronometer，取其显示的时间
    Chronometer 时间单位 0：00
     */
    public static String getChronometerSeconds(Chronometer ch) {
        //假设我设置了类似这种的样式   时：分：秒    HH:mm:ss
        String time = ch.getText().toString();
        String timeArrar[] = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        //当时为 XX :XX   的时候
        //当时为 XX :XX :XX  的时候  要注意补0的问题   例如这个  02：04：06

        //计算出秒
        if (time.length() == 8) {
            timeArrar = time.split(":");
            hour = Integer.parseInt(timeArrar[0]);
            minute = Integer.parseInt(timeArrar[1]);
            second = Integer.parseInt(timeArrar[2]);
            return String.valueOf(hour * 60 * 60 + minute * 60 + second);
        } else if (time.length() == 5) {
            timeArrar = time.split(":");
            minute = Integer.parseInt(timeArrar[0]);
            second = Integer.parseInt(timeArrar[1]);
            return String.valueOf(minute * 60 + second);
        } else {
            return String.valueOf(0);
        }
    }


}
