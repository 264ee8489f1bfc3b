/*
 * Creates a live session for ReporterView. It sends the request through BaseReq and reports the
 * reply through loadSuccess, loadEmpty or loadFail, tagged with the caller's flag.
 */
package com.raldeno.social.ui.fragment.main.reporter;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.creatlive.CreatLiveBean;
import com.raldeno.social.utils.TimeUtils;

public class ReporterPresenter extends BasePresenter<ReporterView> {
    public ReporterPresenter(ReporterView baseView) {
        super(baseView);
    }
    /**
     * flag is final so the anonymous observer can echo it back; type is forwarded unchanged as the
     * last request argument.
     */
    public void requestCreatLive(final int flag, String type) {
        BaseObserver<BaseModel<CreatLiveBean>> baseObserverEx = new BaseObserver<BaseModel<CreatLiveBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<CreatLiveBean> baseModel) {

                CreatLiveBean dataBean = baseModel.getData();

                // Unlike the contact-list presenter, this does not check the data for null before
                // calling loadSuccess.
                baseView.loadSuccess(dataBean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {

                // Only the error path checks baseView for null.
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The second argument is a fixed prefix followed by TimeUtils.getTime(), so it changes
        // with the time of each call; the two middle arguments are empty strings.
        BaseReq.getInstance().requestCreatLive(baseObserverEx, "cdjjd" + TimeUtils.getTime(),"","",type);
    }
}
