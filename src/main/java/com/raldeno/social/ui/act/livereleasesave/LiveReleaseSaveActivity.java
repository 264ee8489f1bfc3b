/*
 * An activity that opens a live-stream manuscript form, fills it from the ManuscriptdDetailsBean
 * passed as the "bean" extra, and sends the edited result to the presenter as a new release.
 * initData runs in a fixed order: ask for permissions, style the hints, build the adapters and
 * pickers in init, attach listeners, then copy the bean into the form. Child activities return
 * columns, tasks, an activity, streams and cover images through onActivityResult, and AMap
 * location fixes keep address, mLng and mLat current. Submitting validates the form, uploads any
 * local covers first (presenter type 3) and then calls requestLiveRelease (type 5); loadSuccess
 * carries the flow on between those two calls. The start and end time watchers derive liveStatus
 * and the trailer/live/review checkboxes from the entered times.
 */
package com.raldeno.social.ui.act.livereleasesave;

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
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.ondemandstream.OndemandStreamActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectMoreActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.localvideo.YuGaoLiuListAdapter;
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
 * 直播稿件另存为：由详情页(管稿)带"bean"进入，回填内容后保存或提交为一篇新的直播稿件
 */
public class LiveReleaseSaveActivity extends BaseActivity<LiveReleaseSavePresenter> implements LiveReleaseSaveView, AMapLocationListener {

