/*
 * Shows the detail screen of a live-stream manuscript and runs its review actions. initData sends
 * presenter requests, each with a number that comes back as currentPage: 1 for details, 10 for
 * comments, 11 for issuance records, 14 for next auditors and 15 for a string passed on to goFb.
 * loadSuccess and loadEmpty branch on that number. setData copies the details bean into fields and
 * views, and setButton uses the "from" extra, the status, the delete mark and menu codes to decide
 * which bottom buttons are visible. Button clicks open confirm dialogs that send further numbered
 * requests; when one of those comes back empty, the screen posts a refresh event and closes.
 */
package com.raldeno.social.ui.act.livedetaillook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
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
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.entity.ManuscriptRefreshEntity;
import com.raldeno.social.ui.act.addcomments.AddCommentsActivity;
import com.raldeno.social.ui.act.livereleaseedit.LiveReleaseEditActivity;
import com.raldeno.social.ui.act.livereleasesave.LiveReleaseSaveActivity;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.adapter.auditstatus.AuditstatusAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.IssuanceListAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.localvideo.YuGaoLiuListAdapter;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each request tag is also the currentPage value of the callbacks, so a new request needs a number
 * that none of the existing branches in loadSuccess, loadEmpty or loadFail already uses.
 */
public class LiveDetailLookActivity extends BaseActivity<LiveDetailLookPresenter> implements LiveDetailLookView {

    /**
     * Details of the manuscript. It stays null until the tag-1 response arrives, and most click
     * handlers and setButton read it without checking.
     */
    ManuscriptdDetailsBean bean;
    /**
     * Launch source read from the intent. "1", "20", "gk" and "my" pick different request variants
     * and button sets; any other value, including null, falls to the last branch of setButton.
     */
    String from;
    /**
     * Id from the intent, sent with every presenter request on this screen.
     */
    String manuscriptdid;
    String contentid;
    String status;
    String taskid;
    String tasktitle;
    private int themeId;
    AuditstatusAdapter auditstatusAdapter;

    private CustomDatePicker mDateStartPicker;
    private CustomDatePicker mDateEndPicker;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    /**
     * Remote covers are stored with the preview host prefix on their path, and submitData relies
     * on that prefix to tell them apart from images picked on the device.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();//封面图
    /**
     * Filled by submitData with id/url pairs for remote covers that it finds again in the bean's
     * thumbnail list.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();//编辑之前的封面图
    private GridImageAdapter adaptertwo;
    /**
     * Limit shared by the picker and the grid adapter: 1 for the small and big card styles, 3 for
     * the three-image style.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    int MAX_NUM = 80;
    /**
     * In submitData this also decides whether only the first local image or all of them are kept.
     */
    int cardstyle = 1;//文稿的封面图layout 1：小图 2：大图 3：三张图
    /**
     * Copied from the bean's live status. setData ticks one box for 0, 1 or 2, and a value of 1
     * makes the live stream field required in submitData.
     */
    int liveStatus = 0;
    /**
     * These codes must match the literals 100, 200 and 300 checked in onActivityResult: 100
     * reloads the details, and 200 and 300 take the citation column and the related task results.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;

    private String columnsName = "";
    private String columnsId = "";

    private String citationColumnsName = "";
    private String citationColumnsId = "";

    /**
     * Filled in setData from the bean's review stream url, first link entry and preview stream
     * url. They are replaced by the picker results 124, 126 and 125.
     */
    private String dianbopath = "";
    private String zhibopath = "";
    private String yugaopath = "";
    private String zhibopathId = "";
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Raw location point string from the bean. setData splits it into mLng (first part) and mLat
     * (second part).
     */
    private String mLngmLat;
    private AMapLocationClientOption mLocationOption;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    private String mLat;
    private String mLng;
    private String address;


