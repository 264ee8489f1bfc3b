/*
 * Screen for completing a video manuscript and sending it as a draft (status "0") or for release
 * (status "1"). It can be prefilled from a ManuscriptdDetailsBean passed in the intent. The user
 * picks one video from the video library or the device, one or three cover images depending on the
 * card style, columns, a citation column, a task and an activity, while AMap location updates fill
 * in an address. submitData checks the form, then either asks the presenter to upload new files or
 * sends the release request with code 5 at once. Upload results come back in loadSuccess and lead
 * on to the release. Picker screens answer through onActivityResult, and their results sit in the
 * list and string fields until submitData reads them.
 */
package com.raldeno.social.ui.act.videoreleasesave;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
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
import java.util.HashMap;
import java.util.List;

/**
 * 视频发布待完善
 */
public class VideoReleaseSaveActivity extends BaseActivity<VideoReleaseSavePresenter> implements VideoReleaseSaveView, AMapLocationListener {
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;

    /**
     * Created the first time initMap runs and reused on later calls. onPause only stops it, while
     * releaseClient destroys it and sets it back to null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Video entries shown by adapterone. submitData refuses to go on while this is empty. Library
     * entries carry a cover path prefixed with the preview host; gallery entries carry a device
     * path.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    private int maxSelectNum = 1;
    /**
     * Cover images shown by adaptertwo. A path containing the preview host prefix came from the
     * loaded bean and is reused rather than uploaded; any other path is a new file that submitData
     * uploads.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Covers that submitData matched back to the bean's thumbnail list. It is cleared at the start
     * of every submit and sent with the release, so already uploaded covers are kept.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit given to adaptertwo and to the cover gallery picker. It is 1 for card styles 1
     * and 2, and 3 for style 3.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;
    int MAX_NUM = 80;
    ManuscriptdDetailsBean bean;
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Request codes for the picker screens. onActivityResult switches on these together with the
     * literal codes 123, 124 and 188 used by the media pickers.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    int cardstyle = 1;//1小图 2大图 3三图
    int showwatermark = 0;//水印
    /**
     * Set by onClick just before submitData runs, then passed unchanged to requestRelease.
     */
    String status;//1发布 0保存
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    /**
     * onActivityResult stores the picker's comma-joined ids here. submitData rebuilds it from
     * selectColumnsList before every release, so a column deleted from the list is not sent.
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    String tasktitle;//标题
    String taskid;//id
    /**
     * For library videos this link is sent back as the video file. The item click prefixes the
     * preview host unless the link already contains http.
     */
    String pathshangchuan;//视频链接
    String videoid;//视频id
    /**
     * Both lists are cleared at the start of submitData and refilled from upload results, so a
     * second submit never carries entries left over from the first.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();//原文件
    List<FileFMBean> thumbnaillist = new ArrayList<>();//多媒体文件
    /**
     * Never reassigned in this class, so every release request from here carries this empty
     * manuscript id.
     */
    String contentid = "";//稿件id
    /**
     * Chooses the add flow in onAddPicClickListener and the upload-or-release path in submitData
     * and loadSuccess.
     */
    int videolibrayorlocalvideo = 0;//0视频图库 1本地选择视频
    private String mLat;//纬度
    private String mLng;//经度
    private String mLngmLat;
    private String address;
    /**
     * String flag toggled by the direct-publish row. While it is "true" the release button skips
     * the auditor dialog and the save-draft button is refused.
     */
    String isrelease = "false";
    /**
     * Filled by the request made in init, which answers as type 4. When it is not empty the
     * release button offers these people before submitting.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Starts empty and is replaced only when the auditor dialog's sure callback fires.
     */
    String notifiedusers = "";
    /**
     * Edited in place with clear, add and remove, each followed by notifyDataSetChanged on
     * selectColumnsAdapter.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * Holds at most one entry: the activity row opens the picker only while the list is empty, and
     * setData adds the bean's single interaction.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Vote type of the chosen activity. Deleting the activity row clears it.
     */
    String activityType = "";
    String activityId = "";

    @Override
    protected VideoReleaseSavePresenter createPresenter() {
        return new VideoReleaseSavePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_save;

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar button is labelled save; onClick treats tv_right as the
        // save-draft action.
        setShowTitle(true, getResources().getString(R.string.video_distribution), true, getResources().getString(R.string.save));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Null when a new manuscript is opened; setData runs only when a bean was passed.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // Location starts only once permission is granted, in dealAgreenPermission.
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        // init must run before setData, because setData fills adapterone, adaptertwo and
        // selectActivityAdapter, which init creates.
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }


