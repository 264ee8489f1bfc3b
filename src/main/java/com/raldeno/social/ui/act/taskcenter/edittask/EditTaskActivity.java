/*
 * Lets a user edit an existing task. It reads the task id from the launching intent, asks the
 * presenter for the task details and the task-type list, and fills the form from the reply: texts,
 * times, assignees, types, topic, sign-in place, and the image and video grids. Presenter replies
 * come back through loadSuccess, loadEmpty and loadFail with an integer type that picks the
 * branch, so the codes passed to the presenter and those branches stay paired. On release the form
 * is checked, and media whose path contains "http" are mapped back to their existing attachments.
 * The remaining media are uploaded first, and the upload reply then sends the save with the shared
 * listaccessoriesbean. The assignee, topic and map screens and the two media pickers report
 * through onActivityResult, which writes the string fields the save call later reads.
 */
package com.raldeno.social.ui.act.taskcenter.edittask;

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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseProgressActivity;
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
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The view side of the presenter pair: each user action calls a method on mPresenter, and replies
 * arrive through the EditTaskView callbacks below. Most values read at save time are strings kept
 * on this instance; the rest are read straight from the EditTexts and the two time TextViews.
 */
public class EditTaskActivity extends BaseProgressActivity<EditTaskPresenter> implements EditTaskView {

    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.rl_topic_selection)
    RelativeLayout rlTopicSelection;
    @BindView(R.id.rl_sign_in_requirements)
    RelativeLayout rlSignInRequirements;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_need)
    LinearLayout llNeed;
    @BindView(R.id.ll_unneed)
    LinearLayout llUnneed;
    @BindView(R.id.tv_sign_in_requirements)
    TextView tvSignInRequirements;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.ll_go)
    LinearLayout ll_go;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.flsv)
    FlowLayoutScrollView flsv;

    @Override
    protected EditTaskPresenter createPresenter() {
        return new EditTaskPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.edit_task), false,null);
    }


    @Override
    protected void initData() {
        // Asks for storage access up front; a refusal of any permission request ends in
        // dealRefusePermission, which only shows the permission tip.
        mPresenter.startRequestStoragePermission(this);
        // Task types arrive in the type-7 branch of loadSuccess and are appended to typeBeanList,
        // the list the type dialog offers; until that reply the list is empty.
        mPresenter.requestGetTaskTypeList(7);
        setHint();
        // init must run before the details request and before initListener: it reads taskId from
        // the intent, which the request sends, and it creates adapterone and adaptervideo, which
        // setPicOrVideo fills and initListener attaches item listeners to.
        init();
        // The flowLayoutAdapter is created only in setData; until this reply arrives the release
        // and assign handlers use the plain list.
        mPresenter.requestTaskDatils(6,taskId);
        // Listeners go on only after init has built both grid adapters, because the item-click
        // listeners are set on those adapters directly.
        initListener();
    }

    /**
     * Wraps each hint in an AbsoluteSizeSpan of 13 that covers its whole length, with true meaning
     * the size is in density-independent pixels. Only the hint shrinks; typed text keeps the
     * EditText's own size. One span instance is shared by all four strings.
     */
    public void setHint(){
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString ss4 = new SpannableString(getResources().getString(R.string.please_enter_link));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);
        ss.setSpan(ass,0,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass,0,ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass,0,ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss4.setSpan(ass,0,ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(ss);
        etDescribe.setHint(ss2);
        etAbstract.setHint(ss3);
        etEditors.setHint(ss4);
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            readyGoForResult(LocationActivity.class, MAPCODE);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        // The failure payload is cast to String and shown as a toast, so each failing request has
        // to deliver a String message or the cast throws ClassCastException.
        CustomToast.showShortGravityCenter((String)data);
    }


    @Override
    public void loadSuccess(Object data, int type) {
        // Dispatches on the reply type. Types 1, 3 and 4 match the upload codes onClick passes for
        // picture-plus-video, pictures only and videos only; 6 is the task details and 7 the type
        // list. Upload replies append one AccessoriesTaskBean per uploaded file after the entries
        // that onClick already put in listaccessoriesbean for hosted media. The saved list is
        // therefore the old attachments first, then the new ones.
        if(type==1){
            // Type 1 switches to the video dialog and records each returned file with attachment
            // code "2"; this branch sends no save request itself.
            showSubmitingVideoDialog();
            List<FileBean> fileBeanList = (List<FileBean>) data;
            for(FileBean fileBean:fileBeanList){
                // Arguments are an empty id, the file name, two empty strings, the type code, the
                // file path and an empty memo. Entries rebuilt from existing attachments in
                // onClick carry their own F_Id and the task's F_Id in the first and fourth slots
                // instead.
                AccessoriesTaskBean accessoriesTaskBean = new AccessoriesTaskBean("", fileBean.getFilename(), "", "", "2",
                        fileBean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesTaskBean);
            }

        }else if(type==2){
            showSubmitingDialog();
            List<FileBean> fileBeanList = (List<FileBean>) data;
            for(FileBean fileBean:fileBeanList){
                AccessoriesTaskBean accessoriesTaskBean = new AccessoriesTaskBean("", fileBean.getFilename(), "", "", "0",
                        fileBean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesTaskBean);
            }
            // Saves under request code 5. Success comes back through loadEmpty's type-5 branch
            // rather than loadSuccess. Start and end are the displayed time texts with ":59"
            // appended, and taskTypeId and userId are the comma-joined id strings built in
            // setData, the type dialog and the release click.
            mPresenter.requestAddOrEdit(5,taskId,
                    etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),
                    etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59",
                    tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);


        }else if(type==3){
            // Picture-only upload reply: files get code "2", the code setPicOrVideo treats as an
            // image, and the save goes out at once.
            showSubmitingDialog();
            List<FileBean> fileBeanList = (List<FileBean>) data;
            for(FileBean fileBean:fileBeanList){
                AccessoriesTaskBean accessoriesTaskBean = new AccessoriesTaskBean("", fileBean.getFilename(), "", "", "2",
                        fileBean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesTaskBean);
            }
            mPresenter.requestAddOrEdit(5,taskId,
                    etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),
                    etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59",
                    tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);


        }else if(type==4){
            // Video-only upload reply: files get code "0", the code setPicOrVideo treats as a
            // video, then the save is sent.
            showSubmitingDialog();
            List<FileBean> fileBeanList = (List<FileBean>) data;
            for(FileBean fileBean:fileBeanList){
                AccessoriesTaskBean accessoriesTaskBean = new AccessoriesTaskBean("", fileBean.getFilename(), "", "", "0",
                        fileBean.getFilepath(), "");
                listaccessoriesbean.add(accessoriesTaskBean);
            }

            mPresenter.requestAddOrEdit(5,taskId,
                    etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),
                    etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59",
                    tvCutoffTime.getText().toString()+":59",userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);


        }else if(type==6){
            // The details are kept in bean because the release click later reads
            // bean.getTask().getF_Id() when rebuilding existing attachments.
            bean = (TaskDatailsBean) data;
            setData(bean);
        }else if(type==7){
            List<SelectMoreTaskTypeBean> taskTypeBeans = (List<SelectMoreTaskTypeBean>) data;
            // Entries are appended to whatever typeBeanList already holds.
            typeBeanList.addAll(taskTypeBeans);
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // Type 5 is the save request, whose reply arrives here. On it the success toast shows,
        // RESULT_OK goes back to the caller and the screen closes.
        if(type==5){
           CustomToast.showShortGravityCenter(UIUtils.getString(R.string.task_edit_success));
            setResult(RESULT_OK);
            finish();
        }
    }
    @Override
    public void onProgress(final int progress) {
        // Progress may be reported off the main thread, so the dialog text is changed through
        // runOnUiThread. The value sits on its own line in parentheses; for example, 42 shows as
        // (42%).
        runOnUiThread(new Runnable(){
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n("+progress+"%)");
            }
        });

    }
    /**
     * Current image selection shown by adapterone. It holds both hosted items from the task (paths
     * containing "http") and local picks, and each picker result replaces it wholesale.
     */
    private List<LocalMedia> selectList=new ArrayList<>();
    /**
     * Receives each hosted image path as the release click walks the selection; every press
     * appends again.
     */
    private List<String> selectOldList = new ArrayList<>();
    /**
     * Current video selection shown by adaptervideo, built the same way as selectList.
     */
    private List<LocalMedia> selectListvideo=new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();

    private GridImageAdapter adapterone;
    private GridImageAdapter adaptervideo;

    /**
     * Limit for images, passed both to adapterone.setSelectMax and to the gallery's maxSelectNum.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;

    private int themeId;
    /**
     * Gallery modes: image mode feeds the picture grid, video mode the video grid.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();

    private CustomDatePicker mDatePickerStart;
    private CustomDatePicker mDatePickerEnd;

    /**
     * Task details last received. It stays null until the type-6 reply, and the release branches
     * that match hosted media read the task id through it.
     */
    TaskDatailsBean bean;
    /**
     * Attachments from the details reply, used twice: setPicOrVideo turns them into grid items,
     * and the release click searches them to turn a hosted path back into its attachment record.
     */
    List<TaskDatailsBean.AttachmentsBean> beans;

    List<SelectMoreTaskTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Types currently chosen. setData prefills it, the dialog callback replaces its contents, and
     * it is handed back to the dialog each time it opens.
     */
    List<SelectMoreTaskTypeBean> selectlistDatas = new ArrayList<>();

    /**
     * Comma-joined type ids; for example ids 3 and 8 give "3,8". setData builds it and the type
     * dialog overwrites it.
     */
    String taskTypeId="";
    /**
     * Id of the task being edited, read from the "taskid" intent extra in init.
     */
    String taskId="";

    String topicName = "";
    String topicId = "";
    /**
     * Comma-joined assignee ids, rebuilt from the flow layout on every release press.
     */
    String userId = "";

    /**
     * Sign-in requirement as the string "true" or "false". It is set by setData and by the two
     * checkbox rows, and stays "" only if neither has run.
     */
    String isneed = "";
    /**
     * Request codes for the assignee list, topic picker and map screens. They differ from the
     * picker codes 188 and 678, so onActivityResult can tell the replies apart.
     */
    final int ASSIGNEDCODE = 100;
    final int ELATEDTOPICSELECTIONCODE = 101;
    final int MAPCODE = 102;
    /**
     * Sign-in address text and point; the point is "longitude,latitude" as onActivityResult builds
     * it.
     */
    String registeraddress = "";
    String registerpoint = "";

    /**
     * Assignees shown in the flow layout. Once flowLayoutAdapter exists, the release click and the
     * assignee reply reread this from flowLayoutAdapter.getData().
     */
    List<TaskUserBean> list = new ArrayList<>();
    private FlowLayoutAdapter<TaskUserBean> flowLayoutAdapter;

    /**
     * Attachments sent with the save. Cleared on each release press, it is filled first with
     * matched existing attachments, then with uploaded files in loadSuccess.
     */
    List<AccessoriesTaskBean> listaccessoriesbean = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The end-time icon and its row both open the end picker. It starts at the shown end
            // time, or at the current time when none is shown. The start text goes in as the third
            // argument with "true", while the start picker gets the end text with "false".
            case R.id.iv_downline_time:
                if(tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live",tvStartTime.getText().toString(),"true");
                }else{
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live",tvStartTime.getText().toString(),"true");
                }
                break;
            case R.id.rl_end_time:
                if(tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerEnd.show(TimeUtils.getTimeNowYMDHM(), "live",tvStartTime.getText().toString(),"true");
                }else{
                    mDatePickerEnd.show(tvCutoffTime.getText().toString(), "live",tvStartTime.getText().toString(),"true");
                }
                break;
            // Mirror of the end-time case, for the start picker.
            case R.id.iv_start_time:
                if(tvStartTime.getText().toString().isEmpty()){
                    mDatePickerStart.show(TimeUtils.getTimeNowYMDHM(), "live",tvCutoffTime.getText().toString(),"false");
                }else{
                    mDatePickerStart.show(tvStartTime.getText().toString(), "live",tvCutoffTime.getText().toString(),"false");
                }
                break;
            case R.id.rl_start_time:
                if(tvStartTime.getText().toString().isEmpty()){
                    mDatePickerStart.show(TimeUtils.getTimeNowYMDHM(), "live",tvCutoffTime.getText().toString(),"false");
                }else{
                    mDatePickerStart.show(tvStartTime.getText().toString(), "live",tvCutoffTime.getText().toString(),"false");
                }
                break;
            // The two rows act as a radio pair: choosing one checks its box, clears the other and
            // writes isneed.
            case R.id.ll_need:
                ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
                ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
                isneed = "true";
                break;
            case R.id.ll_unneed:
                ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
                ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
                isneed = "false";
                break;
            case R.id.tv_release:
                // Presses in quick succession are ignored, so one tap cannot start two uploads or
                // saves.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // userId is rebuilt from scratch on each press, so assignees removed since the
                // last attempt are not kept.
                userId = "";
                // The adapter's data is reread so that names removed by tapping flow items are
                // left out.
                if(flowLayoutAdapter!=null){
                    list = flowLayoutAdapter.getData();
                }
                if(list!=null&&list.size()>0){
                    for(TaskUserBean b : list){
                        // Each id is followed by a comma: assignees with ids u1 and u2 give
                        // "u1,u2,", and the cut below leaves "u1,u2".
                        userId += b.getUserId()+",";
                    }
                }
                // drop the trailing comma
                if(!userId.isEmpty()){
                    userId = userId.substring(0,userId.length()-1);
                }
                // Checks run in this order and stop at the first gap: title, details, start time,
                // end time, assignees. Nothing is sent unless all pass.
                if(etTitle.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));

                }else if(etDescribe.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));

                }else if(tvStartTime.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));

                }else if(tvCutoffTime.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));

                }else if(userId==null||userId.length()==0){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_assign_people));

                }else{
                    // Cleared before rebuilding, because the matching loops below and the upload
                    // replies both append to it. Without this, a second press would send entries
                    // twice.
                    listaccessoriesbean.clear();
                    // Four cases by which grids hold items: neither, both, images only, videos
                    // only. With no media, the save goes out at once with an empty attachment
                    // list.
                    if((selectList==null||selectList.size()==0)&&(selectListvideo==null||selectListvideo.size()==0)){
                        showSubmitingDialog();
                        mPresenter.requestAddOrEdit(5,taskId,
                                etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),
                                etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",
                                userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);

                    }else if(selectList!=null&&selectList.size()!=0&&selectListvideo!=null&&selectListvideo.size()!=0){

                        // listone gathers local image paths to upload; paths containing "http" are
                        // already hosted and are matched to their attachment instead.
                        ArrayList<String> listone = new ArrayList<>();
                        for(LocalMedia media: selectList){
                            // Hosted items are recognised only by "http" in the path, which is how
                            // setPicOrVideo built them from attachment URLs.
                            if(media.getPath().contains("http")){
                                selectOldList.add(media.getPath());
                                if(beans!=null&&beans.size()>0) {
                                    for (TaskDatailsBean.AttachmentsBean bean : beans) {
                                        // An image matches on NormalThumbnial or F_Source_Url, the
                                        // two fields setPicOrVideo may have used as its path;
                                        // break keeps only the first match.
                                        if((bean.getNormalThumbnial()!=null&&bean.getNormalThumbnial().equals(media.getPath()))||
                                                (bean.getF_Source_Url()!=null&&bean.getF_Source_Url().equals(media.getPath()))) {
                                            // this.bean is required because the loop variable bean
                                            // shadows the field. The task's id fills the fourth
                                            // slot, and F_Type becomes a string through + "".
                                            AccessoriesTaskBean accessoriesTaskBean = new AccessoriesTaskBean(bean.getF_Id(),
                                                    bean.getF_FullName(), bean.getF_EnCode(),
                                                    this.bean.getTask().getF_Id(), bean.getF_Type() + "",
                                                    bean.getF_Url(), bean.getF_Memo());
                                            listaccessoriesbean.add(accessoriesTaskBean);
                                            break;
                                        }
                                    }
                                }
                            }else{
                                listone.add(media.getPath());
                            }
                        }
                        // listtwo gathers local video paths the same way.
                        ArrayList<String> listtwo = new ArrayList<>();
                        for(LocalMedia media: selectListvideo) {
                            if(media.getPath().contains("http")){
                                selectOldListvideo.add(media.getPath());
                                if(beans!=null&&beans.size()>0) {
                                    for (TaskDatailsBean.AttachmentsBean bean : beans) {
                                        // A video matches on F_Stream_Url or F_Source_Url, again
                                        // the fields setPicOrVideo chose its path from.
                                        if((bean.getF_Stream_Url()!=null&&bean.getF_Stream_Url().equals(media.getPath()))||
                                                (bean.getF_Source_Url()!=null&&bean.getF_Source_Url().equals(media.getPath()))) {
                                            AccessoriesTaskBean accessoriesTaskBean = new AccessoriesTaskBean(bean.getF_Id(),
                                                    bean.getF_FullName(), bean.getF_EnCode(),
                                                    this.bean.getTask().getF_Id(), bean.getF_Type() + "",
                                                    bean.getF_Url(), bean.getF_Memo());
                                            listaccessoriesbean.add(accessoriesTaskBean);
                                            break;
                                        }
                                    }

                                }
                            }else{
                                listtwo.add(media.getPath());
                            }
                        }
                        // Upload choice: local files of both kinds use code 1, images only 3,
                        // videos only 4. If every item was hosted, nothing is uploaded and the
                        // save goes out with just the matched attachments. For example, two new
                        // photos and one hosted video give listone size 2 and listtwo size 0, so
                        // code 3.
                        if (listone.size() > 0&&listtwo.size()>0) {
                            showSubmitingVideoDialog();
                            mPresenter.requestUploadPicAndVideoFile(1, listone,listtwo);
                        }else if(listone.size() > 0&&listtwo.size()==0){
                            showSubmitingDialog();
                            mPresenter.requestUploadPicFile(3, listone);
                        }else if(listtwo.size() > 0&&listone.size()==0){
                            showSubmitingVideoDialog();
                            mPresenter.requestUploadVideoFile(4, listtwo);
                        }else{
                            showSubmitingDialog();
                            mPresenter.requestAddOrEdit(5,taskId,
                                    etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),
                                    etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",
                                    userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);
                        }
                    }else if(selectList!=null&&selectList.size()>0){
                        // Images only: the dialog is shown before the split, and the save goes
                        // straight out when every image was already hosted.
                        showSubmitingDialog();
                        ArrayList<String> listone = new ArrayList<>();
                        for(LocalMedia media: selectList){
                            if(media.getPath().contains("http")){
                                selectOldList.add(media.getPath());
                                if(beans!=null&&beans.size()>0) {
                                    for (TaskDatailsBean.AttachmentsBean bean : beans) {
                                        if((bean.getNormalThumbnial()!=null&&bean.getNormalThumbnial().equals(media.getPath()))||
                                                (bean.getF_Source_Url()!=null&&bean.getF_Source_Url().equals(media.getPath()))) {
                                            AccessoriesTaskBean accessoriesTaskBean = new AccessoriesTaskBean(bean.getF_Id(),
                                                    bean.getF_FullName(), bean.getF_EnCode(),
                                                    this.bean.getTask().getF_Id(), bean.getF_Type() + "",
                                                    bean.getF_Url(), bean.getF_Memo());
                                            listaccessoriesbean.add(accessoriesTaskBean);
                                            break;
                                        }
                                    }

                                }
                            }else{
                                listone.add(media.getPath());
                            }
                        }
                        if(listone.size()>0) {
                            mPresenter.requestUploadPicFile(3, listone);
                        }else{
                            mPresenter.requestAddOrEdit(5,taskId,
                                    etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),
                                    etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",
                                    userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);
                        }
                    }else if(selectListvideo!=null&&selectListvideo.size()>0){

                        // Videos only: the same split, with the video dialog shown only when
                        // something has to be uploaded.
                        ArrayList<String> listtwo = new ArrayList<>();
                        for(LocalMedia media: selectListvideo) {
                            if(media.getPath().contains("http")){
                                selectOldListvideo.add(media.getPath());
                                if(beans!=null&&beans.size()>0) {
                                    for (TaskDatailsBean.AttachmentsBean bean : beans) {
                                        if((bean.getF_Stream_Url()!=null&&bean.getF_Stream_Url().equals(media.getPath()))||
                                                (bean.getF_Source_Url()!=null&&bean.getF_Source_Url().equals(media.getPath()))){
                                            AccessoriesTaskBean accessoriesTaskBean = new AccessoriesTaskBean(bean.getF_Id(),
                                                    bean.getF_FullName(), bean.getF_EnCode(),
                                                    this.bean.getTask().getF_Id(), bean.getF_Type() + "",
                                                    bean.getF_Url(), bean.getF_Memo());
                                            listaccessoriesbean.add(accessoriesTaskBean);
                                            break;
                                        }
                                    }

                                }
                            }else{
                                listtwo.add(media.getPath());
                            }
                        }
                        if(listtwo.size()>0){
                            showSubmitingVideoDialog();
                            mPresenter.requestUploadVideoFile(4, listtwo);
                        }else{
                            showSubmitingDialog();
                            mPresenter.requestAddOrEdit(5,taskId,
                                    etTitle.getText().toString().trim(),etDescribe.getText().toString(),etAbstract.getText().toString(),
                                    etEditors.getText().toString(),"","",taskTypeId,tvStartTime.getText().toString()+":59",tvCutoffTime.getText().toString()+":59",
                                    userId,topicId,registeraddress,registerpoint,isneed,listaccessoriesbean);
                        }
                    }
                }
                break;
            case R.id.rl_citation_column:
                // The chosen people come back under ASSIGNEDCODE and are merged into the flow
                // layout in onActivityResult.
                readyGoForResult(AssignedListActivity.class, ASSIGNEDCODE);
                break;
            case R.id.rl_type:
                // The dialog gets the full type list and the current choice. Its sure callback
                // hands back the display text, the joined ids and the chosen items.
                DialogUtils.showTaskTypeMoreDialog(this, typeBeanList, selectlistDatas, new DialogSelectMoreTaskTypeCallBack() {
                    @Override
                    public void sure(String typeShow, String typeID, List list) {
                        taskTypeId="";
                        taskTypeId =typeID;
                        tvType.setText(typeShow);
                        // selectlistDatas is emptied and refilled rather than reassigned, so the
                        // same list object keeps being passed to the dialog.
                        selectlistDatas.clear();
                        selectlistDatas.addAll(list);
                    }
                });
                break;
            case R.id.rl_topic_selection:
                Bundle bundle = new Bundle();
                // The current topicId goes to the topic screen under "topicId"; the reply comes
                // back in onActivityResult under ELATEDTOPICSELECTIONCODE.
                bundle.putString("topicId",topicId);
                readyGoForResult(ElatedTopicSelectionActivity.class, ELATEDTOPICSELECTIONCODE,bundle);

                break;
            case R.id.rl_sign_in_requirements:
                // The map opens only after location access is granted, through
                // dealAgreenPermission for request code 1.
                mPresenter.startRequestLocationPermission(EditTaskActivity.this);
                break;
        }
    }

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

        // Tapping an image previews the whole selection from that position; the size check skips
        // the preview when the list is empty.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if(selectList.size()>0){
                    PictureSelector.create(EditTaskActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectList);
                }
            }
        });
        // Hosted videos open in HtmlPlayLookActivity with the path under "videoPath"; local ones
        // use the picker's own preview.
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if(selectListvideo.size()>0){
                    if(selectListvideo.get(position).getPath().contains("http")){
                        Intent intent = new Intent(EditTaskActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath",selectListvideo.get(position).getPath());
                        startActivity(intent);
                    }else{
                        PictureSelector.create(EditTaskActivity.this)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectListvideo);
                    }
                }
            }
        });


    }

    public void init() {

        // Each picker is tied to the TextView it writes into, so choosing a time updates the text
        // that the save later reads.
        mDatePickerEnd = TimeUtils.initDateTimePickerNowMin(this, mDatePickerEnd, tvCutoffTime);
        mDatePickerStart= TimeUtils.initDateTimePickerNowMin(this, mDatePickerStart, tvStartTime);

        // getStringExtra yields null when the extra is absent, and taskId is then sent as is in
        // the details request and the save.
        taskId = getIntent().getStringExtra("taskid");

        themeId = R.style.picture_default_style;

        // Both grids use four columns. Each needs its own manager because a RecyclerView layout
        // manager can be attached to only one RecyclerView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EditTaskActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(EditTaskActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);
        adapterone = new GridImageAdapter(EditTaskActivity.this, onAddPicClickListener);
        // The adapters are given the list fields themselves, so items that setPicOrVideo adds show
        // after notifyDataSetChanged. When onActivityResult swaps in a new list object, setList
        // must be called again.
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptervideo = new GridImageAdapter(EditTaskActivity.this, onAddPicClickListenervideo);
        adaptervideo.setList(selectListvideo);
        adaptervideo.setSelectMax(maxSelectNumvideo);
        adaptervideo.setType(1);
        recyclervideo.setAdapter(adaptervideo);

    }
    /**
     * Fills the form from the details reply. list and taskTypeId grow from their current contents,
     * so a second call would append to them rather than replace them.
     */
    public void setData(TaskDatailsBean bean){
        setPicOrVideo(bean);
        etTitle.setText(bean.getTask().getF_FullName());
        etDescribe.setText(bean.getTask().getF_TaskDetail());
        // Both times are shown without their last three characters. The cut length here comes from
        // the assignor time's formatted text, so the two formatted texts are expected to have the
        // same length.
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).substring(0,TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).length()-3));
        tvStartTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).substring(0,TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).length()-3));

        // Every executor becomes a TaskUserBean added to list; getExecutor() must return a list
        // here, since iterating null throws NullPointerException.
        for(TaskDatailsBean.ExecutorBean b : bean.getExecutor()){
            TaskUserBean userBean = new TaskUserBean(b.getRealname(),b.getUserid());
            list.add(userBean);
        }
        // A new adapter over list drives the flow layout. Tapping a name removes it, which is why
        // the release click reads the data back from this adapter.
        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {

            //将数据绑定到View上 ViewHolder用法和ListView的ViewHolder用法一样
            @Override
            public void bindDataToView(ViewHolder holder, int position, TaskUserBean item) {
                holder.setText(R.id.tv, item.getUserName());
            }

            //流式布局子条目点击监听
            @Override
            public void onItemClick(int position, TaskUserBean item) {
                remove(position);
            }

            //获取布局文件的id，相当于getview(return layout)用法
            @Override
            public int getItemLayoutID(int position, TaskUserBean item) {
                return R.layout.item_layout;
            }

        };
        FlowLayoutScrollView layout = (FlowLayoutScrollView) findViewById(R.id.flsv);
        layout.setAdapter(flowLayoutAdapter);

        tvTopicSelection.setText(bean.getReportTitleName());
        // topicId comes from the task, so saving without opening the topic screen keeps the linked
        // topic.
        topicId = bean.getTask().getF_LinkReportTitle_Id();
        // Mirrors the radio pair in onClick, so isneed is "true" or "false" from the start.
        if(bean.getTask().isIsNeedRegister()){
            isneed = "true";
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        }else{
            isneed = "false";
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        // A null address or point becomes "", so the save receives empty strings rather than null
        // for these.
        tvSignInRequirements.setText(bean.getTask().getF_RegisterAddress()==null?"":bean.getTask().getF_RegisterAddress());
        registeraddress = bean.getTask().getF_RegisterAddress()==null?"":bean.getTask().getF_RegisterAddress();
        registerpoint = bean.getTask().getF_RegisterPoint()==null?"":bean.getTask().getF_RegisterPoint();
        String typenmae ="";
        // Each type adds "name," to the text, "id," to taskTypeId and one chosen-item entry. Types
        // (3, Alpha) and (8, Beta) give "Alpha,Beta," and "3,8,", and the cut below drops the
        // final comma from both.
        if(bean.getTypeinfo()!=null&&bean.getTypeinfo().size()!=0){
            for(TaskDatailsBean.TypeInfoBean infoBean :bean.getTypeinfo()){
                typenmae+=infoBean.getF_ItemName()+",";
                taskTypeId+=infoBean.getF_Id()+",";
                SelectMoreTaskTypeBean taskTypeBean = new SelectMoreTaskTypeBean();
                taskTypeBean.setF_Id(infoBean.getF_Id());
                taskTypeBean.setF_ItemName(infoBean.getF_ItemName());
                selectlistDatas.add(taskTypeBean);
            }
        }
        // Trimming taskTypeId depends on typenmae being non-empty; both grew together in the loop,
        // so each ends with a comma.
        if(typenmae!=null&&typenmae.length()>0){
            tvType.setText(typenmae.substring(0,typenmae.length()-1));
            taskTypeId = taskTypeId.substring(0,taskTypeId.length()-1);
        }

        // An empty or absent remark is replaced by the have_no string, which is then sent back as
        // the remark if left unchanged.
        if(bean.getTask().getF_SpecialDescription()!=null&&bean.getTask().getF_SpecialDescription().length()>0){
            etAbstract.setText(bean.getTask().getF_SpecialDescription());
        }else{
            etAbstract.setText(UIUtils.getString(R.string.have_no));
        }

    }

    /**
     * Attachment codes: 0 becomes a video grid item, 2 an image grid item, and 4 fills the link
     * field; other codes are skipped. The path chosen here, a stream or thumbnail URL first and
     * the source URL otherwise, is what the release click matches against.
     */
    public void setPicOrVideo(TaskDatailsBean bean){
        beans = bean.getAttachments();
        if(beans!=null&&beans.size()>0){
            for(TaskDatailsBean.AttachmentsBean b : beans){
                if(b.getF_Type()==0){
                    LocalMedia imagetBean = new LocalMedia();
                    if(b.getF_Stream_Url()!=null&&b.getF_Stream_Url().length()>0){
                        imagetBean.setPath(b.getF_Stream_Url());
                    }else{
                        imagetBean.setPath(b.getF_Source_Url());
                    }
                    imagetBean.setPlaypath(b.getF_PlayerImage());
                    imagetBean.setPictureType("video/mp4");
                    // Length is multiplied by 1000 as a long, so 12 becomes 12000 for the item's
                    // duration.
                    imagetBean.setDuration(b.getLength()*1000L);

                    selectListvideo.add(imagetBean);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();

                }else if(b.getF_Type()==2){
                    LocalMedia imagetBean = new LocalMedia();
                    if(b.getNormalThumbnial()!=null&&b.getNormalThumbnial().length()>0){
                        imagetBean.setPath(b.getNormalThumbnial());
                    }else{
                        imagetBean.setPath(b.getF_Source_Url());
                    }
                    imagetBean.setPictureType("1");
                    selectList.add(imagetBean);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();

                }else if(b.getF_Type()==4){
                    etEditors.setText(b.getF_Url());
                }
            }
        }
    }

    /**
     * Opens the gallery in image mode with up to maxSelectNum items, passing the current selection
     * through selectionMedia. The result returns under 188 and replaces selectList.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(EditTaskActivity.this)
                    .openGallery(chooseMode)

                    .theme(themeId)

                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)//开启异步压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(188);
        }
    };

    /**
     * Video counterpart: it returns under 678 and passes 7200 to recordVideoSecond.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(EditTaskActivity.this)
                    .openGallery(chooseModevideo)

                    .theme(themeId)

                    .maxSelectNum(maxSelectNumvideo)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)//开启异步压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListvideo)
                    .minimumCompressSize(100)
                    .recordVideoSecond(7200)
                    .forResult(678);
        }
    };
    @Override
    public void onBackPressed() {
        // Back also calls setResult(RESULT_OK) and finish, the same pair loadEmpty uses after a
        // successful save.
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        // The bound view ids above must exist in this layout, which ButterKnife binds against.
        return R.layout.activity_task_release;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled; a cancelled picker or sub-screen leaves every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch ( requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker result replaces the whole list, so hosted images deselected in
                    // the picker drop out of the attachments sent at the next save.
                    for(LocalMedia media: selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // setList is needed because selectList now refers to a new list object.
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678:
                    // 视频选择结果回调
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    for(LocalMedia media: selectListvideo) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;

                case ASSIGNEDCODE:
                   // listset holds the people chosen on the assignee screen, under the "list"
                   // extra.
                   List<TaskUserBean> listset = (List<TaskUserBean>) data.getSerializableExtra("list");
                    if(flowLayoutAdapter!=null){
                        list = flowLayoutAdapter.getData();
                    }
                    // When there is no adapter yet or the current list is non-empty, the choice is
                    // merged: removeAll drops people already present, by TaskUserBean.equals, and
                    // addAll appends the chosen ones. So [A,B] merged with [B,C] becomes [A,B,C],
                    // and a fresh adapter is set on the layout.
                    if(flowLayoutAdapter==null||(list!=null&&list.size()>0)){
                        list.removeAll(listset);
                        list.addAll(listset);
                        flowLayoutAdapter = new FlowLayoutAdapter<TaskUserBean>(list) {

                            //将数据绑定到View上 ViewHolder用法和ListView的ViewHolder用法一样
                            @Override
                            public void bindDataToView(ViewHolder holder, int position, TaskUserBean item) {
                                holder.setText(R.id.tv, item.getUserName());
                            }

                            //流式布局子条目点击监听
                            @Override
                            public void onItemClick(int position, TaskUserBean item) {
                                remove(position);
                            }

                            //获取布局文件的id，相当于getview(return layout)用法
                            @Override
                            public int getItemLayoutID(int position, TaskUserBean item) {
                                return R.layout.item_layout;
                            }

                        };
                        FlowLayoutScrollView layout = (FlowLayoutScrollView) findViewById(R.id.flsv);
                        layout.setAdapter(flowLayoutAdapter);
                    }else{
                        // An existing adapter whose names were all removed just receives the new
                        // people.
                        flowLayoutAdapter.addAll(listset);
                    }

                    break;

                case ELATEDTOPICSELECTIONCODE:
                    // The topic screen replies under lowercase keys, unlike the "topicId" key sent
                    // to it.
                    topicName = data.getStringExtra("topicname");
                    topicId = data.getStringExtra("topicid");
                    tvTopicSelection.setText(topicName);
                    break;

                case MAPCODE:
                    // Coordinates default to 0 when absent. The point stores longitude first:
                    // latitude 30.5 and longitude 120.2 give "120.2,30.5".
                    double latitude = data.getDoubleExtra("latitude", 0);

                    double longitude = data.getDoubleExtra("longitude", 0);

                    registeraddress = data.getStringExtra("address");
                    registerpoint = longitude+","+latitude;
                    tvSignInRequirements.setText(registeraddress);
                    break;
            }
        }

    }

}
