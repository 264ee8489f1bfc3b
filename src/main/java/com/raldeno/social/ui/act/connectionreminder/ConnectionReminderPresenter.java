package com.raldeno.social.ui.act.connectionreminder;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.connectionreminder.ConnectionReminderBean;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;

import java.util.List;

/**
 * Issues the reminder screen's requests and reports each result to the view with the caller's
 * flag.
 */
public class ConnectionReminderPresenter extends BasePresenter<ConnectionReminderView> {
    public ConnectionReminderPresenter(ConnectionReminderView baseView) {
        super(baseView);
    }

    public void requestRoomToken(int flag) {
        BaseObserver<BaseModel<List<ConnectionReminderBean>>> observer = new BaseObserver<BaseModel<List<ConnectionReminderBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ConnectionReminderBean>> listBaseModel) {

                // The list may be null; the view treats null like an empty list.
                List<ConnectionReminderBean> connectionReminderBeanList = listBaseModel.getData();

                baseView.loadSuccess(connectionReminderBeanList, flag);


            }

            @Override
            public void onEmpty(BaseModel<List<ConnectionReminderBean>> listBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Errors always report flag 1, not the caller's flag, so the view cannot tell
                    // which request failed.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // The token request takes no parameters; the flag only routes the reply.
        BaseReq.getInstance().reguestgetroomtoken(observer);
    }

    public void requestJionRoom(int flag, String originatorid, String roomname, String result) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // result is "1" to accept and "0" to decline, as passed by the activity.
        BaseReq.getInstance().requestJionRoom(observer, originatorid, roomname, result);
    }



    public void requestLeaveRoom(int flag,String roomName) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLeaveRoom(observer, roomName);
    }

    public void requestEnterRoom(int flag,String roomName) {
        BaseObserver<BaseModel<ConnectionSetBean>> observer = new BaseObserver<BaseModel<ConnectionSetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Unchecked cast of the raw model data to ConnectionSetBean; a different payload
                // type throws here.
                ConnectionSetBean connectionSetBean = (ConnectionSetBean) baseModel.getData();
                baseView.loadSuccess(connectionSetBean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestEnterRoom(observer, roomName);
    }




}
