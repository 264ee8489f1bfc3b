/*
 * Runs the form that creates or edits an on-demand video manuscript. The form holds a title,
 * subtitle, abstract, columns, cover images in one of three card styles, schedule times, a linked
 * task, at most one interaction activity and a location. initData may prefill everything from a
 * ManuscriptdDetailsBean passed as the "bean" extra; pickers and selection screens then fill the
 * shared lists selectList, selectListFm, selectColumnsList and selectActivityList through
 * onActivityResult. submitData validates those lists, uploads new local files through the
 * presenter, or releases at once when nothing new needs uploading. The presenter answers in
 * loadSuccess by request code: 1 and 2 for uploads, 4 for auditors and 5 for the release. Location
 * comes from an AMap client that starts only after permission is granted and stops on pause.
 */
package com.raldeno.social.ui.act.videoreleasesaveondemand;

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
import butterknife.ButterKnife;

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
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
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
import java.util.HashMap;
import java.util.List;

/**
 * Implements VideoReleaseSaveView so the shared VideoReleaseSavePresenter can report each request
 * back through loadSuccess, loadFail or loadEmpty with an int request code. Implements
 * AMapLocationListener so mlocationClient can deliver fixes to onLocationChanged.
 */
public class VideoReleaseOnDemandSaveActivity extends BaseActivity<VideoReleaseSavePresenter> implements VideoReleaseSaveView, AMapLocationListener {

    /**
     * Views from activity_video_release_ondemand_save, injected by the ButterKnife.bind call in
     * onCreate.
     */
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
    @BindView(R.id.recyclerpicture)// 视频第一针
            RecyclerView recyclerpicture;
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
    @BindView(R.id.tv_num)
    TextView tvNum;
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
     * mLat and mLng hold coordinates as strings, and empty means no position is known yet.
     * onLocationChanged treats an empty mLat as the first fix. Submission sends mLng + "," + mLat,
     * so with no fix and no saved location the server receives just ",".
     */
    private String mLat = "";
    private String mLng = "";
    /**
     * Raw F_LocationPoint from the edited manuscript, in the same "lng,lat" order that setData
     * splits.
     */
    private String mLngmLat;
    /**
     * Address text sent with the release; comes either from the saved manuscript or from the
     * latest accepted fix.
     */
    private String address = "";
    /**
     * Created lazily in initMap, stopped in onPause, and destroyed and nulled in releaseClient.
     */
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;


    /**
     * Adapter for the single video slot; the list it shows is selectList, capped at maxSelectNum
     * by the gallery picker.
     */
    private GridImageAdapter adapterone;    //第一张图片
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;//最大图片的张数

    /**
     * Adapter for the cover slot. selectListFm holds every cover picked or loaded. selectListFmOld
     * is rebuilt on each submit from covers that already exist on the server. maxSelectNumFm is 1
     * or 3, depending on cardstyle.
     */
    private GridImageAdapter adaptertwo;//第二张图片
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    private int maxSelectNumFm = 1;//最大图片的张数

    /**
     * chooseMode opens the cover gallery on images; chooseModeVideo opens the video gallery when
     * local video mode is on.
     */
    private int chooseMode = PictureMimeType.ofImage();//图片
    private int chooseModeVideo = PictureMimeType.ofVideo();//视频
    private int themeId;    //相机界面的风格


    /**
     * Each picker is bound in init to the text view it fills: mDatePicker to tvReleaseTime,
     * mDatePickerTwo to tvCutoffTime.
     */
    private CustomDatePicker mDatePicker;// 发布时间
    private CustomDatePicker mDatePickerTwo;// 定时下线时间
    private CustomDatePicker mTimerPicker;

    /**
     * Character cap enforced by watcher.afterTextChanged and shown in tvNum.
     */
    int MAX_NUM = 80;// 最大字数

