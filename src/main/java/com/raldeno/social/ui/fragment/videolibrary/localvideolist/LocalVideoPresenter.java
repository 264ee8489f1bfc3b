/*
 * Asks for one page of videos filtered by a keyword and reports the result to the view. The
 * caller's flag is passed back as the action id of every callback.
 */
package com.raldeno.social.ui.fragment.videolibrary.localvideolist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;

import java.util.List;

public  class LocalVideoPresenter extends BasePresenter<LocalVideoView> {


    public LocalVideoPresenter(LocalVideoView baseView) {
        super(baseView);
    }


    /**
     * flag is final so the anonymous observer can pass it back.
     */
    public void requestGetVideoList(final int flag,int page,String keyName) {
        BaseObserver<BaseModel<List<LocalVideoListBean>>> trueObserver = new BaseObserver<BaseModel<List<LocalVideoListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<LocalVideoListBean>> t) {
                List<LocalVideoListBean> data = t.getData();
                // A null or empty page goes to loadEmpty, so loadSuccess only ever gets a
                // non-empty list.
                if (data == null || data.size() <= 0) {
                    baseView.loadEmpty(null, flag);
                    return;
                }
                baseView.loadSuccess(data, flag);
            }


            /*可以重写onEmpty在请求到成功但是内容为空时操作*/
            @Override
            public void onEmpty(BaseModel<List<LocalVideoListBean>> t) {
                baseView.loadEmpty(null, flag);
            }


            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };


        BaseReq.getInstance().requestGetVideoList(trueObserver,page,keyName);
    }

   
}
