/*
 * Forwards the video manuscript screen's network calls to the shared BaseReq instance and routes
 * each reply back to a VideoDetailLookView. Every public method builds a fresh anonymous
 * BaseObserver bound to baseView, then passes it with the method's arguments to the matching
 * BaseReq call. The observer turns onSuccess, onEmpty and onError into the view's loadSuccess,
 * loadEmpty and loadFail, each tagged with the caller's flag. This lets one view run several
 * requests through the same three callbacks and tell them apart by flag. No state is kept between
 * calls; the only shared value is the view held through BasePresenter.
 */
package com.raldeno.social.ui.act.videodetaillook;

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
 * Keeps no fields of its own; every callback writes to baseView, the view handed to BasePresenter
 * through the constructor.
 */
public class VideoDetailLookPresenter extends BasePresenter<VideoDetailLookView> {

    public VideoDetailLookPresenter(VideoDetailLookView baseView) {
        super(baseView);
    }

    /**
     * Requests one manuscript's details by id and gives the bean from getData to loadSuccess as
     * is. Unlike the list requests below, no null check is made here, so a null data field still
     * reaches loadSuccess.
     */
    public void requestManuscirptdDetails(final int flag, String id) {
        // A new observer is made per call and captures flag, so overlapping requests each report
        // with their own tag.
        BaseObserver baseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> baseModel) {
                ManuscriptdDetailsBean tempBean = baseModel.getData();
                // The flag captured from the outer call is echoed back untouched; this presenter
                // never inspects it.
                baseView.loadSuccess(tempBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> baseModel) {
                // onEmpty ignores the reply and passes null, so the view gets no payload for an
                // empty result.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                // Within each observer, only onError checks baseView for null; with no view, the
                // error text res is dropped.
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        // The observer and id are handed to the BaseReq singleton; this method itself returns
        // nothing, so callers learn the outcome through the callbacks above.
        BaseReq.getInstance().requestManuscirptdDetails(baseObserver, id);
    }

    /**
     * Identical callbacks to the two-argument overload; the one difference is that isForm is
     * passed on to BaseReq as a third argument.
     */
    public void requestManuscirptdDetails(final int flag, String id, boolean isForm) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> baseModel) {
                ManuscriptdDetailsBean tempBean = baseModel.getData();
                baseView.loadSuccess(tempBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        // Uses the three-argument BaseReq overload; the view sees no difference between the two
        // variants in its callbacks.
        BaseReq.getInstance().requestManuscirptdDetails(baseObserver, id, isForm);
    }

    /**
     * Sends manuscriptId, nextAuditorId and auditingOpinions. The reply body is never read, so the
     * raw BaseModel type suffices and success reports null, leaving flag as the view's only clue
     * to which action finished.
     */
    public void requestManuscirptdPass(final int flag, String manuscriptId, String nextAuditorId, String auditingOpinions) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdPass(baseObserver, manuscriptId, nextAuditorId, auditingOpinions);
    }

