/*
 * Edits an existing topic: the title, details, remarks, link and the image and video grids are
 * prefilled from the TopicDetailsBean passed in the intent, and the user can pick more media with
 * PictureSelector before releasing. On release, onClick splits each grid into remote items (paths
 * containing "http"), which are matched back to the original attachments, and local files, which
 * are sent to the presenter for upload under request codes 1, 3 or 4. loadSuccess turns the
 * returned FileBeans into AccessoriesTopicBeans and, for codes 2 to 4, submits the topic under
 * code 5. loadEmpty then either posts the annotation as a comment (code 6) or finishes with
 * RESULT_OK. listaccessoriesbean is the shared list that onClick clears and fills and that
 * loadSuccess appends to before submitting.
 */
package com.raldeno.social.ui.act.newstopics.edittopic;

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
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.newstopics.AccessoriesTopicBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.ui.act.newstopics.addnewtopic.AddNewTopicPresenter;
import com.raldeno.social.ui.act.newstopics.addnewtopic.AddNewTopicView;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter and view interface are shared with the add-topic screen. This screen always sends
 * request code 5 with the existing topic id, so the submit updates that topic.
 */
public class EditTopicActivity extends BaseProgressActivity<AddNewTopicPresenter> implements AddNewTopicView {

    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.et_special_remarks)
    EditText etSpecialRemarks;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_annotation)
    EditText etAnnotation;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_editor)
    EditText etEditor;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Image grid contents. Remote images from setPicOrVideo and new local picks live here
     * together, and onClick tells them apart only by whether the path contains "http".
     * onActivityResult replaces the whole list with each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Receives the remote image paths found during each release and is never read or cleared in
     * this class.
     */
    private List<String> selectOldList = new ArrayList<>();
    /**
     * Video grid contents, built the same way as selectList but from type 0 attachments and the
     * video picker.
     */
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();
    private int maxSelectNum = 9;// 图片最大可选数量
    private int maxSelectNumvideo = 9;// 视频最大可选数量
    /**
     * Picker and preview theme style, assigned in init before any picker or preview can open.
     */
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModevideo = PictureMimeType.ofVideo();
    /**
     * Adapter for the image grid. It holds a list reference, so setList must be called again
     * whenever selectList is reassigned.
     */
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptervideo;

    TopicDetailsBean bean;
    /**
     * Original attachments of the topic, kept so that remote grid items can be resent with their
     * original id, code and URL instead of being uploaded again.
     */
    List<TopicDetailsBean.AttachmentsBean> beans;
    /**
     * Attachments sent with the update request. The list is cleared at the start of each release,
     * filled with kept remote attachments in onClick, then extended with newly uploaded files in
     * loadSuccess before submission.
     */
    List<AccessoriesTopicBean> listaccessoriesbean = new ArrayList<>();

    @Override
    protected AddNewTopicPresenter createPresenter() {
        return new AddNewTopicPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.edit), false, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edittopic_layout;
    }

    @Override
    protected int getLoadViewId() {
        // Returns -1, so no separate load view id is given to the base activity.
        return -1;
    }

    @Override
    protected void initData() {
        // setHint and init only touch bound views, and initListener is last, so release cannot be
        // clicked before the form and bean are populated.
        setHint();
        init();
        initListener();
    }
    /**
     * 设置Title的提示语
     */
    public void setHint(){
        // Each hint is wrapped in a SpannableString so that a size span can shrink only the hint
        // text, while typed text keeps the EditText's own size.
        SpannableString spannableStringtitle = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString spannableStringdetailscontent = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString spannableStringspecialremarks = new SpannableString(getResources().getString(R.string.special_remarks));
        SpannableString spannableStringlink = new SpannableString(getResources().getString(R.string.please_enter_link));
        SpannableString spannableStringannotation = new SpannableString(getResources().getString(R.string.add_comments));
        //字体大小
        AbsoluteSizeSpan sizetitle = new AbsoluteSizeSpan(13,true);
        // The span covers index 0 to length, which is the whole hint. EXCLUSIVE_EXCLUSIVE keeps it
        // from growing over inserted text, although hints are not edited.
        spannableStringtitle.setSpan(sizetitle,0,spannableStringtitle.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizedetailscontent = new AbsoluteSizeSpan(13,true);
        spannableStringdetailscontent.setSpan(sizedetailscontent,0,spannableStringdetailscontent.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizespecialremarks = new AbsoluteSizeSpan(13,true);
        spannableStringspecialremarks.setSpan(sizespecialremarks,0,spannableStringspecialremarks.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizelink = new AbsoluteSizeSpan(13,true);
        spannableStringlink.setSpan(sizelink,0,spannableStringlink.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizeannotation = new AbsoluteSizeSpan(13,true);
        spannableStringannotation.setSpan(sizeannotation,0,spannableStringannotation.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(spannableStringtitle);
        etDetailsContent.setHint(spannableStringdetailscontent);
        etSpecialRemarks.setHint(spannableStringspecialremarks);
        etLink.setHint(spannableStringlink);
        etAnnotation.setHint(spannableStringannotation);
    }

    @Override
    public void loadStart(Object o, int tag) {

    }

    @Override
    public void loadSuccess(Object data, int requestCode) {

        // Code 1 is the combined image and video upload from onClick. Every returned file is
        // recorded with type "2" and no parent id, and this branch sends no request.
        if (requestCode == 1) {
            showSubmitingVideoDialog();
            List<FileBean> beans = (List<FileBean>) data;
            for (FileBean filebean : beans) {
                AccessoriesTopicBean bean = new AccessoriesTopicBean("",
                        filebean.getFilename(),
                        "",
                        "",
                        "2",
                        filebean.getFilepath(), "");
                listaccessoriesbean.add(bean);
            }

        } else if (requestCode == 2) {
            showSubmitingDialog();
            List<FileBean> beans = (List<FileBean>) data;
            for (FileBean filebean : beans) {
                AccessoriesTopicBean bean = new AccessoriesTopicBean("",
                        filebean.getFilename(),
                        "",
                        "",
                        "0",
                        filebean.getFilepath(), "");
                listaccessoriesbean.add(bean);
            }

            // The title is trimmed but details, remarks and link are sent as typed. The empty
            // strings fill request arguments that this screen does not set.
            mPresenter.requestAddNewTopic(5,
                    this.bean.getReportTitle().getF_Id(),
                    etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),
                    etSpecialRemarks.getText().toString(),
                    etLink.getText().toString(),
                    "",
                    "",
                    listaccessoriesbean,
                    "");
        } else if (requestCode == 3) {
            showSubmitingDialog();
            List<FileBean> beans = (List<FileBean>) data;
            for (FileBean filebean : beans) {
                AccessoriesTopicBean bean = new AccessoriesTopicBean("",
                        filebean.getFilename(),
                        "",
                        this.bean.getReportTitle().getF_Id(),
                        "2",
                        filebean.getFilepath(), "");
                listaccessoriesbean.add(bean);
            }

            mPresenter.requestAddNewTopic(5,
                    this.bean.getReportTitle().getF_Id(),
                    etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),
                    etSpecialRemarks.getText().toString(),
                    etLink.getText().toString(),
                    "",
                    "",
                    listaccessoriesbean,
                    "");
        } else if (requestCode == 4) {
            showSubmitingDialog();
            List<FileBean> beans = (List<FileBean>) data;
            for (FileBean filebean : beans) {
                AccessoriesTopicBean bean = new AccessoriesTopicBean("",
                        filebean.getFilename(),
                        "",
                        this.bean.getReportTitle().getF_Id(),
                        "0",
                        filebean.getFilepath(), "");
                listaccessoriesbean.add(bean);
            }

            mPresenter.requestAddNewTopic(5,
                    this.bean.getReportTitle().getF_Id(), etTitle.getText().toString().trim(),
                    etDetailsContent.getText().toString(),
                    etSpecialRemarks.getText().toString(),
                    etLink.getText().toString(),
                    "",
                    "",
                    listaccessoriesbean,
                    "");
        }

    }

    @Override
    public void loadFail(Object o, int tag) {
        // The cast assumes every failure the presenter reports carries a String message. A
        // non-String payload would throw ClassCastException here.
        CustomToast.showShortGravityCenter((String) o);
    }

    @Override
    public void loadEmpty(Object o, int tag) {
        if (tag == 5) {
            // A non-empty annotation is sent as a comment on the same topic id only after the
            // update succeeds, so a failed update never leaves an orphan comment.
            if (!etAnnotation.getText().toString().isEmpty()){
                mPresenter.requestAddComments(6,bean.getReportTitle().getF_Id(),etAnnotation.getText().toString());
            }else {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_successfully));
                setResult(RESULT_OK);
                finish();
            }
        }else if (tag ==6){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_successfully));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dealAgreenPermission(int requestCode) {

        // Only permission request 1 triggers clearing the picture selector's cache directory.
        // Other granted permissions need no action here.
        if (requestCode == 1) {
            // 删除缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }

    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void onProgress(final int progress) {
        // The presenter may report upload progress off the main thread, and the dialog can only be
        // updated on the UI thread, so the message change is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n(" + progress + "%)");
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_release:

                // The double-tap guard stops a second release from clearing and refilling
                // listaccessoriesbean while an earlier upload is still using it.
                if (FastClickUtils.isFastClick() == true) {
                    return;
                }

                // Title and details are checked untrimmed and in that order, so only the first
                // missing field is reported.
                if (etTitle.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                    return;
                }else if (etDetailsContent.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
                    return;
                }

                // Cleared on every release so that entries from an earlier failed attempt are not
                // sent twice.
                listaccessoriesbean.clear();
                // 已上传的附件(http地址)直接沿用，本地文件需先上传
                if ((selectList == null || selectList.size() == 0) && (selectListvideo == null || selectListvideo.size() == 0)) {
                    showSubmitingDialog();
                    mPresenter.requestAddNewTopic(5,
                            bean.getReportTitle().getF_Id(),
                            etTitle.getText().toString().trim(),
                            etDetailsContent.getText().toString(),
                            etSpecialRemarks.getText().toString(),
                            etLink.getText().toString(),
                            "",
                            "",
                            listaccessoriesbean,
                            "");
                } else if ((selectList != null && selectList.size() != 0) && (selectListvideo != null && selectListvideo.size() != 0)) {
                    ArrayList<String> allpic = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        // Any path containing "http" is treated as already on the server.
                        // setPicOrVideo built these paths from NormalThumbnial or F_Source_Url, so
                        // matching on those same two fields finds the attachment again.
                        if (media.getPath().contains("http")) {
                            selectOldList.add(media.getPath());
                            if (beans != null&&beans.size()>0) {
                                // The labeled break stops at the first matching attachment, so an
                                // item adds at most one entry even if several attachments share a
                                // URL. A remote path that matches nothing is kept out of the
                                // request.
                                Loop1:
                                for (TopicDetailsBean.AttachmentsBean filebean : beans) {
                                    if ((filebean.getNormalThumbnial() != null && filebean.getNormalThumbnial().equals(media.getPath())) ||
                                            (filebean.getF_Source_Url()!=null && filebean.getF_Source_Url().equals(media.getPath()))) {
                                        // The original F_Id, code, type and F_Url are resent so
                                        // that the kept attachment is identified as the existing
                                        // one rather than as a new file.
                                        AccessoriesTopicBean bean = new AccessoriesTopicBean(filebean.getF_Id(),
                                                filebean.getF_FullName(),
                                                filebean.getF_EnCode(),
                                                this.bean.getReportTitle().getF_Id(),
                                                filebean.getF_Type() + "",
                                                filebean.getF_Url(),
                                                filebean.getF_SpecialDescription());
                                        listaccessoriesbean.add(bean);
                                        break Loop1;
                                    }
                                }
                            }
                        } else {
                            allpic.add(media.getPath());
                        }
                    }
                    ArrayList<String> allvideo = new ArrayList<>();
                    for (LocalMedia media : selectListvideo) {
                        if (media.getPath().contains("http")) {
                            selectOldListvideo.add(media.getPath());
                            if (beans != null &&beans.size()>0) {
                                Loop1:
                                for (TopicDetailsBean.AttachmentsBean filebean : beans) {

                                    // Videos match on F_Stream_Url or F_Source_Url, the two fields
                                    // setPicOrVideo used to build a video path.
                                    if ((filebean.getF_Stream_Url() != null && filebean.getF_Stream_Url().equals(media.getPath()))
                                            ||
                                            (filebean.getF_Source_Url()!=null&&filebean.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesTopicBean bean = new AccessoriesTopicBean(filebean.getF_Id(),
                                                filebean.getF_FullName(),
                                                filebean.getF_EnCode(),
                                                this.bean.getReportTitle().getF_Id(),
                                                filebean.getF_Type() + "",
                                                filebean.getF_Url(),
                                                filebean.getF_SpecialDescription());
                                        listaccessoriesbean.add(bean);
                                        break Loop1;
                                    }
                                }
                            }
                        } else {
                            allvideo.add(media.getPath());
                        }
                    }
                    // Example: 1 local image and 0 local videos pick the image-only upload (code
                    // 3). Local files of both kinds use code 1. No local files at all submit the
                    // kept attachments straight away with code 5.
                    if (allpic.size() > 0 && allvideo.size() > 0) {
                        showSubmitingVideoDialog();
                        mPresenter.requestUploadPicAndVideoFile(1, allpic, allvideo);
                    } else if (allpic.size() > 0 && allvideo.size() == 0) {
                        showSubmitingDialog();
                        mPresenter.requestUploadPicFile(3, allpic);

                    } else if (allvideo.size() > 0 && allpic.size() == 0) {
                        showSubmitingVideoDialog();
                        mPresenter.requestUploadVideoFile(4, allvideo);
                    } else {
                        showSubmitingDialog();
                        mPresenter.requestAddNewTopic(5,
                                this.bean.getReportTitle().getF_Id(),
                                etTitle.getText().toString().trim(),
                                etDetailsContent.getText().toString(),
                                etSpecialRemarks.getText().toString(),
                                etLink.getText().toString(),
                                "",
                                "",
                                listaccessoriesbean,
                                "");
                    }
                } else if (selectList != null && selectList.size() > 0) {
                    // The dialog is shown before splitting, so it is already up whichever request
                    // follows.
                    showSubmitingDialog();
                    ArrayList<String> allpic = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        if (media.getPath().contains("http")) {
                            selectOldList.add(media.getPath());
                            if (beans != null && beans.size()>0) {
                                Loop1:
                                for (TopicDetailsBean.AttachmentsBean filebean : beans) {
                                    if ((filebean.getNormalThumbnial() != null && filebean.getNormalThumbnial().equals(media.getPath())) ||
                                            (filebean.getF_Source_Url()!=null &&filebean.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesTopicBean bean = new AccessoriesTopicBean(filebean.getF_Id(),
                                                filebean.getF_FullName(),
                                                filebean.getF_EnCode(),
                                                this.bean.getReportTitle().getF_Id(),
                                                filebean.getF_Type() + "",
                                                filebean.getF_Url(),
                                                filebean.getF_SpecialDescription());
                                        listaccessoriesbean.add(bean);
                                        break Loop1;
                                    }
                                }
                            }
                        } else {
                            allpic.add(media.getPath());
                        }
                    }
                    if (allpic.size() > 0) {
                        mPresenter.requestUploadPicFile(3, allpic);
                    } else {
                        mPresenter.requestAddNewTopic(5,
                                this.bean.getReportTitle().getF_Id(),
                                etTitle.getText().toString().trim(),
                                etDetailsContent.getText().toString(),
                                etSpecialRemarks.getText().toString(),
                                etLink.getText().toString(),
                                "",
                                "",
                                listaccessoriesbean,
                                "");

                    }

                } else if (selectListvideo != null && selectListvideo.size() > 0) {
                    ArrayList<String> allvideo = new ArrayList<>();
                    for (LocalMedia media : selectListvideo) {
                        if (media.getPath().contains("http")) {
                            selectOldListvideo.add(media.getPath());
                            if (beans != null && beans.size()>0) {
                                Loop1:
                                for (TopicDetailsBean.AttachmentsBean filebean : beans) {

                                    if ((filebean.getF_Stream_Url() != null && filebean.getF_Stream_Url().equals(media.getPath()))
                                            ||
                                            (filebean.getF_Source_Url()!=null &&filebean.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesTopicBean bean = new AccessoriesTopicBean(filebean.getF_Id(),
                                                filebean.getF_FullName(),
                                                filebean.getF_EnCode(),
                                                this.bean.getReportTitle().getF_Id(),
                                                filebean.getF_Type() + "",
                                                filebean.getF_Url(),
                                                filebean.getF_SpecialDescription());
                                        listaccessoriesbean.add(bean);
                                        break Loop1;
                                    }
                                }
                            }
                        } else {
                            allvideo.add(media.getPath());
                        }
                    }
                    if (allvideo.size() > 0) {
                        // The video dialog is used only when videos are uploaded. Submitting kept
                        // attachments alone uses the plain submitting dialog.
                        showSubmitingVideoDialog();
                        mPresenter.requestUploadVideoFile(4, allvideo);
                    } else {
                        showSubmitingDialog();
                        mPresenter.requestAddNewTopic(5,
                                this.bean.getReportTitle().getF_Id(),
                                etTitle.getText().toString().trim(),
                                etDetailsContent.getText().toString(),
                                etSpecialRemarks.getText().toString(),
                                etLink.getText().toString(),
                                "",
                                "",
                                listaccessoriesbean,
                                "");
                    }


                }


                break;
        }

    }


    /**
     * 设置监听
     */
    private void initListener() {
        tvRelease.setOnClickListener(this);
    }

    /**
     * 初始化图片选择器等
     */
    public void init() {

        // The topic being edited comes from the intent extra "bean". setData skips filling when it
        // is absent, but onClick reads it without a null check.
        bean = (TopicDetailsBean) getIntent().getSerializableExtra("bean");

        themeId = R.style.picture_default_style;

        // Both grids show 4 columns. Each needs its own layout manager because a manager cannot be
        // attached to two RecyclerViews.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managervideo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(managervideo);

        // The adapters are created and given their lists before setData runs, because
        // setPicOrVideo calls setList and notifyDataSetChanged on them.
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
        //图片列表点击 预览
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {

                // Preview uses the same list the grid shows, so position indexes the tapped item
                // directly.
                if (selectList.size() > 0) {
                    // preview photos
                    PictureSelector.create(EditTopicActivity.this).themeStyle(themeId).
                            openExternalPreview(position, selectList);
                }
            }
        });
        //视频列表点击 网络视频播放，本地视频预览
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {

                if (selectListvideo.size() > 0) {
                    // A remote video is opened in HtmlPlayLookActivity through the "videoPath"
                    // extra, while local files use the picker's own preview.
                    if (selectListvideo.get(position).getPath().contains("http")) {

                        Intent intent = new Intent(EditTopicActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {
                        // 预览视频
                        PictureSelector.create(EditTopicActivity.this).themeStyle(themeId).
                                openExternalPreview(position, selectListvideo);
                    }


                }
            }
        });

        // Runs last so that adapters, listeners and themeId are ready before attachments are added
        // to the grids.
        setData(bean);

    }

    /**
     * Fills the form from the topic. The editor field shows the logged-in user's name from
     * LoginUtils, not a value from the topic.
     */
    public void setData(TopicDetailsBean bean) {

        if (bean != null) {
            setPicOrVideo(bean);
            etTitle.setText(bean.getReportTitle().getF_FullName());
            etDetailsContent.setText(bean.getReportTitle().getF_DetailInfo());
            etSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());
            etEditor.setText(LoginUtils.getF_RealName());

        }


    }

    /**
     * 如果是图片就设置到adapterone中，如果是视频设置到adaptervideo中
     *
     * @param bean
     */
    public void setPicOrVideo(TopicDetailsBean bean) {
        // Attachments are routed by F_Type: 0 goes to the video grid, 2 to the image grid, and 4
        // puts its URL in the link field. Other types are ignored and are not resent unless they
        // match a grid item.
        beans = bean.getAttachments();
        if (beans != null &&beans.size()>0) {
            for (TopicDetailsBean.AttachmentsBean filebean : beans) {
                if (filebean.getF_Type() == 0) {
                    LocalMedia mediabean = new LocalMedia();
                    // A non-empty stream URL is preferred and the source URL is the fallback.
                    // onClick checks both fields when it matches the item back.
                    if (filebean.getF_Stream_Url()!=null&&filebean.getF_Stream_Url().length() > 0) {
                        mediabean.setPath(filebean.getF_Stream_Url());
                    } else {
                        mediabean.setPath(filebean.getF_Source_Url());
                    }

                    mediabean.setPlaypath(filebean.getF_PlayerImage());
                    mediabean.setPictureType("video/mp4");
                    // Length is taken in seconds and stored in milliseconds, so 90 gives 90000.
                    // The multiplication uses long to avoid int overflow.
                    mediabean.setDuration(filebean.getLength()*1000L);
                    selectListvideo.add(mediabean);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (filebean.getF_Type() == 2) {
                    LocalMedia mediabean = new LocalMedia();
                    // The normal thumbnail is preferred over the source URL. These are the same
                    // two fields onClick checks for images.
                    if (filebean.getNormalThumbnial()!=null&&filebean.getNormalThumbnial().length() > 0) {
                        mediabean.setPath(filebean.getNormalThumbnial());
                    } else {
                        mediabean.setPath(filebean.getF_Source_Url());
                    }

                    mediabean.setPictureType("1");
                    selectList.add(mediabean);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                } else if (filebean.getF_Type() == 4) {
                    etLink.setText(filebean.getF_Url());
                }
            }

        }
    }


    /**
     * Opens the gallery for images with the current list preselected. The result comes back in
     * onActivityResult under code 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(EditTopicActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调 activityResult code
        }
    };

    /**
     * Opens the gallery for videos with the current video list preselected. The result returns
     * under code 678.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(EditTopicActivity.this)
                    .openGallery(chooseModevideo)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumvideo)// 最大视频选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListvideo)// 传入已选视频
                    .minimumCompressSize(100)// 小于100kb的文件不压缩
                    .recordVideoSecond(7200)//录制视频秒数
                    .forResult(678);//结果回调 activityResult code
        }
    };

    @Override
    public void onBackPressed() {
        // The base implementation already starts finishing the activity, and the RESULT_OK signal
        // and finish run afterwards.
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave both lists and grids unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:

                    // The picker result replaces the whole image list, and whatever the picker
                    // returns is what the grid and the next release will use.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // selectList now refers to a new list object, so the adapter must be handed it
                    // again. Otherwise it would keep drawing the old list.
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 678:
                    // 视频结果回调
                    selectListvideo = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListvideo) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // Rebinds the video adapter to the new list reference for the same reason as
                    // the image grid.
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                    break;
            }
        }
    }

}
