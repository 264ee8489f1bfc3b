/*
 * Issues the detail screen's network requests through BaseReq and reports each outcome back to the
 * view. Every public method takes a flag and builds a BaseObserver whose onSuccess, onEmpty and
 * onError forward to loadSuccess, loadEmpty or loadFail with that same flag. It then hands the
 * observer to the matching BaseReq call. All eight requests report through the same three view
 * methods, so the flag is the only thing that tells the view which request answered, and flags
 * must differ between requests the view needs to tell apart. The presenter declares no fields of
 * its own and relies only on the view held by BasePresenter.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.ActivityDetailsBean;
import com.raldeno.social.bean.raldeno.bean.ApplicationActivityBean;
import com.raldeno.social.bean.raldeno.bean.CheckActivitySignupBean;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;

/**
 * BasePresenter supplies the baseView field that every callback below reports to.
 */
public class CenterActivityDetailsPresenter extends BasePresenter<CenterActivityDetailsView> {

    /**
     * The view passed here becomes baseView, the receiver of all load callbacks for this screen.
     */
    public CenterActivityDetailsPresenter(CenterActivityDetailsView homePageView) {
        super(homePageView);
    }


    /**
     * 查看活动详情
     */
    public void requestActivityDetails(final int flag, String act_id) {

        //1.构造观察者
        BaseObserver<BaseModel<ActivityDetailsBean>> baseObserver = new BaseObserver<BaseModel<ActivityDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ActivityDetailsBean> baseModel) {
                // The response's data object is passed on as is, without checks or conversion.
                ActivityDetailsBean activityDetailsBean = baseModel.getData();
                // The caller's flag is echoed back so the view can branch on it. For example,
                // calling requestActivityDetails(1, id) and then requestCheckActivitySignup(2, id)
                // lets loadSuccess tell the details result (flag 1) from the signup status (flag
                // 2), even though both arrive through the same method.
                baseView.loadSuccess(activityDetailsBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ActivityDetailsBean> baseModel) {
                // The empty case always passes null data, so the view learns which request came
                // back empty only from the flag.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // Reporting is skipped when baseView is null, so an error with no view attached is
                // dropped without any callback.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        //2.发起接口请求
        BaseReq.getInstance().requestActivityDetails(baseObserver, act_id);


    }

    /**
     * 检查活动报名状态
     */
    public void requestCheckActivitySignup(final int flag, String act_id) {

        //1.构造观察者
        BaseObserver<BaseModel<CheckActivitySignupBean>> baseObserver = new BaseObserver<BaseModel<CheckActivitySignupBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckActivitySignupBean> baseModel) {
                // The signup status arrives as CheckActivitySignupBean and reaches the view
                // unchanged with the flag.
                CheckActivitySignupBean checkActivitySignupBean = baseModel.getData();
                baseView.loadSuccess(checkActivitySignupBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckActivitySignupBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // As with the details request, the signup check reports errors under the flag it
                // was called with.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        //2.发起接口请求
        BaseReq.getInstance().requestCheckActivitySignup(baseObserver, act_id);


    }

    /**
     * 申请发布活动可用额度和发布入口
     */
    public void requestApplicationActivity(final int flag, String type) {

        //1.构造观察者
        BaseObserver<BaseModel<ApplicationActivityBean>> baseObserver = new BaseObserver<BaseModel<ApplicationActivityBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplicationActivityBean> baseModel) {
                // The type argument is forwarded to BaseReq as given, and the result comes back as
                // ApplicationActivityBean under the caller's flag.
                ApplicationActivityBean applicationActivityBean = baseModel.getData();
                baseView.loadSuccess(applicationActivityBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ApplicationActivityBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        //2.发起接口请求
        BaseReq.getInstance().requestApplicationActivity(baseObserver, type);
    }

    /**
     * 活动点赞
     */
    public void requestActivityThumbs(final int flag, String act_id, String user_id) {

        //1.构造观察者
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The like request's response body is not read at all. Success is reported with
                // null data, so only the flag identifies it.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        //2.发起接口请求
        BaseReq.getInstance().requestActivityThumbs(baseObserver, act_id, user_id);
    }

    /**
     * 删除活动接口
     */
    public void requestDeleteActivity(final int flag, String act_id) {

        //1.构造观察者
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Deletion works like the like request: success reports null data under the
                // caller's flag, and the view must act on the flag alone.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        //2.发起接口请求
        BaseReq.getInstance().requestDeleteActivity(baseObserver, act_id);
    }

    /**
     * 查看他人个人信息接口
     */
    public void requestOtherPersonalInformation(final int flag, String act_id) {

        //1.构造观察者
        BaseObserver<BaseModel<OthersPersonalInformationBean>> baseObserver = new BaseObserver<BaseModel<OthersPersonalInformationBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OthersPersonalInformationBean> baseModel) {
                // The value passed in as act_id is forwarded unchanged to BaseReq's
                // requestOtherPersonalInformation, and the result is delivered as
                // OthersPersonalInformationBean.
                OthersPersonalInformationBean othersPersonalInformationBean = baseModel.getData();
                baseView.loadSuccess(othersPersonalInformationBean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        //2.发起接口请求
        BaseReq.getInstance().requestOtherPersonalInformation(baseObserver, act_id);
    }

    /**
     * 查看个人主页
     */
    public void requestPersonalHomePage(final int flag) {

        //1.构造观察者
        BaseObserver<BaseModel<PersonalHomePageBean>> baseObserver = new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> baseModel) {
                // This is the only request here that passes no id to BaseReq; its result is
                // delivered as PersonalHomePageBean.
                PersonalHomePageBean personalHomePageBean = baseModel.getData();
                baseView.loadSuccess(personalHomePageBean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        //2.发起接口请求
        BaseReq.getInstance().requestPersonalHomePage(baseObserver);
    }

    /**
     * 查看目标用户信息
     */
    public void requestTargetInfo(final int flag, String user_id) {

        //1.构造观察者
        BaseObserver<BaseModel<UnlockButtonBean>> baseObserver = new BaseObserver<BaseModel<UnlockButtonBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnlockButtonBean> baseModel) {
                // Information about the target user arrives as UnlockButtonBean and is handed to
                // the view with the flag, just like the other typed results.
                UnlockButtonBean unlockButtonBean = baseModel.getData();
                baseView.loadSuccess(unlockButtonBean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        //2.发起接口请求
        BaseReq.getInstance().requestTargetInfo(baseObserver, user_id);
    }

}
