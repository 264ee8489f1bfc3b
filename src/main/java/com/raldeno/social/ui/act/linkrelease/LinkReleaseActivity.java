/*
 * Lets the user compose a link post and either save it as a draft or submit it for publishing or
 * review. The post has a title, subtitle, URL, summary, columns, cover images, online and offline
 * times, a location and an optional task or activity. Tapping release or save sets `status` and
 * runs `submitData`, which validates the form, joins the selected ids and asks the presenter to
 * upload the covers under request code 3. `loadSuccess` then turns the uploaded files into
 * thumbnails and sends the release request under code 5. A successful reply opens the detail
 * screen and closes this one. Picker screens started for a result fill the shared selection fields
 * through `onActivityResult`, while a location client keeps `address` and the coordinates current
 * once permission is granted.
 */
package com.raldeno.social.ui.act.linkrelease;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.live.LiveStreamingActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.ondemandstream.OndemandStreamActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.CheckForLegalityUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the presenter's view, so every presenter call carries a request code and its result
 * comes back to `loadSuccess`, `loadFail` or `loadEmpty` tagged with that same code. It also
 * serves as the location listener for the client built in `initMap`.
 */
public class LinkReleaseActivity extends BaseActivity<LinkReleasePresenter> implements LinkReleaseView , AMapLocationListener {
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.tv_forecast_stream)
    EditText tvForecastStream;
    @BindView(R.id.iv_forecast_stream)
    ImageView ivForecastStream;
    @BindView(R.id.tv_live_stream)
    EditText tvLiveStream;
    @BindView(R.id.iv_live_stream)
    ImageView ivLiveStream;
    @BindView(R.id.tv_on_demand_stream)
    EditText tvOnDemandStream;
    @BindView(R.id.iv_on_demand_stream)
    ImageView ivOnDemandStream;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_righttwo)
    TextView tvRighttwo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.et_list_label)
    EditText etListLabel;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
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
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_link)
    EditText etLink;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.iv_trailer)
    ImageView ivTrailer;
    @BindView(R.id.ll_trailer)
    LinearLayout llTrailer;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.iv_review)
    ImageView ivReview;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    /**
     * Cover images chosen in the picture selector; `submitData` uploads the paths in this list,
     * and result 123 replaces it with the newly returned list rather than adding to it.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Maximum number of covers: 1 for the small and big card styles and 3 for the three-image
     * style. The value is handed to both the grid adapter and the picture selector.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private int themeId;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker, mDatePickerTwo;
    int MAX_NUM = 80;
    /**
     * Card style sent with the release request as text: 1 is small image, 2 is big image, 3 is
     * three images. It starts at 1, matching the initial cover limit of 1.
     */
    int cardstyle = 1;
    /**
     * Set to 0, 1 or 2 by the trailer, live and review option rows, which check exactly one of
     * their three checkbox images at a time.
     */
    int liveStatus = 0;
    /**
     * Direct-publish flag, held as the text "true" or "false" and compared with equals. It is
     * toggled by the direct-publish row and passed unchanged to the release request.
     */
    String isrelease = "false";
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String address;//地址
    /**
     * Both stay null until the first successful fix; `onLocationChanged` treats an empty `mLat` as
     * "no fix yet". They are sent as "lng,lat", so a submit before any fix sends "null,null"
     * through string concatenation.
     */
    private String mLat, mLng;
    /**
     * Request codes for the picker screens. `COLUMNS` and `CITATIONCOLUMNS` are also put into the
     * "columns" extra so the column picker knows which field it is filling.
     */
    private final int COLUMNS = 100;//所属栏目       专栏
    private final int CITATIONCOLUMNS = 200;//引用栏目
    private final int RELATEDTASKS = 300;//关联任务
    private final int ACTIVITY = 500;//关联活动

    private String columnsName = "";//所属专栏名称
    private String columnsId = "";//所属专栏Id
    private String citationColumnsName = "";//引用专栏名称
    private String citationColumnsId = "";//引用专栏Id
    String tasktitle;//关联任务title
    /**
     * Id of the related task from the task picker; it stays null when no task was picked and is
     * passed to the release request as is.
     */
    String taskid;//关联任务
    private String dianbopath = "";//点播地址
    private String zhibopath = "";//直播地址
    private String yugaopath = "";//预告地址
    private String zhibopathId = "";//直播id
    /**
     * Uploaded cover entries for the release request. The list is cleared at the start of every
     * `submitData` so that a retry does not carry paths from an earlier upload.
     */
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    /**
     * Reviewers for the next stage, loaded by the request with code 4 in `init`. When non-empty,
     * the release button shows the selection dialog before submitting.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();//下一阶段可审核人
    /**
     * Either "1" (release button) or "0" (save to drafts), set just before `submitData` runs.
     */
    String status;
    /**
     * Comma-free user id chosen in the reviewer dialog; it is set only when the dialog is
     * confirmed and remains empty otherwise.
     */
    String notifiedusers = "";
    /**
     * Selected columns, shared by reference with `selectColumnsAdapter`, so any change must be
     * followed by a notify call to update the list on screen.
     */
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * Selected activity, limited to one entry by the `rl_activity` click handler and shared by
     * reference with `selectActivityAdapter`.
     */
    List<VoteListBean> selectActivityList = new ArrayList<>();
    private GridImageAdapter adaptertwo;
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Type of the chosen activity, taken from the activity picker result and reset to empty when
     * the activity is removed. `activityId` is rebuilt in `submitData`.
     */
    String activityType = "";
    String activityId = "";

    @Override
    protected LinkReleasePresenter createPresenter() {
        return new LinkReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_release;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.link_release), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initData() {
        // The location permission request comes first; location updates start only when
        // `dealAgreenPermission` reports request code 1. `init` runs before the click handlers can
        // fire because it creates `adaptertwo`, which the card-style cases use.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
    }

    /**
     * Rebuilds the four input hints with a 14dp size span (the second argument true means dip
     * units) covering the whole string. This sizes the hint text independently of the text the
     * user types.
     */
    public void setHint() {
        SpannableString title = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString futitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString link = new SpannableString(getResources().getString(R.string.please_enter_linkbyhttp));
        SpannableString summary = new SpannableString(getResources().getString(R.string.please_enter_summary));

        // One span object is attached to four separate strings; each string keeps its own span
        // range from 0 to its length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        title.setSpan(ass, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        futitle.setSpan(ass, 0, futitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        link.setSpan(ass, 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summary.setSpan(ass, 0, summary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(title);
        etFuTitle.setHint(futitle);
        etLink.setHint(link);
        etAbstract.setHint(summary);
    }

    /**
     * Creates and configures the location client only on the first call; later calls only restart
     * it. The client asks for continuous high-accuracy fixes every 5000 ms, and any exception here
     * is logged and otherwise ignored, leaving the address unset.
     */
    private void initMap() {
        try {
            if (null == mlocationClient) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setOnceLocation(false);//设置是否只定位一次
                mLocationOption.setInterval(5000 * 1);//设置定位间隔,单位毫秒
                mlocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
            }
            // Runs on every call, including the first, so a client that was stopped can be started
            // again from here.
            mlocationClient.startLocation();//启动定位
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 starts location and clears the picture selector's cache directory;
        // any other granted code does nothing here.
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refusal, whatever its request code, only shows the permission tip, so location never
        // starts and the coordinates stay null.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        /**
         * 定位成功时更新地址和经纬度
         */
        try {
            if (null != amapLocation) {
                // An error code of 0 marks a successful fix. The address is shown and kept in
                // `address`, which is later sent with the release request.
                if (amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    address = amapLocation.getAddress();
                    // The first fix stores the coordinates; every later fix also overwrites them,
                    // so the request always carries the most recent fix received before
                    // submission.
                    if (TextUtils.isEmpty(mLat)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    } else {
                        AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        tvAddress.setText(amapLocation.getAddress());
                    }

                } else {
                    //定位失败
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
    public void loadFail(Object o, int what) {
        // Expects `o` to be a message string; any other type makes the cast throw.
        CustomToast.showShortGravityCenter((String) o);
    }

    @Override
    public void loadStart(Object o, int what) {

    }

    @Override
    public void loadSuccess(Object o, int what) {
        // Dispatches on the request code: 3 is the cover upload, 4 the reviewer list and 5 the
        // release request itself.
        if (what == 3) {
            List<FileBean> sdf = (List<FileBean>) o;
            // Each uploaded file's server path is wrapped in a `FileFMBean` and added to
            // `thumbnaillist`, keeping the order the server returned.
            for (FileBean value : sdf) {
                FileFMBean fileBean = new FileFMBean("", value.getFilepath());
                thumbnaillist.add(fileBean);
            }
            //下一阶段审核
            showSubmitingDialog();
            // Sends the release under code 5 using the current form values, the joined column and
            // activity ids, `status`, `isrelease` and `notifiedusers`. Location goes as "lng,lat";
            // for example `mLng` "116.4" and `mLat` "39.9" give "116.4,39.9".
            mPresenter.requestLiveRelease(5, "", "2", "2", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabel.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, mLng + "," + mLat, etLink.getText().toString(), thumbnaillist, "", "", taskid, isrelease, notifiedusers, activityType, activityId);

        } else if (what == 4) {
            // Replaces the list wholesale; if this reply never arrives, the release button skips
            // the reviewer dialog.
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>) o;
        } else if (what == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_link_success));
            ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = (ManuscriptdAddSuccessBean) o;
            Bundle bundle = new Bundle();
            // Passes the new content's cid to the detail screen with from "my" and status 2.
            // `readyGoThenKill` then closes this screen so back does not return to the filled
            // form.
            bundle.putString("manuscriptdid", manuscriptdAddSuccessBean.getCid());
            bundle.putString("from", "my");
            bundle.putInt("status", 2);
            readyGoThenKill(LinkDetailLookActivity.class,bundle);
        }
    }

    @Override
    public void loadEmpty(Object o, int what) {
        // An empty reply to the release request still counts as success, but with no id to open it
        // only shows the toast and closes.
        if (what == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_link_success));
            finish();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                //去下一阶段审核
                status = "1";
                if (isrelease.equals("true")) {
                    //判断直接发布
                    submitData();
                } else {
                    //判断下一阶段审核
                    if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                        // Both dialog outcomes submit; confirming also records the chosen reviewer
                        // in `notifiedusers` so the release request notifies them.
                        DialogUtils.showSelectPeopleDialog(LinkReleaseActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                //通知
                                submitData();
                            }

                            @Override
                            public void sure(String userid) {
                                //通知
                                notifiedusers = userid;
                                submitData();
                            }
                        });
                    } else {
                        submitData();
                    }
                }
                break;
            case R.id.tv_right:
                // Saving a draft is refused while direct publish is checked, so the draft path
                // always sends status "0" with `isrelease` "false".
                if (isrelease.equals("true")) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                    return;
                } else {
                    //直接保存到草稿箱
                    status = "0";
                    submitData();
                }
                break;
            case R.id.rl_column:
                // The current column selection goes to the picker so it can show what is already
                // chosen; the reply replaces the whole list in `onActivityResult`.
                Bundle bundle = new Bundle();
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                // Results come back to `onActivityResult` under `RELATEDTASKS` with "title" and
                // "taskid" extras.
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                // Citation columns use a separate picker and come back as a single name and id
                // pair shown in `tvCitationColumn`.
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            case R.id.ll_smallpic:
                //小图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle=1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                // With more than one cover selected, the adapter is handed a new one-item list
                // holding only the first cover, matching the new limit of 1.
                if (selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia>importlist=new ArrayList<>();
                    importlist.add(selectListFm.get(0));
                    adaptertwo.setList(importlist);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_bigpic:
                //大图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle=2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia>importlist=new ArrayList<>();
                    importlist.add(selectListFm.get(0));
                    adaptertwo.setList(importlist);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_threepic:
                //三图
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle=3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                // Switching back to three images hands the adapter the full `selectListFm` again
                // when it has more than one entry.
                if (selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia>importlist=selectListFm;
                    adaptertwo.setList(importlist);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            case R.id.ll_trailer:
                //预告片
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_yes);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 0;
                break;
            case R.id.ll_live:
                //直播
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_yes);
                ivReview.setImageResource(R.mipmap.bg_checkbox_no);
                liveStatus = 1;
                break;
            case R.id.ll_review:
                //回看
                ivTrailer.setImageResource(R.mipmap.bg_checkbox_no);
                ivLive.setImageResource(R.mipmap.bg_checkbox_no);
                ivReview.setImageResource(R.mipmap.bg_checkbox_yes);
                liveStatus = 2;
                break;
            case R.id.rl_up_time:
                // The picker opens at the current time when no time has been chosen, otherwise at
                // the time already shown in the text view.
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
            case R.id.rl_zhijiefabu:
                // Toggles direct publish between "false" and "true" and swaps the checkbox image
                // to match.
                if (isrelease.equals("false")) {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
            case R.id.iv_forecast_stream:
                // Request codes 125, 126 and 124 are matched in `onActivityResult`, which puts the
                // returned path into the trailer, live or on-demand field.
                readyGoForResult(LocalVideoSelectActivity.class, 125);
                break;
            case R.id.iv_live_stream:
                readyGoForResult(LiveStreamingActivity.class, 126);
                break;
            case R.id.iv_on_demand_stream:
                readyGoForResult(OndemandStreamActivity.class, 124);
                break;
            case R.id.rl_activity:
                // Only one activity may be linked; the user must delete the current one before
                // picking another.
                if (selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                }else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY,bundle1);
                }
                break;

        }
    }

    //校验后上传封面图片，上传成功后提交
    public void submitData() {
        // Validation stops at the first failing check with a toast, in this order: title, link
        // present, link valid, link scheme, at least one column, at least one cover.
        thumbnaillist.clear();
        if (etTitle.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if (etLink.getText().toString().isEmpty()) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_link));
            return;
        }
        if (!CheckForLegalityUtils.isValidUrl(etLink.getText().toString())) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_right_link));
            return;
        }
        if (!etLink.getText().toString().contains("http://") && !etLink.getText().toString().contains("https://")) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_linkbyhttp));
            return;
        }
        //栏目
        if (selectColumnsList == null || selectColumnsList.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

            // The submitting dialog opens before the upload; for the normal path it stays up
            // across the upload and release requests.
            showSubmitingDialog();
            columnsId = "";
            // Joins the column ids by appending a comma after each and then dropping the last
            // character. For example ids 12 and 34 give "12,34," and then "12,34"; the earlier
            // non-empty check keeps the substring from failing.
            for (SelectColumnsBean bean : selectColumnsList) {
                columnsId = columnsId + bean.getId() + ",";
            }
            columnsId = columnsId.substring(0, columnsId.length() - 1);

        // `activityId` is rebuilt only while an activity is selected; with none selected it keeps
        // its previous value, which starts as empty.
        if (selectActivityList!=null&&selectActivityList.size()>0){
            activityId="";
            for (VoteListBean bean : selectActivityList) {
                activityId = activityId  + bean.getF_VoteId()+ ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }
        //上传文件
        if (selectListFm != null && selectListFm.size() > 0) {
            ArrayList<String> selectPicList = new ArrayList<>();//所有要上传的图片
            for (LocalMedia localMedia : selectListFm) {
                selectPicList.add(localMedia.getPath());
            }
            if (selectPicList.size() > 0) {
                //上传图片
                mPresenter.requestUploadPicFile(3, selectPicList);
            }
        }

    }

    /**
     * Routes every tappable row and icon to `onClick`. The summary watcher only logs text changes.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);
        rlDownlineTime.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        llTrailer.setOnClickListener(this);
        llLive.setOnClickListener(this);
        llReview.setOnClickListener(this);
        ivForecastStream.setOnClickListener(this);
        ivLiveStream.setOnClickListener(this);
        ivOnDemandStream.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

    public void init() {
        // The direct-publish row appears only when the stored quick-publish setting is exactly
        // "true"; when the row is hidden, `isrelease` stays "false".
        if (LoginUtils.getEnableQuickPublish()!=null&&LoginUtils.getEnableQuickPublish().equals("true")){
            llZhijiefabu.setVisibility(View.VISIBLE);
        }else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        themeId = R.style.picture_default_style;
        //初始化时间选择器
        //上线时间
        mDatePicker = TimeUtils.initTimerPicker(LinkReleaseActivity.this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(LinkReleaseActivity.this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName() == null ? "" : LoginUtils.getF_RealName());
        // Shows the chosen covers in a 4-column grid; the adapter starts with the same list object
        // as `selectListFm` and the current limit.
        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(LinkReleaseActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);
        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        // Prefetches the next-stage reviewers under code 4 so the release button can offer them.
        mPresenter.requestNextStepAuditors(4, "");
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a cover opens a full-screen preview starting at that position, but only
                // when covers exist.
                if (selectListFm.size() > 0) {
                    PictureSelector.create(LinkReleaseActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }
            }
        });
        //栏目
        LinearLayoutManager columnsManager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(columnsManager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removes the column from the shared list, so `submitData` no longer includes its
                // id.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        //活动
        LinearLayoutManager activityManager = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(activityManager);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the activity also clears its type; `rl_activity` then allows a new
                // pick.
                activityType = "";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    //图片选择回调
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images, requiring at least 1 and at most the current cover
            // limit, with the current covers preselected. The result comes back under request code
            // 123.
            PictureSelector.create(LinkReleaseActivity.this)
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
        // Cancelled pickers return without RESULT_OK and leave every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> cname = null;
                    // Names and ids arrive as parallel comma-separated strings and are paired by
                    // index. For example name "News,Sports" with id "3,7" gives (News,3) and
                    // (Sports,7).
                    if (columnsName != null && columnsName.length() > 0) {
                        cname = Arrays.asList(columnsName.split(","));
                    }
                    List<String> cid = null;
                    if (columnsId != null && columnsId.length() > 0) {
                        cid = Arrays.asList(columnsId.split(","));
                    }
                    // The existing selection is replaced only when at least one name came back, so
                    // an empty reply keeps the earlier columns.
                    if (cname != null && cname.size() > 0) {
                        selectColumnsList.clear();
                        for (int t = 0; t < cname.size(); t++) {
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(cname.get(t));
                            bean.setId(cid.get(t));
                            selectColumnsList.add(bean);
                        }
                    }
                    selectColumnsAdapter.notifyDataSetChanged();
                    break;
                case CITATIONCOLUMNS:
                    citationColumnsName = data.getStringExtra("name");
                    citationColumnsId = data.getStringExtra("id");
                    tvCitationColumn.setText(citationColumnsName);
                    break;
                case RELATEDTASKS:
                    tasktitle = data.getStringExtra("title");
                    taskid = data.getStringExtra("taskid");
                    tvRelatedTasks.setText(tasktitle);
                    break;
                case ACTIVITY:
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle=data.getBundleExtra("selectActivity");
                    // The chosen activity is read from a nested bundle under the same
                    // "selectActivity" key and appended; the click handler already made sure the
                    // list was empty.
                    VoteListBean bean= (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(bean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
                case 124:
                    //点播
                    dianbopath = data.getStringExtra("path");
                    tvOnDemandStream.setText(dianbopath);
                    break;
                case 125:
                    //预告
                    yugaopath = data.getStringExtra("path");
                    tvForecastStream.setText(yugaopath);
                    break;
                case 126:
                    //直播
                    zhibopath = data.getStringExtra("path");
                    // The live stream also returns an id, which is kept in `zhibopathId` next to
                    // its path.
                    zhibopathId = data.getStringExtra("id");
                    tvLiveStream.setText(zhibopath);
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
            }
        }
    }

    /**
     * 摘要输入监听器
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
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        //停止定位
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
     * 释放资源
     */
    private void releaseClient() {
        // Stops the client, frees it and clears the reference, so a later `initMap` would build a
        // fresh client.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
