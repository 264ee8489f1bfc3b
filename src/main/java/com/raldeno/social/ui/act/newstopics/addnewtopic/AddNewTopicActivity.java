/*
 * Lets the user compose a topic with a title, details, special remarks, an optional link, and up
 * to nine pictures and nine videos, then sends it through AddNewTopicPresenter. Startup requests
 * the user list as code 6, and that list fills the notify dialog shown on release. Release
 * validates the input and may collect user ids to notify. submitData then uploads any picked
 * media, and loadSuccess turns the uploaded files into AccessoriesTopicBean entries before sending
 * the topic as code 5. Replies come back through loadSuccess, loadFail and loadEmpty, tagged with
 * the integer code given to the request, so request codes and branches must stay in step.
 */
package com.raldeno.social.ui.act.newstopics.addnewtopic;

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
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.newstopics.AccessoriesTopicBean;
import com.raldeno.social.bean.taskcenter.TaskUserBean;
import com.raldeno.social.bean.taskcenter.UserListBean;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.CheckForLegalityUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AddNewTopicActivity extends BaseProgressActivity<AddNewTopicPresenter> implements AddNewTopicView{
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.et_special_remarks)
    EditText etSpecialRemarks;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.et_link)
    EditText etLink;

    /**
     * Theme style for the picture selector and its previews. It is assigned in init, before any
     * picker can be opened.
     */
    private int themeId;
    /**
     * Pictures currently picked. onActivityResult replaces this list with a new one rather than
     * changing it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    /**
     * The same bound goes to the grid adapter and to the gallery picker, so the grid and the
     * picker allow the same count.
     */
    private int maxSelectNum = 9;
    private int maxSelectNumvideo = 9;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();
    private GridImageAdapter adapterone, adaptervideo;


    /**
     * Rebuilt on each submit: submitData clears it, and loadSuccess appends one entry per uploaded
     * file before the topic is sent.
     */
    List<AccessoriesTopicBean> listaccessoriesbean = new ArrayList<>();       //参考附件

    List<TaskUserBean> list = new ArrayList<>();
    /**
     * People offered in the notify dialog, filled from the user list reply (code 6). While it is
     * empty, release submits without showing the dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Ids chosen in the notify dialog and sent with the topic. It stays empty until the dialog is
     * confirmed, and it keeps its last value if a later dialog is cancelled.
     */
    String  notifiedusers = "";

    @Override
    protected AddNewTopicPresenter createPresenter() {
        return new AddNewTopicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnewtopic_layout;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.add_new_topic), false,null);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initData() {
        setHint();
        init();
        initListener();
    }


    /**
     * Wraps each hint in one 14 dp AbsoluteSizeSpan (the true flag selects dip units), so hints
     * render at that size whatever the EditText's own text size is.
     */
    public void setHint(){
        SpannableString span = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString spantwo = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString spanthree = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString spanfour = new SpannableString(getResources().getString(R.string.please_enter_link));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        span.setSpan(ass, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spantwo.setSpan(ass, 0, spantwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanthree.setSpan(ass, 0, spanthree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanfour.setSpan(ass, 0, spanfour.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(span);
        etDetailsContent.setHint(spantwo);
        etSpecialRemarks.setHint(spanthree);
        etLink.setHint(spanfour);
    }


    @Override
    public void loadStart(Object o, int what) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Code 1 clears the picture selector's cache directory once that permission is granted. Other
     * codes are ignored.
     */
    @Override
    public void dealAgreenPermission(int permission) {
        if(permission == 1){
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int permission) {
        showPermissionTip();
    }

    /**
     * returnData must be a String message here, because it is cast before being shown.
     */
    @Override
    public void loadFail(Object returnData, int what) {
        CustomToast.showShortGravityCenter((String) returnData);
    }

    /**
     * Dispatches on the request code. Upload replies 1 to 4 turn each returned FileBean into an
     * AccessoriesTopicBean tagged "2" or "0". Codes 2 to 4 then send the topic as code 5, and code
     * 6 carries the user list.
     */
    @Override
    public void loadSuccess(Object returnData, int what) {
        // Reply to the combined picture-and-video upload. Its files are recorded with tag "2", and
        // the video progress dialog is shown.
        if(what == 1){ //图片和视频接口
            showSubmitingVideoDialog();
            for (FileBean filebean:(List<FileBean>) returnData) {
                AccessoriesTopicBean accessoriesTopicBean = new AccessoriesTopicBean("",filebean.getFilename(),
                        "","","2",filebean.getFilepath(),"");
                listaccessoriesbean.add(accessoriesTopicBean);
            }
        }else if(what == 2){
            showSubmitingDialog();
            for (FileBean filebean:(List<FileBean>) returnData) {
                AccessoriesTopicBean accessoriesTopicBean = new AccessoriesTopicBean("",filebean.getFilename(),
                        "","","0",filebean.getFilepath(),"");
                listaccessoriesbean.add(accessoriesTopicBean);
            }

            // The title is trimmed, while details, remarks and link are sent as typed. The
            // accessory list holds every file from this reply, since submitData cleared it first.
            mPresenter.requestAddNewTopic(5, "",etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),etSpecialRemarks.getText().toString(),
                    etLink.getText().toString(),"","",listaccessoriesbean,notifiedusers);
        }else if(what == 3){
            showSubmitingDialog();
            for (FileBean filebean:(List<FileBean>) returnData) {
                AccessoriesTopicBean accessoriesTopicBean = new AccessoriesTopicBean("",filebean.getFilename(),
                        "","","2",filebean.getFilepath(),"");
                listaccessoriesbean.add(accessoriesTopicBean);
            }

            mPresenter.requestAddNewTopic(5, "",etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),etSpecialRemarks.getText().toString(),
                    etLink.getText().toString(),"","",listaccessoriesbean,notifiedusers);
        }else if(what == 4){//只有视频
            showSubmitingDialog();
            for (FileBean filebean:(List<FileBean>) returnData) {
                AccessoriesTopicBean accessoriesTopicBean = new AccessoriesTopicBean("",filebean.getFilename(),
                        "","","0",filebean.getFilepath(),"");
                listaccessoriesbean.add(accessoriesTopicBean);
            }

            mPresenter.requestAddNewTopic(5, "",etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),etSpecialRemarks.getText().toString(),
                    etLink.getText().toString(),"","",listaccessoriesbean,notifiedusers);
        }else if(what == 6){
            initDatas((List<UserListBean>) returnData);
        }
    }

    @Override
    public void loadEmpty(Object returnData, int what) {
        // Code 5 arriving through loadEmpty is treated as success. It shows a toast, returns
        // RESULT_OK to the caller and closes the screen.
        if (what == 5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_topic_successfully));
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * This can be reached off the main thread, so the dialog update is posted with runOnUiThread.
     * For example, a progress of 42 gives a message ending in (42%).
     */
    @Override
    public void onProgress(final int progress) {
        runOnUiThread(new Runnable() {
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progress + "%)");
            }
        });
    }

    /**
     * Copies each user's text into the real name and the user's id into the id of a
     * NextStepAuditorsBean. It appends without clearing the list first.
     */
    private void initDatas(List<UserListBean> list) {
        for (UserListBean bean : list) {
            NextStepAuditorsBean nextStepAuditorsBean = new NextStepAuditorsBean();
            nextStepAuditorsBean.setF_RealName(bean.getText());
            nextStepAuditorsBean.setF_Id(bean.getId());
            nextStepAuditorsBeans.add(nextStepAuditorsBean);
        }
    }

    /**
     * Only the release button is handled. Rapid repeat taps are dropped. The checks then run in
     * order, and the first failure shows its toast: an empty title, empty details, or a link that
     * is non-empty but fails isValidUrl. An empty link passes.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_release){
            if (FastClickUtils.isFastClick()){
                return;
            }
            if(etTitle.getText().toString().isEmpty()){
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            }else if(etDetailsContent.getText().toString().isEmpty()){
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
            }else if(!etLink.getText().toString().isEmpty() && !CheckForLegalityUtils.isValidUrl(etLink.getText().toString())){
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
            }else{
                // With people to notify, both dialog outcomes submit. Only sure updates
                // notifiedusers, and cancel keeps the previous value.
                if(nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0){
                    DialogUtils.showTopicSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                        @Override
                        public void cancel() {
                            submitData();
                        }

                        @Override
                        public void sure(String notifiedusersIds) {
                            notifiedusers = notifiedusersIds;
                            submitData();
                        }
                    });
                }else{
                    submitData();
                }
            }
        }
    }

    /**
     * Chooses the upload from what was picked. Both lists non-empty uploads pictures and videos as
     * code 1, pictures only as code 3, and videos only as code 4. With nothing picked, the topic
     * is sent at once as code 5 with no attachments.
     */
    public void submitData(){
        // Cleared so that a new attempt does not resend attachments collected by an earlier one.
        listaccessoriesbean.clear();
        if((selectList != null && selectList.size() != 0) || (selectListvideo != null && selectListvideo.size() != 0)){
            if(selectList != null && selectList.size() != 0 && selectListvideo != null && selectListvideo.size() != 0){
                showSubmitingVideoDialog();
                ArrayList<String> picList = new ArrayList<>();
                for (LocalMedia localMedia:selectList){
                    picList.add(localMedia.getPath());
                }
                ArrayList<String> videoList = new ArrayList<>();
                for (LocalMedia localMedia:selectListvideo){
                    videoList.add(localMedia.getPath());
                }
                // Only file paths are passed. The upload reply comes back in loadSuccess under the
                // same code.
                mPresenter.requestUploadPicAndVideoFile(1,picList,videoList);
            }else if(selectList != null && selectList.size() > 0){
                showSubmitingDialog();
                ArrayList<String> list = new ArrayList<>();
                for (LocalMedia localMedia:selectList){
                    list.add(localMedia.getPath());
                }
                mPresenter.requestUploadPicFile(3,list);
            }else if(selectListvideo != null && selectListvideo.size() > 0){
                showSubmitingVideoDialog();
                ArrayList<String> list = new ArrayList<>();
                for (LocalMedia localMedia:selectListvideo){
                    list.add(localMedia.getPath());
                }
                mPresenter.requestUploadVideoFile(4,list);
            }
        }else{
            showSubmitingDialog();
            mPresenter.requestAddNewTopic(5, "",etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),etSpecialRemarks.getText().toString(),
                    etLink.getText().toString(),"","",listaccessoriesbean,notifiedusers);
        }
    }

    private void initListener() {
        tvRelease.setOnClickListener(this);
    }


    /**
     * Asks for the user list first (code 6, with an empty string argument) so the notify dialog
     * can be filled before release.
     */
    public void init() {
        mPresenter.requestUserList(6,"");
        themeId = R.style.picture_default_style;

        // Both grids use four columns, the same count as imageSpanCount(4) in the pickers.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,4, GridLayoutManager.VERTICAL,false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this,4, GridLayoutManager.VERTICAL,false);
        recyclervideo.setLayoutManager(managervideo);
        adapterone = new GridImageAdapter(this,onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptervideo = new GridImageAdapter(this,onAddPicClickListenervideo);
        adaptervideo.setList(selectListvideo);
        adaptervideo.setSelectMax(maxSelectNumvideo);
        adaptervideo.setType(1);
        recyclervideo.setAdapter(adaptervideo);

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores taps while nothing is picked. The preview opens at the tapped position
                // over the whole picture list.
                if(selectList.size() > 0){
                    PictureSelector.create(AddNewTopicActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if(selectListvideo.size() > 0){
                    // Plays only the tapped video, by its path.
                    PictureSelector.create(AddNewTopicActivity.this)
                            .externalPictureVideo(selectListvideo.get(position).getPath());
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images with the current selection preselected. The result
            // returns to onActivityResult as request 188, with at least 1 and at most maxSelectNum
            // items.
            PictureSelector.create(AddNewTopicActivity.this)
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
            // Same as the picture picker but for videos, on request 178's counterpart 678.
            // Recording is limited to 2 * 60 * 60 = 7200 seconds, which is two hours.
            PictureSelector.create(AddNewTopicActivity.this)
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
                    .recordVideoSecond(2 * 60 * 60)
                    .forResult(678);
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The selector returns a new list object, so it replaces the field and is
                    // given to the adapter again before the refresh.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678:
                    // Same replacement for videos, so the adapter and the submit step both see the
                    // new selection.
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




}
