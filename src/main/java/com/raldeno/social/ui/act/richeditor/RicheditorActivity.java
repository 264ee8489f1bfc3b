/*
 * Rich text editing screen. initData loads the HTML passed under "input_text" into the RichEditor
 * and wires each present button to onClick, which maps each view id to one editor command. A
 * picked image or video goes from PictureSelector to onActivityResult, which takes the first
 * item's path and calls upload. The upload observer then lands in loadSuccess, loadEmpty or
 * loadFail, and a success inserts the file as an absolute URL built by fileUrl. complete returns
 * the current HTML with RESULT_OK, and subclasses reuse this flow by overriding the layout,
 * toolbar and onClick and calling listen for their own views.
 */
package com.raldeno.social.ui.act.richeditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.ui.act.richeditornew.WebDataActivity;
import com.raldeno.social.ui.widget.richeditor.RichEditor;
import com.raldeno.social.utils.CheckForLegalityUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容编辑(富文本)：传入"input_text"(HTML)，点完成带"input_text"返回RESULT_OK；
 * 插入的图片、视频先上传，正文中引用服务器地址
 */
public class RicheditorActivity extends BaseActivity<RicheditorPresenter> implements RicheditorView {

    /**
     * Picker request codes; they are protected so a subclass can launch the picker with them and
     * still have this class's onActivityResult upload the result.
     */
    protected static final int REQUEST_IMAGE = 601;
    protected static final int REQUEST_VIDEO = 602;
    /**
     * Upload kinds carried from upload into the view callbacks as the code argument: loadSuccess
     * uses them to pick insertImage or insertVideo, and upload turns them into "1" for images and
     * "0" otherwise.
     */
    private static final int UPLOAD_IMAGE = 1;
    private static final int UPLOAD_VIDEO = 2;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_righttwo)
    public TextView tvRighttwo;
    @BindView(R.id.iv_imag_right)
    public ImageView ivImagRight;
    @BindView(R.id.rlt_base)
    public RelativeLayout rltBase;
    @BindView(R.id.action_undo)
    public ImageButton actionUndo;
    @BindView(R.id.action_redo)
    public ImageButton actionRedo;
    @BindView(R.id.action_bold)
    public ImageButton actionBold;
    @BindView(R.id.action_italic)
    public ImageButton actionItalic;
    @BindView(R.id.action_subscript)
    public ImageButton actionSubscript;
    @BindView(R.id.action_superscript)
    public ImageButton actionSuperscript;
    @BindView(R.id.action_strikethrough)
    public ImageButton actionStrikethrough;
    @BindView(R.id.action_underline)
    public ImageButton actionUnderline;
    @BindView(R.id.action_heading1)
    public ImageButton actionHeading1;
    @BindView(R.id.action_heading2)
    public ImageButton actionHeading2;
    @BindView(R.id.action_heading3)
    public ImageButton actionHeading3;
    @BindView(R.id.action_heading4)
    public ImageButton actionHeading4;
    @BindView(R.id.action_heading5)
    public ImageButton actionHeading5;
    @BindView(R.id.action_heading6)
    public ImageButton actionHeading6;
    @BindView(R.id.action_txt_color)
    public ImageButton actionTxtColor;
    @BindView(R.id.action_bg_color)
    public ImageButton actionBgColor;
    @BindView(R.id.action_indent)
    ImageButton actionIndent;
    @BindView(R.id.action_outdent)
    ImageButton actionOutdent;
    @BindView(R.id.action_align_left)
    public ImageButton actionAlignLeft;
    @BindView(R.id.action_align_center)
    public ImageButton actionAlignCenter;
    @BindView(R.id.action_align_right)
    public ImageButton actionAlignRight;
    @BindView(R.id.action_insert_bullets)
    public ImageButton actionInsertBullets;
    @BindView(R.id.action_insert_numbers)
    public ImageButton actionInsertNumbers;
    @BindView(R.id.action_blockquote)
    ImageButton actionBlockquote;
    @BindView(R.id.action_insert_image)
    public ImageButton actionInsertImage;
    @BindView(R.id.action_insert_link)
    public ImageButton actionInsertLink;
    @BindView(R.id.action_insert_checkbox)
    ImageButton actionInsertCheckbox;
    @BindView(R.id.editor)
    public RichEditor editor;
    @BindView(R.id.preview)
    TextView preview;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_video)
    TextView tvVideo;

    /**
     * Toggle states for the two color buttons, both off at start; each click flips its flag, and
     * the flag decides whether the editor gets a color or null and whether the button shows as
     * selected.
     */
    private boolean textColorOn = false;
    private boolean bgColorOn = false;

    @Override
    protected RicheditorPresenter createPresenter() {
        return new RicheditorPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_editor;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.newsroom_rich_title), true, UIUtils.getString(R.string.newsroom_rich_done));
    }

    @Override
    protected void initData() {
        editor.setHint(UIUtils.getString(R.string.newsroom_rich_hint));
        editor.setHtml(getIntent().getStringExtra("input_text"));
        // Registers this activity for every toolbar view at once; because listen skips null views,
        // the list can name views that a subclass layout does not contain.
        listen(tvRight, actionUndo, actionRedo, actionBold, actionItalic, actionSubscript, actionSuperscript,
                actionStrikethrough, actionUnderline, actionHeading1, actionHeading2, actionHeading3,
                actionHeading4, actionHeading5, actionHeading6, actionTxtColor, actionBgColor, actionIndent,
                actionOutdent, actionAlignLeft, actionAlignCenter, actionAlignRight, actionInsertBullets,
                actionInsertNumbers, actionBlockquote, actionInsertImage, actionInsertLink, actionInsertCheckbox,
                preview, tvPic, tvVideo);
    }

    /**
     * 给存在的控件设置点击监听(新旧两版页面的按钮不完全相同)
     */
    protected void listen(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case runs one editor command; the style toggles then read the current typing style
        // back with isTypingStyle, so the button's selected state follows the text at the cursor
        // rather than just the last click.
        switch (v.getId()) {
            case R.id.tv_right://完成
                complete();
                break;
            case R.id.action_undo:
                editor.undo();
                break;
            case R.id.action_redo:
                editor.redo();
                break;
            case R.id.action_bold:
                editor.setBold();
                v.setSelected(editor.isTypingStyle(RichEditor.STYLE_BOLD));
                break;
            case R.id.action_italic:
                editor.setItalic();
                v.setSelected(editor.isTypingStyle(RichEditor.STYLE_ITALIC));
                break;
            case R.id.action_subscript:
                editor.setSubscript();
                v.setSelected(editor.isTypingStyle(RichEditor.STYLE_SUBSCRIPT));
                break;
            case R.id.action_superscript:
                editor.setSuperscript();
                v.setSelected(editor.isTypingStyle(RichEditor.STYLE_SUPERSCRIPT));
                break;
            case R.id.action_strikethrough:
                editor.setStrikeThrough();
                v.setSelected(editor.isTypingStyle(RichEditor.STYLE_STRIKETHROUGH));
                break;
            case R.id.action_underline:
                editor.setUnderline();
                v.setSelected(editor.isTypingStyle(RichEditor.STYLE_UNDERLINE));
                break;
            case R.id.action_heading1:
                editor.setHeading(1);
                break;
            case R.id.action_heading2:
                editor.setHeading(2);
                break;
            case R.id.action_heading3:
                editor.setHeading(3);
                break;
            case R.id.action_heading4:
                editor.setHeading(4);
                break;
            case R.id.action_heading5:
                editor.setHeading(5);
                break;
            case R.id.action_heading6:
                editor.setHeading(6);
                break;
            case R.id.action_txt_color:
                // The flag flips before use, so the first click sends Color.RED and marks the
                // button selected, and the second sends null and clears the selection.
                textColorOn = !textColorOn;
                editor.setFontColor(textColorOn ? Color.RED : null);
                v.setSelected(textColorOn);
                break;
            case R.id.action_bg_color:
                // Same toggle as the text color, with Color.YELLOW applied as the font background.
                bgColorOn = !bgColorOn;
                editor.setFontBackgroundColor(bgColorOn ? Color.YELLOW : null);
                v.setSelected(bgColorOn);
                break;
            case R.id.action_indent:
                editor.setIndent();
                break;
            case R.id.action_outdent:
                editor.setOutdent();
                break;
            case R.id.action_align_left:
                editor.setAlignLeft();
                break;
            case R.id.action_align_center:
                editor.setAlignCenter();
                break;
            case R.id.action_align_right:
                editor.setAlignRight();
                break;
            case R.id.action_insert_bullets:
                editor.setBullets();
                break;
            case R.id.action_insert_numbers:
                editor.setNumbers();
                break;
            case R.id.action_blockquote:
                editor.setBlockquote();
                break;
            case R.id.action_insert_checkbox:
                editor.insertTodo();
                break;
            case R.id.action_insert_link:
                showLinkDialog();
                break;
            case R.id.action_insert_image:
            // The toolbar image button and the tv_pic text share this case; the gallery allows
            // exactly one item, which is why onActivityResult only reads the first result.
            case R.id.tv_pic:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .forResult(REQUEST_IMAGE);
                break;
            // Video version of the gallery pick above, returning under REQUEST_VIDEO.
            case R.id.tv_video:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .forResult(REQUEST_VIDEO);
                break;
            case R.id.preview://预览
                String html = editor.getHtml();
                // TextUtils.isEmpty covers both null and "", so an editor with no HTML shows the
                // empty toast instead of opening the preview.
                if (TextUtils.isEmpty(html)) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_rich_empty));
                    return;
                }
                Bundle bundle = new Bundle();
                // The HTML is handed to WebDataActivity under the key "diarys" through readyGo.
                bundle.putString("diarys", html);
                readyGo(WebDataActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 完成：带编辑后的HTML返回
     */
    protected void complete() {
        // The tap is ignored when FastClickUtils.isFastDoubleClick reports a rapid repeat, so
        // setResult and finish run once for a burst of taps.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        // The HTML is returned as the editor holds it, even when empty; the key matches the one
        // read in initData.
        intent.putExtra("input_text", editor.getHtml());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the link dialog in code: a vertical layout with a URL field above a name field.
     * Confirming checks the URL with CheckForLegalityUtils.isValidUrl, adds a scheme if one is
     * missing and calls insertLink; cancel does nothing.
     */
    private void showLinkDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; at density 2.0 that is 32px, giving 32px side padding, 16px at
        // the top and none at the bottom.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        // Both fields are final so the anonymous click listener can read them when the dialog is
        // confirmed.
        final EditText etUrl = new EditText(this);
        etUrl.setHint(R.string.newsroom_rich_link_url_hint);
        etUrl.setSingleLine(true);
        final EditText etName = new EditText(this);
        etName.setHint(R.string.newsroom_rich_link_name_hint);
        etName.setSingleLine(true);
        layout.addView(etUrl);
        layout.addView(etName);
        new AlertDialog.Builder(this)
                .setTitle(R.string.newsroom_rich_link_title)
                .setView(layout)
                .setNegativeButton(R.string.core_cancel, null)
                .setPositiveButton(R.string.core_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = etUrl.getText().toString().trim();
                        // An invalid URL only shows a toast; the dialog still closes, because the
                        // positive button dismisses it after onClick returns.
                        if (!CheckForLegalityUtils.isValidUrl(url)) {
                            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_rich_link_invalid));
                            return;
                        }
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://" + url;
                        }
                        // The name is trimmed but may be empty; both values go straight to
                        // insertLink.
                        editor.insertLink(url, etName.getText().toString().trim());
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an Intent stop here, before the media list is read.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE || requestCode == REQUEST_VIDEO) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // A null or empty selection returns without uploading anything.
            if (medias == null || medias.size() == 0) {
                return;
            }
            LocalMedia media = medias.get(0);
            // Uses the compressed file when compression ran and left a non-empty path; otherwise
            // it uses the original path.
            String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
            ArrayList<String> files = new ArrayList<>();
            files.add(path);
            // Maps the request code to the upload kind: REQUEST_IMAGE gives UPLOAD_IMAGE and
            // REQUEST_VIDEO gives UPLOAD_VIDEO.
            upload(requestCode == REQUEST_IMAGE ? UPLOAD_IMAGE : UPLOAD_VIDEO, files);
        }
    }

    /**
     * 上传图片/视频，成功后插入到正文
     */
    private void upload(final int kind, ArrayList<String> files) {
        // Each callback forwards to this class's RicheditorView methods with the kind as the code,
        // which is how image and video uploads are told apart later.
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(this) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> list = model.getData();
                // Only the first returned file is used; a successful reply with no files is
                // treated like an empty reply and shows the upload-failed toast.
                if (list != null && list.size() > 0) {
                    loadSuccess(list.get(0), kind);
                } else {
                    loadEmpty(null, kind);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                loadEmpty(null, kind);
            }

            @Override
            public void onError(String msg) {
                loadFail(msg, kind);
            }
        };
        // The kind becomes "1" for images and "0" for videos; "content" is passed as a further
        // argument to requestUploadMoreFile.
        BaseReq.getInstance().requestUploadMoreFile(observer, files, kind == UPLOAD_IMAGE ? "1" : "0", "content");
    }

    /**
     * 文件地址：服务器地址+相对路径，提交时调用方再去掉服务器地址
     */
    protected String fileUrl(String filepath) {
        if (filepath == null) {
            return "";
        }
        if (filepath.startsWith("http://") || filepath.startsWith("https://")) {
            return filepath;
        }
        // Joins base and path with one slash: base "B/" with "/p.jpg" drops a slash to give
        // "B/p.jpg", and base "B" with "p.jpg" adds one to give "B/p.jpg". The other two cases are
        // concatenated as they are, and a null baseUrl counts as "".
        String base = BaseContent.baseUrl == null ? "" : BaseContent.baseUrl;
        if (base.endsWith("/") && filepath.startsWith("/")) {
            return base + filepath.substring(1);
        }
        if (!base.endsWith("/") && !filepath.startsWith("/")) {
            return base + "/" + filepath;
        }
        return base + filepath;
    }

    @Override
    public void loadStart(Object data, int code) {

    }

    @Override
    public void loadSuccess(Object data, int code) {
        // The cast holds because upload passes only the first FileBean of the reply to this
        // method.
        FileBean fileBean = (FileBean) data;
        // A code other than UPLOAD_IMAGE or UPLOAD_VIDEO inserts nothing.
        if (code == UPLOAD_IMAGE) {
            // Images also pass the returned filename to insertImage; videos get only the URL.
            editor.insertImage(fileUrl(fileBean.getFilepath()), fileBean.getFilename());
        } else if (code == UPLOAD_VIDEO) {
            editor.insertVideo(fileUrl(fileBean.getFilepath()));
        }
    }

    @Override
    public void loadEmpty(Object data, int code) {
        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_upload_fail));
    }

    @Override
    public void loadFail(Object data, int code) {
        // Shows the observer's error message when there is one, and the generic upload-failed text
        // otherwise.
        CustomToast.showShortGravityCenter(data == null ? UIUtils.getString(R.string.newsroom_upload_fail) : data.toString());
    }
}
