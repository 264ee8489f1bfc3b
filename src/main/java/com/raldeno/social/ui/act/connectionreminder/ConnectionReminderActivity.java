/*
 * Lists pending connection reminders and lets the user accept or decline each, entering a room on
 * acceptance. Presenter calls carry request codes that loadSuccess dispatches on: 1 reloads the
 * list, 2 follows an accept, 3 a decline, 4 leaving a room, and 5 the enter-room check that
 * returns a ban flag. Accept and decline arrive as AgreeOrCancelEntity events. Code 2 calls
 * goToRoom, which sets inRoom and makes request 5, whose result launches RoomActivity with request
 * code 100. Returning from it sends leave (4), and every success reloads the list. A
 * "videoconnection" broadcast received while resumed also reloads the list. While inRoom is false,
 * an empty list closes the screen.
 */
package com.raldeno.social.ui.act.connectionreminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.connectionreminder.ConnectionReminderBean;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.entity.AgreeOrCancelEntity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.adapter.connectionreminder.ConnectionMinderAdapter;
import com.raldeno.social.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ConnectionReminderActivity extends BaseActivity<ConnectionReminderPresenter> implements ConnectionReminderView{


    @BindView(R.id.recyclerview_connection_list)
    RecyclerView recyclerviewConnectionList;
    @BindView(R.id.tv_close)
    TextView tvClose;

    private ConnectionMinderAdapter adapter;
    /**
     * The adapter shares this list, and event positions index into it directly.
     */
    private ArrayList<ConnectionReminderBean> listDatas = new ArrayList<>();

    String mUserName;
    String roomName;
    String roomname;
    String roomtoken;

    /**
     * Index of the accepted row, set in onMessage and read when request 2 succeeds.
     */
    int position;

    /**
     * True from goToRoom until the room returns a result, and while true an empty list keeps the
     * screen open.
     */
    boolean inRoom;

    /**
     * The receiver is only registered between onResume and onPause.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("videoconnection")){
                Log.d("打开activity","我已被打开");
                mPresenter.requestRoomToken(1);
            }
        }
    };



    @Override
    protected int getLayoutId() {
        return R.layout.activity_connectionreminder_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected ConnectionReminderPresenter createPresenter() {
        return new ConnectionReminderPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired on each resume.
        registerBoradcastReceiver();
    }

    @Override
    public void onPause() {
        unregisterReceiver(mBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);

    }

    @Override
    protected void initData() {
        mUserName=LoginUtils.getF_RealName();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewConnectionList.setLayoutManager(layoutManager);
        adapter = new ConnectionMinderAdapter(this,listDatas);
        recyclerviewConnectionList.setAdapter(adapter);
        //请求连线列表
        mPresenter.requestRoomToken(1);

    }


    @Override
    public void loadStart(Object o, int type){
    }
    @Override
    public void loadFail(Object o, int type) {
       // A failure of any request, including join, enter and leave, closes the screen.
       finish();
    }

    @Override
    public void loadSuccess(Object result, int type) {
        if (type==1){
            // Cleared before checking the reply so an empty result never leaves stale rows; the
            // screen closes instead unless a room is being entered.
            listDatas.clear();
            List<ConnectionReminderBean> list= (List<ConnectionReminderBean>) result;
            if (list!=null&&list.size()!=0){
                listDatas.addAll(list);
                adapter.notifyDataSetChanged();
            }else if (inRoom) {
                adapter.notifyDataSetChanged();
            }else {
               finish();
            }

        }else if (type==2){
            //加入房间并刷新列表
            ConnectionReminderBean bean=listDatas.get(position);
             // The room name is trimmed before use, and the list reload starts at once without
             // waiting for room entry.
             goToRoom(bean.getRoomName().trim(), bean.getRoomToken(), mUserName);
             mPresenter.requestRoomToken(1);
        }else if (type==3){
            //取消后刷新列表
            mPresenter.requestRoomToken(1);
        }else if (type==4){
            //退出房间后刷新列表
            mPresenter.requestRoomToken(1);
        }else if (type==5){
            //判断是否禁言
            ConnectionSetBean bean= (ConnectionSetBean) result;
            // This reads the room data stored by goToRoom. Request code 100 is the one
            // onActivityResult matches.
            Intent intent = new Intent(ConnectionReminderActivity.this, RoomActivity.class);
            intent.putExtra("ROOM_ID", roomname);
            intent.putExtra("ROOM_TOKEN", roomtoken);
            intent.putExtra("USER_ID", mUserName);
            intent.putExtra("IS_BANNED",bean.isBanned());
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void loadEmpty(Object o, int type) {
        // As in loadSuccess, an empty list closes the screen only outside a room; other codes are
        // ignored.
        if (type==1 && !inRoom){
            finish();
        }
    }

    @Override
    public void registerBoradcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("videoconnection");
        registerReceiver(mBroadcastReceiver,filter);

    }


    /**
     * Stores the values that the code 5 branch later puts in the RoomActivity intent. The
     * parameter overwrites the mUserName field.
     */
    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        this.roomname=roomname;
        this.roomtoken=roomtoken;
        this.mUserName=mUserName;
        inRoom=true;
        mPresenter.requestEnterRoom(5, roomname);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AgreeOrCancelEntity entity) {
         // Any value other than "agree" is treated as a decline.
         if (entity.getAgreeorcancel().equals("agree")){
             //加入房间
             ConnectionReminderBean bean=listDatas.get(entity.getPos());
             position=entity.getPos();
             roomName=listDatas.get(entity.getPos()).getRoomName();
             // The last argument is "1" for accepting, and the decline path below sends "0".
             mPresenter.requestJionRoom(2,bean.getOriginatorId(),bean.getRoomName(),"1");
         }else {
             //取消
        ConnectionReminderBean bean=listDatas.get(entity.getPos());
        mPresenter.requestJionRoom(3,bean.getOriginatorId(),bean.getRoomName(),"0");
         }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so any return from the room clears inRoom. The leave request
        // uses roomName, which onMessage set.
        if (requestCode == 100) {
            //从房间返回后退出房间
             inRoom=false;
             mPresenter.requestLeaveRoom(4,roomName);
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * The back key does nothing, and the screen closes only through onClickClose or the finish
     * calls in the load callbacks.
     */
    @Override
    public void onBackPressed() {

    }

    // 关闭界面
    public void onClickClose(View view) {
        // Closes the screen whatever inRoom is.
        finish();
    }
}
