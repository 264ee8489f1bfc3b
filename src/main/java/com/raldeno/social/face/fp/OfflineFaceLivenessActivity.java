/*
 * Saves whatever the preview frame is drawing as a JPEG and returns the file path to the caller. A
 * tap on the start button shows a checking tip and runs the save. On success it finishes with
 * RESULT_OK and the path under bestimage_path. On failure it restores the idle tip and shows a
 * toast. The activity has no presenter, so the load callbacks stay empty.
 */
package com.raldeno.social.face.fp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 离线活体检测。
 * 摄像头和活体检测算法都属于设备能力，这里没有；检测框里的预览画面就是采集结果：
 * 点"开始检测"后把预览保存成图片，以"bestimage_path"返回给调用方(RESULT_OK)；
 * 直接返回则不带数据。
 */
public class OfflineFaceLivenessActivity extends BaseActivity {

    FrameLayout flFacePreview;
    TextView tvFaceTip;
    TextView btnFaceStart;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_face_liveness;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.face_liveness_title), false, null);
    }

    @Override
    protected void initData() {
        flFacePreview = findViewById(R.id.fl_face_preview);
        tvFaceTip = findViewById(R.id.tv_face_tip);
        btnFaceStart = findViewById(R.id.btn_face_start);
        tvFaceTip.setText(UIUtils.getString(R.string.face_liveness_tip));
        btnFaceStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_face_start) {
            // Returns early when FastClickUtils reports a quick second tap, so a double tap does
            // not save two images.
            if (FastClickUtils.isFastDoubleClick()) {
                return;
            }
            // The tip changes before the save runs on the main thread, and it is set back to the
            // idle text if the save returns null.
            tvFaceTip.setText(UIUtils.getString(R.string.face_liveness_checking));
            String path = saveBestImage();
            if (path == null) {
                tvFaceTip.setText(UIUtils.getString(R.string.face_liveness_tip));
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.face_liveness_fail));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("bestimage_path", path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 把检测框内的画面存成jpg，返回文件路径；失败返回null
     */
    private String saveBestImage() {
        // Falls back to 480 by 640 when the frame has not been laid out yet and reports a zero
        // size, because createBitmap rejects zero dimensions.
        int width = flFacePreview.getWidth() > 0 ? flFacePreview.getWidth() : 480;
        int height = flFacePreview.getHeight() > 0 ? flFacePreview.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the frame and its children onto the bitmap, so the saved image is exactly what the
        // frame shows at that moment.
        flFacePreview.draw(canvas);
        File dir = new File(getCacheDir(), "face");
        // Fails only when the directory is absent and cannot be created. The bitmap is recycled
        // here because the finally block below is not reached on this path.
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        // The millisecond timestamp gives each capture its own name, of the form
        // bestimage_<millis>.jpg.
        File file = new File(dir, "bestimage_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality 90 on Android's 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success path and the error path: it recycles the bitmap and closes
            // the stream. A close failure is ignored because the return value has already been
            // decided.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadSuccess(Object data, int requestCode) {

    }

    @Override
    public void loadEmpty(Object data, int requestCode) {

    }

    @Override
    public void loadFail(Object data, int requestCode) {

    }
}
