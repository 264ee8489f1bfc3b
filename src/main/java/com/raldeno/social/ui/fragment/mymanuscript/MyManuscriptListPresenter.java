/*
 * Fetches one page of associated content through BaseReq and reports the outcome back to the view
 * as success, empty or failure.
 */
package com.raldeno.social.ui.fragment.mymanuscript;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.AssociatedContentListBean;

import java.util.List;

public class MyManuscriptListPresenter extends BasePresenter<MyManuscriptListView> {


    public MyManuscriptListPresenter(MyManuscriptListView baseView) {
        super(baseView);
    }

    /**
     * flag is final so the anonymous observer can hand it back unchanged with each callback. A
     * response whose data is null or has no items goes to loadEmpty, as does onEmpty; onError
     * passes the error code to loadFail when a view is present.
     */
    public void requestAssociatedContentList(final int flag, int page, String status, String seachName, String ctype) {
        BaseObserver<BaseModel<List<AssociatedContentListBean>>> baseObserver = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> listBaseModel) {
                List<AssociatedContentListBean> list = listBaseModel.getData();
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel listBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String code) {
                if (baseView != null) {
                    baseView.loadFail(code, flag);
                }
            }
        };
        BaseReq.getInstance().requestAssociatedContentList(baseObserver, page, status, seachName, ctype);
    }

}
