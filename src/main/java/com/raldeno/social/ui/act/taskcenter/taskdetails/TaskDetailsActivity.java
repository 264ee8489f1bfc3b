/*
 * Shows one task's details and lets the user act on it. `initData` reads `taskid` and `where` from
 * the intent, starts the location-permission request and loads the details with request code 1. On
 * success the bean, its register point and its address are stored, and `setData` fills the views;
 * `setFunction` and then `setPermissions` decide which action panels and buttons show. Action
 * clicks go to the presenter with codes 2 (sign in), 3 (delete), 4 (recover), 5 (stop) and 6
 * (finish), and their completion comes back through `loadEmpty`, which mostly reloads the details.
 * A location client keeps `mLat`/`mLng` current for sign-in, and child screens opened with request
 * code 100 cause a reload when they return.
 */
package com.raldeno.social.ui.act.taskcenter.taskdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.contentlibrary.associatedcontent.AssociatedContentActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.edittask.EditTaskActivity;
import com.raldeno.social.ui.act.taskcenter.recovertask.RecoverTaskActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.taskcenter.TaskAssociatedContentAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.PopupWindowUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情
 */
public class TaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements TaskDetailsView,AMapLocationListener{


    /**
     * Views bound from activity_task_details. Each jxz, ycs, ywc, yzz or hsz prefix marks the
     * action buttons of one status panel, and the matching ll_ wrappers are the units
     * `setPermissions` shows or hides.
     */
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.iv_jxzover)
    ImageView ivJxzover;
    @BindView(R.id.iv_jxzfinish)
    ImageView ivJxzfinish;
    @BindView(R.id.iv_jxzdelect)
    ImageView ivJxzdelect;
    @BindView(R.id.iv_jxzedit)
    ImageView ivJxzedit;
    @BindView(R.id.ll_jxzover)
    LinearLayout llJxzover;
    @BindView(R.id.ll_jxzfinish)
    LinearLayout llJxzfinish;
    @BindView(R.id.ll_jxzdelect)
    LinearLayout llJxzdelect;
    @BindView(R.id.ll_jxzedit)
    LinearLayout llJxzedit;
    @BindView(R.id.iv_ywcdelect)
    ImageView ivYwcdelect;
    @BindView(R.id.iv_ywcedit)
    ImageView ivYwcedit;
    @BindView(R.id.ll_ywcdelect)
    LinearLayout llYwcdelect;
    @BindView(R.id.ll_ywcedit)
    LinearLayout llYwcedit;
    @BindView(R.id.iv_ywclook)
    ImageView ivYwclook;
    @BindView(R.id.ll_ywclook)
    LinearLayout llYwclook;
    @BindView(R.id.iv_ycsdelect)
    ImageView ivYcsdelect;
    @BindView(R.id.ll_ycsdelect)
    LinearLayout llYcsdelect;
    @BindView(R.id.iv_ycszzrw)
    ImageView ivYcszzrw;
    @BindView(R.id.ll_ycszzrw)
    LinearLayout llYcszzrw;
    @BindView(R.id.iv_ycscxfb)
    ImageView ivYcscxfb;
    @BindView(R.id.ll_ycscxfb)
    LinearLayout llYcscxfb;
    @BindView(R.id.iv_yzzdelect)
    ImageView ivYzzdelect;
    @BindView(R.id.ll_yzzdelect)
    LinearLayout llYzzdelect;
    @BindView(R.id.iv_yzzcxfb)
    ImageView ivYzzcxfb;
    @BindView(R.id.ll_yzzcxfb)
    LinearLayout llYzzcxfb;
    @BindView(R.id.iv_hszdelect)
    ImageView ivHszdelect;
    @BindView(R.id.ll_hszdelect)
    LinearLayout llHszdelect;
    @BindView(R.id.iv_hszhf)
    ImageView ivHszhf;
    @BindView(R.id.ll_hszhf)
    LinearLayout llHszhf;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_assignee)
    TextView tvAssignee;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.tv_associated_content)
    TextView tvAssociatedContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_selecttopic)
    LinearLayout llSelecttopic;
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.ll_signin)
    LinearLayout llSignin;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    /**
     * Panel used by `setFunction` for statuses 0, 4 and 5.
     */
    @BindView(R.id.ll_jinxingzhong)
    LinearLayout llJinxingzhong;
    /**
     * Panel used by `setFunction` for status 1.
     */
    @BindView(R.id.ll_ycs)
    LinearLayout llYcs;
    /**
     * Panel used by `setFunction` for status 3.
     */
    @BindView(R.id.ll_ywc)
    LinearLayout llYwc;
    /**
     * Panel used by `setFunction` for status 2.
     */
    @BindView(R.id.ll_yzz)
    LinearLayout llYzz;
    /**
     * Panel shown instead of every other panel when the task carries the delete mark.
     */
    @BindView(R.id.ll_hsz)
    LinearLayout llHsz;
    @BindView(R.id.recycler_associated_content)
    RecyclerView recyclerAssociatedContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_associated_content)
    LinearLayout llAssociatedContent;
    /**
     * Picture grid adapter. It is created in `init` and refilled by `setPicOrVideo` on every
     * details load.
     */
    private GridImageAdapter adapterpic;
    /**
     * Video grid adapter. Its items are opened in `HtmlPlayLookActivity` rather than in the
     * picture previewer.
     */
    private GridImageAdapter adaptervideo;

    /**
     * Both lists are handed to their adapters in `init` and cleared and rebuilt by
     * `setPicOrVideo`. The click handlers index into them with the tapped position.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * Passed to both grid adapters as their selection maximum; the code shown here never adds
     * items by selection.
     */
    private int maxSelectNum = 9;
    /**
     * Id of the task shown, sent with every presenter request and with the screens started for
     * request code 100.
     */
    String taskid;
    /**
     * Origin tag read by `setFunction`. Only "topicdetailsactivity" and "tasklistfragment" change
     * any panel visibility.
     */
    String where = "";
    String whatPage = "";
    /**
     * Picture previewer theme, assigned in `init` before either grid can be tapped.
     */
    private int themeId;
    /**
     * Comma-joined content ids, rebuilt on each tap of the finish button and read later by the
     * finish dialog callbacks.
     */
    String linkcontentid = "";

    /**
     * Backing list of the associated-content adapter. `setData` replaces its items only when the
     * task has linked content.
     */
    private ArrayList<TaskDatailsBean.LinkContentBean> listDatas = new ArrayList<>();
    /**
     * Last task loaded with code 1. `setFunction`, `setPermissions` and the topic and finish click
     * handlers read it, so they need a successful load first.
     */
    TaskDatailsBean bean;
    /**
     * Register point and address of the task, passed as they are to the navigation bottom sheet.
     */
    String pos,address;

    //签到位置
    private String mLat;
    /**
     * Latitude and longitude are kept as strings. Empty means no successful fix has arrived yet,
     * and both sign-in paths refuse to send in that state.
     */
    private String mLng;
    /**
     * Created once by `initMap` and released in `onDestroy`.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;


    TaskAssociatedContentAdapter associatedContentAdapter;


    /**
     * Binds the presenter to this view, so its callbacks arrive in `loadSuccess`, `loadFail` and
     * `loadEmpty`.
     */
    @Override
    protected TaskDetailsPresenter createPresenter() {
        return new TaskDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_task_details;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Toolbar with the title and two right-hand texts. `tv_right` opens navigation and
        // `tv_righttwo` signs in, as `onClick` dispatches them.
        setShowTitle(true, getResources().getString(R.string.task_detail),true,getResources().getString(R.string.navigation), true,getResources().getString(R.string.sign_in));
    }

    @Override
    protected int getLoadViewId() {
        // Id of the area that `loadViewHelper` switches between content, error and empty states in
        // the load callbacks.
        return R.id.nsv_comtent;
    }

    @Override
    protected void initData() {
        // Location permission is requested first; a grant with code 1 starts the location client
        // in `dealAgreenPermission`.
        mPresenter.startRequestLocationPermission(this);

        taskid = getIntent().getStringExtra("taskid");
        whatPage = getIntent().getStringExtra("whatPage");
        where = getIntent().getStringExtra("where");
        // Code 1 marks the details load, which `loadSuccess`, `loadFail` and `loadEmpty` all tell
        // apart from the action codes.
        mPresenter.requestTaskDatils(1, taskid);
        // `init` builds the adapters that `setData` fills, so they must exist before any details
        // result is delivered.
        init();
        initListener();
    }

    /**
     * 初始化位置
     */
    private void initMap() {
        // Any exception from creating or starting the client is only logged. Location then stays
        // unset and sign-in keeps showing the locating toast.
        try {
            // The null check keeps a single client and option set across repeated calls; later
            // calls only restart location.
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置GPS优先
                mLocationOption.setGpsFirst(true);
                // 设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                // 设置定位间隔,单位毫秒
                mLocationOption.setInterval(30000L);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            // Logs only; no coordinates are set.
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 is handled. It starts location and deletes the picture selector's
        // cache directory.
        if(requestCode == 1){
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);

        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refusal, whatever its code, only shows the permission tip; location never starts, so
        // sign-in cannot be sent.
        showPermissionTip();

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Failures are logged and the stored coordinates are left as they were.
        try{
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // The first successful fix fills the empty coordinates, which unlocks sign-in.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        //第一次定位
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        // Every later successful fix overwrites the pair, so sign-in sends the
                        // most recent fix received.
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)),
                                new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));

                                Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                                mLat = String.valueOf(amapLocation.getLatitude());
                                mLng = String.valueOf(amapLocation.getLongitude());

                    }
                } else {
                    // A non-zero error code keeps the previous fix.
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
    public void loadFail(Object data, int requestCode) {
        // Only a failed details load switches to the error view. Action failures show `data` as a
        // toast, so the presenter must pass a String for codes 2 to 6.
        if(requestCode == 1) {
            loadViewHelper.showError();
        }else{
            CustomToast.showShortGravityCenter((String) data);

        }
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // Only code 1 carries a task bean. Its register point and address are kept for the
        // navigation popup before the views are filled.
        if(requestCode == 1) {
            loadViewHelper.showContent();
            bean = (TaskDatailsBean) data;
            pos = bean.getTask().getF_RegisterPoint();
            address = bean.getTask().getF_RegisterAddress();
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object data, int requestCode) {
        // Codes 2 to 6 complete the actions and arrive here. Code 1 here means the details came
        // back empty.
        if(requestCode == 1) {
            loadViewHelper.showEmpty();
        }else if(requestCode == 2){
            // Reloads so the registration status and panels reflect the sign-in.
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.sign_in_successfully));
            // Changes the text the sign-in click compares against, so later taps on `tv_righttwo`
            // no longer send a request.
            tv_righttwo.setText("已签到");
        }else if(requestCode == 3){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_task_success));
            // Deletion closes the screen with RESULT_OK instead of reloading a task that no longer
            // shows.
            setResult(RESULT_OK);
            finish();
        }else if(requestCode == 4){
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.recover_task_success));
        }else if(requestCode == 5){
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.stop_task_success));
        }else if(requestCode == 6){
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry repeats the details load with the same task id.
        mPresenter.requestTaskDatils(1, taskid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_right:
                // Opens the navigation sheet with the stored register point and address; these
                // stay null until the first details load.
                PopupWindowUtils.bottomSheetPop(TaskDetailsActivity.this,pos,address);
                break;
            case R.id.tv_righttwo:
                // Acts only while the label reads "签到". `setFunction` and `loadEmpty` set "已签到"
                // once the task is signed in.
                if(tv_righttwo.getText().toString().equals("签到")) {
                    // Sent as "lng,lat", longitude first, once the first fix has arrived.
                    if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
                        CustomToast.showShortGravityCenter("正在定位，请稍后再试");
                        break;
                    }
                    mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                }
                break;
            case R.id.ll_selecttopic:
                Intent intent = new Intent(this,TopicDetailsActivity.class);
                intent.putExtra("from","task");
                // Opens the linked topic with request code 100, so returning from it reloads the
                // details.
                intent.putExtra("topicid",bean.getTask().getF_LinkReportTitle_Id());
                startActivityForResult(intent,100);
                break;
            case R.id.iv_signin:
                // Same guard and request as the toolbar sign-in, without the label check. For
                // example, mLat "30.5" and mLng "114.3" are sent as "114.3,30.5".
                if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
                    CustomToast.showShortGravityCenter("正在定位，请稍后再试");
                    break;
                }
                mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                break;
            case R.id.iv_navigation:
                PopupWindowUtils.bottomSheetPop(TaskDetailsActivity.this,pos,address);
                break;
            case R.id.iv_jxzdelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_jxzedit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("taskid",taskid);
                // Editing returns through request code 100, which reloads the details.
                readyGoForResult(EditTaskActivity.class,100,bundle);
                break;
            case R.id.iv_jxzfinish:
                // A task that needs registration and has registration status 0 cannot be finished;
                // the toast is shown and no dialog opens.
                if(bean.getTask().isIsNeedRegister()){
                    if(bean.getTask().getRegisterStatus() == 0) {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_sign_in));
                        return;
                    }
                }
                // The id string is rebuilt from scratch so repeated taps don't append the same ids
                // twice.
                linkcontentid = "";
                if(bean.getLinkcontent() != null && bean.getLinkcontent().size()>0){
                    for(TaskDatailsBean.LinkContentBean linkbean : bean.getLinkcontent()) {
                        // Each id gets a trailing comma; for example ids "a" and "b" give "a,b,",
                        // which both callbacks trim to "a,b". No linked content gives "".
                        linkcontentid +=linkbean.getContentid()+",";
                    }
                }

                DialogUtils.showFinishTaskDialog(this, "直接完成", "绑稿完成", "确定完成任务吗?", new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        // This button opens `AssociatedContentActivity` with the task, its
                        // executor string and the current ids. The finish happens there, and the
                        // return reloads through code 100.
                        Bundle bundle = new Bundle();
                        bundle.putString("taskid",taskid);
                        bundle.putString("executor",bean.getTask().getF_Executor());
                        bundle.putString("linkcontentid",linkcontentid.length()>0?linkcontentid.substring(0,linkcontentid.length()-1):linkcontentid);
                        readyGoForResult(AssociatedContentActivity.class,100,bundle);
                    }
                    @Override
                    public void cancel() {
                        // The other button finishes at once with code 6 and the current ids;
                        // `loadEmpty` then reloads.
                        mPresenter.requestFinishTask(6, taskid,linkcontentid.length()>0?linkcontentid.substring(0,linkcontentid.length()-1):linkcontentid);
                    }
                });
                break;
            case R.id.iv_jxzover:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Stopping completes through code 5 in `loadEmpty`, which reloads the
                        // details.
                        mPresenter.requestStopTask(5, taskid);
                    }
                });
                break;
            case R.id.iv_ywclook:
                Bundle bundle1 = new Bundle();
                break;
            case R.id.iv_ywcdelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_ywcedit:
                Bundle bundle2= new Bundle();
                bundle2.putSerializable("taskid",taskid);
                readyGoForResult(EditTaskActivity.class,100,bundle2);
                break;
            case R.id.iv_ycsdelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_ycscxfb:
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("taskid",taskid);
                // Re-publishing happens in `RecoverTaskActivity`, and its return through code 100
                // reloads the details.
                readyGoForResult(RecoverTaskActivity.class,100,bundle3);
                break;
            case R.id.iv_ycszzrw:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestStopTask(5, taskid);
                    }
                });
                break;
            case R.id.iv_yzzdelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_yzzcxfb:
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("taskid",taskid);
                readyGoForResult(RecoverTaskActivity.class,100,bundle4);
                break;
            case R.id.iv_hszdelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_hszhf:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Recovery is a direct request with code 4, unlike re-publishing, which
                        // opens a screen.
                        mPresenter.requestRecoverTask(4, taskid);
                    }
                });
                break;
        }
    }

    private void initListener() {
        // Every bound action view shares the single `onClick` dispatcher above, keyed by view id.
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        ivSignin.setOnClickListener(this);
        ivNavigation.setOnClickListener(this);
        llSelecttopic.setOnClickListener(this);
        ivJxzfinish.setOnClickListener(this);
        ivYwclook.setOnClickListener(this);
        ivHszdelect.setOnClickListener(this);
        ivHszhf.setOnClickListener(this);
        ivJxzdelect.setOnClickListener(this);
        ivYwcdelect.setOnClickListener(this);
        ivYcsdelect.setOnClickListener(this);
        ivYzzdelect.setOnClickListener(this);
        ivYzzdelect.setOnClickListener(this);
        ivJxzedit.setOnClickListener(this);
        ivYwcedit.setOnClickListener(this);
        ivJxzover.setOnClickListener(this);
        ivYcszzrw.setOnClickListener(this);
        ivYcscxfb.setOnClickListener(this);
        ivYzzcxfb.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for code 100, cancelled or not, reloads the details.
        if(requestCode == 100){
            mPresenter.requestTaskDatils(1, taskid);
        }
    }

    public void init() {
        // The theme is set here because the picture preview click reads it.
        themeId = R.style.picture_default_style;

        //图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(TaskDetailsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        //视频
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(TaskDetailsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager1);
        // The adapters get the activity's own lists and type 0, with a null second argument.
        adapterpic = new GridImageAdapter(TaskDetailsActivity.this, null);
        adapterpic.setList(listPic);
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);
        adaptervideo = new GridImageAdapter(TaskDetailsActivity.this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);


        LinearLayoutManager recyclerAssociatedContentManager = new LinearLayoutManager(this);//线性列表
        recyclerAssociatedContent.setLayoutManager(recyclerAssociatedContentManager);
        associatedContentAdapter = new TaskAssociatedContentAdapter(this, listDatas);
        recyclerAssociatedContent.setAdapter(associatedContentAdapter);


        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // `mediaType` is fixed at 1, so a picture tap always opens the external preview
                // over `listPic`, starting at the tapped position.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = 1;
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(TaskDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            PictureSelector.create(TaskDetailsActivity.this).externalPictureVideo(media.getPath());

                            break;
                        case 3:
                            PictureSelector.create(TaskDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // `mediaType` is fixed at 2, so a video tap always starts `HtmlPlayLookActivity`
                // with that item's path.
                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(TaskDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            Intent intent = new Intent(TaskDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            PictureSelector.create(TaskDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                Bundle bundle = new Bundle();
                // Opens the tapped item's link URL, titled with the associated-content string.
                bundle.putString("url",listDatas.get(position).getContentLinkUrl());
                bundle.putString("name",UIUtils.getString(R.string.associated_content));
                readyGo(ContentLookActivity.class,bundle);
            }
        });
    }

    /**
     * 设置界面数据
     * @param bean
     */
    public void setData(TaskDatailsBean bean) {
        //设置图片视频
        setPicOrVideo(bean);

        // The status label is set before the visibility passes because they read the same task
        // status.
        setTaskStatusData(bean.getTask());

        //根据状态设置按钮是否可点击
        setFunction();
        //根据请求码控制功能权限
        setPermissions();

        tvTasktitle.setText(bean.getTask().getF_FullName());
        tvDescribe.setText(bean.getTask().getF_TaskDetail());
        // Each time string drops its last three characters; for example a 19-character result
        // becomes 16 characters. The formatted value must therefore be at least three characters
        // long.
        tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()).substring(0,TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()).length() -3));
        tvStartTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).substring(0,TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).length() -3));
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).substring(0,TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).length() -3));
        tvAssignee.setText(bean.getAssignorName());
        String str = "";
        // Names are joined with commas and the trailing one is cut; for example "A" and "B" give
        // "A,B". An empty executor list leaves the executor text as it was.
        for(TaskDatailsBean.ExecutorBean beannn : bean.getExecutor()){
            str = str + beannn.getRealname() + ",";
        }
        if(str != null && str.length()>0) {
            tvZxr.setText(str.substring(0, str.length() - 1));
        }
        tvTopicSelection.setText(bean.getReportTitleName());

        tvAddress.setText(bean.getTask().getF_RegisterAddress());
        // The two checkbox images are set as a pair, so exactly one shows as checked.
        if(bean.getTask().isIsNeedRegister()){
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        }else{
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }

        String string = "";
        // Type names are joined the same way as executors, but an empty list clears the text to
        // "".
        if(bean.getTypeinfo() != null && bean.getTypeinfo().size() > 0) {
            for (TaskDatailsBean.TypeInfoBean bbean : bean.getTypeinfo()) {
                string += bbean.getF_ItemName() + ",";
            }
        }
        if(string != null && string.length()>0) {
            tvType.setText(string.substring(0,string.length()-1));
        }else{
            tvType.setText("");
        }

        // The adapter list is replaced only when linked content exists; otherwise the section is
        // hidden and its old items are not cleared.
        if(bean.getLinkcontent() != null && bean.getLinkcontent().size()>0) {
            listDatas.clear();
            llAssociatedContent.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getLinkcontent());
            associatedContentAdapter.notifyDataSetChanged();
        }else{
            llAssociatedContent.setVisibility(View.GONE);
        }

        // A null or empty remark shows the "have no" string.
        if(bean.getTask().getF_SpecialDescription() != null && bean.getTask().getF_SpecialDescription().length() >0) {
            tvSpecialRemarks.setText(bean.getTask().getF_SpecialDescription());
        }else{
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }

    }

    /**
     * 设置图片视频
     * @param bean
     */
    public void setPicOrVideo(TaskDatailsBean bean) {
        // Both lists are cleared first so a reload doesn't duplicate attachments from the previous
        // load.
        if(listVideo != null){
            listVideo.clear();
        }
        if(listPic != null){
            listPic.clear();
        }
        List<TaskDatailsBean.AttachmentsBean> listpicvideo = bean.getAttachments();
        if(listpicvideo != null && listpicvideo.size()>0) {
            for (TaskDatailsBean.AttachmentsBean bean1 : listpicvideo) {
                // Type 0 is a video, and its stream URL is preferred over the source URL. Length
                // is turned into milliseconds, for example 12 into 12000.
                if (bean1.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    if(bean1.getF_Stream_Url() != null && bean1.getF_Stream_Url().length() >0) {
                        media.setPath(bean1.getF_Stream_Url());
                    }else{
                        media.setPath(bean1.getF_Source_Url());
                    }
                    media.setPlaypath(bean1.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    media.setDuration(bean1.getLength() * 1000L);
                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (bean1.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    if(bean1.getNormalThumbnial() != null && bean1.getNormalThumbnial().length() >0) {
                        media.setPath(bean1.getNormalThumbnial());
                    }else{
                        media.setPath(bean1.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if(bean1.getF_Type() == 4){
                    tvLink.setText(bean1.getF_Url());
                }
            }
        }else{
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }

        // Final visibility depends only on whether each list ended non-empty, so attachments of
        // other types alone still hide both sections.
        if(listVideo!= null && listVideo.size()>0){
            llVideo.setVisibility(View.VISIBLE);
        }else{
            llVideo.setVisibility(View.GONE);
        }
        if(listPic!= null && listPic.size()>0){
            llPicture.setVisibility(View.VISIBLE);
        }else{
            llPicture.setVisibility(View.GONE);
        }

    }

    /**
     * 设置状态
     * @param task
     */
    public void setTaskStatusData(TaskDatailsBean.TaskBean task) {
        // Statuses map to labels as follows: 0 in progress, 1 timed out, 3 over, 2 terminated, 4
        // binding manuscript, 5 to be finished. Any other value keeps the previous label and
        // background.
        if(task.getF_TaskStatus() == 0){
            tvStatus.setText(UIUtils.getString(R.string.in_progress));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }else if(task.getF_TaskStatus() == 1){
            tvStatus.setText(UIUtils.getString(R.string.timed_out));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);
        }
        if(task.getF_TaskStatus() == 3){
            tvStatus.setText(UIUtils.getString(R.string.its_over));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }
        if(task.getF_TaskStatus() == 2){
            tvStatus.setText(UIUtils.getString(R.string.terminated));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        }else if(task.getF_TaskStatus() == 4){
            tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }else if(task.getF_TaskStatus() == 5){
            tvStatus.setText(UIUtils.getString(R.string.to_be_finished));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }
    }

    /**
     * 根据状态设置按钮是否可点击
     */
    public void setFunction() {
        // Opened from a topic, the screen is read-only: every action panel and both toolbar texts
        // are hidden.
        if(where != null && where.equals("topicdetailsactivity")){
            llMy.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            tv_righttwo.setVisibility(View.GONE);
            llJinxingzhong.setVisibility(View.GONE);
            llYcs.setVisibility(View.GONE);
            llYwc.setVisibility(View.GONE);
            llYzz.setVisibility(View.GONE);
            llHsz.setVisibility(View.GONE);
        }else if(where != null && where.equals("tasklistfragment")){

            if(bean.getTask().isF_DeleteMark()== false) {
                // `F_Executor` is matched with `contains` against the current user id. Only
                // executors of a status 0 or 4 task get the navigation text.
                if (bean.getTask().getF_Executor().contains(LoginUtils.getF_Id()) && (bean.getTask().getF_TaskStatus() == 0 || bean.getTask().getF_TaskStatus() == 4)) {
                    llMy.setVisibility(View.GONE);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_righttwo.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.VISIBLE);

                    llJxzdelect.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);

                    // The label set here decides whether the toolbar sign-in is live, even though
                    // the toolbar text is hidden in both branches below.
                    if (bean.getTask().getRegisterStatus() == 1) {
                        llSignin.setVisibility(View.GONE);
                        tv_righttwo.setText("已签到");
                    }else{
                        llSignin.setVisibility(View.VISIBLE);
                        tv_righttwo.setText("签到");
                    }

                    // The sign-in row shows exactly when the task needs registration, whatever the
                    // registration status set just above.
                    if(!bean.getTask().isIsNeedRegister()){  //不需要任务签到
                        llSignin.setVisibility(View.GONE);
                        tv_righttwo.setVisibility(View.GONE);
                    }else{
                        llSignin.setVisibility(View.VISIBLE);  //需要任务签到
                        tv_righttwo.setVisibility(View.GONE);  //右上角签到按钮
                    }


                } else {
                    tv_right.setVisibility(View.GONE);
                    tv_righttwo.setVisibility(View.GONE);
                }

                // This status block runs after the executor block and sets the panel visibility
                // again for every viewer. For example, status 5 shows the jxz panel even though
                // the executor block hid the navigation text.
                if (bean.getTask().getF_TaskStatus() == 0 || bean.getTask().getF_TaskStatus() == 4 || bean.getTask().getF_TaskStatus() == 5) {
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.VISIBLE);
                    llJxzdelect.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                } else if (bean.getTask().getF_TaskStatus() == 1) {
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.VISIBLE);
                    llYcsdelect.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                } else if (bean.getTask().getF_TaskStatus() == 3) {
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.VISIBLE);
                    llYwcedit.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                } else if (bean.getTask().getF_TaskStatus() == 2) {
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.VISIBLE);
                    llHsz.setVisibility(View.GONE);
                }
            }else{
                tv_right.setVisibility(View.GONE);
                tv_righttwo.setVisibility(View.GONE);
                llMy.setVisibility(View.GONE);
                llJinxingzhong.setVisibility(View.GONE);
                llYcs.setVisibility(View.GONE);
                llYwc.setVisibility(View.GONE);
                llYzz.setVisibility(View.GONE);
                llHsz.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 根据请求码控制功能权限
     */
    public void setPermissions() {
        // Each permission is a substring test on the whole menu list's text, so the list must not
        // be null. A code found anywhere in that text counts as granted.
        List<AppMenuBean> list = LoginContext.getAppTaskMenuBean();
        //10102删除  10103修改 10104完成 10105终止
        if(list.toString() != null && list.toString().contains("10102")) {    //删除
            // With the delete right granted, delete shows only in the ywc and yzz panels.
            llJxzdelect.setVisibility(View.GONE);
            llYwcdelect.setVisibility(View.VISIBLE);  //已完成删除
            llYcsdelect.setVisibility(View.GONE);
            llYzzdelect.setVisibility(View.VISIBLE);
        }else{
            llJxzdelect.setVisibility(View.GONE);
            llYwcdelect.setVisibility(View.GONE);
            llYcsdelect.setVisibility(View.GONE);
            llYzzdelect.setVisibility(View.GONE);
        }
        if(list.toString() != null && list.toString().contains("10103")){    //修改
            llJxzedit.setVisibility(View.VISIBLE);
            // With the edit right granted, edit in the ywc panel still hides for status 3.
            if(bean.getTask().getF_TaskStatus() == 3){
                llYwcedit.setVisibility(View.GONE);
            }else {
                llYwcedit.setVisibility(View.VISIBLE);
            }
        }else{
            llJxzedit.setVisibility(View.GONE);
            llYwcedit.setVisibility(View.GONE);
        }
        // Finish needs both the finish right and a status other than 5, the to-be-finished state.
        if(list.toString() != null && list.toString().contains("10104") && bean.getTask().getF_TaskStatus() != 5){  //完成
            llJxzfinish.setVisibility(View.VISIBLE);
        }else{
            llJxzfinish.setVisibility(View.GONE);
        }
        if(list.toString() != null && list.toString().contains("10105")){  //终止
            // The stop right controls the stop buttons in both the jxz and ycs panels together.
            llJxzover.setVisibility(View.VISIBLE);
            llYcszzrw.setVisibility(View.VISIBLE);
        }else{
            llJxzover.setVisibility(View.GONE);
            llYcszzrw.setVisibility(View.GONE);
        }
        if(list.toString() != null && list.toString().contains("10106")) {   //重新发布
            // The re-publish right controls the re-publish buttons in both the ycs and yzz panels
            // together.
            llYcscxfb.setVisibility(View.VISIBLE);
            llYzzcxfb.setVisibility(View.VISIBLE);
        }else{
            llYcscxfb.setVisibility(View.GONE);
            llYzzcxfb.setVisibility(View.GONE);
        }
        if(list.toString() != null && list.toString().contains("10107")){   //永久删除
            llHszdelect.setVisibility(View.VISIBLE);
        }else{
            llHszdelect.setVisibility(View.GONE);
        }
        if(list.toString() != null && list.toString().contains("10108")){   //查看已完成任务
            llYwclook.setVisibility(View.VISIBLE);
        }else{
            llYwclook.setVisibility(View.GONE);
        }
        if(list.toString() != null && list.toString().contains("10109")){   //恢复任务
            llHszhf.setVisibility(View.VISIBLE);
        }else{
            llHszhf.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client so updates end with the screen; clearing the
        // field lets a later `initMap` create a new client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by back always reports RESULT_OK to the caller, whether or not anything changed.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
