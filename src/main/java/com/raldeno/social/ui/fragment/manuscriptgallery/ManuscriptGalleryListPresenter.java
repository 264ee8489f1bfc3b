/*
 * Sends a content list request and turns the response into the view's success, empty or failure
 * callback. The flag given by the caller is passed back unchanged, so the view can tell which
 * request answered.
 */
package com.raldeno.social.ui.fragment.manuscriptgallery;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.AssociatedContentListBean;

import java.util.List;

public class ManuscriptGalleryListPresenter extends BasePresenter<ManuscriptGalleryListView> {

    public ManuscriptGalleryListPresenter(ManuscriptGalleryListView baseView) {
        super(baseView);
    }

    public void requestContentLibList(final int flag, int page, String status, String mold,
                                      String contentName, String contentType, String starTime, String endTime, String sort, String departmentId) {
        BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseObserver = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> t) {
                List<AssociatedContentListBean> datas = t.getData();
                // A null or zero-length list counts as empty, so loadSuccess only ever receives at
                // least one item.
                if (datas != null && datas.size() > 0) {
                    baseView.loadSuccess(datas, flag);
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
                // The error path checks for a missing view before calling it; the other two
                // callbacks do not.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The arguments are forwarded to the request in the same order they are received, after
        // the observer.
        BaseReq.getInstance().requestContentLibList(baseObserver, page, status, mold, contentName, contentType, starTime, endTime, sort, departmentId);
    }
}
