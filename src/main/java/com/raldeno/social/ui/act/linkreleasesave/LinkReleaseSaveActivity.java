/*
 * Runs the form for creating or editing a link release: an optional ManuscriptdDetailsBean from
 * the intent pre-fills the fields, an AMap client fills in the address, and pickers started for a
 * result supply columns, citation column, task, activity, cover images and stream paths.
 * submitData checks the form, then either uploads new cover images first (presenter code 3,
 * finished in loadSuccess) or sends the release request (code 5) at once. init must run before
 * setData, because setData uses the adapters that init creates. selectListFm, thumbnaillist,
 * selectListFmOld, cardstyle, status, isrelease and notifiedusers are shared between the click
 * handlers, submitData and the presenter callbacks.
 */
package com.raldeno.social.ui.act.linkreleasesave;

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
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.ondemandstream.OndemandStreamActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CheckForLegalityUtils;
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
 * The activity is its own AMap location listener: initMap registers it, and fixes arrive in
 * onLocationChanged.
 */
public class LinkReleaseSaveActivity extends BaseActivity<LinkReleaseSavePresenter> implements LinkReleaseSaveView , AMapLocationListener {
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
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
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    /**
     * Wraps the same selectColumnsList instance, so each change to that list must be followed by
     * notifyDataSetChanged.
     */
    SelectColumnsAdapter selectColumnsAdapter;

    SelectActivityAdapter selectActivityAdapter;

    //存储图片的集合
    private List<LocalMedia> selectListFm = new ArrayList<>();//封面
    /**
     * Shows the cover images. In init it is given the selectListFm reference itself, but styles 1
     * and 2 may swap in a one-item copy, so the adapter list and selectListFm can differ.
     */
    private GridImageAdapter adaptertwo;//图片（2）
    /**
     * Set to 1 for styles 1 and 2 and to 3 for style 3. It caps both the adapter and the gallery
     * picker's maxSelectNum.
     */
    private int maxSelectNumFm = 1;
    /**
     * Limits the gallery to images; it is passed to openGallery in onAddPicClick.
     */
    private int chooseMode = PictureMimeType.ofImage();//只展示图片类型
    private int themeId;//图片选择框的样式
    //选择时间的插件
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    /**
     * Subtracted from the abstract length in afterTextChanged; a 30-character abstract gives 50.
     */
    int MAX_NUM = 80;

    /**
     * Card style chosen by the ll_smallpic (1), ll_bigpic (2) and ll_threepic (3) rows. It is sent
     * as a string with the release and decides how many cover images submitData uses.
     */
    int cardstyle = 1;

    /**
     * Set to 0 by ll_trailer, 1 by ll_live and 2 by ll_review.
     */
    int liveStatus = 0;//直播流类型

    /**
     * These request codes are also stored under "columns" in the picker bundles. They must stay
     * distinct from each other and from the literal codes 123–126 used for images and streams, or
     * onActivityResult would send results to the wrong case.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    /**
     * The comma-joined names and ids returned by the column picker; submitData rebuilds columnsId
     * from selectColumnsList before sending.
     */
    private String columnsName = "";
    private String columnsId = "";
    /**
     * Filled only by the CITATIONCOLUMNS result and sent as-is with the release.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Stream paths filled by results 124 (on-demand), 126 (live) and 125 (forecast); each one is
     * also shown in its EditText.
     */
    private String dianbopath = "";
    private String zhibopath = "";
    private String yugaopath = "";
    private String zhibopathId = "";

    //上传图片成功返回列表
    List<FileFMBean> thumbnaillist = new ArrayList<>();

    //老图片集合
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Stored as strings. They come either from the saved "lng,lat" point in setData or from a
     * location fix. An empty mLat marks the next successful fix as the first one.
     */
    private String mLat;
    private String mLng;
    /**
     * Created lazily in initMap, stopped in onPause, and destroyed and set to null in
     * releaseClient.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Address text sent with the release. It comes from the saved bean or from the latest accepted
     * location fix.
     */
    private String address;

