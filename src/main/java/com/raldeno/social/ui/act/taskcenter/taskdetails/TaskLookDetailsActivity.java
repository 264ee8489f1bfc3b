/*
 * Shows one task's details, loaded by the task id from the launching intent, and offers the
 * actions allowed by the task's status, the screen it was opened from and the user's menu
 * permissions. initData asks the presenter for location permission and for the details with
 * request type 1. Once permission is granted, an AMap client reports a fix every 30 seconds into
 * mLat and mLng, and sign-in needs those values. Presenter results come back through loadSuccess,
 * loadEmpty and loadFail, keyed by the same type codes. A successful detail load runs setData,
 * setFunction and setPermissions in that order. Actions either call the presenter after a confirm
 * dialog or open another screen with request code 100, and returning from that screen reloads the
 * details.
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
import butterknife.ButterKnife;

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
public class TaskLookDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements TaskDetailsView, AMapLocationListener {
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.iv_ycsdelect)
    ImageView ivYcsdelect;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_assignee)
    TextView tvAssignee;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_hszdelect)
    ImageView ivHszdelect;
    @BindView(R.id.iv_hszhf)
    ImageView ivHszhf;
    @BindView(R.id.ll_selecttopic)
    LinearLayout llSelecttopic;
    @BindView(R.id.iv_jxzdelect)
    ImageView ivJxzdelect;
    @BindView(R.id.iv_ywcdelect)
    ImageView ivYwcdelect;
    @BindView(R.id.iv_yzzdelect)
    ImageView ivYzzdelect;
    @BindView(R.id.iv_jxzedit)
    ImageView ivJxzedit;
    @BindView(R.id.iv_ywcedit)
    ImageView ivYwcedit;
    @BindView(R.id.iv_jxzfinish)
    ImageView ivJxzfinish;
    @BindView(R.id.iv_jxzover)
    ImageView ivJxzover;
    @BindView(R.id.iv_ycszzrw)
    ImageView ivYcszzrw;
    @BindView(R.id.iv_ycscxfb)
    ImageView ivYcscxfb;
    @BindView(R.id.iv_yzzcxfb)
    ImageView ivYzzcxfb;
    /**
     * Each ll* wrapper from here on holds one action icon. setPermissions shows or hides these
     * wrappers by menu code, separately from the status groups that setFunction toggles.
     */
    @BindView(R.id.ll_jxzdelect)
    LinearLayout llJxzdelect;
    @BindView(R.id.ll_jxzedit)
    LinearLayout llJxzedit;
    @BindView(R.id.ll_jxzfinish)
    LinearLayout llJxzfinish;
    @BindView(R.id.ll_jxzover)
    LinearLayout llJxzover;
    @BindView(R.id.ll_ywcdelect)
    LinearLayout llYwcdelect;
    @BindView(R.id.ll_ywcedit)
    LinearLayout llYwcedit;
    @BindView(R.id.iv_ywclook)
    ImageView ivYwclook;
    @BindView(R.id.ll_ywclook)
    LinearLayout llYwclook;
    @BindView(R.id.ll_ycsdelect)
    LinearLayout llYcsdelect;
    @BindView(R.id.ll_ycszzrw)
    LinearLayout llYcszzrw;
    @BindView(R.id.ll_ycscxfb)
    LinearLayout llYcscxfb;
    @BindView(R.id.ll_yzzdelect)
    LinearLayout llYzzdelect;
    @BindView(R.id.ll_yzzcxfb)
    LinearLayout llYzzcxfb;
    @BindView(R.id.ll_hszdelect)
    LinearLayout llHszdelect;
    @BindView(R.id.ll_hszhf)
    LinearLayout llHszhf;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_link)
    TextView tvLink;

    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * llMy and the five groups after it are the per-status action areas that setFunction switches.
     * Every branch there that sets llMy hides it.
     */
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.ll_jinxingzhong)
    LinearLayout llJinxingzhong;
    @BindView(R.id.ll_ycs)
    LinearLayout llYcs;
    @BindView(R.id.ll_ywc)
    LinearLayout llYwc;
    @BindView(R.id.ll_yzz)
    LinearLayout llYzz;
    @BindView(R.id.ll_hsz)
    LinearLayout llHsz;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    /**
     * These are in-page copies of the toolbar navigation and sign-in controls. llSignin's
     * visibility follows the same register rules as tv_righttwo.
     */
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.ll_signin)
    LinearLayout llSignin;
    @BindView(R.id.recycler_associated_content) //关联内容recyclerview
    RecyclerView recyclerAssociatedContent;
    @BindView(R.id.ll_associated_content) //关联内容ll
    LinearLayout llAssociatedContent;
    @BindView(R.id.tv_associated_content) //关联内容3个字
    TextView tvAssociatedContent;

    /**
     * Read-only picture and video grids. setPicOrVideo clears and refills listPic and listVideo in
     * place, then passes them back through setList before notifying.
     */
    private GridImageAdapter adapterpic;
    private GridImageAdapter adaptervideo;
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    private int themeId;
    private int maxSelectNum = 9;
    /**
     * taskid keys every presenter request. where selects the branch in setFunction and is null
     * when the extra is absent, which the checks there allow.
     */
    String taskid, where = "", whatPage = "";
    /**
     * Holds the last loaded details. The click handlers read it, so they depend on a successful
     * type-1 load having happened.
     */
    TaskDatailsBean bean;
    //位置
    String pos;
    /**
     * Holds the latest fix as decimal strings. It stays empty until the first successful fix, and
     * both sign-in paths check it before sending.
     */
    private String mLat;
    private String mLng;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The task's registration address, passed to the navigation bottom sheet together with pos.
     */
    String address;
    /**
     * Backing list of the associated-content adapter. setData replaces its contents, and the item
     * click indexes into it.
     */
    private ArrayList<TaskDatailsBean.LinkContentBean> listDatas = new ArrayList<>();
    /**
     * Content ids joined with commas, rebuilt on each finish tap. It ends with a trailing comma
     * that is stripped before the ids are sent.
     */
    String linkcontentid = "";
    TaskAssociatedContentAdapter associatedContentAdapter;

    @Override
    protected TaskDetailsPresenter createPresenter() {
        return new TaskDetailsPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // tv_right carries the navigation label and tv_righttwo the sign-in label. setFunction
        // later shows, hides or relabels them.
        setShowTitle(true, getResources().getString(R.string.task_detail), false, getResources().getString(R.string.navigation), false, getResources().getString(R.string.sign_in));
    }

    @Override
    protected void initData() {
        // The permission request comes first. Location only starts in dealAgreenPermission, so
        // mLat stays empty until the user agrees.
        mPresenter.startRequestLocationPermission(TaskLookDetailsActivity.this); //权限申请
        taskid = getIntent().getStringExtra("taskid");
        whatPage = getIntent().getStringExtra("whatPage");
        where = getIntent().getStringExtra("where");
        // Type 1 is the detail load, and its outcome arrives in loadSuccess, loadEmpty or
        // loadFail.
        mPresenter.requestTaskDatils(1, taskid);

        // init builds the adapters that setPicOrVideo and setData update. initListener routes taps
        // into onClick.
        init();
        initListener();
    }

    /**
     * 初始化地图服务
     */
    private void initMap() {
        try {
            // The client is built once and then reused, so a second call only restarts location.
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mLocationOption.setGpsFirst(true);
                //是否单次定位
                mLocationOption.setOnceLocation(false);
                //设置发送定位请求的时间间隔
                mLocationOption.setInterval(30000);
                // Because single-shot mode is off and the interval is 30000 ms, onLocationChanged
                // keeps firing roughly every 30 seconds until onDestroy stops the client.
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();//启动定位

        } catch (Exception e) {
            // A setup failure is only logged. mLat then stays empty, so sign-in keeps showing the
            // locating toast.
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location and clears the picture selector's cache directory.
        // Other codes do nothing here.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Refusal only shows the tip. Location never starts, so sign-in cannot send.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // The first fix fills the empty fields. Each later fix overwrites them, so
                    // sign-in always sends the most recent position.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    }


                } else {
                    //定位失败
                    Log.d("result", "fail::::::" + "amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                //定位失败
                Log.d("result", "fail::::::" + "amapLocation==null");

            }
        } catch (Exception e) {
            // Exceptions are caught and logged, for example a NumberFormatException from parsing
            // the stored strings back to double.
            Log.d("result", "Exception::::onLocationChanged::");
        }
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        //1任务详情，2签到，3删任务，4恢复任务，5终止任务，6转完成
        if (type == 1) {
            // A failed detail load switches the page to the error state, whose retry goes to
            // dealLoadViewRetry.
            loadViewHelper.showError();
        } else {
            // For types 2 to 6, data must be a String message because it is cast for the toast.
            CustomToast.showShortGravityCenter((String) data);
        }
    }

    @Override
    public void loadSuccess(Object data, int type) {
        //1任务详情，2签到，3删任务，4恢复任务，5终止任务，6转完成
        if (type == 1) {
            // The order matters. setData fills the fields and the status label, setFunction then
            // picks the action group for where and the status, and setPermissions finally hides
            // buttons inside those groups by menu code.
            loadViewHelper.showContent();
            bean = (TaskDatailsBean) data;
            // These are kept for the navigation popup, which both tv_right and ivNavigation open.
            pos = bean.getTask().getF_RegisterPoint();
            address = bean.getTask().getF_RegisterAddress();
            setData(bean);
            setFunction();
            setPermissions();
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        if (type == 1) {
            // Success for types 2 to 6 arrives here rather than in loadSuccess. For type 1, this
            // shows the empty state.
            loadViewHelper.showEmpty();
        } else if (type == 2) {
            //签到
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.sign_in_successfully));
            // After this relabel the toolbar sign-in stops sending, because onClick only sends
            // while the text equals 签到.
            tv_righttwo.setText("已签到");

        } else if (type == 3) {
            //删除任务
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_task_success));
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1);
            finish();
        } else if (type == 4) {
            //恢复任务
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.recover_task_success));
        } else if (type == 5) {
            //终止任务
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.stop_task_success));
        } else if (type == 6) {
            //原内容完成
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));

        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry repeats the type-1 detail request for the same taskid.
        mPresenter.requestTaskDatils(1, taskid);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_right:
                //导航
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.tv_righttwo:
                //签到
                if (tv_righttwo.getText().toString().equals("签到")) {
                    if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
                        CustomToast.showShortGravityCenter("定位中，请稍后再试");
                        break;
                    }
                    // The position is sent as longitude then latitude. For example, mLng 120.5 and
                    // mLat 30.2 give 120.5,30.2.
                    mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                }

                break;
            case R.id.ll_selecttopic:
                //选题，携带topicid
                Intent it4 = new Intent(this, TopicDetailsActivity.class);
                it4.putExtra("from", "task");
                // Opens the task's topic with request code 100, so coming back reloads the
                // details.
                it4.putExtra("topicid", bean.getTask().getF_LinkReportTitle_Id());
                startActivityForResult(it4, 100);
                break;
            case R.id.iv_signin:
                // The icon sign-in does not check the toolbar text. It sends the request on every
                // tap once a fix is known.
                if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
                    CustomToast.showShortGravityCenter("定位中，请稍后再试");
                    break;
                }
                mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                break;

            case R.id.iv_navigation:
                //导航
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.iv_jxzdelect: //进行中的删除
                // Delete in every status group uses the same confirm dialog and type-3 request. On
                // success, loadEmpty finishes the screen.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });

                break;
            case R.id.iv_jxzedit: //进行中的编辑
                bundle = new Bundle();
                // The id goes in as a Serializable extra under the key taskid. Request code 100
                // reloads the details on return.
                bundle.putSerializable("taskid", taskid);
                readyGoForResult(EditTaskActivity.class, 100, bundle);
                break;
            case R.id.iv_jxzfinish:
                // Reset before rebuilding, so repeated taps do not append the ids twice.
                linkcontentid = "";
                if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
                    for (TaskDatailsBean.LinkContentBean linkbean : bean.getLinkcontent()) {
                        // Example: contents with ids a and b give a,b, here, and a,b after
                        // trimming.
                        linkcontentid = linkcontentid + linkbean.getContentid() + ",";
                    }
                }
                //进行中状态下的转绑定稿功能
                String message;
                String cancel, sure;
                boolean isBindManuscript;
                // With no linked content, confirm opens binding and cancel does nothing. With
                // linked content, cancel finishes the task directly with the ids, and confirm
                // opens binding with the existing ids passed along.
                if (linkcontentid == null || linkcontentid.length() == 0) {
                    //没有任务内容时，转绑定稿
                    message = "确定去绑定稿件完成任务吗?";
                    cancel = "取消";
                    sure = "确定";
                    isBindManuscript = false;
                } else {
                    message = "确定完成任务吗?";
                    cancel = "直接完成";
                    sure = "继续绑稿";
                    isBindManuscript = true;
                }
                DialogUtils.showFinishTaskDialog(this, cancel, sure, message, new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        Bundle bundle = new Bundle();
                        bundle.putString("taskid", taskid);
                        bundle.putString("executor", bean.getTask().getF_Executor());
                        // Strips the trailing comma when ids exist; an empty string is passed
                        // unchanged.
                        bundle.putString("linkcontentid", linkcontentid.length() > 0 ? linkcontentid.substring(0, linkcontentid.length() - 1) : linkcontentid);
                        readyGoForResult(AssociatedContentActivity.class, 100, bundle);
                    }

                    @Override
                    public void cancel() {
                        if (isBindManuscript) {
                            // This is reached only when isBindManuscript is true, which means
                            // linkcontentid ends with a comma, so the substring end is never
                            // negative.
                            mPresenter.requestFinishTask(6, taskid, linkcontentid.substring(0, linkcontentid.length() - 1));

                        }
                    }
                });

                break;
            case R.id.iv_jxzover: //进行中的终止任务
                // Stop is offered from the in-progress and timed-out groups and sends type 5.
                // loadEmpty then reloads the details.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestStopTask(5, taskid);
                    }
                });

                break;
            case R.id.iv_ywcdelect: //已完成的删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });

                break;
            case R.id.iv_ywcedit:
                bundle = new Bundle();
                bundle.putSerializable("taskid", taskid);
                readyGoForResult(EditTaskActivity.class, 100, bundle);
                break;
            case R.id.iv_ywclook:
                bundle = new Bundle();

                break;
            case R.id.iv_ycsdelect: //已超时的界面删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });

                break;
            case R.id.iv_ycscxfb:
                bundle = new Bundle();
                bundle.putSerializable("taskid", taskid);
                // Re-publish from the timed-out and terminated groups opens RecoverTaskActivity.
                // Its return reloads through request code 100.
                readyGoForResult(RecoverTaskActivity.class, 100, bundle);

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
                bundle = new Bundle();
                bundle.putSerializable("taskid", taskid);
                readyGoForResult(RecoverTaskActivity.class, 100, bundle);
                break;
            case R.id.iv_hszdelect:
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });

                break;
            case R.id.iv_hszhf: //回收站恢复到进行中
                // Recycle-bin restore sends type 4 after confirmation. The reload then shows the
                // group for the restored status.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestRecoverTask(4, taskid);
                    }
                });

                break;
        }

    }

    /**
     * Apart from llSelecttopic, only the icons get listeners, not their ll* wrappers, so a tap
     * must land on the icon to reach onClick.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);//导航
        tv_righttwo.setOnClickListener(this);//签到
        ivSignin.setOnClickListener(this);//签到
        ivNavigation.setOnClickListener(this);//导航
        llSelecttopic.setOnClickListener(this);//选题
        ivJxzfinish.setOnClickListener(this);//进行中的完成
        ivYwclook.setOnClickListener(this);//已完成的查看
        ivHszdelect.setOnClickListener(this);//回收站的删除
        ivHszhf.setOnClickListener(this);//回收站的恢复到进行中
//------------------------------------------------------------------------
        ivJxzdelect.setOnClickListener(this);//进行中的删除
        ivYwcdelect.setOnClickListener(this);//已完成的删除
        ivYcsdelect.setOnClickListener(this);//已超时的删除
        ivYzzdelect.setOnClickListener(this);//已终止的删除
        ivYzzdelect.setOnClickListener(this);//已终止的删除

//------------------------------------------------------------------------
        ivJxzedit.setOnClickListener(this);//进行中的编辑
        ivYwcedit.setOnClickListener(this);//已完成的编辑
//------------------------------------------------------------------------
        ivJxzover.setOnClickListener(this);//进行中的终止任务
        ivYcszzrw.setOnClickListener(this);//已超时中的终止任务
//------------------------------------------------------------
        ivYcscxfb.setOnClickListener(this);//已超时的重新发布
        ivYzzcxfb.setOnClickListener(this);//已终止的重新发布

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen opened with request 100 triggers a reload whatever result code it returns,
        // so edits, recovery and binding show up here.
        if (requestCode == 100) {
            mPresenter.requestTaskDatils(1, taskid);
        }

    }

    public void init() {

        // Theme for the picture preview opened from the grid.
        themeId = R.style.picture_default_style;

        // Both media grids use four vertical columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager1);

        adapterpic = new GridImageAdapter(this, null);
        adapterpic.setList(listPic);
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);//查看图片
        recyclerpicture.setAdapter(adapterpic);
        adaptervideo = new GridImageAdapter(this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);//查看视频
        recyclervideo.setAdapter(adaptervideo);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        recyclerAssociatedContent.setLayoutManager(manager2);
        associatedContentAdapter = new TaskAssociatedContentAdapter(this, listDatas);
        recyclerAssociatedContent.setAdapter(associatedContentAdapter);

        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    //图片列表始终按图片预览
                    int mediaType = 1;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TaskLookDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TaskLookDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TaskLookDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    //视频列表始终按视频播放
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TaskLookDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(TaskLookDetailsActivity.this, HtmlPlayLookActivity.class);
                            // The path is the stream URL when one is present, otherwise the source
                            // URL, as set in setPicOrVideo.
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);

                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TaskLookDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                Bundle bundle = new Bundle();
                // pos indexes listDatas, which setData fills in order from the task's linked
                // content.
                bundle.putString("url", listDatas.get(pos).getContentLinkUrl());
                bundle.putString("name", UIUtils.getString(R.string.associated_content));
                readyGo(ContentLookActivity.class, bundle);
            }
        });

    }

    public void setData(TaskDatailsBean bean) {
        // Attachments are handled first, then the status label, then the text fields.
        setPicOrVideo(bean);
        setTaskStatusData(bean.getTask());//设置任务当前状态
        tvTasktitle.setText(bean.getTask().getF_FullName());
        tvDescribe.setText(bean.getTask().getF_TaskDetail());
        tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()));
        // Release time and deadline each drop the last three characters of TimeStringT's output;
        // for example, a 19-character value keeps its first 16.
        tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).length() - 3));
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_Deadline()).length() - 3));
        tvAssignee.setText(bean.getAssignorName());
        String zxr = "";
        // bean.getExecutor() is iterated without a null check, so the details must include an
        // executor list.
        for (TaskDatailsBean.ExecutorBean executorBean : bean.getExecutor()) {
            zxr = zxr + executorBean.getRealname() + ",";
        }
        // Names are joined with commas and the last comma is removed; an empty list shows "".
        tvZxr.setText(zxr.length() > 0 ? zxr.substring(0, zxr.length() - 1) : zxr);

        tvTopicSelection.setText(bean.getReportTitleName());
        tvAddress.setText(bean.getTask().getF_RegisterAddress());
        // The need-register flag drives a paired checkbox: exactly one of ivNeed and ivUnneed
        // shows the checked image.
        if (bean.getTask().isIsNeedRegister()) {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        } else {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }

        String type = "";
        // Type names are joined like the executors: A and B give A,B, and the trailing comma is
        // then removed.
        if (bean.getTypeinfo() != null && bean.getTypeinfo().size() > 0) {
            for (TaskDatailsBean.TypeInfoBean infoBean : bean.getTypeinfo()) {
                type = type + infoBean.getF_ItemName() + ",";
            }
        }

        if (type != null && type.length() > 0) {
            tvType.setText(type.substring(0, type.length() - 1));//任务类型可以为空
        } else {
            tvType.setText("");
        }
        // With no linked content the section is hidden but listDatas is not cleared, so earlier
        // entries stay in the list out of view.
        if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
            listDatas.clear();
            llAssociatedContent.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getLinkcontent());
            associatedContentAdapter.notifyDataSetChanged();
        } else {
            llAssociatedContent.setVisibility(View.GONE);
        }
        // A null or empty special description shows the have_no string instead.
        if (bean.getTask().getF_SpecialDescription() != null && bean.getTask().getF_SpecialDescription().length() > 0) {

            tvSpecialRemarks.setText(bean.getTask().getF_SpecialDescription());//特殊说明可以为空
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));

        }

    }

    public void setPicOrVideo(TaskDatailsBean bean) {
        // Both lists are cleared first so that a reload does not duplicate attachments.
        if (listVideo != null) {
            listVideo.clear();
        }
        if (listPic != null) {
            listPic.clear();
        }
        List<TaskDatailsBean.AttachmentsBean> attachmentsBeanList = bean.getAttachments();
        if (attachmentsBeanList != null && attachmentsBeanList.size() > 0) {
            for (TaskDatailsBean.AttachmentsBean attachmentsBean : attachmentsBeanList) {
                // Type 0 builds a video entry, type 2 a picture entry and type 4 fills tvLink;
                // other types are skipped.
                if (attachmentsBean.getF_Type() == 0) { //视频
                    LocalMedia media = new LocalMedia();
                    // A non-empty stream URL wins over the source URL.
                    if (attachmentsBean.getF_Stream_Url() != null && attachmentsBean.getF_Stream_Url().length() > 0) {
                        media.setPath(attachmentsBean.getF_Stream_Url());

                    } else {
                        media.setPath(attachmentsBean.getF_Source_Url());

                    }
                    media.setPlaypath(attachmentsBean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // The length is scaled by 1000 for setDuration, so 12 becomes 12000.
                    long time = attachmentsBean.getLength();
                    time = time * 1000;
                    media.setDuration(time);
                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 2) { //图片
                    LocalMedia mediapic = new LocalMedia();
                    // A non-empty normal thumbnail wins over the source URL for the grid cell.
                    if (attachmentsBean.getNormalThumbnial() != null && attachmentsBean.getNormalThumbnial().length() > 0) {
                        mediapic.setPath(attachmentsBean.getNormalThumbnial());
                    } else {
                        mediapic.setPath(attachmentsBean.getF_Source_Url());
                    }
                    mediapic.setPictureType("1");
                    listPic.add(mediapic);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 4) {

                    // Each type-4 attachment overwrites tvLink, so the last one in the list is the
                    // one shown.
                    tvLink.setText(attachmentsBean.getF_Url());

                }
            }
        } else {
            // With no attachments both lists are empty, so the size checks below also hide both
            // sections.
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);

        }
        // Final visibility follows the list sizes. One video and two pictures show both sections;
        // pictures alone hide the video section.
        if (listVideo != null && listVideo.size() > 0) {
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);
        }
        if (listPic != null && listPic.size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
        } else {
            llPicture.setVisibility(View.GONE);
        }

    }

    public void setTaskStatusData(TaskDatailsBean.TaskBean bean) {
        // Status 0, 4 and 5 share one background, and 1, 2 and 3 each have their own. Any other
        // value leaves tvStatus as it was.
        if (bean.getF_TaskStatus() == 0) {
            tvStatus.setText(UIUtils.getString(R.string.in_progress));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 1) {
            tvStatus.setText(UIUtils.getString(R.string.timed_out));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);

        }
        // The if chains are separate, but each value matches at most one branch, so their order
        // does not change the result.
        if (bean.getF_TaskStatus() == 3) {
            tvStatus.setText(UIUtils.getString(R.string.completed));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }
        if (bean.getF_TaskStatus() == 2) {
            tvStatus.setText(UIUtils.getString(R.string.terminated));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 4) {
            tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 5) {
            tvStatus.setText(UIUtils.getString(R.string.to_be_audited));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }
    }

    /**
     * 根据页面来
     */
    public void setFunction() {
        // A null where, or any value other than the two handled, changes no visibility and leaves
        // the layout's defaults.
        if (where != null && where.equals("topicdetailsactivity")) {  //展示界面-编辑
            // Opened from topic details, the page is view-only: both toolbar buttons and every
            // action group are hidden.
            llMy.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            tv_righttwo.setVisibility(View.GONE);
            llJinxingzhong.setVisibility(View.GONE);
            llYcs.setVisibility(View.GONE);
            llYwc.setVisibility(View.GONE);
            llYzz.setVisibility(View.GONE);
            llHsz.setVisibility(View.GONE);

        } else if (where != null && where.equals("tasklistfragment")) {//新闻列表-任务区域进去
            if (!bean.getTask().isF_DeleteMark()) { //未在回收站
                // F_Executor is a string, so this is a substring test for the current user's id.
                // The toolbar buttons appear only when that test passes and the status is 0.
                if (bean.getTask().getF_Executor().contains(LoginUtils.getF_Id()) && bean.getTask().getF_TaskStatus() == 0) { //我执行的并且进行中
                    llMy.setVisibility(View.GONE);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_righttwo.setVisibility(View.VISIBLE);
                    llJinxingzhong.setVisibility(View.VISIBLE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                    //设置签到状态
                    if (bean.getTask().getRegisterStatus() == 1) {  //1已签到
                        llSignin.setVisibility(View.GONE);
                        tv_righttwo.setText("已签到");
                    } else {
                        llSignin.setVisibility(View.VISIBLE);
                        tv_righttwo.setText("签到");
                    }

                    //是否需要签到
                    if (!bean.getTask().isIsNeedRegister()) {
                        // This runs after the register-status step. When no sign-in is needed,
                        // both sign-in controls end hidden whatever the label says. When sign-in
                        // is needed, llSignin is shown again even after a sign-in.
                        llSignin.setVisibility(View.GONE);
                        tv_righttwo.setVisibility(View.GONE);
                    } else {
                        llSignin.setVisibility(View.VISIBLE);
                        tv_righttwo.setVisibility(View.VISIBLE);

                    }
                } else {
                    // A non-executor, or any task not in status 0, gets neither toolbar button.
                    tv_right.setVisibility(View.GONE);
                    tv_righttwo.setVisibility(View.GONE);

                }
                // The group choice depends on status alone and runs after the block above, so it
                // sets llJinxingzhong again. For example, status 4 opened by a non-executor shows
                // the in-progress group with no toolbar buttons.
                if ((bean.getTask().getF_TaskStatus() == 0 || bean.getTask().getF_TaskStatus() == 4 || bean.getTask().getF_TaskStatus() == 5)) { //进行中、绑定稿件或等待审核
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.VISIBLE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);
                } else if (bean.getTask().getF_TaskStatus() == 1) {//已超时
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.VISIBLE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);

                } else if (bean.getTask().getF_TaskStatus() == 3) {//已完成
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.VISIBLE);
                    llYzz.setVisibility(View.GONE);
                    llHsz.setVisibility(View.GONE);

                } else if (bean.getTask().getF_TaskStatus() == 2) {//已终止
                    llMy.setVisibility(View.GONE);
                    llJinxingzhong.setVisibility(View.GONE);
                    llYcs.setVisibility(View.GONE);
                    llYwc.setVisibility(View.GONE);
                    llYzz.setVisibility(View.VISIBLE);
                    llHsz.setVisibility(View.GONE);

                }
            } else { //在回收站
                // A task with F_DeleteMark set shows only the recycle-bin group, whatever its
                // status.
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
     * Each permission code is looked up as a substring of the menu list's toString() output, so a
     * code enables its buttons whenever it appears anywhere in that text.
     */
    public void setPermissions() {

        //任务权限-------------------------------------------------------------------------------------
        List<AppMenuBean> appTaskMenuBean = LoginContext.getAppTaskMenuBean();
        //10102	删除任务
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10102")) {
            // Delete covers the four active status groups; the recycle-bin delete is controlled by
            // its own code further down.
            llJxzdelect.setVisibility(View.VISIBLE);
            llYwcdelect.setVisibility(View.VISIBLE);
            llYcsdelect.setVisibility(View.VISIBLE);
            llYzzdelect.setVisibility(View.VISIBLE);

        } else {
            llJxzdelect.setVisibility(View.GONE);
            llYwcdelect.setVisibility(View.GONE);
            llYcsdelect.setVisibility(View.GONE);
            llYzzdelect.setVisibility(View.GONE);
        }

        //10103	编辑任务
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10103")) {
            llJxzedit.setVisibility(View.VISIBLE);
            llYwcedit.setVisibility(View.VISIBLE);
        } else {
            llJxzedit.setVisibility(View.GONE);
            llYwcedit.setVisibility(View.GONE);
        }

        //10104	完成任务
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10104") && bean.getTask().getF_TaskStatus() != 5) { //如果素材处于审核状态那么也不能完成
            // This wrapper sits in the in-progress group, which setFunction also shows for
            // statuses 0 and 4, and those statuses keep the finish button.
            llJxzfinish.setVisibility(View.VISIBLE);
        } else {
            llJxzfinish.setVisibility(View.GONE);
        }

        //10105	终止任务
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10105")) {
            // Stop appears in both the in-progress and timed-out groups, matching the two stop
            // handlers in onClick.
            llJxzover.setVisibility(View.VISIBLE);
            llYcszzrw.setVisibility(View.VISIBLE);
        } else {
            llJxzover.setVisibility(View.GONE);
            llYcszzrw.setVisibility(View.GONE);
        }

        //10106	重新发布
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10106")) {
            // The re-publish wrappers sit in the timed-out and terminated groups, matching the two
            // RecoverTaskActivity handlers.
            llYcscxfb.setVisibility(View.VISIBLE);
            llYzzcxfb.setVisibility(View.VISIBLE);
        } else {
            llYcscxfb.setVisibility(View.GONE);
            llYzzcxfb.setVisibility(View.GONE);
        }
        //10107	彻底删除任务(回收站删除)
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10107")) {
            llHszdelect.setVisibility(View.VISIBLE);

        } else {
            llHszdelect.setVisibility(View.GONE);
        }

        //10108	查看任务详情
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10108")) {
            llYwclook.setVisibility(View.VISIBLE);
        } else {
            llYwclook.setVisibility(View.GONE);
        }

        //10109	恢复任务(回收站恢复到进行中)
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10109")) {
            llHszhf.setVisibility(View.VISIBLE);
        } else {
            llHszhf.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field; any code that touches those views needs it to have
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the base teardown. Setting it to null
        // means a later initMap would build a new client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasklook_details;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.nsv_comtent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // As after a delete, the caller receives result code -1.
        setResult(-1);
        finish();

    }
}
