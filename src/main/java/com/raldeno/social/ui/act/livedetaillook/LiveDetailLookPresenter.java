/*
 * Each public method starts one server request about a single manuscript. The requests load its
 * details, move it through review or publication, and read or add comments. Every method builds an
 * anonymous BaseObserver bound to the view and passes it, with its arguments, to the shared
 * BaseReq instance, then returns without a value. The outcome reaches the view later, through
 * loadSuccess, loadEmpty or loadFail. Each of these carries the caller's flag, so one view can
 * tell which request answered. The presenter keeps no state of its own apart from the inherited
 * view reference, and needs no order between calls.
 */
package com.raldeno.social.ui.act.livedetaillook;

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
 * The methods differ mainly in which BaseReq call they make and in what onSuccess hands the view:
 * the parsed data, null, or a string.
 */
public class LiveDetailLookPresenter extends BasePresenter<LiveDetailLookView> {
    /**
     * The view goes to BasePresenter and is then reached here through the inherited baseView
     * field, which every observer below uses.
     */
    public LiveDetailLookPresenter(LiveDetailLookView baseView) {
        super(baseView);
    }

    /**
     * 详情请求
     */
    public void requestManuscirptdDetails(final int flag, String id) {
        // flag is final so the anonymous observer can capture it and echo it back with whichever
        // outcome arrives.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> response) {
                // getData may return null, and the bean is forwarded without a check, so the
                // view's success handler must cope with a null detail.
                ManuscriptdDetailsBean bean = response.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> data) {
                // The empty response body is dropped; the view always receives null as the payload
                // here.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // A null view makes the error message vanish rather than be reported; the other
                // two callbacks call the view without this check.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // BaseReq receives the observer and id; the outcome reaches the view only through the
        // observer's callbacks, never through a return value.
        BaseReq.getInstance().requestManuscirptdDetails(observer, id);
    }

    /**
     * 详情请求
     */
    public void requestManuscirptdDetails(final int flag, String id, boolean reGet) {
        // The callbacks are the same as in the two-argument overload; the only difference is
        // reGet, which is forwarded unchanged to BaseReq.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> response) {
                ManuscriptdDetailsBean bean = response.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(observer, id, reGet);
    }

    /**
     * 通过文稿
     */
    public void requestManuscirptdPass(final int flag, String id, String operatorId, String remark) {
        // Action requests return no payload to the view: success becomes loadSuccess(null, flag),
        // so the flag alone tells the view which action finished.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // operatorId and remark are passed through as given, with no null or blank check at this
        // level.
        BaseReq.getInstance().requestManuscirptdPass(observer, id, operatorId, remark);
    }


    /**
     * 打回重编
     */
    public void requestManuscirptdReturn(final int flag, String id, String remark) {
        // This follows the same observer pattern as the pass action; success again carries null.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // remark travels with the id to the request layer unchecked.
        BaseReq.getInstance().requestManuscirptdReturn(observer, id, remark);
    }

    /**
     * 重新分派
     */
    public void requestManuscirptdRedistribution(final int flag, String id) {
        // This has the same shape as the other id-only actions, so only the BaseReq method called
        // differs.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRedistribution(observer, id);

    }

    /**
     * 删除文稿
     */
    public void requestManuscirptdDelete(final int flag, String id) {
        // A deletion that succeeds is reported exactly like any other action, as loadSuccess(null,
        // flag).
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(observer, id);

    }

    /**
     * 提交审稿
     */
    public void requestManuscirptdSubmitReview(final int flag, String id, String idJson) {
        // idJson is passed as an already-built string; nothing here parses or validates it.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The id and idJson are forwarded in this order to the request layer.
        BaseReq.getInstance().requestManuscirptdSubmitReview(observer, id, idJson);
    }

    /**
     * 下架文稿
     */
    public void requestManuscirptdOffLine(final int flag, String id) {
        // This uses the id-only action pattern; the view must use flag to tell this success apart
        // from the others.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdOffLine(observer, id);

    }