    /**
     * Detail bean of an existing release; it is null when the intent carries no "bean" extra.
     * submitData and loadSuccess read its linked-content id to decide which link argument to send.
     */
    ManuscriptdDetailsBean bean;
    String contentid;

    /**
     * Set in onClick just before submitData. loadSuccess sends it later, after the upload, so it
     * must not change in between.
     */
    String status;//是否是保存。0是草稿，1是发布
    /**
     * Comes from the bean in setData or from the RELATEDTASKS result, and is sent with the
     * release.
     */
    String taskid;
    String tasktitle;
    /**
     * Holds the string "true" or "false" and is compared with equals, so the toggle in onClick and
     * every check must use exactly these literals.
     */
    String isrelease = "false";//是否自动发布
    /**
     * Replaced by the presenter result for code 4, which init requests. When it is empty, the
     * publish button skips the auditor dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();//可选择的下一步审核人集合
    /**
     * Comma list of ids from the select-people dialog. Cancelling the dialog leaves the previous
     * value in place.
     */
    String notifiedusers = "";

    /**
     * The same list instance is shared with selectColumnsAdapter and passed to the column picker,
     * so the picker can show what is already chosen.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    /**
     * The same list instance is shared with selectActivityAdapter. The rl_activity click keeps it
     * to at most one entry.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();

    /**
     * Keeps the raw saved location point from the bean.
     */
    private String mLngmLat;
    /**
     * Restored from the bean's interaction data or from the ACTIVITY result, and cleared when the
     * activity row is deleted.
     */
    String activityType = "";

    /**
     * Rebuilt by submitData from selectActivityList when that list has entries.
     */
    String activityId = "";

    @Override
    protected LinkReleaseSavePresenter createPresenter() {
        // The presenter gets this activity as its view, so results come back through loadSuccess,
        // loadFail and loadEmpty with the request code.
        return new LinkReleaseSavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_release_save;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar text is the save action; onClick handles it under R.id.tv_right.
        setShowTitle(true, getResources().getString(R.string.link_release), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // Reads the release to edit; null means a new link release.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The permission result comes back through dealAgreenPermission or dealRefusePermission;
        // only request code 1 starts location.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        // Creates the adapters, date pickers and auditor request that setData relies on, so it
        // must come before setData.
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    /**
     * Copies the bean into the form. It also rebuilds selectListFm, the activity list, the card
     * style and the coordinates, so a later submitData can tell reused images from new ones.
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
        // When the release points at other content, the link field becomes non-focusable and shows
        // "[type label]name". Types 0 to 5 map to the article, group diagram, link, local video,
        // special subject and live labels; any other type leaves the field empty.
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
        } else {
            // A plain link release shows the first entry's URL instead.
            if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
                etLink.setText(bean.getF_LinkInfo().get(0).getUrl());
            }
        }

        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        bean.getF_ColumnName();
        // The saved interaction becomes a single VoteListBean in the activity list and restores
        // activityType. activityId is not set here; submitData rebuilds it from the bean's vote
        // id.
        if (bean.getF_InteractionData() != null) {
            VoteListBean bean1 = new VoteListBean();
            bean1.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType();
            bean1.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            bean1.setF_Title(bean.getF_InteractionData().getF_Title());
            bean1.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            bean1.setF_EndTime(bean.getF_InteractionData().getF_EndTime());

            selectActivityList.add(bean1);
            selectActivityAdapter.notifyDataSetChanged();
        }

        if (bean.getF_ListFlag() != null) {
            etListLabel.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            // Only when the saved editor is non-null: the logged-in real name wins over the saved
            // editor when that real name exists.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }

        // For any non-zero style, each saved thumbnail becomes a LocalMedia whose path is the
        // preview host plus its URL. submitData later uses that host prefix to recognise images
        // already on the server.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> f_thumbnailList = bean.getF_ThumbnailList();
            if (f_thumbnailList != null && f_thumbnailList.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean list:f_thumbnailList){
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + list.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }
        // Styles 1 and 2 give the adapter a one-item copy when there are several images.
        // selectListFm keeps all of them, and submitData only uses the first.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);

            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFmNew = new ArrayList<>();
                selectListFmNew.add(selectListFm.get(0));
                adaptertwo.setList(selectListFmNew);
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
                List<LocalMedia> selectListFmNew = new ArrayList<>();
                selectListFmNew.add(selectListFm.get(0));
                adaptertwo.setList(selectListFmNew);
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

        // Server times are reformatted by TimeUtils.TimeStringT for the two time fields.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is stored as "lng,lat": "116.4,39.9" gives mLng "116.4" and mLat "39.9". With
        // fewer than two parts both stay unset. A non-empty mLat means location fixes only replace
        // this point after a move of more than 50 m.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }

        }

        // The saved address is shown and kept as the value to send, until a location fix replaces
        // it.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * Wraps each hint in a 14dp AbsoluteSizeSpan (the true flag means dip units), so the hint size
     * does not depend on the EditText's text size.
     */
    public void setHint() {

        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.please_enter_link));
        SpannableString ss4 = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss4.setSpan(ass, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ss2);
        etLink.setHint(ss3);
        etAbstract.setHint(ss4);
    }