    /**
     * Sent as a string in requestRelease, and decides in submitData how many covers are sent: one
     * for styles 1 and 2, all for style 3.
     */
    int cardstyle = 1;// 1 小图  2 大图  3 三图
    /**
     * Toggled between 0 and 1 by the rl_shuiyin row, which initData hides.
     */
    int showwatermark = 0;//是否添加水印


    /**
     * Request codes for readyGoForResult, matched in onActivityResult together with the literal
     * codes 123, 124 and 188. They must stay distinct from those.
     */
    private final int COLUMNS = 100;//栏目
    private final int CITATIONCOLUMNS = 200;//引用栏目
    private final int RELATEDTASKS = 300;//关联任务
    private final int ACTIVITY = 500;//活动
    /**
     * columnsId is rebuilt in submitData as the comma-joined ids of selectColumnsList, so the
     * value stored by the COLUMNS result matters only until the next submit. citationColumnsId is
     * sent exactly as the citation picker returned it.
     */
    private String columnsName = "";// 栏目名称
    private String columnsId = "";// 栏目id
    private String citationColumnsName = "";//引用栏目
    private String citationColumnsId = "";//引用栏目Id


    /**
     * Video entries and new-cover entries that requestRelease sends. The upload callbacks fill
     * both lists, and submitData clears them at the start of each attempt.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Manuscript being edited, or null for a new one. submitData reads its thumbnail list whenever
     * a cover path carries the preview-IP prefix, and only setData adds covers with that prefix.
     */
    ManuscriptdDetailsBean bean;
    /**
     * Sent as the content id in every requestRelease call; nothing in this class assigns it.
     */
    String contentid = "";

    String tasktitle;// 关联的任务名称
    /**
     * Filled from the manuscript in setData or from the RELATEDTASKS result; sent as is, even when
     * null.
     */
    String taskid;// 关联的任务id


    /**
     * The flag decides three things: which picker the video slot opens, whether selectList paths
     * get uploaded, and which video entry ends up in linkcontent.
     */
    int videolibrayorlocalvideo = 0;// 标识 视频 选择的 视频库 本地 0 是视频库   1是本地视频
    /**
     * pathshangchuan is the video's server path, which may or may not start with "http". videoid
     * is its library id. Both are used only in library mode.
     */
    String pathshangchuan, videoid;
    /**
     * "1" when submitted with tv_release, "0" when saved as a draft with tv_right.
     */
    String status;
    /**
     * Kept as the text "true" or "false" and compared with equals; it is passed through to
     * requestRelease unchanged.
     */
    String isrelease = "false";//是否直接发布

    /**
     * Filled by the presenter's code 4 answer. It stays empty until that answer arrives, and while
     * it is empty tv_release submits without the selection dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    String notifiedusers = "";//选择的通知人员

    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;

    /**
     * Columns shown in recyclerGj; a submit needs at least one.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * Holds at most one activity, because onClick refuses to open the activity picker while the
     * list is non-empty.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;//活动adaoter
    String activityType = "";//判断活动类型
    String activityId = "";//活动id


    @Override
    protected VideoReleaseSavePresenter createPresenter() {
        // The presenter keeps this activity as its view and calls back into the load methods
        // below.
        return new VideoReleaseSavePresenter(this);
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar text is the save button; its clicks reach onClick as
        // R.id.tv_right.
        setShowTitle(true, getResources().getString(R.string.video_ondemand_distribution), true, getResources().getString(R.string.save));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_ondemand_save;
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

    /**
     * Order matters: init creates adapterone, adaptertwo and selectActivityAdapter, and setData
     * writes into them, so init must run before setData.
     */
    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The answer arrives in dealAgreenPermission or dealRefusePermission; location tracking
        // starts only on a grant.
        mPresenter.startRequestLocationPermission(this);// 请求位置定位权限
        tvTasktitle.setVisibility(View.GONE);// 关联的任务隐藏
        etDescribe.setVisibility(View.GONE);// 描述 隐藏
        rlShuiyin.setVisibility(View.GONE);// 水印 隐藏
        setHint();
        init();
        initListener();

