/*
 * Runs an outgoing voice call in steps. initData asks the server to start the call, an answer
 * event starts the timer, and hangup reports the elapsed seconds before endCall saves a local call
 * record and closes the screen. Presenter replies arrive in loadSuccess, loadEmpty and loadFail,
 * tagged with the request codes, while answers and refusals arrive as event bus events. The
 * connected flag controls the timer and the record text. finished makes endCall run once and turns
 * later hangups into no-ops.
 */
package com.raldeno.social.chat.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.StartCallBean;
import com.raldeno.social.bean.raldeno.entity.VideoChatViewDataEntitiy;
import com.raldeno.social.bean.raldeno.entity.VideoChatViewEndEntitiy;
import com.raldeno.social.chat.widget.MyChronometer;
import com.raldeno.social.ui.act.raldeno.main.chat.VideoChatPresenter;
import com.raldeno.social.ui.act.raldeno.main.chat.VideoChatView;
import com.raldeno.social.utils.CustomToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音通话（呼出）。extras：username（对方 accid）。向服务器发起类型 "1" 的通话，
 * 对方接听后计时，挂断时上报通话时长，并在会话中留下一条通话记录消息。
 */
@BindEventBus
public class VoiceCallActivity extends BaseActivity<VideoChatPresenter> implements VideoChatView, View.OnClickListener {

    /**
     * Request codes tag presenter callbacks, so the load methods can tell the start reply from the
     * hang-up reply.
     */
    private static final int REQUEST_START_CALL = 1;
    private static final int REQUEST_HANGUP_CALL = 2;

    TextView tvNick;
    TextView tvState;
    MyChronometer chronometer;

    String username;
    StartCallBean startCallBean;
    /**
     * Empty until the answer event provides a channel. A hang-up before an answer sends it empty.
     */
    String channel_id = "";
    boolean connected;
    boolean finished;

    @Override
    protected VideoChatPresenter createPresenter() {
        return new VideoChatPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_call;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, "语音通话", false, null);
    }

    @Override
    protected void initData() {
        username = getIntent().getStringExtra("username");
        tvNick = findViewById(R.id.tv_voice_nick);
        tvState = findViewById(R.id.tv_voice_state);
        chronometer = findViewById(R.id.chronometer_voice);
        findViewById(R.id.tv_voice_hangup).setOnClickListener(this);
        // Shows the raw id until the start reply supplies a nickname.
        tvNick.setText(username);
        tvState.setText(R.string.voice_call_calling);
        mPresenter.requestStartCall(REQUEST_START_CALL, "1", username);
    }

    @Override
    public void loadSuccess(Object object, int what) {
        if (what == REQUEST_START_CALL) {
            startCallBean = (StartCallBean) object;
            // A null reply or an empty nickname keeps the id shown.
            if (startCallBean != null && !TextUtils.isEmpty(startCallBean.getOther_nickname())) {
                tvNick.setText(startCallBean.getOther_nickname());
            }
            tvState.setText(R.string.voice_call_waiting);
        } else if (what == REQUEST_HANGUP_CALL) {
            endCall();
        }
    }

    @Override
    public void loadEmpty(Object object, int what) {
        // An empty hang-up reply still ends the call, the same as a successful one.
        if (what == REQUEST_HANGUP_CALL) {
            endCall();
        }
    }

    @Override
    public void loadFail(Object object, int what) {
        if (what == REQUEST_START_CALL) {
            CustomToast.showShortGravityCenter(getString(R.string.voice_call_failed));
        }
        // Any failure ends the call, so a failed hang-up request still saves the record and closes
        // the screen.
        endCall();
    }

    @Override
    public void loadStart(Object object, int what) {

    }

    /**
     * 对方接听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VideoChatViewDataEntitiy entitiy) {
        // An answer counts only after the start reply has set startCallBean. Repeats after the
        // first answer are dropped.
        if (connected || startCallBean == null) {
            return;
        }
        connected = true;
        channel_id = entitiy.getChannel_id();
        tvState.setText(R.string.voice_call_connected);
        // The base is the moment of answering, and talkSeconds measures from it.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setVisibility(View.VISIBLE);
        chronometer.start();
    }

    /**
     * 对方拒绝接听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VideoChatViewEndEntitiy entitiy) {
        CustomToast.showShortGravityCenter(getString(R.string.voice_call_refused));
        hangup();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_voice_hangup) {
            hangup();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through hangup, so the server is told and the record is saved before the
        // screen closes.
        hangup();
    }

    private int talkSeconds() {
        // Example: answered at an elapsed time of 100000 ms and now at 165400 ms gives 65 seconds.
        // Before an answer the result is 0.
        return connected ? (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000) : 0;
    }

    private void hangup() {
        if (finished) {
            return;
        }
        // Freezes the displayed time. talkSeconds reads the clock, not the display, so the
        // reported seconds are taken when the request is built.
        chronometer.stop();
        // Without a start reply there is no server call to end, so the record is saved at once.
        if (startCallBean == null) {
            endCall();
        } else {
            // av_id and seconds are sent as strings. The record is saved only when the reply
            // reaches a load method.
            mPresenter.requestHangupCall(REQUEST_HANGUP_CALL, channel_id, startCallBean.getAv_id() + "", talkSeconds() + "");
        }
    }

    /**
     * 在会话中保存通话记录并关闭页面
     */
    private void endCall() {
        if (finished) {
            return;
        }
        finished = true;
        // Measured again at this point, so a call that ends after a hang-up reply counts up to the
        // moment the reply arrives.
        int seconds = talkSeconds();
        // Example: 65 seconds formats as 01:05 in the duration text. An unanswered call gets the
        // canceled text instead.
        String content = connected
                ? getString(R.string.voice_call_duration, String.format("%02d:%02d", seconds / 60, seconds % 60))
                : getString(R.string.voice_call_canceled);
        if (!TextUtils.isEmpty(username)) {
            EMMessage message = EMMessage.createTxtSendMessage(content, username);
            // Marks the record as a call notice, which ContextMenuActivity uses to hide copy,
            // forward and recall.
            message.setAttribute("is_voice_call", true);
            // Saved locally with status SUCCESS rather than sent, so it shows as a delivered
            // outgoing message.
            message.setStatus(EMMessage.Status.SUCCESS);
            EMClient.getInstance().chatManager().saveMessage(message);
        }
        finish();
    }
}
