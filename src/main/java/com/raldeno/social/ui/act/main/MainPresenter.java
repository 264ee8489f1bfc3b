/*
 * Runs the main screen's server requests and its location permission prompt, and reports each
 * outcome to a MainView. Each request method builds a BaseObserver bound to the view and passes it
 * to the BaseReq singleton. The result then goes to loadSuccess, loadEmpty or loadFail along with
 * an int flag, so the view can tell which request answered. Menu lists and the file server address
 * are stored in LoginContext for other screens, and the view only gets null data with the flag.
 * WebSocketSetting configures and starts the background socket service. The presenter keeps no
 * fields of its own beyond the view it passes to BasePresenter.
 */
package com.raldeno.social.ui.act.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.App;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.message.NewMessageBean;
import com.raldeno.social.bean.raldeno.bean.AddressBookBean;
import com.raldeno.social.bean.raldeno.bean.GiftListBean;
import com.raldeno.social.bean.raldeno.bean.ThroughCallBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.socket.AppResponseDispatcher;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView view) {
        super(view);
    }

    /**
     * The Disposable returned by subscribe is dropped, which this annotation silences; the
     * prompt's answer arrives later through the view callbacks, always with flag 1.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // 数组持有，便于在回调中释放引用
        RxPermissions[] rxPermission = {new RxPermissions(activity)};
        rxPermission[0].request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                            // RxPermissions emits one true only when both coarse and fine location
                            // are granted; a single denial takes the refuse branch.
                            if (granted) {
                                baseView.dealAgreenPermission(1);
                                // The reference is cleared only after a grant; after a refusal the
                                // array still holds it.
                                rxPermission[0] = null;
                            } else {
                                baseView.dealRefusePermission(1);
                            }
                        }
                );
    }

    /**
     * Fetches the general app menu; the list is stored in LoginContext rather than handed over, so
     * the view must read it from there after loadSuccess.
     */
    public void requestFunctionalAuthority(final int flag, String type) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                LoginContext.setAppMenuBean(model.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Errors report the caller's flag, so the view can tell which request failed.
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, type);
    }

    /**
     * Only the outcome of the location report matters; the response body is ignored.
     */
    public void requestReportLoction(final int flag, String info) {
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
            public void onError(String msg) {
                if (baseView != null) {
                    // Failure here reports flag 1 whatever flag the caller passed, as do
                    // requestFilePreview, requestNewMessage and the audit and task menu requests.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestReportLoction(observer, info);
    }

    public void requestFilePreview(final int flag) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel model) {
                // The data is cast to String and the same value becomes both the preview and
                // download address; a non-String payload throws ClassCastException here.
                LoginContext.setFilePreviewIP((String) model.getData());
                LoginContext.setFileDownloadIP((String) model.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFilePreview(observer);
    }

    public void requestNewMessage(final int flag) {
        BaseObserver<BaseModel<NewMessageBean>> observer = new BaseObserver<BaseModel<NewMessageBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<NewMessageBean> model) {
                // The message data reaches the view unchanged under the caller's flag.
                NewMessageBean newMessageBean = model.getData();
                baseView.loadSuccess(newMessageBean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestNewMessage(observer);
    }

    /**
     * 设置连接参数
     */
    public void WebSocketSetting(Activity activity) {
        // Concatenating "" turns the id into the String that Log.d expects.
        Log.d("mainweb", LoginUtils.getF_Id() + "");

        //连接地址由socket基础地址拼接用户id
        WebSocketSetting.setConnectUrl(BaseContent.baseSocketUrl + LoginUtils.getF_Id());

        // The URL, dispatcher and reconnect option are all set before the service is started
        // below.
        WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());

        //网络变化时进行重连
        WebSocketSetting.setReconnectWithNetworkChanged(true);

        // Started from the application context, not the activity passed in, so the service is not
        // tied to this screen.
        App.getContext().startService(new Intent(App.getContext(), WebSocketService.class));

        //设置socket 开关为开
        SharedPreferenceUtil.getInstance().setBoolean("socket_isbanned", true);
    }


    /**
     * Same endpoint as requestFunctionalAuthority; only the type argument and the LoginContext
     * slot differ, here the review-process menu.
     */
    public void requestFunctionalAuditAuthority(final int flag, String type) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                LoginContext.setAppReviewProcessMenuBean(model.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, type);
    }


    /**
     * Same endpoint again, with the result stored as the task menu.
     */
    public void requestTaskFunctionalAuthority(final int flag, String type) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                LoginContext.setAppTaskMenuBean(model.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, type);
    }


    /**
     * The tag is forwarded to the request as is, and the GiftListBean goes to the view unchanged.
     */
    public void requestGiftList(final int flag, int tag) {
        BaseObserver<BaseModel<GiftListBean>> observer = new BaseObserver<BaseModel<GiftListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GiftListBean> model) {

                GiftListBean giftListBean = model.getData();
                baseView.loadSuccess(giftListBean, flag);

            }

            @Override
            public void onEmpty(BaseModel<GiftListBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Unlike most earlier requests, this one and those below report failures with
                    // the caller's flag.
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGiftList(observer, tag);
    }

    /**
     * 获取好友列表
     */
    public void requestFriendList(final int flag) {
        BaseObserver<BaseModel<List<AddressBookBean>>> observer = new BaseObserver<BaseModel<List<AddressBookBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AddressBookBean>> model) {

                List<AddressBookBean> list = model.getData();
                // A success with a null or empty list is reported as empty, so loadSuccess only
                // ever receives a non-empty list.
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }

            }

            @Override
            public void onEmpty(BaseModel<List<AddressBookBean>> model) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }

            }
        };
        BaseReq.getInstance().requestFriendList(observer);
    }

    /**
     * 通信接口
     */
    public void requestThroughCall(final int flag, String av_id, final String target_accid, final String nickname, final String avatar) {
        // The server's bean is completed with the caller's arguments before it reaches the view,
        // so one object carries av_id, target account, nickname and avatar together with the
        // server's fields.
        BaseObserver<BaseModel<ThroughCallBean>> observer = new BaseObserver<BaseModel<ThroughCallBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ThroughCallBean> model) {
                ThroughCallBean callBean = model.getData();

                callBean.setAv_id(av_id);
                callBean.setAccid(target_accid);
                callBean.setNickname(nickname);
                callBean.setAvatar(avatar);
                baseView.loadSuccess(callBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ThroughCallBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Only av_id and target_accid go to the server; nickname and avatar stay local, captured
        // by the observer.
        BaseReq.getInstance().requestThroughCall(observer, av_id, target_accid);
    }


    /**
     * 挂断呼叫
     */
    public void requestHangupCall(final int flag, String avId, String targetAccid, String channel) {
        // The observer is given null instead of the view, yet its callbacks still call baseView,
        // and onError here has no null check.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(null) {

            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestHangupCall(observer, avId, targetAccid, channel);
    }

}
