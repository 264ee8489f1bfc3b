/*
 * Shows an image-set manuscript read-only, loaded by the id in the launching intent, and offers
 * workflow actions on it. initData reads the "from" and "manuscriptdid" extras and fires presenter
 * requests, each tagged with an integer code. It then builds the adapters in init and wires the
 * clicks. Replies come back through loadSuccess, loadEmpty and loadFail keyed by the same codes.
 * The details reply (code 1) is stored in bean and drawn by setData, which calls setButton to
 * choose the visible buttons from "from", the status and the cached menu lists. Action replies
 * arriving through loadEmpty post a refresh event, set RESULT_OK and close the screen.
 */
package com.raldeno.social.ui.act.atlasredetaillook;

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
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.raldeno.social.ui.act.atlasreleaseedit.AtlasReleaseEditActivity;
import com.raldeno.social.ui.act.atlasreleasesave.AtlasReleaseSaveActivity;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.adapter.auditstatus.AuditstatusAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageTextLookAdapter;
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
 * The presenter comes from createPresenter and is reached through mPresenter. The activity
 * receives the presenter's load callbacks and is also the click listener that initListener
 * attaches to every action button.
 */
public class AtlasDetailLookActivity extends BaseActivity<AtlasDetailLookPresenter> implements AtlasDetailLookView {

    // 底部按钮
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
    /**
     * Row of the four general action buttons. For from "1", setButton hides it and shows llReview
     * instead.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    // 审片
    @BindView(R.id.iv_pz)
    ImageView ivPz;
    /**
     * Holds the comment button. setButton shows it only when the matching menu code is present.
     */
    @BindView(R.id.ll_pz)
    LinearLayout llPz;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    /**
     * Review row with comment, edit, return and agree. Only the from "1" branch of setButton makes
     * it visible; every other branch hides it.
     */
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    /**
     * Cancel-scheduled-publish action. Only the from "gk" branch of setButton changes its
     * visibility, and only when the manuscript carries a crontab id.
     */
    @BindView(R.id.ll_four)
    LinearLayout llFour;

    /**
     * Shows the linked task name when the details carry one, or the task title returned from the
     * RELATEDTASKS request.
     */
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    /**
     * One-column list of the set's pictures with their descriptions, driven by adapterone.
     */
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;

