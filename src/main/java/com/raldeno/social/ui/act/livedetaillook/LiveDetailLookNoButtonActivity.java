/*
 * Shows one live-broadcast manuscript as a detail page and offers the review and management
 * actions allowed for the caller given in the "from" extra. initData asks the presenter for the
 * details (request code 1), the comment list (10) and the issuance log (11), then builds the
 * adapters in init(). The presenter answers through loadSuccess, loadFail or loadEmpty, which
 * switch on those codes: code 1 stores the bean and fills the form in setData, and codes 10 and 11
 * fill their lists. onClick starts the actions that need the loaded bean, such as preview, copy,
 * delete, publish, edit, withdraw, recover, submit, return and pass. Action requests that answer
 * through loadEmpty with codes 2 to 9 end the page with RESULT_OK. onActivityResult reloads the
 * details, comments or issuance log after a child screen returns.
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
import com.raldeno.social.bean.content.CommentsListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;
import com.raldeno.social.ui.act.addcomments.AddCommentsActivity;
import com.raldeno.social.ui.act.issuance.IssuanceActivity;
import com.raldeno.social.ui.act.livereleaseedit.LiveReleaseEditActivity;
import com.raldeno.social.ui.act.livereleasesave.LiveReleaseSaveActivity;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.adapter.auditstatus.AuditstatusAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.IssuanceListAdapter;
import com.raldeno.social.ui.adapter.localvideo.YuGaoLiuListAdapter;
import com.raldeno.social.ui.adapter.manuscriptlist.CommentsListAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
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

/**
 * Description：稿件管理-详情-底部无按钮
 */
public class LiveDetailLookNoButtonActivity extends BaseActivity<LiveDetailLookPresenter> implements LiveDetailLookView {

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
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * The start and end time fields are EditTexts. setData writes them trimmed to minute
     * precision, and init also hands them to date-time pickers.
     */
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;

    /**
     * Thumbnail images as LocalMedia. Images already on the server carry the AppFilePreViewIP
     * prefix in their path, so submitData can tell them apart from newly picked local files.
     * onActivityResult code 123 replaces the whole list.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>(); //缩略图
    /**
     * Filled by submitData with the id and url of each thumbnail that was already uploaded and
     * matched back to the bean.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();//缩略图上一次选择的图片
    private GridImageAdapter adaptertwo;//缩略图
    /**
     * Upper limit for thumbnails. setData sets it to 1 for list styles 1 and 2 and to 3 for style
     * 3, and it is passed both to the grid adapter and to the gallery picker.
     */
    private int maxSelectNumFm = 1;// 图片最大可选数
    private int chooseMode = PictureMimeType.ofImage();// 全部.图片.视频.音频
    int MAX_NUM = 80;//默认80字
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    /**
     * Start and end pickers, bound in init to tvStartTime and tvEndTime.
     */
    private CustomDatePicker mDateStartPicker, mDateEndPicker;
    /**
     * Set from the intent extra. It is the key for every presenter request and is passed to
     * AddCommentsActivity.
     */
    String manuscriptdid;//稿件id
    private int themeId;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String mLngmLat;
    private String mLng, mLat, address;
    /**
     * Mirrors the bean's PicListStyle (1, 2 or 3) once setData has run. submitData uses it to keep
     * a single new image for styles 1 and 2.
     */
    int cardstyle = 1;
    /**
     * Live state copied from the bean: 0 ticks the trailer box, 1 the live box and 2 the review
     * box. submitData requires a live stream only when it is 1.
     */
    int liveStatus = 0;
    AuditstatusAdapter auditstatusAdapter;
    YuGaoLiuListAdapter yuGaoLiuListAdapter;
    CommentsListAdapter commentsListAdapter;
    IssuanceListAdapter issuanceListAdapter;
    private final int COLUMNS = 100;//选择栏目
    /**
     * Request codes matched in onActivityResult for results from the citation-column picker and
     * the related-task picker.
     */
    private final int CITATIONCOLUMNS = 200;//引用栏目/专题选择
    private final int RELATEDTASKS = 300;//关联任务
    private String columnsName = "", columnsId = "";
    private String citationColumnsName = "", citationColumnsId = "";
    String tasktitle;//关联任务
    String taskid;//关联任务
    /**
     * Stream values. setData fills them from the bean and onActivityResult codes 124, 125 and 126
     * overwrite them; zhibopathId holds the id of the first link entry.
     */
    private String dianbopath = "", zhibopath = "", yugaopath = "", zhibopathId = "";//点播.直播.预告流
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    ManuscriptdDetailsBean bean;
    String contentid;
    String status;
    /**
     * Backing list of yuGaoLiuListAdapter. It is always cleared and refilled in place, never
     * reassigned, so the adapter keeps showing the same list object.
     */
    private ArrayList<String> listDatas = new ArrayList<>();//预告流
    String from;//my  20  gk
    /**
     * Backing list of auditstatusAdapter. setData rebuilds it in place from the bean's workflow.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();//稿件的审核列表
    /**
     * Backing lists of the comment and issuance adapters, refilled in place when codes 10 and 11
     * succeed.
     */
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();//评论记录
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();//签发记录


