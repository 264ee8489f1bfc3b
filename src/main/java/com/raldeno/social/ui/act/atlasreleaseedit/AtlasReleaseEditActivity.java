/*
 * Edits an existing photo-gallery item: the detail bean passed in the intent fills the form, the
 * user changes pictures, covers, columns, activity, times and location, and submitData sends it
 * back through the presenter. Server pictures and covers carry the preview-host prefix on their
 * paths, which submitData uses to split kept server entries from local files needing upload.
 * Upload results return to loadSuccess under flags 1 to 4, which merge new and kept entries into
 * linkcontent and thumbnaillist and issue the release request; flag 5 is that request's success.
 * Location comes from a continuous AMap client started after permission is granted.
 */
package com.raldeno.social.ui.act.atlasreleaseedit;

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
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.ui.act.activity.ActivitySelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.taskcenter.tasklistselect.TaskListSelectActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.gridImage.GridImageTextAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 编辑图集：由详情页带"bean"(ManuscriptdDetailsBean)进入，回填后修改提交，成功后RESULT_OK返回
 */
public class AtlasReleaseEditActivity extends BaseActivity<AtlasReleaseEditPresenter> implements AtlasReleaseEditView, AMapLocationListener {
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
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    /**
     * adapterone lists gallery pictures in one column with a description per item; adaptertwo
     * lists cover images in four columns.
     */
    private GridImageTextAdapter adapterone;
    private GridImageAdapter adaptertwo;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;

    private int themeId;
    /**
     * selectList holds only the latest gallery-picker result, which is appended to selectListnew,
     * the full on-screen list of server and local pictures. selectListOld is rebuilt at each
     * submit with the server pictures that are kept.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<FileContentBean> selectListOld = new ArrayList<>();
    private List<LocalMedia> selectListnew = new ArrayList<>();
    private int maxSelectNum = 9;

    /**
     * selectListFm is the full cover list and is replaced by each cover pick; selectListFmOld is
     * rebuilt at submit with covers already on the server. maxSelectNumFm follows cardstyle: 1 for
     * small and big cards, 3 for three columns.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private List<FileFMBean> selectListFmOld = new ArrayList<>();
    private int maxSelectNumFm = 1;
    private int chooseMode = PictureMimeType.ofImage();
    /**
     * Read only by the abstract text watcher.
     */
    int MAX_NUM = 80;//最大字数
    int cardstyle = 1;//封面图类型：1·小卡片 2·大卡片 3·三列
    int showwatermark=0; //是否显示水印：0·不显示 1·显示

    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mDatePicker;//上线时间
    private CustomDatePicker mDatePickerTwo;//下架时间

    /**
     * mLng and mLat hold the current coordinates as strings, filled from the bean's stored point
     * or from the first location fix, and sent through locationPoint().
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String mLng;
    private String mLat;
    private String mLngmLat;

    /**
     * Request codes for onActivityResult; they are case labels in one switch together with 123 and
     * PictureConfig.CHOOSE_REQUEST, so all must stay distinct.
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
     * Accumulators filled during a submit: uploaded plus kept pictures go into linkcontent, covers
     * into thumbnaillist; submitData clears both before each attempt.
     */
    List<FileContentBean> linkcontent= new ArrayList();//图片集多图数组
    List<FileFMBean> thumbnaillist= new ArrayList();//封面图数组
    /**
     * Copied from bean in setData and sent back unchanged with the release request.
     */
    String contentid = "";//图集id
    int tydescrible=0;//是否统一描述，0·不统一 1·统一
    String status;
    /**
     * Null when the screen opens without a "bean" extra; setData is then skipped.
     */
    ManuscriptdDetailsBean bean ;
    private String address;
    SelectColumnsAdapter selectColumnsAdapter ;
    SelectActivityAdapter selectActivityAdapter;
    /**
     * These lists are handed to selectColumnsAdapter and selectActivityAdapter in init, and edits
     * here are shown by calling notifyDataSetChanged.
     */
    List<SelectColumnsBean> selectColumnsList= new ArrayList<>();
    List<VoteListBean> selectActivityList= new ArrayList<>();

   /**
    * taskid comes from the bean or from the task picker result and is sent with the release
    * request.
    */
   String taskid;
   String tasktitle;

