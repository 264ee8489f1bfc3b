/*
 * Drives the recover-task screen by building, in each request method, a BaseObserver that routes
 * the server reply back to the RecoverTaskView. Every reply is tagged with the caller's flag so
 * the view can tell which request finished, and the observer is handed to the shared BaseReq
 * instance. The upload, task-type, task-detail and edit-and-recover calls all follow this pattern.
 * The permission methods instead ask for runtime permissions through RxPermissions and report a
 * fixed code. The picture-and-video upload chains two uploads, starting the video one only after
 * the picture one succeeds.
 */
package com.raldeno.social.ui.act.taskcenter.recovertask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.taskcenter.AccessoriesTaskBean;
import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;

import java.util.ArrayList;
import java.util.List;

public class RecoverTaskPresenter extends BasePresenter<RecoverTaskView> {

    public RecoverTaskPresenter(RecoverTaskView recoverTaskView) {
        super(recoverTaskView);
    }

    /**
     * The flag is never sent to the server; it only labels the callbacks. Success and empty
     * replies both report null data, so the view learns only that the save finished, not any
     * returned content.
     */
    public void requestEditAndRecover(int flag, String taskid, String title,
                                      String taskDetails, String description, String linkTask, String imgUrl,
                                      String videoUrl, String taskType, String startTime, String endTime,
                                      String excutors, String topicId, String positionStr, String positionLatLngStr,
                                      String editState, String needG, List<AccessoriesTaskBean> list){
        BaseObserver observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String error) {
                // Errors are forwarded only while a view is attached, and the message string is
                // passed through unchanged.
                if (baseView != null)
                    baseView.loadFail(error,flag);
            }
        };

        BaseReq.getInstance().requestEditAndRecover(observer,taskid,title,
                taskDetails, description, linkTask, imgUrl,
                videoUrl, taskType, startTime, endTime,
                excutors, topicId, positionStr, positionLatLngStr,
                editState, needG, list);
    }

    /**
     * Uploads the pictures first under file category "1". On success it reports them under the
     * caller's flag and then uploads the videos. If the picture upload comes back empty or fails,
     * the video upload never starts. Example: calling with flag 5 yields loadSuccess(pictures, 5),
     * followed by a second callback tagged 2 for the videos.
     */
    public void requestUploadPicAndVideoFile(int flag, ArrayList<String> picpath,ArrayList<String> videopath){
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> listBaseModel) {
                List<FileBean> list=listBaseModel.getData();
                baseView.loadSuccess(list,flag);

                // This flag is 2 whatever flag the caller passed, so the view must treat 2 as the
                // video result.
                requestUploadVideoFile(2,videopath);



            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null)
                    baseView.loadFail(error,flag);
            }
        };

        // The string arguments select picture files ("1") and a fixed upload label, which all
        // three upload methods share.
        BaseReq.getInstance().requestUploadMoreFile(observer,picpath,"1","ReportTitle");
    }

    /**
     * Same picture upload as above, without the chained video step.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> picpath){
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> listBaseModel) {
                List<FileBean> list=listBaseModel.getData();
                baseView.loadSuccess(list,flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null)
                    baseView.loadFail(error,flag);
            }
        };

        BaseReq.getInstance().requestUploadMoreFile(observer,picpath,"1","ReportTitle");
    }

    public void requestUploadVideoFile(int flag, ArrayList<String> videopath){
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> listBaseModel) {
                List<FileBean> list=listBaseModel.getData();
                baseView.loadSuccess(list,flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null)
                    baseView.loadFail(error,flag);
            }
        };

        // Category "2" marks the files as video, unlike the "1" used for pictures.
        BaseReq.getInstance().requestUploadMoreFile(observer,videopath,"2","ReportTitle");
    }

    public void requestGetTaskTypeList(int flag){
        BaseObserver observer = new BaseObserver<BaseModel<List<SelectMoreTaskTypeBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SelectMoreTaskTypeBean>> listBaseModel) {
                List<SelectMoreTaskTypeBean> list=listBaseModel.getData();
                // A null or empty list is reported as empty rather than as success, so loadSuccess
                // here always carries at least one type.
                if (list!=null&&list.size()>0)
                    baseView.loadSuccess(list,flag);
                else
                    baseView.loadEmpty(null,flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null)
                    baseView.loadFail(error,flag);
            }
        };

        BaseReq.getInstance().requestGetTaskTypeList(observer);
    }

    /**
     * The Disposable returned by subscribe is dropped, which is why the lint check is suppressed.
     * The result arrives once the user answers the permission dialog.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // Storage is requested together with both location permissions. RxPermissions emits true
        // only when every one of them is granted, so refusing any single one reports code 1 as
        // refused.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // Code 1 identifies this combined location request to the view, while the
                        // storage-only request below uses 2.
                        baseView.dealAgreenPermission(1);
                    } else {
                        // 用户拒绝了该权限
                        baseView.dealRefusePermission(1);
                    }
                });
    }
    @SuppressLint("CheckResult")
    public void startRequestStoragePermission(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(2);
                    } else {
                        // 用户拒绝了该权限
                        baseView.dealRefusePermission(2);
                    }
                });
    }

    /**
     * Fetches one task by its id and passes the data object from the reply to the view under the
     * caller's flag.
     */
    public void requestTaskDatils(int flag, String taskid){
        BaseObserver observer = new BaseObserver<BaseModel<TaskDatailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> taskDatailsBeanBaseModel) {

                TaskDatailsBean bean=taskDatailsBeanBaseModel.getData();

                baseView.loadSuccess(bean,flag);

            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null)
                    baseView.loadFail(error,flag);
            }
        };

        BaseReq.getInstance().requestTaskDatils(observer,taskid);
    }
}