    /**
     * Four-column grid of cover pictures, driven by adaptertwo.
     */
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    /**
     * Lists the manuscript's columns, built in setData by pairing the comma-separated names and
     * ids.
     */
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_release)
    TextView tvRelease;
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
    @BindView(R.id.ll_qfjl)
    LinearLayout llQfjl;
    @BindView(R.id.recyclerqfjl)
    RecyclerView recyclerqfjl;
    /**
     * Horizontal strip of workflow steps. setData hides it and shows tvHaveno instead when the
     * manuscript has no workflow.
     */
    @BindView(R.id.recyclerauditstatus)
    RecyclerView recyclerauditstatus;
    @BindView(R.id.ll_pzjl)
    LinearLayout llPzjl;
    @BindView(R.id.recyclerpzjl)
    RecyclerView recyclerpzjl;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;

    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.sv_comtent)
    NestedScrollView svComtent;
    @BindView(R.id.tv_haveno)
    TextView tvHaveno;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;


    //选择的图片
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<FileContentBean> selectListOld = new ArrayList<>();
    /**
     * Cap passed both to the picture picker and to adapterone.
     */
    private int maxSelectNum = 9;

    /**
     * Cover pictures as LocalMedia. setData rebuilds this list in place, but onActivityResult
     * replaces the object itself, so the adapter must be handed the new list again.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();//封面选择的
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover cap. setData resets it to 1 for layout styles 1 and 2 and to 3 for style 3, and the
     * cover picker reads it each time it opens.
     */
    private int maxSelectNumFm = 1;
    /**
     * Created in init over auditstatuslist, so setData only refills that list and notifies.
     */
    AuditstatusAdapter auditstatusAdapter;

    //图片选择模式
    private int chooseMode = PictureMimeType.ofImage();

    /**
     * Created in init around selectList. setData fills that same list object, so notifying is
     * enough until onActivityResult swaps the list.
     */
    private GridImageTextLookAdapter adapterone;
    private GridImageAdapter adaptertwo;
    private CustomDatePicker mTimerPicker;

    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    String manuscriptdid;
    private int themeId;
    /**
     * Character budget that the text watcher subtracts the current text length from.
     */
    int MAX_NUM = 80;
    /**
     * Cover layout taken from getPicListStyle in setData: 1 small, 2 big, 3 three pictures.
     * submitData reads it to decide how many newly picked covers to keep.
     */
    int cardstyle = 1;
    /**
     * Caller tag from the intent. The values "1", "20", "my" and "gk" select different detail
     * requests, button layouts and click behaviour.
     */
    String from;
    int showwatermark = 0;
    /**
     * Set only in the from "gk" branch of setButton. It stays true only when the bean allows
     * re-editing and the menu holds the re-edit code. onClick on iv_three checks it after the
     * delete-mark and withdraw cases.
     */
    boolean isEnableReedit;
    /**
     * Stopped in onPause, and stopped, destroyed and nulled in releaseClient whenever it is set.
     */
    private AMapLocationClient mlocationClient;

    /**
     * Request code for the edit screens. A RESULT_OK reply with this code reloads the details in
     * onActivityResult.
     */
    private final int COLUMNS = 100;//栏目
    /**
     * Request code whose reply carries "name" and "id" extras for the citation column.
     */
    private final int CITATIONCOLUMNS = 200;//引用栏目
    /**
     * Request code whose reply carries "title" and "taskid" extras for the linked task.
     */
    private final int RELATEDTASKS = 300;//关联任务
    /**
     * Comma-separated column names and ids from the bean, paired by position in setData.
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Raw location string split by comma. mLng and mLat are assigned only when the split yields at
     * least two parts.
     */
    private String mLngmLat;
    private String mLng;
    private String mLat;
    private AMapLocationClientOption mLocationOption;

    String tasktitle;
    String taskid;

    /**
     * Manuscript id and status as text, copied from the bean in setData.
     */
    String contentid;
    String status;

    String address;

    /**
     * Emptied at the start of submitData.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Owned by auditstatusAdapter. setData clears it and refills it from the bean's workflow.
     */
    private List<ManuscriptdDetailsBean.WorkflowBean> auditstatuslist =  new ArrayList<>();
    /**
     * Owned by commentsListAdapter. A code 10 reply replaces its contents in place.
     */
    private ArrayList<CommentsListBean> listDataspz = new ArrayList<>();
    CommentsListAdapter commentsListAdapter;

    /**
     * Owned by issuanceListAdapter. A code 11 reply replaces its contents in place.
     */
    private ArrayList<IssuanceRecordBean> listDatasqf = new ArrayList<>();
    IssuanceListAdapter issuanceListAdapter;


    /**
     * Next-step auditors from the code 14 reply. When this list is non-empty, submit-for-review
     * and pass first open a people picker.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Details from the code 1 reply. Most click handlers read it without a null check, so they
     * rely on the details having loaded.
     */
    ManuscriptdDetailsBean bean;
    /**
     * People string from the picker, sent with submit-for-review and pass. It starts empty, and
     * cancelling the picker sends whatever value it last held.
     */
    String notifiedusers = "";
    /**
     * Backing list of selectColumnsAdapter, rebuilt by setData whenever the bean has column names.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Backing list of selectActivityAdapter. setData appends one entry when the bean has
     * interaction data.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Code 15 reply, forwarded to goFb when iv_two is tapped with from "gk".
     */
    String isIssuanceAkr = "";
    /**
     * Copied from the bean in setData and sent by the cancel-publish request (code 17).
     */
    String crontabId = "";//定时发布任务id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the bound ids up in the activity's current content view, so binding
        // runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand title text is the preview action. Its taps reach onClick as tv_right.
        setShowTitle(true, getResources().getString(R.string.detail),true, UIUtils.getString(R.string.preview));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_detail_look;
    }

    @Override
    protected AtlasDetailLookPresenter createPresenter() {
        return new AtlasDetailLookPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        // Names the scroll view as the content area that loadViewHelper swaps for its content,
        // error and empty states.
        return R.id.sv_comtent;
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        manuscriptdid = getIntent().getStringExtra("manuscriptdid");
        // Callers tagged "20" or "my" use the three-argument details request with true. All
        // others, and the later retry and edit-return reloads, use the two-argument form.
        if((from != null && from.equals("20")) || (from != null && from.equals("my"))){
            mPresenter.requestManuscirptdDetails(1, manuscriptdid,true);
        }else{
            mPresenter.requestManuscirptdDetails(1, manuscriptdid);
        }


        // These requests run alongside the details request: comments (10), issuance log (11), next
        // auditors (14) and the flag for code 15. Each reply is told apart by its code in
        // loadSuccess or loadEmpty.
        mPresenter.requestCommentsList(10, manuscriptdid);
        mPresenter.requestIssuanceLogList(11, manuscriptdid);
        mPresenter.requestNextStepAuditors(14,manuscriptdid);
        mPresenter.requestGetIsIssuanceAkr(15);
        // setData and loadSuccess use the adapters created in init, so no reply may be delivered
        // before initData has returned.
        setHint();
        init();
        initListener();
    }

    /**
     * Copies bean into the views and the backing lists of each adapter, then notifies those
     * adapters. It runs after every code 1 reply, including reloads after an edit, so it first
     * clears the picture lists to avoid duplicates.
     */
    public void setData() {

        selectList.clear();
        selectListFm.clear();


        contentid = bean.getF_Id();
        status = bean.getStatus()+"";
        taskid = bean.getF_LinkTaskID();
        crontabId = bean.getCrontabId();
        // Button visibility depends on the caller tag, the status and the delete mark, and it is
        // set before any field is filled.
        setButton(bean.getStatus(),bean.isF_DeleteMark());

        if(bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0){
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }

        if(bean.getF_FullName() != null){
            etTitle.setText(bean.getF_FullName());
        }

        if(bean.getF_SubHead() != null){
            etFuTitle.setText(bean.getF_SubHead());
        }

        // Each link record becomes a LocalMedia whose path is the preview host prefix followed by
        // the record's url. For example, url "a/1.jpg" becomes prefix + "a/1.jpg". The record's
        // description goes into arrayList at the same index, so adapterone can pair picture i with
        // description i.
        if(bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0){

            for (int i = 0;i < bean.getF_LinkInfo().size();i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(AppFilePreViewIP.getFilePreViewIP()+bean.getF_LinkInfo().get(i).getUrl());
                arrayList.add(i,bean.getF_LinkInfo().get(i).getDescription());
                media.setPictureType("1");
                selectList.add(media);
            }
            adapterone.setListDecrible(arrayList);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        // The describe field shows only the first picture's description.
        if(bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0 && bean.getF_LinkInfo().get(0) != null ){
            etDescribe.setText(bean.getF_LinkInfo().get(0).getDescription());
        }

        if(bean.getF_Abstract() != null){
            etAbstract.setText(bean.getF_Abstract());
        }
        // Names and ids are split by comma and paired by index. For example, "News,Sports" with
        // "3,7" gives {News,3} and {Sports,7}.
        if(bean.getF_ColumnName() != null){
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();

            List<String> nameList = null;
            if(columnsName != null && columnsName.length() > 0){
                nameList = Arrays.asList(columnsName.split(","));
            }
            List<String> idList = null;
            if(columnsId != null && columnsId.length() > 0){
                idList = Arrays.asList(columnsId.split(","));
            }

            if(nameList != null && nameList.size() > 0){
                selectColumnsList.clear();
                for (int i = 0;i<nameList.size();i++) {
                    SelectColumnsBean bean = new SelectColumnsBean();
                    bean.setName(nameList.get(i));
                    bean.setId(idList.get(i));
                    selectColumnsList.add(bean);
                }
            }
            // The adapter is notified even when no names were parsed, so an empty name string
            // leaves the previous list on screen.
            selectColumnsAdapter.notifyDataSetChanged();
        }

        // The interaction record is copied into a single VoteListBean so that the activity list
        // can show it. Without one, both the header and the list are hidden.
        if(bean.getF_InteractionData() != null ){
            rlActivity.setVisibility(View.VISIBLE);
            recyclerActivity.setVisibility(View.VISIBLE);
            VoteListBean bean2 = new VoteListBean();
            bean2.setType(bean.getF_InteractionData().getF_VoteType());
            bean2.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            bean2.setF_Title(bean.getF_InteractionData().getF_Title());
            bean2.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            bean2.setF_EndTime(bean.getF_InteractionData().getF_EndTime());


            selectActivityList.add(bean2);
            selectActivityAdapter.notifyDataSetChanged();
        }else{
            rlActivity.setVisibility(View.GONE);
            recyclerActivity.setVisibility(View.GONE);
        }

        if(bean.getF_ListFlag() != null){
            etListLabe.setText( bean.getF_ListFlag());
        }
        if(bean.getF_Editor() != null){
            etEditors.setText( bean.getF_Editor());
        }

        // Cover pictures are loaded only when a layout style is set, that is when getPicListStyle
        // is not 0. Each cover path gets the same host prefix as the set pictures.
        if(bean.getPicListStyle() != 0){
            List<ManuscriptdDetailsBean.FThumbnailListBean> list =  bean.getF_ThumbnailList();
            if(list != null && list.size() > 0){

                for (ManuscriptdDetailsBean.FThumbnailListBean picBean : list) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP()+picBean.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }

            }
        }

        // For styles 1 and 2, only the first cover is shown when several exist. With one or none,
        // the adapter keeps showing selectListFm, which it has held since init.
        if(bean.getPicListStyle() == 1){//小 1张
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;

            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm != null && selectListFm.size() > 1){
                List<LocalMedia> cachemedia= new ArrayList<>();
                cachemedia.add(selectListFm.get(0));
                adaptertwo.setList(cachemedia);
            }
            adaptertwo.notifyDataSetChanged();

        }else if(bean.getPicListStyle() == 2){//大 1张

            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 2;

            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm != null && selectListFm.size() > 1){
                List<LocalMedia> cachemedia= new ArrayList<>();
                cachemedia.add(selectListFm.get(0));
                adaptertwo.setList(cachemedia);
            }
            adaptertwo.notifyDataSetChanged();

        }else if(bean.getPicListStyle() == 3){//三张
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;

            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if(selectListFm != null && selectListFm.size() > 1){
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();

        }

        // Server times are converted by TimeUtils.TimeStringT before display.
        if(bean.getOntime_Online() != null ){
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if(bean.getOntime_Offline() != null ){
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }

        // For example, "116.4,39.9" gives mLng "116.4" and mLat "39.9". A value with no comma
        // leaves both unchanged.
        if(bean.getF_LocationPoint() != null ){
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> mList = new ArrayList<>();
            mList.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if(mList.size() > 1){
                mLng = mList.get(0);
                mLat = mList.get(1);
            }

        }


        // An empty or missing workflow shows the "have none" text instead of the step strip.
        if(bean.getWorkflow() != null && bean.getWorkflow().size() > 0){
            if(auditstatuslist != null){
                auditstatuslist.clear();
            }
            tvHaveno.setVisibility(View.GONE);
            recyclerauditstatus.setVisibility(View.VISIBLE);
            // For status 3, a final step with an empty id and the finished-manuscript label is
            // appended after the server's steps.
            if(bean.getStatus() == 3){
                auditstatuslist.addAll(bean.getWorkflow());
                ManuscriptdDetailsBean.WorkflowBean bean1 = new ManuscriptdDetailsBean.WorkflowBean();
                bean1.setId("");
                bean1.setName(UIUtils.getString(R.string.finished_manuscript));
                auditstatuslist.add(bean1);
            }else{
                auditstatuslist.addAll(bean.getWorkflow());
            }
            // Passes the current step id, or "" when it is null, so the adapter can mark which
            // step the manuscript is on.
            auditstatusAdapter.setAuditRoleId(bean.getF_WorkflowStepId()== null?"":bean.getF_WorkflowStepId());
            auditstatusAdapter.notifyDataSetChanged();
        }else{
            tvHaveno.setVisibility(View.VISIBLE);
            recyclerauditstatus.setVisibility(View.GONE);
        }



        if(bean.getF_LocationAddress() != null ){
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }


    /**
     * 设置输入框提示语（13dp字号）
     */
    public void setHint(){
        SpannableString ss =new SpannableString(getResources().getString(R.string.have_no));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.have_no));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.have_no));
        // The second argument true makes 13 a dip value rather than pixels.
        AbsoluteSizeSpan ass =new AbsoluteSizeSpan(13, true);

        ss.setSpan(ass, 0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0,ss2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass, 0,ss3.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ss);
        etDescribe.setHint(ss2);
        etAbstract.setHint(ss3);
    }



    @Override
    public void dealAgreenPermission(int tag) {
        if (tag == 1) {
            // 清空缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }


    @Override
    public void dealRefusePermission(int tag) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        // Only a failed details load (code 1) switches to the error page. Other failed requests
        // leave the screen as it is.
        if (type == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Payload types follow the request code: 1 is the details bean, 10 and 11 are lists, 14 is
        // the auditor list and 15 is a String. Any other code is ignored here.
        if (type == 1) {
            loadViewHelper.showContent();
            bean = (ManuscriptdDetailsBean) data;
            setData();
        } else if (type == 10) {
            // The comment records section becomes visible, and the adapter's own list is refilled
            // in place, so notifying is enough.
            llPzjl.setVisibility(View.VISIBLE);
            List<CommentsListBean> list = (List<CommentsListBean>) data;
            listDataspz.clear();
            listDataspz.addAll(list);
            commentsListAdapter.notifyDataSetChanged();


        } else if (type == 11) {
            llQfjl.setVisibility(View.VISIBLE);
            List<IssuanceRecordBean> list = (List<IssuanceRecordBean>) data;
            listDatasqf.clear();
            listDatasqf.addAll(list);
            issuanceListAdapter.notifyDataSetChanged();
        }else if (type == 14) {
            // The reply list is kept by reference and read later by the submit and pass dialogs.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        }else if (type == 15) {
            isIssuanceAkr = (String) data;
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // Action requests reply here without a payload, and this path treats that as success.
        // Codes 2–9, 16 and 17 post ManuscriptRefreshEntity for other screens, toast, return
        // RESULT_OK and finish. Empty comment or issuance lists (10, 11) hide their sections.
        if (type == 1) {
            loadViewHelper.showEmpty();
        } else if (type == 2 || type == 3 || type == 4 || type == 5 || type == 6
            || type == 7 || type == 8 ||  type == 9|| type == 16 || type == 17) {
            EventBus.getDefault().post(new ManuscriptRefreshEntity());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }else if (type == 10) {
            llPzjl.setVisibility(View.GONE);
        }else if (type == 11) {
            llQfjl.setVisibility(View.GONE);
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry always uses the two-argument details request, whatever the caller tag.
        mPresenter.requestManuscirptdDetails(1, manuscriptdid);
    }


    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_right://预览
                // Opens the preview page only when the bean has a non-empty preview url. Otherwise
                // it toasts that no preview address is available.
                if(bean != null && bean.getF_PreviewUrl() != null && bean.getF_PreviewUrl().length() > 0){
                    bundle = new Bundle();
                    bundle.putString("url", bean.getF_PreviewUrl());
                    bundle.putString("name", UIUtils.getString(R.string.preview));
                    bundle.putString("manuName", bean.getF_FullName());
                    readyGo(ContentLookActivity.class, bundle);
                }else{
                    CustomToast.showShortGravityCenter("暂未获取到预览地址");
                }
                break;
            case R.id.iv_one://删除/发回
                // For "gk" with no delete mark, this button opens the save screen with the bean,
                // matching the icon setButton gives it there. Every other case asks to confirm a
                // delete, sent as code 4.
                if(from != null && from.equals("gk") && !bean.isF_DeleteMark()){//国开状态
                    bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGo(AtlasReleaseSaveActivity.class,bundle);
                }else{
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdDelete(4, manuscriptdid);

                        }
                    });
                }

                break;
            case R.id.iv_two://编辑/拓展分发
                // For "gk", this hands the content fields and isIssuanceAkr to goFb. Otherwise it
                // opens the edit screen for result COLUMNS, so a RESULT_OK return reloads the
                // details.
                if(from != null && from.equals("gk")){
                    goFb(bean.getF_Id(), bean.getContentType()+"",bean.getF_ContentText(), bean.getF_Column(),
                            bean.getF_ColumnName(), bean.getF_FullName(), isIssuanceAkr);
                }else{
                    bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    readyGoForResult(AtlasReleaseEditActivity.class, COLUMNS,bundle);
                }

                break;
            case R.id.iv_three://恢复/撤销/重新编辑/提交送审

                // The branches are checked in this order: a deleted manuscript is recovered (9); a
                // withdrawable one is revoked (8); a re-editable one gets the reprogramming
                // choice; anything else is submitted for review (5).
                if(bean.isF_DeleteMark()){
                    DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_manuscriptd), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRecover(9,manuscriptdid);
                        }
                    });
                }else if((from != null && from.equals("my") && (bean.getStatus() == 6 || bean.getStatus() == 1) && bean.isEnableWithdraw())
                        || (from != null && from.equals("20") && bean.isEnableWithdraw())){
                    DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(1), new DialogTipBack() {
                        @Override
                        public void sure() {
                            mPresenter.requestManuscirptdRepeal(8, manuscriptdid);
                        }
                    });

                }
                else if(isEnableReedit){
                    DialogUtils.showReprogrammingDialog(this, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String from, String type) {
                            if(type.equals("1")){
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("bean", bean);
                                readyGoForResult(AtlasReleaseEditActivity.class,COLUMNS,bundle1);
                            }else {
                                DialogUtils.showTipDialog(AtlasDetailLookActivity.this, ManuscriptdTipUtil.sure(6), new DialogTipBack() {
                                    @Override
                                    public void sure() {
                                        mPresenter.requestReeditContent(16, manuscriptdid);
                                    }
                                });
                            }

                        }
                    });
                }
                else{
                    DialogUtils.showTipDialog(this, ManuscriptdTipUtil.sure(2), new DialogTipBack() {
                        @Override
                        public void sure() {

                            // With known next auditors a people picker appears first. Both
                            // choosing and cancelling submit, and cancelling reuses the current
                            // notifiedusers.
                            if(nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0){
                                DialogUtils.showSelectPeopleDialog(AtlasDetailLookActivity.this,nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                    @Override
                                    public void sure(String people) {
                                        notifiedusers = people;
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
            // The listener sits on the layout itself, so the whole cancel-publish block responds
            // to taps.
            case R.id.ll_four://取消发布
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_cancel_issuance), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestCancelIssuance(17, crontabId);
                    }
                });
                break;

            case R.id.iv_pz://评阅
                bundle = new Bundle();
                bundle.putString("manuscriptdid", manuscriptdid);
                // Request 600 returns to onActivityResult, which reloads the comment records.
                readyGoForResult(AddCommentsActivity.class, 600,bundle);
                break;
            case R.id.iv_edit://编辑
                bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                readyGoForResult(AtlasReleaseEditActivity.class, COLUMNS,bundle);
                break;
            case R.id.iv_return://退回
                // Returning takes two steps: a confirm, then a choice between a plain return,
                // which sends "", and a return with the typed comment. Both send code 2.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(AtlasDetailLookActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestManuscirptdReturn(2,manuscriptdid,"");
                            }

                            @Override
                            public void right(String content) {
                                mPresenter.requestManuscirptdReturn(2,manuscriptdid,content);
                            }
                        });
                    }
                });
                break;

            case R.id.iv_agree://通过
                // Agreeing follows the same auditor-picker flow as submit-for-review, and both
                // outcomes continue into pass.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_topass_manuscriptd), new DialogTipBack() {
                    @Override
                    public void sure() {
                        if(nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0){
                            DialogUtils.showSelectPeopleDialog(AtlasDetailLookActivity.this,nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                                @Override
                                public void sure(String people) {
                                    notifiedusers = people;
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


            default:
                break;
        }
    }


    /**
     * Lets the user choose between a plain pass, which sends "", and a pass with a typed comment.
     * Both send code 3 with the current notifiedusers.
     */
    public void pass(){
        DialogUtils.showAdoptDialog(AtlasDetailLookActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
            @Override
            public void left() {
                mPresenter.requestManuscirptdPass(3,manuscriptdid,notifiedusers,"");
            }

            @Override
            public void right(String content) {
                mPresenter.requestManuscirptdPass(3,manuscriptdid,notifiedusers,content);
            }
        });
    }

    /**
     * Checks, in order, the title, the set pictures, the column ids and the covers; the first
     * failure toasts and returns. It then splits both picture lists: paths containing the preview
     * host prefix are matched against the bean's server records, and all other paths are collected
     * as new local files.
     */
    public void submitData(){
        linkcontent.clear();
        thumbnaillist.clear();

        if(etTitle.getText().toString().isEmpty()){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }else if(selectList == null || selectList.size() == 0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
            return;
        }else if(columnsId == null || columnsId.length() == 0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }else if(selectListFm == null || selectListFm.size() == 0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }


        if(selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0){

            ArrayList<String> addBitList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // A path counts as already on the server when it contains the preview prefix. Its
                // record is found where the record url equals StringUtils.getString of the path
                // and the prefix.
                if(media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())){
                    for (ManuscriptdDetailsBean.FLinkInfoBean fLinkInfoBean : bean.getF_LinkInfo()) {
                        if(fLinkInfoBean.getUrl().equals(StringUtils.getString(media.getPath(),AppFilePreViewIP.getFilePreViewIP()))){
                            break;
                        }
                    }
                }else{
                    addBitList.add(media.getPath());
                }
            }

            ArrayList<String> addFmBitList = new ArrayList<>();
            for (LocalMedia media : selectListFm) {
                if(media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())){
                    // Matched covers are appended to selectListFmOld with the record's id and url.
                    // That list is not cleared here, so repeated calls keep adding to it.
                    for (ManuscriptdDetailsBean.FThumbnailListBean thumbnailBean : bean.getF_ThumbnailList()) {
                        if(thumbnailBean.getUrl().equals(StringUtils.getString(media.getPath(),AppFilePreViewIP.getFilePreViewIP()))){
                            selectListFmOld.add(new FileFMBean(thumbnailBean.getId(),thumbnailBean.getUrl()));
                            break;
                        }
                    }
                }else{
                    addFmBitList.add(media.getPath());
                }
            }

            ArrayList<String> upFmBitList = new ArrayList<>();
            if(addFmBitList.size() > 0){
                // For cover styles 1 and 2 only the first new cover is kept. For example, two new
                // picks with cardstyle 1 keep just the first. Style 3 keeps every new cover.
                if( cardstyle == 1 || cardstyle == 2){
                    upFmBitList.add(addFmBitList.get(0));
                }else{
                    for (String s : addFmBitList) {
                        upFmBitList.add(s);
                    }
                }
            }
        }
    }


    private void initListener() {

        // tv_right is the toolbar's right-hand preview text set up in initToolbar.
        tv_right.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivThree.setOnClickListener(this);
        ivPz.setOnClickListener(this);
        ivAgree.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        llFour.setOnClickListener(this);
    }


    /**
     * Creates the date pickers, layout managers and adapters. Each adapter wraps the field list it
     * displays, so later refills only need a notify call unless a list object is replaced.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // The editor field defaults to the logged-in user's real name. setData overwrites it when
        // the bean has an editor.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());

        // One column for the set pictures and four for the covers.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager2);


        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerauditstatus.setLayoutManager(linearLayoutManager);
        auditstatusAdapter = new AuditstatusAdapter(this,auditstatuslist);
        recyclerauditstatus.setAdapter(auditstatusAdapter);


        adapterone = new GridImageTextLookAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(0);
        recyclerpicture.setAdapter(adapterone);


        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(0);
        recyclerpicturetwo.setAdapter(adaptertwo);


        LinearLayoutManager linearLayoutManager2= new LinearLayoutManager(this);
        recyclerpzjl.setLayoutManager(linearLayoutManager2);
        commentsListAdapter = new CommentsListAdapter(this,listDataspz);
        recyclerpzjl.setAdapter(commentsListAdapter);


        LinearLayoutManager linearLayoutManager3= new LinearLayoutManager(this);
        recyclerqfjl.setLayoutManager(linearLayoutManager3);
        issuanceListAdapter = new IssuanceListAdapter(this,listDatasqf);
        recyclerqfjl.setAdapter(issuanceListAdapter);

        adapterone.setOnItemClickListener(new GridImageTextLookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a full-screen preview at the tapped position over the current picture
                // list. It does nothing while the list is empty.
                if (selectList.size() > 0) {
                    // 预览图片
                    PictureSelector.create(AtlasDetailLookActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // 预览封面
                    PictureSelector.create(AtlasDetailLookActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });


        LinearLayoutManager linearLayoutManagerGj= new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(linearLayoutManagerGj);
        selectColumnsAdapter = new SelectColumnsAdapter(this,selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        // Delete buttons on column rows are hidden, but the delete listener still removes the row
        // and refreshes the list.
        selectColumnsAdapter.isShowDel(false);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {

                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager linearLayoutManagerHd= new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(linearLayoutManagerHd);
        selectActivityAdapter = new SelectActivityAdapter(this,selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(false);
    }


    /**
     * 添加图片
     */
    private GridImageTextLookAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTextLookAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery with the current selection preselected and a cap of maxSelectNum.
            // Picks return under request code 188.
            PictureSelector.create(AtlasDetailLookActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(188);
        }
    };

    /**
     * 添加封面图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same picker for covers, capped by maxSelectNumFm, so style 3 allows up to three.
            // Picks return under request code 123.
            PictureSelector.create(AtlasDetailLookActivity.this)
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
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored. Each request code refreshes only its own part
        // of the screen.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case COLUMNS://编辑返回
                    mPresenter.requestManuscirptdDetails(1, manuscriptdid);
                    break;

                case CITATIONCOLUMNS://引用栏目
                    // The picked citation column arrives in the "name" and "id" extras and is only
                    // displayed and stored.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);

                    break;
                case RELATEDTASKS://关联任务
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);

                    break;

                // Request code 500 reloads the issuance records.
                case 500://签发记录
                    mPresenter.requestIssuanceLogList(11, manuscriptdid);

                    break;


                case 600://评阅记录
                    mPresenter.requestCommentsList(10, manuscriptdid);
                    break;

                case 123://封面图片
                    // The picker returns a new list object, so the adapter is pointed at it with
                    // setList before notifying.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 188://图集图片
                    // Same list replacement for the set pictures, which changes the list object
                    // adapterone displays.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();

                    break;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop whenever the screen is paused, if a client exists.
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
     * Nulling the field after destroying the client makes a second call do nothing.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    /**
     * Chooses the visible buttons and their icons. Callers tagged "gk" are checked against the Gj
     * menu list and all others against the review-process list. Each permission check tests
     * whether the list's string form contains a given code, so a code counts as present wherever
     * it appears in that text.
     */
    public void setButton(int status, boolean isDelete) {
        List<AppMenuBean> list;
        if (from != null && from.equals("gk")) {
            list = LoginContext.getAppGjMenuBean();
        }else {
            list = LoginContext.getAppReviewProcessMenuBean();
        }

        // Caller "1" gets the review row. Status 6 uses its own set of menu codes and the
        // alternative agree icon, and any other status uses a second set.
        if (from != null && from.equals("1")) {
            //审片按钮
            llBottom.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);

            if (bean.getStatus() == 6) {
                ivAgree.setImageResource(R.mipmap.bg_gj_ss);

                if(list.toString() != null && list.toString().contains("10011")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if(list.toString() != null && list.toString().contains("10012")){
                    llEdit.setVisibility(View.VISIBLE);
                }else{
                    llEdit.setVisibility(View.GONE);
                }
                if(list.toString() != null && list.toString().contains("10013")){
                    llReturn.setVisibility(View.VISIBLE);
                }else{
                    llReturn.setVisibility(View.GONE);
                }
                if(list.toString() != null && list.toString().contains("10014")){
                    llAgree.setVisibility(View.VISIBLE);
                }else{
                    llAgree.setVisibility(View.GONE);
                }
            } else {

                if(list.toString() != null && list.toString().contains("10015")) {
                    llPz.setVisibility(View.VISIBLE);
                } else {
                    llPz.setVisibility(View.GONE);
                }
                if(list.toString() != null && list.toString().contains("10016")){
                    llEdit.setVisibility(View.VISIBLE);
                }else{
                    llEdit.setVisibility(View.GONE);
                }
                if(list.toString() != null && list.toString().contains("10017")){
                    llReturn.setVisibility(View.VISIBLE);
                }else{
                    llReturn.setVisibility(View.GONE);
                }
                if(list.toString() != null && list.toString().contains("10018")){
                    llAgree.setVisibility(View.VISIBLE);
                }else{
                    llAgree.setVisibility(View.GONE);
                }
            }
        } else if (from != null && from.equals("20")) {

            // Caller "20" sees only the withdraw button, and only when the bean allows withdrawal.
            // Otherwise both rows are hidden.
            if (bean.isEnableWithdraw()) {//是否可撤回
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
        }
        else if (from != null && from.equals("gk")) {//国开文稿
            // Button three starts hidden and reappears only through a menu code. The icons set
            // here are replaced when the manuscript is deleted.
            llBottom.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);

            ivOne.setImageResource(R.mipmap.bg_gj_lcw);
            ivTwo.setImageResource(R.mipmap.bg_gj_qf);
            ivThree.setImageResource(R.mipmap.bg_gj_cb);


            // A deleted manuscript offers full delete, the second action and recover, each gated
            // by its own menu code.
            if (isDelete) {
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);

                if(list.toString() != null && list.toString().contains("10098")){
                    llOne.setVisibility(View.VISIBLE);
                }else{
                    llOne.setVisibility(View.GONE);
                }

                if(list.toString() != null && list.toString().contains("10092")){
                    llTwo.setVisibility(View.VISIBLE);
                }else{
                    llTwo.setVisibility(View.GONE);
                }

                if(list.toString() != null && list.toString().contains("10099")){
                    llThree.setVisibility(View.VISIBLE);
                }else{
                    llThree.setVisibility(View.GONE);
                }

            }
            else{
                if(list.toString() != null && list.toString().contains("10132")){
                    llOne.setVisibility(View.VISIBLE);
                }else{
                    llOne.setVisibility(View.GONE);
                }
                if(list.toString() != null && list.toString().contains("10131")){
                    llTwo.setVisibility(View.VISIBLE);
                }else{
                    llTwo.setVisibility(View.GONE);
                }
                // Re-edit needs both the bean's permission and the menu code. Either missing
                // leaves isEnableReedit false.
                if(bean.isEnableReedit()){
                    if(list.toString() != null && list.toString().contains("10133")){
                        llThree.setVisibility(View.VISIBLE);
                        isEnableReedit = true;
                    }else{
                        llThree.setVisibility(View.GONE);
                        isEnableReedit = false;
                    }
                }else{
                    isEnableReedit = false;
                }

                // Cancel-publish is considered only when a crontab id exists. Otherwise llFour
                // keeps its layout default.
                if(bean.getCrontabId() != null && bean.getCrontabId().length() > 0){
                    if(list.toString() != null && list.toString().contains("10134")){
                        llFour.setVisibility(View.VISIBLE);
                    }else{
                        llFour.setVisibility(View.GONE);
                    }
                }
            }
        }
        else {
            llReview.setVisibility(View.GONE);
            // Outside the known callers, a deleted manuscript shows the bottom row without the
            // second button and with full-delete and recover icons.
            if (isDelete) {
                llBottom.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                ivOne.setImageResource(R.mipmap.bg_task_fulldelect);
                ivThree.setImageResource(R.mipmap.bg_task_recover);
            }else{
                // Status 7 hides the delete button. Every other status shows it with the plain
                // delete icon.
                if(status == 7) {//不显示删除键
                    llOne.setVisibility(View.GONE);
                }else{
                    llOne.setVisibility(View.VISIBLE);
                }
                ivOne.setImageResource(R.mipmap.bg_delete);

                if((status == 6 || status == 1 || status == 3 || status == 4)) {
                    // Statuses 6 and 1 with withdrawal allowed show only the withdraw button.
                    // Statuses 3 and 4, or 6 and 1 without withdrawal, hide the bottom row.
                    if((status == 6 || status == 1) && bean.isEnableWithdraw()){//是否可撤回
                        ivThree.setImageResource(R.mipmap.bg_gj_cx);
                        llBottom.setVisibility(View.VISIBLE);
                        llOne.setVisibility(View.GONE);
                        llTwo.setVisibility(View.GONE);
                        llThree.setVisibility(View.VISIBLE);

                    }else{
                        llBottom.setVisibility(View.GONE);
                        // With the bottom row gone, the scroll view's bottom margin is zeroed so
                        // the content fills that space. The cast requires sv_comtent to sit in a
                        // FrameLayout.
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) svComtent.getLayoutParams();
                        lp.bottomMargin  = 0;
                        svComtent.setLayoutParams(lp);
                    }
                }
                else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 返回时回传结果
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }


    /** 监听输入框内容*/
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged",s.toString());
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged",s.toString());
        }
        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged",s.toString());
            // len is the room left under MAX_NUM. For example, 12 typed characters give 80 - 12 =
            // 68.
            int len = MAX_NUM -s.length();

        }
    };

    /** 编辑简介内容 */
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<String> listmiaoshu = new ArrayList<>();
    /**
     * Inserts at position and shifts later entries up, so position must lie between 0 and the
     * current size.
     */
    public void saveEditData(int position,String des){
        arrayList.add(position,des);
    }


}