    @Override
    protected LiveDetailLookPresenter createPresenter() {
        // The presenter gets this activity as its view, so its callbacks arrive in the load*
        // methods below.
        return new LiveDetailLookPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail_look;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.sv_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar text reads "preview", and the tv_right case in onClick opens the
        // preview page.
        setShowTitle(true, getResources().getString(R.string.detail), true, getResources().getString(R.string.preview));
    }

    @Override
    protected void initData() {
        //my我的  20审核  gk管稿
        from = getIntent().getStringExtra("from");
        // Read before any request, because every presenter call below uses this id.
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // && binds tighter than ||, so this is true only for from equal to "20" or "my". Those
        // values use the three-argument request with true, and any other value, including null,
        // uses the two-argument form.
        if (from != null && from.equals("20") || from != null && from.equals("my")) {//审核页面可以修改//我的-草稿箱可以修改
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // Comments and the issuance log load under codes 10 and 11, separate from the details, so
        // each section is shown or hidden on its own in loadSuccess and loadEmpty.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        // init() creates the adapters and date pickers that setData later updates.
        init();
        initListener();
    }

    /**
     * 设置数据
     */
    public void setData() {
        // setData copies the bean into the views and into the fields that onClick and submitData
        // read later. Most blocks skip a null value and keep the existing text; for example, a
        // null F_Editor leaves the logged-in user's name that init wrote into etEditors.
        contentid = bean.getF_Id();
        // Concatenating with "" turns the numeric status into text; status 3 becomes "3".
        status = "" + bean.getStatus();
        taskid = bean.getF_LinkTaskID();
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {//关联任务名称
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() != null) {//标题
            etTitle.setText(bean.getF_FullName());
        }
        // Each time is converted, then its last three characters are cut; a value ending
        // "10:30:00" shows as "10:30". Any exception from the conversion or the substring, such as
        // a string shorter than three characters, is swallowed and leaves both fields as they
        // were.
        try {
            String StartTime = TimeUtils.TimeStringT(bean.getLiveStartTime());
            String EndTime = TimeUtils.TimeStringT(bean.getLiveEndTime());
            tvStartTime.setText(StartTime.substring(0, StartTime.length() - 3));
            tvEndTime.setText(EndTime.substring(0, EndTime.length() - 3));
        } catch (Exception e) {
        }
        liveStatus = bean.getF_LiveStatus();
        // Exactly one of the three live-state boxes is ticked. A status outside 0 to 2 leaves the
        // icons unchanged, while liveStatus still takes the new value.
        if (bean.getF_LiveStatus() == 0) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 1) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 2) {
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        // Only the first link entry is used, for both the stored id and url and the displayed
        // text.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {//直播流
            zhibopathId = bean.getF_LinkInfo().get(0).getId();
            zhibopath = bean.getF_LinkInfo().get(0).getUrl();
            tvLiveStream.setText(bean.getF_LinkInfo().get(0).getUrl());
        }
        if (bean.getF_PreviewStreamUrl() != null && bean.getF_PreviewStreamUrl().length() > 0) {//预告流
            yugaopath = bean.getF_PreviewStreamUrl();
            if (yugaopath != null && yugaopath.length() > 0) {
                ArrayList<String> list = new ArrayList<>();
                // split drops trailing empty strings, so "a,b" gives two rows but "," gives an
                // empty array. In that case the size check leaves the list and adapter untouched.
                list.addAll(Arrays.asList(yugaopath.split(",")));
                if (list.size() > 0) {
                    listDatas.clear();
                    listDatas.addAll(list);
                    yuGaoLiuListAdapter.notifyDataSetChanged();
                }
            }
        }
        if (bean.getF_ReviewStreamUrl() != null && bean.getF_ReviewStreamUrl().length() > 0) {//点播流
            dianbopath = bean.getF_ReviewStreamUrl();
            tvOnDemandStream.setText(bean.getF_ReviewStreamUrl());
        }
        if (bean.getF_Abstract() != null) {//摘要
            etAbstract.setText(bean.getF_Abstract());
        }
        if (bean.getF_ColumnName() != null) {//栏目
            tvColumn.setText(bean.getF_ColumnName());
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
        }
        if (bean.getF_ListFlag() != null) {//列表标签
            etListLabel.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {//编辑
            etEditors.setText(bean.getF_Editor());
        }
        // Thumbnails are rebuilt only when a list style is set. Each server url is prefixed with
        // AppFilePreViewIP, and that prefix is later stripped in submitData to find the matching
        // server entry.
        if (bean.getPicListStyle() != 0) {//列表样式
            selectListFm.clear();
            List<ManuscriptdDetailsBean.FThumbnailListBean> f_ThumbnailList = bean.getF_ThumbnailList();
            if (f_ThumbnailList != null && f_ThumbnailList.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean thumbnailBean : f_ThumbnailList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + thumbnailBean.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }
        // For the one-image styles, a thumbnail list longer than one gives the adapter a new list
        // with just the first item, while selectListFm keeps all of them. Otherwise no new list is
        // handed over and the notify redraws what the adapter already holds.
        if (bean.getPicListStyle() == 1) {//小图 1张
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            // For list style 1 the first of the tvTrailer, tvLive and tvReview labels gets the
            // title colour; styles 2 and 3 colour the second and third.
            tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));

            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {//先前有多选时
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.add(selectListFm.get(0));
                adaptertwo.setList(selectList);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {//大图  1张
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));

            cardstyle = 2;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {//先前有多选时
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.add(selectListFm.get(0));
                adaptertwo.setList(selectList);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {//三图  三张  
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {//先前有多选时
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        if (bean.getOntime_Online() != null) {//发布时间上线时间
            // Online and offline times are shown unconverted beyond TimeStringT, with no trimming,
            // unlike the live start and end times.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {//下线时间
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is stored whole, then split as "longitude,latitude"; "116.3,39.9" gives mLng
        // "116.3" and mLat "39.9". With fewer than two parts neither is set.
        if (bean.getF_LocationPoint() != null) {//经纬度
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> list = new ArrayList<>();
            list.addAll(Arrays.asList((bean.getF_LocationPoint()).split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);//经度
                mLat = list.get(1);//纬度
            }
        }
        // With workflow steps the step list replaces the "none" text. Status 3 appends an extra
        // step with an empty id and the finished label after the server's steps.
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {//稿件审核流程-步骤
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 3) {
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean workflowBean = new ManuscriptdDetailsBean.WorkflowBean();
                workflowBean.setId("");
                workflowBean.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(workflowBean);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }

            // A null current step id is passed to the adapter as an empty string.
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId()==null?"":bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            // No workflow: the placeholder text shows and the step list is hidden.
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }
        if (bean.getF_LocationAddress() != null) {//地址
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * 设置提示
     */
    public void setHint() {
        // Both hints get one AbsoluteSizeSpan of 13 with dip set to true, so they render at 13dp
        // whatever text size the fields use. Each span covers the whole string.
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etAbstract.setHint(ss1);
    }

    /**
     * @param requestCode 请求码
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 does work here: it clears the picture selector's cached cropped
        // images. Other granted codes are ignored.
        if (requestCode == 1) {
            PictureFileUtils.deleteCacheDirFile(this);  //清除裁剪图片
        }
    }

    /**
     * 所有的权限均被拒绝了
     *
     * @param requestCode
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        // Any fully refused permission request shows the same tip, whatever its code.
        showPermissionTip();
    }


    @Override
    public void loadFail(Object o, int requestCode) {
        // Only a failed details load changes the page, to the error state. Failures for any other
        // code have no visible handling here.
        if (requestCode == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object o, int requestCode) {
        // Codes dispatch as follows: 1 stores the bean before setData, which reads it; 10 and 11
        // reveal their sections and refill the adapters' lists in place. The casts assume the
        // presenter delivers these types for these codes.
        if (requestCode == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) o;
            setData();
        } else if (requestCode == 10) {
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> commentsList = (List<CommentsListBean>) o;
            listDataspz.clear();
            listDataspz.addAll(commentsList);
            commentsListAdapter.notifyDataSetChanged();
        } else if (requestCode == 11) {
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> issuanceList = (List<IssuanceRecordBean>) o;
            listDatasqf.clear();
            listDatasqf.addAll(issuanceList);
            issuanceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadEmpty(Object o, int requestCode) {
        // The code-1 empty state covers a missing manuscript. The actions started in onClick use
        // codes 2, 3, 4, 5, 8 and 9, and an empty reply to any code from 2 to 9 counts as success:
        // a toast, RESULT_OK and finish.
        if (requestCode == 1) {
            loadViewHelper.showEmpty();
        } else if (requestCode == 2 || requestCode == 3 || requestCode == 4 || requestCode == 5 || requestCode == 6 ||
                requestCode == 7 || requestCode == 8 || requestCode == 9) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 10) {
            // An empty comment or issuance list hides its whole section rather than showing an
            // empty list.
            llPzjl.setVisibility(View.GONE);
        } else if (requestCode == 11) {
            llQfjl.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadStart(Object o, int requestCode) {

    }

    @Override
    public void dealLoadViewRetry() {
        // Retry only re-requests the details under code 1, so the outcome goes through
        // loadSuccess, loadFail or loadEmpty again. Comments and the issuance log are not
        // reloaded.
        super.dealLoadViewRetry();
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }


    @Override
    public void onClick(View v) {
        // One bundle variable is reused, and each case creates a fresh Bundle before filling it.
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_right://预览
                bundle = new Bundle();
                // bean stays null until the detail load succeeds, so this click does nothing
                // until that load has finished.
                if (bean == null) break;
                bundle.putString("url", bean.getF_PreviewUrl());
                bundle.putString("name", UIUtils.getString(R.string.preview));
                readyGo(ContentLookActivity.class, bundle);
                break;
            case R.id.iv_one://左边  删除和复制
                // For from "gk" the left button copies the manuscript by opening
                // LiveReleaseSaveActivity with the bean. For any other value it asks for
                // confirmation and then sends the delete under code 4.
                if (from != null && from.equals("gk")) {//复制  gk管稿  
                    bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(LiveReleaseSaveActivity.class, bundle);//左边保存
                } else {//删除  
                    DialogUtils.showTipDialog(LiveDetailLookNoButtonActivity.this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            case R.id.iv_two://中间按钮 发布和编辑
                if (bean == null) break;
                // For from "gk" the middle button opens IssuanceActivity for result 500, which
                // reloads the issuance log. Otherwise it opens the editor for result 100, which
                // reloads the details.
                if (from != null && from.equals("gk")) {//发布  gk管稿  
                    bundle = new Bundle();
                    bundle.putSerializable("contentid", bean.getF_Id());
                    readyGoForResult(IssuanceActivity.class, 500, bundle);
                } else {//编辑  
                    bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(LiveReleaseEditActivity.class, 100, bundle);
                }

                break;
            case R.id.iv_three://右边  撤销和恢复
                if (bean == null) break;
                // A manuscript carrying the delete mark can only be recovered here, under code 9,
                // and the withdraw and submit branches are skipped.
                if (bean.isF_DeleteMark()) {//草稿箱恢复
                    DialogUtils.showTipDialog(LiveDetailLookNoButtonActivity.this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else {
                    // Withdraw (code 8) is offered when from is "my", status is 6 and the bean
                    // allows withdrawal, or when from is "20" and the bean allows it. For example,
                    // from "my" with status 3 falls through to submit for review.
                    if ((from != null && from.equals("my") && bean.getStatus() == 6 && bean.isEnableWithdraw()) || (from != null && from.equals("20") && bean.isEnableWithdraw())) {//撤销 我的稿箱 审核页面
                        DialogUtils.showTipDialog(LiveDetailLookNoButtonActivity.this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    } else {//提交审核
                        DialogUtils.showTipDialog(LiveDetailLookNoButtonActivity.this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                            @Override
                            public void sure() {
                                // Submission sends an empty string as the third argument.
                                mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, "");
                            }
                        });
                    }
                }
                break;
            case R.id.iv_pz://评论
                // Opens the comment screen for result 600. A RESULT_OK there reloads the comment
                // list under code 10.
                bundle = new Bundle();
                bundle.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle);
                break;
            case R.id.iv_edit://审核页面修改
                // Same edit flow as the non-"gk" middle button, so result 100 reloads the details.
                if (bean == null) break;
                bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGoForResult(LiveReleaseEditActivity.class, 100, bundle);
                break;
            case R.id.iv_return://审核页面退回
                // Returning takes two dialogs: a confirmation, then a choice. The left choice
                // sends an empty comment and the right one sends the typed text, both under code
                // 2.
                DialogUtils.showTipDialog(LiveDetailLookNoButtonActivity.this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(LiveDetailLookNoButtonActivity.this,
                                UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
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

            case R.id.iv_agree://审核页面通过
                // Approval follows the same two-dialog pattern under code 3. The third argument is
                // always empty, and only the fourth carries the optional comment.
                DialogUtils.showTipDialog(LiveDetailLookNoButtonActivity.this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(LiveDetailLookNoButtonActivity.this,
                                UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
                                    @Override
                                    public void left() {
                                        mPresenter.requestManuscirptdPass(3, manuscriptdid, "", "");
                                    }

                                    @Override
                                    public void right(String content) {
                                        mPresenter.requestManuscirptdPass(3, manuscriptdid, "", content);
                                    }
                                });
                    }
                });
                break;
            default:
                break;
        }
    }

    public void submitData() {
        // Checks run in a fixed order and stop at the first failure with a toast: title, start
        // time, end time, live stream (only when liveStatus is 1), column id, then at least one
        // thumbnail.
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (tvStartTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
            return;
        }
        if (tvEndTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
            return;
        }
        if (liveStatus == 1 && tvLiveStream.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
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

        // Each thumbnail is sorted by path. A path containing the preview prefix is matched, after
        // StringUtils.getString with that prefix, against the bean's thumbnail urls; the first
        // match adds its id and url to selectListFmOld. Other paths are new local files and go
        // into pathList.
        if (selectListFm != null && selectListFm.size() > 0) {//有缩略图
            List<String> pathList = new ArrayList<>();
            for (LocalMedia localMedia : selectListFm) {
                if (localMedia.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {//先前已经选择的文件，将内容重新组合传递给后台
                    for (ManuscriptdDetailsBean.FThumbnailListBean thumbnailListBean : bean.getF_ThumbnailList()) {
                        if (thumbnailListBean.getUrl().equals(StringUtils.getString(localMedia.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(thumbnailListBean.getId(), thumbnailListBean.getUrl()));
                            break;
                        }
                    }
                } else {
                    pathList.add(localMedia.getPath());
                }
            }
            if (pathList.size() > 0) {
                List<String> listtmp = new ArrayList<>();
                // Of the new files, styles 1 and 2 keep only the first, so three new paths become
                // one, while style 3 keeps every path.
                if (cardstyle == 1 || cardstyle == 2) {//等于小图，大图   1个缩略图，多了也不要
                    listtmp.add(pathList.get(0));
                } else {
                    for (String obj : pathList) {
                        listtmp.add(obj);
                    }
                }
            }
        }
    }

    //监听
    private void initListener() {
        // This activity listens to eight views, and onClick dispatches on the view id.
        tvRight.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
    }

    //初始化 选择时间
    public void init() {
        // The theme id set here is used by both the gallery picker and the external preview.
        themeId = R.style.picture_default_style;
        // TimeUtils builds each picker bound to its text view: time pickers for the online and
        // offline times, date-time pickers for the live start and end.
        mDatePicker = TimeUtils.initTimerPicker(LiveDetailLookNoButtonActivity.this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(LiveDetailLookNoButtonActivity.this, mDatePickerTwo, tvCutoffTime);
        mDateStartPicker = TimeUtils.initDateTimePicker(LiveDetailLookNoButtonActivity.this, mDateStartPicker, tvStartTime);
        mDateEndPicker = TimeUtils.initDateTimePicker(LiveDetailLookNoButtonActivity.this, mDateEndPicker, tvEndTime);


        //默认当前登录的用户名
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // Four grid columns, matching imageSpanCount(4) in the gallery picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(LiveDetailLookNoButtonActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(linearLayoutManager);
        auditstatusAdapter = new AuditstatusAdapter(LiveDetailLookNoButtonActivity.this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);

        // onAddPicClickListenertwo is a field initializer, so it already exists when this
        // constructor call runs.
        adaptertwo = new GridImageAdapter(LiveDetailLookNoButtonActivity.this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        // The initial limit of 1 holds until setData applies the bean's list style.
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0); //0不能删  1删除
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager manager1 = new LinearLayoutManager(LiveDetailLookNoButtonActivity.this);
        recyclerviewList.setLayoutManager(manager1);
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(LiveDetailLookNoButtonActivity.this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(LiveDetailLookNoButtonActivity.this);
        recyclerpzjl.setLayoutManager(manager2);
        commentsListAdapter = new CommentsListAdapter(LiveDetailLookNoButtonActivity.this, listDataspz);
        recyclerpzjl.setAdapter(commentsListAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(LiveDetailLookNoButtonActivity.this);
        recyclerqfjl.setLayoutManager(manager3);
        issuanceListAdapter = new IssuanceListAdapter(LiveDetailLookNoButtonActivity.this, listDatasqf);
        recyclerqfjl.setAdapter(issuanceListAdapter);


        // A tapped grid image is previewed from selectListFm at the tapped position. When the
        // adapter holds a one-item copy, position 0 is still the first entry of selectListFm.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LiveDetailLookNoButtonActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
    }


    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // maxSelectNumFm is read at click time, so the limit from setData applies. The current
            // thumbnails are passed in as already selected, and the picked images come back under
            // code 123.
            PictureSelector.create(LiveDetailLookNoButtonActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isZoomAnim(true) //图片列表 点击 缩放效果
                    .synOrAsy(true)//开启同步或异步操作图片
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                    .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽 true or false
                    .selectionMedia(selectListFm)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩 int
                    .forResult(123);//结果回调code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled child screen changes nothing here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//请求码
            switch (requestCode) {
                case 100://编辑 选择栏目等文本
                    // After an edit, the details are reloaded so setData refreshes every field
                    // from the server.
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                case 124://选择点播流
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125://选择预告流
                    // The stored value comes from the "path" extra, but the rows shown come from
                    // the comma-split "name" extra.
                    yugaopath = data.getStringExtra("path");
                    String nameone = data.getStringExtra("name");
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(Arrays.asList(nameone.split(",")));
                    if (list.size() > 0) {
                        listDatas.clear();
                        listDatas.addAll(list);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 126://选择直播流
                    // Stores the chosen live stream's url and id, the same pair setData takes from
                    // the first link entry.
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
                case CITATIONCOLUMNS://引用栏目/专题选择
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 123://结果回调
                    // The picker returns a new list that replaces selectListFm and is handed to
                    // the adapter, so later previews and submitData see the new selection. Each
                    // path is also logged.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 500://发布/复制
                    // A completed publish reloads only the issuance log, under code 11.
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
                case 600://评论
                    // A posted comment reloads only the comment list, under code 10.
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }
}
