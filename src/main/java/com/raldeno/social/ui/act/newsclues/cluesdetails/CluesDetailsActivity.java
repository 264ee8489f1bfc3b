/*
 * Shows the detail of one clue and lets the user act on it by its status: delete, use, not use,
 * edit or recover. initData reads the clue id and flags from the Intent and asks the presenter for
 * the clue detail (type 1) and a user list (type 5). Results come back through loadSuccess and
 * loadEmpty, keyed by the same type codes. setData then fills the text views and the picture and
 * video grids, and setButton picks which buttons are shown. Action requests use codes 2, 3 and 4;
 * an empty response to any of them closes the screen with RESULT_OK.
 */
package com.raldeno.social.ui.act.newsclues.cluesdetails;

import android.app.Activity;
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
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.newsclues.CluesDetailBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.bean.taskcenter.UserListBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.newsclues.editclues.EditCluesActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.newstopics.topicdetails.TopicCommentsListAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for CluesDetailsPresenter; the presenter reports each request's outcome through
 * loadSuccess, loadFail or loadEmpty with the type code it was sent with.
 */
public class CluesDetailsActivity extends BaseActivity<CluesDetailsPresenter> implements CluesDetailsView {
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_xxlaiyuan)
    TextView tvXxlaiyuan;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    @BindView(R.id.ll_magin)
    LinearLayout llMagin;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.iv_join)
    ImageView ivJoin;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.v_pic)
    View vPic;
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

    /**
     * Two grids built in init and refilled by setPicOrVideo: one for picture attachments, one for
     * video attachments.
     */
    private GridImageAdapter adapterpic;
    private GridImageAdapter adaptervideo;
    /**
     * Passed to both adapters as their select maximum.
     */
    private int maxSelectNum = 9;
    /**
     * Picture selector theme used for full-screen image preview, set in init.
     */
    private int themeId;
    TopicCommentsListAdapter adapter;
    /**
     * Backing lists shared with the adapters; setPicOrVideo clears and refills them on each detail
     * load, so they always mirror the latest bean.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * clueId keys every presenter request; a non-empty ismy switches the button set and click
     * handling to the owner's variant; a non-empty from hides both bottom areas on start.
     */
    String clueId, link = "", ismy, from = "";
    /**
     * Last detail loaded by a type 1 request; onClick reads its status and passes it to
     * EditCluesActivity.
     */
    CluesDetailBean bean;

    /**
     * Starts empty and is bound to the comments adapter on recyclerbjpzsm.
     */
    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();
    /**
     * Candidates for the select-people dialog, built from the type 5 user list; while it is empty
     * the use action is sent without a dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();

    /**
     * Selected users from the last dialog confirmation; kept between clicks, so a later request
     * without a dialog sends this value, which starts as an empty string.
     */
    String notifiedusers = "";

    @Override
    protected CluesDetailsPresenter createPresenter() {
        return new CluesDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the @BindView ids in the activity's views, so binding has to come
        // after the content view exists.
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.clues_detail), false, null);
    }

    @Override
    protected void initData() {
        // All three extras may be absent; the null checks below and in setButton and onClick treat
        // a missing flag like an empty one.
        clueId = getIntent().getStringExtra("clueId");
        from = getIntent().getStringExtra("from");
        ismy = getIntent().getStringExtra("ismy");
        mPresenter.startRequestLocationPermission(this);
        // Type 1 loads the clue; type 5 loads the users that become the auditor choices in
        // initDatas.
        mPresenter.requestCluesDetail(1, clueId);
        mPresenter.requestUserList(5, "");
        // Hides both action areas for callers that pass a from value; setButton, run when the
        // detail loads, sets these visibilities again by status.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }

        // The adapters and click listeners made here are what setData and onClick rely on later.
        init();
        initListener();
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 clears the picture selector's cache folder; other granted codes do
        // nothing here.
        if (requestCode == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        //权限拒绝
        showPermissionTip();
    }

    @Override
    public void loadStart(Object data, int typeTask) {
    }

    @Override
    public void loadFail(Object obj, int type) {
        // Any failed request, including action requests, switches the load view to its error
        // state.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object obj, int type) {
        // Type 1 shows the content and renders the clue; type 5 turns users into auditor choices;
        // other types are ignored on success.
        if (type == 1) {
            loadViewHelper.showContent();
            bean = (CluesDetailBean) obj;
            setData(bean);
        } else if (type == 5) {
            // The unchecked cast relies on the presenter returning a list of UserListBean for type
            // 5.
            List<UserListBean> listData = (List<UserListBean>) obj;
            initDatas(listData);
        }
    }

    @Override
    public void loadEmpty(Object obj, int type) {
        // An empty detail shows the empty state; for delete (2), use (3) and not use (4) an empty
        // response counts as success, so the caller gets RESULT_OK and this screen closes.
        if (type == 1) {
            loadViewHelper.showEmpty();
        } else if (type == 2 || type == 3 || type == 4) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry reloads only the clue detail, not the user list.
        mPresenter.requestCluesDetail(1, clueId);
    }

    private void initDatas(List<UserListBean> listData) {
        // Appends without clearing, so each type 5 success adds its users to those already held;
        // each user's text becomes the real name and its id the id.
        for (UserListBean userListBean : listData) {
            NextStepAuditorsBean nextStepAuditorsBean = new NextStepAuditorsBean();
            nextStepAuditorsBean.setF_RealName(userListBean.getText());
            nextStepAuditorsBean.setF_Id(userListBean.getId());
            nextStepAuditorsBeans.add(nextStepAuditorsBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reject:
                // For the owner's clue at status 0 this button deletes; in every other case it
                // starts the use flow. The icons set in setButton follow the same split.
                if (ismy != null && ismy.length() > 0 && bean.getClue().getF_Status() == 0) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestDeleteClues(2, clueId);
                        }
                    });
                } else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_use_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            // With auditor choices the user picks who to notify first, and the
                            // request goes out only on that dialog's confirm; cancel sends
                            // nothing.
                            if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                DialogUtils.showTopicSelectPeopleDialog(CluesDetailsActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                    @Override
                                    public void sure(String s) {
                                        notifiedusers = s;
                                        mPresenter.requestUseClues(3, clueId, notifiedusers);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                // With no auditor choices the use request goes out at once with
                                // the current notifiedusers value.
                                mPresenter.requestUseClues(3, clueId, notifiedusers);
                            }
                        }
                    });
                }
                break;
            case R.id.iv_join:
                // Owner at status 0 opens the editor with the whole bean; request code 100 makes
                // onActivityResult reload the detail on return. Otherwise it asks to mark the clue
                // not used (type 4).
                if (ismy != null && ismy.length() > 0 && bean.getClue().getF_Status() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditCluesActivity.class, 100, bundle);
                } else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_notuse_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestNotUseClues(4, clueId);
                        }
                    });
                }
                break;
            case R.id.iv_edit:
                // Owner at status 0 gets the use flow here, matching the join-topic icon; any
                // other case opens the editor.
                if (ismy != null && ismy.length() > 0 && bean.getClue().getF_Status() == 0) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_add_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                DialogUtils.showTopicSelectPeopleDialog(CluesDetailsActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                    @Override
                                    public void sure(String s) {
                                        notifiedusers = s;
                                        mPresenter.requestUseClues(3, clueId, notifiedusers);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                mPresenter.requestUseClues(3, clueId, notifiedusers);
                            }
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditCluesActivity.class, 100, bundle);
                }
                break;
            case R.id.iv_four:
                // ivFour and ivFulldelect both send the same delete request (type 2) after
                // confirmation.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteClues(2, clueId);
                    }
                });
                break;
            case R.id.iv_fulldelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteClues(2, clueId);
                    }
                });
                break;
            case R.id.iv_recover:
                // For the owner, recovering means editing the clue; for others it runs the same
                // use flow as ivReject.
                if (ismy != null && ismy.length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditCluesActivity.class, 100, bundle);
                } else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_use_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                DialogUtils.showTopicSelectPeopleDialog(CluesDetailsActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                    @Override
                                    public void sure(String s) {
                                        notifiedusers = s;
                                        mPresenter.requestUseClues(3, clueId, notifiedusers);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                mPresenter.requestUseClues(3, clueId, notifiedusers);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_link:
                // Opens the preview only for real link text; empty text and the literal 无 are
                // skipped, so the placeholder text set when no link exists does not open.
                if (!tvLink.getText().toString().isEmpty() && !tvLink.getText().toString().equals("无")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tvLink.getText().toString());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    private void initListener() {
        // Only these seven views route to onClick; the other cases in onClick are reached through
        // these ids.
        ivReject.setOnClickListener(this);
        ivJoin.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivFulldelect.setOnClickListener(this);
        ivFour.setOnClickListener(this);
        ivRecover.setOnClickListener(this);
        tvLink.setOnClickListener(this);
    }

    @Override
    protected int getLoadViewId() {
        // Id of the view that loadViewHelper switches between content, error and empty states.
        return R.id.nsv_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clues_details;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the editor (request code 100) reloads the clue whatever the result code,
        // so status and buttons reflect the edit.
        if (requestCode == 100) {
            //返回
            mPresenter.requestCluesDetail(1, clueId);
        }
    }

    public void init() {
        themeId = R.style.picture_default_style;
        // Both grids use four columns; FullyGridLayoutManager is used for both media grids.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager1);
        // Both adapters get type 0 and share the same select maximum; they differ only in which
        // list they show and what a tap does.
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
        // The comments adapter holds listDatas itself, so adding to that list and notifying the
        // adapter is how comments would appear.
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The switch value is the constant 1, so a tapped picture always opens the
                // selector's external preview at that position over the whole picture list;
                // getPictureType is read but its value is not used.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    switch (1) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CluesDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CluesDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CluesDetailsActivity.this).externalPictureAudio(media.getPath());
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
                    // The switch value is the constant 2, so a tapped video always opens
                    // HtmlPlayLookActivity with that item's path under the extra videoPath.
                    switch (2) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CluesDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(CluesDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CluesDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    public void setData(CluesDetailBean bean) {
        setPicOrVideo(bean);
        // Buttons are set from the status before the text fields are filled; setButton needs only
        // the status and the ismy flag.
        setButton(bean.getClue().getF_Status());
        tvTopictitle.setText(bean.getClue().getF_FullName());
        // Null or empty detail text shows the have_no string instead of a blank.
        if (bean.getClue().getF_DetailInfo() == null || bean.getClue().getF_DetailInfo().length() == 0) {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        } else {
            tvDescribe.setText(bean.getClue().getF_DetailInfo());
        }
        tvName.setText(bean.getClue().getCreatorName());
        // The creation time is formatted through TimeUtils.TimeStringT before display.
        tvTime.setText(TimeUtils.TimeStringT(bean.getClue().getF_CreatorTime()));
        tvAddress.setText(bean.getClue().getF_Address());
        // Only a null source falls back to have_no; an empty string is shown as it is.
        tvXxlaiyuan.setText(bean.getClue().getF_Source() == null ? UIUtils.getString(R.string.have_no) : bean.getClue().getF_Source());
        // Source types 1 to 5 map to fixed labels; any other value leaves tvLaiyuan with whatever
        // text it already had.
        if (bean.getClue().getF_SourceType().equals("1")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.hotline));
        } else if (bean.getClue().getF_SourceType().equals("2")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.public_number));
        } else if (bean.getClue().getF_SourceType().equals("3")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.big_news_data));
        } else if (bean.getClue().getF_SourceType().equals("4")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.app_explosive));
        } else if (bean.getClue().getF_SourceType().equals("5")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.personal));
        }
    }

    public void setButton(int f_Status) {
        // Menu permissions come from LoginContext; the visibility of llOne to llFour, llFulldelect
        // and llRecover depends on codes found in them.
        List<AppMenuBean> appCluesMenuBean = LoginContext.getAppCluesMenuBean();
        // Two layouts: a non-empty ismy gives the owner's buttons, otherwise the menu codes
        // decide. Statuses other than 0, 1 and 2 change nothing in either branch.
        if (ismy != null && ismy.length() > 0) {
            // Owner at status 0: reject becomes delete, join becomes edit, edit becomes join
            // topic, matching the owner branches in onClick.
            if (f_Status == 0) {
                llBottom.setVisibility(View.VISIBLE);
                llFour.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);
                ivReject.setImageResource(R.mipmap.bg_delete);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_join_topic);
            }
            // Status 1 hides both action areas, so nothing can be done on this screen.
            if (f_Status == 1) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);
            }
            // Owner at status 2 shows the lower area but hides its recover entry.
            if (f_Status == 2) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);
                llRecover.setVisibility(View.GONE);
            }
        } else {
            // Non-owner at status 0: ivFour deletes, ivReject uses, ivJoin is not use and ivEdit
            // edits; each of llOne to llFour is shown only when its code appears.
            if (f_Status == 0) {
                llBottom.setVisibility(View.VISIBLE);
                rlHuishou.setVisibility(View.GONE);

                ivFour.setImageResource(R.mipmap.bg_delete);
                ivReject.setImageResource(R.mipmap.bg_use);
                ivJoin.setImageResource(R.mipmap.bg_not_use);
                ivEdit.setImageResource(R.mipmap.bg_edit);
                // Each check looks for a code inside the string form of the whole menu list rather
                // than comparing element by element.
                if (appCluesMenuBean.toString() != null && appCluesMenuBean.toString().contains("10233")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }

                if (appCluesMenuBean.toString() != null && appCluesMenuBean.toString().contains("10234")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }

                if (appCluesMenuBean.toString() != null && appCluesMenuBean.toString().contains("10232")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }

                if (appCluesMenuBean.toString() != null && appCluesMenuBean.toString().contains("10231")) {
                    llFour.setVisibility(View.VISIBLE);
                } else {
                    llFour.setVisibility(View.GONE);
                }
            }
            if (f_Status == 1) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);
            }
            // Non-owner at status 2: recover gets the use icon, and delete and recover are each
            // gated by their own code.
            if (f_Status == 2) {
                ivRecover.setImageResource(R.mipmap.bg_use);
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);
                if (appCluesMenuBean.toString() != null && appCluesMenuBean.toString().contains("10231")) {
                    llFulldelect.setVisibility(View.VISIBLE);
                } else {
                    llFulldelect.setVisibility(View.GONE);
                }
                if (appCluesMenuBean.toString() != null && appCluesMenuBean.toString().contains("10233")) {
                    llRecover.setVisibility(View.VISIBLE);
                } else {
                    llRecover.setVisibility(View.GONE);
                }
            }
        }

    }

    public void setPicOrVideo(CluesDetailBean bean) {
        // Clearing first means a reload after editing replaces the old attachments instead of
        // adding to them.
        listPic.clear();
        listVideo.clear();
        // Reset so a clue that no longer has a link attachment shows have_no instead of the old
        // link.
        link = "";
        List<CluesDetailBean.AttachmentsBean> attachments = bean.getAttachments();
        if (attachments != null && attachments.size() > 0) {
            for (CluesDetailBean.AttachmentsBean video : attachments) {
                // Attachment type 0 is a video, 2 a picture and 4 a link; other types are skipped.
                // With several link attachments the last one wins.
                if (video.getF_Type() == 0) {
                    LocalMedia localMedia = new LocalMedia();
                    // A non-empty stream URL is preferred as the video path; otherwise the source
                    // URL is used.
                    if (video.getF_Stream_Url() != null && video.getF_Stream_Url().length() > 0) {
                        localMedia.setPath(video.getF_Stream_Url());
                    } else {
                        localMedia.setPath(video.getF_Source_Url());
                    }
                    localMedia.setPlaypath(video.getF_PlayerImage());
                    localMedia.setPictureType("video/mp4");
                    // Length is scaled by 1000 in long arithmetic, so a length of 12 becomes a
                    // duration of 12000 without int overflow.
                    localMedia.setDuration(video.getLength() * 1000L);
                    listVideo.add(localMedia);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (video.getF_Type() == 2) {
                    LocalMedia localMedia = new LocalMedia();
                    if (video.getNormalThumbnial() != null && video.getNormalThumbnial().length() > 0) {
                        localMedia.setPath(video.getNormalThumbnial());
                    } else {
                        localMedia.setPath(video.getF_Source_Url());
                    }
                    localMedia.setPictureType("1");
                    listPic.add(localMedia);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (video.getF_Type() == 4) {
                    link = video.getF_Url();
                }
            }
        } else {
            // With no attachments all media sections are hidden; the checks below reach the same
            // result from the empty lists.
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);
        }
        // Visibility follows the filled lists, so a clue with only pictures shows the picture row
        // and divider and hides the video row.
        if (listVideo != null && listVideo.size() > 0) {
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);
        }
        if (listPic != null && listPic.size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
            vPic.setVisibility(View.VISIBLE);
        } else {
            llPicture.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);
        }
        // A null or empty link shows have_no, the text that onClick's link check is meant to skip.
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the activity finishes, so the caller always sees RESULT_OK when
        // leaving with Back.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        this.finish();
    }
}