    /**
     * onClick handles this id as the draft save, which sends status "0"; it is refused with a
     * toast while direct publish is on.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    /**
     * Row for the direct-publish toggle. init shows it only when
     * LoginUtils.getEnableQuickPublish() returns exactly "true"; otherwise it is GONE and
     * isrelease stays "false".
     */
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    /**
     * Counter for the abstract, written by the abstract watcher as "length/MAX_NUM", for example
     * "12/80".
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    /**
     * Online time text. mDatePicker fills it, and submit sends the text as it stands, with nothing
     * appended.
     */
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    /**
     * Offline time text, filled by mDatePickerTwo and sent as it stands, like the online time.
     */
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    /**
     * The trailer, live and review rows below mirror liveStatus 0, 1 and 2. Clicks, the time
     * watchers and setData each set the checkbox icons by hand, so the icons and liveStatus must
     * be changed together.
     */
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    /**
     * Submit button: onClick sets status "1" and may first open the auditor dialog.
     */
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Cover image grid, four per row, backed by adaptertwo. The number of images it allows follows
     * cardstyle.
     */
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    /**
     * Lists the comma-separated pieces of the selected yugaopath, or of the names the picker
     * returns, one row each.
     */
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * 定位相关
     */
    private AMapLocationClient mlocationClient;
    /**
     * Created once, together with mlocationClient, in initMap. Later calls reuse both.
     */
    private AMapLocationClientOption mLocationOption;
    /**
     * Address sent with the release. It comes from the bean's F_LocationAddress and is later
     * replaced by location fixes, as onLocationChanged allows.
     */
    private String address;
    /**
     * Longitude kept as a string. setData or the first location fix sets it, and locationPoint
     * puts it first.
     */
    private String mLng;//当前经度
    /**
     * Latitude as a string. While it is empty, the next location fix counts as the first one and
     * always replaces address and coordinates.
     */
    private String mLat;//当前纬度
    /**
     * "1" for submit and "0" for draft. onClick sets it just before submitData, and loadSuccess
     * reads it again after the upload.
     */
    String status;
    /**
     * Source manuscript from the intent. When it is null the form keeps only init's defaults.
     */
    ManuscriptdDetailsBean bean;
    /**
     * Raw "lng,lat" string copied from the bean in setData.
     */
    private String mLngmLat;
    /**
     * Start time in minute precision. Submit appends ":00", and a change here runs watcherStart.
     */
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    /**
     * End time in the same format as the start time. A change here runs watcherEnd.
     */
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    /**
     * Cover limit: 1 for card styles 1 and 2, 3 for style 3. It is passed both to adaptertwo and
     * to the gallery picker.
     */
    private int maxSelectNumFm = 1;
    /**
     * Picture theme set in init. The gallery and the full-screen preview both use it.
     */
    private int themeId;
    /**
     * Character cap on the abstract, enforced in the abstract watcher.
     */
    int MAX_NUM = 80;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    /**
     * Restricts the gallery picker to images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    YuGaoLiuListAdapter yuGaoLiuListAdapter;
    /**
     * Cover layout sent as a string: 1 small picture, 2 big picture, 3 three pictures. Defaults to
     * 1 until the bean or a click changes it.
     */
    int cardstyle = 1;
    /**
     * 0 trailer, 1 live, 2 review. Submit checks for the stream that matches this value and sends
     * it as a string.
     */
    int liveStatus = 1;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mDateStartPicker;
    private CustomDatePicker mDateEndPicker;
    /**
     * Adapter for the cover grid. It can hold selectListFm itself or a one-item copy of it,
     * depending on cardstyle.
     */
    private GridImageAdapter adaptertwo;
    /**
     * Every selected cover, whether loaded from the server with the preview prefix or picked
     * locally. The picker result replaces the whole list object, and adaptertwo is then pointed at
     * the new list.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * String flag, "true" or "false", toggled by the direct-publish row and sent unchanged to
     * requestLiveRelease.
     */
    String isrelease = "false";
    /**
     * Linked task id, taken from the bean or from the RELATEDTASKS result. It can stay null when
     * neither supplies one.
     */
    String taskid;
    String tasktitle;
    /**
     * Request codes for child activities. The picture picker and the three stream pickers use the
     * literals 123 to 126 instead.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    /**
     * Comma-joined column names and ids as last returned or loaded. submitData rebuilds columnsId
     * from selectColumnsList, so deleted rows are dropped at send time.
     */
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Review stream path from the bean or from result 124. It is sent as is.
     */
    private String dianbopath = "";
    private String zhibopath = "";
    /**
     * Comma-separated trailer stream value, sent as is. Submit requires it to be non-empty when
     * liveStatus is 0.
     */
    private String yugaopath = "";
    /**
     * Id of the live stream, sent in place of zhibopath. zhibopath itself only fills the text
     * field.
     */
    private String zhibopathId = "";
    /**
     * Cover list actually sent. It is cleared at each submit, then filled with new uploads
     * followed by the covers already on the server.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Covers already on the server, found by their preview prefix during submitData and appended
     * after any new uploads.
     */
    List<FileFMBean> selectListFmOld = new ArrayList<>();
    private ArrayList<String> listDatas = new ArrayList<>();
    /**
     * Auditors for the next step, filled by the type 4 response. While it is empty, submit skips
     * the selection dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Users picked in the auditor dialog. Choosing cancel leaves the previous value in place.
     */
    String notifiedusers = "";
    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Rows of the column list. Submit requires at least one.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * Selected activity. onClick allows at most one entry, and submit joins the vote ids into
     * activityId.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    SelectActivityAdapter selectActivityAdapter;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    /**
     * Vote type of the selected activity, set from the bean or the ACTIVITY result and cleared
     * when the row is deleted.
     */
    String activityType = "";
    String activityId = "";

