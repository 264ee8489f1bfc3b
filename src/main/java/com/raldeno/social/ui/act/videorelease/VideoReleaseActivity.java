/*
 * Screen for composing a video manuscript and sending it for release. The user picks a video,
 * either from the in-app library (request 124) or from the phone gallery (request 188), plus cover
 * images, columns, an optional activity, times and text fields; AMap location fills the address
 * and coordinates. submitData checks the inputs and asks the presenter to upload the files. The
 * presenter reports back through loadSuccess with type codes: 1 for the uploaded video, 2 for the
 * uploaded covers, 4 for the auditor list and 5 for the release result. The release request itself
 * is only sent from the type 2 branch, after the upload results have been collected into
 * linkcontent and thumbnaillist.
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
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoReleaseActivity extends BaseProgressActivity<VideoReleasePresenter> implements VideoReleaseView, AMapLocationListener {

    /**
     * Created lazily in initMap, stopped in onPause, and destroyed and nulled in releaseClient
     * when the screen is destroyed.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Latitude and longitude kept as strings from the latest successful fix and sent as "lng,lat"
     * in the release request; before any fix they are null, so the concatenation yields the text
     * null,null.
     */
    private String mLat;
    private String mLng;
    /**
     * Path of the library video returned by request 124; used for preview and, in library mode,
     * added to linkcontent once the covers finish uploading.
     */
    String pathshangchuan;
    private int themeId;
    /**
     * Chosen video, capped at one by maxSelectNum; the gallery result replaces this list, while a
     * library pick appends to it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Chosen cover images; maxSelectNumFm is 1 for card styles 1 and 2 and 3 for style 3.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private int maxSelectNumFm = 1;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    /**
     * Character cap for the abstract, enforced by the watcher, which also drives the "n/80"
     * counter.
     */
    int MAX_NUM = 80;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Cover layout chosen by the ll_smallpic, ll_bigpic and ll_threepic rows (1, 2 or 3); only
     * style 3 uploads more than the first cover, and the value is sent as a string in the release
     * request.
     */
    int cardstyle = 1;
    /**
     * Toggled between 0 and 1 by the watermark row, which initData hides.
     */
    int showwatermark = 0;

    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;

    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;

    //直接发布
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;

    //所属活动
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Quick-publish flag kept as the text "true" or "false"; when "true", publishing skips the
     * auditor dialog and saving a draft is refused.
     */
    String isrelease = "false";
    /**
     * Set to "1" for publish and "0" for save right before submitData, then passed to
     * requestRelease.
     */
    String status;


    private CustomDatePicker mDatePicker, mDatePickerTwo, mTimerPicker;

    /**
     * Request codes for onActivityResult; the literal codes 188, 123 and 124 are used for the
     * gallery video, the gallery covers and the library video.
     */
    private final int COLUMNS = 100, CITATIONCOLUMNS = 200, RELATEDTASKS = 300, ACTIVITY = 500;

    /**
     * Raw comma-separated names and ids from the column selector; columnsId is rebuilt from
     * selectColumnsList at each submit.
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Address text from the most recent successful location fix, sent with the release request.
     */
    private String address;


    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    SelectColumnsAdapter selectColumnsAdapter;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;

    /**
     * Library video id from request 124, paired with pathshangchuan in the content entry sent in
     * library mode.
     */
    String videoid;
    String taskid;
    String tasktitle;


    ///////////////////  添加数据   /////////////////////
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Starts at 0, so the library source is the default until ll_localvideo is tapped.
     */
    int videolibrayorlocalvideo = 0; //     0 视频库 1 本地视频

    /**
     * Filled by the type 4 callback requested in init; when it is non-empty, a normal publish
     * first shows the people-selection dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * JSON text from the dialog's sure callback; cancel leaves the earlier value unchanged.
     */
    String notifiedusers = "";

    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    /**
     * Holds at most one activity, because the rl_activity handler refuses to open the selector
     * while an entry exists.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType = "";
    String activityId = "";

    @BindView(R.id.activityandvote)
    LinearLayout activityandvote;


    @Override
    protected VideoReleasePresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through
        // loadSuccess, loadFail, loadEmpty and onProgress.
        return new VideoReleasePresenter(this);
    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.video_distribution), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; those fields stay null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The permission result arrives in dealAgreenPermission or dealRefusePermission; location
        // starts only when request code 1 is granted.
        mPresenter.startRequestLocationPermission(this);
        // The layout carries rows this screen does not use, so the task title, ty, description and
        // watermark rows are hidden and the file selection block is shown.
        tvTasktitle.setVisibility(View.GONE);
        llTy.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        llFileselect.setVisibility(View.VISIBLE);
        // Order matters: init creates adaptertwo and the date pickers before initListener
        // registers the click handlers that use them.
        setHint();
        init();
        initListener();
    }

    //设置编辑框的提示文字
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ssfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ssdescribe = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString ssabstract = new SpannableString(getResources().getString(R.string.please_enter_summary));

        // A 14dp size that sets only the hints, not the typed text; one span instance is applied
        // to all four strings.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssfutitle.setSpan(ass, 0, ssfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssdescribe.setSpan(ass, 0, ssdescribe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssabstract.setSpan(ass, 0, ssabstract.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(ss);
        etFuTitle.setHint(ssfutitle);
        etDescribe.setHint(ssdescribe);
        etAbstract.setHint(ssabstract);
    }

    private void initMap() {
        try {
            // The client and its options are built only once; later calls only restart location on
            // the existing client.
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //持续定位，不只定位一次
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000L);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // Any exception is only logged, so the address and coordinates stay unset if the
            // client cannot start.
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location, and the same branch clears the picture selector's
        // cache directory.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refused request code just shows the permission tip; location is not started.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                // An error code of 0 is AMap's success; other codes are only logged and leave the
                // previous address in place.
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {// 回调 amapLocation.getAddress()获取详细地址信息
                    Log.d("result", "success::::::" + amapLocation.getAddress());

                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();

                    // The first fix only records the coordinates; later fixes overwrite them, so
                    // both branches end holding the latest fix.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng location = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng location2 = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        AMapUtils.calculateLineDistance(location, location2);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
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
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release;
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        // The failure payload is cast to String and shown as the toast text.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Type 1 is the local-video upload, reported after requestUploadPicAndVideoFile; each
        // returned file path becomes a content entry whose other fields are empty.
        if (type == 1) {//视频上传完成
            showSubmitingDialog();
            List<FileBean> values = (List<FileBean>) data;
            for (FileBean bean : values) {
                FileContentBean fileBean = new FileContentBean("", "", bean.getFilepath(), "");
                linkcontent.add(fileBean);
            }
        } else if (type == 2) {//封面图片上传完成
            showSubmitingDialog();
            List<FileBean> values = (List<FileBean>) data;
            for (FileBean bean : values) {
                // Each uploaded cover becomes a thumbnail entry in thumbnaillist.
                FileFMBean fileBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileBean);
            }

            // In library mode nothing was uploaded for the video, so the existing library video
            // (videoid and pathshangchuan) becomes the content entry.
            if (videolibrayorlocalvideo == 0){
                FileContentBean fileBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileBean);
            }

            // Type code 5 routes the outcome back to loadSuccess or loadEmpty case 5; the times
            // are sent as the raw text shown in the two time views, and the location as "lng,lat".
            mPresenter.requestRelease(5, "", "3", "3", status,
                    etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "",
                    tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, mLng + "," + mLat, taskid,
                    linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);

        } else if (type == 4) {
            // The list replaces the earlier one; onClick checks it for null before use.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        }else if (type == 5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            // On success the new manuscript id opens the detail screen with from "my", and
            // readyGoThenKill closes this screen so it cannot be submitted twice.
            ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = (ManuscriptdAddSuccessBean) data;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid" , manuscriptdAddSuccessBean.getCid());
            bundle.putString("from" , "my");
            readyGoThenKill(VideoDetailLookActivity.class , bundle);
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // An empty type 5 result is still reported as success and closes the screen.
        if (type == 5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_video_success));
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onProgress(final int progress) {
        // Progress is shown only for local video, the only mode that opens the video upload
        // dialog; runOnUiThread moves the dialog update onto the main thread.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                // A fast repeated tap is ignored, so a double tap cannot start two submissions.
                if (FastClickUtils.isFastClick()) {

                } else {
                    status = "1";
                    // With quick publish on, the auditor dialog is skipped and the submission goes
                    // straight through.
                    if (isrelease.equals("true")) {
                        submitData();
                    } else {
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            // Both dialog outcomes submit; only sure changes notifiedusers, so
                            // cancel reuses whatever was chosen before.
                            DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {
                                    submitData();
                                }

                                @Override
                                public void sure(String listJosn) {
                                    notifiedusers = listJosn;
                                    submitData();
                                }
                            });
                        } else {
                            submitData();
                        }
                    }
                }
                break;
            case R.id.tv_right:
                if (FastClickUtils.isFastClick()) {

                } else {
                    // Saving a draft is refused while quick publish is on; otherwise status "0"
                    // marks the submission as a draft.
                    if (isrelease.equals("true")) {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                    } else {
                        status = "0";
                        submitData();
                    }
                }

                break;
            case R.id.rl_column: {
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                // The current selection is passed so the selector can start from it; the result
                // comes back as comma-separated strings under COLUMNS.
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            }
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column: {
                Bundle bundle = new Bundle();
                bundle.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle);
                break;
            }

            case R.id.ll_smallpic:

                // The three checkbox images are switched by hand so that exactly one cover style
                // shows as checked.
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);

                cardstyle = 1;
                // Moving to a single-cover style gives the adapter a new list holding only the
                // first cover; selectListFm keeps every item, and submitData also uploads only
                // get(0) for styles 1 and 2.
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(selectListFm.get(0));
                    adaptertwo.setList(list);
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
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(selectListFm.get(0));
                    adaptertwo.setList(list);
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
                // Moving back to style 3 shows the full selectListFm again when it holds more than
                // one image.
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

            // Switching the video source clears the chosen video, because library and local
            // entries are handled differently at submit time.
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo = 0;

                // The clear empties the same list object the adapter holds, and setList plus
                // notify redraw the empty grid.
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
                // The picker opens at the current time when the field is empty, otherwise at the
                // value already shown; initTimerPicker bound it to tvReleaseTime.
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
                if (isrelease.equals("false")) {
                    // The checkbox image and the string flag are switched together, so the image
                    // always matches isrelease.
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;

            case R.id.rl_activity:
                // A second activity is refused with a toast until the first is deleted from the
                // list.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle);
                }
                break;
        }
    }

    public void submitData() {
        // Clearing first means a retry after a failed upload does not duplicate the earlier
        // entries.
        linkcontent.clear();
        thumbnaillist.clear();

        // The checks run in order (title, video, column, cover); the first missing item shows a
        // toast and returns before any dialog or upload starts.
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

        // Local video uploads show the dialog that onProgress updates; library mode uploads only
        // covers and uses the plain dialog.
        if (videolibrayorlocalvideo == 1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }

        // Ids are joined with a trailing comma that is then cut off, for example 12 and 34 give
        // "12,34," and then "12,34"; the list is non-empty because of the check above.
        columnsId = "";
        for (SelectColumnsBean bean : selectColumnsList) {
            columnsId = columnsId + bean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // Same join for the activity ids, done only when an activity is selected.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean voteList : selectActivityList) {
                activityId = activityId + voteList.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> picturelist = new ArrayList<>();
            // Library videos are already on the server, so only local mode collects file paths to
            // upload.
            if (videolibrayorlocalvideo == 1) {
                for (LocalMedia media : selectList) {
                    picturelist.add(media.getPath());
                }
            }

            ArrayList<String> picturelistFm = new ArrayList<>();
            // Styles 1 and 2 upload just the first cover, even if more were picked under style 3.
            if (cardstyle == 1 || cardstyle == 2) {
                picturelistFm.add(selectListFm.get(0).getPath());
            } else {
                for (LocalMedia media : selectListFm) {
                    picturelistFm.add(media.getPath());
                }
            }
            if (picturelistFm.size() > 0) {
                // Local mode uploads the video and covers together under code 1; library mode
                // uploads only covers under code 2, whose callback then sends the release.
                if (videolibrayorlocalvideo == 1) {
                    mPresenter.requestUploadPicAndVideoFile(1, picturelist, picturelistFm);
                } else {
                    mPresenter.requestUploadPicFile(2, picturelistFm);
                }
            }
        } else {
            if (selectList != null && selectList.size() > 0){
                ArrayList<String> picturelist = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    picturelist.add(media.getPath());
                }
                if (picturelist.size() > 0) {
                    mPresenter.requestUploadPicFile(3, picturelist);
                }
            }
        }

    }

    private void initListener() {
        // tv_right and tv_righttwo are toolbar views from the base class; tv_right is handled as
        // save-draft in onClick.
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


        // Only the abstract is watched; the other fields have no length cap here.
        etAbstract.addTextChangedListener(watcher);
    }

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

            // Pasting 100 characters deletes positions 80 to 100, leaving 80; the delete calls
            // afterTextChanged again with length 80, which does not trim further.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }

            int i = MAX_NUM - s.length();
            // The counter is written after any trimming, so it never shows more than 80/80.
            tvNum.setText("" + s.length() + "/" + MAX_NUM);
        }
    };

    public void init() {

        // The quick-publish row is shown only when the login setting is exactly "true"; null or
        // any other value hides it.
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        activityandvote.setVisibility(View.VISIBLE);


        themeId = R.style.picture_default_style;
        //初始化时间选择器
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        // 上报界面在 RecyclerView 中显示的列数
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        // The editor field starts with the logged-in user's real name, or empty when that is null.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        // Video grid, limited to one item; tapping the add cell runs onAddPicClickListener.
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

        // Auditors are requested up front under code 4, so the list is ready when publish is
        // tapped.
        mPresenter.requestNextStepAuditors(4, "");

        /**
         * 点击预览视频
         */
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if (videolibrayorlocalvideo == 0) {
                        // A library path that already contains "http" is played as is; otherwise
                        // the preview host from AppFilePreViewIP is put in front of it.
                        if (pathshangchuan.contains("http")) {
                            Intent intent = new Intent(VideoReleaseActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(VideoReleaseActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }
                    } else {
                        // A local video is played through PictureSelector's external video player
                        // using the file path.
                        PictureSelector.create(VideoReleaseActivity.this).externalPictureVideo(media.getPath());
                    }
                }


            }
        });

        /**
         * 点击预览封面图片
         */
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                if (selectListFm.size() > 0) {
                    // Opens the image preview at the tapped position over the full selectListFm.
                    PictureSelector.create(VideoReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }

            }
        });

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(manager3);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int firstposition) {
                // Removing by position changes the same list that submitData joins into columnsId.
                selectColumnsList.remove(firstposition);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager managerActivity = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(managerActivity);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int firstposition) {
                // The activity type is cleared together with the entry, so a later pick sets it
                // fresh.
                activityType = "";
                selectActivityList.remove(firstposition);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });




    }

    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;

    /**
     * Image mode is used for the cover picker and video mode for the local video picker.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Local mode opens the gallery for videos (result 188) with the current pick
            // preselected; library mode opens the library selector tagged "videorelease" (result
            // 124).
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(VideoReleaseActivity.this)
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

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Cover picker using the current limit (1 or 3) with existing covers preselected; the
            // result returns as 123.
            PictureSelector.create(VideoReleaseActivity.this)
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
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the earlier selections
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    List<String> newColumnsNameList = null;
                    List<String> newColumnsIdList = null;
                    // Names and ids are split in parallel, for example "News,Sports" and "3,7"
                    // give (News,3) and (Sports,7); the i-th id is paired with the i-th name, and
                    // an empty name result keeps the previous selection.
                    if (columnsName != null && columnsName.length() > 0) {
                        newColumnsNameList = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        newColumnsIdList = Arrays.asList(columnsId.split(","));
                    }
                    if (newColumnsNameList != null && newColumnsNameList.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < newColumnsNameList.size(); i++) {
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(newColumnsNameList.get(i));
                            bean.setId(newColumnsIdList.get(i));
                            selectColumnsList.add(bean);
                        }
                    }

                    selectColumnsAdapter.notifyDataSetChanged();

                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    // Only the name is shown; the raw id string is kept for the release request.
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 188:
                    // The gallery returns a new list, so the field and the adapter are both
                    // pointed at it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 123:
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124:  //    pathfm   id      time
                    // The library result gives the video path, a cover path "pathfm", an id and a
                    // duration in seconds; the cover, with the preview host in front, serves as
                    // the grid thumbnail.
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    localMedia.setPictureType("video/mp4");
                    // Seconds are turned into milliseconds, for example 90 becomes 90000; a
                    // missing extra gives 0.
                    localMedia.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");

                    selectList.add(localMedia);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case ACTIVITY:
                    // The activity bean sits in a Bundle extra named "selectActivity" under a key
                    // of the same name inside it.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while the screen is paused; startLocation is called only from
        // initMap.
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
     * Stops and destroys the client and then nulls it, so a later initMap would build a new one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
