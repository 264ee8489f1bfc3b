/*
 * Runs the app's home screen: two tabbed work fragments under a swipe-to-refresh header with a
 * scrolling new-message banner, continuous location tracking and a WebSocket connection. The
 * presenter fetches data and reports back through loadSuccess, loadFail and loadEmpty, which
 * branch on a request type; type 1 refreshes the fragment menus and type 3 carries new-message
 * data. Granting the location permission starts the location client. Each successful fix is sent
 * over the socket as a datatype "6" message that carries the socket id stored by an earlier
 * datatype "0" message. Other incoming socket messages refresh the unread count and may open a
 * reminder screen or a forced-logout dialog.
 */
package com.raldeno.social.ui.act.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.sunfusheng.marqueeview.MarqueeView;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.message.NewMessageBean;
import com.raldeno.social.entity.LoginOutEntity;
import com.raldeno.social.socket.CommonResponse;
import com.raldeno.social.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raldeno.social.ui.act.set.SetActivity;
import com.raldeno.social.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.main.reporter.ReporterFragment;
import com.raldeno.social.ui.fragment.main.synergism.SynergismFragment;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.ui.widget.videoconnection.MarqueeTextView;
import com.raldeno.social.utils.AppManager;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Marks the activity for EventBus; onMessage below is its subscriber.
 */
