/*
 * Shows one manuscript's details read-only and offers the workflow actions that fit the screen's
 * entry point. initData reads the intent extras "from", "status" and "manuscriptdid" and sends
 * presenter requests tagged with request codes 1, 10, 11, 14 and 15. The results come back through
 * loadSuccess, loadEmpty and loadFail, which branch on those codes. Code 1 stores the details
 * bean, setData copies it into the views, and setButton then picks the visible action buttons from
 * "from", the manuscript status, its delete mark and the menu lists in LoginContext. onClick turns
 * taps into confirm dialogs and presenter requests with codes 2–5, 8, 9, 16 and 17; when loadEmpty
 * reports one of those, the screen posts a refresh event, returns RESULT_OK and closes.
 */
package com.raldeno.social.ui.act.imagetextdetaillook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.entity.ManuscriptRefreshEntity;
import com.raldeno.social.ui.act.addcomments.AddCommentsActivity;
import com.raldeno.social.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity;
import com.raldeno.social.ui.act.imagetextreleasesave.ImageTextReleaseSaveActivity;
import com.raldeno.social.ui.act.linkreleaseedit.LinkReleaseEditActivity;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.richeditornew.WebDataActivity;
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
 * The base class calls createPresenter, getLayoutId, getLoadViewId, initToolbar and initData. The
 * presenter reports back through the ImageTextDetailLookView callbacks implemented below.
 */
