/*
 * Builds the form for composing an image-and-text manuscript, prefilled from an optional
 * ManuscriptdDetailsBean extra when one is passed, and sends it to the server through the
 * presenter. User choices are held in fields. These include columns, a related task, one activity,
 * cover images, online and offline times, watermark, the direct-publish flag and the rich HTML
 * body, and picker screens return them through onActivityResult. Submitting validates the form,
 * then uploads only covers whose paths lack the preview host prefix (request type 3). loadSuccess
 * merges the uploaded paths with the reused covers before calling requestRelease (type 5), whose
 * success opens the detail screen. Once location permission is granted, a location client fills
 * the address and replaces it only when the device moves more than 50 metres.
 */
package com.raldeno.social.ui.act.imagetextreleasesave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.richeditornew.WebDataActivity;
import com.raldeno.social.ui.act.richeditornew.YHRichContentActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the presenter's view, receiving results in loadSuccess, loadFail and loadEmpty keyed
 * by request type (1 content files, 2 and 3 cover uploads, 4 next-step auditors, 5 release), and
 * as the AMap location listener.
 */
public class ImageTextReleaseSaveActivity extends BaseActivity<ImageTextReleaseSavePresenter> implements ImageTextReleaseSaveView, AMapLocationListener {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    /**
     * Manuscript being edited, read from the "bean" intent extra; when it is null the form starts
     * blank and setData is skipped.
     */
    ManuscriptdDetailsBean bean;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.wv_describe)
    WebView wvDescribe;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    //活动
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    //所属栏目
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * HTML body, set from the loaded manuscript or the rich editor result (request code 300);
     * preview and edit pass it on, and submitData refuses to continue while it is null or empty.
     */
    String richeditorhtml;
    /**
     * "0" for save and "1" for release, assigned just before submitData and sent as the status
     * argument of requestRelease.
     */
    String status;
    private String address;
    /**
     * Latitude kept as text; while it is empty, the next successful location fix is taken without
     * a distance check.
     */
    private String mLat;
    private String mLng;
    /**
     * Copy of the loaded manuscript's F_LocationPoint string, in "lng,lat" order.
     */
    private String mLngmLat;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected ImageTextReleaseSavePresenter createPresenter() {
        return new ImageTextReleaseSavePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagetext_release_save;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Title plus two right-hand toolbar buttons: tv_right opens the preview and tv_righttwo
        // saves, as handled in onClick.
        setShowTitle(true, getResources().getString(R.string.graphic_manuscript), true, getResources().getString(R.string.preview), true, getResources().getString(R.string.save));
    }


    @Override
    protected void initData() {
        // The quick-publish row is shown only when the stored flag is exactly the string "true";
        // null or any other value hides it.
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // Result arrives in dealAgreenPermission or dealRefusePermission; only a grant starts
        // location updates.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        // init must run before setData, because setData calls adaptertwo and
        // selectActivityAdapter, which init creates.
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    /**
     * Copies the edited manuscript into the widgets and into the shared fields that submitData and
     * requestRelease read later.
     */
    public void setData() {
        taskid = bean.getF_LinkTaskID();
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        if (bean.getF_ContentText() != null && bean.getF_ContentText().length() > 0) {
            // The body is shown in the WebView and also kept in richeditorhtml, so that preview,
            // edit and submit use the loaded HTML.
            initWebView(bean.getF_ContentText(), wvDescribe);
            richeditorhtml = bean.getF_ContentText();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        bean.getF_ColumnName();
        // Saved interaction data becomes the single entry of selectActivityList, and its vote type
        // goes into activityType; with one entry present, rl_activity refuses to add another.
        if (bean.getF_InteractionData() != null) {
            VoteListBean selectActivity = new VoteListBean();
            selectActivity.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType();
            selectActivity.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            selectActivity.setF_Title(bean.getF_InteractionData().getF_Title());
            selectActivity.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            selectActivity.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(selectActivity);
            selectActivityAdapter.notifyDataSetChanged();
        }
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            // When a stored editor exists, the logged-in user's real name still takes priority;
            // the stored editor is used only when no real name is available.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }
        // Each thumbnail URL gets the preview host prefix, and submitData later treats paths that
        // contain this prefix as existing images instead of uploading them.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> f_thumbnailList = bean.getF_ThumbnailList();
            if (f_thumbnailList != null && f_thumbnailList.size() > 0) {
                // The loop variable hides the field bean, so inside this loop bean means the
                // thumbnail entry.
                for (ManuscriptdDetailsBean.FThumbnailListBean bean : f_thumbnailList
                ) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // Small and big styles allow one cover, so the adapter gets a new one-item list. For
        // example, with three loaded thumbnails the grid shows only the first, while selectListFm
        // still holds all three.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> list = new ArrayList<>();
                list.add(selectListFm.get(0));
                adaptertwo.setList(list);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 2;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> list = new ArrayList<>();
                list.add(selectListFm.get(0));
                adaptertwo.setList(list);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        // Server times are reformatted by TimeUtils.TimeStringT for display, and this displayed
        // text is what requestRelease sends back.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The stored point is "lng,lat", for example "116.4,39.9" gives mLng "116.4" and mLat
        // "39.9". Because mLat is then set, the first location fix will not overwrite the saved
        // address unless it is more than 50 m away.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));//转化为list
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }

        }
        // Kept in address as well as on screen, because requestRelease sends the field and not the
        // TextView text.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Sets the hints of four fields to a fixed 14 dp size through AbsoluteSizeSpan with dip set to
     * true, independent of the fields' own text size; the same span instance is applied to each
     * string.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss3.setSpan(ass, 0, ss3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ss1);
        etDescribe.setHint(ss2);
        etAbstract.setHint(ss3);
    }

    /**
     * Creates the location client only once, in continuous high-accuracy mode with a 5000 ms
     * interval; later calls only restart it, and any exception is logged and swallowed.
     */
    private void initMap() {
        try {
            if (null == mlocationClient) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5000);
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }


    //权限请求
    @Override
    public void dealAgreenPermission(int REQUESTCODE) {
        // Only request code 1 starts location and clears the PictureSelector cache directory;
        // other granted codes do nothing here.
        if (REQUESTCODE == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int REQUESTCODE) {
        showPermissionTip();
    }

    /**
     * Accepts the first successful fix outright; after that, a fix replaces the address and
     * coordinates only when it lies more than 50 m from the stored point. For example, a move of
     * 30 m is ignored, while a move of 60 m updates tvAddress, address, mLat and mLng.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();//获取位置信息
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // Distance in metres between the stored text coordinates, parsed back to
                        // doubles, and the new fix; a parse failure lands in the catch below.
                        float distance = AMapUtils.calculateLineDistance(
                                new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)),
                                new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            tvAddress.setText(amapLocation.getAddress());
                            address = amapLocation.getAddress();
                        }
                    }
                } else {
                    // A non-zero error code means the fix failed, so only a log line is written
                    // and the previous address remains.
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
    public void onPause() {
        super.onPause();
        // Updates stop while the screen is paused; startLocation is only called from initMap.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops and destroys the client, then clears the reference, so a later initMap would build a
     * new one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * JavaScript bridge object holding a context; its annotated method can be called from page
     * script when it is registered through addJavascriptInterface.
     */
    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }

        //供JS调用，传入一个字符串
        @JavascriptInterface
        public void returnAndroid(String str) {
            if (!str.isEmpty() && !str.equals("")) {
                return;
            }
        }
    }

    @Override
    public void loadStart(Object msg, int requestType) {

    }

    @Override
    public void loadFail(Object msg, int requestType) {
        // Assumes the presenter passes the failure message as a String.
        CustomToast.showShortGravityCenter((String) msg);
    }

    @Override
    public void loadEmpty(Object msg, int requestType) {
        // A release answered with an empty body still counts as success: it shows a toast and
        // closes this screen without opening the detail view.
        if (requestType == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            finish();
        }
    }


    @Override
    public void loadSuccess(Object msg, int requestType) {
        // Dispatches on the request code that was passed to the presenter call; each branch casts
        // msg to the type that request returns.
        if (requestType == 1) {
            List<FileBean> list = (List<FileBean>) msg;
            FileContentBean fileContentBean;
            for (FileBean bean : list) {
                // Each uploaded content file becomes a FileContentBean that carries the current
                // description text and the server path, and it is added to linkcontent.
                fileContentBean = new FileContentBean("", etDescribe.getText().toString() == null ? "" : etDescribe.getText().toString(), bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (requestType == 2) {
            FileFMBean fileFMBean;
            List<FileBean> list = (List<FileBean>) msg;
            for (FileBean bean : list) {
                fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            showSubmitingDialog();
            // Every occurrence of BaseContent.baseUrl is removed from the HTML before sending, so
            // the body goes out without that prefix.
            mPresenter.requestRelease(5, contentid, "0", "0", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId,
                    citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), showwatermark + "",
                    address, locationPoint(), linkcontent, thumbnaillist, richeditorhtml.replace(BaseContent.baseUrl, ""), taskid, isrelease, notifiedusers, activityType, activityId);
        } else if (requestType == 3) {
            // Result of submitData's cover upload. New server paths are added first and reused
            // covers after them, so keeping A and adding B yields [B, A].
            FileFMBean fileFMBean;
            List<FileBean> list = (List<FileBean>) msg;
            for (FileBean bean : list) {
                fileFMBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5, contentid, "0", "0", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId,
                    citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), showwatermark + "",
                    address, locationPoint(), linkcontent, thumbnaillist, richeditorhtml.replace(BaseContent.baseUrl, ""), taskid, isrelease, notifiedusers, activityType, activityId);
        } else if (requestType == 4) {
            // Stored for the release button, which offers a choice of people only when this list
            // is non-empty.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) msg;
        } else if (requestType == 5) {
            // On success this shows a toast and opens the detail view for the new id, passing from
            // "my" and status 0, through readyGoThenKill.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) msg;
            Bundle readyData = new Bundle();
            readyData.putString("manuscriptdid", bean.getCid());
            readyData.putString("from", "my");
            readyData.putInt("status", 0);
            readyGoThenKill(ImageTextDetailLookActivity.class, readyData);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://预览
                Bundle data = new Bundle();
                // Preview receives the raw HTML, including any still-unsaved edits.
                data.putString("diarys", richeditorhtml);
                readyGo(WebDataActivity.class, data);
                break;
            case R.id.tv_righttwo://保存 0 发布 1
                // While direct publish is switched on, saving is refused, so the user must use the
                // release button.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.tv_release://发布
                // Status is set before branching. With direct publish on, the form is submitted at
                // once. Otherwise, if auditors were loaded, a dialog runs first: cancel submits
                // without picking anyone, and sure stores the chosen people in notifiedusers.
                status = "1";
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        DialogUtils.showSelectPeopleDialog(ImageTextReleaseSaveActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String people) {
                                notifiedusers = people;
                                submitData();
                            }
                        });
                    } else {
                        submitData();
                    }
                }
                break;
            case R.id.rl_column://所属栏目
                Bundle data1 = new Bundle();
                data1.putInt("columns", COLUMNS);
                // The current selection is passed so the picker can show it, and the picked names
                // and ids return under COLUMNS.
                data1.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, data1);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column://挂载栏目
                Bundle data2 = new Bundle();
                data2.putInt("columns", CITATIONCOLUMNS);
                // The citation column picker gets no previous selection; its result arrives under
                // CITATIONCOLUMNS.
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, data2);
                break;
            // These three cases mirror the style handling in setData, setting cardstyle and the
            // picker limit that submitData and the gallery use.
            case R.id.ll_smallpic://小图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(selectListFm.get(0));
                    adaptertwo.setList(list);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_bigpic://大图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(selectListFm.get(0));
                    adaptertwo.setList(list);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_threepic://三图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.iv_up_time://默认当前时间
                // The picker opens at the current time when no time has been chosen yet, and
                // otherwise at the displayed value; initTimerPicker was given the matching
                // TextView.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.rl_shuiyin:
                // Toggles between 0 and 1; the value is sent as text in requestRelease.
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            case R.id.rl_zhijiefabu:
                // isrelease is stored as the strings "true" or "false" and is compared with equals
                // across onClick.
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.tv_bianji:
                Bundle data3 = new Bundle();
                // The editor receives the current HTML and returns the edited version under
                // request code 300.
                data3.putString("input_text", richeditorhtml);
                readyGoForResult(YHRichContentActivity.class, 300, data3);
                break;
            case R.id.rl_activity:
                // At most one activity may be attached; deleting the entry in the list allows a
                // new choice.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle data4 = new Bundle();
                    data4.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, data4);
                }
                break;
        }
    }

    /**
     * Clears the three accumulators so that a repeated submission starts fresh. It checks title,
     * content, column and cover in that order; the first failure shows a toast and stops, and only
     * when all four pass does the upload or release start.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
        } else if (richeditorhtml == null || richeditorhtml.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_content));
        } else if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {
            showSubmitingDialog();
            // Rebuilt from the visible list, which replaces any id string from the COLUMNS result.
            // For example, ids 7 and 9 give "7,9," and then "7,9"; the list is non-empty here, so
            // trimming one character is always possible.
            columnsId = "";
            for (SelectColumnsBean bean : selectColumnsList
            ) {
                columnsId += bean.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);

            // activityId is rebuilt only while an activity is selected; otherwise it keeps its
            // previous value, which starts as "".
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId = "";
                for (VoteListBean bean : selectActivityList) {
                    activityId += bean.getF_VoteId() + ",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }

            //接口先请求图片上传 再请求生成
            if (selectListFm != null && selectListFm.size() != 0) {
                // 过滤掉已经存在的图片
                List<String> picarray = new ArrayList<>();
                // Covers whose path contains the preview host are matched by URL against the
                // loaded thumbnails and reused with their ids, while other paths are queued for
                // upload. For small and big styles the loop stops after the first cover.
                for (LocalMedia item : selectListFm) {
                    if (item.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        for (ManuscriptdDetailsBean.FThumbnailListBean local : bean.getF_ThumbnailList()) {
                            if (local.getUrl().equals(StringUtils.getString(item.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                FileFMBean fileFMBean = new FileFMBean(local.getId(), local.getUrl());
                                selectListFmOld.add(fileFMBean);
                                break;
                            }
                        }
                    } else {
                        picarray.add(item.getPath());
                    }
                    if (cardstyle == 1 || cardstyle == 2) {
                        break;
                    }
                }
                // With new images, the release continues in loadSuccess type 3 after the upload;
                // without any, it is sent right away using only the reused covers.
                if (picarray.size() > 0) {
                    ArrayList<String> strings = new ArrayList<>();
                    // Small and big styles send one image only; the three-picture style sends
                    // every new path.
                    if (cardstyle == 1 || cardstyle == 2) {
                        strings.add(picarray.get(0));
                    } else {
                        for (String string : picarray) {
                            strings.add(string);
                        }
                    }
                    if (strings.size() > 0) {
                        mPresenter.requestUploadPicFile(3, strings);
                    }
                } else {
                    // Every cover is already on the server, so selectListFmOld is passed directly
                    // as the thumbnail list.
                    mPresenter.requestRelease(5, contentid, "0", "0", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId,
                            citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), showwatermark + "",
                            address, locationPoint(), linkcontent, selectListFmOld, richeditorhtml.replace(BaseContent.baseUrl, ""), taskid, isrelease, notifiedusers, activityType, activityId);
                }
            }
        }
    }

    /**
     * Every listener goes to this activity's onClick, which switches on the view id; tv_right and
     * tv_righttwo are toolbar views from the base class.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        rlShuiyin.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        etDescribe.setOnClickListener(this);
        tvBianji.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);

    }

    /**
     * Cover grid adapter; its select limit follows maxSelectNumFm, which each card style changes.
     */
    private GridImageAdapter adaptertwo;
    /**
     * Selected covers. They are either local paths or preview-host URLs taken from the loaded
     * manuscript.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Limits both the grid's add slot and the gallery picker's maxSelectNum: 1 for small or big
     * style, 3 for the three-picture style.
     */
    private int maxSelectNumFm = 1;// 图片最大可选数量
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();// 默认选择图片

    /**
     * Sets up the date pickers, a default editor name, the cover grid, the column and activity
     * lists, and requests the next-step auditors; all of this must run before setData.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        //图集
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        // The adapter starts with the same list object as selectListFm, and onActivityResult calls
        // setList again whenever the picker replaces the list.
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        // Request type 4 with an empty argument; the auditors arrive in loadSuccess.
        mPresenter.requestNextStepAuditors(4, "");
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap on a cover opens the full-screen preview at that position, but only when
                // covers exist.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(ImageTextReleaseSaveActivity.this).themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(linearLayoutManager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removes the entry from the shared selectColumnsList, so submitData's validation
                // and id list see the change.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }

        });

        //活动
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(manager2);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the activity also clears activityType, so a later release sends an
                // empty type.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    SelectActivityAdapter selectActivityAdapter;
    SelectColumnsAdapter selectColumnsAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves every field unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 123:
                // The picker returns the full selection, which includes earlier picks because
                // selectionMedia passed them in, so it replaces the list instead of appending to
                // it.
                selectListFm = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectListFm
                ) {
                    Log.i("图片-----》", media.getPath());
                }
                adaptertwo.setList(selectListFm);
                adaptertwo.notifyDataSetChanged();
                break;
            // Names and ids come back as comma lists paired by index, so "A,B" with "7,9" gives
            // {A,7} and {B,9}; an empty name list leaves the current selection in place.
            case COLUMNS:
                columnsName = data.getStringExtra("name");
                columnsId = data.getStringExtra("id");
                //多选
                List<String> namelist = null, idlist = null;
                if (columnsName != null && columnsName.length() > 0) {
                    namelist = Arrays.asList(columnsName.split(","));
                }
                if (columnsId != null && columnsId.length() > 0) {
                    idlist = Arrays.asList(columnsId.split(","));
                }
                if (namelist != null && namelist.size() > 0) {
                    selectColumnsList.clear();
                    for (int i = 0; i < namelist.size(); i++) {
                        SelectColumnsBean bean = new SelectColumnsBean();
                        bean.setName(namelist.get(i));
                        bean.setId(idlist.get(i));
                        selectColumnsList.add(bean);
                    }
                }
                selectColumnsAdapter.notifyDataSetChanged();
                break;
            case CITATIONCOLUMNS:
                citationColumnsName = data.getStringExtra("name");
                citationColumnsId = data.getStringExtra("id");
                tvCitationColumn.setText(citationColumnsName);
                break;
            case RELATEDTASKS:
                tasktitle = data.getStringExtra("title");
                taskid = data.getStringExtra("taskid");
                tvRelatedTasks.setText(tasktitle);
                break;
            case 300:
                // An empty result hides the WebView and shows the plain placeholder field again.
                richeditorhtml = data.getStringExtra("input_text");
                if (richeditorhtml != null && richeditorhtml.length() > 0) {
                    initWebView(richeditorhtml, wvDescribe);
                    wvDescribe.setVisibility(View.VISIBLE);
                    etDescribe.setVisibility(View.GONE);
                } else {
                    wvDescribe.setVisibility(View.GONE);
                    etDescribe.setVisibility(View.VISIBLE);
                }
                break;
            case ACTIVITY:
                // The chosen activity is appended, and its type is kept for requestRelease.
                activityType = data.getStringExtra("activityType");
                Bundle bundle = data.getBundleExtra("selectActivity");
                VoteListBean selectActivity = (VoteListBean) bundle.getSerializable("selectActivity");
                selectActivityList.add(selectActivity);
                selectActivityAdapter.notifyDataSetChanged();
                break;
        }
    }

    String tasktitle;


    /**
     * Renders HTML in a JavaScript-enabled WebView in single-column layout, with
     * WebDataActivity.AndroidJavaScript exposed to the page as "android".
     */
    @Override
    public void initWebView(String input_text, WebView wv_describe) {
        // 通过WebView设置富文本
        final WebSettings webSettings = wv_describe.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        wv_describe.setVerticalScrollBarEnabled(false);
        wv_describe.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wv_describe.getSettings().setJavaScriptEnabled(true);//是否允许执行js代码
        wv_describe.setWebViewClient(new WebViewClient());
        wv_describe.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(this.getApplication()), "android");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Both style blocks are prepended, so the video rule ends up first, followed by the image
        // rule and then the body; together they make images and videos fill the width.
        String head = "</Div><head><style>img{ width:100% !important;}</style></head>";
        input_text = head + input_text;
        head = "</Div><head><style>video{ width:100% !important;}</style></head>";
        input_text = head + input_text;
        wv_describe.loadDataWithBaseURL(null, input_text, "text/html", "utf-8", null);
    }

    /**
     * Watches the abstract field and logs each change; afterTextChanged works out how many of
     * MAX_NUM characters remain, for example 25 typed gives 115.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            int number = MAX_NUM - s.length();//最大140
        }
    };
    /**
     * Length budget for the abstract, used by the watcher.
     */
    int MAX_NUM = 140;


    /**
     * Sent as text in requestRelease, and also decides in submitData whether one cover or all
     * covers are used.
     */
    int cardstyle = 1;//卡片样式 1小图 2大图 3三图
    int showwatermark = 0;//显示水印
    /**
     * Request codes for onActivityResult; the gallery uses 123 and the rich editor 300, so they
     * stay distinct from these.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 400;
    private final int ACTIVITY = 500;
    private String columnsName = "", columnsId = "";//所属栏目
    private String citationColumnsName = "", citationColumnsId = "";//挂载栏目
    /**
     * Content file entries, filled only by a type 1 result and emptied at the start of each
     * submitData.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Cover entries built from upload results in loadSuccess, emptied at the start of each
     * submitData.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    String contentid = "";//新增为空
    /**
     * Covers already on the server, stored with their ids; rebuilt in submitData and added after
     * the new uploads.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>(); //已上传的图片
    String isrelease = "false";
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * People chosen in the auditor dialog, sent with the release; choosing cancel leaves any
     * earlier value in place.
     */
    String notifiedusers = "";
    /**
     * Related task id, taken from the loaded manuscript or the task picker.
     */
    String taskid;
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * Holds at most one activity because rl_activity blocks a second one; its vote ids make up
     * activityId.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType = "";
    String activityId = "";
    // 进入相册 按钮点击事件
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ImageTextReleaseSaveActivity.this )
                    .openGallery(chooseMode)//选择图片
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true) // 图片选择缩放动画
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// overide()大小
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };

    /**
     * Builds "lng,lat" for requestRelease, for example "116.4,39.9", or returns "" when either
     * coordinate is empty.
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
