/*
 * Wraps each server call the list screen needs in a BaseObserver and reports the outcome to the
 * view under the id the caller chose, so the view can tell replies apart. Each method builds its
 * observer and then hands it, with its argument, to the BaseReq singleton. Data goes to
 * loadSuccess, empty replies go to loadEmpty with a null object, and errors go to loadFail with
 * the error string. The error path checks that a view is still attached before calling it.
 */
package com.raldeno.social.ui.act.raldeno.mine.myactivitylist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.ActivityListBean;
import com.raldeno.social.bean.raldeno.bean.ApplicationActivityBean;
import com.raldeno.social.bean.raldeno.bean.CheckActivitySignupBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;

import java.util.List;

public class MyActivityListPresenter extends BasePresenter<MyActivityListView> {
    public MyActivityListPresenter(MyActivityListView baseView) {
        super(baseView);
    }


    /**
     * The list reply is split further than the others: null or zero-size data is reported as
     * empty, so loadSuccess for this id always receives at least one row.
     */
    public void requestMyActivity(final int id, int page) {
        BaseObserver<BaseModel<List<ActivityListBean>>> baseObserver = new BaseObserver<BaseModel<List<ActivityListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ActivityListBean>> baseModel) {
                List<ActivityListBean> activityListBeans = baseModel.getData();
                if (activityListBeans != null && activityListBeans.size() > 0) {
                    baseView.loadSuccess(activityListBeans, id);
                } else {
                    baseView.loadEmpty(null, id);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<ActivityListBean>> baseModel) {
                baseView.loadEmpty(null, id);
            }

            @Override
            public void onError(String error) {
                // Only the error path checks baseView for null; the success and empty paths call
                // it directly.
                if (baseView != null) {
                    baseView.loadFail(error, id);
                }
            }
        };

        // The page number is passed through unchanged; the view owns the counter and advances it
        // on success.
        BaseReq.getInstance().requestMyActivity(baseObserver, page);


    }

    /**
     * The check bean is passed on without examination; the view reads its status code and decides
     * the next step.
     */
    public void requestCheckActivitySignup(final int id, String eventId) {
        BaseObserver<BaseModel<CheckActivitySignupBean>> baseObserver = new BaseObserver<BaseModel<CheckActivitySignupBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckActivitySignupBean> baseModel) {
                CheckActivitySignupBean checkActivitySignupBean = baseModel.getData();
                baseView.loadSuccess(checkActivitySignupBean, id);

            }

            @Override
            public void onEmpty(BaseModel<CheckActivitySignupBean> baseModel) {
                baseView.loadEmpty(null, id);

            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, id);
                }
            }
        };

        BaseReq.getInstance().requestCheckActivitySignup(baseObserver, eventId);


    }

    /**
     * Sends the application for the event; the view answers a success under this id by asking for
     * the target info of the joined row.
     */
    public void requestApplicationActivity(final int id, String eventId) {
        BaseObserver<BaseModel<ApplicationActivityBean>> baseObserver = new BaseObserver<BaseModel<ApplicationActivityBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplicationActivityBean> baseModel) {
                ApplicationActivityBean applicationActivityBean = baseModel.getData();
                baseView.loadSuccess(applicationActivityBean, id);

            }

            @Override
            public void onEmpty(BaseModel<ApplicationActivityBean> baseModel) {
                baseView.loadEmpty(null, id);

            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, id);
                }
            }
        };

        BaseReq.getInstance().requestApplicationActivity(baseObserver, eventId);


    }

    /**
     * Needs no argument beyond the id; the reply carries the gold and diamond flags that the view
     * caches.
     */
    public void requestPersonalHomePage(final int id) {
        BaseObserver<BaseModel<PersonalHomePageBean>> baseObserver = new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> baseModel) {
                PersonalHomePageBean personalHomePageBean = baseModel.getData();
                baseView.loadSuccess(personalHomePageBean, id);

            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, id);
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, id);

                }

            }
        };
        BaseReq.getInstance().requestPersonalHomePage(baseObserver);


    }


    /**
     * Looks up data for the given accid and reports an UnlockButtonBean under the caller's id.
     */
    public void requestTargetInfo(final int id, String accid) {
        BaseObserver<BaseModel<UnlockButtonBean>> baseObserver = new BaseObserver<BaseModel<UnlockButtonBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnlockButtonBean> baseModel) {
                UnlockButtonBean unlockButtonBean = baseModel.getData();
                baseView.loadSuccess(unlockButtonBean, id);

            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, id);
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, id);

                }

            }
        };
        BaseReq.getInstance().requestTargetInfo(baseObserver, accid);


    }

}