    /**
     * Like requestManuscirptdPass but with no next auditor: only the manuscript id and opinion
     * text are sent.
     */
    public void requestManuscirptdReturn(final int flag, String manuscriptId, String auditingOpinions) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdReturn(baseObserver, manuscriptId, auditingOpinions);
    }

    /**
     * Takes just the manuscript id; the same null-on-success reporting applies, so give each
     * action a distinct flag.
     */
    public void requestManuscirptdRedistribution(final int flag, String manuscriptId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRedistribution(baseObserver, manuscriptId);
    }

    /**
     * Id-only action with no payload on success; passing the same flag as another action here
     * would make their results indistinguishable in the view.
     */
    public void requestManuscirptdDelete(final int flag, String manuscriptId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(baseObserver, manuscriptId);
    }

    /**
     * Sends the manuscript id with nextAuditorId but no opinion text, the reverse of
     * requestManuscirptdReturn's arguments.
     */
    public void requestManuscirptdSubmitReview(final int flag, String manuscriptId, String nextAuditorId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdSubmitReview(baseObserver, manuscriptId, nextAuditorId);
    }

    /**
     * Id-only action; success, empty and error each reach the view tagged with the caller's flag.
     */
    public void requestManuscirptdOffLine(final int flag, String manuscriptId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdOffLine(baseObserver, manuscriptId);
    }

    /**
     * Id-only action following the same pattern as requestManuscirptdOffLine.
     */
    public void requestManuscirptdRepeal(final int flag, String manuscriptId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRepeal(baseObserver, manuscriptId);
    }

    /**
     * Id-only action; nothing from the reply body is forwarded on success.
     */
    public void requestManuscirptdRecover(final int flag, String manuscriptId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRecover(baseObserver, manuscriptId);
    }

    /**
     * Fetches a list by id and treats an empty list like an empty reply. A list of size 0 or a
     * null data field ends in loadEmpty(null, flag), while a list of size 3 passes all three
     * records to loadSuccess, so here the view gets loadSuccess only for a non-empty list.
     */
    public void requestIssuanceLogList(final int flag, String id) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> baseModel) {
                List<IssuanceRecordBean> tempBean = baseModel.getData();
                // The null test comes first, so size() is never called on a null list.
                if (tempBean != null && tempBean.size() > 0) {
                    baseView.loadSuccess(tempBean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<IssuanceRecordBean>> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestIssuanceLogList(baseObserver, id);
    }

    /**
     * Same list rule as requestIssuanceLogList, applied to comment beans: null or zero items go to
     * loadEmpty, and one or more go to loadSuccess unchanged.
     */
    public void requestCommentsList(final int flag, String id) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> baseModel) {
                List<CommentsListBean> tempBean = baseModel.getData();
                if (tempBean != null && tempBean.size() > 0) {
                    baseView.loadSuccess(tempBean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<CommentsListBean>> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestCommentsList(baseObserver, id);
    }

    /**
     * Sends manuscriptId and the text content; the reply body is not read and success reports
     * null.
     */
    public void requestAddComments(final int flag, String manuscriptId, String content) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestAddComments(baseObserver, manuscriptId, content);
    }

    /**
     * Keyed by pmsChannelId instead of a manuscript id. It follows the same non-empty-list rule,
     * so loadSuccess always receives at least one NextStepAuditorsBean.
     */
    public void requestNextStepAuditors(final int flag, String pmsChannelId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                List<NextStepAuditorsBean> tempBean = baseModel.getData();
                if (tempBean != null && tempBean.size() > 0) {
                    baseView.loadSuccess(tempBean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseObserver, pmsChannelId);
    }


    /**
     * Takes no arguments besides flag and, unlike the other actions, reports a value on success:
     * the reply's data converted to a whole-number string.
     */
    public void requestGetIsIssuanceAkr(final int flag) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The data must arrive as a Double; a null data field fails on unboxing and any
                // other type fails the cast, both before the view is called.
                double tempBean = (Double) baseModel.getData();
                // The cast binds before the concatenation, so the number is truncated first and
                // then turned into text: 1.0 becomes "1" and 2.9 becomes "2", never "1.0".
                baseView.loadSuccess((int) tempBean + "", flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetIsIssuanceAkr(baseObserver);
    }

    /**
     * Id-only action; success reports null under flag.
     */
    public void requestReeditContent(final int flag, String manuscriptId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestReeditContent(baseObserver, manuscriptId);
    }

    /**
     * Id-only action with the same null-on-success reporting as requestReeditContent.
     */
    public void requestCancelIssuance(final int flag, String manuscriptId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String res) {
                if (baseView != null) {
                    baseView.loadFail(res, flag);
                }
            }
        };
        BaseReq.getInstance().requestCancelIssuance(baseObserver, manuscriptId);
    }
}
