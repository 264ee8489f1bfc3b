/*
 * Sends the comment-related network requests through the shared request singleton and turns each
 * reply into a call on the view. Each method captures the caller's flag in its observer and passes
 * it back unchanged, so the view can tell which request answered. A list reply goes to loadSuccess
 * only when it holds at least one item. A null or empty list goes to loadEmpty, the same as an
 * explicit empty reply, and errors go to loadFail with the message.
 */
package com.raldeno.social.ui.act.raldeno.mine.comment;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.LikeCommentListBean;

import java.util.List;

public class CommentListPresenter extends BasePresenter<CommentListView> {

    public CommentListPresenter(CommentListView _view) {
        super(_view);
    }



    /**
     * 获取点赞评论列表
     */
    public void requestLikeCommentList(final int flag, final int page,final String type){
        // page and type are passed straight to the request, and replies are routed the same way as
        // in requestCommentList.
        BaseObserver<BaseModel<List<LikeCommentListBean>>> observer = new BaseObserver<BaseModel<List<LikeCommentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LikeCommentListBean>> objectBaseModel) {
                List<LikeCommentListBean> groupMsgListBeansBean = objectBaseModel.getData();
                // Null and zero-length data both count as empty, so loadSuccess always receives a
                // non-empty list.
                if (groupMsgListBeansBean != null&&groupMsgListBeansBean.size()>0) {
                    baseView.loadSuccess(groupMsgListBeansBean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<LikeCommentListBean>> objectBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    // The error message is handed to the view as the data argument of loadFail.
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestLikeCommentList(observer, page,type);
    }


    /**
     * 查看用户评论
     */
    public void requestCommentList(final int flag, final int page){
        BaseObserver<BaseModel<List<LikeCommentListBean>>> observer = new BaseObserver<BaseModel<List<LikeCommentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LikeCommentListBean>> objectBaseModel) {
                List<LikeCommentListBean> groupMsgListBeansBean = objectBaseModel.getData();
                if (groupMsgListBeansBean != null&&groupMsgListBeansBean.size()>0) {
                    baseView.loadSuccess(groupMsgListBeansBean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<LikeCommentListBean>> objectBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        // Asks for one page; the activity passes its page counter, which starts at 1.
        BaseReq.getInstance().requestCommentList(observer, page);
    }


    /**
     * 批量删除评论
     */
    public void requestDelBatchSquareMsg(final int flag){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel objectBaseModel) {
                  // Success passes no data; the flag alone tells the view which request finished.
                  baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel objectBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        // Nothing but the observer is passed with the delete request.
        BaseReq.getInstance().requestDelBatchSquareMsg(observer);
    }
}
