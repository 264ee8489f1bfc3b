/*
 * Loads one clue's details, applies the adopt, reject and delete actions, fetches the list of
 * people who can be notified, and asks for storage and location permissions. Each network method
 * wraps its callbacks in a BaseObserver bound to the view and passes it to the shared BaseReq
 * instance. Results come back through loadSuccess, loadEmpty or loadFail with the caller's flag.
 * Unlike AddNewCluesPresenter, it has no progress reporting.
 */
package com.raldeno.social.ui.act.newsclues.cluesdetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.newsclues.CluesDetailBean;
import com.raldeno.social.bean.taskcenter.UserListBean;

import java.util.List;

/**
 * 线索详情：详情、采用、不采用、删除、可通知人员列表。每个请求把调用方的 flag 带回页面
 */
public class CluesDetailsPresenter extends BasePresenter<CluesDetailsView> {

    public CluesDetailsPresenter(CluesDetailsView baseView) {
        super(baseView);
    }

    /**
     * 线索详情
     */
    public void requestCluesDetail(final int flag, String clueId) {
        BaseObserver<BaseModel<CluesDetailBean>> observer = new BaseObserver<BaseModel<CluesDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CluesDetailBean> data) {
                // The detail bean from getData goes to the view as is.
                baseView.loadSuccess(data.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel<CluesDetailBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                // Errors reach the view as a message string in place of data.
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestCluesDetail(observer, clueId);
    }

    /**
     * 采用线索，notifiedusers 为要通知的人员 id（逗号分隔，可为空）
     */
    public void requestUseClues(final int flag, String clueId, String notifiedusers) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                // Adoption returns no payload, so success reports null data and the flag
                // identifies the action.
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
        // notifiedusers goes to the request unchanged; this method does not split or check it.
        BaseReq.getInstance().requestUseClues(observer, clueId, notifiedusers);
    }

    /**
     * 不采用线索
     */
    public void requestNotUseClues(final int flag, String clueId) {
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
        // Uses the same callback mapping as adoption; only the endpoint and the missing
        // notification list differ.
        BaseReq.getInstance().requestNotUseClues(observer, clueId);
    }

    /**
     * 删除线索
     */
    public void requestDeleteClues(final int flag, String clueId) {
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
        // Deletion reports back like the other actions, with null data on success.
        BaseReq.getInstance().requestDeleteClues(observer, clueId);
    }

    /**
     * 人员列表（按姓名筛选，空为全部），空列表走 loadEmpty
     */
    public void requestUserList(final int flag, String head) {
        BaseObserver<BaseModel<List<UserListBean>>> observer = new BaseObserver<BaseModel<List<UserListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<UserListBean>> data) {
                List<UserListBean> listBeans = data.getData();
                // loadSuccess receives only a non-empty list; a null or empty list is folded into
                // loadEmpty, the same as an empty answer from the request. Example: a name filter
                // matching nobody yields loadEmpty(null, flag).
                if (listBeans != null && listBeans.size() > 0) {
                    baseView.loadSuccess(listBeans, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<UserListBean>> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestUserList(observer, head);
    }

    /**
     * 动态获取存储与定位权限，结果 flag 固定为 1
     *
     * @param activity Activity
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // RxPermissions requests all three permissions together and emits one boolean, which is
        // true only if every one is granted. The returned Disposable is not kept.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // The result is delivered later, so a cleared view ends the callback early.
                    if (baseView == null) {
                        return;
                    }
                    // Both outcomes pass 1, so the view tells a grant from a refusal only by which
                    // method is called.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
