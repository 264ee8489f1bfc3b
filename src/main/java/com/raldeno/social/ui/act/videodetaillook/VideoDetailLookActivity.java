/*
 * Shows a read-only detail page for a video manuscript and offers the workflow actions the current
 * user may take on it. initData reads the entry point ("from") and the manuscript id from the
 * intent, builds the adapters in init and fires presenter requests; loadSuccess, loadEmpty and
 * loadFail then branch on the same numeric request codes. setData copies the loaded
 * ManuscriptdDetailsBean into fields, lists and adapters. setButton picks the visible buttons from
 * "from", the status, the delete mark and the logged-in user's menu codes. onClick turns taps into
 * confirmation dialogs and further requests, and each successful action arrives in loadEmpty,
 * which posts a ManuscriptRefreshEntity event and closes the page with RESULT_OK.
 */
package com.raldeno.social.ui.act.videodetaillook;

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
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.act.videoreleaseedit.VideoReleaseEditActivity;
import com.raldeno.social.ui.act.videoreleasesave.VideoReleaseSaveActivity;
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
 * Implements AMapLocationListener so that the location client built in initMap delivers each
 * position update to onLocationChanged.
 */
public class VideoDetailLookActivity extends BaseActivity<VideoDetailLookPresenter> implements VideoDetailLookView, AMapLocationListener {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;