    /**
     * 初始化定位
     */
    private void initMap() {
        // The client and options are built only once, so repeated calls just restart location. It
        // uses high accuracy with a fix every 5000 ms. Any exception is only logged.
        try {
            //初始化定位
            if (null == mlocationClient) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                // 设置定位回调监听
                mlocationClient.setLocationListener(this);
                // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //持续定位，设置定位间隔,单位毫秒
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // 启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * 开启权限后执行的操作
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location and clears the picture selector's cache directory;
        // other granted codes do nothing.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * 拒绝权限执行的操作
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        // Every refused request code only shows the permission tip.
        showPermissionTip();
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The first successful fix, while mLat is empty, fills in the address and coordinates.
        // Later fixes replace them only when the straight-line distance exceeds 50 m: a fix 30 m
        // away is ignored, one 80 m away is taken. Error codes and nulls are only logged. A saved
        // coordinate that is not numeric makes Double.valueOf throw, and the catch logs it.
        try {
            if (aMapLocation != null) {
                if (aMapLocation != null
                        && aMapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + aMapLocation.getAddress());
                    //aMapLocation.getLatitude()纬度  aMapLocation.getLongitude()经度
                    if (TextUtils.isEmpty(mLat)) {//mLat是空
                        Log.d("result", "第一次上报位置：：：：：：：：" + aMapLocation.getAddress());
                        tvAddress.setText(aMapLocation.getAddress());
                        address = aMapLocation.getAddress();
                        mLat = String.valueOf(aMapLocation.getLatitude());
                        mLng = String.valueOf(aMapLocation.getLongitude());
                    } else {//mLat不是空
                        LatLng latLng1 = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng latLng2 = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + aMapLocation.getAddress());
                            mLat = String.valueOf(aMapLocation.getLatitude());
                            mLng = String.valueOf(aMapLocation.getLongitude());
                            tvAddress.setText(aMapLocation.getAddress());
                            address = aMapLocation.getAddress();
                        }
                    }
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + aMapLocation.getErrorCode());
                }
            }else{
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void loadStart(Object data, int code) {
    }

    @Override
    public void loadSuccess(Object data, int code) {
        // Code 3 is the upload result. Each uploaded file becomes a FileFMBean with an empty id,
        // and the reused old thumbnails go after the new ones. Then the release is sent as request
        // 5, reusing the status that submitData set.
        if (code == 3) {
            for (FileBean fileBean : (List<FileBean>) data) {
                FileFMBean fileFMBean = new FileFMBean("", fileBean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            // The two calls differ only in their link arguments: with a linked content id, the URL
            // is "" and the id is sent; otherwise the link text is sent and the id is "".
            if (bean.getF_LinkContentId()!=null && bean.getF_LinkContentId().length()>0) {
                showSubmitingDialog();
                mPresenter.requestLiveRelease(5, contentid, "2", "2", status, etTitle.getText().toString(), etFuTitle.getText().toString()
                        , etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "",
                        tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), "", thumbnaillist, "", "", taskid, bean.getF_LinkContentId(), isrelease, notifiedusers, activityType, activityId);
            }else{
                showSubmitingDialog();
                mPresenter.requestLiveRelease(5, contentid, "2", "2", status, etTitle.getText().toString(), etFuTitle.getText().toString()
                        , etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "",
                        tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), etLink.getText().toString(), thumbnaillist, "", "", taskid,"", isrelease, notifiedusers, activityType, activityId);
            }
        } else if (code == 4) {
            // Code 4 replaces the list of possible next auditors.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        } else if (code == 5) {
            // Code 5 with a body is a created release: it opens its detail view by cid and
            // finishes this screen.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) data;
            Bundle data1 = new Bundle();
            data1.putString("manuscriptdid", bean.getCid());
            data1.putString("from", "my");
            readyGoThenKill(LinkDetailLookActivity.class, data1);
        }
    }

    @Override
    public void loadFail(Object data, int code) {
        // The failure payload is cast to String and shown as a toast.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadEmpty(Object data, int code) {
        // Code 5 without a body shows the edit_link_success toast and returns RESULT_OK to the
        // caller.
        if (code == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_link_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // Publishing sets status "1". With direct release checked it submits at once.
                // Otherwise it asks for auditors when some are available: "sure" stores the chosen
                // ids, and "cancel" submits with the previous notifiedusers. The dialog appears
                // before submitData checks the form.
                status = "1";
                if (isrelease.equals("true")) {//勾选了直接发布，就直接发布
                    submitData();
                } else {//没有勾选直接发布
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        DialogUtils.showSelectPeopleDialog(LinkReleaseSaveActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String ids) {
                                notifiedusers = ids;
                                submitData();

                            }
                        });
                    } else {//没有人可选，直接发布
                        submitData();
                    }

                }
                break;
            case R.id.tv_right://保存
                // Saving as a draft (status "0") is refused while direct release is checked.
                if (isrelease.equals("true")) {//勾选了直接发布时不能保存，给提示
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.rl_column:
                //跳转选择栏目列表并带上已经选择栏目
                Bundle selectColumnsListBundle = new Bundle();
                // The current selection goes to the picker, and the result comes back under
                // COLUMNS.
                selectColumnsListBundle.putInt("columns", COLUMNS);
                selectColumnsListBundle.putSerializable("selectColumnsList", (Serializable)selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, selectColumnsListBundle);
                break;

            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                Bundle bundlenew1 = new Bundle();
                bundlenew1.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS,bundlenew1);
                break;
            // These three cases repeat the style logic in setData, so a change to one must be made
            // to both. Going from style 3 to 1 only narrows the display; going back to 3 shows the
            // full selectListFm again.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);

                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFmNew = new ArrayList<>();
                    selectListFmNew.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmNew);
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
                    List<LocalMedia> selectListFmNew = new ArrayList<>();
                    selectListFmNew.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmNew);
                }
                adaptertwo.notifyDataSetChanged();
                break;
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
            // The picker opens on the current text, or on now when the field is empty. The picked
            // value goes back into the same TextView.
            case R.id.iv_up_time:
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
            // The three stream-type rows work like radio buttons: each click checks one row and
            // sets liveStatus.
            case R.id.ll_review:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;
            // Flips isrelease between "false" and "true" and updates the checkbox image to match.
            case R.id.rl_zhijiefabu:
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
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
            // The stream pickers use codes 125, 126 and 124; onActivityResult puts each returned
            // path into its field.
            case R.id.iv_forecast_stream:

                readyGoForResult(LocalVideoSelectActivity.class, 125);

                break;
            case R.id.iv_live_stream:
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            case R.id.iv_on_demand_stream:
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;
            case R.id.rl_activity:
                // Only one activity is allowed, so the picker opens only while the list is empty.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {

                    Bundle selectActivityBundle = new Bundle();
                    selectActivityBundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, selectActivityBundle);
                }
                break;
        }
    }

    /**
     * 提交数据执行的方法
     */
    public void submitData() {
        // Clears both thumbnail lists so a second submit starts from nothing.
        thumbnaillist.clear();
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
        } else if ((bean.getF_LinkContentId()==null || bean.getF_LinkContentId().length() == 0)&& etLink.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_link));
        } else if ((bean.getF_LinkContentId()==null || bean.getF_LinkContentId().length() == 0 )&& !CheckForLegalityUtils.isValidUrl(etLink.getText().toString())) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
        } else if ((bean.getF_LinkContentId()==null || bean.getF_LinkContentId().length() == 0 ) && !etLink.getText().toString().contains("http://") && !etLink.getText().toString().contains("https://")) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_linkbyhttp));
        }  else if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {

            showSubmitingDialog();

            // Joins the ids with commas and drops the trailing one: ids 12 and 15 give "12,15,"
            // and then "12,15". Validation ensures there is at least one column, so the substring
            // cannot go negative.
            columnsId = "";
            for (SelectColumnsBean bean1 : selectColumnsList) {
                columnsId +=bean1.getId()+",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);
            // Built the same way as columnsId, but only when an activity is selected.
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId = "";
                for (VoteListBean bean1 : selectActivityList) {
                    activityId +=bean1.getF_VoteId()+",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }

            if (selectListFm != null && selectListFm.size() > 0) {
                List<String> list = new ArrayList<>();
                // A path that contains the preview host is an image already on the server. It is
                // matched against the bean's thumbnail URLs, and on a match its id and URL are
                // kept in selectListFmOld for reuse. Any other path is a local file that goes into
                // the upload list.
                for (LocalMedia media : selectListFm) {
                    if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        for (ManuscriptdDetailsBean.FThumbnailListBean listt :bean.getF_ThumbnailList()){//老集合中含有此照片，不用上传
                            if(listt.getUrl().equals(StringUtils.getString(media.getPath(),AppFilePreViewIP.getFilePreViewIP()))){
                                selectListFmOld.add(new FileFMBean(listt.getId(),listt.getUrl()));
                                break;
                            }
                        }
                    } else {
                        list.add(media.getPath());
                    }
                    // Styles 1 and 2 look only at the first image, so any extra images in
                    // selectListFm are ignored.
                    if (cardstyle == 1 || cardstyle == 2) {
                        break;
                    }
                }
                if (list.size() > 0) {

                    ArrayList<String> list1 = new ArrayList<>();
                    if(cardstyle == 1 || cardstyle == 2){
                        list1.add(list.get(0));
                    }else {
                        for (String s : list) {
                            list1.add(s);
                        }
                    }
                    if (list1.size() > 0) {
                        // The upload result comes back to loadSuccess under code 3, and the
                        // release request is sent from there.
                        mPresenter.requestUploadPicFile(3, list1);
                    }
                }else{
                    // Nothing new to upload, so the release goes out at once with only the reused
                    // old thumbnails. The location is sent as "lng,lat"; if neither field was ever
                    // set, it is sent empty.
                    if (bean.getF_LinkContentId()!=null && bean.getF_LinkContentId().length()>0) {
                        mPresenter.requestLiveRelease(5, contentid, "2", "2", status, etTitle.getText().toString(), etFuTitle.getText().toString()
                                , etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "",
                                tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), "", selectListFmOld, "", "", taskid, bean.getF_LinkContentId(), isrelease, notifiedusers, activityType,activityId);
                    }else{
                        mPresenter.requestLiveRelease(5, contentid, "2", "2", status, etTitle.getText().toString(), etFuTitle.getText().toString()
                                , etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "",
                                tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), etLink.getText().toString(), selectListFmOld, "", "", taskid, "", isrelease, notifiedusers, activityType,activityId);
                    }
                }
            }
        }
    }

    /**
     * Routes clicks to onClick and attaches the abstract's TextWatcher.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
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
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

    public void init() {
        // The direct-release row is visible only when the login's quick-publish flag equals
        // "true"; a null or any other value hides it.
        if (LoginUtils.getEnableQuickPublish() != null) {
            if (LoginUtils.getEnableQuickPublish().equals("true")) {
                llZhijiefabu.setVisibility(View.VISIBLE);
            } else {
                llZhijiefabu.setVisibility(View.GONE);
            }
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;
        // Each date picker is bound to its TextView, which onClick later reads to choose the
        // picker's start value.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // Defaults the editor field to the logged-in real name; setData may override it
        // afterwards.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());


        // Four-column image grid. The adapter starts out holding selectListFm itself and the
        // style-1 limit of one image.
        FullyGridLayoutManager mgrfm = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(mgrfm);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        // Asks for possible auditors under code 4 with an empty argument.
        mPresenter.requestNextStepAuditors(4,"");
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews selectListFm at the tapped position. In styles 1 and 2 the only visible
                // item is position 0, which is also the first entry of selectListFm.
                if (selectListFm.size() > 0) {
                    // 预览图片
                    PictureSelector.create(LinkReleaseSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager  mgr = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(mgr);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removing a column changes the shared list, so the adapter and the next submit both see
        // the removal.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();

            }
        });

        LinearLayoutManager  mgr1 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(mgr1);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        // Deleting the activity also clears activityType, so a later pick sets it afresh.
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Opens the gallery capped at maxSelectNumFm, with the current selection passed in. The result
     * arrives in onActivityResult under code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //选择图片
            PictureSelector.create(LinkReleaseSaveActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式(不设置为默认样式)
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false compress 有效
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };

    /**
     * Only logs the abstract's text changes; afterTextChanged also works out how many characters
     * remain under MAX_NUM.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            int number = MAX_NUM - s.length();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker leaves the earlier
        // selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> selectColumnList = null;
                    List<String> selectColumnListId = null;

                    // Names and ids come back as parallel comma lists: "News,Sports" with "3,7"
                    // gives two beans, and entry i pairs the i-th name with the i-th id. An empty
                    // name string keeps the earlier selection.
                    if(columnsName != null && columnsName.length()>0){
                        selectColumnList =  Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length()>0){
                        selectColumnListId =  Arrays.asList(columnsId.split(","));
                    }
                    if(selectColumnList != null && selectColumnList.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < selectColumnList.size(); i++) {
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(selectColumnList.get(i));
                            bean.setId(selectColumnListId.get(i));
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
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124://点播流
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125://预告流
                    yugaopath = data.getStringExtra("path");
                    tvForecastStream.setText(yugaopath);
                    break;
                case 126://直播流
                    zhibopath = data.getStringExtra("path");
                    // Along with the live stream path, the picker's id is kept in zhibopathId.
                    zhibopathId = data.getStringExtra("id");


                    tvLiveStream.setText(zhibopath);

                    break;
                case ACTIVITY://活动

                    activityType = data.getStringExtra("activityType");
                    // The chosen activity arrives as a serializable "selectActivity" inside a
                    // bundle with the same key, and is added to the activity list.
                    Bundle bundle_activity = data.getBundleExtra("selectActivity");
                    VoteListBean activitybean = (VoteListBean) bundle_activity.getSerializable("selectActivity");

                    selectActivityList.add(activitybean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates but keeps the client, so the next initMap only calls
        // startLocation again.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the location client when the activity ends.
        releaseClient();
    }

    /**
     * 释放定位客户端
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Returns "lng,lat" in the same order that setData splits, so a saved point round-trips:
     * "116.4" and "39.9" give "116.4,39.9". If either part is empty the result is "".
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
