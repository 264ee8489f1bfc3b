/*
 * Edits an existing on-demand audio manuscript and sends it back through the presenter. initData
 * reads a ManuscriptdDetailsBean from the "bean" extra, asks for location permission, hides the
 * unused sections, builds the grids and lists in init and then fills them from the bean in
 * setData. Tapping save runs submitData, which validates the form and then either uploads new
 * files (the result comes back in loadSuccess type 1 or 2) or calls requestRelease directly. A
 * type 5 success or empty result closes the screen with RESULT_OK. AMap location fixes keep
 * address, mLng and mLat current for the release, and videolibrayorlocalvideo decides whether the
 * audio is a local file to upload or a library item referenced by videoid and pathshangchuan.
 */
package com.raldeno.social.ui.act.audioreleaseeditondemand;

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
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.act.videoreleaseedit.VideoReleaseEditPresenter;
import com.raldeno.social.ui.act.videoreleaseedit.VideoReleaseEditView;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AudioReleaseOnDemandEditActivity extends BaseProgressActivity<VideoReleaseEditPresenter> implements VideoReleaseEditView, AMapLocationListener {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;
    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_fileselect)
    LinearLayout llFileselect;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    /**
     * Manuscript passed in by the caller; when it is null, setData is skipped and the form starts
     * empty.
     */
    ManuscriptdDetailsBean bean;
    /**
     * Id and status of the manuscript, copied from the bean and passed unchanged to
     * requestRelease.
     */
    String contentid;
    String status;
    /**
     * Linked task id, taken from the bean or replaced by the task picker result (request 300).
     */
    String taskid;
    /**
     * Coordinates kept as strings. An empty mLat is how onLocationChanged recognises that no
     * position has been stored yet.
     */
    private String mLng = "";
    private String mLat = "";
    private String mLngmLat;
    /**
     * Address text sent with the release; set from the bean or from a location fix.
     */
    private String address = "";
    /**
     * Created lazily in initMap and torn down in releaseClient.
     */
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    // 选择后list
    // 照片
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    // 封面
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Covers already on the server that are kept, rebuilt on every submitData with their original
     * ids so they are not uploaded again.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit: 1 for card styles 1 and 2, 3 for style 3; it is pushed to adaptertwo and to the
     * cover picker.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeAudio = PictureMimeType.ofAudio();
    /**
     * Picker theme, assigned in init before any picker can open.
     */
    private int themeId;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePickerTwo;


    /**
     * Character limit used by the watcher below and shown as the denominator in tvNum.
     */
    int MAX_NUM = 80;
    /**
     * Card style sent to the server as a string: 1 small picture, 2 big picture, 3 three pictures.
     */
    int cardstyle = 1;
    /**
     * Watermark flag toggled by rl_shuiyin, which initData hides.
     */
    int showwatermark = 0;

    // 限制输入字数并显示当前字数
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
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_ondemand_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected VideoReleaseEditPresenter createPresenter() {
        return new VideoReleaseEditPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows the title plus a right-hand save button; that button is tv_right, which onClick
        // routes to submitData.
        setShowTitle(true, getResources().getString(R.string.edit_ondemand_audio), true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // Location starts only after the presenter reports the permission as granted
        // (dealAgreenPermission with code 1).
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        llFileselect.setVisibility(View.GONE);
        // init must run before setData: setData uses adapterone, adaptertwo, selectColumnsAdapter
        // and selectActivityAdapter, which init creates, and would throw a NullPointerException on
        // any of them otherwise.
        setHint();
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    public void setData() {
        contentid = bean.getF_Id();
        // Status is turned into a string by concatenation, for example 2 becomes "2".
        status = bean.getStatus() + "";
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
        //挂载内容
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            // Only the first linked item is used. Marking it as a library item (0) makes
            // submitData reference it by videoid and pathshangchuan instead of uploading it. Its
            // thumbnail path gets the preview host prefix, and the duration is converted from
            // seconds to milliseconds, for example 90 becomes 90000.
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            videolibrayorlocalvideo = 0;
            LocalMedia lm = new LocalMedia();
            lm.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            lm.setPictureType("audio/mpeg");
            lm.setMimeType(3);
            lm.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(lm);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        if (bean.getF_ColumnName() != null) {
            // Columns arrive as parallel comma lists and are paired by index, so "News,Sport" with
            // "11,12" gives two beans. columnsId must hold at least as many entries as
            // columnsName, or ids.get fails.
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
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(names.get(i));
                    selectColumnsBean.setId(ids.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }

            }
            selectColumnsAdapter.notifyDataSetChanged();
        }
        if (bean.getF_InteractionData() != null) {
            // The stored interaction becomes the one selected activity, and its vote type is kept
            // in activityType for the release.
            VoteListBean voteBean = new VoteListBean();
            voteBean.setType(bean.getF_InteractionData().getF_VoteType());
            activityType = bean.getF_InteractionData().getF_VoteType();
            voteBean.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
            voteBean.setF_Title(bean.getF_InteractionData().getF_Title());
            voteBean.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
            voteBean.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
            selectActivityList.add(voteBean);
            selectActivityAdapter.notifyDataSetChanged();
        }
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        //封面显示
        if (bean.getPicListStyle() != 0) {
            // Covers get the preview host prefix so that submitData can tell them apart from newly
            // picked local images and reuse their server ids.
            List<ManuscriptdDetailsBean.FThumbnailListBean> lisy = bean.getF_ThumbnailList();
            if (lisy != null && lisy.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean datasrc : lisy) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + datasrc.getUrl());
                    localMedia.setPictureType("1");
                    selectListFm.add(localMedia);
                }
            }
        }
        // Mirrors the card style taps in onClick. For styles 1 and 2 only the first cover is
        // shown, but selectListFm still holds every loaded cover, and submitData stops after the
        // first.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> localMediaList = new ArrayList<>();
                localMediaList.add(selectListFm.get(0));
                adaptertwo.setList(localMediaList);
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
                List<LocalMedia> localMediaList = new ArrayList<>();
                localMediaList.add(selectListFm.get(0));
                adaptertwo.setList(localMediaList);
            }
            adaptertwo.notifyDataSetChanged();
        } else if (bean.getPicListStyle() == 3) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
            cardstyle = 3;
            // Style 3 allows three covers and shows the whole list.
            maxSelectNumFm = 3;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                adaptertwo.setList(selectListFm);
            }
            adaptertwo.notifyDataSetChanged();
        }
        if (bean.getOntime_Online() != null) {
            // Server times are reformatted by TimeUtils.TimeStringT into the text the date pickers
            // read back.
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }
        // 存的是 f_locationPoint  经度,纬度
        if (bean.getF_LocationPoint() != null) {
            // A stored point such as "120.1,30.2" gives mLng "120.1" and mLat "30.2"; with fewer
            // than two parts both stay empty. A non-empty mLat means later fixes replace this
            // point only after moving more than 50 metres.
            mLngmLat = bean.getF_LocationPoint();
            ArrayList<String> lngmLat = new ArrayList<>();
            lngmLat.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (lngmLat.size() > 1) {
                mLng = lngmLat.get(0);
                mLat = lngmLat.get(1);
            }
        }
        if (bean.getF_LocationAddress() != null) {
            // The saved address is shown and sent again unless a location fix replaces it.
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    public void setHint() {
        // Each hint gets a 14dp size span, so hints render at a fixed size whatever the text size
        // of the field. One span object is attached to all four strings.
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString ss4 = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        // 附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss4.setSpan(ass, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置hint
        etTitle.setHint(ss);
        etFuTitle.setHint(ss2);
        etDescribe.setHint(ss3);
        etAbstract.setHint(ss4);
    }

    /**
     * 初始化定位
     */
    private void initMap() {
        try {
            // The client is built once; later calls only restart it. It asks for high accuracy and
            // repeats every 5 × 1000 = 5000 ms until stopped in onPause or releaseClient.
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式；
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置为连续定位
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(5 * 1000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();//启动定位
        } catch (Exception e) {
            // Any failure while setting up or starting location is only logged, and the screen
            // goes on without a fix.
            Log.d("result", "Exception::::initMap::");
        }

    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 clears the picture cache directory and starts location; other
        // granted codes are ignored.
        if (requestCode == 1) {
            //防止缓存图片
            PictureFileUtils.deleteCacheDirFile(this);
            // 权限申请成功回调
            initMap();
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // 权限申请失败回调
        showPermissionTip();
    }

    /**
     * The first fix, and any fix with an empty latitude, sets the address and coordinates
     * directly. Later fixes replace both only once the position has moved more than 50 metres.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // 计算两点间的距离
                        LatLng latLngOld = new LatLng(Double.valueOf(mLat),
                                Double.valueOf(mLng));
                        LatLng latLngNew = new LatLng(amapLocation.getLatitude(),
                                amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(latLngOld,
                                latLngNew);
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                            // 赋值为最新的一次定位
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

    @Override
    public void loadFail(Object inData, int type) {
        // The failure payload is cast to String and shown as a toast.
        CustomToast.showShortGravityCenter((String) inData);
    }

    /**
     * adapterone shows the audio item and adaptertwo shows the covers; both are created in init.
     */
    private GridImageAdapter adapterone; // 照片
    private GridImageAdapter adaptertwo; // 封面
    /**
     * The add tile of the audio grid. In local mode it opens the audio gallery with request 188,
     * preselecting selectList. In library mode it opens LocalVideoSelectActivity with request 124
     * and "where" set to "videorelease".
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            if (videolibrayorlocalvideo == 1) {// 本地音频
                PictureSelector.create(AudioReleaseOnDemandEditActivity.this)
                        .openGallery(chooseModeAudio)
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isZoomAnim(true)
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// 长宽
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188);
            } else {// 素材库音频
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);

            }
        }
    };

    /**
     * The add tile of the cover grid opens the image gallery with request 123, allowing up to
     * maxSelectNumFm images and preselecting the current covers.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AudioReleaseOnDemandEditActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNumFm)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// 长宽
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListFm)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };

    /**
     * Server-relative path of the library audio. The preview host is prepended only when it is
     * played, and the raw value is sent in linkcontent.
     */
    String pathshangchuan;

    /**
     * Id of the library audio, paired with pathshangchuan in the FileContentBean sent on release.
     */
    String videoid;

    /**
     * 1 means a local audio file that is uploaded with the covers, 0 means a library item that is
     * only referenced; the radio taps in onClick and setData switch it.
     */
    int videolibrayorlocalvideo = 1;

    @Override
    public void loadSuccess(Object inData, int type) {
        // Type 1 answers requestUploadPicAndVideoFile: each returned file path becomes a
        // link-content entry with the other three fields empty.
        if (type == 1) {
            showSubmitingDialog();
            List<FileBean> datas = (List<FileBean>) inData;
            for (FileBean data : datas) {
                FileContentBean fileContentBean = new FileContentBean("", "", data.getFilepath(), "");
                linkcontent.add(fileContentBean);

            }
        } else if (type == 2) {
            // Type 2 answers requestUploadPicFile. New cover paths are added first and kept covers
            // after them, so one new and one kept cover under style 3 gives [new, kept]. The
            // library audio is then added and the release is sent.
            showSubmitingDialog();
            List<FileBean> datas = (List<FileBean>) inData;
            for (FileBean data : datas) {
                FileFMBean fileFMBean = new FileFMBean("", data.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
            // Release uses result type 5. The coordinates are joined as "lng,lat", so with no fix
            // and no stored point the string is just ",".
            mPresenter.requestRelease(5, contentid, "7", "7", status, etTitle.getText().toString(),
                    etFuTitle.getText().toString(), etAbstract.getText().toString(),
                    columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "",
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(), "", address, mLng + "," + mLat, taskid, linkcontent, thumbnaillist, activityType, activityId);
        }
        // Type 5 is the release result: a toast, RESULT_OK for the caller and the screen closes.
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object inData, int type) {
        // An empty release response is treated the same as a successful one.
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadStart(Object inData, int type) {

    }

    @Override
    public void onProgress(int progress) {
        // Upload progress is shown only for local audio. The update goes through runOnUiThread
        // because promptDialog is a view, and 42 shows as "(42%)" in the message.
        if (videolibrayorlocalvideo == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");
                }
            });
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // A second tap within the FastClickUtils window is ignored, so a double tap cannot
                // start two submissions.
                if (FastClickUtils.isFastClick()) { //防止重复点击
                    return;
                }
                submitData();
                break;
            case R.id.rl_column:
                // Passes the current column selection to the picker; the reply arrives under
                // COLUMNS with comma-joined names and ids.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("columns", COLUMNS);
                bundle1.putString("type", "audio");
                bundle1.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, COLUMNS, bundle1);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                // The citation column is a single choice; the reply under CITATIONCOLUMNS sets
                // citationColumnsName and citationColumnsId.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                bundle2.putString("type", "audio");
                readyGoForResult(ColumnsMoreSelectOnDemandListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // Card style 1: one cover. If several covers are picked, only the first is shown, but
            // selectListFm is kept whole so switching to style 3 shows all of them again.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    localMediaList.add(selectListFm.get(0));
                    adaptertwo.setList(localMediaList);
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
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    localMediaList.add(selectListFm.get(0));
                    adaptertwo.setList(localMediaList);
                }

                adaptertwo.notifyDataSetChanged();
                break;
            // Card style 3 raises the cover limit to 3 and shows the full cover list.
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
            case R.id.rl_shuiyin:
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);

                    showwatermark = 0;
                }
                break;
            // Switching the audio source only changes the mode flag; any item already in
            // selectList stays.
            case R.id.ll_videolibray:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_no);
                videolibrayorlocalvideo = 0;
                break;
            case R.id.ll_localvideo:
                ivVideolibray.setImageResource(R.mipmap.bg_checkbox_no);
                ivLocalvideo.setImageResource(R.mipmap.bg_checkbox_yes);
                videolibrayorlocalvideo = 1;
                break;
            case R.id.rl_up_time:
                // The picker opens on the current release time, or on the present time when the
                // field is empty; the picker writes the chosen value back into tvReleaseTime.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }

                break;
            case R.id.rl_downline_time:
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }

                break;
            case R.id.rl_activity:// 关联互动活动
                // Only one activity may be linked, so the picker opens only while none is
                // selected.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle actBundle = new Bundle();
                actBundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, actBundle);

                break;
            default:
                break;
        }
    }

    /**
     * Request codes for the pickers; RELATEDTASKS is 300, the same literal handled in
     * onActivityResult.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Upload results gathered between submitData and loadSuccess; submitData clears both on each
     * attempt so a retry starts from nothing.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();

    public void submitData() {
        // Clearing first keeps files from an earlier failed attempt out of this release.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        // Checks run in order (title, audio, column, cover); the first one that fails shows its
        // toast and stops the submission.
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
        if (videolibrayorlocalvideo == 1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }
        // Column ids are joined with a trailing comma that is then cut off, so ids 11 and 12 give
        // "11,12". The column check above keeps the list non-empty, so the cut never runs on an
        // empty string.
        columnsId = "";
        for (SelectColumnsBean selectColumnsBean : selectColumnsList) {
            columnsId += selectColumnsBean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);
        // activityId is rebuilt only when an activity is selected; otherwise it keeps its previous
        // value.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean voteListBean : selectActivityList) {
                activityId += voteListBean.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }
        ArrayList<String> fileData = new ArrayList<>();
        ArrayList<String> fileDataFm = new ArrayList<>();
        if (selectList != null && selectList.size() != 0) {
            if (selectListFm != null && selectListFm.size() != 0) {
                // Only local audio is uploaded; a library item travels as its id and path instead.
                if (videolibrayorlocalvideo == 1) {
                    for (LocalMedia localMedia : selectList) {
                        fileData.add(localMedia.getPath());
                    }
                }
                // 已上传过的封面保留原 id，新选的封面需要上传
                for (LocalMedia localMedia : selectListFm) {
                    // A path holding the preview host is an existing server cover and is matched
                    // against the bean's thumbnail list to recover its id. This requires the bean
                    // to be non-null, which holds because such paths only come from setData.
                    if (localMedia.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                        List<ManuscriptdDetailsBean.FThumbnailListBean> lisy = bean.getF_ThumbnailList();
                        for (ManuscriptdDetailsBean.FThumbnailListBean datasrc : lisy) {
                            if (datasrc.getUrl().equals(StringUtils.getString(localMedia.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                                selectListFmOld.add(new FileFMBean(datasrc.getId(), datasrc.getUrl()));
                                break;
                            }

                        }
                    } else {
                        fileDataFm.add(localMedia.getPath());
                    }
                    // Styles 1 and 2 send a single cover, so the loop stops after the first entry.
                    if (cardstyle == 1 || cardstyle == 2) {
                        break;
                    }
                }
                if (fileDataFm.size() > 0) {
                    ArrayList<String> fileDataFmOne = new ArrayList<>();

                    if (cardstyle == 1 || cardstyle == 2) {
                        fileDataFmOne.add(fileDataFm.get(0));
                    } else {
                        for (String imgs : fileDataFm) {
                            fileDataFmOne.add(imgs);
                        }
                    }
                    if (fileDataFmOne.size() > 0) {
                        // New covers go through an upload. Local audio is uploaded together with
                        // them (callback type 1); with library audio only the covers go up
                        // (callback type 2), which then sends the release.
                        if (videolibrayorlocalvideo == 1) {
                            mPresenter.requestUploadPicAndVideoFile(1, fileData, fileDataFmOne);
                        } else {
                            mPresenter.requestUploadPicFile(2, fileDataFmOne);
                        }

                    }

                } else if (videolibrayorlocalvideo == 1) {
                    // No new covers but local audio: the audio is uploaded with an empty picture
                    // list.
                    mPresenter.requestUploadPicAndVideoFile(1, fileData, new ArrayList<String>());
                } else {
                    // No new covers and library audio: nothing needs uploading, so the release is
                    // sent at once, with only the kept covers as thumbnails.
                    FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                    linkcontent.add(fileContentBean);
                    mPresenter.requestRelease(5, contentid, "7", "7", status, etTitle.getText().toString(),
                            etFuTitle.getText().toString(), etAbstract.getText().toString(),
                            columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(),
                            cardstyle + "", tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), "",  address, mLng + "," + mLat, taskid, linkcontent, selectListFmOld, activityType, activityId);
                }
            }
        }


    }

    // 保存形式
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;
    // 互动活动保存
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Vote type of the linked activity; emptied when the activity row is deleted.
     */
    String activityType = "";
    String activityId = "";
    SelectActivityAdapter selectActivityAdapter;

    private void initListener() {
        // tv_right and tv_righttwo are toolbar buttons from the base activity; every listener here
        // is this activity's onClick.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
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
        rlActivity.setOnClickListener(this);
    }

    public void init() {
        themeId = R.style.picture_default_style;
        // Each picker is bound to its text view, which is how tvReleaseTime and tvCutoffTime get
        // the chosen times.
        mDatePicker = TimeUtils.initTimerPicker(AudioReleaseOnDemandEditActivity.this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(AudioReleaseOnDemandEditActivity.this, mDatePickerTwo, tvCutoffTime);
        // Both media grids use four columns. adapterone holds the audio and adaptertwo the covers,
        // and each is given its list and limit before being attached.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AudioReleaseOnDemandEditActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(AudioReleaseOnDemandEditActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        adapterone = new GridImageAdapter(AudioReleaseOnDemandEditActivity.this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adaptertwo = new GridImageAdapter(AudioReleaseOnDemandEditActivity.this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping the audio tile plays it: a library item opens HtmlPlayLookActivity with
                // the prefixed server path, and a local file goes to PictureSelector's audio
                // player.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if (videolibrayorlocalvideo == 0) {
                        Intent intentd = new Intent(AudioReleaseOnDemandEditActivity.this, HtmlPlayLookActivity.class);
                        intentd.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                        startActivity(intentd);
                    } else {
                        PictureSelector.create(AudioReleaseOnDemandEditActivity.this).externalPictureAudio(media.getPath());
                    }
                }

            }
        });

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // Cover taps open PictureSelector's preview at the tapped position over the
                    // full cover list.
                    PictureSelector.create(AudioReleaseOnDemandEditActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });


        LinearLayoutManager managerGJ = new LinearLayoutManager(AudioReleaseOnDemandEditActivity.this);
        recyclerGj.setLayoutManager(managerGJ);
        selectColumnsAdapter = new SelectColumnsAdapter(AudioReleaseOnDemandEditActivity.this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting a column row removes it by position from the shared list.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        // 互动活动
        LinearLayoutManager managerac = new LinearLayoutManager(AudioReleaseOnDemandEditActivity.this);
        recyclerActivity.setLayoutManager(managerac);
        selectActivityAdapter = new SelectActivityAdapter(AudioReleaseOnDemandEditActivity.this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the linked activity also clears its vote type, so no type is sent
                // without an activity.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled pickers change nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();

                    break;
                case 123:
                    // The picked covers replace the whole cover list, including any loaded from
                    // the server, whatever the card style.
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 300:
                    // The task picker replies with a title and an id; the id is sent with the
                    // release.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 124:// 素材库音频
                    // A library pick is appended to selectList rather than replacing it. The
                    // thumbnail gets the preview host prefix and the duration is turned from
                    // seconds to milliseconds as a long, so 95 becomes 95000.
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia lm = new LocalMedia();
                    lm.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    lm.setPictureType("video/mp4");
                    lm.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(lm);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case COLUMNS:
                    // Same pairing of comma lists as in setData: names and ids are matched by
                    // index and replace the current selection.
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
                    if (names != null && names.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < names.size(); i++) {
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(names.get(i));
                            selectColumnsBean.setId(ids.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }

                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case ACTIVITY:
                    // The chosen activity comes inside the "selectActivity" bundle, and its vote
                    // type comes as a separate extra.
                    activityType = data.getStringExtra("activityType");
                    VoteListBean voteBean = (VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    String tasktitle;


    /**
     * Reads the duration metadata of a local or remote URI, sending a fixed User-Agent header. The
     * result is the metadata string in milliseconds, or null when no source is given or any step
     * throws; the retriever is released in every case.
     */
    public static String getRingDuring(String mUri) {
        String duration = null;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put(
                        "User-Agent",
                        "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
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

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop while the screen is in the background.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the location client when the screen is destroyed.
        releaseClient();
    }

    private void releaseClient() {
        // Stops and destroys the client, then sets the field to null so a second call does
        // nothing.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
