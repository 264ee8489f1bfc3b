/*
 * Turns each wallet, invite, reward and withdrawal action into one call on the BaseReq singleton
 * and passes the answer to the attached view. Every request method builds its own BaseObserver on
 * baseView and hands it to the matching BaseReq method. That observer later calls loadSuccess,
 * loadEmpty or loadFail on the view. The int flag the caller passes is captured by the observer
 * and returned in every callback, so a view that sends several requests can tell which one
 * answered, as WithdrawalRecordActivity does by checking what == 1. The presenter keeps no state
 * of its own beyond the inherited baseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.InviteGiftBean;
import com.raldeno.social.bean.raldeno.bean.MyCoinBean;
import com.raldeno.social.bean.raldeno.bean.MyCoinBillListBean;
import com.raldeno.social.bean.raldeno.bean.MyInviteInfoBean;
import com.raldeno.social.bean.raldeno.bean.MyInviteListBean;
import com.raldeno.social.bean.raldeno.bean.MyRedWithrawalLogListBean;
import com.raldeno.social.bean.raldeno.bean.MyRewardBean;
import com.raldeno.social.bean.raldeno.bean.PullWithdrawalBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;

import java.util.List;

public class MyWalletPresenter extends BasePresenter<MyWalletView> {

    /**
     * The view given here is the one the observers below reach as baseView.
     */
    public MyWalletPresenter(MyWalletView view) {
        super(view);
    }


    /**
     * Creates an order for the given scheme, pay platform and pay type. On success the view
     * receives the QingMiPayBean payload tagged with flag.
     */
    public void requestCreateOrder(final int flag, String schemeid, String pay_platform, String pay_type) {
        BaseObserver<BaseModel<QingMiPayBean>> baseObserver = new BaseObserver<BaseModel<QingMiPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiPayBean> data) {
                QingMiPayBean dataList = data.getData();
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<QingMiPayBean> data) {
                baseView.loadEmpty(null, flag);
            }

            // Only onError checks baseView for null, so a failure that arrives when no view is
            // held is dropped rather than delivered.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The last BaseReq argument is always an empty string from this presenter.
        BaseReq.getInstance().requestCreateOrder(baseObserver, schemeid, pay_platform, pay_type,"");
    }

    /**
     * Same flow as requestCreateOrder, but through requestCreateOrderWX, so the success payload is
     * a QingMiWXPayBean. The view must cast the data by the flag it used, since both arrive as
     * Object.
     */
    public void requestCreateOrderWX(final int flag, String schemeid, String pay_platform, String pay_type) {
        BaseObserver<BaseModel<QingMiWXPayBean>> baseObserver = new BaseObserver<BaseModel<QingMiWXPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiWXPayBean> data) {
                QingMiWXPayBean dataList = data.getData();
                // The payload is passed as returned, without a null check.
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<QingMiWXPayBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCreateOrderWX(baseObserver, schemeid, pay_platform, pay_type,"");
    }


    /**
     * Takes no request parameters. The invite summary reaches the view as a MyInviteInfoBean.
     */
    public void requestMyInviteInfo(final int flag) {
        BaseObserver<BaseModel<MyInviteInfoBean>> baseObserver = new BaseObserver<BaseModel<MyInviteInfoBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyInviteInfoBean> data) {
                MyInviteInfoBean dataList = data.getData();
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<MyInviteInfoBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // BaseReq receives only the observer. The flag never leaves this presenter.
        BaseReq.getInstance().requestMyInviteInfo(baseObserver);
    }

    /**
     * Fetches invite gift data and delivers an InviteGiftBean under the caller's flag.
     */
    public void requestInviteGift(final int flag) {
        BaseObserver<BaseModel<InviteGiftBean>> baseObserver = new BaseObserver<BaseModel<InviteGiftBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<InviteGiftBean> data) {
                InviteGiftBean dataList = data.getData();
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<InviteGiftBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestInviteGift(baseObserver);
    }

    /**
     * type is forwarded to BaseReq unchanged; this class does not read or check it.
     */
    public void requestMyInviteList(final int flag, int type) {
        BaseObserver<BaseModel<MyInviteListBean>> baseObserver = new BaseObserver<BaseModel<MyInviteListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyInviteListBean> data) {
                MyInviteListBean dataList = data.getData();
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<MyInviteListBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMyInviteList(baseObserver, type);
    }

    /**
     * Fetches reward data and delivers a MyRewardBean under the caller's flag.
     */
    public void requestMyReward(final int flag) {
        BaseObserver<BaseModel<MyRewardBean>> baseObserver = new BaseObserver<BaseModel<MyRewardBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyRewardBean> data) {
                MyRewardBean dataList = data.getData();
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<MyRewardBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMyReward(baseObserver);
    }

    /**
     * WithdrawalRecordActivity calls this with flag 1 and its current page as type. The whole
     * MyRedWithrawalLogListBean goes to the view, which reads getList() from it and does its own
     * paging.
     */
    public void requestMyRedWithrawalLogList(final int flag, int type) {
        BaseObserver<BaseModel<MyRedWithrawalLogListBean>> baseObserver = new BaseObserver<BaseModel<MyRedWithrawalLogListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyRedWithrawalLogListBean> data) {
                MyRedWithrawalLogListBean dataList = data.getData();
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<MyRedWithrawalLogListBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMyRedWithrawalLogList(baseObserver, type);
    }

    /**
     * Fetches withdrawal data and delivers a PullWithdrawalBean under the caller's flag.
     */
    public void requestPullWithdrawal(final int flag) {
        BaseObserver<BaseModel<PullWithdrawalBean>> baseObserver = new BaseObserver<BaseModel<PullWithdrawalBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PullWithdrawalBean> data) {
                PullWithdrawalBean dataList = data.getData();
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<PullWithdrawalBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestPullWithdrawal(baseObserver);
    }

    /**
     * num is sent as the String it was given, with no parsing or range check here.
     */
    public void requestSendRedWithdrawal(final int flag, String num) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                // The response body is not read, so success reaches the view as null plus the
                // flag.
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
        BaseReq.getInstance().requestSendRedWithdrawal(baseObserver, num);
    }


    /**
     * Fetches coin data and delivers a MyCoinBean under the caller's flag.
     */
    public void requestMyCoin(final int flag) {
        BaseObserver<BaseModel<MyCoinBean>> baseObserver = new BaseObserver<BaseModel<MyCoinBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyCoinBean> data) {
                MyCoinBean dataList = data.getData();
                baseView.loadSuccess(dataList, flag);
            }

            @Override
            public void onEmpty(BaseModel<MyCoinBean> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMyCoin(baseObserver);
    }

    /**
     * Same shape as requestSendRedWithdrawal but through BaseReq.requestWithdrawal. Success again
     * carries null, so the view can react only to the flag.
     */
    public void requestWithdrawal(final int flag, String num) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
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
        BaseReq.getInstance().requestWithdrawal(baseObserver, num);
    }

    /**
     * The only method here that inspects the payload before choosing a callback.
     */
    public void requestMyCoinBillList(final int flag, int type) {
        BaseObserver<BaseModel<List<MyCoinBillListBean>>> baseObserver = new BaseObserver<BaseModel< List<MyCoinBillListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MyCoinBillListBean>> data) {
                List<MyCoinBillListBean> dataList = data.getData();
                // A success reply with a null or zero-length list is sent to loadEmpty, so
                // loadSuccess for this flag always gets a non-empty List<MyCoinBillListBean>.
                // Example: data [] leads to loadEmpty(null, flag), and data with 3 items leads to
                // loadSuccess(list, flag).
                if (dataList != null && dataList.size() > 0) {
                    baseView.loadSuccess(dataList, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<MyCoinBillListBean>> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMyCoinBillList(baseObserver, type);
    }

    /**
     * Takes no parameters. Like the other body-less calls, success reports null data.
     */
    public void requestApplyStar(final int flag) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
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
        BaseReq.getInstance().requestApplyStar(baseObserver);
    }

}