    /**
     * Bottom bar with four slots (ll_one to ll_four); setButton decides per entry point, status
     * and delete mark which slots show and which icons they carry.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;

    /**
     * Reviewer bar with comment, edit, return and agree buttons; setButton shows it only when from
     * is "1" and hides it in the other branches.
     */
    @BindView(R.id.ll_review)
    LinearLayout llReview;

    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    /**
     * Comment-record section; loadSuccess for code 10 shows it and loadEmpty for code 10 hides it.
     */
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    /**
     * Issuance-record section; loadSuccess for code 11 shows it and loadEmpty for code 11 hides
     * it.
     */
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;

    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.iv_four)
    ImageView ivFour;

    /**
     * Video tiles for adapterone. setData puts in at most one item, built from the first
     * F_LinkInfo entry; result 124 appends an item, and result 188 replaces the whole list object.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapterone;
    /**
     * Tile limit passed to adapterone in init, so the grid offers a single video.
     */
    private int maxSelectNum = 1;

    AuditstatusAdapter auditstatusAdapter;
    CommentsListAdapter commentsListAdapter;
    IssuanceListAdapter issuanceListAdapter;
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;

    /**
     * Cover images for adaptertwo. Covers loaded from the server have paths that start with
     * AppFilePreViewIP.getFilePreViewIP(), which is how submitData tells them apart from newly
     * picked local files.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Filled by submitData with the id and url of each cover that matched an entry of
     * F_ThumbnailList.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit fed to adaptertwo and to the cover picker; setData sets it to 1 for styles 1 and
     * 2 and to 3 for style 3.
     */
    private int maxSelectNumFm = 1;

    private GridImageAdapter adaptertwo;

    /**
     * Gallery mode for the cover picker, so that picker lists only images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    /**
     * Picker theme; init sets it to R.style.picture_default_style before either picker can be
     * opened.
     */
    private int themeId;
    /**
     * Date pickers created in init and bound to the release-time and cutoff-time text views.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo, mTimerPicker;
    /**
     * Entry point from the intent extra "from". setButton and onClick branch on "1", "20", "gk"
     * and "my"; any other value, including null, falls into setButton's default branch.
     */
    String from;
    /**
     * Manuscript id from the intent. Every presenter request on this page is keyed by it except
     * cancel issuance, which uses crontabId.
     */
    String manuscriptdid;
    /**
     * Status from the bean kept as a string; setButton receives the int value directly.
     */
    String status;
    /**
     * Written only in setButton's "gk" branch; when true, slot three opens the re-edit dialog
     * instead of submitting for review.
     */
    boolean isEnableReedit = false;
    /**
     * Detail from request 1; it stays null until the first successful load. The preview tap checks
     * for null, while the slot buttons read it directly and so rely on setData having run.
     */
    ManuscriptdDetailsBean bean;
    String contentid;
    /**
     * Character limit enforced by watcher; longer text is cut back to this length.
     */
    int MAX_NUM = 80;
    /**
     * Coordinates kept as strings. setData seeds them from F_LocationPoint, and every successful
     * location update in onLocationChanged overwrites them.
     */
    private String mLat;  // 纬度
    private String mLng;
    /**
     * Raw F_LocationPoint string, read by setData as longitude first, then latitude.
     */
    private String mLngmLat;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set from F_LinkInfo in setData or from result 124; the video tile's click handler in init
     * plays it.
     */
    String pathshangchuan;  //上传后的路径
    String videoid;  //上传后的视频id
    /**
     * Address shown in tvAddress; taken from the bean first and replaced by each successful
     * location update.
     */
    private String address;
    /**
     * Linked task id; setData takes F_LinkTaskID and result RELATEDTASKS replaces it together with
     * tasktitle.
     */
    String taskid;
    String tasktitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail_look;
    }

    @Override
    protected VideoDetailLookPresenter createPresenter() {
        return new VideoDetailLookPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.detail), true, UIUtils.getString(R.string.preview));
    }

    @Override
    protected int getLoadViewId() {
        // Id of the scrolling content area handed to the base class; loadViewHelper switches it
        // between content, error and empty states for request 1.
        return R.id.sv_comtent;
    }

    /**
     * Schedule id from the bean. A non-empty value lets the "gk" branch show slot four, and
     * tapping that slot cancels the issuance under this id.
     */
    String crontabId = "";
    /**
     * Value from request 15, passed unchanged to goFb when slot two is tapped in "gk".
     */
    String isIssuanceAkr = "";
    /**
     * Auditor id picked in the select-people dialog. It persists across taps, and cancelling the
     * dialog submits with the current value, which starts empty.
     */
    String notifiedusers = "";

    /**
     * Requests go out before init builds the adapters. loadSuccess and setData use those adapters,
     * so no response may be handled until initData has returned.
     */
    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Entry points "20" and "my" use the three-argument detail request with true; every other
        // value, and dealLoadViewRetry, use the two-argument form.
        if ((from != null && from.equals("20")) || (from != null && from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // Codes 10, 11, 14 and 15 load the comments, the issuance log, the next-step auditors and
        // the issuance flag; loadSuccess stores each result by its code.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14, manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);
        // The task title, the description field and the watermark row stay hidden on this page
        // whatever the data holds.
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        init();
        initListener();
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    /**
     * Request 1 stores the detail and fills the page. Requests 10 and 11 clear and refill their
     * lists and show their sections. Request 14 replaces the auditor list and request 15 keeps the
     * flag. Any other code is ignored. The lists are refilled instead of reassigned, so the same
     * list objects given to the adapters in init stay in use.
     */
    @Override
    public void loadSuccess(Object data, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) data;
            setData();
        } else if (requestCode == 10) {
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> _list = (List<CommentsListBean>) data;
            listDataspz.clear();
            listDataspz.addAll(_list);
            commentsListAdapter.notifyDataSetChanged();
        } else if (requestCode == 11) {
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> _list = (List<IssuanceRecordBean>) data;
            listDatasqf.clear();
            listDatasqf.addAll(_list);
            issuanceListAdapter.notifyDataSetChanged();
        } else if (requestCode == 14) {
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        } else if (requestCode == 15) {
            isIssuanceAkr = (String) data;
        }
    }

    /**
     * Both media lists are emptied first, so a reload, for example after result 100, rebuilds the
     * video and cover tiles instead of adding to them.
     */
    public void setData() {
        selectList.clear();
        selectListFm.clear();
        contentid = bean.getF_Id();
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();
        // setButton runs before any field is filled; it reads only from, the status, the delete
        // mark and flags on bean.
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
        // Only the first F_LinkInfo entry is used: its url and id become pathshangchuan and
        // videoid, and its player image with the preview base prefixed becomes the tile. Playtime
        // is multiplied by 1000, so 12 gives a duration of 12000.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia media = new LocalMedia();
            media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("video/mp4");
            media.setMimeType(2);
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        // Names and ids are comma-separated strings paired by position: "News,Sports" with "11,12"
        // gives two SelectColumnsBean entries, News with 11 and Sports with 12. The id string
        // needs at least as many parts as the name string. columnsId is also what submitData
        // checks for a chosen column.
        if (bean.getF_ColumnName() != null) {
            List<String> namelist = null;
            List<String> idlist = null;
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            if (columnsName != null && columnsName.length() > 0) {
                namelist = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                idlist = Arrays.asList(columnsId.split(","));
            }
            if (namelist != null && namelist.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < namelist.size(); i++) {
                    SelectColumnsBean bean = new SelectColumnsBean();
                    bean.setName(namelist.get(i));
                    bean.setId(idlist.get(i));
                    selectColumnsList.add(bean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }
        // Interaction data becomes one VoteListBean added to selectActivityList for the read-only
        // activity list; without it, the activity row and its list are hidden.
        if (bean.getF_InteractionData() != null) {
            rlActivity.setVisibility(View.VISIBLE);
            recyclerActivity.setVisibility(View.VISIBLE);
            VoteListBean beann = new VoteListBean();
            beann.setType(bean.getF_InteractionData().getF_VoteType());
            beann.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            beann.setF_Title(bean.getF_InteractionData().getF_Title());
            beann.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            beann.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(beann);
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

        // Style 0 collects no covers. Any other style turns every thumbnail into a LocalMedia with
        // the preview base prefixed, the same prefix submitData uses to recognise server covers.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> list = bean.getF_ThumbnailList();
            if (list != null && list.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean _bean : list) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + _bean.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }
        // Styles 1 and 2 allow one cover: with three thumbnails, only the first is handed to
        // adaptertwo. With a single thumbnail the adapter list is not replaced, so adaptertwo
        // keeps the list it was last given through setList.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                ArrayList<LocalMedia> list = new ArrayList<>();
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
                ArrayList<LocalMedia> list = new ArrayList<>();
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
        // Times are formatted with TimeUtils.TimeStringT; a null time leaves the text view as it
        // was.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is split on commas, longitude first: "116.40,39.90" gives mLng "116.40" and
        // mLat "39.90". With fewer than two parts the coordinates keep their values. A non-empty
        // mLat makes onLocationChanged treat later updates as follow-ups rather than the first
        // report.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }
        }
        // Server steps replace auditstatuslist. For status 3 an extra step with an empty id and
        // the finished-manuscript label is added after them. setAuditRoleId gets the current step
        // id, or "" when it is null. Without steps, tvHaveno is shown in place of the list.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean _bean = new ManuscriptdDetailsBean.WorkflowBean();
                _bean.setId("");
                _bean.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(_bean);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * Next-step auditors from request 14; when the list is empty, approve and submit go ahead
     * without the people dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();

    /**
     * The entry point picks the branch: "1" shows the reviewer bar, "20" offers only withdrawal,
     * "gk" shows menu-gated manuscript tools, and anything else follows status rules. Menus come
     * from LoginContext.getAppGjMenuBean for "gk" and from getAppReviewProcessMenuBean otherwise.
     * A button shows when the string form of that menu list contains the button's code.
     */
    public void setButton(int status, boolean isDelete) {
        List<AppMenuBean> appMenuBeans = null;
        if (from != null && from.equals("gk")) {//稿件管理
            appMenuBeans = LoginContext.getAppGjMenuBean();
        } else {
            appMenuBeans = LoginContext.getAppReviewProcessMenuBean();
        }
        if (from != null && from.equals("1")) {//待办审批
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            // For status 6 the agree icon becomes bg_gj_ss, and codes 10011 to 10014 gate comment,
            // edit, return and agree; any other status uses 10015 to 10018 for the same four
            // buttons.
            if (bean.getStatus() == 6) {
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10011")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10012")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10013")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10014")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            } else {
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10015")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10016")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10017")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10018")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else if (from != null && from.equals("20")) {
            // When withdrawal is allowed only slot three shows, with the withdraw icon, and its
            // tap sends request 8; otherwise both bars are hidden.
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
        } else if (from != null && from.equals("gk")) {//稿件管理
            // Slot three starts hidden and only a matching menu code shows it again. A deleted
            // manuscript gets the full-delete and recover icons, with codes 10098, 10092 and 10099
            // gating slots one to three.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);
            if (isDelete) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10098")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10099")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else {
                // For a manuscript that is not deleted, codes 10132 and 10131 gate slots one and
                // two. Slot three needs both bean.isEnableReedit() and code 10133, and the same
                // test sets isEnableReedit for onClick. Slot four needs a non-empty crontab id and
                // code 10134; without a crontab id its visibility is left untouched.
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10132")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10131")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (bean.isEnableReedit()) {
                    if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10133")) {
                        llThree.setVisibility(View.VISIBLE);
                        isEnableReedit = true;
                    } else {
                        llThree.setVisibility(View.GONE);
                        isEnableReedit = false;
                    }
                } else {
                    isEnableReedit = false;
                }
                if ((bean.getCrontabId() != null && bean.getCrontabId().length() > 0)) {
                    if (appMenuBeans.toString() != null && appMenuBeans.toString().contains("10134")) {
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }

        } else {

            // Default branch, also taken for "my". A deleted manuscript shows the bar with slot
            // two hidden and the full-delete and recover icons; otherwise slot one shows the
            // delete icon unless the status is 7.
            llReview.setVisibility(View.GONE);
            if (isDelete) {
                llBottom.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                if (status == 7) {
                    llOne.setVisibility(View.GONE);
                } else {
                    llOne.setVisibility(View.VISIBLE);
                }
                ivOne.setImageResource(R.mipmap.bg_delete);
                // Statuses 6 and 1 show only the withdraw slot when withdrawal is allowed and hide
                // the bar when it is not. Statuses 3 and 4 always hide the bar. Any other status
                // shows it; status 2, for example, shows the bar with slot one as delete.
                if (status == 6 || status == 1 || status == 3 || status == 4) {

                    if (status == 6 || status == 1) {
                        if (bean.isEnableWithdraw()) {
                            ivThree.setImageResource(R.mipmap.bg_gj_cx);
                            llBottom.setVisibility(View.VISIBLE);
                            llOne.setVisibility(View.GONE);
                            llTwo.setVisibility(View.GONE);
                            llThree.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                        }
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Every hint is the have_no text at 14dip. One span object is applied to three strings, and
     * the title and subtitle share the same string.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.have_no));
        //AbsoluteSizeSpan类用来设置提示文本字体大小的属性
        // true表示前面的字体大小单位为dip
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ss);
        etDescribe.setHint(ss1);
        etAbstract.setHint(ss2);
    }


    /**
     * Builds the client once and reuses it. Each call restarts continuous high-accuracy tracking
     * with this activity as listener. Any exception during setup is only logged and leaves
     * location off. After releaseClient has cleared the client, the next call builds a new one.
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
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //只定位一次,这里模拟一直开启，因此设置为false
                mLocationOption.setOnceLocation(false);
                // Time between location updates, in milliseconds, while continuous mode is on.
                mLocationOption.setInterval(5000);
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }

    }


    /**
     * Only permission request code 1 is handled: it starts location tracking and clears the
     * PictureSelector cache directory. A refused permission, whatever its code, shows the base
     * class's permission tip.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        switch (requestCode) {
            case 1:
                initMap();
                PictureFileUtils.deleteCacheDirFile(VideoDetailLookActivity.this);
                break;
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    /**
     * Error code 0 means a usable position; any other code is only logged. Each success updates
     * tvAddress and address. The first report, seen as an empty mLat, just stores the coordinates.
     * Later reports build LatLng values from the stored strings and the new position, measure the
     * straight-line distance with AMapUtils, then overwrite the coordinates. Stored strings that
     * are not numbers make Double.valueOf throw, and the catch only logs.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                //成功定位
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        LatLng lastLatLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng nowLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(lastLatLng, nowLatLng);
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }

                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }

        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    /**
     * Only a failed detail load is shown, as the error state; a failure of any other request
     * leaves the page as it is.
     */
    @Override
    public void loadFail(Object data, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showError();
        }
    }

    /**
     * Action requests report success here without a payload. Codes 2, 3, 4, 5, 6, 7, 8, 9, 16 and
     * 17 all post a ManuscriptRefreshEntity on EventBus, toast success, set RESULT_OK and finish,
     * so listening screens can reload. Code 1 shows the empty state, and codes 10 and 11 hide
     * their record sections when there are no entries.
     */
    @Override
    public void loadEmpty(Object data, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showEmpty();
        } else if (requestCode == 2) {//退回
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 3) {//审核通过
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 4) {//删除成功
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 5) {//提交成功
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 6) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 7) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 8) {//撤销成功
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 9) {//恢复成功
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 10) {//评论记录列表
            llPzjl.setVisibility(View.GONE);
        } else if (requestCode == 11) {//投放记录列表
            llQfjl.setVisibility(View.GONE);
        } else if (requestCode == 16) {//重编
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 17) {//取消投放
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Retry repeats only the detail request with code 1; the list requests are not sent again.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Preview needs a non-empty F_PreviewUrl; it opens ContentLookActivity with the url,
            // the preview label and the manuscript title.
            case R.id.tv_right://预览
                if (bean != null && bean.getF_PreviewUrl() != null && bean.getF_PreviewUrl().length() > 0) {
                    bundle = new Bundle();
                    bundle.putString("url", bean.getF_PreviewUrl());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    bundle.putString("manuName", bean.getF_FullName());
                    readyGo(ContentLookActivity.class, bundle);
                } else {
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            case R.id.iv_one:
                // The same slot-one button opens the save screen in "gk" for a manuscript that is
                // not deleted and deletes in every other case, matching the icons chosen in setButton.
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(VideoReleaseSaveActivity.class, bundle);
                } else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            // In "gk" this issues the manuscript through goFb with its id, content type, text,
            // column ids and names, title and the flag from request 15. Elsewhere it opens the
            // edit screen with request 100, and a RESULT_OK from that screen reloads the detail.
            case R.id.iv_two://发起投放
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                } else {
                    //编辑页面
                    bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(VideoReleaseEditActivity.class, 100, bundle);
                }
                break;
            // Slot three is resolved in this order: a deleted manuscript is recovered (9); a
            // withdrawable one under "my" with status 6 or 1, or under "20", is withdrawn (8);
            // with isEnableReedit the re-edit dialog opens; otherwise it is submitted for review
            // (5). A "gk" manuscript that is not deleted, with re-edit allowed and code 10133,
            // therefore takes the re-edit path.
            case R.id.iv_three:
                if (bean.isF_DeleteMark()) {//恢复稿件
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });

                } else {
                    if ((from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw())
                            || (from != null && from.equals("20") && bean.isEnableWithdraw())) {//撤销稿件
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    } else {
                        if (isEnableReedit) {
                            DialogUtils.showReprogrammingDialog(this, new DialogTaskTypeCallBack() {
                                @Override
                                public void sure(String url, String reedittype) {
                                    // Re-edit type "1" opens the edit screen; any other type asks
                                    // for confirmation and then sends request 16.
                                    if (reedittype.equals("1")) {
                                        //编辑
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("bean", bean);
                                        readyGoForResult(VideoReleaseEditActivity.class, 100, bundle);
                                    } else {
                                        DialogUtils.showTipDialog(VideoDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                            @Override
                                            public void sure() {
                                                mPresenter.requestReeditContent(16, manuscriptdid);
                                            }
                                        });
                                    }
                                }
                            });
                        } else {//发起审核
                            DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                                @Override
                                public void sure() {
                                    // When auditors exist the user may pick one, and the pick is
                                    // stored in notifiedusers. Cancelling still submits with the
                                    // current value, and with no auditors the request goes out at
                                    // once.
                                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                        DialogUtils.showSelectPeopleDialog(VideoDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                            @Override
                                            public void cancel() {
                                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                            }

                                            @Override
                                            public void sure(String audituserid) {
                                                notifiedusers = audituserid;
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
            // Slot four is registered on its layout, so its id here is R.id.ll_four; after
            // confirmation it cancels the scheduled issuance named by crontabId (17).
            case R.id.ll_four:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            // AddCommentsActivity is started for result 600, and a RESULT_OK reloads the comment
            // list.
            case R.id.iv_pz://添加评论
                bundle = new Bundle();
                bundle.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle);
                break;
            // The reviewer's edit button uses the same edit screen and request 100 as slot two
            // outside "gk".
            case R.id.iv_edit://编辑
                bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGoForResult(VideoReleaseEditActivity.class, 100, bundle);
                break;
            // After confirmation, the adopt dialog's left choice returns the manuscript with an
            // empty comment and its right choice returns it with the entered text, both as request
            // 2.
            case R.id.iv_return://退回
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(VideoDetailLookActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                            }

                            @Override
                            public void right(String content) {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, content);
                            }
                        });
                    }
                });
                break;
            // Approval follows the same auditor choice as submission, then pass asks for an
            // optional comment.
            case R.id.iv_agree://通过

                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showSelectPeopleDialog(VideoDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {
                                    pass();
                                }

                                @Override
                                public void sure(String audituserid) {
                                    notifiedusers = audituserid;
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
     * Sends request 3 with notifiedusers as left by the people dialog; the left choice passes with
     * an empty comment and the right choice with the text typed.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(VideoDetailLookActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
            @Override
            public void left() {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, "");
            }

            @Override
            public void right(String content) {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, content);
            }
        });
    }

    /**
     * Both lists are cleared at the start of every submitData call and rebuilt from the current
     * selections.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();//新的封面


    /**
     * Set by setData from PicListStyle; submitData keeps one new cover for 1 and 2 and every new
     * cover for 3.
     */
    int cardstyle = 1;//1为小图 2为大图 3为三图
    int showwatermark = 0;

    /**
     * Checks title, video, column and cover in that order and stops with a toast at the first one
     * that is missing. Covers carrying the preview prefix are matched to F_ThumbnailList by url
     * and recorded with their ids; all other covers count as local picks. With no local picks, the
     * current video is described by one FileContentBean built from videoid and pathshangchuan. A
     * loaded bean is required, since F_ThumbnailList is read.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();

        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }
        if (columnsId == null || columnsId.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {//都不为空
            List<String> oldlst = new ArrayList<>();
            //两种情况 本地路径  及 原来路径
            //先提取变化的图片
            for (LocalMedia _medai : selectListFm) {
                // The url compared with each thumbnail is StringUtils.getString of the path and
                // the preview base, and the first match ends the search.
                if (_medai.getPath().contains(AppFilePreViewIP.getFilePreViewIP()))   //原来路径
                {//提取原图的id
                    for (ManuscriptdDetailsBean.FThumbnailListBean oldbean : bean.getF_ThumbnailList()) {
                        if (oldbean.getUrl().equals(StringUtils.getString(_medai.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(oldbean.getId(), oldbean.getUrl()));
                            break;
                        }
                    }
                } else {//新的变化的图路径   也就是本地路径

                    oldlst.add(_medai.getPath());

                }
            }
            // Styles 1 and 2 keep only the first local path and style 3 keeps them all; two new
            // picks under style 1 keep just the first.
            if (oldlst.size() > 0) {
                List<String> lst = new ArrayList<>();
                if (cardstyle == 1 || cardstyle == 2) {//只取第一张图片
                    lst.add(oldlst.get(0));
                } else {
                    for (String _pahth : oldlst) {
                        lst.add(_pahth);
                    }
                }
            } else {//无新的照片   都是原来的照片
                //重组  到linkcontent

                FileContentBean contentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(contentBean);
            }
        }
    }

    /**
     * Comma-separated column names and ids from the bean; submitData rejects an empty id string.
     */
    private String columnsName = "",//栏目名称
            columnsId = "";//id

    /**
     * Set only by result CITATIONCOLUMNS (200) and shown in tvCitationColumn.
     */
    private String citationColumnsName = "",//引用栏目名称
            citationColumnsId = "";//id

    /**
     * Column pairs shown in recyclerGj; setData clears and rebuilds them on each load.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();//所选栏目

    /**
     * Linked activities shown in recyclerActivity; setData adds one entry for each load that
     * carries interaction data.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();//关联活动

    /**
     * Every toolbar, bottom-bar and reviewer button routes to onClick. Slot four listens on its
     * layout and the other slots on their icons, which is why onClick matches R.id.ll_four.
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
     * Request codes for the picking screens; onActivityResult handles CITATIONCOLUMNS and
     * RELATEDTASKS alongside 123 and 124 for media and 100, 500 and 600 for reloads.
     */
    private final int COLUMNS = 100;//所属栏目
    private final int CITATIONCOLUMNS = 200;//引用栏目
    private final int RELATEDTASKS = 300;//关联任务
    /**
     * Adding a video opens LocalVideoSelectActivity with where set to "videorelease", and the
     * choice comes back as result 124.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Bundle bundle = new Bundle();
            bundle.putString("where", "videorelease");
            readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
        }
    };
    /**
     * The cover picker opens the image gallery limited to maxSelectNumFm, which is 1 or 3
     * depending on the style, with selectListFm preselected; the result returns as 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(VideoDetailLookActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };

    // 标题字数限制
    TextWatcher watcher = new TextWatcher() {
        // The before and on callbacks only log the current text; the limit is applied after the
        // change.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        // Text longer than MAX_NUM is cut back to it with a toast, then the counter shows length
        // over limit: pasting 85 characters leaves 80 and shows "80/80".
        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * Sets the picker theme and the date pickers, and prefills the editor with the logged-in
     * user's real name, which setData replaces when F_Editor is present. It builds each
     * RecyclerView over the shared lists; both media grids use a four-column
     * FullyGridLayoutManager and type 0. This must run before any response is handled.
     */
    public void init() {
        //设置样式
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutManager);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(0);//视频查看
        recyclerpicture.setAdapter(adapterone);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0);//查看
        recyclerpicturetwo.setAdapter(adaptertwo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerpzjl.setLayoutManager(linearLayoutManager);
        commentsListAdapter = new CommentsListAdapter(this, listDataspz);
        recyclerpzjl.setAdapter(commentsListAdapter);

        LinearLayoutManager linearLayoutManagerff = new LinearLayoutManager(this);
        recyclerqfjl.setLayoutManager(linearLayoutManagerff);
        issuanceListAdapter = new IssuanceListAdapter(this, listDatasqf);
        recyclerqfjl.setAdapter(issuanceListAdapter);
        // Tapping the video tile plays pathshangchuan in HtmlPlayLookActivity. A value containing
        // "http" is passed as is, any other gets the preview base prefixed, so "/v/a.mp4" becomes
        // the base followed by "/v/a.mp4". The same path plays whichever tile is tapped.
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(position);
                    Intent intent = new Intent(VideoDetailLookActivity.this, HtmlPlayLookActivity.class);
                    if (pathshangchuan.contains("http")) {
                        intent.putExtra("videoPath", pathshangchuan);
                    } else {
                        intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                    }
                    startActivity(intent);
                }
            }
        });
        // Tapping a cover opens the PictureSelector full-screen preview of selectListFm at that
        // position.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoDetailLookActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);

                }
            }
        });

        LinearLayoutManager layoutManagergj = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutManagergj);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(false);//false 代表 不能修改删除
        // The delete callback removes the pair at pos from selectColumnsList and redraws the list.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManageract = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutManageract);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(false);//false 代表 不能修改删除
    }

    /**
     * Lists shared with the adapters built in init; loadSuccess and setData clear and refill them
     * instead of reassigning them.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();

    /**
     * Only RESULT_OK is handled, so a cancelled picker or edit screen leaves the page unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Replaces selectListFm with the picker's new list and hands that list to
                // adaptertwo, so the field and the grid both use the new list from then on.
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                // A picked library video: "path" and "id" feed playback and submission, the tile
                // shows "pathfm" with the preview base prefixed, and "time" times 1000L gives the
                // duration, so 30 becomes 30000. A missing time counts as 0.
                case 124://视频封面回调
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    localMedia.setPictureType("video/mp4");
                    localMedia.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(localMedia);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // The selector result replaces the whole video list, both the field and
                // adapterone's list.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectListso = PictureSelector.obtainMultipleResult(data);
                    selectList = selectListso;
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                // The edit screens use 100 and reload the detail; 500 reloads the issuance log and
                // 600 the comment list.
                case 100:
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                case 500:
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
                case 600:
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;
            }
        }
    }


    /*
     * @param mUri
     * 视频的地址
     * @return
     * 视频的时长，单位为毫秒(ms)
     * */
    public static String getRingDuring(String mUri) {
        // Returns the duration metadata string, in milliseconds, for mUri, which is opened with a
        // fixed User-Agent header. Any exception while reading leaves the result null. The
        // retriever is released in finally whatever happened, and the value is logged before it is
        // returned.
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);
            }

            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    /**
     * Stops location updates while the page is paused; the client is kept, so initMap can start it
     * again.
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
        super.onDestroy();
        releaseClient();
    }

    /**
     * Stops and destroys the client and clears the field, so a later initMap builds a new one; a
     * second call does nothing because of the null check.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