public class ImageTextDetailLookActivity extends BaseActivity<ImageTextDetailLookPresenter> implements ImageTextDetailLookView {
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.wv_describe)
    WebView wvDescribe;

    /**
     * Built in init over auditstatuslist. setData tells it which workflow step id is current.
     */
    AuditstatusAdapter auditstatusAdapter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;

    /**
     * Filled from the bean in setData. The next two fields are also set there; taskid can be
     * replaced later by a request-400 result.
     */
    String contentid;
    String taskid;
    String manuscriptdid;
    /**
     * Entry-point tag from the intent. The code checks for "20", "my", "gk" and "1"; any other
     * value, including null, takes the default branches in setButton and onClick.
     */
    String from;

    /**
     * Details returned by request code 1, assigned in loadSuccess just before setData runs. The
     * preview handler checks it for null, and initWebView reads its preview URL.
     */
    ManuscriptdDetailsBean bean;
    @BindView(R.id.tv_haveno)
    TextView tvHaveNo;
    /**
     * Created in init and bound to the release-time and cutoff-time text views.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Stopped in onPause and released in onDestroy, each time only when non-null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private CustomDatePicker mTimerPicker;

    /**
     * Grid adapter for the cover images. init gives it selectListFm, and setData or a gallery
     * result can later hand it a different list.
     */
    private GridImageAdapter adaptertwo;
    /**
     * mLng and mLat come from splitting the "lng,lat" location string in setData; mLngmLat keeps
     * the unsplit string.
     */
    private String mLng, mLat,mLngmLat;
    private int themeId;
    /**
     * Cover images. Images from the server have paths prefixed with the file preview host, while
     * images picked from the gallery have local paths; submitData uses that prefix to tell the two
     * kinds apart.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * setData sets this to 1 for the small and large card styles and to 3 for the three-image
     * style. The gallery picker uses it as its selection limit.
     */
    private int maxSelectNumFm = 1;//最大图片选择数量
    private int chooseMode = PictureMimeType.ofImage();
    int MAX_NUM = 140; //计算剩余字数
    /**
     * Intent extra "status", default 0. It chooses the edit screen: 0 opens the image-text editor,
     * 2 opens the link editor, and any other value opens nothing. It is separate from
     * bean.getStatus().
     */
    int status;
    private String address;

    /**
     * Creates the presenter that runs every request in this screen, passing this activity as its
     * view.
     */
    @Override
    protected ImageTextDetailLookPresenter createPresenter() {
        return new ImageTextDetailLookPresenter(this);
    }


    /**
     * Shows the detail title with a right-hand "preview" button; a tap on it reaches onClick as
     * R.id.tv_right.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,getResources().getString(R.string.detail),true, UIUtils.getString(R.string.preview));
    }


    /**
     * Title of the related task returned with request code 400, shown in tvRelatedTasks.
     */
    String tasktitle;

    /**
     * The requests go out before init() builds the adapters, yet setData and loadSuccess use those
     * adapters. Results must therefore not arrive until initData has returned.
     */
    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        status=getIntent().getIntExtra("status",0);
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Only the "20" and "my" entry points use the overload with the extra true flag. Retry and
        // the reload after editing always use the two-argument form.
        if ((from != null && from.equals("20")) || (from != null && from.equals("my"))) {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid, true);
        } else {
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }
        // Code 10 loads the comment records, 11 the issuance log, 14 the next-step auditors and 15
        // the issuance flag string later passed to goFb.
        mPresenter.requestCommentsList(10,manuscriptdid);
        mPresenter.requestIssuanceLogList(11,manuscriptdid);
        mPresenter.requestNextStepAuditors(14,manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);
        setHint();
        init();
        initListener();
    }

    boolean isIssued;
    /**
     * Empty until setData copies the bean's crontab id; the cancel-issuance request (code 17)
     * sends it.
     */
    String crontabId = "";
    /**
     * Copies the bean into the screen. Each section is guarded by a null check, so a missing field
     * leaves that view as it was.
     */
    public  void setData() {
        contentid = bean.getF_Id();
        taskid = bean.getF_LinkTaskID();
        isIssued = bean.isIssued();
        crontabId= bean.getCrontabId();
//       关联任务信息显示
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            // The task name is shown only when it is non-empty, so an empty name keeps whatever
            // text the view had.
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
//        标题
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
//        副标题
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        // Keeps the HTML in richeditorhtml because submitData refuses to go on without content.
        if (bean.getF_ContentText() != null&&bean.getF_ContentText().length()>0) {
            initWebView(bean.getF_ContentText(), wvDescribe);
            richeditorhtml = bean.getF_ContentText();
        }
//        摘要
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
//        栏目
        if (bean.getF_ColumnName() != null) {
            // Names and ids are comma-separated lists paired by index: names "A,B" with ids "1,2"
            // give two entries, {A,1} and {B,2}. The id string must have at least as many entries
            // as the name string, since ids are read by the same index.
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
            // The adapter is notified even when the name list was empty and selectColumnsList kept
            // its old entries.
            selectColumnsAdapter.notifyDataSetChanged();
        }
//        互动
        if (bean.getF_InteractionData() != null) {
            // Only one interaction is shown: the list is cleared and refilled with a single
            // VoteListBean built from the bean's interaction data.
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
//        标签
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
//编辑
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        //封面图
        selectListFm.clear();
        // selectListFm was just cleared, so with card style 0 it stays empty. Otherwise each
        // thumbnail URL gets the preview-host prefix so submitData can recognise it as a server
        // image.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> theListTmp = bean.getF_ThumbnailList();
            if (theListTmp != null && theListTmp.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean theBean : theListTmp) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + theBean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // Styles 1 and 2 allow one cover. With three thumbnails, the adapter gets a new
        // one-element list holding the first image while selectListFm keeps all three. With zero
        // or one thumbnail, the adapter keeps the list it already had.
        if (bean.getPicListStyle() == 1) {//小
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFmTem = new ArrayList<>();
                selectListFmTem.add(selectListFm.get(0));
                adaptertwo.setList(selectListFmTem);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {//大
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 2;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListFmTem = new ArrayList<>();
                selectListFmTem.add(selectListFm.get(0));
                adaptertwo.setList(selectListFmTem);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {//三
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
            // The server time string is formatted through TimeUtils.TimeStringT before it is
            // shown; the same is done for the offline time below.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
//下线时间
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
//地址
        if (bean.getF_LocationPoint() != null) {
            // The location string is "lng,lat": "120.1,30.2" gives mLng "120.1" and mLat "30.2".
            // With fewer than two parts, both keep their previous values.
            mLngmLat = bean.getF_LocationPoint();
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));//经纬度
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }
        }
        //审核状态返回的数据
        if (bean.getWorkflow() != null && bean.getWorkflow().size() > 0) {
            // The list is cleared and refilled here rather than replaced, because the adapter was
            // built over this same list object in init.
            if (auditstatuslist != null) {
                auditstatuslist.clear();
            }
            tvHaveNo.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            // For a finished manuscript (status 3), a step with an empty id and the
            // finished-manuscript label is added after the server's workflow steps, so the
            // finished state shows as the last step.
            if (bean.getStatus() == 3) {//已完稿
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean workflowBeanCur = new ManuscriptdDetailsBean.WorkflowBean();
                workflowBeanCur.setId("");
                workflowBeanCur.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(workflowBeanCur);
            }else{
                auditstatuslist.addAll(bean.getWorkflow());
            }
            // The adapter marks the current step by this id; a null step id becomes "", which
            // matches no step.
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId() == null ? "" : bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        } else {
            tvHaveNo.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }

        //地区
        if(bean.getF_LocationAddress()!=null){
            // The address is shown and also kept in the address field.
            tvAddress.setText(bean.getF_LocationAddress());
            address=bean.getF_LocationAddress();
        }
//        底部操作
        setButton(bean.getStatus(), bean.isF_DeleteMark());
    }

    /**
     * All three hint strings use the "have no" text at an absolute size of 13 (true means the size
     * is in dip). One span object is set on each string, and the title and subtitle share the same
     * hint string.
     */
    public  void setHint(){
        SpannableString ss = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.have_no));

        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(ss);
        etFuTitle.setHint(ss);
        etDescribe.setHint(ss1);
        etAbstract.setHint(ss2);
    }

    /**
     * After permission request 1 is granted, the picture library's cache directory is cleared.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * Any refused permission just shows the base class's permission tip.
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }
    @Override
    public void loadStart(Object model, int requestCode) {

    }

    /**
     * Only a failed details load (code 1) switches to the error view. Other failures change
     * nothing on this screen.
     */
    @Override
    public void loadFail(Object model, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showError();
        }
    }

    //审批记录
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    CommentsListAdapter commentsListAdapter;

    //签发记录
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();
    IssuanceListAdapter issuanceListAdapter;

    /**
     * The model's type depends on the request code and is cast without a check: a details bean for
     * 1, lists for 10, 11 and 14, and a String for 15.
     */
    @Override
    public void loadSuccess(Object model, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) model;
            setData();
        } else if (requestCode==10){
            // The comment section is shown only after a non-empty load; loadEmpty hides it for
            // code 10.
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> list = (List<CommentsListBean>) model;
            listDataspz.clear();
            listDataspz.addAll(list);
            commentsListAdapter.notifyDataSetChanged();
        }else if (requestCode==11){
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> list = (List<IssuanceRecordBean>) model;
            listDatasqf.clear();
            listDatasqf.addAll(list);
            issuanceListAdapter.notifyDataSetChanged();
        }else if (requestCode==14){
            // The field is replaced with the returned list. onClick uses it to decide whether to
            // open the reviewer selection dialog.
            nextStepAuditorsBeans= (List<NextStepAuditorsBean>) model;
        }else if (requestCode==15){
            isIssuanceAkr=(String)model;
        }
    }

    /**
     * For the action codes, an empty result means the action succeeded: 2 return, 3 pass, 4
     * delete, 5 submit for review, 8 withdraw, 9 recover, 16 re-edit and 17 cancel issuance. The
     * screen then posts a refresh event, shows a toast, sets RESULT_OK and finishes.
     */
    @Override
    public void loadEmpty(Object model, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showEmpty();
        } else if (requestCode == 2 || requestCode == 3 || requestCode == 4 || requestCode == 5 || requestCode == 6 || requestCode == 7 || requestCode == 8 || requestCode == 9||requestCode==16||requestCode==17) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }else if (requestCode==10){
            // An empty comment or issuance list hides its whole section instead of showing an
            // empty list.
            llPzjl.setVisibility(View.GONE);
        }else if (requestCode==11){
            llQfjl.setVisibility(View.GONE);
        }
    }

    /**
     * Retry reloads only the details (code 1), using the two-argument request even for the "20"
     * and "my" entry points. The comment and issuance lists are not reloaded.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();

        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Preview needs a non-empty preview URL. It passes the URL, a title and the manuscript
            // name to ContentLookActivity; without a URL a toast is shown instead.
            case R.id.tv_right:
                //预览
                if(bean!=null&&bean.getF_PreviewUrl()!=null&&bean.getF_PreviewUrl().length()>0){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getF_PreviewUrl());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    bundle.putString("manuName", bean.getF_FullName());
                    readyGo(ContentLookActivity.class, bundle);
                }else{
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            case R.id.iv_one:
                // The same button means different things per entry point. Under "gk" it opens the
                // save screen unless the manuscript is deleted; otherwise it deletes after
                // confirmation.
                if (from != null && from.equals("gk") && !bean.isF_DeleteMark()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(ImageTextReleaseSaveActivity.class, bundle);
                } else {//删除
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            // Code 4. On success, loadEmpty closes this screen with RESULT_OK.
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);
                        }
                    });
                }
                break;
            // Under "gk" this button publishes through goFb, passing the content type as a string
            // and the issuance flag from request 15. Under any other entry point it opens the
            // editor that matches the status extra, with result code 100, which reloads the
            // details on return.
            case R.id.iv_two:
                if (from != null && from.equals("gk")) {//发布
                    goFb(bean.getF_Id(), bean.getContentType() + "", bean.getF_ContentText(), bean.getF_Column(), bean.getF_ColumnName(), bean.getF_FullName(),isIssuanceAkr);
                } else {//编辑
                    if(status==0){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundle);
                    }else if(status==2){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        readyGoForResult(LinkReleaseEditActivity.class, 100, bundle);
                    }
                }
                break;
            case R.id.iv_three:
                // The checks run in order, and the first match wins: a deleted manuscript offers
                // recover (code 9); an allowed withdrawal offers withdraw (code 8); the re-edit
                // flag set in setButton offers re-edit; anything else submits for review (code 5).
                if (bean.isF_DeleteMark()) {//恢复
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9, manuscriptdid);
                        }
                    });
                } else if ((from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw()) || (from != null && from.equals("20") && bean.isEnableWithdraw())) {//撤回
                    DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                        }
                    });
                } else if (isEnableReedit){//修改并提交审核
                    DialogUtils.showReprogrammingDialog(this, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String name, String type) {
                            // Choice type "1" opens the editor; any other choice, after a second
                            // confirmation, sends the re-edit request (code 16).
                            if (type.equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", bean);
                                readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundle);
                            } else {
                                DialogUtils.showTipDialog(ImageTextDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                    @Override
                                    public void sure() {
                                        mPresenter.requestReeditContent(16, manuscriptdid);
                                    }
                                });
                            }
                        }
                    });
                }else {//提交审核
                    DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                        @Override
                        public void sure() {
                          // When next-step auditors are known, the user may pick which ones to
                          // notify. Cancelling still submits, using whatever notifiedusers already
                          // holds ("" unless an earlier pick set it).
                          if(nextStepAuditorsBeans!=null&&nextStepAuditorsBeans.size()>0){
                               DialogUtils.showSelectPeopleDialog(ImageTextDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                    @Override
                                    public void sure(String ids) {
                                       notifiedusers=ids;
                                        mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid,notifiedusers);
                                    }
                                    @Override
                                    public void cancel() {
                                        mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid,notifiedusers);
                                    }
                                });
                            }else{
                              mPresenter.requestManuscirptdSubmitReview(5, manuscriptdid,notifiedusers);
                            }


                        }
                    });
                }
                break;
            // Cancels the scheduled issuance named by crontabId. setButton shows this button only
            // under "gk" when the crontab id is non-empty and the menu allows it.
            case  R.id.ll_four:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestCancelIssuance(17,crontabId);
                    }
                });
                break;
            // Opens the comment editor with result code 600; on RESULT_OK the comment list is
            // reloaded with code 10.
            case R.id.iv_pz:
                Bundle bundle = new Bundle();
                bundle.putString("manuscriptdid", manuscriptdid);
                readyGoForResult(AddCommentsActivity.class, 600, bundle);
                break;
            // Opens the same editors, with the same status rule, as the non-"gk" branch of iv_two.
            case R.id.iv_edit:
                if(status==0){
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("bean", bean);
                    readyGoForResult(ImageTextReleaseEditActivity.class, 100, bundles);
                }else if(status==2){
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("bean", bean);
                    readyGoForResult(LinkReleaseEditActivity.class, 100, bundles);
                }
                break;
            // Returning takes two steps: a confirmation, then a choice between returning directly
            // (empty comment) and returning with a typed comment. Both send code 2.
            case R.id.iv_return:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(ImageTextDetailLookActivity.this,
                                UIUtils.getString(R.string.direct_return),
                                UIUtils.getString(R.string.comments_returns),
                                new DialogAdoptCallBack() {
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
            case R.id.iv_agree:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // As with submitting for review, picking reviewers is optional. Both the
                        // sure and cancel paths go on to pass().
                        if(nextStepAuditorsBeans!=null&&nextStepAuditorsBeans.size()>0){
                             DialogUtils.showSelectPeopleDialog(ImageTextDetailLookActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void sure(String ids) {
                                     notifiedusers=ids;
                                    pass();
                                }
                                @Override
                                public void cancel() {
                                    pass();
                                }
                            });
                        }else{
                            pass();
                        }


                    }
                });
                break;
        }
    }
    /**
     * Sends the pass request (code 3) with the current notifiedusers. The left option passes with
     * an empty comment and the right option passes with the typed one.
     */
    public  void pass(){
        DialogUtils.showAdoptDialog(this,
                UIUtils.getString(R.string.direct_adopt),
                UIUtils.getString(R.string.comments_adopt),
                new DialogAdoptCallBack() {
                    @Override
                    public void left() {
                        mPresenter.requestManuscirptdPass(3, manuscriptdid,notifiedusers,  "");
                    }
                    @Override
                    public void right(String comments) {
                        mPresenter.requestManuscirptdPass(3, manuscriptdid,notifiedusers,  comments);
                    }
                });
    }

    /**
     * The status parameter hides the status field: callers pass bean.getStatus(), not the intent
     * extra. Every permission test checks whether the text of the whole menu list contains a menu
     * code, so the tests depend on AppMenuBean's string form including that code.
     */
    public  void setButton(int status, boolean isF_DeleteMark) {
        List<AppMenuBean> appgjlist=null;
        // The "gk" entry point reads the control menu list; every other entry point reads the
        // review-process menu list.
        if (from != null && from.equals("gk")){
            appgjlist = LoginContext.getAppGjMenuBean();
        }else{
            appgjlist = LoginContext.getAppReviewProcessMenuBean();
        }
        Log.d("Status",""+bean.getStatus());
        // The "1" entry point hides the bottom bar and shows the review row. Its four buttons
        // (comment, edit, return, agree) are each controlled by one menu code: 10011–10014 for
        // status 6, and 10015–10018 for any other status.
        if (from != null && from.equals("1")) {//工作台待审
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            if (bean.getStatus() == 6) {//待送审
                // For status 6 the agree button gets a different icon; the click handler still
                // runs the same pass flow.
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10011")){
                    llPz.setVisibility(View.VISIBLE);
                }else{
                    llPz.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10012")){
                    llEdit.setVisibility(View.VISIBLE);
                }else{
                    llEdit.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10013")){
                    llReturn.setVisibility(View.VISIBLE);
                }else{
                    llReturn.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10014")){
                    llAgree.setVisibility(View.VISIBLE);
                }else{
                    llAgree.setVisibility(View.GONE);
                }
            } else {
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10015")){
                    llPz.setVisibility(View.VISIBLE);
                }else{
                    llPz.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10016")){
                    llEdit.setVisibility(View.VISIBLE);
                }else{
                    llEdit.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10017")){
                    llReturn.setVisibility(View.VISIBLE);
                }else{
                    llReturn.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10018")){
                    llAgree.setVisibility(View.VISIBLE);
                }else{
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else if (from != null && from.equals("20")) {//工作台-归作者
            // Under "20" only the withdraw button can appear, and only when the bean allows
            // withdrawal. Otherwise both the bottom bar and the review row are hidden.
            if (bean.isEnableWithdraw()) {//撤回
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

        }  else if (from != null && from.equals("gk")) {//管控
            // Under "gk" the bottom bar is shown and button three is hidden first. The menu checks
            // below then decide each button; the icons are set here and replaced for deleted
            // manuscripts.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);
            // Deleted manuscripts show the full-delete and recover icons. Codes 10098, 10092 and
            // 10099 control buttons one, two and three.
            if (isF_DeleteMark) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10098")){
                    llOne.setVisibility(View.VISIBLE);
                }else{
                    llOne.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10092")){
                    llTwo.setVisibility(View.VISIBLE);
                }else{
                    llTwo.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10099")){
                    llThree.setVisibility(View.VISIBLE);
                }else{
                    llThree.setVisibility(View.GONE);
                }


            } else {
                // Codes 10132 and 10131 control buttons one and two. Button three appears only
                // when the bean allows re-editing and code 10133 is present; isEnableReedit
                // records the outcome for onClick.
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10132")){
                    llOne.setVisibility(View.VISIBLE);
                }else{
                    llOne.setVisibility(View.GONE);
                }
                if(appgjlist.toString()!=null&&appgjlist.toString().contains("10131")){
                    llTwo.setVisibility(View.VISIBLE);
                }else{
                    llTwo.setVisibility(View.GONE);
                }
              if(bean.isEnableReedit()){
                  if(appgjlist.toString()!=null&&appgjlist.toString().contains("10133")){
                      llThree.setVisibility(View.VISIBLE);
                      isEnableReedit=true;
                  }else{
                      llThree.setVisibility(View.GONE);
                      isEnableReedit=false;
                  }
              } else {
                  isEnableReedit = false;
              }

                // When the crontab id is empty, llFour's visibility is not set here and stays as
                // it was.
                if(bean.getCrontabId()!=null&&bean.getCrontabId().length()>0){
                    if(appgjlist.toString()!=null&&appgjlist.toString().contains("10134")){
                        llFour.setVisibility(View.VISIBLE);
                    }else{
                        llFour.setVisibility(View.GONE);
                    }
                }


            }
        } else {
            // Default entry points never show the review row. A deleted manuscript shows the bar
            // with button two hidden and the full-delete and recover icons.
            llReview.setVisibility(View.GONE);
            if (isF_DeleteMark) {
                llBottom.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            } else {
                // Status 7 hides the delete button; every other status shows it before the checks
                // below run.
                if (status == 7) {
                    llOne.setVisibility(View.GONE);
                } else {
                    llOne.setVisibility(View.VISIBLE);
                }
                ivOne.setImageResource(R.mipmap.bg_delete);
                // Statuses 6, 1, 3 and 4 hide the bar. The exception is status 6 or 1 with
                // withdrawal allowed, which shows only the withdraw button. All other statuses
                // show the bar.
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

    /**
     * The checks run in order and stop at the first failure with a toast: title, content HTML,
     * column ids, then at least one cover image. For example, an empty title returns before the
     * content is checked.
     */
    public  void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();

        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (richeditorhtml == null || richeditorhtml.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_content));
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
        // Server images are matched back to their thumbnail entry and added to selectListFmOld
        // with their id. Local paths are collected as new uploads.
        if ( selectListFm != null && selectListFm.size() != 0) {
            List<String> imagesUrls = new ArrayList<>();
            for (LocalMedia media : selectListFm) {
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {//服务器返回
                    for (ManuscriptdDetailsBean.FThumbnailListBean theBean : bean.getF_ThumbnailList()) {
                        // A thumbnail matches when its URL equals the value StringUtils.getString
                        // derives from the media path and the preview host. The inner loop stops
                        // at the first match.
                        if (theBean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(theBean.getId(), theBean.getUrl()));
                            break;
                        }
                    }
                } else {
                    imagesUrls.add(media.getPath());
                }
            }

//             处理封面图
            if (imagesUrls.size() > 0) {//新增图片不为空
                List<String> pathlist = new ArrayList<>();
                // Card styles 1 and 2 keep only the first new image. Style 3 keeps every new path:
                // with two new images, pathlist holds both.
                if (cardstyle == 1 || cardstyle == 2) {//单大图 或 小图
                    String path = imagesUrls.get(0);
                    pathlist.add(path);
                } else {//多图（三图）
                    for (String path : imagesUrls) {
                        pathlist.add(path);
                    }
                }
                int count = pathlist.size();
            }
        }

    }


    /**
     * The activity is the click listener for the toolbar preview button and every action button;
     * onClick tells them apart by view id.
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
//    修改提交审核标记
   boolean isEnableReedit;
    /**
     * Filled by request 15 and passed to goFb when publishing.
     */
    String isIssuanceAkr = "";

    /**
     * Called from initData after the requests have been sent. It builds every adapter that setData
     * and loadSuccess later notify.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // Pre-fills the editor name with the logged-in user's real name; setData overwrites it
        // when the bean names an editor.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
//        初始化审核状态
        LinearLayoutManager managerauditstatus = new LinearLayoutManager(this);
        managerauditstatus.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(managerauditstatus);
        // The adapter is built over auditstatuslist itself, so setData's clear and refill of that
        // list show up after a notify.
        auditstatusAdapter = new AuditstatusAdapter(this, auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);

        // The cover grid starts with selectListFm as its list and maxSelectNumFm (1 until setData
        // changes it) as its limit.
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0);
        recyclerpicturetwo.setAdapter(adaptertwo);


        LinearLayoutManager manageruropzjl = new LinearLayoutManager(this);
        recyclerpzjl.setLayoutManager(manageruropzjl);
        commentsListAdapter = new CommentsListAdapter(this, listDataspz);
        recyclerpzjl.setAdapter(commentsListAdapter);

        LinearLayoutManager manageruropqfjl = new LinearLayoutManager(this);
        recyclerqfjl.setLayoutManager(manageruropqfjl);
        issuanceListAdapter = new IssuanceListAdapter(this, listDatasqf);
        recyclerqfjl.setAdapter(issuanceListAdapter);

        // Tapping a cover opens the picture library's full-screen preview at that position in
        // selectListFm. When the grid shows a one-image copy, position 0 is still the first entry
        // of selectListFm.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(ImageTextDetailLookActivity.this)
                            .themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
//        栏目
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(manager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // The column list is display-only here: its delete buttons are hidden, so the delete
        // listener below has no visible button that can fire it.
        selectColumnsAdapter.isShowDel(false);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
//        活动
        LinearLayoutManager manager5 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(manager5);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(false);

    }
    //相册封面图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The gallery allows between 1 and maxSelectNumFm images, shows the current covers as
            // already chosen, and returns with request code 123.
            PictureSelector.create(ImageTextDetailLookActivity.this)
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

    /**
     * Only RESULT_OK results are handled; cancelled screens change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    // The picker's result replaces selectListFm outright, and the new list is then
                    // handed to the adapter.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                // Request 200 returns a citation column name and id; only the name is displayed.
                case 200:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 300:
                    // Request 300 returns edited HTML. Non-empty HTML shows the web view and hides
                    // the plain text field, and empty HTML does the reverse.
                    richeditorhtml = data.getStringExtra("input_text");
                    if (richeditorhtml != null && richeditorhtml.length() > 0) {
                        initWebView(richeditorhtml, wvDescribe);
                        wvDescribe.setVisibility(View.VISIBLE);
                        etDescribe.setVisibility(View.GONE);
                    } else {
                        wvDescribe.setVisibility(View.GONE);
                        etDescribe.setVisibility(View.VISIBLE);
                    }
                    break;
                case 400:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                // Request 100 follows an edit: the details are reloaded and setData runs again.
                // Requests 600 and 500 reload the comment and issuance lists.
                case 100:
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;
                case 600:
                    mPresenter.requestCommentsList(10,manuscriptdid);
                    break;
                case 500:
                    mPresenter.requestIssuanceLogList(11,manuscriptdid);
                    break;
            }
        }
    }

    String richeditorhtml;

    /**
     * Turns on JavaScript, zoom controls, overview mode and single-column layout, then loads the
     * bean's preview URL. The bean must therefore be set before this is called.
     */
    @Override
    public void initWebView(String htmlData, WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDisplayZoomControls(true);
         //调用setWebViewClient()方法以确保链接是在你的WebView页面中打开的，而不是弹出浏览器
        mWebView.setWebViewClient(new WebViewClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String heat = "</Div><head><style>img{ max-width:100% !important;}</style></head>";//图片自适应的代码
        htmlData = heat + htmlData;
        String heatvideo = "</Div><head><style>video{ width:100% !important;}</style></head>";//视频自适应的代码
        htmlData = heatvideo + htmlData;
         mWebView.loadUrl(bean.getF_PreviewUrl());
    }

    /**
     * Logs each stage of a text change; it updates no view.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            int number = MAX_NUM - s.length();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields once the base class's onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back navigation also reports RESULT_OK, so the caller gets the same result as after a
     * successful action.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onPause() {
        super.onPause();
        // 停止定位后，本地定位服务并不会被销毁
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        releaseClient();
    }

    /**
     * 释放定位
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context context) {
            mContxt = context;
        }

        @JavascriptInterface
        public void returnAndroid(String str) {
            if (!str.isEmpty() && !str.equals("")) {
                return;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagetext_detail_look;
    }

    /**
     * The base class's loading, empty and error states (loadViewHelper) are shown over the scroll
     * view.
     */
    @Override
    protected int getLoadViewId() {
        return R.id.scrollView;
    }

    /**
     * Request-code constants. CITATIONCOLUMNS (200) and RELATEDTASKS (400) match onActivityResult
     * cases; 100 is the same code the edit screens use.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 400;
    /**
     * Comma-separated column names and ids from the bean. submitData requires the id string to be
     * non-empty.
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Both lists are cleared at the start of submitData.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();

    //修改后保存旧要显示的图片
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    //封面设置方式 1小图 2大图 3三图
    int cardstyle = 1;
    /**
     * Watermark flag; starts at 0.
     */
    int showwatermark = 0;

    /**
     * The same list object is shared with AuditstatusAdapter. setData clears and refills it, and
     * may add a final step for finished manuscripts.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist = new ArrayList<>();

    /**
     * Replaced by the request-14 result. When non-empty, passing or submitting for review first
     * opens the reviewer selection dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans=new ArrayList<>();
    /**
     * Ids chosen in the reviewer dialog. The value is kept between actions and sent with both the
     * pass and submit-for-review requests.
     */
    String notifiedusers="";

    //显示多选择栏目（修改保存存旧数据）
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;


    //显示多选择活动（修改保存存旧数据）
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;

}
