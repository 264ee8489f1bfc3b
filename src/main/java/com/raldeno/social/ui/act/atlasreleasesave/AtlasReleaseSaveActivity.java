/*
 * Builds a picture-set manuscript, either new or edited from a "bean" extra, and saves it as a
 * draft or submits it. The user picks gallery images with per-image descriptions and one or three
 * cover images, then sets columns, an optional task and activity, online and offline times, a
 * watermark and a location. submitData splits images into ones already on the server (their path
 * contains the AppFilePreViewIP prefix) and local files, and asks the presenter to upload only the
 * local ones. loadSuccess receives results keyed by integer flags, merges the new file paths with
 * the kept entries and calls requestRelease; flag 5 then opens the detail screen. An AMap location
 * client, started once permission is granted, fills the address and coordinates sent with the
 * release.
 */
package com.raldeno.social.ui.act.atlasreleasesave;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageTextAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageTextSaveAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter callbacks arrive through loadSuccess, loadFail and loadEmpty, tagged with the same
 * flag number passed into each presenter request. The AMapLocationListener interface lets the
 * location client deliver fixes to onLocationChanged.
 */
public class AtlasReleaseSaveActivity extends BaseActivity<AtlasReleaseSavePresenter> implements AtlasReleaseSaveView,AMapLocationListener {
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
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
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.iv_ty)
    ImageView ivTy;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    /**
     * adapterone shows the gallery list with its text descriptions. adaptertwo shows the cover
     * list.
     */
    private  GridImageTextSaveAdapter adapterone;
    private GridImageAdapter adaptertwo;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;

    private int themeId;
    /**
     * Holds only the latest gallery picker result. Each result is appended to selectListnew, which
     * is the list the adapter and submitData use.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Rebuilt by submitData on every submit: one entry for each gallery image already on the
     * server, carrying that image's stored id, url and name.
     */
    private List<FileContentBean> selectListOld = new ArrayList<>();
    private List<LocalMedia> selectListnew = new ArrayList<>();
    /**
     * Limit for one opening of the gallery picker. Results are appended to selectListnew, so this
     * caps each pick rather than the total list.
     */
    private int maxSelectNum = 9;

    /**
     * Cover images. In edit mode, entries loaded from the bean have prefixed preview URLs; picked
     * entries have local paths. The cover picker result replaces this list.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    /**
     * Rebuilt by submitData: the covers already on the server, with their stored id and url.
     */
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    /**
     * Cover limit. onClick and setData set it to 1 for card styles 1 and 2 and to 3 for style 3,
     * then pass it to adaptertwo and to the cover picker.
     */
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    int MAX_NUM = 80;//最大字数
    int cardstyle = 1;//封面图类型：1·小卡片 2·大卡片 3·三列
    int showwatermark=0; //是否显示水印：0·不显示 1·显示

    /**
     * mDatePicker and mDatePickerTwo are created in init and bound to tvReleaseTime and
     * tvCutoffTime, whose text is sent as the online and offline times.
     */
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker;//上线时间
    private CustomDatePicker mDatePickerTwo;//下架时间

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates kept as strings. An empty mLat tells onLocationChanged that no position has been
     * taken yet. locationPoint joins these as "lng,lat".
     */
    private String mLng;
    private String mLat;
    private String mLngmLat;


    /**
     * Request codes for onActivityResult. They share one switch with PictureConfig.CHOOSE_REQUEST
     * and 123 (the two picker codes), so all six values must stay distinct.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    private final int ACTIVITY = 500;
    private String columnsName = "";//栏目名称
    private String columnsId = "";//栏目id
    private String citationColumnsName = "";//引用栏目名称
    private String citationColumnsId = "";//引用栏目id

    /**
     * Both lists are cleared at the start of submitData and filled in loadSuccess from upload
     * results plus the kept server entries, then passed to requestRelease.
     */
    List<FileContentBean> linkcontent= new ArrayList();//图片集多图数组
    List<FileFMBean> thumbnaillist= new ArrayList();//封面图数组
    String contentid = "";//图集id
    int tydescrible=0;//是否统一描述，0·不统一 1·统一
    /**
     * Compared as the strings "true"/"false". When it is "true", release skips the auditor dialog
     * and both save buttons are refused.
     */
    String isrelease="false";//是否直接发布 true||false
    /**
     * Filled from the flag-6 result of requestNextStepAuditors in init. When it is non-empty,
     * release first shows the notify-people dialog.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Set only from the dialog's sure callback and sent with the release. It stays "" when the
     * dialog is cancelled or never shown.
     */
    String notifiedusers ="";
    /**
     * Set by onClick just before submitData: "1" for the release button, "0" for either save
     * button.
     */
    String status;
    /**
     * Non-null in edit mode. submitData searches its link and thumbnail lists whenever an image
     * path contains the preview prefix.
     */
    ManuscriptdDetailsBean bean ;
    private String address;
    SelectColumnsAdapter selectColumnsAdapter ;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * Selected columns shown by selectColumnsAdapter. submitData requires at least one and joins
     * their ids into columnsId.
     */
    List<SelectColumnsBean> selectColumnsList= new ArrayList<>();
    /**
     * At most one activity: the rl_activity click refuses to open the picker while this list has
     * an entry.
     */
    List<VoteListBean> selectActivityList= new ArrayList<>();

   /**
    * Taken from the bean in setData or from the task picker result, and sent as-is with the
    * release.
    */
   String taskid;
   String tasktitle;

    /**
     * activityType comes from the bean or the activity picker and is cleared when the activity is
     * deleted. activityId is rebuilt in submitData from the selected activity.
     */
    String activityType="";
    String activityId="";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release_save;
    }

    @Override
    protected AtlasReleaseSavePresenter createPresenter() {
        return new AtlasReleaseSavePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,getResources().getString(R.string.atlasrellease),true,getResources().getString(R.string.save),false,getResources().getString(R.string.save));
    }

    /**
     * The quick-publish row is shown only when the stored login flag equals "true". init must run
     * before setData, because setData fills the adapters and date views that init creates.
     */
    @Override
    protected void initData() {
        if(LoginUtils.getEnableQuickPublish()!=null && LoginUtils.getEnableQuickPublish().equals("true")) {
            llZhijiefabu.setVisibility(View.VISIBLE);
        }else {
            llZhijiefabu.setVisibility(View.GONE);
        }
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // The permission result comes back through dealAgreenPermission or dealRefusePermission.
        // Location starts only on the grant path.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();

        if(bean!=null){
            setData();
        }

    }

   /**
    * Fills the form from bean in edit mode. Server images are turned into LocalMedia entries whose
    * path is the preview prefix plus the stored url. submitData later uses that prefix to
    * recognise them as already uploaded.
    */
   public  void setData(){
       taskid = bean.getF_LinkTaskID();
       if(bean.getF_LinkTaskName()!=null&&bean.getF_LinkTaskName().length()>0){
           tvRelatedTasks.setText(bean.getF_LinkTaskName());
       }
       if(bean.getF_FullName()!=null){
           etTitle.setText(bean.getF_FullName());
       }
       if(bean.getF_SubHead()!=null){
           etFuTitle.setText(bean.getF_SubHead());
       }
       if(bean.getF_LinkInfo()!=null&&bean.getF_LinkInfo().size()>0){
           for(int i = 0;i< bean.getF_LinkInfo().size();i++){
               LocalMedia laLocalMedia=new LocalMedia();
               // Example: with stored url "a/b.jpg", the path becomes the preview prefix followed
               // by "a/b.jpg". submitData matches it back to this FLinkInfoBean by url.
               laLocalMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+bean.getF_LinkInfo().get(i).getUrl());
               if(bean.getF_LinkInfo().get(i).getName()!=null&&bean.getF_LinkInfo().get(i).getName().length()>0){
                   laLocalMedia.setMiaoshu(bean.getF_LinkInfo().get(i).getName());
               }else {
                   laLocalMedia.setMiaoshu("");
               }
               laLocalMedia.setPictureType("1");
               selectListnew.add(laLocalMedia);
           }
           // Points adapterone at selectListnew instead of the selectList given to it in init, so
           // later picks and deletions on selectListnew show up.
           adapterone.setList(selectListnew);
           adapterone.notifyDataSetChanged();
       }
       if(bean.getF_Abstract()!=null) {
           etAbstract.setText(bean.getF_Abstract());
       }
       if(bean.getF_InteractionData()!=null){
          // The stored interaction is rebuilt as a VoteListBean so the activity list shows it and
          // submitData can join its F_VoteId into activityId.
          VoteListBean v = new VoteListBean();
           v.setType(bean.getF_InteractionData().getF_VoteType());
           activityType = bean.getF_InteractionData().getF_VoteType();
           v.setF_VoteId(bean.getF_InteractionData().getF_VoteId());
           v.setF_Title(bean.getF_InteractionData().getF_Title());
           v.setF_BeginTime(bean.getF_InteractionData().getF_BeginTime());
           v.setF_EndTime(bean.getF_InteractionData().getF_EndTime());
           selectActivityList.add(v);
           selectActivityAdapter.notifyDataSetChanged();
       }


       if(bean.getF_ListFlag()!=null) {
           etListLabe.setText(bean.getF_ListFlag());
       }
       if(bean.getF_Editor()!=null) {
           // The editor field prefers the logged-in user's real name and falls back to the stored
           // editor only when no real name is available.
           etEditors.setText(LoginUtils.getF_RealName()==null?bean.getF_Editor():LoginUtils.getF_RealName());
       }
       // Covers are loaded only for a non-zero picListStyle. They go into selectListFm, which
       // adaptertwo already holds from init, so they appear without a setList call.
       if(bean.getPicListStyle()!=0){
           List<ManuscriptdDetailsBean.FThumbnailListBean> f_ThumbnailListBean = bean.getF_ThumbnailList();
           if(f_ThumbnailListBean!=null&&f_ThumbnailListBean.size()>0){
               for(ManuscriptdDetailsBean.FThumbnailListBean f:f_ThumbnailListBean){
                   LocalMedia localMedia=new LocalMedia();
                   localMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+f.getUrl());
                   localMedia.setPictureType("1");
                   selectListFm.add(localMedia);
               }
           }
       }

       // Same handling as the card-style clicks in onClick. For styles 1 and 2 with several
       // covers, the adapter gets a one-item copy, while selectListFm keeps all of them.
       // submitData still uses only the first, because its cover loop breaks after one item for
       // those styles.
       if (bean.getPicListStyle()==1) {
           ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
           ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
           ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
           cardstyle = 1;
           maxSelectNumFm = 1;
           adaptertwo.setSelectMax(maxSelectNumFm);
           if(selectListFm!=null&&selectListFm.size()>1){
               List<LocalMedia> selectListFmlist = new ArrayList<>();
               selectListFmlist.add(selectListFm.get(0));
               adaptertwo.setList(selectListFmlist);
           }
           adaptertwo.notifyDataSetChanged();
       }else if(bean.getPicListStyle()==2){
           ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
           ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
           ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
           cardstyle = 2;
           maxSelectNumFm = 1;
           adaptertwo.setSelectMax(maxSelectNumFm);
           if(selectListFm!=null&&selectListFm.size()>1){
               List<LocalMedia> selectListFmlist = new ArrayList<>();
               selectListFmlist.add(selectListFm.get(0));
               adaptertwo.setList(selectListFmlist);
           }
           adaptertwo.notifyDataSetChanged();
       }else if(bean.getPicListStyle()==3){
           ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
           ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
           ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
           cardstyle = 3;
           maxSelectNumFm = 3;
           adaptertwo.setSelectMax(maxSelectNumFm);
           if(selectListFm!=null&&selectListFm.size()>1){
               adaptertwo.setList(selectListFm);
           }
           adaptertwo.notifyDataSetChanged();
       }


        // The stored online and offline times go through TimeUtils.TimeStringT before display, and
        // that displayed text is what release sends.
        if(bean.getOntime_Online()!=null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
       if(bean.getOntime_Offline()!=null) {
           tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
       }

       // F_LocationPoint is split on commas as longitude then latitude. Example: "120.1,30.2"
       // gives mLng "120.1" and mLat "30.2". Because mLat is then non-empty, onLocationChanged
       // replaces the stored place only when a fix lands more than 50 m away.
       if ( bean.getF_LocationPoint()!=null) {
           mLngmLat=bean.getF_LocationPoint();
           List<String> mdistrictData = new ArrayList<>();
           mdistrictData.addAll(Arrays.asList(
                   bean.getF_LocationPoint().split(",")));
           if(mdistrictData.size()>1){
                mLng = mdistrictData.get(0);
                mLat = mdistrictData.get(1);
           }

       }

        if(bean.getF_LocationAddress()!=null){
            tvAddress.setText(bean.getF_LocationAddress());
            address = bean.getF_LocationAddress();
        }



   }

    /**
     * Sets a 14dp hint size on the four inputs, independent of their text size. One
     * AbsoluteSizeSpan instance is attached to all four hint strings.
     */
    public void setHint() {
        // 新建一个可以添加属性的文本对象
        SpannableString titleHint = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString futitleHint = new SpannableString(getResources().getString(R.string.please_enter_futitle));
        SpannableString describeHint = new SpannableString(getResources().getString(R.string.please_enter_description));
        SpannableString abstractHint = new SpannableString(getResources().getString(R.string.please_enter_summary));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        // 附加属性到文本
        titleHint.setSpan(ass, 0, titleHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        futitleHint.setSpan(ass, 0, futitleHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        describeHint.setSpan(ass, 0, describeHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        abstractHint.setSpan(ass, 0, abstractHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置hint
        etTitle.setHint(titleHint);
        etFuTitle.setHint(futitleHint);
        etDescribe.setHint(describeHint);
        etAbstract.setHint(abstractHint);
    }

    /**
     * Creates the client only once: high accuracy, continuous updates every 5 s, with this
     * activity as listener. startLocation runs on every call. Any exception is caught and only
     * logged, so the form still works without location.
     */
    private void initMap(){
        try{
            if(mlocationClient==null){
                //声明mlocationClient对象
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();

                //设置定位回调监听
                mlocationClient.setLocationListener(this);

                //设置定位模式为高精度
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                //设置为持续定位
                mLocationOption.setOnceLocation(false);

                //设置定位周期 5s
                mLocationOption.setInterval(5 * 1000);

                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();

        }catch (Exception e){
            Log.d("result","Exception::::initMap::");
        }
    }

    @Override
    public void loadStart(Object msg, int flag) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Position 1 is the location permission requested in initData. Granting it starts location
     * updates and clears the picture selector's cache directory.
     */
    @Override
    public void dealAgreenPermission(int position) {
        if (position == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);

        }
    }

    @Override
    public void dealRefusePermission(int position) {
        showPermissionTip();
    }

    /**
     * The first successful fix (mLat empty) always fills the address and coordinates. Later fixes
     * replace them only when more than 50 m from the stored point: a fix 30 m away is ignored, one
     * 80 m away is taken. A stored coordinate that Double.valueOf cannot parse ends in the catch
     * block.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try{
            if (amapLocation != null) {

                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result","success::::::"+amapLocation.getAddress());
                    if(TextUtils.isEmpty(mLat)){//第一次赋值 直接上报位置
                        Log.d("result","第一次上报位置：：：：：：：："+amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng =  String.valueOf(amapLocation.getLongitude());
                    }else {
                        LatLng one = new LatLng(Double.valueOf(mLat), Double.valueOf(mLng));
                        LatLng two = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        float distance = AMapUtils.calculateLineDistance(one,two);
                        if (distance > 50) {
                            Log.d("result","上报位置distance>50：：：：：：：："+amapLocation.getAddress());
                            mLat = String.valueOf(amapLocation.getLatitude());
                            mLng =  String.valueOf(amapLocation.getLongitude());
                            tvAddress.setText(amapLocation.getAddress());
                            address = amapLocation.getAddress();
                        }
                    }


                }else {
                    Log.d("result","fail::::::amapLocation.getErrorCode()=="+amapLocation.getErrorCode());
                }
            }else {
                Log.d("result","fail::::::amapLocation==null");
            }
        }catch (Exception e){
            Log.d("result","Exception::::onLocationChanged::");
        }

    }


    /**
     * Each flag handles one presenter result. Flag 1 turns gallery uploads into linkcontent. Flags
     * 2, 3 and 4 complete the lists and call requestRelease. Flag 5 carries the created id. Flag 6
     * carries the auditors. Upload results are matched to pathlist order by index.
     */
    @Override
    public void loadSuccess(Object msg, int flag) {
        if(flag == 1){
            List<FileBean> filebean= (List<FileBean>)msg;
            for(int i=0;i<filebean.size();i++){


                // With a unified description every new image gets the etDescribe text. Otherwise
                // result i gets listmiaoshu.get(i), the description of the i-th local path that
                // submitData queued for upload.
                if(tydescrible == 1){
                    FileContentBean f = new FileContentBean("",etDescribe.getText().toString()==null?"":etDescribe.getText().toString(),filebean.get(i).getFilepath(),etTitle.getText().toString());
                    linkcontent.add(f);
                }else {
                    FileContentBean f = new FileContentBean("",listmiaoshu.get(i)==null?"":listmiaoshu.get(i),filebean.get(i).getFilepath(),etTitle.getText().toString());
                    linkcontent.add(f);
                }

            }
            // Kept server entries go after the new ones. Example: 3 new uploads and 2 kept images
            // give 5 entries, the 3 new ones first.
            if(selectListOld!=null&&selectListOld.size()>0){
                linkcontent.addAll(selectListOld);
            }
            //linkcontent 图片集 thumbnaillist 封面图 列表 是他们的文件上传的返回值
        }else if(flag ==2){
            List<FileBean> filebean= (List<FileBean>)msg;
            for(FileBean f:filebean){
                FileFMBean fm = new FileFMBean("",f.getFilepath());
                thumbnaillist.add(fm);
            }
            if(selectListFmOld!=null&&selectListFmOld.size()>0){
                thumbnaillist.addAll(selectListFmOld);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5,contentid,"1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),""+cardstyle,tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),""+showwatermark,address,locationPoint(),taskid,linkcontent,thumbnaillist,isrelease,notifiedusers,activityType,activityId);
        }else if(flag ==3){
            List<FileBean> filebean= (List<FileBean>)msg;
            for(FileBean f:filebean){
                FileFMBean fm = new FileFMBean("",f.getFilepath());
                thumbnaillist.add(fm);
            }
            if(selectListFmOld!=null&&selectListFmOld.size()>0){
                thumbnaillist.addAll(selectListFmOld);
            }
            if(selectListOld!=null&&selectListOld.size()>0){
                linkcontent.addAll(selectListOld);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5,contentid,"1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),""+cardstyle,tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),""+showwatermark,address,locationPoint(),taskid,linkcontent,thumbnaillist,isrelease,notifiedusers,activityType,activityId);

        } else if(flag ==4){
            List<FileBean> filebean= (List<FileBean>)msg;
            for (int i=0;i<filebean.size();i++){
                if(tydescrible ==1) {
                    FileContentBean f = new FileContentBean("", etDescribe.getText().toString(), filebean.get(i).getFilepath(), etTitle.getText().toString());
                    linkcontent.add(f);
                }else {
                    FileContentBean f = new FileContentBean("", listmiaoshu.get(i), filebean.get(i).getFilepath(), etTitle.getText().toString());
                    linkcontent.add(f);
                }
            }
            if(selectListOld!=null&&selectListOld.size()>0){
                linkcontent.addAll(selectListOld);
            }
            if(selectListFmOld!=null&&selectListFmOld.size()>0){
                thumbnaillist.addAll(selectListFmOld);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5,contentid,"1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),""+cardstyle,tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),""+showwatermark,address,locationPoint(),taskid,linkcontent,thumbnaillist,isrelease,notifiedusers,activityType,activityId);
        }else if(flag==5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = (ManuscriptdAddSuccessBean) msg;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", manuscriptdAddSuccessBean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(AtlasDetailLookActivity.class, bundle);



        }else if(flag == 6){
            nextStepAuditorsBeans = (List<NextStepAuditorsBean>)msg;
        }

    }

    @Override
    public void loadFail(Object msg, int flag) {
        CustomToast.showShortGravityCenter((String)msg);
    }

    /**
     * A release that returns no body still counts as success: RESULT_OK is set and the screen
     * closes without opening the detail view.
     */
    @Override
    public void loadEmpty(Object msg, int flag) {
        if(flag == 5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Release sets status "1". Quick publish submits at once. Otherwise, when auditors are
            // known, the dialog appears and both of its buttons submit; only sure stores the
            // chosen notify list first.
            case R.id.tv_release:
                status="1";
                if(isrelease.equals("true")){
                    submitData();
                }else {
                    if(nextStepAuditorsBeans!=null&&nextStepAuditorsBeans.size()>0){
                        DialogUtils.showSelectPeopleDialog(AtlasReleaseSaveActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                //提交，不选通知人员
                                submitData();
                            }

                            @Override
                            public void sure(String data) {
                                //提交，data 为通知人员
                                notifiedusers = data;
                                submitData();
                            }
                        });
                    }else {
                        submitData();
                    }
                }

                break;
            // Both save buttons save a draft with status "0", and both are refused while quick
            // publish is on.
            case R.id.tv_right:
                if(isrelease.equals("true")){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                }else {
                    status = "0";

                    submitData();
                }

                break;
            case R.id.tv_righttwo:
                if(isrelease.equals("true")){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                }else {
                    status = "0";
                    submitData();
                }

                break;

            // The current selection is passed along so the multi-column picker can show it. Its
            // result comes back under COLUMNS as comma-joined names and ids.
            case R.id.rl_column:
                //多栏目
                Bundle bundle1 = new Bundle();
                bundle1.putInt("columns", COLUMNS);
                bundle1.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle1);

                break;

            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);

            break;
            case R.id.rl_citation_column:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // The card style decides how many covers are allowed. Styles 1 and 2 cap the adapter
            // at 1 and show only the first cover. Style 3 allows 3 and shows the full list.
            // selectListFm itself is left untouched in every case.
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if(selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia> selectListFmlist = new ArrayList<>();
                    selectListFmlist.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmlist);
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
                if(selectListFm!=null&&selectListFm.size()>1){
                    List<LocalMedia> selectListFmlist = new ArrayList<>();
                    selectListFmlist.add(selectListFm.get(0));
                    adaptertwo.setList(selectListFmlist);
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
                if(selectListFm!=null&&selectListFm.size()>1){
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            // The picker opens on the currently shown time, or on the current time when the field
            // is empty.
            case R.id.iv_up_time:
                if(tvReleaseTime.getText().toString().isEmpty()){
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }

                break;
            case R.id.iv_downline_time:
                if(tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }

                break;
            // Toggles between 0 and 1. The value is sent as a string in every requestRelease call.
            case R.id.rl_shuiyin:
                if(showwatermark==0){
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark=1;
                }else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark=0;
                }

                break;
            // The unified-description flag decides whether each image's own description or the
            // etDescribe text is sent. With it set, submitData also requires etDescribe to be
            // non-empty.
            case R.id.ll_ty:
                if(tydescrible==0){
                    ivTy.setImageResource(R.mipmap.login_input_check_yes);
                    tydescrible = 1;
                }else {
                    ivTy.setImageResource(R.mipmap.login_input_check_no);
                    tydescrible = 0;
                }
                break;
            case R.id.rl_zhijiefabu:
                if(isrelease.equals("false")){
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                }else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;

            // Only one activity may be linked, so the picker opens only while the list is empty.
            case R.id.rl_activity:
                if(selectActivityList!=null&&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("selectActivityList", (Serializable) selectActivityList);
                readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle3);
                break;

        }
    }
    /**
     * The lists are cleared first so a repeated submit does not add entries twice. Checks run in
     * order: title, at least one gallery image, unified description when enabled, at least one
     * column, at least one cover. The first check that fails shows a toast and stops before the
     * dialog.
     */
    public void submitData(){
        linkcontent.clear();
        thumbnaillist.clear();
        selectListOld.clear();
        selectListFmOld.clear();
        if(etTitle.getText().toString().isEmpty()){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if(!(selectListnew != null && selectListnew.size() != 0)){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
            return;
        }

        if(tydescrible == 1){
            if(etDescribe.getText().toString().isEmpty()){
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_tydescrible));
                return;
            }
        }
        if (!(selectColumnsList != null && selectColumnsList.size() != 0)) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }
        if (!(selectListFm != null && selectListFm.size() != 0)) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }
        showSubmitingDialog();
        // Joins the column ids with commas and removes the trailing one. Example: ids 11 and 12
        // give "11,12,", then "11,12". The column check above guarantees at least one id, so the
        // substring never gets a negative length.
        columnsId = "";
        for (SelectColumnsBean c:selectColumnsList){
            columnsId = columnsId +c.getId()+",";
        }
        columnsId = columnsId.substring(0,columnsId.length()-1);

        // activityId is rebuilt only while an activity is selected. Otherwise it keeps whatever it
        // held before.
        if(selectActivityList!=null&&selectActivityList.size()>0){
            activityId = "";
            for (VoteListBean c:selectActivityList){
                activityId = activityId +c.getF_VoteId()+",";
            }
            activityId = activityId.substring(0,activityId.length()-1);
        }

        if (selectListnew != null && selectListnew.size() != 0 &&
                selectListFm != null && selectListFm.size() != 0) {


            // Splits the gallery into kept server images, which go to selectListOld with their
            // stored id, and local files, which go to pathlist. j keeps listmiaoshu in step with
            // pathlist, so description j belongs to upload j.
            ArrayList<String> pathlist = new ArrayList<>();//新选的本地图片路径
          int j = 0 ;
            for (int i = 0; i < selectListnew.size(); i++) {
                          if(selectListnew.get(i).getPath().contains(AppFilePreViewIP.getFilePreViewIP())){

                              // Finds the bean entry whose stored url equals StringUtils.getString
                              // applied to the path and the preview prefix. A prefixed path with
                              // no matching entry is neither kept nor uploaded.
                              for (ManuscriptdDetailsBean.FLinkInfoBean fl: bean.getF_LinkInfo()){
                                  if(fl.getUrl().equals(StringUtils.getString(selectListnew.get(i).getPath()
                                          , AppFilePreViewIP.getFilePreViewIP()))){
                                      if(tydescrible == 1){
                                          FileContentBean f = new FileContentBean(fl.getId(),etDescribe.getText().toString()==null?"":etDescribe.getText().toString(),fl.getUrl(),fl.getName());
                                          selectListOld.add(f);
                                      }else {
                                          FileContentBean f = new FileContentBean(fl.getId(),selectListnew.get(i).getMiaoshu()==null?"":selectListnew.get(i).getMiaoshu(),fl.getUrl(),fl.getName());
                                          selectListOld.add(f);
                                      }
                                      break;
                                  }
                              }
                          }else {
                              pathlist.add(selectListnew.get(i).getPath());
                              listmiaoshu.add(j,selectListnew.get(i).getMiaoshu());
                              j++;
                          }
            }


            ArrayList<String> frontList = new ArrayList<String>();//封面图
            ArrayList<String> mSelectListFm = new ArrayList<String>();
            // Covers are split the same way. For card styles 1 and 2 the loop breaks after the
            // first cover, so at most one cover is kept or uploaded even when selectListFm holds
            // more.
            for (LocalMedia localMedia : selectListFm) {
                if (localMedia.getPath().contains(AppFilePreViewIP.getFilePreViewIP())) {
                    for (ManuscriptdDetailsBean.FThumbnailListBean f: bean.getF_ThumbnailList()){
                        if (f.getUrl().equals(StringUtils.getString(localMedia.getPath()
                                , AppFilePreViewIP.getFilePreViewIP()))) {//之前已经上传
                                  FileFMBean fm = new FileFMBean(f.getId(), f.getUrl());
                                  selectListFmOld.add(fm);
                                  break;
                        }
                    }
                } else {//本地图片
                    mSelectListFm.add(localMedia.getPath());
                }

                if (cardstyle == 1 || cardstyle == 2) {
                    break;
                }
            }
            // Builds frontList from the local cover paths. For card styles 1 and 2 only the first
            // path is used.
            if (mSelectListFm != null && mSelectListFm.size() > 0) {
                if(cardstyle ==1|| cardstyle ==2){
                    frontList.add(mSelectListFm.get(0));
                }else {
                    for (String path : mSelectListFm) {
                        frontList.add(path);
                    }
                }

            }

            // Picks the request from what still needs uploading. Both new gallery images and new
            // covers: upload both with flag 1. Nothing new: release at once with the kept lists.
            // Only new gallery images: flag 4. Only new covers: flag 3. Each path finally reaches
            // requestRelease.
            if(pathlist.size()>0&&frontList.size()>0){//都有
                mPresenter.requestUploadPicAndVideoFile(1,pathlist,frontList);
            }else if(pathlist.size()==0&&frontList.size()==0){//都没有
                mPresenter.requestRelease(5,contentid,"1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),""+cardstyle,tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),""+showwatermark,address,locationPoint(),taskid,selectListOld,selectListFmOld,isrelease,notifiedusers,activityType,activityId);
            }else if(pathlist.size()>0){//单独上传多图
                mPresenter.requestUploadPicFile(4,pathlist);
            }else if(frontList.size()>0){//单独上传封面图
                mPresenter.requestUploadPicFile(3,frontList);
            }




        }



}


    /**
     * Routes clicks from the toolbar buttons, rows and icons to onClick, which dispatches by view
     * id. It also attaches the watcher to the abstract input.
     */
    private void initListener() {


        tv_right.setOnClickListener(this);
        tv_righttwo.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        rlShuiyin.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        ivSmallpic.setOnClickListener(this);
        ivBigpic.setOnClickListener(this);
        ivThreepic.setOnClickListener(this);
        llSmallpic.setOnClickListener(this);
        llBigpic.setOnClickListener(this);
        llThreepic.setOnClickListener(this);
        rlRelatedTasks.setOnClickListener(this);
        rlZhijiefabu.setOnClickListener(this);

        etAbstract.addTextChangedListener(watcher);//给编辑框添加文字改变监听器
        tv_right.setOnClickListener(this);
        llTy.setOnClickListener(this);
        rlActivity.setOnClickListener(this);

    }


    /**
     * Binds both date pickers to their text views and sets the default editor name. It sets up a
     * one-column gallery grid and a four-column cover grid, then the column and activity lists. It
     * also asks the presenter for next-step auditors; their flag-6 result fills
     * nextStepAuditorsBeans.
     */
    public void init() {


        // 预览图片主题
        themeId = R.style.picture_default_style;

        mDatePicker = TimeUtils.initTimerPicker(AtlasReleaseSaveActivity.this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(AtlasReleaseSaveActivity.this, mDatePickerTwo, tvCutoffTime);
        etEditors.setText(LoginUtils.getF_RealName()==null?"":LoginUtils.getF_RealName());

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);



        adapterone = new GridImageTextSaveAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);
        mPresenter.requestNextStepAuditors(6,"");//查询下一步审核人


        adapterone.setOnItemClickListener(new GridImageTextSaveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview uses selectListnew, the list the adapter shows.
                if (selectListnew.size() > 0) {
                    PictureSelector.create(AtlasReleaseSaveActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListnew);
                }
            }
        });

        // Previews covers from selectListFm, the list adaptertwo holds until a cover pick replaces
        // both.
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AtlasReleaseSaveActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }

            }
        });

        // Removes the gallery image at the tapped position from selectListnew, the list submitData
        // reads, and refreshes the grid.
        adapterone.setDel(new GridImageTextAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                selectListnew.remove(position);
                adapterone.setList(selectListnew);
                adapterone.notifyDataSetChanged();
            }
        });





        //选择的栏目
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(mlinearLayoutManager);
        selectColumnsAdapter = new SelectColumnsAdapter(this,selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        // Removes the column at the tapped position. submitData rebuilds columnsId from what
        // remains.
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });



        //选择的活动
        LinearLayoutManager activitylinearLayoutManager = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(activitylinearLayoutManager);
        selectActivityAdapter = new SelectActivityAdapter(this,selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);
        selectActivityAdapter.isShowDel(true);
        // Removing the activity clears activityType, and with the list empty again the activity
        // picker can be opened.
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
     * Opens the image picker for gallery images, at most maxSelectNum per pick. The result comes
     * back under PictureConfig.CHOOSE_REQUEST and is appended to the existing gallery.
     */
    private GridImageTextSaveAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTextSaveAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AtlasReleaseSaveActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * Opens the picker for covers with the current covers preselected and the limit set by the
     * card style. The result comes back under request code 123 and replaces the cover list.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(AtlasReleaseSaveActivity.this)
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
     * Results other than RESULT_OK are ignored, so cancelling any picker leaves the form as it
     * was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                //图片或视频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                }

                selectListnew.addAll(selectList);
                adapterone.setList(selectListnew);
                adapterone.notifyDataSetChanged();

                break;
            // The picker returns a new list object, so adaptertwo must be pointed at it. Otherwise
            // the grid would keep showing the old list.
            case 123:
                //封面图选择结果回调
                selectListFm = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : selectListFm) {
                    Log.i("图片-----》", media.getPath());
                }
                adaptertwo.setList(selectListFm);
                adaptertwo.notifyDataSetChanged();
                break;

            // The names and ids come back comma-joined and are paired by index. Example:
            // "News,Sports" with "11,12" gives two entries, News/11 and Sports/12. The selection
            // is replaced only when the names string is non-empty.
            case COLUMNS:
                columnsName = data.getStringExtra("name");
                columnsId = data.getStringExtra("id");

                List<String> mcolumnsName = null;
                List<String> mcolumnsId = null;



                if(columnsName!=null&&columnsName.length()>0){
                    mcolumnsName = Arrays.asList(columnsName.split(","));
                }
                if(columnsId!=null&&columnsId.length()>0){
                    mcolumnsId= Arrays.asList(columnsId.split(","));
                }
                if(mcolumnsName!=null&&mcolumnsName.size()>0){
                    selectColumnsList.clear();
                    for(int i=0;i<mcolumnsName.size();i++){
                        SelectColumnsBean s = new SelectColumnsBean();
                        s.setName(mcolumnsName.get(i));
                        s.setId(mcolumnsId.get(i));
                        selectColumnsList.add(s);
                    }
                }
                selectColumnsAdapter.notifyDataSetChanged();

                break;

            // A single cited column: its id is sent as citationColumnsId and its name is shown.
            case CITATIONCOLUMNS:
                citationColumnsName = data.getStringExtra("name");
                citationColumnsId = data.getStringExtra("id");
                tvCitationColumn.setText(citationColumnsName);
                break;
            case RELATEDTASKS:
                tasktitle =data.getStringExtra("title");
                taskid = data.getStringExtra("taskid");
                tvRelatedTasks.setText(tasktitle);
                break;
            // The chosen activity arrives as a VoteListBean inside a nested bundle, both under the
            // key "selectActivity", and is added to the list that submitData reads for activityId.
            case ACTIVITY:
                activityType = data.getStringExtra("activityType");
                Bundle bundleactivity = data.getBundleExtra("selectActivity");
                VoteListBean activitybean = (VoteListBean) bundleactivity.getSerializable("selectActivity");
                selectActivityList.add(activitybean);
                selectActivityAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only logs the text changes. afterTextChanged computes the characters left under MAX_NUM, for
     * example 80 - 30 = 50 for a 30-character abstract, and does nothing further with the number.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {//输入文字中的状态

            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {//输入文本之前的状态


            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {//输入文字后的状态


            int number = MAX_NUM - s.length();

            Log.i("afterTextChanged", s.toString());
        }
    };

    /**
     * Stops location updates while the screen is paused. In this file only initMap calls
     * startLocation again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mlocationClient!=null){
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseClient();
    }
    /**
     * Stops and destroys the client, then clears the field so a later initMap would build a new
     * one.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
    /**
     * Descriptions of the local gallery images in upload order, filled by submitData and read by
     * index in loadSuccess flags 1 and 4.
     */
    ArrayList<String> listmiaoshu = new ArrayList<>();
    /**
     * Stores the text typed for the gallery image at position in selectListnew. A position outside
     * the list changes nothing.
     */
    public void saveEditData(int position,String userinputstr) {
        for(int i=0;i<selectListnew.size();i++){
            if(i==position){
                selectListnew.get(i).setMiaoshu(userinputstr);
            }
        }
    }

    /**
     * Returns "lng,lat" for the release, or "" when either coordinate is missing, for example
     * before the first location fix in a new manuscript.
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
