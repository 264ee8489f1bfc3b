/*
 * Screen for writing and sending a new clue. The user fills in a source name, a title, details and
 * an optional link, and picks pictures and videos into two grids. The location comes from a single
 * location fix or from a place picked in LocationActivity. On release, onClick checks the fields,
 * clears listaccessoriesbean, and then either submits at once or asks the presenter to upload the
 * media. loadSuccess turns the returned FileBean lists into AccessoriesBean entries and submits
 * with request code 5, and loadEmpty with code 5 closes the screen with RESULT_OK. The location
 * callback, the map result and every submit share address, mLat and mLng.
 */
package com.raldeno.social.ui.act.newsclues.addnewclues;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.bean.clues.AccessoriesBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CheckForLegalityUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The location client reports fixes to this activity, and initListener registers it as the click
 * listener for the release button, the source row and the address row.
 */
public class AddNewCluesActivity extends BaseProgressActivity<AddNewCluesPresenter> implements
        AddNewCluesView,AMapLocationListener {


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_cluesaddress)
    RelativeLayout rlCluesaddress;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;

    @BindView(R.id.et_sourcetwo)
    EditText etSourcetwo;
    /**
     * One adapter per grid: adapterone shows selectList and adaptervideo shows selectListvideo.
     */
    private GridImageAdapter adapterone, adaptervideo;
    /**
     * onActivityResult replaces both lists with the picker's result, so each new list has to be
     * handed back to its adapter with setList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListvideo = new ArrayList<>();



    List<TaskTypeBean> typeBeanList = new ArrayList<>();


    private int themeId;
    /**
     * The picture and video pickers each allow up to 9 items, and each grid adapter is capped at
     * the same number.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();

    /**
     * Attachments sent with the clue. It is cleared on each release and filled by loadSuccess, so
     * after an upload of both kinds it holds the pictures first and then the videos.
     */
    List<AccessoriesBean> listaccessoriesbean = new ArrayList<>();
    /**
     * Source code sent with the clue. It starts as "5", which is not one of the four codes built
     * in initSourceType, and changes only when the user picks an entry in the dialog.
     */
    String source = "5";

    /**
     * mLat and mLng stay null until a fix or a map pick arrives. A submit made before then builds
     * the point string "null,null" by concatenation.
     */
    private String address, mLat, mLng;
    /**
     * Set from the map pick in longitude,latitude order.
     */
    String  cluespoint;

    /**
     * Created once by initMap and reused. It is stopped after the first successful fix, or when a
     * picked address arrives.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected AddNewCluesPresenter createPresenter() {
        return new AddNewCluesPresenter(this);
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.add_clues), false, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnewclues_layout;

    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }


    @Override
    protected void initData() {
        // Request code 1 makes dealAgreenPermission start the location client once permission is
        // granted. Code 2 is used later by the address row.
        mPresenter.startRequestLocationPermission(this, 1);
        setHint();
        init();
        initSourceType();
        initListener();

    }

    /**
     * 设置hint
     */
    public void setHint() {
        // Each hint is wrapped in a SpannableString so that a size span can cover its whole
        // length.
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ssd = new SpannableString(getResources().getString(R.string.details_of_content));

        SpannableString ssfive = new SpannableString(getResources().getString(R.string.please_enter_infosource));

        SpannableString ssLink = new SpannableString(getResources().getString(R.string.please_enter_link));


        // A single 14dp span is shared by all four hints (true means the size is in dip), so every
        // hint shows at 14dp whatever text size its field uses.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssd.setSpan(ass, 0, ssd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssfive.setSpan(ass, 0, ssfive.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ssLink.setSpan(ass, 0, ssLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(ss);
        etDetailsContent.setHint(ssd);

        etLink.setHint(ssLink);
        etSourcetwo.setHint(ssfive);


        // Fills the source field with the logged-in user's real name, or empty text when there is
        // none. An empty field blocks release in onClick.
        etSourcetwo.setText(LoginUtils.getF_RealName()==null?"":LoginUtils.getF_RealName());


    }
    /**
     * Sets up the client on the first call with high-accuracy mode and a 1000 ms interval, then
     * starts it on every call. onLocationChanged stops it after the first good fix, so the
     * interval only matters while fixes keep failing. Any exception is logged and swallowed, which
     * leaves the address unset.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);

            }
            // 开始定位，定位成功后在回调中停止
            mlocationClient.startLocation();

        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }



    @Override
    public void dealAgreenPermission(int requestCode) {
        // Code 1 is the startup request from initData. Code 2 comes from tapping the address row.
        if(requestCode  == 1)
        {
            initMap();
            // Clears the picture selector's cache directory when location permission is granted at
            // startup.
            PictureFileUtils.deleteCacheDirFile(this);
        }
        else if(requestCode==2)
        {
            // Opens the map picker. Its result comes back to onActivityResult under MAPCODE.
            readyGoForResult(LocationActivity.class, MAPCODE);
        }
    }

    @Override
    public void dealRefusePermission(int i) {
        // A refusal shows the same tip whichever request code was refused.
        showPermissionTip();
    }

    /**
     * Error code 0 marks a usable fix. In that case the address is shown and stored, the
     * coordinates are saved as strings, and updates are stopped. Failures are only logged, and the
     * client keeps retrying.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {

            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());

                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();

                    // Both branches end by storing the latest fix. A fix that arrives after a map
                    // pick therefore replaces the picked coordinates.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        //如果是第一次上报位置，则直接上报
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }


                    // Stopping here turns the periodic client into a one-shot lookup until initMap
                    // is called again.
                    mlocationClient.stopLocation();

                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }

            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object loadInfoBean, int requestCode) {

    }

    @Override
    public void loadFail(Object loadInfoBean, int requestCode) {
        // Expects loadInfoBean to be a String. It is logged through the presenter with code 3
        // before the failure toast.
        mPresenter.requestLog(3, (String) loadInfoBean);
        CustomToast.showShortGravityCenter("添加失败");
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Types 1, 3 and 4 are the upload requests fired from onClick for both media, pictures
        // only and videos only. Uploaded pictures get kind "2" and videos get kind "0".
        if (type == 1) {
            showSubmitingVideoDialog();
            for (FileBean dataBean : (List<FileBean>) data) {
                // AccessoriesBean takes the file name second, the kind fifth and the server file
                // path sixth. The other fields are left empty.
                AccessoriesBean accessoriesbean = new AccessoriesBean("", dataBean.getFilename(), "", "", "2", dataBean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesbean);
            }
        } else if (type == 2) {
            showSubmitingDialog();

            for (FileBean dataBean : (List<FileBean>) data) {
                AccessoriesBean accessoriesbean = new AccessoriesBean("", dataBean.getFilename(), "", "", "0", dataBean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesbean);
            }
            // Type 2 is the videos of a both-media upload, which the presenter sends after the
            // pictures of type 1; it submits the clue.
            mPresenter.requestAddEditClues(5, "", etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),
                    etLink.getText().toString(), "",
                    "", source, address, mLng + "," + mLat, etSourcetwo.getText().toString(), listaccessoriesbean);
        } else if (type == 3) {
            showSubmitingDialog();
            for (FileBean dataBean : (List<FileBean>) data) {
                AccessoriesBean accessoriesbean = new AccessoriesBean("", dataBean.getFilename(), "", "", "2", dataBean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesbean);
            }
            // Each submit uses request code 5, which loadEmpty treats as success. The title is
            // trimmed, but the details, link and source name are sent as typed. The point goes as
            // longitude then latitude, for example "120.15,30.28".
            mPresenter.requestAddEditClues(5, "", etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),
                    etLink.getText().toString(), "",
                    "", source, address, mLng + "," + mLat, etSourcetwo.getText().toString(), listaccessoriesbean);

        } else if (type == 4) {
            showSubmitingDialog();

            for (FileBean dataBean : (List<FileBean>) data) {
                AccessoriesBean accessoriesbean = new AccessoriesBean("", dataBean.getFilename(), "", "", "0", dataBean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesbean);
            }
            mPresenter.requestAddEditClues(5, "", etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),
                    etLink.getText().toString(), "",
                    "", source, address, mLng + "," + mLat, etSourcetwo.getText().toString(), listaccessoriesbean);
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // Only code 5, the clue submit, is handled. An empty success response means the clue was
        // added, so the caller receives RESULT_OK.
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_clues_successfully));
            setResult(RESULT_OK);
            finish();
        }
    }
    @Override
    public void onProgress(int progress) {
        Log.d("我日日日我日进度",progress+"");
        // The dialog text is set on the UI thread, so progress reports from any thread are posted
        // there. A value of 42 shows "(42%)" on the second line.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中" + "\n" + "(" + progress + "%)");
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_source://添加信息来源

                // The dialog lists typeBeanList. The callback's second value is the code stored in
                // source, and the first is the label shown.
                DialogUtils.showTaskTypeDialog(this, typeBeanList, new DialogTaskTypeCallBack() {
                    @Override
                    public void sure(String taskType, String type) {
                        source = type;
                        tvSource.setText(taskType);
                    }
                });


                break;
            case R.id.rl_cluesaddress://选择线索发生位置

                // Code 2 makes dealAgreenPermission open the map picker once permission is
                // granted.
                mPresenter.startRequestLocationPermission(this,2);

                break;
            case R.id.tv_release://发布

                //发布（不能连续点击）
                if (FastClickUtils.isFastClick()) {
                    return;
                }


                  // Checks run in this order: source name, title, details, link. The first failure
                  // shows its toast and stops. isEmpty does not trim, so a field holding only
                  // spaces passes.
                  if (etSourcetwo.getText().toString().isEmpty()) {

                      CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_infosource));

                      return;

                  } else if (etTitle.getText().toString().isEmpty()) {

                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));

                    return;

                } else if (etDetailsContent.getText().toString().isEmpty()) {

                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));

                    return;

                } else if (!etLink.getText().toString().isEmpty() && !CheckForLegalityUtils.isValidUrl(etLink.getText().toString())) {

                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
                    return;

                } else {

                    // Clearing stops attachments from an earlier attempt from being sent again,
                    // since loadSuccess only appends.
                    listaccessoriesbean.clear();
                    //先判断附加文件
                    if ((selectList == null || selectList.size() == 0) && (selectListvideo == null || selectListvideo.size() == 0)) {
                        //都没选直接请求
                        showSubmitingDialog();
                        // With no media selected, the clue is submitted at once with an empty
                        // attachment list and no upload.
                        mPresenter.requestAddEditClues(5, "", etTitle.getText().toString().trim(),
                                etDetailsContent.getText().toString(),
                                etLink.getText().toString(), "",
                                "", source, address, mLng + "," + mLat, etSourcetwo.getText().toString(), listaccessoriesbean);

                        return;
                    }

                    // When both kinds are selected, both path lists go to one presenter call with
                    // code 1. The submit then waits for the type 2 result in loadSuccess.
                    if ((selectList != null && selectList.size() != 0) && (selectListvideo != null && selectListvideo.size() != 0)) {//视频和图片

                        showSubmitingVideoDialog();

                        ArrayList<String> locallist = new ArrayList<>();


                        for (LocalMedia media : selectList) {
                            locallist.add(media.getPath());
                        }


                        ArrayList<String> localvideolist = new ArrayList<>();

                        for (LocalMedia media : selectListvideo) {
                            localvideolist.add(media.getPath());
                        }


                        mPresenter.requestUploadPicAndVideoFile(1, locallist, localvideolist);


                    } else if (selectList != null && selectList.size() > 0) {//图片
                        // Pictures only: the upload uses code 3, and loadSuccess submits straight
                        // after adding the pictures.
                        showSubmitingDialog();

                        ArrayList<String> locallist = new ArrayList<>();


                        for (LocalMedia media : selectList) {
                            locallist.add(media.getPath());
                        }
                        mPresenter.requestUploadPicFile(3, locallist);


                    } else if (selectListvideo != null && selectListvideo.size() > 0) {//视频
                        // Videos only: the upload uses code 4, which adds kind "0" entries before
                        // submitting.
                        showSubmitingVideoDialog();

                        ArrayList<String> locallist = new ArrayList<>();

                        for (LocalMedia media : selectListvideo) {
                            locallist.add(media.getPath());
                        }
                        mPresenter.requestUploadVideoFile(4, locallist);
                    }

                }


                break;
        }
    }

    private void initListener() {
        // The three listeners all route to onClick, which switches on the view id.
        tvRelease.setOnClickListener(this);
        rlSource.setOnClickListener(this);
        rlCluesaddress.setOnClickListener(this);
    }


    public void init() {
        /**
         * 初始化图片选择器
         */


        themeId = R.style.picture_default_style;
        // Each grid has its own four-column layout manager, because a layout manager can serve
        // only one RecyclerView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager1);

        // Each adapter gets an add-button listener that opens the matching picker. Both adapters
        // get the same setType(1) value.
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);


        adaptervideo = new GridImageAdapter(this, onAddPicClickListenervideo);
        adaptervideo.setList(selectListvideo);
        adaptervideo.setSelectMax(maxSelectNumvideo);
        adaptervideo.setType(1);
        recyclervideo.setAdapter(adaptervideo);


        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens at the tapped position over the whole picture list.
                if (selectList.size() > 0) {
                    PictureSelector.create(AddNewCluesActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });


        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListvideo.size() > 0) {
                    // The position indexes selectListvideo directly, and only the tapped video is
                    // played.
                    String videoPath = selectListvideo.get(position).getPath();
                    PictureSelector.create(AddNewCluesActivity.this).externalPictureVideo(videoPath);
                }
            }
        });


    }


    public void initSourceType() {
        // Codes "1" to "4" are what the dialog callback returns and what submit sends as source.
        // The list is appended to, so a second call would duplicate the entries.
        typeBeanList.add(new TaskTypeBean("1", UIUtils.getString(R.string.hotline)));
        typeBeanList.add(new TaskTypeBean("2", UIUtils.getString(R.string.wechat_news)));
        typeBeanList.add(new TaskTypeBean("3", UIUtils.getString(R.string.internet_clues)));
        typeBeanList.add(new TaskTypeBean("4", UIUtils.getString(R.string.other)));
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {

            // Opens the image gallery with the current selection preselected, between 1 and
            // maxSelectNum items, four per row, and 160x160 thumbnails. Results return under
            // PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(AddNewCluesActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };


    /**
     * Request code for LocationActivity. It must differ from PictureConfig.CHOOSE_REQUEST and 678,
     * because onActivityResult switches on all three.
     */
    final int MAPCODE = 102;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {

            // Same settings as the picture picker, but for videos. It allows recordings up to 60 *
            // 120 = 7200 seconds and returns under 678.
            PictureSelector.create(AddNewCluesActivity.this)
                    .openGallery(chooseModevideo)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumvideo)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListvideo)
                    .minimumCompressSize(100)
                    .recordVideoSecond(60 * 120)
                    .forResult(678);

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        // Only RESULT_OK is handled, so a cancelled picker leaves the selections and the location
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case MAPCODE:

                    // A missing extra defaults to 0, so a result without coordinates stores 0,0.
                    double latitude = data.getDoubleExtra("latitude", 0);

                    double longitude = data.getDoubleExtra("longitude", 0);

                    address = data.getStringExtra("address");


                    // A non-empty picked address stops the location client, so a later fix cannot
                    // replace it.
                    if (address != null && address.length() > 0 && mlocationClient != null) {
                        mlocationClient.stopLocation();
                    }

                    mLat = String.valueOf(latitude);
                    mLng = String.valueOf(longitude);
                    cluespoint = longitude + "," + latitude;
                    tvAddress.setText(address);

                    break;

                case PictureConfig.CHOOSE_REQUEST:
                    //图片回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // Logs each picked path.
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The adapter still holds the old list object, so it is given the new one
                    // before refreshing.
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();

                    break;


                case 678:
                    //视频回调
                    selectListvideo = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectListvideo) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // Same handover as for pictures, for the video grid.
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();

                    break;

            }

        }
    }
}
