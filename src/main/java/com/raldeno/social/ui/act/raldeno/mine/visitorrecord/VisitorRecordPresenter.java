/*
 * Fetches one page of visited records and reports the outcome to the view. requestVisitedList
 * builds an observer that carries the caller's issCode, then hands it, the page and getModel to
 * BaseReq. A non-empty list goes to loadSuccess. A null or empty list, or an onEmpty result, goes
 * to loadEmpty with null. An error goes to loadFail with its message text.
 */
package com.raldeno.social.ui.act.raldeno.mine.visitorrecord;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.VisitedListBean;

import java.util.List;

public class VisitorRecordPresenter extends BasePresenter<VisitorRecordView> {
    public VisitorRecordPresenter(VisitorRecordView baseView) {
        super(baseView);
    }

    public void requestVisitedList(int issCode, final int page, String getModel) {
        BaseObserver<BaseModel<List<VisitedListBean>>> observer = new BaseObserver<BaseModel<List<VisitedListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<VisitedListBean>> model) {
                // An empty list counts as empty rather than success, so loadSuccess never receives
                // zero rows.
                List<VisitedListBean> data = model.getData();
                if (null != data && data.size() > 0) {
                    baseView.loadSuccess(data, issCode);
                } else {
                    baseView.loadEmpty(null, issCode);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, issCode);
            }

            @Override
            public void onError(String errStr) {
                if (baseView != null) {
                    baseView.loadFail(errStr, issCode);
                }
            }
        };
        BaseReq.getInstance().requestVisitedList(observer, page, getModel);
    }

}
