/*
 * Fetches two permission menus for the clue list page through the shared functional-authority
 * endpoint and caches each one in LoginContext. Each method builds a BaseObserver, hands it with a
 * menu id to the BaseReq singleton, and reports completion to the view with the caller's flag. The
 * view gets null as data because the menus are read later from LoginContext, not from the
 * callback.
 */
package com.raldeno.social.ui.act.newsclues.clueslist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.cache.LoginContext;

import java.util.List;

/**
 * 线索列表：获取线索功能权限、审核功能权限
 */
public class CluesListPresenter extends BasePresenter<CluesListView> {

    public CluesListPresenter(CluesListView baseView) {
        super(baseView);
    }

    /**
     * 线索功能权限，存入 LoginContext 的线索菜单
     */
    public void requestFunctionalAuthority(final int flag, String menuid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                // The list is stored before loadSuccess fires, so a view that reads the clue menu
                // inside that callback already sees the new value.
                LoginContext.setAppCluesMenuBean(model.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, menuid);
    }

    /**
     * 审核功能权限，存入 LoginContext 的审核菜单
     */
    public void requestFunctionalAuditAuthority(final int flag, String menuid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                // Same endpoint as the clue request; only the menu id and the LoginContext slot
                // differ, so the two requests can run in either order.
                LoginContext.setAppReviewProcessMenuBean(model.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, menuid);
    }
}
