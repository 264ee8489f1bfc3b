/*
 * Shows one topic whose id arrives in the launching intent, loading it through the presenter and
 * filling titles, text, image and video grids, a notes list and a link from the result. Requests
 * carry a code: 1 loads details, while 2 to 5 delete, return, add to the selection library and
 * recover. Successful detail loads come back through loadSuccess, which stores the bean and calls
 * setData. Completed actions come back through loadEmpty, which shows a toast and then reloads,
 * finishes, or chains a further request. Every screen opened for result uses request code 100, and
 * returning from one triggers a reload.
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
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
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
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

// 信息中心  选题库详情
public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter> implements TopicDetailsView {


    /**
     * Style id passed to the external picture preview; it is assigned in init before any click can
     * reach the preview.
     */
    private int themeId;//自定义主题
    private GridImageAdapter adapterpic;//图片
    private GridImageAdapter adaptervideo;//视频
    /**
     * Passed as the select limit to both grid adapters; this screen never picks media, it only
     * displays it.
     */
    private int maxSelectNum = 9;


    @BindView(R.id.tv_topictitle)//标题
            TextView tvTopictitle;
    @BindView(R.id.tv_describe)//描述
            TextView tvDescribe;
    @BindView(R.id.tv_special_remarks)//特别说明
            TextView tvSpecialRemarks;
    @BindView(R.id.tv_name)//名字
            TextView tvName;
    @BindView(R.id.tv_time)//时间
            TextView tvTime;
    @BindView(R.id.tv_link)//链接
            TextView tvLink;

    @BindView(R.id.recyclerpicture)//图片
            RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)//视频
            RecyclerView recyclervideo;

    @BindView(R.id.iv_reject)
    ImageView ivReject;//驳回，选题库退回
    @BindView(R.id.iv_join)
    ImageView ivJoin;//修改（选题库），加入选题库（话题库）
    @BindView(R.id.iv_edit)
    ImageView ivEdit;//编辑（话题库），任务分配（选题库）

    @BindView(R.id.iv_fulldelect)
    ImageView ivFulldelect;
    @BindView(R.id.iv_recover)
    ImageView ivRecover;

    /**
     * Each of these three layouts wraps one of the action buttons; setButton shows or hides them
     * per status and per menu code.
     */
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;

    /**
     * llBottom holds the normal action buttons, while rlHuishou holds the recycle-bin buttons.
     * setButton shows at most one of the two.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_fulldelect)
    LinearLayout llFulldelect;
    @BindView(R.id.ll_recover)
    LinearLayout llRecover;

    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;


    /**
     * Lists the topic's notes from bean.getNotes(); the section is hidden when there are none.
     */
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    TopicCommentsListAdapter adapter;

    @BindView(R.id.rl_huishou)
    LinearLayout rlHuishou;


    /**
     * Shared with the grid adapters and the item click listeners. setPicOrVideo clears and refills
     * them on every detail load.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();

    /**
     * Topic id from the intent, sent with every presenter request on this screen.
     */
    String topicid;
    /**
     * Last link attachment found by setPicOrVideo; empty when there is none.
     */
    String link = "";
    /**
     * Any non-empty value makes setButton hide both button bars, leaving a read-only view.
     */
    String from = "";
    /**
     * The values "0" and "2" choose the topic_detail title and also hide the third button for
     * status 1.
     */
    String isbaoti;

    /**
     * Latest detail result. The click handlers read its report title status to decide what each
     * button does.
     */
    TopicDetailsBean bean;

    @Override
    protected TopicDetailsPresenter createPresenter() {
        return new TopicDetailsPresenter(this);
    }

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
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.subject_matter_details), false, null);

    }

    @Override
    protected void initData() {
        // Missing extras give null, which the isbaoti and from checks below treat like an
        // unmatched value.
        topicid = getIntent().getStringExtra("topicid");
        from = getIntent().getStringExtra("from");

        isbaoti = getIntent().getStringExtra("isbaoti");

        // A null isbaoti, or any value other than "0" and "2", falls to the select_detail title.
        if ((isbaoti != null && isbaoti.equals("0")) || isbaoti != null && isbaoti.equals("2")) {
            if (null != tv_title) {
                tv_title.setText(UIUtils.getString(R.string.topic_detail));
            }
        } else {
            if (null != tv_title) {
                tv_title.setText(UIUtils.getString(R.string.select_detail));
            }
        }

        // The outcome arrives in dealAgreenPermission or dealRefusePermission.
        mPresenter.startRequestLocationPermission(this);

        // Code 1 marks a detail load; every reload on this screen reuses it, so loadSuccess and
        // loadEmpty treat all of them alike.
        mPresenter.requestTopicDetails(1, topicid);

        // Builds the adapters that setData fills, then wires the button clicks.
        init();
        initListener();
    }

    @Override
    protected int getLoadViewId() {
        return R.id.nsv_comtent;
    }

    @Override
    public void dealAgreenPermission(int code) {
        // Only code 1 clears PictureFileUtils' cache directory; other codes do nothing.
        if (code == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object data, int code) {
    }

    @Override
    public void loadFail(Object data, int code) {
        // Shown for every code, so a failed delete, return or recover also replaces the content
        // with the error view.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object data, int code) {
        // Only detail results (code 1) are handled; other codes are ignored here.
        if (code == 1) {
            loadViewHelper.showContent();
            bean = (TopicDetailsBean) data;
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object data, int code) {
        // Called when a request returns no payload. For code 1 this means no topic, and for the
        // action codes it means the action finished.
        if (code == 1) {
            loadViewHelper.showEmpty();
        } else if (code == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (code == 3) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            mPresenter.requestTopicDetails(1, topicid);
        } else if (code == 4) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            mPresenter.requestTopicDetails(1, topicid);
        } else if (code == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            mPresenter.requestTopicDetails(1, topicid);
        } else if (code == 6) {//话题库 退回 直接选题库退回
            mPresenter.requestReturnTopic(3, topicid, "");
        } else if (code == 7) {//话题库 3 图标 加入选题库
            mPresenter.requestAddToSeletct(4, topicid);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry from the load view simply repeats the detail request.
        mPresenter.requestTopicDetails(1, topicid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reject://驳回，选题库退回
                // Status picks the action. 0 deletes, 1 and 2 return after two dialogs, and any
                // other status only shows the not_return toast.
                if (bean.getReportTitle().getStatus() == 0) {//删除
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestDeleteTopic(2, topicid);
                        }
                    });
                } else if (bean.getReportTitle().getStatus() == 2) {
                    // Status 2 asks first with the sure_toreturn_deletetask text and then opens
                    // the return choice dialog. Both choices end in request code 3.
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_deletetask), new DialogTipBack() {
                        @Override
                        public void sure() {
                            DialogUtils.showAdoptDialog(TopicDetailsActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                                @Override
                                public void left() {
                                    // The left choice returns with an empty reason, while the
                                    // right choice passes the text the user typed.
                                    mPresenter.requestReturnTopic(3, topicid, "");
                                }

                                @Override
                                public void right(String content) {
                                    mPresenter.requestReturnTopic(3, topicid, content);
                                }
                            });
                        }
                    });

                } else if (bean.getReportTitle().getStatus() == 1) {
                    // Status 1 follows the same two-dialog flow as status 2 but starts with the
                    // sure_toreturn text.
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn), new DialogTipBack() {
                        @Override
                        public void sure() {
                            DialogUtils.showAdoptDialog(TopicDetailsActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                                @Override
                                public void left() {
                                    mPresenter.requestReturnTopic(3, topicid, "");//选题库退回--直接退回（不指定原因）
                                }

                                @Override
                                public void right(String content) {
                                    mPresenter.requestReturnTopic(3, topicid, content);//选题库退回--评论退回（指定原因） content:原因
                                }
                            });
                        }
                    });
                } else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.not_return));
                }
                break;
            case R.id.iv_join://修改（选题库），加入选题库（话题库）
                // For status 0 this button adds the topic to the selection library (code 4). For
                // every other status it opens the editor with the whole bean.
                if (bean.getReportTitle().getStatus() == 0) {
                    //加入选题库
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_add_toselect), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestAddToSeletct(4, topicid);
                        }

                    });
                } else {
                    //编辑  （选题库）
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    // Request code 100 makes onActivityResult reload the details when the editor
                    // returns.
                    readyGoForResult(EditTopicActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_edit://编辑（话题库），任务分配（选题库）
                // Status 0 opens the editor. Status 1 opens task release, 2 and 4 open task
                // details by task id, and 3 opens task recovery. Other statuses do nothing.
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
                    // Opened without a result, so coming back from task details does not reload
                    // this screen.
                    readyGo(TaskDetailsActivity.class, bundle);
                } else if (bean.getReportTitle().getStatus() == 3) {
                    Bundle bundle = new Bundle();
                    // The task id is put as a Serializable, so RecoverTaskActivity has to read it
                    // under the same key, "taskid".
                    bundle.putSerializable("taskid", bean.getReportTitle().getTaskId());
                    readyGoForResult(RecoverTaskActivity.class, 100, bundle);
                }

                break;
            case R.id.iv_fulldelect:
                // The recycle-bin delete uses request code 2, the same as the status-0 delete, so
                // success also finishes the screen.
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
                        // Code 5 success triggers a toast and a reload through loadEmpty.
                        mPresenter.requestRecoverTopic(5, topicid);
                    }
                });
                break;
            case R.id.tv_link:
                // Stops when the link text is empty or the literal "无"; otherwise the text itself
                // is opened as the preview URL.
                if (tvLink.getText().toString().isEmpty() || tvLink.getText().toString().equals("无")) {
                    return;
                }
                Bundle bd = new Bundle();
                bd.putString("url", tvLink.getText().toString());
                bd.putString("name", UIUtils.getString(R.string.preview));
                readyGo(ContentLookActivity.class, bd);
                break;
            default:
                break;
        }
    }

    private void initListener() {
        // Every button goes to onClick, which dispatches on the view id.
        ivReject.setOnClickListener(this);
        ivJoin.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivFulldelect.setOnClickListener(this);
        ivRecover.setOnClickListener(this);
        tvLink.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever request 100 returns, whatever the result code, so cancelling the editor
        // also refreshes the screen.
        if (requestCode == 100) {//修改话题后进来
            mPresenter.requestTopicDetails(1, topicid);
        }
    }

    /**
     * 初始化适配器
     */
    public void init() {
        themeId = R.style.picture_default_style;

        // Four columns per row for both grids.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager1);
        // Both grids share the same adapter type and limits. Only the list they show and their
        // click handling differ.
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


        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        recyclerbjpzsm.setLayoutManager(manager2);
        // The adapter holds listDatas, which setData refills in place before notifying.
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);



        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against clicks while the list is empty; position indexes straight into
                // listPic.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    // The switch value is fixed at 1, so an image click always opens the external
                    // picture preview over the whole listPic at that position.
                    switch (1) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TopicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TopicDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TopicDetailsActivity.this).externalPictureAudio(media.getPath());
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
                    // The fixed value 2 routes each video click to HtmlPlayLookActivity, passing
                    // the media path as videoPath.
                    switch (2) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TopicDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(TopicDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TopicDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    public void setData(TopicDetailsBean bean) {
        // Media is filled first, then buttons, notes and text. setButton reads the bean field,
        // which loadSuccess has already set to this same object.
        setPicOrVideo(bean);
        setButton(bean.getReportTitle().getStatus());
        // When the new result has no notes, the section is hidden, but listDatas keeps its earlier
        // items.
        if (bean.getNotes() != null && bean.getNotes().size() > 0) {
            listDatas.clear();
            llBjpzsm.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getNotes());

            adapter.notifyDataSetChanged();
        } else {
            llBjpzsm.setVisibility(View.GONE);
        }

        tvTopictitle.setText(bean.getReportTitle().getF_FullName());
        // A null or empty description shows the have_no text instead.
        if (bean.getReportTitle().getF_DetailInfo() == null || bean.getReportTitle().getF_DetailInfo().length() == 0) {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        } else {
            tvDescribe.setText(bean.getReportTitle().getF_DetailInfo());
        }
        tvName.setText(bean.getReportTitle().getCreatorName());
        tvTime.setText(TimeUtils.TimeStringT(bean.getReportTitle().getF_CreatorTime()));
        // The special description uses the same fallback as the description, checking for null or
        // empty.
        if (bean.getReportTitle().getF_SpecialDescription() != null && bean.getReportTitle().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }

    }


    /**
     * A field initializer, so the list exists before init hands it to the notes adapter.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<TopicDetailsBean.NotesBean>();

    public void setButton(int status) {
        // A non-empty from hides both bars and skips every status rule below.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            return;
        }

        // Each check below tests whether the list's toString contains a code. For example, a list
        // whose text holds "10021" shows llOne when the status is 0.
        List<AppMenuBean> appTopicMenuBean = LoginContext.getAppTopicMenuBean();
        // A deleted topic shows only the recycle-bin bar, whose delete and recover buttons each
        // depend on their own code.
        if (bean.getReportTitle().isF_DeleteMark()) {//在回收站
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
        //根据状态显示
        if (status == 0) {//0//话题库编辑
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

        } else if (status == 1) {//1//已确认 待分配
            ivReject.setImageResource(R.mipmap.bg_selecttopic_return);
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
                if ((isbaoti != null && isbaoti.equals("0")) || isbaoti != null && isbaoti.equals("2")) {
                    llThree.setVisibility(View.GONE);
                } else {
                    llThree.setVisibility(View.VISIBLE);
                }

            } else {
                llThree.setVisibility(View.GONE);
            }

        } else if (status == 3) {//3//空白任务单子-待分配
            ivReject.setImageResource(R.mipmap.bg_selecttopic_return);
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

        } else if (status == 2 || status == 4) {//2//4//执行中 已完成
            ivReject.setImageResource(R.mipmap.bg_selecttopic_return);
            ivJoin.setImageResource(R.mipmap.bg_edit);
            ivEdit.setImageResource(R.mipmap.bg_task_look);
            llOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            if (appTopicMenuBean.toString() != null && appTopicMenuBean.toString().contains("10026")) {
                llThree.setVisibility(View.VISIBLE);
            } else {
                llThree.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 判断是否有视频 是否有图片
     *
     * @param bean
     */
    public void setPicOrVideo(TopicDetailsBean bean) {
        // Clearing the lists and link first makes a reload replace the old attachments rather than
        // add to them.
        listPic.clear();
        listVideo.clear();
        link = "";
        List<TopicDetailsBean.AttachmentsBean> attachments = bean.getAttachments();
        if (attachments != null && attachments.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean datas : attachments) {
                // Type 0 is treated as video, type 2 as image and type 4 as a link. Other types
                // are skipped.
                if (datas.getF_Type() == 0) {//视频
                    LocalMedia mediavideo = new LocalMedia();
                    // The stream URL is used when non-empty, otherwise the source URL.
                    if (datas.getF_Stream_Url() != null && datas.getF_Stream_Url().length() > 0) {
                        mediavideo.setPath(datas.getF_Stream_Url());
                    } else {
                        mediavideo.setPath(datas.getF_Source_Url());
                    }

                    mediavideo.setPlaypath(datas.getF_PlayerImage());//缩略图
                    mediavideo.setPictureType("video/mp4");
                    // Length is multiplied by 1000, so 12 becomes 12000; the 1000L literal makes
                    // the product a long.
                    mediavideo.setDuration(datas.getLength() * 1000L);
                    listVideo.add(mediavideo);
                    // The list is set and the adapter notified after each item, so the grid
                    // matches listVideo once the loop ends.
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (datas.getF_Type() == 2) {//图片
                    LocalMedia media = new LocalMedia();
                    // The normal thumbnail is preferred for the grid path, with the source URL as
                    // the fallback.
                    if (datas.getNormalThumbnial() != null && datas.getNormalThumbnial().length() > 0) {
                        media.setPath(datas.getNormalThumbnial());//普通缩略图
                    } else {
                        media.setPath(datas.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();

                } else if (datas.getF_Type() == 4) {//链接
                    // link is reset on each load. When several links exist, the last one wins.
                    link = datas.getF_Url();
                }
            }
        } else {
            // With no attachments both sections are hidden here. The size checks below would hide
            // them anyway, since both lists are empty.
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

        // With no link the have_no text is shown, and onClick only opens the preview when the text
        // is neither empty nor "无".
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }

    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the launching screen on every back press, whether or not anything
        // changed here.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }


}
