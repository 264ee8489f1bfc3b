/*
 * Collects a video, cover images, columns, an optional activity, times and the device location,
 * then publishes them through VideoReleasePresenter. The video comes either from a video-library
 * screen (request 124) or from the local gallery (request 188), and videolibrayorlocalvideo
 * records which one. Tapping release or save runs submitData, which checks the form, joins the
 * selected ids into comma strings and starts an upload. The presenter reports back through
 * loadSuccess, loadEmpty and loadFail, keyed by the type code each request was given. When the
 * cover upload returns (type 2), loadSuccess fills linkcontent and thumbnaillist and calls
 * requestRelease (type 5), so submitData must always run before those lists are read.
 */
package com.raldeno.social.ui.act.videoreleaseondemand;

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
import butterknife.ButterKnife;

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
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.act.videorelease.VideoReleasePresenter;
import com.raldeno.social.ui.act.videorelease.VideoReleaseView;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the VideoReleaseView that VideoReleasePresenter answers, each reply tagged with the
 * int type given to the request. It is also the AMap listener that keeps address, mLat and mLng
 * current while location updates run.
 */
public class VideoOnDemandReleaseActivity extends BaseProgressActivity<VideoReleasePresenter> implements VideoReleaseView, AMapLocationListener {


    /**
     * 定位
     */
    private AMapLocationClient mlocationClient;
    /**
     * Built once in initMap together with mlocationClient and handed to it; not read elsewhere.
     */
    private AMapLocationClientOption mLocationOption;
    /**
     * Empty until the first successful fix, and onLocationChanged uses an empty mLat to detect
     * that fix; requestRelease sends them as "lng,lat", so with no fix yet the value sent is just
     * ",".
     */
    private String mLat = "";
    private String mLng = "";
    /**
     * Last address from a successful fix, sent as the address argument of requestRelease; it stays
     * empty when location never succeeds.
     */
    private String address = "";

    /**
     * Must be non-empty or submitData stops with a toast; its text goes straight into
     * requestRelease.
     */
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    /**
     * Sent unchanged to requestRelease, with no validation here.
     */
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    /**
     * Filled by mDatePicker and sent as the release time; while empty, the picker opens at the
     * current time.
     */
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    /**
     * Filled by mDatePickerTwo and sent as the cutoff time; empty text works the same way as the
     * release time.
     */
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    /**
     * Prefilled in init with the logged-in user's real name and sent as the editors field.
     */
    @BindView(R.id.et_editors)
    EditText etEditors;
    /**
     * Shows the chosen video through adapterone, which is backed by selectList.
     */
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;

    /**
     * Lists selectColumnsList through selectColumnsAdapter, with a delete button on each row.
     */
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    /**
     * Shows the cover images through adaptertwo, which is backed by selectListFm.
     */
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;

    /**
     * Lists the chosen activity through selectActivityAdapter.
     */
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;


    /**
     * Selected video entries. The gallery result replaces this reference; the library result (124)
     * appends one entry; switching the source clears it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap passed to both adapterone and the gallery video picker.
     */
    private int maxSelectNum = 1;
    private GridImageAdapter adapterone;
    /**
     * Selected cover images. The cover picker (request 123) replaces the reference, so adaptertwo
     * must be given the new list each time.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Cover limit: 1 for card styles 1 and 2, and 3 for style 3. onClick sets it when the style
     * changes.
     */
    private int maxSelectNumFm = 1;
    private GridImageAdapter adaptertwo;
    /**
     * Bound to tvReleaseTime by TimeUtils.initTimerPicker in init; mDatePickerTwo below is bound
     * the same way to tvCutoffTime.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;

    /**
     * Checkbox images for the three card styles, only one of which shows the checked icon at a
     * time; the ll_* rows hold the click targets.
     */
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;

    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    /**
     * Watermark row; initData hides it, but its click toggle is still wired in initListener.
     */
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    /**
     * Shows the abstract's length against MAX_NUM, updated by watcher.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    private CustomDatePicker mTimerPicker;

    /**
     * Picker theme style, set in init and passed to every PictureSelector call.
     */
    private int themeId;
    /**
     * Release button: it submits with status "1".
     */
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    /**
     * File-source section; initData makes it visible so the user can choose between the video
     * library and a local video.
     */
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    /**
     * Checkbox for direct publishing, toggled through rl_zhijiefabu; its state lives in isrelease.
     */
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    /**
     * Shown only when LoginUtils reports quick publish as enabled (see init).
     */
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;

