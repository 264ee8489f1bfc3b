/*
 * Fetches the organization user list for the assign screen and reports the outcome to
 * AssignedListView. Each callback is tagged with the flag the caller passed.
 */
package com.raldeno.social.ui.act.taskcenter.assigned;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.taskcenter.UserListBean;

import java.util.List;

public class AssignedListPresenter extends BasePresenter<AssignedListView> {
    public AssignedListPresenter(AssignedListView baseView) {
        super(baseView);
    }

    /**
     * name is sent as the filter, and the activity passes an empty string to get the full list.
     */
    public void requestUserList(final int flag, String name) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<UserListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<UserListBean>> response) {
                List<UserListBean> datas = response.getData();
                // A null or empty list is treated as empty, so loadSuccess only ever receives at
                // least one user.
                if (datas != null && datas.size() > 0) {
                    baseView.loadSuccess(datas, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors are delivered only while a view is attached.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetOrganizeUserList(baseObserver, name);
    }
}
