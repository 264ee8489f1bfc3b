/*
 * Sends the topic detail page's server requests (load details, add to the selected-topic library,
 * delete, recover, and return with a note) and asks for storage and location permissions. Each
 * request method wraps the page in a BaseObserver, starts the call through the BaseReq singleton,
 * and routes the outcome to loadSuccess, loadEmpty or loadFail with the flag it was given, so one
 * view can tell which request finished. Only the detail request passes response data on; the
 * others report null. Permission results arrive through the view's two permission callbacks
 * instead.
 */
package com.raldeno.social.ui.act.newstopics.topicdetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;

/**
 * 选题详情：详情、入选题库、退回、恢复、删除。每个请求把调用方的 flag 带回页面
 */
public class TopicDetailsPresenter extends BasePresenter<TopicDetailsView> {

    public TopicDetailsPresenter(TopicDetailsView baseView) {
        super(baseView);
    }

    /**
     * 选题详情
     */
    public void requestTopicDetails(final int flag, String topicId) {
        // The flag is captured by the anonymous observer, so each concurrent request reports back
        // with its own value.
        BaseObserver<BaseModel<TopicDetailsBean>> observer = new BaseObserver<BaseModel<TopicDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TopicDetailsBean> data) {
                // The TopicDetailsBean inside the response goes to the view unchanged; with flag
                // 3, loadSuccess receives that bean and 3.
                baseView.loadSuccess(data.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel<TopicDetailsBean> baseModel) {
                // An empty response reports null data, so the view must not expect a bean under
                // this flag.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                // The message reaches the view only while baseView is set.
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestTopicDetails(observer, topicId);
    }

    /**
     * 入选题库
     */
    public void requestAddToSeletct(final int flag, String topicId) {
        // A raw BaseModel is used because this action's response body is never read; success alone
        // is reported, with null data.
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
        BaseReq.getInstance().requestAddToSeletct(observer, topicId);
    }

    /**
     * 删除选题
     */
    public void requestDeleteTopic(final int flag, String topicId) {
        // Deleting reports the same three outcomes as the other actions, told apart only by the
        // caller's flag.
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
        BaseReq.getInstance().requestDeleteTopic(observer, topicId);
    }

    /**
     * 恢复选题
     */
    public void requestRecoverTopic(final int flag, String topicId) {
        // Same callback shape as deleting; the page decides from the flag which action succeeded.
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
        BaseReq.getInstance().requestRecoverTopic(observer, topicId);
    }

    /**
     * 退回选题，notes 为退回原因（直接退回时为空）
     */
    public void requestReturnTopic(final int flag, String topicId, String notes) {
        // topicId and notes are forwarded together; notes is passed without any check.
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
        BaseReq.getInstance().requestReturnTopic(observer, topicId, notes);
    }

    /**
     * 动态获取存储与定位权限，结果 flag 固定为 1
     *
     * @param activity Activity
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // RxPermissions asks for all three permissions in one request and emits a single boolean,
        // true only when every one of them is granted, so a partial grant counts as refused. The
        // Disposable from subscribe is not kept, which the CheckResult suppression permits, so the
        // request cannot be cancelled from here.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // The result arrives after the system dialog closes, so baseView is checked at
                    // that point and nothing is reported if it is null.
                    if (baseView == null) {
                        return;
                    }
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
