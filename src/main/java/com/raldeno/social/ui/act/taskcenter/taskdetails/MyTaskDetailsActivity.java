/*
 * Shows one task's details and, depending on where it was opened from, the action buttons that fit
 * the task's state and the current user's role. initData reads the task id and fetches the details
 * with request code 1; loadSuccess caches the task and hands it to setData, which fills the text,
 * media and associated-content lists and picks the visible buttons. A location permission grant
 * starts continuous AMap positioning, and each fix overwrites mLat/mLng, which sign-in sends to
 * the presenter. Every action goes through the presenter with its own request code (2 sign in, 3
 * delete, 4 recover, 5 stop, 6 finish, 7 confirm receipt). loadEmpty treats codes 2 to 7 as that
 * action's success and mostly reloads the details. Screens opened with request code 100 also
 * trigger a reload when they return.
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
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.PopupWindowUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements TaskDetailsView, AMapLocationListener {

    @BindView(R.id.iv_hszdelect)
    ImageView ivHszdelect;
    @BindView(R.id.iv_hszhf)
    ImageView ivHszhf;
    @BindView(R.id.iv_jxzdelect)
    ImageView ivJxzdelect;
    @BindView(R.id.iv_jxzedit)
    ImageView ivJxzedit;
    @BindView(R.id.iv_jxzfinish)
    ImageView ivJxzfinish;
    @BindView(R.id.iv_jxzover)
    ImageView ivJxzover;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.iv_signin)
    ImageView ivSignin;
    @BindView(R.id.iv_unneed)
    ImageView ivUnneed;
    @BindView(R.id.iv_ycscxfb)
    ImageView ivYcscxfb;
    @BindView(R.id.iv_ycsdelect)
    ImageView ivYcsdelect;
    @BindView(R.id.iv_ycszzrw)
    ImageView ivYcszzrw;
    @BindView(R.id.iv_ywcdelect)
    ImageView ivYwcdelect;
    @BindView(R.id.iv_ywcedit)
    ImageView ivYwcedit;
    @BindView(R.id.iv_ywclook)
    ImageView ivYwclook;
    @BindView(R.id.iv_yzzcxfb)
    ImageView ivYzzcxfb;
    @BindView(R.id.iv_yzzdelect)
    ImageView ivYzzdelect;
    @BindView(R.id.ll_associated_content)
    LinearLayout llAssociatedContent;
    @BindView(R.id.ll_hsz)
    LinearLayout llHsz;
    @BindView(R.id.ll_hszdelect)
    LinearLayout llHszdelect;
    @BindView(R.id.ll_hszhf)
    LinearLayout llHszhf;
    @BindView(R.id.ll_jinxingzhong)
    LinearLayout llJinxingzhong;
    @BindView(R.id.ll_jxzdelect)
    LinearLayout llJxzdelect;
    @BindView(R.id.ll_jxzedit)
    LinearLayout llJxzedit;
    @BindView(R.id.ll_jxzfinish)
    LinearLayout llJxzfinish;
    @BindView(R.id.ll_jxzover)
    LinearLayout llJxzover;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_selecttopic)
    LinearLayout llSelecttopic;
    @BindView(R.id.ll_signin)
    LinearLayout llSignin;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_ycs)
    LinearLayout llYcs;
    @BindView(R.id.ll_ycscxfb)
    LinearLayout llYcscxfb;
    @BindView(R.id.ll_ycsdelect)
    LinearLayout llYcsdelect;
    @BindView(R.id.ll_ycszzrw)
    LinearLayout llYcszzrw;
    @BindView(R.id.ll_ywc)
    LinearLayout llYwc;
    @BindView(R.id.ll_ywcdelect)
    LinearLayout llYwcdelect;
    @BindView(R.id.ll_ywcedit)
    LinearLayout llYwcedit;
    @BindView(R.id.ll_ywclook)
    LinearLayout llYwclook;
    @BindView(R.id.ll_yzz)
    LinearLayout llYzz;
    @BindView(R.id.ll_yzzcxfb)
    LinearLayout llYzzcxfb;
    @BindView(R.id.ll_yzzdelect)
    LinearLayout llYzzdelect;
    @BindView(R.id.recycler_associated_content)
    RecyclerView recyclerAssociatedContent;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclervideo)
    RecyclerView recyclervideo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_assignee)
    TextView tvAssignee;
    @BindView(R.id.tv_associated_content)
    TextView tvAssociatedContent;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    /**
     * Latest task details; null until the first request-code-1 response arrives, and the click
     * handlers and setFunction that read it assume it has been set.
     */
    TaskDatailsBean bean;
    TaskAssociatedContentAdapter associatedContentAdapter;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Latitude and longitude of the most recent successful fix, kept as decimal strings; empty or
     * null means no fix yet, which blocks sign-in.
     */
    private String mLat;
    private String mLng;
    private GridImageAdapter adapterpic, adaptervideo;
    /**
     * Backing lists shared with the picture and video grid adapters; setPicOrVideo clears and
     * refills them in place, so the adapters keep the same list objects.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    List<LocalMedia> listVideo = new ArrayList<>();
    /**
     * Associated-content rows; the adapter is built on this exact list, so setData refills it in
     * place rather than replacing it.
     */
    private ArrayList<TaskDatailsBean.LinkContentBean> listDatas = new ArrayList<>();
    private int themeId, maxSelectNum = 9;
    /**
     * Registration point and address copied from the task in loadSuccess; navigation needs both to
     * be non-empty.
     */
    String pos, address;
    /**
     * Intent extras read in initData; where decides which button groups setFunction shows, and a
     * value it does not recognise leaves the layout's own visibility untouched.
     */
    String taskid, where = "", whatPage = "";

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Sets a title and two right-hand text actions; in onClick, tv_right is handled as
        // navigation and tv_righttwo as sign-in.
        setShowTitle(true, getResources().getString(R.string.task_detail), true, getResources().getString(R.string.navigation),
                true, getResources().getString(R.string.sign_in));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields used by init, initListener and setData.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the location client, then nulls the field so a later initMap
        // would build a fresh client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Asks for the location permission first; positioning only starts when
        // dealAgreenPermission later receives request code 1.
        mPresenter.startRequestLocationPermission(this);
        //接收任务id
        taskid = getIntent().getStringExtra("taskid");
        // whatPage and where may be null when the caller did not supply them; setFunction checks
        // where for null before comparing it.
        whatPage = getIntent().getStringExtra("whatPage");
        where = getIntent().getStringExtra("where");
        //请求任务详情数据
        mPresenter.requestTaskDatils(1, taskid);
        // init creates the adapters that setData and setPicOrVideo fill, so it must have run
        // before a details response is handled; initListener then wires every button to onClick.
        init();
        initListener();
    }

    /**
     * Creates and configures the client only on the first call: high accuracy, GPS first,
     * continuous updates every 30,000 ms, with this activity as listener. Each call then starts
     * location; any exception is only logged.
     */
    private void initMap() {
        //启动任务自动开始定位
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置gps优先
                mLocationOption.setGpsFirst(true);
                //连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔30,000毫秒
                mLocationOption.setInterval(30000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();
        } catch (Exception ex) {
            Log.d("result", "Exception::::initMap::");
        }

    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts positioning and clears the picture selector's cache folder;
        // other codes are ignored.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refused request code just shows the permission tip.
        showPermissionTip();
    }

    /**
     * Runs for each continuous fix. A non-zero error code or a null location is only logged and
     * leaves the last good coordinates in place. Both success branches store the new latitude and
     * longitude, so mLat/mLng always hold the latest good fix.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    //每次定位都记录最新的经纬度
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // An empty mLat marks the first successful fix since the activity started.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng))
                                , new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        // Overwrites the stored pair with the new fix, as the first-fix branch
                        // does.
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    }
            } else {
                Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
            }
        }else{
        Log.d("result", "fail::::::amapLocation==null");
    }
        }catch(Exception ex){
        Log.d("result", "Exception::::onLocationChanged::");
    }
       
    }

    @Override
    public void loadStart(Object o, int requestCode) {
    }

    /**
     * A failed details load (code 1) switches the load view to its error state. Any other code
     * must deliver its failure message as a String, which is shown as a toast.
     */
    @Override
    public void loadFail(Object o, int requestCode) {
        if (requestCode == 1) {
            loadViewHelper.showError();
        } else {
            CustomToast.showShortGravityCenter((String) o);
        }

    }

    @Override
    public void loadSuccess(Object o, int requestCode) {
        // Only the details request is handled here. The action requests report completion through
        // loadEmpty.
        if (requestCode == 1) {
            loadViewHelper.showContent();
            bean = (TaskDatailsBean) o;
            // Cached for the navigation buttons, which read these fields rather than the bean.
            pos = bean.getTask().getF_RegisterPoint();
            address = bean.getTask().getF_RegisterAddress();
            setData(bean);
        }
    }

    @Override
    public void loadEmpty(Object o, int requestCode) {
        // Code 1 means no details came back. Codes 2 to 7 are treated as the matching action
        // having succeeded.
        if (requestCode == 1) {
            loadViewHelper.showEmpty();
        } else if (requestCode == 2) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.sign_in_successfully));
            // Changes the label at once so that a second tap on tv_righttwo is ignored. The reload
            // started just above will also set the label from the task's registration status.
            tv_righttwo.setText("已签到");
        } else if (requestCode == 3) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_task_success));
            // -1 equals Activity.RESULT_OK, telling the caller that the task is gone before this
            // screen closes; no reload is done because the task no longer exists.
            setResult(-1);
            finish();
        } else if (requestCode == 4) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.recover_task_success));
        } else if (requestCode == 5) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.stop_task_success));
        } else if (requestCode == 6 || requestCode == 7) {
            mPresenter.requestTaskDatils(1, taskid);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying from the load view repeats the details request with the same task id.
        mPresenter.requestTaskDatils(1, taskid);
    }

    /**
     * Dispatches every registered button. Actions that change the task either ask for confirmation
     * first or open another screen with request code 100, whose return reloads the details.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:     //导航
                // Navigation needs both the registration point and the address from the loaded
                // task; pos is passed on unchanged to the bottom sheet.
                if (pos == null || pos.length() == 0 || address == null || address.length() == 0) {
                    CustomToast.showShortGravityCenter("未获取到位置信息，请打开GPS定位");
                    return;
                }
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.tv_righttwo:  //签到
                // Acts only while the label is exactly the unsigned text set by setFunction or
                // loadEmpty; once it shows the signed-in label, taps do nothing.
                if (tv_righttwo.getText().toString().equals("签到")) {
                    if (mLng == null || mLng.length() == 0 || mLat == null || mLat.length() == 0) {
                        CustomToast.showShortGravityCenter("未获取到位置信息，请打开GPS定位");
                        return;
                    }
                    // Coordinates are sent longitude first: latitude 30.5 and longitude 114.3
                    // become "114.3,30.5".
                    mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                }
                break;
            case R.id.ll_selecttopic:       //选题详情
                Intent intent = new Intent(this, TopicDetailsActivity.class);
                intent.putExtra("from", "task");
                // Opens the topic linked to the task; requires bean to be loaded, and the result
                // code 100 causes a reload on return.
                intent.putExtra("topicid", bean.getTask().getF_LinkReportTitle_Id());
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_signin: //签到
                // Same sign-in request as the toolbar action, but without the label check, so it
                // is guarded only by having a location fix.
                if (mLng == null || mLng.length() == 0 || mLat == null || mLat.length() == 0) {
                    CustomToast.showShortGravityCenter("未获取到位置信息");
                    return;
                }
                mPresenter.requestTaskSignIn(2, taskid, mLng + "," + mLat);
                break;
            case R.id.iv_navigation: //导航
                if (pos == null || pos.length() == 0 || address == null || address.length() == 0) {
                    CustomToast.showShortGravityCenter("未获取到位置信息，请打开GPS定位");
                    return;
                }
                PopupWindowUtils.bottomSheetPop(this, pos, address);
                break;
            case R.id.iv_jxzdelect://确认任务
                // isSure is set by setFunction only when the current user is found among the
                // executors and has not yet received the task; otherwise it stays false and only a
                // toast is shown.
                if (isSure) {
                    DialogUtils.showTaskSureDialog(this, "消息确认", "请填写说明（选填）", "", "确认", new DialogAdoptCallBack() {
                        @Override
                        public void right(String value) {
                            // Request code 7 sends the optional note typed into the dialog along
                            // with the task id.
                            mPresenter.requestGetTaskReceivedSure(7, taskid, value);
                        }

                        @Override
                        public void left() {

                        }
                    });
                } else {
                    CustomToast.showShortGravityCenter("该任务已经确认，无需再确认");
                }
                break;
            case R.id.iv_jxzedit://修改
                // Editing opens EditTaskActivity with request code 100, so the details reload when
                // it returns.
                Bundle b1 = new Bundle();
                b1.putSerializable("taskid", taskid);
                readyGoForResult(EditTaskActivity.class, 100, b1);
                break;
            case R.id.iv_jxzfinish://直接完成、绑稿完成
                // A task that requires registration cannot be finished while its registration
                // status is still 0.
                if (bean.getTask().isIsNeedRegister() && bean.getTask().getRegisterStatus() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_sign_in));
                    return;
                }
                // Rebuilt on each tap from the current associated content, so it never carries ids
                // from an earlier bean. It is a field because the dialog callbacks below read it
                // later.
                linkcontentid = "";
                if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
                    for (TaskDatailsBean.LinkContentBean bean1 : bean.getLinkcontent()) {
                        // Each id gets a trailing comma: ids 12 and 34 give "12,34,", and the
                        // callbacks drop the last character to send "12,34"; no ids gives "".
                        linkcontentid = linkcontentid + bean1.getContentid() + ",";
                    }
                }
                //关联稿件
                DialogUtils.showFinishTaskDialog(this, "直接完成", "绑稿完成", "确定完成任务吗?", new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        Bundle b2 = new Bundle();
                        b2.putString("taskid", taskid);
                        b2.putString("executor", bean.getTask().getF_Executor());
                        // sure() opens the associated-content picker with the task id, the
                        // executor and the ids already linked, using request code 100 so the
                        // details reload afterwards.
                        b2.putString("linkcontentid", linkcontentid.length() > 0 ? linkcontentid.substring(0, linkcontentid.length() - 1) : linkcontentid);
                        readyGoForResult(AssociatedContentActivity.class, 100, b2);
                    }

                    @Override
                    public void cancel() {
                        // cancel() finishes the task directly with request code 6 and the
                        // already-linked ids, trimmed the same way.
                        mPresenter.requestFinishTask(6, taskid, linkcontentid.length() > 0 ? linkcontentid.substring(0, linkcontentid.length() - 1) : linkcontentid);
                    }
                });
                break;
            case R.id.iv_jxzover://终止任务
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Request code 5: on success loadEmpty reloads the details and shows the
                        // stop message.
                        mPresenter.requestStopTask(5, taskid);
                    }
                });
                break;
            case R.id.iv_ywcdelect://删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Request code 3: on success loadEmpty sets RESULT_OK and closes this
                        // screen.
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_ywcedit://修改

                Bundle b2 = new Bundle();
                b2.putSerializable("taskid", taskid);
                readyGoForResult(EditTaskActivity.class, 100, b2);
                break;
            case R.id.iv_ywclook://查看关联稿件
                new Bundle();
                break;
            case R.id.iv_ycsdelect://删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_ycscxfb://重新发布
                Bundle b3 = new Bundle();
                b3.putSerializable("taskid", taskid);
                // Opens RecoverTaskActivity for the same task with request code 100; the return
                // triggers a reload.
                readyGoForResult(RecoverTaskActivity.class, 100, b3);
                break;
            case R.id.iv_ycszzrw: //终止任务
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_stop_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestStopTask(5, taskid);
                    }
                });
                break;
            case R.id.iv_yzzdelect://删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_yzzcxfb://重新发布
                Bundle b4 = new Bundle();
                b4.putSerializable("taskid", taskid);
                readyGoForResult(RecoverTaskActivity.class, 100, b4);
                break;
            case R.id.iv_hszdelect://删除
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_delete_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteTask(3, taskid);
                    }
                });
                break;
            case R.id.iv_hszhf://恢复
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_recover_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        // Request code 4: on success loadEmpty reloads the details so the
                        // recovered state is shown.
                        mPresenter.requestRecoverTask(4, taskid);
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Whether tapping the confirm button should open the confirmation dialog. It starts false and
     * only setFunction changes it.
     */
    boolean isSure = false;
    /**
     * Registers this activity as the click listener for both toolbar actions and every action
     * button; onClick dispatches by view id.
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
    protected int getLoadViewId() {
        // The view the base class's load helper switches between content, empty and error states.
        return R.id.nsv_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    protected TaskDetailsPresenter createPresenter() {
        return new TaskDetailsPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here is started with request code 100, and any result code, including
        // cancel, reloads the details.
        if (requestCode == 100) {
            mPresenter.requestTaskDatils(1, taskid);
        }
    }

    /**
     * Sets up both media grids as four-column vertical grids and the associated-content list, then
     * attaches click handlers. The adapters hold listPic, listVideo and listDatas directly, so
     * later in-place edits only need notifyDataSetChanged.
     */
    public void init() {
        themeId = R.style.picture_default_style;

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager videoManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclervideo.setLayoutManager(videoManager);

        //照片
        adapterpic = new GridImageAdapter(this, null);
        adapterpic.setList(listPic);
        // Both grids use the same cap of nine items and type 0.
        adapterpic.setSelectMax(maxSelectNum);
        adapterpic.setType(0);
        recyclerpicture.setAdapter(adapterpic);

        //视频
        adaptervideo = new GridImageAdapter(this, null);
        adaptervideo.setList(listVideo);
        adaptervideo.setSelectMax(maxSelectNum);
        adaptervideo.setType(0);
        recyclervideo.setAdapter(adaptervideo);

        LinearLayoutManager associatedManager = new LinearLayoutManager(this);
        recyclerAssociatedContent.setLayoutManager(associatedManager);
        associatedContentAdapter = new TaskAssociatedContentAdapter(this, listDatas);
        recyclerAssociatedContent.setAdapter(associatedContentAdapter);
        //---------------图片
        adapterpic.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a click on an empty list. Every item here is previewed as an
                // image with the whole picture list, starting at the tapped position.
                if (listPic.size() > 0) {
                    LocalMedia media = listPic.get(position);
                    media.getPictureType();
                    //图片列表固定按图片预览
                    int mediaType = 1;
                    // mediaType is fixed to 1 just above, so only the image preview case can run;
                    // the other cases are never reached.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MyTaskDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(MyTaskDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MyTaskDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        //-----------视频
        adaptervideo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (listVideo.size() > 0) {
                    LocalMedia media = listVideo.get(position);
                    media.getPictureType();
                    //视频列表固定按视频播放
                    int mediaType = 2;
                    // mediaType is fixed to 2, so a tapped video always opens HtmlPlayLookActivity
                    // with that item's path as the videoPath extra.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(MyTaskDetailsActivity.this).themeStyle(themeId).openExternalPreview(position, listPic);
                            break;
                        case 2:
                            // 预览视频
                            Intent intent = new Intent(MyTaskDetailsActivity.this, HtmlPlayLookActivity.class);
                            intent.putExtra("videoPath", media.getPath());
                            startActivity(intent);
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(MyTaskDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                // Opens ContentLookActivity with the tapped row's link URL and a fixed title
                // string.
                Bundle b1 = new Bundle();
                b1.putString("url", listDatas.get(position).getContentLinkUrl());
                b1.putString("name", UIUtils.getString(R.string.associated_content));
                readyGo(ContentLookActivity.class, b1);
            }
        });

    }

    /**
     * Fills the whole screen from one details response. Media and status come first, then
     * setFunction picks the button groups, then the text fields are written. It expects getTask()
     * and getExecutor() to be non-null, since both are dereferenced without a check.
     */
    public void setData(TaskDatailsBean bean) {
        setPicOrVideo(bean);
        setTaskStatusData(bean.getTask());
        //设置底部按钮
        setFunction();

        tvTasktitle.setText(bean.getTask().getF_FullName());
        tvDescribe.setText(bean.getTask().getF_TaskDetail());

        // Each formatted time has its last three characters removed, so a 19-character string
        // shows its first 16. Strings shorter than three characters would make substring throw.
        String startTime = TimeUtils.TimeStringT((bean.getTask().getF_CreatorTime()));
        tvReleaseTime.setText(startTime.substring(0, startTime.length() - 3));

        String createtime = TimeUtils.TimeStringT((bean.getTask().getF_AssignorTime()));
        tvStartTime.setText(createtime.substring(0, createtime.length() - 3));

        String creatortime = TimeUtils.TimeStringT((bean.getTask().getF_Deadline()));
        tvCutoffTime.setText(creatortime.substring(0, creatortime.length() - 3));
        tvAssignee.setText(bean.getAssignorName());
        String name = "";
        // Joins executor names with commas and strips the final comma, so "A" and "B" display as
        // "A,B"; no executors display as an empty string.
        for (TaskDatailsBean.ExecutorBean bean1 : bean.getExecutor()) {
            name += bean1.getRealname() + ",";
        }
        // Each name is followed by a comma and the final comma is cut off: "A,B," becomes "B"
        // preceded by "A,", i.e. "A,B".
        tvZxr.setText(name.length() > 0 ? name.substring(0, name.length() - 1) : name);
        tvTopicSelection.setText(bean.getReportTitleName());//选题
        tvAddress.setText(bean.getTask().getF_RegisterAddress());//地址
        if (bean.getTask().isIsNeedRegister()) {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_yes);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_no);
        } else {
            ivNeed.setImageResource(R.mipmap.bg_checkbox_no);
            ivUnneed.setImageResource(R.mipmap.bg_checkbox_yes);
        }
        //按钮下面类型
        String s = "";
        // Type names are joined the same way. An absent or empty list leaves s empty, and the
        // label is cleared.
        if (bean.getTypeinfo() != null && bean.getTypeinfo().size() > 0) {
            for (TaskDatailsBean.TypeInfoBean typeInfoBean : bean.getTypeinfo()) {
                s += typeInfoBean.getF_ItemName() + ",";
            }
        }
        if (s != null && s.length() > 0) {
            tvType.setText(s.substring(0, s.length() - 1));
        } else {
            tvType.setText("");
        }
        //关联稿件
        if (bean.getLinkcontent() != null && bean.getLinkcontent().size() > 0) {
            // Replaces the previous rows in place so a reload does not append duplicates; with no
            // linked content the whole section is hidden and the old rows stay in the list unseen.
            listDatas.clear();
            llAssociatedContent.setVisibility(View.VISIBLE);
            listDatas.addAll(bean.getLinkcontent());
            associatedContentAdapter.notifyDataSetChanged();
        } else {
            llAssociatedContent.setVisibility(View.GONE);
        }

        // A null or empty special description shows the "none" string instead of a blank.
        if (bean.getTask().getF_SpecialDescription() != null && bean.getTask().getF_SpecialDescription().length() > 0) {
            tvSpecialRemarks.setText(bean.getTask().getF_SpecialDescription());
        } else {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        }

    }

    //完成任务时传递的关联稿件id，逗号分隔
    String linkcontentid = "";

    //设置图片和视频
    public void setPicOrVideo(TaskDatailsBean bean) {
        // Both lists are emptied before refilling, so each reload rebuilds the grids from this
        // response only.
        if (listVideo != null) {
            listVideo.clear();
        }
        if (listPic != null) {
            listPic.clear();
        }
        List<TaskDatailsBean.AttachmentsBean> attachments = bean.getAttachments();
        if (attachments != null && attachments.size() > 0) {
            for (TaskDatailsBean.AttachmentsBean attachmentsBean : attachments) {
                // Attachment type 0 becomes a video entry, type 2 a picture entry and type 4 sets
                // the link text. Any other type is skipped.
                if (attachmentsBean.getF_Type() == 0) {
                    LocalMedia localMedia = new LocalMedia();
                    // Videos prefer the stream URL and fall back to the source URL when the stream
                    // URL is null or empty.
                    if (attachmentsBean.getF_Stream_Url() != null && attachmentsBean.getF_Stream_Url().length() > 0) {
                        localMedia.setPath(attachmentsBean.getF_Stream_Url());
                    } else {
                        localMedia.setPath(attachmentsBean.getF_Source_Url());
                    }
                    localMedia.setPlaypath(attachmentsBean.getF_PlayerImage());
                    localMedia.setPictureType("video/mp4");
                    // The length value is multiplied by 1000 into a long, so 12 becomes 12000.
                    localMedia.setDuration(attachmentsBean.getLength() * 1000L);
                    listVideo.add(localMedia);
                    adaptervideo.setList(listVideo);
                    adaptervideo.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 2) {
                    LocalMedia localMedia = new LocalMedia();
                    if (attachmentsBean.getNormalThumbnial() != null && attachmentsBean.getNormalThumbnial().length() > 0) {
                        localMedia.setPath(attachmentsBean.getNormalThumbnial());
                    } else {
                        localMedia.setPath(attachmentsBean.getF_Source_Url());
                    }
                    localMedia.setPictureType("1");
                    listPic.add(localMedia);
                    adapterpic.setList(listPic);
                    adapterpic.notifyDataSetChanged();
                } else if (attachmentsBean.getF_Type() == 4) {
                    // Only type 4 writes the link field, so with several links the last one wins,
                    // and a response without a link leaves the earlier text in place.
                    tvLink.setText(attachmentsBean.getF_Url());
                }
            }
        } else {
            llPicture.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }
        // Section visibility is decided from the rebuilt lists, so a section shows only if at
        // least one attachment of its type was found, whatever the earlier branch did.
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

    //任务状态配色
    public void setTaskStatusData(TaskDatailsBean.TaskBean bean) {
        // Chooses the label and background from the status code. Each of the codes 0 to 5 matches
        // exactly one branch across the separate if chains; any other code keeps the previous
        // label.
        if (bean.getF_TaskStatus() == 0) {//进行中
            tvStatus.setText(UIUtils.getString(R.string.in_progress));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 1) {//超时
            tvStatus.setText(UIUtils.getString(R.string.timed_out));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);
        }
        if (bean.getF_TaskStatus() == 3) {//完成
            tvStatus.setText(UIUtils.getString(R.string.its_over));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
        }
        if (bean.getF_TaskStatus() == 2) {//终止
            tvStatus.setText(UIUtils.getString(R.string.terminated));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 4) {//绑稿中
            tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 5) {//待完成
            tvStatus.setText(UIUtils.getString(R.string.to_be_finished));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }
    }

    /**
     * 设置详情页按钮显示内容
     */
    public void setFunction() {
        // Only the two known callers change visibility here. Opening from the topic details screen
        // hides every action group and both toolbar actions.
        if (where != null && where.equals("topicdetailsactivity")) {//从topicdetailsactivity界面过来的
            //隐藏于topicdetailsactivity的按钮
            llMy.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);//返回栏的导航和签到按钮
            tv_righttwo.setVisibility(View.GONE);
            llJinxingzhong.setVisibility(View.GONE);
            llYcs.setVisibility(View.GONE);
            llYwc.setVisibility(View.GONE);
            llYzz.setVisibility(View.GONE);
            llHsz.setVisibility(View.GONE);
        } else if (where != null && where.equals("tasklistfragment")) {//从tasklistfragment界面过来的
            // A task with the delete mark shows only the recycle-bin group, whatever its status.
            if (bean.getTask().isF_DeleteMark()) {//被删除过的任务显示回收站
                tv_right.setVisibility(View.GONE);
                tv_righttwo.setVisibility(View.GONE);
                llMy.setVisibility(View.GONE);
                llJinxingzhong.setVisibility(View.GONE);
                llYcs.setVisibility(View.GONE);
                llYwc.setVisibility(View.GONE);
                llYzz.setVisibility(View.GONE);
                llHsz.setVisibility(View.VISIBLE);
            } else if (bean.getTask().getF_Executor() != null && bean.getTask().getF_Executor().contains(LoginUtils.getF_Id())
                    && (bean.getTask().getF_TaskStatus() == 0 || bean.getTask().getF_TaskStatus() == 4)) {//我的 进行中显示
                // The current user counts as an executor when their id appears in the executor
                // string, and the task status is 0 or 4. Such a user gets the in-progress group
                // without edit or stop, and the toolbar actions are shown.
                llMy.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_righttwo.setVisibility(View.VISIBLE);
                llJxzdelect.setVisibility(View.GONE);
                llJinxingzhong.setVisibility(View.VISIBLE);
                //当前执行人查看自己是否确认了任务
                if (bean.getExecutor() != null && bean.getExecutor().size() > 0) {
                    for (TaskDatailsBean.ExecutorBean bean1 : bean.getExecutor()) {
                        // Compares the id of each executor entry with the logged-in id and stops
                        // at the first match. If no entry matches, the confirm button keeps its
                        // layout image and isSure stays as it was.
                        if (bean1.getUserid().equals(LoginUtils.getF_Id())) {
                            if (!bean1.isReceived()) {
                                llJxzdelect.setVisibility(View.VISIBLE);
                                ivJxzdelect.setImageResource(R.mipmap.bg_task_sure);
                                isSure = true;
                            } else {//已经确认
                                llJxzdelect.setVisibility(View.VISIBLE);
                                ivJxzdelect.setImageResource(R.mipmap.bg_task_issure);
                                isSure = false;
                            }
                            break;
                        }
                    }
                }
                llJxzedit.setVisibility(View.GONE);
                llJxzover.setVisibility(View.GONE);
                llYcs.setVisibility(View.GONE);
                llYwc.setVisibility(View.GONE);
                llYzz.setVisibility(View.GONE);
                llHsz.setVisibility(View.GONE);
                //是否已经签到
                if (bean.getTask().getRegisterStatus() == 1) {
                    // The registration status picks the toolbar label: 1 sets the signed-in text,
                    // anything else sets the text that enables sign-in in onClick.
                    llSignin.setVisibility(View.GONE);
                    tv_righttwo.setText("已签到");
                } else {
                    llSignin.setVisibility(View.VISIBLE);
                    tv_righttwo.setText("签到");
                }
                //是否需要签到，顶部签到按钮的消失
                if (bean.getTask().isIsNeedRegister() == false) {
                    llSignin.setVisibility(View.GONE);
                    tv_righttwo.setVisibility(View.GONE);
                } else {
                    // This block runs after the registration-status block, so it decides the final
                    // visibility of llSignin and tv_righttwo. The label chosen above is kept.
                    llSignin.setVisibility(View.VISIBLE);
                    tv_righttwo.setVisibility(View.VISIBLE);
                }
            } else {//非当前执行人或任务不在进行中
                // Any other task coming from the task list shows no action group and no toolbar
                // actions.
                tv_right.setVisibility(View.GONE);
                tv_righttwo.setVisibility(View.GONE);
                llJinxingzhong.setVisibility(View.GONE);
                llYcs.setVisibility(View.GONE);
                llYwc.setVisibility(View.GONE);
                llYzz.setVisibility(View.GONE);
                llHsz.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows each button group only when the string form of the app task menu list contains a given
     * code. Several groups share one code, and the finish group also needs bean to be loaded and
     * its status not to be 5.
     */
    public void setPermissions() {
        List<AppMenuBean> appTaskMenuBean = LoginContext.getAppTaskMenuBean();
        //删除
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10102")) {
            // The same code controls the delete buttons of all four non-bin groups together.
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
        //修改
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10103")) {
            llJxzedit.setVisibility(View.VISIBLE);
            llYwcedit.setVisibility(View.VISIBLE);
        } else {
            llJxzedit.setVisibility(View.GONE);
            llYwcedit.setVisibility(View.GONE);
        }
        //完成
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10104")&&bean.getTask().getF_TaskStatus() != 5) {
            // The finish group is hidden for status 5 even when the code is present.
            llJxzfinish.setVisibility(View.VISIBLE);
        } else {
            llJxzfinish.setVisibility(View.GONE);
        }
        //终止
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10105")) {
            llJxzover.setVisibility(View.VISIBLE);
            llYcszzrw.setVisibility(View.VISIBLE);
        } else {
            llJxzover.setVisibility(View.GONE);
            llYcszzrw.setVisibility(View.GONE);
        }
        //重新发布
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10106")) {
            llYcscxfb.setVisibility(View.VISIBLE);
            llYzzcxfb.setVisibility(View.VISIBLE);
        } else {
            llYcscxfb.setVisibility(View.GONE);
            llYzzcxfb.setVisibility(View.GONE);
        }
        //回收站永久删除
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10107")) {
            llHszdelect.setVisibility(View.VISIBLE);
        } else {
            llHszdelect.setVisibility(View.GONE);
        }
        //查看关联稿件
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10108")) {
            llYwclook.setVisibility(View.VISIBLE);
        } else {
            llYwclook.setVisibility(View.GONE);
        }
        //回收站的恢复
        if (appTaskMenuBean.toString() != null && appTaskMenuBean.toString().contains("10109")) {
            llHszhf.setVisibility(View.VISIBLE);
        } else {
            llHszhf.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // -1 equals Activity.RESULT_OK, so the caller gets an OK result whenever the user leaves
        // with the back key, whether or not anything changed.
        setResult(-1);
        super.onBackPressed();
        finish();
    }
}
