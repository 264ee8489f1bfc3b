/*
 * Connects the atlas manuscript detail screen to the shared BaseReq instance. Each public method
 * builds a BaseObserver bound to baseView and hands it, with the request arguments, to the
 * matching BaseReq call. The observer then routes the outcome into the view's loadSuccess,
 * loadEmpty or loadFail. The caller's int flag is passed unchanged into every callback, and it is
 * the only thing that tells one request's result from another, since all requests share those
 * three view methods. Data requests forward the response body: the detail bean, a non-empty list,
 * or a number turned into text. Action requests such as pass, return, delete, offline and cancel
 * only report success, with null.
 */
package com.raldeno.social.ui.act.atlasredetaillook;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.CommentsListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;

import java.util.List;

/**
 * The baseView field inherited from BasePresenter, typed as AtlasDetailLookView, receives every
 * callback below. This class keeps no fields of its own, so each request stands apart from the
 * others.
 */
public class AtlasDetailLookPresenter extends BasePresenter<AtlasDetailLookView> {

    /**
     * Passes the view up to BasePresenter, which is where the baseView used by every observer
     * comes from.
     */
    public AtlasDetailLookPresenter(AtlasDetailLookView view) {
        super(view);
    }

    /**
     * 获取图谱稿件详情
     */
    public void requestManuscirptdDetails(final int flag, String id) {
        // The observer is built with baseView and overrides three outcomes, each forwarding flag
        // untouched. A caller that uses, say, flag 1 for details and flag 2 for comments can tell
        // the two answers apart in the view.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> t) {
                // getData unwraps the detail bean from the BaseModel envelope, and the bean is
                // handed straight to the view together with the flag.
                ManuscriptdDetailsBean bean = t.getData();
                baseView.loadSuccess(bean, flag);

            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> t) {
                // The empty case sends null rather than the response, so the view learns only that
                // nothing came back, not what the envelope held.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // baseView is checked before loadFail, and the error text from the observer is
                // passed through unchanged alongside the flag.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        // Sends only the id. The three-argument overload below differs solely by also passing
        // showProgress along.
        BaseReq.getInstance().requestManuscirptdDetails(observer, id);
    }

    /**
     * 获取图谱稿件详情
     */
    public void requestManuscirptdDetails(final int flag, String id, boolean showProgress) {
        // The callbacks match the two-argument overload line for line, so a change to how details
        // reach the view has to be made in both places.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> t) {
                ManuscriptdDetailsBean bean = t.getData();
                baseView.loadSuccess(bean, flag);

            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        // showProgress is only forwarded to BaseReq; this class does not read it.
        BaseReq.getInstance().requestManuscirptdDetails(observer, id, showProgress);
    }

    /**
     * 稿件通过
     */
    public void requestManuscirptdPass(final int flag, String id, String content, String nextStepAuditorId) {
        // Action requests like this one carry no payload back: success reports null with the flag,
        // so the view must rely on the flag alone to know which action finished.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        // The id, the review content and nextStepAuditorId are forwarded to BaseReq in that order.
        BaseReq.getInstance().requestManuscirptdPass(observer, id, content, nextStepAuditorId);
    }

    /**
     * 稿件审核退回
     */
    public void requestManuscirptdReturn(final int flag, String id, String reason) {
        // Returning a manuscript follows the same null-on-success pattern, and reason is the only
        // extra value sent.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdReturn(observer, id, reason);
    }

    /**
     * 稿件重分配
     */
    public void requestManuscirptdRedistribution(final int flag, String id) {
        // Redistribution needs just the manuscript id, and the result is reported the same way as
        // the other actions.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRedistribution(observer, id);
    }

    /**
     * 稿件删除
     */
    public void requestManuscirptdDelete(final int flag, String id) {
        // The view receives no copy of the deleted item, only the flag and null.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(observer, id);
    }

    /**
     * 稿件提交审核
     */
    public void requestManuscirptdSubmitReview(final int flag, String id, String auditorId) {
        // auditorId is forwarded with the id when the manuscript is submitted, and success again
        // carries null.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdSubmitReview(observer, id, auditorId);
    }

    /**
     * 稿件下线
     */
    public void requestManuscirptdOffLine(final int flag, String id) {
        // Taking the manuscript offline needs only its id and reports through the same three
        // callbacks.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdOffLine(observer, id);
    }

    /**
     * 撤回稿件
     */
    public void requestManuscirptdRepeal(final int flag, String id) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRepeal(observer, id);
    }

    /**
     * 回收稿件
     */
    public void requestManuscirptdRecover(final int flag, String id) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRecover(observer, id);
    }

    /**
     * 获取发布日志
     */
    public void requestIssuanceLogList(final int flag, String id) {
        // List requests treat success differently from actions: the list from getData decides
        // whether the view hears loadSuccess or loadEmpty.
        BaseObserver<BaseModel<List<IssuanceRecordBean>>> observer = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> t) {
                List<IssuanceRecordBean> list = t.getData();
                // A null list and an empty list both fall to loadEmpty, so a success response with
                // zero records looks identical to onEmpty. A list of three records would be passed
                // on as the list itself.
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<IssuanceRecordBean>> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestIssuanceLogList(observer, id);
    }

    /**
     * 获取评论列表
     */
    public void requestCommentsList(final int flag, String id) {
        // Comments use the same non-empty-list test as the issuance log, so the view's empty state
        // covers both a missing list and a zero-length one.
        BaseObserver<BaseModel<List<CommentsListBean>>> observer = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> t) {
                List<CommentsListBean> list = t.getData();
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<CommentsListBean>> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCommentsList(observer, id);
    }

    /**
     * 稿件评论
     */
    public void requestAddComments(final int flag, String id, String comments) {
        // Adding a comment does not reload the comment list; that needs a separate
        // requestCommentsList call.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestAddComments(observer, id, comments);
    }

    /**
     * 获取下一步操作人员
     */
    public void requestNextStepAuditors(final int flag, String id) {
        // Next-step auditors are delivered only when the list holds at least one entry; otherwise
        // the view gets loadEmpty with null.
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> t) {
                List<NextStepAuditorsBean> list = t.getData();
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(observer, id);
    }

    /**
     * 获取是否发布到A-KR的开关
     */
    public void requestGetIsIssuanceAkr(final int flag) {
        // Takes no id, so the request is not tied to one manuscript, and the result is a number
        // rather than a bean.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                // getData is read from a raw BaseModel, so it is cast to Double before unboxing,
                // and the value has to arrive as a Double for the cast to succeed.
                double number = (Double) t.getData();
                // The double is truncated to int and turned into a String, so the view receives
                // text without a decimal part. For example, 1.0 becomes "1", 0.0 becomes "0" and
                // 1.7 becomes "1".
                baseView.loadSuccess((int) number + "", flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetIsIssuanceAkr(observer);
    }

    /**
     * 撤回已发布稿件进行重新编辑
     */
    public void requestReeditContent(final int flag, String id) {
        // Re-editing a published manuscript is reported like the other actions, with null on
        // success.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestReeditContent(observer, id);
    }

    /**
     * 取消发布
     */
    public void requestCancelIssuance(final int flag, String id) {
        // Cancelling publication takes only the id and, like the other actions here, passes null
        // to loadSuccess.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCancelIssuance(observer, id);
    }


}
