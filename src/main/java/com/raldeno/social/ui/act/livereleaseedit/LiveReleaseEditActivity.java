/*
 * An edit screen for an existing live-broadcast item: it fills its form from a detail bean passed
 * in the intent, lets the user change the text, columns, activity, stream links, times, cover
 * images and location, and saves the changes through the presenter. The flow runs from initData
 * (permission request, hints, adapters, listeners, then prefill) to onClick and onActivityResult,
 * which update shared fields such as selectListFm, liveStatus, cardstyle and the stream paths. The
 * location client keeps the address and coordinates current until pause or destroy. Saving goes
 * through submitData, which either uploads new local images first (presenter code 3, finished in
 * loadSuccess) or sends the release request directly (code 5), whose success closes the screen
 * with RESULT_OK.
 */
package com.raldeno.social.ui.act.livereleaseedit;

import android.content.Intent;
import android.os.Bundle;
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
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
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
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveReleaseEditActivity extends BaseActivity<LiveReleaseEditPresenter> implements LiveReleaseEditView, AMapLocationListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_5)
    TextView tv5;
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
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_6)
    TextView tv6;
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
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.rl_live_stream)
    RelativeLayout rlLiveStream;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    private GridImageAdapter adaptertwo;
    /**
     * Images in the cover grid, mixing existing server images (path carries the preview host
     * prefix, added by setData) with newly picked local files; submitData tells the two apart by
     * that prefix.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Existing server thumbnails to keep, with their ids; submitData clears and rebuilds it on
     * every save, so it never carries entries from an earlier attempt.
     */
    private List<FileFMBean>selectListFmOld = new ArrayList<>();
    /**
     * Upper limit handed to both the grid adapter and the gallery picker: 1 for card styles 1 and
     * 2, 3 for style 3.
     */
    private int maxSelectNumFm = 1;
    private int themeId;
    /**
     * Picker instances created in init and bound to the text fields they fill; mTimerPicker is
     * never assigned here.
     */
    private CustomDatePicker mDatePicker, mDatePickerTwo, mDateStartPicker, mDateEndPicker, mTimerPicker;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Character limit enforced by the watcher below and shown in tvNum as "count/80".
     */
    int MAX_NUM = 80;
    /**
     * Picture list style 1, 2 or 3, sent to the server as a string and also controlling how many
     * cover images are kept on save.
     */
    int cardstyle = 1;
    ManuscriptdDetailsBean bean;
    /**
     * Broadcast state sent on save: 0 trailer, 1 live, 2 review per the prefill comments; the time
     * watchers can also set it to -1, which clears all three checkboxes.
     */
    int liveStatus = 0;
    String contentid;
    /**
     * status is the bean's status turned into a string and passed back unchanged in the release
     * request.
     */
    String status,taskid,tasktitle;
    /**
     * Request codes for startActivityForResult; COLUMNS and CITATIONCOLUMNS are also sent to the
     * column picker under the "columns" key so it knows which field it serves.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    /**
     * columnsId is overwritten in submitData with the comma-joined ids of selectColumnsList, so
     * the list, not this string, is what gets saved.
     */
    private String columnsName = "", columnsId = "";
    private String citationColumnsName = "", citationColumnsId = "";
    /**
     * Stream values sent on save: dianbopath for review, yugaopath for the trailer list,
     * zhibopathId for live; zhibopath is only shown in tvLiveStream.
     */
    private String dianbopath = "", zhibopath = "", yugaopath = "", zhibopathId = "";
    YuGaoLiuListAdapter yuGaoLiuListAdapter;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Final thumbnail list for the upload path: loadSuccess fills it with uploaded files followed
     * by the kept old ones, and submitData clears it first.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Display entries for the trailer stream list, shared by reference with yuGaoLiuListAdapter,
     * so it must be cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> listDatas = new ArrayList<>();

    /**
     * Selected columns, shared by reference with selectColumnsAdapter; the delete callback and
     * onActivityResult modify it directly.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    private String address;
    /**
     * At most one activity is allowed: onClick refuses to open the activity picker while this list
     * is non-empty.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();

    @Override
    protected LiveReleaseEditPresenter createPresenter() {
        return new LiveReleaseEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_release_edit;
    }

    @Override
    public void showLoading() {
        showSubmitingDialog();
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.edit_live), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        // The detail bean to edit; when absent the form stays empty and setData is skipped.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The grant comes back through dealAgreenPermission, which starts location only for
        // request code 1.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        // init must run before setData, because setData notifies selectColumnsAdapter,
        // yuGaoLiuListAdapter, selectActivityAdapter and adaptertwo, which are only created in
        // init.
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    //设置以前的数据
    public void setData() {
        //内容ID
        contentid = bean.getF_Id();
        //状态
        status = bean.getStatus() + "";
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
        try {
            // The formatted times lose their last three characters for display, and submitData
            // appends ":00" back before sending; any exception here, including a null or too-short
            // time, leaves both time fields empty.
            String timeStart = TimeUtils.TimeStringT(bean.getLiveStartTime());
            String timeEnd = TimeUtils.TimeStringT(bean.getLiveEndTime());
            tvStartTime.setText(timeStart.substring(0, timeStart.length() - 3));
            tvEndTime.setText(timeEnd.substring(0, timeEnd.length() - 3));
        } catch (Exception e) {
        }
        //直播状态
        liveStatus = bean.getF_LiveStatus();
        // Only the checkbox images are set here; liveStatus is already copied from the bean above,
        // so a value other than 0, 1 or 2 is kept but shows no checkbox.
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
            // Only the first linked entry is used: its id is what gets saved, its URL is what gets
            // shown.
            zhibopathId = bean.getF_LinkInfo().get(0).getId();
            zhibopath = bean.getF_LinkInfo().get(0).getUrl();
            tvLiveStream.setText(bean.getF_LinkInfo().get(0).getUrl());
        }
        //预告流
        if (bean.getF_PreviewStreamUrl() != null && bean.getF_PreviewStreamUrl().length() > 0) {
            // The stored comma-separated string is saved back unchanged, while its pieces become
            // the rows shown in the trailer list.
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
            // Names and ids come as parallel comma-separated strings and are paired by index, e.g.
            // names "A,B" with ids "1,2" give items A/1 and B/2; ids therefore needs at least as
            // many entries as names.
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

        // Rebuilds the one selected activity from the bean; activityType is set so an unchanged
        // save keeps it, while activityId is rebuilt from this list in submitData.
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
            // Server thumbnails are turned into grid items by prefixing the preview host; that
            // prefix is how submitData later recognises them as already uploaded.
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
        // The picture style decides the grid limit: styles 1 and 2 show only the first thumbnail,
        // style 3 allows three.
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
            // selectListFm itself keeps every thumbnail; only the adapter gets a one-item copy,
            // and submitData stops after the first item for these styles.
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
            // With a single thumbnail the adapter keeps the list it already has, which is
            // selectListFm itself from init.
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }


        //上线时间
        if (bean.getOntime_Online() != null) {
            // Online and offline times are shown in full, without the three-character trim used
            // for the broadcast times.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }

        //下线时间
        if (bean.getOntime_Offline() != null) {

            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }


        //拍摄位置
        if (bean.getF_LocationPoint() != null) {
            // The stored point is read as "lng,lat": index 0 goes to mLng and index 1 to mLat, the
            // same order locationPoint writes back. Fewer than two parts leaves both unset.
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> lngmlat = new ArrayList<>();
            lngmlat.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (lngmlat.size() > 1) {
                mLng = lngmlat.get(0);
                mLat = lngmlat.get(1);
            }
        }
        // Setting address here matters because it is sent on save even if no location fix ever
        // arrives.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * Latitude and longitude as strings; an empty mLat means no position yet, which lets the first
     * location fix overwrite the address.
     */
    private String mLat;
    private String mLng;
    private String mLngmLat;


    /**
     * Builds the three hints with an absolute size of 14 density-independent pixels so the hint
     * text size does not follow the EditText text size.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        // 附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        // 附加属性到文本
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // 附加属性到文本
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ss1);
        etAbstract.setHint(ss2);
    }


    /**
     * Creates and configures the client only once, then starts it on every call; continuous
     * high-accuracy mode with a 5000 ms interval keeps onLocationChanged firing until onPause or
     * releaseClient stops it.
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
                //设置定位模式为Hight_Accuracy高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(5000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Any failure in creating or starting the client is only logged, leaving the address
            // as loaded from the bean.
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);//清除缓存
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Refusal only shows the permission tip; the form still works, but the address depends on
        // the bean alone.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        try {
            if (null != location) {//判断location回调是否为空
                if (null != location && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    Log.d("result", "success::::::" + location.getAddress());
                    // The first successful fix seeds mLat, mLng and the address. After that, and for
                    // coordinates loaded in setData, a fix replaces them only after a move of over
                    // 50 m.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + location.getAddress());
                        tvAddress.setText(location.getAddress());
                        address = location.getAddress();
                        mLat = String.valueOf(location.getLatitude());
                        mLng = String.valueOf(location.getLongitude());
                    } else {
                        //计算与上次位置的距离
                        float distance = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(location.getLatitude(), location.getLongitude()));
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + location.getAddress());
                            mLat = String.valueOf(location.getLatitude());
                            mLng = String.valueOf(location.getLongitude());
                            tvAddress.setText(location.getAddress());
                            address = location.getAddress();
                        }
                    }
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + location.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void loadStart(Object data, int code) {

    }

    @Override
    public void loadFail(Object data, int code) {
        // Failure payloads are expected to be the message text and are shown as a centred toast.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int code) {
        // Code 3 is the image upload started by submitData; its result completes the thumbnail
        // list and triggers the actual release request.
        if (code == 3) {
            for (FileBean item :((List<FileBean>)data)){
                // Newly uploaded files get an empty id and the returned path, while kept old
                // thumbnails carry their server id, so the request can tell new from existing.
                FileFMBean file=new FileFMBean("",item.getFilepath());
                thumbnaillist.add(file);
            }
           if (selectListFmOld!=null&&selectListFmOld.size()>0){
               thumbnaillist.addAll(selectListFmOld);
           }
            // Same release request as the direct branch in submitData, but with thumbnaillist (new
            // uploads first, then kept old ones); start and end get ":00" appended to restore the
            // seconds trimmed off for display.
            mPresenter.requestLiveRelease(5, contentid, "5", "5", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), liveStatus + "", address, locationPoint(), zhibopathId, thumbnaillist, yugaopath, dianbopath, "", tvStartTime.getText().toString() + ":00", tvEndTime.getText().toString() + ":00",activityType,activityId);
        }

        // Code 5 is the release request; success shows the toast, sets RESULT_OK for the caller
        // and closes the screen.
        if (code==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_live_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object data, int code) {
        // An empty response to the release request is also treated as a successful save.
        if (code==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_live_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // The toolbar's right-hand save button.
            case R.id.tv_right:
                submitData();
                break;
            case R.id.rl_column:
                bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                // The current selection is handed to the column picker under "selectColumnsList";
                // the result replaces the whole list in onActivityResult.
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                bundle = new Bundle();
                bundle.putInt("columns", CITATIONCOLUMNS);
                // The citation column picker gets no current selection, only the request code
                // under "columns".
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle);
                break;
            // Picture style switches mirror setData: they change cardstyle and the grid limit, and
            // for styles 1 and 2 show only the first image while selectListFm keeps the rest.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> tmp = new ArrayList<>();
                    tmp.add(selectListFm.get(0));
                    adaptertwo.setList(tmp);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_bigpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> tmp = new ArrayList<>();
                    tmp.add(selectListFm.get(0));
                    adaptertwo.setList(tmp);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_threepic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                // Switching to style 3 gives the adapter the full list again, so images hidden by
                // styles 1 or 2 reappear.
                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_trailer:
                // Manual status choice; a later change of the start or end time can overwrite it
                // through the time watchers.
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 0;
                break;
            case R.id.ll_live:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 1;
                break;
            case R.id.ll_review:
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;
            case R.id.rl_up_time:
                // An empty field seeds the picker with the current time, otherwise with the
                // field's own text.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show("" + TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }

                break;
            case R.id.rl_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show("" + TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.iv_forecast_stream:
                bundle = new Bundle();
                // The current trailer string is passed as "path"; the result comes back under
                // request code 125.
                bundle.putString("path", yugaopath);
                readyGoForResult(LocalVideoSelectMoreActivity.class, 125, bundle);
                break;
            case R.id.iv_on_demand_stream:
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;
            case R.id.rl_start_time:
                if (tvStartTime.getText().toString().isEmpty()) {
                    // The start picker also gets the end field's text and the flag "false"; the
                    // end picker below mirrors this with the start field's text and "true".
                    mDateStartPicker.show(TimeUtils.getTimeNowYMDHM(), "live", tvEndTime.getText().toString(), "false");
                } else {
                    mDateStartPicker.show(tvStartTime.getText().toString(), "live", tvEndTime.getText().toString(), "false");
                }
                break;
            case R.id.rl_end_time:
                if (tvEndTime.getText().toString().isEmpty()) {
                    mDateEndPicker.show(TimeUtils.getTimeNowYMDHM(), "live", tvStartTime.getText().toString(), "true");
                } else {
                    mDateEndPicker.show(tvEndTime.getText().toString(), "live", tvStartTime.getText().toString(), "true");
                }
                break;
            case R.id.rl_live_stream:
                // Live stream choice returns under 126 with the URL and the id that is actually
                // saved.
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            case R.id.rl_activity:
                // Enforces at most one activity: the picker is only opened while the list is
                // empty, and removing the current one re-enables it.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }

                bundle = new Bundle();
                bundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle);
                break;
        }
    }

    /**
     * Activity fields sent on save: activityType comes from the bean or the picker result,
     * activityId is joined from selectActivityList in submitData.
     */
    String activityType = "";
    String activityId = "";
    //提交
    public void submitData() {
        // Both lists are rebuilt from scratch on every attempt, so a repeated save after a failure
        // does not duplicate thumbnails.
        thumbnaillist.clear();
        selectListFmOld.clear();
        // Checks run in a fixed order and stop at the first failure with one toast: title, start
        // time, end time, live stream when status is 1, at least one column, at least one cover
        // image.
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

        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        // Joins column ids with commas and drops the trailing one, e.g. ids 7 and 9 give "7,9,",
        // then "7,9"; the list is known to be non-empty here, so the cut is always valid.
        columnsId = "";
        for (SelectColumnsBean item:selectColumnsList){
            columnsId+=item.getId()+",";
        }
        columnsId=columnsId.substring(0,columnsId.length()-1);

        //内容互动
        if (selectActivityList != null && selectActivityList.size() > 0) {
            // Same join for activities; since only one activity is allowed the result is normally
            // a single id.
            activityId = "";
            for (VoteListBean item : selectActivityList) {
                activityId += item.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        if (selectListFm!=null&&selectListFm.size()>0){
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia item:selectListFm){
                // A path carrying the preview host prefix came from setData, so it is matched back
                // to the bean's thumbnail list to recover its server id instead of being uploaded
                // again.
                if (item.getPath().contains(AppFilePreViewIP.getFilePreViewIP())){
                    for (ManuscriptdDetailsBean.FThumbnailListBean item1:bean.getF_ThumbnailList()){
                        // Compares the server URL with StringUtils.getString applied to the path
                        // and the prefix; the first match is recorded and the inner loop stops.
                        if (item1.getUrl().equals(StringUtils.getString(item.getPath(),AppFilePreViewIP.getFilePreViewIP()))){
                            FileFMBean filefmbean=new FileFMBean(item1.getId(),item1.getUrl());
                            selectListFmOld.add(filefmbean);
                            break;
                        }
                    }
                }else {
                    // Any other path is a local file picked in the gallery and must be uploaded.
                    paths.add(item.getPath());
                }
                // Styles 1 and 2 use a single cover, so only the first grid item is examined;
                // items after it are neither kept nor uploaded.
                if (cardstyle == 1 || cardstyle == 2) {
                    break;
                }
            }

            // If anything needs uploading, the release waits for the upload result; otherwise only
            // existing thumbnails are sent at once.
            if (paths.size() > 0) {
                ArrayList<String> thumbnailList = new ArrayList<>();
                // For styles 1 and 2 paths holds at most one entry because of the break above, so
                // this takes that single path.
                if (cardstyle == 1 || cardstyle == 2) {
                    thumbnailList.add(paths.get(0));
                } else {
                    for (String item : paths
                    ) {
                        thumbnailList.add(item);
                    }
                }
                if (thumbnailList.size()>0){
                    // Request code 3 routes the upload result to loadSuccess, which builds
                    // thumbnaillist and sends the release.
                    mPresenter.requestUploadPicFile(3,thumbnailList);
                }
            } else {
                // No new images: the kept old thumbnails alone are sent as the thumbnail list,
                // with the same other arguments as in loadSuccess.
                mPresenter.requestLiveRelease(5, contentid, "5", "5", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), liveStatus + "", address, locationPoint(), zhibopathId, selectListFmOld, yugaopath, dianbopath, "", tvStartTime.getText().toString() + ":00", tvEndTime.getText().toString() + ":00",activityType,activityId);
            }
        }
    }

    private void initListener() {
        // Every clickable view shares this activity as its listener, and onClick dispatches by
        // view id.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        rlLiveStream.setOnClickListener(this);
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
        tvRight.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
    }


    /**
     * Creates the pickers and the four list adapters; the adapters hold the field lists by
     * reference, so later changes to those lists only need a notify.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        // Each picker is given the text view it writes the chosen time into, so the choice goes
        // straight into the form field.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        mDateStartPicker = TimeUtils.initDateTimePicker(this, mDateStartPicker, tvStartTime);
        mDateEndPicker = TimeUtils.initDateTimePicker(this, mDateEndPicker, tvEndTime);

        // Cover image grid with four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, 1, false);
        recyclerpicturetwo.setLayoutManager(manager);
        adaptertwo = new GridImageAdapter(this,
                onAddPicClickListenertwo);
        // The adapter starts out holding selectListFm itself; style switches and the gallery
        // result may later give it another list.
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager managerList = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(managerList);
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping an image opens a full-screen preview of selectListFm at that position,
                // only when the list is non-empty.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LiveReleaseEditActivity.this).
                            themeStyle(themeId).
                            openExternalPreview(position, selectListFm);
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(manager1);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removes by adapter position; the change reaches submitData because the adapter
                // and this activity share the list.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });


        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(manager2);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Clearing activityType with the removal keeps a later save from sending a type
                // without a selected activity.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Gallery picker for cover images: the limit follows maxSelectNumFm at click time, the current
     * selection is preselected, and the result returns under 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo =
            new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {

                    PictureSelector
                            .create(LiveReleaseEditActivity.this)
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

    //限制输入字数并显示已输入字数
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        // Cuts the text back to MAX_NUM and refreshes the counter, e.g. pasting 85 characters
        // deletes characters 80 to 85, shows a toast and ends with "80/80".
        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.length() > MAX_NUM) {
                // Deleting from the Editable inside afterTextChanged calls this method again with
                // 80 characters, which only updates the counter.
                s.delete(MAX_NUM, s.length());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.exceeded_maximum_number));
            }
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    //根据开始时间与当前时间更新直播状态
    TextWatcher watcherStart = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        // Maps the comparison of the start time with now onto the status checkboxes: result 1
        // gives trailer (0), result 2 gives live (1), result 3 also consults the end time; any
        // other result leaves the status unchanged.
        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.toString().length() > 0) {
                if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 1) {
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    liveStatus = 0;
                } else if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                    tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    liveStatus = 1;
                } else if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3) {
                    // With result 3 for the start time, an end time comparing to neither 3 nor 2
                    // gives live (1), otherwise review (2); an empty end time clears all
                    // checkboxes and sets -1.
                    if (!tvEndTime.getText().toString().isEmpty()) {
                        if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) != 3
                                && TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) != 2) {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 1;
                        } else {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                            liveStatus = 2;
                        }
                    } else {
                        ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                        ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                        ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                        tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                        liveStatus = -1;
                    }
                }
            }
        }
    };

    //根据结束时间与当前时间更新直播状态
    TextWatcher watcherEnd = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        // Maps the comparison of the end time with now onto the status; the start time decides
        // between trailer and live when the end comparison is 1.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > 0) {
                // End results 2 and 3 go to the else branch and select review (2); for any other
                // value only result 1 changes the status.
                if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) != 3
                        && TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) != 2) {
                    if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 1) {
                        // With an end result of 1, a start time comparing to neither 3 nor 2 gives
                        // trailer (0), otherwise live (1); an empty start time clears all
                        // checkboxes and sets -1.
                        if (!tvStartTime.getText().toString().isEmpty()) {
                            if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) != 3
                                    && TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) != 2) {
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
                            liveStatus = -1;
                        }
                    }
                } else {
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                    liveStatus = 2;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    // Column results arrive as parallel comma-separated "name" and "id" strings
                    // and replace the whole selection, paired by index as in setData.
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> names = null;
                    List<String> ids = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        names = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        ids = Arrays.asList(columnsId.split(","));
                    }
                    // An empty name string leaves the previous selection in place; the notify
                    // still runs.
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
                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    // Citation columns are kept only as the raw strings, with the name shown and
                    // the id sent on save.
                    tvCitationColumn.setText(citationColumnsName);
                    break;

                case RELATEDTASKS:
                    // The task id and title replace any linked task from the bean.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 123:
                    // 图片、视频、音频选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                case 124://点播
                    // The review stream path is both shown and saved as returned.
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125://预告
                    // "path" is stored for saving, while "name" is split on commas to fill the
                    // displayed list; an empty split result keeps the old rows.
                    yugaopath = data.getStringExtra("path");
                    String name = data.getStringExtra("name");
                    ArrayList<String> paths = new ArrayList<>();
                    paths.addAll(Arrays.asList(name.split(",")));
                    if (paths.size() > 0) {
                        listDatas.clear();
                        listDatas.addAll(paths);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 126://直播
                    // The URL is shown, and the id is what submitData and loadSuccess send.
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;

                case 500:
                    // Appends the chosen activity, read from a nested bundle under
                    // "selectActivity"; the one-activity limit is enforced before the picker
                    // opens, not here.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean selectActivity = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(selectActivity);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while the screen is in the background; the client stays allocated
        // until releaseClient.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the location client and drops the reference, so a later initMap would
        // build a new one.
        releaseClient();
    }

    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();//停止定位
            mlocationClient.onDestroy();//销毁定位客户端。
            mlocationClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds all @BindView fields to this activity's views after the base class has set up the
        // screen.
        ButterKnife.bind(this);
    }

    /**
     * Formats the point as "lng,lat", the order setData parses, or returns "" when either
     * coordinate is missing, e.g. before the first fix on a bean with no stored point.
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
