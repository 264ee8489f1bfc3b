/*
 * Turns the two blocked-list network calls from BaseReq into callbacks on the view.
 * requestBlackList fetches the list and requestDelBlock removes one entry. Each builds a
 * BaseObserver whose success and empty handlers pass the caller's flag back, so the view can tell
 * which request answered.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.blacklist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.BlackListBean;

import java.util.List;

public class BlackListPresenter extends BasePresenter<CurrencyView> {
    public BlackListPresenter(CurrencyView baseView) {
        super(baseView);
    }
    public void requestBlackList( final int flag){

        BaseObserver<BaseModel<List<BlackListBean>>> observer = new BaseObserver<BaseModel<List<BlackListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<BlackListBean>>  list) {
                List<BlackListBean>  listBeans= list.getData();
                // A null or empty list goes to loadEmpty, so loadSuccess only ever receives a
                // non-empty list for the view to cast.
                if (listBeans!=null&&listBeans.size()>0){
                    baseView.loadSuccess(listBeans,flag);
                }else {
                    baseView.loadEmpty(null,flag);
                }

            }

            @Override
            public void onEmpty(BaseModel<List<BlackListBean>>  listBaseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String error) {
                // Errors carry the message string and a fixed flag of 1, whatever flag the caller
                // gave.
                if (baseView != null) {
                    baseView.loadFail(error,1);
                }
            }
        };
        BaseReq.getInstance().requestBlackList(observer);
    }

    public void  requestDelBlock(final int flag, String blackBlockid) {
        BaseObserver<BaseModel>  observer  =new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel  baseModel) {
                // Success carries no data; the flag alone tells the view that the removal went
                // through.
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error,1);
                }
            }
        };
        // The observer comes first and the blocked entry's id second.
        BaseReq.getInstance().requestDelBlock(observer,blackBlockid);
    }

}
