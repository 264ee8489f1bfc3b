/*
 * Sends the video-room requests for one screen to the backend and routes each reply to the view's
 * loadSuccess, loadEmpty or loadFail callback. Each public method builds an anonymous BaseObserver
 * bound to baseView and hands it, with the request arguments, to the matching BaseReq call.
 * Results therefore reach the view through the observer, never as return values. The int flag a
 * caller passes is captured by the observer and handed back unchanged with every callback, which
 * is how one VideoConnectionView tells replies to different requests apart. Nothing is stored here
 * between calls; the only shared state is the baseView inherited from BasePresenter.
 */
package com.raldeno.social.ui.act.videoconnection;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.bean.creatroom.AllRoomBean;
import com.raldeno.social.bean.creatroom.AllRoomNewBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;

import java.util.List;

public class VideoConnectionPresenter extends BasePresenter<VideoConnectionView> {

    public VideoConnectionPresenter(VideoConnectionView baseView) {
        super(baseView);
    }

    /**
     * Asks the backend to create a room named roomName. The CreatRoomBean payload goes to
     * loadSuccess without a null check, so the view may receive null data under this flag. For
     * example, requestCreateRoom(1, name) ends in loadSuccess(bean, 1), loadEmpty(null, 1) or
     * loadFail(msg, 1).
     */
    public void requestCreateRoom(int flag, String roomName) {
        BaseObserver<BaseModel<CreatRoomBean>> baseObserver = new BaseObserver<BaseModel<CreatRoomBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreatRoomBean> t) {
                CreatRoomBean data = t.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<CreatRoomBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The error path checks baseView for null, then reports the message with the same
                // flag the request was made with.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().reguestcreatevideoroom(baseObserver, roomName);
    }

    public void requestGetAllRoom(int flag) {
        BaseObserver<BaseModel<List<AllRoomBean>>> baseObserver = new BaseObserver<BaseModel<List<AllRoomBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AllRoomBean>> t) {
                List<AllRoomBean> data = t.getData();
                // A null list and an empty list both count as no rooms. A reply whose data is []
                // has size 0 and ends in loadEmpty(null, flag), so this observer passes
                // loadSuccess only a list holding at least one AllRoomBean.
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AllRoomBean>> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().reguestgetallroom(baseObserver);
    }

    /**
     * Follows the same flow as requestGetAllRoom but reads rooms as AllRoomNewBean through
     * BaseReq.requestVideoRooms; null and empty lists again go to loadEmpty.
     */
    public void requestVideoRooms(int flag) {
        BaseObserver<BaseModel<List<AllRoomNewBean>>> baseObserver = new BaseObserver<BaseModel<List<AllRoomNewBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AllRoomNewBean>> t) {
                List<AllRoomNewBean> data = t.getData();
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AllRoomNewBean>> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestVideoRooms(baseObserver);
    }

    /**
     * Leaving a room yields no payload the view can use: success is reported as loadSuccess(null,
     * flag), so the view must act on the flag alone.
     */
    public void requestLeaveRoom(int flag, String room_name) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestLeaveRoom(baseObserver,room_name);
    }

    /**
     * Asks the backend to invite user_id into room_name. Like requestLeaveRoom, it reports success
     * with null data, so the flag is the only signal.
     */
    public void requestInviteConnection(int flag, String user_id, String room_name) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestInviteConnection(baseObserver,user_id,room_name);
    }

    /**
     * Uses the raw BaseModel type, so t.getData() arrives untyped; the view must know what a token
     * reply holds when it reads the data under this flag.
     */
    public void requestGetRoomTokenByName(int flag,String room_name){
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(t.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetRoomTokenByName(baseObserver,room_name);

    }

    /**
     * Fetches the settings for room_name as a ConnectionSetBean and passes it to loadSuccess as it
     * comes, null included.
     */
    public void requestEnterRoom(int flag,String room_name){
        BaseObserver<BaseModel<ConnectionSetBean>> baseObserver = new BaseObserver<BaseModel<ConnectionSetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ConnectionSetBean> t) {
                ConnectionSetBean data = t.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestEnterRoom(baseObserver,room_name);
    }

}
