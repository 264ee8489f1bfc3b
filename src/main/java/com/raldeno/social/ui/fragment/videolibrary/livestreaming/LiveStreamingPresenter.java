/*
 * Sends the live list and live address requests through BaseReq and turns each reply into
 * loadSuccess, loadEmpty or loadFail on the view. The caller's flag is sent back unchanged, so the
 * view can tell the two requests apart.
 */
package com.raldeno.social.ui.fragment.videolibrary.livestreaming;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.videolibrary.LiveStreamingListBean;

import java.util.List;

public class LiveStreamingPresenter extends BasePresenter<LiveStreamingView> {
    public LiveStreamingPresenter(LiveStreamingView baseView) {
        super(baseView);
    }

    /**
     * page, type and title go straight to BaseReq; flag is used only in the callbacks.
     */
    public void requestLiveList(final int flag,int page,String type,String title) {
        BaseObserver<BaseModel<List<LiveStreamingListBean>>> baseObserver = new BaseObserver<BaseModel<List<LiveStreamingListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<LiveStreamingListBean>> t) {
                List<LiveStreamingListBean> list = t.getData();
                // A null or empty list is reported as empty, so loadSuccess for this request
                // always receives at least one item.
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel responModle) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if(baseView != null){
                    // The error message string is passed on as the error object.
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestLiveList(baseObserver, page,type,title);
    }

    public void requestGetLiveAddress(final int flag,String id) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                // The response data is cast to String and handed to the view as the stream publish
                // URL.
                String url = (String)t.getData();
                baseView.loadSuccess(url, flag);
            }

            @Override
            public void onEmpty(BaseModel responModle) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if(baseView != null){
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetLiveAddress(baseObserver, id);
    }

}
