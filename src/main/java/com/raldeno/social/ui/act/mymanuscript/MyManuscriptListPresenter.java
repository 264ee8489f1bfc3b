/*
 * Fetches the menu list for a given menu id and reports the outcome to the view. On success it
 * stores the list in LoginContext before calling loadSuccess with the caller's flag, and empty
 * data calls loadEmpty with that flag. Errors call loadFail with flag 1 whatever flag the caller
 * passed, and only when a view is attached.
 */
package com.raldeno.social.ui.act.mymanuscript;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.cache.LoginContext;

import java.util.List;

public class MyManuscriptListPresenter extends BasePresenter<MyManuscriptListView> {
    public MyManuscriptListPresenter(MyManuscriptListView baseView) {
        super(baseView);
    }


    public void requestFunctionalAuthority(final int flag, String menuid) {
        BaseObserver observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                LoginContext.setAppGjMenuBean(model.getData());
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
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, menuid);
    }
}
