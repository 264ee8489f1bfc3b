/*
 * Screen for publishing an activity, where the user fills in type, place, target, cost and
 * follow-up choices and gives a description either as typed text or as a held-down voice
 * recording. Picker options load from the presenter at start-up and arrive in loadSuccess with
 * code 1, and the pickers, map screen and content screen write straight into the string fields
 * that make up the publish request. In text mode the toolbar button publishes at once; in voice
 * mode it first uploads the recorded file (code 3) and then publishes with the server's reply as
 * content, and a code 2 reply closes the screen with RESULT_OK. Recording goes through the shared
 * RecordManager, and playback uses a MediaPlayer built when a recording result arrives, with two
 * Timers feeding Handlers for a countdown label and a moving wave line. Permission grants return
 * through dealAgreenPermission by request code: 1 switches to voice mode, 2 opens the map picker
 * and 3 starts location updates.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.raldeno.social.App;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.PublishDateOptionsListBean;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.widget.WaveView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.RandomUntil;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import fule.com.mydatapicker.DataPickerDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//发布活动
public class ReleaseActivityActivity extends BaseActivity<ReleaseActivityPresenter> implements ReleaseActivityView, View.OnTouchListener, AMapLocationListener {

    /**
     * Option lists for the content screen and the four pickers, replaced wholesale by the lists in
     * the code 1 reply; until that reply arrives they are empty, and a picker opened earlier gets
     * an empty list.
     */
    private List<PublishDateOptionsListBean.EventTypeBean> listContent = new ArrayList<>();
    private List<String> listObject = new ArrayList<>();
    private List<String> listPayType = new ArrayList<>();
    private List<String> listPayRange = new ArrayList<>();
    private List<String> listFollowUp = new ArrayList<>();

    @BindView(R.id.rl_paytype)
    RelativeLayout rlPaytype;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_object)
    RelativeLayout rlObject;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_followup)
    RelativeLayout rlFollowup;
    @BindView(R.id.iv_object)
    ImageView ivObject;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.iv_ysms)
    ImageView ivYsms;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.iv_followup)
    ImageView ivFollowup;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_followup)
    TextView tvFollowup;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.rl_voicestart)
    RelativeLayout rlVoicestart;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_audiotime)
    TextView tvAudiotime;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;

    /**
     * Built anew in the recording result listener when the recorded file exists, and released in
     * onDestroy; it is null until the first result, which the play and re-record paths check for.
     */
    private MediaPlayer player;
    private Dialog chooseDialog;

    /**
     * Wall-clock time of the press that started recording; the countdown timer's ticks subtract it
     * to show elapsed time.
     */
    private long downT;

    private ObjectAnimator objectAnimator;

    /**
     * Used as a once-a-second ticker while the record icon is held; its 1000000 ms span means
     * ticks stop after about 16.7 minutes of holding.
     */
    CountDownTimer countDownTimer;

    /**
     * 录音
     */
    final RecordManager recordManager = RecordManager.getInstance();
    /**
     * True once playback is paused or has completed; the play button reads it together with
     * isPlaying to choose between pausing and starting.
     */
    private boolean isPause = false;
    /**
     * mTimer posts what=1 to timeHandler every second for the countdown, and mTimerPlay posts
     * what=2 to playHandler every 100 ms for the wave line; each play tap creates fresh ones, and
     * pause, reaching 00:00, re-record and onStop cancel them.
     */
    private Timer mTimer;
    private Timer mTimerPlay;
    /**
     * Remaining minutes and seconds of playback, read back from the duration label on each play
     * tap and decremented by computeTime.
     */
    private long mMin;
    private long mSecond;
    /**
     * Absolute path of the latest recording, set by the result listener and uploaded when
     * publishing in voice mode.
     */
    String filePath="";

    private File file;

    /**
     * Request fields, all sent as strings: title and event_id come from the content screen,
     * province, city and address from the map screen, and the rest from the pickers or the
     * recording length in whole seconds.
     */
    String title="";
    String event_id="";
    String province_name="";
    String city_name="";
    /**
     * "1" means typed description and "2" voice; it decides whether publishing sends the EditText
     * text or first uploads the recording.
     */
    String content_type="1";
    /**
     * Set to the upload reply in voice mode and sent as the description.
     */
    String content="";
    String address="";
    String event_target="";
    String duration="";
    String cost_type="";
    String cost_money="";
    String subsequent="";
    /**
     * 高德定位
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Filled only from the map screen's result; they stay 0.0 until then and are sent as text with
     * the publish request.
     */
    double latitude;
    double longitude;

    /**
     * 录音时间显示数字
     */
    private String getTv(long tv) {
        // Pads to two digits so the labels read as mm:ss: 7 gives "07", while 12 stays "12".
        return tv >= 10 ? ("" + tv) : ("0" + tv);
    }

    /**
     * Request code for the map screen; the launch in dealAgreenPermission passes the same value
     * 102 as a literal.
     */
    final int MAPCODE = 102;

    /**
     * Created on the main thread, so ticks posted from the timer thread are handled there and can
     * update the label.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    computeTime();
                    tvAudiotime.setText(getTv(mMin) + ":" + getTv(mSecond));
                    // Example: from 00:01 one tick yields 00:00, which is shown and then both
                    // timers are cancelled.
                    if (mSecond == 0 && mMin == 0) {
                        mTimer.cancel();
                        mTimerPlay.cancel();
                    }
                    break;

            }
        }
    };

    /**
     * The first tick fires with no delay, so tapping play at 00:05 shows 00:04 at once and then
     * counts down once a second.
     */
    private void startRun() {
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        mTimer = new Timer();
        mTimer.schedule(task, 0, 1000);
    }

    /**
     * Drives the wave line every 100 ms while playback runs; it is started and cancelled together
     * with mTimer.
     */
    private void startRunPlay() {
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = Message.obtain();
                message.what = 2;
                playHandler.sendMessage(message);
            }
        };
        mTimerPlay = new Timer();
        mTimerPlay.schedule(task, 0, 100);
    }

    /**
     * Takes off one second, borrowing from the minutes when seconds go below zero: 01:00 becomes
     * 00:59.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
            }
        }
    }

    /**
     * 波动线handler
     */
    private Handler playHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each what=2 tick adds one more value to the wave view.
                case 2:
                    getRandomNum();
                    break;

            }
        }
    };

    @Override
    protected ReleaseActivityPresenter createPresenter() {
        return new ReleaseActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realseactivity;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar text acts as the publish button; its clicks reach onClick as
        // tv_right once listener() registers it.
        setShowTitle(true, UIUtils.getString(R.string.release_activity), true, UIUtils.getString(R.string.push), getResources().getColor(R.color.color158467));
    }

    @Override
    protected void initData() {
        // Request code 3 makes dealAgreenPermission call initMap once location permission is
        // granted.
        mPresenter.startRequestLocationPermission(this, 3);
        // Loads picker options; the reply arrives in loadSuccess with code 1.
        mPresenter.requestPublishDateOptions(1);

        // Fades the record icon out and back in every 2 seconds while recording; it is paused on
        // release and started again on the next press.
        objectAnimator = ObjectAnimator.ofFloat(ivVoice, "alpha", 1f, 0f, 1f);
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);

        countDownTimer = new CountDownTimer(1000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick shows time since the press rather than the time left in the count.
                long t = System.currentTimeMillis() - downT;

                tvTime.setText(TimeUtils.getProgressText(t));

            }

            @Override
            public void onFinish() {

            }
        };

        // The size span applies to the hint text, leaving typed text at the size set in the
        // layout.
        SpannableString ss = new SpannableString("简单描述一下活动内容吧!");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etContent.setHint(ss);

        // Recorder settings come first, then init with the output folder and listeners, and click
        // wiring last.
        initEvent();
        initRecord();

        listener();
    }

    /**
     * Dispatches presenter replies by request code; each code matches the first argument of the
     * presenter call that started it.
     */
    @Override
    public void loadSuccess(Object object, int code) {
        //1.获取活动发布选项 2.立即发布 3.上传成功
        if (code == 1) {
            // Replaces the empty lists, so pickers opened after this point show the server's
            // options.
            PublishDateOptionsListBean bean = (PublishDateOptionsListBean) object;
            listContent = bean.getEvent_type();
            listObject = bean.getEvent_target();
            listPayType = bean.getCost_type();
            listPayRange = bean.getCost_money();
            listFollowUp = bean.getSubsequent();
        } else if (code == 2) {
            // Success hands RESULT_OK back to the calling screen before closing.
            CustomToast.showShortGravityCenter("发布成功");
            setResult(RESULT_OK);
            finish();
        }else if (code == 3) {
            // Code 3 is the upload reply in voice mode: the loading dialog shown by the publish
            // tap closes, the returned string becomes content, and publishing follows with it
            // because content_type is "2" here.
            closeLoadingDialog();
            content=(String)object;
            mPresenter.requestPublishDate(2, event_id,title,province_name,city_name,content_type,
                    content_type.equals("1")? etContent.getText().toString():content,address,event_target,duration,cost_type,cost_money,
                    subsequent,""+latitude,""+longitude);
        }
    }

    @Override
    public void loadFail(Object object, int code) {
        // Every failed request closes the loading dialog and shows the object as the message, so
        // failure replies must carry a String.
        closeLoadingDialog();
        CustomToast.showShortGravityCenter((String) object);
    }

    @Override
    public void loadEmpty(Object object, int code) {

    }

    @Override
    public void loadStart(Object object, int code) {

    }

    @Override
    public void goDownload(String url) {
    }

    @Override
    public void stopDownload() {
    }

    /**
     * Every row, the mode toggle, play, both delete controls and the publish text go to onClick;
     * the record icon takes raw touches instead so that press and release can be handled
     * separately.
     */
    public void listener() {
        rlContent.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlObject.setOnClickListener(this);
        rlPaytype.setOnClickListener(this);
        rlPay.setOnClickListener(this);
        rlFollowup.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        ivVoice.setOnTouchListener(this);
        ivPlay.setOnClickListener(this);
        ivDel.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        etContent.addTextChangedListener(new EditChangedListener());
    }

    /**
     * Keeps the counter label in step with the description, shown as its length over 120; it
     * displays the count and does not cut the text.
     */
    class EditChangedListener implements TextWatcher {

        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            tvTextnum.setText(s.length() + "/120");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Text mode publishes directly with the typed text; voice mode shows a loading
                // dialog and uploads the file, and publishing continues in loadSuccess with code
                // 3.
                if (content_type.equals("1")) {
                    mPresenter.requestPublishDate(2, event_id,title,province_name,city_name,content_type,
                            content_type.equals("1")? etContent.getText().toString():content,address,event_target,duration,cost_type,cost_money,
                            subsequent,""+latitude,""+longitude);
                } else {
                    showProcessingDialog();
                    mPresenter.requestUploadFile(3, filePath);
                }
                break;
            case R.id.iv_play:
                // Pauses only when actually playing and not already paused; otherwise it starts or
                // resumes. player is created only once a recording result arrives, so tapping here
                // before any recording has finished does nothing.
                if (player == null) {
                    break;
                }
                if (player.isPlaying() && !isPause) {
                    player.pause();
                    mTimer.cancel();
                    mTimerPlay.cancel();
                    isPause = true;
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    return;
                } else {
                    player.start();
                }
                // Reads the remaining time back from the label, taking two-digit minutes, a colon,
                // then seconds: "01:05" gives mMin 1 and mSecond 5, and a part made only of zeros
                // is set to 0 without parsing.
                if (tvAudiotime.getText().toString().substring(0, 2).replace("0","") != null&&tvAudiotime.getText().toString().substring(0, 2).replace("0","").length()>0) {
                    mMin = Integer.parseInt(tvAudiotime.getText().toString().substring(0, 2));
                } else {
                    mMin = 0;
                }
                if (tvAudiotime.getText().toString().substring(3, tvAudiotime.getText().toString().length()).replace("0","") != null&&tvAudiotime.getText().toString().substring(3, tvAudiotime.getText().toString().length()).replace("0","").length()>0) {
                    mSecond = Integer.parseInt(tvAudiotime.getText().toString().substring(3, tvAudiotime.getText().toString().length()));
                } else {
                    mSecond = 0;
                }
                // Both timers start fresh here, so after a pause the countdown resumes from the
                // value the label showed when it stopped.
                startRunPlay();
                startRun();
                isPause = false;
                ivPlay.setImageResource(R.mipmap.icon_suspended);
                break;
            case R.id.rl_content:
                // Rapid repeat taps are dropped so that one screen or dialog opens per tap.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Bundle bundleContent = new Bundle();
                bundleContent.putSerializable("listContent", (Serializable) listContent);
                // Request code 101 brings back content, event_id and title in onActivityResult.
                readyGoForResult(SelectActivityContentActivity.class, 101, bundleContent);
                break;
            case R.id.rl_address:
                // The map screen opens only after location permission, through
                // dealAgreenPermission with code 2.
                mPresenter.startRequestLocationPermission(this, 2);
                break;
            case R.id.rl_object:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The last argument tells the picker callback which label and request field to
                // fill.
                showChooseDialog(listObject, "请选择对象", 1);
                break;
            case R.id.rl_paytype:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(listPayType, "请选择开支类型", 2);
                break;
            case R.id.rl_pay:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(listPayRange, "请选择费用范围", 3);
                break;
            case R.id.rl_followup:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(listFollowUp, "请选择后续活动", 4);
                break;
            case R.id.iv_del:
                // The icon and the text both return to the record button.
                reRecord();
                break;
            case R.id.tv_del:
                reRecord();
                break;
            case R.id.tv_change:
                // Switching to voice waits for a permission request with code 1 and completes in
                // dealAgreenPermission; switching back to text needs no request.
                if (content_type.equals("1")) {
                    mPresenter.startRequestPermission(1, this);
                } else {
                    content_type = "1";
                    etContent.setVisibility(View.VISIBLE);
                    rlVoicestart.setVisibility(View.GONE);
                    llPlay.setVisibility(View.GONE);
                    tvChange.setText("切换为语音描述");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called every 100 ms during playback; it adds a value from RandomUntil.getNum(-1000, 1000) to
     * the wave view.
     */
    private void getRandomNum() {
        RandomUntil.getNum(-1000, 1000);
        waveView.addData(RandomUntil.getNum(-1000, 1000));
    }

    private void initRandomNum() {
        for (int i = 0; i < 40; i++) {
            RandomUntil.getNum(-1000, 1000);
            waveView.addData(RandomUntil.getNum(-1000, 1000));
        }
    }

    /**
     * Returns to the record button and cancels playback and both timers. The null checks cover the
     * case where play was never pressed or no recording result has arrived yet.
     */
    private void reRecord() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerPlay != null) {
            mTimerPlay.cancel();
        }
        rlVoicestart.setVisibility(View.VISIBLE);
        llPlay.setVisibility(View.GONE);
        // Puts the timer label and its colour back to the idle state shown before a press.
        tvTime.setText("00:00");
        ivPlay.setImageResource(R.mipmap.icon_play);
        tvTime.setTextColor(getResources().getColor(R.color.color323334));
    }

    @Override
    public void dealAgreenPermission(int code) {
        if (code == 1) {
            // Voice mode shows the record button and hides both the text box and the player row
            // until a recording is made.
            content_type = "2";
            etContent.setVisibility(View.GONE);
            rlVoicestart.setVisibility(View.VISIBLE);
            llPlay.setVisibility(View.GONE);
            tvChange.setText("切换为文字描述");
        } else if (code == 2) {
            readyGoForResult(LocationActivity.class, 102);
        } else if (code == 3) {
            initMap();
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        // A refusal shows the same tip whatever the request code.
        showPermissionTip();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens leave every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // A RESULT_OK reply from the content screen must carry data, since its extras
                    // are read without a check.
                    tvContent.setText(data.getStringExtra("content"));
                    event_id=data.getStringExtra("event_id");
                    title=data.getStringExtra("title");
                    break;
                case MAPCODE:
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    String showaddress = data.getStringExtra("showaddress");
                    // address holds the full text followed by the short form, while the label
                    // shows only the short form.
                    address=data.getStringExtra("address")+showaddress;
                    province_name=data.getStringExtra("province_name");
                    city_name=data.getStringExtra("city_name");
                    tvAddress.setText(showaddress);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press starts the recorder, the elapsed-time ticker and the icon animation; release or
        // cancel stops all three and swaps the record button for the player row, while the file
        // arrives later through the result listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                objectAnimator.start();
                downT = System.currentTimeMillis();
                doPlay();
                countDownTimer.start();
                tvTime.setTextColor(getResources().getColor(R.color.color323334));
                // Returning true claims the gesture so the matching up or cancel event comes back
                // to this listener.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                objectAnimator.pause();
                doStop();
                countDownTimer.cancel();
                tvTime.setText("松开手指保存");
                tvTime.setTextColor(getResources().getColor(R.color.color158467));

                rlVoicestart.setVisibility(View.GONE);
                llPlay.setVisibility(View.VISIBLE);

                return true;
            default:
                return false;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Location fixes are only logged here; the coordinates sent with a publish come from the
        // map screen's result.
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop while the screen is not in the foreground.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseClient sets the client to null, so a later initMap call would build a new one.
        releaseClient();
        if (player != null) {
            player.release();
        }
    }

    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    private void showChooseDialog(List<String> list, String title, final int type) {
        // A new dialog is built on each call, with selection 1 and the given list and title.
        chooseDialog = new DataPickerDialog.Builder(this).setData(list).setSelection(1)
                .setTitle(title).setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String string, int postion) {
                        // type picks the target: 1 object, 2 cost type, 3 cost range, 4 follow-up;
                        // both the label and the matching request field receive the chosen text.
                        if (type == 1) {
                            tvObject.setText(string);
                            event_target=string;
                        } else if (type == 2) {
                            tvPaytype.setText(string);
                            cost_type=string;
                        } else if (type == 3) {
                            tvPay.setText(string);
                            cost_money=string;
                        } else if (type == 4) {
                            tvFollowup.setText(string);
                            subsequent=string;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();


    }

    private void initEvent() {
        // These settings go into the singleton recorder's configuration, so they hold for every
        // recording made from this screen.
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(2));
    }

    /**
     * 初始化录音
     */
    private void initRecord() {
        // Recordings are written under PathStorage.AUDIO_LOCAL_PATH, and the format is set to WAV
        // again after init.
        recordManager.init(App.instance(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        String rootPath = PathStorage.AUDIO_LOCAL_PATH;
        recordManager.changeRecordDir(rootPath);
        initRecordEvent();
    }

    /**
     * 录音结果监听
     */
    private void initRecordEvent() {
        // The state and error callbacks only log.
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                Log.d(TAG, state.name());
                switch (state) {
                    case PAUSE:
                        Log.d(TAG, "暂停中");
                        break;
                    case IDLE:
                        Log.d(TAG, "暂停中");
                        break;
                    case RECORDING:
                        Log.d(TAG, "暂停中");
                        break;
                    case STOP:
                        Log.d(TAG, "停止");
                        break;
                    case FINISH:
                        Log.d(TAG, "录音结束");
                        break;
                }
            }

            @Override
            public void onError(String error) {
                Log.d(TAG, error);
            }
        });

        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
            }
        });

        // Runs after a recording stops; when the file exists it builds a new player for it and
        // shows its length.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                filePath = result.getAbsolutePath();
                file = new File(result.getAbsolutePath());
                if (file.exists()) {
                    //录音完成后准备播放器并显示时长
                    player = new MediaPlayer();
                    try {
                        player.setDataSource(file.getAbsolutePath());
                        player.prepare();
                         // The duration comes in milliseconds and is cut to whole seconds: 65432
                         // ms gives 65, which is both shown and sent as duration.
                         int time=player.getDuration();
                        tvAudiotime.setText(TimeUtils.getTime(time/1000));
                        duration=(time/1000)+"";
                    } catch (IOException e) {
                    }
                    // If setting the source or preparing throws, the label and duration keep their
                    // earlier values, and the completion listener is still attached.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        //创建一个监听器
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            //播放完成后做的事
                            isPause = true;
                            // After completion, isPause makes the next play tap start again, and
                            // the label goes back to the full length for the next countdown.
                            ivPlay.setImageResource(R.mipmap.icon_play);
                            int time=player.getDuration();
                            tvAudiotime.setText(TimeUtils.getTime(time/1000));
                        }
                    });
                }
            }
        });

        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override
            public void onFftData(byte[] data) {
            }
        });
    }

    /**
     * Called on touch release, in onResume and in onStop to stop the recorder.
     */
    private void doStop() {
        if (null != recordManager) {
            recordManager.stop();
        }
    }

    private void doPlay() {
        recordManager.start();
    }

    /**
     * 直接播放音频
     */
    private void play() {
        // Restarts the current file from the beginning by resetting, re-preparing and starting the
        // player.
        try {
            player.reset();
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stopping first ends any recording left over from before, and the listeners are
        // registered again on the shared recorder.
        doStop();
        initRecordEvent();
    }

    /**
     * Playback still running is paused along with both timers, so a later play tap resumes it. The
     * player itself is released in onDestroy.
     */
    @Override
    protected void onStop() {
        // A recording in progress stops when the screen leaves view.
        doStop();
        if (player != null && player.isPlaying()) {
            player.pause();
            mTimer.cancel();
            mTimerPlay.cancel();
            isPause = true;
            ivPlay.setImageResource(R.mipmap.icon_play);
        }
        super.onStop();
    }

    private void initMap() {
        try {
            // The client is created once and reused; later calls only start updates again.
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();//初始化定位参数
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(mode);
                mLocationOption.setGpsFirst(true);  //设置是否优先返回GPS定位结果
                // Updates repeat every 1000 ms, each one delivered to onLocationChanged.
                mLocationOption.setOnceLocation(false);//设置是否只定位一次
                mLocationOption.setInterval(1000);//设置定位间隔,单位毫秒

                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }
}
