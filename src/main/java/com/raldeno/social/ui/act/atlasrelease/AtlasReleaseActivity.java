/*
 * Composes and submits a picture-gallery post. The user picks content images with per-image
 * descriptions and cover images whose allowed count follows the chosen card style, and also
 * chooses columns, a citation column, a task, an activity, online and offline times, a watermark
 * and direct publishing, while AMap location fills in the address and coordinates. submitData
 * checks the form, joins the selected ids and asks the presenter to upload the files. Presenter
 * replies come back through loadSuccess keyed by request code: 2 or 3 gathers uploaded cover paths
 * and calls requestRelease under code 5, and 5 opens the detail screen. Picker and selection
 * screens report back through onActivityResult under codes 188, 123, 100, 200, 300 and 500.
 */
package com.raldeno.social.ui.act.atlasrelease;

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
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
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

public class AtlasReleaseActivity extends BaseActivity<AtlasReleasePresenter> implements AtlasReleaseView, AMapLocationListener{

    /**
     * Latest batch returned by the content-image picker (request 188). It is replaced on every
     * result, and its items are appended to selectListnew.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * All content images chosen so far, in display order. adapterone shows them, submitData
     * uploads their paths, and saveEditData stores each one's description, which loadSuccess reads
     * by index.
     */
    private List<LocalMedia> selectListnew = new ArrayList<>();
    private GridImageTextAdapter adapterone;
    /**
     * Per-launch limit passed to the content picker and to adapterone. Picker results are appended
     * rather than replacing the list.
     */
    private int maxSelectNum = 9;
    @BindView(R.id.recyclerpicture)
    RecyclerView recyclerpicture;

    /**
     * Cover images. Each request-123 result replaces the whole list, and the picker is opened with
     * this list preselected.
     */
    private List<LocalMedia> selectListFm = new ArrayList<>();
    private GridImageAdapter adaptertwo;
    /**
     * Cover limit that follows the card style: 1 for the small and big styles, 3 for the
     * three-picture style.
     */
    private int maxSelectNumFm = 1;
    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;


    private int themeId;
    /**
     * Both pickers open in image-only mode.
     */
    private int chooseMode = PictureMimeType.ofImage();

    /**
     * Character budget used by the abstract watcher to compute how many characters remain.
     */
    int MAX_NUM = 80;
    /**
     * Card style: 1 small, 2 big, 3 three pictures. It is sent as text in the release request and
     * decides how many cover paths submitData uploads.
     */
    int cardstyle = 1;
    /**
     * Watermark flag, toggled between 0 and 1 by rl_shuiyin and sent as text.
     */
    int showwatermark = 0;
    /**
     * Direct-publish flag kept as the strings "true" and "false". When it is "true" the release
     * button skips the auditor dialog and the save button is refused.
     */
    String isrelease  = "false";


    @BindView(R.id.tv_bigpic)
    TextView tvBigpic;
    @BindView(R.id.tv_smallpic)
    TextView tvSmallpic;
    @BindView(R.id.tv_threepic)
    TextView tvThreepic;

    @BindView(R.id.iv_smallpic)
    ImageView ivSmallpic;
    @BindView(R.id.iv_bigpic)
    ImageView ivBigpic;
    @BindView(R.id.iv_threepic)
    ImageView ivThreepic;


    @BindView(R.id.ll_bigpic)
    LinearLayout llBigpic;
    @BindView(R.id.ll_smallpic)
    LinearLayout llSmallpic;
    @BindView(R.id.ll_threepic)
    LinearLayout llThreepic;


