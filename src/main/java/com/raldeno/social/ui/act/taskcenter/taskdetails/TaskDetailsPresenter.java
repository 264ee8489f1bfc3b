/*
 * Sends the task-details screen's server requests and reports each outcome back to the
 * TaskDetailsView. Each request method wraps the view in a BaseObserver and hands it, with its
 * arguments, to the shared BaseReq instance. The observer routes success, empty and error
 * callbacks to loadSuccess, loadEmpty and loadFail. The caller's flag is passed back unchanged on
 * every callback, and that is how the view tells which request finished when all of them share the
 * same callbacks. A separate method asks the user for storage and location permissions and reports
 * the answer through the permission callbacks.
 */
package com.raldeno.social.ui.act.taskcenter.taskdetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;

public class  TaskDetailsPresenter extends BasePresenter<TaskDetailsView>{

    public TaskDetailsPresenter(TaskDetailsView baseView) {
        super(baseView);
    }

    /**
     * 任务详情
     *
     * @param id
     */
    public void requestTaskDatils(final int flag, String id) {
        // Only this request passes a payload on success: the TaskDatailsBean unwrapped from the
        // BaseModel. The other requests send null as data, so the view must check flag before it
        // uses the data argument.
        BaseObserver<BaseModel<TaskDatailsBean>> observer = new BaseObserver<BaseModel<TaskDatailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> data) {
                // Whatever getData returns is forwarded as is, null included.
                TaskDatailsBean taskDatailsBean = data.getData();
                baseView.loadSuccess(taskDatailsBean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                // An empty response carries no data to the view, so only flag tells it which call
                // came back empty.
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        // This method returns nothing; the result reaches the view only through the observer built
        // above.
        BaseReq.getInstance().requestTaskDatils(observer, id);
    }

    /**
     * 签到
     *
     * @param id
     * @param url
     */
    public void requestTaskSignIn(final int flag, String id, String url) {
        // Sign-in sends the task id and url together. On success the view gets null data and just
        // the flag.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestTaskSignIn(observer, id, url);
    }

    /**
     * 删除任务
     *
     * @param id
     */
    public void requestDeleteTask(final int flag, String id) {
        // Delete, recover and stop follow the same shape as sign-in and differ only in the BaseReq
        // call. Each of them takes just the task id.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestDeleteTask(observer, id);
    }

    /**
     * 恢复任务
     *
     * @param id
     */
    public void requestRecoverTask(final int flag, String id) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestRecoverTask(observer, id);
    }

    /**
     * 终止任务
     *
     * @param id
     */
    public void requestStopTask(final int flag, String id) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestStopTask(observer, id);
    }

    /**
     * 领取确定
     *
     * @param id
     */
    public void requestGetTaskReceivedSure(final int flag, String id,String needs) {
        // needs is forwarded untouched alongside the id to the BaseReq call.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetTaskReceivedSure(observer, id,needs);
    }

    /**
     * 动态获取存储与定位权限
     *
     * @param activity Activity
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // RxPermissions emits a single boolean for the whole request, true only when all three
        // permissions are granted. Partial consent is therefore reported as refusal. The returned
        // Disposable is not kept, which is what the CheckResult suppression covers.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // The fixed value 1 is passed here on both branches, since this method
                        // takes no caller flag.
                        baseView.dealAgreenPermission(1);
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

    /**
     * 确认完成
     *
     * @param id
     */
    public void requestFinishTask(final int flag, String id, String remark) {
        // Finish sends a remark with the id and, like the other actions, reports only the flag on
        // success.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestFinishTask(observer, id,remark);
    }

    /**
     * 同意日志
     *
     * @param id
     */
    public void requestTaskAgree(final int flag, String id,String diary) {
        // Agree sends the id and a diary string to its own BaseReq call and reports through the
        // same three callbacks.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestTaskAgree(observer, id,diary);
    }

    /**
     * 驳回日志
     *
     * @param id
     */
    public void requestTaskReturn(final int flag, String id,String diary) {
        // Same shape as the agree request, differing only in the BaseReq method called.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestTaskReturn(observer, id,diary);
    }
}
