/*
 * Sends the dynamic-detail screen's requests through the BaseReq singleton, each with its own
 * BaseObserver built around the view. Every outcome reaches the view through loadSuccess,
 * loadEmpty or loadFail, carrying the caller's flag as the request code, so the view tells
 * responses apart by flag alone. The detail and comment-list calls turn missing or empty data into
 * loadEmpty, while comment, delete and like turn an empty reply into loadSuccess with null. The
 * chat check, unlock and target-info calls pass data through as is.
 */
package com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.CommentDynamicBean;
import com.raldeno.social.bean.raldeno.bean.DynamicCommentListBean;
import com.raldeno.social.bean.raldeno.bean.DynamicDetailsBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;

import java.util.List;

/**
 * 动态详情页的请求：详情、评论列表、评论/回复、删除、点赞，以及找作者聊天(查询/解锁/对方信息)。
 * 结果带着调用方的flag交给view
 */
public class CommunityDynamicDetailsPresenter extends BasePresenter<CommunityDynamicDetailsView> {

    /**
     * Hands the view to BasePresenter; every observer below reports to baseView.
     */
    public CommunityDynamicDetailsPresenter(CommunityDynamicDetailsView view) {
        super(view);
    }

    //动态详情
    public void requestDynamicDetails(final int flag, String square_id) {
        // flag is final so the anonymous observer can capture it and echo it back in each
        // callback.
        BaseObserver<BaseModel<DynamicDetailsBean>> observer = new BaseObserver<BaseModel<DynamicDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<DynamicDetailsBean> baseModel) {
                DynamicDetailsBean bean = baseModel.getData();
                // 没有详情时按空处理，详情页拿不到数据不去渲染
                if (bean != null) {
                    baseView.loadSuccess(bean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<DynamicDetailsBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    // Failures pass the error string as data, so loadFail receives a String for
                    // every request here.
                    baseView.loadFail(e, flag);
                }
            }
        };
        // The view hears about this request only through the observer above; nothing is returned
        // here.
        BaseReq.getInstance().requestDynamicDetails(observer, square_id);
    }

    //评论列表
    public void requestDynamicCommentList(final int flag, int index, String square_id) {
        BaseObserver<BaseModel<List<DynamicCommentListBean>>> observer = new BaseObserver<BaseModel<List<DynamicCommentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<DynamicCommentListBean>> result) {
                List<DynamicCommentListBean> list = result.getData();
                // Null and zero-size lists both end in loadEmpty, so loadSuccess for this flag
                // always receives a non-empty list.
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<DynamicCommentListBean>> result) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        BaseReq.getInstance().requestDynamicCommentList(observer, index, square_id);
    }

    //评论动态，back_id不为空时是回复某条评论
    public void requestCommentDynamic(final int flag, String square_id, String comment, String back_id) {
        BaseObserver<BaseModel<CommentDynamicBean>> observer = new BaseObserver<BaseModel<CommentDynamicBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommentDynamicBean> result) {
                // getData is passed on unchecked, so loadSuccess may get null here as well as from
                // onEmpty.
                baseView.loadSuccess(result.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel<CommentDynamicBean> result) {
                // 评论成功但没有返回数据，也按成功刷新
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        // square_id, comment and back_id are forwarded in that order with no checks, so empty or
        // null text reaches the request as given.
        BaseReq.getInstance().requestCommentDynamic(observer, square_id, comment, back_id);
    }

    //删除动态
    public void requestDeleteDynamic(final int flag, String square_id) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Data is always null for this request; the view acts on the flag alone.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // 删除成功时服务端不返回数据，同样按成功处理
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        // Delete and like share one observer shape over a raw BaseModel, since no data is read
        // from either reply.
        BaseReq.getInstance().requestDeleteDynamic(observer, square_id);
    }

    //动态点赞，type 1点赞 2取消
    public void requestSquareLikes(final int flag, String square_id, String type) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // An empty reply also counts as success, so the view gets the same loadSuccess
                // with null either way.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        BaseReq.getInstance().requestSquareLikes(observer, square_id, type);
    }

    //查询与作者的聊天解锁状态
    public void requestCheckTheChat(final int flag, String target_uid) {
        BaseObserver<BaseModel<CheckTheChatBean>> observer = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                // Unlike the detail request, getData is not checked for null before it is handed
                // on.
                baseView.loadSuccess(baseModel.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {
                // An empty status reply reaches the view as loadEmpty with null, not as a locked
                // or unlocked state.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        BaseReq.getInstance().requestCheckTheChat(observer, target_uid);
    }

    //解锁与作者的聊天
    public void requestUnLockChat(final int flag, String target_uid) {
        BaseObserver<BaseModel<CheckTheChatBean>> observer = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                // Gives the same bean type as the status check, so the view reads both results the
                // same way, told apart by flag.
                baseView.loadSuccess(baseModel.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        // Uses requestUnLockTheChat; the check above uses requestCheckTheChat with the same
        // observer type.
        BaseReq.getInstance().requestUnLockTheChat(observer, target_uid);
    }

    //获取作者信息，进入聊天用
    public void requestTargetInfo(final int flag, String target_uid) {
        BaseObserver<BaseModel<UnlockButtonBean>> observer = new BaseObserver<BaseModel<UnlockButtonBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnlockButtonBean> baseModel) {
                // The view must cast to UnlockButtonBean for this flag.
                baseView.loadSuccess(baseModel.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel<UnlockButtonBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        BaseReq.getInstance().requestTargetInfo(observer, target_uid);
    }
}