    /**
     * Shared with yuGaoLiuListAdapter. It is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    private ArrayList<String> listDatas = new ArrayList<>();//预发视频
    YuGaoLiuListAdapter yuGaoLiuListAdapter;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;//预发流
    @BindView(R.id.tv_right)
    TextView tvRight;//预览
    @BindView(R.id.et_title)
    EditText etTitle;//标题
    @BindView(R.id.et_futitle)
    EditText etFuTitle;//副标题
    @BindView(R.id.et_abstract)
    EditText etAbstract;//摘要
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;//小图
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;//大图
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;//三张图
    @BindView(R.id.et_list_label)
    EditText etListLabel;//列标label
    @BindView(R.id.et_editors)
    EditText etEditors;//编辑
    @BindView(R.id.tv_1)
    TextView tv1;//局部点击
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;//小图
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;//大图
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;//三张图
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;//发布时间
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;//下线时间
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;//定位
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;//审批状态
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;//评论记录
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;//刊发记录

    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_live)
    ImageView ivLive;//直播
    @BindView(R.id.tv_live)
    TextView tvLive;//直播
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_review)
    ImageView ivReview;//回顾
    @BindView(R.id.tv_review)
    TextView tvReview;//回顾
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;//预告
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;//预告
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;//开始时间
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;//结束时间
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;//直播流
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;//点播流
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;//预告流
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;//文稿的封面图

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_pz)
    ImageView ivPz;//评论
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;//编辑
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;//退回
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;//同意
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;


    /**
     * These record lists are handed to their adapters in init and refilled in place. Assigning a
     * new list object would leave the adapter on the old one.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();//评论
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();//刊发
    CommentsListAdapter commentsListAdapter;
    IssuanceListAdapter issuanceListAdapter;

    @BindView(R.id.tv_column)
    TextView tvColumn;//栏目分类
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;

    /**
     * The presenter receives this activity as its view and reports back through loadSuccess,
     * loadEmpty and loadFail.
     */
    @Override
    protected LiveDetailLookPresenter createPresenter() {
        return new LiveDetailLookPresenter(this);
    }

