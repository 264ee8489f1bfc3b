/*
 * Prefills a form from an existing on-demand audio manuscript passed as the "bean" extra, then
 * sends it back as a release request through VideoReleaseSavePresenter. The presenter reports
 * through loadSuccess, loadFail and loadEmpty, each keyed by a small integer flag. initData builds
 * the views and adapters in init before setData copies the bean in, so that order must be kept.
 * Pickers started here fill the shared lists in onActivityResult. submitData reads those lists to
 * choose which files to upload before the release, and upload results are gathered into
 * linkcontent and thumbnaillist. An AMap location client keeps the address and coordinates current
 * once location permission is granted.
 */
package com.raldeno.social.ui.act.audioreleasesaveondemand;

import android.content.Intent;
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
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.act.videoreleasesave.VideoReleaseSavePresenter;
import com.raldeno.social.ui.act.videoreleasesave.VideoReleaseSaveView;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 点播音频另存为：由音频详情页(管稿)带"bean"进入，回填后保存或提交为一篇新的点播音频稿件
 */
public class AudioReleaseOnDemandSaveActivity extends BaseActivity<VideoReleaseSavePresenter> implements VideoReleaseSaveView, AMapLocationListener {

    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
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
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    /**
     * initData hides this row, so videolibrayorlocalvideo changes through the ll_videolibray and
     * ll_localvideo clicks and through the audio picker result (request 188).
     */
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    @BindView(R.id.et_title)// 标题
            EditText etTitle;
    @BindView(R.id.et_futitle)// 副标题
            EditText etFuTitle;
    @BindView(R.id.et_abstract)// 摘要
            EditText etAbstract;
    @BindView(R.id.et_describe)//描述
            EditText etDescribe;
    @BindView(R.id.et_list_labe)//列表标注
            EditText etListLabe;
    /**
     * Shows the single audio entry through adapterone, whether it is the manuscript's original
     * audio or a newly picked local file.
     */
    @BindView(R.id.recyclerpicture)// 视频第一针
            RecyclerView recyclerpicture;
    /**
     * Shows the cover images through adaptertwo; how many it may hold follows cardstyle.
     */
    @BindView(R.id.recyclerpicturetwo)// 封面
            RecyclerView recyclerpicturetwo;
    @BindView(R.id.et_editors)//视频编辑
            EditText etEditors;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_4)
    TextView tv4;
    /**
     * Receives the "n/MAX_NUM" counter written by the watcher's afterTextChanged.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Visible only when LoginUtils.getEnableQuickPublish() returns "true"; see init.
     */
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    /**
     * Coordinates are kept as strings and joined as "lng,lat" in the release request. An empty
     * mLat means no position is stored yet, which onLocationChanged treats as the first report.
     */
    private String mLat = "";
    private String mLng = "";
    private String mLngmLat;
    /**
     * Sent as the location address; it comes from the bean first and is then replaced by location
     * fixes.
     */
    private String address = "";
    private AMapLocationClientOption mLocationOption;
    /**
     * Created lazily in initMap, stopped in onPause, and stopped, destroyed and nulled in
     * releaseClient.
     */
    private AMapLocationClient mlocationClient;

    private GridImageAdapter adapterone;    //第一张图片
    /**
     * Holds at most one audio item (maxSelectNum is 1). It is either the original audio built in
     * setData or the picker result for request 188, which replaces the whole list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;//最大图片的张数

    private GridImageAdapter adaptertwo;//第二张图片
    /**
     * Cover items. Entries whose path contains the file preview prefix are covers already on the
     * server; every other entry is a local file that has to be uploaded.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Rebuilt by each submitData with the id and url of the server covers that are kept. It is
     * sent as the thumbnail list when no new cover is uploaded, and appended after the uploaded
     * covers in loadSuccess case 2.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    private int maxSelectNumFm = 1;//最大图片的张数

    private int chooseMode = PictureMimeType.ofImage();//图片
    private int chooseModeAudio = PictureMimeType.ofAudio();//音频
    private int themeId;    //相机界面的风格

    /**
     * TimeUtils.initTimerPicker ties each picker to the text view it fills; the text views'
     * contents are what the release request sends.
     */
    private CustomDatePicker mDatePicker;// 发布时间
    private CustomDatePicker mDatePickerTwo;// 定时下线时间
    private CustomDatePicker mTimerPicker;

    /**
     * Character limit enforced by the watcher.
     */
    int MAX_NUM = 80;// 最大字数

    /**
     * Sent to the server as "1", "2" or "3". It also sets how many covers are used: one for styles
     * 1 and 2, up to three for style 3.
     */
    int cardstyle = 1;// 1 小图  2 大图  3 三图
    int showwatermark = 0;//是否添加水印

    /**
     * Request codes compared in onActivityResult together with the picker codes 188 and 123, so
     * all six values must stay distinct.
     */
    private final int COLUMNS = 100;//栏目
    private final int CITATIONCOLUMNS = 200;//引用栏目
    private final int RELATEDTASKS = 300;//关联任务
    private final int ACTIVITY = 500;//活动
    private String columnsName = "";// 栏目名称
    private String columnsId = "";// 栏目id
    private String citationColumnsName = "";//引用栏目
    private String citationColumnsId = "";//引用栏目Id

    /**
     * Audio entries for the release request. submitData clears it, and the upload callbacks or
     * releaseWithOldCover fill it.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Cover entries built in loadSuccess case 2 from the uploaded files, followed by
     * selectListFmOld.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    ManuscriptdDetailsBean bean;
    /**
     * Never reassigned in this class, so every release request carries an empty content id.
     */
    String contentid = "";

    /**
     * Filled from the bean in setData or from the task picker (request 300); taskid goes into the
     * release request as is, even when null.
     */
    String tasktitle;// 关联的任务名称
    String taskid;// 关联的任务id

    /**
     * With 0, the release reuses videoid and pathshangchuan. With 1, the paths in selectList are
     * uploaded first and the returned file paths are sent instead.
     */
    int videolibrayorlocalvideo = 0;// 0 已上传的音频(原稿件)  1 本地新选音频
    /**
     * Url and id of the first F_LinkInfo entry of the bean; they are also used to play the
     * original audio from the grid.
     */
    String pathshangchuan, videoid;
    /**
     * Set right before submitData: "1" from the submit button, "0" from the save button.
     */
    String status;
    /**
     * Kept as the strings "true" or "false" and compared with equals; it is also passed verbatim
     * in the release request.
     */
    String isrelease = "false";//是否直接发布

    /**
     * Replaced by the loadSuccess case 4 result. While it is empty, submitting skips the
     * choose-people dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set only by the dialog's sure callback. Cancelling keeps whatever value it already had.
     */
    String notifiedusers = "";//选择的通知人员

    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;

    /**
     * The ids in this list are joined into columnsId in submitData; submitData refuses to send
     * while it is empty.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * Holds at most one activity, because the rl_activity click refuses to open the picker while
     * an entry exists.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;//活动adaoter
    /**
     * Set from the bean's interaction data or from the activity picker, and reset to "" when the
     * entry is deleted.
     */
    String activityType = "";//判断活动类型
    String activityId = "";//活动id

    /**
     * The presenter is built with this activity, which implements VideoReleaseSaveView; that is
     * how its results reach the load methods below.
     */
    @Override
    protected VideoReleaseSavePresenter createPresenter() {
        return new VideoReleaseSavePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar text is the save label; clicks on tv_right are handled as save in
        // onClick.
        setShowTitle(true, getResources().getString(R.string.audio_ondemand_distribution), true, getResources().getString(R.string.save));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_release_ondemand_save;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object flag, int i) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initData() {
        // May be null. In that case setData is skipped, and the form shows only the defaults set
        // in init.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // dealAgreenPermission handles request code 1 by clearing the picture cache and starting
        // initMap; a refusal only shows a tip.
        mPresenter.startRequestLocationPermission(this);// 请求位置定位权限
        tvTasktitle.setVisibility(View.GONE);// 关联的任务隐藏
        etDescribe.setVisibility(View.GONE);// 描述 隐藏
        rlShuiyin.setVisibility(View.GONE);// 水印 隐藏
        llFileselect.setVisibility(View.GONE);
        setHint();
        // init must run before setData, because setData writes through adapterone, adaptertwo and
        // selectActivityAdapter, which init creates.
        init();
        initListener();

        if (bean != null) {
            setData();
        }
    }


    /**
     * Copies the bean's fields into the views and into the shared lists and strings that
     * submitData later reads. Each field is copied only when it is non-null.
     */
    public void setData() {

        // taskid is copied even when the task name is empty; in that case the label is simply left
        // as it was.
        taskid = bean.getF_LinkTaskID();
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            // Only the first link entry is used as the audio.
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();

            LocalMedia localMedia = new LocalMedia();
            // The grid item uses the player image url under the preview prefix. The duration is
            // converted from seconds to milliseconds, e.g. a playtime of 95 gives 95000.
            localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            localMedia.setPictureType("audio/mpeg");
            localMedia.setMimeType(3);
            localMedia.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            // With this item present, submitData's audio check passes without a new pick, and
            // videolibrayorlocalvideo stays 0, so the original audio id and url are resent.
            selectList.add(localMedia);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }

        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        bean.getF_ColumnName();

        /**
         * 设置互动
         */
        if (bean.getF_InteractionData() != null) {
            // Rebuilds one VoteListBean from the interaction data. It occupies the single activity
            // slot, so a new activity can only be picked after this one is deleted.
            VoteListBean voteListBean = new VoteListBean();
            voteListBean.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType();
            voteListBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteListBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteListBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteListBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(voteListBean);
            selectActivityAdapter.notifyDataSetChanged();
        }
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            // init already wrote the logged-in real name; here the bean's editor is used only when
            // that real name is null.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }
        //设置封面 多图
        if (bean.getPicListStyle() != 0) {
            // Every thumbnail becomes a cover item with the preview prefix, which submitData later
            // uses to recognise it as an existing server cover.
            List<ManuscriptdDetailsBean.FThumbnailListBean> f_thumbnailListBeans = bean.getF_ThumbnailList();
            if (f_thumbnailListBeans != null && f_thumbnailListBeans.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : f_thumbnailListBeans) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + fThumbnailListBean.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }

        // For styles 1 and 2, a list with several covers is shown through a new one-item list
        // holding the first cover. selectListFm itself still holds every thumbnail.
        if (bean.getPicListStyle() == 1) {/**小图*/
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> selectListfm = new ArrayList<>();
                selectListfm.add(selectListFm.get(0));
                adaptertwo.setList(selectListfm);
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
                List<LocalMedia> selectListfm = new ArrayList<>();
                selectListfm.add(selectListFm.get(0));
                adaptertwo.setList(selectListfm);
            }
            adaptertwo.notifyDataSetChanged();

        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // Style 3 allows three covers; a list with more than one entry is handed to the
            // adapter as is.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }

        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));

        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        if (bean.getF_LocationPoint() != null) {
            // The point is stored as "longitude,latitude". For example, "116.39,39.90" gives mLng
            // "116.39" and mLat "39.90".
            mLngmLat = bean.getF_LocationPoint();
            List<String> llAdress = new ArrayList<>();
            llAdress.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            // A value without a comma leaves mLng and mLat empty, so the next location fix is
            // treated as the first report.
            if (llAdress.size() > 1) {
                mLng = llAdress.get(0);
                mLat = llAdress.get(1);
            }
        }
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Single click handler for every view registered in initListener; a new clickable view needs
     * both a registration there and a case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release://整体提交
                // status is set before the dialog opens, so both dialog callbacks submit with "1".
                status = "1";
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        // The dialog appears only when direct publish is off and the auditors from
                        // flag 4 have arrived.
                        DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                // Cancelling still submits, only without choosing notified users.
                                submitData();
                            }

                            @Override
                            public void sure(String userstr) {
                                notifiedusers = userstr;
                                submitData();
                            }
                        });
                    } else {
                        submitData();
                    }
                }
                break;
            case R.id.tv_right:// 保存
                // While direct publish is ticked, saving a draft is refused and the user has to
                // submit instead.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();

                }
                break;
            case R.id.rl_column:// 栏目

                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("type", "audio");
                // The current columns are passed so the picker can show them as already chosen;
                // the result replaces the list in onActivityResult.
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:// 关联任务
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:// 引用栏目
                Bundle bundlea = new Bundle();
                bundlea.putInt("columns", CITATIONCOLUMNS);
                bundlea.putString("type", "audio");
                // The citation picker gets no current selection; its result overwrites
                // citationColumnsName and citationColumnsId.
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundlea);
                break;
            case R.id.ll_smallpic:// 小图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    // subList(1, size).clear() trims the list in place, e.g. three covers become
                    // just the first one. Switching back to three does not restore the dropped
                    // covers.
                    selectListFm.subList(1, selectListFm.size()).clear();
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_bigpic:// 大图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    selectListFm.subList(1, selectListFm.size()).clear();
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();

                break;
            case R.id.ll_threepic:// 三图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                // Switching to three keeps the current covers; adding more goes through the
                // picker, now allowed up to maxSelectNumFm of 3.
                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.iv_up_time:// 定时上线
                // The picker opens at the current time when no time is set yet, otherwise at the
                // time already shown.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    // 初始化 时间 选择器
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time:// 下线时间
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    // 初始化 时间 选择器
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.rl_shuiyin:// 添加水印
                // Flips showwatermark between 0 and 1 and mirrors it in the checkbox image.
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            case R.id.ll_videolibray://视频库
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                // 0 makes the release reuse the original audio (videoid, pathshangchuan) instead
                // of uploading selectList.
                videolibrayorlocalvideo = 0;

                break;
            case R.id.ll_localvideo://本地视频
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo = 1;

                break;
            case R.id.rl_zhijiefabu://直接发布
                // Flips isrelease between the strings "false" and "true"; the value changes both
                // the submit and the save paths.
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";

                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";

                }

                break;
            case R.id.rl_activity:
                // Only one activity may be linked; delete the current one from the list before
                // choosing another.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }

                Bundle bundlexxx = new Bundle();
                bundlexxx.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundlexxx);
                break;

        }
    }

    /**
     * 提交数据
     */
    public void submitData() {
        // The output lists are cleared first so repeated attempts do not pile up entries. The
        // checks then run in order: title, audio, column, cover. Each failed check shows a toast
        // and returns before any request is sent.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (selectList == null || selectList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
            return;
        }

        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        columnsId = "";
        for (SelectColumnsBean selectColumnsBean : selectColumnsList) {
            // Joins the ids and drops the trailing comma, e.g. ids 12 and 34 give "12,34," and
            // then "12,34".
            columnsId = columnsId + selectColumnsBean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // activityId is rebuilt only when an activity is selected.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean voteListBean : selectActivityList) {
                activityId = activityId + voteListBean.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> listone = new ArrayList<>();// 上传视频
            // Audio is uploaded only when it was picked locally; otherwise listone stays empty.
            if (videolibrayorlocalvideo == 1) {
                for (LocalMedia media : selectList) {
                    listone.add(media.getPath());
                }
            }

            ArrayList<String> listtwo = new ArrayList<>();// 上传图片
            for (LocalMedia media : selectListFm) {
                // The preview prefix marks a cover that is already on the server. It is matched
                // back to the bean's thumbnail to recover its id, and is not uploaded again.
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    List<ManuscriptdDetailsBean.FThumbnailListBean> flist = bean.getF_ThumbnailList();
                    for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : flist) {
                        // The comparison uses StringUtils.getString on the path and the prefix,
                        // and stops at the first match. A prefixed cover with no matching
                        // thumbnail is neither uploaded nor kept.
                        if (fThumbnailListBean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(fThumbnailListBean.getId(), fThumbnailListBean.getUrl()));
                            break;
                        }
                    }

                } else {
                    listtwo.add(media.getPath());
                }
            }

            if (listtwo.size() > 0) {
                ArrayList<String> fm = new ArrayList<>();// 上传图片
                // Styles 1 and 2 upload only the first new file. For example, two local covers
                // under style 1 upload just the first one.
                if (cardstyle == 1 || cardstyle == 2) {
                    fm.add(listtwo.get(0));
                } else {
                    for (String s : listtwo) {
                        fm.add(s);
                    }

                }

                if (fm.size() > 0) {
                    if (videolibrayorlocalvideo == 1) {
                        // Flag 1 uploads audio and covers together. Its loadSuccess case only
                        // appends the returned paths to linkcontent and sends no release.
                        mPresenter.requestUploadPicAndVideoFile(1, listone, fm);
                    } else {
                        // Flag 2 uploads only covers. Its loadSuccess case builds thumbnaillist
                        // and sends the release.
                        mPresenter.requestUploadPicFile(2, fm);
                    }
                }
            } else if (videolibrayorlocalvideo == 1) {// 没有新封面，只上传新选的音频
                // Flag 6 uploads only the audio; loadSuccess case 6 adds the audio paths and then
                // calls releaseWithOldCover.
                mPresenter.requestUploadPicFile(6, listone);
            } else {// 没有新封面需要上传
                // Nothing new to upload, so the release goes out at once with the original audio
                // and the kept covers.
                releaseWithOldCover();
            }

        }
    }

    /**
     * 封面都是原稿件已上传的，直接提交
     */
    private void releaseWithOldCover() {
        // Sends the release with selectListFmOld as the covers. The original audio is added only
        // for source 0; with source 1, case 6 has already put the uploaded audio into linkcontent.
        if (videolibrayorlocalvideo == 0) {
            linkcontent.add(new FileContentBean(videoid, "", pathshangchuan, ""));
        }
        // Flag 5 pairs with case 5 of loadSuccess and loadEmpty. cardstyle is sent as text, and
        // the location as "lng,lat", which is just "," when no position is known.
        mPresenter.requestRelease(5, contentid, "7"
                , "7"
                , status
                , etTitle.getText().toString()
                , etFuTitle.getText().toString()
                , etAbstract.getText().toString()
                , columnsId
                , citationColumnsId
                , etListLabe.getText().toString()
                , etEditors.getText().toString()
                , "" + cardstyle
                , tvReleaseTime.getText().toString()
                , tvCutoffTime.getText().toString()
                , ""
                , address
                , mLng + "," + mLat, taskid, linkcontent, selectListFmOld, isrelease, notifiedusers, activityType, activityId);
    }

    /**
     * Both the checkbox images and their rows are registered for the picture styles, so a tap on
     * either one runs the same onClick case.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        rlShuiyin.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        llLocalvideo.setOnClickListener(this);
        llVideolibray.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
    }

    public void init() {

        // The direct-publish row is shown only when the login data enables quick publish.
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {//能否直接发布
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // Defaults the editor to the logged-in real name, or to "" when there is none; setData may
        // overwrite it later.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        // adapterone's add button opens the audio picker (request 188), and adaptertwo's opens the
        // image picker (request 123).
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        // The next-step auditors arrive in loadSuccess case 4; a submit made before they arrive
        // goes straight to submitData.
        mPresenter.requestNextStepAuditors(4, "");// 获取下一步审核人

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Source 0 plays the original audio in HtmlPlayLookActivity; source 1 plays
                    // the picked local file through PictureSelector.
                    if (videolibrayorlocalvideo == 0) {
                        // A value that already contains "http" is used as is; any other value is
                        // treated as relative and given the preview prefix.
                        if (pathshangchuan.contains("http")) {// 视频库选择 方式显示
                            Intent intent = new Intent(AudioReleaseOnDemandSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(AudioReleaseOnDemandSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }
                    } else {
                        PictureSelector.create(AudioReleaseOnDemandSaveActivity.this).externalPictureAudio(media.getPath());
                    }

                }

            }
        });

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // Opens the cover preview at the tapped position within selectListFm.
                    PictureSelector.create(AudioReleaseOnDemandSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(manager2);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);

        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removing by position keeps the list and the adapter in step; the ids are only
                // joined again at the next submit.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(manager3);
        selectActivityAdapter = new com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);

        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // activityType is reset together with the entry, so a later release does not carry
                // the old activity type.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadFail(Object flag, int i) {
        // flag is expected to be the error message string here.
        String msg = (String) flag;
        CustomToast.showShortGravityCenter(msg);
    }

    @Override
    public void loadSuccess(Object flag, int i) {
        // Dispatches on the flag given when the request was started: 1, 2 and 6 are uploads, 4 is
        // auditors and 5 is the release.
        switch (i) {
            case 1:// 视频、图片上传
                // Records the uploaded audio with empty ids; nothing is released from this case.
                List<FileBean> linkfbean = (List<FileBean>) flag;
                for (FileBean fileBean : linkfbean) {// 视频
                    FileContentBean fileContentBean = new FileContentBean("", "", fileBean.getFilepath(), "");
                    linkcontent.add(fileContentBean);
                }
                break;
            case 2:
                // Uploaded covers get empty ids and come first, followed by the kept server
                // covers. For example, new cover A plus kept cover B gives [A, B].
                List<FileBean> beans = (List<FileBean>) flag;// 图片
                for (FileBean fileBean : beans) {
                    FileFMBean fileContentBean = new FileFMBean("", fileBean.getFilepath());
                    thumbnaillist.add(fileContentBean);
                }
                if (selectListFmOld != null && selectListFmOld.size() > 0) {
                    thumbnaillist.addAll(selectListFmOld);
                }

                // For source 0, the original audio id and url are attached here, because no audio
                // was uploaded.
                if (videolibrayorlocalvideo == 0) {// 视频库视频
                    FileContentBean content = new FileContentBean(videoid, "", pathshangchuan, "");// 视频
                    linkcontent.add(content);
                }

                mPresenter.requestRelease(5, contentid, "7"
                        , "7"
                        , status
                        , etTitle.getText().toString()
                        , etFuTitle.getText().toString()
                        , etAbstract.getText().toString()
                        , columnsId
                        , citationColumnsId
                        , etListLabe.getText().toString()
                        , etEditors.getText().toString()
                        , "" + cardstyle
                        , tvReleaseTime.getText().toString()
                        , tvCutoffTime.getText().toString()
                        , ""
                        , address
                        , mLng + "," + mLat, taskid, linkcontent, thumbnaillist, isrelease, notifiedusers, activityType, activityId);

                break;

            case 6:// 只上传了音频
                for (FileBean fileBean : (List<FileBean>) flag) {
                    linkcontent.add(new FileContentBean("", "", fileBean.getFilepath(), ""));
                }
                releaseWithOldCover();
                break;

            case 4:// 下步接收人
                nextStepAuditorsBeans = (List<NextStepAuditorsBean>) flag;

                break;

            case 5://修改成功
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
                // Opens the detail screen for the returned cid, marked as coming from "my";
                // readyGoThenKill also closes this form.
                ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) flag;

                Bundle bundle = new Bundle();
                bundle.putString("manuscriptdid", bean.getCid());
                bundle.putString("from", "my");
                readyGoThenKill(AudioDetailLookOnDemandActivity.class, bundle);

                break;
        }
    }

    @Override
    public void loadEmpty(Object flag, int i) {

        switch (i) {
            case 5:///修改视频
                // A release that succeeds without a body sets RESULT_OK and closes the screen.
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
                setResult(RESULT_OK);
                finish();
                break;

        }

    }

    private void initMap() {
        try {
            // The client is built once; later calls reuse it and only restart location updates.
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置只定位一次,默认为false
                mLocationOption.setOnceLocation(false);
                // Continuous updates every 5000 ms in high-accuracy mode, each one delivered to
                // onLocationChanged.
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // A failure to start location is only logged, and address and coordinates keep their
            // earlier values.
            Log.d("result", "Exception::::initMap::");

        }

    }

    @Override
    public void dealAgreenPermission(int reqeustCode) {
        switch (reqeustCode) {
            case 1:
                // Only request code 1 is handled: it clears the picture cache and then starts
                // location.
                PictureFileUtils.deleteCacheDirFile(this);//允许SD卡读写权限后 清除SD卡缓存
                initMap();
                break;
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refused permission only shows the permission tip.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // With no stored latitude, the first successful fix fills the address and both
                    // coordinates directly.
                    if (TextUtils.isEmpty(mLat)) {//第一次上报位置
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        //计算这次位置同上次的直线距离
                        LatLng outLatLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng newLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(outLatLng, newLatLng);// 单位米
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            tvAddress.setText(amapLocation.getAddress());
                            address = amapLocation.getAddress();
                        }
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

    public void setHint() {
        // The hints are sized at 14 dp through AbsoluteSizeSpan with dip set to true, separately
        // from the size of the typed text; one span object is reused for all four hints.
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ssone = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString sstwo = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString ssthree = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//这里的SpannableString 就是我们附体的内容
        ssone.setSpan(ass, 0, ssone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//这里的SpannableString 就是我们附体的内容
        sstwo.setSpan(ass, 0, sstwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//这里的SpannableString 就是我们附体的内容
        ssthree.setSpan(ass, 0, ssthree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//这里的SpannableString 就是我们附体的内容
        etTitle.setHint(ss);
        etFuTitle.setHint(ssone);
        etDescribe.setHint(sstwo);
        etAbstract.setHint(ssthree);
    }

    /**
     * afterTextChanged cuts text longer than MAX_NUM and shows the count. For example, pasting 95
     * characters deletes 80 to 95, leaves 80 and shows "80/80".
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2,
                                  int arg3) {
            Log.i("onTextChanged", s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
            Log.i("beforeTextChanged", s.toString());
        }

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
     * Opens the audio gallery with the current selection preselected; the result comes back as
     * request 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AudioReleaseOnDemandSaveActivity.this)
                    .openGallery(chooseModeAudio)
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
     * Opens the image gallery limited to maxSelectNumFm, so the current card style caps the pick;
     * the result comes back as request 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //进入相册 以下是例子：不需要的api可以不写
            PictureSelector.create(AudioReleaseOnDemandSaveActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪是否可拖动 默认true
                    .selectionMedia(selectListFm)// 当前已选中的图片 List
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };

    /**
     * 处理选择好的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:// 栏目

                    // Names and ids arrive as comma lists paired by index. For example,
                    // "News,Sports" with "3,7" gives two beans: News with id 3 and Sports with id
                    // 7.
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    List<String> namelist = null, idlist = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        namelist = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        idlist = Arrays.asList(columnsId.split(","));
                    }

                    // The list is replaced only when names came back; an empty name list leaves
                    // the previous columns in place.
                    if (namelist != null && namelist.size() > 0) {
                        selectColumnsList.clear();
                        for (int index = 0; index < namelist.size(); index++) {
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(namelist.get(index));
                            selectColumnsBean.setId(idlist.get(index));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:// 引用栏目
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    // Only the citation id is sent in the release request; the name is just
                    // displayed.
                    tvCitationColumn.setText(citationColumnsName);
                    break;

                case RELATEDTASKS:// 关联任务
                    tasktitle = data.getStringExtra("title");
                    // Replaces any task taken from the bean; this taskid is the one sent in the
                    // release request.
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;

                case 188:
                    // 音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Picking local audio switches the source to 1, so submitData uploads these
                    // paths instead of reusing the original audio.
                    videolibrayorlocalvideo = 1;
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    break;
                case 123:// 图片
                    // 图片、视频、音频选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The picker result replaces the whole cover list, and the adapter is pointed
                    // at the new list.
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                case ACTIVITY://活动
                    // The picked activity's type and bean come back from the picker's extras;
                    // submitData later turns its F_VoteId into activityId.
                    activityType = data.getStringExtra("activityType");//判断活动类型

                    Bundle bundlexxx = data.getBundleExtra("selectActivity");
                    VoteListBean serializable = (VoteListBean) bundlexxx.getSerializable("selectActivity");
                    selectActivityList.add(serializable);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop whenever the screen pauses.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released when the activity is destroyed.
        releaseClient();
    }

    /**
     * 销毁定位
     */
    private void releaseClient() {
        // The null check lets this run when location never started. Clearing the field means a
        // later initMap would build a new client.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

}
