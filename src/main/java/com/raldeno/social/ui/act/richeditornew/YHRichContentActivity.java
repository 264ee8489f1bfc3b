/*
 * Variant of the rich text editor that reuses RicheditorActivity's editor, upload and result flow,
 * but with its own layout and an in-page action bar instead of the base toolbar. initData runs the
 * parent setup first and then registers the extra views. onClick handles those ids and passes
 * every other id to the parent. Its camera and video buttons launch PictureSelector with the
 * parent's REQUEST_IMAGE and REQUEST_VIDEO codes, so the inherited onActivityResult uploads and
 * inserts whatever they return.
 */
package com.raldeno.social.ui.act.richeditornew;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.raldeno.social.R;
import com.raldeno.social.ui.act.richeditor.RicheditorActivity;
import com.raldeno.social.utils.UIUtils;

/**
 * 新版内容编辑：与RicheditorActivity同一个编辑页，自带顶部栏(返回、标题、完成)，
 * 另可插入视频、拍照、拍视频。传入/返回的extra同为"input_text"
 */
public class YHRichContentActivity extends RicheditorActivity {

    @BindView(R.id.action_close_button)
    ImageButton actionCloseButton;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.action_insert_video)
    ImageButton actionInsertVideo;
    @BindView(R.id.action_shoot_video)
    ImageButton actionShootVideo;
    @BindView(R.id.action_take_photo)
    ImageButton actionTakePhoto;
    @BindView(R.id.menu)
    RelativeLayout menu;
    @BindView(R.id.actionbar_action_container)
    LinearLayout actionbarActionContainer;
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.message_red)
    TextView messageRed;
    @BindView(R.id.topPanel)
    RelativeLayout topPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yh_rich_content;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Turns the base toolbar off entirely; the layout's own action bar takes its place.
        setShowTitle(false, null, false, null);
    }

    @Override
    protected void initData() {
        // The parent setup must run first: it loads the HTML and wires the shared buttons, while
        // the listen call here only adds this layout's views.
        super.initData();
        actionbarTitle.setText(UIUtils.getString(R.string.newsroom_rich_title));
        messageRed.setText(UIUtils.getString(R.string.newsroom_rich_done));
        listen(actionCloseButton, actionInsertVideo, actionShootVideo, actionTakePhoto, actionbarBack, actionbarActionContainer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                // Back finishes without setResult, so the caller gets no edited text.
                finish();
                break;
            case R.id.actionbar_action_container://完成
                complete();
                break;
            case R.id.action_close_button://收起键盘
                // The InputMethodManager is checked for null before hiding the keyboard for the
                // editor's window.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
                }
                break;
            case R.id.action_insert_video:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .forResult(REQUEST_VIDEO);
                break;
            case R.id.action_shoot_video:
                // Camera capture sets no minimum count, unlike the gallery picks, and returns
                // under the same request codes.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .forResult(REQUEST_VIDEO);
                break;
            case R.id.action_take_photo:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .forResult(REQUEST_IMAGE);
                break;
            default:
                // Ids not handled here, including the shared formatting buttons and the preview,
                // fall through to the parent's onClick.
                super.onClick(v);
                break;
        }
    }
}
