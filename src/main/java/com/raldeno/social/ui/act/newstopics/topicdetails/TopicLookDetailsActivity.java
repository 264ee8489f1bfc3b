/*
 * Shows one topic's details and offers actions on it that depend on the topic's status. initData
 * reads topicid, from and isbaoti from the intent, picks the title and asks the presenter for
 * details with request type 1. It then builds the grids and listeners. The presenter answers
 * through loadSuccess, loadEmpty or loadFail, keyed by the same type numbers, and setData fills
 * the attachments, notes and text. Unless a non-empty from extra was passed, setData also sets the
 * three action buttons from the status and the user's menu string. Click handlers read the cached
 * bean, so they rely on an earlier type-1 success; each successful action and each returned child
 * screen triggers a fresh type-1 request.
 */
package com.raldeno.social.ui.act.newstopics.topicdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.newstopics.edittopic.EditTopicActivity;
import com.raldeno.social.ui.act.taskcenter.recovertask.RecoverTaskActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.TaskReleaseActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.newstopics.topicdetails.TopicCommentsListAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicLookDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsView {

    /**
     * Grid adapter over listVideo; setPicOrVideo refills the list and notifies this adapter.
     */
    private GridImageAdapter adaptervideo;
    /**
     * Set in init and used as the PictureSelector style when previewing images.
     */
    private int themeId;
    /**
     * Passed to both grid adapters as their select maximum.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter adapterpic;
    /**
     * Image attachments; the same list instance is given to adapterpic and to the image preview,
     * so setPicOrVideo clears and refills it rather than replacing it.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    TopicCommentsListAdapter adapter;
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.iv_recover)
    ImageView ivRecover;
    @BindView(R.id.ll_recover)
    LinearLayout llRecover;
    @BindView(R.id.ll_fulldelect)
    LinearLayout llFulldelect;
    @BindView(R.id.rl_huishou)
    LinearLayout rlHuishou;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.iv_join)
    ImageView ivJoin;
    @BindView(R.id.iv_fulldelect)
    ImageView ivFulldelect;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_link)
    TextView tvLink;
    /**
     * Last successfully loaded details. It stays null until the first type-1 success, and onClick
     * reads its status without a check.
     */
    TopicDetailsBean bean;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    /**
     * Sent with every presenter request in this screen.
     */
    String topicid;
    /**
     * Only chooses the toolbar title in initData.
     */
    String isbaoti;
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * link holds the URL of the last type-4 attachment seen by setPicOrVideo; a non-empty from
     * hides both action bars.
     */
    String link = "", from = "";
    /**
     * Backs the notes adapter; setData clears and refills it in place so the adapter keeps the
     * same list.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();

    @Override
    protected TopicDetailsPresenter createPresenter() {
        // The presenter gets this view so it can call back loadSuccess, loadEmpty and loadFail.
        return new TopicDetailsPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

        // Sets a first title; initData may replace the text through tv_title once the intent has
        // been read.
        setShowTitle(true, getResources().getString(R.string.subject_matter_details), false, null);
    }

    @Override
    protected void initData() {
        topicid = getIntent().getStringExtra("topicid");
        from = getIntent().getStringExtra("from");
        isbaoti = getIntent().getStringExtra("isbaoti");
        // isbaoti "0" or "2" gives topic_detail; null or any other value, such as "1", gives
        // select_detail.
        if ((isbaoti != null && isbaoti.equals("0")) || (isbaoti != null && isbaoti.equals("2"))) {
            if (tv_title != null)
                tv_title.setText(UIUtils.getString(R.string.topic_detail));
        } else {
            if (tv_title != null)
                tv_title.setText(UIUtils.getString(R.string.select_detail));
        }
        // The permission outcome comes back through dealAgreenPermission or dealRefusePermission.
        mPresenter.startRequestLocationPermission(this);
        // Type 1 is the details request; loadSuccess, loadEmpty and dealLoadViewRetry all use the
        // same number.
        mPresenter.requestTopicDetails(1, topicid);
        // Both action bars are hidden here, and setData skips setButton when from is non-empty, so
        // they stay hidden after every reload.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        // adapterpic, adaptervideo and adapter are created only in init, and setData and
        // setPicOrVideo use them.
        init();
        initListener();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topiclook_details;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.nsv_comtent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 clears PictureSelector's cache directory.
        if (requestCode==1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refused request code shows the same permission tip.
        showPermissionTip();
    }

    @Override
    public void loadFail(Object obj, int type) {
        // Any failed request, whatever its type, switches the load view to its error state.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object obj, int what) {
        // Only type 1 carries a details bean; successes of other types are ignored here.
        if (what == 1) {
            loadViewHelper.showContent();
            bean = (TopicDetailsBean) obj;
            setData(bean);

        }
    }

    @Override
    public void loadEmpty(Object obj, int type) {
        // Type 1 shows the empty state. Type 2 (delete) returns RESULT_OK and closes the screen.
        // Types 3, 4 and 5 (return, add, recover) toast and reload the details so the buttons
        // match the new status.
        if (type == 1) {
            loadViewHelper.showEmpty();
        } else if (type == 2) {
            //删除选题
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (type == 3 || type == 4 || type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            mPresenter.requestTopicDetails(1, topicid);

        }
    }

    @Override
    public void loadStart(Object obj, int type) {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying always repeats the type-1 details request.
        mPresenter.requestTopicDetails(1, topicid);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reject://驳回
                // Status 0 deletes after confirmation (type 2), status 2 returns after
                // confirmation (type 3), status 1 returns at once with an empty third argument,
                // and any other status only shows the not_return toast.
                if (bean.getReportTitle().getStatus() == 0) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestDeleteTopic(2, topicid);
                        }
                    });
                } else if (bean.getReportTitle().getStatus() == 2) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_deletetask), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestReturnTopic(3, topicid, "");
                        }
                    });
                } else if (bean.getReportTitle().getStatus() == 1) {

                    mPresenter.requestReturnTopic(3, topicid, "");
                } else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.not_return));
                }
                break;
            case R.id.iv_join:
                // Status 0 adds the topic to the selection after confirmation (type 4); any other
                // status opens EditTopicActivity with the whole bean under request code 100.
                if (bean.getReportTitle().getStatus() == 0) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_add_toselect), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestAddToSeletct(4, topicid);
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_edit://编辑
                // Status 0 edits the topic and status 1 opens TaskReleaseActivity, both with the
                // bean and request code 100. Statuses 2 and 4 open TaskDetailsActivity by task id
                // with no result. Status 3 opens RecoverTaskActivity with request code 100. Any
                // other status does nothing.
                if (bean.getReportTitle().getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                } else if (bean.getReportTitle().getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(TaskReleaseActivity.class, 100, bundle);
                } else if (bean.getReportTitle().getStatus() == 2 || bean.getReportTitle().getStatus() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", bean.getReportTitle().getTaskId());
                    bundle.putString("where", "topicdetailsactivity");
                    readyGo(TaskDetailsActivity.class, bundle);
                } else if (bean.getReportTitle().getStatus() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("taskid", bean.getReportTitle().getTaskId());
                    readyGoForResult(RecoverTaskActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_fulldelect://彻底删除
                // Uses the same type-2 request as deleting at status 0, so a success also closes
                // the screen with RESULT_OK.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTopic(2, topicid);
                    }
                });

                break;
            case R.id.iv_recover://恢复
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Type 5 success is handled in loadEmpty, which reloads the details.
                        mPresenter.requestRecoverTopic(5, topicid);
                    }
                });
                break;
            case R.id.tv_link:
                // Opens the preview only when the link text is non-empty and differs from the
                // literal placeholder; setPicOrVideo sets that text from the type-4 attachment.
                if (!tvLink.getText().toString().isEmpty() && !tvLink.getText().toString().equals("无")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tvLink.getText().toString());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle);
                }
                break;

        }
    }

    private void initListener() {
        // All six views share this activity's onClick, which switches on the view id.
        ivReject.setOnClickListener(this);
        ivJoin.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivFulldelect.setOnClickListener(this);
        ivRecover.setOnClickListener(this);
        tvLink.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three readyGoForResult calls use 100, and the details reload for any result code,
        // including a cancel.
        if (requestCode == 100) {
            mPresenter.requestTopicDetails(1, topicid);
        }
    }

    public void init() {

        themeId = R.style.picture_default_style;

        // Both media grids use four columns, vertical and not reversed.
        FullyGridLayoutManager picgridlayoutmanager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(picgridlayoutmanager);
        FullyGridLayoutManager videogridlayoutmanager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(videogridlayoutmanager);
        // Both adapters get type 0 and the same select maximum; their click listeners are set
        // below.
        adapterpic = new GridImageAdapter(this, null);
        adapterpic.setList(listPic);
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);
        adaptervideo = new GridImageAdapter(this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerbjpzsm.setLayoutManager(linearLayoutManager);
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);

        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes listPic, and the size check keeps an empty list from being
                // read.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    // With the constant 1, every tap opens PictureSelector's external preview at
                    // the tapped position over the whole listPic, styled with themeId.
                    switch (1) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TopicLookDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TopicLookDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TopicLookDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {

                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    // With the constant 2, every tap starts HtmlPlayLookActivity with the tapped
                    // item's path, the full URL built in setPicOrVideo, as the videoPath extra.
                    switch (2) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TopicLookDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(TopicLookDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TopicLookDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

        });
    }

    public void setData(TopicDetailsBean bean) {
        // Attachments are rebuilt first, and buttons are set only when no from extra was given.
        setPicOrVideo(bean);
        if (from == null || from.length() == 0) {
            setButton(bean.getReportTitle().getStatus());
        }
        // The notes section is shown only for a non-null, non-empty list, which replaces the old
        // contents before the adapter is notified.
        if (bean.getNotes() != null && bean.getNotes().size() > 0) {
            listDatas.clear();
            llBjpzsm.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getNotes());
            adapter.notifyDataSetChanged();
        } else {
            llBjpzsm.setVisibility(View.GONE);
        }
        tvTopictitle.setText(bean.getReportTitle().getF_FullName());
        // A null or empty description falls back to the have_no string, as the special remarks do
        // below.
        if (bean.getReportTitle().getF_DetailInfo() != null && bean.getReportTitle().getF_DetailInfo().length() != 0) {
            tvDescribe.setText(bean.getReportTitle().getF_DetailInfo());
        } else {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        }
        tvName.setText(bean.getReportTitle().getCreatorName());
        // The creator time string is formatted by TimeUtils.TimeStringT before display.
        tvTime.setText(TimeUtils.TimeStringT(bean.getReportTitle().getF_CreatorTime()));
        if (bean.getReportTitle().getF_SpecialDescription() != null && bean.getReportTitle().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }
    }

    /**
     * 按状态匹配按钮
     */
    public void setButton(int status) {
        // Permissions are checked by searching the menu list's toString text for a code. For
        // example, if the text contains "10021" at status 0, llOne is shown; otherwise it is gone.
        List<AppMenuBean> appTopicMenuBean = LoginContext.getAppTopicMenuBean();
        //回收站标志
        if (bean.getReportTitle().isF_DeleteMark()) {
            llBottom.setVisibility(View.GONE);
            rlHuishou.setVisibility(View.VISIBLE);
            if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10027")) {
                llFulldelect.setVisibility(View.VISIBLE);
            } else {
                llFulldelect.setVisibility(View.GONE);
            }
            if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10028")) {
                llRecover.setVisibility(View.VISIBLE);
            } else {
                llRecover.setVisibility(View.GONE);
            }
        } else {
            llBottom.setVisibility(View.VISIBLE);
            rlHuishou.setVisibility(View.GONE);
        }

        // Each known status sets the icons of the three buttons and the visibility of llOne, llTwo
        // and llThree. A status with no case leaves the previous icons and visibility as they
        // were.
        switch (status) {
            case 0:
                // Status 0: delete, join and edit icons, gated on three codes.
                ivReject.setImageResource(R.mipmap.bg_delete);
                ivJoin.setImageResource(R.mipmap.bg_join_question_bank);
                ivEdit.setImageResource(R.mipmap.bg_edit);
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10021")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10022")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10023")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Status 1: the second and third buttons change meaning, matching the onClick
                // branches that open the editor and task release.
                ivReject.setImageResource(R.mipmap.bg_reject);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_task_assignment);
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10024")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10023")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10025")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
                break;
            case 2:
            case 4:
                // Statuses 2 and 4 share this layout; llOne is always hidden, whatever the menu
                // codes.
                ivReject.setImageResource(R.mipmap.bg_reject);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_task_look);
                llOne.setVisibility(View.GONE);
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10023")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10026")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Status 3 differs from status 1 only in the third icon and the code that gates
                // llThree.
                ivReject.setImageResource(R.mipmap.bg_reject);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_task_assignment_agin);
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10024")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10023")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10029")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
                break;
        }

    }

    public void setPicOrVideo(TopicDetailsBean bean) {
        // Both lists are emptied first, so a reload after an action does not duplicate
        // attachments.
        listPic.clear();
        listVideo.clear();
        List<TopicDetailsBean.AttachmentsBean> attachments = bean.getAttachments();
        if (attachments != null && attachments.size() > 0) {

            for (TopicDetailsBean.AttachmentsBean attachmentsBean : attachments) {
                // F_Type 0 is a video, 2 an image and 4 a link; other types are skipped.
                if (attachmentsBean.getF_Type() == 0) {
                    //视频
                    LocalMedia media = new LocalMedia();
                    // A URL containing "http" is kept as is; otherwise it is prefixed with the
                    // preview host, so "/a.mp4" becomes getFilePreViewIP() + "/a.mp4". The player
                    // image is always prefixed.
                    if (attachmentsBean.getF_Url().contains("http")) {
                        media.setPath(attachmentsBean.getF_Url());
                    } else {
                        media.setPath(AppFilePreViewIP.getFilePreViewIP() + attachmentsBean.getF_Url());
                    }
                    media.setPlaypath(AppFilePreViewIP.getFilePreViewIP() + attachmentsBean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // Length is multiplied by 1000 as a long, so 12 becomes 12000, before being
                    // stored as the duration.
                    media.setDuration(attachmentsBean.getLength() * 1000L);
                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();

                } else if (attachmentsBean.getF_Type() == 2) {
                    //图片资料
                    LocalMedia media = new LocalMedia();
                    // Image URLs are always prefixed with the preview host, with no "http" check.
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + attachmentsBean.getF_Url());
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 4) {
                    //外链
                    link = attachmentsBean.getF_Url();
                }
            }
        } else {
            // With no attachments both sections are hidden; the checks below then set visibility
            // again from the list sizes.
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }

        if (listVideo != null && listVideo.size() > 0) {
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);
        }
        if (listPic != null && listPic.size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
        } else {
            llPicture.setVisibility(View.GONE);
        }
        // Shows the link, or the have_no string when the link is null or empty.
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The caller gets RESULT_OK on back, the same code a delete returns.
        setResult(RESULT_OK);
        finish();

    }
}
