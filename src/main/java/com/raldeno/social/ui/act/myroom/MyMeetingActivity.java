/*
 * Lists other users for picking meeting participants, filters them by real name and starts a
 * meeting from the toolbar's right button. Starting runs a chain of presenter requests keyed by
 * integer flags: create room (1), fetch room token by name (5), location permission, enter room
 * (6), then invite the selected users (8). When the invitation step reports empty, the screen
 * opens RoomActivity and finishes, returning roomName as its result. Event-bus messages can also
 * delete a room (4) or join an existing room through the same token step. The fields roomName,
 * token, roomname, roomtoken and isBanned carry state between these asynchronous steps.
 */
package com.raldeno.social.ui.act.myroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.connectionreminder.AllUserListBean;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;
import com.raldeno.social.entity.DelMyRoomEntity;
import com.raldeno.social.entity.GoMyRoomEntity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.myroom.AllUserListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyMeetingActivity extends BaseActivity<MyRoomPresenter> implements MyRoomView {

    /**
     * Not bound by annotation; initData looks it up with findViewById.
     */
    RecyclerView recyclerview_allroom_list;
    AllUserListAdapter allUserListAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * listDatas backs the adapter; listDatassearch holds the matches from the last search, and
     * listDatasold holds a full copy taken at that search, used to restore the list when the box
     * is cleared.
     */
    private ArrayList<AllUserListBean> listDatas = new ArrayList<>();
    private ArrayList<AllUserListBean> listDatassearch = new ArrayList<>();
    private ArrayList<AllUserListBean> listDatasold = new ArrayList<>();
    /**
     * roomName is the room being created or joined; roomname and roomtoken are copies set in
     * goToRoom and later passed to RoomActivity.
     */
    String roomName;
    String roomname;
    String roomtoken;
    private String mUserName;
    /**
     * Token from the flag-5 response, used once the permission is granted.
     */
    String token;
    /**
     * Banned state read from the flag-6 enter-room response and passed to RoomActivity.
     */
    boolean isBanned;

    @Override
    protected MyRoomPresenter createPresenter() {
        return new MyRoomPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.my_meeting), true, getResources().getString(R.string.launch));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_meeting;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initData() {
        setHint();
        recyclerview_allroom_list = (RecyclerView) findViewById(R.id.recyclerview_allroom_list);
        mUserName = LoginUtils.getF_RealName();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview_allroom_list.setLayoutManager(layoutManager);
        allUserListAdapter = new AllUserListAdapter(this, listDatas);
        recyclerview_allroom_list.setAdapter(allUserListAdapter);
        // Flag 7 marks the user-list response, which loadSuccess, loadEmpty and dealLoadViewRetry
        // all key on.
        mPresenter.requestAllUsers(7);
        initListener();
    }

    public void setHint() {
        SpannableString s = new SpannableString(getResources().getString(R.string.please_enter_search_name));

        // A size of 14 with dip set to true makes the hint 14dp, independent of the edit text's
        // own text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(s);
    }

    @Override
    public void loadStart(Object obj, int flag) {

    }

    @Override
    public void loadSuccess(Object obj, int flag) {
        // Create succeeded only if it returned a non-empty token; even then the token is fetched
        // again by room name with flag 5, and only that second token is used.
        if (flag == 1) {
            CreatRoomBean answer = (CreatRoomBean) obj;
            if (answer.getRoomtoken() != null && answer.getRoomtoken().length() > 0) {
                //创建会议室成功之后根据房间名获取roomtoken
                roomName = answer.getRoomname();
                mPresenter.requestGetRoomTokenByName(5, answer.getRoomname());
            } else {
                CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
            }
        } else if (flag == 7) {
            loadViewHelper.showContent();
            List<AllUserListBean> allUserList = (List<AllUserListBean>) obj;
            listDatas.clear();
            //遍历去除自己
            for (AllUserListBean allUserListBean : allUserList) {
                // Removes the current user so they cannot pick themselves, and only the first
                // match; the break is required because removing from the list during for-each
                // would throw ConcurrentModificationException on the next iteration.
                if (allUserListBean.getUserid().equals(LoginUtils.getF_Id())) {
                    allUserList.remove(allUserListBean);
                    break;
                }
            }
            listDatas.addAll(allUserList);
            allUserListAdapter.notifyDataSetChanged();
        } else if (flag == 3) {

        } else if (flag == 4) {

        } else if (flag == 5) {
            token = (String) obj;
            //开启定位权限申请
            mPresenter.startRequestLocationPermission(this);
        } else if (flag == 6) {
            //邀请参加会议
            mPresenter.requestInvitationJoinMeeting(8, allUserListAdapter.getAllSelect(), roomName);
            isBanned = ((ConnectionSetBean) obj).isBanned();
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Permission granted: roomName and the flag-5 token go to goToRoom, which records them and
        // requests room entry with flag 6.
        goToRoom(roomName, token, mUserName);

    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void loadFail(Object msg, int flag) {
        // Any failure, whatever its flag, switches the load view to the error state; a retry asks
        // again only for the user list.
        loadViewHelper.showError();
    }

    @Override
    public void loadEmpty(Object msg, int flag) {
        if (flag == 1) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.failed_to_create_room));
        } else if (flag == 7) {
            loadViewHelper.showEmpty();
            listDatas.clear();
            allUserListAdapter.notifyDataSetChanged();
        } else if (flag == 3) {

        } else if (flag == 4) {

        } else if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.null_room_token_toast));
        } else if (flag == 6) {

        } else if (flag == 8) {
            // Invitation finished: opens the room with the values saved in goToRoom, then finishes
            // this screen at once, returning roomName to the caller.
            Intent intent = new Intent(this, RoomActivity.class);
            intent.putExtra("ROOM_ID", roomname);
            intent.putExtra("ROOM_TOKEN", roomtoken);
            intent.putExtra("USER_ID", mUserName);
            intent.putExtra("IS_BANNED", isBanned);
            startActivityForResult(intent, 100);

            Intent intent1 = new Intent();
            intent1.putExtra("roomName", roomName);
            setResult(RESULT_OK, intent1);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestAllUsers(7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                //发起会议
                if (etTitle.getText().toString() == null || etTitle.getText().toString().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_meeting_theme));
                } else if (allUserListAdapter.getAllSelect() == null || allUserListAdapter.getAllSelect().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.selection_participants));
                } else {
                    mPresenter.requestCreateRoom(1, etTitle.getText().toString());
                }
                break;
            case R.id.ll_search:
                //搜索框判空
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                } else {
                    listDatassearch.clear();
                    listDatasold.clear();
                    for (AllUserListBean allUserListBean : listDatas) {
                        if (allUserListBean.getRealname().contains(etSearch.getText().toString())) {
                            listDatassearch.add(allUserListBean);
                        }
                        listDatasold.add(allUserListBean);
                    }
                    allUserListAdapter.nodfiyData(listDatassearch);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        allUserListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final Integer position) {
                // Selection is tracked by the user id taken from listDatas at the clicked
                // position.
                AllUserListBean allUserListBean = listDatas.get(position);
                allUserListAdapter.setSelectItem(listDatas.get(position).getUserid());

            }
        });
        tv_right.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
        llSearch.setOnClickListener(this);
    }

    /**
     * Only afterTextChanged acts: emptying the box restores the list saved at the last search, and
     * since listDatasold is empty before any search, nothing happens then.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            //搜索框为空，显示全部。
            if (s.length() == 0 && !listDatasold.isEmpty()) {
                allUserListAdapter.nodfiyData(listDatasold);
                allUserListAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 前往会议室
     */
    public void goToRoom(String room_id, String room_token, String mUserName) {
        // Stores the room values for the later RoomActivity launch, then requests room entry with
        // flag 6, whose success continues to the invitation.
        roomname = room_id;
        roomtoken = room_token;
        this.mUserName = mUserName;
        mPresenter.requestEnterRoom(6, room_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from RoomActivity with code 100 asks the presenter to leave roomName under
        // flag 3, whose callbacks do nothing.
        if (requestCode == 100) {
            mPresenter.requestLeaveRoom(3, roomName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(final DelMyRoomEntity event) {
        // Deletion requires confirmation; the dialog shows the room's display name, but the
        // request sends its roomname.
        DialogUtils.showTipDialog(this, "确定删除\"" + event.getRoomnikename() + "\"吗?", new DialogTipBack() {
            @Override
            public void sure() {
                mPresenter.requestDelMyRoom(4, event.getRoomname());
            }
        });
    }

    /**
     * Joining an existing room reuses the flag-5 token step, so it then goes through permission,
     * entry and invitation just like a newly created room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GoMyRoomEntity entity) {
        //根据房间名获取 roomtoken
        mPresenter.requestGetRoomTokenByName(5, entity.getRoomname());
        roomName = entity.getRoomname();
    }

    @Override
    public void onBackPressed() {
        // setResult is called before super.onBackPressed finishes, to return roomName.
        Intent i = new Intent();
        i.putExtra("roomName", roomName);
        setResult(RESULT_OK, i);
        super.onBackPressed();
        finish();
    }


}
