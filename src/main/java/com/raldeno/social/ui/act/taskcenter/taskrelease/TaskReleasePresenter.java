/*
 * Runs the task release screen's network and permission work. Each request method builds a
 * BaseProgressObserver that sends the BaseReq result back to the TaskReleaseView as loadSuccess,
 * loadEmpty or loadFail. Each result is tagged with a caller-chosen flag, so the view can tell its
 * requests apart. Picture and video uploads can run as a chain, where the video upload starts only
 * after the picture upload succeeds. The two permission methods ask for the same permissions and
 * report the result with code 1 or 2.
 */
package com.raldeno.social.ui.act.taskcenter.taskrelease;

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

import java.util.ArrayList;
import java.util.List;

public class TaskReleasePresenter extends BaseProgressPresenter<TaskReleaseView> {

    public TaskReleasePresenter(TaskReleaseView mView) {
        super(mView);
    }

    /**
     * Submits the task form: the fifteen strings and the accessory list are passed to BaseReq by
     * position, so callers must supply them in BaseReq's parameter order.
     */
    public void requestAddOrEdit(int dataFlag, String string, String string1, String TaskCategoryID,
                                 String string2, String string3, String string4, String string5,
                                 String string6, String string7, String string8, String string9, String string10, String string11,
                                 String string12, String string13, List<AccessoriesTaskBean> accessories) {
        BaseProgressObserver mObserver = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                // A successful submit passes no data to the view; only dataFlag identifies which
                // request finished.
                baseView.loadSuccess(null, dataFlag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, dataFlag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, dataFlag);
                }
            }

            // Submitting the form reports no progress; only the video upload forwards it.
            @Override
            public void onProgress(int progress) {
            }
        };

        BaseReq.getInstance().requestAddOrEdit(mObserver, string, string1, TaskCategoryID, string2, string3, string4, string5, string6, string7, string8,
                string9, string10, string11, string12, string13, accessories);
    }

    /**
     * Uploads the pictures and, on success, starts the video upload; picture results use dataFlag,
     * while video results arrive separately under flag 2.
     */
    public void requestUploadPicAndVideoFile(int dataFlag, ArrayList<String> lstpic, ArrayList<String> lstvideo) {
        BaseProgressObserver mObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> reslutlstpic = response.getData();
                baseView.loadSuccess(reslutlstpic, dataFlag);
                // The video upload is reached only from picture success and always reports under
                // flag 2 whatever dataFlag was. If the picture upload is empty or fails, no videos
                // are sent.
                requestUploadVideoFile(2, lstvideo);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, dataFlag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, dataFlag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };

        // Pictures are sent with the type argument "1"; requestUploadVideoFile sends videos with
        // "2".
        BaseReq.getInstance().requestUploadProgressMoreFile(mObserver, lstpic, "1", "ReportTitle");
    }

    /**
     * Same picture upload as above, without the chained video upload, so only one result reaches
     * the view.
     */
    public void requestUploadPicFile(int dataFlag, ArrayList<String> lstpic) {
        BaseProgressObserver mObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> reslutlstpic = response.getData();
                baseView.loadSuccess(reslutlstpic, dataFlag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, dataFlag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, dataFlag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };

        BaseReq.getInstance().requestUploadProgressMoreFile(mObserver, lstpic, "1", "ReportTitle");
    }

    /**
     * The only upload here that forwards percent progress, so the view can show it while videos
     * are sent.
     */
    public void requestUploadVideoFile(int dataFlag, ArrayList<String> lstvideo) {
        BaseProgressObserver mObserver = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> reslutlstpic = response.getData();
                baseView.loadSuccess(reslutlstpic, dataFlag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, dataFlag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, dataFlag);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (baseView != null) {
                    // Progress goes straight to the view and is not tagged with dataFlag.
                    baseView.onProgress(progress);
                }
            }
        };

        BaseReq.getInstance().requestUploadProgressMoreFile(mObserver, lstvideo, "2", "ReportTitle");
    }


    /**
     * 获取任务分类
     */
    public void requestGetTaskTypeList(int flag) {
        BaseProgressObserver mObserver = new BaseProgressObserver<BaseModel<List<SelectMoreTaskTypeBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SelectMoreTaskTypeBean>> response) {
                List<SelectMoreTaskTypeBean> dataBean = response.getData();
                // A null or empty list is reported as loadEmpty, so loadSuccess here always
                // receives at least one task type.
                if (dataBean != null && dataBean.size() > 0) {
                    baseView.loadSuccess(dataBean, flag);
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

            @Override
            public void onProgress(int progress) {
            }
        };
        BaseReq.getInstance().requestGetTaskTypeList(mObserver);
    }


    /**
     * Suppresses the lint warning about ignoring the Disposable returned by subscribe().
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // A one-element array is used because a lambda can only capture effectively final locals;
        // wrapping the reference lets the callback clear it.
        RxPermissions[] mRxPermission = {new RxPermissions(activity)};
        // RxPermissions emits true only when all three permissions are granted; a single denial
        // goes to the refuse branch.
        mRxPermission[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,//精度相对较低的位置信息
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                //同意
                baseView.dealAgreenPermission(1);
                // The reference is dropped only on grant; after a refusal it stays held until this
                // method's array goes out of scope.
                mRxPermission[0] = null;
            } else {
                //拒绝
                baseView.dealRefusePermission(1);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void startRequestStoragePermission(Activity activity) {
        // Same request and handling as the method above; only the code passed to the view is 2
        // instead of 1.
        RxPermissions[] mRxPermission = {new RxPermissions(activity)};
        mRxPermission[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,//精度相对较低的位置信息
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                //同意
                baseView.dealAgreenPermission(2);
                mRxPermission[0] = null;
            } else {
                //拒绝
                baseView.dealRefusePermission(2);
            }
        });
    }
}
