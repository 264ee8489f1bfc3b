/*
 * Fetches the functional-permission menu list for one code string and reports the outcome to the
 * view. On success the list is stored in LoginContext before the view is told, so the view can
 * read it there. Success and empty pass the caller's flag back as the state, while an error always
 * reports state 1 with the error text.
 */
package com.raldeno.social.ui.act.manuscriptgallery;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.cache.LoginContext;

import java.util.List;

public class ManuscriptGalleryPresenter extends BasePresenter<ManuscriptGalleryView> {


    public ManuscriptGalleryPresenter(ManuscriptGalleryView signInView) {
        super(signInView);
    }


    /**
     * 获取功能权限
     */
    public void requestFunctionalAuthority(final int flag, String CodeArray) {
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> responseBase) {
                LoginContext.setAppGjMenuBean(responseBase.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> responseBase) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                // Only the error path checks that the view is still present before calling it.
                if (baseView != null) {
                    baseView.loadFail(error, 1);
                }
            }
        };

        // CodeArray is sent as given; the observer above receives whatever the request returns.
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, CodeArray);
    }
}