        if (bean != null) {
            setData();
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
     super.onCreate(bundle);
     // Binds the annotated view fields after the base class has been created.
     ButterKnife.bind(this);
    }

    /**
     * Copies the manuscript into fields and views, and sets the card-style checkboxes and cover
     * limit to match its PicListStyle.
     */
    public void setData() {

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
        // Only the first link entry is used. The slot shows its poster image, prefixed with the
        // preview IP. Its playtime is in seconds and becomes milliseconds, so 90 becomes 90000.
        // pathshangchuan and videoid keep the video itself; with videolibrayorlocalvideo left at
        // 0, submitData reuses them instead of uploading.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();

            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            localMedia.setPictureType("video/mp4");
            localMedia.setMimeType(2);
            localMedia.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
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
            // The logged-in user's real name replaces the saved editor whenever it is not null.
            // This branch only runs when the manuscript has an editor.
            etEditors.setText(LoginUtils.getF_RealName() == null ? bean.getF_Editor() : LoginUtils.getF_RealName());
        }
        //设置封面 多图
        if (bean.getPicListStyle() != 0) {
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

        // These branches match the card-style cases in onClick. For styles 1 and 2 with several
        // saved covers, the adapter is given a new one-item list while selectListFm still holds
        // all of them.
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
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }


        if (bean.getOntime_Online() != null) {
            // Stored times are reformatted by TimeUtils.TimeStringT for display, and submitData
            // sends the displayed text.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));

        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // The point is split as "lng,lat": "116.4,39.9" gives mLng "116.4" and mLat "39.9". A
        // non-empty mLat makes onLocationChanged treat the saved point as the previous fix, so a
        // new fix replaces it only after a move of over 50 m.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            List<String> llAdress = new ArrayList<>();
            llAdress.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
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
     * One handler serves every view registered in initListener, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit. Direct publish skips the auditor dialog. Otherwise, once auditors have
            // loaded, the dialog lets the user choose whom to notify: sure stores that choice in
            // notifiedusers, and cancel submits with whatever value notifiedusers already holds.
            case R.id.tv_release://整体提交
                status = "1";
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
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
            // Save as draft. This is refused while direct publish is on, so direct publish can
            // only go out through tv_release.
            case R.id.tv_right:// 保存
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();

                }
                break;
            case R.id.rl_column:// 栏目

