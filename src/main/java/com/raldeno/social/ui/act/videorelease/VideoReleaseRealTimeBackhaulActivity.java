/*
 * Collects the fields of a video manuscript (title, subtitle, abstract, columns, cover images,
 * times, task, activity, location) and sends them through the presenter as a release or a draft.
 * initData asks the presenter for location permission, and a granted request starts a repeating
 * map location client that keeps the address and coordinates current. init seeds the video grid
 * from intent extras, wires the cover picker and the column and activity lists, and requests the
 * auditors (type 4). Submitting is a two-step chain: submitData validates and uploads covers (type
 * 2), then loadSuccess builds the thumbnail and link lists and calls requestRelease (type 5). The
 * shared lists linkcontent and thumbnaillist are cleared at the start of each submit and refilled
 * only in that callback.
 */
package com.raldeno.social.ui.act.videorelease;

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
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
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
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 说明：视频发布里的实时回传
 */

public class VideoReleaseRealTimeBackhaulActivity extends BaseProgressActivity<VideoReleasePresenter> implements VideoReleaseView, AMapLocationListener {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_column)
    TextView tvColumn;

    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;

    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Chosen video entries for the first grid; init adds one entry built from the intent extras,
     * result 124 appends to it and result 188 replaces it, and submitData refuses to continue
     * while it is empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to adapterone.setSelectMax, so the video grid is capped at one item.
     */
    private int maxSelectNum = 1;

    //封面选择
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Cover cap: 1 for card styles 1 and 2, 3 for style 3; the cover picker reads it when it
     * opens, so switching style changes how many images the next pick allows.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    //摘要最大长度
    int MAX_NUM = 80;
    /**
     * Set in init to the picture library's default style and reused by the cover picker and the
     * cover preview.
     */
    private int themeId;
    //1-小图，2-横通栏，3-三图
    int cardstyle = 1;

    //是否展示水印
    int showwatermark = 0;
    /**
     * Its text is written by mDatePicker and sent as displayed to requestRelease; an empty text is
     * sent as an empty string.
     */
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;//发布时间
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;//截止时间
    @BindView(R.id.et_futitle)
    EditText etFuTitle;  //副标题
    @BindView(R.id.et_describe)
    EditText etDescribe;//视频描述
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;   //视频
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;  //封面
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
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
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    //三图
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    /**
     * Shows the latest address from onLocationChanged.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    /**
     * Lists the chosen columns through selectColumnsAdapter, whose delete button removes items
     * from selectColumnsList.
     */
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    //直接发布
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;

    //活动
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /**
     * Request codes for child screens; COLUMNS and CITATIONCOLUMNS are also put in the bundle
     * under "columns", while the cover picker, video selector and other picker use the literal
     * codes 123, 124 and 188.
     */
    private static final int COLUMNS = 100;
    private static final int CITATIONCOLUMNS = 200;
    private static final int RELATEDTASKS = 300;
    private static final int ACTIVITY = 500;
    /**
     * Raw comma-joined values returned by the column picker; submitData rebuilds columnsId from
     * selectColumnsList, so the list, not this string, decides which columns are sent.
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Holds the single video link entry for a release; cleared in submitData and filled in
     * loadSuccess type 2 just before requestRelease.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Server paths of the uploaded cover images, one FileFMBean per uploaded file.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Filled by the type 4 reply; when it is empty, the release button submits without showing the
     * auditor dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set only by the auditor dialog's sure callback; a cancel keeps whatever value it already
     * had, starting from an empty string.
     */
    String notifiedusers = "";

    //提交的状态 0.草稿 1已提交
    String status;

    /**
     * Picker that writes into tvReleaseTime; mDatePickerTwo does the same for tvCutoffTime.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;

    /**
     * Chosen columns; each entry pairs a name and an id taken at the same index from the picker
     * result.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList();

    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Task title and id from the RELATEDTASKS result; taskid is passed to requestRelease as it
     * stands, null if no task was picked.
     */
    String tasktitle;
    String taskid;
    /**
     * Video path from the result 124; used for the video preview URL and as the link content of
     * the release.
     */
    String pathshangchuan;
    private CustomDatePicker mTimerPicker;

    //是否直接发表：true直接发表，false：先选择审核人
    String isrelease = "false";
    /**
     * Chosen activity; the rl_activity click refuses to open the picker while this holds an entry,
     * so it keeps at most one from that screen.
     */
    List<VoteListBean> selectActivityList = new ArrayList();
    SelectActivityAdapter selectActivityAdapter;
    //活动类型
    String activityType = "";
    //活动id,多个逗号隔开
    String activityId = "";
    //视频id
    String videoid;
    @Override
    protected VideoReleasePresenter createPresenter() {
        // The presenter gets this activity as its view, so its replies arrive in loadSuccess,
        // loadFail and loadEmpty.
        return new VideoReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right toolbar text reads "save"; its click reaches onClick as tv_right and saves a
        // draft.
        setShowTitle(true, getResources().getString(R.string.video_distribution), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // The permission result comes back through dealAgreenPermission or dealRefusePermission;
        // location starts only after a grant.
        mPresenter.startRequestLocationPermission(this);
        // Task title, description and watermark rows are hidden on this screen.
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        // init runs before initListener so that adaptertwo and the date pickers exist before any
        // click can reach onClick.
        setHint();
        init();
        initListener();
    }

    //设置提示语大小
    public void setHint() {

        // Hints are wrapped in SpannableString so that a size span can shrink only the hint text,
        // not what the user types.
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));//定义hint的值
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_enter_futitle));//定义hint的值
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_description));//定义hint的值
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.please_enter_summary));//定义hint的值

        // One 14dp span object (true means the size is in dip) is applied to all four hint
        // strings.
        AbsoluteSizeSpan ab = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ab, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ab, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ab, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ab, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        etTitle.setHint(ss); //设置hint
        etFuTitle.setHint(ss1); //设置hint
        etDescribe.setHint(ss2); //设置hint
        etAbstract.setHint(ss3);
    }

    private String address;

    private String mLat;
    private String mLng;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Creates the client and its options once and reuses them on later calls; each call starts
     * location again with high accuracy, repeated fixes every 5000 ms.
     */
    private void initMap() {
        try {
            //初始化client
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(5000L);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // Location is started only here, so after onPause stops it, updates resume only if
            // initMap runs again.
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Failures are only logged; address, mLat and mLng then stay null.
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            // Stops the repeating fixes while the screen is not in front; releaseClient frees the
            // client on destroy.
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location and clears the picture library cache directory.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // On refusal location never starts, so address stays null and the release request gets
        // "null,null" as its position text.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                // An error code of 0 marks a usable fix; any other code is only logged and leaves
                // the stored address and coordinates unchanged.
                if (null != amapLocation && 0 == amapLocation.getErrorCode()) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // The first usable fix fills mLat and mLng, which are empty until then.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        // Each later fix replaces the stored coordinates, so a submit sends the
                        // most recent fix.
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");

            }
        } catch (Exception e) {
            // Any exception while reading the fix is logged and dropped, so the previous address
            // and coordinates stay in use.
            Log.d("result", "Exception::::onLocationChanged::");

        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void loadSuccess(Object data, int requestType) {
        if (requestType == 2) {
            showSubmitingDialog();
            List<FileBean> bean = (List<FileBean>) data;
            FileFMBean fileFMBean;
            // Each uploaded file becomes one FileFMBean with an empty first field and the server
            // file path, in the order the reply lists them.
            for (FileBean fb : bean) {
                fileFMBean = new FileFMBean("", fb.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // Exactly one link entry is added per submit because submitData cleared linkcontent
            // first; it carries videoid and pathshangchuan.
            FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
            linkcontent.add(fileContentBean);
            // Request type 5; status is "1" for a release or "0" for a draft, the times are the
            // text of the time views, and the position is longitude then latitude, e.g. mLng
            // "116.4" and mLat "39.9" give "116.4,39.9".
            mPresenter.requestRelease(5,
                    "",
                    "3",
                    "3",
                    status,
                    etTitle.getText().toString(),
                    etFuTitle.getText().toString(),
                    etAbstract.getText().toString(),
                    columnsId,
                    citationColumnsId,
                    etListLabe.getText().toString(),
                    etEditors.getText().toString(),
                    "" + cardstyle,
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(), "", address, mLng + "," + mLat, taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);
        } else if (requestType == 4) {//审核人
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        } else if (requestType == 5) {
            // A release with a body opens the detail screen for the returned cid with from "my"
            // and closes this screen.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) data;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", bean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(VideoDetailLookActivity.class, bundle);
        }
    }

    @Override
    public void loadStart(Object data, int requestType) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void loadFail(Object data, int requestType) {
        // The failure payload is cast to String and shown as a toast.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadEmpty(Object data, int requestType) {
        // A type 5 reply with no body still counts as success: toast and close without opening the
        // detail screen.
        if (requestType == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // Marks the submit as a release; tv_right sets "0" instead for a draft.
                status = "1";
                // Direct publish skips the auditor dialog entirely.
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        // Both dialog buttons submit: cancel keeps the current notifiedusers, sure
                        // replaces it with the chosen users first.
                        DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String notifiedUsersTwo) {
                                notifiedusers = notifiedUsersTwo;
                                submitData();
                            }
                        });
                    } else {
                        submitData();
                    }
                }
                break;
            case R.id.rl_column:
                // Passes the current column list so the picker can start from the existing choice;
                // the answer arrives as COLUMNS in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);

                break;

            case R.id.tv_right:
                // A draft cannot be saved while direct publish is switched on; the user gets a
                // toast and nothing is sent.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                Bundle bundleTwo = new Bundle();
                bundleTwo.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundleTwo);
                break;
            // Card style 1 shows only the first cover; selectListFm itself keeps every image, and
            // submitData uploads only get(0) for styles 1 and 2.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                //点击小图的封面选择1张
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFmTwo = new ArrayList<>();
                    selectListFmTwo.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmTwo);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Card style 2 behaves like style 1: one cover, grid trimmed to the first image.
            case R.id.ll_bigpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                //点击大图的封面选择1张
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> selectListFmTwo = new ArrayList<>();
                    selectListFmTwo.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmTwo);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Style 3 allows three covers and puts the full selectListFm back in the grid, e.g.
            // three images trimmed to one by style 1 are all shown again.
            case R.id.ll_threepic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                //点击3图的封面选择3张
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.iv_up_time:
                // The picker opens on the current time when no time is set, otherwise on the time
                // already shown.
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
            case R.id.iv_showwatermark:
                // Flips the watermark flag between 0 and 1 and swaps the checkbox image to match.
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            case R.id.rl_zhijiefabu:
                //true直接发表
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.rl_activity:
                // Only one activity can be chosen; the existing one must be deleted from its list
                // before the picker opens again.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundlethree = new Bundle();
                    bundlethree.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundlethree);

                }
                break;

            default:
                break;
        }
    }

    /**
     * Clears the shared upload lists, then checks title, video, column and cover in that order and
     * stops with a toast at the first missing one. After that it joins the ids and uploads the
     * covers; the release itself is sent from loadSuccess type 2 once the upload returns.
     */
    public void submitData() {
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
        showSubmitingDialog();

        // Joins column ids with commas and cuts the trailing one, e.g. ids 7 and 9 give "7,9,"
        // then "7,9"; the list is non-empty here, so the cut is safe.
        columnsId = "";
        for (SelectColumnsBean bean : selectColumnsList) {
            columnsId = columnsId + bean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // Joins activity vote ids the same way as the column ids.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean bean : selectActivityList) {
                activityId = activityId + bean.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> list = new ArrayList<>();
            // Styles 1 and 2 upload only the first cover; style 3 uploads every chosen cover, at
            // most three.
            if (cardstyle == 1 || cardstyle == 2) {
                list.add(selectListFm.get(0).getPath());
            } else {
                for (LocalMedia media : selectListFm) {
                    list.add(media.getPath());
                }
            }
            if (list.size() > 0) {
                mPresenter.requestUploadPicFile(2, list);
            }
        } else if (selectList != null && selectList.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia media : selectList) {
                list.add(media.getPath());
            }
            if (list.size() > 0) {
                mPresenter.requestUploadPicFile(3, list);
            }
        }
    }

    private void initListener() {
        // Every listener is this activity, so all clicks go through onClick.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        ivShowwatermark.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        // The watcher caps the abstract at MAX_NUM characters and updates the counter.
        etAbstract.addTextChangedListener(watcher);
    }

    public void init() {
        // The direct publish row shows only when LoginUtils reports the quick publish setting as
        // the text "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;

        // initTimerPicker ties each picker to its text view, which is where the chosen time is
        // written.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);


        // The editor field defaults to the user's real name, or stays empty when none is stored.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        // Both media grids use four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        // The video grid's add cell opens the video library screen, not the gallery.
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

        // The auditor list is requested once here and arrives asynchronously; a release pressed
        // before it arrives goes out without the auditor dialog.
        mPresenter.requestNextStepAuditors(4, "");
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping the video plays it from the preview host plus pathshangchuan, not from
                // the path shown in the grid.
                if (selectList.size() > 0) {
                    PictureSelector.create(VideoReleaseRealTimeBackhaulActivity.this)
                            .externalPictureVideo(AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // Tapping a cover opens the picture library preview at that position over the
                    // full selectListFm.
                    PictureSelector.create(VideoReleaseRealTimeBackhaulActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        // The intent supplies the video id, the path shown in the grid ("pathfm") and the length
        // in seconds.
        videoid = getIntent().getStringExtra("videoid");

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(getIntent().getStringExtra("pathfm"));
        localMedia.setPictureType("video/mp4");
        int time = getIntent().getIntExtra("time", 0);
        Log.d("videotime", time + "");
        // Duration is stored in milliseconds, e.g. time 12 becomes 12000.
        localMedia.setDuration(time * 1000L);
        // Seeding this entry makes selectList non-empty from the start, so the video check in
        // submitData passes without picking again.
        selectList.add(localMedia);
        adapterone.setList(selectList);
        adapterone.notifyDataSetChanged();

        LinearLayoutManager managerSelect = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(managerSelect);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removing a column here is enough, because submitData builds columnsId from this
                // list.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager managerSelectActivity = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(managerSelectActivity);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the activity also clears activityType.
                activityType = "";

                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored; every case below reads extras from data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    //封面图
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case COLUMNS://专栏
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    List<String> stringListName = null;
                    List<String> stringListId = null;
                    // Names and ids arrive as parallel comma-joined strings and are paired by
                    // index, so both must split into the same count, e.g. "News,Sports" with "7,9"
                    // gives (News,7) and (Sports,9).
                    if (columnsName != null && columnsName.length() > 0) {
                        stringListName = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        stringListId = Arrays.asList(columnsId.split(","));
                    }
                    // The old list is replaced only when the result has at least one name; an
                    // empty result leaves the previous columns in place.
                    if (stringListName != null && stringListName.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < stringListName.size(); i++) {
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(stringListName.get(i));
                            bean.setId(stringListId.get(i));
                            selectColumnsList.add(bean);
                        }

                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS://引用专栏
                    // Only one citation column is kept; its name is shown as returned.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS://关联任务
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 124://选择视频
                    // The grid shows the preview host plus "pathfm", while the plain "path" is
                    // kept for the link content; the length in seconds becomes milliseconds and
                    // videoid is replaced by the returned id.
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
                case 188:
                    //选择视频
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case ACTIVITY:
                    // The chosen activity arrives as a serializable VoteListBean inside a nested
                    // bundle, both under the key "selectActivity".
                    activityType = data.getStringExtra("activityType");


                    VoteListBean voteListBean = (VoteListBean) (data.getBundleExtra("selectActivity").getSerializable("selectActivity"));
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;

    /**
     * The video add cell asks the video library for a choice with "where" set to "videorelease";
     * the answer comes back as request 124.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Bundle bundle = new Bundle();
            bundle.putString("where", "videorelease");
            readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery for covers: at least one and at most maxSelectNumFm images,
            // four per row, with the current covers preselected; the answer comes back as request
            // 123.
            PictureSelector.create(VideoReleaseRealTimeBackhaulActivity.this)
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the location client when the screen is destroyed.
        releaseClient();
    }

    /**
     * Stops and destroys the client and nulls it, so a later initMap would build a new one.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Keeps the abstract within MAX_NUM characters and shows the running count.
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
            // Extra text is cut at MAX_NUM, e.g. pasting 95 characters deletes characters 80 to
            // 95; the delete calls this method again, and that second pass sees 80 and stops.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int number = MAX_NUM - s.length();
            // Shows the count as "length/80", e.g. "12/80".
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

}
