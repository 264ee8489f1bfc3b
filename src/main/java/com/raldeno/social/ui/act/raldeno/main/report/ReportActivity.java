/*
 * Runs a report screen where the user picks a reason from a three-column grid, writes text,
 * attaches up to nine images and submits. initData reads the target from the intent, then init
 * builds both adapters before listener wires the events to them. With images attached, submitting
 * asks the presenter to upload them under code 1. Each successful upload adds its key to mapfile
 * until picnum reaches the size of selectList. The report is then sent under code 2 with the keys
 * as JSON. Without images the report is sent at once with an empty photo string.
 */
package com.raldeno.social.ui.act.raldeno.main.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginLivingCertificationActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.ReportAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportView  {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btnSure)
    TextView btnSure;

    /**
     * The six reason labels, filled by init and shown by reportAdapter.
     */
    private List<String> listtype=new ArrayList<>();

    ReportAdapter reportAdapter;
    /**
     * The last reason tapped; together with the text box it decides the button background in
     * isNext.
     */
    String selectType;

    private GridImageAdapter adapterone;
    /**
     * The same list object is handed to the grid adapter and to the picker, and onActivityResult
     * replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The limit of 9 is used both by the picker and by the grid's slot count.
     */
    private int maxSelectNum =9;
    private int themeId;
    private int chooseMode = PictureMimeType.ofImage();

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,"举报理由",false,null);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is missing, which replaces the "" defaults.
        // extend_id is read only for case type "3"; for other types it stays "".
        target_accid=getIntent().getStringExtra("accid");
        case_type=getIntent().getStringExtra("case_type");
        if (case_type!=null){
            if (case_type.equals("3")){
                extend_id=getIntent().getStringExtra("extend_id");
            }
        }
        SpannableString ss = new SpannableString("你可以在这里输入内容!");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);//设置字体大小 true表示单位是sp
        // The span covers the whole hint, so the hint stays at 14sp whatever size the typed text
        // uses.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etContent.setHint(ss); //设置hint

        // init must run first, because listener dereferences adapterone and reportAdapter, which
        // init creates.
        init();
        listener();
    }

    public void listener(){
        // The activity itself handles the click, and onClick filters by view id.
        btnSure.setOnClickListener(this);
        EditChangedListener listener=new EditChangedListener();
        etContent.addTextChangedListener(listener);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    // 预览图片、视频、音频
                    PictureSelector.create(ReportActivity.this)
                            .themeStyle(themeId)
                            .openExternalPreview(position, selectList);
                }
            }
        });
        reportAdapter.setOnSelect(new ReportAdapter.onSelect() {
            @Override
            public void onSelect(String text) {
                selectType=text;
                // Picking a reason overwrites any typed text with the label. The setText also
                // fires the TextWatcher, which updates the counter.
                etContent.setText(selectType);
                isNext();
            }
        });
    }

    @Override
    public void loadStart(Object data, int code) {

    }

    @Override
    public void loadSuccess(Object data, int code) {
        // For code 1, data is the key of one uploaded image, stored under the current count. With
        // three images the keys land at "0", "1" and "2". When picnum reaches 3 and equals the
        // list size, the dialog closes and the report goes out.
        if (code==1){
            mapfile.put(picnum+"",(String)data);
            picnum++;
            if (picnum==selectList.size()){
                closeLoadingDialog();
                mPresenter.requestReport(2,case_type,target_accid,extend_id,etContent.getText().toString(), JsonUtil.mapToJson(mapfile));
            }
        }else if (code==2){
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.message_submitted));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadFail(Object data, int code) {
        // An upload failure also closes the loading dialog; both failures show the message.
        if (code==1){
            closeLoadingDialog();
        }
        CustomToast.showShortGravityCenter((String)data);
    }

    @Override
    public void loadEmpty(Object data, int code) {
        // An empty result under code 1 leaves this screen for the living certification activity
        // via readyGoThenKill.
        if (code==1){
            readyGoThenKill(LoginLivingCertificationActivity.class);
        }
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Only afterTextChanged acts; it runs after every edit, including programmatic setText.
     */
    class EditChangedListener implements TextWatcher {
        private int editStart;
        private int editEnd;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length against 120, so 35 characters reads "35/120". The 120 is
            // only displayed here.
            tvTextnum.setText(s.length()+"/"+"120");
            isNext();
        }

    }

    @Override
    public void onClick(View v) {
        int id= v.getId();
        if (id == R.id.btnSure) {
            // The map and counter are reset before each upload round, so keys and counts from an
            // earlier submit don't carry over.
            if (selectList!=null&&selectList.size()>0){
                showLoadingDialog();
                mapfile.clear();
                picnum=0;
                mPresenter.requestUploadPic(1,selectList);
            }else{
                // Without images the report is sent directly with an empty photo value.
                mPresenter.requestReport(2,case_type,target_accid,extend_id,etContent.getText().toString(),"");
            }
        }
    }

    /**
     * 举报页面特有的
     */
    String case_type="";
    String target_accid="";
    String extend_id="";
    String content="";
    String photo="";
    /**
     * Upload keys indexed "0", "1" and so on, in order of completion rather than selection.
     */
    Map<String,String> mapfile=new HashMap<>();
    /**
     * The number of successful uploads in the current submission.
     */
    int picnum=0;

    private void isNext(){
        // && binds tighter than ||, so the active look shows when a reason is chosen or the text
        // is non-empty. Only the background changes; onClick does not check this state.
        if (selectType!=null&&selectType.length()>0||!etContent.getText().toString().isEmpty()){
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        }else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        }
    }
    public void init(){
        listtype.add("恶意骚扰");
        listtype.add("色情涉黄");
        listtype.add("违法信息");
        listtype.add("信息作假");
        listtype.add("广告垃圾");
        listtype.add("其他");

        // Three columns lay the six reasons out in two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerviewType.setLayoutManager(manager);
        reportAdapter=new ReportAdapter(this, listtype);
        recyclerviewType.setAdapter(reportAdapter);

        themeId = R.style.picture_default_style;
        // 照片9宫格
        FullyGridLayoutManager manager_zg = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager_zg);
        // setList passes the same selectList object, so the grid shows exactly what will be
        // uploaded.
        adapterone = new GridImageAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerview.setAdapter(adapterone);
    }

    /**
     * Opens the gallery preloaded with the current selection. Request code 188 is matched in
     * onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(ReportActivity.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .recordVideoSecond(7200)//视频秒数录制
                    .forResult(188);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled. The field and the adapter both receive the new
        // list, so the next submit uploads what the grid shows.
        if (resultCode == RESULT_OK && requestCode==188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }
    }

    @Override
    public void dealAgreenPermission(int flag) {

    }

    @Override
    public void dealRefusePermission(int flag) {
        // A refused permission shows a tip, while a granted one needs no action here.
        showPermissionTip();
    }
}
