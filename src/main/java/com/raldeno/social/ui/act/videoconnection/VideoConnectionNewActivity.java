/*
 * Lists the available video meeting rooms and runs the join flow for the one the user picks. Room
 * data comes from the presenter, whose callbacks land in loadSuccess, loadEmpty or loadFail with
 * an integer type code. A join request goes out over the WebSocket, and a blocking dialog and a
 * 60-second timer run while the activity waits. An approval reply starts a chain: token lookup
 * (type 4), then a permission check (type 5), then RoomActivity. Returning from a room sends a
 * leave request (type 3), and that request's reply refreshes the list. The fields roomName,
 * roomname/roomtoken and page carry state between these asynchronous steps.
 */
package com.raldeno.social.ui.act.videoconnection;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.bean.creatroom.AllRoomNewBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;
import com.raldeno.social.socket.CommonResponse;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.myroom.MyMeetingActivity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.connectionreminder.AllRoomAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoConnectionNewActivity extends BaseActivity<VideoConnectionPresenter> implements VideoConnectionView, IWebSocketPage {
    RecyclerView recyclerview_allroom_list;
    SmartRefreshLayout mRefreshLayoutAllRoomList;
    AllRoomAdapter allRoomAdapter;
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<AllRoomNewBean> listDatas = new ArrayList<>();
    /**
     * Page 1 means a full refresh; the list callbacks use it to choose between replacing and
     * appending rows and between finishing refresh or load-more.
     */
    int page = 1;
    private String mUserName;
    /**
     * Name of the room picked from the list; it is read again for the token lookup and the leave
     * request, and reset to "" once the room is left.
     */
    String roomName;
    /**
     * Set by goToRoom and read only when the type 5 response arrives, because that response
     * carries the permission data but not the room.
     */
    String roomname, roomtoken;
    /**
     * Both are recreated on each join attempt and are closed by the socket reply or by the timer's
     * end.
     */
    Dialog dialog;
    CountDownTimer countDownTimer;

    @Override
    protected VideoConnectionPresenter createPresenter() {
        return new VideoConnectionPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.current_session), true, getResources().getString(R.string.sponsor_conference));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_connectionnew;
    }

    @Override
    protected void initData() {
        recyclerview_allroom_list = (RecyclerView) findViewById(R.id.recyclerview_allroom_list);
        mRefreshLayoutAllRoomList = (SmartRefreshLayout) findViewById(R.id.refreshLayout_allroom_list);
        mUserName = LoginUtils.getF_RealName();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview_allroom_list.setLayoutManager(manager);
        allRoomAdapter = new AllRoomAdapter(this, listDatas);
        recyclerview_allroom_list.setAdapter(allRoomAdapter);

        // Type 2 is the room-list request; every list reply and error comes back under that code.
        mPresenter.requestVideoRooms(2);
        initListener();

        // The connection manager is built after the adapter and listeners exist, so socket
        // callbacks that refresh the list find them ready.
        mConnectManager = new WebSocketServiceConnectManager(this, this);
        mConnectManager.onCreate();
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Type codes handled here: 1 created room, 2 room list, 3 left room, 4 token by room name,
        // 5 entry permission.
        if (type == 1) {
            CreatRoomBean wbBean = (CreatRoomBean) data;
            // A missing or empty token shows a toast and never navigates; otherwise the list
            // reloads while the enter flow starts.
            if (wbBean.getRoomtoken() != null && wbBean.getRoomtoken().length() > 0) {
                mPresenter.requestVideoRooms(2);
                goToRoom(wbBean.getRoomname().trim(), wbBean.getRoomtoken(), mUserName);
            } else {
                CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
            }
        } else if (type == 2) {
            loadViewHelper.showContent();
            if (data != null) {
                // A first page replaces all rows and clears the no-more-data flag so the footer
                // can load again after an earlier exhausted paging.
                if (page == 1) {
                    List<AllRoomNewBean> resultList = (List<AllRoomNewBean>) data;
                    listDatas.clear();
                    listDatas.addAll(resultList);
                    allRoomAdapter.notifyDataSetChanged();
                    mRefreshLayoutAllRoomList.finishRefresh();
                    mRefreshLayoutAllRoomList.setNoMoreData(false);
                } else {
                    List<AllRoomNewBean> resultList = (List<AllRoomNewBean>) data;
                    listDatas.addAll(resultList);
                    allRoomAdapter.notifyDataSetChanged();
                    mRefreshLayoutAllRoomList.finishLoadMore();
                }
            } else {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_data_available));
            }
        } else if (type == 3) {//离开房间
            autoRefresh();
        } else if (type == 4) {//通过房间名获取房间内token
            // The token belongs to the room stored in roomName when the user confirmed the join.
            String roomToken = (String) data;
            goToRoom(roomName, roomToken, mUserName);
        } else if (type == 5) {//进入房间前请求到的权限响应
            ConnectionSetBean setBean = (ConnectionSetBean) data;
            Intent intent = new Intent(this, RoomActivity.class);
            intent.putExtra("ROOM_ID", roomname);
            intent.putExtra("ROOM_TOKEN", roomtoken);
            intent.putExtra("USER_ID", mUserName);
            // Request code 100 makes onActivityResult send the leave request when the room screen
            // closes.
            intent.putExtra("IS_BANNED", setBean.isBanned());
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void loadFail(Object data, int type) {
        // Only list failures change the UI; failures of the other request types are ignored here.
        if (type == 2) {
            loadViewHelper.showError();
            if (page == 1) {
                mRefreshLayoutAllRoomList.finishRefresh(false);
            } else {
                mRefreshLayoutAllRoomList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        if (type == 2) {
            if (page == 1) {
                listDatas.clear();
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishRefresh();
                mRefreshLayoutAllRoomList.setNoMoreData(false);
                loadViewHelper.showEmpty();
            } else {
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishLoadMore();
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_more_data_available));
            }
        } else if (type == 3) {//离开房间
            autoRefresh();
        } else if (type == 4) {//通过房间名获取房间内token
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry always restarts from the first page.
        page = 1;
        mPresenter.requestVideoRooms(2);
    }

    /**
     * With no rows, page 1 is requested directly; otherwise the layout's own refresh runs and
     * fires the onRefresh listener, which resets page and requests. Any exception is swallowed.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestVideoRooms(2);
            } else {
                mRefreshLayoutAllRoomList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar's right button opens the meeting screen and expects a result under code 101.
        if (v.getId() == R.id.tv_right) {//发起会议
            readyGoForResult(MyMeetingActivity.class, 101);
        }
    }

    private void initListener() {
        allRoomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final Integer pos) {
                // pos is captured at click time and read only when the user confirms, so listDatas
                // must still hold that index then.
                DialogUtils.showTipDialog(VideoConnectionNewActivity.this, UIUtils.getString(R.string.sure_join_meeting), new DialogTipBack() {
                    @Override
                    public void sure() {
                        AllRoomNewBean itemBean = listDatas.get(pos);
                        roomName = itemBean.getRoomInfo().getF_RoomName();
                        // The join request goes over the socket. The non-cancelable dialog then
                        // stays up until a type 59 reply arrives or the timer finishes.
                        sendJoinRoomJson(listDatas.get(pos).getRoomInfo().getF_RoomName());
                        dialog = DialogUtils.showNoClickDialog(VideoConnectionNewActivity.this);//显示加载框
                        timer();
                        if (countDownTimer != null) {
                            countDownTimer.start();//开始倒计时
                        }
                    }
                });

            }
        });
        mRefreshLayoutAllRoomList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestVideoRooms(2);
            }
        });
        // Auto load-more is off, and a manual load-more is closed at once as "no more data"
        // without a request, so these listeners never move page past 1.
        mRefreshLayoutAllRoomList.setEnableAutoLoadMore(false);
        mRefreshLayoutAllRoomList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        tv_right.setOnClickListener(this);
    }

    /**
     * The arguments are stored in fields before the permission request because its response only
     * brings a ConnectionSetBean.
     */
    public void goToRoom(String roomname, String roomtoken, String mUserName) {
        this.roomname = roomname;
        this.roomtoken = roomtoken;
        this.mUserName = mUserName;
        mPresenter.requestEnterRoom(5, roomname);//先请求接口，如果没有权限另做处理
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Leaving the room sends leave type 3, whose success or empty reply calls autoRefresh.
            case 100://房间返回
                mPresenter.requestLeaveRoom(3, roomName);
                roomName = "";
                break;
            // If no joined room is pending, the created room's name comes from the result extra
            // and is left. Without a name, the list is refreshed. A null data Intent throws inside
            // the try and is swallowed.
            case 101://创建会议返回
                try {
                    if (roomName == null || roomName.length() == 0) {
                        roomName = data.getStringExtra("roomName");
                        if (roomName != null && roomName.length() > 0) {
                            mPresenter.requestLeaveRoom(3, roomName);
                            roomName = "";
                        } else {
                            roomName = "";
                            autoRefresh();
                        }
                    } else {
                        roomName = "";
                        autoRefresh();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    private WebSocketServiceConnectManager mConnectManager;


    @Override
    public void onServiceBindSuccess() {

    }


    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnectError(Throwable e) {
    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }

    /**
     * Both socket operations delegate to the manager created in initData.
     */
    @Override
    public void sendText(String text) {
        mConnectManager.sendText(text);
    }

    @Override
    public void reconnect() {
        mConnectManager.reconnect();
    }

    @Override
    public void onMessageResponse(Response response) {
        CommonResponse commonResponse = (CommonResponse) response;
        // Datatype "0" carries this connection's socket id, saved so that sendJoinRoomJson can put
        // it in later join requests.
        if (commonResponse.getResponseEntity().getDatatype().equals("0")) {
            String socketId = commonResponse.getResponseEntity().getDatacontent().getSocketid();
            SharedPreferenceUtil.getInstance().setString("socket_id", socketId);

        } else if (commonResponse.getResponseEntity().getDatatype().equals("59") && commonResponse.getResponseEntity().getDatacontent().getRoomexist() != null && commonResponse.getResponseEntity().getDatacontent().getRoomexist().equals("false")) {
            countDownTimer.cancel();
            dialog.dismiss();
            CustomToast.showShortGravityCenter("该会议已不存在");
            autoRefresh();
        } else if (commonResponse.getResponseEntity().getDatatype().equals("59") && commonResponse.getResponseEntity().getDatacontent().getResult().equals("true")) {
            CustomToast.showShortGravityCenter("会议管理员同意你的加入");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            dialog.dismiss();
            // Approval leads to the type 4 token lookup for roomName, then goToRoom.
            mPresenter.requestGetRoomTokenByName(4, roomName);
        } else if (commonResponse.getResponseEntity().getDatatype().equals("59") && commonResponse.getResponseEntity().getDatacontent().getResult().equals("false")) {
            CustomToast.showShortGravityCenter("会议管理员拒绝你的加入");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The socket manager is released before the base class tears the activity down.
        mConnectManager.onDestroy();
        super.onDestroy();
    }

    /**
     * Sends {"datatype":"58","datacontent":{userid, usernick, roomname, socketid}}, with "" in
     * place of a null user id or name.
     */
    public void sendJoinRoomJson(String roomname) {
        Map<String, String> datacontent = new HashMap<String, String>();
        datacontent.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        datacontent.put("usernick", LoginUtils.getF_RealName() == null ? "" : String.valueOf(LoginUtils.getF_RealName()));
        datacontent.put("roomname", roomname);
        datacontent.put("socketid", SharedPreferenceUtil.getInstance().getString("socket_id"));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("datatype", "58");
        params.put("datacontent", datacontent);
        sendText(JsonUtil.mapToJson(params));
    }

    public void timer() {
        // Runs 60 000 ms with an empty tick each 1000 ms. If no reply cancels it first, onFinish
        // closes the wait dialog and shows a no-answer toast.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                CustomToast.showShortGravityCenter("暂时无人应答");
            }
        };
    }
}
