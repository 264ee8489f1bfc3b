/*
 * Runs the two network calls for the message alert screen and reports each result to the view
 * under the caller's flag. requestMySet fetches the current settings and hands the MySetBean to
 * loadSuccess. requestSaveSet sends one mod and operation pair and reports success with a null
 * object.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.messagealert;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.MySetBean;

public class MessageAlertPresenter extends BasePresenter<MessageAlertView> {
    public MessageAlertPresenter(MessageAlertView baseView) {
        super(baseView);
    }

    /**
     * flag is passed back as the requestCode of loadSuccess, loadEmpty or loadFail, so the view
     * can tell which call answered.
     */
    public void requestMySet(final int flag){
        BaseObserver<BaseModel<MySetBean>> observer = new BaseObserver<BaseModel<MySetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MySetBean> model) {
                MySetBean bean = model.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel<MySetBean> model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if ( baseView != null)
                    baseView.loadFail(msg,flag);
            }
        };
        BaseReq.getInstance().requestMySet(observer);
    }



    public void requestSaveSet(final int flag,String mod,String operation){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // No response body is passed on, so the view receives null for every successful
                // save.
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if ( baseView != null)
                    baseView.loadFail(msg,flag);
            }
        };
        BaseReq.getInstance().requestSaveSet(observer,mod,operation);
    }
}
