/*
 * Shows task locations as markers on an AMap map and opens a bottom sheet for the task whose
 * marker is tapped. Task beans arrive as a serializable list extra. initData calls init, which
 * gets the map once and configures it in setUpMap. addMoreMarket then turns each bean's
 * comma-separated point into a marker and fits the camera around all of them. Each marker stores
 * its bean's list index as its period, which the click handler copies into pos; the sheet's two
 * buttons read that pos to open navigation or the task detail screen. The activity forwards its
 * lifecycle calls to the MapView.
 */
package com.raldeno.social.ui.act.taskcenter.mapmode;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.mapmode.MapModeBean;
import com.raldeno.social.bean.taskcenter.TaskProgressListBean;
import com.raldeno.social.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.PopupWindowUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地图模式
 */
public class MapModeActivity extends BaseActivity<MapModePresenter> implements MapModeView {
    /**
     * Bound to the layout's map view by the generated binding; every map lifecycle call below goes
     * through this field.
     */
    @BindView(R.id.mapview)
    MapView mMapLocation;
    /**
     * Set once in init and used by all marker, camera and geocoding code, so that code can run
     * only after init.
     */
    private AMap mAMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListener;
    private Marker locationMarker;
    private LatLonPoint mSearchLatlonPoint;
    private boolean isInputKeySearch;
    private boolean isItemClickAction;
    /**
     * Parsed points, each paired with the index of its source bean in listDatas; marketListLatLng
     * holds the same coordinates for the camera bounds.
     */
    private List<MapModeBean> marketList;
    private List<LatLng> marketListLatLng;
    private Dialog dialogdetail;
    /**
     * Task beans from the intent extra; marker periods and pos index into this list, so its order
     * must stay fixed while the map is shown.
     */
    private ArrayList<TaskProgressListBean> listDatas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs the saved state before it can draw, and the field must already be
        // bound when super.onCreate returns.
        mMapLocation.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must follow the activity's resume, pause and destroy so that its rendering
        // and resources track the screen.
        mMapLocation.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapLocation.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapLocation.onDestroy();
    }
    @Override
    protected MapModePresenter createPresenter() {
        return new MapModePresenter(this);
    }
    @Override
    protected int getLoadViewId() {
        return -1;
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.map_mode),false, null);
    }
    @Override
    protected void initData() {
        // Unchecked cast: the extra must be an ArrayList of task beans under the key "bean"; if it
        // is absent the list stays null and no markers are added.
        listDatas = (ArrayList<TaskProgressListBean>) getIntent().getSerializableExtra("bean");
        // init must run before anything touches mAMap.
        init();
        initListener();
    }
    private void initListener() {

    }
    @Override
    public void loadStart(Object object, int type) {

    }
    @Override
    public void loadSuccess(Object object, int type) {

    }
    @Override
    public void loadFail(Object object, int type) {
        // Failures are expected to carry a message string; an object of any other type would fail
        // this cast.
        CustomToast.showShortGravityCenter((String) object);
    }
    @Override
    public void loadEmpty(Object object, int type) {

    }
    @Override
    public void onClick(View v) {
        v.getId();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_mode;
    }
    private void init() {
        // The null check means the map setup and the marker pass run at most once per activity
        // instance.
        if (mAMap == null) {
            mAMap = mMapLocation.getMap();
            setUpMap();
            addMoreMarket();
        }
    }
    private void addMoreMarket() {
        if (marketList == null) {
            marketList = new ArrayList<>();
            marketListLatLng = new ArrayList<>();
        }
        //一次性添加多个点
        if (listDatas!=null&&listDatas.size()>0){
            for (int i = 0; i < listDatas.size(); i++) {
                List<String> dataslist=new ArrayList<>();
                if (listDatas.get(i).getF_RegisterPoint()!=null&&listDatas.get(i).getF_RegisterPoint().length()>0){
                    // The point is split on commas with longitude first and latitude second; for
                    // "116.40,39.90" the marker goes at latitude 39.90, longitude 116.40.
                    dataslist.addAll(Arrays.asList(listDatas.get(i).getF_RegisterPoint().split(",")));
                    // A point with fewer than two parts is skipped; a non-numeric part makes
                    // Double.parseDouble throw NumberFormatException, and nothing here catches it.
                    if (dataslist.size()>1){
                        // The index i is stored as the bean's period so a tapped marker can be
                        // traced back to listDatas; every bean gets the same title and content
                        // text.
                        marketList.add(new MapModeBean(Double.parseDouble(dataslist.get(1)), Double.parseDouble(dataslist.get(0)), "标题"+1, "内容"+1,i));
                        marketListLatLng.add(new LatLng(Double.parseDouble(dataslist.get(1)), Double.parseDouble(dataslist.get(0))));
                    }
                }
            }
        }
        for (int i = 0; i < marketList.size(); i++) {
            // Each marker is centred on its point, drawn flat against the map and tagged with its
            // bean index through period().
            mAMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(marketList.get(i).getLatitude(), marketList.get(i).getLongitude()))
                    .setFlat(true)
                    .period(marketList.get(i).getPeriod())
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.marker_bg)));
        }

        //计算显示所有Marker的最小矩形范围
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Every parsed point widens the bounds, so the camera then frames all markers together.
        for (int i = 0; i < marketListLatLng.size(); i++) {
            builder.include(marketListLatLng.get(i));
        }
        // Skipped when no point was parsed, which leaves the camera at the zoom set in setUpMap.
        if (!marketListLatLng.isEmpty()) {
            LatLngBounds latLngBounds = builder.build();

            //将最小矩形显示在可见区域内并按30的内边距进行偏移。
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,30));
        }
        // One listener serves every marker and finds the bean through the period set above.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The field pos must be set before the sheet appears, because the button handler
                // reads the field rather than the argument.
                pos=marker.getPeriod();
                showTaskInfo(marker.getPeriod());
                // Returning false keeps the map's default marker handling as well as the sheet.
                return false;
            }
        });
    }

    /**
     * Index into listDatas of the most recently tapped marker; clickListener reads it.
     */
    int pos;
    /**
     * Starts a reverse geocode of the given point within 2000 metres and a forward geocode of a
     * fixed city name. Both run asynchronously and report only through the listener below, which
     * toasts the resolved address or logs the coordinates it found.
     */
    private void getAddressByLatLonPoint(LatLonPoint locationPoint) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        RegeocodeQuery query = new RegeocodeQuery(locationPoint, 2000, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        GeocodeQuery q = new GeocodeQuery("赣州市", "赣州市"); // 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocodeSearch.getFromLocationNameAsyn(q); // 设置异步地理编码请求
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // The result is read only on a success code; any other code is just logged.
                if (i==AMapException.CODE_AMAP_SUCCESS) {
                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    CustomToast.showShortGravityCenter(formatAddress);
                    Log.e(TAG, "onCameraChange经纬度转换的地址: " +formatAddress);
                }else {
                    Log.e(TAG, "暂无此地信息...: " );
                }
            }
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (i==AMapException.CODE_AMAP_SUCCESS) {
                    Log.e(TAG, "onCameraChange查询的地址: " +geocodeResult.getGeocodeQuery().getLocationName());
                    Log.e(TAG, "onCameraChange查询的城市: " +geocodeResult.getGeocodeQuery().getCity());
                    // The first candidate of the forward geocode supplies the logged coordinates.
                    Log.e(TAG, "onCameraChange查询的纬度: " +geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude());
                    Log.e(TAG, "onCameraChange查询的经度: " +geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
                }else {
                    Log.e(TAG, "查询失败...: " );
                }

            }
        });
    }
    /**
     * Turns off the zoom buttons, the location button, the location layer and the rotate and tilt
     * gestures, hides the accuracy circle, and bounds the zoom level.
     */
    private void setUpMap() {
        //UI设置
        mAMap.getUiSettings().setZoomControlsEnabled(false);//地图上的缩放按钮
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Alpha 0 makes both the edge and the fill of the accuracy circle invisible.
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));//设置定位蓝点精度圆圈的边框颜色的方法
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));//设置定位蓝点精度圆圈的填充颜色的方法
        //设置定位小蓝点的Style
        mAMap.setMyLocationStyle(myLocationStyle);

        mAMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        // 是否可触发定位并显示定位层
        mAMap.setMyLocationEnabled(false);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);  // 定位一次，且移动地图到定位点。
        // The 8 to 20 zoom range applies to later camera moves as well, including the bounds fit
        // in addMoreMarket.
        mAMap.setMinZoomLevel(8f);//最小级别
        mAMap.setMaxZoomLevel(20f);//最大级别
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(22));

        //禁用地图旋转手势和倾斜手势
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        mAMap.getUiSettings().setTiltGesturesEnabled(false);
    }

    /**
     * Needs init to have run first, because mAMap is null until then.
     */
    public void scaleLargeMap(LatLng target,float zoom1) {
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target,zoom1));//平滑动画方式移动地图
    }

    /**
     * 显示自定义弹窗
     */
    public void showTaskInfo(int pos) {

        // Each tap builds a new dialog and replaces the reference in dialogdetail, which
        // clickListener later dismisses.
        dialogdetail = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_taskdetail_layout, null);
        TextView tv_title=inflate.findViewById(R.id.tv_title);
        TextView tv_describe=inflate.findViewById(R.id.tv_describe);
        TextView tv_address=inflate.findViewById(R.id.tv_address);
        LinearLayout ll_lookdetail=inflate.findViewById(R.id.ll_lookdetail);//查看详情
        LinearLayout ll_navigation=inflate.findViewById(R.id.ll_navigation);//去导航
        // pos must be a valid index into listDatas; marker periods are taken from that list's
        // indices.
        tv_title.setText(listDatas.get(pos).getF_FullName());
        tv_describe.setText(listDatas.get(pos).getF_TaskDetail());
        tv_address.setText(listDatas.get(pos).getF_RegisterAddress());
        ll_lookdetail.setOnClickListener(clickListener);
        ll_navigation.setOnClickListener(clickListener);
        // The window is adjusted after show: it is pinned to the bottom edge, stretched to full
        // width and sized to its content height.
        dialogdetail.show();//显示对话框
        Window window = dialogdetail.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//填充父窗体
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these two flags lets the dialog window take focus and work with the input
        // method.
        dialogdetail.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogdetail.getWindow().setContentView(inflate);
        // A touch outside the sheet dismisses it.
        dialogdetail.setCanceledOnTouchOutside(true);
    }
    /**
     * Content view of the latest dialog, held as a field while the dialog is built.
     */
    View inflate;
    /**
     * Shared by both sheet buttons; it reads pos, the index from the last marker tap.
     */
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ll_navigation://导航
                    // Closes the sheet, then opens the navigation pop-up with the raw
                    // comma-separated point and the address.
                    dialogdetail.dismiss();
                    if (listDatas.get(pos).getF_RegisterPoint() != null && listDatas.get(pos).getF_RegisterPoint().length() > 0) {
                        PopupWindowUtils.bottomSheetPop(MapModeActivity.this, listDatas.get(pos).getF_RegisterPoint(), listDatas.get(pos).getF_RegisterAddress());
                    } else {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_adress));
                    }
                    break;
                case R.id.ll_lookdetail://查看详情
                    Bundle bundle = new Bundle();
                    // The detail screen gets only the task id, under the key "taskid"; the sheet
                    // stays open behind it.
                    bundle.putString("taskid", listDatas.get(pos).getF_Id());
                    readyGo(TaskDetailsActivity.class, bundle);
                    break;
            }
        }
    };
}
