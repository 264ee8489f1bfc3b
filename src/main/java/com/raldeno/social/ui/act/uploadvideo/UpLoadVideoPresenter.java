/*
 * Uploads a video post as a chain of three requests: the video files, then the cover images, then
 * a record that ties the title, label text, description and both server paths together. Each step
 * starts only from the previous step's onSuccess. Each step tags its callbacks with flag 1, 2 or
 * 3, so the view can tell which step failed or came back empty. The presenter also requests
 * storage and location permissions for the screen and reports the outcome through the view's
 * permission callbacks.
 */
package com.raldeno.social.ui.act.uploadvideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseProgressObserver;
import com.raldeno.social.base.mvp.BaseProgressPresenter;
import com.raldeno.social.bean.file.FileBean;

import java.util.ArrayList;
import java.util.List;

public class UpLoadVideoPresenter extends BaseProgressPresenter<UpLoadVideoView> {

    public UpLoadVideoPresenter(UpLoadVideoView baseView) {
        super(baseView);
    }
    public void requestUploadPicAndVideoFile(final int flag,final ArrayList<String> videofiles,final ArrayList<String> picfilesfm, final String title,
                                             final String details, final String descrip) {
        // Step 1 is the only step that forwards upload progress to the view.
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> t) {
                List<FileBean> data = t.getData();
                // Only the first returned file's server path moves on as the video path; any
                // further entries are dropped.
                requestUploadPicFile(2,picfilesfm,title,details,data.get(0).getFilepath(),descrip);
            }

            @Override
            public void onEmpty(BaseModel<List<FileBean>> listBaseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message,flag);
                }
            }

            @Override
            public void onProgress(int t){
                if (baseView != null) {
                    baseView.onProgress(t);
                }
            }
        };
        // Same upload call as the cover step, which passes "1" where this one passes "2".
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, videofiles, "2","content");
    }

    public void requestUploadPicFile(final int flag,final ArrayList<String> picfilesfm,final String title,final String details,final  String filepath,final String descrip) {
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> t) {
                List<FileBean> data = t.getData();
                // The video path from step 1 is captured as filepath, and the first returned cover
                // path joins it for step 3.
                requestUploadVideo(3,title,details,filepath,data.get(0).getFilepath(),descrip);

            }
            @Override
            public void onEmpty(BaseModel<List<FileBean>> listBaseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message,flag);
                }
            }
            // Cover upload progress is not forwarded, so the dialog keeps the last percentage from
            // the video upload.
            @Override
            public void onProgress(int t){

            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, picfilesfm, "1","content");
    }

    public void requestUploadVideo(final int flag,final String title,final String details,final String videopath,final String coverpath,final String descrip) {
        BaseProgressObserver<BaseModel> observer = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel listBaseModel) {
                // Reaching here means all three requests returned data.
                baseView.loadSuccess(null,flag);

            }
            @Override
            public void onEmpty(BaseModel listBaseModel) {
                baseView.loadEmpty(null,flag);
            }
            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message,flag);
                }
            }

            @Override
            public void onProgress(int t) {

            }
        };
        BaseReq.getInstance().requestUploadVideo(observer,title,details, videopath,coverpath,descrip);
    }
    //请求权限
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // A one-element array lets the lambda below replace the reference, which a captured local
        // variable could not.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    // aBoolean is true only when all three permissions are granted; any refusal
                    // takes the other branch.
                    if (aBoolean)
                    {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }});
    }
}
