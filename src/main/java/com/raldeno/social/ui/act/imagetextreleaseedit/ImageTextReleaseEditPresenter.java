/*
 * Sends release and file-upload requests and reports their outcomes to ImageTextReleaseEditView.
 * Each request method builds a BaseObserver whose success, empty and error callbacks forward to
 * the view's loadSuccess, loadEmpty and loadFail with the caller's flag, then passes the observer
 * to the BaseReq singleton. The combined upload chains a second, picture-only upload after the
 * first succeeds, so the view receives two success callbacks with different flags. The permission
 * request goes through RxPermissions and reports to the view with code 1.
 */
package com.raldeno.social.ui.act.imagetextreleaseedit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the view to BasePresenter; the callbacks below reach it as baseView.
 */
public class ImageTextReleaseEditPresenter extends BasePresenter<ImageTextReleaseEditView> {
    public ImageTextReleaseEditPresenter(ImageTextReleaseEditView view) {
        super(view);
    }

    /**
     * 投稿
     */
    public void requestRelease(final int flag, String claimId, String number, String title, String listMarkContent,
                               String author, String columnCodeContent, String columnCodeTypesetContent, String introduce, String contentState,
                               String coverState, String downDate, String downTime, String upDate, String upTime, String source,
                               String sourceLink, String pressDesk, List<FileContentBean> contentFiles,
                               List<FileFMBean> coverFiles, String operationType, String from, String type, String videoAddress) {
        // On success the view receives null as data and only the flag, so it can tell which
        // request finished but gets nothing from the response body.
        BaseObserver baseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> entityRole) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        // Arguments are forwarded in the order received, with a fixed empty string inserted
        // between from and type; reordering either list shifts every later value into the wrong
        // parameter.
        BaseReq.getInstance().requestReleaseBody(baseObserver, claimId, number, title, listMarkContent,
                author, columnCodeContent, columnCodeTypesetContent, introduce, contentState,
                coverState, downDate, downTime, upDate, upTime, source,
                sourceLink, pressDesk, contentFiles,
                coverFiles, operationType, from, "", type, videoAddress);
    }

    /**
     * @param fileList 视频 ＋ 图片
     */
    public void requestUploadPicAndVideoFile(int flag, ArrayList<String> fileList, ArrayList<String> fpList) {
        // The success callback hands the returned file list to the view with the caller's flag.
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> list) {
                List<FileBean> listFiles = list.getData();
                baseView.loadSuccess(listFiles, flag);
                // Starts the second upload only after the first succeeds, always with flag 2; for
                // example, a call with flag 1 yields loadSuccess(first list, 1) then
                // loadSuccess(second list, 2). If the first upload fails or comes back empty,
                // fpList is never uploaded.
                requestUploadPicFile(2, fpList);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Passes "2" where requestUploadPicFile passes "1"; the other fixed argument and the
        // request path are shared.
        BaseReq.getInstance().requestUploadMoreFile(baseObserver, fileList, "2", "content");
    }

    /**
     * Uploads a list of file paths on its own; it is also the second step of
     * requestUploadPicAndVideoFile.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> fileList) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> list) {
                List<FileBean> listFiles = list.getData();
                baseView.loadSuccess(listFiles, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(baseObserver, fileList, "1", "content");
    }

    /**
     * Lint's CheckResult warning is suppressed because the subscription's Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can release it
        RxPermissions[] rxPermission = {new RxPermissions(activity)};
        // Requests all three permissions in one call; RxPermissions then emits a single boolean
        // that is true only when every one of them is granted.
        rxPermission[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(granted -> {
            // Both outcomes report code 1, so the view's handlers must treat 1 as meaning this
            // request.
            if (granted) {
                baseView.dealAgreenPermission(1);
                rxPermission[0] = null;
            } else {
                // Oups permission denied
                baseView.dealRefusePermission(1);
            }
        });
    }

}
