/*
 * Builds the screen for composing and submitting an image-and-text manuscript. The user fills in
 * the text fields and picks columns, a citation column, a work task, one activity and cover
 * images, and writes rich HTML content; a location client keeps the device address and coordinates
 * current. On publish or save, submitData checks the inputs, uploads the cover images through the
 * presenter with request code 3, and the upload result in loadSuccess then sends the whole form
 * with request code 5. Picker screens send their choices back through onActivityResult, keyed by
 * the request codes declared in the class, and those choices fill the shared lists and id strings
 * that the submit path reads.
 */
package com.raldeno.social.ui.act.imagetextrelease;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.richeditornew.WebDataActivity;
import com.raldeno.social.ui.act.richeditornew.YHRichContentActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter results come back through loadSuccess, loadEmpty and loadFail, told apart by the
 * integer request code given with each call: 3 is the cover upload, 4 is the next-step auditor
 * list and 5 is the release itself.
 */
public class ImageTextReleaseActivity extends BaseActivity<ImageTextReleasePresenter> implements ImageTextReleaseView, AMapLocationListener {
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
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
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
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    /**
     * Adapter for the cover-image grid. It is re-pointed at selectListFm after every gallery
     * result, and its selection limit follows the card style.
     */
    private GridImageAdapter adaptertwo;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownLineTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Cover images currently chosen. A gallery result replaces this list outright, and the gallery
     * gets it as its preselection. submitData uploads only element 0 for card styles 1 and 2, and
     * every element for style 3.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Image limit given to both the grid adapter and the gallery: 1 for the small and big styles,
     * 3 for the three-picture style.
     */
    private int maxSelectNumFm = 1;
    private int themeId;
    //获取图片
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Built in init by TimeUtils.initTimerPicker and bound to tvReleaseTime, so a picked value
     * lands in that text view, where the release request reads it.
     */
    private CustomDatePicker mDatePicker;
    /**
     * Same as mDatePicker, but bound to tvCutoffTime for the offline time.
     */
    private CustomDatePicker mDatePickerTwo;
    private CustomDatePicker mTimerPicker;
    /**
     * Read only by the summary watcher's afterTextChanged.
     */
    int MAX_NUM = 140;
    /**
     * Sent as a string in the release request, and decides how many cover paths submitData
     * uploads.
     */
    int cardstyle = 1;//1是小图  2大图  3一组三张
    /**
     * Flipped between 0 and 1 by the watermark row, and sent as "0" or "1".
     */
    int showwatermark = 0;//0不显示，1显示


    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.s_regular_online)
    Switch sRegularOnline;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.wv_describe)
    WebView wvDescribe;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    /**
     * Only ever "true" or "false", and compared with equals. When it is "true", publishing skips
     * the auditor dialog and saving a draft is refused. It is also sent with the release.
     */
    String isrelease = "false";//fasle 列表页,true直接发布
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    /**
     * Both coordinates are stored as strings. They stay null until the first successful fix, and
     * until then the release request's coordinate argument reads "null,null".
     */
    private String mLng;
    private String mLat;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last address reported by a successful fix, sent with the release; it is null if no fix has
     * arrived.
     */
    private String address;
    /**
     * Set to "1" by publish or "0" by save, always before submitData runs, so both the auditor
     * dialog callbacks and the later upload result send the right value.
     */
    String status;
    /**
     * HTML returned by the rich editor under request code 300. It is null until the editor
     * returns; submitData refuses to go on while it is empty, and preview needs it.
     */
    String richeditorhtml;
    SelectColumnsAdapter selectColumnsAdapter;

    /**
     * Set from the task picker result; it stays null if no task was chosen, and it is passed
     * unchanged into the release request.
     */
    String taskid;
    String tasktitle;
    SelectActivityAdapter selectActivityAdapter;

    @Override
    protected ImageTextReleasePresenter createPresenter() {
        return new ImageTextReleasePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.graphic_manuscript),//
                true, getResources().getString(R.string.preview),//
                true, getResources().getString(R.string.save));
    }

    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
    }

    /**
     * Wraps each hint in a 14 dp AbsoluteSizeSpan (the true argument means dip units), so the
     * hints keep that size whatever text size the EditTexts use. One span object is attached to
     * all four separate strings.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString ss3 = new SpannableString(getResources().getString(R.string.details_of_content));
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

    // 高德地图
    private void initMap() {
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
                mLocationOption.setInterval(1000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // If setup fails, the screen still works, but the address and coordinates are sent as
            // null.
            Log.d("result", "Exception::::initMap::");

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imagetext_release;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void dealAgreenPermission(int agree) {
        if (agree == 1) {
            //权限ok后开始定位
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }

    }

    @Override
    public void dealRefusePermission(int refuse) {
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // An empty mLat marks the first successful fix since the screen opened.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        float distance = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }

                } else {
                    // A failed fix keeps the previous address and coordinates, so the release
                    // sends the last good values.
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            // Any exception, such as a stored coordinate string that Double.valueOf cannot parse,
            // is only logged and that update is dropped.
            Log.d("result", "Exception::::onLocationChanged::");

        }
    }

    @Override
    public void loadStart(Object isShow, int loadUrl) {
    }

    @Override
    public void loadFail(Object msg, int loadUrl) {
        CustomToast.showShortGravityCenter((String) msg);
    }

    @Override
    public void showLoading() {

    }


    @SuppressLint("WrongConstant")
    @Override
    public void loadSuccess(Object data, int loadUrl) {
        // Each uploaded file becomes a FileContentBean holding the current describe text and the
        // file path. It is appended to linkcontent, which submitData emptied first.
        if (loadUrl == 1) {
            for (FileBean fileBean1 : (List<FileBean>) data) {
                FileContentBean fileContentBean = new FileContentBean("",//
                        etDescribe.getText().toString() == null ? "" : etDescribe.getText().toString(), //
                        fileBean1.getFilepath(), //
                        "");
                linkcontent.add(fileContentBean);
            }

        } else if (loadUrl == 2) {
            // Like code 3: each uploaded path is appended to thumbnaillist and the release is sent
            // straight away.
            for (FileBean fileBean1 : (List<FileBean>) data) {
                FileFMBean fileFMBean = new FileFMBean("", //
                        fileBean1.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            // A second submitting dialog is shown for the release request that follows.
            showSubmitingDialog();
            // Request code 5 carries every form value. The times are the raw text of the two time
            // views, empty if none was picked. Coordinates are joined as "lng,lat"; for example,
            // longitude 116.4 and latitude 39.9 give "116.4,39.9". Every occurrence of
            // BaseContent.baseUrl is removed from the HTML, so links that began with it are sent
            // without that prefix. richeditorhtml cannot be null here, because submitData refused
            // to upload without it.
            mPresenter.requestRelease(5,//
                    "",//
                    "0",//
                    "0",//
                    status,//
                    etTitle.getText().toString(),//
                    etFuTitle.getText().toString(),//
                    etAbstract.getText().toString(),//
                    columnsId,//
                    citationColumnsId,//
                    etListLabe.getText().toString(),//
                    etEditors.getText().toString(),//
                    cardstyle + "",//
                    tvReleaseTime.getText().toString(),//
                    tvCutoffTime.getText().toString(),//
                    showwatermark + "",//
                    address,//
                    mLng + "," + mLat,//
                    linkcontent,//
                    thumbnaillist,//
                    richeditorhtml.replace(BaseContent.baseUrl,""), //
                    taskid,//
                    isrelease,//
                    notifiedusers,
                    activityType,
                    activityId
            );
        } else if (loadUrl == 3) {
            //上传封面图
            for (FileBean fileBean1 : (List<FileBean>) data) {
                // Cover upload result: each returned file path is wrapped in a FileFMBean in the
                // order the presenter returned them.
                FileFMBean fileFMBean = new FileFMBean("", //
                        fileBean1.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            showSubmitingDialog();
            // thumbnaillist holds only this upload's paths, since submitData cleared it before
            // starting the upload.
            mPresenter.requestRelease(5,//
                    "",//
                    "0",//
                    "0",//
                    status,//
                    etTitle.getText().toString(),//
                    etFuTitle.getText().toString(),//
                    etAbstract.getText().toString(),//
                    columnsId,//
                    citationColumnsId,//
                    etListLabe.getText().toString(),//
                    etEditors.getText().toString(),//
                    cardstyle + "",//
                    tvReleaseTime.getText().toString(),//
                    tvCutoffTime.getText().toString(),//
                    showwatermark + "",//
                    address,//
                    mLng + "," + mLat,//
                    linkcontent,//
                    thumbnaillist,//
                    richeditorhtml.replace(BaseContent.baseUrl,""),//
                    taskid,//
                    isrelease,//
                    notifiedusers,
                    activityType,
                    activityId

            );
        } else if (loadUrl == 4) {
            // The result replaces the auditor list. If it never arrives, the list stays empty and
            // publish goes straight to submitData.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;
        } else if (loadUrl == 5) {
            // data must be a ManuscriptdAddSuccessBean. Its cid is handed to
            // ImageTextDetailLookActivity along with from "my" and status 0, and readyGoThenKill
            // is used to move there.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_imagetext_success));
            ManuscriptdAddSuccessBean bean = (ManuscriptdAddSuccessBean) data;
            Bundle b = new Bundle();
            b.putString("manuscriptdid", bean.getCid());
            b.putString("from", "my");
            b.putInt("status", 0);
            readyGoThenKill(ImageTextDetailLookActivity.class, b);
        }
    }

    @Override
    public void loadEmpty(Object data, int loadUrl) {
        if (loadUrl == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_imagetext_success));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release://发布
                // A tap that comes too soon after the previous one returns before status is
                // touched, so a double tap cannot start two uploads.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Set before any branch, so the dialog callbacks that call submitData later still
                // send status "1".
                status = "1";
                if (isrelease.equals("true")) {
                    submitData();
                } else {
                    // The dialog is shown only when auditors were loaded. Cancel submits with
                    // notifiedusers left as it was, which is empty unless an earlier confirm set
                    // it.
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        DialogUtils.showSelectPeopleDialog(this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String ids) {
                                // The ids string from the dialog is kept and sent as notifiedusers
                                // in the release.
                                notifiedusers = ids;
                                submitData();
                            }
                        });
                    } else {
                        submitData();
                    }
                }
                break;
            case R.id.tv_right://预览
                // Preview hands the raw HTML to WebDataActivity under the key "diarys"; with no
                // content it only shows a toast.
                if (richeditorhtml != null && richeditorhtml.length() > 0) {
                    Bundle b = new Bundle();
                    b.putString("diarys", richeditorhtml);
                    readyGo(WebDataActivity.class, b);
                } else {
                    CustomToast.showShortGravityCenter("暂无可预览数据");
                }
                break;
            case R.id.tv_righttwo:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Direct-publish mode refuses to save a draft.
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }
                break;
            case R.id.rl_column://所属栏目
                // The column picker receives the current joined ids and the selected bean list;
                // its answer returns under COLUMNS.
                Bundle b = new Bundle();
                b.putInt("columns", COLUMNS);
                b.putString("columnsId", columnsId);
                b.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, b);
                break;
            case R.id.rl_related_tasks://关联工作任务
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column://引用栏目
                // The citation picker returns one name and id pair, shown directly in
                // tvCitationColumn.
                b = new Bundle();
                b.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, b);
                break;
            // The small and big styles cap the grid at one image. Only the adapter gets a one-item
            // copy; selectListFm keeps every image. For example, with three covers chosen,
            // switching to big shows one in the grid, uploads only the first, and switching back
            // to three shows all three again.
            case R.id.ll_smallpic://小图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> newlist = new ArrayList<>();
                    newlist.add(selectListFm.get(0));
                    adaptertwo.setList(newlist);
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
                    List<LocalMedia> newlist = new ArrayList<>();
                    newlist.add(selectListFm.get(0));
                    adaptertwo.setList(newlist);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_threepic://三图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                // Hands the full selectListFm back to the adapter, but only when it holds more
                // than one image.
                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.rl_shuiyin://显示水印
                // Each tap flips the checkbox image and the 0/1 flag together.
                if (showwatermark == 0) {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }

                break;
            case R.id.rl_up_time://发布时间
                // The picker opens at the current time the first time, and afterwards at the value
                // already shown.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;

            case R.id.rl_downline_time://下线时间
                // Same as the release time, but for the offline time view and its own picker.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.rl_zhijiefabu://直接发布
                // Any value other than "false" is treated as on and switched back to "false".
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.tv_bianji://内容编辑
                // The editor starts from the current HTML, which is null the first time; its
                // result returns under request code 300.
                b = new Bundle();
                b.putString("input_text", richeditorhtml);
                readyGoForResult(YHRichContentActivity.class, 300, b);
                break;
            case R.id.rl_activity://选择活动
                // Only one activity is allowed. To pick another, the user deletes the current one
                // through the activity list's delete button first.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bb = new Bundle();
                    bb.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bb);
                }
                break;
        }
    }

    /**
     * Checks, in order, the title, the content, at least one column and at least one cover. The
     * first failure shows a toast and nothing is sent. The two upload lists are cleared on every
     * call, so a retry cannot resend paths from an earlier attempt.
     */
    public void submitData() {
        linkcontent.clear();
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
        } else if (richeditorhtml == null || richeditorhtml.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_content));
        } else if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        } else if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
        } else {
            showSubmitingDialog();
            // The ids are joined with a trailing comma that is then cut off; for example, ids 12
            // and 34 give "12,34," and then "12,34". The list is known to be non-empty here, so
            // the substring cannot go out of range.
            columnsId = "";
            for (SelectColumnsBean selectColumnsBean : selectColumnsList) {
                columnsId = columnsId + selectColumnsBean.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);
            // Rebuilt only while an activity is selected. Otherwise activityId keeps its current
            // value, which is empty by default.
            if (selectActivityList != null && selectActivityList.size() > 0) {
                activityId = "";
                for (VoteListBean voteListBean : selectActivityList) {
                    activityId = activityId + voteListBean.getF_VoteId() + ",";
                }
                activityId = activityId.substring(0, activityId.length() - 1);
            }
            if (selectListFm != null && selectListFm.size() != 0) {
                ArrayList<String> strings = new ArrayList<>();
                //小图，大图，单张
                if (cardstyle == 1 || cardstyle == 2) {
                    strings.add(selectListFm.get(0).getPath());
                } else {//三图
                    for (LocalMedia localMedia : selectListFm) {
                        strings.add(localMedia.getPath());
                    }
                }
                if (strings.size() > 0) {
                    // Request code 3 routes the upload result to the branch in loadSuccess that
                    // sends the release.
                    mPresenter.requestUploadPicFile(3, strings);
                }
            }
        }
    }

    /**
     * Routes every tappable row and the toolbar buttons to onClick, and attaches the summary
     * watcher.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownLineTime.setOnClickListener(this);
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
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
        // Regular publishing only shows or hides the release time row and records the choice in
        // enableontimeonline. Turning it off clears a time already picked, so none is sent.
        sRegularOnline.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rlUpTime.setVisibility(View.VISIBLE);
                    enableontimeonline = "1";
                } else {
                    rlUpTime.setVisibility(View.GONE);
                    enableontimeonline = "0";
                    tvReleaseTime.setText("");
                }
            }
        });
    }

    //所属栏目
    private final int COLUMNS = 100;
    //引用栏目
    private final int CITATIONCOLUMNS = 200;
    //关联工作任务
    private final int RELATEDTASKS = 400;
    //选择活动
    private final int ACTIVITY = 500;

    //栏目名称
    private String columnsName = "";
    //栏目id
    private String columnsId = "";
    //引用栏目名字
    private String citationColumnsName = "";
    //引用栏目Id
    private String citationColumnsId = "";

    /**
     * Filled only from request code 1 results, cleared on every submit, and sent as the link
     * content of the release.
     */
    List<FileContentBean> linkcontent = new ArrayList();

    /**
     * Holds the uploaded cover paths from a code 2 or code 3 result. It is cleared on every submit
     * and sent as the thumbnail list.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * The gallery limit is read from maxSelectNumFm at each tap, so it follows the current card
     * style. The current covers are passed as the preselection, and the result returns under
     * request code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //小图 大图 单图
            PictureSelector.create(ImageTextReleaseActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式选择
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);//结果回调onActivityResult code
        }
    };

    @Override
    public void initWebView(final String picContent, WebView webview) {
        WebSettings wSet = webview.getSettings();
        wSet.setLoadWithOverviewMode(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        wSet.setTextSize(WebSettings.TextSize.NORMAL);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.addJavascriptInterface(new WebDataActivity.AndroidJavaScript(getApplication()), "android");
        //自适应屏幕
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        // A style block forces every img to 100% width so pictures fit the screen.
        String head = "</Div>" +
                "<head>" +
                "<style>" +
                "img{ " +
                "width:100% !important;" +
                "}</style></head>";
        String html = head + picContent;

        String head2 = "</Div>" +
                "<head>" +
                "<style>" +
                "video{ " +
                "width:100% !important;" +
                "}</style></head>";
        // head2 is prepended after head, so the final markup is the video style, then the image
        // style, then the content.
        html = head2 + html;
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Empty until the code 4 result arrives; publish shows the auditor dialog only when this list
     * has entries.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Ids string from the auditor dialog's confirm; it stays empty if the dialog is cancelled or
     * never shown.
     */
    String notifiedusers = "";
    /**
     * The column adapter shares this list instance, so the removals and rebuilds done here show up
     * after notifyDataSetChanged. submitData requires at least one entry.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * The rl_activity check keeps this list at no more than one entry.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();

    /**
     * The quick-publish row is visible only when the stored flag is exactly "true". The editor
     * field starts with the logged-in user's real name, or empty if there is none. The cover grid,
     * both selection lists and their delete handlers are wired here, and the auditor list is
     * requested once with code 4.
     */
    public void init() {
        if (LoginUtils.getEnableQuickPublish() != null && //
                LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ImageTextReleaseActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        //多图
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(ImageTextReleaseActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        // The adapter starts on the current selectListFm instance; because gallery results replace
        // that list, setList is called again after each one.
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);

        recyclerpicturetwo.setAdapter(adaptertwo);
        mPresenter.requestNextStepAuditors(4, "");
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tapped cover opens the library's full-screen preview over selectListFm,
                // starting at the tapped position.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(ImageTextReleaseActivity.this)
                            .themeStyle(themeId)// 主题样式选择
                            .openExternalPreview(position, selectListFm);
                }
            }
        });
        //关联栏目
        LinearLayoutManager managergj = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(managergj);

        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deletes by adapter position from the shared list, so the next submit sends only
                // the remaining column ids.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        //关联活动
        LinearLayoutManager manageractivity = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(manageractivity);

        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Clearing activityType keeps the type from being sent once its activity is gone.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS://所属栏目
                    // The name and id extras are parallel comma-separated lists; for example,
                    // "News,Sports" with "1,2" becomes two beans. ids.get(i) needs at least as
                    // many ids as names. An empty names string keeps the old list.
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
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(names.get(i));
                            bean.setId(ids.get(i));
                            selectColumnsList.add(bean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case 300://  内容编辑,
                    // Empty content hides the WebView and shows etDescribe again as the
                    // placeholder.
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
                case CITATIONCOLUMNS://引用栏目
                    // Both extras are stored and later sent with the release; only the name is
                    // shown.
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case 123://相册回传
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case RELATEDTASKS://关联工作任务
                    // The title is shown and the id is sent with the release.
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case ACTIVITY://选择活动
                    // The chosen activity arrives inside a nested bundle, both under the key
                    // "selectActivity", and is appended to the list; the rl_activity check ensures
                    // the list was empty before.
                    activityType = data.getStringExtra("activityType");
                    VoteListBean voteListBean = (VoteListBean) data.getBundleExtra("selectActivity").getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Set from the activity picker result and cleared when that activity is deleted.
     */
    String activityType = "";
    /**
     * Comma-joined vote ids that submitData builds from selectActivityList.
     */
    String activityId = "";
    String enableontimeonline = "0";

    private class AndroidJavaScript {
        Context mContxt;

        public AndroidJavaScript(Context c) {
            mContxt = c;
        }

        //参数 value 就是网页端返回给应用端的数据
        @JavascriptInterface
        public void returnAndroid(String value) {
            if (value.isEmpty() || value.equals("")) {
                return;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onPause() {
        super.onPause();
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
     * Setting the field to null means any later initMap would build a new client instead of
     * reusing a destroyed one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    //TODO 限制字数
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            int max = MAX_NUM;
            s.length();
        }
    };

    /**
     * Returns true only for a non-null, VISIBLE view that getGlobalVisibleRect reports as at least
     * partly on screen. For example, a VISIBLE row scrolled fully out of the scroll view returns
     * false.
     */
    boolean isViewShowReally(View view) {
        if (view == null) {
            return false;
        }
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        boolean localVisibleRect = view.getGlobalVisibleRect(rect);
        if (localVisibleRect) {
            return true;
        } else {
            return false;
        }
    }
}
