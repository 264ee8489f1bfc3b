/*
 * Fetches the organisation list through BaseReq and reports the outcome to the view along with the
 * caller's flag. requestGetOrganizeList wraps the view in a BaseObserver whose callbacks map a
 * non-empty list to loadSuccess, a null or empty list or an empty response to loadEmpty, and an
 * error message to loadFail.
 */
package com.raldeno.social.ui.act.department;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.release.ColumnsListBean;

import java.util.List;

public class DepartmentListPresenter extends BasePresenter<DepartmentListView> {

    public DepartmentListPresenter(DepartmentListView baseView) {
        super(baseView);
    }

    /**
     * 请求获取数据列表
     */
    public void requestGetOrganizeList(int flag) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<ColumnsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ColumnsListBean>> data) {
                List<ColumnsListBean> beans = data.getData();
                // A null or zero-length list is handled like onEmpty, so loadSuccess always
                // receives at least one bean.
                if (beans != null && beans.size() > 0) {
                    DepartmentListPresenter.this.baseView.loadSuccess(beans, flag);
                } else {
                    DepartmentListPresenter.this.baseView.loadEmpty(null, flag);
                }

            }

            @Override
            public void onEmpty(BaseModel model) {
                DepartmentListPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks baseView for null before calling it.
                if (DepartmentListPresenter.this.baseView != null) {
                    DepartmentListPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetOrganizeList(baseObserver);
    }
}
