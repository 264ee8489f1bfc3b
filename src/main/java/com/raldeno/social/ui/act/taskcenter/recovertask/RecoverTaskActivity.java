/*
 * Loads an existing task by id, fills an editable form with its details, and sends the edited task
 * back to the server so it is restored. initData starts the type-list request (flag 7), builds the
 * date pickers and media grids, then requests the details (flag 6); that result fills the form
 * through setData and setPicOrVideo. Tapping release checks the form and sorts media into remote
 * items (path contains "http") and local files, and local files are uploaded first. Upload results
 * add rows to listaccessoriesbean; the picture-only (3) and video-only (4) handlers then send the
 * edit request (flag 5), whose empty-result callback closes the screen with RESULT_OK.
 */
package com.raldeno.social.ui.act.taskcenter.recovertask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.taskcenter.AccessoriesTaskBean;
import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.bean.taskcenter.TaskUserBean;
import com.raldeno.social.ui.act.newstopics.elatedtopicselection.ElatedTopicSelectionActivity;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.act.taskcenter.assigned.AssignedListActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogSelectMoreTaskTypeCallBack;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.raldeno.social.ui.widget.cyflowlayoutlibrary.FlowLayoutScrollView;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心 恢复任务
 */
public class RecoverTaskActivity extends BaseActivity<RecoverTaskPresenter> implements RecoverTaskView {

    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_title)
    EditText etTitle;       // 标题
    @BindView(R.id.et_describe)
    EditText etDescribe;    // 描述
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;      // 点击选择话题
    @BindView(R.id.rl_topic_selection)
    RelativeLayout rlTopicSelection;    // 选择话题布局
    @BindView(R.id.tv_sign_in_requirements)
    TextView tvSignInRequirements;      // 显示签到要求地址
    @BindView(R.id.rl_sign_in_requirements)
    RelativeLayout rlSignInRequirements;    // 点击获取签到地址
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;               // 任务开始时间
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;              // 任务截止时间
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;         // 任务开始时间布局
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;           // 任务截止时间布局
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;              // 任务开始时间
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;           // 任务结束时间
    @BindView(R.id.iv_need)
    ImageView ivNeed;                   // 选择要签到
    @BindView(R.id.ll_need)
    LinearLayout llNeed;                // 点击要签到
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;                 // 选择不要签到
    @BindView(R.id.ll_unneed)
    LinearLayout llUnneed;              // 点击不要签到
    @BindView(R.id.rl_type)
    RelativeLayout rlType;              // 任务类型布局
    @BindView(R.id.tv_type)
    TextView tvType;                    // 任务类型显示
    @BindView(R.id.et_abstract)
    EditText etAbstract;                // 任务备注
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;       // 图片列表
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;         // 视频列表
    @BindView(R.id.tv_release)
    TextView tvRelease;                 // 发布任务
    @BindView(R.id.ll_go)
    LinearLayout ll_go;
    @BindView(R.id.et_editors)
    EditText etEditors;                 // 编辑链接
    @BindView(R.id.flsv)
    FlowLayoutScrollView flsv;

    /**
     * Grid adapter for pictures; it is built in init and must exist before initListener and
     * setPicOrVideo run.
     */
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptervideo;
    /**
     * Pictures shown in the picture grid, both remote ones from the task details and local picks.
     * onActivityResult replaces this list with a new one, so the adapter is pointed at it again
     * each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> selectOldList = new ArrayList<>();
    /**
     * Videos shown in the video grid, filled the same way as selectList and replaced on each video
     * pick.
     */
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();
    /**
     * Picture limit, used both by the grid adapter and by the gallery picker.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();
    /**
     * Picker style resource, assigned in init and passed to the gallery and to preview.
     */
    private int themeId;
    /**
     * Task details stored when flag 6 arrives; the submit paths read the task id and current
     * status from it.
     */
    TaskDatailsBean bean;
    /**
     * Attachment records from the details. On submit, each remote media path is matched against
     * these records so the existing attachment is sent again with its own id and type.
     */
    List<TaskDatailsBean.AttachmentsBean> beans;
    List<SelectMoreTaskTypeBean> typeBeanList = new ArrayList<>();              // 任务类型列表
    /**
     * Types already chosen: first filled from the details, then replaced by the type dialog's
     * callback, and passed back into the dialog as the current selection.
     */
    List<SelectMoreTaskTypeBean> selectlistDatas = new ArrayList<>();           // 选中的任务类型数据列表
    private CustomDatePicker mDatePickerEnd;                                    // 任务的截止时间
    private CustomDatePicker mDatePickerStart;                                  // 任务的开始时间
    /**
     * Comma-joined type ids; setData builds it from the details and the type dialog overwrites it.
     */
    String taskTypeId="";                  // 用于提交的任务类型id
    String taskId="";                      // 任务id
    String topicName="",topicId="";
    String userId="";
    /**
     * Request codes that onActivityResult uses to tell apart the screens it started.
     */
    final  int ASSIGNEDCODE=100;           // 分配人
    final  int ELATEDTOPICSELECTIONCODE=101;            // 选择话题
    final  int MAPCODE=102;              // 选择地图
    /**
     * Chip list of assigned users; stays null until the details arrive, and release does nothing
     * while it is null.
     */
    private FlowLayoutAdapter<TaskUserBean> flowLayoutAdapter;
    /**
     * Sign-in address text and point, sent as they are; the point is built as
     * "longitude,latitude".
     */
    String registeraddress="",registerpoint="";       // 签到地址 签到点
    /**
     * Assigned users that back the chip adapter; setData appends the task's executors to it.
     */
    List<TaskUserBean> list = new ArrayList<>();
    /**
     * Holds "true" or "false" once the details load or a sign-in option is tapped; it is empty
     * before that.
     */
    String isneed="";                   // 是否需要签到
    /**
     * Attachment rows sent with the edit request. Each release tap clears it, then adds the kept
     * remote attachments, and upload callbacks add the newly uploaded files.
     */
    List<AccessoriesTaskBean> listaccessoriesbean = new ArrayList<>();     // 附属任务表

    @Override
    protected RecoverTaskPresenter createPresenter() {
        return new RecoverTaskPresenter(this);
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.recover_release_task), false, null);
    }

    @Override
    protected void initData() {
        // Order matters: init reads taskId from the intent, so the details request below must come
        // after it. initListener uses the adapters init creates.
        mPresenter.startRequestStoragePermission(RecoverTaskActivity.this);
        mPresenter.requestGetTaskTypeList(7);       // 获取任务类型列表
        setHint();
        init();
        mPresenter.requestTaskDatils(6, taskId);     //获取任务详情
        initListener();
    }

    // 用于改变hint的大小
    public void setHint() {
        // 新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        // The same 13-dip AbsoluteSizeSpan is applied to four hint strings, so only the hint text
        // is shown smaller and typed text keeps its size.
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.please_enter_link));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        // 附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置hint
        etTitle.setHint(ss);
        etDescribe.setHint(ss1);
        etAbstract.setHint(ss2);
        etEditors.setHint(ss3);
    }

    @Override
    public void dealAgreenPermission(int permisson) {
        // Only permission code 1 opens the location picker (MAPCODE); any other granted code is
        // ignored here.
        if (permisson == 1) {
            readyGoForResult(LocationActivity.class,MAPCODE);
        }
    }

    @Override
    public void dealRefusePermission(int permisson) {
        showPermissionTip();
    }

    @Override
    public void loadFail(Object o, int flag) {
        // Casts the failure payload to String, so the presenter must report failures with a
        // message string.
        CustomToast.showShortGravityCenter((String) o);
    }

    @Override
    public void loadSuccess(Object o, int flag) {
        // Each file returned by the combined upload becomes a new attachment row with type "2" and
        // empty id and task id. This branch only adds rows; it sends no edit request.
        if(flag==1) {      // 上传图片和视频成功
            for (FileBean bean1 : (List<FileBean>) o) {
                AccessoriesTaskBean accessoriesBeantwo = new AccessoriesTaskBean("", bean1.getFilename(), "", "", "2", bean1.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeantwo);
            }
        }else if(flag==2){             // 上传图片和视频成功
            // Uploaded videos become type "0" rows and the edit request is sent right after. The
            // start and cutoff texts get ":59" appended as seconds, and the task's current status
            // is sent back unchanged.
            for (FileBean bean1 : (List<FileBean>) o) {
                AccessoriesTaskBean accessoriesBeanone = new AccessoriesTaskBean("", bean1.getFilename(), "", "", "0", bean1.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanone);
            }
            mPresenter.requestEditAndRecover(5,taskId,etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),"","",taskTypeId, tvStartTime.getText().toString()+":59", tvCutoffTime.getText().toString()+":59", userId, topicId,registeraddress,registerpoint,this.bean.getTask().getF_TaskStatus()+"",isneed,listaccessoriesbean);
        }else if(flag==3){            // 上传图片成功
            // Picture-only upload result: each file becomes a type "2" row (the image type also
            // used in setPicOrVideo), then the edit request is sent with flag 5.
            for (FileBean bean1 : (List<FileBean>) o) {
                AccessoriesTaskBean accessoriesBeantwo = new AccessoriesTaskBean("", bean1.getFilename(), "", "", "2", bean1.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeantwo);
            }
            mPresenter.requestEditAndRecover(5,taskId,etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59", tvCutoffTime.getText().toString()+":59", userId, topicId,registeraddress,registerpoint,this.bean.getTask().getF_TaskStatus()+"",isneed,listaccessoriesbean);

        }else if(flag==4){        // 上传视频成功
            // Video-only upload result: each file becomes a type "0" row (the video type), then
            // the edit request is sent with flag 5.
            for (FileBean bean1 : (List<FileBean>) o) {
                AccessoriesTaskBean accessoriesBeanone = new AccessoriesTaskBean("", bean1.getFilename(), "", "", "0", bean1.getFilepath(), "");
                listaccessoriesbean.add(accessoriesBeanone);
            }
            mPresenter.requestEditAndRecover(5,taskId,etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59", tvCutoffTime.getText().toString()+":59", userId, topicId,registeraddress,registerpoint,this.bean.getTask().getF_TaskStatus()+"",isneed,listaccessoriesbean);
        }else if(flag==6){
            // The details must be stored in the field because every submit path reads
            // bean.getTask() later.
            bean = (TaskDatailsBean) o;
            setData(bean);
        }else if(flag==7){          // 获取任务类型成功
            // Type list for the dialog; results are appended, so a second flag-7 result would add
            // its items again.
            List<SelectMoreTaskTypeBean> beans = (List) o;
            typeBeanList.addAll(beans);
        }
    }

    @Override
    public void loadStart(Object o, int flag) {
    }

    @Override
    public void loadEmpty(Object o, int flag) {
        // A successful edit (flag 5) comes back as an empty result: a toast is shown, RESULT_OK is
        // set for the caller and the screen closes.
        if(flag==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.recover_release_task_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_release;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_go:         // 指定任务人
                // Opens the assignee screen; the chosen users come back under ASSIGNEDCODE.
                readyGoForResult(AssignedListActivity.class,ASSIGNEDCODE);
            break;
            case R.id.iv_downline_time:        // 任务截止时间
            case R.id.rl_downline_time:        // 布局
            case R.id.rl_end_time:             // 布局
                // Opens the cutoff picker at the current cutoff text, or at the present time when
                // it is empty. The start text and the "true" flag are passed through to
                // CustomDatePicker.show.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;
            case R.id.iv_start_time:     // 任务开始时间
            case R.id.rl_start_time:     // 布局
                // Mirror of the cutoff case: the start picker opens at the start text or at the
                // present time, with the cutoff text and "false" passed through.
                if (tvStartTime.getText().toString().isEmpty()) {
                    mDatePickerStart.show(TimeUtils.getTimeNowYMDHM(), "live", tvCutoffTime.getText().toString(), "false");
                } else {
                    mDatePickerStart.show(tvStartTime.getText().toString(), "live", tvCutoffTime.getText().toString(), "false");
                }
            break;
            case R.id.rl_type:          // 任务类型
                // The dialog gets the loaded types and the current selection. If flag 7 has not
                // arrived yet, the type list is empty. Confirming replaces the ids, the label and
                // the stored selection.
                DialogUtils.showTaskTypeMoreDialog(this,typeBeanList, selectlistDatas, new DialogSelectMoreTaskTypeCallBack() {
                    @Override
                    public void sure(String bean, String id,List listdata) {
                        taskTypeId = "";
                        taskTypeId = id;
                        tvType.setText(bean);
                        selectlistDatas.clear();
                        selectlistDatas.addAll(listdata);
                    }
                });
            break;
            case R.id.rl_topic_selection:       // 选择话题
                // Sends the current topic id under "topicId"; the chosen topic comes back under
                // ELATEDTOPICSELECTIONCODE.
                Bundle bundle = new Bundle();
                bundle.putString("topicId", topicId);
                readyGoForResult(ElatedTopicSelectionActivity.class, ELATEDTOPICSELECTIONCODE,bundle);
            break;
            case R.id.rl_sign_in_requirements:    // 签到要求
                // Asks for location permission; when it is granted, dealAgreenPermission opens the
                // map picker.
                mPresenter.startRequestLocationPermission(RecoverTaskActivity.this);
            break;
            case R.id.ll_need:             // 是否需要签到
                // The two sign-in options act as a pair: one shows checked, the other unchecked,
                // and isneed records the choice.
                ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
                ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
                isneed = "true";
            break;
            case R.id.ll_unneed:
                ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
                ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
                isneed = "false";
            break;
            case R.id.tv_release:       // 发布任务
                // No adapter means the details have not loaded yet, so the tap is ignored without
                // a message.
                if (flowLayoutAdapter == null) {
                    return;
                }
                // Builds the id list from the chips. For example, users with ids a and b give
                // "a,b," and the trailing comma is then cut to "a,b". With no chips it stays empty
                // and the assignee check below stops the submit.
                userId = "";
                list = flowLayoutAdapter.getData();
                if(list!=null&&list.size()>0) {
                    for (TaskUserBean bean : list) {
                        userId += bean.getUserId() + ",";
                    }
                }
                if (userId.length() > 0) {
                    userId = userId.substring(0, userId.length() - 1);
                }

                // Checks run in this order and the first failure stops with its own toast: title,
                // description, start time, cutoff time, then assignees.
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                    return;
                }
                if (etDescribe.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
                    return;
                }
                if (tvStartTime.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
                    return;
                }
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
                    return;
                }
                if (userId == null || userId.length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_assign_people));
                    return;
                }

                // The list is rebuilt from scratch on each tap, so submitting twice does not send
                // duplicate rows.
                listaccessoriesbean.clear();          // 清空附属表

                // 先判断图片和视频列表是否有内容，都没有的话不走if
                if((selectList!=null&&selectList.size()!=0)||(selectListvideo!=null&&selectListvideo.size()!=0)) {

                    // 判断是否在这两个列表里面内容都有
                    if(selectList!=null&&selectList.size()!=0&&selectListvideo!=null&&selectListvideo.size()!=0){
                        ArrayList<String> listphotoinfilename = new ArrayList<>();
                        ArrayList<String> listvideoinfilename = new ArrayList<>();
                        for (LocalMedia media : selectList) {
                            // A path containing "http" is an attachment already on the server. It
                            // is matched against the details by thumbnail or source URL, and the
                            // first match is added with its original id, type and this task's id.
                            // A remote path with no match adds nothing.
                            if(media.getPath().contains("http")){          // 如果包含http的话说明是详情存在的图片
                                selectOldList.add(media.getPath());

                                // 用于把这个图片添加到附属任务表中
                                if(beans!=null&&beans.size()>0) {
                                    for (TaskDatailsBean.AttachmentsBean bean : beans) {
                                        if((bean.getNormalThumbnial() != null && bean.getNormalThumbnial().equals(media.getPath()))
                                                ||(bean.getF_Source_Url()!=null&&bean.getF_Source_Url().equals(media.getPath()))){
                                            AccessoriesTaskBean accessoriesBeantwo = new AccessoriesTaskBean(bean.getF_Id(), bean.getF_FullName(), bean.getF_EnCode(), this.bean.getTask().getF_Id(), bean.getF_Type() + "", bean.getF_Url(), bean.getF_Memo());
                                            listaccessoriesbean.add(accessoriesBeantwo);
                                            break;
                                        }
                                    }
                                }
                            }else {
                                listphotoinfilename.add(media.getPath());
                            }
                        }

                        for (LocalMedia media : selectListvideo) {
                            // Remote videos are matched by stream or source URL, the same fields
                            // setPicOrVideo took their paths from.
                            if(media.getPath().contains("http")){         // 如果包含http的话说明是详情存在的视频
                                selectOldListvideo.add(media.getPath());

                                // 用于把这个视频添加到附属任务表中
                                if(beans!=null&&beans.size()>0) {
                                    for (TaskDatailsBean.AttachmentsBean bean : beans) {
                                        if((bean.getF_Stream_Url() != null && bean.getF_Stream_Url().equals(media.getPath()))
                                                ||(bean.getF_Source_Url()!=null&&bean.getF_Source_Url().equals(media.getPath()))) {
                                            AccessoriesTaskBean accessoriesBeanone = new AccessoriesTaskBean(bean.getF_Id(), bean.getF_FullName(), bean.getF_EnCode(), this.bean.getTask().getF_Id(), bean.getF_Type() + "", bean.getF_Url(), bean.getF_Memo());
                                            listaccessoriesbean.add(accessoriesBeanone);
                                            break;
                                        }
                                    }
                                }
                            }else {
                                listvideoinfilename.add(media.getPath());
                            }
                        }

                        // Picks the upload call from which local lists have entries. For example,
                        // two new pictures and no new videos call requestUploadPicFile with flag
                        // 3. If every item is remote, no upload is needed and the edit is sent
                        // directly.
                        if(listphotoinfilename.size()>0&&listvideoinfilename.size()>0) {
                            mPresenter.requestUploadPicAndVideoFile(1, listphotoinfilename, listvideoinfilename);
                        }else if(listphotoinfilename.size()>0&&listvideoinfilename.size()==0){
                            mPresenter.requestUploadPicFile(3, listphotoinfilename);
                        }else if(listvideoinfilename.size()>0&&listphotoinfilename.size()==0){
                            mPresenter.requestUploadVideoFile(4, listvideoinfilename);
                        }else{

                            showSubmitingDialog();
                            mPresenter.requestEditAndRecover(5,taskId,etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),"","",taskTypeId, tvStartTime.getText().toString()+":59", tvCutoffTime.getText().toString()+":59", userId, topicId,registeraddress,registerpoint,this.bean.getTask().getF_TaskStatus()+"",isneed,listaccessoriesbean);
                        }
                    }else {           // 图片和视频只存在一个的情况

                        // Only one list has items: its local files are uploaded with the
                        // single-type call, or, when all are remote, the edit is sent at once with
                        // the matched rows.
                        if (selectList != null && selectList.size() > 0) {
                            ArrayList<String> listphotoinfilename = new ArrayList<>();
                            for (LocalMedia media : selectList) {
                                if(media.getPath().contains("http")){          // 如果包含http的话说明是详情存在的图片
                                    selectOldList.add(media.getPath());
                                    // 用于把这个图片添加到附属任务表中
                                    if(beans!=null&&beans.size()>0) {
                                        for (TaskDatailsBean.AttachmentsBean bean : beans) {
                                            if((bean.getNormalThumbnial() != null && bean.getNormalThumbnial().equals(media.getPath()))
                                                    ||(bean.getF_Source_Url()!=null&&bean.getF_Source_Url().equals(media.getPath()))){
                                                AccessoriesTaskBean accessoriesBeantwo = new AccessoriesTaskBean(bean.getF_Id(), bean.getF_FullName(), bean.getF_EnCode(), this.bean.getTask().getF_Id(), bean.getF_Type() + "", bean.getF_Url(), bean.getF_Memo());
                                                listaccessoriesbean.add(accessoriesBeantwo);
                                                break;
                                            }
                                        }
                                    }
                                }else {
                                    listphotoinfilename.add(media.getPath());
                                }
                            }
                            if(listphotoinfilename.size()>0) {
                                mPresenter.requestUploadPicFile(3, listphotoinfilename);
                            }else{       // 直接走
                                mPresenter.requestEditAndRecover(5,taskId,etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),"","",taskTypeId, tvStartTime.getText().toString()+":59", tvCutoffTime.getText().toString()+":59", userId, topicId,registeraddress,registerpoint,this.bean.getTask().getF_TaskStatus()+"",isneed,listaccessoriesbean);
                            }
                        } else if (selectListvideo != null && selectListvideo.size() > 0) {
                            ArrayList<String> listvideoinfilename = new ArrayList<>();
                            for (LocalMedia media : selectListvideo) {
                                if(media.getPath().contains("http")){         // 如果包含http的话说明是详情存在的视频
                                    selectOldListvideo.add(media.getPath());

                                    // 用于把这个视频添加到附属任务表中
                                    if(beans!=null&&beans.size()>0) {
                                        for (TaskDatailsBean.AttachmentsBean bean : beans) {
                                            if((bean.getF_Stream_Url() != null && bean.getF_Stream_Url().equals(media.getPath()))
                                                    ||(bean.getF_Source_Url()!=null&&bean.getF_Source_Url().equals(media.getPath()))) {
                                                AccessoriesTaskBean accessoriesBeanone = new AccessoriesTaskBean(bean.getF_Id(), bean.getF_FullName(), bean.getF_EnCode(), this.bean.getTask().getF_Id(), bean.getF_Type() + "", bean.getF_Url(), bean.getF_Memo());
                                                listaccessoriesbean.add(accessoriesBeanone);
                                                break;
                                            }
                                        }
                                    }
                                }else {
                                    listvideoinfilename.add(media.getPath());
                                }
                            }
                            if(listvideoinfilename.size()>0) {
                                mPresenter.requestUploadVideoFile(4, listvideoinfilename);
                            }else{     // 直接走
                                mPresenter.requestEditAndRecover(5,taskId,etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),"","",taskTypeId, tvStartTime.getText().toString()+":59", tvCutoffTime.getText().toString()+":59", userId, topicId,registeraddress,registerpoint,this.bean.getTask().getF_TaskStatus()+"",isneed,listaccessoriesbean);
                            }
                        }
                    }
                }else{
                    mPresenter.requestEditAndRecover(5,taskId,etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),etEditors.getText().toString(),"","",taskTypeId, tvStartTime.getText().toString()+":59", tvCutoffTime.getText().toString()+":59", userId, topicId,registeraddress,registerpoint,this.bean.getTask().getF_TaskStatus()+"",isneed,listaccessoriesbean);
                }
            break;
        }
    }

    private void initListener() {
        // Sets one shared click handler on every control; onClick tells them apart by view id.
        ll_go.setOnClickListener(this);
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


        // Tapping a picture opens the gallery preview at that position over the whole picture
        // list.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    PictureSelector.create(RecoverTaskActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListvideo.size() > 0) {
                    // A remote video is played in HtmlPlayLookActivity with its URL under
                    // "videoPath"; a local one is previewed through PictureSelector.
                    if (selectListvideo.get(position).getPath().contains("http")) {     // 详情点击视频
                        Intent intent = new Intent(RecoverTaskActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {
                        PictureSelector.create(RecoverTaskActivity.this).themeStyle(themeId).openExternalPreview(position, selectListvideo);
                    }
                }
            }
        });
    }

    public void init() {
        // Each picker writes its result into the TextView it is given; onClick shows them and the
        // submit paths read those texts.
        mDatePickerEnd = TimeUtils.initDateTimePickerNowMin(this, mDatePickerEnd, tvCutoffTime);
        mDatePickerStart = TimeUtils.initDateTimePickerNowMin(this, mDatePickerStart, tvStartTime);

        // The task id comes from the "taskid" extra; the details request in initData uses it.
        taskId = getIntent().getStringExtra("taskid");

        themeId = R.style.picture_default_style;
        // Both grids use four columns. Each adapter shares the activity's list object, so adding
        // to that list and calling notify updates the grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);

        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        // Both adapters get the same type value of 1 and differ only in their list, their limit
        // and their add-click listener.
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptervideo = new GridImageAdapter(this, onAddPicClickListenervideo);
        adaptervideo.setList(selectListvideo);
        adaptervideo.setSelectMax(maxSelectNumvideo);
        adaptervideo.setType(1);
        recyclervideo.setAdapter(adaptervideo);

    }
    // 设置数据
    public void setData(TaskDatailsBean bean) {
        // 设置图片或者视频
        setPicOrVideo(bean);

        // setPicOrVideo has already filled the media grids and the link field; here the text
        // fields, executors, topic, sign-in state, types and remarks are set.
        etTitle.setText(bean.getTask().getF_FullName());  // 标题
        etDescribe.setText(bean.getTask().getF_TaskDetail()); // 任务详情

        // Executors are appended to the shared list, which also holds any assignees that came back
        // before the details loaded.
        for(TaskDatailsBean.ExecutorBean bean1:bean.getExecutor()) {
            TaskUserBean bean2 = new TaskUserBean(bean1.getRealname(), bean1.getUserid());
            list.add(bean2);
        }

        // Tapping a chip removes that user; on release, userId is built from whatever chips
        // remain.
        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {

            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, TaskUserBean bean) {
                viewHolder.setText(R.id.tv, bean.getUserName());
            }

            @Override
            public void onItemClick(int position, TaskUserBean bean) {
                remove(position);
            }

            @Override
            public int getItemLayoutID(int position, TaskUserBean bean) {
                return R.layout.item_layout;
            }
        };
        ((FlowLayoutScrollView) findViewById(R.id.flsv)).setAdapter(flowLayoutAdapter);


        // 话题
        tvTopicSelection.setText(bean.getReportTitleName());
        // The topic id is kept so it can be submitted and passed to the topic selection screen.
        topicId = bean.getTask().getF_LinkReportTitle_Id();

        // 是否需要签到
        if(bean.getTask().isIsNeedRegister()) {
            isneed = "true";
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        }else{
            isneed = "false";
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }

        // 签到要求地址
        tvSignInRequirements.setText(bean.getTask().getF_RegisterAddress());   // 获取点击任务签到地址
        // A null address or point becomes "", so the edit request never gets null for these
        // fields.
        registeraddress = bean.getTask().getF_RegisterAddress()==null?"":bean.getTask().getF_RegisterAddress();  // 签到地址
        registerpoint = bean.getTask().getF_RegisterPoint()==null?"":bean.getTask().getF_RegisterPoint();   // 签到点

        // 任务类型
        String strtype = "";
        // Builds the type label and the id list together and records each type as selected. For
        // example, types A (id 3) and B (id 5) give the label "A,B" and the ids "3,5" once the
        // trailing commas are cut.
        if(!(bean.getTypeinfo()==null||bean.getTypeinfo().size()==0)){        // 对数据进行保存 用于后期提交服务器
            for(TaskDatailsBean.TypeInfoBean bean1:bean.getTypeinfo()){
                strtype+=bean1.getF_ItemName()+",";

                taskTypeId+=bean1.getF_Id()+",";

                SelectMoreTaskTypeBean bean2 = new SelectMoreTaskTypeBean();
                bean2.setF_Id(bean1.getF_Id());
                bean2.setF_ItemName(bean1.getF_ItemName());
                selectlistDatas.add(bean2);
            }
        }
        if(strtype!=null&&strtype.length()>0) {
            tvType.setText(
                    strtype.substring(0, strtype.length() - 1)
            );
            taskTypeId = taskTypeId.substring(0,taskTypeId.length()-1);
        }

        // 备注摘要
        if (bean.getTask().getF_SpecialDescription() != null && bean.getTask().getF_SpecialDescription().length() > 0) {
            // When the task has no special description, the "none" string is put in the field as
            // its text, so it is also what gets submitted as the remark unless the user changes
            // it.
            etAbstract.setText(bean.getTask().getF_SpecialDescription());
        } else {
            etAbstract.setText(UIUtils.getString(R.string.have_no));
        }
    }

    // 设置附件
    public void setPicOrVideo(TaskDatailsBean bean){
        // Keeps the attachment list for matching on submit, then sorts the records by type: 0 goes
        // to the video grid, 2 to the picture grid, 4 fills the link field, and any other type is
        // skipped.
        List<TaskDatailsBean.AttachmentsBean> list = bean.getAttachments();
        beans = list;
        if(list!=null&&list.size()>0){
            for(TaskDatailsBean.AttachmentsBean bean1:list){
                if(bean1.getF_Type()==0){  // 视频
                    LocalMedia media = new LocalMedia();
                    // A video prefers its stream URL and falls back to the source URL; its length
                    // is in seconds and becomes milliseconds, so 12 becomes 12000.
                    if(bean1.getF_Stream_Url()!=null&&bean1.getF_Stream_Url().length()>0){
                        media.setPath(bean1.getF_Stream_Url());
                    }else{
                        media.setPath(bean1.getF_Source_Url());
                    }
                    media.setPlaypath(bean1.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    media.setDuration(bean1.getLength()*1000L);

                    selectListvideo.add(media);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                }else if(bean1.getF_Type()==2){  // 图片
                    LocalMedia media = new LocalMedia();
                    // A picture prefers its normal thumbnail and falls back to the source URL; the
                    // same two fields are compared on submit.
                    if(bean1.getNormalThumbnial()!=null&&bean1.getNormalThumbnial().length()>0) {
                        media.setPath(bean1.getNormalThumbnial());
                    }else{
                        media.setPath(bean1.getF_Source_Url());
                    }
                    media.setPictureType("1");

                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                }else if(bean1.getF_Type() == 4){ // 链接
                    etEditors.setText(bean1.getF_Url());
                }
            }
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery with the current pictures preselected; the result comes back
            // under request code 188.
            PictureSelector.create(RecoverTaskActivity.this)
                    .openGallery(chooseMode)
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
        }
    };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the video gallery with the current videos preselected; the result comes back
            // under request code 678.
            PictureSelector.create(RecoverTaskActivity.this)
                    .openGallery(chooseModevideo)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumvideo)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListvideo)
                    .minimumCompressSize(100)
                    .forResult(678);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ASSIGNEDCODE:
                    // Returned users are removed from the list and then added again, so users that
                    // compare equal are not shown twice. Before the details load, only the list
                    // changes; setData later builds the chips from it.
                    List<TaskUserBean> listbean = (List<TaskUserBean>) data.getSerializableExtra("list");
                    if (flowLayoutAdapter == null) {
                        list.removeAll(listbean);
                        list.addAll(listbean);
                        break;
                    }
                    // With existing chips, a new adapter is built over the merged list and set on
                    // the view; with no chips, the returned users are added to the current
                    // adapter.
                    list = flowLayoutAdapter.getData();
                    if(list!=null&&list.size()>0) {
                        list.removeAll(listbean);
                        list.addAll(listbean);

                        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {
                            @Override
                            public void bindDataToView(ViewHolder viewHolder, int i, TaskUserBean bean) {
                                viewHolder.setText(R.id.tv, bean.getUserName());
                            }

                            @Override
                            public void onItemClick(int i, TaskUserBean bean) {
                                remove(i);
                            }

                            @Override
                            public int getItemLayoutID(int i, TaskUserBean bean) {
                                return  R.layout.item_layout;
                            }
                        };
                        ((FlowLayoutScrollView) findViewById(R.id.flsv)).setAdapter(flowLayoutAdapter);
                    }else{
                        flowLayoutAdapter.addAll(listbean);
                    }
                    break;
                case ELATEDTOPICSELECTIONCODE:
                    // Both the topic name and its id are taken from the result, so the label and
                    // the submitted id change together.
                    topicName = data.getStringExtra("topicname");
                    topicId = data.getStringExtra("topicid");
                    tvTopicSelection.setText(topicName);
                break;
                case MAPCODE:
                    double lat = data.getDoubleExtra("latitude",0);
                    double lng = data.getDoubleExtra("longitude",0);
                    registeraddress  = data.getStringExtra("address");
                    // The point is longitude followed by latitude, joined with a comma. A
                    // missing extra defaults to 0.
                    registerpoint = lng+","+lat;
                    tvSignInRequirements.setText(registeraddress);
                    break;
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678:
                    // 视频选择结果回调
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListvideo) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to views in the inflated layout.
        ButterKnife.bind(this);
    }
}
