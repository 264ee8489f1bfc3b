/*
 * Sends publish, upload and reviewer-lookup requests for a video-release screen through a shared
 * request singleton, and reports each result to the view. Each network method builds a
 * progress-aware observer whose callbacks hand data to the view together with the caller's int
 * flag, so the view can tell responses apart. Video upload is chained: once the video batch
 * succeeds, the picture batch is uploaded under a fixed flag of 2. A separate method asks for
 * storage and location permissions and reports the outcome to the view with code 1.
 */
package com.raldeno.social.ui.act.videorelease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseProgressObserver;
import com.raldeno.social.base.mvp.BaseProgressPresenter;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class VideoReleasePresenter extends BaseProgressPresenter<VideoReleaseView> {

    /**
     * baseView is held by the base class and is the receiver for every callback below.
     */
    public VideoReleasePresenter(VideoReleaseView baseView) {
        super(baseView);
    }


    /**
     * 发布视频内容
     */
    public void requestRelease(int flag, String channel_id, String channel_name, String label_id, String category_id,
                               String category_name, String title, String description, String position, String latitude,
                               String longitude, String sub_title, String release_time, String expired_time, String summary,
                               String compere_name, String video_id, String url, String watermark,
                               List<FileContentBean> video, List<FileFMBean> img,
                               String related_task_id, String related_task_title,
                               String related_task_auditor_uid, String label_name) {

        // Progress is ignored for the publish request; only the final outcome reaches the view.
        BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>> progressObserver = new BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> baseModel) {
                ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = baseModel.getData();
                // The response data goes to the view as it is, with no null check, under the
                // caller's flag.
                baseView.loadSuccess(manuscriptdAddSuccessBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdAddSuccessBean> baseModel) {
                // An empty response reaches the view as null rather than as the model.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                // The error path skips the callback when the view reference is null.
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        // All arguments are passed by position and most are Strings, so swapping two of them still
        // compiles but sends the values in the wrong slots. The flag stays local to the observer
        // and is not sent.
        BaseReq.getInstance().requestRelease(progressObserver, channel_id, channel_name, label_id, category_id,
                category_name, title, description, position, latitude,
                longitude, sub_title, release_time, expired_time, summary,
                compere_name, video_id, url, watermark,
                video, img,
                related_task_id, related_task_title,
                related_task_auditor_uid, label_name);

    }


    /**
     * 上传图片或视频
     */
    public void requestUploadPicAndVideoFile(int flag,ArrayList<String> videoList,ArrayList<String> picList) {
        // Only this upload forwards percentages to the view, so any progress display covers the
        // video batch alone.
        BaseProgressObserver<BaseModel<List<FileBean>>> progressObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onProgress(int percent) {
                if(baseView!=null){
                    baseView.onProgress(percent);
                }
            }

            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
                // The picture upload starts only after the video upload succeeds, with flag fixed
                // at 2 whatever flag was passed in. For example, a call with flag 1 yields
                // loadSuccess(videos, 1) and later loadSuccess(pictures, 2). If the video upload
                // fails or comes back empty, the pictures are never uploaded.
                requestUploadPicFile(2,picList);
            }

            @Override
            public void onEmpty(BaseModel<List<FileBean>> baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message,flag);
                }
            }
        };
        // The video list is sent with type argument "2", while the picture upload sends "1". Both
        // use "content".
        BaseReq.getInstance().requestUploadProgressMoreFile(progressObserver,videoList,"2","content");
    }

    /**
     * 上传图片
     */
    public void requestUploadPicFile(int flag,ArrayList<String> picList) {
        BaseProgressObserver<BaseModel<List<FileBean>>> progressObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel<List<FileBean>> baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message,flag);
                }
            }
        };
        // Picture uploads report no progress, so the view hears only the final success, empty or
        // error result.
        BaseReq.getInstance().requestUploadProgressMoreFile(progressObserver,picList,"1","content");
    }

    /**
     * 获取审核人
     */
    public void requestNextStepAuditors(int flag, String channel_id) {
        BaseProgressObserver<BaseModel<List<NextStepAuditorsBean>>> progressObserver = new BaseProgressObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                List<NextStepAuditorsBean> bean = baseModel.getData();
                // A null or empty list is routed to loadEmpty, so for this flag loadSuccess only
                // ever receives a non-empty reviewer list.
                if (bean!=null && bean.size()>0){
                    baseView.loadSuccess(bean, flag);
                }else {
                    baseView.loadEmpty(null, flag);
                }

            }

            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(progressObserver, channel_id);
    }


    /**
     * 开启定位权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the lambda can release the reference
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits a single boolean that is true only when all three permissions are
        // granted. One refusal sends the whole request to dealRefusePermission with the same code
        // 1.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(granted -> {
            if (granted) {
                baseView.dealAgreenPermission(1);
                // The reference is released only on grant; after a refusal the array still holds
                // it.
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }
}