                // The current selection goes to the picker so it can show it, and the result comes
                // back under COLUMNS.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putString("type", "video");
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:// 关联任务
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:// 引用栏目
                // Unlike the column picker, the citation picker is opened without the current
                // selection.
                Bundle bundlea = new Bundle();
                bundlea.putInt("columns", CITATIONCOLUMNS);
                bundlea.putString("type", "video");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundlea);
                break;
            // Small and big styles allow one cover. If more than one is held, the adapter shows
            // only the first, but selectListFm keeps all, so switching back to three-image style
            // shows them again.
            case R.id.ll_smallpic:// 小图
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
                break;
            case R.id.ll_bigpic:// 大图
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

                break;
            // Three-image style allows three covers and gives the full selectListFm back to the
            // adapter when it holds more than one.
            case R.id.ll_threepic:// 三图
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
                break;
            case R.id.iv_up_time:// 定时上线
                // The picker opens at the time already shown, or at the current time when the
                // field is empty.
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
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            // Switching the source does not clear selectList; only the flag changes, and
            // submitData reads it later.
            case R.id.ll_videolibray://视频库
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo = 0;

                break;
            case R.id.ll_localvideo://本地视频
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo = 1;

                break;
            case R.id.rl_zhijiefabu://直接发布
                // Toggles direct publish. While it is "true", tv_release submits without the
                // auditor dialog and tv_right refuses to save.
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";

                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";

                }

                break;
            case R.id.rl_activity:
                // Caps activities at one: the list must be emptied with the delete button before
                // another can be picked.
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
        // These lists are cleared on every attempt, so a retry after a failed upload does not send
        // duplicate entries.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        // Checks run in order (title, video, at least one column, at least one cover). The first
        // failure shows a toast and returns before any request is sent.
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
        // Joins the column ids with commas and cuts the trailing one: ids 12 and 15 give "12,15,"
        // and then "12,15". The check above guarantees the string is not empty before substring.
        columnsId = "";
        for (SelectColumnsBean selectColumnsBean : selectColumnsList) {
            columnsId = columnsId + selectColumnsBean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // Builds activityId the same way; with one activity it is just that activity's vote id.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean voteListBean : selectActivityList) {
                activityId = activityId + voteListBean.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        if (selectList != null && selectList.size() != 0 && selectListFm != null && selectListFm.size() != 0) {
            ArrayList<String> listone = new ArrayList<>();// 上传视频
            // Only local videos are uploaded. A library video is referred to by videoid and
            // pathshangchuan instead.
            if (videolibrayorlocalvideo == 1) {
                for (LocalMedia media : selectList) {
                    listone.add(media.getPath());
                }
            }


            ArrayList<String> listtwo = new ArrayList<>();// 上传图片
            // Covers whose path holds the preview-IP prefix already exist on the server. Their
            // stripped URL is matched against the manuscript's thumbnails, and the id and URL go
            // into selectListFmOld. Any other path is a new local file to upload. For styles 1 and
            // 2 the loop stops after the first cover.
            for (LocalMedia media : selectListFm) {
                if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    List<ManuscriptdDetailsBean.FThumbnailListBean> flist = bean.getF_ThumbnailList();
                    for (ManuscriptdDetailsBean.FThumbnailListBean fThumbnailListBean : flist) {
                        if (fThumbnailListBean.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(fThumbnailListBean.getId(), fThumbnailListBean.getUrl()));
                            break;
                        }
                    }

                } else {
                    listtwo.add(media.getPath());
                }
                if (cardstyle == 1 || cardstyle == 2) {
                    break;
                }
            }


            // Three routes. With new covers, upload them, either with the local video (code 1) or
            // alone (code 2). With no new covers but a local video, upload the video with an empty
            // cover list. Otherwise release at once with the library video and the existing
            // covers.
            if (listtwo.size() > 0) {
                ArrayList<String> fm = new ArrayList<>();// 上传图片
                // For styles 1 and 2, listtwo holds at most one path here, because the loop above
                // stops after the first cover.
                if (cardstyle == 1 || cardstyle == 2) {
                    fm.add(listtwo.get(0));
                } else {
                    for (String s : listtwo) {
                        fm.add(s);
                    }

                }


                if (fm.size() > 0) {
                    if (videolibrayorlocalvideo == 1) {
                        mPresenter.requestUploadPicAndVideoFile(1, listone, fm);
                    } else {
                        mPresenter.requestUploadPicFile(2, fm);
                    }
                }
            } else if (videolibrayorlocalvideo == 1) {
                mPresenter.requestUploadPicAndVideoFile(1, listone, new ArrayList<String>());
            } else {// 没有新封面需要上传
                FileContentBean content = new FileContentBean(videoid, "", pathshangchuan, "");// 视频
                linkcontent.add(content);

                // Direct release with code 5. The thumbnails are only the existing covers in
                // selectListFmOld, and the location goes as "lng,lat", matching the order setData
                // reads.
                mPresenter.requestRelease(5, contentid, "6"
                        , "6"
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


        }
    }

    /**
     * Routes the toolbar buttons and every selectable row or checkbox to onClick.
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


    /**
     * Sets up the pickers, both image grids and the column and activity lists, and asks for the
     * next-step auditors. It must run before setData.
     */
    public void init() {

        // The direct-publish row is shown only when the login data reports quick publish as the
        // exact text "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {//能否直接发布
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }


        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        // The editor field defaults to the logged-in real name, or empty when there is none.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        // Both grids use four columns. The add-slot listeners are the two onAddPicClickListener
        // fields declared further down.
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


        // Request code 4; the result lands in loadSuccess and fills nextStepAuditorsBeans.
        mPresenter.requestNextStepAuditors(4, "");// 获取下一步审核人

        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Library mode plays pathshangchuan in HtmlPlayLookActivity and adds the
                // preview-IP prefix unless the path already contains "http". Local mode hands the
                // picked file's path to PictureSelector's video player.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if (videolibrayorlocalvideo == 0) {
                        if (pathshangchuan.contains("http")) {// 视频库选择 方式显示
                            Intent intent = new Intent(VideoReleaseOnDemandSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", pathshangchuan);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(VideoReleaseOnDemandSaveActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(intent);
                        }
                    } else {
                        PictureSelector.create(VideoReleaseOnDemandSaveActivity.this).externalPictureVideo(media.getPath());
                    }

                }

            }
        });

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // Previews the covers starting at the tapped position.
                    PictureSelector.create(VideoReleaseOnDemandSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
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
                // Removes the column at the tapped row; the next submit rebuilds columnsId from
                // what remains.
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
                // Clearing activityType together with the list means a submit after the delete
                // sends an empty type.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadFail(Object flag, int i) {
        // The flag is cast to String; failures are expected to carry a message to show.
        String msg = (String) flag;
        CustomToast.showShortGravityCenter(msg);
    }

    @Override
    public void loadSuccess(Object flag, int i) {
        // Dispatches presenter results by the request code each call was made with.
        switch (i) {
            case 1:// 视频、图片上传
                // Upload result for code 1. Each returned file becomes a video entry holding only
                // its path and is added to linkcontent. This branch sends no release request.
                List<FileBean> linkfbean = (List<FileBean>) flag;
                for (FileBean fileBean : linkfbean) {// 视频
                    FileContentBean fileContentBean = new FileContentBean("", "", fileBean.getFilepath(), "");
                    linkcontent.add(fileContentBean);
                }
                break;
            case 2:
                // Upload result for code 2. New covers come first and existing covers follow: one
                // new and two kept covers give three entries, the new one first. The library video
                // entry is added only in library mode, then the release is sent with code 5.
                List<FileBean> beans = (List<FileBean>) flag;// 图片
                for (FileBean fileBean : beans) {
                    FileFMBean fileContentBean = new FileFMBean("", fileBean.getFilepath());
                    thumbnaillist.add(fileContentBean);
                }
                if (selectListFmOld != null && selectListFmOld.size() > 0) {
                    thumbnaillist.addAll(selectListFmOld);
                }


                if (videolibrayorlocalvideo == 0) {// 视频库视频
                    FileContentBean content = new FileContentBean(videoid, "", pathshangchuan, "");// 视频
                    linkcontent.add(content);
                }

                mPresenter.requestRelease(5, contentid, "6"
                        , "6"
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

            case 4:// 下步接收人
                // Auditor list for the submit dialog.
                nextStepAuditorsBeans = (List<NextStepAuditorsBean>) flag;

                break;

            case 5://修改成功
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
                // This local bean hides the manuscript field of the same name. Its cid opens the
                // detail page, and readyGoThenKill closes this form.
                ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) flag;

                Bundle bundle = new Bundle();
                bundle.putString("manuscriptdid", bean.getCid());
                bundle.putString("from", "my");
                readyGoThenKill(VideoDetailLookOnDemandActivity.class, bundle);

                break;
        }
    }

    @Override
    public void loadEmpty(Object flag, int i) {

        // When the release answers with no data, code 5 counts as a successful edit: the caller
        // gets RESULT_OK and the form closes.
        switch (i) {
            case 5:///修改视频
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
                setResult(RESULT_OK);
                finish();
                break;

        }

    }

    /**
     * Builds the client only on the first call and starts it on every call. Fixes repeat every
     * 5000 ms in high-accuracy mode until stopLocation; exceptions are only logged.
     */
    private void initMap() {
        try {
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
                mLocationOption.setInterval(5000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");

        }

    }

    @Override
    public void dealAgreenPermission(int reqeustCode) {
        switch (reqeustCode) {
            case 1:
                // Request code 1 is the storage and location permission. Once granted, the
                // picker's cache directory is cleared and location starts.
                PictureFileUtils.deleteCacheDirFile(this);//允许SD卡读写权限后 清除SD卡缓存
                initMap();
                break;
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refusal only shows the permission tip, and location tracking stays off.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // An empty mLat means there is no fix yet and no saved location. Otherwise the
                    // newest coordinates are stored only after a move of over 50 m.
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

    /**
     * Sets the four field hints to 14 dp (the span's second argument selects dip units), sharing
     * one span object across all four strings.
     */
    public void setHint() {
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
     * Caps the text at MAX_NUM characters. Pasting 95 characters deletes characters 80 to 94,
     * shows a toast and leaves the counter at "80/80"; shorter text only updates the counter.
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
     * The video slot's add button. Local mode opens the gallery on videos with result code 188.
     * Library mode opens LocalVideoSelectActivity with result code 124 and the "where" extra
     * "videorelease".
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (videolibrayorlocalvideo == 1) {
                //进入相册 以下是例子：不需要的api可以不写
                PictureSelector.create(VideoReleaseOnDemandSaveActivity.this)
                        .openGallery(chooseModeVideo)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(themeId)//主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(true)// 裁剪是否可拖动 默认true
                        .selectionMedia(selectList)// 当前已选中的图片 List
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);//结果回调onActivityResult code
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
            }
        }
    };

    /**
     * The cover add button opens the image gallery with result code 123, capped at the current
     * maxSelectNumFm and pre-checked with the covers already chosen.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //进入相册 以下是例子：不需要的api可以不写
            PictureSelector.create(VideoReleaseOnDemandSaveActivity.this)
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
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:// 栏目

                    // Names and ids arrive as comma-separated lists aligned by index:
                    // "News,Sports" with "3,7" gives two columns. The old list is replaced only
                    // when at least one name came back, and idlist must have at least as many
                    // entries as namelist.
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");

                    List<String> namelist = null, idlist = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        namelist = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        idlist = Arrays.asList(columnsId.split(","));
                    }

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
                    // The citation column is kept as plain text and an id; the row only shows the
                    // name.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;

                case RELATEDTASKS:// 关联任务
                    // Replaces any task loaded from the manuscript.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;


                // The gallery result replaces the whole video list.
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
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
                // The gallery result replaces all covers, including any loaded from the
                // manuscript, so those are then sent as new uploads or not at all.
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
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                // The library result is added to selectList rather than replacing it. The slot
                // shows the poster (prefixed with the preview IP), and "time" in seconds becomes
                // milliseconds as a long, so 45 becomes 45000.
                case 124:// 视频库回调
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
                case ACTIVITY://活动
                    // The picked activity comes back inside a nested bundle under the
                    // "selectActivity" key.
                    activityType = data.getStringExtra("activityType");//判断活动类型

                    Bundle bundlexxx = data.getBundleExtra("selectActivity");
                    VoteListBean serializable = (VoteListBean) bundlexxx.getSerializable("selectActivity");
                    selectActivityList.add(serializable);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }


    /**
     * Reads a media file's duration metadata as a string, with a custom User-Agent header for
     * remote sources. Any exception leaves the result null, and the retriever is always released
     * in finally.
     */
    public static String getRingDuring(String mUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration = null;
        try {
            if (mUri != null) {
                HashMap<String, String> headers = null;
                headers = new HashMap();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) " + "AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(mUri, headers);
            }
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
        Log.d("ryan", "duration " + duration);
        return duration;
    }

    @Override
    public void onPause() {
        // Stops location updates while the screen is not in front.
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the location client once the activity is destroyed.
        releaseClient();
    }

    /**
     * 销毁定位
     */
    private void releaseClient() {
        // Nulling the client after destroying it lets a later initMap call build a new one.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

}
