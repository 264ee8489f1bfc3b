/*
 * Shows the current user's rooms in a pull-to-refresh list and handles creating, deleting and
 * entering rooms through MyRoomPresenter. Each presenter reply arrives in loadSuccess, loadEmpty
 * or loadFail with a flag: 1 create, 2 list, 3 leave, 4 delete, 5 room token, 6 enter. Entering is
 * a chain. The token reply (5) starts a permission request, a grant calls goToRoom, and its enter
 * reply (6) starts RoomActivity with request code 100. On return the room is left (3), and that
 * reply reloads the list. roomName, token and mUserName carry state between these asynchronous
 * steps.
 */
package com.raldeno.social.ui.act.myroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.bean.creatroom.AllRoomBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;
import com.raldeno.social.entity.DelMyRoomEntity;
import com.raldeno.social.entity.GoMyRoomEntity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.adapter.myroom.MyRoomAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyRoomActivity extends BaseActivity<MyRoomPresenter> implements MyRoomView {

    RecyclerView recyclerview_allroom_list;
    SmartRefreshLayout mRefreshLayoutAllRoomList;
    MyRoomAdapter allRoomAdapter;
    /**
     * The list is shared with MyRoomAdapter and is only cleared or appended to, never replaced, so
     * the adapter always sees the same instance.
     */
    private ArrayList<AllRoomBean> listDatas = new ArrayList<AllRoomBean>();
    /**
     * Result handlers use this to choose between replacing rows and finishing a refresh (1), or
     * appending rows and finishing a load-more (any other value).
     */
    int page = 1;
    /**
     * roomName is the name used to fetch a token and to leave a room. roomname and roomtoken are
     * what goToRoom last opened, and flag 6 uses them to build its intent.
     */
    String roomName, roomname, roomtoken, token;
    private String mUserName;

    @Override
    protected MyRoomPresenter createPresenter() {
        return new MyRoomPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_room;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.my_meeting), true, getResources().getString(R.string.launch));
    }

    @Override
    protected void initData() {
        recyclerview_allroom_list = findViewById(R.id.recyclerview_allroom_list);
        mRefreshLayoutAllRoomList = findViewById(R.id.refreshLayout_allroom_list);
        // This is the default USER_ID sent to RoomActivity. goToRoom can replace it with its
        // userId argument.
        mUserName = LoginUtils.getF_RealName();
        LinearLayoutManager llm1 = new LinearLayoutManager(this);
        recyclerview_allroom_list.setLayoutManager(llm1);
        allRoomAdapter = new MyRoomAdapter(this, listDatas);
        recyclerview_allroom_list.setAdapter(allRoomAdapter);
        // The first list load runs with page still 1, so its reply replaces all rows.
        mPresenter.requestGetMyAllRoom(2);
        initListener();
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object data, int flag) {
    }

    @Override
    public void loadFail(Object msg, int flag) {
        // Only list failures need the refresh header or footer stopped, in its failed state,
        // before the toast.
        if (flag == 2) {
            if (page == 1) {
                mRefreshLayoutAllRoomList.finishRefresh(false);
            } else {
                mRefreshLayoutAllRoomList.finishLoadMore(false);
            }
        }
        // The cast requires msg to be a String; the presenter's onError passes the error text.
        CustomToast.showShortGravityCenter((String) msg);
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        if (flag == 1) {
            CreatRoomBean roomBean = (CreatRoomBean) data;
            // A created room is used only if it came back with a non-empty room token. The entry
            // chain then starts with the room's name, and the list is reloaded so the new room
            // appears.
            if (roomBean.getRoomtoken() != null && roomBean.getRoomtoken().length() > 0) {
                roomName = roomBean.getRoomname();
                mPresenter.requestGetRoomTokenByName(5, roomBean.getRoomname());
                mPresenter.requestGetMyAllRoom(2);
            } else {
                CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
            }
        } else if (flag == 2) {
            // Page 1 replaces the rows and clears any earlier no-more-data state on the layout;
            // other pages append.
            if (page == 1) {
                List<AllRoomBean> allRoomList = (List<AllRoomBean>) data;
                listDatas.clear();
                listDatas.addAll(allRoomList);
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishRefresh();
                mRefreshLayoutAllRoomList.setNoMoreData(false);
            } else {
                List<AllRoomBean> allRoomList = (List<AllRoomBean>) data;
                listDatas.addAll(allRoomList);
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishLoadMore();
            }
        } else if (flag == 3) {
            // Leave and delete replies carry no data. Either outcome just reloads the list.
            autoRefresh();
        } else if (flag == 4) {
            autoRefresh();
        } else if (flag == 5) {
            // The token is kept until the permission grant, when dealAgreenPermission passes it to
            // goToRoom.
            token = (String) data;
            mPresenter.startRequestLocationPermission(this);
        } else if (flag == 6) {
            // This builds the intent from the room saved by goToRoom and the ban state in the
            // enter reply. Request code 100 makes onActivityResult leave the room when
            // RoomActivity returns.
            ConnectionSetBean connectionBean = (ConnectionSetBean) data;
            Intent intent = new Intent(this, RoomActivity.class);
            intent.putExtra("ROOM_ID", roomname);
            intent.putExtra("ROOM_TOKEN", roomtoken);
            intent.putExtra("USER_ID", mUserName);
            intent.putExtra("IS_BANNED", connectionBean.isBanned());
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        if (flag == 1) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
        } else if (flag == 2) {
            // An empty first page clears the rows still on screen, so a room that was just deleted
            // disappears. An empty later page only reports that no more rows exist.
            if (page == 1) {
                listDatas.clear();
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishRefresh();
                mRefreshLayoutAllRoomList.setNoMoreData(false);
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_data_available));
            } else {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_more_data_available));
                allRoomAdapter.notifyDataSetChanged();
                mRefreshLayoutAllRoomList.finishLoadMore();
            }
        } else if (flag == 3) {
            autoRefresh();
        } else if (flag == 4) {
            autoRefresh();
        } else if (flag == 5) {
            // An empty token reply ends the entry chain with a toast.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        }
    }

    /**
     * Reloads page 1. With no rows it requests the list directly. Otherwise it triggers the
     * layout's refresh, whose OnRefreshListener resets page and requests. For example, deleting
     * the last remaining room still finds one row here, so the layout path runs and the empty
     * reply then clears it.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetMyAllRoom(2);
            } else mRefreshLayoutAllRoomList.autoRefresh();
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            // The right toolbar button (tv_right, wired in initListener) opens the create dialog.
            // The confirmed text is sent as a create request under flag 1.
            DialogUtils.showCreateRoomDialog(this, new DialogCreateRoomCallBack() {
                @Override
                public void sure(String content) {
                    mPresenter.requestCreateRoom(1, content);
                }
            });
        }

    }

    private void initListener() {
        mRefreshLayoutAllRoomList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page is reset before the request so the reply replaces the rows instead of
                // appending them.
                page=1;
                mPresenter.requestGetMyAllRoom(2);
            }
        });
        // Load-more never starts on its own, and a manual pull-up closes at once with
        // no-more-data. Only page 1 is requested from this screen.
        mRefreshLayoutAllRoomList.setEnableAutoLoadMore(false);
        mRefreshLayoutAllRoomList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        tv_right.setOnClickListener(this);
    }

    /**
     * Records the room and asks to enter it (flag 6); the flag 6 handler starts RoomActivity.
     */
    public void goToRoom(String roomname, String roomtoken, String userId) {
        // These must be set before the asynchronous enter request, because the flag 6 handler
        // reads them when the reply arrives.
        this.roomname = roomname;
        this.roomtoken = roomtoken;
        this.mUserName = userId;
        mPresenter.requestEnterRoom(6, roomname);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from RoomActivity (request code 100) leaves the room named by roomName.
        if (requestCode == 100) {
            // roomName is the name set by the create or open path before entry, so the leave
            // targets the room just used.
            mPresenter.requestLeaveRoom(3, roomName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DelMyRoomEntity event) {
        // Asks the user to confirm deletion, showing the room's nickname. The delete is sent by
        // room name under flag 4 only after the user confirms.
        DialogUtils.showTipDialog(this, "确定删除\"" + event.getRoomnikename() + "\"吗?", new DialogTipBack() {
            @Override
            public void sure() {
                mPresenter.requestDelMyRoom(4, event.getRoomname());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GoMyRoomEntity event) {
        // Starts the entry chain for a room opened from the list. roomName is later read by
        // dealAgreenPermission and by the leave request.
        mPresenter.requestGetRoomTokenByName(5, event.getRoomname());
        roomName = event.getRoomname();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void dealAgreenPermission(int flag) {
        // Resumes the entry chain with the roomName and token stored on the flag 5 path.
        goToRoom(roomName, token, mUserName);
    }

    @Override
    public void dealRefusePermission(int flag) {
        // When permissions are refused the chain stops and the room is not entered.
        showPermissionTip();
    }
}
