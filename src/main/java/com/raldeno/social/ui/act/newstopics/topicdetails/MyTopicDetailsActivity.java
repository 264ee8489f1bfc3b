/*
 * Shows one topic's details, loaded by the "topicid" intent extra, with actions that depend on the
 * topic's status. initData reads the extras and starts a permission request. It asks for the
 * details as request type 1, then sets up the attachment and note lists and the click listeners. A
 * type 1 success stores the bean, and setData fills the text, splits the attachments with
 * setPicOrVideo and picks the buttons with setButton. Actions go to the presenter as types 2 to 5
 * and end in loadEmpty, where 2 closes the screen and 3, 4 and 5 reload; any return from request
 * code 100 also reloads.
 */
package com.raldeno.social.ui.act.newstopics.topicdetails;

import android.content.Intent;
import android.os.Bundle;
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
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的议题查看详情
 */
public class MyTopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsView {

    /**
     * Latest loaded details, set in loadSuccess before setData. setButton and every status branch
     * of onClick read it, so it is null until the first type 1 load succeeds.
     */
    TopicDetailsBean bean;
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.iv_join)
    ImageView ivJoin;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_fulldelect)
    ImageView ivFulldelect;
    @BindView(R.id.ll_fulldelect)
    LinearLayout llFulldelect;
    @BindView(R.id.iv_recover)
    ImageView ivRecover;
    @BindView(R.id.ll_recover)
    LinearLayout llRecover;
    @BindView(R.id.rl_huishou)
    LinearLayout rlHuishou;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;

    private GridImageAdapter adapterpic;
    private GridImageAdapter adaptervideo;
    TopicCommentsListAdapter adapter;
    /**
     * Preview theme, set in init and applied when PictureSelector opens the picture preview.
     */
    private int themeId;
    /**
     * Passed to both attachment adapters as their selection maximum.
     */
    private int maxSelectNum = 9;
    /**
     * Picture and video attachments of the current topic; setPicOrVideo clears and refills them on
     * every load and hands them to their adapters.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * URL of the last type 4 attachment, or empty when the topic has none.
     */
    String link = "";
    String from = "";
    /**
     * Topic id from the intent; every presenter request on this screen is made with it.
     */
    String topicid;
    /**
     * Notes shown in recyclerbjpzsm through TopicCommentsListAdapter, refilled in setData.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.topic_detail), false, null);
    }

    @Override
    protected void initData() {
        topicid = getIntent().getStringExtra("topicid");
        from = getIntent().getStringExtra("from");
        // The permission result arrives in dealAgreenPermission or dealRefusePermission, and the
        // details request on the next line is sent without waiting for it.
        mPresenter.startRequestLocationPermission(this);
        mPresenter.requestTopicDetails(1, topicid);
        // Any non-empty "from" extra opens the page read-only: both button rows are hidden here,
        // and setButton keeps them hidden once data arrives.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        init();
        initListener();
    }

    @Override
    public void dealAgreenPermission(int mPermissionType) {
        // Only permission type 1 is acted on when granted: it clears PictureSelector's cache
        // directory through PictureFileUtils.
        if (mPermissionType == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int mPermissionType) {
        showPermissionTip();
    }

    @Override
    protected int getLoadViewId() {
        // The content area that the load callbacks switch through loadViewHelper between content,
        // error and empty states.
        return R.id.nsv_comtent;
    }

    @Override
    public void loadStart(Object data, int dataType) {
    }

    @Override
    public void loadFail(Object data, int dataType) {
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object data, int dataType) {
        // Only the details request carries data to show; results of the other request types are
        // handled in loadEmpty.
        if (dataType == 1) {
            loadViewHelper.showContent();
            bean = (TopicDetailsBean) data;
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object data, int dataType) {

        // Request types here are 1 details, 2 delete, 3 return, 4 add to the select list and 5
        // recover. A delete ends the screen with -1, the value of Activity.RESULT_OK. The other
        // actions refetch the details so the buttons follow the new status.
        if (dataType == 1) {
            loadViewHelper.showEmpty();
        } else if (dataType == 2) {
            setResult(-1);
            finish();
        } else if (dataType == 3) {
            mPresenter.requestTopicDetails(1, topicid);
        } else if (dataType == 4) {
            mPresenter.requestTopicDetails(1, topicid);
        } else if (dataType == 5) {
            mPresenter.requestTopicDetails(1, topicid);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry from the error view repeats the type 1 details request.
        mPresenter.requestTopicDetails(1, topicid);
    }

    private void initListener() {
        ivReject.setOnClickListener(this);
        ivJoin.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivFulldelect.setOnClickListener(this);
        ivRecover.setOnClickListener(this);
        tvLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every status branch below reads bean, which exists only after a successful details load.
        // The same three icons carry different actions depending on its status.
        switch (v.getId()) {
            case R.id.iv_reject:

                //如果状态是0 那么点击的是删除
                if (bean.getReportTitle().getStatus() == 0) {
                    mPresenter.requestDeleteTopic(2, topicid);
                } else {
                    //状态不是0 点击的是退回
                    mPresenter.requestReturnTopic(3, topicid, "");
                }
                break;
            case R.id.iv_join:
                //如果状态是0 那么点击的是加入精选
                if (bean.getReportTitle().getStatus() == 0) {
                    // Adding to the select list is request 4 and is offered only at status 0; at
                    // other statuses this icon opens the editor with the whole bean.
                    mPresenter.requestAddToSeletct(4, topicid);
                } else {
                    //状态不是0 是编辑
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_edit:
                //状态是0 编辑
                if (bean.getReportTitle().getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                } else if (bean.getReportTitle().getStatus() == 1) { //状态是1 打开任务发布页面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(TaskReleaseActivity.class, 100, bundle);
                } else if (bean.getReportTitle().getStatus() == 2 || bean.getReportTitle().getStatus() == 4) {   //状态是2或4 查看任务详情
                    Bundle bundle = new Bundle();
                    bundle.putString("taskid", bean.getReportTitle().getTaskId());
                    bundle.putString("where","topicdetailsactivity");
                    // Only this branch starts its screen without request code 100, so returning
                    // from task details does not refetch.
                    readyGo(TaskDetailsActivity.class, bundle);
                } else if (bean.getReportTitle().getStatus() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("taskid", bean.getReportTitle().getTaskId());
                    // Here the task id is stored under "taskid" as a Serializable, where the
                    // status 2 or 4 branch uses putString.
                    readyGoForResult(RecoverTaskActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_fulldelect:
                // A full delete from the recycle-bin row uses the same type 2 request as deleting
                // at status 0, so success also closes the screen.
                mPresenter.requestDeleteTopic(2, topicid);
                break;
            case R.id.iv_recover:
                // Recovery is type 5. On success loadEmpty refetches, and setButton swaps the
                // recycle-bin row for the normal buttons if the delete mark has been cleared.
                mPresenter.requestRecoverTopic(5, topicid);
                break;
            case R.id.tv_link:
                // A blank text or the literal 无 counts as no link, so the tap does nothing;
                // otherwise the displayed text itself is opened as the preview URL.
                if (tvLink.getText().toString().isEmpty() || tvLink.getText().toString().equals("无")) {
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tvLink.getText().toString());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle);
                }
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: any return from a screen started with code 100, saved or
        // cancelled, refetches the details.
        if (requestCode == 100) {
            mPresenter.requestTopicDetails(1, topicid);
        }
    }
    //---------------------------------------------------视频和照片-----------------------------------------//

    /**
     * 初始化图片、视频和评论意见列表
     */
    public void init() {
        themeId = R.style.picture_default_style;
        // Pictures and videos each get their own grid manager and adapter, so the two sections lay
        // out and refresh separately.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        recyclerpicture.setLayoutManager(manager);  //照片

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, 1, false);
        recyclervideo.setLayoutManager(manager1);  //视频

        // Both adapters show the activity's own lists and are capped at maxSelectNum. They start
        // empty until the first load fills them.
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

        /*备注评论显示的列表*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerbjpzsm.setLayoutManager(layoutManager);
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);


        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Taps are ignored while the picture list is empty.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    // 图片列表总是按图片预览
                    int mediaType = 1;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MyTopicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(MyTopicDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MyTopicDetailsActivity.this).externalPictureAudio(media.getPath());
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
                    // 视频列表总是按视频播放
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MyTopicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(MyTopicDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MyTopicDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

    }


    public void setData(TopicDetailsBean bean) {
        // Attachments are handled first. setButton then reads the delete mark from the field bean,
        // which loadSuccess set to this same object.
        setPicOrVideo(bean);
        setButton(bean.getReportTitle().getStatus());
        // Old notes are cleared only when new ones arrive; a topic without notes hides the whole
        // section instead.
        if (bean.getNotes() != null&&bean.getNotes().size()>0) {
            listDatas.clear();
            llBjpzsm.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getNotes());
            adapter.notifyDataSetChanged();
        }else{
            llBjpzsm.setVisibility(View.GONE);
        }
        tvTopictitle.setText(bean.getReportTitle().getF_FullName());
        tvDescribe.setText(bean.getReportTitle().getF_DetailInfo());
        tvName.setText(bean.getReportTitle().getCreatorName());
        tvTime.setText(TimeUtils.TimeStringT(bean.getReportTitle().getF_CreatorTime()));
        // A null or empty special description shows the have_no string.
        if (bean.getReportTitle().getF_SpecialDescription() != null && bean.getReportTitle().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }
    }

    /*设置按钮文字和样式*/
    public void setButton(int status) {
        // Menu entries of the logged-in user; the two row checks below search the list's string
        // form for the codes 10027 and 10028.
        List<AppMenuBean> list = LoginContext.getAppTopicMenuBean();
        // A topic with the delete mark is in the recycle bin, so the recycle-bin row replaces the
        // normal bottom bar. Its full-delete and recover parts each depend on one menu code.
        if (bean.getReportTitle().isF_DeleteMark() == true) {
            //隐藏底部按钮，显示回收站操作
            llBottom.setVisibility(View.GONE);
            rlHuishou.setVisibility(View.VISIBLE);
            if (list.toString() != null && list.toString().contains("10027")) {
                llFulldelect.setVisibility(View.VISIBLE);
            } else {
                llFulldelect.setVisibility(View.GONE);
            }
            if (list.toString() != null && list.toString().contains("10028")) {
                llRecover.setVisibility(View.VISIBLE);
            } else {
                llRecover.setVisibility(View.GONE);
            }
        } else {
            llBottom.setVisibility(View.VISIBLE);
            rlHuishou.setVisibility(View.GONE);
        }
        // Runs after the delete-mark branch, so a non-empty "from" hides both rows whatever the
        // mark says.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        // At status 0 the buttons delete, join and edit; at other statuses onClick returns, edits
        // and acts on the task. A reload after a status change relabels them and shows all rows.
        if (status == 0) {
            ivReject.setImageResource(R.mipmap.bg_delete);
            ivJoin.setImageResource(R.mipmap.bg_join_question_bank);
            ivEdit.setImageResource(R.mipmap.bg_edit);
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.VISIBLE);
        } else {
            ivReject.setImageResource(R.mipmap.bg_selecttopic_return);
            ivJoin.setImageResource(R.mipmap.bg_edit);
            // Statuses 1 to 4 each get an edit icon; any other nonzero status keeps the image
            // ivEdit already had.
            if (status == 1) {
                ivEdit.setImageResource(R.mipmap.bg_task_assignment);
            } else if (status == 3) {
                ivEdit.setImageResource(R.mipmap.bg_task_assignment_agin);
            } else if (status == 2 || status == 4) {
                ivEdit.setImageResource(R.mipmap.bg_task_look);
            }
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            llThree.setVisibility(View.VISIBLE);
        }
    }

    /*图片和视屏处理*/
    public void setPicOrVideo(TopicDetailsBean bean) {
        // Both lists and the link are cleared before refilling, so a reload neither duplicates
        // attachments nor keeps a link the topic no longer has.
        listPic.clear();
        listVideo.clear();
        link = "";
        List<TopicDetailsBean.AttachmentsBean> list = bean.getAttachments();
        if (list != null && list.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean b : list) {
                // Attachment types: 0 becomes a video, 2 a picture and 4 the link; every other
                // type is ignored.
                if (b.getF_Type() == 0) {
                    LocalMedia localMedia = new LocalMedia();
                    // A video URL that contains "http" is used as is, and any other is prefixed
                    // with the file preview host. The poster image is always prefixed.
                    if (b.getF_Url().contains("http")){
                        localMedia.setPath(b.getF_Url());
                    }else{
                        localMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+b.getF_Url());
                    }
                    localMedia.setPlaypath(AppFilePreViewIP.getFilePreViewIP() + b.getF_PlayerImage());
                    localMedia.setPictureType("video/mp4");
                    // The length is multiplied by 1000 as a long, so 12 becomes 12000 without int
                    // overflow.
                    localMedia.setDuration(b.getLength() * 1000L);
                    listVideo.add(localMedia);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (b.getF_Type() == 2) {
                    LocalMedia localMedia = new LocalMedia();
                    // Picture URLs are always prefixed with the preview host, with no "http"
                    // check.
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + b.getF_Url());
                    localMedia.setPictureType("1");
                    listPic.add(localMedia);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (b.getF_Type() == 4) {
                    // Only the last type 4 attachment is kept.
                    link = b.getF_Url();
                }
            }
        } else {
            //隐藏图片和视频
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }
        // Section visibility follows the refilled lists, so a reload that drops all videos or
        // pictures hides their section again.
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
        if (link != null && link.length() > 0) {
            // With no link, the have_no string fills the field instead.
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back, like a finished delete, sets result -1 and finishes.
        setResult(-1);
        finish();
    }

}
