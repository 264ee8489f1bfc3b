/*
 * Fetches one page of operation-history content through BaseReq and maps the outcome onto the
 * view's load callbacks, tagged with the caller's flag. A reply with null or empty data is
 * reported as empty, the same as an onEmpty reply, so loadSuccess only ever receives a non-empty
 * list. Errors reach loadFail only while baseView is still set.
 */
package com.raldeno.social.ui.act.reviewprocess.operationalhistory;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.AssociatedContentListBean;

import java.util.List;

public class OperationalHistoryPresenter extends BasePresenter<OperationalHistoryView> {

    public OperationalHistoryPresenter(OperationalHistoryView baseView) {
        super(baseView);
    }

    /**
     * flag is final so the anonymous observer can capture it; page, title, latestPublishStatus and
     * showAll go to the request unchanged.
     */
    public void requestOperationalHistoryList(final int flag, int page, String title, String latestPublishStatus,boolean showAll) {
        BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> c) {
                List<AssociatedContentListBean> data = c.getData();

                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel c) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        BaseReq.getInstance().requestOperationalHistoryList(observer, page,title,latestPublishStatus,showAll);
    }

}
