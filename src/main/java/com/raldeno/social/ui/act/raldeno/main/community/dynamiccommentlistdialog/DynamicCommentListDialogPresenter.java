/*
 * Sends the comment requests through the BaseReq singleton and turns each response into a call on
 * the view. Each method wraps its callbacks in a BaseObserver that carries the caller's flag, so
 * the view can tell which request answered. List responses with null or empty data go to loadEmpty
 * rather than loadSuccess. Post responses pass their data on unchecked. Errors reach loadFail only
 * while a view is attached.
 */
package com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.CommentDynamicBean;
import com.raldeno.social.bean.raldeno.bean.DynamicCommentListBean;

import java.util.List;

public class DynamicCommentListDialogPresenter extends BasePresenter<DynamicCommentListDialogView> {

    public DynamicCommentListDialogPresenter(DynamicCommentListDialogView view) {
        super(view);
    }


    //评论列表
    public void requestDynamicCommentList(int flag, int index, String square_id) {

        // The anonymous observer captures flag and hands it back unchanged in every callback.
        BaseObserver<BaseModel<List<DynamicCommentListBean>>> observer = new BaseObserver<BaseModel<List<DynamicCommentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<DynamicCommentListBean>> result) {
                List<DynamicCommentListBean> resultModel = result.getData();
                // Both a null list and an empty list are reported as empty, so loadSuccess only
                // ever sees at least one item.
                if (resultModel != null && resultModel.size() > 0) {
                    baseView.loadSuccess(resultModel, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<DynamicCommentListBean>> result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String thr) {
                // Error callbacks are skipped when no view is attached.
                if (baseView != null) {
                    baseView.loadFail(thr, flag);
                }
            }
        };

        BaseReq.getInstance().requestDynamicCommentList(observer, index, square_id);
    }

    //评论动态
    public void requestCommentDynamic(int flag, String questionId, String comments, String backId) {

        BaseObserver<BaseModel<CommentDynamicBean>> observer = new BaseObserver<BaseModel<CommentDynamicBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommentDynamicBean> result) {
                CommentDynamicBean resultModel = result.getData();
                // The returned bean is forwarded as is, even when it is null.
                baseView.loadSuccess(resultModel, flag);

            }

            @Override
            public void onEmpty(BaseModel result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String thr) {
                if (baseView != null) {
                    baseView.loadFail(thr, flag);
                }
            }
        };

        BaseReq.getInstance().requestCommentDynamic(observer, questionId, comments, backId);
    }

    //发布回复动态接口
    public void requestCommentDynamicUseList(int flag, String questionId, String comments, String backId) {

        BaseObserver<BaseModel<DynamicCommentListBean>> observer = new BaseObserver<BaseModel<DynamicCommentListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<DynamicCommentListBean> result) {
                DynamicCommentListBean resultModel = result.getData();
                // The activity calls this with flag 3 and reacts by reloading page 1 and closing
                // the reply dialog.
                baseView.loadSuccess(resultModel, flag);

            }

            @Override
            public void onEmpty(BaseModel result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String thr) {
                if (baseView != null) {
                    baseView.loadFail(thr, flag);
                }
            }
        };

        // Success, empty and error responses each route to the matching view callback with flag.
        BaseReq.getInstance().requestCommentDynamicUserList(observer, questionId, comments, backId);
    }


}
