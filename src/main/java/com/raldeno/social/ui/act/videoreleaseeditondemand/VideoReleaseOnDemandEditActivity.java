/*
 * Edits an existing on-demand video manuscript and sends it back through the presenter. initData
 * reads a ManuscriptdDetailsBean from the "bean" extra, builds the pickers and lists in init, and
 * prefills the form in setData. The user changes the video, covers, columns, citation column, task
 * and a single vote activity, and each picker returns through onActivityResult. Saving runs
 * submitData, which validates the form and then either releases at once or uploads files first and
 * continues in loadSuccess. A release with flag 5 ends the screen with RESULT_OK. Location fixes
 * keep mLat, mLng and address current for the release.
 */
package com.raldeno.social.ui.act.videoreleaseeditondemand;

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
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.act.videoreleaseedit.VideoReleaseEditPresenter;
import com.raldeno.social.ui.act.videoreleaseedit.VideoReleaseEditView;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class VideoReleaseOnDemandEditActivity extends BaseProgressActivity<VideoReleaseEditPresenter> implements VideoReleaseEditView, AMapLocationListener {

    /**
     * Manuscript being edited, taken from the intent. When it is null, setData is skipped.
     * submitData reads its thumbnail list to find the ids of covers that are already on the
     * server.
     */
    ManuscriptdDetailsBean bean;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    /**
     * The two date pickers are bound in init to tvReleaseTime and tvCutoffTime. The chosen value
     * lands in those TextViews, and submitData reads it from there.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo;
    private CustomDatePicker mTimerPicker;
    /**
     * Latitude and longitude kept as strings. An empty mLat tells onLocationChanged that no
     * position is known yet. Both are sent as "lng,lat", so "116.4" and "39.9" become
     * "116.4,39.9", and two empty values become ",".
     */
    private String mLat = "";
    private String mLng = "";
    private String mLngmLat;
    private String address = "";
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    /**
     * Video entries shown by adapterone, limited to maxSelectNum (1). Result 188 replaces this
     * reference and result 124 appends to it, so adapterone.setList is called again after each
     * change.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Cover images shown by adaptertwo. Covers loaded from the server carry the preview-host
     * prefix, and submitData uses that prefix to tell them apart from newly picked local files.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Covers that are already uploaded, as id and url pairs. submitData rebuilds this list on each
     * call. It is then sent as-is, or appended after the newly uploaded covers in loadSuccess.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    private int themeId; // 主题统一风格值
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;
    int MAX_NUM = 80;
    /**
     * Card style sent to the server as a string. It is set by ll_smallpic (1), ll_bigpic (2) or
     * ll_threepic (3), or from picListStyle. Styles 1 and 2 allow one cover and style 3 allows
     * three.
     */
    int cardstyle = 1;
    int showwatermark = 0;//是否使用水印
    /**
     * Request codes for readyGoForResult and onActivityResult. They must stay distinct from each
     * other and from the literal codes 123, 124 and 188 used for the media pickers.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Link content sent with the release. It is cleared in submitData and filled either there or
     * in loadSuccess after an upload.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Cover entries built from the files returned by the cover upload in loadSuccess, followed by
     * selectListFmOld.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * This flag decides which picker the video grid opens and how a tap on the video previews it.
     * It also decides whether local video paths are uploaded, which progress dialog appears, and
     * whether the library video is added to linkcontent.
     */
    int videolibrayorlocalvideo = 0;//1上传本地视频/0视频库视频
    /**
     * Columns chosen so far, shown in recyclerGj. submitData joins their ids into columnsId, so a
     * deleted row drops out at the next save.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;

    String contentid;
    String taskid;
    String tasktitle;
    /**
     * Server path or URL of the library video. It comes from the first link-info entry or from
     * result 124, and it is sent with videoid when the library source is active.
     */
    String pathshangchuan;
    String videoid;
    /**
     * Status as a string. Concatenating with "" gives the text form of whatever getStatus returns.
     */
    String status;
    /**
     * Both start empty and are sent empty when no activity is chosen. activityType follows the
     * selection and is reset on delete. activityId is built only in submitData, and only when the
     * list is non-empty.
     */
    String activityType="";
    String activityId="";


    @Override
    protected VideoReleaseEditPresenter createPresenter() {
        // Presenter for this view. Its results come back through loadSuccess, loadEmpty, loadFail
        // and onProgress, tagged with the flag the request was made with.
        return new VideoReleaseEditPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_ondemand_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar button reads "save". Its click reaches onClick as R.id.tv_right,
        // which calls submitData.
        setShowTitle(true, getResources().getString(R.string.edit_ondemand_video), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // Asks for location access. The answer arrives in dealAgreenPermission or
        // dealRefusePermission, and only a grant of type 1 starts locating.
        mPresenter.startRequestLocationPermission(this);
        // Hides the task title, the description field and the watermark row, so none of them take
        // part in this edit screen.
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        // init must run before setData, because setData uses adapterone, adaptertwo,
        // selectColumnsAdapter and selectActivityAdapter, which are created there.
        init();
        initListener();
        if (bean != null) {
            setData();

        }
    }

    /**
     * Copies the manuscript into the form fields and the selection lists. Each part is guarded by
     * its own null check, so a missing value leaves that control at its default.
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
        // Only the first link-info entry is used. It becomes a placeholder item that shows the
        // player image from the preview host. Playtime is in seconds and is scaled to
        // milliseconds, so 90 becomes 90000.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            localMedia.setPictureType("video/mp4");
            localMedia.setMimeType(2);
            localMedia.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(localMedia);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        // Names and ids are comma lists paired by position: "News,Sports" with "3,7" gives
        // {News,3} and {Sports,7}. Because listid.get(i) is read for each name, there must be at
        // least as many ids as names.
        if(bean.getF_ColumnName()!=null){
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            List<String>listname = null;
            List<String>listid = null;
            if (columnsName != null && columnsName.length() > 0) {
                listname = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                listid = Arrays.asList(columnsId.split(","));
            }
            if (listname != null && listname.size() > 0) {
                selectColumnsList.clear();
                for(int i = 0;i<listname.size();i++){
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(listname.get(i));
                    selectColumnsBean.setId(listid.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }
        // Turns the saved interaction into the single entry of selectActivityList. activityType is
        // copied but activityId is not, so activityId is filled only if submitData runs with this
        // entry still present.
        if(bean.getF_InteractionData()!=null){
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
            etEditors.setText(bean.getF_Editor());
        }

        // Saved thumbnails are loaded only for a non-zero style. Each gets the preview-host
        // prefix, which later marks it as already uploaded.
        if(bean.getPicListStyle()!=0){
            List<ManuscriptdDetailsBean.FThumbnailListBean> listimg = bean.getF_ThumbnailList();
            if (listimg != null && listimg.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean itembean : listimg) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + itembean.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }
        // Each style branch matches the corresponding click in onClick. For styles 1 and 2 the
        // grid shows only the first cover, while selectListFm keeps all of them.
        if(bean.getPicListStyle()==1){
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {// 裁剪单图
                List<LocalMedia>localMediaList = new ArrayList<>();
                localMediaList.add(selectListFm.get(0));
                adaptertwo.setList(localMediaList);
            }
            adaptertwo.notifyDataSetChanged();

        }else if(bean.getPicListStyle()==2){
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 2;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {// 裁剪单图
                List<LocalMedia>localMediaList = new ArrayList<>();
                localMediaList.add(selectListFm.get(0));
                adaptertwo.setList(localMediaList);
            }
            adaptertwo.notifyDataSetChanged();

        }else if(bean.getPicListStyle()==3){
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {//3图
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }

        // Times are shown through TimeUtils.TimeStringT, and submitData later sends the displayed
        // text unchanged.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The saved point is "lng,lat": "116.40,39.90" gives mLng "116.40" and mLat "39.90". A
        // value with fewer than two parts leaves both empty.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> arraSubList = new ArrayList<>();
            arraSubList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if(arraSubList.size()>1){
                mLng = arraSubList.get(0);// 经度
                mLat = arraSubList.get(1);// 纬度
            }
        }
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * Gives the four hints a fixed 14 dp size through one AbsoluteSizeSpan with dip set to true,
     * independent of the size of typed text.
     */
    public void setHint() {
        SpannableString sstv1 = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString sstv2 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString sstv3 = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString sstv4 = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        sstv1.setSpan(ass, 0, sstv1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstv2.setSpan(ass, 0, sstv2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstv3.setSpan(ass, 0, sstv3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstv4.setSpan(ass, 0, sstv4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(sstv1);// 一定要进行转换,否则属性不会生效
        etFuTitle.setHint(sstv2);// 一定要进行转换,否则属性不会生效
        etDescribe.setHint(sstv3);// 一定要进行转换,否则属性不会生效
        etAbstract.setHint(sstv4);// 一定要进行转换,否则属性不会生效
    }

    /**
     * 高德地图
     */
    private void initMap() {
        // The client and its options are built only once. Later calls just restart locating, and
        // after releaseClient sets the client to null, the next call builds a new one. Any failure
        // is only logged.
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒,默认为2000ms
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

    @Override
    public void dealAgreenPermission(int permissionType) {
        // Permission type 1 is the location grant. Granting it clears the picture selector's cache
        // directory and starts location.
        if (1 == permissionType) { // 访问位置权限

            PictureFileUtils.deleteCacheDirFile(this);
            initMap();
        }
    }

    @Override
    public void dealRefusePermission(int permissionType) {
        // Any refused permission type shows the base class's permission tip, and no location
        // updates start.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            // 刷新当前地址
            if (null != amapLocation) {
                // An error code of 0 means a usable fix. Other codes are only logged, and the
                // current address and coordinates stay as they were.
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // If setData filled mLat from the saved point, even the first live fix takes
                    // the else branch, which replaces the coordinates and address only after a
                    // move of over 50 m.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        mLat = String.valueOf(amapLocation.getLatitude());// 纬度
                        mLng = String.valueOf(amapLocation.getLongitude());// 经度

                    } else {
                        // Parses the stored strings back to doubles. A saved point that is not
                        // numeric throws here, and the outer catch swallows the error.
                        LatLng latLng1 = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));//获取两点坐标
                        LatLng latLng2 = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        // Straight-line distance in metres. A 30 m drift keeps the old address,
                        // and a 60 m move replaces it.
                        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                            mLat = String.valueOf(amapLocation.getLatitude());// 纬度
                            mLng = String.valueOf(amapLocation.getLongitude());// 经度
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

    @Override
    public void loadEmpty(Object data, int flag) {
        // requestRelease is issued with flag 5, so an empty response to the release counts as
        // success in the same way as loadSuccess does.
        if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void loadFail(Object data, int flag) {
        // The presenter must pass the error message as a String, because it is cast directly to a
        // String for the toast.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Flag 1 answers the combined video and cover upload. Each returned file path becomes a
        // link-content entry carrying only that path.
        if (flag == 1) {
            showSubmitingDialog();
            List<FileBean> ls = (List<FileBean>) data;
            for (FileBean bean : ls) {
                FileContentBean fileContentBean = new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }

        } else if (flag == 2) {
            showSubmitingDialog();
            List<FileBean> ls = (List<FileBean>) data;
            for (FileBean bean : ls) {
                FileFMBean fileBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            // With a library video nothing was uploaded for the video, so its id and path are
            // added here before the release.
            if(videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
            mPresenter.requestRelease(5, contentid, "6", "6", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(), "", address, mLng + "," + mLat, taskid, linkcontent, thumbnaillist,activityType,activityId);
        } if (flag == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onProgress(int progress) {
        // Only a local-video upload reports progress. The message update is posted to the UI
        // thread, so 42 shows as "(42%)" in promptDialog.
        if (videolibrayorlocalvideo == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Ignores a second tap that comes too quickly, so one save cannot start two
                // uploads or releases.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                submitData();
                break;
            case R.id.rl_column:// 栏目
                Bundle bundlecolumns = new Bundle();
                bundlecolumns.putInt("columns", COLUMNS);
                bundlecolumns.putString("type", "video");
                // Passes the current columns so the selector can start from them. The result comes
                // back under COLUMNS.
                bundlecolumns.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundlecolumns);
                break;
            case R.id.rl_related_tasks:// 关联任务
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column: // 引用栏目
                Bundle bundlecitationcolumns = new Bundle();
                bundlecitationcolumns.putInt("columns", CITATIONCOLUMNS);
                bundlecitationcolumns.putString("type", "video");
                // The citation selector gets no current selection, and its result simply
                // overwrites citationColumnsName and citationColumnsId.
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundlecitationcolumns);
                break;
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                // Only the grid is cut down to the first cover. selectListFm keeps every image, so
                // switching back to three pictures shows them again, and submitData reads only the
                // first one for styles 1 and 2.
                if (selectListFm != null && selectListFm.size() > 1) {// 裁剪单图
                    List<LocalMedia>localMediaList = new ArrayList<>();
                    localMediaList.add(selectListFm.get(0));
                    adaptertwo.setList(localMediaList);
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
                if (selectListFm != null && selectListFm.size() > 1) {// 裁剪单图
                    List<LocalMedia>localMediaList = new ArrayList<>();
                    localMediaList.add(selectListFm.get(0));
                    adaptertwo.setList(localMediaList);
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
                // With at most one cover, the grid's single-image list already matches, so only a
                // longer list needs to be set again.
                if (selectListFm != null && selectListFm.size() > 1) {//3图
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else{
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            // Switching the source only flips the flag and the checkboxes. selectList is left as
            // it is and is read with the new meaning at the next preview or save.
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo =0;
                break;
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo =1;
                break;
            case R.id.rl_up_time:
                // The picker opens at the shown time, or at the current time when the field is
                // empty.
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
            case R.id.rl_activity://投票活动
                // Only one activity may be attached. The existing one must be deleted from the
                // list before another can be picked.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle bundleactivity = new Bundle();
                bundleactivity.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundleactivity);
                break;
        }
    }

    public void submitData() {
        // The shared lists are cleared first, so a save repeated after a failure does not send
        // duplicate entries.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        // Checks run in this order: title, video, at least one column, at least one cover. The
        // first failure shows its toast and stops the save.
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (selectList == null || selectList.size() == 0) {//视频
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }
        if (selectColumnsList == null || selectColumnsList.size() == 0) {//栏目
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {//封面
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        if (videolibrayorlocalvideo == 1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }
        // Joins the column ids with a trailing comma, then cuts it off: 3 and 7 give "3,7," and
        // then "3,7". The column check above guarantees the string is not empty.
        columnsId = "";
        for (SelectColumnsBean selectColumnsBean : selectColumnsList) {
            columnsId = columnsId + selectColumnsBean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);
        if(selectActivityList!=null&&selectActivityList.size()>0){
            activityId = "";
            for (VoteListBean voteListBean : selectActivityList) {
                activityId = activityId + voteListBean.getF_VoteId() + ",";
            }
            // activityId is rebuilt only while an activity is listed. Otherwise it keeps its
            // previous value.
            activityId = activityId.substring(0, activityId.length() - 1);
        }
        if (selectList != null && selectList.size() != 0) {
            if (selectListFm != null && selectListFm.size() != 0) {
                ArrayList<String> videolist = new ArrayList<>();
                // Only local videos are uploaded. A library video is referenced by videoid and
                // pathshangchuan instead.
                if (videolibrayorlocalvideo == 1) {
                    for (LocalMedia localMedia : selectList) {
                        videolist.add(localMedia.getPath());
                    }
                }

                List<String> picList = new ArrayList<>();
                for (LocalMedia localMedia : selectListFm) {
                    // 已上传的封面
                    if (localMedia.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : bean.getF_ThumbnailList()) {
                            if (fThumbnailListBean.getUrl().equals(StringUtils.getString(localMedia.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                selectListFmOld.add(new FileFMBean(fThumbnailListBean.getId(), fThumbnailListBean.getUrl()));
                                break;
                            }
                        }
                    } else {
                        picList.add(localMedia.getPath());
                    }
                    // Styles 1 and 2 use one cover, so the loop stops after the first item.
                    if (cardstyle == 1 || cardstyle == 2) {
                        break;
                    }
                }
                if (picList != null && picList.size() > 0) {
                    ArrayList<String> listpic = new ArrayList<>();
                    if (cardstyle == 1 || cardstyle == 2) {
                        listpic.add(picList.get(0));
                    } else {
                        for (String s : picList) {
                            listpic.add(s);
                        }
                    }
                    if (listpic != null && listpic.size() > 0) {// 上传新的封面（及本地视频）
                        // A local video uploads covers and video together under flag 1. A library
                        // video uploads only the covers under flag 2, and the release then
                        // continues in loadSuccess.
                        if (videolibrayorlocalvideo == 1) {
                            mPresenter.requestUploadPicAndVideoFile(1, videolist, listpic);
                        } else {
                            mPresenter.requestUploadPicFile(2, listpic);
                        }

                    }
                } else if (videolibrayorlocalvideo == 1) {  // 封面未更换，仅上传本地视频
                    mPresenter.requestUploadPicAndVideoFile(1, videolist, new ArrayList<String>());
                } else {  // 封面未更换，直接提交
                    // Library video with unchanged covers: nothing needs uploading, so the kept
                    // covers are sent directly as thumbnails.
                    FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                    linkcontent.add(fileContentBean);
                    mPresenter.requestRelease(5, contentid, "6", "6", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                            columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), "", address, mLng + "," + mLat, taskid, linkcontent, selectListFmOld,activityType,activityId);
                }

            }
        }
    }

    private void initListener() {
        // Every view here sends its click to onClick, which acts on the view id.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);// 栏目
        rlCitationColumn.setOnClickListener(this);// 引用栏目
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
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
        rlActivity.setOnClickListener(this);
    }

    public void init() {
        themeId = R.style.picture_default_style;
        // Each picker is handed its TextView, which receives the chosen time.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);


        // 视频
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        // 图片
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        // Both grids use four columns. The video grid is capped at one item, and the cover grid's
        // cap follows maxSelectNumFm when the card style changes.
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A library video plays in HtmlPlayLookActivity. The preview host is added in
                // front unless the path already contains "http". A local video opens in the
                // picture selector's video preview.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if (videolibrayorlocalvideo == 0) {
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoReleaseOnDemandEditActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoReleaseOnDemandEditActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }

                    } else {
                        PictureSelector.create(VideoReleaseOnDemandEditActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // Previews the covers starting at the tapped position, using the current
                    // selectListFm.
                    PictureSelector.create(VideoReleaseOnDemandEditActivity.this)
                            .themeStyle(themeId).openExternalPreview(position, selectListFm);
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
                // Only the list changes on delete. columnsId is rebuilt from the list on the next
                // save.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManagera = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(linearLayoutManagera);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the activity also clears activityType, so the next save does not send a
                // stale type.
                activityType="";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 选择视频
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // A local source opens the gallery in video mode and returns under 188. A library
            // source opens LocalVideoSelectActivity with where set to "videorelease" and returns
            // under 124.
            if (videolibrayorlocalvideo == 1) {
                //本地视频
                PictureSelector.create(VideoReleaseOnDemandEditActivity.this)
                        .openGallery(chooseModeVideo)
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)// 最大选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(true)// 裁剪__是否可自由拉伸裁剪
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);//结果回调onActivityResult
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);

            }
        }
    };

    /**
     * 选择封面图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery capped at the current maxSelectNumFm, with the present
            // covers preselected. Result 123 replaces selectListFm with the new selection.
            PictureSelector.create(VideoReleaseOnDemandEditActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪__是否可自由拉伸裁剪
                    .selectionMedia(selectListFm)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult
        }
    };

    /**
     * 字数限制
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
            // Text longer than MAX_NUM is cut back to 80 characters. Deleting inside
            // afterTextChanged fires the watcher again, but on the second pass the length is 80,
            // so 85 characters end as "80/80".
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
        // Results other than RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 视频选择结果回调
                case 188:
                    // The reference is replaced, so the adapter must be pointed at the new list,
                    // otherwise it would keep showing the old one.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // 图片选择结果回调
                case 123:
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                // Parses the result the same way setData does. An empty name string leaves the old
                // list in place but still refreshes the view.
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String>listname = null;
                    List<String>listid = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        listname = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        listid = Arrays.asList(columnsId.split(","));
                    }
                    if (listname != null && listname.size() > 0) {
                        selectColumnsList.clear();
                        for(int i = 0;i<listname.size();i++){
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(listname.get(i));
                            selectColumnsBean.setId(listid.get(i));
                            selectColumnsList.add(selectColumnsBean);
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
                // Library video result. Its cover is shown from the preview host, and its time in
                // seconds is turned into a long millisecond duration, so 90 gives 90000L. The
                // entry is appended to selectList.
                case 124:
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    localMedia.setPictureType("video/mp4");
                    localMedia.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(localMedia);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");
                    // The chosen activity comes inside a nested Bundle under "selectActivity",
                    // with its type passed separately.
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 获取视频的播放时长
     *
     * @param path 视频地址
     * @return 时长（毫秒），获取失败时为null
     */
    public static String getRingDuring(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String duration = null;
        try {
            if (path != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(path, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            // The retriever is released on every path. The IOException that release can throw is
            // ignored so the result is still returned.
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }


    @Override
    public void onPause() {
        // Stops updates but keeps the client, so initMap can start it again without building a new
        // one.
        super.onPause();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops locating, then destroys the client and sets the field to null, so later calls see no
     * client.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            //停止定位
            mlocationClient.stopLocation();
            //销毁定位客户端
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
