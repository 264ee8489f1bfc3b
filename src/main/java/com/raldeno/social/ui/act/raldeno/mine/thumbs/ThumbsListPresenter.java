/*
 * Sends the list and clear-all requests for ThumbsListActivity and reports each result back tagged
 * with the caller's flag. Each method wraps the view callbacks in a BaseObserver and passes it to
 * the shared BaseReq instance; the list call also passes the page number.
 */
package com.raldeno.social.ui.act.raldeno.mine.thumbs;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.LikeCommentListBean;

import java.util.List;

public class ThumbsListPresenter extends BasePresenter<ThumbsListView> {

    public ThumbsListPresenter(ThumbsListView baseView) {
        super(baseView);
    }

    public void requestLikeList(int flag,int page) {
        BaseObserver<BaseModel<List<LikeCommentListBean>>> mBaseObserver = new BaseObserver<BaseModel<List<LikeCommentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LikeCommentListBean>> model) {
                List<LikeCommentListBean> datas = model.getData();
                // A null or empty page is reported as empty, so loadSuccess from this call always
                // receives at least one item.
                if (datas != null && datas.size() > 0) {
                    baseView.loadSuccess(datas, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // page is passed through unchanged; the activity owns the cursor and advances it.
        BaseReq.getInstance().requestLikeList(mBaseObserver,page);
    }

    public void requestDelBatchSquareMsg(int flag) {
        BaseObserver<BaseModel> mBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Success carries no data, only the flag.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestDelBatchSquareMsg(mBaseObserver);
    }
}
