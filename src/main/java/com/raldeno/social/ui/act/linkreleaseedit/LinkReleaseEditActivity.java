/*
 * Edits an existing link manuscript received in the intent extra "bean": the form is filled from
 * it, the user changes text, link, columns, cover images, times, task, activity and location, and
 * the result is checked and sent through the presenter. Submitting has up to two steps: new local
 * cover images are uploaded first as request type 3, and loadSuccess then sends the release
 * request type 5 with the uploaded paths plus the kept server covers; with no new images,
 * submitData sends type 5 at once. A type 5 success or empty reply sets RESULT_OK and finishes.
 * Pickers started from onClick report back through onActivityResult by request code, and an AMap
 * client started after the permission grant keeps address and coordinates current for
 * locationPoint().
 */
package com.raldeno.social.ui.act.linkreleaseedit;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.ondemandstream.OndemandStreamActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CheckForLegalityUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view, receiving loadSuccess, loadFail and loadEmpty by request type, and
 * as the AMap listener that gets location fixes.
 */
public class LinkReleaseEditActivity extends BaseActivity<LinkReleaseEditPresenter> implements LinkReleaseEditView, AMapLocationListener {
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    /**
     * Grid of cover images. It is created in init on the selectListFm list, and its select limit
     * follows the chosen card style.
     */
    private GridImageAdapter adaptertwo;
    /**
     * Covers currently chosen. Entries loaded from the manuscript have the preview host put in
     * front of their path, and submitData uses that prefix to tell them apart from new local files
     * that still need uploading.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Gallery limit: 1 for card styles 1 and 2, and 3 for style 3.
     */
    private int maxSelectNumFm = 1;
    /**
     * The gallery opened by the add button offers images only.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    /**
     * Picker for the offline time; mDatePicker below is for the release time. Both are built in
     * init and write into their text views.
     */
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mTimerPicker;
    /**
     * Limit from which the abstract watcher works out the remaining character count.
     */
    int MAX_NUM = 80;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    /**
     * Card style sent with the release: 1 is set by the small-picture row, 2 by the big-picture
     * row and 3 by the three-picture row.
     */
    int cardstyle = 1;
    /**
     * Set to 0 by the trailer row, 1 by the live row and 2 by the review row.
     */
    int liveStatus = 0;
    /**
     * Request codes for the column, citation column, task and activity pickers. The gallery and
     * stream pickers use the literal codes 123 to 126.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    /**
     * Comma-separated column names and ids that match by position. columnsId is rebuilt from
     * selectColumnsList on every submit.
     */
    private String columnsName = "";
    private String columnsId = "";
    // 引用栏目
    private String citationColumnsName = "";
    /**
     * Holds whatever id string the citation column picker returns, and is sent unchanged.
     */
    private String citationColumnsId = "";
    String tasktitle;
    /**
     * Starts from the manuscript's linked task and is replaced by the task picker's result.
     */
    String taskid;
    // 点播流地址
    private String dianbopath = "";
    // 直播流地址
    private String zhibopath = "";
    // 预告流地址
    private String yugaopath = "";
    private String zhibopathId = "";
    /**
     * Cover list sent after an upload: uploaded paths with an empty id first, then the kept server
     * covers. submitData clears it before each attempt.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    // 编辑回显图片
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    // 已选栏目
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * Manuscript being edited. setData and submitData read its link, thumbnails and linked content
     * id.
     */
    ManuscriptdDetailsBean bean;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /**
     * Id and status of the manuscript, copied in setData and passed unchanged in each release
     * request.
     */
    String contentid;
    String status;
    /**
     * Holds at most one activity, because the activity row refuses to open the picker while an
     * entry exists.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    /**
     * activityType is set from the manuscript or the picker and cleared when the chip is deleted.
     * activityId is rebuilt in submitData from the list.
     */
    String activityType = "";
    String activityId = "";
    @BindView(R.id.et_editors)
    EditText etEditors;

    /**
     * The presenter gets this activity as its view, so its callbacks land in the load methods
     * below.
     */
    @Override
    protected LinkReleaseEditPresenter createPresenter() {
        return new LinkReleaseEditPresenter(this);
    }

    @Override
    public void showLoading() {
        showSubmitingDialog();
    }