    /**
     * Column entries built in setData by pairing the comma-separated names and ids.
     */
    SelectColumnsAdapter selectColumnsAdapter;
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    /**
     * Holds at most one entry, built in setData from the bean's interaction data.
     */
    SelectActivityAdapter selectActivityAdapter;
    List<VoteListBean> selectActivityList = new ArrayList<>();

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand title text reuses the preview string, matching the tv_right preview case
        // in onClick.
        setShowTitle(true, getResources().getString(R.string.detail), true, getResources().getString(R.string.preview));
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Sources "20" and "my" use the three-argument details request with true. Every other
        // source, and the retry in dealLoadViewRetry, uses the two-argument form.
        if ((from != null && from.equals("20")) || (from != null && from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        //评论记录
        mPresenter.requestCommentsList(10, manuscriptdid);
        //刊发记录
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        // Tag 14 stores the next auditors used by the submit and pass dialogs. Tag 15 stores the
        // string handed to goFb from the "gk" edit button.
        mPresenter.requestNextStepAuditors(14, manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);

        // init must run before any response is handled, because it creates the adapters that
        // setData and loadSuccess refresh. initListener then wires the buttons to onClick.
        init();
        initListener();
    }

    /**
     * Filled by the tag-15 response and empty until then.
     */
    String isIssuanceAkr = "";
    /**
     * Scheduled issuance id taken from the bean. The cancel-issuance request (tag 17) sends it
     * instead of the manuscript id.
     */
    String crontabId = "";

    /**
     * Copies the tag-1 details bean into fields and views. It calls setButton first so the buttons
     * match the status and delete mark. Text fields are set only for non-null values, so missing
     * values keep the hints or the defaults set in init.
     */
    public void setData() {
        contentid = bean.getF_Id();
        // Kept as text; setButton takes the int status straight from the bean instead.
        status = bean.getStatus() + "";
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();
        setButton(bean.getStatus(), bean.isF_DeleteMark());
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0)
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        // Both times are converted before either field is set, then each loses its last three
        // characters, so a 19-character value becomes 16 characters. Any exception is swallowed,
        // such as a null time or one shorter than three characters. If it happens during
        // conversion, neither field changes; if it happens on the end substring, only the start
        // field is filled.
        try {
            String startime = TimeUtils.TimeStringT(bean.getLiveStartTime());
            String endtime = TimeUtils.TimeStringT(bean.getLiveEndTime());
            tvStartTime.setText(startime.substring(0, startime.length() - 3));
            tvEndTime.setText(endtime.substring(0, endtime.length() - 3));
        } catch (Exception ignored) {

        }

        /*
        直播   伪直播(回顾)   预告
        */
        liveStatus = bean.getF_LiveStatus();
        // Only 0, 1 and 2 tick a box. Any other live status leaves the three boxes as the layout
        // drew them, although liveStatus still takes the value.
        if (bean.getF_LiveStatus() == 0) {//预告 live is select
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 1) {//直播 live is select
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 2) {//回顾 live is select
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        // Only the first link entry is read. Its id and url become the live stream pair that
        // request 126 can later replace.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            zhibopathId = bean.getF_LinkInfo().get(0).getId();
            zhibopath = bean.getF_LinkInfo().get(0).getUrl();
            tvLiveStream.setText(bean.getF_LinkInfo().get(0).getUrl());
        }

        //预告
        if (bean.getF_PreviewStreamUrl() != null && bean.getF_PreviewStreamUrl().length() > 0) {
            // The preview url holds comma-separated entries, so "a,b" gives two rows. listDatas is
            // cleared only when the split produces entries.
            yugaopath = bean.getF_PreviewStreamUrl();
            if (yugaopath != null && yugaopath.length() > 0) {
                ArrayList<String> listvideo = new ArrayList<>();
                listvideo.addAll(Arrays.asList(yugaopath.split(",")));
                if (listvideo.size() > 0) {
                    listDatas.clear();
                    listDatas.addAll(listvideo);
                    yuGaoLiuListAdapter.notifyDataSetChanged();
                }
            }
        }

        //点播
        if (bean.getF_ReviewStreamUrl() != null && bean.getF_ReviewStreamUrl().length() > 0) {
            // The on-demand address is both stored and shown; request 124 replaces both.
            dianbopath = bean.getF_ReviewStreamUrl();
            tvOnDemandStream.setText(bean.getF_ReviewStreamUrl());
        }

        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        // Names and ids are split on commas and paired by index, so "A,B" with "1,2" gives A with
        // 1 and B with 2. The id string therefore needs at least as many parts as the name string.
        // An empty but non-null name keeps the previous entries, but the adapter is still
        // refreshed.
        if (bean.getF_ColumnName() != null) {
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            List<String> namelist = null;
            List<String> idlist = null;
            if (columnsName != null && columnsName.length() > 0) {
                namelist = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                idlist = Arrays.asList(columnsId.split(","));
            }
            if (namelist != null && namelist.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < namelist.size(); i++) {
                    SelectColumnsBean SelectColumnsBean = new SelectColumnsBean();
                    SelectColumnsBean.setName(namelist.get(i));
                    SelectColumnsBean.setId(idlist.get(i));
                    selectColumnsList.add(SelectColumnsBean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }

        // The activity row is shown only when interaction data exists. Its fields are copied into
        // one VoteListBean, which replaces any earlier entry.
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
            etListLabel.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }

        // Thumbnails load only for a non-zero card style. Each url gets the preview host prefix so
        // later code can spot remote images. A null or empty thumbnail list leaves selectListFm
        // unchanged.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> FThumbnailList = bean.getF_ThumbnailList();
            if (FThumbnailList != null && FThumbnailList.size() > 0) {
                selectListFm.clear();
                for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : FThumbnailList) {
                    LocalMedia local = new LocalMedia();
                    local.setPath(AppFilePreViewIP.getFilePreViewIP() + fThumbnailListBean.getUrl());
                    local.setPictureType("1");
                    selectListFm.add(local);
                }
            }
        }
        // Styles 1 and 2 limit the grid to one image. With more than one thumbnail, the adapter
        // gets a new one-item list while selectListFm keeps them all. For example, three
        // thumbnails show as one cell, but tapping it previews from the full three-item list. With
        // a single thumbnail, the adapter keeps the selectListFm instance it was given in init.
        if (bean.getPicListStyle() == 1) {
            //小图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));

            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> newList = new ArrayList<>();
                newList.add(selectListFm.get(0));
                adaptertwo.setList(newList);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {
            //大图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));

            cardstyle = 2;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> newList = new ArrayList<>();
                newList.add(selectListFm.get(0));
                adaptertwo.setList(newList);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {
            //三图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));

            // Style 3 allows three images and hands over the full list only when it holds more
            // than one. A single image stays in the list the adapter already holds.
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        // Release and offline times are shown converted but untrimmed, unlike the live start and
        // end times above.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        //目标点
        if (bean.getF_LocationPoint() != null) {
            // The point has the form "lng,lat", so "a,b" sets mLng to a and mLat to b. A value
            // without a comma leaves both unchanged, while mLngmLat still takes the raw value.
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> locationlist = new ArrayList<>();
            locationlist.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (locationlist.size() > 1) {
                mLng = locationlist.get(0);
                mLat = locationlist.get(1);
            }
        }

        //审批状态
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            // With workflow steps, the "none" text is hidden and the step list shown. Status 3
            // adds one extra final entry with an empty id and the finished label, so three steps
            // display as four. The current step id, or an empty string when it is null, goes to
            // the adapter as the audit role id.
            if (auditstatuslist != null)
                auditstatuslist.clear();
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            //判断是不是审核状态，如果是显示成审批完成的流程
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean str = new ManuscriptdDetailsBean.WorkflowBean();
                str.setId("");
                str.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(str);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }
        //目标地址
        if (bean.getF_LocationAddress() != null) {
            // The address is shown and also kept in a field.
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Builds hints for title, subtitle and abstract. The title and abstract hints get an absolute
     * size span of 13 with the dip flag set to true. The subtitle hint keeps the default size. One
     * span object is attached to both styled strings.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));//定义hint的值
        SpannableString ssone = new SpannableString(getResources().getString(R.string.have_no));//定义hint的值
        SpannableString sstwo = new SpannableString(getResources().getString(R.string.please_enter_summary));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sstwo.setSpan(ass, 0, sstwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ssone);
        etAbstract.setHint(sstwo);
    }

