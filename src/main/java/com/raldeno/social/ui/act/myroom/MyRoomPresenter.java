/*
 * Wraps each room-related server call for a BaseView. Each request method builds a BaseObserver
 * bound to baseView and passes it, with its arguments, to the shared BaseReq instance. The
 * observer turns the reply into one view callback, loadSuccess, loadEmpty or loadFail, tagged with
 * an integer flag chosen by the caller, so one view can tell many calls apart. Several methods
 * report errors under flag 1 whatever flag they were given. Several also report empty replies as
 * loadSuccess with null data, so views must handle both cases. startRequestLocationPermission
 * instead requests permissions and answers through dealAgreenPermission or dealRefusePermission.
 */
package com.raldeno.social.ui.act.myroom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.connectionreminder.AllUserListBean;
import com.raldeno.social.bean.connectionreminder.CommandCenterListBean;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.bean.creatlive.CreatLiveBean;
import com.raldeno.social.bean.creatroom.AllRoomBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.utils.TimeUtils;

import java.util.List;

public class MyRoomPresenter extends BasePresenter<MyRoomView> {
    public MyRoomPresenter(MyRoomView v) {
        super(v);
    }

    /**
     * The entered text goes to the create call. The reply's CreatRoomBean is passed on as it is,
     * and MyRoomActivity checks its room token.
     */
    public void requestCreateRoom(final int flag, String content) {
        BaseObserver<BaseModel<CreatRoomBean>> observer = new BaseObserver<BaseModel<CreatRoomBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreatRoomBean> model) {
                CreatRoomBean bannerBeans = model.getData();
                baseView.loadSuccess(bannerBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel<CreatRoomBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().reguestcreatevideoroom(observer, content);
    }

    public void requestGetMyAllRoom(final int flag) {
        BaseObserver<BaseModel<List<AllRoomBean>>> observer = new BaseObserver<BaseModel<List<AllRoomBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AllRoomBean>> model) {
                List<AllRoomBean> bannerBeans = model.getData();
                // A null or empty list is routed to loadEmpty, so loadSuccess under this flag
                // always receives at least one room.
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    baseView.loadSuccess(bannerBeans, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AllRoomBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().reguestgetmyallroom(observer);
    }
    /**
     * The roomtoken argument is forwarded unchanged; MyRoomActivity passes a room name here. A
     * success carries no data to the view.
     */
    public void requestLeaveRoom(final int flag, String roomtoken) {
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
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestLeaveRoom(observer, roomtoken);
    }
    /**
     * Deletes by the value given, which MyRoomActivity takes from the delete event's room name. A
     * success carries no data.
     */
    public void requestDelMyRoom(final int flag, String roomtoken) {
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
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestDelMyRoom(observer, roomtoken);
    }

    /**
     * The same lookup serves both the create path and opening a room from the list in
     * MyRoomActivity.
     */
    public void requestGetRoomTokenByName(final int flag, String roomtoken) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The reply data is passed untyped, and MyRoomActivity casts it to the String
                // token under flag 5.
                baseView.loadSuccess(model.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestGetRoomTokenByName(observer, roomtoken);
    }

    public void requestInviteConnection(final int flag, String communicationId, String userId) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            // An empty reply also counts as success, so the view cannot tell the two apart.
            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestInviteConnection(observer, communicationId, userId);
    }

    /**
     * The roomtoken argument receives a room name from MyRoomActivity.goToRoom.
     */
    public void requestEnterRoom(final int flag, String roomtoken) {
        BaseObserver<BaseModel<ConnectionSetBean>> observer = new BaseObserver<BaseModel<ConnectionSetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ConnectionSetBean> model) {
                ConnectionSetBean connectionSetBean = model.getData();
                baseView.loadSuccess(connectionSetBean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // An empty reply arrives as loadSuccess with null data, so a handler for this flag
                // has to accept a null ConnectionSetBean.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestEnterRoom(observer, roomtoken);
    }

    /**
     * The command center list goes to loadSuccess as it is, and an empty reply sends null under
     * the same flag.
     */
    public void requestCommandCenterList(final int flag) {
        BaseObserver<BaseModel<List<CommandCenterListBean>>> observer = new BaseObserver<BaseModel<List<CommandCenterListBean>>>((baseView)) {
            @Override
            public void onSuccess(BaseModel<List<CommandCenterListBean>> model) {
                List<CommandCenterListBean> connectionListBeans = model.getData();
                baseView.loadSuccess(connectionListBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };

        BaseReq.getInstance().requestCommandCenterList(observer);
    }

    /**
     * Sends both ids. Success and empty replies both report loadSuccess with no data.
     */
    public void requestLinkCommandCenter(final int flag, String centerId, String commandCenterId) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestLinkCommandCenter(observer, centerId,commandCenterId);
    }
    /**
     * The subscription is not kept, which the CheckResult suppression covers. The permissions
     * requested are audio settings, audio recording and camera.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the lambda can clear it
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits one boolean that is true only when all three permissions are
        // granted. Either outcome reaches the view with flag 1.
        rxPermissions[0].request(Manifest.permission.MODIFY_AUDIO_SETTINGS,Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA) .subscribe(granted -> {
            if (granted) {
                // 已经获取权限
                baseView.dealAgreenPermission(1);
                rxPermissions[0]=null;
            } else {
                // 未获取权限
                baseView.dealRefusePermission(1);
            }
        });
    }

    /**
     * Unlike most calls here, errors keep the caller's flag. An empty reply goes to loadEmpty.
     */
    public void requestAllUsers(int flag) {
        BaseObserver<BaseModel<List<AllUserListBean>>> observer = new BaseObserver<BaseModel<List<AllUserListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AllUserListBean>> model) {
                List<AllUserListBean> userListBeans = model.getData();
                baseView.loadSuccess(userListBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestAllUsers(observer);
    }

    /**
     * Invites the user identified by userKey into meetingId. Only the outcome reaches the view,
     * with no data.
     */
    public void requestInvitationJoinMeeting(int flag, String meetingId, String userKey) {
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
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestInvitationJoinMeeting(observer, meetingId, userKey);
    }

    public void requestCreatLive(int flag, String content) {
        BaseObserver<BaseModel<CreatLiveBean>> observer = new BaseObserver<BaseModel<CreatLiveBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreatLiveBean> model) {
                CreatLiveBean liveBean = model.getData();
                baseView.loadSuccess(liveBean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        // The first argument is a fixed prefix joined to TimeUtils.getTime(), so it changes with
        // each call's time. The user's content is the last argument.
        BaseReq.getInstance().requestCreatLive(observer,"cdjjd"+TimeUtils.getTime(),"","",content);
    }

    public void requestFunctionalAuthority(int flag,String centerId) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                List<AppMenuBean> appMenuBean = model.getData();
                // The menu is stored in LoginContext before the view is told, so a loadSuccess
                // handler for this flag reads it from there; the view itself receives null.
                LoginContext.setAppMenuBean(appMenuBean);
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer,centerId);
    }
    public void requestGetSearchContentPermission(int flag ) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The reply data is forwarded untyped, and the receiving view decides how to cast
                // it.
                baseView.loadSuccess(model.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestGetSearchContentPermission(observer);
    }
}