    /**
     * The right toolbar text is the save button; its click reaches onClick as tv_right and runs
     * submitData.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.edit_link), true, getResources().getString(R.string.save));
    }

    /**
     * Order matters: init must create the adapters and pickers before setData calls setSelectMax
     * and notifyDataSetChanged on them. The permission request only starts location once it is
     * granted, and setData is skipped when no manuscript was passed.
     */
    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    /**
     * Copies the manuscript into the form and into the fields that submitData later sends. Text
     * fields are set only when the value is non-null, so the hints stay visible for missing
     * values.
     */
    public void setData() {
        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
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

        // With a linked content id, the link field is locked and shows a type label plus the first
        // link entry's name: 0 article, 1 group diagram, 2 link, 3 local video, 4 special subject,
        // 5 live. For example, type 2 with name "Home" shows "[" + the link label + "]Home".
        // Without a content id, the first entry's raw URL is shown and stays editable.
        if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {
            etLink.setFocusable(false);
            if (bean.getF_LinkInfo().get(0).getType() == 0) {
                etLink.setText("[" + UIUtils.getString(R.string.article) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 1) {
                etLink.setText("[" + UIUtils.getString(R.string.group_diagram) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 2) {
                etLink.setText("[" + UIUtils.getString(R.string.link) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 3) {
                etLink.setText("[" + UIUtils.getString(R.string.local_video) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 4) {
                etLink.setText("[" + UIUtils.getString(R.string.special_subject) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 5) {
                etLink.setText("[" + UIUtils.getString(R.string.live) + "]" + bean.getF_LinkInfo().get(0).getName());
            }
        } else if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            etLink.setText(bean.getF_LinkInfo().get(0).getUrl());
        }

        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        // Names and ids are split on commas and paired by index. For example, "News,Sports" with
        // "7,9" gives two chips, News with id 7 and Sports with id 9. Inside the loop, bean is the
        // new SelectColumnsBean and hides the manuscript field.
        if (bean.getF_ColumnName() != null) {
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            List<String> plist = null;
            List<String> lumnid = null;
            if (columnsName != null && columnsName.length() > 0) {
                plist = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                lumnid = Arrays.asList(columnsId.split(","));
            }
            if (plist != null && plist.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < plist.size(); i++) {
                    SelectColumnsBean bean = new SelectColumnsBean();
                    bean.setName(plist.get(i));
                    bean.setId(lumnid.get(i));
                    selectColumnsList.add(bean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }
        // The saved interaction becomes the single selected activity. Only activityType is seeded
        // here; activityId is built from this list when submitting.
        if (bean.getF_InteractionData() != null) {
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType();
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        }

        if (bean.getF_ListFlag() != null) {
            etListLabel.setText(bean.getF_ListFlag());
        }

        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }

        // For any non-zero picture style, every server thumbnail becomes a LocalMedia whose path
        // is the preview host plus the stored URL. submitData relies on that prefix to find the
        // thumbnail again and keep its id.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> thumbnailList = bean.getF_ThumbnailList();
            if (thumbnailList != null && thumbnailList.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : thumbnailList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + fThumbnailListBean.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }

        // Styles 1 and 2 limit the grid to one picture and, if more were loaded, give the adapter
        // a new list holding only the first. selectListFm keeps them all. With one picture or
        // fewer, the adapter still shows selectListFm itself, the list it got in init.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> FirstList = new ArrayList<>();
                FirstList.add(selectListFm.get(0));
                adaptertwo.setList(FirstList);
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
                List<LocalMedia> FirstList = new ArrayList<>();
                FirstList.add(selectListFm.get(0));
                adaptertwo.setList(FirstList);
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

        // Server times are turned into display text by TimeUtils.TimeStringT, and that text is
        // sent back as entered when submitting.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }

        // The stored point is "longitude,latitude". For example, "116.4,39.9" sets mLng to 116.4
        // and mLat to 39.9. Once mLat is set, location fixes replace it only after a move of more
        // than 50 m.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> lumnid = new ArrayList<>();
            lumnid.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (lumnid.size() > 1) {
                mLng = lumnid.get(0);
                mLat = lumnid.get(1);
            }
        }
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Each hint is wrapped in a 14 sp absolute size span, so the hint size does not depend on the
     * field's own text size. One span object is reused across the four strings.
     */
    public void setHint() {
        SpannableString essage = new SpannableString(getResources().getString(R.string.please_enter_title)); // 定义hint的值
        SpannableString essage2 = new SpannableString(getResources().getString(R.string.please_enter_futitle)); // 定义hint的值
        SpannableString essage3 = new SpannableString(getResources().getString(R.string.please_enter_link)); // 定义hint的值
        SpannableString essage4 = new SpannableString(getResources().getString(R.string.please_enter_summary)); // 定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);// 设置字体大小 true表示单位是sp
        essage.setSpan(ass, 0, essage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        essage2.setSpan(ass, 0, essage2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        essage3.setSpan(ass, 0, essage3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        essage4.setSpan(ass, 0, essage4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(essage);
        etFuTitle.setHint(essage2);
        etLink.setHint(essage3);
        etAbstract.setHint(essage4);
    }


    /**
     * Creates the client only once, in continuous high-accuracy mode with a fix every 5000 ms, and
     * starts it on every call. Any exception is logged and ignored, which leaves address and
     * coordinates as they were.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                //高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 持续定位，每隔固定时间发起一次定位请求
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5000);
                mlocationClient.setLocationOption(mLocationOption);
            }

            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }
    /**
     * Only request code 1 starts location; it also clears the picture selector's cache directory.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }
    /**
     * If permission is refused, location never starts, so address and coordinates stay as loaded
     * from the manuscript, or empty.
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }
    /**
     * Location client created in initMap, stopped in onPause, and destroyed and set to null in
     * releaseClient.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The address and coordinate strings are shared by setData, onLocationChanged and
     * locationPoint. Coordinates are kept as strings and parsed back when compared.
     */
    private String address;
    private String mLat;
    private String mLng;
    private String mLngmLat;
    /**
     * An error code of 0 marks a usable fix. Any other code, or a null fix, is only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // The first fix seeds the address and coordinates. Later fixes, and a fix on a
                    // point loaded from the manuscript, replace them only after a move of over 50 m.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // The stored strings are parsed back to doubles, and the line distance in
                        // metres is compared with 50. For example, a fix 30 m away changes
                        // nothing, while one 80 m away replaces the coordinates and the address. A
                        // non-numeric stored value throws, and the outer catch logs it.
                        double newlat = Double.valueOf(mLat);
                        double newlng = Double.valueOf(mLng);
                        float distance = AMapUtils.calculateLineDistance(new LatLng(newlat, newlng), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            tvAddress.setText(amapLocation.getAddress());
                            address = amapLocation.getAddress();
                        }
                    }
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
    /**
     * The failure payload is cast to String and shown as a toast.
     */
    @Override
    public void loadFail(Object data, int type) {
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadStart(Object data, int type) {

    }
    /**
     * Type 3 is the upload reply: each uploaded file path is wrapped with an empty id, the kept
     * server covers are added after it, and the release is sent. With a linked content id, the
     * link URL is sent empty and the content id is passed. Otherwise the link text is sent and the
     * content id is empty.
     */
    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 3) {
            List<FileBean> beanList = (List<FileBean>) data;
            for (FileBean fileBean : beanList) {
                FileFMBean fileFMBean = new FileFMBean("", fileBean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {
                mPresenter.requestLiveRelease(5, contentid, "2", "2", status,
                        etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                        columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                        tvCutoffTime.getText().toString(), "", address, locationPoint(), "", thumbnaillist, "", "", taskid, bean.getF_LinkContentId(),
                        activityType, activityId);
            } else {
                mPresenter.requestLiveRelease(5, contentid, "2", "2", status,
                        etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                        columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                        tvCutoffTime.getText().toString(), "", address, locationPoint(), etLink.getText().toString(), thumbnaillist, "", "", taskid, "",
                        activityType, activityId);
            }

        }
        // Type 5 is the release reply: the edit succeeded, so the caller gets RESULT_OK and the
        // screen closes.
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_link_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * An empty type 5 reply counts as a successful save, the same as loadSuccess.
     */
    @Override
    public void loadEmpty(Object data, int type) {
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_link_success));
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Click handler for every view registered in initListener. Ids with no case here do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                submitData();
                break;

            // The current chips go along under "selectColumnsList", and the picker's reply is
            // handled under COLUMNS in onActivityResult, where it replaces the list.
            case R.id.rl_column:
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            // Unlike the column picker, this one gets no current selection, only its request code.
            case R.id.rl_citation_column:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // Switching to style 1 shows only the first cover but keeps selectListFm whole. So
            // choosing three covers, tapping small, then tapping three shows all three again.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> FirstList = new ArrayList<>();
                    FirstList.add(selectListFm.get(0));
                    adaptertwo.setList(FirstList);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_bigpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> FirstList = new ArrayList<>();
                    FirstList.add(selectListFm.get(0));
                    adaptertwo.setList(FirstList);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Style 3 raises the limit to three and shows the whole list again, but only when it
            // holds more than one picture.
            case R.id.ll_threepic:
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
            case R.id.ll_review:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;
            // The picker opens at the shown time, or at the current time when the field is empty.
            case R.id.rl_up_time:
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.ll_trailer:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 0;
                break;
            case R.id.ll_live:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 1;
                break;
            // The stream pickers report back under codes 125 (trailer), 126 (live, also returning
            // an id) and 124 (on demand).
            case R.id.iv_forecast_stream:
                readyGoForResult(LocalVideoSelectActivity.class, 125);
                break;
            case R.id.iv_live_stream:
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            case R.id.iv_on_demand_stream:
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;
            // Only one activity may be attached, so a second tap shows a toast until the existing
            // chip is deleted.
            case R.id.rl_activity:
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle3);
                }
                break;
        }
    }

    /**
     * Checks the form in order and stops at the first failure with a toast. It then builds the id
     * strings and sorts the covers into kept server images and new local files, which decides
     * whether an upload comes first.
     */
    public void submitData() {
        thumbnaillist.clear();
        selectListFmOld.clear();
        //标题
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (!((bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() != 0) || !etLink.getText().toString().isEmpty())) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_link));
            return;
        }
        if (!((bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() != 0) || CheckForLegalityUtils.isValidUrl(etLink.getText().toString())
        )) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
            return;
        }
        if (!((bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() != 0) || etLink.getText().toString().contains("http://")
                || etLink.getText().toString().contains("https://"))) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_linkbyhttp));
            return;
        }
        //栏目
        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }


        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;

        }

        // Joins the chip ids with commas and drops the trailing one. For example, ids 7 and 9 give
        // "7,9," and then "7,9". The check above makes sure the list is not empty, so there is
        // always a trailing comma to remove.
        columnsId = "";
        for (SelectColumnsBean bean : selectColumnsList) {
            columnsId = columnsId + bean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // Built only when an activity is selected. For example, one vote id 12 gives "12".
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean bean : selectActivityList) {
                activityId = activityId + bean.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        // A path holding the preview host is matched against the manuscript thumbnails, where a
        // URL equal to StringUtils.getString(path, host) keeps its id in selectListFmOld. Other
        // paths are queued for upload. For styles 1 and 2 the loop stops after the first cover.
        // Example with style 3 and [server A, local B, local C]: A is kept, B and C are uploaded,
        // and loadSuccess sends B, C, A.
        if (selectListFm != null && selectListFm.size() > 0) {
            List<String> onceList = new ArrayList<>();
            for (LocalMedia localMedia : selectListFm) {
                if (localMedia.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : bean.getF_ThumbnailList()) {
                        if (fThumbnailListBean.getUrl().equals(StringUtils.getString(localMedia.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(fThumbnailListBean.getId(), fThumbnailListBean.getUrl()));
                            break;
                        }
                    }
                } else {
                    onceList.add(localMedia.getPath());
                }
                if (cardstyle == 1 || cardstyle == 2) {
                    break;
                }
            }
            // Because the loop stops after one cover for styles 1 and 2, onceList holds at most
            // one path there. Style 3 uploads every queued path.
            if (onceList.size() > 0) {
                ArrayList<String> piclist = new ArrayList<>();
                if (cardstyle == 1 || cardstyle == 2) {
                    piclist.add(onceList.get(0));
                } else {
                    for (String str : onceList) {
                        piclist.add(str);
                    }
                }
                if (piclist.size() > 0) {
                    mPresenter.requestUploadPicFile(3, piclist);
                }
            } else {
                if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {
                    mPresenter.requestLiveRelease(5, contentid, "2", "2", status,
                            etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                            columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), "", address, locationPoint(), "", selectListFmOld, "", "", taskid, bean.getF_LinkContentId(),
                            activityType, activityId);
                } else {
                    mPresenter.requestLiveRelease(5, contentid, "2", "2", status,
                            etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                            columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), "", address, locationPoint(), etLink.getText().toString(), selectListFmOld, "", "", taskid, "",
                            activityType, activityId);
                }

            }
        }
    }

    /**
     * Routes every registered view to onClick and counts abstract edits through the watcher.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        llTrailer.setOnClickListener(this);
        llLive.setOnClickListener(this);
        llReview.setOnClickListener(this);
        ivForecastStream.setOnClickListener(this);
        ivLiveStream.setOnClickListener(this);
        ivOnDemandStream.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

    /**
     * Binds the two date pickers to their text views and builds the three lists: a 4-column cover
     * grid, the column chips and the activity chips. The grid is given the selectListFm object
     * itself, so covers that setData later adds to it show without a new setList.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        // Tapping a cover opens a full-screen preview of selectListFm starting at that position.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LinkReleaseEditActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(manager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {

            // Deleting a chip removes it from selectColumnsList, which submitData reads to rebuild
            // columnsId.
            @Override
            public void onDelClick(int position) {
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager managerActivity = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(managerActivity);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {

            // Deleting the activity also clears activityType, so the next release sends no type
            // for it.
            @Override
            public void onDelClick(int position) {
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Opens the image gallery with the style's limit, at least one picture, and the current covers
     * preselected. The result arrives under code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LinkReleaseEditActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击缩放效果
                    .synOrAsy(true)
                    .glideOverride(160, 160)// 长宽
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(123);
        }
    };


    /**
     * Only logs changes and works out the remaining count from MAX_NUM. For example, 30 characters
     * give 50.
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
            int number = MAX_NUM - s.length();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_release_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * Only RESULT_OK replies are handled, so a cancelled picker leaves all state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Same split and pairing as in setData. An empty name string leaves the existing
                // chips untouched, though the adapter is still refreshed.
                case COLUMNS:
                    columnsName = intent.getStringExtra("name");
                    columnsId = intent.getStringExtra("id");
                    List<String> plist = null;
                    List<String> lumnid = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        plist = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        lumnid = Arrays.asList(columnsId.split(","));
                    }
                    if (plist != null && plist.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < plist.size(); i++) {
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(plist.get(i));
                            bean.setId(lumnid.get(i));
                            selectColumnsList.add(bean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = intent.getStringExtra("name");
                    citationColumnsId = intent.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);


                    break;
                case RELATEDTASKS:
                    tasktitle = intent.getStringExtra("title");
                    taskid = intent.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;

                // The gallery result replaces selectListFm with a new list, so the adapter is
                // pointed at it again.
                case 123:
                    selectListFm = PictureSelector.obtainMultipleResult(intent);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;


                // The stream results only fill their text fields and path fields here.
                case 124:
                    dianbopath = intent.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;

                case 125:
                    yugaopath = intent.getStringExtra("path");
                    tvForecastStream.setText(yugaopath);
                    break;

                case 126:
                    zhibopath = intent.getStringExtra("path");
                    zhibopathId = intent.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);

                    break;

                // The activity picker returns the type as an extra and the chosen VoteListBean
                // inside a bundle under "selectActivity". It is added as the single activity.
                case ACTIVITY:
                    activityType = intent.getStringExtra("activityType");
                    Bundle bundle = intent.getBundleExtra("selectActivity");
                    VoteListBean bean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(bean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;

            }
        }

    }

    /**
     * Stops location updates; in this class only initMap starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }

    }

    /**
     * Releases the location client after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops and destroys the client, then sets it to null, so a later initMap would build a new
     * one.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Gives "longitude,latitude", or an empty string when either part is missing. For example,
     * mLng "116.4" and mLat "39.9" give "116.4,39.9".
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
