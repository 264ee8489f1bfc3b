/*
 * Sends account-related requests through the BaseReq singleton and passes each outcome to an
 * AccountreLatedView. Every public method builds a one-off BaseObserver bound to the view and
 * hands it to the matching BaseReq call. Success, empty and error results become loadSuccess,
 * loadEmpty and loadFail on the view. Each result is tagged with an int flag, so one view can tell
 * several requests apart. Only requestAccountInfo, requestCauseList and requestCloseAccount pass a
 * payload on success; the others pass null. The presenter holds no state of its own beyond the
 * view kept by BasePresenter.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.accountrelated;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.AccountInfoBean;
import com.raldeno.social.bean.raldeno.bean.CauseListBean;

public class AccountreLatedPresenter extends BasePresenter<AccountreLatedView> {
    public AccountreLatedPresenter(AccountreLatedView baseView) {
        super(baseView);
    }

    /**
     * Asks the server to send a verification code to phoneNo, along with a fixed "2" argument.
     * Success and empty replies carry the caller's flag, but errors reach the view with flag 1
     * whatever flag was given. ChangePhoneNumberActivity calls this with flag 1.
     */
    public void requestMobileCodeSend(int flag, String phoneNo) {
        BaseObserver msgObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errType) {
                // The error path checks the view for null before reporting to it.
                if (baseView != null) {
                    baseView.loadFail(errType, 1);
                }
            }

        };
        BaseReq.getInstance().requestMobileCodeSend(msgObserver, phoneNo,"2");
    }

    /**
     * 账号相关页面
     *
     * @param flag
     */
    public void requestAccountInfo(int flag) {
        // Passes baseModel.getData() straight through as the loadSuccess payload. Errors again use
        // flag 1.
        BaseObserver msgObserver = new BaseObserver<BaseModel<AccountInfoBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AccountInfoBean> baseModel) {
                AccountInfoBean data = baseModel.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errType) {
                if (baseView != null) {
                    baseView.loadFail(errType, 1);
                }
            }

        };
        BaseReq.getInstance().requestAccountInfo(msgObserver);
    }

    /**
     * Sends code through requestBoundWechat. The view gets no payload on success, and errors use
     * flag 1.
     */
    public void requestBoundWechat(int flag, String code) {
        BaseObserver msgObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errType) {
                if (baseView != null) {
                    baseView.loadFail(errType, 1);
                }
            }
        };
        BaseReq.getInstance().requestBoundWechat(msgObserver, code);
    }

    /**
     * Reports errors with the caller's flag rather than 1, as requestCauseList and
     * requestCloseAccount also do.
     */
    public void requestRemoveWechat(int flag) {
        BaseObserver msgObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errType) {
                if (baseView != null) {
                    baseView.loadFail(errType, flag);
                }
            }
        };
        BaseReq.getInstance().requestRemoveWechat(msgObserver);
    }

    /**
     * Submits the new number with its verification code. ChangePhoneNumberActivity calls this with
     * flag 2 and closes itself on success. Errors use flag 1, which that screen's loadFail ignores
     * anyway.
     */
    public void requestAccountChange(int flag, String accountMobile,String mobileCode) {
        BaseObserver msgObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errType) {
                if (baseView != null) {
                    baseView.loadFail(errType, 1);
                }
            }
        };
        BaseReq.getInstance().requestAccountChange(msgObserver, accountMobile,mobileCode);
    }

//注销
    public void requestCauseList(int flag) {
        // Hands the CauseListBean from the response body to the view on success. All three
        // outcomes carry the caller's flag.
        BaseObserver msgObserver = new BaseObserver<BaseModel<CauseListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CauseListBean> baseModel) {
                CauseListBean data = baseModel.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errType) {
                if (baseView != null) {
                    baseView.loadFail(errType, flag);
                }
            }
        };
        BaseReq.getInstance().requestCauseList(msgObserver);
    }

    /**
     * Sends reason to requestCloseAccount. On success the payload is the response's errmsg string
     * rather than a bean, so the view receives the server's message text.
     */
    public void requestCloseAccount(int flag, String reason) {
        BaseObserver msgObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                String errmsg = baseModel.getErrmsg();
                baseView.loadSuccess(errmsg, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errType) {
                if (baseView != null) {
                    baseView.loadFail(errType, flag);
                }
            }
        };
        BaseReq.getInstance().requestCloseAccount(msgObserver,reason);
    }
}
