/*
 * Shows one link manuscript as a read-only detail form and runs its workflow actions: delete,
 * recover, withdraw, submit, return, approve, re-edit, cancel issuance and comment. initData reads
 * the intent extras and fires presenter requests tagged with request codes 1, 10, 11, 14 and 15.
 * Results come back through loadSuccess, loadEmpty and loadFail, which switch on those codes. Code
 * 1 stores the details bean, and setData copies it into the views and calls setButton, which picks
 * visible buttons from the "from" extra, the manuscript status and cached menu lists. Action
 * requests that end in loadEmpty with codes 2–9, 16 or 17 post a refresh event, return RESULT_OK
 * and finish. Screens opened for a result re-request the data they may have changed when they
 * return OK.
 */
package com.raldeno.social.ui.act.linkdetaillook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.raldeno.social.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity;
import com.raldeno.social.ui.act.linkreleaseedit.LinkReleaseEditActivity;
import com.raldeno.social.ui.act.linkreleasesave.LinkReleaseSaveActivity;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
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
import com.raldeno.social.utils.CheckForLegalityUtils;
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
 * The presenter talks back through the LinkDetailLookView callbacks, and every request carries an
 * int code that those callbacks switch on. The code alone identifies the reply, so a new request
 * needs a code not already used here.
 */
