/*
 * Hosts the app's three main pages behind a tab bar, reports the device's location to a server
 * over a websocket, and reacts to messages pushed back on that socket. initData builds the tabs
 * and pager, asks the presenter for location permission, starts websocket setup unless a stored
 * ban flag is set, and creates the connect manager that sendText and reconnect use. Once
 * permission code 1 is granted, initMap starts continuous location, and each successful fix is
 * sent as a datatype "6" message that carries the socket id stored when a datatype "0" message
 * arrived. Other incoming datatypes can open a reminder screen, force a logout, or show a
 * restricted-login dialog, and a LoginOutEntity event cancels the alarm, stops the long-running
 * service and closes every activity.
 */
package com.raldeno.social.ui.act.main;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.entity.LoginOutEntity;
import com.raldeno.social.service.AlarmReceiver;
import com.raldeno.social.service.LongRunningService;
import com.raldeno.social.socket.CommonResponse;
import com.raldeno.social.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentNewAdapter;
import com.raldeno.social.ui.fragment.main.FunctionFragment;
import com.raldeno.social.ui.fragment.sentenceaggregation.index.IndexFragment;
import com.raldeno.social.ui.fragment.sentenceaggregation.mine.MineFragment;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.ui.widget.myviewpager.ViewPagerEx;
import com.raldeno.social.utils.AppManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FileUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UIUtils;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.IWebSocketPage;
import com.zhangke.websocket.Response;
import com.zhangke.websocket.WebSocketServiceConnectManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's MainView, as the AMap location listener and as the websocket page, so
 * presenter results, location fixes and socket messages all arrive at this one object.
 */
