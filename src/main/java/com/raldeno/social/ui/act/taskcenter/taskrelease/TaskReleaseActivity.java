/*
 * Builds and submits a task-release form with a title, details, remarks, a link, task types, start
 * and cutoff times, assigned people, a topic, a sign-in place, and picture and video attachments.
 * When the activity is started with a TopicDetailsBean extra, the text fields, topic and media
 * grids are prefilled from it. The release button checks the form, maps media that are already
 * remote back to the bean's attachments, and asks the presenter to upload local files. The
 * presenter answers through loadSuccess with the same type code, which appends the uploaded files
 * and, for types 2, 3 and 4, sends the add-or-edit request (type 5). A type-5 answer through
 * loadEmpty closes the screen with RESULT_OK, while the people, topic and map screens, the media
 * pickers and the AMap location client feed the form through onActivityResult and
 * onLocationChanged.
 */
package com.raldeno.social.ui.act.taskcenter.taskrelease;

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
import com.raldeno.social.R;
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.bean.taskcenter.AccessoriesTaskBean;
import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raldeno.social.bean.taskcenter.TaskUserBean;
import com.raldeno.social.ui.act.newstopics.elatedtopicselection.ElatedTopicSelectionActivity;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.act.taskcenter.assigned.AssignedListActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.raldeno.social.ui.widget.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务发布
 **/

public class TaskReleaseActivity extends BaseProgressActivity<TaskReleasePresenter> implements TaskReleaseView, AMapLocationListener {
    /**
     * Picture entries shown in the picture grid. onActivityResult replaces the whole list with the
     * picker's result, so the adapter must be handed the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Collects the remote (http) picture paths met while preparing a release; the video list below
     * does the same for videos.
     */
    private List<String> selectOldList = new ArrayList<>();
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();
    /**
     * Upper limits passed both to the grid adapters and to the gallery pickers, so the grid and
     * the picker allow the same count.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    /**
     * Media filters for the two pickers: the first opens the gallery for images and the second for
     * videos.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptervideo;
    /**
     * Set in init to the default picture style and used by the pickers and by both preview paths.
     */
    private int themeId;

