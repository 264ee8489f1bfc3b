package com.raldeno.social.ui.act.connectionreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.connectionreminder.ConnectionReminderBean;
import com.raldeno.social.entity.AgreeOrCancelEntity;
import com.raldeno.social.entity.EnterOrLeaveEntity;
import com.raldeno.social.entity.FinishRoomEntity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.SoundPlayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Incoming connection-call screen: loads pending invitations, lets the user accept or decline, and
 * drives room enter/leave requests while the room screen is open.
 */
@BindEventBus
public class ConnectionReminderNewActivity extends BaseActivity<ConnectionReminderPresenter> implements ConnectionReminderView {


    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_roomname)
    TextView tvRoomname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.v_transparent)
    View vTransparent;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    /**
     * Pending invitations from the last flag-1 load; every accept, decline and flag-2 result reads
     * only element 0, so a click with this list empty throws.
     */
    private ArrayList<ConnectionReminderBean> listDatas = new ArrayList<>();

    String mUserName;

    @Override
    protected ConnectionReminderPresenter createPresenter() {
        return new ConnectionReminderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connectionreminder_new_layout;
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
        try {
            mUserName = LoginUtils.getF_RealName();
        } catch (Exception ex) {
        }

        // Flag 1 loads the invitations; a null or empty result finishes the screen before either
        // button can act.
        mPresenter.requestRoomToken(1);

        ivAgree.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object tag, int what) {

    }

    /**
     * Every presenter error reports flag 1, so any failed request, including join or leave, closes
     * this screen.
     */
    @Override
    public void loadFail(Object info, int what) {
        finish();
    }

    @Override
    public void loadSuccess(Object info, int what) {
        // Flags: 1 invitation list, 2 accept, 3 decline, 4 leave room, 5 enter room; flag 5 is
        // ignored here.
        if (what == 1) {


            // Cleared before filling so a repeated load never stacks invitations.
            listDatas.clear();

            List<ConnectionReminderBean> beanList = (List<ConnectionReminderBean>) info;
            if (beanList != null && beanList.size() != 0) {

                vTransparent.setVisibility(View.GONE);
                rlCall.setVisibility(View.VISIBLE);
                SoundPlayUtils.play(2, 10);
                listDatas.addAll(beanList);
                tvName.setText(beanList.get(0).getOriginatorNick());
            } else {
                vTransparent.setVisibility(View.VISIBLE);
                rlCall.setVisibility(View.GONE);
                finish();
            }

        } else if (what == 2) {
            // Accept succeeded; opens the room of the first invitation, so flag-1 data must
            // already be loaded.
            ConnectionReminderBean connectionReminderBean = listDatas.get(0);
            goToRoom(connectionReminderBean.getRoomName().trim(), connectionReminderBean.getRoomToken(), mUserName);

        } else if (what == 3) {
            finish();
        } else if (what == 4) {
            finish();
        }
    }

    @Override
    public void loadEmpty(Object tag, int what) {
        if (what == 1) {
            finish();

        } else if (what == 2) {
            ConnectionReminderBean connectionReminderBean = listDatas.get(0);
            goToRoom(connectionReminderBean.getRoomName().trim(), connectionReminderBean.getRoomToken(), mUserName);
        } else if (what == 3) {
            finish();
        } else if (what == 4) {
            // An empty leave reply also posts FinishRoomEntity so the room side closes, unlike a
            // leave success.
            EventBus.getDefault().post(new FinishRoomEntity());
            finish();
        }
    }

    /**
     * Left empty so back cannot dismiss the call; only the close control or a server result ends
     * it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_agree) {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            // Result "1" accepts and "0" declines; the fast-click guard stops duplicate join
            // requests.
            mPresenter.requestJionRoom(2, listDatas.get(0).getOriginatorId(), listDatas.get(0).getRoomName(), "1");

            SoundPlayUtils.stop();


        } else if (id == R.id.tv_close) {
            SoundPlayUtils.stop();
            finish();
        } else if (id == R.id.iv_cancel) {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            mPresenter.requestJionRoom(3, listDatas.get(0).getOriginatorId(), listDatas.get(0).getRoomName(), "0");
            SoundPlayUtils.stop();
            // The ring is stopped before the decline sound plays so both never overlap.
            SoundPlayUtils.play(3, 1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AgreeOrCancelEntity entity) {


    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Throws if a broadcast arrives with a null action; the filter only admits
            // "videoconnection".
            if (intent.getAction().equals("videoconnection")) {
                Log.d("打开activity", "我已被打开");
            }
        }
    };

    @Override
    public void registerBoradcastReceiver() {

        IntentFilter myIntentFilter = new IntentFilter();
        // 注册广播
        myIntentFilter.addAction("videoconnection");

        registerReceiver(mBroadcastReceiver, myIntentFilter);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause so each register has exactly one
        // unregister.
        registerBoradcastReceiver();
    }

    @Override
    public void onPause() {
        unregisterReceiver(mBroadcastReceiver);
        super.onPause();
    }

    /**
     * Kept so the later enter and leave requests use the room that was joined.
     */
    String roomName;

    public void goToRoom(String roomName, String roomToken, String userId) {
        this.roomName = roomName;
        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra("ROOM_ID", roomName);
        intent.putExtra("ROOM_TOKEN", roomToken);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("where", "lianxian");

        // Request code 100 is matched in onActivityResult to send the leave request.
        startActivityForResult(intent, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EnterOrLeaveEntity entity) {

        // Enter maps to flag 5, leave to flag 4; any other value does nothing.
        if (entity.getEnterOrLeave().equals("enter")) {
            mPresenter.requestEnterRoom(5, roomName);
        } else if (entity.getEnterOrLeave().equals("leave")) {

            mPresenter.requestLeaveRoom(4, roomName);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the room always sends leave, regardless of the result code.
        if (requestCode == 100) {
            mPresenter.requestLeaveRoom(4, roomName);
        }

    }

    public void onClickClose(View v){
        finish();
    }


}
