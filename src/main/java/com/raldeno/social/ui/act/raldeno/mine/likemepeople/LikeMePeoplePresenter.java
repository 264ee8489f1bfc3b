/*
 * Sends the screen's network requests through BaseReq and routes each reply back to the view,
 * tagged with the caller's flag. Each method builds a BaseObserver around the view and hands it to
 * the matching BaseReq call. Success goes to loadSuccess, an empty reply to loadEmpty, and an
 * error message to loadFail. The flag is not interpreted here; callers choose it, and the view's
 * callbacks use it to tell replies apart.
 */
package com.raldeno.social.ui.act.raldeno.mine.likemepeople;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.LikeMeListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.bean.VisitedListBean;

import java.util.List;

public class LikeMePeoplePresenter extends BasePresenter<LikeMePeopleView> {
    /**
     * 绑定数据
     */
    public LikeMePeoplePresenter(LikeMePeopleView baseView) {
        super(baseView);
    }

    /**
     * A null bean, a null list and a list of zero items all count as empty and go to loadEmpty
     * rather than loadSuccess.
     */
    public void requestLikeMeList(int flag, int page) {
        BaseObserver subscriber = new BaseObserver<BaseModel<LikeMeListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LikeMeListBean> model) {
                LikeMeListBean likeMeListBean = model.getData();
                if (likeMeListBean == null || likeMeListBean.getList() == null || likeMeListBean.getList().size() <= 0) {
                    baseView.loadEmpty(null, flag);
                } else {
                    baseView.loadSuccess(likeMeListBean, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<LikeMeListBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // The error is delivered only when a view is attached.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestLikeMeList(subscriber, page);
    }

    /**
     * visitor is passed unchanged to BaseReq. A null or zero-size list is reported as empty, so
     * loadSuccess from this call always receives at least one item.
     */
    public void requestVisitedList(int flag, int page, String visitor) {
        BaseObserver subscriber = new BaseObserver<BaseModel<List<VisitedListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<VisitedListBean>> model) {
                List<VisitedListBean> userInfoBeans = model.getData();
                if (userInfoBeans == null || userInfoBeans.size() <= 0) {
                    baseView.loadEmpty(null, flag);
                } else {
                    baseView.loadSuccess(userInfoBeans, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<VisitedListBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestVisitedList(subscriber, page, visitor);
    }

    /**
     * The profile bean is forwarded as received, with no empty check.
     */
    public void requestPersonalHomePage(int flag) {
        BaseObserver subscriber = new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> model) {
                PersonalHomePageBean personalHomePageBean = model.getData();
                baseView.loadSuccess(personalHomePageBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<PersonalHomePageBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestPersonalHomePage(subscriber);
    }


    /**
     * Asks whether a chat with target_accid is allowed, leaving the reply's status code for the
     * view to interpret.
     */
    public void requestCheckTheChat(int flag, String target_accid) {
        BaseObserver subscriber = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> model) {
                CheckTheChatBean checkTheChatBean = model.getData();
                baseView.loadSuccess(checkTheChatBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCheckTheChat(subscriber, target_accid);
    }

    /**
     * Returns the same reply type as requestCheckTheChat but uses a different BaseReq call,
     * requestUnLockTheChat.
     */
    public void requestUnLockChat(int flag, String target_accid) {
        BaseObserver subscriber = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> model) {
                CheckTheChatBean checkTheChatBean = model.getData();
                baseView.loadSuccess(checkTheChatBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUnLockTheChat(subscriber, target_accid);
    }

    /**
     * Fetches the UnlockButtonBean for the given account id and forwards it unchanged.
     */
    public void requestTargetInfo(int flag, String target_accid) {
        BaseObserver subscriber = new BaseObserver<BaseModel<UnlockButtonBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnlockButtonBean> model) {
                UnlockButtonBean unlockButtonBean = model.getData();
                baseView.loadSuccess(unlockButtonBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<UnlockButtonBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestTargetInfo(subscriber, target_accid);
    }

}
