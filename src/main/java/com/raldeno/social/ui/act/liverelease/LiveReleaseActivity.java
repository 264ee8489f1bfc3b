/*
 * Collects the fields of a live-broadcast item and submits it through LiveReleasePresenter, either
 * as a draft or for release. initData asks for location permission, and once it is granted AMap
 * location updates fill in the address and coordinates that go with the submission. Columns,
 * tasks, activity, cover images and stream sources are chosen in child activities, whose results
 * come back through onActivityResult keyed by request code. Submission is two chained presenter
 * calls: submitData validates and uploads the cover images under code 3, then loadSuccess for code
 * 3 sends the release request under code 5. Text watchers on the start and end times keep
 * liveStatus and its three checkboxes in step with the current time.
 */
package com.raldeno.social.ui.act.liverelease;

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
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//直播发布
public class LiveReleaseActivity extends BaseActivity<LiveReleasePresenter> implements LiveReleaseView, AMapLocationListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;

    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.tv_release)
    TextView tvRelease;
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
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;


    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.tv_trailer)
    TextView tvTrailer;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    /**
     * Holds the live stream path returned under request code 126. submitData refuses to submit
     * while this is empty and liveStatus is 1.
     */
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    /**
     * Shows the on-demand stream path returned under request code 124; the value sent is
     * dianbopath, not this text.
     */
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_end_time)
    ImageView ivEndTime;
    /**
     * Written by mDateEndPicker and watched by watcherEnd. submitData requires it to be non-empty
     * and sends it with ":00" appended.
     */
    @BindView(R.id.tv_end_time)
    EditText tvEndTime;
    @BindView(R.id.iv_start_time)
    ImageView ivStartTime;
    /**
     * Written by mDateStartPicker and watched by watcherStart. submitData requires it to be
     * non-empty and sends it with ":00" appended.
     */
    @BindView(R.id.tv_start_time)
    EditText tvStartTime;
    @BindView(R.id.rl_live_stream)
    RelativeLayout rlLiveStream;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;


    /**
     * init binds this picker and mDatePickerTwo to tvReleaseTime and tvCutoffTime, which the
     * release request sends as the online and offline times.
     */
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    /**
     * init binds these two pickers to tvStartTime and tvEndTime. When opened, each one also gets
     * the other field's current text.
     */
    private CustomDatePicker mDateStartPicker;
    private CustomDatePicker mDateEndPicker;

    /**
     * Cover image limit, passed to both the grid adapter and the gallery. The small and big cover
     * options set it to 1 and the three-picture option sets it to 3.
     */
    private int maxSelectNumFm = 1;

    /**
     * The gallery opens for images only. themeId is set in init and is also used for the
     * full-screen preview.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;

    /**
     * Limit enforced by the watcher field: longer text is cut back to this many characters and
     * tvNum shows the count against it.
     */
    int MAX_NUM = 80;
    
    /**
     * Sent to the release request as a string. ll_smallpic, ll_bigpic and ll_threepic set it to 1,
     * 2 and 3.
     */
    int cardstyle = 1;//封面样式
    /**
     * Set to 0, 1 or 2 together with the trailer, live and review checkboxes, and to -1 when a
     * watcher clears all three. Only the value 1 makes submitData require a live stream path.
     */
    int liveStatus = 1;//直播状态

    String status;//状态 0-保存草稿 1-发布
    /**
     * Request codes for the child pickers, matched in onActivityResult. COLUMNS and
     * CITATIONCOLUMNS are also put in the picker bundle under the key "columns".
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;

    /**
     * Stored as strings from the newest successful location fix. Both stay null until the first
     * fix, and in that case the concatenation in the release request sends "null,null".
     */
    private String mLng;
    private String mLat;
    private String address;
    /**
     * Compared as the strings "true" and "false" and toggled by rl_zhijiefabu. When it is "true",
     * saving a draft is blocked and release skips the auditor dialog.
     */
    String isrelease = "false";//是否直接发布，true为直接发布，false为不直接发布
    /**************** 地图相关 *********************/
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;


    /**
     * Filled from the column picker result. submitData rebuilds columnsId from selectColumnsList
     * before sending, so the list is what counts.
     */
    private String columnsName="";
    private String columnsId="";
    /**
     * Set only by the CITATIONCOLUMNS result and sent unchanged; it stays "" if that picker never
     * returns.
     */
    private String citationColumnsName="";
    private String citationColumnsId="";
    /**
     * Set by the RELATEDTASKS result. taskid stays null when no task is chosen and is passed to
     * the request as null.
     */
    String taskid;
    String tasktitle;
    /**
     * Stream sources returned by the pickers under codes 124, 126 and 125. zhibopathId comes with
     * the live path from result 126 and is sent with the release request.
     */
    private String dianbopath = "";//点播路径
    private String zhibopath = "";//直播路径
    private String yugaopath = "";//预告路径
    private String zhibopathId = "";//直播ID
    /**
     * Cleared at the start of each submitData and refilled from the upload result under code 3, so
     * a repeated submit does not carry images from an earlier upload.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Names returned by the trailer picker and shown by yuGaoLiuListAdapter; each result under
     * code 125 replaces the whole list.
     */
    private ArrayList<String> listDatas = new ArrayList<String>();

    /**
     * Filled by the response to request code 4, which init sends. When it has entries and direct
     * release is off, tapping release first shows a dialog to pick users to notify.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();

    /**
     * Receives the user id string from the dialog's sure callback. It stays "" when the dialog is
     * cancelled or never shown.
     */
    String notifiedusers = "";

    /**
     * The source for columnsId in submitData, which will not submit while this list is empty. The
     * column delete button and the COLUMNS result change it.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    /**
     * rl_activity refuses to open the picker while this list has an entry, so it holds at most one
     * activity. activityType and activityId are sent with it.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    String activityType = "";
    String activityId = "";

    /**
     * The presenter is given this activity as its view, so every request answers through
     * loadStart, loadSuccess, loadFail or loadEmpty with the request code it was started with.
     */
    @Override
    protected LiveReleasePresenter createPresenter() {
        return new LiveReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_release;
    }



    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,
                getResources().getString(R.string.live_release),
                true,
                getResources().getString(R.string.save),
                false,
                getResources().getString(R.string.save));
    }

    /**
     * The permission request only starts the check: its outcome arrives later in
     * dealAgreenPermission or dealRefusePermission. init has to run before the click handlers
     * fire, because they use the adapters and pickers it creates.
     */
    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(LiveReleaseActivity.this);

        setHint();
        init();
        initListener();
    }
    /**
     * 设置hint的字号大小
     */
    public void setHint() {
        // Each hint is wrapped in a SpannableString with an AbsoluteSizeSpan of 14 over its whole
        // length; the true argument makes the size dip. The hint text is then drawn at that size,
        // not at the EditText's own text size.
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
     * The client and its options are built only on the first call, so a later call just restarts
     * updates on the same client. With setOnceLocation(false) and a 1000 ms interval, a fix is
     * delivered to onLocationChanged about every second until onPause or releaseClient stops the
     * client. Any exception is only logged, and the page then works without an address.
     */
    private void initMap(){
        try {
            if(mlocationClient==null){
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                //该方法默认为false，true表示只定位一次
                mLocationOption.setOnceLocation(false);
                // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
                // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
                //设置定位间隔,单位毫秒,默认为2000ms
                mLocationOption.setInterval(1000 * 1);
                mlocationClient.setLocationOption(mLocationOption);

            }
            //启动定位
            mlocationClient.startLocation();
        }catch (Exception e){
            Log.d("result","Exception::::initMap::");
        }


    }

    /**
     * 权限申请成功
     * 申请成功后，再次实现初始化操作
     *
     * @param what
     */
    @Override
    public void dealAgreenPermission(int what) {
        // Only permission request code 1 starts location updates and clears the picture selector's
        // cache directory; other codes do nothing here.
        if (what == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(LiveReleaseActivity.this);
        }
    }

    /**
     * 权限申请失败
     *
     * @param what
     */
    @Override
    public void dealRefusePermission(int what) {
        // Any refused permission request, whatever its code, just shows the permission tip.
        showPermissionTip();
    }



    @Override
    public void onLocationChanged(AMapLocation amapLocation) {


        // Only error code 0 counts as a fix; a null location or an error code is logged and leaves
        // the earlier address and coordinates in place. The first fix is the one found while mLat
        // is still empty; after that, every fix overwrites both coordinates, so the request always
        // sends the newest position.
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());

                    // address is the value sent with the release request; tvAddress only displays
                    // it.
                    address = amapLocation.getAddress();
                    /*amapLoction有属性latitude表示纬度、longitude表示精度。*/
                    if(TextUtils.isEmpty(mLat)){
                        //首次上报定位点
                        Log.d("result","第一次上报位置：：：：：：：："+amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        //算出移动距离
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat),
                                Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        // Written as String.valueOf(double), so they can be parsed back by
                        // Double.valueOf on the next fix.
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        }catch (Exception e){
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }






    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadFail(Object data, int requestCode) {
        // The presenter passes the failure message as a String; it is shown as a centred toast.
        String str=(String)data;
        CustomToast.showShortGravityCenter(str);
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {

        // Code 3 is the cover upload that submitData starts. Only after it succeeds is the release
        // request built, so the request always carries the uploaded paths, never local ones.
        if (requestCode == 3) {

            // Each uploaded FileBean becomes a FileFMBean with an empty first value and the server
            // file path, in the order of the upload result.
            List<FileBean> filepicpath = (List<FileBean>) data;
            for (FileBean picbean :filepicpath){
                FileFMBean fileFMBean=new FileFMBean("",picbean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }

            showSubmitingDialog();
            // Release request, answered under code 5. The time fields get ":00" appended, so
            // "12:30" becomes "12:30:00", and the location goes as "lng,lat".
            mPresenter.requestLiveRelease(5,"","5","5",
                    status,
                    etTitle.getText().toString(),
                    etFuTitle.getText().toString(),
                    etAbstract.getText().toString(),
                    columnsId,
                    citationColumnsId,
                    etListLabel.getText().toString(),
                    etEditors.getText().toString(),
                    cardstyle+"",
                    tvReleaseTime.getText().toString(),
                    tvCutoffTime.getText().toString(),
                    liveStatus+"",
                    address,
                    mLng+","+mLat,
                    zhibopathId,
                    thumbnaillist,
                    yugaopath,dianbopath,
                    taskid,
                    tvStartTime.getText().toString()+":00",
                    tvEndTime.getText().toString()+":00",
                    isrelease,
                    notifiedusers,
                    activityType,
                    activityId
            );


        }else if(requestCode == 4) {
            // Code 4 answers init's auditor request; the list it stores decides whether tapping
            // release shows the notify dialog.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) data;

        }else if (requestCode == 5){
            // Code 5 is a successful release. The returned cid and from="my" open
            // LiveDetailLookActivity, and readyGoThenKill also closes this page.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_live_success));
            ManuscriptdAddSuccessBean bean=(ManuscriptdAddSuccessBean)data;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid",bean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(LiveDetailLookActivity.class,bundle);
        }
    }

    @Override
    public void loadEmpty(Object data, int requestCode) {
        // An empty answer to the release request also counts as success: the same toast is shown
        // and the page closes without opening the detail screen.
        if (requestCode == 5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_live_success));
            finish();
        }
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void onClick(View view) {
        // Each case is keyed by the id of a view that initListener registers, or that is listed
        // here for layouts wired elsewhere.
        switch (view.getId()) {
            case R.id.tv_right:
                //保存草稿
                if (isrelease.equals("true")){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                }else {
                    status = "0";
                    submitData();
                }

                break;
            case R.id.tv_release:
                //提交审核
                //判断是否还有下一节点审核人，有的话就弹框是否发送通知
                status = "1";
                if (isrelease.equals("true")){
                    submitData();
                }else {
                    if (nextStepAuditorsBeans!=null&&nextStepAuditorsBeans.size()>0){
                        // Both callbacks lead to submitData: cancel submits with notifiedusers
                        // unchanged, and sure first stores the chosen user ids.
                        DialogUtils.showSelectPeopleDialog(LiveReleaseActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String userids) {
                                notifiedusers = userids;
                                submitData();
                            }
                        });
                    }else {
                        submitData();
                    }
                }

                break;
            case R.id.rl_column:
                //选择栏目
                Bundle bdcolumns = new Bundle();
                // The current selection goes to the picker under "selectColumnsList", and its
                // answer comes back under request code COLUMNS.
                bdcolumns.putInt("columns", COLUMNS);
                bdcolumns.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS,bdcolumns);
                break;
            case R.id.rl_related_tasks://关联任务
                // The task picker returns title and taskid under RELATEDTASKS.
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column://引稿栏目
                Bundle bdcitationcolumns = new Bundle();
                bdcitationcolumns.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS,bdcitationcolumns);
                break;
            case R.id.ll_smallpic://小图
                // Small cover allows one image. If more than one was picked, the adapter gets a
                // new list holding only the first pick, and the grid is refreshed either way.
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> newselectListFm = new ArrayList<>();
                    newselectListFm.add(selectListFm.get(0));
                    adaptertwo.setList(newselectListFm);

                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_bigpic://大图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                // Same handling as the small cover, except that cardstyle becomes 2.
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> newselectListFm=new ArrayList<>();
                    newselectListFm.add(selectListFm.get(0));
                    adaptertwo.setList(newselectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_threepic://三图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                // Three-picture cover allows three images. When more than one was picked, the full
                // selectListFm list is given back to the adapter, undoing the one-image trim of
                // the other options.
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_review://回看
                // A manual choice sets liveStatus directly; the start and end time watchers
                // overwrite it the next time either time text changes.
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;
            case R.id.rl_up_time://上线时间
                // The release time picker opens at the current time when the field is empty, and
                // otherwise at the time already shown.
                if(tvReleaseTime.getText().toString().isEmpty()){
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_downline_time:
                // Same rule for the cutoff time picker: it starts at the current time or at the
                // existing value.
                if(tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.rl_zhijiefabu:
                // Flips between "false" and "true" and swaps the checkbox image to match.
                if(isrelease.equals("false")){
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                }else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.ll_trailer://预告
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 0;
                break;
            case R.id.ll_live://直播
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                liveStatus = 1;
                break;
            case R.id.iv_forecast_stream://预告推流
                // The current trailer path goes to the picker; its answer comes back under code
                // 125.
                Bundle bdupload = new Bundle();
                bdupload.putString("path",yugaopath);
                readyGoForResult(LocalVideoSelectMoreActivity.class,125,bdupload);
                break;
            case R.id.iv_live_stream://直播推流
                // The live stream picker answers under code 126 with a path and an id.
                readyGoForResult(LiveStreamingActivity.class,126);
                break;
            case R.id.iv_on_demand_stream://点播推流
                // The on-demand picker answers under code 124 with a path.
                readyGoForResult(OndemandStreamActivity.class,124);
                break;
            case R.id.iv_start_time:
                if(tvStartTime.getText().toString().isEmpty()){
                    // The start picker opens at now or at the current start value, and is also
                    // given the end field's text and the flag "false". The end picker gets the
                    // start text and "true".
                    mDateStartPicker.show(TimeUtils.getTimeNowYMDHM(),"live",tvEndTime.getText().toString(),"false");
                }else {
                    mDateStartPicker.show(tvStartTime.getText().toString(),"live",tvEndTime.getText().toString(),"false");
                }
                break;
            case R.id.iv_end_time:
                if(tvEndTime.getText().toString().isEmpty()){
                    mDateEndPicker.show(TimeUtils.getTimeNowYMDHM(),"live",tvStartTime.getText().toString(),"true");
                }else {
                    mDateEndPicker.show(tvEndTime.getText().toString(),"live",tvStartTime.getText().toString(),"true");
                }
                break;
            case R.id.rl_start_time:
                if(tvStartTime.getText().toString().isEmpty()){
                    mDateStartPicker.show(TimeUtils.getTimeNowYMDHM(),"live",tvEndTime.getText().toString(),"false");
                }else {
                    mDateStartPicker.show(tvStartTime.getText().toString(),"live",tvEndTime.getText().toString(),"false");
                }
                break;
            case R.id.rl_end_time:
                if(tvEndTime.getText().toString().isEmpty()){
                    mDateEndPicker.show(TimeUtils.getTimeNowYMDHM(),"live",tvStartTime.getText().toString(),"true");
                }else {
                    mDateEndPicker.show(tvEndTime.getText().toString(),"live",tvStartTime.getText().toString(),"true");
                }
                break;
            case R.id.ll_tip://tip
                // The tip row opens the same live stream picker as iv_live_stream, with the same
                // code 126.
                readyGoForResult(LiveStreamingActivity.class,126);
                break;
            case R.id.rl_activity://活动
                // Only one activity may be attached; removing it through the list's delete button
                // makes the picker available again.
                if(selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY,bundle);
                }

                break;
        }
    }

    /**
     * Checks run in order: title, start time, end time, start against end, live stream when
     * liveStatus is 1, at least one column, at least one cover. The first failure shows a toast
     * and returns before the submitting dialog opens.
     */
    public void submitData(){
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (tvStartTime.getText().toString().isEmpty()){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_starttime));
            return;
        }
        if (tvEndTime.getText().toString().isEmpty()){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_endtime));
            return;
        }
        //开始时间>=结束时间
        if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(),tvEndTime.getText().toString())==1) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.starttime_cannotlessthan_endtime));
            return;
        }

        // Only liveStatus 1 needs a live stream path; trailer (0), review (2) and the cleared
        // state (-1) skip this check.
        if (liveStatus==1){
            if (tvLiveStream.getText().toString().isEmpty()){
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
                return;
            }
        }
        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm==null||selectListFm.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        showSubmitingDialog();
        //拼接columnsId
        columnsId = "";
        for (SelectColumnsBean bean : selectColumnsList) {
            columnsId = columnsId + bean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);//多个用“，”隔开

        // activityId is rebuilt the same way, but only when an activity is selected.
        if(selectActivityList!=null&&selectActivityList.size()>0){
            activityId = "";
            for (VoteListBean bean : selectActivityList) {
                activityId = activityId + bean.getF_VoteId()+",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }

        //上传图片
        if (selectListFm != null && selectListFm.size() > 0) {
            // Local file paths of the chosen covers. Validation has already ensured the list is
            // non-empty, so the upload is always requested, and the flow continues in loadSuccess
            // under code 3.
            ArrayList<String> picPathList = new ArrayList<>();
            for (LocalMedia localMedia:selectListFm){
                picPathList.add(localMedia.getPath());
            }
            if (picPathList.size()>0){
                mPresenter.requestUploadPicFile(3, picPathList);


            }

        }
    }


    /**
     * Registers this activity as the click handler for the views handled in onClick, and adds the
     * two time watchers that derive liveStatus.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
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
        llTip.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        // These watchers also run when a picker writes its value into the field, so a picked time
        // updates liveStatus at once.
        tvStartTime.addTextChangedListener(watcherStart);
        tvEndTime.addTextChangedListener(watcherEnd);
    }


    /**
     * The cover selection. onActivityResult for code 123 replaces this reference with a new list
     * and passes that list to adaptertwo again.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private GridImageAdapter adaptertwo;
    /**
     * Opens the gallery for images with the current limit maxSelectNumFm (1 or 3) and a minimum of
     * 1. The current picks are preselected, and the result returns under code 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(LiveReleaseActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪支持拖动
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);
        }
    };
    /**
     * Shows the trailer names in listDatas in recyclerviewList.
     */
    YuGaoLiuListAdapter yuGaoLiuListAdapter;

    /**
     * Builds the pickers and adapters that onClick and onActivityResult depend on, and asks the
     * presenter for next-step auditors under code 4.
     */
    public void init() {
        // The direct release row is shown only when the stored setting equals "true"; null or any
        // other value hides it.
        if (LoginUtils.getEnableQuickPublish()!=null&&LoginUtils.getEnableQuickPublish().equals("true")){
            llZhijiefabu.setVisibility(View.VISIBLE);
        }else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        themeId = R.style.picture_default_style;
        //底部弹出最小两个时间选择对话框
        mDatePicker = TimeUtils.initTimerPicker(this,mDatePicker,tvReleaseTime);
        //底部弹出最小两个时间选择对话框
        mDatePickerTwo = TimeUtils.initTimerPicker(this,mDatePickerTwo,tvCutoffTime);

        //底部弹出任意日期时间选择器
        mDateStartPicker = TimeUtils.initDateTimePickerNowMin(this,mDateStartPicker, tvStartTime);
        //底部弹出任意日期时间选择器
        mDateEndPicker = TimeUtils.initDateTimePickerNowMin(this, mDateEndPicker, tvEndTime);

        // The editor field starts with the logged-in user's real name, or empty when none is
        // stored.
        etEditors.setText(LoginUtils.getF_RealName()==null?"":LoginUtils.getF_RealName());
        //封面图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(linearLayoutManager);
        yuGaoLiuListAdapter = new YuGaoLiuListAdapter(this, listDatas);
        recyclerviewList.setAdapter(yuGaoLiuListAdapter);


        //获取下一节点审核人
        mPresenter.requestNextStepAuditors(4, "");

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a picked cover opens the full-screen preview at that position, but only
                // when there is something to preview.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LiveReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }

            }

        });

        //栏目列表
        LinearLayoutManager linearLayoutManagergj = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(linearLayoutManagergj);
        // Shows selectColumnsList; the delete button removes an entry from the same list that
        // submitData reads.
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        //删除栏目
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removing by position takes that column out of the next columnsId join.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager lmgactivity = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(lmgactivity);
        selectActivityAdapter=new SelectActivityAdapter(this,selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        //删除活动
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the activity also clears activityType, and the emptied list makes
                // rl_activity open the picker again.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }
    SelectActivityAdapter selectActivityAdapter;

    SelectColumnsAdapter selectColumnsAdapter;
    /**
     * Caps its text at MAX_NUM: 85 characters are cut to 80 with a toast, and tvNum then reads
     * "80/80". After each change tvNum shows the current length against MAX_NUM.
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
            tvNum.setText(s.length() + "" + "/" + MAX_NUM + "");
        }
    };

    /**
     * Whenever tvStartTime has text, the start is compared with now. Result 1 selects trailer
     * (liveStatus 0) and result 2 selects live (1). Result 3 leaves the choice to the end time:
     * review (2) if the end also gives 3 or 2 against now, live (1) if it does not, and nothing
     * selected (-1) if there is no end time yet.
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

            // Emptied text changes nothing, so the previous status and checkboxes remain.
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
                    // With result 3 for the start, a missing end time clears all three boxes and
                    // sets liveStatus to -1, which skips the live stream check in submitData.
                    if (!tvEndTime.getText().toString().isEmpty()) {
                        if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3 ||
                                TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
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
                        liveStatus = -1;
                    }
                }
            }

        }
    };

    /**
     * Mirrors watcherStart from the end time's side. An end giving 3 or 2 against now selects
     * review (2). An end giving 1 leaves the choice to the start time: live (1) if the start gives
     * 3 or 2, trailer (0) if it does not, and -1 with no box selected if the start is empty.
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
                // Whichever of the two time fields changed last decides liveStatus, because both
                // watchers write the same checkboxes and field.
                if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3 ||
                        TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2
                        ) {
                    ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                    ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                    ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                    tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                    tvReview.setTextColor(UIUtils.getColor(R.color.colortitle));
                    liveStatus = 2;
                } else if (TimeUtils.dateOfComparison(tvEndTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 1) {
                    // Without a start time the status cannot be derived from this side, so all
                    // boxes are cleared.
                    if (!tvStartTime.getText().toString().isEmpty()) {
                        if (TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 3 ||
                                TimeUtils.dateOfComparison(tvStartTime.getText().toString(), TimeUtils.getTimeNowYMDHM()) == 2) {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvLive.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 1;
                        } else {
                            ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                            ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                            ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                            tvTrailer.setTextColor(UIUtils.getColor(R.color.colortitle));
                            tvLive.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            tvReview.setTextColor(UIUtils.getColor(R.color.tab_color_false));
                            liveStatus = 0;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves all earlier selections as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;

                case COLUMNS://关联栏目
                    // The picker returns comma-separated names and ids, paired by position, so the
                    // first name goes with the first id.
                    columnsName = data.getStringExtra("name");//返回栏目名称
                    columnsId = data.getStringExtra("id");//返回栏目id集合
                    List<String> columnsNamelist = null;
                    List<String> columnsidlist = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        columnsNamelist = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        columnsidlist = Arrays.asList(columnsId.split(","));
                    }
                    // The column list is rebuilt only when names came back; with an empty name
                    // string the old selection stays and the adapter is only refreshed.
                    if (columnsNamelist != null && columnsNamelist.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < columnsNamelist.size(); i++) {
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(columnsNamelist.get(i));
                            bean.setId(columnsidlist.get(i));
                            selectColumnsList.add(bean);

                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS://引稿栏目
                    citationColumnsName = data.getStringExtra("name");//返回栏目名称
                    citationColumnsId = data.getStringExtra("id");//返回栏目id集合
                    // The citation column is only displayed and stored; it is not added to any
                    // list.
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS://选择关联任务
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case 126://直播推流
                    // The live path is shown in tvLiveStream, which submitData checks, while
                    // zhibopathId is what the release request sends.
                    zhibopath = data.getStringExtra("path");
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
                    break;
                case 124://点播推流
                    // The on-demand path is stored for the release request and shown in
                    // tvOnDemandStream.
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125://预告推流
                    // The trailer path goes into the release request, and the comma-separated
                    // names fill the list shown below it.
                    yugaopath = data.getStringExtra("path");
                    String name = data.getStringExtra("name");
                    List<String> list=new ArrayList<>();
                    // split always returns at least one element, so the size check passes and
                    // listDatas is replaced on every result.
                    list.addAll(Arrays.asList(name.split(",")));
                    if (list.size()>0){
                        listDatas.clear();
                        listDatas.addAll(list);
                        yuGaoLiuListAdapter.notifyDataSetChanged();
                    }

                    break;
                case ACTIVITY://活动
                    // The chosen activity comes inside a nested bundle under "selectActivity", and
                    // its type comes as a separate extra.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean listBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    // Added rather than replacing, which is why rl_activity blocks the picker
                    // while an entry already exists.
                    selectActivityList.add(listBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }

        }

    }

    /**
     * 重写activity的生命周期中的几个方法
     */
    @Override
    public void onPause() {
        // Pausing stops location updates but keeps the client, so a later initMap call can restart
        // it without building a new one.
        super.onPause();
        if (mlocationClient != null) {
            //stopLocation()方法时，定位SDK不会再继续上传位置
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the location client is stopped and released.
        releaseClient();
    }


    /**
     * 停止定位销毁定位客户端
     */
    private void releaseClient() {
        // The client is stopped before it is destroyed, and the field is set to null so that the
        // checks in onPause and initMap see that no client remains.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to the inflated layout of this activity.
        ButterKnife.bind(this);
    }
}
