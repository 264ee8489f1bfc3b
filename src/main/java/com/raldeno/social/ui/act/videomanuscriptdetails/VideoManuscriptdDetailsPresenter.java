/*
 * Sends manuscript requests for a detail screen and reports each outcome back to the view. Every
 * public method builds an anonymous BaseObserver tied to baseView and passes it, with the method's
 * arguments, to the BaseReq singleton. The observer then relays the result to the view's
 * loadSuccess, loadEmpty or loadFail, together with the caller's flag. All methods report through
 * the same three view callbacks, so the flag is the only way the view can tell which request
 * answered. Only the details request hands data to the view; every other request reports success
 * with null.
 */
package com.raldeno.social.ui.act.videomanuscriptdetails;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;

/**
 * 接口请求逻辑管理
 */
public class VideoManuscriptdDetailsPresenter extends BasePresenter<VideoManuscriptdDetailsView> {

    /**
     * The view given here becomes the baseView that every observer below is bound to and calls
     * back into.
     */
    public VideoManuscriptdDetailsPresenter(VideoManuscriptdDetailsView baseView) {
        super(baseView);
    }


    /**
     * Fetches the manuscript with the given id. The observer captures flag and returns it
     * unchanged in whichever view callback fires, for example loadSuccess(data, flag) on success.
     */
    public void requestManuscirptdDetails(final int flag, String manuscriptId) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                // The bean inside the response envelope is passed on as the view's payload.
                ManuscriptdDetailsBean data = model.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {
                // The empty case forwards null instead of the model, so the view gets no response
                // data here.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // Only the error path tests baseView for null before calling it; when baseView is
                // null, the failure is dropped.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };

        // The method returns nothing; the outcome reaches the view only through the observer's
        // callbacks.
        BaseReq.getInstance().requestManuscirptdDetails(observer, manuscriptId);
    }


    /**
     * Sends a pass action for the manuscript and forwards classOption and age to BaseReq as given.
     * No payload comes back, so success is reported as loadSuccess(null, flag).
     */
    public void requestManuscirptdPass(final int flag, String manuscriptId, String classOption, String age) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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

        BaseReq.getInstance().requestManuscirptdPass(observer, manuscriptId, classOption, age);
    }


    /**
     * Sends a return action carrying both the id and manuscriptName; its callbacks match the pass
     * request.
     */
    public void requestManuscirptdReturn(final int flag, String manuscriptId, String manuscriptName) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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

        BaseReq.getInstance().requestManuscirptdReturn(observer, manuscriptId, manuscriptName);
    }


    /**
     * The redistribution, delete, offline, repeal and recover requests take only the id, and
     * submit-review also sends a reason. All of them share the same null-payload callback pattern.
     */
    public void requestManuscirptdRedistribution(final int flag, String manuscriptId) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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

        BaseReq.getInstance().requestManuscirptdRedistribution(observer, manuscriptId);
    }


    /**
     * Deletion reports through the same callbacks as the others; the view decides what follows
     * loadSuccess(null, flag).
     */
    public void requestManuscirptdDelete(final int flag, String manuscriptId) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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

        BaseReq.getInstance().requestManuscirptdDelete(observer, manuscriptId);
    }


    /**
     * The reason string is forwarded unchanged to BaseReq alongside the id.
     */
    public void requestManuscirptdSubmitReview(final int flag, String manuscriptId, String reason) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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

        BaseReq.getInstance().requestManuscirptdSubmitReview(observer, manuscriptId, reason);
    }


    public void requestManuscirptdOffLine(final int flag, String manuscriptId) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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

        BaseReq.getInstance().requestManuscirptdOffLine(observer, manuscriptId);
    }


    public void requestManuscirptdRepeal(final int flag, String manuscriptId) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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

        BaseReq.getInstance().requestManuscirptdRepeal(observer, manuscriptId);
    }


    /**
     * As with the requests above, a caller that issues several of these at once must give each a
     * distinct flag to tell the replies apart.
     */
    public void requestManuscirptdRecover(final int flag, String manuscriptId) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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

        BaseReq.getInstance().requestManuscirptdRecover(observer, manuscriptId);
    }
    


}