    /**
     * activityType comes from the bean or picker and is cleared when the activity is deleted;
     * activityId is rebuilt in submitData from selectActivityList.
     */
    String activityType="";
    String activityId="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release_edit;
    }

    @Override
    protected AtlasReleaseEditPresenter createPresenter() {
        return new AtlasReleaseEditPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.newsroom_edit_atlas), false, null);
    }

    @Override
    protected void initData() {
        bean = (ManuscriptdDetailsBean) getIntent().getSerializableExtra("bean");
        // initMap runs later from dealAgreenPermission(1), the permission-granted callback.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        // init() must run before setData(), because setData fills the adapters that init creates.
        init();
        initListener();

        if(bean!=null){
            setData();
        }

    }

   /**
    * Fills the form from bean. Each server picture becomes a LocalMedia whose path is the preview
    * host plus the stored url; submitData later treats any path containing that prefix as already
    * uploaded and looks up its server id by url.
    */
   public  void setData(){
       contentid = bean.getF_Id();
       status = bean.getStatus() + "";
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
               laLocalMedia.setPath(AppFilePreViewIP.getFilePreViewIP()+bean.getF_LinkInfo().get(i).getUrl());
               // The stored name becomes the picture's editable description; a missing or empty
               // name gives empty text.
               if(bean.getF_LinkInfo().get(i).getName()!=null&&bean.getF_LinkInfo().get(i).getName().length()>0){
                   laLocalMedia.setMiaoshu(bean.getF_LinkInfo().get(i).getName());
               }else {
                   laLocalMedia.setMiaoshu("");
               }
               laLocalMedia.setPictureType("1");
               selectListnew.add(laLocalMedia);
           }
           adapterone.setList(selectListnew);
           adapterone.notifyDataSetChanged();
       }
       if(bean.getF_Abstract()!=null) {
           etAbstract.setText(bean.getF_Abstract());
       }
       //栏目
       if (bean.getF_ColumnName() != null && bean.getF_Column() != null) {
           columnsName = bean.getF_ColumnName();
           columnsId = bean.getF_Column();
           List<String> columnslist = Arrays.asList(columnsName.split(","));
           List<String> columnsIdlist = Arrays.asList(columnsId.split(","));
           selectColumnsList.clear();
           // Names and ids are split on commas and paired by index, stopping at the shorter list,
           // and empty names are skipped. Example: "News,Sports" with "3,7" gives News/3 and
           // Sports/7; an empty name string splits to one empty item and adds nothing.
           for (int i = 0; i < columnslist.size() && i < columnsIdlist.size(); i++) {
               if (columnslist.get(i).length() == 0) {
                   continue;
               }
               SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
               selectColumnsBean.setName(columnslist.get(i));
               selectColumnsBean.setId(columnsIdlist.get(i));
               selectColumnsList.add(selectColumnsBean);
           }
           selectColumnsAdapter.notifyDataSetChanged();
       }
       // The interaction data becomes the single entry of selectActivityList, and its vote type is
       // kept in activityType for the release request.
       if(bean.getF_InteractionData()!=null){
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
       // Runs only when the bean has an editor; the logged-in user's real name still takes
       // priority over it.
       if(bean.getF_Editor()!=null) {
           etEditors.setText(LoginUtils.getF_RealName()==null?bean.getF_Editor():LoginUtils.getF_RealName());
       }
       // Covers are loaded only for a non-zero style; the branches below then set checkboxes,
       // cardstyle and the cover limit exactly as the card-style clicks in onClick do.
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

       if (bean.getPicListStyle()==1) {
           ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
           ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
           ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
           cardstyle = 1;
           maxSelectNumFm = 1;
           adaptertwo.setSelectMax(maxSelectNumFm);
           // For small and big cards the adapter gets a one-item list with the first cover while
           // selectListFm keeps all of them, so switching to three columns shows them again.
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

        if(bean.getOntime_Online()!=null) {
            tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getOntime_Online()));
        }
       if(bean.getOntime_Offline()!=null) {
           tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getOntime_Offline()));
       }

       // The stored point is "lng,lat"; with fewer than two parts the coordinates stay unset. Once
       // mLat is set here, later location fixes replace the address only after a move of more than
       // 50 m.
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
     * Wraps each hint in a 14 dip AbsoluteSizeSpan (second argument true) so hints render at that
     * size whatever the field's text size.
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
     * The client is built once with high accuracy and a fix every 5 s; later calls only restart
     * it. Any exception is logged and swallowed, leaving the location fields as they were.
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

    @Override
    public void dealAgreenPermission(int position) {
        // Only position 1 is handled: it starts location updates and clears PictureSelector's
        // cache directory.
        if (position == 1) {
            initMap();
            PictureFileUtils.deleteCacheDirFile(this);

        }
    }

    @Override
    public void dealRefusePermission(int position) {
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try{
            if (amapLocation != null) {

                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result","success::::::"+amapLocation.getAddress());
                    // First usable fix, when no latitude is stored yet, takes its address and
                    // coordinates directly.
                    if(TextUtils.isEmpty(mLat)){//第一次赋值 直接上报位置
                        Log.d("result","第一次上报位置：：：：：：：："+amapLocation.getAddress());
                        tvAddress.setText(amapLocation.getAddress());
                        address = amapLocation.getAddress();
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng =  String.valueOf(amapLocation.getLongitude());
                    }else {
                        // Later fixes count only after moving more than 50 m from the stored
                        // point; for example a fix 30 m away keeps the old address. A stored value
                        // that fails to parse as a double ends in the catch below.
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

    @Override
    public void loadSuccess(Object msg, int flag) {
        // Flags 1 to 4 are upload results whose FileBean paths are merged with the kept server
        // items; flag 5 is the release result.
        if(flag == 1){
            List<FileBean> filebean= (List<FileBean>)msg;
            // The i-th returned file is paired with the i-th entry of listmiaoshu, so results are
            // matched to pathlist by position. New uploads come first and kept server pictures are
            // appended after them, whatever their order on screen.
            for(int i=0;i<filebean.size();i++){

                if(tydescrible == 1){
                    FileContentBean f = new FileContentBean("",etDescribe.getText().toString()==null?"":etDescribe.getText().toString(),filebean.get(i).getFilepath(),etTitle.getText().toString());
                    linkcontent.add(f);
                }else {
                    FileContentBean f = new FileContentBean("",listmiaoshu.get(i)==null?"":listmiaoshu.get(i),filebean.get(i).getFilepath(),etTitle.getText().toString());
                    linkcontent.add(f);
                }

            }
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
            // The release request uses flag 5, so its result comes back to loadSuccess or
            // loadEmpty under flag 5.
            mPresenter.requestRelease(5,contentid,"1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),""+cardstyle,tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),""+showwatermark,address,locationPoint(),taskid,linkcontent,thumbnaillist,activityType,activityId);
        }else if(flag ==3){
            // Covers only were uploaded: all pictures were kept, so selectListOld alone forms
            // linkcontent.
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
            mPresenter.requestRelease(5,contentid,"1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),""+cardstyle,tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),""+showwatermark,address,locationPoint(),taskid,linkcontent,thumbnaillist,activityType,activityId);

        } else if(flag ==4){
            // Pictures only were uploaded: the kept covers alone form thumbnaillist.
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
            mPresenter.requestRelease(5,contentid,"1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),""+cardstyle,tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),""+showwatermark,address,locationPoint(),taskid,linkcontent,thumbnaillist,activityType,activityId);
        }else if(flag==5){
            // Success toast, then RESULT_OK tells the opening screen to refresh before this one
            // closes.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void loadFail(Object msg, int flag) {
        // msg is cast to String and shown as a toast; the form keeps its state so the user can
        // submit again.
        CustomToast.showShortGravityCenter((String)msg);
    }

    @Override
    public void loadEmpty(Object msg, int flag) {
        // An empty response to the release request is treated as success as well.
        if(flag == 5){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_release:
                submitData();
                break;

            case R.id.rl_column:
                //多栏目
                Bundle bundle1 = new Bundle();
                bundle1.putInt("columns", COLUMNS);
                // The current selection is passed so the column screen can show it; the result
                // arrives as COLUMNS with comma-joined "name" and "id".
                bundle1.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle1);

                break;

            case R.id.rl_related_tasks:
                // The result arrives as RELATEDTASKS with "title" and "taskid".
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);

            break;
            case R.id.rl_citation_column:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("columns", CITATIONCOLUMNS);
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle2);
                break;
            // Small card: one cover allowed; if more are held only the first is shown, the rest
            // remain in selectListFm.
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
            // Three columns: up to three covers, and the full selectListFm is shown again.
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
            case R.id.rl_up_time:
                // The picker opens at the field's current text, or at the current time when it is
                // empty.
                if(tvReleaseTime.getText().toString().isEmpty()){
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }

                break;
            case R.id.rl_downline_time:
                if(tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                }else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }

                break;
            case R.id.rl_shuiyin:
                // Toggles between 0 and 1; the value is sent as the watermark flag.
                if(showwatermark==0){
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark=1;
                }else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark=0;
                }

                break;
            case R.id.ll_ty:
                // When 1, every picture uses the shared etDescribe text at submit instead of its
                // own description.
                if(tydescrible==0){
                    ivTy.setImageResource(R.mipmap.login_input_check_yes);
                    tydescrible = 1;
                }else {
                    ivTy.setImageResource(R.mipmap.login_input_check_no);
                    tydescrible = 0;
                }
                break;
            case R.id.rl_activity:
                // At most one activity may be attached; the current one must be deleted first.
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
    public void submitData(){
        // Clearing first keeps repeated attempts, for example after a failed upload, from adding
        // duplicate entries.
        linkcontent.clear();
        thumbnaillist.clear();
        selectListOld.clear();
        selectListFmOld.clear();
        listmiaoshu.clear();
        // Checks run in order: title, at least one picture, shared description when unified, at
        // least one column, at least one cover; the first failure shows a toast and stops.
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
        // Joins ids with commas and drops the trailing one: ids 3 and 7 give "3,7," then "3,7".
        // The column list is non-empty here, so the substring stays in range.
        columnsId = "";
        for (SelectColumnsBean c:selectColumnsList){
            columnsId = columnsId +c.getId()+",";
        }
        columnsId = columnsId.substring(0,columnsId.length()-1);

        // activityId is rebuilt only when an activity is selected; otherwise it keeps its current
        // value.
        if(selectActivityList!=null&&selectActivityList.size()>0){
            activityId = "";
            for (VoteListBean c:selectActivityList){
                activityId = activityId +c.getF_VoteId()+",";
            }
            activityId = activityId.substring(0,activityId.length()-1);
        }

        if (selectListnew != null && selectListnew.size() != 0 &&
                selectListFm != null && selectListFm.size() != 0) {

            ArrayList<String> pathlist = new ArrayList<>();//新选的本地图片路径
          int j = 0 ;
            // Splits pictures: a prefixed path, which only setData creates, is matched against
            // bean's F_LinkInfo by url through StringUtils.getString and kept with its server id,
            // the first match winning; a prefixed path with no matching entry adds nothing. Any
            // other path is a local file for upload.
            for (int i = 0; i < selectListnew.size(); i++) {
                          if(selectListnew.get(i).getPath().contains(AppFilePreViewIP.getFilePreViewIP())){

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
                              // j equals listmiaoshu's size at this point, so this appends and
                              // keeps descriptions at the same index as their paths in pathlist.
                              listmiaoshu.add(j,selectListnew.get(i).getMiaoshu());
                              j++;
                          }
            }

            ArrayList<String> frontList = new ArrayList<String>();//封面图
            ArrayList<String> mSelectListFm = new ArrayList<String>();
            // Same split for covers; for cards 1 and 2 the loop stops after the first item, so
            // only the first entry of selectListFm counts.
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
            // Small and big cards upload one local cover; three columns upload every local cover.
            if (mSelectListFm != null && mSelectListFm.size() > 0) {
                if(cardstyle ==1|| cardstyle ==2){
                    frontList.add(mSelectListFm.get(0));
                }else {
                    for (String path : mSelectListFm) {
                        frontList.add(path);
                    }
                }

            }

            // Chooses by what still needs uploading: both (results handled under flags 1 and 2),
            // neither (release at once with the kept lists), pictures only (flag 4) or covers only
            // (flag 3).
            if(pathlist.size()>0&&frontList.size()>0){//都有
                mPresenter.requestUploadPicAndVideoFile(1,pathlist,frontList);
            }else if(pathlist.size()==0&&frontList.size()==0){//都没有
                mPresenter.requestRelease(5,contentid,"1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString(),etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),""+cardstyle,tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),""+showwatermark,address,locationPoint(),taskid,selectListOld,selectListFmOld,activityType,activityId);
            }else if(pathlist.size()>0){//单独上传多图
                mPresenter.requestUploadPicFile(4,pathlist);
            }else if(frontList.size()>0){//单独上传封面图
                mPresenter.requestUploadPicFile(3,frontList);
            }

        }

}

    private void initListener() {

        // Every registered view routes to onClick, which dispatches on the view id.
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

        // The watcher only logs changes to the abstract text.
        etAbstract.addTextChangedListener(watcher);//给编辑框添加文字改变监听器
        llTy.setOnClickListener(this);
        rlActivity.setOnClickListener(this);

    }

    public void init() {

        // 预览图片主题
        themeId = R.style.picture_default_style;

        // Each picker is tied to the text view it fills; onClick reads that text as the picker's
        // start value and submitData sends it as the online and offline time.
        mDatePicker = TimeUtils.initTimerPicker(AtlasReleaseEditActivity.this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(AtlasReleaseEditActivity.this, mDatePickerTwo, tvCutoffTime);
        // Defaults the editor to the logged-in real name or empty text; setData may overwrite it.
        etEditors.setText(LoginUtils.getF_RealName()==null?"":LoginUtils.getF_RealName());

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managertwo = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managertwo);

        // adapterone starts on the empty selectList; setData and the picker callback switch it to
        // selectListnew.
        adapterone = new GridImageTextAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);

        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        adapterone.setOnItemClickListener(new GridImageTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens on selectListnew, the list the adapter shows after any load or
                // pick.
                if (selectListnew.size() > 0) {
                    PictureSelector.create(AtlasReleaseEditActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListnew);
                }
            }
        });

        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    PictureSelector.create(AtlasReleaseEditActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectListFm);
                }

            }
        });

        adapterone.setDel(new GridImageTextAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Removal from selectListnew is what submitData reads, so a deleted server picture
                // is simply not sent back.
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
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removes the column from the shared list; submitData rebuilds columnsId from what
                // remains.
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
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Deleting the activity also clears activityType so no vote type is sent without
                // an activity.
                activityType="";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }

    private GridImageTextAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTextAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Gallery picker for images only, up to maxSelectNum (9) per pick; the result returns
            // under PictureConfig.CHOOSE_REQUEST and is appended to the current pictures.
            PictureSelector.create(AtlasReleaseEditActivity.this)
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

    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Cover picker limited to maxSelectNumFm and preselecting the current covers; the
            // result returns as request 123 and replaces the cover list.
            PictureSelector.create(AtlasReleaseEditActivity.this)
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
        // A cancelled screen returns here before data is read, so no selection changes.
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
            case 123:
                //封面图选择结果回调
                selectListFm = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : selectListFm) {
                    Log.i("图片-----》", media.getPath());
                }
                adaptertwo.setList(selectListFm);
                adaptertwo.notifyDataSetChanged();
                break;

            case COLUMNS:
                columnsName = data.getStringExtra("name");
                columnsId = data.getStringExtra("id");

                List<String> mcolumnsName = null;
                List<String> mcolumnsId = null;

                // Comma lists are paired by index, and the selection is replaced only when names
                // are non-empty, so an empty result keeps the old columns. The id list must have
                // at least as many parts as the name list, e.g. "News,Sports" with "3,7".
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

            case CITATIONCOLUMNS:
                citationColumnsName = data.getStringExtra("name");
                citationColumnsId = data.getStringExtra("id");
                // Citation column name is shown; its id is sent with the release request.
                tvCitationColumn.setText(citationColumnsName);
                break;
            case RELATEDTASKS:
                tasktitle =data.getStringExtra("title");
                taskid = data.getStringExtra("taskid");
                tvRelatedTasks.setText(tasktitle);
                break;
            case ACTIVITY:
                activityType = data.getStringExtra("activityType");
                // The chosen VoteListBean arrives in a bundle under "selectActivity", stored
                // inside the extra of the same name, and is appended to the list.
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


    /**
     * Logs each change of the abstract text; afterTextChanged computes remaining characters as
     * MAX_NUM minus length, e.g. 80 - 30 = 50.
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

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while paused; the client stays allocated until onDestroy.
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
     * Stops and destroys the client and nulls it, so a later initMap would build a new one.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
    /**
     * Descriptions of new local pictures, filled in submitData at the same index as their paths in
     * pathlist and read in loadSuccess flags 1 and 4.
     */
    ArrayList<String> listmiaoshu = new ArrayList<>();
    /**
     * Stores the description for the picture at position in selectListnew; a position outside the
     * list matches no index and changes nothing.
     */
    public void saveEditData(int position,String userinputstr) {
        for(int i=0;i<selectListnew.size();i++){
            if(i==position){
                selectListnew.get(i).setMiaoshu(userinputstr);
            }
        }
    }

    /**
     * Returns "lng,lat", e.g. "116.4,39.9", in the same order setData splits; empty when either
     * coordinate is missing.
     */
    private String locationPoint() {
        if (TextUtils.isEmpty(mLng) || TextUtils.isEmpty(mLat)) {
            return "";
        }
        return mLng + "," + mLat;
    }

}
