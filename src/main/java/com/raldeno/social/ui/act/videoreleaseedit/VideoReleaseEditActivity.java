/*
 * Edits an existing video item passed in the launching intent as a ManuscriptdDetailsBean, and
 * resubmits it through VideoReleaseEditPresenter. initData fills the form and the shared lists
 * from the bean: selectList for the video slot, selectListFm for cover images, plus the columns,
 * activity, task, times and location. Saving runs submitData. It validates the form, joins the ids
 * and splits the covers into server-side ones and new local files. It then starts an upload
 * (request code 1 or 2) or the release itself (code 5). loadSuccess for code 2 assembles the link
 * and thumbnail lists and sends the release, and a code 5 result closes the screen with RESULT_OK.
 * Once the location permission is granted, continuous location fixes update the address and
 * coordinates that the release carries.
 */
package com.raldeno.social.ui.act.videoreleaseedit;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayLookActivity;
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

/**
 * Form screen driven by a presenter. The presenter reports back through the VideoReleaseEditView
 * callbacks (loadSuccess, loadFail, onProgress and the others), and the location client reports
 * through onLocationChanged.
 */
public class VideoReleaseEditActivity extends BaseProgressActivity<VideoReleaseEditPresenter> implements VideoReleaseEditView, AMapLocationListener {
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.tv_release)
    TextView tvRelease;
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;
    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;

    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    /**
     * Grid adapter for the video slot, bound to selectList in init.
     */
    private GridImageAdapter adapterone;
    /**
     * Grid adapter for the cover images. In init it is bound to selectListFm, but the cover style
     * branches may give it a one-item copy instead.
     */
    private GridImageAdapter adaptertwo;
    /**
     * Video slot contents. In edit mode it is seeded in setData with a thumbnail entry built from
     * the first linked file. It is replaced by gallery results (request 188) and appended to by
     * library results (request 124).
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    /**
     * Cover images. Paths that contain the file preview prefix came from the server in setData,
     * and any other path is a local file that must be uploaded.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Rebuilt on each submit with the id and url of every cover that is already on the server, so
     * those covers are sent again without being uploaded.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit: 1 for the small and big card styles, 3 for the three-picture style. It is
     * passed to the picker and to adaptertwo.
     */
    private int maxSelectNumFm = 1;
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();
    private int chooseModeVideo = PictureMimeType.ofVideo();
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    String tasktitle;
    String taskid;
    String status;
    private String mLng;
    private String mLat;
    /**
     * Character limit enforced by the watcher, which truncates longer text and shows a count such
     * as "80/80".
     */
    int MAX_NUM = 80; // 最大字符限制
    String contentid;
    ManuscriptdDetailsBean bean;
    /**
     * Card style sent with the release as a string: 1 small, 2 big, 3 three pictures. It also
     * decides how many covers submitData takes.
     */
    int cardstyle = 1;
    /**
     * Watermark toggle (0 or 1) flipped by the rl_shuiyin row, which initData hides.
     */
    int showwatermark = 0;
    /**
     * Server path of the chosen library video. It is played back on tap and sent as the video link
     * when the library source is used.
     */
    String pathshangchuan;
    /**
     * Id of the library video, paired with pathshangchuan in the FileContentBean sent with the
     * release.
     */
    String videoid;

    /****************     定位相关   *******************/
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    /**
     * Shows the edit title and a right-hand save button; that button is tv_right, which onClick
     * routes to submitData.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.edit_video), true, getResources().getString(R.string.save));
    }

    @Override
    protected VideoReleaseEditPresenter createPresenter() {
        // The base activity keeps the returned presenter in mPresenter, which every upload and
        // release call below goes through.
        return new VideoReleaseEditPresenter(this);
    }

    /**
     * Order matters here. init creates the adapters and date pickers that setData writes into, so
     * setData must run last. The permission request result comes back through dealAgreenPermission
     * or dealRefusePermission.
     */
    @Override
    protected void initData() {
        // When this extra is absent, bean is null and the form stays empty. submitData still
        // dereferences bean when a cover path carries the preview prefix, which only setData
        // produces.
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        mPresenter.startRequestLocationPermission(this);
        tvTasktitle.setVisibility(View.GONE);
        etDescribe.setVisibility(View.GONE);
        rlShuiyin.setVisibility(View.GONE);
        setHint();
        init();
        initListener();
        if (bean != null) {
            setData();
        }
    }

    /**
     * Copies each non-null field of bean into the views and the shared state that submitData later
     * reads. contentid identifies the item to update.
     */
    public void setData() {
        contentid = bean.getF_Id();
        // Concatenating with an empty string turns the numeric status into text, for example 2
        // becomes "2"; this text is passed back unchanged in the release.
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
        // Only the first linked file is used. The slot shows its player image under the preview
        // prefix rather than the video itself, and playtime in seconds becomes milliseconds, for
        // example 90 gives 90000.
        if (bean.getF_LinkInfo() != null && bean.getF_LinkInfo().size() > 0) {
            pathshangchuan = bean.getF_LinkInfo().get(0).getUrl();
            videoid = bean.getF_LinkInfo().get(0).getId();
            LocalMedia media = new LocalMedia();
            media.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_LinkInfo().get(0).getPlayerimg());
            media.setPictureType("video/mp4");
            media.setMimeType(2);
            media.setDuration(bean.getF_LinkInfo().get(0).getPlaytime() * 1000);
            selectList.add(media);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        }
        // Column names and ids arrive as parallel comma-separated strings paired by index. For
        // example, "News,Sports" with "7,9" gives two beans, News/7 and Sports/9.
        if (bean.getF_ColumnName() != null) {
            columnsName = bean.getF_ColumnName();
            List<String> list = null;
            List<String> listid = null;
            columnsId = bean.getF_Column();
            if (columnsName != null && columnsName.length() > 0) {
                list = Arrays.asList(columnsName.split(","));
            }
            if (columnsId != null && columnsId.length() > 0) {
                listid = Arrays.asList(columnsId.split(","));
            }
            if (list != null && list.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < list.size(); i++) {
                    SelectColumnsBean bean = new SelectColumnsBean();
                    bean.setName(list.get(i));
                    bean.setId(listid.get(i));
                    selectColumnsList.add(bean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }
        // Rebuilds the single linked activity as a VoteListBean and remembers its vote type in
        // activityType for the release request.
        if (bean.getF_InteractionData() != null) {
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
        if (bean.getF_ListFlag() != null) {
            etListLabe.setText(bean.getF_ListFlag());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }

        // Prefixing each server url with the preview IP is what lets submitData recognise these
        // covers as already uploaded and look up their ids.
        if (bean.getPicListStyle() != 0) {
            List<ManuscriptdDetailsBean.FThumbnailListBean> fThumbnailList = bean.getF_ThumbnailList();
            if (fThumbnailList != null && fThumbnailList.size() > 0) {
                for (ManuscriptdDetailsBean.FThumbnailListBean b : fThumbnailList) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + b.getUrl());
                    media.setPictureType("1");
                    selectListFm.add(media);
                }
            }
        }
        // With more than one cover loaded, styles 1 and 2 show only a one-item copy in the adapter
        // while selectListFm keeps all of them. Style 3 shows the whole list.
        if (bean.getPicListStyle() == 1) {//1小图 2大图 3 三图
            ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
            ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
            ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
            cardstyle = 1;
            maxSelectNumFm = 1;
            adaptertwo.setSelectMax(maxSelectNumFm);
            if (selectListFm != null && selectListFm.size() > 1) {
                List<LocalMedia> list = new ArrayList<>();
                list.add(selectListFm.get(0));
                adaptertwo.setList(list);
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
                List<LocalMedia> list = new ArrayList<>();
                list.add(selectListFm.get(0));
                adaptertwo.setList(list);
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

        // Online and offline times are reformatted by TimeUtils.TimeStringT for display. The
        // displayed text is what submitData sends back.
        if (bean.getOntime_Online() != null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
        if (bean.getOntime_Offline() != null) {
            tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
        }

        // The stored point is "lng,lat". The coordinates are taken only when both parts exist, and
        // a non-empty mLat stops the first location fix from overwriting them.
        if (bean.getF_LocationPoint() != null) {
            mLngmLat = bean.getF_LocationPoint();
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(bean.getF_LocationPoint().split(",")));
            if (list.size() > 1) {
                mLng = list.get(0);
                mLat = list.get(1);
            }
        }
        // The stored address is shown and kept for the release; a later fix more than 50 metres
        // away replaces it.
        if (bean.getF_LocationAddress() != null) {
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }
    }

    /**
     * Sets the four input hints at 14dp, which is the true flag of AbsoluteSizeSpan, applying one
     * span instance to each hint string.
     */
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));// 定义hint的值
        SpannableString ssfutitle = new SpannableString(getResources().getString(R.string.please_enter_futitle));// 定义hint的值
        SpannableString ssdescribe = new SpannableString(getResources().getString(R.string.please_enter_description));// 定义hint的值
        SpannableString ssabstract = new SpannableString(getResources().getString(R.string.please_enter_summary));// 定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);// 设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssfutitle.setSpan(ass, 0, ssfutitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssdescribe.setSpan(ass, 0, ssdescribe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssabstract.setSpan(ass, 0, ssabstract.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(ss);
        etFuTitle.setHint(ssfutitle);
        etDescribe.setHint(ssdescribe);
        etAbstract.setHint(ssabstract);
    }

    /**** 初始化定位  */
    private void initMap() {

        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置回调
                mlocationClient.setLocationListener(this);
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置连续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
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

    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }


    /**
     * Address sent with the release. It is set from the bean or from a location fix and may stay
     * null when neither exists.
     */
    private String address;
    /**
     * Raw stored point from the bean; only setData assigns it.
     */
    private String mLngmLat;

    /**
     * While mLat is still empty the first fix sets the shown address and the coordinates; later
     * fixes replace both only once the position has moved more than 50 metres.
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
                        // The stored strings are parsed back to doubles; a parse failure lands in
                        // the catch below. For example, a 30 m move keeps the old fix and a 60 m
                        // move replaces it.
                        float distance = AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(mLat), Double.valueOf(mLng)), new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
                        if (distance > 50) {
                            Log.d("result", "上报位置distance>50：：：：：：：：" + amapLocation.getAddress());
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
    public void showLoading() {
    }

    @Override
    public void loadStart(Object t, int requestCode) {
    }

    @Override
    public void loadFail(Object t, int requestCode) {
        CustomToast.showShortGravityCenter((String) t);
    }

    /**
     * Request code 1 is requestUploadPicAndVideoFile, 2 is requestUploadPicFile, and 5 is
     * requestRelease. Results for 1 and 2 are lists of uploaded FileBean paths.
     */
    @Override
    public void loadSuccess(Object t, int requestCode) {
        if (requestCode == 1) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) t;
            for (FileBean fileBean : list) {
                // Code 1 results only append link entries carrying the uploaded path, with the
                // other fields empty.
                FileContentBean fileContentBean = new FileContentBean("", "", fileBean.getFilepath(), "");
                linkcontent.add(fileContentBean);
            }
        } else if (requestCode == 2) {
            showSubmitingDialog();
            List<FileBean> list = (List<FileBean>) t;
            for (FileBean fileBean : list) {
                // Newly uploaded covers go first and the server covers kept in selectListFmOld
                // follow, so thumbnaillist order is new before old.
                FileFMBean fileFMBean = new FileFMBean("", fileBean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            if (selectListFmOld != null && selectListFmOld.size() > 0) {
                thumbnaillist.addAll(selectListFmOld);
            }
            // For the library source the video itself was never uploaded, so its existing id and
            // path are added as the link.
            if (videolibrayorlocalvideo == 0) {
                FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
                linkcontent.add(fileContentBean);
            }
            // The location is sent as "lng,lat". If no fix or stored point exists, it is sent
            // empty.
            mPresenter.requestRelease(5, contentid, "3", "3", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), taskid, linkcontent, thumbnaillist, activityType, activityId);
        }
        // A successful release confirms the edit, returns RESULT_OK to the caller and closes the
        // screen.
        if (requestCode == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object t, int requestCode) {
        // An empty release response is treated the same as success, so the caller still gets
        // RESULT_OK.
        if (requestCode == 5) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.edit_video_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onProgress(final int progress) {

        if (videolibrayorlocalvideo == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    promptDialog.setMessage("文件上传中\n(" + progress + "%)");

                }
            });
        }

    }

    /**
     * Opens the video slot picker for the current source. Source 1 uses the gallery in video mode,
     * preselecting selectList, with result 188. Source 0 opens LocalVideoSelectActivity, tagged
     * "videorelease", with result 124.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (videolibrayorlocalvideo == 1) {
                PictureSelector.create(VideoReleaseEditActivity.this)
                        .openGallery(chooseModeVideo)
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .forResult(188);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("where", "videorelease");
                readyGoForResult(LocalVideoSelectActivity.class, 124, bundle);
            }
        }
    };

    /**
     * Opens the image gallery for covers, limited by maxSelectNumFm, with the current covers
     * preselected. The result returns as request 123.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(VideoReleaseEditActivity.this)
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

    /**
     * Both adapters are created in init over selectColumnsList and selectActivityList, so those
     * lists must be changed in place and then notified.
     */
    SelectColumnsAdapter selectColumnsAdapter;
    SelectActivityAdapter selectActivityAdapter;

    /**
     * One handler serves every clickable row that initListener registers.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_right:
                // Repeated taps within FastClickUtils' window are ignored, so one save cannot
                // start two submissions.
                if (FastClickUtils.isFastClick())
                    return;
                submitData();
                break;
            case R.id.rl_column:
                bundle = new Bundle();
                // The column picker receives the current selection so it can show it; its result
                // comes back under COLUMNS.
                bundle.putInt("columns", COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            case R.id.rl_citation_column:
                bundle = new Bundle();
                bundle.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle);
                break;
            // The three style cases below repeat the setData logic: they set the checkbox icons,
            // cardstyle and the cover limit, then narrow or widen what adaptertwo shows.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if (selectListFm != null && selectListFm.size() > 1) {
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(selectListFm.get(0));
                    adaptertwo.setList(list);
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
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(selectListFm.get(0));
                    adaptertwo.setList(list);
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
            // Switching source only changes the flag and the icons. The video already in
            // selectList stays until the slot is changed.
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
                // An empty time field opens the picker at the current time; otherwise it opens at
                // the time already shown.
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
            case R.id.rl_activity:
                // Only one activity may be linked; a second pick is refused with a toast until the
                // existing one is deleted.
                if (selectActivityList != null && selectActivityList.size() > 0) {
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    bundle = new Bundle();
                    bundle.putSerializable("selectActivityList", (Serializable) selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle);
                }
                break;
        }
    }

    /**
     * Validates the form, then either uploads new files or releases directly. When an upload is
     * needed, the rest continues in loadSuccess.
     */
    public void submitData() {
        // These accumulators are cleared first so a repeated save does not send duplicate links or
        // thumbnails.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListFmOld.clear();
        // Checks run in order: title, video, at least one column, at least one cover. Each failure
        // shows a toast and stops.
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
        //发布
        if (videolibrayorlocalvideo == 1) {
            showSubmitingVideoDialog();
        } else {
            showSubmitingDialog();
        }
        //栏目id拼装
        columnsId = "";
        for (SelectColumnsBean bean : selectColumnsList) {
            columnsId = columnsId + bean.getId() + ",";
        }
        columnsId = columnsId.substring(0, columnsId.length() - 1);
        // Activity ids are joined the same way. When no activity is selected, activityId keeps its
        // previous value, which starts as empty.
        if (selectActivityList != null && selectActivityList.size() > 0) {
            activityId = "";
            for (VoteListBean bean : selectActivityList) {
                activityId = activityId + bean.getF_VoteId() + ",";
            }
            activityId = activityId.substring(0, activityId.length() - 1);
        }
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        if (selectListFm == null || selectListFm.size() == 0) {
            return;
        }
        ArrayList<String> filesList = new ArrayList<>();
        // The video file is uploaded only for the local source; for the library source filesList
        // stays empty.
        if (videolibrayorlocalvideo == 1) {
            for (LocalMedia media : selectList) {
                filesList.add(media.getPath());
            }
        }
        ArrayList<String> filesListpicture = new ArrayList<>();
        for (LocalMedia media : selectListFm) {
            // A server cover is matched to the bean thumbnail whose url equals
            // StringUtils.getString applied to its path and the preview prefix. Its id and url are
            // then kept for reuse. Any other path is queued for upload.
            if (media.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                List<ManuscriptdDetailsBean.FThumbnailListBean> f_thumbnailList = bean.getF_ThumbnailList();
                for (ManuscriptdDetailsBean.FThumbnailListBean b : f_thumbnailList) {
                    if (b.getUrl().equals(StringUtils.getString(media.getPath(), AppFilePreViewIP.getFilePreViewIP()))) {
                        selectListFmOld.add(new FileFMBean(b.getId(), b.getUrl()));
                        break;
                    }
                }
            } else {
                filesListpicture.add(media.getPath());
            }
            // Styles 1 and 2 use only the first cover, so the loop stops after one item.
            if (cardstyle == 1 || cardstyle == 2) {
                break;
            }
        }
        // Example: a local video with one new cover takes the first branch and calls code 1. A
        // library video with only server covers takes the last branch and releases at once with
        // those covers as thumbnails.
        if (filesListpicture.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            if (cardstyle == 1 || cardstyle == 2) {
                list.add(filesListpicture.get(0));
            } else {
                for (String s : filesListpicture) {
                    list.add(s);
                }
            }
            if (list.size() > 0) {
                if (videolibrayorlocalvideo == 1) {
                    mPresenter.requestUploadPicAndVideoFile(1, filesList, list);
                } else {
                    mPresenter.requestUploadPicFile(2, list);
                }
            }
        } else if (videolibrayorlocalvideo == 1) {
            // Nothing to upload but a local video, so the video goes up with an empty picture
            // list.
            mPresenter.requestUploadPicAndVideoFile(1, filesList, new ArrayList<String>());
        } else {
            FileContentBean fileContentBean = new FileContentBean(videoid, "", pathshangchuan, "");
            linkcontent.add(fileContentBean);
            mPresenter.requestRelease(5, contentid, "3", "3", status, etTitle.getText().toString(), etFuTitle.getText().toString(), etAbstract.getText().toString(), columnsId, citationColumnsId, etListLabe.getText().toString(), etEditors.getText().toString(), cardstyle + "", tvReleaseTime.getText().toString(), tvCutoffTime.getText().toString(), "", address, locationPoint(), taskid, linkcontent, selectListFmOld, activityType, activityId);
        }
    }

    private void initListener() {
        // Registers this activity for every clickable row, including the video source toggles and
        // the activity row.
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

    /*
     * 初始化view
     */
    public void init() {
        themeId = R.style.picture_default_style;
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this, mDatePickerTwo, tvCutoffTime);
        FullyGridLayoutManager picturemanager = new FullyGridLayoutManager(VideoReleaseEditActivity.this, 4, 1, false);
        recyclerpicture.setLayoutManager(picturemanager);
        FullyGridLayoutManager picturemanagertwo = new FullyGridLayoutManager(VideoReleaseEditActivity.this, 4, 1, false);
        recyclerpicturetwo.setLayoutManager(picturemanagertwo);
        adapterone = new GridImageAdapter(VideoReleaseEditActivity.this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adaptertwo = new GridImageAdapter(VideoReleaseEditActivity.this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping the video plays the library path, adding the preview prefix unless it
                // already contains "http". A local pick is previewed with PictureSelector.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    if (videolibrayorlocalvideo == 0) {
                        if (pathshangchuan.contains("http")) {
                            Intent i = new Intent(VideoReleaseEditActivity.this, HtmlPlayLookActivity.class);
                            i.putExtra("videoPath", pathshangchuan);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(VideoReleaseEditActivity.this, HtmlPlayLookActivity.class);
                            i.putExtra("videoPath", AppFilePreViewIP.getFilePreViewIP() + pathshangchuan);
                            startActivity(i);
                        }
                    } else {
                        PictureSelector.create(VideoReleaseEditActivity.this).externalPictureVideo(media.getPath());
                    }
                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(VideoReleaseEditActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        LinearLayoutManager linearLayoutManagercolumns = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(linearLayoutManagercolumns);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Deleting a column removes it in place, so the list shared with the adapter stays
                // the same object.
                selectColumnsList.remove(pos);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManageractivity = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(linearLayoutManageractivity);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int pos) {
                // Removing the activity also clears its vote type. This keeps a stale type out of
                // the next release.
                activityType = "";
                selectActivityList.remove(pos);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Request codes for onActivityResult. The literals 123, 124 and 188 are also used, so every
     * code must stay distinct.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;

    private String columnsName = "";
    private String columnsId = "";
    private String citationColumnsName = "";
    private String citationColumnsId = "";
    String activityType = "";
    String activityId = "";

    List<FileContentBean> linkcontent = new ArrayList();
    List<FileFMBean> thumbnaillist = new ArrayList();
    /**
     * Video source: 0 picks from the video library (request 124, no video upload), 1 picks a local
     * file (request 188, video uploaded).
     */
    int videolibrayorlocalvideo = 0;

    @BindView(R.id.iv_videolibray)
    ImageView ivVideolibray;
    @BindView(R.id.ll_videolibray)
    LinearLayout llVideolibray;
    @BindView(R.id.iv_localvideo)
    ImageView ivLocalvideo;
    @BindView(R.id.ll_localvideo)
    LinearLayout llLocalvideo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored and the current selection stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLUMNS:
                    // Parses the picked columns exactly as setData does. An empty name string
                    // leaves the old list but still notifies the adapter.
                    columnsName = data.getStringExtra("name");
                    columnsId = data.getStringExtra("id");
                    List<String> list = null;
                    List<String> listid = null;
                    if (columnsName != null && columnsName.length() > 0) {
                        list = Arrays.asList(columnsName.split(","));
                    }
                    if (columnsId != null && columnsId.length() > 0) {
                        listid = Arrays.asList(columnsId.split(","));
                    }
                    if (list != null && list.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            SelectColumnsBean bean = new SelectColumnsBean();
                            bean.setName(list.get(i));
                            bean.setId(listid.get(i));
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
                case 123:
                    // 图片选择结果回调
                    selectListFm = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectListFm) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adaptertwo.setList(selectListFm);
                    adaptertwo.notifyDataSetChanged();
                    break;
                case 188:
                    // 图片、视频、音频选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case 124:
                    // A library pick keeps the server path and id for the release. The slot shows
                    // the cover image under the preview prefix, and seconds become milliseconds as
                    // a long, for example 12 gives 12000.
                    pathshangchuan = data.getStringExtra("path");
                    LocalMedia media = new LocalMedia();
                    media.setPath(AppFilePreViewIP.getFilePreViewIP() + data.getStringExtra("pathfm"));
                    media.setPictureType("video/mp4");
                    media.setDuration(data.getIntExtra("time", 0) * 1000L);
                    videoid = data.getStringExtra("id");
                    selectList.add(media);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case ACTIVITY:
                    // The picked activity arrives as a VoteListBean inside a nested bundle, with
                    // its type in a separate extra.
                    activityType = data.getStringExtra("activityType");
                    Bundle bundle = data.getBundleExtra("selectActivity");
                    VoteListBean voteListBean = (VoteListBean) bundle.getSerializable("selectActivity");
                    selectActivityList.add(voteListBean);
                    selectActivityAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * 获取视频的播放时长
     *
     * @param videoPath 视频路径
     * @return 视频时长 毫秒值
     */
    public static String getRingDuring(String videoPath) {
        String duration = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath != null) {
                HashMap<String, String> headers = new HashMap();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retriever.setDataSource(videoPath, headers);
            }
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            // Failures while releasing the retriever are ignored so the duration can still be
            // returned.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
        Log.d("dev", "duration " + duration);
        return duration;
    }

    @Override
    public void onPause() {
        // Location stops whenever the screen pauses. The client is kept so initMap can start it
        // again without rebuilding.
        super.onPause();
        if (mlocationClient != null)
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
    }

    /*****
     * 销毁定位
     *****/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears the client down for good when the screen is destroyed.
        releaseClient();
    }

    /**
     * Stops updates, destroys the client and nulls the field so a later initMap would build a
     * fresh one.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mlocationClient = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base activity's onCreate has run.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_release_edit;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * Keeps text within MAX_NUM and shows the count. For example, 85 characters become 80 after
     * the tail is deleted, and the counter reads "80/80".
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
            tvNum.setText(s.length() + "/" + MAX_NUM);
        }
    };

    /**
     * For example, mLng "116.4" and mLat "39.9" give "116.4,39.9". If either is missing the result
     * is empty, not half a point.
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
