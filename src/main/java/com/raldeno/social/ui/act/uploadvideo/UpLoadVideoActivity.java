/*
 * Screen that lets the user pick one video, enter a title, a label text and a description, and
 * submit them for upload. A picked video lands in selectList through onActivityResult under
 * request code 188. That same step stores a first-frame thumbnail in listvideoimg as the cover.
 * The grid adapter shows selectList and reopens the picker through onAddPicClickListener. The
 * toolbar's right button checks the title and the selection, then hands the video paths, cover
 * paths and text to the presenter. The presenter uploads in three steps and reports back through
 * the view callbacks, using the step number as index. When the intent extra kslxorscsp is 1, the
 * camera opens at once, and cancelling it closes the screen.
 */
package com.raldeno.social.ui.act.uploadvideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseProgressActivity;
import com.raldeno.social.ui.adapter.gridImage.GridImageAdapter;
import com.raldeno.social.ui.widget.FullyGridLayoutManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class UpLoadVideoActivity extends BaseProgressActivity<UpLoadVideoPresenter> implements UpLoadVideoView {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_details_content)
    EditText etDetailsContent;
    @BindView(R.id.et_descrip)
    EditText etDescrip;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerpicture;
    @BindView(R.id.tv_cover_map)
    TextView tvCoverMap;
    @BindView(R.id.iv_sn)
    ImageView iv_sn;
    @BindView(R.id.ll_descrip)
    LinearLayout llDescrip;
    /**
     * Current selection, shared with the adapter and passed to both picker launches as preselected
     * media; onActivityResult swaps in a new list, so the adapter is handed the new reference each
     * time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapterone;
    private int themeId;
    /**
     * Both picker launches and the grid adapter cap the selection at this count, so with 1 the
     * cover taken from index 0 covers the whole selection.
     */
    private int maxSelectNum =1;
    private int  chooseMode = PictureMimeType.ofVideo();
    /**
     * Launch mode read from the intent extra of the same name, 0 when absent; 1 opens the camera
     * on start and closes the screen if that capture is cancelled.
     */
    int kslxorscsp ;
    /**
     * Cover thumbnail paths, one added per successful pick. It is cleared on each pick, so picking
     * again replaces the old entry rather than appending another one.
     */
    ArrayList listvideoimg = new ArrayList();

    @Override
    protected UpLoadVideoPresenter createPresenter() {
        return new UpLoadVideoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creatlive_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        String upload_video = getResources().getString(R.string.upload_video);
        setShowTitle(true, upload_video, true, UIUtils.getString(R.string.submit));
    }

    @Override
    protected void initData() {
        kslxorscsp = getIntent().getIntExtra("kslxorscsp",0);

        // Asks for storage and location permissions; a grant comes back as
        // dealAgreenPermission(1), which clears the picker's cache directory.
        mPresenter.startRequestLocationPermission(this);
        setHint();
        // init runs before the camera launch below because a returned result calls into
        // adapterone, which init creates.
        init();
        initListener();
        if (kslxorscsp==1){
            // Same options as the gallery picker but opens the camera straight away, allowing
            // recordings up to 7200 seconds; the result arrives in onActivityResult under request
            // code 188.
            PictureSelector.create(UpLoadVideoActivity.this)
                    .openCamera(chooseMode)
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
                    .recordVideoSecond(7200)
                    .forResult(188);
        }
    }
    /**
     * Gives the three input hints an absolute size of 14, where the true flag makes the unit dip,
     * so the hint size does not follow the field's own text size.
     */
    public void setHint() {
        SpannableString title_content = new SpannableString(getResources().getString(R.string.please_enter_title));
        SpannableString content = new SpannableString(getResources().getString(R.string.please_enter_label));
        SpannableString descrip = new SpannableString(getResources().getString(R.string.please_enter_description));
        AbsoluteSizeSpan ass;
        ass = new AbsoluteSizeSpan(14, true);
        title_content.setSpan(ass, 0, title_content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(ass, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descrip.setSpan(ass, 0, descrip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etTitle.setHint(title_content);
        etDetailsContent.setHint(content);
        etDescrip.setHint(descrip);
    }

    @Override
    public void dealAgreenPermission(int type) {
        // Only type 1, the request made in initData, clears the picker's cached files.
        if (type == 1) {
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    @Override
    public void dealRefusePermission(int type) {
        showPermissionTip();
    }

    @Override
    public void loadStart(Object type, int index) {
    }

    @Override
    public void loadSuccess(Object type, int index) {

    }

    @Override
    public void loadFail(Object type, int index) {
        // type carries the presenter's error message, and the String cast relies on that.
        CustomToast.showShortGravityCenter((String) type);
    }

    @Override
    public void loadEmpty(Object type, int index) {
        // Index 3 is the final step that saves the record; an empty reply to it is treated here as
        // the finished upload. Empty replies to the file steps, index 1 or 2, show nothing.
        if (index == 3) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.upload_video_success));
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onProgress(final int  t){
        // Posts to the UI thread before changing the dialog text; t is the percentage, which only
        // the video-file step reports.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setMessage("文件上传中\n("+t+"%)");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // A true from isFastClick drops the tap before any check or upload starts.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Only the title is required; an empty label or description is sent as an empty
                // string.
                if (etTitle.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_title));
                } else if (selectList == null || selectList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_video));
                } else {
                    showSubmitingVideoDialog();
                    // A non-empty selectList can only come from onActivityResult, which also fills
                    // listvideoimg, so the cover list sent below matches this selection.
                    ArrayList<String> videofiles = new ArrayList<>();
                    for (LocalMedia l : selectList) {
                        videofiles.add(l.getPath());
                    }
                    // Flag 1 marks the first step; the presenter chains steps 2 and 3 itself.
                    mPresenter.requestUploadPicAndVideoFile(1, videofiles,listvideoimg, etTitle.getText().toString(), etDetailsContent.getText().toString(), etDescrip.getText().toString());
                }
                break;
        }
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
    }


    /**
     * Runs when the adapter's add cell is tapped, passing the current selectList so the picker
     * shows it as already chosen.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(UpLoadVideoActivity.this)
                    .openGallery(chooseMode)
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
                    .recordVideoSecond(7200)
                    .forResult(188);
        }
    };

    public void init() {
        tvCoverMap.setText(UIUtils.getString(R.string.file_nocolon));
        llDescrip.setVisibility(View.VISIBLE);
        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(UpLoadVideoActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerpicture.setLayoutManager(manager);
        // The adapter receives selectList by reference here; after a pick, onActivityResult gives
        // it the replacement list.
        adapterone = new GridImageAdapter(UpLoadVideoActivity.this, onAddPicClickListener);
        adapterone.setList(selectList);
        adapterone.setSelectMax(maxSelectNum);
        adapterone.setType(1);
        recyclerpicture.setAdapter(adapterone);
        adapterone.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens the tapped item's path in the picker library's external video preview.
                if (selectList.size() > 0) {
                    PictureSelector.create(UpLoadVideoActivity.this).externalPictureVideo(selectList.get(position).getPath());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results matter only in camera mode, where the screen closes instead of staying
        // empty.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the selection with what the picker returned rather than merging it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia l : selectList) {
                        Log.i("图片-----》", l.getPath());
                    }
                    adapterone.setList(selectList);
                    // The cover comes from the first item only; get(0) relies on an OK result
                    // carrying at least one item.
                    String videoThumbnail = VideoUtils.getVideoThumbnail(selectList.get(0).getPath());//获取视频第一帧
                    listvideoimg.clear();
                    listvideoimg.add(videoThumbnail);
                    // Redraws the grid once both the new list and the cover are in place.
                    adapterone.notifyDataSetChanged();
                    break;
            }
        } else {
            if (kslxorscsp==1){
                finish();
            }
        }
    }
}
