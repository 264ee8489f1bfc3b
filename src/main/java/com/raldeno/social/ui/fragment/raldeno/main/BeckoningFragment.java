/*
 * Hosts a two-tab pager, with recommendation at index 0 and doughnut at 1, and ties it to location
 * and a filter dialog. initData registers for EventBus, builds the tabs and asks the presenter for
 * location permission, whose replies arrive through dealAgreenPermission or dealRefusePermission.
 * A type 1 grant starts AMap location updates and refreshes both tabs, while a type 2 grant,
 * requested from the rl_screen click, opens the filter dialog. The province, city and coordinates
 * in the fields come from the first good location fix or from a LocationEntity event, and the
 * dialog hands them with the chosen filters to both tabs.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.raldeno.entity.LocationEntity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.beckoning.DoughnutNewFragment;
import com.raldeno.social.ui.fragment.raldeno.main.beckoning.NearbyFragment;
import com.raldeno.social.ui.fragment.raldeno.main.beckoning.RecommendNewFragment;
import com.raldeno.social.ui.widget.BeckoningPickerDialog;
import com.raldeno.social.ui.widget.myviewpager.ViewPagerEx;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeckoningFragment extends BaseFragment<MainPresenter> implements MainView, AMapLocationListener {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.v)
    TextView v;
    @BindView(R.id.view_pager)
    ViewPagerEx viewPager;
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Recommendation tab at page 0; the picture-back click and the filter dialog call it, and the
     * dialog reads its isGold.
     */
    RecommendNewFragment beckoningFragment;

    @BindView(R.id.rlt_base)
    RelativeLayout rlt_base;
    @BindView(R.id.rl_screen)
    RelativeLayout rl_screen;
    @BindView(R.id.iv_picback)
    ImageView iv_picback;

    BeckoningPickerDialog.Builder builder;
    /**
     * Latitude and longitude as decimal strings, so 39.9 becomes "39.9"; they stay null until a
     * location fix or LocationEntity event and are passed only to the recommendation tab.
     */
    String mLat;
    String mLng;
    @BindView(R.id.ll_permissions)
    LinearLayout ll_permissions;

    @BindView(R.id.load_empty_id_btn)
    TextView load_empty_id_btn;

    DoughnutNewFragment doughnutFragment;
    NearbyFragment nearbyFragment;


    /**
     * An empty province_name means no location fix has been stored yet; onLocationChanged writes a
     * fix only while it is empty.
     */
    private String province_name="";
    private String city_name="";
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * City from the last LocationEntity event, pushed into the filter dialog through
     * builder.setAddress.
     */
    private String roaming_city="";


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser){

            if(permissions ==0){

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //已经同意获取权限
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

            // permissions stays 0 until a grant callback has run, so each resume with coarse
            // location allowed asks the presenter again until then.
            if(permissions ==0){

                if(mPresenter!=null){
                    mPresenter.startRequestLocationPermission(getActivity());
                }

            }

        }

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initData() {
        v.setHeight(StatusBarUtils.getNavigationBarHeight(getActivity()));
        // Registers for LocationEntity events; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        initTitleData();
        //申请权限
        mPresenter.startRequestLocationPermission(getActivity());

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }


    /**
     * The two pages are added in a fixed order, recommendation then doughnut, with titles in the
     * same order; selecti and the picture-back click rely on that index order.
     */
    public void initTitleData(){
        StatusBarColorUtils.StatusBarLightMode(getActivity(),StatusBarColorUtils.StatusBarLightMode(getActivity()));
        titles=new ArrayList<>();

        titles.add("推荐");
        titles.add("甜心圈");

        beckoningFragment=new RecommendNewFragment();
        fragmentList.add(beckoningFragment);
        doughnutFragment=new DoughnutNewFragment();
        fragmentList.add(doughnutFragment);

        mainTableFragmentAdapter = new MainTableFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        viewPager.setOffscreenPageLimit(0);

        viewPager.setPagingEnabled(false);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);

        listener();
    }

    public void listener() {
        rl_screen.setOnClickListener(this);
        load_empty_id_btn.setOnClickListener(this);
        iv_picback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selecti 0 means the recommendation page; any other index goes to the doughnut
                // page.
                if(selecti==0){
                    beckoningFragment.backPic();
                }else {
                    doughnutFragment.backPic();
                }


            }
        });

        //记录当前选中页
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selecti in step with the pager so the picture-back button acts on the
                // visible tab.
                selecti=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager();
    }
    int selecti=0;
    /**
     * Refreshes the recommendation tab; before initTitleData has created it, this does nothing.
     */
    public void setRefreshMessageDesk(){
        if(beckoningFragment!=null){
            //刷新推荐
            beckoningFragment.setRefreshMessageDesk();
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {

    }

    @Override
    public void loadStart(Object data, int type) {

    }


    @Override
    public void loadFail(Object data, int type) {

    }

    @Override
    public void loadSuccess(Object data, int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_screen:
                        // The 2 is the request type; dealAgreenPermission handles type 2 by
                        // opening the filter dialog.
                        mPresenter.startRequestLocationPermission(getActivity(),2);
                break;

            case R.id.load_empty_id_btn:
                goSetPermission();
                break;

        }
    }

    public void viewPager(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });

    }
    /**
     * Runs after a location permission grant. Both branches increase permissions, which stops
     * onResume from requesting again, and swap the prompt ll_permissions for the picture-back
     * button. Type 1 also starts location updates and refreshes both tabs; type 2 opens the filter
     * dialog. Other type values change nothing.
     */
    @Override
    public void dealAgreenPermission(int type) {

       if(type==1){
           // The fix started here reaches the fields through onLocationChanged, not in this
           // method.
           initMap();
           permissions ++;
           ll_permissions.setVisibility(View.GONE);
           iv_picback.setVisibility(View.VISIBLE);
           doughnutFragment.refreshData();
           beckoningFragment.refreshData();
       }else if(type==2){
           permissions ++;
           showChooseDialog();
           ll_permissions.setVisibility(View.GONE);
           iv_picback.setVisibility(View.VISIBLE);
       }

    }
    private Dialog chooseDialog;
    /**
     * Makes a new builder on each call, seeded with the current city_name and the recommendation
     * tab's isGold, and keeps it in builder so a later LocationEntity event can set its address.
     */
    private void showChooseDialog() {
        builder= new BeckoningPickerDialog.Builder(getActivity(),city_name,beckoningFragment.isGold);

        chooseDialog = builder
                .setOnDataBeckoningSelectedListener(new BeckoningPickerDialog.OnDataBeckoningSelectedListener() {
                    @Override
                    public void onDataSelected(int sex, int age, String constellation, String title, String city, boolean isShow) {
                        // On selection, sex and age become strings (sex 1 and age 2 give "1" and
                        // "2"). Province and city come from the fragment's fields, not from the
                        // dialog's city argument. The recommendation tab gets city_name twice plus
                        // lat and lng; the doughnut tab gets the dialog's title in the second slot
                        // and no coordinates.
                        if(beckoningFragment!=null){
                            //刷新推荐
                            beckoningFragment.setRefreshMessageListIndex(sex+"", age+"", constellation, province_name, city_name,city_name,0, isShow,mLat,mLng);
                        }

                        if(doughnutFragment!=null){
                            //刷新甜心圈
                            doughnutFragment.setRefreshMessageListIndex(sex+"", age+"", constellation, province_name, city_name,title,0, isShow);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog .show();
    }

    int permissions =0;
    @Override
    public void dealRefusePermission(int type) {
        ll_permissions.setVisibility(View.VISIBLE);
        iv_picback.setVisibility(View.GONE);
    }
    /**
     * Builds and configures the client only on the first call: high accuracy, GPS first, repeating
     * every 30*1000 = 30000 ms. It then starts the client on every call. Any exception is logged
     * and swallowed, so location stays unstarted.
     */
    private  void initMap() {
        try {
            if (null == mlocationClient) {
                //初始化mLocationClient，只初始化一次
                mlocationClient = new AMapLocationClient(getActivity());
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否优先返回GPS定位结果
                mLocationOption.setGpsFirst(true);
                //是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置发送定位请求的时间间隔
                mLocationOption.setInterval(30*1000);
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
     * Only a non-null location with error code 0 is used, and only while province_name is empty,
     * so the first good fix is kept and later fixes every 30 s are ignored. For example, the first
     * fix sets province, city, lat and lng; the next fix finds province_name filled and changes
     * nothing. A LocationEntity event with an empty province lets the next fix fill the fields
     * again.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {

            if (null != amapLocation) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。

                    if(province_name==null||province_name.length()==0){

                        province_name =amapLocation.getProvince();
                        city_name =amapLocation.getCity();

                        mLat=amapLocation.getLatitude()+"";
                        mLng=amapLocation.getLongitude()+"";

                    }

                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()=="+amapLocation.getErrorCode());
                }

            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    /**
     * Delivered on the main thread. It replaces all location fields with the event's values,
     * overriding any GPS fix, and sets roaming_city as the address on the most recent dialog
     * builder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LocationEntity zdyMessageBean){

        Log.d("ddd",zdyMessageBean.getRoaming_city());
        roaming_city =zdyMessageBean.getRoaming_city();
        //  刷新定位

        city_name=zdyMessageBean.getCity_name();
        province_name =zdyMessageBean.getProvince_name();

        mLat=zdyMessageBean.getmLat();
        mLng=zdyMessageBean.getmLng();

        builder.setAddress(roaming_city);

    }
    /**
     * 停止定位
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while paused but keeps the client, so initMap can restart it without
        // rebuilding.
        if(mlocationClient!=null){
            mlocationClient.stopLocation();
        }
    }
    /**
     * Releases the location client and unregisters from EventBus, pairing with the register call
     * in initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseClient();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Stops and destroys the client, then nulls it so a later initMap builds a fresh one.
     */
    private void releaseClient(){
        if(null != mlocationClient){
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
