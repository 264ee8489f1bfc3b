/*
 * Lets a signed-in user pick a capture mode, enter a room name, and then join a video conference,
 * fetch a room token, or start a push stream. Room creation and the room list go through the
 * presenter with request types 1 and 2. loadSuccess tells the two replies apart by that type: a
 * created room opens RoomActivity, and a room list refills the rows behind the RecyclerView
 * adapter. Screen and multi-track modes first ask the system for screen capture and create the
 * room only in onActivityResult once that is granted. Blocking server calls for user lists, room
 * tokens and publish URLs run on plain background threads.
 */
package com.raldeno.social.ui.act.videoconnection;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qiniu.droid.rtc.QNScreenCaptureUtil;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.creatroom.AllRoomBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;
import com.raldeno.social.bean.videoconnection.UserList;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.live.SWCameraStreamingActivity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.connectionreminder.AllRoomAdapter;
import com.raldeno.social.ui.widget.videoconnection.RadioGroupFlow;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.Util;
import com.raldeno.social.utils.videoconnection.QNAppServer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VideoConnectionActivity extends BaseActivity<VideoConnectionPresenter> implements VideoConnectionView {
    /**
     * Base address for requesting a publish URL; genPublishURL appends a fresh random UUID, so
     * each call asks for a distinct stream.
     */
    private static final String GENERATE_STREAM_TEXT = "http://api-demo.qnsdk.com/v1/live/stream/";
     RecyclerView recyclerview_allroom_list;
    private RadioGroupFlow mCaptureModeRadioGroup;
    private RadioButton mScreenCapture;
    private RadioButton mCameraCapture;
    private RadioButton mOnlyAudioCapture;
    private RadioButton mMutiTrackCapture;
    private EditText mRoomEditText;

    private ProgressDialog mProgressDialog;
    private boolean mIsScreenCaptureEnabled;
    private String mUserName;
    private String mRoomName;
    /**
     * Capture mode is 0 camera, 1 screen, 2 audio only, or 3 multi-track, as set by
     * mOnCheckedChangeListener; it starts at 0, so camera mode applies before any radio button is
     * touched.
     */
    private int mCaptureMode = 0;
    AllRoomAdapter allRoomAdapter;
    /**
     * The same list instance is handed to allRoomAdapter. loadSuccess refills it in place, and the
     * item click listener reads it by position.
     */
    private ArrayList<AllRoomBean> listDatas = new ArrayList<>();




    @Override
    protected VideoConnectionPresenter createPresenter() {
        return new VideoConnectionPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false,null,false,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_connection;
    }

    @Override
    protected void initData() {
        mRoomEditText = (EditText) findViewById(R.id.room_edit_text);
        mCaptureModeRadioGroup = (RadioGroupFlow) findViewById(R.id.capture_mode_button);
        mCaptureModeRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mScreenCapture = (RadioButton) findViewById(R.id.screen_capture_button);
        mCameraCapture = (RadioButton) findViewById(R.id.camera_capture_button);
        mOnlyAudioCapture = (RadioButton) findViewById(R.id.audio_capture_button);
        mMutiTrackCapture = (RadioButton) findViewById(R.id.muti_track_button);
        recyclerview_allroom_list=(RecyclerView)findViewById(R.id.recyclerview_allroom_list);
        // The default user name comes from the login record; onClickConference may replace it with
        // a value from shared preferences.
        mUserName = LoginContext.getLoginBean().getF_RealName();
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerview_allroom_list.setLayoutManager(manager);
        allRoomAdapter=new AllRoomAdapter(this,listDatas);
        recyclerview_allroom_list.setAdapter(allRoomAdapter);

        // Type 2 asks for the room list; the reply comes back through loadSuccess with type 2.
        mPresenter.requestGetAllRoom(2);
        // This must run after allRoomAdapter is created, because initListener registers the click
        // listener on it.
        initListener();

    }

    public void onClickConference(View v) {
        // A stored userName replaces the current one only when the key exists; otherwise the
        // current mUserName is passed back as the default and kept.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        mUserName = preferences.getString("userName", mUserName);
        // 1 = 屏幕采集, 3 = 多轨采集
        mIsScreenCaptureEnabled = (mCaptureMode == 1) || (mCaptureMode == 3);
        // Screen capture needs system consent first, so room creation is deferred until
        // onActivityResult receives the result.
        if (mIsScreenCaptureEnabled) {
            QNScreenCaptureUtil.requestScreenCapture(VideoConnectionActivity.this);
        } else {
            mRoomName = mRoomEditText.getText().toString();
            startConference(mRoomName);
        }
    }

    private void startConference(String roomName){
        // Type 1 asks the presenter to create the room; loadSuccess with type 1 then opens it if a
        // token came back.
        mPresenter.requestCreateRoom(1, roomName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screen and multi-track capture start the conference once the system allows the capture.
        if (requestCode == QNScreenCaptureUtil.SCREEN_CAPTURE_PERMISSION_REQUEST_CODE && resultCode == RESULT_OK) {
            // The room name is read again here, so any edit made while the consent dialog was
            // showing is used.
            mRoomName = mRoomEditText.getText().toString();
            startConference(mRoomName);
        }
    }
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the group's checked id instead of the checkedId argument; an id that matches
            // no case leaves mCaptureMode unchanged.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.camera_capture_button:
                    mCaptureMode = 0;
                    break;
                case R.id.screen_capture_button:
                    mCaptureMode = 1;
                    break;
                case R.id.audio_capture_button:
                    mCaptureMode = 2;
                    break;
                case R.id.muti_track_button:
                    mCaptureMode = 3;
                    break;
            }

        }
    };

    public void onClickLiveRoom(View v) {
        mRoomName = mRoomEditText.getText().toString();

        // Both server requests block, so they run off the main thread; the toast is posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserList userList = QNAppServer.getInstance().getUserList(VideoConnectionActivity.this, mRoomName);
                if (userList != null) {
                    // Example: users alice and bob give valid false with size 2, so the name
                    // becomes admin. An empty list, a list already holding admin, or a null
                    // userList keeps mUserName.
                    boolean valid = false;
                    for(int i=0;i<userList.getUsers().size();i++){
                        if(userList.getUsers().get(i).getUserId().equals("admin")){
                            valid = true;
                        }
                    }
                    // 房间内已有用户但没有 admin 时，以 admin 身份加入
                    if (!valid&&userList.getUsers().size()!= 0) {
                        mUserName = "admin";
                    }
                }
                // 向后台请求 roomToken
                final String roomToken = QNAppServer.getInstance().requestRoomToken(VideoConnectionActivity.this, mUserName, mRoomName);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null token only shows a toast; this path opens no room either way.
                        if (roomToken == null) {
                            CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
                        }
                    }
                });
            }
        }).start();
    }
    public void onClickLive(View v) {
        mRoomName = mRoomEditText.getText().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // genPublishURL performs a synchronous request, which is why it is called from
                // this worker thread.
                String publishURL = genPublishURL();
                Intent intent = new Intent(VideoConnectionActivity.this, SWCameraStreamingActivity.class);
                // The publish URL and the room name travel to the streaming activity under the
                // keys stream_publish_url and name.
                intent.putExtra("stream_publish_url", publishURL);
                intent.putExtra("name", mRoomName);
                startActivity(intent);
            }
        }).start();
    }
    public void onClickallLive(View v) {
        mRoomName = mRoomEditText.getText().toString();
        // Refreshes the room list with the same type 2 request used at startup.
        mPresenter.requestGetAllRoom(2);

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadSuccess(Object data, int type) {
        // The type mirrors the request code given to the presenter: 1 for room creation, 2 for the
        // room list.
        if(type==1){
            CreatRoomBean wbBean = (CreatRoomBean) data;
            // A room is entered only with a non-empty token; a null or empty token shows the
            // null-token toast instead.
            if (wbBean.getRoomtoken()!=null&&wbBean.getRoomtoken().length()>0){
                // The room name is trimmed, so surrounding spaces from the server never reach
                // RoomActivity.
                goToRoom(wbBean.getRoomname().trim(),wbBean.getRoomtoken(),mUserName);
            }else {
                CustomToast.showShortGravityCenter(getString(R.string.null_room_token_toast));
            }
        }else if(type==2){
            // This is an unchecked cast that relies on the presenter passing a List of AllRoomBean
            // for type 2. Clearing before addAll replaces every row, so rooms missing from the
            // reply disappear from the list.
            List<AllRoomBean> resultList = (List<AllRoomBean>) data;
            listDatas.clear();
            listDatas.addAll(resultList);
            allRoomAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void loadFail(Object data, int type) {

    }

    @Override
    public void loadEmpty(Object data, int type) {

    }

    @Override
    public void onClick(final View v) {
        // Every click on this view requests the camera permission tagged 12, so the two accredit
        // callbacks below act only on that tag.
        permissionDispose(12, Manifest.permission.CAMERA);
    }

    @Override
    public void onAccreditSucceed(int type) {
        if (type == 12) {
            // Opens the system camera with request code 0, which onActivityResult passes over
            // because it checks only for the screen-capture code.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
        }
    }

    @Override
    public void onAccreditFailure(int type) {
        if (type == 12) {
            showToast("相机未获取到授权，无法继续操作");
        }
    }
    private String genPublishURL() {
        // A new UUID is drawn on every call, so two taps never request the same stream path; the
        // request runs on whatever thread calls this.
        return Util.syncRequest(GENERATE_STREAM_TEXT + UUID.randomUUID().toString());
    }

    public void onClickToSetting(View v) {
    }

        private void initListener(){
        allRoomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer pos) {
                // pos indexes listDatas, the list the adapter was built with.
                AllRoomBean itemBean = listDatas.get(pos);
                goToRoom(itemBean.getF_RoomName().trim(),itemBean.getF_RoomToken(),mUserName);
            }
        });
    }

    /**
     * Shared by room creation and list taps; it passes the room name, token and user under the
     * keys ROOM_ID, ROOM_TOKEN and USER_ID.
     */
    public void goToRoom(String roomName,String roomToken,String userName){
        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra("ROOM_ID", roomName);
        intent.putExtra("ROOM_TOKEN", roomToken);
        intent.putExtra("USER_ID", userName);
        startActivity(intent);
    }
}
