/*
 * Opens the room screen in one of two roles chosen by an intent flag. startLive builds a room id,
 * sends an invite text message to one user and opens the screen as host. watch opens the screen as
 * audience with the id, password and inviter taken from an invite. Both routes end in start, and
 * initData only reads the extras into two labels and starts a timer that onDestroy stops.
 */
package com.raldeno.social.chat.conference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.chat.widget.MyChronometer;
import com.raldeno.social.utils.SharedPreferenceUtil;

/**
 * 聊天中的直播/会议房间。startLive 由主播打开并向对方发送直播邀请消息，
 * watch 由观众从邀请消息进入。房间只显示房间号、身份和时长，没有音视频推拉流。
 */
public class LiveActivity extends BaseActivity {

    public static final String EXTRA_CONFERENCE_ID = "em_conference_id";
    public static final String EXTRA_PASSWORD = "em_conference_password";
    private static final String EXTRA_IS_CREATOR = "is_creator";
    private static final String EXTRA_INVITER = "inviter";

    private MyChronometer chronometer;

    /**
     * 开始直播并邀请 username 观看
     */
    public static void startLive(Context context, String username) {
        // The id is "live_" followed by the current time in milliseconds, so a time of 12345 gives
        // live_12345; two calls in the same millisecond produce the same id.
        String confId = "live_" + System.currentTimeMillis();
        EMMessage message = EMMessage.createTxtSendMessage(context.getString(R.string.live_invite_text), username);
        // The invite carries the operation, the room id and an empty password as attributes, so a
        // receiver reads the id from the message rather than from its text.
        message.setAttribute("em_conference_op", "invite");
        message.setAttribute(EXTRA_CONFERENCE_ID, confId);
        message.setAttribute(EXTRA_PASSWORD, "");
        // Reads the same logoUrl and name keys that UserProfileManager writes; each attribute is
        // added only when non-empty, so a user with no stored name sends no userName.
        String logoUrl = SharedPreferenceUtil.getInstance().getString("logoUrl", "");
        if (!TextUtils.isEmpty(logoUrl)) {
            message.setAttribute("userPic", logoUrl);
        }
        String name = SharedPreferenceUtil.getInstance().getString("name", "");
        if (!TextUtils.isEmpty(name)) {
            message.setAttribute("userName", name);
        }
        // The invite goes out before the host's screen opens.
        EMClient.getInstance().chatManager().sendMessage(message);

        Intent intent = new Intent(context, LiveActivity.class)
                .putExtra(EXTRA_CONFERENCE_ID, confId)
                .putExtra(EXTRA_IS_CREATOR, true);
        start(context, intent);
    }

    /**
     * 观看 inviter 的直播
     */
    public static void watch(Context context, String confId, String password, String inviter) {
        Intent intent = new Intent(context, LiveActivity.class)
                .putExtra(EXTRA_CONFERENCE_ID, confId)
                .putExtra(EXTRA_PASSWORD, password)
                .putExtra(EXTRA_INVITER, inviter)
                .putExtra(EXTRA_IS_CREATOR, false);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity requires NEW_TASK; from an
        // activity, the room joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_live;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, "直播", false, null);
    }

    @Override
    protected void initData() {
        String confId = getIntent().getStringExtra(EXTRA_CONFERENCE_ID);
        // Defaults to false, so an intent without the flag opens the audience view.
        boolean isCreator = getIntent().getBooleanExtra(EXTRA_IS_CREATOR, false);
        String inviter = getIntent().getStringExtra(EXTRA_INVITER);
        TextView tvRoom = findViewById(R.id.tv_live_room);
        TextView tvRole = findViewById(R.id.tv_live_role);
        // Null extras are shown as empty text, so the format strings always receive a value.
        tvRoom.setText(getString(R.string.live_room_id, TextUtils.isEmpty(confId) ? "" : confId));
        tvRole.setText(isCreator ? getString(R.string.live_role_host)
                : getString(R.string.live_role_audience, TextUtils.isEmpty(inviter) ? "" : inviter));
        chronometer = findViewById(R.id.chronometer_live);
        // Setting the base to the current elapsed time makes the displayed duration start from
        // zero when the screen opens.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // The activity itself is the click listener, and onClick finishes only for the exit view.
        findViewById(R.id.tv_live_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_live_exit) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because the field is assigned only in initData.
        if (chronometer != null) {
            chronometer.stop();
        }
        super.onDestroy();
    }

    @Override
    public void loadSuccess(Object data, int what) {

    }

    @Override
    public void loadEmpty(Object data, int what) {

    }

    @Override
    public void loadFail(Object data, int what) {

    }

    @Override
    public void loadStart(Object data, int what) {

    }
}
