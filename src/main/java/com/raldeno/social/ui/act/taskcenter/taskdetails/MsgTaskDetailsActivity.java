/*
 * Shows one task's details and, from this screen, lets the user act on it: navigate to it, agree
 * to it or send it back, with each button gated by task-menu permission codes. initData asks the
 * presenter for location permission and requests the details under request code 1; loadSuccess
 * keeps the result in bean, and setData fills the text fields, the attachment grids, the status
 * badge and the action buttons. Actions go through the presenter with their own request codes (2
 * sign-in, 3 delete, 4 recover, 5 stop, 6 finish, 10 agree, 11 return), and their success comes
 * back in loadEmpty, which reloads code 1, relabels sign-in or closes the screen. Screens opened
 * for result with code 100 trigger a reload on return, while a continuous location client keeps
 * mLat and mLng current for sign-in.
 */
package com.raldeno.social.ui.act.taskcenter.taskdetails;

import android.content.Intent;
import android.os.Bundle;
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
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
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
import com.raldeno.social.utils.PopupWindowUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TaskDetailsView so presenter results arrive keyed by request code, and
 * AMapLocationListener so fixes from the client built in initMap reach onLocationChanged; clicks
 * on every wired view are handled in the single onClick switch.
 */
public class MsgTaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements TaskDetailsView, AMapLocationListener {
    /**
     * Every view field below is injected by ButterKnife.bind in onCreate, so none of them may be
     * used before that call has run.
     */
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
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
    /**
     * ivNeed and ivUnneed work as a read-only pair of checkboxes: setData gives exactly one of
     * them the checked image, depending on whether the task requires registration.
     */
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_associated_content)
    TextView tvAssociatedContent;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    /**
     * The action buttons come in groups named by the containers llJinxingzhong, llYwc, llYcs,
     * llYzz and llHsz; setFunction hides every group except llHsz, so on this screen only the
     * return and agree buttons of that group can appear.
     */
    @BindView(R.id.iv_jxzdelect)
    ImageView ivJxzdelect;
    @BindView(R.id.iv_jxzedit)
    ImageView ivJxzedit;
    @BindView(R.id.iv_jxzfinish)
    ImageView ivJxzfinish;
    @BindView(R.id.iv_jxzover)
    ImageView ivJxzover;
    @BindView(R.id.iv_ywcdelect)
    ImageView ivYwcdelect;
    @BindView(R.id.iv_ywcedit)
    ImageView ivYwcedit;
    @BindView(R.id.iv_ywclook)
    ImageView ivYwclook;
    @BindView(R.id.iv_ycsdelect)
    ImageView ivYcsdelect;
    @BindView(R.id.iv_ycscxfb)
    ImageView ivYcscxfb;
    @BindView(R.id.iv_yzzdelect)
    ImageView ivYzzdelect;
    @BindView(R.id.iv_yzzcxfb)
    ImageView ivYzzcxfb;
    @BindView(R.id.iv_ycszzrw)
    ImageView ivYcszzrw;
    @BindView(R.id.iv_hszhf)
    ImageView ivHszhf;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_associated_content)
    LinearLayout llAssociatedContent;
    @BindView(R.id.recycler_associated_content)
    RecyclerView recyclerAssociatedContent;
    @BindView(R.id.ll_selecttopic)
    LinearLayout llSelecttopic;
    @BindView(R.id.ll_jxzdelect)
    LinearLayout llJxzdelect;
    @BindView(R.id.ll_ywcdelect)
    LinearLayout llYwcdelect;
    @BindView(R.id.ll_ycsdelect)
    LinearLayout llYcsdelect;
    @BindView(R.id.ll_yzzdelect)
    LinearLayout llYzzdelect;
    @BindView(R.id.ll_jxzedit)
    LinearLayout llJxzedit;
    @BindView(R.id.ll_ywcedit)
    LinearLayout llYwcedit;
    @BindView(R.id.ll_jxzfinish)
    LinearLayout llJxzfinish;
    @BindView(R.id.ll_jxzover)
    LinearLayout llJxzover;
    @BindView(R.id.ll_ycszzrw)
    LinearLayout llYcszzrw;
    @BindView(R.id.ll_ycscxfb)
    LinearLayout llYcscxfb;
    @BindView(R.id.ll_yzzcxfb)
    LinearLayout llYzzcxfb;
    @BindView(R.id.ll_hszhf)
    LinearLayout llHszhf;
    @BindView(R.id.ll_hszdelect)
    LinearLayout llHszdelect;
    @BindView(R.id.ll_ywclook)
    LinearLayout llYwclook;
    @BindView(R.id.ll_ycs)
    LinearLayout llYcs;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.ll_jinxingzhong)
    LinearLayout llJinxingzhong;
    @BindView(R.id.ll_ywc)
    LinearLayout llYwc;
    @BindView(R.id.ll_yzz)
    LinearLayout llYzz;
    @BindView(R.id.iv_hszdelect)
    ImageView ivHszdelect;
    @BindView(R.id.ll_hsz)
    LinearLayout llHsz;
    @BindView(R.id.ll_signin)
    LinearLayout llSignin;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    /**
     * Both grids are GridImageAdapter instances built in init; setPicOrVideo hands them listPic
     * and listVideo again after each reload.
     */
    private GridImageAdapter adapterpic, adaptervideo;
    /**
     * Cleared and refilled by setPicOrVideo on each details load; the grid click handlers index
     * into this list by the tapped position.
     */
    List<LocalMedia> listPic = new ArrayList<>();//服务器上得到的图片
    List<LocalMedia> listVideo = new ArrayList<>();//服务器上得到的视频
    /**
     * Passed to both grid adapters as their selection limit.
     */
    private int maxSelectNum = 9;
    /**
     * Theme style for the image preview, assigned in init before any preview can open.
     */
    private int themeId;
    TaskAssociatedContentAdapter associatedContentAdapter;
    /**
     * Backs associatedContentAdapter; setData replaces its items when the task has linked content,
     * and the item click handler reads the URL from it.
     */
    private ArrayList<TaskDatailsBean.LinkContentBean> listDatas = new ArrayList<TaskDatailsBean.LinkContentBean>();
    private AMapLocationClient mlocationClient;
    /**
     * Comma-joined ids of the already-bound content, rebuilt from scratch on every tap of the
     * finish button.
     */
    String linkcontentid = "";
    private AMapLocationClientOption mLocationOption;
    /**
     * Task id taken from the launching intent; every presenter request and every launched screen
     * uses it.
     */
    String taskid;
    /**
     * Details from the last successful code 1 load; it stays null until then, and the topic and
     * finish handlers dereference it.
     */
    TaskDatailsBean bean;
    /**
     * Latitude and longitude as decimal strings; both stay empty until the first good fix, and
     * sign-in is refused while either is empty.
     */
    private String mLat;
    private String mLng;

    /**
     * Gives the presenter this activity as its view, so results come back through loadSuccess,
     * loadEmpty and loadFail.
     */
    @Override
    protected TaskDetailsPresenter createPresenter() {
        return new TaskDetailsPresenter(this);
    }

    /**
     * Sets the title and the labels of the two right-hand toolbar buttons; onClick treats tv_right
     * as navigation and tv_righttwo as sign-in, and setFunction later shows only the first.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.task_detail), false,
                getResources().getString(R.string.navigation),
                false, getResources().getString(R.string.sign_in));
    }

    /**
     * Location startup depends on the permission callback, while the details request (code 1) goes
     * out right away; init then builds the adapters that setData fills, and initListener wires
     * every click.
     */
    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        // Extra "taskid" from the caller; a missing extra leaves it null, and it is then sent as
        // is in every request.
        taskid = getIntent().getStringExtra("taskid");
        mPresenter.requestTaskDatils(1, taskid);
        init();
        initListener();
    }

    /**
     * Builds the client only once, so a later permission grant just restarts it. Settings are high
     * accuracy, GPS first and continuous fixes every 30 * 1000 = 30000 ms. Any exception is logged
     * and swallowed, which leaves mLat empty, so sign-in keeps showing the wait toast.
     */
    private void initMap() {
        try {
            //初始化定位
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否优先返回GPS定位结果
                mLocationOption.setGpsFirst(true);
                //设置是否只定位一次,false 为连续定位
                mLocationOption.setOnceLocation(false);
                //设置发送定位请求的时间间隔
                mLocationOption.setInterval(30 * 1000);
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
     * Acts only on request code 1, starting location and clearing the picture selector's cache
     * directory; other codes are ignored.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * Any refusal just shows the permission tip; location never starts, so mLat stays empty and
     * sign-in stays blocked.
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    /**
     * Error code 0 means a usable fix. The first one fills mLat and mLng, and every later one
     * overwrites them, so sign-in always sends the newest coordinates. A failed or null fix only
     * logs, keeping the previous values.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            //定位成功通过回调来获取所在位置
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        // Stored as strings, for example latitude 30.25 becomes "30.25", and
                        // onClick joins them into the sign-in payload.
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {

                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        // Later fixes replace the stored pair every time, whatever distance was
                        // moved.
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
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
     * Any failing request, whatever its code, switches the page to the error view; its retry path
     * reloads the details.
     */
    @Override
    public void loadFail(Object errorMessage, int requestCode) {
        loadViewHelper.showError();

    }

    /**
     * Registration point and address of the task, null until the first load; both go unchanged to
     * the navigation bottom sheet.
     */
    String pos, address;

    /**
     * Only code 1 carries data: it keeps bean plus the registration point and address used for
     * navigation, then renders everything through setData.
     */
    @Override
    public void loadSuccess(Object object, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showContent();
            bean = (TaskDatailsBean) object;
            pos = bean.getTask().getF_RegisterPoint();
            address = bean.getTask().getF_RegisterAddress();
            setData(bean);

        }

    }

    /**
     * Action requests report success here rather than in loadSuccess; for code 1 this means the
     * details came back empty, and the empty view is shown.
     */
    @Override
    public void loadEmpty(Object errorMessage, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showEmpty();
        } else if (requestCode == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.sign_in_successfully));
            // Changing the label stops further sign-ins, because onClick only sends the request
            // while the label still reads the not-yet-signed-in text.
            tv_righttwo.setText("已签到");
        } else if (requestCode == 3) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_task_success));
            // RESULT_OK tells the opening screen the task is gone before this one closes.
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 4) {
            // Recover, stop and finish change the task's status, so the details are reloaded under
            // code 1 to redraw the badge and buttons.
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.recover_task_success));
        } else if (requestCode == 5) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.stop_task_success));
        } else if (requestCode == 6) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
        } else if (requestCode == 10 || requestCode == 11) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            finish();
        }
    }

    @Override
    public void loadStart(Object object, int requestCode) {

    }

    @Override
    protected int getLoadViewId() {
        // Container that loadViewHelper swaps between the loading, empty, error and content
        // states.
        return R.id.nsv_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate has set up the activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the activity goes; nulling it means a
        // later initMap would build a fresh client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void dealLoadViewRetry() {
        // After the base class resets its load view, the details are requested again under code 1.
        super.dealLoadViewRetry();
        mPresenter.requestTaskDatils(1, taskid);

    }

    /**
     * One switch serves every listener set in initListener. Most actions ask for confirmation
     * first and then call the presenter with the request code that loadEmpty handles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Uses pos and address from the last successful load.
                PopupWindowUtils.bottomSheetPop(this, pos, address);

                break;
            case R.id.tv_righttwo:
                // Sends only while the label is the not-yet-signed-in text; once loadEmpty
                // relabels it, later taps do nothing.
                if (tv_righttwo.getText().toString().equals("签到")) {
                    if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
                        CustomToast.showShortGravityCenter("正在定位，请稍后再试");
                        break;
                    }
                    // Coordinates go as "lng,lat", for example mLng "120.1" and mLat "30.2" give
                    // "120.1,30.2".
                    mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                }
                break;
            case R.id.ll_selecttopic:
                Intent intent = new Intent(this, TopicDetailsActivity.class);
                intent.putExtra("from", "task");
                // Reads the topic id from bean, so it needs a finished load; returning with
                // request code 100 reloads the details.
                intent.putExtra("topicid", bean.getTask().getF_LinkReportTitle_Id());
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_signin:
                if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
                    CustomToast.showShortGravityCenter("正在定位，请稍后再试");
                    break;
                }
                // Same check and payload as the toolbar sign-in, but without the label test.
                mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                break;
            case R.id.iv_navigation:
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.iv_jxzdelect:
                //进行中)删除任务
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_jxzedit:
                Bundle bundles = new Bundle();
                bundles.putSerializable("taskid", taskid);
                // Any return from the edit screen reloads the details through onActivityResult's
                // code 100 branch.
                readyGoForResult(EditTaskActivity.class, 100, bundles);
                break;
            case R.id.iv_jxzfinish:
                // Ids are joined with a trailing comma, for example ids 7 and 9 give "7,9,", which
                // is cut off again before sending.
                linkcontentid = "";
                if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
                    for (TaskDatailsBean.LinkContentBean linkContentBean : bean.getLinkcontent()) {
                        linkcontentid = linkcontentid + linkContentBean.getContentid() + ",";
                    }
                }
                final boolean isbanggao;
                String message = "确定完成任务吗?";
                String cancel = "取消";
                String sure = "确定";
                // With content already bound, cancel becomes a direct finish and sure means keep
                // binding; with none, only the message changes, and cancel does nothing.
                if (linkcontentid != null && linkcontentid.length() != 0) {
                    isbanggao = true;
                    cancel = "直接完成";
                    sure = "继续绑稿";
                } else {
                    isbanggao = false;
                    message = "确定去绑定稿件完成任务吗?";

                }
                DialogUtils.showFinishTaskDialog(this, cancel, sure, message, new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        Bundle bundle = new Bundle();
                        bundle.putString("taskid", taskid);
                        bundle.putString("executor", bean.getTask().getF_Executor());
                        // An empty linkcontentid is passed as is; otherwise the trailing comma is
                        // cut, so "7,9," becomes "7,9".
                        bundle.putString("linkcontentid", linkcontentid.length() > 0 ? linkcontentid.substring(0, linkcontentid.length() - 1) : linkcontentid);
                        readyGoForResult(AssociatedContentActivity.class, 100, bundle);
                    }

                    @Override
                    public void cancel() {
                        if (isbanggao) {
                            // Runs only when isbanggao is true, so linkcontentid holds at least
                            // one id plus a comma and the substring end is never negative.
                            mPresenter.requestFinishTask(6, taskid, linkcontentid.substring(0, linkcontentid.length() - 1));
                        }
                    }
                });


                break;
            case R.id.iv_jxzover:
                //进行中)终止任务
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Code 5 success reloads the details so the stopped status shows.
                        mPresenter.requestStopTask(5, taskid);

                    }
                });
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
                Bundle bundless = new Bundle();
                bundless.putSerializable("taskid", taskid);
                readyGoForResult(EditTaskActivity.class, 100, bundless);
                break;
            case R.id.iv_ywclook:
                new Bundle();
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
                Bundle bundls = new Bundle();
                bundls.putSerializable("taskid", taskid);
                // Opens the recover screen for result 100, so coming back reloads the details.
                readyGoForResult(RecoverTaskActivity.class, 100, bundls);
                break;

            case R.id.iv_ycszzrw:
                //已超时)终止任务
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Same stop request as in the other group; loadEmpty treats both alike.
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
                Bundle bundle = new Bundle();
                bundle.putSerializable("taskid", taskid);
                readyGoForResult(RecoverTaskActivity.class, 100, bundle);
                break;
            case R.id.iv_hszdelect:
                // Returning takes two dialogs: a yes/no confirm, then a choice between returning
                // with no comment (an empty string) or with typed comments. Both send code 11,
                // whose success closes the screen.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_toreturn_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(MsgTaskDetailsActivity.this, UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestTaskReturn(11, taskid, "");
                            }

                            @Override
                            public void right(String comments) {
                                mPresenter.requestTaskReturn(11, taskid, comments);

                            }
                        });

                    }
                });
                break;
            case R.id.iv_hszhf:
                // Agreeing follows the same two-dialog flow as returning, sending code 10 with an
                // empty or typed comment.
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_agree_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(MsgTaskDetailsActivity.this, UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestTaskAgree(10, taskid, "");
                            }

                            @Override
                            public void right(String comments) {
                                mPresenter.requestTaskAgree(10, taskid, comments);

                            }
                        });

                    }
                });
                break;
        }
    }

    /**
     * Routes all listed views to onClick, which dispatches by view id; a view left out here never
     * reaches the switch.
     */
    private void initListener() {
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
        // Every screen launched for result from here uses 100, so any return from them reloads the
        // task, whatever the result code.
        if (requestCode == 100) {
            mPresenter.requestTaskDatils(1, taskid);
        }
    }

    public void init() {
        // Both grids use four columns laid out vertically; the image and video adapters get the
        // same limit and type 0, and the associated content list is a plain vertical list.
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(manager1);
        adapterpic = new GridImageAdapter(this, null);
        adapterpic.setList(listPic);
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);
        adaptervideo = new GridImageAdapter(this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);
        LinearLayoutManager associatedlinearLayoutManager = new LinearLayoutManager(this);
        recyclerAssociatedContent.setLayoutManager(associatedlinearLayoutManager);
        associatedContentAdapter = new TaskAssociatedContentAdapter(this, listDatas);
        recyclerAssociatedContent.setAdapter(associatedContentAdapter);
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes listPic directly; the guard skips taps while the list is
                // empty.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    // 图片列表总是按图片预览
                    int mediaType = 1;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MsgTaskDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(MsgTaskDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MsgTaskDetailsActivity.this).externalPictureAudio(media.getPath());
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
                    media.getPictureType();
                    // 视频列表总是按视频播放
                    int mediaType = 2;
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MsgTaskDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(MsgTaskDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MsgTaskDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Opens the content viewer with the tapped item's link URL and the associated
                // content title.
                Bundle bundle = new Bundle();
                bundle.putString("url", listDatas.get(position).getContentLinkUrl());
                bundle.putString("name", UIUtils.getString(R.string.associated_content));
                readyGo(ContentLookActivity.class, bundle);
            }
        });
    }

    /**
     * Attachments are rebuilt first, then the status badge and action buttons, then the plain text
     * fields.
     */
    public void setData(TaskDatailsBean bean) {
        setPicOrVideo(bean);
        setTaskStatusData(bean.getTask());
        setFunction();

        tvTasktitle.setText(bean.getTask().getF_FullName());
        tvDescribe.setText(bean.getTask().getF_TaskDetail());
        tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()));
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()));
        tvAssignee.setText(bean.getAssignorName());
        // Executor names are joined with commas and the trailing one removed, for example "A" and
        // "B" give "A,B," and then "A,B"; an empty list leaves "".
        String zxr = "";
        for (TaskDatailsBean.ExecutorBean executorBean : bean.getExecutor()) {
            zxr = zxr + executorBean.getRealname() + ",";
        }
        tvZxr.setText(zxr.length() > 0 ? zxr.substring(0, zxr.length() - 1) : zxr);
        tvTopicSelection.setText(bean.getReportTitleName());
        tvAddress.setText(bean.getTask().getF_RegisterAddress());
        // Registration required checks the first box, otherwise the second; the other box always
        // gets the unchecked image.
        if (bean.getTask().isIsNeedRegister()) {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        } else {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        // Type names are joined the same way; with no type info the label is cleared.
        String typename = "";
        if (bean.getTypeinfo() != null && bean.getTypeinfo().size() > 0)
            for (TaskDatailsBean.TypeInfoBean typeInfoBean : bean.getTypeinfo()) {
                typename = typename + typeInfoBean.getF_ItemName() + ",";
            }
        if (typename != null && typename.length() > 0)
            tvType.setText(typename.substring(0, typename.length() - 1));
        else
            tvType.setText("");
        // With linked content the list is replaced and shown; without it the section is hidden.
        if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
            listDatas.clear();
            llAssociatedContent.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getLinkcontent());
            associatedContentAdapter.notifyDataSetChanged();
        } else {
            llAssociatedContent.setVisibility(View.GONE);
        }
        // A null or empty special description falls back to the have_no string.
        if (bean.getTask().getF_SpecialDescription() != null && bean.getTask().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getTask().getF_SpecialDescription());
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }
    }

    public void setPicOrVideo(TaskDatailsBean bean) {
        // Clearing both lists first keeps a reload from adding the same attachments twice.
        if (listVideo != null) {
            listVideo.clear();
        }
        if (listPic != null) {
            listPic.clear();
        }

        List<TaskDatailsBean.AttachmentsBean> attachments = bean.getAttachments();
        if (attachments != null && attachments.size() > 0) {
            for (TaskDatailsBean.AttachmentsBean attachmentsBean : attachments) {
                // Type 0 is a video: the stream URL is preferred, and the source URL is used when
                // the stream URL is null or empty.
                if (attachmentsBean.getF_Type() == 0) {
                    LocalMedia media = new LocalMedia();
                    if (attachmentsBean.getF_Stream_Url() != null && attachmentsBean.getF_Stream_Url().length() > 0) {
                        media.setPath(attachmentsBean.getF_Stream_Url());
                    } else {
                        media.setPath(attachmentsBean.getF_Source_Url());
                    }

                    // The cover path is the details' urlpath with the player image appended, plain
                    // string concatenation.
                    media.setPlaypath(bean.getUrlpath() + attachmentsBean.getF_PlayerImage());
                    media.setPictureType("video/mp4");
                    // Multiplies getLength() by 1000 in long arithmetic, for example 12 gives
                    // 12000.
                    media.setDuration(attachmentsBean.getLength() * 1000L);

                    listVideo.add(media);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 2) {
                    LocalMedia media = new LocalMedia();
                    if (attachmentsBean.getNormalThumbnial() != null && attachmentsBean.getNormalThumbnial().length() > 0) {
                        media.setPath(attachmentsBean.getNormalThumbnial());
                    } else {
                        media.setPath(attachmentsBean.getF_Source_Url());
                    }
                    media.setPictureType("1");
                    listPic.add(media);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 4) {
                    // Type 4 only sets the link text; attachments of any other type are skipped.
                    tvLink.setText(attachmentsBean.getF_Url());
                }
            }
        } else {
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }

        // Visibility follows the final list sizes, so a section with no items of its type stays
        // hidden even when other attachments exist.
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


        // Status codes map to badges: 0 in_progress, 1 timed_out, 3 its_over, 2 terminated, 4
        // binding_manuscript, 5 to_be_finished; any other value leaves the badge as it was.
        if (bean.getF_TaskStatus() == 0) {
            tvStatus.setText(UIUtils.getString(R.string.in_progress));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 1) {
            tvStatus.setText(UIUtils.getString(R.string.timed_out));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);
        }
        if (bean.getF_TaskStatus() == 3) {
            tvStatus.setText(UIUtils.getString(R.string.its_over));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }
        if (bean.getF_TaskStatus() == 2) {
            tvStatus.setText(UIUtils.getString(R.string.terminated));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 4) {
            tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 5) {
            tvStatus.setText(UIUtils.getString(R.string.to_be_finished));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }
    }

    //只显示审核中的功能按钮，按权限控制
    public void setFunction() {
        // Hides every status-specific group except llHsz and hides the sign-in toolbar button, so
        // this screen offers navigation and, depending on permissions, the agree and return
        // buttons.
        List<AppMenuBean> appTaskMenuBean = LoginContext.getAppTaskMenuBean();
        tv_right.setVisibility(View.VISIBLE);
        tv_righttwo.setVisibility(View.GONE);
        llMy.setVisibility(View.GONE);
        llJinxingzhong.setVisibility(View.GONE);
        llYcs.setVisibility(View.GONE);
        llYwc.setVisibility(View.GONE);
        llYzz.setVisibility(View.GONE);
        llHsz.setVisibility(View.VISIBLE);

        // A permission counts as granted when its code appears anywhere in the menu list's string
        // form; a null list hides both buttons.
        if (appTaskMenuBean != null && appTaskMenuBean.toString().contains("101010")) {
            llHszhf.setVisibility(View.VISIBLE);
        } else {
            llHszhf.setVisibility(View.GONE);
        }
        if (appTaskMenuBean != null && appTaskMenuBean.toString().contains("101011")) {
            llHszdelect.setVisibility(View.VISIBLE);
        } else {
            llHszdelect.setVisibility(View.GONE);
        }
        // The two buttons in this group get fixed icons here, whatever is set in the layout.
        ivHszdelect.setImageResource(R.mipmap.bg_reject);
        ivHszhf.setImageResource(R.mipmap.bg_task_end);
    }



    public void setPermissions() {
        // Applies the same substring test to the delete, edit, finish, stop, republish, look,
        // return and agree buttons; it needs a non-null menu list and, for the finish check, a
        // loaded bean.
        List<AppMenuBean> appTaskMenuBean = LoginContext.getAppTaskMenuBean();

        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10102")) {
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
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10103")) {
            llJxzedit.setVisibility(View.VISIBLE);
            llYwcedit.setVisibility(View.VISIBLE);
        } else {
            llJxzedit.setVisibility(View.GONE);
            llYwcedit.setVisibility(View.GONE);
        }
        // The finish button is also hidden while the task status is 5, even if the code is
        // present.
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10104") && bean.getTask().getF_TaskStatus() != 5) {
            llJxzfinish.setVisibility(View.VISIBLE);
        } else {
            llJxzfinish.setVisibility(View.GONE);
        }
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10105")) {
            llJxzover.setVisibility(View.VISIBLE);
            llYcszzrw.setVisibility(View.VISIBLE);
        } else {
            llJxzover.setVisibility(View.GONE);
            llYcszzrw.setVisibility(View.GONE);
        }
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10106")) {
            llYcscxfb.setVisibility(View.VISIBLE);
            llYzzcxfb.setVisibility(View.VISIBLE);
        } else {
            llYcscxfb.setVisibility(View.GONE);
            llYzzcxfb.setVisibility(View.GONE);
        }
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10107")) {
            llHszdelect.setVisibility(View.VISIBLE);
        } else {
            llHszdelect.setVisibility(View.GONE);
        }
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10108")) {
            llYwclook.setVisibility(View.VISIBLE);
        } else {
            llYwclook.setVisibility(View.GONE);
        }
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10109")) {
            llHszhf.setVisibility(View.VISIBLE);
        } else {
            llHszhf.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBackPressed() {
        // Back also sets RESULT_OK, the same result the delete path sends to the opening screen.
        super.onBackPressed();
        setResult(RESULT_OK);
        finish();
    }
}
