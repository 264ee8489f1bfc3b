/*
 * Screen for composing and publishing a community post: the user types text, picks a location, one
 * or more topics and either up to nine images or one video, then taps the toolbar's right button.
 * Picker and child screens report back through onActivityResult, which fills selectList, the
 * location fields and listTopic. onClick validates these inputs, builds maptopic, and either posts
 * at once or has the presenter upload the media first. loadSuccess gathers the returned file
 * strings into mapfile and sends requestReleaseDynamic once the uploads are done; the post's own
 * success (code 2) closes the screen with RESULT_OK. type and selecttype together track which
 * media kind the picker is showing and which kind the current selection holds.
 */
package com.raldeno.social.ui.act.raldeno.main.community.releasenews;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.act.raldeno.main.community.selecttopic.SelectTopicActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.community.SelectTopicAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态
 */

public class ReleaseNewsActivity extends BaseActivity<ReleaseNewsPresenter> implements ReleaseNewsView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_loca)
    ImageView ivLoca;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_ht)
    ImageView ivHt;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_expression)
    LinearLayout llExpression;
    @BindView(R.id.ll_recording)
    LinearLayout llRecording;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recyclerview_topic_list)
    RecyclerView recyclerviewTopicList;
    @BindView(R.id.tv_selecttopic)
    TextView tvSelectTopic;

    @BindView(R.id.recyclerpicturetwo)
    RecyclerView recyclerpicturetwo;
    private Intent intentMain;
    private Intent intentCircle;
    private Intent intentMy;
    private LocalActivityManager manager;
    /**
     * Request codes for the location screen and the topic screen; onActivityResult switches on
     * them.
     */
    final int MAPCODE = 102;
    final int SELECTTOPIC = 103;
    String title = "";
    String event_id = "";
    String province_name = "";
    String city_name = "";
    String content_type = "1";
    String content = "";
    String address = "";
    String event_target = "";
    private int themeId;//设置的样式
    private GridImageAdapter adapterone;
    /**
     * Current media selection. Each picker result replaces this list rather than adding to it, so
     * the adapter has to be handed the new reference every time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Nine-item cap for images; the video picker in onClick uses a cap of one instead.
     */
    private int maxSelectNum = 9;
    private int chooseMode1 = PictureMimeType.ofImage();
    private int chooseMode2 = PictureMimeType.ofVideo();

    SelectTopicAdapter selectTopicAdapter;
    private List<View> mViews = new ArrayList<>();
    private List<String> listTopic = new ArrayList<>();//选择的topic
    /**
     * Keys are upload indexes as strings ("0", "1", …) and values are the strings the upload calls
     * return; it is sent as JSON with the post.
     */
    Map<String, String> mapfile = new HashMap<>();         //动态图片集合
    /**
     * Same index-keyed scheme for the chosen topics; onClick rebuilds it on every submit.
     */
    Map<String, String> maptopic = new HashMap<>();//话题的集合
    /**
     * Counts finished image uploads and also supplies the next mapfile key; onClick resets it to 0
     * before each upload round.
     */
    int picnum = 0;// 图片上传的数量
    /**
     * type is set to the kind being picked before the gallery opens; selecttype is the kind
     * selectList actually holds, and a cancelled pick copies it back into type.
     */
    String type = "0"; //上传文件的类型 0为不是文件 1为图片 2为视频
    String selecttype = "0"; //上传选择的类型 0为不是文件 1为图片 2为视频
    /**
     * Stay empty strings until a location result arrives.
     */
    String lat = "", lng = "";

    @Override
    public void loadStart(Object object, int code) {

    }

    /**
     * Dispatches on the request code passed to the presenter: 1 is one finished image upload, 3
     * the finished video upload, and 2 the post itself.
     */
    @Override
    public void loadSuccess(Object object, int code) {
        if (code == 1) {
            // Each success is stored under the count taken before the increment. With three images
            // the keys are 0, 1 and 2, and the post is sent only on the third response, when
            // picnum reaches selectList.size().
            mapfile.put(picnum + "", (String) object);
            picnum++;
            if (picnum == selectList.size()) {
                closeLoadingDialog();
                mPresenter.requestReleaseDynamic(2, type, etContent.getText().toString(), province_name, city_name, address, lat + "", lng + "", JsonUtil.mapToJson(maptopic), JsonUtil.mapToJson(mapfile));
            }
        } else if (code == 3) {
            // A video is a single file, and onClick set picnum to 0, so its key is "0" and the
            // post follows straight away.
            mapfile.put(picnum + "", (String) object);
            mPresenter.requestReleaseDynamic(2, type, etContent.getText().toString(), province_name, city_name, address, lat + "", lng + "", JsonUtil.mapToJson(maptopic), JsonUtil.mapToJson(mapfile));
        } else if (code == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.dynamic_launch_successful));
            // Reports success to the screen that opened this one.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadEmpty(Object object, int code) {

    }

    @Override
    public void loadFail(Object object, int code) {
        // Failures for upload and post requests close the loading dialog and are reported here.
        closeLoadingDialog();
        CustomToast.showShortGravityCenter((String) object);
    }

    ///  适配器的监听
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ReleaseNewsActivity.this)
                    .openGallery(chooseMode1)
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .compress(true)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .freeStyleCropEnabled(true)
                    .cropWH(1, 1)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .freeStyleCropEnabled(true)
                    .cropCompressQuality(90)
                    .minimumCompressSize(100)
                    .recordVideoSecond(7200)//视频录制秒数
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected ReleaseNewsPresenter createPresenter() {
        return new ReleaseNewsPresenter(this);
    }

    @Override
    public void goDownload(String url) {

    }

    @Override
    public void stopDownload() {

    }

    /**
     * The right-hand "next step" text becomes tv_right, which onClick treats as the submit button.
     */
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.release_news), true, getResources().getString(R.string.next_step), getResources().getColor(R.color.color158467));
    }

    /**
     * The topic list scrolls horizontally and the media grid has four columns. The grid adapter
     * starts with the same list object as selectList. listener() has to run after adapterone
     * exists because it registers on it.
     */
    @Override
    protected void initData() {
        themeId = R.style.picture_default_style;
        /*设置话题的布局管理*/
        LinearLayoutManager topicLinearLayoutManager = new LinearLayoutManager(ReleaseNewsActivity.this);
        topicLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewTopicList.setLayoutManager(topicLinearLayoutManager);
        selectTopicAdapter = new SelectTopicAdapter(ReleaseNewsActivity.this, listTopic);
        recyclerviewTopicList.setAdapter(selectTopicAdapter);
        //设置图片的布局管理
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ReleaseNewsActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicturetwo.setLayoutManager(manager);
        adapterone = new GridImageAdapter(ReleaseNewsActivity.this, null);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(0);
        recyclerpicturetwo.setAdapter(adapterone);
        listener();
    }

    /**
     * Every click goes through this activity's onClick; tv_right is the toolbar view supplied by
     * BaseActivity.
     */
    public void listener() {
        rlTopic.setOnClickListener(this);
        llPic.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        llRecording.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // An image tap previews the whole selection starting at the tapped position. A
                // video tap always plays item 0, because the video picker allows only one item.
                if (selectList.size() > 0) {
                    if (type.equals("1")) {
                        PictureSelector.create(ReleaseNewsActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                    } else if (type.equals("2")) {
                        PictureSelector.create(ReleaseNewsActivity.this).externalPictureVideo(selectList.get(0).getPath());
                    }

                }
            }
        });
    }

    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_input_phone));
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_input_code));
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(14, true);
        ss.setSpan(spanSize, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(spanSize, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Code 2 matches the code rl_address passes to startRequestLocationPermission; once permission
     * is granted, the location screen opens for MAPCODE.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        switch (requestCode) {
            case 2:
                readyGoForResult(LocationActivity.class, MAPCODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_releasenews;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // When the kind has changed, for example images ("1") held and a video ("2")
                    // now picked, the old list is cleared and the new kind is recorded.
                    if (!selecttype.equals(type)) {
                        selectList.clear();
                        selecttype = type;
                    }
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                    break;
                case MAPCODE:
                    // Missing extras default to 0.0, which would give lat and lng the string
                    // "0.0".
                    double latitude = data.getDoubleExtra("latitude", 0.0);
                    double longitude = data.getDoubleExtra("longitude", 0.0);
                    lat = latitude + "";
                    lng = longitude + "";
                    String showaddress = data.getStringExtra("showaddress");
                    address = data.getStringExtra("address");
                    province_name = data.getStringExtra("province_name");
                    city_name = data.getStringExtra("city_name");
                    // Both branches set the text and the color; only a non-empty address switches
                    // the pin to the completed icon.
                    if (showaddress != null && showaddress.length() > 0) {
                        ivLoca.setImageResource(R.mipmap.icon_gps_complete);
                        tvAddress.setText(showaddress);
                        tvAddress.setTextColor(getResources().getColor(R.color.color158467));
                    } else {
                        tvAddress.setText(showaddress);
                        tvAddress.setTextColor(getResources().getColor(R.color.color158467));
                    }
                    break;
                case SELECTTOPIC:
                    // Replaces the whole topic list. The placeholder hint is hidden only when the
                    // list is non-empty, but the topic icon shows as completed in either case.
                    listTopic = (List<String>) data.getSerializableExtra("content");
                    if (listTopic != null && listTopic.size() > 0) {
                        tvSelectTopic.setVisibility(View.GONE);
                    }
                    ivHt.setImageResource(R.mipmap.icon_topic_complete);
                    selectTopicAdapter.setTopicData(listTopic);
                    break;
                default:
                    break;
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            type = selecttype;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Checks run in a fixed order: text first, then location (tested by comparing the
                // address label with its placeholder text), then topics. Only the first failure is
                // shown.
                if (etContent.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter("请输入内容");
                } else if (tvAddress.getText().toString().equals("请选择位置")) {
                    CustomToast.showShortGravityCenter("请选择位置");
                } else {
                    if (listTopic == null || listTopic.size() == 0) {
                        CustomToast.showShortGravityCenter("请选择话题");
                    } else {
                        // Topics ["a", "b"] become {"0":"a","1":"b"}.
                        maptopic.clear();
                        for (int start = 0; start < listTopic.size(); start++) {
                            maptopic.put(start + "", listTopic.get(start));
                        }
                        if (selectList == null || selectList.size() <= 0) {
                            // Without media the post goes out at once with an empty files value.
                            mPresenter.requestReleaseDynamic(2, type, etContent.getText().toString(), province_name, city_name, address, lat + "", lng + "", JsonUtil.mapToJson(maptopic), "");
                        } else {
                            // Reset here so that mapfile keys start at 0 for this round.
                            picnum = 0;
                            mapfile.clear();
                            if (type.equals("1")) {
                                showLoadingDialog();
                                // Code 1 routes every image result to loadSuccess, which sends the
                                // post after the last one.
                                mPresenter.requestUploadPic(1, selectList);
                            } else if (type.equals("2")) {
                                showLoadingDialog();
                                // Only the first path is uploaded, under code 3.
                                mPresenter.sendPic(3, selectList.get(0).getPath(), 1);
                            }
                        }
                    }
                }

                break;
            case R.id.ll_video:
                // type is set before the picker opens so onActivityResult can compare it with
                // selecttype; selectionMedia passes in the current selection so it shows as
                // already chosen.
                type = "2";
                viewPager.setCurrentItem(1);
                PictureSelector.create(ReleaseNewsActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(themeId)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .compress(true)
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_address:
                // Code 2 comes back through dealAgreenPermission or dealRefusePermission.
                mPresenter.startRequestLocationPermission(ReleaseNewsActivity.this, 2);
                break;
            case R.id.rl_topic:
                readyGoForResult(SelectTopicActivity.class, SELECTTOPIC);
                break;
            case R.id.ll_pic:
                viewPager.setCurrentItem(0);
                type = "1";
                PictureSelector.create(ReleaseNewsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(themeId)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .compress(true)
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(true)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_recording:
                // The recording entry only switches the pager to page 2.
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccreditSucceed(int requestCode) {
        // Code 12 starts the system camera with request code 0, which onActivityResult's switch
        // does not handle.
        if (requestCode == 12) {
            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent1, 0);
        }
    }

    @Override
    public void onAccreditFailure(int requestCode) {
        if (requestCode == 12) {
            showToast("相机未获取到授权，无法继续操作");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ReleaseNewsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    // 注册事件 --选中图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    private void reveiveList(List<LocalMedia> selectList) {
        // Shows one toast per media item in the received list.
        for (int i = 0; i < selectList.size(); i++) {
            Toast.makeText(getApplicationContext(), selectList.get(i).toString(), Toast.LENGTH_SHORT).show();
        }
        // 事件处理完之后从 EventBus 事件缓存中删除该类型的事件
        EventBus.getDefault().removeStickyEvent(selectList.getClass());
    }

}
