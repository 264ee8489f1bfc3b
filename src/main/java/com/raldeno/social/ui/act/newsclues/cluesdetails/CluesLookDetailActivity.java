/*
 * Shows one clue's details, loaded by id, and lets the user act on it according to whether it
 * belongs to them. initData reads the intent extras, asks the presenter for permission and for the
 * detail (request type 1), then builds the grids and wires the listeners. The presenter answers
 * through loadSuccess, loadEmpty and loadFail, passing back the same integer type it was called
 * with. Type 1 fills the page through setData, while types 2, 3 and 4 (delete, use, not use) close
 * the screen with RESULT_OK. The ismy extra and the clue's F_Status together decide what each
 * bottom button does in onClick, and returning from the editor (request code 100) reloads the
 * detail.
 */
package com.raldeno.social.ui.act.newsclues.cluesdetails;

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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.newsclues.CluesDetailBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.newsclues.editclues.EditCluesActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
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

/**
 * @describe 热点线索详情(他人)
 */
public class CluesLookDetailActivity extends BaseActivity<CluesDetailsPresenter> implements CluesDetailsView {


    /**
     * 控件
     */
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xxlaiyuan)
    TextView tvXxlaiyuan;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.recyclerbjpzsm)
    RecyclerView recyclerbjpzsm;
    @BindView(R.id.iv_reject)
    ImageView ivReject;
    @BindView(R.id.iv_join)
    ImageView ivJoin;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_fulldelect)
    LinearLayout llFulldelect;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_fulldelect)
    ImageView ivFulldelect;
    @BindView(R.id.iv_recover)
    ImageView ivRecover;
    @BindView(R.id.ll_recover)
    LinearLayout llRecover;
    @BindView(R.id.rl_huishou)
    LinearLayout rlHuishou;
    @BindView(R.id.v_pic)
    View vPic;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_bjpzsm)
    LinearLayout llBjpzsm;

    /**
     * Adapter for recyclerbjpzsm, built over listDatas, which is passed in empty at init.
     */
    TopicCommentsListAdapter adapter;

    /**
     * 数据对象
     */
    CluesDetailBean bean;
    /**
     * Clue id from the intent, reused for every presenter request and for each reload.
     */
    String clueId;
    /**
     * Any non-empty value marks the clue as the user's own; null or an empty string means someone
     * else's, which flips the meaning of the bottom buttons.
     */
    String ismy;
    /**
     * 图片、视频适配器
     */
    private GridImageAdapter adapterpic;
    /**
     * Both adapters get the same display settings in init but hold separate lists.
     */
    private GridImageAdapter adaptervideo;

    /**
     * 图片、视频最大选择数量
     */
    private int maxSelectNum = 9;
    /**
     * 主题
     **/
    private int themeId;

    /**
     * 选择的结果
     **/
    List<LocalMedia> listPic = new ArrayList<>();
    /**
     * These exact list instances are handed to the adapters in init; setPicOrVideo clears and
     * refills them in place so the adapters see the new contents.
     */
    List<LocalMedia> listVideo = new ArrayList<>();

    /**
     * Filled from a type-4 attachment; setPicOrVideo does not reset it, so a reload without such
     * an attachment keeps the earlier value.
     */
    String link = "";
    /**
     * Any non-empty value hides both action bars in initData.
     */
    String from = "";

    private ArrayList<TopicDetailsBean.NotesBean> listDatas = new ArrayList<>();

    /**
     * 创建P层对象
     */
    @Override
    protected CluesDetailsPresenter createPresenter() {
        // The presenter receives this activity as its CluesDetailsView, so its results come back
        // through the load* callbacks below.
        return new CluesDetailsPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        // Container that the load-view helper switches between content, empty and error states.
        return R.id.nsv_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clueslook_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Title from a string resource, with no right-side toolbar action.
        setShowTitle(true, getResources().getString(R.string.clues_detail), false, null);
    }

    @Override
    protected void initData() {
        // clueId is used by all requests, so a missing extra means every request is sent with
        // null.
        clueId = getIntent().getStringExtra("clueId");
        from = getIntent().getStringExtra("from");

        //传过来判断是否为我的工作台数据
        ismy = getIntent().getStringExtra("ismy");

        // The permission result arrives later in dealAgreenPermission or dealRefusePermission.
        mPresenter.startRequestLocationPermission(this);
        /**请求接口数据*/
        mPresenter.requestCluesDetail(1, clueId);
        // The bars are hidden before the response arrives, and setButton is not called from the
        // load callbacks, so they stay hidden.
        if (from != null && from.length() > 0) {
            rlHuishou.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
        // init creates the adapters that setPicOrVideo refreshes once the detail arrives.
        init();
        initListener();
    }

    /**
     * 处理允许权限回调
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 clears the picture selector's cache directory.
        if (requestCode == 1) {
            //清理图片缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * 处理拒绝权限回调
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refused request code shows the same tip.
        showPermissionTip();
    }


    /**
     * No progress UI is shown for any request type.
     */
    @Override
    public void loadStart(Object data, int type) {
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // An empty type 1 response means there is no detail to show. An empty 2, 3 or 4 response
        // is treated as a successful action: toast, RESULT_OK so the caller can refresh, then
        // close.
        if (type == 1) {
            loadViewHelper.showEmpty();
        } else if (type == 2 || type == 3 || type == 4) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void loadFail(Object data, int type) {
        // Every failure, including action requests 2–4, switches the page to the error view.
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Only type 1 carries data. The bean is kept because onClick reads its status and passes
        // it to the editor.
        if (type == 1) {
            loadViewHelper.showContent();
            bean = (CluesDetailBean) data;
            setData(bean);
        }

    }

    /**
     * 点击重连执行request
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry re-requests only the detail, never a pending action.
        mPresenter.requestCluesDetail(1, clueId);
    }

    @Override
    public void onClick(View v) {
        // The same three bottom views play different roles: for your own pending clue (ismy set,
        // status 0) they are join/delete/edit, otherwise edit/use/not-use.
        switch (v.getId()) {
            case R.id.iv_edit://我的转入，他的编辑
                // Own and status 0: after confirmation, requests use (type 3) with an empty third
                // argument. Any other case, for example another person's clue, opens the editor
                // with request code 100 so onActivityResult reloads.
                if (ismy != null && ismy.length() > 0 && bean.getClue().getF_Status() == 0) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_add_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestUseClues(3, clueId, "");
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditCluesActivity.class, 100, bundle);
                }
                break;
            case R.id.tv_link:
                // Ignores empty text and the literal placeholder compared here, so only a real
                // link opens ContentLookActivity.
                if (!tvLink.getText().toString().isEmpty() && !tvLink.getText().toString().equals("无")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", tvLink.getText().toString());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle);
                }
                break;
            case R.id.iv_reject://我的删除，他的采用
                // Own and status 0: confirm, then delete (type 2). Otherwise confirm, then use
                // (type 3). Each success ends in loadEmpty and closes the screen.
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
                            mPresenter.requestUseClues(3, clueId, "");
                        }
                    });
                }
                break;
            case R.id.iv_join://我的编辑，他的不采用
                // Own and status 0 opens the editor. Otherwise, after confirmation, requests
                // not-use (type 4).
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
            case R.id.iv_fulldelect:
                // Deletion from the recycle bar is requested regardless of ownership or status.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_clues), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteClues(2, clueId);
                    }
                });
                break;
            case R.id.iv_recover:
                // Unlike the bottom buttons, this checks only ownership, not F_Status.
                if (ismy != null && ismy.length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(EditCluesActivity.class, 100, bundle);
                } else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_use_clues), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestUseClues(3, clueId, "");
                        }
                    });
                }
                break;
        }

    }

    private void initListener() {
        // Only these six views route to onClick.
        ivReject.setOnClickListener(this);
        ivJoin.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivFulldelect.setOnClickListener(this);
        ivRecover.setOnClickListener(this);
        tvLink.setOnClickListener(this);
    }

    /**
     * 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request 100 whatever the result code, so a cancelled edit also refreshes the
        // page.
        if (requestCode == 100) {
            mPresenter.requestCluesDetail(1, clueId);
        }
    }


    public void init() {

        // Theme later passed to PictureSelector's image preview.
        themeId = R.style.picture_default_style;

        // Four columns per row. Each RecyclerView gets its own manager instance because a layout
        // manager cannot be shared.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager1);

        /**
         * 自定义的图片适配器
         */
        adapterpic = new GridImageAdapter(this, null);
        adapterpic.setList(listPic);
        // Both adapters use the same select limit of 9 and type 0.
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);

        adaptervideo = new GridImageAdapter(this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerbjpzsm.setLayoutManager(layoutManager);
        // Vertical list over listDatas.
        adapter = new TopicCommentsListAdapter(this, listDatas);
        recyclerbjpzsm.setAdapter(adapter);

        /**
         * 图片
         */
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard skips taps on an empty list, and position indexes the same list the
                // adapter shows.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    // The returned type is discarded; the branch below uses the fixed value
                    // instead.
                    media.getPictureType();
                    // 图片列表固定按图片预览
                    int mediaType = 1;
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(CluesLookDetailActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CluesLookDetailActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CluesLookDetailActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        /**
         * 视频
         */
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {
                    // Same empty-list guard as the picture grid.
                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    // 视频列表固定按视频播放
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(CluesLookDetailActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 播放视频
                            Intent intent = new Intent(CluesLookDetailActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CluesLookDetailActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

    }

    /**
     * 设置详情数据
     */
    public void setData(CluesDetailBean bean) {

        // Media runs first, so the attachment sections' visibility is settled before the text
        // fields are filled.
        setPicOrVideo(bean);

        tvTopictitle.setText(bean.getClue().getF_FullName());

        // Null or empty detail falls back to the have_no string.
        if (bean.getClue().getF_DetailInfo() != null && bean.getClue().getF_DetailInfo().length() != 0) {
            tvDescribe.setText(bean.getClue().getF_DetailInfo());
        } else {
            tvDescribe.setText(UIUtils.getString(R.string.have_no));
        }

        tvName.setText(bean.getClue().getCreatorName());
        // The creation time is formatted by TimeUtils.TimeStringT before display.
        tvTime.setText(TimeUtils.TimeStringT(bean.getClue().getF_CreatorTime()));
        tvAddress.setText(bean.getClue().getF_Address());
        // Only null falls back to have_no; an empty source string is shown as-is.
        tvXxlaiyuan.setText(bean.getClue().getF_Source() == null ? UIUtils.getString(R.string.have_no) : bean.getClue().getF_Source());
        //线索来源类型
        if (bean.getClue().getF_SourceType().equals("1")) {
            // Source types "1" to "5" each map to one string; any other value leaves tvLaiyuan's
            // text unchanged.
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

    /**
     * 底部按钮控制
     */
    public void setButton(int state) {
        // Menu permissions for clues, held in LoginContext.
        List<AppMenuBean> appCluesMenuBean = LoginContext.getAppCluesMenuBean(); //线索权限
        // state is expected to be 0, 1 or 2; any other value changes no visibility.
        if (ismy != null && ismy.length() > 0) {
            //我的
            if (state == 0) {
                // The icons swap to delete/edit/join to match the own-clue branches in onClick.
                llBottom.setVisibility(View.VISIBLE);
                rlHuishou.setVisibility(View.GONE);
                ivReject.setImageResource(R.mipmap.bg_delete);
                ivJoin.setImageResource(R.mipmap.bg_edit);
                ivEdit.setImageResource(R.mipmap.bg_join_topic);
            }
            if (state == 1) {
                // State 1 hides both bars, for own and others' clues alike.
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);
            }
            if (state == 2) {
                // The recycle bar is shown, but its recover entry is hidden for the user's own
                // clue.
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);
                llRecover.setVisibility(View.GONE);
            }

        } else {
            //他的
            if (state == 0) {
                // For others' clues the icons become use/not-use/edit, again matching onClick.
                llBottom.setVisibility(View.VISIBLE);
                rlHuishou.setVisibility(View.GONE);
                ivReject.setImageResource(R.mipmap.bg_use);
                ivJoin.setImageResource(R.mipmap.bg_not_use);
                ivEdit.setImageResource(R.mipmap.bg_edit);

                // Each action is shown only if the permission list's string form contains the
                // given code. This is a substring match on whatever toString of the list produces.
                if (appCluesMenuBean.toString() == null ? false : appCluesMenuBean.toString().contains("10233")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }

                if (appCluesMenuBean.toString() == null ? false : appCluesMenuBean.toString().contains("10234")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }

                if (appCluesMenuBean.toString() == null ? false : appCluesMenuBean.toString().contains("10232")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }

            }
            if (state == 1) {
                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.GONE);
            }
            if (state == 2) {
                // Here the recover button reuses the use icon, and in onClick it requests use
                // (type 3) for others' clues.
                ivRecover.setImageResource(R.mipmap.bg_use);

                llBottom.setVisibility(View.GONE);
                rlHuishou.setVisibility(View.VISIBLE);
                // The full delete and recover entries each depend on their own permission code.
                if (appCluesMenuBean.toString() == null ? false : appCluesMenuBean.toString().contains("10231")) {
                    llFulldelect.setVisibility(View.VISIBLE);
                } else {
                    llFulldelect.setVisibility(View.GONE);
                }
                if (appCluesMenuBean.toString() == null ? false : appCluesMenuBean.toString().contains("10233")) {
                    llRecover.setVisibility(View.VISIBLE);
                } else {
                    llRecover.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 对图片、视频进行处理
     *
     * @param bean
     */
    public void setPicOrVideo(CluesDetailBean bean) {
        // Clearing first keeps a reload from duplicating attachments.
        listPic.clear();
        listVideo.clear();

        List<CluesDetailBean.AttachmentsBean> attachments = bean.getAttachments();
        if (attachments != null && attachments.size() > 0) {
            for (CluesDetailBean.AttachmentsBean attachment : attachments) {
                // Type 0 becomes a video. A URL containing "http" is used as-is; otherwise it gets
                // the preview host prefix. The cover always gets the prefix. Length is converted
                // to milliseconds, e.g. 12 becomes 12000.
                if (attachment.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    if (attachment.getF_Url().contains("http")) {
                        media.setPath(attachment.getF_Url());
                    } else {
                        media.setPath(AppFilePreViewIP.getFilePreViewIP() + attachment.getF_Url());
                    }
                    media.setPlaypath(AppFilePreViewIP.getFilePreViewIP() + attachment.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    media.setDuration(attachment.getLength() * 1000L);
                    listVideo.add(media);
                    // The same list is set again and the adapter is notified after each added
                    // item.
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (attachment.getF_Type() == 2) {
                    // Type 2 becomes a picture, always with the preview host prefix.
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + attachment.getF_Url());
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (attachment.getF_Type() == 4) {
                    // Type 4 is the link; if several exist, the last one wins.
                    link = attachment.getF_Url();
                }
            }
        } else {
            // With no attachments, everything is hidden here, and the checks below reach the same
            // result.
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);
        }

        // Shows the video section only when at least one type-0 attachment was added.
        if (listVideo != null && listVideo.size() > 0) {
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);
        }

        // The picture section and its divider view vPic are shown or hidden together.
        if (listPic != null && listPic.size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
            vPic.setVisibility(View.VISIBLE);
        } else {
            llPicture.setVisibility(View.GONE);
            vPic.setVisibility(View.GONE);
        }

        // Shows have_no when there is no link; that text does not equal the placeholder checked in
        // onClick.
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }


    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set even on back, so the caller treats every exit as a change.
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }
}
