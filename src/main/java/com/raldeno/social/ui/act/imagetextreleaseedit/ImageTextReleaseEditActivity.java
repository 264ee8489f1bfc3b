/*
 * Edits an existing image-text manuscript and submits it again. The manuscript arrives as a
 * serialized extra, setData copies it into the form, and child screens for columns, citation
 * column, task, activity, rich content and the gallery return their picks through
 * onActivityResult. submitData checks the form and builds the comma-joined ids, then splits cover
 * images into ones already on the server and new local files. When nothing is new it sends the
 * release request (type 5) at once; otherwise it first uploads the new files (type 3), and
 * loadSuccess merges those paths with the old covers before releasing. A location client that
 * starts once permission is granted fills the address and coordinates that go out with the
 * release.
 */
package com.raldeno.social.ui.act.imagetextreleaseedit;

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
import android.text.TextUtils;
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
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.richeditornew.WebDataActivity;
import com.raldeno.social.ui.act.richeditornew.YHRichContentActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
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

/**
 * Activity that acts as the presenter's view for this edit screen and also receives location
 * updates; onClick sends every click registered in initListener through one switch on the view id.
 */
public class ImageTextReleaseEditActivity extends BaseActivity<ImageTextReleaseEditPresenter> implements ImageTextReleaseEditView, AMapLocationListener {
    /**
     * Manuscript being edited, read from the "bean" extra in initData; when it is null, setData is
     * skipped and the form starts empty.
     */
    ManuscriptdDetailsBean bean;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be read before that
     * call.
     */
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.wv_describe)
    WebView wvDescribe;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    /**
     * PictureSelector theme, set in init and used by both the gallery and the full-screen preview.
     */
    private int themeId;
    /**
     * Picker that writes the online time into tvReleaseTime; TimeUtils.initTimerPicker builds it
     * in init.
     */
    private CustomDatePicker mDatePicker;
    /**
     * Picker that writes the offline time into tvCutoffTime, built the same way as mDatePicker.
     */
    private CustomDatePicker mDatePickerTwo;//截止日期
    private CustomDatePicker mTimerPicker;
    // 首图
    private GridImageAdapter adaptertwo;
    /**
     * Cover images behind the cover grid; covers from the server are stored with the preview host
     * put in front of their url, which is how submitData tells them apart from new local files.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Largest number of covers the gallery and grid accept: 1 for small and big layouts, 3 for the
     * three-image layout.
     */
    private int maxSelectNumFm = 1;
    /**
     * Limits the gallery to images.
     */
    private int chooseMode = PictureMimeType.ofImage();
    int MAX_NUM = 140;

    /**
     * 首图排版方式 1小图 2大图 3三图
     */
    int cardstyle = 1;
    /**
     * Sent as "0" or "1"; the watermark row flips it and swaps the checkbox icon to match.
     */
    int showwatermark = 0;//0不显示水印 1显示水印
    /**
     * Request codes for the child screens; the gallery uses 123 and the rich editor 300, which
     * appear as literals in the code.
     */
    private final int COLUMNS = 100;//选择栏目
    private final int CITATIONCOLUMNS = 200;//选择引用栏目
    private final int RELATEDTASKS = 400;//关联任务
    private final int ACTIVITY = 500;//参与活动

    /**
     * Column names and ids as comma-separated strings; columnsId is rebuilt from selectColumnsList
     * at submit, so deleting a row in the list is enough to drop a column.
     */
    private String columnsName = "";
    private String columnsId = "";
    /**
     * Citation column, set only from its picker result and not prefilled from the manuscript.
     */
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    /**
     * Link-content entries; submitData clears the list, and only a type 1 upload result adds to
     * it.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    /**
     * Paths of freshly uploaded covers, filled by type 2 and type 3 upload results before the
     * release request.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Covers that are already on the server, kept with their server id and url so they can be sent
     * back without being uploaded again.
     */
    private List<FileFMBean> selectListFmOld=new ArrayList<>();
    /**
     * Shared with selectColumnsAdapter, so any change here must be followed by
     * notifyDataSetChanged for the list on screen to match.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * Selected activities, backing selectActivityAdapter; the activity row refuses to open the
     * picker once one entry exists, which keeps this to at most one.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Type of the chosen activity; removing the activity row resets it to an empty string.
     */
    String activityType="";
    String activityId="";
    /**
     * 基于高德地图的地址和经纬度
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Address sent with the release; comes from the manuscript or from a location fix.
     */
    private String address;
    private String mLngmLat;
    /**
     * Coordinates stored as strings; an empty mLat marks that no position is known yet, so the
     * next good fix is taken as it is.
     */
    private String mLat;
    private String mLng;
    /**
     * Ids and status copied from the manuscript, the linked task, and the rich-editor HTML that
     * submitData needs before it will send.
     */
    String contentid, status, taskid,tasktitle, richeditorhtml;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Base setup runs first, then the annotated views are bound.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Stops updates but keeps the client, so a later call to initMap can start the same instance
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * Releases the location client when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();

    }

    /**
     * Stops, destroys and nulls the client; the null makes initMap build a new client if it is
     * called again.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagetext_release_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected ImageTextReleaseEditPresenter createPresenter() {
        return new ImageTextReleaseEditPresenter(this);
    }

    /**
     * Shows the submitting dialog while the presenter works.
     */
    @Override
    public void showLoading() {
        showSubmitingDialog();
    }

    /**
     * Toolbar with a preview button (tv_right in onClick) and a save button (tv_righttwo) that
     * submits.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.graphic_manuscript), true, getResources().getString(R.string.preview), true, getResources().getString(R.string.save));
    }

    /**
     * Order matters: init has to create the adapters and date pickers before setData calls
     * notifyDataSetChanged and setList on them.
     */
    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        mPresenter.startRequestLocationPermission(this);
        setHint();
        // 实例化控件
        init();
        initListener();
        if (null != bean)
            setData();
    }

    /**
     * Copies the manuscript into the form and into the state that submitData later reads; null
     * fields leave the widget and its field as they were.
     */
    public void setData() {
        contentid = bean.getF_Id();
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
        // Only non-empty HTML is rendered and kept; otherwise richeditorhtml stays null and
        // submitData asks for content.
        if (bean.getF_ContentText() != null && bean.getF_ContentText().length() > 0) {
            initWebView(bean.getF_ContentText(), wvDescribe);
            richeditorhtml = bean.getF_ContentText();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }

        //栏目
        if (bean.getF_ColumnName() != null) {
            this.columnsName = bean.getF_ColumnName();
            this.columnsId = bean.getF_Column();
            List<String> columnslist = null;
            List<String> columnsIdlist = null;
            if (columnsName != null && columnsName.length() > 0) {
                columnslist = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                columnsIdlist = Arrays.asList(columnsId.split(","));
            }

            if (columnslist != null && columnslist.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < columnslist.size(); i++) {
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(columnslist.get(i));
                    selectColumnsBean.setId(columnsIdlist.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }

        //活动
        if(bean.getF_InteractionData()!=null) {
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

        //标签
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        //作者
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        // 首图
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> f_thumbnailList = bean.getF_ThumbnailList();
            if (f_thumbnailList != null && f_thumbnailList.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean thumblist : f_thumbnailList) {
                    LocalMedia photo = new LocalMedia();
                    photo.setPath(AppFilePreViewIP.getFilePreViewIP() + thumblist.getUrl());
                    photo.setPictureType("1");
                    selectListFm.add(photo);
                }
            }
        }

        // Small and big layouts accept one cover; when several were loaded the grid gets a
        // one-item copy holding the first, while selectListFm keeps them all.
        if (bean.getPicListStyle() == 1) {
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            // With only one cover the grid keeps the selectListFm list that init gave it, which
            // already holds the loaded entry.
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> tempList = new ArrayList<>();
                tempList.add(selectListFm.get(0));
                adaptertwo.setList(tempList);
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
                List<LocalMedia> tempList = new ArrayList<>();
                tempList.add(selectListFm.get(0));
                adaptertwo.setList(tempList);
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

        // Stored times are reformatted by TimeUtils.TimeStringT for display; submitData sends the
        // displayed text back.
        if (bean.getOntime_Online() != null)
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        if (bean.getOntime_Offline() != null)
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));

        // The point is "lng,lat"; e.g. "116.40,39.90" gives mLng "116.40" and mLat "39.90", while
        // a value with no comma leaves both unset so the first location fix fills them.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            List<String> strings = new ArrayList<>();
            strings.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (strings.size() > 1) {
                mLng = strings.get(0);
                mLat = strings.get(1);
            }
        }
        //地址
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }

    }

    /**
     * The 14 dp size is applied to the hint text only, so what the user types keeps the EditText's
     * own size.
     */
    public void setHint() {
        //新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.details_of_content));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.please_enter_summary));

        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);

        //附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(ass, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置hint
        etTitle.setHint(ss);
        etFuTitle.setHint(ss1);
        etDescribe.setHint(ss2);
        etAbstract.setHint(ss3);

    }

    /**
     * Builds the client once in high-accuracy continuous mode, with a fix every 5000 ms, then
     * starts it on each call; any exception is only logged.
     */
    private void initMap() {

        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //定位间隔，单位是毫秒
                mLocationOption.setInterval(5000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Code 1 is the permission this screen asked for; granting it starts location and clears
     * PictureSelector's cache directory.
     */
    @Override
    public void dealAgreenPermission(int code) {
        if (1 == code) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int code) {
        showPermissionTip();
    }

    /**
     * The first good fix fills the address and coordinates; later fixes replace them only after a
     * move of more than 50 m.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (null != amapLocation) {
                // A non-zero error code means the fix failed, and the stored address is kept.
                if ((amapLocation == null || amapLocation.getErrorCode() != 0)) {
                    //定位失败
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());

                } else {
                    //可在其中解析amapLocation获取相应内容。
                    Log.d("result", "success::::::" + amapLocation.getAddress());

                    // Runs when no coordinates are known, meaning the manuscript had no location
                    // point and no fix has been taken yet.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // Stored strings are parsed back to doubles; a value that fails to parse
                        // throws and ends up in the catch below.
                        LatLng latLng = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng latLng2 = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        // Distance in metres; a latitude change of 0.0005° is about 55 m, enough
                        // to pass the 50 m check and update the address.
                        float distance = AMapUtils.calculateLineDistance(latLng, latLng2);
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng = String.valueOf(amapLocation.getLongitude());
                            tvAddress.setText(amapLocation.getAddress());
                            address = amapLocation.getAddress();
                        }
                    }
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        // The failure payload is cast to String and shown as a toast.
        CustomToast.showShortGravityCenter((String) data);
    }

    /**
     * Type tells which request finished: 1 is content files, 2 and 3 are cover uploads, and 5 is
     * the release itself.
     */
    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 1) {//上传文件
            List<FileBean> mlistBean = (List<FileBean>) data;
            for (FileBean filebean : mlistBean) {
                // Each uploaded file becomes a content entry that carries the plain description
                // text.
                FileContentBean fileContentBean = new FileContentBean("", etDescribe.getText().toString() == null ? "" : etDescribe.getText().toString(), filebean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (type == 2) {//上传缩略图
            List<FileBean> mlistBean = (List<FileBean>) data;
            for (FileBean filebean : mlistBean) {
                FileFMBean fileFMBean = new FileFMBean("", filebean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // The base URL is removed from the HTML before it is sent, so embedded resources are
            // stored without the host part.
            mPresenter.requestRelease(5, contentid, "0", "0", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), showwatermark + "", address, locationPoint(), linkcontent, thumbnaillist, richeditorhtml.replace(BaseContent.baseUrl,""), taskid,activityType,activityId);
        }  else if (type == 3) {//对比修改后上传缩略图
            List<FileBean> mlistBean = (List<FileBean>) data;
            for (FileBean filebean : mlistBean) {
                FileFMBean fileFMBean = new FileFMBean("", filebean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if(selectListFmOld!=null&&selectListFmOld.size()>0){
                thumbnaillist.addAll(selectListFmOld);
            }
            mPresenter.requestRelease(5, contentid, "0", "0", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), showwatermark + "", address, locationPoint(), linkcontent, thumbnaillist, richeditorhtml.replace(BaseContent.baseUrl,""), taskid,activityType,activityId);
        }
        // A separate if rather than another else branch; a finished release reports success and
        // returns RESULT_OK to the caller.
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_imagetext_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * An empty response to the release is treated as success too.
     */
    @Override
    public void loadEmpty(Object data, int type) {
        if (type == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_imagetext_success));
            setResult(RESULT_OK);
            finish();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Preview needs HTML from the rich editor; without it a toast is shown.
                if (richeditorhtml != null && richeditorhtml.length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("diarys", richeditorhtml);
                    readyGo(WebDataActivity.class, bundle);
                } else {
                    CustomToast.showShortGravityCenter("暂无可预览数据");
                }
                break;
            case R.id.tv_righttwo:
                submitData();
                break;
            case R.id.rl_column://所属栏目
                // The current list is passed so the multi-select column screen opens with these
                // columns already chosen.
                Bundle bundlecolumn = new Bundle();
                bundlecolumn.putInt("columns", COLUMNS);
                bundlecolumn.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundlecolumn);
                break;
            case R.id.rl_related_tasks://关联任务
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;

            case R.id.rl_citation_column://引用栏目
                Bundle bundlecitation = new Bundle();
                bundlecitation.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundlecitation);
                break;
            // Switching to one cover only trims what the grid shows; selectListFm keeps its items,
            // so going back to the three-image layout brings them back.
            case R.id.ll_smallpic://小图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> tempList = new ArrayList<>();
                    tempList.add(selectListFm.get(0));
                    adaptertwo.setList(tempList);
                }
                adaptertwo.notifyDataSetChanged();

                break;
            case R.id.ll_bigpic://大图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> tempList = new ArrayList<>();
                    tempList.add(selectListFm.get(0));
                    adaptertwo.setList(tempList);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // Restores the full cover list in the grid, but only when it holds more than one item.
            case R.id.ll_threepic://三图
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
            // Flips the watermark flag and its icon together so the two stay in step.
            case R.id.rl_shuiyin://显示水印
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            case R.id.rl_up_time://上线时间

                // Opens the picker at the current time when empty, otherwise at the chosen value,
                // which must be in the picker's text format.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_downline_time://下线时间
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.tv_bianji:
                Bundle bundlehtml = new Bundle();
                // Hands the current HTML to the rich editor; the edited text comes back under the
                // same key with request code 300.
                bundlehtml.putString("input_text", richeditorhtml);
                readyGoForResult(YHRichContentActivity.class, 300, bundlehtml);
                break;
            case R.id.rl_activity://参与活动
                // One activity at most: the picker opens only when the list is empty.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle selectbundle = new Bundle();
                selectbundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, selectbundle);
                break;
        }
    }

    /**
     * Validates the form, builds the ids, then either releases at once or uploads new covers
     * first; loadSuccess finishes the upload path.
     */
    public void submitData() {
        // Clears the lists first so a repeated submit doesn't send entries from the last attempt
        // twice.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        // Checks run in order (title, content, column, cover) and stop at the first one that
        // fails.
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (richeditorhtml == null||richeditorhtml.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_content));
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

        //栏目

            columnsId = "";
            // Joins the ids and drops the trailing comma, e.g. ids 11, 12 give "11,12,"; that
            // becomes "11,12". The check above ensures the list isn't empty.
            for (SelectColumnsBean selectColumnsBean : selectColumnsList) {
                columnsId = columnsId + selectColumnsBean.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);

        //活动

        if(selectActivityList!=null&&selectActivityList.size()>0){
            activityId="";
            for (VoteListBean votebean : selectActivityList) {
                activityId = activityId + votebean.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }


        if (selectListFm != null && selectListFm.size() != 0) {
            List<String> filenew = new ArrayList<>();

            for (LocalMedia file : selectListFm) {
                // Paths that contain the preview host were loaded from the server; they are
                // matched to stored thumbnails by url so their server id can be sent again.
                if (file.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean listBean : bean.getF_ThumbnailList()) {
                        if (listBean.getUrl().equals(StringUtils.getString(file.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                            selectListFmOld.add(new FileFMBean(listBean.getId(), listBean.getUrl()));
                            break;
                        }
                    }
                } else {
                    filenew.add(file.getPath());
                }
                // Small and big layouts look at the first cover only, which matches the single
                // image the grid shows.
                if (cardstyle == 1 || cardstyle == 2) {
                    break;
                }
            }
            // With no new local files, the known server covers are sent directly as the thumbnail
            // list.
            if (filenew.size()<=0) {
                mPresenter.requestRelease(5, contentid, "0", "0", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), showwatermark + "", address, locationPoint(), linkcontent, selectListFmOld, richeditorhtml.replace(BaseContent.baseUrl,""), taskid,activityType,activityId);
            } else {
                ArrayList<String> filepath = new ArrayList<>();
                // Small and big layouts upload only the first new path; the three-image layout
                // uploads every new path.
                if(cardstyle==1||cardstyle==2){
                    filepath.add(filenew.get(0));
                }else{
                    for (String filePath : filenew) {
                        filepath.add(filePath);
                    }
                }
                if (filepath != null && filepath.size() > 0) {
                    // Type 3 makes loadSuccess combine these uploads with selectListFmOld before
                    // releasing.
                    mPresenter.requestUploadPicFile(3, filepath);
                }
            }
        }
    }

    /**
     * Sends every clickable control to onClick; cases not in its switch do nothing there.
     */
    private void initListener() {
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
        etDescribe.setOnClickListener(this);
        tvBianji.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }


    /**
     * Builds the date pickers, the four-column grids and the adapters that setData and
     * onActivityResult later update.
     */
    public void init() {
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(ImageTextReleaseEditActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(ImageTextReleaseEditActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        // The cover adapter starts with the selectListFm list itself, so entries that setData adds
        // to it show up after notifyDataSetChanged.
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a cover opens a full-screen preview of selectListFm at that position.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(ImageTextReleaseEditActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });

        // 栏目
        LinearLayoutManager ms = new LinearLayoutManager(ImageTextReleaseEditActivity.this);
        recyclerGj.setLayoutManager(ms);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Deleting a column only changes the list; columnsId is rebuilt from what is left at
        // submit time.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager av = new LinearLayoutManager(ImageTextReleaseEditActivity.this);
        recyclerActivity.setLayoutManager(av);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        // Removing the activity also clears its type, so the next pick starts fresh.
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                activityType="";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the gallery with the current layout's limit and at least one image, with the current
     * covers preselected; the result returns as request 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ImageTextReleaseEditActivity.this)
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
        // Cancelled or failed child screens change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    // Same pairing of names and ids by index as in setData; a result with no names
                    // leaves the previous list as it was.
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> columnslist = null;
                    List<String> columnsIdlist = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        columnslist = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        columnsIdlist = Arrays.asList(columnsId.split(","));
                    }

                    if (columnslist != null && columnslist.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < columnslist.size(); i++) {
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(columnslist.get(i));
                            selectColumnsBean.setId(columnsIdlist.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                // The picker's list replaces selectListFm, and the grid is pointed at the new
                // list.
                case 123:// 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                // Empty HTML from the editor hides the web view and shows the plain field again.
                case 300:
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
                case RELATEDTASKS:
                    tasktitle=data.getStringExtra("title");
                    taskid=data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                // The picked activity comes inside a bundle extra and is added to the list that
                // the activity row keeps to one entry.
                case ACTIVITY:
                    activityType=data.getStringExtra("activityType");
                    VoteListBean voteListBean=(VoteListBean)data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Logs each stage of edits to the abstract field.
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

            /** 剩余可输入字数 */
            int num = MAX_NUM - s.length();
        }
    };


    /**
     * Enables JavaScript with the "android" bridge and puts CSS before the HTML that stretches
     * every image and video to the full width, then loads it as UTF-8 text/html.
     */
    @Override
    public void initWebView(String html, WebView wvData) {
        WebSettings settings = wvData.getSettings();
        settings.setLoadWithOverviewMode(true);
        wvData.setVerticalScrollBarEnabled(false);
        wvData.setHorizontalScrollBarEnabled(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        wvData.getSettings().setJavaScriptEnabled(true);
        wvData.setWebViewClient(new WebViewClient());
        //JavaScript调用Android
        wvData.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(getApplication()), "android");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        String css="</Div><head><style>img{ width:100% !important;}</style></head>";
        html=css+html;
        wvData.loadDataWithBaseURL(null, "</Div><head><style>video{ width:100% !important;}</style></head>"+html, "text/html", "utf-8", null);
    }


    private class AndroidJavaScript {

        Context mContxt;

        public AndroidJavaScript(Context mContxt) {
            this.mContxt = mContxt;
        }

        @JavascriptInterface
        public void returnAndroid(String result) {
            if (!result.isEmpty() && !result.equals("")) {
                return;
            }

        }

    }

    /**
     * Builds "lng,lat" for the release, e.g. "116.40,39.90", or an empty string when either part
     * is missing.
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
