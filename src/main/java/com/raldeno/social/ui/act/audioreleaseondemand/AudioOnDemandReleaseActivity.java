/*
 * Lets a user put together and submit an on-demand audio release. The user picks one audio file
 * from the device through PictureSelector or from a library screen, picks cover images, and
 * chooses columns, an optional activity, release and cut-off times and an abstract, then saves or
 * submits. Submission runs in stages through VideoReleasePresenter: submitData checks the form and
 * starts an upload, loadSuccess gathers the returned paths into linkcontent and thumbnaillist, and
 * its type 2 branch sends the release request, whose type 5 result opens the detail screen. Picker
 * screens report back through onActivityResult by request code and update the selection lists that
 * the adapters and submitData share. An AMap location client, started once location permission is
 * granted, keeps the address and coordinates sent with the release up to date.
 */
package com.raldeno.social.ui.act.audioreleaseondemand;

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
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.act.videoplay.AudioHtmlPlayLookActivity;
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
 * 音频点播发布
 */

public class AudioOnDemandReleaseActivity extends BaseProgressActivity<VideoReleasePresenter> implements VideoReleaseView, AMapLocationListener {
    /**
     * The small, big and three-picture options set cardstyle to 1, 2 or 3 in onClick. That value
     * fixes how many cover images the cover grid allows and how many submitData uploads.
     */
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    /**
     * Tapping this row toggles isrelease. Its container llZhijiefabu is shown only when LoginUtils
     * reports quick publish as enabled, so without that setting isrelease stays "false".
     */
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    /**
     * Shows the columns returned by the column picker, and each row can be deleted. submitData
     * refuses to go on while this list is empty and builds columnsId from it at submit time.
     */
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    /**
     * Counter in the form "length/80", kept current by the abstract watcher.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * The date pickers write their chosen time into these two text views. requestRelease receives
     * the displayed text, so an untouched field goes out as an empty string.
     */
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;

    /**
     * Audio grid driven by adapterone over selectList. recyclerpicturetwo is the cover grid driven
     * by adaptertwo over selectListFm.
     */
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /**
     * Set in init to picture_default_style. Both PictureSelector galleries and the cover preview
     * use it.
     */
    private int themeId;
    private CustomDatePicker mTimerPicker;
    /**
     * Bound in init to tvReleaseTime and tvCutoffTime by TimeUtils.initTimerPicker, which writes
     * the picked time back into those views.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    SelectActivityAdapter selectActivityAdapter;
    SelectColumnsAdapter selectColumnsAdapter;//column

    /**
     * Selected audio. A local pick replaces this list object in onActivityResult. A library pick
     * is appended as a LocalMedia whose path is the cover preview URL rather than the audio
     * itself. Switching the source clears the list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Cover picks. After switching from style 3 to a one-picture style this list can hold more
     * entries than the adapter shows, and submitData handles that by uploading only the first
     * entry for styles 1 and 2.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Either 1 or 3 depending on card style. It is read when the cover gallery opens, so the limit
     * in force is the one set at the moment of the tap.
     */
    private int maxSelectNumFm = 1;
    /**
     * The cover gallery opens in image mode and the audio gallery in audio mode.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeAudio = PictureMimeType.ofAudio();

    /**
     * Limit for the abstract text, enforced by the watcher.
     */
    int MAX_NUM = 80;
    /**
     * Card layout sent with the release as text: 1 is small picture, 2 is big picture, 3 is three
     * pictures.
     */
    int cardstyle = 1;
    int showwatermark = 0;

    /**
     * Set to "0" by Save and "1" by Submit just before submitData, then passed unchanged to
     * requestRelease.
     */
    String status;
    /**
     * String flag holding "true" or "false", toggled by the quick-publish row. While it is "true",
     * Save is refused and Submit skips the auditor dialog.
     */
    String isrelease = "false";

    /**
     * Filled from the related-task picker result and passed as is to requestRelease, so it is null
     * when no task was picked.
     */
    String taskid;
    String tasktitle;

    /**
     * Request codes for the picker screens. COLUMNS and CITATIONCOLUMNS are also passed to those
     * screens as the "columns" extra.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;

    /**
     * Raw comma-separated names and ids as returned by the column picker. Because submitData
     * rebuilds columnsId from selectColumnsList, rows deleted from the list are left out of the
     * release.
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";

    /**
     * Server path of the audio chosen from the library. It builds the library entry in linkcontent
     * and the playback URL in the audio grid's click handler.
     */
    String pathshangchuan;