    /**
     * chooseMode opens the gallery for cover images; chooseModeVideo opens it for local videos.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    /**
     * Character limit for the abstract, enforced in afterTextChanged.
     */
    int MAX_NUM = 80;
    /**
     * Sent to requestRelease as a string. It also decides how many covers are uploaded: only the
     * first for styles 1 and 2, all of them for style 3.
     */
    int cardstyle = 1;//1小图片2大图片3三张图片
    /**
     * Set right before submitData: "1" from the release button, "0" from the save button.
     */
    String status;//0保存草稿  1提交审核
    /**
     * Flipped between 0 and 1 by the rl_shuiyin click, together with its checkbox icon.
     */
    int showwatermark = 0;//是否显示水印 0不显示，1显示
    /**
     * Kept as the strings "true" and "false". When it is "true", release skips the auditor dialog
     * and save is refused.
     */
    String isrelease = "false";//是否直接发布
    /**
     * Request codes for the picker screens, matched in onActivityResult. COLUMNS and
     * CITATIONCOLUMNS are also put into the launch bundle under "columns".
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;

    /**
     * Set from the COLUMNS result. submitData then overwrites columnsId with the ids joined from
     * selectColumnsList, and that value is what gets sent.
     */
    private String columnsName = "";
    private String columnsId = "";
    /**
     * Set from the CITATIONCOLUMNS result; the id goes into requestRelease as-is.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Attachment list. submitData clears it, then loadSuccess refills it from the upload replies
     * and, for a library video, from videoid and pathshangchuan.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();//附件路径集合
    /**
     * Cover list: submitData clears it and loadSuccess type 2 fills it from the uploaded file
     * paths.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();//封面路径集合
    /**
     * Set from the RELATEDTASKS result. It stays null if no task was picked and is passed as-is.
     */
    String taskid;//任务id
    /**
     * 0 means the video came from the video library (already on the server), 1 means a local video
     * that must be uploaded. It controls picker routing, the upload call, the progress text and
     * the preview.
     */
    int videolibrayorlocalvideo = 0;//0视频库选择的视频  1本地选择的视频
    /**
     * Filled by the type-4 response. When it is non-empty and the release is not direct, release
     * first shows the select-people dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set only when the select-people dialog is confirmed, and sent as-is to requestRelease.
     */
    String notifiedusers = "";
    /**
     * Rebuilt from the COLUMNS result and trimmed by row delete. submitData requires at least one
     * entry.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();//选择的栏目集合
    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Holds at most one activity, because the rl_activity click refuses to open the picker while
     * the list is non-empty.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();//选择的活动集合
    SelectActivityAdapter selectActivityAdapter;
    /**
     * activityType comes from the ACTIVITY result and is cleared on delete; activityId is joined
     * in submitData. Both go to requestRelease.
     */
    String activityType = "";
    String activityId = "";


