/*
 * Shows one video manuscript, fetched by the "manuscriptdid" intent extra, as a read-only form,
 * and offers the workflow actions the current screen and user menu allow. initData sends presenter
 * requests, each tagged with a type number. The presenter answers through loadSuccess, loadEmpty
 * or loadFail with that same type. A type 1 success stores the bean, and setData copies it into
 * the fields and into list adapters that init built. setButton uses the "from" extra, the
 * manuscript status and the login menu list to decide which bottom-bar slots are visible. onClick
 * turns each slot into a confirmation dialog and a typed presenter request. When an action request
 * comes back empty, the screen finishes.
 */
package com.raldeno.social.ui.act.videodetaillookondemand;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.content.CommentsListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.entity.ManuscriptRefreshEntity;
import com.raldeno.social.ui.act.addcomments.AddCommentsActivity;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookPresenter;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookView;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.act.videoreleaseeditondemand.VideoReleaseOnDemandEditActivity;
import com.raldeno.social.ui.act.videoreleasesaveondemand.VideoReleaseOnDemandSaveActivity;
import com.raldeno.social.ui.adapter.auditstatus.AuditstatusAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.IssuanceListAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.manuscriptlist.CommentsListAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.ManuscriptdTipUtil;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 内容详情--视频--点播
 */

public class VideoDetailLookOnDemandActivity extends BaseActivity<VideoDetailLookPresenter> implements VideoDetailLookView, AMapLocationListener {

