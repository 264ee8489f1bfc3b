/*
 * Sends the three call requests for a video chat (through, start and hang up) through the shared
 * BaseReq singleton and passes each outcome to a VideoChatView. Every method wraps its callbacks
 * in a BaseObserver and tags each callback with the caller's what code, so one view can tell the
 * replies apart.
 */
package com.raldeno.social.ui.act.raldeno.main.chat;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.StartCallBean;
import com.raldeno.social.bean.raldeno.bean.ThroughCallBean;

public class VideoChatPresenter extends BasePresenter<VideoChatView> {
    public VideoChatPresenter(VideoChatView view) {
        super(view);
    }

    /**
     * Of the four identity arguments, only av_id and target_accid go to the server; nickname and
     * avatar are copied onto the reply afterwards.
     */
    public void requestThroughCall(int what, String av_id, String target_accid, String nickname, String avatar) {
        BaseObserver<BaseModel<ThroughCallBean>> baseObserver = new BaseObserver<BaseModel<ThroughCallBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ThroughCallBean> model) {
                ThroughCallBean data = model.getData();
                // Writing the request's own values onto the server's ThroughCallBean gives the
                // view the call id and the target's identity in one object, so the view does not
                // have to keep them itself.
                data.setAv_id(av_id);
                data.setAccid(target_accid);
                data.setNickname(nickname);
                data.setAvatar(avatar);
                baseView.loadSuccess(data, what);
            }

            @Override
            public void onEmpty(BaseModel<ThroughCallBean> model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };
        BaseReq.getInstance().requestThroughCall(baseObserver, av_id, target_accid);
    }

    public void requestStartCall(int what, String av_id, String accid) {
        // Here the observer is built with null rather than baseView, and its callbacks reach the
        // view through the outer baseView field.
        BaseObserver<BaseModel<StartCallBean>> baseObserver = new BaseObserver<BaseModel<StartCallBean>>(null) {
            @Override
            public void onSuccess(BaseModel<StartCallBean> model) {
                StartCallBean data = model.getData();
                baseView.loadSuccess(data, what);
            }

            @Override
            public void onEmpty(BaseModel<StartCallBean> model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                baseView.loadFail(null, what);
            }
        };
        BaseReq.getInstance().requestStartCall(baseObserver, av_id, accid);
    }

    public void requestHangupCall(int what, String av_id, String accid, String channel_id) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(null) {
            @Override
            public void onSuccess(BaseModel model) {
                // Hang-up returns no payload, so success passes null data and only the what code
                // tells the view which request ended.
                baseView.loadSuccess(null, what);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                baseView.loadFail(null, what);
            }
        };
        BaseReq.getInstance().requestHangupCall(baseObserver, av_id, accid, channel_id);
    }
}