    private CustomDatePicker mTimerPicker,mDatePickerTwo,mDatePicker;    //时间选择器
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_futitle)
    EditText etFuTitle;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.et_abstract)
    EditText etAbstract;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;
    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;
    @BindView(R.id.et_list_labe)
    EditText etListLabe;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Coordinates of the latest successful location fix, kept as strings. Both stay null until the
     * first fix, in which case the release sends the text "null,null".
     */
    private String mLat ;
    private String mLng ;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    @BindView(R.id.iv_showwatermark)
    ImageView ivShowwatermark;
    @BindView(R.id.rl_shuiyin)
    RelativeLayout rlShuiyin;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;
    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;
    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;
    @BindView(R.id.rl_downline_time)
    RelativeLayout rlDownlineTime;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    /**
     * Set to "1" by the release button and to "0" by the save button just before submitData, then
     * passed to requestRelease.
     */
    String status;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;


    /**
     * Request codes for the column, citation-column and related-task screens, matched again in
     * onActivityResult.
     */
    private final int COLUMNS = 100;
    private final int CITATIONCOLUMNS = 200;
    private final int RELATEDTASKS = 300;
    /**
     * Set from the task picker's result. taskid stays null until a task is chosen and is sent
     * as-is.
     */
    String tasktitle;
    String taskid;
    @BindView(R.id.rl_related_tasks)
    RelativeLayout rlRelatedTasks;
    private String columnsName = "";
    /**
     * Replaced in submitData by the ids joined from selectColumnsList, so the id string from the
     * column screen is only used to build that list.
     */
    private String columnsId = "";
    private String citationColumnsName= "";
    private String citationColumnsId= "";
    @BindView(R.id.iv_zhijiefabu)
    ImageView ivZhijiefabu;
    @BindView(R.id.iv_ty)
    ImageView ivTy;
    @BindView(R.id.rl_zhijiefabu)
    RelativeLayout rlZhijiefabu;
    @BindView(R.id.ll_zhijiefabu)
    LinearLayout llZhijiefabu;
    @BindView(R.id.et_editors)
    EditText etEditors;
    @BindView(R.id.ll_ty)
    LinearLayout llTy;
    /**
     * One entry per uploaded content image, filled when request code 1 succeeds. submitData clears
     * both lists so a repeated submit does not append to an earlier attempt.
     */
    List<FileContentBean> linkcontent = new ArrayList<>();
    List<FileFMBean> thumbnaillist = new ArrayList<>();
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    /**
     * Set to 1 by the ll_ty toggle. In that case the description field becomes required and every
     * image gets that same text instead of its own description.
     */
    int tydescrible = 0;
    ArrayList<String> arrayList = new ArrayList<String>();
    /**
     * Filled by request code 4, which init sends. The release button offers the people dialog only
     * when this list has entries.
     */
    List<NextStepAuditorsBean> nextStepAuditorsBeans = new ArrayList<>();
    /**
     * Id chosen in the people dialog; it stays "" when the dialog is cancelled or never shown.
     */
    String notifiedusers = "";
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    SelectColumnsAdapter selectColumnsAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_release;
    }

    @Override
    protected AtlasReleasePresenter createPresenter() {
        return new AtlasReleasePresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return    -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle saveInstanceState) {

        setShowTitle(true, getResources().getString(R.string.atlasrellease), true, getResources().getString(R.string.save), false, getResources().getString(R.string.save));
    }

    /**
     * Location is not started here; it starts only after dealAgreenPermission receives code 1 for
     * the permission request.
     */
    @Override
    protected void initData() {
        mPresenter.startRequestLocationPermission(this);
        //设置隐藏文字的大小  edittext
        setHint();
        init();
        initListener();
    }

    /**
     * Wraps each hint in a 14dp AbsoluteSizeSpan, so only the hint text is resized and typed text
     * keeps the field's own size. A single span object is shared across all four strings.
     */
    public void setHint(){
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_title));//定义hint的值
        SpannableString ffsd = new SpannableString(getResources().getString(R.string.please_enter_futitle));//定义hint的值
        SpannableString sd = new SpannableString(getResources().getString(R.string.please_enter_description));//定义hint的值
        SpannableString sdd = new SpannableString(getResources().getString(R.string.please_enter_summary));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ffsd.setSpan(ass, 0, ffsd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sd.setSpan(ass, 0, sd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sdd.setSpan(ass, 0, sdd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(ss);
        etFuTitle.setHint(ffsd);
        etDescribe.setHint(sd);
        etAbstract.setHint(sdd);
    }


/**
 * 定位相关
 * */
    //初始化定位
    private void initMap() {
        // Builds the client and its options only on the first call; every call then starts
        // location. Mode is high accuracy with continuous fixes every 1000 ms. Any exception is
        // logged and swallowed, which leaves location off.
        try {
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                //false表示持续定位
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000);
                mlocationClient.setLocationOption(mLocationOption);
                // 定位结束后在onPause/onDestroy中停止并释放定位
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result","Exception::::initMap::");
        }
    }

    /**
     * Only request code 1 starts location and clears the picker's cache directory; other granted
     * codes do nothing here.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        if(requestCode==1){
            //初始化定位
            initMap();
            //清除图片缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * After a refusal only a tip is shown, so address, mLat and mLng stay null.
     */
    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    /**
     * Only fixes with error code 0 are used; others are just logged. The first fix records
     * coordinates and address. Each later fix also replaces mLat, mLng and the shown address, and
     * the distance computed from the previous point does not affect that.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try{
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {

                    Log.d("result","success::::::"+amapLocation.getAddress());
                    tvAddress.setText(amapLocation.getAddress());
                    // Kept in the address field so it can be sent with the release request.
                    address = amapLocation.getAddress();
                    if(TextUtils.isEmpty(mLat)){
                        Log.d("result","第一次上报位置：：：：：：：："+amapLocation.getAddress());
                        //记录纬度和经度
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                    }else{
                        LatLng latLngTemp=new LatLng(Double.valueOf(mLat),Double.valueOf(mLng));
                        AMapUtils.calculateLineDistance(latLngTemp,new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude()));
                        Log.d("result","上报位置distance>50：：：：：：：："+amapLocation.getAddress());
                        //确定新经纬度
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        //显示新地址
                        tvAddress.setText(amapLocation.getAddress());
                    }

                } else {
                    //定位失败
                    Log.d("result","fail::::::amapLocation.getErrorCode()=="+amapLocation.getErrorCode());
                }
            } else {
                Log.d("result","fail::::::amapLocation==null");

            }
        }catch (Exception e){
            Log.d("result","Exception::::onLocationChanged::");
        }

    }



    @Override
    public void loadStart(Object object, int requestCode) {

    }
    @Override
    public void showLoading() {
        
    }

    /**
     * Expects object to be a message String; any other type fails the cast.
     */
    @Override
    public void loadFail(Object object, int requestCode) {
        CustomToast.showShortGravityCenter(((String)object));
    }

    /**
     * Dispatches presenter results by request code. Codes 2 and 3 carry uploaded cover files and
     * immediately send the release (code 5) with whatever linkcontent holds at that moment. Code 4
     * stores auditors, and code 5 is the finished release.
     */
    @Override
    public void loadSuccess(Object object, int requestCode) {
        if(requestCode == 1){
            List<FileBean> fileBeans = (List<FileBean>)object;
            // Uploaded files are matched to selectListnew by position. For example, with three
            // images where only the second has description "x", the entries get "", "x", "". When
            // tydescrible is 1, every entry gets the description field's text instead.
            for(int i=0;i<fileBeans.size();i++){
                if(tydescrible == 1){
                    FileContentBean fileContentBean = new FileContentBean("",etTitle.getText().toString(),fileBeans.get(i).getFilepath(),etDescribe.getText().toString()==null?"":etDescribe.getText().toString(),"");
                    linkcontent.add(fileContentBean);
                } else {
                    FileContentBean fileContentBean = new FileContentBean("",etTitle.getText().toString(),fileBeans.get(i).getFilepath(),selectListnew.get(i).getMiaoshu()!=null&&selectListnew.get(i).getMiaoshu().length()!=0?selectListnew.get(i).getMiaoshu():"","");
                    linkcontent.add(fileContentBean);
                }
            }
        } else if (requestCode == 2) {
            List<FileBean> fileBeanstwo = (List<FileBean>)object;
            for(FileBean fileBean : fileBeanstwo){
                FileFMBean fileFMBean = new FileFMBean("",fileBean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            showSubmitingDialog();
            // Builds "lng,lat" from the stored strings, e.g. lat "30.5" and lng "114.3" give
            // "114.3,30.5". Times are the text shown in the two time fields, possibly empty.
            mPresenter.requestRelease(5,"","1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString()
                    ,etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),cardstyle+"",tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),showwatermark+"",address,mLng+","+mLat,taskid,linkcontent,thumbnaillist,isrelease,notifiedusers,activityType,activityId);
        } else if (requestCode == 3) {
            List<FileBean> fileBeanstwolocal = (List<FileBean>)object;
            for(FileBean fileBean : fileBeanstwolocal){
                FileFMBean fileFMBean = new FileFMBean("",fileBean.getFilepath());
                thumbnaillist.add(fileFMBean);
            }
            showSubmitingDialog();
            mPresenter.requestRelease(5,"","1","1",status,etTitle.getText().toString(),etFuTitle.getText().toString()
                    ,etAbstract.getText().toString(),columnsId,citationColumnsId,etListLabe.getText().toString(),etEditors.getText().toString(),cardstyle+"",tvReleaseTime.getText().toString(),tvCutoffTime.getText().toString(),showwatermark+"",address,mLng+","+mLat,taskid,linkcontent,thumbnaillist,isrelease,notifiedusers,activityType,activityId);
        } else if (requestCode == 4) {

            //下一步审核人
            nextStepAuditorsBeans = ((List<NextStepAuditorsBean>) object);


        } else if (requestCode == 5) {
            //发布图集
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_atlas_success));

            // The server's id for the new post is passed as "manuscriptdid" with "from" set to
            // "my" to the detail screen via readyGoThenKill.
            ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = (ManuscriptdAddSuccessBean)object;
            Bundle bundle = new Bundle();
            bundle.putString("manuscriptdid", manuscriptdAddSuccessBean.getCid());
            bundle.putString("from", "my");
            readyGoThenKill(AtlasDetailLookActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object object, int requestCode) {
            // A release with an empty reply still counts as success: the toast is shown and the
            // screen closes.
            if (requestCode == 5) {
                //发布图集
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.add_atlas_success));
                finish();
        }
    }

    /**
     * Last address reported by location; null until the first successful fix.
     */
    private String address;

    @Override
    public void onClick(View v) {
        // Dispatches every click registered in initListener by view id.
        switch (v.getId()){
            //立即发布
            case R.id.tv_release:
                status = "1";
                // Direct publishing submits straight away. Otherwise, if auditors are loaded, the
                // people dialog runs first and both of its outcomes still submit; only "sure" sets
                // notifiedusers.
                if(isrelease.equals("true")){

                    submitData();
                } else {
                    if(nextStepAuditorsBeans!=null&&nextStepAuditorsBeans.size()>0){
                        /**选择下一步审核人*/
                        DialogUtils.showSelectPeopleDialog(AtlasReleaseActivity.this, nextStepAuditorsBeans, new DialogSelectPeopleCallBack() {
                            @Override
                            public void cancel() {
                                submitData();
                            }

                            @Override
                            public void sure(String selectPeopleId) {
                                notifiedusers = selectPeopleId;
                                submitData();
                            }
                        });

                    } else {
                        submitData();
                    }
                }

                break;

            //保存
            case R.id.tv_right:
                // Saving a draft is refused while direct publishing is checked; the user must use
                // the release button instead.
                if(isrelease.equals("true")){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_submit));
                } else {
                    status = "0";
                    submitData();
                }

                break;

            //选栏目
            case R.id.rl_column: {
                // Passes the current column selection so the list screen can show it checked.
                Bundle bundle = new Bundle();
                bundle.putInt("columns",COLUMNS);
                bundle.putSerializable("selectColumnsList", (Serializable)selectColumnsList);
                readyGoForResult(ColumnsMoreSelectListNewActivity.class, COLUMNS, bundle);
                break;
            }
            //添加关联任务
            case R.id.rl_related_tasks:
                readyGoForResult(TaskListSelectActivity.class, RELATEDTASKS);
                break;
            //选择引用栏目
            case R.id.rl_citation_column: {
                Bundle bundle = new Bundle();
                bundle.putInt("columns",CITATIONCOLUMNS);
                // Only the mode code is passed; the current citation choice is not sent back in.
                readyGoForResult(ColumnsMoreSelectListActivity.class, CITATIONCOLUMNS, bundle);
                break;
            }


            //小图
            case R.id.ll_smallpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 1;
                //选择图片的数量
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                // Only the displayed list is trimmed; selectListFm keeps all its covers. For
                // example, three covers shrink to the first in the grid, and switching back to the
                // three-picture style shows all three again. submitData uploads only the first
                // cover for styles 1 and 2.
                if(selectListFm != null && selectListFm.size()>1){
                    List<LocalMedia>  picfengmian = new ArrayList<>();
                    picfengmian.add(selectListFm.get(0));
                    adaptertwo.setList(picfengmian);
                }
                adaptertwo.notifyDataSetChanged();
                break;
                //大图
            case R.id.ll_bigpic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_yes);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_no);
                cardstyle = 2;
                maxSelectNumFm = 1;
                adaptertwo.setSelectMax(maxSelectNumFm);
                if(selectListFm != null && selectListFm.size()>1){
                    List<LocalMedia>  picfengmian = new ArrayList<>();
                    picfengmian.add(selectListFm.get(0));
                    adaptertwo.setList(picfengmian);
                }
                adaptertwo.notifyDataSetChanged();
                break;
                //三图
            case R.id.ll_threepic:
                ivSmallpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivBigpic.setImageResource(R.mipmap.bg_checkbox_no);
                ivThreepic.setImageResource(R.mipmap.bg_checkbox_yes);
                cardstyle = 3;
                maxSelectNumFm = 3;
                adaptertwo.setSelectMax(maxSelectNumFm);
                // With zero or one cover the adapter keeps the list it already has.
                if(selectListFm != null && selectListFm.size()>1){
                    adaptertwo.setList(selectListFm);
                }
                adaptertwo.notifyDataSetChanged();
                break;
            //显示水印
            case R.id.rl_shuiyin:
                if(showwatermark == 0){
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_yes);
                    showwatermark = 1;
                } else {
                    ivShowwatermark.setImageResource(R.mipmap.bg_checkbox_no);
                    showwatermark = 0;
                }
                break;
            //投稿说明
            case R.id.ll_ty:
                // Uses the login check icons, unlike the other toggles, which use the checkbox
                // icons.
                if(tydescrible == 0){
                    ivTy.setImageResource(R.mipmap.login_input_check_yes);
                    tydescrible = 1;
                } else {
                    ivTy.setImageResource(R.mipmap.login_input_check_no);
                    tydescrible = 0;
                }
                break;
            //上线时间
            case R.id.rl_up_time:
                //弹出日期选择器
                if(tvReleaseTime.getText().toString().isEmpty()){
                    // The picker opens at the current time when no time is set yet, and otherwise
                    // at the text already shown.
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            //下线时间
            case R.id.rl_downline_time:
                //弹出日期选择器
                if(tvCutoffTime.getText().toString().isEmpty()){
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            //直接发布
            case R.id.rl_zhijiefabu:
                if(isrelease.equals("false")){
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_yes);
                    isrelease = "true";
                } else {
                    ivZhijiefabu.setImageResource(R.mipmap.bg_checkbox_no);
                    isrelease = "false";
                }
                break;
                //选择活动
            case R.id.rl_activity:
                // Only one activity may be attached; the user must delete the current one before
                // choosing another.
                if(selectActivityList != null &&selectActivityList.size()>0){
                    CustomToast.showShortGravityCenter("最多选择一个活动");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectActivityList", (Serializable)selectActivityList);
                    readyGoForResult(ActivitySelectListActivity.class, ACTIVITY, bundle);
                }

                break;


        }


    }

    /**
     * Checks run in order: title, content images, description (when tydescrible is 1), columns,
     * covers. The first failure shows a toast and returns before any dialog or upload.
     */
    public void submitData(){
        linkcontent.clear();
        thumbnaillist.clear();
        if(etTitle.getText().toString().isEmpty()){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
            return;
        }
        if(selectListnew == null || selectListnew.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
            return;
        }
        if(tydescrible == 1){
            if(etDescribe.getText().toString()==null||etDescribe.getText().toString().isEmpty()){
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_tydescrible));
                return;
            }
        }
        if(selectColumnsList == null || selectColumnsList.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
            return;
        }

        if(selectListFm == null || selectListFm.size()==0){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_fmpic));
            return;
        }

        showSubmitingDialog();
        columnsId = "";
        for (SelectColumnsBean bean : selectColumnsList) {
            columnsId = columnsId + bean.getId() + ",";
        }
        // Validation guarantees at least one column, so the trailing comma can be cut. For
        // example, ids 3 and 7 build "3,7," and then "3,7".
        columnsId = columnsId.substring(0, columnsId.length() - 1);

        // activityId is rebuilt only when an activity is selected; otherwise it keeps its earlier
        // value.
        if(selectActivityList != null &&selectActivityList.size()>0){
            activityId = "";
            for (VoteListBean dataBean : selectActivityList) {
                activityId = activityId + dataBean.getF_VoteId()+",";
            }
            activityId = activityId.substring(0,activityId.length()-1);
        }

        //先上传图片，上传结果在loadSuccess中处理后再发布
        if(selectListnew != null &&selectListnew.size()!=0
                && selectListFm != null &&selectListFm.size()!=0) {
            // Content paths and cover paths are uploaded together under request code 1. Styles 1
            // and 2 send only the first cover, so covers [a,b,c] with style 2 upload [a]; style 3
            // sends all of them.
            ArrayList<String> paths = new ArrayList<>();
            for(LocalMedia localMedia:selectListnew){
                paths.add(localMedia.getPath());
            }
            ArrayList<String> pathsfmp = new ArrayList<>();
            if(cardstyle == 1||cardstyle == 2){
                pathsfmp.add(selectListFm.get(0).getPath());
            } else {
                for(LocalMedia localMedia:selectListFm){
                    pathsfmp.add(localMedia.getPath());
                }
            }
            if (paths.size() > 0 && pathsfmp.size() > 0) {
                mPresenter.requestUploadPicAndVideoFile(1, paths, pathsfmp);
            }
        } else if (selectListnew != null && selectListnew.size() > 0) {
            // Uploads content images alone under request code 3, whose reply in loadSuccess then
            // sends the release.
            ArrayList<String> paths = new ArrayList<>();
            for(LocalMedia localMedia:selectListnew){
                paths.add(localMedia.getPath());
            }
            if (paths.size() > 0) {
                mPresenter.requestUploadPicFile(3, paths);
            }
        }
    }
    /**
     * 注册点击监听
     */
    private void initListener() {
        // Registers the activity itself as the click listener; each id is handled in onClick.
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
        rlZhijiefabu.setOnClickListener(this);
        llTy.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        etAbstract.addTextChangedListener(watcher);
    }

    /**
     * Logs every change to the abstract field. afterTextChanged works out the remaining budget,
     * e.g. 30 characters give 50 remaining.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int before, int arg2,
                                  int count) {
            Log.i("onTextChanged", arg0.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int before, int arg2,
                                      int count) {
            Log.i("beforeTextChanged", arg0.toString());
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            Log.i("afterTextChanged", arg0.toString());
            int restNum = MAX_NUM - arg0.length();
        }
    };

    //初始化数据
    public void init(){
        // The direct-publish row shows only when LoginUtils reports exactly "true"; a null value
        // hides it.
        if(LoginUtils.getEnableQuickPublish()!=null&&LoginUtils.getEnableQuickPublish().equals("true")){
            llZhijiefabu.setVisibility(View.VISIBLE);
        } else {
            llZhijiefabu.setVisibility(View.GONE);
        }

        activityandvote.setVisibility(View.VISIBLE);
        // Seeds nine empty strings at indexes 0 to 8.
        arrayList.add(0,"");
        arrayList.add(1,"");
        arrayList.add(2,"");
        arrayList.add(3,"");
        arrayList.add(4,"");
        arrayList.add(5,"");
        arrayList.add(6,"");
        arrayList.add(7,"");
        arrayList.add(8,"");


        themeId = R.style.picture_default_style;
        //时间选择器初始化
        mDatePicker = TimeUtils.initTimerPicker(this,mDatePicker,tvReleaseTime);
        mDatePickerTwo = TimeUtils.initTimerPicker(this,mDatePickerTwo,tvCutoffTime);
        // Editor defaults to the logged-in user's real name, or "" when none is stored.
        etEditors.setText(LoginUtils.getF_RealName()==null?"":LoginUtils.getF_RealName());



        //九宫格的布局显示
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        // Content images are listed one per row, while covers use a four-column grid.
        recyclerpicture.setLayoutManager(manager);

        FullyGridLayoutManager managerfm = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(managerfm);



        //设置适配器
        adapterone = new GridImageTextAdapter(AtlasReleaseActivity.this, onAddPicClickListener);
        adapterone.setList(selectList);
        //选择图片的数量
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);


        adaptertwo = new GridImageAdapter(this, onAddPicClickListenertwo);
        adaptertwo.setList(selectListFm);
        adaptertwo.setSelectMax(maxSelectNumFm);
        adaptertwo.setType(1);
        recyclerpicturetwo.setAdapter(adaptertwo);

        //获取下一步审核人
        mPresenter.requestNextStepAuditors(4,"");

        adapterone.setOnItemClickListener(new GridImageTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview indexes into selectListnew, which is the list adapterone shows after the
                // first picker result.
                if (selectListnew.size() > 0) {
                    // 预览图片
                    PictureSelector.create(AtlasReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListnew);

                }
            }
        });
        adaptertwo.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectListFm.size() > 0) {
                    // 预览图片
                    PictureSelector.create(AtlasReleaseActivity.this).themeStyle(themeId).openExternalPreview(position, selectListFm);
                }
            }
        });
        adapterone.setDel(new GridImageTextAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Removing by position keeps selectListnew aligned with the grid and with the
                // index matching in loadSuccess.
                selectListnew.remove(position);
                adapterone.setList(selectListnew);
                adapterone.notifyDataSetChanged();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutManager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);

        selectColumnsAdapter.isShowDel(true);

        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removing a column here changes the ids that submitData joins.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });


        //选择活动
        LinearLayoutManager layoutManageractivity = new LinearLayoutManager(this);
        recyclerActivity.setLayoutManager(layoutManageractivity);
        selectActivityAdapter = new SelectActivityAdapter(this, selectActivityList);
        recyclerActivity.setAdapter(selectActivityAdapter);

        selectActivityAdapter.isShowDel(true);
        selectActivityAdapter.setOnDelClickListener(new SelectActivityAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Clears the activity type along with the row, so the list and type stay empty
                // together.
                activityType ="";
                selectActivityList.remove(position);
                selectActivityAdapter.notifyDataSetChanged();
            }
        });

    }
    // 选择活动
    @BindView(R.id.activityandvote)
    LinearLayout activityandvote;
    @BindView(R.id.recycler_activity)
    RecyclerView recyclerActivity;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    SelectActivityAdapter selectActivityAdapter;
    List<VoteListBean> selectActivityList = new ArrayList<>();
    /**
     * Request code for the activity picker, paired with the extras read in onActivityResult.
     */
    private final int ACTIVITY = 500;
    /**
     * Set from the activity picker's result and sent with the release request.
     */
    String activityType = "";//活动类型
    String activityId = "";

    private GridImageTextAdapter.onAddPicClickListener onAddPicClickListener = new GridImageTextAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Content picker, request 188. No current selection is passed, so each launch starts
            // empty and its result is appended to earlier picks.
            PictureSelector.create(AtlasReleaseActivity.this)
                    .openGallery(chooseMode)//选择类型：图片
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(true)// 裁剪是否可拖动
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);

        }
    };
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenertwo = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Cover picker, request 123. It preselects the current covers, uses the limit in force
            // for the card style at launch, and its result replaces the cover list.
            PictureSelector.create(AtlasReleaseActivity.this)
                    .openGallery(chooseMode)//选择类型：图片
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNumFm)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(true)// 裁剪是否可拖动
                    .selectionMedia(selectListFm)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(123);

        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; cancelled or other results leave all state as it
        // was.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case 188:
                        // 图片选择结果回调
                        selectList.clear();
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
                        // New picks are added after existing ones, so a second launch with 2
                        // images after 3 earlier ones gives 5.
                        selectListnew.addAll(selectList);
                        adapterone.setList(selectListnew);
                        adapterone.notifyDataSetChanged();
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
                    case COLUMNS:
                        // Names and ids come as comma-joined strings paired by index. For example,
                        // "News,Sports" with "3,7" gives (News,3) and (Sports,7). The id list must
                        // be at least as long as the name list. Empty names keep the previous
                        // selection.
                        columnsName = data.getStringExtra("name");
                        columnsId = data.getStringExtra("id");

                        List<String> arrlist=null,aridlist = null;
                        if(columnsName!=null&&columnsName.length()>0){
                            arrlist  = Arrays.asList(columnsName.split(","));

                        }
                        if(columnsId!=null&&columnsId.length()>0){
                            aridlist = Arrays.asList(columnsId.split(","));
                        }

                        if(arrlist!=null&&arrlist.size()>0){
                            selectColumnsList.clear();
                            for(int i=0;i<arrlist.size();i++){
                                SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                                selectColumnsBean.setName(arrlist.get(i));
                                selectColumnsBean.setId(aridlist.get(i));
                                selectColumnsList.add(selectColumnsBean);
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
                        // The chosen activity is read from a Bundle extra that holds a
                        // Serializable under the same key "selectActivity".
                        Bundle bundle = data.getBundleExtra("selectActivity");
                        VoteListBean voteListBean = (VoteListBean)bundle.getSerializable("selectActivity");
                        selectActivityList.add(voteListBean);
                        selectActivityAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                break;
            case RESULT_CANCELED:
                // 取消
                break;
            default:
                break;
        }
    }
    /**
     * Stops location updates when the screen leaves the foreground; initMap, the only place that
     * starts them, runs from dealAgreenPermission.
     */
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
     * Stops and destroys the client, then clears the field so later null checks skip it.
     */
    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }


    /**
     * Sets the description of the content image at the given index; an index outside selectListnew
     * changes nothing. loadSuccess reads these descriptions when building linkcontent.
     */
    public void saveEditData(int position,String describe){
        for(int i=0;i<selectListnew.size();i++){
            if(i==position){
                selectListnew.get(i).setMiaoshu(describe);
            }
        }

    }
}