    /**
     * Release payload, emptied at the start of every submitData. linkcontent holds the audio
     * entries and thumbnaillist the uploaded cover paths.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();

    int videolibrayorlocalvideo = 1;//选择来源（1，本地上传；0，视频库选择）
    /**
     * Id of the library item. It becomes the first field of the FileContentBean added in library
     * mode.
     */
    String videoid;

    /**
     * Filled by the type 4 result of requestNextStepAuditors issued in init. When it is empty,
     * Submit skips the people dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set only by the dialog's sure callback. A later cancel leaves the earlier choice in place;
     * it starts as an empty string.
     */
    String notifiedusers = "";

    /**
     * Shared by reference with selectColumnsAdapter, so every change here must be followed by
     * notifyDataSetChanged for the list on screen to match.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * Holds at most one activity, because the rl_activity click refuses to open the picker while
     * an entry exists. submitData builds activityId from it.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * activityType comes straight from the activity picker result, while activityId is rebuilt in
     * submitData from selectActivityList.
     */
    String activityType = "";
    String activityId = "";

    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;

    /**
     * Add button of the audio grid. In local mode it opens PictureSelector's audio gallery with
     * the current selection pre-checked and result code 188. In library mode it opens
     * LocalVideoSelectActivity with where=videorelease and result code 124, and onActivityResult
     * turns that result into a LocalMedia entry.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(AudioOnDemandReleaseActivity.this)
                        .openGallery(chooseModeAudio)
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)///最小选择数量
                        .imageSpanCount(4)
                        .isZoomAnim(true)
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(true)// 裁切背景是否使用 自由色值 （80 80 80）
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
     * Add button of the cover grid. It opens the image gallery with result code 123, capped at
     * maxSelectNumFm (1 or 3 depending on the card style chosen before the tap), with the current
     * covers pre-checked.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AudioOnDemandReleaseActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)///最小选择数量
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)// 裁切背景是否使用 自由色值 （80 80 80）
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)
                    .forResult(123);
        }
    };

    @Override
    protected VideoReleasePresenter createPresenter() {
        return new VideoReleasePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,
                getResources().getString(R.string.audio_ondemand_distribution),//表的是正标题文字
                true, getResources().getString(R.string.save),//表的是设置文本内容
                false, getResources().getString(R.string.save));

    }

    /**
     * Asks for location permission first, because a grant leads to initMap. It then hides the
     * layout sections this screen leaves unused, styles the hints, and builds adapters and pickers
     * in init before initListener wires clicks, since onClick uses adaptertwo, adapterone and the
     * date pickers.
     */
    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        llTy.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        llFileselect.setVisibility(View.GONE);
        rlRelatedTasks.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);

        setHint();

        init();

        initListener();

    }

    /**
     * A hint set as plain text takes the field's own text size. Wrapping each hint in a
     * SpannableString with AbsoluteSizeSpan(14, true) draws all four at 14dp, the true flag
     * meaning the size is in density-independent pixels.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        // 附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置hint

        etTitle.setHint(ss);
        etFuTitle.setHint(ss1);
        etDescribe.setHint(ss2);
        etAbstract.setHint(ss3);
    }

    /**
     * Creates the AMap client and its options only on the first call and reuses them afterwards.
     * It then starts continuous high-accuracy positioning, one fix per 1000 ms, with each fix
     * arriving in onLocationChanged. An exception is logged and dropped, leaving address and
     * coordinates unset.
     */
    private void initMap() {
        try {
            //初始化定位
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000);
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
     * Called when a permission request is granted. For request code 1 it also clears
     * PictureSelector's cache directory. Every granted code ends in initMap.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
        initMap();
    }

    /**
     * On refusal only the permission tip is shown, so location never starts and address, mLat and
     * mLng stay null for the release.
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    /**
     * Uses only fixes whose error code is 0. Each accepted fix replaces address, mLat and mLng, so
     * the release carries the most recent position. Failed fixes and exceptions are only logged,
     * and the earlier values stay in place.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // An empty mLat marks the first successful fix. Both branches store the new
                    // coordinates, so later fixes also overwrite them.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        AMapUtils.calculateLineDistance(
                                new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)),
                                new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }
                } else {
                    //定位失败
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
     * Shows the presenter's failure payload as a toast, so the presenter must pass a String here.
     */
    @Override
    public void loadFail(Object data, int type) {
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    /**
     * Handles presenter results by type: 1 is the uploaded audio files, 2 the uploaded covers, 4
     * the auditor list and 5 the created release. Only the type 2 branch sends requestRelease, so
     * linkcontent must already hold the audio entries when it runs. In library mode that entry is
     * added right in this branch.
     */
    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 1) {
            showSubmitingDialog();
            // Each uploaded file becomes a FileContentBean with only its server path filled in.
            for (FileBean fileBean : (List<FileBean>) data) {
                FileContentBean fileContentBean = new FileContentBean("", "", fileBean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (type == 2) {
            showSubmitingDialog();
            for (FileBean fileBean : (List<FileBean>) data) {
                FileFMBean fileBeanFM = new FileFMBean("", fileBean.getFilepath());
                thumbnaillist.add(fileBeanFM);
            }

            // In library mode nothing was uploaded for audio, so the entry is made from the
            // library item's id and server path.
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }

            // Request type 5, whose result returns to this method. The location goes out as
            // address plus "lng,lat", and cardstyle as text, so style 3 is sent as "3". Before any
            // fix, string concatenation turns the null coordinates into "null,null".
            mPresenter.requestRelease(5, "", "7", "7", status,
                    etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "",
                    tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, mLng + "," + mLat, taskid,
                    linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);
        } else if (type == 4) {
            // Kept for the Submit button, which offers these auditors in a people dialog.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        } else if (type == 5) {
            // A success with a body gives the new release id through getCid. This screen is
            // replaced by the detail view, with from=my passed along.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = (ManuscriptdAddSuccessBean) data;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", manuscriptdAddSuccessBean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(AudioDetailLookOnDemandActivity.class, bundle);
        }

    }

    /**
     * A type 5 result without data still counts as success. There is no id to open the detail view
     * with, so the screen simply closes.
     */
    @Override
    public void loadEmpty(Object data, int type) {
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            finish();
        }
    }

    /**
     * Percentages are shown only in local mode, where submitData opened the upload dialog that
     * this message updates. runOnUiThread is needed because dialog views may only be changed on
     * the main thread, and the progress call may come from another one.
     */
    @Override
    public void onProgress(final int progress) {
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
    public void showLoading() {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * Single click handler for every view registered in initListener, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://保存
                // Drops taps that FastClickUtils treats as too quick, so a double tap cannot start
                // two uploads and two releases.
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                // Saving is refused while quick publish is on, and the user is told to use Submit
                // instead.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                    return;
                }

                status = "0";

                submitData();

                break;
            case R.id.tv_release://提交发布
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                status = "1";

                // With quick publish on, Submit goes straight out without asking for people to
                // notify.
                if (isrelease.equals("true")) {
                    submitData();
                    return;
                }

                if (nextStepAuditorsBeans == null || nextStepAuditorsBeans.size() <= 0) {
                    submitData();
                    return;
                }

                // Both buttons submit. cancel keeps the earlier notifiedusers (empty at first),
                // while sure stores the chosen users first so requestRelease sends them.
                DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                    @Override
                    public void cancel() {
                        submitData();
                    }

                    @Override
                    public void sure(String notifiedusers) {
                        AudioOnDemandReleaseActivity.this.notifiedusers = notifiedusers;
                        submitData();
                    }
                });

                break;
            case R.id.rl_column:
                // Passes the current selection so the picker can show it. Its result arrives under
                // COLUMNS and replaces selectColumnsList.
                Bundle bundleCol = new Bundle();
                bundleCol.putInt("columns", COLUMNS);
                bundleCol.putString("type", "audio");
                bundleCol.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundleCol);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                // The citation picker result only sets citationColumnsName and citationColumnsId
                // and shows the name. It is not added to the column list.
                Bundle bundleCitation = new Bundle();
                bundleCitation.putInt("columns", CITATIONCOLUMNS);
                bundleCitation.putString("type", "audio");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundleCitation);
                break;
            // Small and big styles allow one cover. The adapter is trimmed to the first pick, but
            // selectListFm keeps all of them.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);//大小图且已选择图片了多的就要删除
                // Only the adapter receives the one-item copy. For example, three covers picked
                // under style 3 stay in selectListFm, and choosing style 3 again shows all three.
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFmTemp = new ArrayList<>();
                    selectListFmTemp.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmTemp);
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
                    List<LocalMedia> selectListFmTemp = new ArrayList<>();
                    selectListFmTemp.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmTemp);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Style 3 allows three covers, and the full selectListFm goes back to the adapter when
            // it has more than one entry.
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
            // Flips showwatermark between 0 and 1 and swaps the checkbox icon to match.
            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            // Switching source clears the audio selection, because local picks and library picks
            // are stored differently and must not be mixed. The add button then opens the library
            // screen.
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);

                videolibrayorlocalvideo = 0;
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();
                break;
            // Back to local mode: the selection is cleared and the add button opens the audio
            // gallery again.
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);

                videolibrayorlocalvideo = 1;
                selectList.clear();
                adapterone.setList(selectList);
                adapterone.notifyDataSetChanged();
                break;
            // The picker opens at the field's current value, or at the current time when the field
            // is empty.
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
            // Toggles the quick-publish flag between the strings "false" and "true". Save and
            // Submit read it.
            case R.id.rl_zhijiefabu:
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }

                break;
            case R.id.rl_activity:
                //最多只能选择一个活动
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundleact = new Bundle();
                    bundleact.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundleact);
                }
                break;
            default:
                break;
        }
    }

    //提交数据
    public void submitData() {
        // Both payload lists are emptied before validation, so a repeat submit starts from nothing
        // and cannot send entries from an earlier attempt twice.
        linkcontent.clear();
        thumbnaillist.clear();
        // Checks run in a fixed order: title, audio, column, then cover. The first failure shows a
        // toast and returns before any dialog opens or upload starts.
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

        // Local mode uploads audio and gets the progress dialog that onProgress updates. Library
        // mode uploads only covers and uses the plain dialog.
        if (videolibrayorlocalvideo == 1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }

        // Joins the column ids with commas and then cuts the trailing comma. For example, ids 12
        // and 34 give "12,34," and then "12,34".
        if (selectColumnsList != null && selectColumnsList.size() != 0) {
            columnsId = "";
            for (SelectColumnsBean bean : selectColumnsList) {
                columnsId = columnsId + bean.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);
        }

        // Built the same way as columnsId. With no activity selected this block is skipped and
        // activityId is sent as it stands.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean bean : selectActivityList) {
                activityId = activityId + bean.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        // Builds the audio path list and the cover path list for the presenter upload calls.
        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> pathFileLicenseList = new ArrayList<>();//文件集合
            // In library mode the audio path list stays empty, because loadSuccess adds the
            // library entry from videoid and pathshangchuan instead.
            if (videolibrayorlocalvideo == 1) {
                for (LocalMedia media : selectList) {
                    pathFileLicenseList.add(media.getPath());
                }
            }

            ArrayList<String> pathFileLicenseListpicture = new ArrayList<>();
            // Styles 1 and 2 upload only the first cover. For example, three covers left over from
            // style 3 upload as one path under style 1.
            if (cardstyle == 1 || cardstyle == 2) {
                pathFileLicenseListpicture.add(selectListFm.get(0).getPath());
            } else {
                for (LocalMedia media : selectListFm) {
                    pathFileLicenseListpicture.add(media.getPath());
                }
            }

            if (pathFileLicenseListpicture.size() > 0) {
                if (videolibrayorlocalvideo == 1) {
                    // Local mode uploads audio and covers under result type 1. Library mode
                    // uploads only covers under type 2. In both cases the release itself is sent
                    // from the type 2 branch of loadSuccess.
                    mPresenter.requestUploadPicAndVideoFile(1, pathFileLicenseList, pathFileLicenseListpicture);
                } else {
                    mPresenter.requestUploadPicFile(2, pathFileLicenseListpicture);
                }

            }
        } else if (selectList != null && selectList.size() > 0) {
            //上传文件
            ArrayList<String> pathFileLicenseListpicture = new ArrayList<>();//文件集合
            for (LocalMedia media : selectList) {
                pathFileLicenseListpicture.add(media.getPath());
            }

            if (pathFileLicenseListpicture.size() > 0) {
                mPresenter.requestUploadPicFile(3, pathFileLicenseListpicture);
            }
        }
    }

    /**
     * Sends the rows, buttons and both toolbar texts to onClick. The length watcher goes on the
     * abstract field only.
     */
    private void initListener() {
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
        etAbstract.addTextChangedListener(watcher);
    }

    /**
     * Caps the abstract at MAX_NUM characters and keeps the counter in tvNum current.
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
            // 判断当输入数字大于最大字数时
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int num = MAX_NUM - s.length();

            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * Has to run before initListener, because it creates the adapters and date pickers that
     * onClick uses. It shows the quick-publish row only when that setting reads "true", fills in
     * the editor field with the logged-in user's real name, and asks for next-step auditors so
     * Submit can offer them.
     */
    public void init() {
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        // Both grids use four columns. FullyGridLayoutManager is used for the grids inside the
        // page layout.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AudioOnDemandReleaseActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(AudioOnDemandReleaseActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        // The adapters are handed the field lists themselves. Wherever onActivityResult assigns a
        // new list object to a field, it must call setList again or the grid keeps showing the old
        // list.
        adapterone = new GridImageAdapter(AudioOnDemandReleaseActivity.this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);//最大选择数量
        adapterone.setType(1);//设置样式
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(AudioOnDemandReleaseActivity.this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);//最大选择数量
        adaptertwo.setType(1);//设置样式
        recyclerpicturetwo.setAdapter(adaptertwo);

        mPresenter.requestNextStepAuditors(4, "");

        //音频点击打开
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A library entry's LocalMedia path points at the cover image, so playback uses
                // the preview server plus pathshangchuan. Local files play from their device path
                // through PictureSelector.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if (videolibrayorlocalvideo == 0) {
                        Intent intent = new Intent(AudioOnDemandReleaseActivity.this, AudioHtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                        startActivity(intent);
                    } else {
                        PictureSelector.create(AudioOnDemandReleaseActivity.this).externalPictureAudio(media.getPath());
                    }
                }
            }
        });

        //封面图片预览
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens PictureSelector's full-screen preview at the tapped cover, using the whole
                // selectListFm.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AudioOnDemandReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        //所选的栏目适配
        LinearLayoutManager layoutManagergj = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutManagergj);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removing from the shared list is enough for the release, since submitData
                // rebuilds columnsId from this list.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        //活动适配
        LinearLayoutManager layoutManagerac = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutManagerac);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Clearing activityType and activityId together with the item keeps a deleted
                // activity's type and id out of the next release.
                activityType = "";
                activityId = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves everything as it was. Codes
     * 100, 200, 300 and 500 come from the constants, 188 and 123 from the PictureSelector
     * galleries, and 124 from the library screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    // The name list and id list are paired by index, so both extras must list the
                    // same number of comma-separated entries. For example, "News,Music" and
                    // "12,34" give two rows: News with id 12 and Music with id 34.
                    String[] namecolumnsId = null;
                    if (columnsName != null && columnsName.length() > 0)
                        namecolumnsId = columnsName.split(",");
                    List<String> namecolumnsIdList = null;
                    if (namecolumnsId != null)
                        namecolumnsIdList = Arrays.asList(namecolumnsId);

                    String[] columnsId1 = null;
                    if (columnsId != null && columnsId.length() > 0)
                        columnsId1 = columnsId.split(",");
                    List<String> columnsId2 = null;
                    if (columnsId1 != null)
                        columnsId2 = Arrays.asList(columnsId1);

                    // The old selection is replaced only when the result carries at least one
                    // name. An empty result keeps the earlier columns.
                    if (namecolumnsIdList != null && namecolumnsIdList.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < namecolumnsIdList.size(); i++) {
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(namecolumnsIdList.get(i));
                            bean.setId(columnsId2.get(i));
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
                case 188:
                    // 音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123:
                    // 封面图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124:
                    // 视频库选择结果回调
                    pathshangchuan = data.getStringExtra("path");

                    LocalMedia localMediavideo = new LocalMedia();
                    localMediavideo.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    localMediavideo.setPictureType("video/mp4");
                    // The duration arrives in seconds and LocalMedia stores milliseconds, so a
                    // time of 90 becomes 90000.
                    localMediavideo.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    // Appended rather than replaced. Choosing library mode clears the list first.
                    selectList.add(localMediavideo);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case ACTIVITY:
                    // The chosen VoteListBean comes inside the bundle extra "selectActivity" and
                    // is added to the one-entry activity list that the rl_activity click enforces.
                    activityType = data.getStringExtra("activityType");
                    VoteListBean voteListBean = (VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Stops location updates while the screen is paused. The client object is kept, so initMap
     * reuses it instead of creating a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁定位客户端，同时销毁本地定位服务
        releaseClient();
    }

    /**
     * Stops and destroys the client and sets the field to null, so a later initMap would build a
     * fresh client.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release;
    }


    /**
     * mLat and mLng hold coordinates as strings. An empty mLat marks that no fix has been stored
     * yet, and address keeps the latest reverse-geocoded text.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String mLng;
    private String mLat;
    private String address;
}