    @Override
    protected LiveReleaseSavePresenter createPresenter() {
        return new LiveReleaseSavePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.live_release), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));
    }

    /**
     * The order matters: init creates the adapters that setData calls notifyDataSetChanged on, and
     * initListener runs before setData. Because of that, setting the time fields in setData
     * already fires the time watchers.
     */
    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // Location updates start only when permission code 1 comes back through
        // dealAgreenPermission.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    /**
     * Copies the bean into the form and into the fields that submit sends, so saving again without
     * edits resends the same content. Each part is skipped when its source value is null.
     */
    public void setData() {
        //任务id
        taskid = bean.getF_LinkTaskID();
        //任务名
        if (bean.getF_LinkTaskName() != null&&bean.getF_LinkTaskName().length()>0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        }
        //标题
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        } //副标题
        if (bean.getF_SubHead() != null) {
            etFuTitle.setText(bean.getF_SubHead());
        }
        // If either time is missing or cannot be converted, the exception is swallowed and the
        // start field keeps the current time set by init.
        try {
            String timeStart = TimeUtils.TimeStringT(bean.getLiveStartTime());
            String timeEnd = TimeUtils.TimeStringT(bean.getLiveEndTime());
            // Drops the last three characters so the text matches the minute-precision format that
            // submit extends again with ":00".
            tvStartTime.setText(timeStart.substring(0, timeStart.length() - 3));
            tvEndTime.setText(timeEnd.substring(0, timeEnd.length() - 3));
        } catch (Exception e) {
        }
        //直播状态
        liveStatus = bean.getF_LiveStatus();
        if (bean.getF_LiveStatus() == 0) {//预告
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 1) {//直播
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
        } else if (bean.getF_LiveStatus() == 2) {//点播
            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        //直播流
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            // Only the first link entry is used. Its id is what gets submitted, and its url is
            // only displayed.
            zhibopathId = bean.getF_LinkInfo().get(0).getId();
            zhibopath = bean.getF_LinkInfo().get(0).getUrl();
            tvLiveStream.setText(bean.getF_LinkInfo().get(0).getUrl());
        }
        //预告流
        if (bean.getF_PreviewStreamUrl() != null && bean.getF_PreviewStreamUrl().length() > 0) {
            // The full string is kept for submit, and each comma-separated piece becomes a row.
            // For example, "a,b" gives the rows "a" and "b".
            yugaopath = bean.getF_PreviewStreamUrl();
            if (yugaopath != null && yugaopath.length() > 0) {
                ArrayList<String> paths = new ArrayList<>();
                paths.addAll(Arrays.asList(yugaopath.split(",")));
                if (paths.size() > 0) {
                    listDatas.clear();
                    listDatas.addAll(paths);
                    yuGaoLiuListAdapter.notifyDataSetChanged();
                }
            }
        }

        //点播流
        if (bean.getF_ReviewStreamUrl() != null && bean.getF_ReviewStreamUrl().length() > 0) {
            dianbopath = bean.getF_ReviewStreamUrl();
            tvOnDemandStream.setText(bean.getF_ReviewStreamUrl());
        }

        //摘要
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        //栏目
        if (bean.getF_ColumnName() != null) {
            // Names and ids are paired by index, so both strings must have the same number of
            // comma-separated parts. For example, names "N1,N2" with ids "7,9" give two rows, N1/7
            // and N2/9.
            columnsName = bean.getF_ColumnName();
            columnsId = bean.getF_Column();
            List<String> names = null;
            List<String> ids = null;
            if (columnsName != null && columnsName.length() > 0) {
                names = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                ids = Arrays.asList(columnsId.split(","));
            }
            if (names != null && names.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < names.size(); i++) {
                    SelectColumnsBean item = new SelectColumnsBean();
                    item.setName(names.get(i));
                    item.setId(ids.get(i));
                    selectColumnsList.add(item);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }

        // Only one activity row is created. activityId is not set here; submitData builds it later
        // from F_VoteId.
        if (bean.getF_InteractionData() != null) {
            VoteListBean item = new VoteListBean();//活动
            item.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType();
            item.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            item.setF_Title(bean.getF_InteractionData().getF_Title());
            item.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            item.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(item);
            selectActivityAdapter.notifyDataSetChanged();
        }

        //列表标签
        if (bean.getF_ListFlag() != null) {
            etListLabel.setText(bean.getF_ListFlag());
        }
        //内容来源
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        //图集样式
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> thumbnailListBeans = bean.getF_ThumbnailList();
            if (thumbnailListBeans != null && thumbnailListBeans.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean item :
                        thumbnailListBeans) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + item.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }
        // Small-picture style. The grid shows only the first cover, but selectListFm keeps them
        // all, so switching to style 3 later shows them again.
        if (bean.getPicListStyle() == 1) {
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
                List<LocalMedia> tmp = new ArrayList<>();
                tmp.add(selectListFm.get(0));
                adaptertwo.setList(tmp);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 2) {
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
                List<LocalMedia> tmp = new ArrayList<>();
                tmp.add(selectListFm.get(0));
                adaptertwo.setList(tmp);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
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
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }

        //下线时间
        if (bean.getOntime_Offline() != null) {

            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }

        //拍摄位置
        if (bean.getF_LocationPoint() != null) {
            // The point is read as "lng,lat", the same order locationPoint writes. For example,
            // "116.4,39.9" gives mLng "116.4" and mLat "39.9". Because mLat is now set, the next
            // location fix counts as a later one.
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> lngmlat = new ArrayList<>();
            lngmlat.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (lngmlat.size() > 1) {
                mLng = lngmlat.get(0);
                mLat = lngmlat.get(1);
            }
        }
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }


    /**
     * Uses a 14dp hint size (dip flag true) for the title, subtitle and abstract fields, whatever
     * text size the fields themselves use.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_summary));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ss1);
        etAbstract.setHint(ss2);
    }

    /**
     * 初始化定位
     */
    private void initMap() {
        // Continuous high-accuracy location at a 1000 ms interval. The client and its options are
        // built only on the first call; later calls just start it again. Any exception is logged
        // and location stays off.
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(1000);
                mlocationClient.setLocationOption(mLocationOption);
            }
            // 启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Code 1 starts location and clears the picture library's cache directory. Any other code does
     * nothing.
     */
    @Override
    public void dealAgreenPermission(int code) {
        switch (code) {
            case 1:
                initMap();
                PictureFileUtils.deleteCacheDirFile(this);
                break;
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    /**
     * The first successful fix, or any fix while mLat is empty, sets address and coordinates.
     * Later fixes replace them only after a move of more than 50 m. For example, a fix 30 m from
     * the stored point is ignored and one 80 m away replaces it. Error codes other than 0 are only
     * logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (null != amapLocation) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    if (TextUtils.isEmpty(mLat)) {
                        //第一次上报位置的时候
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // Parsing the stored strings can throw when the bean supplied a
                        // non-numeric point; the outer catch then skips this fix.
                        LatLng latLng1 = new LatLng(Double.valueOf(mLat).doubleValue(), Double.valueOf(mLng).doubleValue());
                        LatLng latLng2 = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            tvAddress.setText(amapLocation.getAddress());
                            address = amapLocation.getAddress();
                        }
                    }

                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode() + "");

                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");

            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");

        }
    }

    /**
     * The presenter's failure data is cast to String and shown as a toast, so it must be a message
     * string.
     */
    @Override
    public void loadFail(Object data, int type) {
        CustomToast.showShortGravityCenter((String) data);

    }

    @Override
    public void loadStart(Object data, int type) {

    }

    /**
     * Type 3 is the cover upload: the new files are sent as covers and the release request is
     * issued. Type 4 stores the auditors. Type 5 is the created manuscript: its cid opens the
     * detail screen and this activity closes.
     */
    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 3) {
            for (FileBean bean : (List<FileBean>) data) {
                FileFMBean fileListBean = new FileFMBean("", bean.getFilepath());
                thumbnaillist.add(fileListBean);
            }
            // New uploads come first, followed by covers already on the server. For example,
            // covers [server A, local B] in style 3 are sent as [B, A].
            thumbnaillist.addAll(selectListFmOld);
            // Same argument list as the direct send in submitData. Both calls must change
            // together, or drafts with and without new covers will differ.
            mPresenter.requestLiveRelease(5, "", "5", "5", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString()
                    , columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString()
                    , liveStatus + "", address, locationPoint(), zhibopathId, thumbnaillist, yugaopath, dianbopath, taskid
                    , tvStartTime.getText().toString() + ":00", tvEndTime.getText().toString() + ":00", isrelease, notifiedusers,activityType,activityId);
        } else if (type == 4) {
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        }
        // This check is a separate if, so it runs after the type 3 and type 4 branches as well,
        // but only type 5 data reaches it.
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_live_success));
            ManuscriptdAddSuccessBean successBean = (ManuscriptdAddSuccessBean) data;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", successBean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(LiveDetailLookActivity.class, bundle);
        }

    }

    /**
     * An empty type 5 response still counts as success: it shows the toast and closes without
     * opening the detail screen.
     */
    @Override
    public void loadEmpty(Object data, int type) {
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_live_success));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Release: when direct publish is on, it submits at once. Otherwise it offers the
            // auditor dialog first, when the type 4 response returned any auditors.
            case R.id.tv_release:
                status = "1";
                //判断是否直接发布，如果是，直接发布
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    //不是直接发布 走正常流程
                    //判断是否需要选择审核人
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        // Both choices submit. Cancel keeps the earlier notifiedusers, while sure
                        // replaces it before sending.
                        DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String notifiedusers) {
                                LiveReleaseSaveActivity.this.notifiedusers = notifiedusers;
                                submitData();
                            }
                        });
                    } else {
                        submitData();
                    }
                }

                break;
            // Draft save, blocked while direct publish is on because a draft cannot be published
            // directly.
            case R.id.tv_right:
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));

                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.rl_column:
                // The current rows are passed along so the column screen can start from them. Its
                // result replaces the whole list.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                Bundle bundleTwo = new Bundle();
                bundleTwo.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundleTwo);
                break;
            // Small-picture style: one cover at most. If more are selected, the grid shows only
            // the first, and submitData also stops after the first.
            case R.id.ll_smallpic:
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
                break;
            // Big-picture style, with the same one-cover handling as the small style.
            case R.id.ll_bigpic:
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
                break;
            // Three-picture style: up to three covers, and the grid goes back to the full
            // selectListFm.
            case R.id.ll_threepic:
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
            // Opens the picker at the existing online time, or at the current time when the field
            // is empty. The offline time below works the same way.
            case R.id.iv_up_time:
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            // Review only sets the checkbox icons and liveStatus 2. Submit will then require a
            // review stream.
            case R.id.ll_review:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;
            // Flips isrelease between "false" and "true", along with its checkbox icon.
            case R.id.rl_zhijiefabu:
                //直接发布
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.ll_trailer:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 0;
                break;
            case R.id.ll_live:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                liveStatus = 1;
                break;
            // The current yugaopath is passed in as "path", so the picker receives the earlier
            // choice. Its result comes back under 125.
            case R.id.iv_forecast_stream:
                Bundle bundleFour = new Bundle();
                bundleFour.putString("path", yugaopath);
                readyGoForResult(LocalVideoSelectMoreActivity.class, 125, bundleFour);
                break;
            case R.id.iv_on_demand_stream:
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;
            // Opens the start picker at the current start text, or at the current time when empty,
            // and also passes the end text with the "live" and "false" arguments.
            case R.id.iv_start_time:
                if (tvStartTime.getText().toString().isEmpty()) {

                    mDateStartPicker.show(TimeUtils.getTimeNowYMDHM(), "live", tvEndTime.getText().toString(), "false");
                } else {
                    mDateStartPicker.show(tvStartTime.getText().toString(), "live", tvEndTime.getText().toString(), "false");
                }
                break;
            // The end picker mirrors the start picker: it gets the start text and the "true"
            // argument.
            case R.id.iv_end_time:
                if (tvEndTime.getText().toString().isEmpty()) {
                    mDateEndPicker.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDateEndPicker.show(tvEndTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;
            case R.id.iv_live_stream:
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            // Only one activity is allowed. The picker opens only while the list is empty, and a
            // selection must be deleted first.
            case R.id.rl_activity:
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundleActivity = new Bundle();
                    bundleActivity.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundleActivity);
                }

                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: title, start,
     * end, the stream for the current liveStatus, columns, then covers. On success it rebuilds
     * columnsId and activityId, then either uploads new covers or sends the release right away.
     */
    public void submitData() {
        // Cleared before validation so that covers from an earlier attempt, including one that
        // failed, are never sent twice.
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
        } else if (tvStartTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
        } else if (tvEndTime.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
        } else if (liveStatus == 0 && (yugaopath == null || yugaopath.length() == 0)) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_trailer));
        } else if (liveStatus == 1 && tvLiveStream.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
        } else if (liveStatus == 2 && tvOnDemandStream.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_review));
        } else if (columnsId == null || columnsId.length() == 0 || selectColumnsList.isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {
            // Joins the row ids and cuts the trailing comma. For example, rows 7 and 9 give "7,9,"
            // and then "7,9". The list is known to be non-empty here, so the cut never hits an
            // empty string.
            columnsId = "";
            for (SelectColumnsBean bean : selectColumnsList) {
                columnsId += bean.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);

            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId = "";
                for (VoteListBean bean : selectActivityList) {
                    activityId += bean.getF_VoteId() + ",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }

            selectListFmOld.clear();
            ArrayList<String> picList = new ArrayList<>();
            for (LocalMedia localMedia : selectListFm) {
                // A path that contains the preview prefix came from the server through setData. It
                // goes to selectListFmOld instead of being uploaded again.
                if (localMedia.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    selectListFmOld.add(new FileFMBean("", StringUtils.getString(localMedia.getPath(), AppFilePreViewIP.getFilePreViewIP())));
                } else {
                    picList.add(localMedia.getPath());
                }
                // For styles 1 and 2 the loop stops after the first cover. For example, [A, B, C]
                // with cardstyle 2 looks only at A, even though all three stay selected.
                if (cardstyle == 1 || cardstyle == 2) {
                    break;
                }
            }
            // When there are local files, the send is deferred: the upload result arrives as type
            // 3 in loadSuccess, which builds the same request.
            if (picList.size() > 0) {
                ArrayList<String> thumbnailPaths = new ArrayList<>();
                if (cardstyle == 1 || cardstyle == 2) {
                    thumbnailPaths.add(picList.get(0));
                } else {
                    thumbnailPaths.addAll(picList);
                }
                mPresenter.requestUploadPicFile(3, thumbnailPaths);
            } else {
                // With no new files, the request goes out right away with only the server covers.
                thumbnaillist.addAll(selectListFmOld);
                mPresenter.requestLiveRelease(5, "", "5", "5", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString()
                        , columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString()
                        , liveStatus + "", address, locationPoint(), zhibopathId, thumbnaillist, yugaopath, dianbopath, taskid
                        , tvStartTime.getText().toString() + ":00", tvEndTime.getText().toString() + ":00", isrelease, notifiedusers, activityType, activityId);
            }
        }

    }

    /**
     * Every click goes through onClick. The three text watchers keep the abstract counter and the
     * derived live status up to date.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);

        ivForecastStream.setOnClickListener(this);
        ivLiveStream.setOnClickListener(this);
        ivOnDemandStream.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        ivStartTime.setOnClickListener(this);
        ivEndTime.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
        // These watchers are added after init has set the default start time, so that default does
        // not change liveStatus. Only later edits and setData do.
        tvStartTime.addTextChangedListener(watcherStart);
        tvEndTime.addTextChangedListener(watcherEnd);

    }

    public void init() {
        // The direct-publish row appears only when this setting is exactly "true".
        if (LoginUtils.getEnableQuickPublish() != null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        // The default start is now. Because no watcher is attached yet, liveStatus stays at its
        // initial 1.
        tvStartTime.setText(TimeUtils.getTimeNowYMDHM());
        themeId = R.style.picture_default_style;
        // Each picker is bound to the text field it writes into. The start and end pickers are
        // created by initDateTimePicker and the online and offline pickers by initTimerPicker.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        mDateStartPicker = TimeUtils.initDateTimePicker(this, mDateStartPicker, tvStartTime);
        mDateEndPicker = TimeUtils.initDateTimePicker(this, mDateEndPicker, tvEndTime);

        // Defaults the source editor to the logged-in real name, or to empty text when there is
        // none.
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        // The adapter starts out sharing selectListFm, so additions made by setData show up after
        // notifyDataSetChanged.
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(manager);
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);
        // Fetches the auditors once on open. Until the type 4 response arrives, release submits
        // without offering the dialog.
        mPresenter.requestNextStepAuditors(4, "");

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // The preview always uses selectListFm. In styles 1 and 2 the grid shows only
                    // its first item, so the tapped position 0 still matches.
                    PictureSelector.create(LiveReleaseSaveActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager managerGj = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(managerGj);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int index) {
                // Only the row is removed. columnsId is rebuilt from the remaining rows at submit.
                selectColumnsList.remove(index);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        //活动
        LinearLayoutManager managerActivity = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(managerActivity);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int index) {
                // Clears the type together with the row, so the next selection starts empty and
                // the add button opens the picker again.
                activityType = "";
                selectActivityList.remove(index);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Opens the gallery with the current covers preselected, allowing between 1 and maxSelectNumFm
     * images, for example at most 3 in style 3. The result returns under 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(LiveReleaseSaveActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled child screen leaves all form state
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The returned names and ids are split and paired by index, as in setData. If the
                // name string is null or empty, the existing rows are kept and only the strings
                // change.
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    String columnsNameList[] = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        columnsNameList = columnsName.split(",");
                    }

                    String columnsIdList[] = null;
                    if (columnsId != null && columnsId.length() > 0) {
                        columnsIdList = columnsId.split(",");
                    }
                    if (columnsNameList != null && columnsNameList.length > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < columnsNameList.length; i++) {
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(columnsNameList[i]);
                            selectColumnsBean.setId(columnsIdList[i]);
                            selectColumnsList.add(selectColumnsBean);
                        }

                    }

                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                // The citation column is held only as the returned name and id strings, and no
                // list is kept for it.
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    // Replaces both the task title and the id that submit sends.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                // The selected activity arrives in a nested bundle and is appended. onClick has
                // already made sure the list was empty.
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();

                    break;
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 124:
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125:
                    // The raw path is kept for submit, while the rows come from the
                    // comma-separated names. For example, the names "a,b" give two rows.
                    yugaopath = data.getStringExtra("path");
                    String name = data.getStringExtra("name");
                    ArrayList<String> pathsList = new ArrayList<>();
                    pathsList.addAll(Arrays.asList(name.split(",")));
                    if (pathsList.size() > 0) {
                        listDatas.clear();
                        listDatas.addAll(pathsList);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 126:
                    // Shows the path but keeps the id for the request.
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
            }
        }
    }

    /**
     * Location stops while paused. In this activity only initMap starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }

    /**
     * 销毁定位
     */
    private void releaseClient() {
        // Stops and destroys the client, then drops the reference so that a later initMap would
        // build a new one.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Limits the abstract to MAX_NUM characters. Pasting 85 characters trims the text to 80 and
     * shows a toast. The delete fires this watcher once more, and that second pass finds 80
     * characters and only writes "80/80".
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

            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            int res = MAX_NUM - s.length();
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * Sets the status from the start time compared with now (1 future, 2 past, 3 now). A future
     * start means trailer (0) and a past start means live (1). A start equal to now depends on the
     * end: an end that is now or past means review (2), a future end means live (1), and with no
     * end all boxes are cleared while liveStatus keeps its value.
     */
    TextWatcher watcherStart = new TextWatcher() {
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
            if (s.toString().length() > 0) {
                int typeStart = TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM());
                //2：过去   1：未来
                if (typeStart == 1) {
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    liveStatus = 0;
                } else if (typeStart == 2) {
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    liveStatus = 1;
                } else if (typeStart == 3) {
                    if (!tvEndTime.getText().toString().isEmpty()) {
                        int typeEnd = TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM());
                        if (typeEnd == 3 || typeEnd == 2) {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                            liveStatus = 2;
                        } else {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 1;
                        }
                    } else {
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    }
                }
            }
        }
    };
    /**
     * Sets the status from the end time. An end that is now or past means review (2). For a future
     * end, a future start means trailer (0), a start that is now or past means live (1), and with
     * no start all boxes are cleared while liveStatus keeps its value.
     */
    TextWatcher watcherEnd = new TextWatcher() {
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
            if (s.toString().length() > 0) {
                int typeEnd = TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM());
                //对比时间是否大于现在时间 3：现在，2：过去，1：未来
                if (typeEnd == 3 || typeEnd == 2) {
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                    liveStatus = 2;
                } else if (typeEnd == 1) {
                    //说明结束时间比当前时间大，然后再判断开始时间
                    if (!tvStartTime.getText().toString().isEmpty()) {
                        int typeStart = TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM());
                        //2：过去   1：未来
                        if (typeStart != 3 && typeStart != 2) {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 0;
                        } else {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 1;
                        }
                    } else {
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_release_save;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * Builds "lng,lat", the same order setData parses, or returns an empty string when either part
     * is missing. For example, mLng "116.4" and mLat "39.9" give "116.4,39.9".
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
