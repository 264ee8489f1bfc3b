/*
 * Lets the user pick a place on a map and returns it to the caller. When the map calls activate,
 * the location client takes one fix and moves the camera there. Each finished camera move, unless
 * caused by tapping a row or picking a typed suggestion, reverse-geocodes the map centre. That
 * builds a synthetic first item and starts a 1000 m nearby POI search, whose results fill the
 * nearby list after that item. Typing requests input tips into a second list; picking a tip moves
 * the camera and searches around the tip's point. Confirm returns the selected item's coordinates
 * and names, and posts a LocationEntity on EventBus when the "from" extra is "index".
 */
package com.raldeno.social.ui.act.signinmap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.entity.LocationEntity;
import com.raldeno.social.ui.act.taskcenter.mapmode.MapModePresenter;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.map.LocationNearlyListAdapter;
import com.raldeno.social.ui.adapter.map.LocationSearchListAdapter;
import com.raldeno.social.ui.widget.edit.XEditText;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 位置搜索页面
 */
public class LocationActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,PoiSearch.OnPoiSearchListener{

    /**
     * The map view gets its lifecycle calls forwarded from onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy below.
     */
    @BindView(R.id.map_location)
    MapView mMapLocation;

    @BindView(R.id.tv_location_cancel)
    TextView mTvLocationCancel;
    @BindView(R.id.et_location_search)
    XEditText mEtLocationSearch;
    @BindView(R.id.list_location)
    RecyclerView mListLocation;
    @BindView(R.id.list_location_search)
    RecyclerView mListLocationSearch;

    /**
     * Obtained once in init from mMapLocation; null until initData has run.
     */
    private AMap mAMap;
    /**
     * 定位监听
     */
    private AMapLocationClient mlocationClient;
    /**
     * Handed in by the map through activate; onLocationChanged forwards fixes only while this is
     * non-null, and deactivate clears it.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    private GeocodeSearch mGeocoderSearch;

    /**
     * Reset to 0 by every doSearchQuery, so only the first page is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Kept so onPoiSearched shows only results whose query equals the latest one.
     */
    private PoiSearch.Query mQuery;// Poi查询条件类
    /**
     * Centre for reverse geocoding and the nearby POI search; set by the location fix, by every
     * finished camera move and by a picked tip.
     */
    private LatLonPoint mSearchLatlonPoint;
    private PoiSearch mPoiSearch;
    private LocationNearlyListAdapter mNearlyAdapter;
    /**
     * Row the confirm button returns; null until a POI search succeeds or a row is tapped, and
     * confirm refuses while it is null.
     */
    private PoiItem mPoiItem;
    /**
     * Shared with mNearlyAdapter by reference, so it is changed in place and then the adapter is
     * notified; after a successful search index 0 is mFirstItem and the API results follow.
     */
    private List<PoiItem> mPoiItems = new ArrayList<>();
    /**
     * Synthetic entry built from the reverse-geocoded address or from a picked tip, always placed
     * at the top of the nearby list.
     */
    private PoiItem mFirstItem;
    /**
     * Set by the location fix and by reverse geocoding; while empty, typing only shows a failure
     * toast instead of requesting tips.
     */
    private String mCity;

    private LocationSearchListAdapter mSearchAdapter;
    /**
     * Shared with mSearchAdapter by reference, like mPoiItems.
     */
    private List<Tip> mSearchItems = new ArrayList<>();
    /**
     * Set by searchPoi before it moves the camera, so the resulting camera-finish callback does
     * not reverse-geocode and replace the tip's first item; cleared by that callback.
     */
    private boolean isInputKeySearch;
    /**
     * Set before moving the camera to a tapped row, so the camera-finish callback keeps the list
     * and its selection instead of rebuilding them.
     */
    private boolean isItemClickAction;
    /**
     * Caller-supplied extra; only the value "index" makes confirm post a LocationEntity.
     */
    String from;

