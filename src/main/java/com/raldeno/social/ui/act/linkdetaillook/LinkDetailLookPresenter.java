/*
 * Builds one callback object per call for each server operation on an article, namely fetching its
 * detail, review actions, deletion, taking offline, repeal, recovery, re-editing, cancelling
 * issuance, comments, the issuance log and next-step auditors, and passes it to the BaseReq
 * singleton, which performs the request. Every observer reports back through the same three view
 * methods, loadSuccess, loadEmpty and loadFail, and hands the caller's flag back unchanged. The
 * view therefore tells responses apart by flag alone. The presenter keeps no state between calls,
 * so any number of requests can be started, each carrying its own flag.
 */
package com.raldeno.social.ui.act.linkdetaillook;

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
 * Declares no fields of its own; every observer created below reports to the single baseView taken
 * from BasePresenter through the constructor.
 */
public class LinkDetailLookPresenter extends BasePresenter<LinkDetailLookView> {
    public LinkDetailLookPresenter(LinkDetailLookView baseView) {
        super(baseView);
    }

    /**
     * Loads the article detail by articleId. On success the bean from getData() is forwarded as
     * is, with no null check, so the view's success handler for this flag may receive null.
     */
    public void requestManuscirptdDetails(final int flag, String articleId) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> t) {
                ManuscriptdDetailsBean data = t.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> t) {
                // The empty path ignores the response and always passes null, so the view gets no
                // payload here whichever detail call ran.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only this error path checks baseView for null before calling it; msg is passed
                // through exactly as BaseObserver supplies it.
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(observer, articleId);
    }
      /**
       * Same callbacks as the two-argument overload, but isLoting is forwarded to BaseReq. Because
       * both overloads report through identical view calls, the view can only tell them apart by
       * the flag the caller chose.
       */
      public void requestManuscirptdDetails(final int flag, String articleId,boolean isLoting) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> t) {
                ManuscriptdDetailsBean data = t.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(observer, articleId,isLoting);
    }
     /**
      * Passes the article on to the auditor given by nextAuditorsId, with a remark. The response
      * body is ignored: loadSuccess receives null, so the flag is the view's only signal that this
      * action succeeded.
      */
     public void requestManuscirptdPass(final int flag,  String articleId,String nextAuditorsId,  String remark) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdPass(observer, articleId,nextAuditorsId,remark);

    }

    /**
     * Sends the article back with a remark; like the other action calls, success carries no data
     * and only the flag identifies it.
     */
    public void requestManuscirptdReturn(final int flag, String articleId, String remark) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdReturn(observer, articleId, remark);
    }

    /**
     * Asks the server to redistribute the article; takes only the articleId and reports success
     * with a null payload.
     */
    public void requestManuscirptdRedistribution(final int flag, String articleId) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdRedistribution(observer, articleId);
    }

    /**
     * Deletes the article on the server; the view learns the outcome only through the flag it
     * passed in.
     */
    public void requestManuscirptdDelete(final int flag, String articleId) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(observer, articleId);

    }

    /**
     * Submits the article for review to the auditor named by auditorId; success carries no
     * payload.
     */
    public void requestManuscirptdSubmitReview(final int flag, String articleId, String auditorId) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdSubmitReview(observer, articleId, auditorId);

    }

    /**
     * Takes the article offline; same callback shape as the other single-id actions.
     */
    public void requestManuscirptdOffLine(final int flag, String articleId) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdOffLine(observer, articleId);

    }

    /**
     * Repeals the article by id; reports through loadSuccess with null data on success.
     */
    public void requestManuscirptdRepeal(final int flag, String articleId) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdRepeal(observer, articleId);

    }

    /**
     * Recovers the article by id; as with the other actions, the body of the response is not read.
     */
    public void requestManuscirptdRecover(final int flag, String articleId) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestManuscirptdRecover(observer, articleId);

    }

    /**
     * Loads the issuance log for the article. A non-null, non-empty list goes to loadSuccess; a
     * null or zero-length list becomes loadEmpty instead.
     */
    public void requestIssuanceLogList(final int flag, String articleId) {
        BaseObserver<BaseModel<List<IssuanceRecordBean>>> observer = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> t) {
                List<IssuanceRecordBean> data = t.getData();
                // Turns an empty result into the empty path, so the success handler for this flag
                // never receives an empty list. Example: data [] has size 0, so the call is
                // loadEmpty(null, flag), not loadSuccess.
                if (data != null && data.size() > 0)
                    baseView.loadSuccess(data, flag);
                else
                    baseView.loadEmpty(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<IssuanceRecordBean>> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestIssuanceLogList(observer, articleId);
    }

    /**
     * Loads the article's comments, applying the same rule as the issuance log: only a list with
     * at least one element reaches loadSuccess.
     */
    public void requestCommentsList(final int flag, String articleId) {
        BaseObserver<BaseModel<List<CommentsListBean>>> observer = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> t) {
                List<CommentsListBean> data = t.getData();
                // A null list and a list of size 0 are treated alike and both end in
                // loadEmpty(null, flag).
                if (data != null && data.size() > 0)
                    baseView.loadSuccess(data, flag);
                else
                    baseView.loadEmpty(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<CommentsListBean>> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestCommentsList(observer, articleId);
    }

    /**
     * Posts a new comment on the article. Success carries no data, so the view must reload the
     * list itself if it wants to show the new comment.
     */
    public void requestAddComments(final int flag, String articleId, String comment) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestAddComments(observer, articleId, comment);
    }

    /**
     * Loads the auditors for the next step of the article, again sending a null or empty list to
     * loadEmpty.
     */
    public void requestNextStepAuditors(final int flag, String articleId) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> t) {
                List<NextStepAuditorsBean> data = t.getData();
                // Only a list with at least one auditor is handed to the view as a success
                // payload.
                if (data != null && data.size() > 0)
                    baseView.loadSuccess(data, flag);
                else
                    baseView.loadEmpty(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(observer, articleId);
    }

    /**
     * Takes no articleId, only a flag, and is the one request here whose success payload is a
     * String.
     */
    public void requestGetIsIssuanceAkr(final int flag) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                // the number arrives as a Double; it is handed on as an integer string
                double data = (double) t.getData();
                // The int cast drops any fraction, rounding toward zero: 1.0 gives "1", 2.9 gives
                // "2", and -0.5 gives "0".
                baseView.loadSuccess((int) data + "", flag);

            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestGetIsIssuanceAkr(observer);
    }

    /**
     * Asks the server to put the article back into editing; reports success with a null payload.
     */
    public void requestReeditContent(final int flag, String articleId) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestReeditContent(observer, articleId);

    }

    /**
     * Cancels issuance of the article. Its callbacks match those of every other action call, so
     * only the flag distinguishes it.
     */
    public void requestCancelIssuance(final int flag, String articleId) {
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
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestCancelIssuance(observer, articleId);

    }
}
