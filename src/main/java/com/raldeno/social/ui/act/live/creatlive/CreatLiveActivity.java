/*
 * Lets the user enter a title and description and pick one cover image, then creates a live stream
 * and moves on to the streaming screen. initData first asks the presenter for storage and location
 * permissions, then styles the hints and wires up the image grid and the toolbar's right button.
 * The picker returns through onActivityResult into selectList, which the grid adapter displays.
 * Tapping the right button uploads the image through the presenter, which then creates the stream;
 * a success with request code 2 reaches loadSuccess, which opens LiveReleaseToLiveActivity with
 * the stream details.
 */
package com.raldeno.social.ui.act.live.creatlive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.creatlive.CreatLiveBean;
import com.raldeno.social.ui.act.liverelease.LiveReleaseToLiveActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CreatLiveActivity extends BaseActivity<CreatLivePresenter> implements CreatLiveView {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerpicture;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    /**
     * Holds the current picker selection, which is replaced wholesale by each picker result; the
     * grid shows it, and its first entry is passed on as the cover in startLive.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the picker and the grid adapter at one image, so the upload path list holds at
     * most one entry.
     */
    private int maxSelectNum = 1;
    private int chooseMode = PictureMimeType.ofImage();
    private GridImageAdapter adapterone;
    private int themeId;
    /**
     * Opens the gallery with the current selection preselected; the result comes back under
     * request code 188, which must match the case in onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开选择
            PictureSelector.create(CreatLiveActivity.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                    .freeStyleCropEnabled(true) // 裁剪自由拉伸
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    protected CreatLivePresenter createPresenter() {
        return new CreatLivePresenter(this);
    }

    @Override
    public void showLoading() {
        showSubmitingDialog();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.creat_live), true, UIUtils.getString(R.string.next_step));
    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initData() {
        // The permission result arrives later through dealAgreenPermission or
        // dealRefusePermission, and the rest of setup does not wait for it.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        init();
        initListener();
    }

    public void setHint() {
        SpannableString titleHint = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString labelHint = new SpannableString(getResources().getString(R.string.please_enter_label));

        // Sizes both hints at 13, with the true flag making the value density-independent; one
        // span instance is applied to both strings.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);

        titleHint.setSpan(absoluteSizeSpan, 0, titleHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelHint.setSpan(absoluteSizeSpan, 0, labelHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        etTitle.setHint(titleHint);
        etDetailsContent.setHint(labelHint);
    }

    @Override
    public void dealAgreenPermission(int requesst) {
        // Only request code 1, the code startRequestLocationPermission sends, clears the picture
        // library's cache directory.
        if (requesst == 1) {
            PictureFileUtils.deleteCacheDirFile(CreatLiveActivity.this);
        }
    }

    @Override
    public void dealRefusePermission(int requesst) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadEmpty(Object data, final int requestCode) {

    }

    @Override
    public void loadFail(Object data, int requestCode) {
        // Presenter failures pass the error message as data, so the cast expects a String; upload
        // failures arrive with code 1 and stream-creation failures with code 2.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, final int requestCode) {
        // Code 2 is the stream-creation request that the presenter chains after the upload; other
        // codes are ignored here.
        if (requestCode == 2) {
            CreatLiveBean bean = (CreatLiveBean) data;
            startLive(bean.getPublishurl(),bean.getStreamid());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creatlive_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // These checks run before any network call: an empty title or an empty selection
                // shows a toast and stops.
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                    return;
                }
                if (selectList == null || selectList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_picture));
                    return;
                }
                // Only local file paths are uploaded, one per selected item.
                ArrayList<String> filelist = new ArrayList<>();
                for (LocalMedia local:selectList) {
                    filelist.add(local.getPath());
                }
                // Request code 1 marks the upload; the description is sent as the tags argument
                // and the type is fixed at "1".
                mPresenter.requestUploadFile(1,filelist,etTitle.getText().toString(),etDetailsContent.getText().toString(),"1");
                break;

        }
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
    }


    public void init() {
        themeId = R.style.picture_default_style;

        // Four columns, matching the picker's four images per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(CreatLiveActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        adapterone = new GridImageAdapter(CreatLiveActivity.this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview opens only when something is selected, because position indexes into
                // selectList.
                if (selectList.size() > 0) {
                    PictureSelector.create(CreatLiveActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // selectList now refers to the list the picker returned, so it is handed to
                    // the adapter again before the refresh.
                    adapterone.setList(selectList);
                    adapterone.notifyDataSetChanged();
                }

                break;
        }
    }
    //开启直播界面
    public void startLive(String sream_push_url,String streamid) {
        // Bundles the publish URL and stream id from the create response together with the typed
        // title.
        Bundle bundle = new Bundle();
        bundle.putString("stream_publish_url", sream_push_url);
        bundle.putString("name", etTitle.getText().toString());
        bundle.putString("streamid", streamid);
        // The first selected item is sent as the cover; with maxSelectNum at 1 it is the only one.
        bundle.putParcelable("selectList", selectList.get(0));
             /* 开始直播*/
        readyGoThenKill(LiveReleaseToLiveActivity.class, bundle);
    }

}
