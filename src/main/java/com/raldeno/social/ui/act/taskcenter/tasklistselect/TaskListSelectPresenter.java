/*
 * Requests the related task list for the selection screen and maps the reply onto the view's load
 * callbacks. It echoes the caller's flag back so the view can match each reply to its request.
 */
package com.raldeno.social.ui.act.taskcenter.tasklistselect;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.taskcenter.TaskProgressListBean;

import java.util.List;

public class TaskListSelectPresenter extends BasePresenter<TaskListSelectView> {
    public TaskListSelectPresenter(TaskListSelectView view) {
        super(view);
    }

    public void requestTaskList(final int flag) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<TaskProgressListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TaskProgressListBean>> data) {
                List<TaskProgressListBean> mScheduleBeanList = data.getData();
                // Null or zero-length data goes to loadEmpty, just like onEmpty. loadSuccess
                // therefore always receives at least one task, and the activity can append it to
                // its list without a null check.
                if (mScheduleBeanList != null && mScheduleBeanList.size() > 0) {
                    baseView.loadSuccess(mScheduleBeanList, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<TaskProgressListBean>> data) {
                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }

            }
        };
        BaseReq.getInstance().requestRelatedTaskList(baseObserver);
    }
}