    /**
     * Nothing is shown per request when loading starts.
     */
    @Override
    public void loadStart(Object tag, int currentPage) {

    }

    /**
     * When permission is granted for tag 1, PictureSelector's cache directory is cleared; other
     * tags do nothing.
     */
    @Override
    public void dealAgreenPermission(int tag) {
        if (tag == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * Every refusal shows the same permission tip, whatever the tag.
     */
    @Override
    public void dealRefusePermission(int tag) {
        showPermissionTip();
    }

    /**
     * Only a failed details request (tag 1) switches to the error view. Failures of the other tags
     * leave the screen as it is.
     */
    @Override
    public void loadFail(Object tag, int currentPage) {
        if (currentPage == 1) {
            loadViewHelper.showError();
        }
    }

    /**
     * Branches on the request tag passed as currentPage. Tag 1 shows the content and fills the
     * screen; 10 and 11 reveal their sections and replace the records in place; 14 and 15 store
     * values for later clicks. Each cast assumes the result type of its tag. Action tags are not
     * handled here.
     */
    @Override
    public void loadSuccess(Object result, int currentPage) {
        if (currentPage == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) result;
            setData();//赋值
        } else if (currentPage == 10) {//评论记录
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> CommentsListBean = (List<CommentsListBean>) result;
            listDataspz.clear();
            listDataspz.addAll(CommentsListBean);
            commentsListAdapter.notifyDataSetChanged();
        } else if (currentPage == 11) {//刊发记录
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> issuanceRecordBeans = (List<IssuanceRecordBean>) result;
            listDatasqf.clear();
            listDatasqf.addAll(issuanceRecordBeans);
            issuanceListAdapter.notifyDataSetChanged();
        } else if (currentPage == 14) {
            // Replaces the initial empty list. The submit and pass handlers test it for null and
            // for size before offering the auditor dialog.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) result;
        } else if (currentPage == 15) {
            isIssuanceAkr = (String) result;
        }
    }

    /**
     * An empty result means something different per tag. Tag 1 shows the empty view, the action
     * tags (2 to 9, 16 and 17) count as success, and 10 or 11 hide their record sections.
     */
    @Override
    public void loadEmpty(Object tag, int currentPage) {
        if (currentPage == 1) {
            loadViewHelper.showEmpty();
        } else if (currentPage == 2 || currentPage == 3 || currentPage == 4 || currentPage == 5 || currentPage == 6 || currentPage == 7 || currentPage == 8 || currentPage == 9 || currentPage == 16 || currentPage == 17) {
            //恢复 删除 撤销  退回   通过  提交审核    重新编排 取消刊发
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            // Subscribers get the refresh event before the screen closes, and RESULT_OK tells the
            // caller that the manuscript changed.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (currentPage == 10) {//评论记录
            llPzjl.setVisibility(View.GONE);
        } else if (currentPage == 11) {//刊发记录
            llQfjl.setVisibility(View.GONE);
        }
    }

    /**
     * Retry requests only the details, and always with the two-argument form, even for sources
     * that used the flag in initData. The record lists are not requested again.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    /**
     * Every button wired in initListener arrives here. Most actions first show a confirm dialog,
     * and the presenter call happens only in its sure callback, with a tag that loadEmpty treats
     * as success.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://预览
                // Preview needs a loaded bean with a non-empty preview url. The url, a label and
                // the manuscript title are passed to ContentLookActivity.
                if (bean != null && bean.getF_PreviewUrl() != null && bean.getF_PreviewUrl().length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getF_PreviewUrl());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    bundle.putString("manuName", bean.getF_FullName());
                    readyGo(ContentLookActivity.class, bundle);
                } else {
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            // From "gk" with a manuscript that is not delete-marked, this button opens
            // LiveReleaseSaveActivity with the bean. In every other case it asks for confirmation
            // and then deletes with tag 4.
            case R.id.iv_one://删除
                //判断是不是稿件范围跳过来的，如果是就直接点击是删除功能
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(LiveReleaseSaveActivity.class, bundle);//复用选择类型
                } else {
                    DialogUtils.showTipDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            // From "gk", the bean's fields and the tag-15 value go to goFb. Otherwise the edit
            // screen opens for result 100, whose return reloads the details.
            case R.id.iv_two://载入编辑
                //判断是不是稿件范围跳过来的，如果是就直接点击是重新编辑功能
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(LiveReleaseEditActivity.class, COLUMNS, bundle);
                }
                break;
            // The order of branches matters. A delete-marked manuscript is always offered recovery
            // (tag 9). Otherwise withdrawal (tag 8) is offered for "my" with status 6 or 1, or for
            // any "20" launch, in both cases only when the bean allows it. Next comes re-editing,
            // if setButton enabled it, and finally submission for review.
            case R.id.iv_three://撤回
                //判断是不是稿件范围跳过来的，如果是就直接点击是重新编辑功能
                if (bean.isF_DeleteMark()) {//删除和彻底删除
                    DialogUtils.showTipDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else if ((from != null && from.equals("my") && ((bean.getStatus() == 6) || bean.getStatus() == 1) && bean.isEnableWithdraw()) || (from != null && from.equals("20") && bean.isEnableWithdraw())) {
                    //接口判断是否能撤回
                    DialogUtils.showTipDialog(LiveDetailLookActivity.this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                        }
                    });
                } else if (isEnableReedit) {
                    //重新编辑接口判断是否可以编辑
                    DialogUtils.showReprogrammingDialog(LiveDetailLookActivity.this, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String content, String tag) {
                            // Tag "1" from the reprogramming dialog opens the editor. Any other
                            // tag asks for confirmation again and sends the re-edit request, tag
                            // 16.
                            if (tag.equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", bean);
                                readyGoForResult(LiveReleaseEditActivity.class, COLUMNS, bundle);//复用选择类型
                            } else {
                                //提醒是可以重新编辑
                                DialogUtils.showTipDialog(LiveDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                    @Override
                                    public void sure() {
                                        mPresenter.requestReeditContent(16, manuscriptdid);
                                    }
                                });
                            }
                        }
                    });
                } else {//提交审核
                    DialogUtils.showTipDialog(LiveDetailLookActivity.this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                        @Override
                        public void sure() {
                            //判断下一审批人有几个
                            if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                // When next auditors are known, the user can pick who to notify.
                                // Cancelling still submits, using whatever notifiedusers already
                                // holds: empty unless an earlier pick stored ids.
                                DialogUtils.showSelectPeopleDialog(LiveDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                    @Override
                                    public void cancel() {
                                        mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                    }

                                    @Override
                                    public void sure(String useids) {
                                        notifiedusers = useids;
                                        mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                    }
                                });
                            } else {
                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_four://取消刊发
                //取消刊发
                DialogUtils.showTipDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Sends crontabId from the bean, not the manuscript id.
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            case R.id.iv_pz://评论
                Bundle bundleone = new Bundle();
                bundleone.putString("manuscriptdid", manuscriptdid);
                // Request code 600 makes onActivityResult reload the comment records when the
                // comment screen returns OK.
                readyGoForResult(AddCommentsActivity.class, 600, bundleone);
                break;
            case R.id.iv_edit://编辑
                Bundle bundletwo = new Bundle();
                bundletwo.putSerializable("bean", bean);
                // Uses the same request code 100 as the other edit launches, so a successful edit
                // reloads the details.
                readyGoForResult(LiveReleaseEditActivity.class, COLUMNS, bundletwo);//复用选择类型
                break;
            case R.id.iv_return://退回
                // Two steps: a confirm dialog, then a choice between returning directly (left,
                // empty remark) and returning with the typed remark (right). Both use tag 2.
                DialogUtils.showTipDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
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
            case R.id.iv_agree://通过
                DialogUtils.showTipDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        //判断下一审批人有几个
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            // Same auditor-selection pattern as submission. Either choice,
                            // including cancel, continues to pass(), which asks how to approve.
                            DialogUtils.showSelectPeopleDialog(LiveDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {
                                    pass();
                                }

                                @Override
                                public void sure(String useids) {
                                    notifiedusers = useids;
                                    pass();
                                }
                            });
                        } else {
                            pass();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Empty until tag 14 arrives, so a click before then skips the auditor dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set by the select-people dialog and kept for every later submit or pass made on this screen.
     */
    String notifiedusers = "";//提交审核已经通知的人员id集合

    /**
     * Sends the approval with tag 3. The left button approves without a remark and the right one
     * with the typed remark, both passing the current notifiedusers.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(LiveDetailLookActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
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
     * Checks the form in a fixed order and stops at the first gap with a toast: title, start time,
     * end time, the live stream when liveStatus is 1, column ids, then covers. It then sorts
     * covers into remote ones, matched back to thumbnail ids, and local paths.
     */
    public void submitData() {
        thumbnaillist.clear();

        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        } else if (tvStartTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
            return;
        } else if (tvEndTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
            return;
        } else if (liveStatus == 1 && tvLiveStream.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
            return;
        } else if (columnsId == null || columnsId.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        //图片集合
        if (selectListFm != null && selectListFm.size() > 0) {
            ArrayList<String> selectList = new ArrayList<>();
            for (LocalMedia media : selectListFm) {
                // Remote images carry the preview host prefix. With the prefix removed, the path
                // is compared with each thumbnail url, and the first match is recorded. This loop
                // reads the bean's thumbnail list, so the details must already be loaded.
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {//远程图片选中的
                    for (ManuscriptdDetailsBean.FThumbnailListBean listBean : bean.getF_ThumbnailList()) {
                        if (listBean.getUrl().equals(StringUtils.getString(media.getPath(),
                                AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(listBean.getId(), listBean.getUrl()));
                            break;
                        }
                    }
                } else {
                    selectList.add(media.getPath());//本地图片
                }
            }
            if (selectList.size() > 0) {
                ArrayList<String> fmpicture = new ArrayList<>();
                //单图
                if (cardstyle == 1 || cardstyle == 2) {
                    // Single-image styles keep only the first local path. Style 3 keeps all of
                    // them, so three local picks give three entries.
                    fmpicture.add(selectList.get(0));
                } else {
                    //多图
                    for (String string : selectList) {
                        fmpicture.add(string);
                    }
                }
                int num = fmpicture.size();
            }
        }
    }

    /**
     * Only these nine views are wired here. The other bound views get no click handling from this
     * activity.
     */
    private void initListener() {
        tvRight.setOnClickListener(this);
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
     * Creates the pickers and every list adapter. Each adapter wraps a field list that later code
     * refills in place.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        // Four pickers, each tied to its text field: release and offline times use the timer
        // picker, live start and end the date-time picker.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        mDateStartPicker = TimeUtils.initDateTimePicker(this, mDateStartPicker, tvStartTime);
        mDateEndPicker = TimeUtils.initDateTimePicker(this, mDateEndPicker, tvEndTime);
        // Defaults the editor field to the logged-in user's real name, or empty. setData
        // overwrites it when the bean has an editor.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());//编辑
        //  封面图
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        //审核状态
        LinearLayoutManager layoutManagerone = new LinearLayoutManager(this);
        layoutManagerone.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(layoutManagerone);
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);
        // The adapter starts on the selectListFm instance; setData and the picker result can later
        // hand it a different list.
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0);
        recyclerpicturetwo.setAdapter(adaptertwo);

        //预发流
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutManager);
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);

        //评论记录
        LinearLayoutManager layoutManagertwo = new LinearLayoutManager(this);
        recyclerpzjl.setLayoutManager(layoutManagertwo);
        commentsListAdapter = new CommentsListAdapter(this, listDataspz);
        recyclerpzjl.setAdapter(commentsListAdapter);

        //刊发记录
        LinearLayoutManager layoutManagerthree = new LinearLayoutManager(this);
        recyclerqfjl.setLayoutManager(layoutManagerthree);
        issuanceListAdapter = new IssuanceListAdapter(this, listDatasqf);
        recyclerqfjl.setAdapter(issuanceListAdapter);

        //图片选择
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // 预览图片 可自定长按保存路径
                    PictureSelector.create(LiveDetailLookActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        //栏目列表
        LinearLayoutManager layoutManagerfive = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutManagerfive);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete icons are hidden for the column entries. The listener removes an entry from the
        // shared list by position if the adapter raises it.
        selectColumnsAdapter.isShowDel(false);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManagersix = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutManagersix);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(false);
    }

    /**
     * Opens the gallery for images with the limit maxSelectNumFm has at click time, with the
     * current covers preselected. The result comes back as request 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LiveDetailLookActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectListFm)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };

    /**
     * Acts only on RESULT_OK and routes by request code. The codes that carry extras read them
     * from data without null checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 equals COLUMNS, used by every edit launch on this screen.
            if (requestCode == 100) {//重新加载详情
                mPresenter.requestManuscirptdDetails(1, manuscriptdid);
            } else if (requestCode == 200) {
                //转载授权栏目
                citationColumnsName = data.getStringExtra("name");
                // Code 200 equals CITATIONCOLUMNS and 300 equals RELATEDTASKS. Their extras
                // replace the stored name/id pairs and the labels.
                citationColumnsId = data.getStringExtra("id");
                tvCitationColumn.setText(citationColumnsName);
            } else if (requestCode == 300) {
                //关联任务
                tasktitle = data.getStringExtra("title");
                taskid = data.getStringExtra("taskid");
                tvRelatedTasks.setText(tasktitle);
            } else if (requestCode == 500) {
                //刊发日志
                mPresenter.requestIssuanceLogList(11, manuscriptdid);
            } else if (requestCode == 600) {
                //评论日志
                mPresenter.requestCommentsList(10, manuscriptdid);
            } else if (requestCode == 123) {
                // The picker result replaces the selectListFm object itself, so the adapter is
                // pointed at the new list.
                selectListFm = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectListFm) {
                    Log.i("图片-----》", media.getPath());
                }
                adaptertwo.setList(selectListFm);
                adaptertwo.notifyDataSetChanged();
            } else if (requestCode == 124) {
                //选择点播流地址
                dianbopath = data.getStringExtra("path");
                tvOnDemandStream.setText(dianbopath);
            } else if (requestCode == 125) {
                //选择预发流地址
                yugaopath = data.getStringExtra("path");
                // yugaopath takes the path extra, while the rows show the comma-split name extra,
                // so "a,b" gives two rows.
                String name = data.getStringExtra("name");
                ArrayList<String> listvideo = new ArrayList<>();
                listvideo.addAll(Arrays.asList(name.split(",")));
                if (listvideo.size() > 0) {
                    listDatas.clear();
                    listDatas.addAll(listvideo);
                    yuGaoLiuListAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 126) {//直播流
                // Replaces the live stream pair first set from the bean's first link entry.
                zhibopath = data.getStringExtra("path");
                zhibopathId = data.getStringExtra("id");
                tvLiveStream.setText(zhibopath);
            }
        }
    }

    //根据不同的来源和状态显示不同的文稿功能
    public void setButton(int status, boolean deleteMark) {
        // Picks the menu list by source: "gk" uses its own list and every other source the review
        // list. Buttons are then shown or hidden per source. Each permission check searches the
        // whole list's toString text for a code, so a code counts as present wherever it appears
        // in that text.
        List<AppMenuBean> list;
        if (from != null && from.equals("gk")) {
            list = LoginContext.getAppGjMenuBean();//稿件范围
        } else {
            list = LoginContext.getAppReviewProcessMenuBean();//审核流程拿出
        }
        // Source "1" hides the normal bar and shows the review bar. Status 6 checks one set of
        // four codes, and any other status a second set, one code for each button named in the
        // comments below.
        if (from != null && from.equals("1")) {
            //从稿件管理处跳过来，表示此处是需要审批的状态显示
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            //1:草稿   2.退稿          3.审核中  4.发布审核不通过
            //6.待审核
            if (bean.getStatus() == 6) {
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);
                //评论
                if (list.toString() != null && list.toString().contains("10011")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                //编辑
                if (list.toString() != null && list.toString().contains("10012")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                //退回
                if (list.toString() != null && list.toString().contains("10013")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                //通过
                if (list.toString() != null && list.toString().contains("10014")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            } else {
                //评论
                if (list.toString() != null && list.toString().contains("10015")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                //编辑
                if (list.toString() != null && list.toString().contains("10016")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                //退回
                if (list.toString() != null && list.toString().contains("10017")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                //通过
                if (list.toString() != null && list.toString().contains("10018")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else if (from != null && from.equals("20")) {
            //任务详情的稿件跳过来的
            if (bean.isEnableWithdraw()) {
                //撤回
                ivThree.setImageResource(R.mipmap.bg_gj_cx);
                // Source "20" offers only withdrawal, using the withdraw icon on the third button.
                // Without withdraw permission, both bars are hidden.
                llBottom.setVisibility(View.VISIBLE);
                llReview.setVisibility(View.GONE);
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);//展示
            } else {
                llBottom.setVisibility(View.GONE);
                llReview.setVisibility(View.GONE);
            }
        } else if (from != null && from.equals("gk")) {
            // Source "gk" restyles the three buttons and hides the third until its code is found.
            // The code set used depends on the delete mark.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);
            // Delete-marked items switch to the delete-forever and recover icons and check their
            // own codes for the three buttons.
            if (deleteMark) {
                //删除 彻底删除
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                //彻底删除
                if (list.toString() != null && list.toString().contains("10098")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                //刊发
                if (list.toString() != null && list.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                //恢复
                if (list.toString() != null && list.toString().contains("10099")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }

            } else {
                //流程外删除
                if (list.toString() != null && list.toString().contains("10132")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                //刊发
                if (list.toString() != null && list.toString().contains("10131")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                //重新编排
                if (bean.isEnableReedit()) {
                    // isEnableReedit is set only in this branch, and onClick reads it when
                    // deciding whether the third button offers re-editing. The fourth button is
                    // changed only when a scheduled id exists; otherwise it keeps its layout
                    // visibility.
                    if (list.toString() != null && list.toString().contains("10133")) {
                        llThree.setVisibility(View.VISIBLE);//显示
                        isEnableReedit = true;
                    } else {
                        llThree.setVisibility(View.GONE);
                        isEnableReedit = false;
                    }
                } else {
                    isEnableReedit = false;
                }
                if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {
                    //取消刊发
                    if (list.toString() != null && list.toString().contains("10134")) {
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // Covers every other source, including "my". Delete-marked manuscripts show the bar
            // without the second button, with the delete-forever and recover icons.
            llReview.setVisibility(View.GONE);
            //我的稿件研究一下是否删除
            if (deleteMark) {
                //删除 彻底删除
                llBottom.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                //编辑状态
                if (status == 7) {
                    // Status 7 hides delete. For statuses 6, 1, 3 and 4 the bar is hidden, unless
                    // the status is 6 or 1 and withdrawal is allowed; then only the withdraw
                    // button shows. Any other status shows the bar with its current buttons.
                    llOne.setVisibility(View.GONE);//不显示
                } else {
                    llOne.setVisibility(View.VISIBLE);//显示
                }
                ivOne.setImageResource(R.mipmap.bg_delete);
                //1:草稿   2.退稿          3.审核中  4.发布审核不通过
                //6.待审核   7.编辑中      8.申请刊发
                if (status == 6 || status == 1 || status == 3 || status == 4) {
                    if ((status == 6 || status == 1) && bean.isEnableWithdraw()) {
                        ivThree.setImageResource(R.mipmap.bg_gj_cx);
                        llBottom.setVisibility(View.VISIBLE);
                        //只显示 撤回
                        llOne.setVisibility(View.GONE);
                        llTwo.setVisibility(View.GONE);
                        llThree.setVisibility(View.VISIBLE);//显示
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
     * Stays false unless setButton enables it for source "gk".
     */
    boolean isEnableReedit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail_look;
    }

    /**
     * Back always reports RESULT_OK, so the caller can reload even when nothing changed here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Id of the scroll view that loadViewHelper switches between content, error and empty states.
     */
    @Override
    protected int getLoadViewId() {
        return R.id.sv_comtent;
    }
}
