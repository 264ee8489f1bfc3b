/*
 * Fetches one page of live-review entries for a search key and routes the outcome to the view,
 * echoing the caller's flag back. Non-empty data goes to loadSuccess, null or empty data goes to
 * loadEmpty, and errors go to loadFail.
 */
package com.raldeno.social.ui.fragment.videolibrary.livereview;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.videolibrary.LiveReviewListBean;

import java.util.List;

public class LiveReviewPresenter extends BasePresenter<LiveReviewView> {

    public LiveReviewPresenter(LiveReviewView baseView) {
        super(baseView);
    }

    public void requestGetLiveReviewList(final int flag, final int page, final String key) {
        // The anonymous observer captures flag, so every callback reports which kind of request it
        // answers.
        BaseObserver observer = new BaseObserver<BaseModel<List<LiveReviewListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<LiveReviewListBean>> baseModel) {
                List<LiveReviewListBean> list = baseModel.getData();
                // A null or zero-size list is reported as empty rather than as a success, so
                // loadSuccess only ever receives at least one item from this presenter.
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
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
                // The error message string is passed through as the msg argument.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // page and key are forwarded unchanged to the shared BaseReq instance along with this
        // observer.
        BaseReq.getInstance().requestGetLiveReviewList(observer,page, key);
    }


}