    /**
     * Slots one to four of the bottom bar (llBottom). setButton changes their icons and visibility
     * per caller, so the same slot can mean delete, edit, submit, withdraw or recover. onClick
     * decides the meaning again from the same flags.
     */
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    /**
     * Four-slot action bar, used for every "from" value except "1". In that case setButton hides
     * it and shows llReview instead.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    /**
     * Review bar with the comment, edit, return and agree buttons. It is made visible only when
     * "from" is "1".
     */
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    /**
     * Holds at most one VoteListBean, built from the bean's F_InteractionData. It is hidden
     * together with rlActivity when that data is null.
     */
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /**
     * Grid for the single video item, driven by adapterone. Tapping the item plays the video, and
     * the add cell opens the video selector.
     */
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    /**
     * The big, small and three-picture checkbox icons. setData marks one of them according to
     * PicListStyle: 2 is big, 1 is small and 3 is three pictures.
     */
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    /**
     * Cover-image grid driven by adaptertwo. Its maximum count follows the picture style chosen in
     * setData.
     */
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Counter text in the form "length/MAX_NUM", written by watcher.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    /**
     * Lists the columns parsed in setData. Delete buttons are turned off in init.
     */
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_4)
    TextView tv4;
    /**
     * Horizontal list of workflow steps. tvHaveno replaces it when the bean has no workflow.
     */
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    /**
     * Comment-record section. It is shown when type 10 returns data and hidden when type 10 comes
     * back empty.
     */
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    /**
     * Issuance-record section. It is shown or hidden by type 11 the same way llPzjl is by type 10.
     */
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;

    /**
     * Id from the intent. Every presenter request on this screen is keyed by it.
     */
    String manuscriptdid;
    /**
     * Set only in the "gk", not-deleted branch of setButton. onClick uses it to decide whether
     * iv_three opens the re-edit dialog instead of submit-for-review.
     */
    boolean isEnableReedit;

    /**
     * Replaced on every type 1 success. setData, setButton and most click handlers read it
     * directly.
     */
    ManuscriptdDetailsBean bean;
    /**
     * Adapter for the video grid. It is re-pointed with setList whenever selectList is replaced or
     * rebuilt.
     */
    private GridImageAdapter adapterone;
    private GridImageAdapter adaptertwo;
    /**
     * Passing this lets the presenter report results back through the VideoDetailLookView
     * callbacks below.
     */
    @Override
    protected VideoDetailLookPresenter createPresenter() {
        return new VideoDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_ondemand_detail_look;
    }

    /**
     * The view that loadViewHelper switches between content, error and empty states for the
     * details request.
     */
    @Override
    protected int getLoadViewId() {
        return R.id.sv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows a right-hand text button; its click reaches onClick as R.id.tv_right and opens the
        // preview.
        setShowTitle(true, getResources().getString(R.string.detail), true, UIUtils.getString(R.string.preview));
    }

    /**
     * Only the details request (type 1) shows the error page. Failures of every other type leave
     * the screen unchanged.
     */
    @Override
    public void loadFail(Object data, int type) {
        if (type == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    /**
     * Dispatches on the type the request was sent with: 1 details, 10 comments, 11 issuance log,
     * 14 next-step auditors, 15 the issuance flag.
     */
    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) data;
            setData();
        } else if (type == 10) {
            llPzjl.setVisibility(View.VISIBLE);
            // The list is cleared and refilled rather than replaced, because CommentsListAdapter
            // was built in init around this same list object. Assigning a new list would leave the
            // adapter showing stale rows.
            List<CommentsListBean> list = (List<CommentsListBean>) data;
            listDataspz.clear();
            listDataspz.addAll(list);
            mCommentsListAdapter.notifyDataSetChanged();
        } else if (type == 11) {
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> list = (List<IssuanceRecordBean>) data;
            listDatasqf.clear();
            listDatasqf.addAll(list);
            mIssuanceListAdapter.notifyDataSetChanged();
        }else if( type ==14){
            // Kept for the people-picker dialog used by submit and pass. While this list is empty,
            // those flows skip the picker.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        }else if (type == 15){
            // Passed on to goFb when iv_two is tapped from the "gk" screen.
            isIssuanceAkr = (String) data;
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // An empty details response shows the empty page. An empty response to any of the listed
        // action types means the action went through.
        if (type == 1) {
            loadViewHelper.showEmpty();
        } else if (type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9 || type ==16 || type ==17) {
            // Subscribers to ManuscriptRefreshEntity can reload. RESULT_OK also reaches a caller
            // that started this screen for a result, before the screen closes.
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (type == 10) {
            // No comments means the whole comment-record section is hidden.
            llPzjl.setVisibility(View.GONE);
        } else if (type == 11) {
            llQfjl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Read before any request, because initData and setButton both branch on it.
        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // With from "20" or "my", the three-argument overload is called with true. With any other
        // value, including null, the two-argument overload is called. For example, from "my" gives
        // requestManuscirptdDetails(1, id, true).
        if ((from != null && from.equals("20")) || (from != null && from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // These four requests carry types 10, 11, 14 and 15. loadSuccess and loadEmpty match their
        // results by those numbers.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14,manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);
        // The task title, description and watermark rows are never shown on this screen.
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);

        // setHint and init must run before setData, because setData writes into the adapters that
        // init creates. initListener then routes the bar buttons to onClick.
        setHint();
        init();

        initListener();

    }

    /**
     * Rebuilds the form from bean. A field whose bean value is null keeps whatever the view
     * already shows, which can be text from an earlier load.
     */
    public void setData() {
        // setData runs again after a return from the editor (request 100). Without these clears,
        // the video and cover items would be appended a second time.
        selectList.clear();
        selectListFm.clear();
        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();

        // Runs before the fields are filled. It only needs bean, which loadSuccess has already
        // assigned.
        setButton(bean.getStatus(), bean.isF_DeleteMark());
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }

        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }

        // Only the first F_LinkInfo entry is used. Its url and id go into pathshangchuan and
        // videoid, for playback and submitData.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia localMedia = new LocalMedia();
            // The grid shows the player image from the preview host, not the video file itself.
            localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            localMedia.setPictureType("video/mp4");
            localMedia.setMimeType(PictureMimeType.ofVideo());
            // Playtime is in seconds and LocalMedia expects milliseconds, so a playtime of 95
            // becomes 95000.
            localMedia.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(localMedia);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        // F_ColumnName and F_Column are parallel comma-separated lists. For example, "News,Sports"
        // with "3,7" gives (News,3) and (Sports,7). Pairing by index requires at least as many ids
        // as names.
        if (bean.getF_ColumnName() != null) {
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            List<String> columnList = null;
            if (columnsName != null && columnsName.length() > 0) {
                columnList = Arrays.asList(columnsName.split(","));
            }
            List<String> columnIdList = null;
            if (columnsId != null && columnsId.length() > 0) {
                columnIdList = Arrays.asList(columnsId.split(","));
            }
            if (columnList != null && columnList.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < columnList.size(); i++) {
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(columnList.get(i));
                    selectColumnsBean.setId(columnIdList.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            // Notified even when the list was not rebuilt, so a reused list still redraws.
            selectColumnsAdapter.notifyDataSetChanged();
        }

        // Interaction data becomes a single VoteListBean in the activity list. Without it, the
        // section and its list are hidden.
        if (bean.getF_InteractionData() != null) {
            rlActivity.setVisibility(View.VISIBLE);
            recyclerActivity.setVisibility(View.VISIBLE);
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.clear();
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        } else {
            rlActivity.setVisibility(View.GONE);
            recyclerActivity.setVisibility(View.GONE);
        }
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }

        // Thumbnails are read only when PicListStyle is non-zero. Each url gets the preview-host
        // prefix and picture type "1".
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> thumbnaillist = bean.getF_ThumbnailList();
            if (thumbnaillist != null && thumbnaillist.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean file : thumbnaillist) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + file.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }

        // Styles 1 and 2 allow one cover. When more than one thumbnail exists, the adapter gets a
        // new one-item list holding the first one. For example, style 2 with three thumbnails
        // shows only the first, while selectListFm still holds three.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> list = new ArrayList<>();
                list.add(selectListFm.get(0));
                adaptertwo.setList(list);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 2;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> list = new ArrayList<>();
                list.add(selectListFm.get(0));
                adaptertwo.setList(list);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }

        // Online and offline times are formatted by TimeUtils.TimeStringT before display.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));

        }


        // The location point is split on commas: element 0 becomes mLng and element 1 becomes
        // mLat. For example, "116.4,39.9" gives mLng "116.4" and mLat "39.9". Fewer than two parts
        // leaves both unchanged.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }

        }

        // auditstatusAdapter holds auditstatuslist, so it is cleared and refilled in place.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if(auditstatuslist != null){
                auditstatuslist.clear();
            }
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            // Status 3 appends one extra step with an empty id and the "finished" label after the
            // server's steps.
            if (bean.getStatus() == 3){
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean wb = new ManuscriptdDetailsBean.WorkflowBean();
                wb.setId("");
                wb.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(wb);
            }else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            // Tells the adapter which step is current. A null step id becomes "".
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }


        // The loaded address is shown, but the next successful location update in
        // onLocationChanged overwrites it.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * The menu list comes from the "gk" menu or the review-process menu, depending on "from". Each
     * button is shown only when the list's toString output contains a given code. The branches
     * cover from "1", "20", "gk" and everything else.
     */
    public void setButton(int status, boolean delete) {
        List<AppMenuBean> list;
        if (from != null && from.equals("gk")) {
            list = LoginContext.getAppGjMenuBean();
        } else {
            list = LoginContext.getAppReviewProcessMenuBean();
        }
        if (from != null && from.equals("1")) {
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            // In the review bar, status 6 swaps the agree icon and checks one set of four codes.
            // Every other status checks a second set.
            if (bean.getStatus() == 6) {
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);
                if (list.toString() != null && list.toString().contains("10011")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (list.toString() != null && list.toString().contains("10012")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (list.toString() != null && list.toString().contains("10013")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (list.toString() != null && list.toString().contains("10014")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }

            } else {
                if (list.toString() != null && list.toString().contains("10015")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (list.toString() != null && list.toString().contains("10016")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (list.toString() != null && list.toString().contains("10017")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (list.toString() != null && list.toString().contains("10018")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else {
            // From "20", the bar shows only slot three, as withdraw, and only when the bean allows
            // withdrawal. Otherwise both bars are hidden.
            if (from != null && from.equals("20")) {
                if (bean.isEnableWithdraw()) {
                    ivThree.setImageResource(R.mipmap.bg_gj_cx);
                    llBottom.setVisibility(View.VISIBLE);
                    llReview.setVisibility(View.GONE);
                    llOne.setVisibility(View.GONE);
                    llTwo.setVisibility(View.GONE);
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                    llReview.setVisibility(View.GONE);
                }
            } else if (from != null && from.equals("gk")) {
                // From "gk", slot three starts hidden and the three slot icons are reset before
                // the deleted and not-deleted cases adjust them.
                llBottom.setVisibility(View.VISIBLE);
                llReview.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_gj_lcw);
                ivTwo.setImageResource(R.mipmap.bg_gj_qf);
                ivThree.setImageResource(R.mipmap.bg_gj_cb);
                // For a deleted manuscript, slots one and three become full delete and recover.
                // Each slot's visibility then follows its own code.
                if (delete) {
                    ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                    ivThree.setImageResource(R.mipmap.bg_task_recover);
                    if (list.toString() != null && list.toString().contains("10098")) {
                        llOne.setVisibility(View.VISIBLE);
                    } else {
                        llOne.setVisibility(View.GONE);
                    }
                    if (list.toString() != null && list.toString().contains("10092")) {
                        llTwo.setVisibility(View.VISIBLE);
                    } else {
                        llTwo.setVisibility(View.GONE);
                    }
                    if (list.toString() != null && list.toString().contains("10099")) {
                        llThree.setVisibility(View.VISIBLE);
                    } else {
                        llThree.setVisibility(View.GONE);
                    }
                } else {
                    if (list.toString() != null && list.toString().contains("10252")) {
                        llOne.setVisibility(View.VISIBLE);
                    } else {
                        llOne.setVisibility(View.GONE);
                    }
                    if (list.toString() != null && list.toString().contains("10251")) {
                        llTwo.setVisibility(View.VISIBLE);
                    } else {
                        llTwo.setVisibility(View.GONE);
                    }
                    // Slot three needs both the bean's re-edit flag and the menu code.
                    // isEnableReedit mirrors that result for onClick.
                    if (bean.isEnableReedit()) {
                        if (list.toString() != null && list.toString().contains("10253")) {
                            llThree.setVisibility(View.VISIBLE);
                            isEnableReedit = true;
                        } else {
                            llThree.setVisibility(View.GONE);
                            isEnableReedit = false;
                        }
                    } else {
                        isEnableReedit = false;
                    }

                    // llFour is considered only when a crontab id exists. Otherwise its visibility
                    // is not changed here.
                    if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {
                        if (list.toString() != null && list.toString().contains("10254")) {
                            llFour.setVisibility(View.VISIBLE);
                        } else {
                            llFour.setVisibility(View.GONE);
                        }
                    }

                }
            } else {
                // For all other callers, a deleted manuscript shows delete and recover with slot
                // two hidden.
                llReview.setVisibility(View.GONE);
                if (delete) {
                    llBottom.setVisibility(View.VISIBLE);
                    llTwo.setVisibility(View.GONE);
                    ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                    ivThree.setImageResource(R.mipmap.bg_task_recover);
                } else {
                    // Slot one (delete) is hidden for status 7.
                    if (status == 7) {
                        llOne.setVisibility(View.GONE);
                    } else {
                        llOne.setVisibility(View.VISIBLE);
                    }
                    ivOne.setImageResource(R.mipmap.bg_delete);
                    // Statuses 6 and 1 with withdrawal allowed show only slot three, as withdraw.
                    // Otherwise statuses 6, 1, 3 and 4 hide the bar, and any other status shows
                    // it. For example, status 3 hides the bar, while status 2 shows it with
                    // delete.
                    if (status == 6 || status == 1 || status == 3 || status == 4) {
                        if ((status == 6 || status == 1) && bean.isEnableWithdraw()) {
                            ivThree.setImageResource(R.mipmap.bg_gj_cx);
                            llBottom.setVisibility(View.VISIBLE);
                            llOne.setVisibility(View.GONE);
                            llTwo.setVisibility(View.GONE);
                            llThree.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                        }
                    } else {
                        llBottom.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Builds the "have_no" hint at 14 dp (the true flag means dip units). The span covers the
     * whole text. The title and subtitle share the same SpannableString.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.have_no));
        AbsoluteSizeSpan s = new AbsoluteSizeSpan(14, true);
        ss.setSpan(s, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(s, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(s, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ss);
        etDescribe.setHint(ss2);
        etAbstract.setHint(ss3);
    }


    /**
     * Created lazily in initMap, stopped in onPause and destroyed and nulled in releaseClient.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * The client and its options are built only once. startLocation runs on every call, so a later
     * call after onPause resumes updates. Any exception is only logged.
     */
    private void initMap() {

        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //持续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(5 * 1000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }


    }

    /**
     * Request type 1 starts location updates and clears PictureSelector's cache directory. Other
     * request types do nothing here.
     */
    @Override
    public void dealAgreenPermission(int requestType) {
        if (requestType == 1) {
            //地图
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestType) {
        showPermissionTip();

    }

    /**
     * An error code of 0 is AMap's success value. A successful fix writes the address to tvAddress
     * and address, then stores the latitude and longitude as strings.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {

            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {


                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // The first fix fills mLat and mLng while they are empty. Every later fix
                    // overwrites them.
                    if (TextUtils.isEmpty(mLat)) {
                        //默认初始上报
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());

                    }
                } else {
                    //定位失败
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                //定位失败
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }

    }

    /**
     * Clears the outgoing lists, then checks title, video, column id and cover in that order. The
     * first missing item shows a toast and stops.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();

        if (etTitle.getText().toString().isEmpty()) {//标题不能为空
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (selectList == null || selectList.size() == 0) {//视频不能为空
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }
        if (columnsId == null || columnsId.length() == 0) {//栏目不能为空
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {//封面图不能为空
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        if (selectList == null || selectList.size() == 0) {
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            return;
        }
        List<String> selectiond = new ArrayList<>();
        for (LocalMedia l : selectListFm) {
            // A cover whose path contains the preview-host prefix was loaded from the server. It
            // is matched to its F_ThumbnailList entry by url and recorded as a FileFMBean. Any
            // other path is a new local file.
            if (l.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {//已上传
                for (ManuscriptdDetailsBean.FThumbnailListBean f : bean.getF_ThumbnailList()) {
                    if (f.getUrl().equals(StringUtils.getString(l.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                        selectListFmOld.add(new FileFMBean(f.getId(), f.getUrl()));
                        break;
                    }
                }
            } else {
                selectiond.add(l.getPath());
            }
        }

        if (selectiond.size() > 0) {
            List<String> selectiondzf = new ArrayList<>();
            // Styles 1 and 2 keep only the first new cover path. Style 3 keeps all of them.
            if (cardstyle == 1 || cardstyle == 2) {
                selectiondzf.add(selectiond.get(0));
            } else {
                for (String s : selectiond) {
                    selectiondzf.add(s);
                }
            }

            int numzf = selectiondzf.size();
        } else {
            // With no new covers, the existing uploaded video is recorded as link content, using
            // videoid and pathshangchuan.
            FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
            linkcontent.add(fileContentBean);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right://预览
                // The preview needs a non-empty F_PreviewUrl. The url, a title and the manuscript
                // name go to ContentLookActivity.
                if (bean != null && (bean.getF_PreviewUrl() != null) && (bean.getF_PreviewUrl().length() > 0)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getF_PreviewUrl());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    bundle.putString("manuName",bean.getF_FullName());
                    readyGo(ContentLookActivity.class, bundle);
                } else {
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            case R.id.iv_one://删除/撤销
                // From "gk", for a manuscript that is not deleted, slot one opens the save screen
                // with the bean. Every other case confirms and sends delete as type 4.
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle b = new Bundle();
                    b.putSerializable("bean", bean);
                    readyGo(VideoReleaseOnDemandSaveActivity.class, b);
                } else {
                    DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            case R.id.iv_two://编辑
                // From "gk", slot two calls goFb with the manuscript fields and the type 15 flag.
                // Otherwise it opens the editor for request 100, and its RESULT_OK reloads the
                // details.
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                } else {
                    Bundle b = new Bundle();
                    b.putSerializable("bean", bean);
                    readyGoForResult(VideoReleaseOnDemandEditActivity.class, 100, b);
                }

                break;
            case R.id.iv_three://提交审核/恢复/草稿
                // For a deleted manuscript, slot three is recover (type 9).
                if (bean.isF_DeleteMark()) {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else {
                    // The same conditions setButton uses to show withdraw: from "my" with status 6
                    // or 1, or from "20", both requiring the bean's withdraw flag. Confirming
                    // sends repeal as type 8.
                    if ((from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw()) || (from != null && from.equals("20") && bean.isEnableWithdraw())) {
                        DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    } else {
                        if (isEnableReedit) {
                            // In re-edit mode the dialog returns a flag. "1" opens the editor, and
                            // any other value confirms and sends re-edit as type 16.
                            DialogUtils.showReprogrammingDialog(this, new DialogTaskTypeCallBack() {
                                @Override
                                public void sure(String s, String flag) {
                                    if (flag.equals("1")) {
                                        Bundle b = new Bundle();
                                        b.putSerializable("bean", bean);
                                        readyGoForResult(VideoReleaseOnDemandEditActivity.class, 100, b);
                                    } else {
                                        DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                            @Override
                                            public void sure() {
                                                mPresenter.requestReeditContent(16, manuscriptdid);
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                                @Override
                                public void sure() {
                                    // When next-step auditors exist, the people picker comes
                                    // first. Both cancel and sure submit as type 5. Cancel keeps
                                    // the previous notifiedusers, which is "" unless an earlier
                                    // pick set it.
                                    if(nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0){
                                        DialogUtils.showSelectPeopleDialog(VideoDetailLookOnDemandActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                            @Override
                                            public void cancel() {
                                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                            }

                                            @Override
                                            public void sure(String users) {
                                                notifiedusers = users;
                                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                            }
                                        });
                                    } else {
                                        mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                    }
                                }
                            });
                        }
                    }

                }
                break;
            case R.id.ll_four:
                // Cancels the scheduled issuance using crontabId from setData, as type 17.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            case R.id.iv_pz://评论
                // Comments are added on a separate screen. Its RESULT_OK, under code 600, reloads
                // the comment list.
                Bundle b = new Bundle();
                b.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, b);
                break;
            case R.id.iv_edit://编辑
                b = new Bundle();
                b.putSerializable("bean", bean);
                readyGoForResult(VideoReleaseOnDemandEditActivity.class, 100, b);
                break;
            case R.id.iv_return://退回
                // After confirmation, the two-button dialog returns either directly, with an empty
                // reason, or with the typed reason ed, both as type 2.
                DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                            }

                            @Override
                            public void right(String ed) {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, ed);
                            }
                        });
                    }
                });
                break;
            case R.id.iv_agree://通过
                // Follows the same auditor-picker pattern as submit for review, then hands off to
                // pass.
                DialogUtils.showTipDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        if(nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0){
                            DialogUtils.showSelectPeopleDialog(VideoDetailLookOnDemandActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {
                                    pass();
                                }

                                @Override
                                public void sure(String users) {
                                    notifiedusers = users;
                                    pass();
                                }
                            });
                        } else {
                            pass();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends pass as type 3 with the chosen users. The left button passes with no comment, and the
     * right button passes the typed comment.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(VideoDetailLookOnDemandActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
            @Override
            public void left() {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, "");
            }

            @Override
            public void right(String ed) {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, ed);
            }
        });
    }

    /**
     * Retry re-sends only the details request. The comment, issuance, auditor and flag results
     * from initData stay as they were.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    /**
     * Request codes onActivityResult checks for column, citation-column and related-task results.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;

    /**
     * Comma-separated names and ids copied from the bean. submitData refuses to continue while
     * columnsId is empty.
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";


    /**
     * Only RESULT_OK is handled. A cancel or any other result code leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
                        adapterone.setList(selectList);
                        adapterone.notifyDataSetChanged();
                        break;
                    case 100:
                        // A reload after editing runs setData again with the server's current
                        // data.
                        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                        break;
                    case CITATIONCOLUMNS:
                        // Stores the picked citation column name and id, and shows the name.
                        citationColumnsName = data.getStringExtra("name");
                        citationColumnsId = data.getStringExtra("id");
                        tvCitationColumn.setText(citationColumnsName);
                        break;
                    case RELATEDTASKS:
                        // Stores the picked task title and id. taskid overrides the value setData
                        // took from the bean.
                        tasktitle = data.getStringExtra("title");
                        taskid =data.getStringExtra("taskid");
                        tvRelatedTasks.setText(tasktitle);
                        break;
                    case 123://封面图片
                        // 图片选择结果回调
                        selectListFm = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectListFm) {
                            Log.i("图片-----》", media.getPath());
                        }
                        adaptertwo.setList(selectListFm);
                        adaptertwo.notifyDataSetChanged();
                        break;
                    case 124://视频
                        pathshangchuan = data.getStringExtra("path");
                        LocalMedia localMedia = new LocalMedia();
                        // The video item shows the returned cover path "pathfm" behind the
                        // preview-host prefix.
                        localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                        localMedia.setPictureType("video/mp4");
                        // The time extra is in seconds. Multiplying by 1000L keeps the product a
                        // long, so 30 becomes 30000 ms.
                        localMedia.setDuration(data.getIntExtra("time", 0) * 1000L);

                        videoid = data.getStringExtra("id");
                        // The item is appended to selectList, not replacing it, and videoid is
                        // updated.
                        selectList.add(localMedia);
                        adapterone.setList(selectList);
                        adapterone.notifyDataSetChanged();
                        break;
                    case 500:
                        // Code 500 reloads the issuance log, and code 600 reloads the comments.
                        mPresenter.requestIssuanceLogList(11, manuscriptdid);
                        break;
                    case 600:
                        mPresenter.requestCommentsList(10, manuscriptdid);
                        break;
                }
                break;
        }
    }

    /**
     * Last address, taken from the bean or from a location fix.
     */
    private String address;
    String from;


    /**
     * Raw "lng,lat" string from the bean. mLng and mLat hold its parts, and onLocationChanged
     * treats an empty mLat as "no position yet".
     */
    private String mLngmLat;
    private String mLng;
    private String mLat;

    /**
     * Reads a media duration with MediaMetadataRetriever, sending the given HTTP headers with the
     * request. The result is the raw metadata string, in milliseconds. Any exception is swallowed
     * and leaves it null.
     */
    public static String getRingDuring(String mUri) {
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {

        } finally {
            // The retriever is released in every case. Its checked exception is ignored so the
            // duration can still be returned.
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    /**
     * Stops updates but keeps the client, so a later initMap call can restart it without
     * rebuilding.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // releaseClient stops and destroys the client, then sets it to null, so any later initMap
        // would build a new one.
        super.onDestroy();

        releaseClient();
    }

    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }

    }

    //上传信息，
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Cleared at the start of submitData together with linkcontent.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Video path used for playback. It may be a full URL or a path relative to the preview host.
     */
    String pathshangchuan;
    String videoid;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The video grid allows one item.
     */
    private int maxSelectNum = 1;

    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Server-side covers that submitData matched by url. Each entry keeps the thumbnail's id and
     * url.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Set by setData to 1 or 3 according to the picture style. It limits both adaptertwo and the
     * cover picker.
     */
    private int maxSelectNumFm = 1;
    String tasktitle;
    String taskid;
    //样式切换
    int cardstyle = 1;
    IssuanceListAdapter mIssuanceListAdapter;
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;
    CommentsListAdapter mCommentsListAdapter;
    AuditstatusAdapter auditstatusAdapter;
    /**
     * The cover picker opens in image mode.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private int themeId;
    /**
     * Character limit enforced by watcher.
     */
    int MAX_NUM = 80;
    int showwatermark = 0;//允许加水印
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String status;

    String contentid;//内容id
    /**
     * Stays "" until request type 15 returns. It is forwarded to goFb.
     */
    String isIssuanceAkr="";//判断开启内容分发

    /**
     * Binds the two date pickers to the time views and fills the editor with the logged-in real
     * name. setData replaces that name when the bean has an F_Editor.
     */
    public void init() {
        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        //图片相关adapter
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        //审核状态
        LinearLayoutManager mrecyclerlm = new LinearLayoutManager(this);
        mrecyclerlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(mrecyclerlm);
        // The adapter is built around auditstatuslist. setData therefore refills that same list
        // instead of assigning a new one.
        auditstatusAdapter = new AuditstatusAdapter(this,auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);

        //图片
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(0);
        recyclerpicture.setAdapter(adapterone);

        //封面图片
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0);
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager llml = new LinearLayoutManager(this);
        recyclerpzjl.setLayoutManager(llml);
        mCommentsListAdapter = new CommentsListAdapter(this, listDataspz);
        recyclerpzjl.setAdapter(mCommentsListAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerqfjl.setLayoutManager(llm);
        mIssuanceListAdapter = new IssuanceListAdapter(this, listDatasqf);
        recyclerqfjl.setAdapter(mIssuanceListAdapter);

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    Intent intent = new Intent(VideoDetailLookOnDemandActivity.this, HtmlPlayLookActivity.class);
                    // A path containing "http" is played as it is. Anything else gets the
                    // preview-host prefix, so "files/a.mp4" becomes prefix + "files/a.mp4".
                    if (pathshangchuan.contains("http")) {
                        intent.putExtra("videoPath", pathshangchuan);
                    } else {
                        intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                    }

                    startActivity(intent);
                }
            }
        });


        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Cover taps open PictureSelector's full-screen preview at the tapped position.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoDetailLookOnDemandActivity.this)
                            .themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager llmgj = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(llmgj);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete buttons are hidden on this read-only screen. The removal listener only takes
        // effect if they are shown.
        selectColumnsAdapter.isShowDel(false);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        // The activity list is read-only too, with its delete buttons hidden.
        LinearLayoutManager llmhd = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(llmhd);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(false);
    }

    /**
     * Every bar button is routed to onClick. For slot four the whole layout is listened to, not
     * its icon.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        llFour.setOnClickListener(this);
    }

    /**
     * After each edit the text is cut back to MAX_NUM and the counter is refreshed. For example,
     * 85 characters lose positions 80 to 85 with a toast, and tvNum shows "80/80".
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());//s输入字符串之前字符串
        }

        @Override
        public void afterTextChanged(Editable s) {
            //s输入字符串之后的字符串
            Log.i("afterTextChanged", s.toString());
            int number = s.length();

            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            number = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * The video grid's add cell opens the local video selector, with "where" set to
     * "videorelease". Its result comes back under code 124.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new
            GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {

                    Bundle b = new Bundle();
                    b.putString("where", "videorelease");
                    readyGoForResult(LocalVideoSelectActivity.class, 124, b);
                }
            };

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new
            GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    // Images only, between 1 and maxSelectNumFm, four per row, with the current
                    // covers preselected. The result comes back under code 123.
                    PictureSelector.create(VideoDetailLookOnDemandActivity.this)
                            .openGallery(chooseMode)
                            .theme(themeId)
                            .maxSelectNum(maxSelectNumFm)
                            .minSelectNum(1)
                            .imageSpanCount(4)// 每行显示个数
                            .isZoomAnim(true)
                            .synOrAsy(true)
                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .freeStyleCropEnabled(true)

                            .selectionMedia(selectListFm)// 是否传入已选图片
                            .minimumCompressSize(100)
                            .forResult(123);
                }
            };

    /**
     * Empty until request type 14 returns. Submit and pass show the people picker only when it has
     * entries.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Users picked in the last auditor dialog. It stays "" if none were picked and is kept between
     * actions.
     */
    String notifiedusers = "";
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();

    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();

    /**
     * Stays "" until setData copies the bean's crontab id. setButton shows llFour only when it is
     * non-empty, and cancel issuance sends it.
     */
    String crontabId = "";
}
