/*
 * Connects the live-manuscript detail screen to the request layer. Each public method builds an
 * anonymous BaseObserver whose callbacks route the outcome to the view's loadSuccess, loadEmpty or
 * loadFail. It then passes that observer, with the method's string arguments, to the matching
 * BaseReq call. The int flag is never sent: each callback captures it and hands it back unchanged,
 * so the one set of view callbacks can tell which of the nine requests finished. Only the details
 * request delivers data; the other eight report success with a null payload.
 */
package com.raldeno.social.ui.act.livemanuscriptdetails;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;

/**
 *
 *直播稿件详情的presenter层
 *
 *
 */

public class LiveManuscriptdDetailsPresenter extends BasePresenter<LiveManuscriptdDetailsView> {

    /**
     * The view given here is handed to BasePresenter, and every callback below reaches it through
     * the inherited baseView; this class declares no fields of its own.
     */
    public LiveManuscriptdDetailsPresenter(LiveManuscriptdDetailsView baseView) {
        super(baseView);
    }



    /**
     *直播稿件详情
     *
     */
    public void requestManuscirptdDetails(int flag, String editId) {
        // The observer is typed with ManuscriptdDetailsBean so that getData in onSuccess yields
        // the bean directly. Results come back only through these callbacks, since the method
        // itself returns nothing.
        BaseObserver baseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                ManuscriptdDetailsBean list = model.getData();
                // The caller's flag is echoed back, so a view that issues several requests can
                // match this result to the details call: a call made with flag 1 ends in
                // loadSuccess(bean, 1).
                baseView.loadSuccess(list, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> empty) {
                // The empty response object is dropped; the view receives null with the same flag,
                // so it cannot inspect what was returned.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Failure is reported only while a view is attached; with baseView null the
                // message is discarded.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        // BaseReq receives the observer together with editId, and that observer is the only route
        // by which the outcome reaches the view.
        BaseReq.getInstance().requestManuscirptdDetails(baseObserver,editId);
    }




    /**
     * 稿件通过/返回
     */
    public void requestManuscirptdPass(int flag, String id, String status, String reason) {
        // With a raw BaseModel, the response body of this and the following action requests is
        // never read; only which callback fires matters.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Success carries no data, just the flag, so the view must decide from the flag
                // alone what to refresh.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel empty) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        // status and reason are forwarded unchanged; this presenter applies no check, so an empty
        // reason reaches BaseReq as is.
        BaseReq.getInstance().requestManuscirptdPass(baseObserver, id, status, reason);
    }



    /**
     *直播稿件重分配
     */
    public void requestManuscirptdReturn(int flag, String id, String editorId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel empty) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        BaseReq.getInstance().requestManuscirptdReturn(baseObserver, id, editorId);
    }

    /**
     *直播稿件重发布
     */
    public void requestManuscirptdRedistribution(int flag, String editId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel empty) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        // Only editId is sent. Apart from the BaseReq method it calls, this request is handled
        // exactly like delete, offline, repeal and recover.
        BaseReq.getInstance().requestManuscirptdRedistribution(baseObserver,editId);
    }




    /**
     *直播稿件删除
     */
    public void requestManuscirptdDelete(int flag, String editId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel empty) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(baseObserver,editId);
    }




    /**
     * 直播稿件送审
     */
    public void requestManuscirptdSubmitReview(int flag, String id, String editId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel empty) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        // Both id and editId are passed to BaseReq in that order; since both are String, swapping
        // them at the call site would not be caught here.
        BaseReq.getInstance().requestManuscirptdSubmitReview(baseObserver,id,editId);
    }




    /**
     * 直播稿件下线
     */
    public void requestManuscirptdOffLine(int flag, String editId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel empty) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        BaseReq.getInstance().requestManuscirptdOffLine(baseObserver,editId);
    }




    /**
     * 直播稿件撤销返回
     */
    public void requestManuscirptdRepeal(int flag, String editId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel empty) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRepeal(baseObserver, editId);
    }





    /**
     * 直播稿件恢复
     */
    public void requestManuscirptdRecover(int flag, String editId) {
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel empty) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        // This follows the same shape as the other single-id actions: a null payload on success or
        // empty, and the message on failure, each tagged with the caller's flag.
        BaseReq.getInstance().requestManuscirptdRecover(baseObserver,editId);
    }




}