@BindEventBus
public class MainNewActivity extends BaseActivity<MainPresenter> implements MainView, AMapLocationListener, IWebSocketPage {
    /**
     * TAB_TITLES and TAB_IMGS are parallel arrays, so index i in both describes tab i. setTabs
     * loops over imgs.length, so the titles array must be at least as long. The order also has to
     * match the fragment order in initPager, where tab 0 shows IndexFragment, tab 1
     * FunctionFragment and tab 2 MineFragment.
     */
    private final int[] TAB_TITLES = new int[]{
            R.string.sentence,
            R.string.push,
            R.string.menu_me};
    private final int[] TAB_IMGS = new int[]{
            R.drawable.tab_main_messg_selector,
            R.drawable.tab_main_work_selector,
            R.drawable.tab_main_me_selector};
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPagerEx viewPager;
    /**
     * Static, so one Ringtone is created lazily by playSound and then shared by every instance of
     * this activity.
     */
    private static Ringtone mRingtone;
    // 定位需要的声明
    private AMapLocationClient mlocationClient;//定位发起端
    private AMapLocationClientOption mLocationOption;//定位参数
    /**
     * mLat and mLng hold the last fix that was sent to the server, and an empty mLat means nothing
     * has been sent yet. The mService fields hold the latest successful fix.
     */
    private String mLat;
    private String mLng;
    private String mServiceLat;
    private String mServiceLng;
    private String mServiceAddress;
    MineFragment meFragment;
    IndexFragment indexFragment;
    FunctionFragment functionFragment1;
    private MainTableFragmentNewAdapter mainTableFragmentAdapter;
    /**
     * Double-back-to-exit window: mTouchTime records the last back press that showed the hint, and
     * a second press less than mWaitTime milliseconds later closes the app.
     */
    private long mWaitTime = 2000;
    private long mTouchTime = 0;
    String from;
    /**
     * Points at the badge TextView inside the first tab's custom view. It is replaced whenever
     * setTabs rebuilds the tabs.
     */
    TextView img_byn;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    //IWebSocketPage接口
    private WebSocketServiceConnectManager mConnectManager;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_new;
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
        //记录用户进入房间状态
        SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);
        from = "";
        from = getIntent().getStringExtra("from");
        if (from != null && from.equals("mymessagereceiver")) {
            // setTabs only appends tabs, so without removing the old ones first the bar would grow
            // from three tabs to six.
            tabLayout.removeAllTabs();
            setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
            initPager();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        from = "";
        from = intent.getStringExtra("from");
        if (from != null && from.equals("mymessagereceiver")) {
            viewPager.setCurrentItem(0);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(1);
        }
    }

    @Override
    protected void initData() {
        //自适应状态栏字体颜色
        StatusBarColorUtils.StatusBarLightMode(this, StatusBarColorUtils.StatusBarLightMode(this));

        // The tabs must exist before initPager, because the pager's TabLayoutOnPageChangeListener
        // selects tabs by position.
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
        //权限
        mPresenter.startRequestLocationPermission(this);
        //商户配置
        SharedPreferenceUtil.getInstance().getString("isgetappmenu");

        initPager();
        // The flag defaults to false, so websocket setup runs unless true has been stored under
        // "socket_isbanned".
        boolean isban = SharedPreferenceUtil.getInstance().getBoolean("socket_isbanned", false);
        Log.d("mainweb", "" + isban);
        if (!isban) {
            mPresenter.WebSocketSetting(this);
        }
        // The connect manager is created whether or not the ban flag is set. sendText and
        // reconnect dereference it, so neither may be called before initData has run.
        mConnectManager = new WebSocketServiceConnectManager(this, this);
        mConnectManager.onCreate();
    }

    @Override
    public void changeStatusBarTextImgColor(boolean isBlack) {
        if (isBlack) {//白底黑字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {//黑底白字
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * 设置标题
     *
     * @param tabLayout
     * @param inflater
     * @param titls
     * @param imgs
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] titls, int[] imgs) {

        for (int i = 0; i < imgs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.item_main_menu, null);
            tab.setCustomView(view);
            TextView txtTitle = (TextView) view.findViewById(R.id.txt_tab);
            txtTitle.setText(titls[i]);
            ImageView imgTab = (ImageView) view.findViewById(R.id.img_tab);
            // Only the first tab's badge view is kept. The other tabs' img_byn views are inflated
            // but not referenced.
            if (i == 0)
                img_byn = (TextView) view.findViewById(R.id.img_byn);
            imgTab.setImageResource(imgs[i]);
            tabLayout.addTab(tab);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initPager() {
        // Clearing first stops repeated calls from onResume from adding duplicates to the list.
        // Each call then builds three new fragments and a new adapter.
        fragmentList.clear();

        indexFragment = new IndexFragment();
        fragmentList.add(indexFragment);
        functionFragment1 = new FunctionFragment();
        fragmentList.add(functionFragment1);
        meFragment = new MineFragment();
        fragmentList.add(meFragment);

        mainTableFragmentAdapter = new MainTableFragmentNewAdapter(getSupportFragmentManager(), fragmentList);
        //所以的fragment加载显示出来
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so no
        // page is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        //禁止ViewPager滑动
        viewPager.setPagingEnabled(false);

        // Keeps the selected tab in step with the pager. The tab listener below drives the
        // opposite direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Paging by swipe is disabled, so tapping a tab is the only way to change pages.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //false取消Viewpager切换动画
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 监控/拦截/屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only back-key presses are handled here, and they are always consumed. Because mTouchTime
        // starts at 0, the first press always shows the hint. For example, a press at 10000 ms
        // shows the hint and stores 10000. A press at 11500 ms is 1500 below 2000, so all
        // activities finish. A press at 12500 ms instead shows the hint again and stores 12500.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mTouchTime >= mWaitTime) {
                CustomToast.showLong(UIUtils.getString(R.string.again_exit_tip));
                mTouchTime = currentTime;
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location updates. Other granted codes are ignored.
        if (1 == requestCode) {
            initMap();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    mServiceLat = String.valueOf(amapLocation.getLatitude());//获取纬度
                    mServiceLng = String.valueOf(amapLocation.getLongitude());//获取经度
                    mServiceAddress = amapLocation.getAddress();
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        //获取到用户位置后，向后台发送位置信息
                        sendPositionJson(mLng + "," + mLat);
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)),
                                new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        //获取到用户位置后，向后台发送位置信息
                        sendPositionJson(mLng + "," + mLat);
                    }
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            // Any exception while handling a fix, such as Double.valueOf failing on the stored
            // strings, is only logged, so location updates keep coming.
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        //权限提示
        showPermissionTip();
    }

    private void initMap() {
        // The client and its options are built only on the first call. Later calls reuse the same
        // client and only call startLocation again. The listener is this activity, so fixes arrive
        // in onLocationChanged.
        try {
            //初始化定位
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //优先使用GPS定位
                mLocationOption.setGpsFirst(true);
                //设置为连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔时间
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Failures while creating or starting the client are only logged, leaving
            // mlocationClient as whatever was assigned before the exception.
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void loadStart(Object msg, int loadType) {

    }

    @Override
    public void loadSuccess(Object msg, int loadType) {

    }

    @Override
    public void loadFail(Object msg, int loadType) {

        // Assumes the presenter passes a String message on failure. Any other type would throw
        // ClassCastException here.
        CustomToast.showShortGravityCenter((String) msg);
    }

    @Override
    public void loadEmpty(Object msg, int loadType) {
        // Load type 2 only logs when empty. Other load types are ignored.
        if (loadType == 2) {
            Log.d("result", "fail::::::amapLocation==null");
        }
    }

    @Override
    public void showLoading() {

    }

    //IWebSocketPage接口方法
    @Override
    public void onServiceBindSuccess() {
    }

    @Override
    public void sendText(String text) {
        // Used by sendPositionJson, so outgoing position messages depend on the manager created in
        // initData.
        mConnectManager.sendText(text);
    }

    @Override
    public void reconnect() {
        mConnectManager.reconnect();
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
    public void onMessageResponse(Response response) {
        // Each message with a datatype is appended to wswebmsglog.txt under the app's files
        // directory in a wskjmsglog folder. The line holds the datatype, the content and a local
        // timestamp. Write failures are swallowed, so logging never blocks the handling below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // The websocket layer is expected to hand CommonResponse objects to this page. Any other
        // Response type would throw here.
        CommonResponse commonResponse = (CommonResponse) response;
        if (commonResponse.getResponseEntity() != null && commonResponse.getResponseEntity().getDatatype() != null) {
            try {
                FileUtils.writeTxtToFile("通知类型：" + ((CommonResponse) response).getResponseEntity().getDatatype() + "数据："
                                + ((CommonResponse) response).getResponseEntity().getDatacontent().toString() + "=======" + sdf.format(date),
                        getFilesDir().getAbsolutePath() + File.separator + "wskjmsglog" + File.separator, "wswebmsglog.txt");
            } catch (Exception e) {

            }
        }
        // Datatype "0" only stores the socket id, which sendPositionJson reads for every later
        // position message. Every other case, including a missing entity or datatype, first calls
        // wakeUpAndUnlock.
        if (commonResponse.getResponseEntity() != null && commonResponse.getResponseEntity().getDatatype() != null && commonResponse.getResponseEntity().getDatatype().equals("0")) {
            SharedPreferenceUtil.getInstance().setString("socket_id", commonResponse.getResponseEntity().getDatacontent().getSocketid());
        } else {
            wakeUpAndUnlock(this);
            // Datatype "5" opens the connection reminder screen only while ROOMISOPEN is false,
            // which onResume resets each time this screen returns to the front.
            if (commonResponse.getResponseEntity() != null && commonResponse.getResponseEntity().getDatatype() != null && commonResponse.getResponseEntity().getDatatype().equals("5")) {
                try {
                    boolean roomisopen = SharedPreferenceUtil.getInstance().getBoolean("ROOMISOPEN", false);
                    Log.d("roomisopen", "" + roomisopen);
                    if (!roomisopen) {
                        Intent connectintent = new Intent(this, ConnectionReminderNewActivity.class);
                        connectintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Request code 0 and flags 0. send() fires the activity start at once, and
                        // NEW_TASK lets it start outside an existing task.
                        PendingIntent connectpi = PendingIntent.getActivity(this, 0, connectintent, 0);
                        try {
                            connectpi.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                }
            } else if (commonResponse.getResponseEntity() != null && commonResponse.getResponseEntity().getDatatype() != null
                    && commonResponse.getResponseEntity().getDatatype().equals("7")
                    && commonResponse.getResponseEntity().getDatacontent() != null
                    && commonResponse.getResponseEntity().getDatacontent().getUserid() != null
                    && !commonResponse.getResponseEntity().getDatacontent().getUserid().equals(LoginUtils.getF_Id() == null ? "" : LoginUtils.getF_Id())) {
                // Reached for datatype "7" when the message's userid differs from the logged-in
                // id, where a null local id is compared as "". ISUNLING is set before the dialog
                // appears. Confirming logs out, and cancelling does nothing further.
                try {
                    SharedPreferenceUtil.getInstance().setBoolean("ISUNLING", true);

                    DialogUtils.showIsUnlingDialog(MainNewActivity.this, "该账号在其他设备登录,已被下线，请重新登录", new DialogJoinRoomBack() {
                        @Override
                        public void sure() {
                            logout();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } catch (Exception e) {

                }
            } else if (commonResponse.getResponseEntity() != null && commonResponse.getResponseEntity().getDatatype() != null && commonResponse.getResponseEntity().getDatatype().equals("71")) {
                // 71 不做处理
            } else if (commonResponse.getResponseEntity() != null && commonResponse.getResponseEntity().getDatatype() != null && commonResponse.getResponseEntity().getDatatype().equals("72")) {
                // Datatype "72" shows the restricted-login dialog and logs out 2000 ms later. The
                // Handler is bound to the looper of the thread that delivers this message.
                // Datatype "71" and any unlisted datatype do nothing beyond the wake-up call.
                try {
                    DialogUtils.showRestrictLoginDialog(MainNewActivity.this, UIUtils.getString(R.string.restricted_login));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            logout();
                        }
                    }, 2000); //延迟2秒跳转
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }

    @Override
    protected void onDestroy() {
        // Releases the websocket binding and stops the location client before the base class tears
        // down. Nulling the client lets a later initMap build a new one.
        if (mConnectManager != null) {
            mConnectManager.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Synchronized because the Ringtone is static and shared. A call while the sound is already
     * playing does nothing rather than restarting it.
     */
    public synchronized void playSound() {
        if (mRingtone == null) {
            Uri ringUri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.monkeys_spare_tire1);
            mRingtone = RingtoneManager.getRingtone(getApplicationContext(), ringUri);
        }
        if (!mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }

    //发送用户位置
    public void sendPositionJson(String position) {
        // Builds {"datatype":"6","datacontent":{"userid","position","socketid"}} and sends it as
        // JSON over the socket. A missing login id is sent as "", and socketid is whatever the
        // last datatype "0" message stored.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("position", position);
        map.put("socketid", SharedPreferenceUtil.getInstance().getString("socket_id"));
        Map<String, Object> mapall = new HashMap<String, Object>();
        mapall.put("datatype", "6");
        mapall.put("datacontent", map);
        sendText(JsonUtil.mapToJson(mapall));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginOutEntity entity) {
        //取消定时任务
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarIntent = new Intent(this, AlarmReceiver.class);
        alarIntent.setAction("ITOP.MOBILE.SIMPLE.SERVICE.SENSORSERVICE");
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, alarIntent, PendingIntent.FLAG_NO_CREATE);
        if (sender != null) {
            Log.i("alarm_log", "cancel alarm");
            manager.cancel(sender);
        } else {
            Log.i("alarm_log", "sender == null");
        }
        //取消常驻程序
        stopService(new Intent(this, LongRunningService.class));
        // Closing every activity comes after the alarm and the service are stopped, so nothing is
        // left scheduled once the app's screens are gone.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the Mine page. meFragment is assigned in initPager, which
        // initData always calls, so it is set by the time results arrive.
        super.onActivityResult(requestCode, resultCode, data);

        //通过Fragnment调用onActivityResult获取信息
        meFragment.onActivityResult(requestCode, resultCode, data);
    }
}