    /**
     * 选择人员
     */

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.flsv)
    FlowLayoutScrollView flsv;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.ll_need)
    LinearLayout llNeed;
    @BindView(R.id.ll_unneed)
    LinearLayout llUnneed;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.ll_go)
    LinearLayout ll_go;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.rl_topic_selection)
    RelativeLayout rlTopicSelection;
    @BindView(R.id.rl_sign_in_requirements)
    RelativeLayout rlSignInRequirements;
    @BindView(R.id.tv_sign_in_requirements)
    TextView tvSignInRequirements;

    /**
     * Created in init, each tied to the TextView that shows its chosen time.
     */
    private CustomDatePicker mDatePickerEnd;
    private CustomDatePicker mDatePickerStart;
    /**
     * Topic passed in under the "bean" intent extra; null when the screen is opened without one,
     * in which case nothing is prefilled.
     */
    TopicDetailsBean bean;
    /**
     * Attachments of the intent bean, set in setPicOrVideo. At release, remote media paths are
     * matched against these to reuse existing attachments instead of uploading again.
     */
    List<TopicDetailsBean.AttachmentsBean> beans;
    List<SelectMoreTaskTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Task types chosen in the last confirmed dialog, handed back to the dialog so it reopens with
     * the same selection.
     */
    List<SelectMoreTaskTypeBean> selectlistDatas = new ArrayList<>();
    /**
     * Comma-free id string returned by the type dialog. It is not checked at release and is passed
     * to the request as it stands.
     */
    String taskTypeId;
    String topicName;
    /**
     * Empty until a topic comes from the intent bean or from the topic picker; sent as is in every
     * add-or-edit request.
     */
    String topicId = "";
    String userId = "";
    /**
     * Toggled between "true" and "false" by the two need/unneed rows and sent as a string, not a
     * boolean.
     */
    String isneed = "false";
    /**
     * Request codes matched in onActivityResult. They share one switch with 678 and
     * PictureConfig.CHOOSE_REQUEST, so each value must differ from those.
     */
    final int ASSIGNEDCODE = 100;
    final int ELATEDTOPICSELECTIONCODE = 101;
    final int MAPCODE = 102;
    /**
     * Created lazily in initMap and reused on later calls; onDestroy stops it and sets it back to
     * null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Latitude and longitude of the last accepted location fix as strings; null until the first
     * fix fills an empty sign-in label.
     */
    private String mLat;
    private String mLng;
    /**
     * Sign-in address and point. The point is always written as "longitude,latitude", e.g. lng
     * 116.4 and lat 39.9 give "116.4,39.9", both here and in the map result.
     */
    String registeraddress = "";
    String registerpoint = "";

    /**
     * Created in initListener and replaced in onActivityResult when people are added to a
     * non-empty list.
     */
    private FlowLayoutAdapter<TaskUserBean> flowLayoutAdapter;
    /**
     * Assigned people; reassigned from flowLayoutAdapter.getData() before each use, so it follows
     * taps that remove people.
     */
    List<TaskUserBean> list = new ArrayList<>();
    /**
     * Attachments sent with the task. Cleared at each release click, then filled with reused
     * attachments and, later, with uploaded files in loadSuccess.
     */
    List<AccessoriesTaskBean> listaccessoriesbean = new ArrayList<>();

    @Override
    protected TaskReleasePresenter createPresenter() {
        return  new TaskReleasePresenter(this);
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.release_task), false, null);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_release;
    }
    @Override
    protected int getLoadViewId() {
        return -1;
    }
    @Override
    protected void initData() {
        // The task type list is requested with type 6; its answer arrives in loadSuccess and fills
        // typeBeanList for the type dialog.
        mPresenter.startRequestStoragePermission(this);
        mPresenter.requestGetTaskTypeList(6);
        setHint();
        // init must run before initListener, because initListener sets click listeners on
        // adapterone and adaptervideo, which init creates; in the other order those fields would
        // still be null.
        init();
        initListener();
    }
    /**
     * Wraps each hint in a size span so the hints show at 14sp whatever text size the fields use.
     */
    public void setHint(){
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title)); //定义hint的值
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.details_of_content)); //定义hint的值
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.special_remarks)); //定义hint的值
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_link)); //定义hint的值
        // A single span instance is applied to all four strings, each over its full length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,  true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etDescribe.setHint(ss1);
        etAbstract.setHint(ss3);
        etEditors.setHint(ss2);
    }

    /**
     * Sets up the AMap client once, in high-accuracy mode with a 1000 ms interval and this
     * activity as listener; later calls only restart location on the existing client. Any
     * exception is logged and dropped.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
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

            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }
    @Override
    public void dealAgreenPermission(int requestId) {
        if (requestId==1){
            readyGoForResult(LocationActivity.class, MAPCODE);
        }else if (requestId==2){
            initMap();
        }
    }
    @Override
    public void dealRefusePermission(int requestId) {
        showPermissionTip();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                      if (tvSignInRequirements.getText().toString().isEmpty()) {
                          registeraddress = amapLocation.getAddress();
                          tvSignInRequirements.setText(amapLocation.getAddress());
                          mLat = String.valueOf(amapLocation.getLatitude());
                          mLng = String.valueOf(amapLocation.getLongitude());
                          registerpoint = mLng + "," + mLat;
                      }
                    if (TextUtils.isEmpty(mLat)) {//第一次上报位置
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        if (tvSignInRequirements.getText().toString().isEmpty()) {
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            registerpoint = mLng + "," + mLat;
                        }
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                                if (tvSignInRequirements.getText().toString().isEmpty()) {
                                            mLat = String.valueOf(amapLocation.getLatitude());
                                            mLng = String.valueOf(amapLocation.getLongitude());
                                            registerpoint = mLng + "," + mLat;
                                            registeraddress = amapLocation.getAddress();
                                            tvSignInRequirements.setText(amapLocation.getAddress());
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
    public void loadFail(Object data, int type) {
       CustomToast.showShortGravityCenter((String) data);
    }
    @Override
    public void loadSuccess(Object data, int type) {
        if (type==1){
            showSubmitingVideoDialog();
            List<FileBean> listc = (List<FileBean>) data;
            for (FileBean bean : listc) {
                AccessoriesTaskBean bean1 = new AccessoriesTaskBean("",bean.getFilename(), "",  "", "2", bean.getFilepath(), "");
                listaccessoriesbean.add(bean1);
            }
        }else if(type==2){
            showSubmitingDialog();
            List<FileBean> listc = (List<FileBean>) data;
            for (FileBean bean : listc) {
                AccessoriesTaskBean bean1 = new AccessoriesTaskBean("",bean.getFilename(), "",  "", "0", bean.getFilepath(), "");
                listaccessoriesbean.add(bean1);
            }
            // The task is sent only after the upload result is in listaccessoriesbean. ":59" is
            // appended to the shown start and cutoff text to give the seconds field.
            mPresenter.requestAddOrEdit(5,"",etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),
                    "","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);
        }else if(type==3){
            showSubmitingDialog();
            List<FileBean> listc = (List<FileBean>) data;
            for (FileBean bean : listc) {
                // Files from a picture-only upload are tagged "2", the same code setPicOrVideo
                // reads as a picture.
                AccessoriesTaskBean bean1 = new AccessoriesTaskBean("",bean.getFilename(), "",  "", "2", bean.getFilepath(), "");
                listaccessoriesbean.add(bean1);
            }
            mPresenter.requestAddOrEdit(5,"",etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),
                    "","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);

        }else if(type==4){
            showSubmitingDialog();
            List<FileBean> listc = (List<FileBean>) data;
            for (FileBean bean : listc) {
                // Files from a video-only upload are tagged "0", the same code setPicOrVideo reads
                // as a video.
                AccessoriesTaskBean bean1 = new AccessoriesTaskBean("",bean.getFilename(), "",  "", "0", bean.getFilepath(), "");
                listaccessoriesbean.add(bean1);
            }
            mPresenter.requestAddOrEdit(5,"",etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),
                    "","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);

        }else if(type==6){
            // Appended, not replaced, so a repeated type-6 answer would add the types again.
            List<SelectMoreTaskTypeBean> listb = (List<SelectMoreTaskTypeBean>)data;
            typeBeanList.addAll(listb);
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        if (type==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.task_release_success));
            setResult(RESULT_OK);
           finish();
        }
    }

    @Override
    public void loadStart(Object data, int type) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onProgress(final int progress) {
        // Posted to the UI thread so the dialog text is only changed there, whatever thread
        // reports the progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progress + "%)");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_release:
                // Repeated quick taps on release are dropped, so a double tap cannot start two
                // submissions.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // userId is rebuilt from scratch on each click. For people with ids a and b the
                // loop gives "a,b,", and the trailing comma is cut to give "a,b"; with nobody
                // assigned it stays "" and the check below stops the release.
                userId = "";
                listaccessoriesbean.clear();
                // Reads the adapter's current data, because tapping a person in the flow layout
                // removes them from the adapter.
                list = flowLayoutAdapter.getData();
                if (list != null && list.size() > 0) {
                    for (TaskUserBean bean : list) {
                        userId = userId + bean.getUserId() + ",";
                    }
                }
                if (userId != null && userId.length() > 0) {
                    userId = userId.substring(0, userId.length() - 1);
                }

                // Checks run in order: title, details, start time, cutoff time, people. The first
                // failure shows a toast and ends the click. The title check uses the untrimmed
                // text, while the request sends the trimmed title.
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                    return;
                }
                if (etDescribe.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
                    return;
                }
                if (tvStartTime.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
                    return;
                }
                if (tvCutoffTime.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
                    return;
                }
                if (userId == null || userId.length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_assign_people));
                    return;
                }
                // With no picture and no video, the task is sent at once with an empty attachment
                // list.
                if (selectList==null||selectList.size()==0){
                    if (selectListvideo==null||selectListvideo.size()==0){
                        showSubmitingDialog();
                        mPresenter.requestAddOrEdit(5,"",etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),
                                "","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);
                        return;
                    }
                }
                // Both pictures and videos are present. Paths containing "http" are already on the
                // server: they are matched to the intent bean's attachments and reused, and only
                // the other, local paths are collected for upload.
                if (selectList!=null&&selectList.size()!=0&&selectListvideo!=null&&selectListvideo.size()!=0){
                    showSubmitingVideoDialog();
                    ArrayList<String> listOnline = new ArrayList<>();
                    for (LocalMedia mediasOld : selectList) {
                        String realPath = mediasOld.getPath();
                        if (realPath.contains("http")) {
                            selectOldList.add(realPath);
                            if (beans != null && beans.size() > 0) {
                                for (TopicDetailsBean.AttachmentsBean attachmentsBean : beans) {
                                    // A remote picture matches an attachment by its thumbnail or
                                    // source URL, the same fields setPicOrVideo used to build the
                                    // path; the first match is used.
                                    if (attachmentsBean.getNormalThumbnial() != null && attachmentsBean.getNormalThumbnial().equals(realPath) || attachmentsBean.getF_Source_Url() != null && attachmentsBean.getF_Source_Url().equals(realPath)) {
                                        // bean is not null here, because beans is only ever set
                                        // from bean, so a non-empty beans implies a loaded bean.
                                        AccessoriesTaskBean bean1 = new AccessoriesTaskBean(attachmentsBean.getF_Id(), attachmentsBean.getF_FullName(), attachmentsBean.getF_EnCode(), bean.getReportTitle().getF_Id(), attachmentsBean.getF_Type()+"", attachmentsBean.getF_Url(),attachmentsBean.getF_SpecialDescription());
                                        listaccessoriesbean.add(bean1);
                                        break;
                                    }
                                }
                            }
                        }else {
                            listOnline.add(realPath);
                        }
                    }

                    ArrayList<String> listVideo = new ArrayList<>();
                    for (LocalMedia mediasOld : selectListvideo) {
                        String realPath = mediasOld.getPath();
                        if (realPath.contains("http")) {
                            selectOldListvideo.add(realPath);
                            if (beans != null && beans.size() > 0) {
                                for (TopicDetailsBean.AttachmentsBean attachmentsBean : beans) {
                                    // A remote video matches by stream or source URL, mirroring
                                    // how setPicOrVideo chose the video path.
                                    if (attachmentsBean.getF_Stream_Url() != null && attachmentsBean.getF_Stream_Url().equals(realPath) || attachmentsBean.getF_Source_Url() != null && attachmentsBean.getF_Source_Url().equals(realPath)) {
                                        AccessoriesTaskBean bean1 = new AccessoriesTaskBean(attachmentsBean.getF_Id(), attachmentsBean.getF_FullName(), attachmentsBean.getF_EnCode(), bean.getReportTitle().getF_Id(), attachmentsBean.getF_Type()+"", attachmentsBean.getF_Url(),attachmentsBean.getF_SpecialDescription());
                                        listaccessoriesbean.add(bean1);
                                        break;
                                    }
                                }
                            }
                        }else {
                            listVideo.add(realPath);
                        }
                    }

                    // Local pictures and videos together use the combined upload (type 1),
                    // pictures alone type 3, and videos alone type 4. When every item is remote
                    // there is nothing to upload and the task is sent directly.
                    if (listOnline.size()>0&&listVideo.size()>0){
                        mPresenter.requestUploadPicAndVideoFile(1,listOnline,listVideo);
                    }else if (listOnline.size()>0&&listVideo.size()==0){
                        mPresenter.requestUploadPicFile(3,listOnline);
                    }else if (listVideo.size()>0&&listOnline.size()==0){
                        mPresenter.requestUploadVideoFile(4,listVideo);
                    }else {
                        mPresenter.requestAddOrEdit(5,"",etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),
                                "","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);
                    }
                }else if (selectList!=null&&selectList.size()>0){
                    showSubmitingDialog();
                    ArrayList<String> listOnline = new ArrayList<>();
                    for (LocalMedia mediasOld : selectList) {
                        String realPath = mediasOld.getPath();
                        if (realPath.contains("http")) {
                            selectOldList.add(realPath);
                            if (beans != null && beans.size() > 0) {
                                for (TopicDetailsBean.AttachmentsBean attachmentsBean : beans) {
                                    if (attachmentsBean.getNormalThumbnial() != null && attachmentsBean.getNormalThumbnial().equals(realPath) || attachmentsBean.getF_Source_Url() != null && attachmentsBean.getF_Source_Url().equals(realPath)) {
                                        AccessoriesTaskBean bean1 = new AccessoriesTaskBean(attachmentsBean.getF_Id(), attachmentsBean.getF_FullName(), attachmentsBean.getF_EnCode(), bean.getReportTitle().getF_Id(), attachmentsBean.getF_Type()+"", attachmentsBean.getF_Url(),attachmentsBean.getF_SpecialDescription());
                                        listaccessoriesbean.add(bean1);
                                        break;
                                    }
                                }
                            }
                        }else {
                            listOnline.add(realPath);
                        }
                    }
                    if (listOnline.size()>0){
                        mPresenter.requestUploadPicFile(3,listOnline);
                    }else{
                        mPresenter.requestAddOrEdit(5,"",etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),
                                "","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);
                    }
                }else if (selectListvideo!=null&&selectListvideo.size()>0){
                    showSubmitingVideoDialog();
                    ArrayList<String> listVideo = new ArrayList<>();
                    for (LocalMedia mediasOld : selectListvideo) {
                        String realPath = mediasOld.getPath();
                        if (realPath.contains("http")) {
                            selectOldListvideo.add(realPath);
                            if (beans != null && beans.size() > 0) {
                                for (TopicDetailsBean.AttachmentsBean attachmentsBean : beans) {
                                    if (attachmentsBean.getF_Stream_Url() != null && attachmentsBean.getF_Stream_Url().equals(realPath) || attachmentsBean.getF_Source_Url() != null && attachmentsBean.getF_Source_Url().equals(realPath)) {
                                        AccessoriesTaskBean bean1 = new AccessoriesTaskBean(attachmentsBean.getF_Id(), attachmentsBean.getF_FullName(), attachmentsBean.getF_EnCode(), bean.getReportTitle().getF_Id(), attachmentsBean.getF_Type()+"", attachmentsBean.getF_Url(),attachmentsBean.getF_SpecialDescription());
                                        listaccessoriesbean.add(bean1);
                                        break;
                                    }
                                }
                            }
                        }else {
                            listVideo.add(realPath);
                        }
                    }
                    if (listVideo.size()>0){
                        mPresenter.requestUploadVideoFile(4,listVideo);
                    }else{
                        mPresenter.requestAddOrEdit(5,"",etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),
                                "","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);
                    }
                }
                break;
            case R.id.rl_citation_column:
                // The chosen people come back in onActivityResult under the "list" extra.
                readyGoForResult(AssignedListActivity.class, ASSIGNEDCODE);
                break;
            case R.id.iv_downline_time:
                // The end picker opens at the current time when no cutoff is set, else at the
                // shown cutoff; it also gets the start time and the flag "true". The start-time
                // cases mirror this with the cutoff time and "false".
                if (tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live",tvStartTime.getText().toString(),"true");
                }else{
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live",tvStartTime.getText().toString(),"true");
                }
                break;
            case R.id.rl_end_time:
                if (tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live",tvStartTime.getText().toString(),"true");
                }else{
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live",tvStartTime.getText().toString(),"true");
                }
                break;
            case R.id.iv_start_time:
                if (tvStartTime.getText().toString().isEmpty()){
                    mDatePickerStart.show(TimeUtils.getTimeNowYMDHM(), "live",tvCutoffTime.getText().toString(),"false");
                }else{
                    mDatePickerStart.show(tvStartTime.getText().toString(), "live",tvCutoffTime.getText().toString(),"false");
                }
                break;
            case R.id.rl_start_time:
                if (tvStartTime.getText().toString().isEmpty()){
                    mDatePickerStart.show(TimeUtils.getTimeNowYMDHM(), "live",tvCutoffTime.getText().toString(),"false");
                }else{
                    mDatePickerStart.show(tvStartTime.getText().toString(), "live",tvCutoffTime.getText().toString(),"false");
                }
                break;
            case R.id.ll_need:
                ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
                ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
                // Only the flag and the two checkbox images change; the value is read at release.
                isneed = "true";
                break;
            case R.id.ll_unneed:
                ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
                ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
                isneed = "false";
                break;
            case R.id.rl_type:
                // The dialog gets all known types and the last selection. On confirm, the callback
                // replaces the type id, the label and the kept selection.
                DialogUtils.showTaskTypeMoreDialog(this, typeBeanList, selectlistDatas, new DialogSelectMoreTaskTypeCallBack() {
                    @Override
                    public void sure(String result, String id, List<SelectMoreTaskTypeBean> listDatas) {
                        taskTypeId = "";
                        taskTypeId = id;
                        tvType.setText(result);
                        selectlistDatas.clear();
                        selectlistDatas.addAll(listDatas);
                    }
                });
                break;
            case R.id.rl_topic_selection:
                // The current topic id is passed so the topic screen knows the present choice; its
                // answer comes back under "topicname" and "topicid".
                Bundle b =new Bundle();
                b.putString("topicId",topicId);
                readyGoForResult(ElatedTopicSelectionActivity.class, ELATEDTOPICSELECTIONCODE,b);
                break;
            case R.id.rl_sign_in_requirements:
                // The answer to the permission request comes back through dealAgreenPermission or
                // dealRefusePermission.
                mPresenter.startRequestLocationPermission(this);
                break;
        }
    }
    /**
     * Registers the click handlers, the preview handlers of both grids and the flow-layout adapter
     * for assigned people. It relies on init having created both grid adapters.
     */
    private void initListener() {
        rlCitationColumn.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        ivStartTime.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        rlType.setOnClickListener(this);
        rlTopicSelection.setOnClickListener(this);
        rlSignInRequirements.setOnClickListener(this);
        llNeed.setOnClickListener(this);
        llUnneed.setOnClickListener(this);
        /**
         * 查看图片
         */
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check stops an item click from opening a preview when the list is
                // empty.
                if (selectList.size() > 0) {
                    PictureSelector.create(TaskReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        /**
         * 查看视频
         */
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListvideo.size() > 0) {
                    // Remote videos are played in HtmlPlayLookActivity with the path under
                    // "videoPath"; local ones are previewed through PictureSelector.
                    if (selectListvideo.get(position).getPath().contains("http")) {
                        Intent intent = new Intent(TaskReleaseActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {
                        PictureSelector.create(TaskReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListvideo);
                    }
                }
            }
        });
        // Shows each assigned person's name; tapping a name removes that person, which the release
        // click picks up through getData().
        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, TaskUserBean taskUserBean) {
                holder.setText(R.id.tv, taskUserBean.getUserName());
            }
            @Override
            public void onItemClick(int position, TaskUserBean item) {
                remove(position);
            }
            @Override
            public int getItemLayoutID(int position, TaskUserBean taskUserBean) {
                return R.layout.item_layout;
            }
        };
        // The flow layout is looked up again by id and given the new adapter.
        FlowLayoutScrollView flowLayoutScrollView = (FlowLayoutScrollView) findViewById(R.id.flsv);
        flowLayoutScrollView.setAdapter(flowLayoutAdapter);
    }

    public void init() {
        // Each picker is created with the TextView it belongs to: the end picker with the cutoff
        // label and the start picker with the start label.
        mDatePickerEnd = TimeUtils.initDateTimePickerNowMin(this, mDatePickerEnd,tvCutoffTime);
        mDatePickerStart = TimeUtils.initDateTimePickerNowMin(this, mDatePickerStart,tvStartTime);
        bean = (TopicDetailsBean) getIntent().getSerializableExtra("bean");
        //主题色
        themeId = R.style.picture_default_style;
        // Both grids use four columns, matching imageSpanCount(4) in the pickers.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managerVideo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managerVideo);
        // Each adapter holds a reference to its list; code that replaces a list must call setList
        // again, as onActivityResult does.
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

        // setData prefills the text fields and topic; setPicOrVideo fills the media from the same
        // bean.
        if (bean != null) {
            setData(bean);
            setPicOrVideo(bean);
        }
    }
    /**
     * Copies the report title's name, details and remarks into the form, turning null or empty
     * details and remarks into "". The topic label reuses the title name, and topicId takes the
     * report title's id.
     */
    public void setData(TopicDetailsBean bean){
        if (bean != null) {
            etTitle.setText(bean.getReportTitle().getF_FullName());
            etDescribe.setText((bean.getReportTitle().getF_DetailInfo() != null && bean.getReportTitle().getF_DetailInfo().length() != 0) ? bean.getReportTitle().getF_DetailInfo() : "");
            etAbstract.setText((bean.getReportTitle().getF_SpecialDescription() != null && bean.getReportTitle().getF_SpecialDescription().length() != 0) ? bean.getReportTitle().getF_SpecialDescription() : "");
            tvTopicSelection.setText(bean.getReportTitle().getF_FullName());
            topicId =  bean.getReportTitle().getF_Id();
        }
    }

    /**
     * Expects a non-null bean; init only calls it after checking. Attachment type 0 becomes a
     * video entry, type 2 a picture entry and type 4 fills the link field, while other types are
     * skipped.
     */
    public void setPicOrVideo(TopicDetailsBean bean){
        beans = bean.getAttachments();
        if (beans != null && beans.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean att : beans) {
                if (att.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    // A video path prefers the stream URL and falls back to the source URL; the
                    // release click matches on the same two fields.
                    if (att.getF_Stream_Url() != null && att.getF_Stream_Url().length() > 0) {
                        media.setPath(att.getF_Stream_Url());
                    }else{
                        media.setPath(att.getF_Source_Url());
                    }
                    media.setPlaypath(att.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // The length is multiplied by 1000 before it is stored, e.g. 12 becomes 12000.
                    media.setDuration(att.getLength()*1000L);
                    selectListvideo.add(media);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (att.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    // A picture path prefers the normal thumbnail and falls back to the source
                    // URL, the two fields the release click matches on.
                    if (att.getNormalThumbnial() != null && att.getNormalThumbnial().length() > 0) {
                        media.setPath(att.getNormalThumbnial());
                    }else{
                        media.setPath(att.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                }else if (att.getF_Type() == 4) {
                    etEditors.setText(att.getF_Url());
                }
            }
        }
    }

    /**
     * Opens the image gallery with at least 1 and at most maxSelectNum items, preselecting the
     * current list; the result returns with PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(TaskReleaseActivity.this).openGallery(chooseMode).theme(themeId).maxSelectNum(maxSelectNum).minSelectNum(1).imageSpanCount(4).isZoomAnim(true).synOrAsy(true).glideOverride(160, 160).freeStyleCropEnabled(true).selectionMedia(selectList).minimumCompressSize(100).forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same setup for videos, with recording capped at 7200 seconds; the result returns
            // with request code 678, which onActivityResult matches.
            PictureSelector.create(TaskReleaseActivity.this).openGallery(chooseModevideo).theme(themeId).maxSelectNum(maxSelectNumvideo).minSelectNum(1).imageSpanCount(4).isZoomAnim(true).synOrAsy(true).glideOverride(160, 160).freeStyleCropEnabled(true).selectionMedia(selectListvideo).minimumCompressSize(100).recordVideoSecond(7200).forResult(678);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the location client before super.onDestroy() and sets it to null, so
        // no more fixes reach this activity.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片
                    // The picker was given the old list as its preselection, so its result is the
                    // full new selection and replaces the list rather than adding to it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678://视频
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListvideo) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;
                // The people screen returns a serializable list under "list".
                case ASSIGNEDCODE:
                    List<TaskUserBean> result = (List<TaskUserBean>) data.getSerializableExtra("list");
                    list = flowLayoutAdapter.getData();
                    if (list != null && list.size() > 0) {
                        // Existing people equal to the returned ones are removed before all
                        // returned people are added, so a person picked again is not listed twice.
                        list.removeAll(result);
                        list.addAll(result);
                    // The adapter is rebuilt over the merged list and set on the flow layout
                    // again, with the same name binding and tap-to-remove as in initListener.
                    flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {
                        @Override
                        public void bindDataToView(ViewHolder holder, int position, TaskUserBean taskUserBean) {
                            holder.setText(R.id.tv, taskUserBean.getUserName());
                        }
                        @Override
                        public void onItemClick(int position, TaskUserBean item) {
                            remove(position);
                        }
                        @Override
                        public int getItemLayoutID(int position, TaskUserBean taskUserBean) {
                            return R.layout.item_layout;
                        }
                    };
                    FlowLayoutScrollView flowLayoutScrollView = (FlowLayoutScrollView) findViewById(R.id.flsv);
                    flowLayoutScrollView.setAdapter(flowLayoutAdapter);
                    }else{
                        // With nobody listed yet, the returned people are added to the existing
                        // adapter.
                        flowLayoutAdapter.addAll(result);
                    }
                    break;
                case ELATEDTOPICSELECTIONCODE:
                    topicName = data.getStringExtra("topicname");
                    topicId = data.getStringExtra("topicid");
                    tvTopicSelection.setText(topicName);
                    break;
                case MAPCODE:
                    // Coordinates default to 0 when the extras are missing.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    registeraddress = data.getStringExtra("address");
                    // Written as "longitude,latitude", the same order onLocationChanged uses.
                    registerpoint =  longitude + "," + latitude;
                    tvSignInRequirements.setText(registeraddress);
                    break;
            }
        }
    }
}
