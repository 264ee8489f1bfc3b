/*
 * Sends one page request for the clue list and turns the reply into view callbacks. Each callback
 * gets the caller's loadType back as its flag. A list with rows goes to loadSuccess; a null or
 * empty list, or an empty reply, goes to loadEmpty; an error message goes to loadFail.
 */
package com.raldeno.social.ui.fragment.clueslist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.newsclues.CluesListBean;

import java.util.List;

public class CluesListPresenter extends BasePresenter<CluesListView> {

    public CluesListPresenter(CluesListView view) {
        super(view);
    }

    /**
     * loadType is not sent to the server. It only comes back as the flag, so the view can tell its
     * requests apart. pageNum, f_Status, content and ismy go to BaseReq unchanged.
     */
    public void requestCluesList(final int loadType, final int pageNum, String f_Status, String content, String ismy) {

        BaseObserver baseObserver = new BaseObserver<BaseModel<List<CluesListBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<CluesListBean>> part) {
                List<CluesListBean> listTask = part.getData();
                // A null data field and a list with no rows are both reported as empty, so
                // loadSuccess never gets an empty list.
                if (listTask != null && listTask.size() > 0) {
                    baseView.loadSuccess(listTask, loadType);
                } else {
                    baseView.loadEmpty(null, loadType);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The failure reaches the view only while baseView is non-null.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, loadType);
                }
            }

            @Override
            public void onEmpty(BaseModel part) {
                baseView.loadEmpty(null, loadType);
            }


        };
        BaseReq.getInstance().requestCluesList(baseObserver,pageNum, f_Status, content, ismy);
    }
}