@BindEventBus
public class MainActivity extends BaseActivity<MainPresenter> implements MainView, AMapLocationListener, SwipeRefreshLayout.OnRefreshListener, IWebSocketPage {


    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_laba)
    ImageView ivLaba;
    @BindView(R.id.iv_xiayiye)
    ImageView ivXiayiye;
    @BindView(R.id.tv_tz)
    MarqueeTextView tvTz;//标题的
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_tz)
    LinearLayout llTz;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    private AMapLocationClientOption mLocationOption;//声明mLocationOption对象---客户端参数配置类

    /**
     * Last position sent to the server, kept as strings; an empty or null mLat means nothing has
     * been sent yet, which selects the first-report branch in onLocationChanged.
     */
    private String mLat ;
    private String mLng ;

    //声明mlocationClient对象
    private AMapLocationClient mlocationClient;


    private WebSocketServiceConnectManager mConnectManager; //websocket连接管理者

    /**
     * Together with the two fields below, holds the most recent successful fix; all three are
     * rewritten on every callback with error code 0.
     */
    private String mServiceAddress;//定位地址

    private String mServiceLat;//定位纬度

    private String mServiceLng;//定位经度

    private List<String> titles;

    /**
     * Back must be pressed twice within this many milliseconds to exit. mTouchTime holds the time
     * of the last press that only showed the tip; it starts at 0, so the first press always shows
     * the tip.
     */
    private long mWaitTime = 2000;

    private long mTouchTime = 0;

    ReporterFragment reporterFragment;
    SynergismFragment synergismFragment;
    /**
     * Tab order is index 0 reporter and index 1 synergism, matching the titles; only initTitleData
     * fills this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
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
    public void onResume() {
        super.onResume();
        //获取新消息
        mPresenter.requestNewMessage(3);
        // The ROOMISOPEN flag is reset on every resume and read in onMessageResponse to decide
        // whether a datatype "5" message opens the reminder screen.
        SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initData() {
        //先去申请权限位置权限
        mPresenter.startRequestLocationPermission(this);


        // A stored "true" for isgetappmenu builds the tabs at once; otherwise request type 1 is
        // issued and its result is handled in loadSuccess. The permission request above leads to
        // initMap through dealAgreenPermission when granted with code 1.
        String isgetappmenu = SharedPreferenceUtil.getInstance().getString("isgetappmenu");
        if (null != isgetappmenu && isgetappmenu.equals("true")) {
            initTitleData();
        } else
            mPresenter.requestFunctionalAuthority(1, "0");


        initListener();
        mPresenter.requestFilePreview(2);
        Log.d("mainweb", "" + SharedPreferenceUtil.getInstance().getBoolean("socket_isbanned", false));
        // The presenter's WebSocket setup is skipped when socket_isbanned is true, but the
        // connection manager below is created either way, so sendText and onDestroy always find it
        // set after initData.
        if (SharedPreferenceUtil.getInstance().getBoolean("socket_isbanned", false) == false) {
            mPresenter.WebSocketSetting(this);
        }
        // Passing this as the page routes connection events and incoming messages to the
        // IWebSocketPage callbacks below; onCreate here is paired with mConnectManager.onDestroy
        // in this activity's onDestroy.
        mConnectManager = new WebSocketServiceConnectManager(this, this);//实例化管理者
        mConnectManager.onCreate();
    }

    private void initListener() {
        ivSet.setOnClickListener(this);
        llTz.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        viewPager();
        // Tapping a banner item opens the same task list as the ll_tz row.
        marqueeView.setOnItemClickListener((position, textView) -> readyGo(TaskListActivity.class));
    }

    //////////websocket//////////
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

    /**
     * Branches on the datatype string: "0" only stores the socket id that sendPositionJson later
     * reads, while every other type refreshes the unread count and calls wakeUpAndUnlock, with "5"
     * and "7" adding a screen or a dialog.
     */
    @Override
    public void onMessageResponse(Response response) {
        // Assumes the manager only delivers CommonResponse instances; any other Response type
        // fails this cast.
        CommonResponse commonResponse = (CommonResponse) response;
        if (((CommonResponse) response).getResponseEntity().getDatatype().equals("0")) {
            SharedPreferenceUtil.getInstance().setString("socket_id", ((CommonResponse) response).getResponseEntity().getDatacontent().getSocketid());//socket id
        } else {
            //更新界面消息的未读消息数
            mPresenter.requestNewMessage(3);
            //唤醒
            wakeUpAndUnlock(this);
            //视频参会
            if (commonResponse.getResponseEntity().getDatatype().equals("5")) {
                try{
                    // Opens the reminder only while ROOMISOPEN is false, which onResume resets.
                    // Any exception is swallowed so the rest of the handler still runs.
                    boolean roomisopen = SharedPreferenceUtil.getInstance().getBoolean("ROOMISOPEN", false);
                    Log.d("roomisopen",""+roomisopen);
                    if(roomisopen==false){
                        Intent intent=new Intent(this, ConnectionReminderNewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }catch (Exception e){

                }
            }

            if (commonResponse.getResponseEntity().getDatatype().equals("7")) {
                try{
                    // ISUNLING is stored as true before the dialog appears; only the sure button
                    // logs out, and cancel does nothing.
                    SharedPreferenceUtil.getInstance().setBoolean("ISUNLING", true);
                    DialogUtils.showIsUnlingDialog(this, "该账号在其他设备登录,已被下线，请重新登录", new DialogJoinRoomBack() {
                        @Override
                        public void sure() {
                            logout();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }catch (Exception e){

                }

            }
        }
    }


    @Override
    public void onSendMessageError(ErrorResponse response) {

    }

    @Override
    protected void onDestroy() {
        // Releases the manager and the location client before the base class tears down the activity.
        mConnectManager.onDestroy();
        // stopLocation halts the continuous updates started in initMap, and nulling the field lets
        // a later initMap build a new client.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object data, int type) {

    }


    @Override
    public void loadFail(Object data, int type) {
        // Expects data to be the message String; any other type fails the cast.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Type 1 refreshes both fragments' menus, so it depends on initTitleData having created
        // them; type 3 carries a NewMessageBean.
        if (type == 1) {
            synergismFragment.setUpRefreshMenu();
            reporterFragment.setUpRefreshMenu();
        } else if (type == 3) {
            NewMessageBean newMessageBean = (NewMessageBean) data;
            //"newmsgflag": false//true-有新消息；false-无新消息
            if (newMessageBean.isNewmsgflag()) {
                // With new messages the banner cycles two identical lines; otherwise it shows one
                // fixed line using the bottom-in and top-out animations.
                ArrayList<String> listA = new ArrayList<>();
                listA.add("你有新任务消息来啦！");
                listA.add("你有新任务消息来啦！");
                marqueeView.startWithList(listA);
            } else {
                marqueeView.startWithText("暂无新的任务消息！", R.anim.anim_bottom_in, R.anim.anim_top_out);
            }

            // The message count goes only to the synergism tab, after the banner is updated.
            synergismFragment.setUpRefresh(newMessageBean.getMsgcount());
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // Only type 2 is handled, and only by logging.
        if (type == 2) {
            //定位信息
            Log.d("result", "fail::::::amapLocation==null");

        }
    }

    @Override
    public void onClick(View view) {
        // ivSet and llTz are the only views that initListener gives this click listener.
        switch (view.getId()) {
            case R.id.iv_set://设置
                readyGo(SetActivity.class);
                break;
            case R.id.ll_tz://消息转达
                readyGo(TaskListActivity.class);
                break;
            default:
                break;
        }
    }

    //根据权限获取情况，处理后续操作
    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location; other granted codes are ignored.
        if (1 == requestCode) {
            initMap();
        }
    }

    //拒绝授权之后的操作
    @Override
    public void dealRefusePermission(int requestCode) {
        //提示如何到授权页面
        showPermissionTip();
    }

    @Override
    public void onRefresh() {
        // Waits 2000 ms, then reissues request types 1 and 3 and hides the spinner in the same
        // runnable, without waiting for loadSuccess.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestFunctionalAuthority(1, "0");
                mPresenter.requestNewMessage(3);
                swipeLayout.setRefreshing(false);
            }
        }, 2000);


    }

    /**
     * 获取第一页功能目录标题
     */
    public void initTitleData() {
        // Titles and fragments are added in the same order, so tab 0 is the reporter page and tab
        // 1 the synergism page. fragmentList is a field that is not cleared here, so each call
        // appends two more fragments.
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.manuscriptd_work));
        titles.add(UIUtils.getString(R.string.synergism_work));

        reporterFragment = new ReporterFragment();
        fragmentList.add(reporterFragment);
        synergismFragment = new SynergismFragment();
        fragmentList.add(synergismFragment);

        // The adapter is attached before the tab layout is linked, and the titles are set on the
        // adapter last.
        mainTableFragmentAdapter = new MainTableFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);

        mainTableFragmentAdapter.setList(titles);
    }


    private void initMap() {
        // The client and its options are built only on the first call; later calls just start
        // location again on the existing client. Any exception is logged and dropped.
        try {
            //初始化定位
            if (null == mlocationClient) {
                mlocationClient = new AMapLocationClient(this);
                //初始化AMapLocationClientOption对象
                mLocationOption = new AMapLocationClientOption();

                //设置定位回调监听
                mlocationClient.setLocationListener(this);


                //设置定位参数
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度优先
                // High accuracy, GPS first, continuous mode and a 5000 ms interval make
                // onLocationChanged run repeatedly until onDestroy stops the client.
                mLocationOption.setGpsFirst(true); //GPS优先

                //设置是否单次定位
                mLocationOption.setOnceLocation(false);

                //设置定位间隔(毫秒)
                mLocationOption.setInterval(5000);
                //给定位客户端对象设置定位参数

                mlocationClient.setLocationOption(mLocationOption);
            }

            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }

    }


    /**
     * 监听back键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back key-down. A press at least mWaitTime after the last tip shows the
        // tip and records the time; a press inside the window finishes all activities. Example:
        // tip at 10000 ms, next press at 11500 ms gives 1500 < 2000, so the app closes; a press at
        // 12500 ms instead gives 2500, so the tip shows again.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - mTouchTime) >= mWaitTime) {
                CustomToast.showLong(UIUtils.getString(R.string.again_exit_tip));
                mTouchTime = currentTime;
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            return true;
        }
        // Other keys and key-up events fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 定位监听回调
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        try {
            // Only a non-null fix with error code 0 is used; failures and null are logged and
            // skipped, and any exception is swallowed.
            if (null != amapLocation) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    mServiceLat = String.valueOf(amapLocation.getLatitude());
                    mServiceLng = String.valueOf(amapLocation.getLongitude());
                    mServiceAddress = amapLocation.getAddress();
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // An empty mLat marks the first fix. Both branches store the new coordinates
                    // and send them, so every successful fix is reported. The position string puts
                    // longitude first, so lat 39.9 and lng 116.4 give "116.4,39.9".
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：："+amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        sendPositionJson(mLng + "," + mLat);
                    } else {
                        LatLng latLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng latLng2 = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(latLng, latLng2);
                        Log.d("result", "上报位置distance>50：：：：：：：："+amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        sendPositionJson(mLng + "," + mLat);
                    }
                } else {
                    //定位失败
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }

        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginOutEntity baiduMapResult) {
        //关闭activity
        AppManager.getAppManager().finishAllActivity();
    }


    public void viewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager scroll state 1 is dragging and 2 is settling. Pull-to-refresh is
                // disabled during a horizontal drag and enabled again once the page settles, while
                // idle (0) leaves it unchanged.
                if(state==1){
                    swipeLayout.setEnabled(false);
                }else if(state==2){
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

    public void sendPositionJson(String xy) {
        // Builds {"datatype":"6","datacontent":{"userid","position","socketid"}} and sends it over
        // the socket. A null user id becomes an empty string, and socketid is the value stored by
        // the last datatype "0" message.
        Map<String, String> timerMap = new HashMap<>();
        timerMap.put("userid", LoginUtils.getF_Id() == null ? "" : LoginUtils.getF_Id() + "");
        timerMap.put("position", xy);
        timerMap.put("socketid", SharedPreferenceUtil.getInstance().getString("socket_id"));
        Map<String, Object> times = new HashMap<>();
        times.put("datatype", "6");
        times.put("datacontent", timerMap);
        sendText(JsonUtil.mapToJson(times));
    }

    @Override
    public void sendText(String message) {
        // Delegates to the manager created in initData, so it must not be called before initData
        // runs.
        mConnectManager.sendText(message); //发送指令，调用发送接口
    }

    @Override
    public void reconnect() {
        // Delegates reconnection to the same manager that sends the text.
        mConnectManager.reconnect();
    }
}
