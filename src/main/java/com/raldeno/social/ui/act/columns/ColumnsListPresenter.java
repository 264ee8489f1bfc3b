/*
 * Requests column lists from BaseReq and reports the outcome to a ColumnsListView. The three
 * methods build the same kind of observer and differ only in the BaseReq call they make; the flag
 * given by the caller is passed back unchanged in every callback so one view can tell requests
 * apart. A null or empty data list is reported as empty, not as success.
 */
package com.raldeno.social.ui.act.columns;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.release.ColumnsListBean;

import java.util.List;

public class ColumnsListPresenter extends BasePresenter<ColumnsListView> {

    public ColumnsListPresenter(ColumnsListView baseView) {
        super(baseView);
    }

    /**
     * Flag 1 is what both column activities pass here and check for in their callbacks.
     */
    public void requestColumnsList(final int flag) {
        BaseObserver<BaseModel<List<ColumnsListBean>>> baseObserver = new BaseObserver<BaseModel<List<ColumnsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ColumnsListBean>> dataBeanBaseModel) {
                List<ColumnsListBean> bean = dataBeanBaseModel.getData();
                // Only a list with at least one item reaches loadSuccess; a null data field and a
                // zero-length list both go to loadEmpty with null data.
                if (bean != null && bean.size() > 0) {
                    baseView.loadSuccess(bean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel dataBeanBaseModel) {
                // onEmpty also reports null data, so the view receives the same call as for an
                // empty list.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMessage) {
                // The view is null-checked here before the error message is passed along as the
                // data argument.
                if (baseView != null) {
                    baseView.loadFail(errorMessage, flag);
                }
            }

        };
        // The observer built above is handed to BaseReq, which drives the callbacks.
        BaseReq.getInstance().requestColumnsList(baseObserver);
    }

    /**
     * Description:请求 音视频点播专栏列表
     */
    public void requestColumnsOnDemandList(final int flag,String type) {
        BaseObserver<BaseModel<List<ColumnsListBean>>> baseObserver = new BaseObserver<BaseModel<List<ColumnsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ColumnsListBean>> dataBeanBaseModel) {
                List<ColumnsListBean> bean = dataBeanBaseModel.getData();
                if (bean != null && bean.size() > 0) {
                    baseView.loadSuccess(bean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel dataBeanBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMessage) {
                if (baseView != null) {
                    baseView.loadFail(errorMessage, flag);
                }
            }

        };
        // type is forwarded unchanged to the on-demand column request; the callbacks behave
        // exactly as in requestColumnsList.
        BaseReq.getInstance().requestVideoAudioColumnsList(baseObserver,type);
    }

    /**
     * Description:发布成为大咖 栏目
     */
    public void requestGetIssuanceAkrColumnsList(final int flag,String type) {
        BaseObserver<BaseModel<List<ColumnsListBean>>> baseObserver = new BaseObserver<BaseModel<List<ColumnsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ColumnsListBean>> dataBeanBaseModel) {
                List<ColumnsListBean> bean = dataBeanBaseModel.getData();
                if (bean != null && bean.size() > 0) {
                    baseView.loadSuccess(bean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel dataBeanBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMessage) {
                if (baseView != null) {
                    baseView.loadFail(errorMessage, flag);
                }
            }

        };
        // The same handling again, with type forwarded unchanged to the issuance column request.
        BaseReq.getInstance().requestGetIssuanceAkrColumnsList(baseObserver,type);
    }
}
