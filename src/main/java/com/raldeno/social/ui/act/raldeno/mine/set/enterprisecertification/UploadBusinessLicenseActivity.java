/*
 * Collects an industry category, a business location and one business-licence photo, then submits
 * them as an enterprise certification through OpenEnterpriseNumberPresenter. The photo is picked
 * with PictureSelector and uploaded to Qiniu by sendPic under flag 1, and the returned key is kept
 * in photos. The location comes back from LocationActivity once the location permission is
 * granted. The submit button checks the fields and the agreement checkbox, then calls
 * requestCompanyApprove under flag 2, and that call's success closes the screen. Presenter results
 * arrive through loadSuccess, which branches on the flag.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.enterprisecertification;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.bean.raldeno.bean.PersonalDataDetailsBean;
import com.raldeno.social.ui.act.signinmap.LocationActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageHeadAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import fule.com.mydatapicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class UploadBusinessLicenseActivity extends BaseActivity<OpenEnterpriseNumberPresenter> implements OpenEnterpriseNumberView {


    @BindView(R.id.tv_hyfl)
    TextView tvHyfl;
    @BindView(R.id.rl_hyfl)
    RelativeLayout rlHyfl;
    @BindView(R.id.tv_gszcd)
    TextView tvGszcd;
    @BindView(R.id.rl_gszcd)
    RelativeLayout rlGszcd;
    @BindView(R.id.tv_gsjyd)
    TextView tvGsjyd;
    @BindView(R.id.rl_gsjyd)
    RelativeLayout rlGsjyd;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.btnSure)
    TextView btnSure;


    private Dialog chooseDialog;

    /**
     * Industry choices shown in the picker, filled once in initData.
     */
    private List<String> type = new ArrayList<>();
    private GridImageHeadAdapter adapterone;
    private int themeId;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * At most one licence image; this value is passed to the adapter's selection limit.
     */
    private int maxSelectNum = 1;
    private int chooseMode = PictureMimeType.ofImage();

    /**
     * Sent as attach_ids. It stays empty until an upload succeeds, and submit refuses to go on
     * while it is empty.
     */
    String photos = "";

    /**
     * Agreement checkbox state, flipped by iv_xieyi and required before submit.
     */
    boolean agree = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadbusinesslicense;
    }


    @Override
    protected OpenEnterpriseNumberPresenter createPresenter() {
        return new OpenEnterpriseNumberPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.uploadbusinesslicense), false, UIUtils.getString(R.string.save),
                UIUtils.getColor(R.color.color158467));
    }

    @Override
    protected void initData() {
        type.add("餐饮服务");
        type.add("文体娱乐");
        type.add("汽车");
        type.add("游戏");
        type.add("生活服务");
        type.add("服务配饰");
        type.add("快速消费品");
        type.add("商务服务");
        type.add("出行旅游");
        type.add("零售");
        init();
        listener();
    }

    @Override
    public void loadStart(Object tab, int flag) {

    }

    @Override
    public void loadSuccess(Object bean, int flag) {
        // Flag 1 is the Qiniu upload from sendPic: the bean is the stored key, and this closes the
        // loading dialog opened in onActivityResult. Flag 2 is the certification submit, whose
        // success shows a toast and finishes the screen.
        if (flag == 1) {
            closeLoadingDialog();
            photos = (String) bean;
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter("保存信息成功");

            finish();
        }

    }

    @Override
    public void loadEmpty(Object tab, int flag) {

    }

    @Override
    public void loadFail(Object tab, int flag) {

    }

    /**
     * Rebuilds selectList and photos from saved photo entries, appending to whatever photos
     * already holds. Each id is added with a trailing comma and the last comma is then cut, so ids
     * 7 and 9 give "7,9". The size check keeps substring from running on an empty list.
     */
    private void setData(PersonalDataDetailsBean bean) {
        if (bean.getPhotos() != null && bean.getPhotos().size() > 0) {
            for (PersonalDataDetailsBean.PhotosBean item : bean.getPhotos()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(item.getUrl());
                localMedia.setPictureType("1");
                localMedia.setMiaoshu(item.getId() + "");
                selectList.add(localMedia);
                photos = photos + item.getId() + ",";
            }
            photos = photos.substring(0, photos.length() - 1);
            adapterone.setHeadpath(bean.getAvatar());
            adapterone.setList(selectList);
            adapterone.notifyDataSetChanged();
        }

    }

    /**
     * The activity handles these clicks itself, branching on view id in onClick. rlGszcd is
     * registered but has no case there, so its taps fall to default.
     */
    public void listener() {
        rlHyfl.setOnClickListener(this);
        rlGszcd.setOnClickListener(this);
        rlGsjyd.setOnClickListener(this);
        ivXieyi.setOnClickListener(this);
        tvXieyi.setOnClickListener(this);
        btnSure.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Checks run in this order and stop at the first failure with a toast: category,
                // business location, uploaded photo, agreement.
                if (tvHyfl.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter("请选择行业分类");
                    return;
                }
                if (tvGsjyd.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter("请选择公司经营地");
                    return;
                }
                if (TextUtils.isEmpty(photos)) {
                    CustomToast.showShortGravityCenter("请上传营业执照");
                    return;
                }
                if (!agree) {
                    CustomToast.showShortGravityCenter("请同意下方相关协议");
                    return;
                }
                // The one picked location fills both the operating and the registered address
                // fields, and photos goes in as attach_ids. Flag 2 sends the result to the finish
                // branch of loadSuccess.
                mPresenter.requestCompanyApprove(2, tvHyfl.getText().toString(), province_name, city_name, showaddress,
                        province_name, city_name, showaddress, photos, latitude, longitude);
                break;
            case R.id.rl_hyfl:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                showChooseDialog(1, "行业分类", type);
                break;
            case R.id.rl_gsjyd:
                //获取定位权限
                mPresenter.startRequestLocationPermission(this, 1);
                break;

            case R.id.iv_xieyi:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The icon is set from the old state before agree flips, so an unchecked box
                // switches to the selected image and a checked one switches back.
                if (agree) {
                    ivXieyi.setImageResource(R.drawable.bg_huibianbailiyuan);
                } else {
                    ivXieyi.setImageResource(R.mipmap.upload_selected);
                }
                agree = !agree;
                break;
            case R.id.tv_xieyi:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(this, ContentLookActivity.class);
                intent.putExtra("url", BaseContent.baseUrl + "api/Agreement/company/v1");
                intent.putExtra("name", "普通企业号服务协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void dealAgreenPermission(int flag) {
        if (flag == 1) {
            // MAPCODE ties the result to the location branch of onActivityResult.
            readyGoForResult(LocationActivity.class, MAPCODE);
        }
    }

    @Override
    public void dealRefusePermission(int flag) {

    }


    /**
     * Builds a new picker on every call. dialogType 1 writes the chosen text into the industry
     * field, and any other type changes nothing.
     */
    private void showChooseDialog(final int dialogType, final String title, List<String> vData) {
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(vData)
                .setSelection(1)
                .setTitle(title)
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectedText, int position) {
                        if (dialogType == 1) {
                            tvHyfl.setText(selectedText);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }


    public void init() {
        //图片选择器主题
        themeId = R.style.picture_default_style;
        // Three-column grid. The adapter is handed selectList, so later changes to that list
        // appear after notifyDataSetChanged.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        adapterone = new GridImageHeadAdapter(this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerview.setAdapter(adapterone);
        adapterone.setOnItemClickListener(new GridImageHeadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens the preview at the tapped position, but only when a picture exists.
                if (selectList.size() > 0) {
                    PictureSelector.create(UploadBusinessLicenseActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
    }

    /**
     * Request code for LocationActivity, matched in onActivityResult.
     */
    final int MAPCODE = 102;

    /**
     * Filled from LocationActivity's result and sent with the certification. They stay null until
     * a location is picked, and submit needs tvGsjyd, which is set from showaddress at that same
     * step.
     */
    String latitude;
    String longitude;
    String showaddress;
    String province_name;
    String city_name;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so earlier values stay.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case MAPCODE:
                    // Coordinates arrive as doubles and are stored as strings. A missing extra
                    // becomes "0.0", and 31.2 becomes "31.2".
                    latitude = data.getDoubleExtra("latitude", 0.00) + "";
                    longitude = data.getDoubleExtra("longitude", 0.00) + "";
                    showaddress = data.getStringExtra("showaddress");
                    province_name = data.getStringExtra("province_name");
                    city_name = data.getStringExtra("city_name");
                    tvGsjyd.setText(showaddress);

                    break;

                case PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                    // The dialog stays up until loadSuccess with flag 1 closes it.
                    showLoadingDialog();
                    List<LocalMedia> headList = new ArrayList<>();
                    headList = PictureSelector.obtainMultipleResult(data);
                    String path = "";
                    // path ends as the compress path of the last compressed item, and stays empty
                    // if no item reports compression.
                    for (LocalMedia media : headList) {
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        }
                    }
                    // The upload starts before the grid updates. Type 1 makes the Qiniu key begin
                    // with "businesslicense1".
                    mPresenter.sendPic(1, path, 1);
                    // The list is replaced rather than appended to, which matches the one-image
                    // limit.
                    selectList.clear();
                    selectList.addAll(headList);
                    adapterone.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the gallery for a single compressed image. The result comes back as CHOOSE_REQUEST and
     * is handled in onActivityResult.
     */
    private GridImageHeadAdapter.onAddPicClickListener onAddPicClickListener = new GridImageHeadAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(UploadBusinessLicenseActivity.this)
                    .openGallery(chooseMode)
                    .theme(themeId)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

}
