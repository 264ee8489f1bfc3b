/*
 * Drives the network and permission work of the task editing screen and reports each result to
 * EditTaskView. Results arrive through loadSuccess, loadEmpty or loadFail, tagged with the int
 * flag the caller chose so the view can tell replies apart. Every network request wraps the view
 * in a BaseProgressObserver and hands it to the BaseReq singleton, which performs the call.
 * Pictures and videos upload through the same multi-file request, told apart by the type string
 * "1" or "2". Permission requests answer through dealAgreenPermission or dealRefusePermission with
 * a fixed type code.
 */
package com.raldeno.social.ui.act.taskcenter.edittask;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseProgressObserver;
import com.raldeno.social.base.mvp.BaseProgressPresenter;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.taskcenter.AccessoriesTaskBean;
import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题：编辑任务
 */

public class EditTaskPresenter extends BaseProgressPresenter<EditTaskView> {
    public EditTaskPresenter(EditTaskView baseView) {
        super(baseView);
    }

    /**
     * Submits a whole task in one call, with every field sent as a string except the attachment
     * list. On success the view gets loadSuccess with null data and only the flag.
     */
    public void requestAddOrEdit(final int flag, String userId, String taskTitle, String remark, String
            taskIntro, String taskTypeId, String areas, String cutOffTime, String askS, String
                                         startTime, String endTime, String taskAuthor, String
                                         receiveUserIds, String receiveUserNames, String imageNames,
                                 String videoNames, List<AccessoriesTaskBean> accsFileInfo) {
        BaseProgressObserver baseObserver = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestAddOrEdit(baseObserver, userId, taskTitle, remark, taskIntro,
                taskTypeId, areas, cutOffTime, askS, startTime, endTime, taskAuthor,
                receiveUserIds, receiveUserNames, imageNames, videoNames, accsFileInfo);
    }

    /**
     * Uploads the pictures first. When they succeed, the view gets them under the caller's flag,
     * and the videos are then uploaded under the fixed flag 2. Example: called with flag 1, the
     * view sees loadSuccess(pictures, 1) and later loadSuccess(videos, 2). If the picture upload
     * fails or comes back empty, the videos are never sent, and the view gets loadFail or
     * loadEmpty with the caller's flag.
     */
    public void requestUploadPicAndVideoFile(final int flag, final ArrayList<String> picfiles,
                                             final ArrayList<String> videofiles) {
        BaseProgressObserver baseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>
                (baseView) {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> datas = response.getData();
                baseView.loadSuccess(datas, flag);
                // Flag 2 is hard-coded, so the view's flag-2 branch must treat the result as
                // uploaded videos, whatever flag started the chain.
                requestUploadVideoFile(2, videofiles);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        // Type "1" marks the files as pictures, as in requestUploadPicFile; the video uploads use
        // "2".
        BaseReq.getInstance().requestUploadProgressMoreFile(baseObserver, picfiles, "1",
                "ReportTitle");
    }

    /**
     * Same upload as the picture half of requestUploadPicAndVideoFile, without the video step.
     */
    public void requestUploadPicFile(final int flag, final ArrayList<String> picfiles) {
        BaseProgressObserver baseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>
                (baseView) {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                // The list is passed on as is, with no null or size check, unlike in
                // requestGetTaskTypeList.
                List<FileBean> datas = response.getData();
                baseView.loadSuccess(datas, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(baseObserver, picfiles, "1",
                "ReportTitle");
    }

    public void requestUploadVideoFile(final int flag, final ArrayList<String> videofiles) {
        BaseProgressObserver baseObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>
                (baseView) {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> datas = response.getData();
                baseView.loadSuccess(datas, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(baseObserver, videofiles, "2",
                "ReportTitle");
    }

    /**
     * A null or empty type list goes to loadEmpty, so loadSuccess always carries at least one
     * type.
     */
    public void requestGetTaskTypeList(final int flag) {
        BaseProgressObserver baseObserver = new BaseProgressObserver<BaseModel<List<SelectMoreTaskTypeBean>>>
                (baseView) {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(BaseModel<List<SelectMoreTaskTypeBean>> response) {
                List<SelectMoreTaskTypeBean> datas = response.getData();
                if (datas != null && datas.size() > 0) {
                    baseView.loadSuccess(datas, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetTaskTypeList(baseObserver);
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // The one-element array lets the lambda set the reference to null, which a plain captured
        // local variable would not allow.
        final RxPermissions[] rxPermission = {new RxPermissions(activity)};
        // RxPermissions emits a single true only when all three permissions are granted, so
        // refusing any one of them reports type 1 as refused.
        rxPermission[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermission[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void startRequestStoragePermission(Activity activity) {
        // Asks for storage only and answers with type 2, which keeps it apart from the location
        // request's type 1.
        final RxPermissions[] rxPermission = {new RxPermissions(activity)};
        rxPermission[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                baseView.dealAgreenPermission(2);
                rxPermission[0] = null;
            } else {
                baseView.dealRefusePermission(2);
            }
        });
    }

    /**
     * Loads one task's details by id and passes the bean straight to the view under the caller's
     * flag.
     */
    public void requestTaskDatils(final int flag, String taskId) {
        BaseProgressObserver baseObserver = new BaseProgressObserver<BaseModel<TaskDatailsBean>>
                (baseView) {

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> response) {
                TaskDatailsBean datas = response.getData();
                baseView.loadSuccess(datas, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestTaskDatils(baseObserver, taskId);
    }
}