public class LinkDetailLookActivity extends BaseActivity<LinkDetailLookPresenter> implements LinkDetailLookView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Intent extra that selects both the details request variant and the button layout. setButton
     * branches on "1", "20", "gk" and any other value, and initData and the iv_one, iv_two and
     * iv_three cases also compare it with "my". Null is treated like an unrecognised value.
     */
    String from;
    /**
     * Copied from the loaded bean in setData and not read again in this class.
     */
    String contentid;
    String manuscriptdid;
    /**
     * Set from the bean in setData and overwritten when the related-task picker returns
     * (RELATEDTASKS).
     */
    String taskid; //任务id
    String tasktitle;
    /**
     * Copied from the bean in setData. The ll_four cancel action sends it with request 17, and
     * setButton shows that button only when the bean's value is non-empty.
     */
    String crontabId; //取消签发时使用

    AuditstatusAdapter auditstatusAdapter;
    CommentsListAdapter commentsListAdapter;
    IssuanceListAdapter issuanceListAdapter;
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;

    /**
     * Null until request 1 succeeds. The tv_right case checks for null; the other click cases and
     * setButton read it directly and assume it is loaded.
     */
    ManuscriptdDetailsBean bean;
    /**
     * Computed only in the "gk" branch of setButton and read by the iv_three case to choose the
     * re-edit dialog over submit-for-review. On other paths it keeps its last value, false at
     * start.
     */
    boolean isEnableReedit;

    /**
     * Backing list for the cover grid. setData clears and refills it in place from the bean's
     * thumbnails, and onActivityResult code 123 replaces it with the picker's result list.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();//封面图片
    /**
     * Upper bound for the picker and the grid adapter: 1 for small and big card styles, 3 for the
     * three-image style, set in setData from the bean's picture list style.
     */
    private int maxSelectNumFm = 1;//封面最多上传图片数量
    private GridImageAdapter adaptertwo;
    private int themeId;
    /**
     * Passed to the gallery picker in onAddPicClick so that only images can be chosen.
     */
    private int chooseMode = PictureMimeType.ofImage();//只选图片
    /**
     * init binds the two date pickers to the release-time and cutoff-time views through
     * TimeUtils.initTimerPicker.
     */
    private CustomDatePicker mTimerPicker, mDatePicker, mDatePickerTwo;//上下线时间

    int MAX_NUM = 80;
    /**
     * Card style 1 small image, 2 big image, 3 three images. submitData keeps only the first new
     * local path for 1 and 2 and all of them for 3.
     */
    int cardstyle = 1;
    /**
     * Starts as the intent extra, default 2, and is replaced by the bean's content type in
     * setData. The iv_two and iv_edit cases open the image-text editor for 0 and the link editor
     * for 2, and do nothing for other values.
     */
    int status;//内容类型   0  文章   1 图组  2 链接  3 视频   4 专题   5 直播
    int liveStatus = 0;

    private AMapLocationClient mlocationClient;//定位
    private AMapLocationClientOption mLocationOption;
    private String address, mLat, mLng, mLngmLat;

    /**
     * Request codes for screens opened for a result. onActivityResult handles CITATIONCOLUMNS and
     * RELATEDTASKS by name; the other codes it handles are written as literals.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private String columnsName = "";//栏目名称
    /**
     * Comma-separated ids paired by position with the comma-separated names in columnsName when
     * setData builds selectColumnsList. submitData rejects the form when this is empty.
     */
    private String columnsId = "";//栏目id  多传
    private String citationColumnsName = "";//引用栏目名称
    private String citationColumnsId = "";//引用栏目id  单传
    private String dianbopath = "";//点播文件路径
    private String zhibopath = "";//直播流路径
    private String yugaopath = "";//预告文件路径
    private String zhibopathId = "";//直播流id
    /**
     * Cleared at the start of each submitData run.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();//待上传的图片列表
    /**
     * submitData appends an entry with id and url for each selected cover that matches one of the
     * bean's existing thumbnails.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();//老的图片
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>(); //评论列表
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();  //签发记录列表
    /**
     * Filled by request 14. When it is non-empty, both submit-for-review and approve first show a
     * people selector built from it.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();  //下级审核人
    /**
     * Holds the string the people selector returned on its sure callback. It is sent with
     * submit-for-review (5) and pass (3), and it keeps its value across later actions until the
     * selector returns again.
     */
    String notifiedusers = "";//待通知的用户
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Filled by request 15 and handed unchanged to goFb by the iv_two case in the
     * manuscript-center ("gk") layout.
     */
    String isIssuanceAkr = "";

    @Override
    protected LinkDetailLookPresenter createPresenter() {
        return new LinkDetailLookPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // tv_right is the toolbar's right-hand text, labelled preview here; onClick treats it as
        // the preview button.
        setShowTitle(true, getResources().getString(R.string.detail), true, getResources().getString(R.string.preview));
    }

    /**
     * Runs the requests before init builds the adapters. setData notifies those adapters, so a
     * details reply must be delivered only after init has run.
     */
    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        // Defaults to 2, the link content type in the numbering used by status, when the extra is
        // absent.
        status = getIntent().getIntExtra("status", 2);
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");//稿件id

        // For "20" and "my" the three-argument request overload is used with true; every other
        // source, and dealLoadViewRetry and the code 100 refresh, use the two-argument form.
        if ((from != null && from.equals("20")) || (from != null && from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // Comments (10), issuance log (11), next-step auditors (14) and the flag for goFb (15) are
        // requested alongside the details. Their replies are stored independently of request 1.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14, manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);
        // Hints are set before the adapters are built; setData later fills the same fields, and a
        // field's hint then stays hidden while it has text.
        setHint();
        init();
        initListener();
    }

    /**
     * Copies the loaded bean into every section of the form. Besides the views, it rebuilds
     * selectColumnsList, selectActivityList, selectListFm and auditstatuslist and sets cardstyle,
     * maxSelectNumFm, mLng, mLat, mLngmLat and address. It needs bean non-null and the adapters
     * from init.
     */
    public void setData() {
        contentid = bean.getF_Id();
        status = bean.getContentType();
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();
        // Passes the bean's workflow status, not the content type just stored in the status field;
        // setButton's parameter of the same name shadows the field.
        setButton(bean.getStatus(), bean.isF_DeleteMark());
        //判断是否有关联任务
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        //标题
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        //副标题
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        //判断是否页面排版链接
        if (bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() > 0) {
            etLink.setFocusable(false);
            //0   文章   1  图组  2  链接  3 本地视频   4  专题  5  直播
            if (bean.getF_LinkInfo().get(0).getType() == 0) {
                etLink.setText("[" + UIUtils.getString(R.string.article) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 1) {
                etLink.setText("[" + UIUtils.getString(R.string.group_diagram) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 2) {
                etLink.setText("[" + UIUtils.getString(R.string.link) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 3) {
                etLink.setText("[" + UIUtils.getString(R.string.local_video) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 4) {
                etLink.setText("[" + UIUtils.getString(R.string.special_subject) + "]" + bean.getF_LinkInfo().get(0).getName());
            } else if (bean.getF_LinkInfo().get(0).getType() == 5) {
                etLink.setText("[" + UIUtils.getString(R.string.live) + "]" + bean.getF_LinkInfo().get(0).getName());
            }
        } else { ////不是页面排版链接
            if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
                etLink.setText(bean.getF_LinkInfo().get(0).getUrl());
            }
        }
        //摘要
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        //已选择栏目
        if (bean.getF_ColumnName() != null) {
            // Names and ids are split on commas and paired by index. For example "News,Sports"
            // with "11,22" gives the two rows (News, 11) and (Sports, 22). With empty names, the
            // list is not cleared and the old rows stay.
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
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(namelist.get(i));
                    selectColumnsBean.setId(idlist.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            // Runs whenever a column name is present, even when the name string was empty and
            // nothing changed.
            selectColumnsAdapter.notifyDataSetChanged();
        }
        //判断是否参与互动
        if (bean.getF_InteractionData() != null) {
            // When interaction data exists, the activity list is reset to exactly one VoteListBean
            // copied from it. Without it, both the section header and its list are hidden.
            rlActivity.setVisibility(View.VISIBLE);
            recyclerActivity.setVisibility(View.VISIBLE);
            VoteListBean beans = new VoteListBean();
            beans.setType(bean.getF_InteractionData().getF_VoteType());
            beans.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            beans.setF_Title(bean.getF_InteractionData().getF_Title());
            beans.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            beans.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.clear();
            selectActivityList.add(beans);
            selectActivityAdapter.notifyDataSetChanged();
        } else {
            rlActivity.setVisibility(View.GONE);
            recyclerActivity.setVisibility(View.GONE);
        }
        //列表标签
        if (bean.getF_ListFlag() != null) {
            etListLabel.setText(bean.getF_ListFlag());
        }
        //责任编辑
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }

        // Style 0 leaves selectListFm as it is. Any other style rebuilds it from the bean's
        // thumbnails, with the file preview base prepended to each URL; submitData later uses that
        // prefix to tell server images from newly picked local files.
        if (bean.getPicListStyle() != 0) {
            // Cleared and refilled in place rather than replaced, because the grid adapter
            // received this same list object in init and so shows the new items after notify.
            selectListFm.clear();
            List<ManuscriptdDetailsBean.FThumbnailListBean> fmlist = bean.getF_ThumbnailList();
            if (fmlist != null && fmlist.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean beann : fmlist) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + beann.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // Small-image style. The adapter gets a new one-item list only when there is more than one
        // cover, so three thumbnails show one cell while selectListFm still holds all three.
        if (bean.getPicListStyle() == 1) {//小图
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
        } else if (bean.getPicListStyle() == 2) {//大图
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
        } else if (bean.getPicListStyle() == 3) {//三图
            // The big-image branch above mirrors the small one except for cardstyle 2; this
            // three-image branch allows up to 3 covers and gives the adapter the full list when it
            // has more than one entry.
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

        //上线时间
        if (bean.getOntime_Online() != null) {
            // Both times arrive as server strings and are reformatted by TimeUtils.TimeStringT for
            // display.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        //下线时间
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        //定位
        if (bean.getF_LocationPoint() != null) {
            // Stored as "lng,lat". For example "120.15,30.28" gives mLng "120.15" and mLat
            // "30.28"; a value without a comma keeps the full string in mLngmLat but leaves both
            // parts unchanged.
            mLngmLat = bean.getF_LocationPoint();
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }
        }
        //审核流程
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            // The audit list is rebuilt on every load so that a refresh after editing does not
            // duplicate steps.
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            // Status 3 adds a final synthetic step with an empty id and the finished-manuscript
            // label after the real steps.
            if (bean.getStatus() == 3) { //已归档
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean beann = new ManuscriptdDetailsBean.WorkflowBean();
                beann.setId("");
                beann.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(beann);
            } else {
                auditstatuslist.addAll(bean.getWorkflow());
            }
            // The adapter gets the current workflow step id, or "" when it is null, to mark the
            // current step.
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }

        // Shown in the address view and kept in the address field; a null address leaves both at
        // their previous values.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Sets the no-content placeholder text as the hint of the title, subtitle, link and abstract
     * fields, sized with a span instead of the fields' text size.
     */
    public void setHint() {
        int size = 13;
        SpannableString ss = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString str = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.have_no));
        // AbsoluteSizeSpan with dip set to true: 13 is density-independent pixels, so the hint has
        // the same physical size on every screen density. One span instance is attached to three
        // separate strings.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        ss.setSpan(absoluteSizeSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(absoluteSizeSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ss);
        etLink.setHint(str);
        etAbstract.setHint(spannableString);
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Permission request 1 clears the picture library's cache directory through
        // PictureFileUtils; other granted codes do nothing.
        if (requestCode == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadFail(Object data, int requestCode) {
        // Only the details request switches the page to the error state. Failures of the list or
        // action requests show nothing here.
        if (requestCode == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // Code 1 stores the bean and fills the form. Codes 10 and 11 copy into the lists the
        // adapters already hold and reveal their sections. Codes 14 and 15 just store the value
        // for later clicks.
        if (requestCode == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) data;
            setData();
        } else if (requestCode == 10) {
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> list = (List<CommentsListBean>) data;
            listDataspz.clear();
            listDataspz.addAll(list);
            commentsListAdapter.notifyDataSetChanged();
        } else if (requestCode == 11) {
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> list = (List<IssuanceRecordBean>) data;
            listDatasqf.clear();
            listDatasqf.addAll(list);
            issuanceListAdapter.notifyDataSetChanged();
        } else if (requestCode == 14) {
            // Replaces the reference rather than copying, so later reads see the presenter's list
            // object itself.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        } else if (requestCode == 15) {
            isIssuanceAkr = (String) data;
        }
    }


    @Override
    public void loadEmpty(Object data, int requestCode) {
        // An empty reply means different things per code: for the details request it shows the
        // empty state, and for the list requests it hides the matching section.
        if (requestCode == 1) {
            loadViewHelper.showEmpty();
        } else if (requestCode == 2 || requestCode == 3 || requestCode == 4 || requestCode == 5 || requestCode == 6 || requestCode == 7) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 10) {
            llPzjl.setVisibility(View.GONE);
        } else if (requestCode == 11) {
            llQfjl.setVisibility(View.GONE);
        } else if (requestCode == 8 || requestCode == 9) {
            // Repeal and recover follow the same success path as the codes above.
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 16) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 17) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry always uses the two-argument details request, even when initData chose the
        // three-argument overload for "20" or "my".
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View view) {
        // Most actions go through a confirmation dialog, and only its sure callback calls the
        // presenter. Dismissing a dialog therefore sends nothing.
        switch (view.getId()) {
            case R.id.tv_right: //预览
                // Preview needs a loaded bean and non-empty link text. It passes the displayed
                // link text as the url and the bean's full name as the title.
                if (bean != null && etLink.getText().toString() != null && etLink.getText().toString().length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", etLink.getText().toString());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    bundle.putString("manuName", bean.getF_FullName());
                    readyGo(ContentLookActivity.class, bundle);
                } else {
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            // In the manuscript center ("gk") this button opens LinkReleaseSaveActivity with the
            // whole bean unless the manuscript is deleted. Otherwise it deletes after confirmation
            // (request 4).
            case R.id.iv_one:
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(LinkReleaseSaveActivity.class, bundle);
                } else {
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            // In the manuscript-center layout this button hands the bean's id, type, text, columns
            // and name, plus the request-15 flag, to goFb. Elsewhere it opens the editor that
            // matches the content type, with result code 100 so the details reload on return.
            case R.id.iv_two:
                if (from != null && from.equals("gk")) {
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(),
                            bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                } else {
                    if (status == 0) { //图文
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundle);

                    } else if (status == 2) {  //链接编辑
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGoForResult(LinkReleaseEditActivity.class, 100, bundle);
                    }
                }
                break;
            case R.id.iv_three:
                // Decision order for the third button: a deleted manuscript is recovered (9), then
                // a withdrawable one is repealed (8), then re-edit is offered when setButton
                // allowed it, and otherwise the manuscript is submitted for review (5).
                if (bean.isF_DeleteMark()) {//已删除的
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else {
                    // Withdraw applies for source "my" only in statuses 6 or 1, and for source
                    // "20" in any status, in both cases only when the bean reports withdraw as
                    // enabled.
                    if ((from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1)
                            && bean.isEnableWithdraw()) ||
                            (from != null && from.equals("20") && bean.isEnableWithdraw())) {
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                            @Override
                            public void sure() {
                                mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                            }
                        });
                    } else if (isEnableReedit) {
                        // The re-edit dialog returns a type string. "1" opens the link editor on
                        // the current bean; any other value confirms and then asks the server to
                        // re-edit through request 16.
                        DialogUtils.showReprogrammingDialog(this, new DialogTaskTypeCallBack() {
                            @Override
                            public void sure(String name, String type) {
                                if (type.equals("1")) {//去再编辑
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", bean);
                                    readyGoForResult(LinkReleaseEditActivity.class, 100, bundle);
                                } else {//重新编辑
                                    DialogUtils.showTipDialog(LinkDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                        @Override
                                        public void sure() {
                                            mPresenter.requestReeditContent(16, manuscriptdid);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                            @Override
                            public void sure() {
                                // With next-step auditors known, the user picks whom to notify.
                                // Cancelling the picker still submits, with whatever notifiedusers
                                // held before.
                                if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                                    DialogUtils.showSelectPeopleDialog(LinkDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                        @Override
                                        public void cancel() {
                                            mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid, notifiedusers);
                                        }

                                        @Override
                                        public void sure(String checkeds) {
                                            notifiedusers = checkeds;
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
                break;
            case R.id.ll_four:
                // Cancelling an issuance sends crontabId, not the manuscript id, as request 17.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;
            case R.id.iv_pz: //点击评论
                // Opens the add-comment screen with code 600; a RESULT_OK return reloads only the
                // comment list (request 10).
                Bundle bundle = new Bundle();
                bundle.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle); // 添加评论
                break;
            case R.id.iv_edit:
                if (status == 0) { //图文
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("bean", bean);
                    readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundle2);
                } else if (status == 2) {  //链接编辑
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("bean", bean);
                    readyGoForResult(LinkReleaseEditActivity.class, 100, bundle3);
                }
                break;
            case R.id.iv_return: //点击退稿
                // Two dialogs in a row: first confirm, then choose between a direct return, which
                // sends an empty comment, and a return with typed comments. Both send request 2.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(LinkDetailLookActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, "");
                            }

                            @Override
                            public void right(String comments) {
                                mPresenter.requestManuscirptdReturn(2, manuscriptdid, comments);
                            }
                        });
                    }
                });
                break;
            case R.id.iv_agree: //点击审稿通过
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Same notify-people step as submit-for-review. Both the picker's cancel
                        // and sure callbacks continue to pass(); only sure updates notifiedusers.
                        if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                            DialogUtils.showSelectPeopleDialog(LinkDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void cancel() {
                                    pass();
                                }

                                @Override
                                public void sure(String checkeds) {
                                    notifiedusers = checkeds;
                                    pass();
                                }
                            });

                        } else {
                            pass();
                        }
                    }
                });
                break;
            case R.id.et_link:
            case R.id.tv_link:
                // Opens the preview when the link text is non-empty; the text itself is sent as
                // the url.
                if (!etLink.getText().toString().isEmpty() || etLink.getText().toString().equals("无")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", etLink.getText().toString());
                    bundle1.putString("name", UIUtils.getString(R.string.preview));
                    readyGo(ContentLookActivity.class, bundle1);
                }
                break;
        }
    }

    /**
     * Final step of approval. The left choice approves with an empty comment and the right choice
     * with the typed comments; both send request 3 with the current notifiedusers.
     */
    public void pass() {
        DialogUtils.showAdoptDialog(this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
            @Override
            public void left() {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, "");
            }

            @Override
            public void right(String comments) {
                mPresenter.requestManuscirptdPass(3, manuscriptdid, notifiedusers, comments);
            }
        });
    }


    /**
     * 校验输入并整理封面图片
     */
    public void submitData() {
        // Needs bean loaded. Checks run in order and stop at the first failure with a toast:
        // title, link present, link valid, link has an http or https scheme, at least one column,
        // at least one cover.
        thumbnaillist.clear();

        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        // Each of the three link checks is skipped when the bean links to in-system content, since
        // the field then holds a label rather than a URL.
        if ((bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() != 0) || !etLink.getText().toString().isEmpty()) {

        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_link));
            return;
        }

        if ((bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() != 0) || CheckForLegalityUtils.isValidUrl(etLink.getText().toString())) {

        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
            return;
        }

        if ((bean.getF_LinkContentId() != null && bean.getF_LinkContentId().length() != 0) || etLink.getText().toString().contains("http://") || etLink.getText().toString().contains("https://")) {

        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_linkbyhttp));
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
        if (selectListFm != null && selectListFm.size() > 0) {
            List<String> thumbnails = new ArrayList<>();
            for (LocalMedia media : selectListFm) {
                // A path that contains the preview base came from the server in setData. It is
                // matched to the bean's thumbnail whose url equals StringUtils.getString applied
                // to the path and that base, and the first match is recorded with its id.
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    // Covers only the bean's own thumbnail list; a server-prefixed path with no
                    // matching entry is not collected anywhere.
                    for (ManuscriptdDetailsBean.FThumbnailListBean sonBean : bean.getF_ThumbnailList()) {
                        if (sonBean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(sonBean.getId(), sonBean.getUrl()));
                            break;
                        }
                    }
                } else {
                    // Any other path is a new local file picked through the gallery.
                    thumbnails.add(media.getPath());
                }
            }
            if (thumbnails.size() > 0) {
                ArrayList<String> paths = new ArrayList<>();
                // For example, style 1 with two new local images keeps only the first path, while
                // style 3 keeps both.
                if (cardstyle == 1 || cardstyle == 2) {// 1   小图模式    2   大图模式
                    paths.add(thumbnails.get(0));
                } else {
                    for (String s : thumbnails) {
                        paths.add(s);
                    }
                }
            }
        }
    }

    /**
     * Registers this activity as the click handler, so taps reach onClick and its switch on view
     * id.
     */
    private void initListener() {
        tvRight.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        // A tap on the link opens its preview (the tv_link case).
        etLink.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        llFour.setOnClickListener(this);
    }

    /**
     * Builds the pickers, layout managers and adapters used later by setData and onActivityResult.
     * Each adapter is given the field list it displays, so later code must update those lists in
     * place or call setList again.
     */
    public void init() {
        // Picture library theme shared by the gallery picker and the full-screen preview.
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // Defaults the editor field to the logged-in user's real name, or "" when there is none;
        // setData overwrites it when the bean has an editor.
        String name = LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName();
        etEditors.setText(name);

        // Four-column grid for the cover images, set to vertical orientation.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(LinkDetailLookActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(mLayoutManager);
        // The audit adapter keeps auditstatuslist itself, which is why setData clears and refills
        // that list rather than replacing it.
        auditstatusAdapter = new AuditstatusAdapter(LinkDetailLookActivity.this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);
        // The cover adapter starts on selectListFm with the initial maximum of 1. Its add-picture
        // callback is the onAddPicClickListenertwo field, which is created at field
        // initialisation, before init runs.
        adaptertwo = new GridImageAdapter(LinkDetailLookActivity.this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0);
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        recyclerpzjl.setLayoutManager(mLayoutManager2);
        commentsListAdapter = new CommentsListAdapter(this, listDataspz);
        recyclerpzjl.setAdapter(commentsListAdapter);

        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(this);
        recyclerqfjl.setLayoutManager(mLayoutManager3);
        issuanceListAdapter = new IssuanceListAdapter(this, listDatasqf);
        recyclerqfjl.setAdapter(issuanceListAdapter);
        // Tapping a cover opens the picture library's full-screen preview at that position over
        // selectListFm. Nothing happens while the list is empty.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LinkDetailLookActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager gjlayoutManager1 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(gjlayoutManager1);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete buttons are hidden for the columns list, so on this screen they can't be used.
        selectColumnsAdapter.isShowDel(false);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager gjlayoutManager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(gjlayoutManager2);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        // Delete buttons are also hidden in the interaction-activity list.
        selectActivityAdapter.isShowDel(false);
    }

    //添加封面
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery with the current maxSelectNumFm and selectListFm pre-selected, so
            // the limit follows the card style at the time of the tap. The result comes back to
            // onActivityResult under code 123.
            PictureSelector.create(LinkDetailLookActivity.this)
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
                    .minimumCompressSize(100)
                    .forResult(123);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled; a cancelled screen leaves every field untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123://图片选择
                    // Replaces selectListFm with the picker's list object, so the adapter must be
                    // pointed at the new list as well. A later setData clears and fills this new
                    // object.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // Without this setList call the grid would keep showing the list it was given
                    // before the picker opened.
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS://引用栏目
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS://关联任务
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 124: //点播文件
                    // Codes 124, 125 and 126 store the "path" extra, and 126 also its "id", then
                    // show the path in the matching stream field.
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125: //预告文件
                    yugaopath = data.getStringExtra("path");
                    tvForecastStream.setText(yugaopath);
                    break;
                case 126: //直播流
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
                case 600: //是否提交评论
                    // Results 600, 500 and 100 each reload only the data the child screen could
                    // change: comments, the issuance log, or the whole details.
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;
                case 500: //是否提交签发
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);
                    break;
                case 100: //已编辑是否更新
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
            }
        }
    }

    /**
     * Sets visibility and icons of the bottom and review bars. Permission checks look for a code
     * string inside the toString of the cached menu list for the source. The parameter status is
     * the workflow status and shadows the content-type field.
     */
    public void setButton(int status, boolean isdel) {//根据权限列表来显示隐藏按钮
        List<AppMenuBean> appMenuMenuBean = null;
        // The manuscript-center source uses its own menu list; every other source uses the
        // review-process list.
        if (from != null && from.equals("gk")) {//跟稿件中心
            appMenuMenuBean = LoginContext.getAppGjMenuBean();
        } else {
            appMenuMenuBean = LoginContext.getAppReviewProcessMenuBean();
        }
        // Source "1" hides the bottom bar and shows the review bar. Status 6 gets its own agree
        // icon, and comment, edit, return and agree are each shown only if the menu text contains
        // its code from one group of four; other statuses use a different group of four.
        if (from != null && from.equals("1")) {//展示审核流程按钮
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 6) {
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10011")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10012")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10013")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10014")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            } else {
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10015")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10016")) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10017")) {
                    llReturn.setVisibility(View.VISIBLE);
                } else {
                    llReturn.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10018")) {
                    llAgree.setVisibility(View.VISIBLE);
                } else {
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else if (from != null && from.equals("20")) {
            // Source "20" shows only the third button, with the withdraw icon, and only while
            // withdraw is enabled; otherwise both bars are hidden.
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
        } else if (from != null && from.equals("gk")) {//稿件中心
            // Manuscript-center layout. The bottom bar is shown and the third button starts hidden
            // with default icons, then each button's visibility is decided by the deleted flag and
            // the menu codes below.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);
            // For a deleted manuscript, the first and third buttons switch to full-delete and
            // recover icons, matching the iv_one and iv_three handlers for deleted items.
            if (isdel) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10098")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10092")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10099")) {
                    llThree.setVisibility(View.VISIBLE);
                } else {
                    llThree.setVisibility(View.GONE);
                }
            } else {
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10132")) {
                    llOne.setVisibility(View.VISIBLE);
                } else {
                    llOne.setVisibility(View.GONE);
                }
                if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10131")) {
                    llTwo.setVisibility(View.VISIBLE);
                } else {
                    llTwo.setVisibility(View.GONE);
                }

                // Re-edit is offered only when the bean allows it and the menu text has the
                // matching code. isEnableReedit records the result for the iv_three click.
                if (bean.isEnableReedit()) {
                    if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10133")) {
                        llThree.setVisibility(View.VISIBLE);
                        isEnableReedit = true;
                    } else {
                        llThree.setVisibility(View.GONE);
                        isEnableReedit = false;
                    }
                } else {
                    isEnableReedit = false;
                }
                // The cancel-issuance button is considered only when the bean carries a non-empty
                // crontab id, the same value ll_four sends.
                if (bean.getCrontabId() != null && bean.getCrontabId().length() > 0) {
                    if (appMenuMenuBean.toString() != null && appMenuMenuBean.toString().contains("10134")) {
                        llFour.setVisibility(View.VISIBLE);
                    } else {
                        llFour.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Default source. A deleted manuscript shows the bottom bar with full-delete and
            // recover icons and without the second button.
            llReview.setVisibility(View.GONE);
            if (isdel) {
                llBottom.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                // Status 7 hides the delete button.
                if (status == 7) {
                    llOne.setVisibility(View.GONE);
                } else {
                    llOne.setVisibility(View.VISIBLE);
                }
                ivOne.setImageResource(R.mipmap.bg_delete);
                // Statuses 6, 1, 3 and 4 hide the whole bottom bar unless status is 6 or 1 with
                // withdraw enabled, in which case only the withdraw button shows. Any other status
                // shows the bar.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_detail_look;
    }

    @Override
    protected int getLoadViewId() {
        // Id of the container handed to the base class as the load view for content, error and
        // empty states.
        return R.id.sv_comtent;
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK, the same result the successful action paths set.
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }
}