    @Override
    protected VideoReleasePresenter createPresenter() {
        // Supplies mPresenter, which every upload, release and auditor request in this class goes
        // through.
        return new VideoReleasePresenter(this);

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.video_ondemand_distribution), true,
                getResources().getString(R.string.save), false, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // Location starts only once permission is granted, through dealAgreenPermission with
        // request code 1; until then address and coordinates stay empty.
        mPresenter.startRequestLocationPermission(this);
        // Hides the sections of the shared layout that this video form does not use.
        tvTasktitle.setVisibility(View.GONE);
        llTy.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        llFileselect.setVisibility(View.VISIBLE);
        // init has to run before the clicks wired in initListener can reach onClick, because
        // onClick relies on adapterone, adaptertwo and the date pickers that init creates.
        setHint();
        init();
        initListener();
    }


    /**
     * Sets all four input hints at 14 dip by putting one AbsoluteSizeSpan over the whole text of
     * each hint string.
     */
    public void setHint() {
        SpannableString sp = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString sptwo = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString spthree = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString spfour = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // 定义hint的字体大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        // Spanning from 0 to the length with SPAN_EXCLUSIVE_EXCLUSIVE sizes the whole hint and
        // does not stretch to text added at either end.
        sp.setSpan(ass, 0, sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sptwo.setSpan(ass, 0, sptwo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spthree.setSpan(ass, 0, spthree.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spfour.setSpan(ass, 0, spfour.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(sp);
        etFuTitle.setHint(sptwo);
        etDescribe.setHint(spthree);
        etAbstract.setHint(spfour);
    }


    /**
     * Creates the client only once, asks for high-accuracy updates that keep coming, and starts
     * them. A later call only restarts the existing client. Any exception is just logged.
     */
    private void initMap() {
        try {
            // This guard keeps a repeated permission grant from creating a second client and
            // listener.
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化AMapLocationClientOption对象
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(false);
                // Asks for a new fix about every 1000 ms, because single-shot mode is turned off
                // just above.
                mLocationOption.setInterval(1000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Failure is only logged, so the form still works with empty location fields.
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    protected int getLayoutId() {
        // Reuses a shared release layout; initData and init hide the parts this screen does not
        // need.
        return R.layout.activity_atlas_release;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * For request code 1 it clears the PictureSelector cache directory before starting location,
     * so files picked earlier do not remain in that cache.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        //权限申请成功
        if (requestCode == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
            initMap();
        }

    }

    /**
     * Only a tip is shown. Location never starts, so address stays "" and the coordinates are sent
     * as ",".
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        //权限申请失败，用户拒绝申请
        showPermissionTip();
    }

    /**
     * Error code 0 means a valid fix. Each valid fix refreshes tvAddress and address and stores
     * the latitude and longitude as strings, so the last fix before release is the one sent.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // An empty mLat marks the first fix; every later fix takes the else branch and
                    // overwrites the stored coordinates.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        //第一次上报位置
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }
                } else {
                    //显示错误码
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            // Any exception while handling a fix, such as a failed Double.valueOf on the stored
            // strings, is logged and the update is dropped.
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void loadFail(Object data, int type) {
        // data has to be a String message here, since any other type makes this cast throw.
        CustomToast.showShortGravityCenter((String) data);
    }

    /**
     * Branches on the type code given to each presenter request: 1 is the combined video-and-cover
     * upload, 2 the cover-only upload, 4 the auditor list and 5 the release.
     */
    @Override
    public void loadSuccess(Object data, int type) {
        // For type 1, each uploaded file path becomes an attachment entry in linkcontent, with
        // only the path argument filled.
        if (type == 1) {
            showSubmitingDialog();
            List<FileBean> files = (List<FileBean>) data;
            for (int i = 0; i < files.size(); i++) {
                FileContentBean fileContentBean = new FileContentBean("", "", files.get(i).getFilepath(),"");
                linkcontent.add(fileContentBean);
            }
        } else if (type == 2) {


            // For type 2, each uploaded cover path becomes a FileFMBean in thumbnaillist;
            // submitData cleared that list, so only this submit's covers are in it.
            showSubmitingDialog();
            List<FileBean> list2 = (List<FileBean>) data;
            for (int i = 0; i < list2.size(); i++) {
                FileFMBean fileContentBean = new FileFMBean("", list2.get(i).getFilepath());
                thumbnaillist.add(fileContentBean);
            }
            // A library video is not uploaded, so its attachment is built here from videoid and
            // pathshangchuan, which the 124 result stored.
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan,"");
                linkcontent.add(fileContentBean);
            }
            // Sends the whole form under type code 5. columnsId is already joined, for example
            // "12,34"; cardstyle goes as text such as "3"; the location goes as "lng,lat".
            mPresenter.requestRelease(
                    5,
                    "",
                    "6",
                    "6",
                    status,
                    etTitle.getText().toString(),
                    etFuTitle.getText().toString(),
                    etAbstract.getText().toString(),
                    columnsId,
                    citationColumnsId,
                    etListLabe.getText().toString(),
                    etEditors.getText().toString(),
                    cardstyle + "",
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(),
                    "",
                    address,
                    mLng + "," + mLat,
                    taskid,
                    linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId
            );
        } else if (type == 4) {
            // Stored for the release click, which offers these auditors in a dialog when the list
            // is non-empty.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;

        } else if (type == 5) {
            // The type-5 reply carries the created item; its cid is passed to the detail screen as
            // "manuscriptdid", together with from="my".
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));

            ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = (ManuscriptdAddSuccessBean) data;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", manuscriptdAddSuccessBean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(VideoDetailLookOnDemandActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // A type-5 release that returns no body still counts as success: the toast is shown and
        // this screen closes without opening the detail view.
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            finish();
        }
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void showLoading() {

    }


    /**
     * Progress text is shown only for a local video, because only that path uploads the video
     * file. The update runs on the UI thread; for example, 42 sets the dialog text to the upload
     * message followed by "(42%)".
     */
    @Override
    public void onProgress(int progress) {
        //文件进度条
        if (videolibrayorlocalvideo == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");

                }
            });
        }

    }


    /**
     * Add-tile handler of the video grid. In local mode it opens the gallery for videos and
     * returns with request 188; in library mode it opens LocalVideoSelectActivity, whose result
     * arrives as request 124.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(VideoOnDemandReleaseActivity.this)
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
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
            }


        }
    };

    /**
     * Add-tile handler of the cover grid. The maximum follows maxSelectNumFm, so style 3 allows
     * three images, and the result comes back as request 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(VideoOnDemandReleaseActivity.this)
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

    /**
     * Handles every view registered in initListener. Release and save both end in submitData; the
     * other cases open pickers or change form flags.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_release:
                // Guards against double taps, so a second tap does not start a second upload while
                // one is running.
                if (FastClickUtils.isFastClick()) return;
                status = "1";
                // A direct publish skips the auditor dialog entirely.
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    // Closing and confirming the dialog both submit; only confirming sets
                    // notifiedusers from the chosen people.
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String notifiedusersString) {
                                notifiedusers = notifiedusersString;
                                submitData();
                            }
                        });
                    } else {
                        submitData();
                    }

                }

                break;
            case R.id.tv_right:
                if (FastClickUtils.isFastClick()) return;
                // Saving a draft is refused while direct publish is on; otherwise status "0" marks
                // the submit as a draft.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.rl_column:
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("type", "video");
                // The current columns are passed along so the picker can start from them. The
                // result returns comma-joined names and ids (see the COLUMNS case).
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:


                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                bundle2.putString("type", "video");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // Card styles 1 and 2 allow a single cover. If more than one is held, the adapter gets
            // a new list with only the first; selectListFm itself stays whole, and submitData
            // uploads only its first entry for these styles.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> localMediaList = new ArrayList<>();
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
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    localMediaList.add(selectListFm.get(0));
                    adaptertwo.setList(localMediaList);

                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Style 3 allows three covers and gives the adapter the full selectListFm again. For
            // example, after trimming three covers to one under style 2, choosing style 3 shows
            // all three.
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
            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;

            // Changing the video source empties the selection, so a video taken from one source is
            // never handled by the rules of the other (upload vs. library path).
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo = 0;
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();
                break;
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo = 1;
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();
                break;
            case R.id.rl_up_time:
                // Opens the picker at the current time while the field is empty, and otherwise at
                // the time already chosen.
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
            case R.id.rl_zhijiefabu:
                // isrelease is kept as the string "true" or "false", which the release and save
                // cases compare against.
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.rl_activity:
                // Allows only one activity: while one is selected, the tap just shows a toast and
                // the picker does not open.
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
     * Set by the library-video result (124): the server path and id that become the attachment in
     * loadSuccess, and the path the video grid preview plays.
     */
    String pathshangchuan;
    String videoid;

    /**
     * Checks title, video, columns and covers in that order and stops at the first missing one
     * with a toast. It then shows a progress dialog, builds the comma-joined ids and starts the
     * upload; the release call itself happens later in loadSuccess.
     */
    public void submitData() {
        // Clearing first means a retry after a failed upload does not send the previous attempt's
        // attachments or covers again.
        linkcontent.clear();
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }
        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        // A local video gets the dialog that shows upload progress (see onProgress); a library
        // video gets the plain submitting dialog.
        if (videolibrayorlocalvideo == 1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }

        // Joins with a trailing comma and cuts it off: ids 12 and 34 give "12,34," and then
        // "12,34". The column check above ensures the string is never empty at the substring call.
        columnsId = "";
        for (SelectColumnsBean selectColumnsBean : selectColumnsList) {
            columnsId += selectColumnsBean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);
        // activityId is rebuilt the same way, but only when an activity is selected.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean selectActivity : selectActivityList) {
                activityId += selectActivity.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }
        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> fileList = new ArrayList<>();
            // Only a local video adds its path for upload; a library video already has a server
            // path.
            if (videolibrayorlocalvideo == 1) {
                for (LocalMedia localMedia : selectList) {
                    fileList.add(localMedia.getPath());
                }
            }
            ArrayList<String> fileListFm = new ArrayList<>();
            // Styles 1 and 2 upload only the first cover; style 3 uploads every selected cover.
            if (cardstyle == 1 || cardstyle == 2) {//小图片和大图片只能选中一个
                fileListFm.add(selectListFm.get(0).getPath());
            } else {
                for (LocalMedia localMedia : selectListFm) {
                    fileListFm.add(localMedia.getPath());
                }
            }

            if (fileListFm.size() > 0) {
                if (videolibrayorlocalvideo == 1) {
                    // Type 1 uploads the local video together with the covers; type 2 uploads only
                    // the covers for a library video. Each type code comes back in loadSuccess.
                    mPresenter.requestUploadPicAndVideoFile(1, fileList, fileListFm);
                } else {
                    mPresenter.requestUploadPicFile(2, fileListFm);
                }

            }
        } else if (selectList != null && selectList.size() > 0) {
            ArrayList<String> fileList = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                fileList.add(localMedia.getPath());
            }
            if (fileList.size() > 0) {
                // This branch uploads selectList under type 3, for which loadSuccess has no case.
                mPresenter.requestUploadPicFile(3, fileList);
            }
        }

    }

    /**
     * Title of the chosen task, shown in tvRelatedTasks.
     */
    String tasktitle;// 选中的任务标题

    private void initListener() {
        // Both toolbar right-hand buttons go to onClick, which handles the tv_right id as the
        // draft save.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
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
        rlZhijiefabu.setOnClickListener(this);
        llVideolibray.setOnClickListener(this);
        llLocalvideo.setOnClickListener(this);
        rlActivity.setOnClickListener(this);


        // Only the abstract is watched, to enforce MAX_NUM and update tvNum.
        etAbstract.addTextChangedListener(watcher);
    }

    public void init() {
        // The direct-publish row shows only when the login state says quick publish is the string
        // "true"; a null value hides it.
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {//允许不需要审核就发布
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        rlRelatedTasks.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);
        themeId = R.style.picture_default_style;
        // TimeUtils.initTimerPicker ties each picker to its text view, and onClick reads that text
        // back as the picker's starting time.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // Both grids use a 4-column FullyGridLayoutManager.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managerTwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managerTwo);
        // Each adapter gets the field's list reference. onActivityResult replaces selectList and
        // selectListFm with new lists, so every replacement has to be followed by setList or the
        // grid keeps showing the old list.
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
        // Asks for the next-step auditors under type 4; the reply fills nextStepAuditorsBeans for
        // the release dialog.
        mPresenter.requestNextStepAuditors(4, "");
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);

                    // A library video plays pathshangchuan in HtmlPlayLookActivity. When the path
                    // has no "http", the file preview host is added in front; a local video opens
                    // in PictureSelector's external video player.
                    if (videolibrayorlocalvideo == 0) {
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoOnDemandReleaseActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoOnDemandReleaseActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }
                    } else {
                        PictureSelector.create(VideoOnDemandReleaseActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        // Opens the cover preview at the tapped position over the current selectListFm.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoOnDemandReleaseActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });


        LinearLayoutManager linearLayoutManagerfive = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(linearLayoutManagerfive);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {


                // Removes the row by adapter position; submitData then builds the ids from
                // whatever remains.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();

            }
        });


        LinearLayoutManager linearLayoutManagertwo = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(linearLayoutManagertwo);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the activity also clears activityType, which lets the rl_activity
                // picker open again once the list is empty.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();

            }
        });


    }

    /**
     * Logs every change and limits the abstract to MAX_NUM characters.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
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

            // Cuts the text off at MAX_NUM: pasting 85 characters deletes positions 80 to 85 and
            // shows "80/80". The delete fires the watcher again, and that second pass sees 80
            // characters and leaves the text alone.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            tvNum.setText(s.length() + "" + "/" + MAX_NUM);
        }
    };

    /**
     * Only RESULT_OK results are handled; a cancelled picker leaves the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces the video selection with what the gallery returned and points
                    // adapterone at the new list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // Names and ids come back as matching comma lists, for example "News,Sport" and
                // "12,34", and are paired by index into beans. An id list shorter than the name
                // list would throw on get(i). An empty name string keeps the current columns.
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    List<String> columnNames = null;
                    List<String> columnIds = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        columnNames = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        columnIds = Arrays.asList(columnsId.split(","));
                    }
                    if (columnNames != null && columnNames.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < columnNames.size(); i++) {
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(columnNames.get(i));
                            selectColumnsBean.setId(columnIds.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:
                    // The citation column is shown as text only; its id is sent unchanged in
                    // requestRelease.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 123:
                    // The new cover list replaces selectListFm, so the card-style trimming in
                    // onClick applies to it from then on.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case RELATEDTASKS:
                    // The task id stored here is sent as taskid in requestRelease.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);//选择相关任务
                    break;
                case 124:
                    // Keeps the server path for playback and for the attachment. The grid entry
                    // shows the "pathfm" thumbnail with the preview host in front, and its
                    // duration is turned from seconds to milliseconds: 30 becomes 30000.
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
                case ACTIVITY:
                    // The picker returns the activity as a Serializable inside a nested bundle,
                    // and it is added to the single-entry activity list.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean listBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(listBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Stops location updates while the screen is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mlocationClient != null)
            mlocationClient.stopLocation();//停止定位

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops and destroys the client, then clears the field so initMap would create a new one if it
     * were called again.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
