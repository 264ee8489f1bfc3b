/*
 * Loads the contact list for MainMessageListView. It builds a BaseObserver that turns the server
 * response into loadSuccess, loadEmpty or loadFail calls, each carrying the caller's flag. It then
 * hands that observer to the shared BaseReq request.
 */
package com.raldeno.social.ui.fragment.main.contactlist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.im.IMUsersBean;

import java.util.List;

public class MainMessageListPresenter extends BasePresenter<MainMessageListView> {

    public MainMessageListPresenter(MainMessageListView baseView) {
        super(baseView);
    }

    //获取联系人列表
    public void requestGetIMUsers(int flag) {
        // flag is captured by the anonymous observer and echoed back in every callback, so the
        // view can tell which request answered.
        BaseObserver baseObserverEx = new BaseObserver<BaseModel<List<IMUsersBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<IMUsersBean>> baseModel) {
                List<IMUsersBean> data = baseModel.getData();
                // Null or empty data goes to loadEmpty, so loadSuccess always receives at least
                // one user.
                if (data == null || data.size() <= 0) {
                    baseView.loadEmpty(null, flag);
                } else {
                    baseView.loadSuccess(data, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks baseView for null before calling it.
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // BaseReq's singleton sends the request and invokes the observer's callbacks with the
        // result.
        BaseReq.getInstance().requestGetIMUsers(baseObserverEx);
    }
}
