/*
 * Edits an existing clue. The screen loads a CluesDetailBean from the launching intent and fills
 * the title, details, source, address and link fields from it. Its attachments are split into a
 * picture grid and a video grid. On release the form is validated. Grid items whose path contains
 * "http" are treated as already on the server and kept by matching them back to the original
 * attachments. New local files go to the presenter for upload. The presenter answers through
 * loadSuccess, which appends the upload results and sends edit request 5. loadEmpty with state 5
 * closes the screen. The selection lists, listaccessoriesbean, source, address and cluespoint are
 * shared between the click handler, the picker result handler and these callbacks.
 */
package com.raldeno.social.ui.act.newsclues.editclues;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.bean.clues.AccessoriesBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.newsclues.CluesDetailBean;
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesPresenter;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesView;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑线索
 */
public class EditCluesActivity extends BaseProgressActivity<AddNewCluesPresenter> implements AddNewCluesView {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;

    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.rl_source)
    RelativeLayout rlSource;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_cluesaddress)
    RelativeLayout rlCluesaddress;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_sourcetwo)
    EditText etSourcetwo;

    private GridImageAdapter adapterone;
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<String> selectOldList = new ArrayList<>();
    private List<LocalMedia> selectListvideo = new ArrayList<>();
    private List<String> selectOldListvideo = new ArrayList<>();
    /**
     * Passed to both the picker and the adapter, so the grid and the gallery enforce the same
     * limit of 9.
     */
    private int maxSelectNum = 9;//图片选择最多9张
    private int maxSelectNumvideo = 9;//视频选择最多9张
    /**
     * Makes the picker launched from the picture grid's add cell open in image-only mode.
     */
    private int chooseMode = PictureMimeType.ofImage();//图片选择
    private int chooseModevideo = PictureMimeType.ofVideo();//视频选择
    private GridImageAdapter adaptervideo;
    private int themeId;
    /**
     * Sent as the request code when only new pictures are uploaded; the presenter's success comes
     * back to loadSuccess as state 3.
     */
    private final static int PHOTOCODE = 3;
    /**
     * Sent as the request code when only new videos are uploaded; it comes back to loadSuccess as
     * state 4.
     */
    private final static int VIDEOCODE = 4;
    /**
     * Request code for LocationActivity; its result is read in onActivityResult.
     */
    final int MAPCODE = 102;
    /**
     * address and cluespoint start from the clue's stored values in setData and are replaced by a
     * map pick; both are sent unchanged with every edit request.
     */
    private String address;
    String cluespoint;
    /**
     * Source type id ("1" to "5") taken from the clue, or the id chosen in the source dialog; it
     * is null if the clue's type matches none of setData's cases.
     */
    String source;
    /**
     * Options for the source dialog, filled by initSourceType with ids "1" to "3" only.
     */
    List<TaskTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Attachment records sent with the edit request: kept remote items plus newly uploaded files.
     * It is cleared at the start of each release attempt so repeated taps do not send duplicates.
     */
    List<AccessoriesBean> listaccessoriesbean = new ArrayList<>();
    /**
     * The clue being edited, read from the "bean" intent extra in init; its clue id is sent with
     * every edit request.
     */
    public CluesDetailBean bean;

    @Override
    protected AddNewCluesPresenter createPresenter() {
        // The same presenter type as the add-clue screen; this screen tells edits apart by using
        // request code 5.
        return new AddNewCluesPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addnewclues_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows the toolbar title from the "edit" string resource.
        setShowTitle(true, getResources().getString(R.string.edit), false, null);
    }

    @Override
    protected void initData() {

        // init must run before anything reads bean or the adapters, because it reads the intent
        // extra and builds both grids before calling setData.
        setHint();//设置提示字
        init();
        initSourceType();//封装类型数据
        initListener();
    }

    /**
     * 设置提示字
     */
    public void setHint() {
        // Each hint is wrapped in a SpannableString so a size span can be attached; a plain
        // setHint would use the EditText's own text size.
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));//定义hint的值
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.details_of_content));//定义hint的值
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_infosource));//定义hint的值
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.please_enter_link));//定义hint的值
        // A single 14sp span object is applied to all four hints, so changing the size here
        // changes every hint.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass, 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etDetailsContent.setHint(ss1);
        // etLink gets ss3 (link hint) and etSourcetwo gets ss2 (source hint); the order differs
        // from how the strings were created.
        etLink.setHint(ss3);
        etSourcetwo.setHint(ss2);
    }

    /**
     * 封装类型数据
     */
    public void initSourceType() {
        // The ids are the values stored in source when the user picks from the dialog.
        typeBeanList.add(new TaskTypeBean("1", UIUtils.getString(R.string.hotline)));
        typeBeanList.add(new TaskTypeBean("2", UIUtils.getString(R.string.wechat_news)));
        typeBeanList.add(new TaskTypeBean("3", UIUtils.getString(R.string.internet_clues)));
    }

    @Override
    public void dealAgreenPermission(int type) {
        // Handles a granted permission by the type number passed when it was requested: type 1
        // clears the picture selector's cache directory, and type 2 (requested by the address row)
        // opens the map picker.
        switch (type) {
            case 1:
                PictureFileUtils.deleteCacheDirFile(this);
                break;
            case 2:
                readyGoForResult(LocationActivity.class, MAPCODE);
                break;
        }
    }

    @Override
    public void dealRefusePermission(int type) {
        // Any refused permission, whatever its type, only shows the shared permission hint.
        showPermissionTip();
    }

    @Override
    public void loadStart(Object tag, int state) {

    }

    @Override
    public void loadFail(Object tag, int state) {
        // The failure tag is expected to be the error message string; a tag of another type would
        // throw ClassCastException here.
        String msg = (String) tag;
        CustomToast.showShortGravityCenter(msg);
    }

    @Override
    public void loadSuccess(Object tag, int state) {
        // The state is the request code used for the upload. Each returned FileBean becomes an
        // AccessoriesBean with type "2" or "0"; in setPicOrVideo type 2 means picture and type 0
        // means video.
        if (state == 1) {
            showSubmitingVideoDialog();
            // The loop variable shadows the bean field, so inside these loops the clue is reached
            // as this.bean. After the loop, bean again means the field.
            for (FileBean bean : (List<FileBean>) tag) {
                AccessoriesBean abean = new AccessoriesBean("", bean.getFilename(), "", "", "2", bean.getFilepath(), "");
                listaccessoriesbean.add(abean);
            }
        } else if (state == 2) {
            // Uploaded files are added on top of the kept remote items collected in onClick, and
            // the combined list is submitted with code 5.
            showSubmitingDialog();
            for (FileBean bean : (List<FileBean>) tag) {
                AccessoriesBean abean = new AccessoriesBean("", bean.getFilename(), "", "", "0", bean.getFilepath(), "");
                listaccessoriesbean.add(abean);
            }

            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString(), "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
        } else if (state == 3) {
            showSubmitingDialog();
            for (FileBean bean : (List<FileBean>) tag) {
                AccessoriesBean abean = new AccessoriesBean("", bean.getFilename(), "", this.bean.getClue().getF_Id(), "2", bean.getFilepath(), "");
                listaccessoriesbean.add(abean);
            }

            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString(), "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
        } else if (state == 4) {
            showSubmitingDialog();
            for (FileBean bean : (List<FileBean>) tag) {
                AccessoriesBean abean = new AccessoriesBean("", bean.getFilename(), "", this.bean.getClue().getF_Id(), "0", bean.getFilepath(), "");
                listaccessoriesbean.add(abean);
            }

            mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString(), "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
        }
    }

    @Override
    public void loadEmpty(Object tag, int state) {
        // State 5 is the edit request code, so an empty response to it counts as success: show a
        // toast, return RESULT_OK to the caller and close.
        if (state == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_successfully));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onProgress(final int progress) {
        // Wrapped in runOnUiThread so the dialog text is always changed on the main thread, as
        // Android views require. For example, progress 42 shows "(42%)" on the line under the
        // message.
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
            case R.id.rl_source:
                // The callback stores the chosen id in source and shows the chosen name; nothing
                // changes if the dialog is dismissed.
                DialogUtils.showTaskTypeDialog(this, typeBeanList, new DialogTaskTypeCallBack() {
                    @Override
                    public void sure(String name, String id) {
                        source = id;
                        tvSource.setText(name);
                    }
                });
                break;
            case R.id.rl_cluesaddress:
                // Asks for location permission with type 2; only dealAgreenPermission opens the
                // map, so a refusal leaves the address unchanged.
                mPresenter.startRequestLocationPermission(this, 2);
                break;
            case R.id.tv_release:
                // A tap that isFastClick reports as too soon after the last one is ignored, so it
                // cannot start a second submission.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                listaccessoriesbean.clear();
                //判断是否填写信息来源
                if (etSourcetwo.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_infosource));
                    return;
                }

                //判断是否填写标题
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                    return;
                }
                //判断是否填写详细内容
                if (etDetailsContent.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_details));
                    return;
                }
                //判断是否上传了附件，没上传就上传 上传过就不上传了
                listaccessoriesbean.clear();
                // Four cases follow: neither grid has items, both have items, only pictures, or
                // only videos. An empty grid means no attachments are sent, so removed items are
                // left out of the request.
                if ((selectList == null || selectList.size() == 0) && (selectListvideo == null || selectListvideo.size() == 0)) {
                    //视频图片都没新增,直接添加任务
                    showSubmitingDialog();
                    mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString(), "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);

                } else if ((selectList != null && selectList.size() != 0) && (selectListvideo != null && selectListvideo.size() != 0)) {
                    //图片是、视频都添加了
                    ArrayList<String> picPath = new ArrayList<>();
                    // Paths containing "http" came from the clue's existing attachments. Such an
                    // item is matched to its original record by thumbnail or source URL, and the
                    // record is re-sent with its original id. Any other path is a local file still
                    // to upload. For example, two remote pictures and one newly picked file give
                    // two kept records and picPath of size 1.
                    for (LocalMedia media : selectList) {
                        if (media.getPath().contains("http")) {
                            selectOldList.add(media.getPath());
                            if (beans != null && beans.size() > 0) {
                                for (CluesDetailBean.AttachmentsBean abean : beans) {
                                    if ((abean.getNormalThumbnial() != null && abean.getNormalThumbnial().equals(media.getPath())) || (abean.getF_Source_Url() != null && abean.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesBean accessoriesbean = new AccessoriesBean(abean.getF_Id(), abean.getF_FullName(), abean.getF_EnCode(), bean.getClue().getF_Id(), abean.getF_Type() + "", abean.getF_Url(), abean.getF_SpecialDescription());
                                        listaccessoriesbean.add(accessoriesbean);
                                        break;
                                    }

                                }
                            }

                        } else {
                            picPath.add(media.getPath());
                        }


                    }
                    ArrayList<String> videoPath = new ArrayList<>();
                    // Same split for videos, but remote videos are matched by stream or source
                    // URL, the two URLs setPicOrVideo could have used as the item's path.
                    for (LocalMedia media : selectListvideo) {
                        if (media.getPath() != null && media.getPath().contains("http")) {
                            selectOldListvideo.add(media.getPath());
                            if (beans != null && beans.size() > 0) {
                                for (CluesDetailBean.AttachmentsBean abean : beans) {
                                    if ((abean.getF_Stream_Url() != null && abean.getF_Stream_Url().equals(media.getPath())) || (abean.getF_Source_Url() != null && abean.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesBean accessoriesbean = new AccessoriesBean(abean.getF_Id(), abean.getF_FullName(), abean.getF_EnCode(), bean.getClue().getF_Id(), abean.getF_Type() + "", abean.getF_Url(), abean.getF_SpecialDescription());
                                        listaccessoriesbean.add(accessoriesbean);
                                        break;
                                    }

                                }
                            }
                        } else {
                            videoPath.add(media.getPath());
                        }


                    }
                    // What to upload depends on which new lists are non-empty. Pictures only use
                    // PHOTOCODE and videos only use VIDEOCODE; each reaches loadSuccess and then
                    // the edit request. If both lists are empty, every item was already remote and
                    // the edit is sent straight away.
                    if (picPath.size() > 0 && videoPath.size() > 0) {
                        //新添加了视频和图片
                        showSubmitingVideoDialog();
                        // Both kinds go in one call with code 1, so the result comes back to
                        // loadSuccess as state 1.
                        mPresenter.requestUploadPicAndVideoFile(1, picPath, videoPath);

                    } else if (picPath.size() > 0 && (videoPath.size() == 0)) {
                        //新添加了图片,没有添加视频
                        showSubmitingDialog();
                        mPresenter.requestUploadPicFile(PHOTOCODE, picPath);

                    } else if ((videoPath.size() > 0) && (picPath.size() == 0)) {
                        //新添加了视频,没有添加图片
                        showSubmitingVideoDialog();
                        mPresenter.requestUploadVideoFile(VIDEOCODE, videoPath);

                    } else {
                        showSubmitingDialog();
                        mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString(), "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);

                    }
                } else if ((selectList != null && selectList.size() > 0)) {
                    //新添加了图片,没有添加视频
                    /**
                     * 图片上传操作，完了以后保存前面的信息
                     */
                    showSubmitingDialog();
                    ArrayList<String> picPath = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        if (media.getPath().contains("http")) {
                            selectOldList.add(media.getPath());
                            if (beans != null && beans.size() > 0) {
                                for (CluesDetailBean.AttachmentsBean abean : beans) {
                                    if ((abean.getNormalThumbnial() != null && abean.getNormalThumbnial().equals(media.getPath())) || (abean.getF_Source_Url() != null && abean.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesBean accessoriesbean = new AccessoriesBean(abean.getF_Id(), abean.getF_FullName(), abean.getF_EnCode(), bean.getClue().getF_Id(), abean.getF_Type() + "", abean.getF_Url(), abean.getF_SpecialDescription());
                                        listaccessoriesbean.add(accessoriesbean);
                                        break;
                                    }

                                }
                            }
                        } else {
                            picPath.add(media.getPath());
                        }
                    }
                    // If every picture was already remote, nothing is uploaded and the kept
                    // records are submitted directly.
                    if (picPath.size() > 0) {
                        mPresenter.requestUploadPicFile(PHOTOCODE, picPath);
                    } else {
                        mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString(), "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
                    }

                } else if (selectListvideo != null && (selectListvideo.size() > 0)) {
                    //新添加了视频,没有添加图片
                    /**
                     * 视频上传操作，完了以后保存前面的信息
                     */

                    ArrayList<String> videoPath = new ArrayList<>();
                    for (LocalMedia media : selectListvideo) {
                        if (media.getPath().contains("http")) {
                            selectOldListvideo.add(media.getPath());
                            if (beans != null && beans.size() > 0) {
                                for (CluesDetailBean.AttachmentsBean abean : beans) {
                                    if ((abean.getF_Stream_Url() != null && abean.getF_Stream_Url().equals(media.getPath())) || (abean.getF_Source_Url() != null && abean.getF_Source_Url().equals(media.getPath()))) {
                                        AccessoriesBean accessoriesbean = new AccessoriesBean(abean.getF_Id(), abean.getF_FullName(), abean.getF_EnCode(), bean.getClue().getF_Id(), abean.getF_Type() + "", abean.getF_Url(), abean.getF_SpecialDescription());
                                        listaccessoriesbean.add(accessoriesbean);
                                        break;
                                    }

                                }
                            }
                        } else {
                            videoPath.add(media.getPath());
                        }

                    }
                    // Unlike the picture-only case, the dialog is chosen after the split: the
                    // video dialog for an upload, the plain one for a direct submit.
                    if (videoPath.size() > 0) {
                        showSubmitingVideoDialog();
                        mPresenter.requestUploadVideoFile(VIDEOCODE, videoPath);
                    } else {
                        showSubmitingDialog();
                        mPresenter.requestAddEditClues(5, bean.getClue().getF_Id(), etTitle.getText().toString().trim(), etDetailsContent.getText().toString(), etLink.getText().toString(), "", "", source, address, cluespoint, etSourcetwo.getText().toString(), listaccessoriesbean);
                    }
                }

                break;
        }
    }

    /***
     * 点击事件
     */
    private void initListener() {

        // All three views use this activity's onClick, which tells them apart by view id.
        tvRelease.setOnClickListener(this);
        rlSource.setOnClickListener(this);
        rlCluesaddress.setOnClickListener(this);

    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionMedia passes the current selection, so items already in the grid show as
            // selected in the gallery. The result comes back to onActivityResult with code 188 and
            // replaces selectList.
            PictureSelector.create(EditCluesActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code

        }
    };


    private GridImageAdapter.onAddPicClickListener onAddPicClickListenervideo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same as the picture picker, but in video mode, with result code 678.
            // recordVideoSecond is 60 * 120 = 7200 seconds, so a recording can run up to two
            // hours.
            PictureSelector.create(EditCluesActivity.this)
                    .openGallery(chooseModevideo)
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNumvideo)// 最大视频选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListvideo)// 是否传入已选视频
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .recordVideoSecond(60 * 120)//视频秒数录制
                    .forResult(678);//结果回调onActivityResult code

        }
    };


    /**
     * 初始化图片和视频列表
     */
    public void init() {
        // Read before the grids are built, but used only by setData at the end, after both
        // adapters exist, because setPicOrVideo writes into them.
        bean = (CluesDetailBean) getIntent().getSerializableExtra("bean");
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager;
        FullyGridLayoutManager manager1;
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager1);
        // Each adapter is given the same list object the activity keeps. When onActivityResult
        // replaces a list with a new object, setList must be called again.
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


        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Pictures, remote or local, are shown in the picker's full-screen preview
                // starting at the tapped position.
                if (selectList.size() > 0) {
                    PictureSelector.create(EditCluesActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListvideo.size() > 0) {
                    // A remote video (path containing "http") is opened in HtmlPlayLookActivity
                    // through the "videoPath" extra; a local one uses the picker's preview.
                    if (selectListvideo.get(position).getPath().contains("http")) {
                        Intent intent = new Intent(EditCluesActivity.this, HtmlPlayLookActivity.class);
                        intent.putExtra("videoPath", selectListvideo.get(position).getPath());
                        startActivity(intent);
                    } else {
                        PictureSelector.create(EditCluesActivity.this).themeStyle(themeId).openExternalPreview(position, selectListvideo);
                    }
                }

            }
        });
        setData(bean);
    }

    /**
     * 进行赋值
     */
    public void setData(CluesDetailBean bean) {
        // With a null bean the form stays empty and the grids stay empty.
        if (bean != null) {
            //给图片复制
            setPicOrVideo(bean);
            etTitle.setText(bean.getClue().getF_FullName());
            etDetailsContent.setText(bean.getClue().getF_DetailInfo());
            address = bean.getClue().getF_Address();
            tvAddress.setText(address);
            // A null source becomes an empty string, so the release check reports a missing source
            // instead of showing "null".
            etSourcetwo.setText(bean.getClue().getF_Source() == null ? "" : bean.getClue().getF_Source());
            cluespoint = bean.getClue().getF_Coordinate();
            // Maps the stored type "1" to "5" to source and a label. Types 2 and 3 use different
            // label strings from the source dialog's. Any other value leaves source and the label
            // unset.
            if (bean.getClue().getF_SourceType().equals("1")) {
                source = "1";
                tvSource.setText(UIUtils.getString(R.string.hotline));
            } else if (bean.getClue().getF_SourceType().equals("2")) {
                source = "2";
                tvSource.setText(UIUtils.getString(R.string.public_number));
            } else if (bean.getClue().getF_SourceType().equals("3")) {
                source = "3";
                tvSource.setText(UIUtils.getString(R.string.big_news_data));
            } else if (bean.getClue().getF_SourceType().equals("4")) {
                source = "4";
                tvSource.setText(UIUtils.getString(R.string.app_explosive));
            } else if (bean.getClue().getF_SourceType().equals("5")) {
                source = "5";
                tvSource.setText(UIUtils.getString(R.string.personal));
            }

        }
    }

    List<CluesDetailBean.AttachmentsBean> beans;

    public void setPicOrVideo(CluesDetailBean bean) {
        // Kept in beans so onClick can match remote grid items back to these records when saving.
        beans = bean.getAttachments();
        if (beans != null && beans.size() > 0) {

            for (CluesDetailBean.AttachmentsBean beann : beans) {
                // F_Type selects the target: 0 goes to the video grid, 2 to the picture grid, and
                // 4 fills the link field. Other types are not shown but stay in beans.
                if (beann.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    // The stream URL is preferred, with the source URL as fallback. onClick
                    // matches on both, so either choice is recognised as remote.
                    if (beann.getF_Stream_Url() != null && beann.getF_Stream_Url().length() > 0) {
                        media.setPath(beann.getF_Stream_Url());
                    } else {
                        media.setPath(beann.getF_Source_Url());
                    }

                    media.setPlaypath(beann.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // The length appears to be in seconds: it is multiplied by 1000 to get
                    // milliseconds, so a length of 30 gives a duration of 30000.
                    media.setDuration(beann.getLength() * 1000L);
                    selectListvideo.add(media);
                    adaptervideo.setList(selectListvideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (beann.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    // The normal thumbnail is preferred over the source URL; picture matching in
                    // onClick checks the same two fields.
                    if (beann.getNormalThumbnial() != null && beann.getNormalThumbnial().length() > 0) {
                        media.setPath(beann.getNormalThumbnial());
                    } else {
                        media.setPath(beann.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                } else if (beann.getF_Type() == 4) {
                    etLink.setText(beann.getF_Url());

                }
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Besides the default back handling, RESULT_OK is set and the screen is finished.
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the lists and address keep their earlier values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:

                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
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
                case MAPCODE:

                    // Missing coordinates default to 0.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    address = data.getStringExtra("address");
                    // Stored as "longitude,latitude". For example, latitude 39.9 and longitude
                    // 116.4 give "116.4,39.9".
                    cluespoint = longitude + "," + latitude;

                    tvAddress.setText(address);
                    break;
            }

        }

    }


}
