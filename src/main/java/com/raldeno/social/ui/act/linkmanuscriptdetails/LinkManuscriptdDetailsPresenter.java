/*
 * Sends manuscript requests for a link-manuscript details screen and reports each outcome back to
 * a LinkManuscriptdDetailsView. Every public method builds a BaseObserver bound to baseView and
 * hands it, with the method's arguments, to the matching method on the BaseReq singleton. The
 * observer's onSuccess, onEmpty and onError are the only path back to the view. Every method
 * reports through the same three view callbacks, loadSuccess, loadEmpty and loadFail, so the
 * caller-supplied flag is all that tells the view which request finished. Only the details request
 * passes response data on; every other request reports success with null.
 */
package com.raldeno.social.ui.act.linkmanuscriptdetails;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;

/**
 * Declares no fields of its own; the only state used is the inherited baseView, and results
 * reaching the view are told apart only by their flag values.
 */
public class LinkManuscriptdDetailsPresenter extends BasePresenter<LinkManuscriptdDetailsView> {
    /**
     * Passes the view up to BasePresenter; the observers below read it back through baseView.
     */
    public LinkManuscriptdDetailsPresenter(LinkManuscriptdDetailsView view) {
        super(view);
    }

    /**
     * Fetches one manuscript's details by articleId. flag is final so the anonymous observer can
     * capture it and echo it to the view, which shares its callbacks with all the action requests
     * below.
     */
    public void requestManuscirptdDetails(final int flag, String articleId) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> registerData =
                new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                        // The unwrapped bean is handed on as is; if getData returns null, the view
                        // receives null together with the flag.
                        ManuscriptdDetailsBean data = model.getData();
                        baseView.loadSuccess(data, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {
                        // The empty case carries no data, so the view gets null and has to rely on
                        // flag to know which request it was.
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The error is forwarded only when baseView is non-null.
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        // Nothing is returned here; the outcome reaches the view only through registerData's
        // callbacks.
        BaseReq.getInstance().requestManuscirptdDetails(registerData, articleId);
    }
    /**
     * Sends userId and ids along with articleId. The observer uses the raw BaseModel type because
     * no response body is read, so success is reported with null data.
     */
    public void requestManuscirptdPass(final int flag, String articleId, String userId, String ids) {
        BaseObserver<BaseModel> registerData =
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.loadSuccess(null, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        BaseReq.getInstance().requestManuscirptdPass(registerData, articleId, userId, ids);
    }
    //退回
    public void requestManuscirptdReturn(final int flag, String articleId, String reason) {
        BaseObserver<BaseModel> registerData =
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.loadSuccess(null, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        BaseReq.getInstance().requestManuscirptdReturn(registerData, articleId, reason);
    }
    //重新分发
    public void requestManuscirptdRedistribution(final int flag, String articleId) {
        BaseObserver<BaseModel> registerData =
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.loadSuccess(null, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        BaseReq.getInstance().requestManuscirptdRedistribution(registerData, articleId);
    }
    //删除稿件
    public void requestManuscirptdDelete(final int flag, String articleId) {
        BaseObserver<BaseModel> registerData =
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.loadSuccess(null, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        BaseReq.getInstance().requestManuscirptdDelete(registerData, articleId);
    }
    //提交审核
    public void requestManuscirptdSubmitReview(final int flag, String articleId, String audit) {
        BaseObserver<BaseModel> registerData =
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.loadSuccess(null, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        BaseReq.getInstance().requestManuscirptdSubmitReview(registerData, articleId, audit);
    }

    //稿件下线
    public void requestManuscirptdOffLine(final int flag, String articleId) {
        BaseObserver<BaseModel> registerData =
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.loadSuccess(null, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        BaseReq.getInstance().requestManuscirptdOffLine(registerData, articleId);
    }
    //稿件撤回
    public void requestManuscirptdRepeal(final int flag, String articleId) {
        BaseObserver<BaseModel> registerData =
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.loadSuccess(null, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        BaseReq.getInstance().requestManuscirptdRepeal(registerData, articleId);
    }
    //恢复稿件
    public void requestManuscirptdRecover(final int flag, String articleId) {
        BaseObserver<BaseModel> registerData =
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        baseView.loadSuccess(null, flag);
                    }

                    @Override
                    public void onEmpty(BaseModel model) {
                        baseView.loadEmpty(null, flag);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (baseView != null) {
                            baseView.loadFail(errorMsg, flag);
                        }
                    }
                };
        BaseReq.getInstance().requestManuscirptdRecover(registerData, articleId);
    }
}
