/*
 * Turns the two comment requests into view callbacks. Each method builds an observer around
 * baseView and sends the call through BaseReq's shared instance. The outcome is forwarded to
 * loadSuccess, loadEmpty or loadFail with the caller's flag unchanged, so one view can tell the
 * replies apart. Only the list request passes data on success; the add request passes null.
 */
package com.raldeno.social.ui.act.addcomments;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.CommentsListBean;

import java.util.List;

public class AddCommentsPresenter extends BasePresenter<AddCommentsView> {

    public AddCommentsPresenter(AddCommentsView view) {
        super(view);
    }
    /**
     * The flag is final so the anonymous observer can capture it and echo it back in every
     * callback.
     */
    public void requestAddComments(final int flag, String manuscriptId, String content) {
        BaseObserver objectRespBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onError(String msg) {
                // An error is passed on only while baseView is non-null.
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onSuccess(BaseModel model) {
                // The reply model is not passed on; the view receives null with the flag.
                baseView.loadSuccess(null,flag);
            }
        };
        BaseReq.getInstance().requestAddComments(objectRespBaseObserver,manuscriptId,content);
    }
    public void requestCommentsList(final int flag, String manuscriptId) {
        BaseObserver objectRespBaseObserver = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> listBaseModel) {
                // getData holds the comment rows, which go to the view under the caller's flag.
                List<CommentsListBean> commentsListBeans = listBaseModel.getData();
                baseView.loadSuccess(commentsListBeans, flag);
            }
        };
        BaseReq.getInstance().requestCommentsList(objectRespBaseObserver,manuscriptId);
    }
}
