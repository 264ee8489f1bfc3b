/*
 * Runs the load and save calls for the contact screen and sends each result to the view with the
 * caller's flag echoed back. Each method builds a BaseObserver that maps success, empty and error
 * onto loadSuccess, loadEmpty and loadFail, then hands it to the shared BaseReq instance.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.mycontactinformation;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.MyCotactBean;

public class MyContactInformationPresenter extends BasePresenter<MyContactInformationView> {

    public MyContactInformationPresenter(MyContactInformationView baseView) {
        super(baseView);
    }

    public void requestMyCotact(int flag) {
        BaseObserver<BaseModel<MyCotactBean>> mBaseObserver = new BaseObserver<BaseModel<MyCotactBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyCotactBean> model) {
                MyCotactBean data = model.getData();
                // The response data goes straight to the view with no null check.
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMyCotact(mBaseObserver);
    }

    /**
     * contactWay is the 1-based type code, content is the entered text and hide is 1 or 0, all
     * taken from the activity's form.
     */
    public void requestSaveMyCotact(int flag, String contactWay,String content, int hide) {
        BaseObserver<BaseModel> mBaseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // No payload is forwarded; the flag alone tells the view that the save succeeded.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestSaveMyCotact(mBaseObserver,contactWay,content,hide);
    }
}
