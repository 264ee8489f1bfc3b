/*
 * Turns three server calls into view callbacks for the manuscript list screen. Each method builds
 * a BaseObserver bound to baseView, which reports success, empty or error through loadSuccess,
 * loadEmpty or loadFail with the caller's flag. The observer is then handed to the BaseReq
 * singleton, and the flag itself is never sent to the server. The view tells the replies apart
 * only by that flag.
 */
package com.raldeno.social.ui.act.reviewers.manuscriptlist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.cache.LoginContext;

import java.util.List;

/**
 * @Description: 稿件列表
 */
public class ManuscriptListPresenter extends BasePresenter<ManuscriptListView> {
    public ManuscriptListPresenter(ManuscriptListView baseView) {
        super(baseView);
    }

    /**
     * title filters by search text and type is passed through unchanged. pageIndex starts at 1 in
     * the caller.
     */
    public void requestManuscirptdPendingReviewList(int flag, int pageIndex, String title, String type) {
        BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> baseModel) {
                List<AssociatedContentListBean> mList = baseModel.getData();
                // A null or empty data list is reported as empty, so loadSuccess always receives
                // at least one row.
                if (mList != null && mList.size() > 0) {
                    baseView.loadSuccess(mList, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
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
        BaseReq.getInstance().requestManuscirptdPendingReviewList( observer, pageIndex, title, type);
    }

    //完成任务
    public void requestFinishTask(int flag, String reviewId,
                                  String reviewDescription) {
        // A successful finish carries no data, so the view gets null together with the caller's
        // flag.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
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
        BaseReq.getInstance().requestFinishTask(observer, reviewId, reviewDescription);
    }

    //功能权限
    public void requestFunctionalAuthority(int flag, String menuId) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> baseModel) {
                List<AppMenuBean> appMenuBeans = baseModel.getData();
                // The menu list is stored in LoginContext before the view is told, so the view's
                // success handler can already read it.
                LoginContext.setAppGjMenuBean(appMenuBeans);
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Errors are always reported with flag 1, whatever flag was passed, so the
                    // view treats an authority failure like a list failure.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, menuId);
    }
}