    /**
     * Copies a saved manuscript into the form fields and selection lists. Null or empty bean
     * values leave the defaults from init as they are.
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
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            // Only the first linked file is used as the video. Its id and URL are sent again for
            // library releases.
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia mediafm = new LocalMedia();
            mediafm.setPath(AppFilePreViewIP.getFilePreViewIP()  +bean.getF_LinkInfo().get(0).getPlayerimg());
            mediafm.setPictureType("video/mp4");
            mediafm.setMimeType(2);
            // Stored playtime is in seconds and the media duration is in milliseconds, so 12
            // becomes 12000.
            mediafm.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(mediafm);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        bean.getF_ColumnName();
        // The saved interaction becomes the single selected activity, and its vote type becomes
        // activityType.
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
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            // When the bean has an editor, the logged-in user's real name still wins if one is
            // available.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }
        // Each saved thumbnail becomes a cover entry with the preview host prefixed to its URL.
        // submitData later uses that prefix to recognise it as already uploaded.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> thumbnailList = bean.getF_ThumbnailList();
            if (thumbnailList != null && thumbnailList.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean obj : thumbnailList) {
                    LocalMedia mediafm = new LocalMedia();
                    mediafm.setPath(AppFilePreViewIP.getFilePreViewIP() + obj.getUrl());
                    mediafm.setPictureType("1");
                    selectListFm.add(mediafm);
                }
            }
        }
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // For single-cover styles the grid shows only the first saved thumbnail, while
            // selectListFm keeps them all. For styles 1 and 2 submitData likewise looks only at
            // the first entry.
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFmone = new ArrayList<>();
                selectListFmone.add(selectListFm.get(0));
                adaptertwo.setList(selectListFmone);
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
                List<LocalMedia> selectListFmone = new ArrayList<>();
                selectListFmone.add(selectListFm.get(0));
                adaptertwo.setList(selectListFmone);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // With style 3 and more than one thumbnail, the full cover list is shown.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        if (bean.getOntime_Online() != null) {
            // Saved times go through TimeUtils.TimeStringT before display. The displayed text is
            // what requestRelease later sends.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The saved point is "lng,lat": "116.39,39.91" gives mLng "116.39" and mLat "39.91". With
        // fewer than two parts neither is set, and the next location fix fills them.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> items = new ArrayList<String>();
            items.addAll(java.util.Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (items.size() > 1) {
                mLng = items.get(0);
                mLat = items.get(1);
            }

        }
        // Keeps the saved address so it is sent even if no location fix arrives.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Wraps each hint in a 14 dip AbsoluteSizeSpan, so the hint is drawn at that size whatever the
     * field's text size. The same span object is attached to all four strings.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ssfuTitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ssDescribe = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString ssAbstract = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssfuTitle.setSpan(ass, 0, ssfuTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssDescribe.setSpan(ass, 0, ssDescribe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssAbstract.setSpan(ass, 0, ssAbstract.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ssfuTitle);
        etDescribe.setHint(ssDescribe);
        etAbstract.setHint(ssAbstract);
    }

    /**
     * 初始化并启动定位
     */
    private void initMap() {
        try {
            // Creates and configures the client only on the first call. Later calls skip straight
            // to startLocation, so a stopped client can be started again here.
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);

                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精
                mLocationOption.setOnceLocation(false);//设置是否只定位一次
                mLocationOption.setInterval(5000);//设置定位间隔,单位毫秒
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();// 启动定位
        } catch (Exception e) {
            // Any failure while creating or starting the client is only logged. The address then
            // stays as setData left it, or empty.
            Log.d("result", "Exception::::initMap::");

        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 is handled. A grant starts location updates and clears
        // PictureSelector's cache directory.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);

        }

    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refusal only shows the permission tip; no location is requested.
        showPermissionTip();

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                // Any non-zero code is only logged and leaves the stored position and address as
                // they were.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {//0为成功标识
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // The first fix fills the coordinates and address. Later fixes overwrite them
                    // only after a move of over 50 m.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // Straight-line distance in metres between the stored point and the new
                        // fix. When setData has filled mLat from a saved manuscript, the first-fix
                        // branch is skipped, and the saved address stays until the device is more
                        // than 50 m from the saved point.
                        float distance = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            tvAddress.setText(amapLocation.getAddress());
                            address = amapLocation.getAddress();
                        }
                    }
                } else {
                    //显示错误码
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());

                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            // A stored coordinate that Double.valueOf cannot parse, or any other failure in this
            // callback, ends here and is only logged.
            Log.d("result", "Exception::::onLocationChanged::");

        }
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Type 1 answers the combined video-and-cover upload. Each returned file path becomes an
        // original-file entry in linkcontent with empty id fields.
        if (type == 1) {
            //获取视频文件地址
            List<FileBean> da = (List<FileBean>) data;
            for (FileBean fb : da) {
                FileContentBean fileContentBean = new FileContentBean("", "", fb.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }

        } else if (type == 2) {//获取多媒体
            // 上传图片获取路径
            List<FileBean> da = (List<FileBean>) data;
            // Each uploaded cover path becomes a thumbnail with an empty id. Covers reused from
            // the saved manuscript are appended after the new ones, so new covers come first.
            for (FileBean fb : da) {
                FileFMBean thumbnail = new FileFMBean("", fb.getFilepath());
                thumbnaillist.add(thumbnail);
            }

            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            // A library video is not uploaded, so its existing id and link are added here. Local
            // videos get their entry from the type 1 result instead.
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }

            // Sends the release with code 5. Its answer arrives as type 5 in loadSuccess,
            // loadEmpty or loadFail. Columns, activity ids, status and notified users come from
            // fields set in submitData and onClick.
            mPresenter.requestRelease(5, contentid, "3", "3", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);
        } else if (type == 4) {
            // Stores the auditor list requested in init; the release button reads it.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        } else if (type == 5) {
            // A type 5 answer with a body carries the new manuscript id. This screen is replaced
            // by the video detail page for that id.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean obj = (ManuscriptdAddSuccessBean) data;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", obj.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(VideoDetailLookActivity.class, bundle);
        }

    }

    @Override
    public void loadFail(Object data, int type) {
        // Every failure type shows the message passed as data, which is cast to String.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadEmpty(Object data, int type) {
        // An empty type 5 answer counts as a successful edit: RESULT_OK (-1) goes back to the
        // caller and the screen closes.
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(-1);
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release://发布
                // Status has to be set before submitData, because the release request reads it.
                status = "1";
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    // With auditors available, submitting waits for the dialog. Both buttons
                    // submit, but only sure replaces notifiedusers.
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        DialogUtils.showSelectPeopleDialog(VideoReleaseSaveActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String data) {
                                notifiedusers = data;
                                submitData();
                            }
                        });

                    } else {
                        submitData();
                    }
                }
                break;
            case R.id.tv_right://保存草稿
                // Drafts cannot be saved while direct publish is on; the user is told to submit
                // instead.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;

            case R.id.rl_column://栏目
                // The current columns are passed so the picker starts from them. Its answer
                // replaces the list in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks://关联任务
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column://引用栏目
                Bundle bundlec = new Bundle();
                bundlec.putInt("columns", CITATIONCOLUMNS);
                // The citation column picker gets no current selection and answers with a single
                // name and id.
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundlec);
                break;
            case R.id.ll_smallpic://小图
                // The card style sets the cover limit and trims what the grid shows. selectListFm
                // itself is not shortened, so switching back to style 3 shows every cover again
                // when there is more than one.
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFmone = new ArrayList<>();
                    selectListFmone.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmone);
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
                    List<LocalMedia> selectListFmone = new ArrayList<>();
                    selectListFmone.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmone);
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
            case R.id.iv_up_time://选择发布时间
                // Opens at the current time when no release time is set, otherwise at the time
                // already chosen.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time://选择下线时间

                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.rl_shuiyin://水印
                // Toggles showwatermark between 0 and 1 and swaps the checkbox icon.
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            case R.id.ll_videolibray://来自视频图库
                // Switching source only changes the flag and icons; a video already chosen stays
                // in selectList.
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo = 0;
                break;
            case R.id.ll_localvideo://本地视频
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo = 1;
                break;
            case R.id.rl_zhijiefabu://直接发布
                // Flips the string flag between "false" and "true" and swaps the checkbox icon.
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.rl_activity://选择活动
                // Only one activity can be attached; the picker opens only while none is selected.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundleActivity = new Bundle();
                    bundleActivity.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundleActivity);
                }
                break;
        }
    }

    /**
     * Checks title, video, columns and covers in that order and shows the first missing item as a
     * toast. When all are present it joins the ids, decides which files need uploading, and then
     * either starts an upload or calls requestRelease directly.
     */
    public void submitData() {
        linkcontent.clear();//原文件清空
        thumbnaillist.clear();//多媒体文件清空
        // selectListFmOld is rebuilt below from the current covers, so matches from an earlier
        // submit are dropped.
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
        } else if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
        } else if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {
            // Ids are joined with a trailing comma that is then cut off: ids 7 and 9 give "7,9,"
            // and then "7,9". The column check above guarantees at least one id, so the cut never
            // runs on an empty string.
            columnsId="";
            for(SelectColumnsBean obj:selectColumnsList){
                columnsId+=obj.getId()+",";
            }
            columnsId=columnsId.substring(0, columnsId.length() - 1);
            // Activity ids are joined the same way. With no activity selected, activityId is left
            // as it was.
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId="";
                for(VoteListBean obj:selectActivityList){
                    activityId+=obj.getF_VoteId()+",";
                }
                activityId=activityId.substring(0, activityId.length() - 1);
            }
            // Always true here, because the checks above already turned away empty video and cover
            // lists.
            if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
                ArrayList<String> filesvideo = new ArrayList<String>();
                ArrayList<String> filesfm = new ArrayList<String>();
                // Only a locally picked video is uploaded. A library video is referenced by
                // videoid and pathshangchuan.
                if (videolibrayorlocalvideo == 1) {
                    for (LocalMedia media : selectList) {
                        filesvideo.add(media.getPath());
                    }
                }
                // 已上传的封面直接复用，新选择的封面需要上传
                for (LocalMedia media : selectListFm) {
                    // The bean lookup compares each stored thumbnail URL with a value derived from
                    // the full path and the preview prefix. A prefixed path with no match is
                    // neither uploaded nor reused.
                    if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        List<ManuscriptdDetailsBean.FThumbnailListBean> thumbnailList = bean.getF_ThumbnailList();
                        for (ManuscriptdDetailsBean.FThumbnailListBean obj : thumbnailList) {
                            if (obj.getUrl().equals(StringUtils.getString(media.getPath(),AppFilePreViewIP.getFilePreViewIP() ))) {
                                selectListFmOld.add(new FileFMBean(obj.getId(), obj.getUrl()));
                                break;
                            }
                        }
                    } else {
                        filesfm.add(media.getPath());
                    }
                    // Styles 1 and 2 use a single cover, so only the first entry is examined.
                    if (cardstyle == 1 || cardstyle == 2) {
                        break;
                    }
                }
                // New covers exist: for styles 1 and 2 only the first is sent. A local video goes
                // up together with the covers as type 1; with a library video the covers go up
                // alone as type 2.
                if (filesfm.size() > 0) {
                    if (cardstyle == 1 || cardstyle == 2) {
                        ArrayList<String> selectone = new ArrayList<String>();
                        selectone.add(filesfm.get(0));

                        if (selectone.size() > 0) {
                            if (videolibrayorlocalvideo == 1) {
                                mPresenter.requestUploadPicAndVideoFile(1, filesvideo, selectone);
                            } else {
                                mPresenter.requestUploadPicFile(2, selectone);
                            }
                        }
                    } else {
                        if (filesfm.size() > 0) {
                            if (videolibrayorlocalvideo == 1) {
                                mPresenter.requestUploadPicAndVideoFile(1, filesvideo, filesfm);
                            } else {
                                mPresenter.requestUploadPicFile(2, filesfm);
                            }
                        }
                    }

                } else if (videolibrayorlocalvideo == 1) {
                    mPresenter.requestUploadPicAndVideoFile(1, filesvideo, filesfm);
                } else {
                    // Nothing needs uploading. The library video entry and the reused covers are
                    // released at once, with selectListFmOld as the thumbnail list.
                    FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                    linkcontent.add(fileContentBean);
                    mPresenter.requestRelease(5, contentid, "3", "3", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), taskid, linkcontent, selectListFmOld, isrelease, notifiedusers, activityType, activityId);

                }
            }
        }
    }

    /**
     * Registers the activity as click listener for every view below; onClick dispatches on the
     * view id.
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
        rlRelatedTasks.setOnClickListener(this);
        llLocalvideo.setOnClickListener(this);
        llVideolibray.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
    }

    /**
     * Sets up the date pickers, both media grids, the column and activity lists and their click
     * handlers, and requests the auditor list.
     */
    public void init() {
        // The direct-publish row is shown only when the logged-in account's quick-publish setting
        // equals the string "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        themeId = R.style.picture_default_style;
        // Each picker writes its chosen time into the TextView it is bound to. Those texts are
        // sent as the release and offline times.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // The editor defaults to the logged-in user's real name, or empty; setData may overwrite
        // it.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        // At most one video can be chosen.
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        // The answer arrives as type 4 in loadSuccess.
        mPresenter.requestNextStepAuditors(4, "");
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);

                    if (videolibrayorlocalvideo == 0) {
                        // Library paths may be absolute URLs or paths relative to the preview
                        // host. The host is prefixed only when "http" is absent.
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoReleaseSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoReleaseSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }

                    } else {
                        // Locally chosen videos play from their device path.
                        PictureSelector.create(VideoReleaseSaveActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // Previews the covers, starting at the tapped position in selectListFm.
                    PictureSelector.create(VideoReleaseSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager managerGj = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(managerGj);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removing a row drops that column, and submitData leaves it out of the next
                // columnsId.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager managerAc = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(managerAc);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the activity also clears its vote type.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Local mode opens the gallery for videos with the current selection preselected and
            // answers with 188. Library mode opens the video library picker with where set to
            // videorelease and answers with 124.
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(VideoReleaseSaveActivity.this)
                        .openGallery(chooseModeVideo)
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
                        .forResult(188);
            } else {
                Bundle bundlevideo = new Bundle();
                bundlevideo.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundlevideo);
            }

        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Limited by maxSelectNumFm, so the card style chosen first decides whether one or
            // three covers can be picked; answers with 123.
            PictureSelector.create(VideoReleaseSaveActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)
                    .forResult(123);
        }
    };
    // 输入字数限制，超出 MAX_NUM 时截断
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
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:// 图片、视频选择结果回调
                    // The gallery result replaces the whole video list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 124:// 本地视频文件选择结果回调
                    // The link, cover path, length in seconds and id all come from extras; a
                    // missing time gives 0 ms. The new entry is appended to selectList rather than
                    // replacing it.
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia media = new LocalMedia();

                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123:// 多媒体图片选择结果回调
                    // The cover result replaces the cover list and the grid's list.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia fmfmf : selectListFm) {
                        Log.i("图片-----》", fmfmf.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case COLUMNS://栏目
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> columnNames = null;
                    List<String> columnIds = null;
                    // Names and ids arrive as parallel comma-separated strings: "News,Sport" with
                    // "3,8" becomes (News,3) and (Sport,8). An empty name string leaves the
                    // current list untouched.
                    if (columnsName != null && columnsName.length() > 0) {
                        columnNames = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        columnIds = Arrays.asList(columnsId.split(","));
                    }

                    if (columnNames != null && columnNames.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < columnNames.size(); i++) {
                            SelectColumnsBean obj = new SelectColumnsBean();
                            obj.setName(columnNames.get(i));
                            obj.setId(columnIds.get(i));
                            selectColumnsList.add(obj);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS://引用栏目
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    // Only one citation column is kept; a new pick overwrites the name, the id and
                    // the label.
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:// 任务列表选择结果回调
                    tasktitle = data.getStringExtra("title");
                    // The task id is sent with the next release; setData may have filled it from
                    // the saved manuscript.
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);

                    break;
                case ACTIVITY:// 活动列表选择结果
                    activityType = data.getStringExtra("activityType");
                    Bundle bundleActivity = data.getBundleExtra("selectActivity");
                    // The chosen activity comes as a Bundle extra that holds it under the same
                    // key. It is appended, which keeps the list at one entry because the picker
                    // opens only while the list is empty.
                    VoteListBean selectActivity = (VoteListBean) bundleActivity.getSerializable("selectActivity");
                    selectActivityList.add(selectActivity);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * Reads a media duration with MediaMetadataRetriever, sending a browser-style User-Agent
     * header with the request for the source. Returns the duration string the retriever reports,
     * in milliseconds, or null when setting the source or extracting fails.
     */
    public static String getRingDuring(String mUri) {
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {

        } finally {
            // release is attempted whether or not reading succeeded; an IOException from it is
            // ignored.
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    @Override
    public void onPause() {
        // Stops updates while paused. The client is kept, so initMap can start it again without
        // rebuilding it.
        super.onPause();
        //停止定位
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing after super.onDestroy stops and destroys the location client.
        releaseClient();
    }

    private void releaseClient() {
        //停止定位
        if (mlocationClient != null) {
            // Stops, destroys and nulls the client, so a later initMap call would build a new one.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    private String locationPoint() {
        // Sent to requestRelease longitude first: mLng "116.39" and mLat "39.91" give
        // "116.39,39.91". If either is empty the point is "", so no half coordinate is sent.
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