    @Override
    protected MapModePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapLocation.onCreate(savedInstanceState);// 此方法必须重写

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object loadName, int id) {

    }

    @Override
    public void loadEmpty(Object loadName, int id) {

    }

    @Override
    public void loadFail(Object loadName, int id) {

    }

    @Override
    public void loadSuccess(Object loadName, int id) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.select_sign_location), true, getResources().getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        // Read before anything else, as the confirm handler depends on it.
        from = getIntent().getStringExtra("from");
        init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListLocation.setLayoutManager(layoutManager);
        mNearlyAdapter = new LocationNearlyListAdapter(this, mPoiItems);
        mListLocation.setAdapter(mNearlyAdapter);
        mNearlyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer item) {
                // item is the adapter position; mPoiItem is updated even when the already selected
                // row is tapped again.
                mPoiItem = mPoiItems.get(item);
                // Re-tapping the selected row skips the camera move and the redraw.
                if(item != mNearlyAdapter.getSelectedPosition()){
                    LatLng latLng = new LatLng(mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getLatLonPoint().getLongitude());
                    // Must be set before moveCamera so the camera-finish callback sees it.
                    isItemClickAction = true;
                    // Zoom 16 is the same level used for the location fix and for tips.
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                    mNearlyAdapter.setSelectedPosition(item);
                    mNearlyAdapter.notifyDataSetChanged();
                }
            }
        });
        mEtLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so whitespace-only input counts as empty and brings back the nearby
                // list.
                String newText = s.toString().trim();
                if (newText.length() <= 0) {
                    mListLocationSearch.setVisibility(View.GONE);
                    mListLocation.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(mCity)) {
                    // Old tips are cleared at once so stale suggestions don't show while the
                    // asynchronous request runs.
                    mSearchItems.clear();
                    mSearchAdapter.notifyDataSetChanged();
                    mListLocationSearch.setVisibility(View.VISIBLE);
                    mListLocation.setVisibility(View.GONE);
                    // The empty city and setCityLimit(false) leave suggestions unrestricted by
                    // city; mCity only decides whether a request is made.
                    InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                    Inputtips inputTips = new Inputtips(LocationActivity.this, inputquery);
                    inputquery.setCityLimit(false);
                    inputTips.setInputtipsListener(inputtipsListener);
                    inputTips.requestInputtipsAsyn();
                } else {
                    CustomToast.showLong(UIUtils.getString(R.string.location_fail));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        mListLocationSearch.setLayoutManager(layoutManager2);
        mSearchAdapter = new LocationSearchListAdapter(this, mSearchItems);
        mListLocationSearch.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer item) {
                Utils.hideSoftInput(LocationActivity.this);
                // Clearing the text fires onTextChanged with empty input, which hides the tip list
                // and shows the nearby list again.
                mEtLocationSearch.setText("");
                // Skips a position beyond the list, for example after new typing has cleared it
                // between rendering and the tap.
                if (mSearchItems != null && mSearchItems.size() > item) {
                    Tip tip = mSearchItems.get(item);
                    searchPoi(tip);
                }
            }
        });
        mTvLocationCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the nearby list through the text watcher's empty-input branch.
                mEtLocationSearch.setText("");
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPoiItem == null) {
                    CustomToast.showLong(UIUtils.getString(R.string.please_select_location_info));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("latitude", mPoiItem.getLatLonPoint().getLatitude());
                    intent.putExtra("longitude", mPoiItem.getLatLonPoint().getLongitude());
                    intent.putExtra("showaddress", mPoiItem.getTitle());
                    intent.putExtra("address", mPoiItem.getSnippet());
                    // When the selected item has no province, index 1 is used, the first API
                    // result. For example, the reverse-geocoded first item carries no province
                    // name, so selecting it reports the province of the nearest POI. A successful
                    // search adds mFirstItem plus at least one result, so index 1 exists.
                    intent.putExtra("province_name", mPoiItem.getProvinceName() == null ? mPoiItems.get(1).getProvinceName() : mPoiItem.getProvinceName());
                    intent.putExtra("city_name", mPoiItem.getCityName() == null ? mPoiItems.get(1).getCityName() : mPoiItem.getCityName());
                    if (from != null  && from.equals("index")){
                        // Arguments in order: province, province and city joined, city, then
                        // latitude and longitude as strings, each using the same index-1 fallback.
                        EventBus.getDefault().post(new LocationEntity(
                                mPoiItem.getProvinceName() == null ? mPoiItems.get(1).getProvinceName() : mPoiItem.getProvinceName(),
                                (mPoiItem.getProvinceName() == null ? mPoiItems.get(1).getProvinceName() : mPoiItem.getProvinceName()) + (mPoiItem.getCityName() == null ? mPoiItems.get(1).getCityName() : mPoiItem.getCityName()),
                                mPoiItem.getCityName() == null ? mPoiItems.get(1).getCityName() : mPoiItem.getCityName(),
                                mPoiItem.getLatLonPoint().getLatitude()+"",
                                mPoiItem.getLatLonPoint().getLongitude()+""
                        ));
                    }
                    // Result extras: latitude, longitude, showaddress (title), address (snippet),
                    // province_name, city_name.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * On success it replaces the tip list with the reply, which may be empty; on any other code it
     * shows the code in a toast and leaves the list as it is.
     */
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                mSearchItems.clear();
                if (tipList != null && tipList.size() > 0) {
                    mSearchItems.addAll(tipList);
                }
                mSearchAdapter.notifyDataSetChanged();
            } else {
                CustomToast.showLong(UIUtils.getString(R.string.error_code)+rCode);
            }
        }
    };

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The map is fetched and configured only the first time; the listeners below are
        // registered on every call.
        if (mAMap == null) {
            mAMap = mMapLocation.getMap();
            setUpMap();
        }
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The centre point is stored on every camera move, before geoAddress below reads
                // it, so the flags never hold back this update.
                mSearchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // Only a move not flagged by a row tap or tip search clears the search text,
                // re-geocodes the centre and bounces the marker.
                if (!isItemClickAction && !isInputKeySearch) {
                    mEtLocationSearch.setText("");
                    geoAddress();
                    startJumpAnimation();
                }
                // Both flags are one-shot: the first camera-finish after they are set clears them,
                // whether or not they blocked the update.
                isInputKeySearch = false;
                isItemClickAction = false;
            }

            @Override
            public void onCameraChange(CameraPosition arg0) {

            }
        });
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The centre marker is added once the map has loaded, because placing it converts
                // the camera target to screen pixels.
                addMarkerInScreenCenter(null);
            }
        });
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // The marker is pinned at the pixel position of the camera target, i.e. the screen centre,
        // so it stays put while the map pans under it.
        LatLng latLng = mAMap.getCameraPosition().target;
        Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
        locationMarker = mAMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.publish_address_icon_location)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

        locationMarker.setZIndex(1);
    }

    /**
     * 响应逆地理编码
     */
    public void geoAddress() {
        // No request is made until a centre exists; the search uses a 200 m radius and AMap
        // coordinates.
        if (mSearchLatlonPoint != null) {
            RegeocodeQuery query = new RegeocodeQuery(mSearchLatlonPoint, 200,
                    GeocodeSearch.AMAP);
            mGeocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    /**
     * Pinned centre marker; null until the map has loaded, and startJumpAnimation only logs while
     * it is null.
     */
    private Marker locationMarker;

    /**
     * 屏幕中心marker 跳动
     */
    public void startJumpAnimation() {

        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            // Screen point moved 125 dp up and converted back gives the geographic target 125 dp
            // above the marker at the current zoom.
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= UIUtils.dip2Px(125);
            LatLng target = mAMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // First half rises with deceleration: t=0 gives 0, t=0.25 gives 0.375,
                        // t=0.5 gives 0.5, so the marker peaks at half the 125 dp, 62.5 dp.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        // Second half falls back: t=0.75 gives 0.5-√0.1875≈0.067, t=1 gives
                        // 0.5-√0.25=0, ending on the start position.
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();

        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    private void setUpMap() {
        //关闭默认的缩放按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        //设置定位监听
        mAMap.setLocationSource(this);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Alpha 0 makes the accuracy circle and its border invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        mAMap.setMyLocationStyle(myLocationStyle);
        // 显示默认的定位按钮
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapLocation.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapLocation.onPause();
        // Stops and discards the client and listener; a later activate creates a fresh client.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapLocation.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapLocation != null) {
            mMapLocation.onDestroy();
        }
        // The check skips this once deactivate in onPause has already nulled the client.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stored before the client starts so the first fix can be forwarded.
        mListener = listener;
        // Only one client exists; activate with a live client just closes the loading dialog.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为只定位一次,自己控制一次获取多次的定位
            mLocationOption.setOnceLocation(true);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 开始定位
            mlocationClient.startLocation();
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Closed on every callback, including failed fixes.
        closeLoadingDialog();
        // A fix arriving after deactivate, when the listener is null, is dropped with no toast.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // Setting mCity here is what enables the tip search.
                mCity = aMapLocation.getCity();
                LatLng latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());//->转换成LatLng
                // Stored before the camera move; the move's camera-finish callback then
                // reverse-geocodes this centre.
                mSearchLatlonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16));//->将AMap地图中心点移动到latlng位置
                isInputKeySearch = false;
            } else {
                CustomToast.showLong(UIUtils.getString(R.string.location_fail));
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        closeLoadingDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // Built from province, city, district and township rather than the formatted
                // address, which only gates this branch.
                String addressName = regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity() +
                        regeocodeResult.getRegeocodeAddress().getDistrict() + regeocodeResult.getRegeocodeAddress().getTownship();
                mCity = regeocodeResult.getRegeocodeAddress().getCity();
                // Title and snippet are both the assembled address at the current centre.
                mFirstItem = new PoiItem("regeo", mSearchLatlonPoint, addressName, addressName);
                // Reverse geocoding always chains into the nearby search.
                doSearchQuery();
            }
        } else {
            CustomToast.showLong(UIUtils.getString(R.string.error_code)+rCode);
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // Closed again in onPoiSearched.
        showLoadingDialog();
        currentPage = 0;
        mQuery = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery.setCityLimit(true);
        mQuery.setExtensions("all");// 返回全部信息
        // Up to 50 items, first page only.
        mQuery.setPageSize(50);// 设置每页最多返回多少条poiitem
        mQuery.setPageNum(currentPage);// 设置查第一页
        if (mSearchLatlonPoint != null) {
            mPoiSearch = new PoiSearch(this, mQuery);
            mPoiSearch.setOnPoiSearchListener(this);
            mPoiSearch.setBound(new PoiSearch.SearchBound(mSearchLatlonPoint, 1000, true));// 以当前点为中心、1000米为半径搜索
            mPoiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        closeLoadingDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results whose query differs from the current mQuery are dropped silently.
                if (result.getQuery().equals(mQuery)) {// 是否是同一条
                    ArrayList<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        mPoiItems.clear();
                        // Prepending mFirstItem and selecting index 0 makes the synthetic item the
                        // default choice.
                        mPoiItems.add(mFirstItem);
                        mPoiItems.addAll(poiItems);
                        mPoiItem = mPoiItems.get(0);
                        mNearlyAdapter.setSelectedPosition(0);
                        mNearlyAdapter.notifyDataSetChanged();
                    } else {
                        CustomToast.showLong(UIUtils.getString(R.string.no_search_results));
                    }
                }
            } else {
                CustomToast.showLong(UIUtils.getString(R.string.no_search_results));
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }


    /**
     * 输入提示result进行POI搜索
     *
     * @param tip
     */
    private void searchPoi(Tip tip) {
        // Set before moveCamera so the camera-finish callback leaves the tip's first item in
        // place.
        isInputKeySearch = true;
        String name = tip.getName();
        mSearchLatlonPoint = tip.getPoint();
        if (mSearchLatlonPoint != null) {
            // Title is the tip name and snippet its address; the city name is set from the tip's
            // district, and no province is set, so confirm falls back to index 1 for it.
            mFirstItem = new PoiItem("tip", mSearchLatlonPoint, name, tip.getAddress());
            mFirstItem.setCityName(tip.getDistrict());
            mFirstItem.setAdName("");
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mSearchLatlonPoint.getLatitude(), mSearchLatlonPoint.getLongitude()), 16));// 设置当前地图显示为搜索到的POI位置
            // Searches around the tip point directly, without waiting for the camera move to
            // finish.
            doSearchQuery();
        } else {
            CustomToast.showLong(UIUtils.getString(R.string.no_search_results));
        }
    }

}