    /**
     * 撤发文稿
     */
    public void requestManuscirptdRepeal(final int flag, String id) {
        // Uses the same callbacks as the other id-only actions.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRepeal(observer, id);

    }


    /**
     * 恢复草稿
     */
    public void requestManuscirptdRecover(final int flag, String id) {
        // Uses the same callbacks as the other id-only actions.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRecover(observer, id);

    }

    /**
     * 获取发布记录
     */
    public void requestIssuanceLogList(final int flag, String id) {
        // List requests add one check over the action requests: a successful call with no usable
        // rows is turned into an empty result.
        BaseObserver<BaseModel<List<IssuanceRecordBean>>> observer = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> response) {
                List<IssuanceRecordBean> response1 = response.getData();
                // Null or zero-size data goes to loadEmpty, so a successful call with an empty
                // list looks to the view the same as onEmpty. For example, 0 records give
                // loadEmpty(null, flag), while 3 records give loadSuccess(list, flag).
                if (response1 != null && response1.size() > 0) {
                    baseView.loadSuccess(response1, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<IssuanceRecordBean>> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The id picks which manuscript's issuance records come back.
        BaseReq.getInstance().requestIssuanceLogList(observer, id);

    }


    /**
     * 查看评论
     */
    public void requestCommentsList(final int flag, String id) {
        // This is built the same way as the issuance record request, but with CommentsListBean
        // rows.
        BaseObserver<BaseModel<List<CommentsListBean>>> observer = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> response) {
                List<CommentsListBean> response1 = response.getData();
                // An empty comment list is reported through loadEmpty, not as a success with an
                // empty list.
                if (response1 != null && response1.size() > 0) {
                    baseView.loadSuccess(response1, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<CommentsListBean>> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCommentsList(observer, id);

    }


    /**
     * 添加评论
     */
    public void requestAddComments(final int flag, String id, String comments) {
        // Adding a comment returns no data; the view only learns it succeeded and should fetch the
        // list again itself if it needs to.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // comments is forwarded as raw text with the id.
        BaseReq.getInstance().requestAddComments(observer, id, comments);

    }


    //  下一流程审核人
    public void requestNextStepAuditors(final int flag, String manuscriptId) {
        // This is the same list pattern keyed by manuscriptId; zero auditors end up as loadEmpty.
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> response) {
                List<NextStepAuditorsBean> response1 = response.getData();
                // This is the same emptiness rule as the other list requests.
                if (response1 != null && response1.size() > 0) {
                    baseView.loadSuccess(response1, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(observer, manuscriptId);
    }

    /**
     * 查询是否允许发布，结果以整数字符串回传
     */
    public void requestGetIsIssuanceAkr(final int flag) {
        // BaseModel is used raw here, so getData yields an untyped Object that onSuccess converts
        // itself.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                // The data must arrive as a Double. Any other type makes this cast throw
                // ClassCastException, and null makes the unboxing throw NullPointerException.
                double response1 = (Double) response.getData();
                // The int cast drops the fraction before string concatenation. For example, 1.0
                // becomes "1" and 1.7 also becomes "1", so the view receives a String rather than
                // a number.
                baseView.loadSuccess("" + (int) response1, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // No id is sent, so this query does not depend on any one manuscript.
        BaseReq.getInstance().requestGetIsIssuanceAkr(observer);
    }

    /**
     * 下架重编
     */
    public void requestReeditContent(final int flag, String id) {
        // This is the id-only action pattern; success carries null and is told apart by flag.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestReeditContent(observer, id);
    }

    /**
     * 取消发布
     */
    public void requestCancelIssuance(final int flag, String id) {
        // This is the id-only action pattern; success carries null and is told apart by flag.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // This is the last request helper, and it forwards only the id.
        BaseReq.getInstance().requestCancelIssuance(observer, id);
    }
}
