/*
 * Turns the task-center requests into view callbacks: one fetches a page of TaskListBean items,
 * and two send an action for a single task id. Each method builds a BaseObserver bound to the view
 * and hands it, with the caller's arguments, to the shared BaseReq instance. The observer then
 * reports the outcome through loadSuccess, loadEmpty or loadFail. It always passes back the
 * caller's flag, so one view can tell which of several requests answered.
 */
package com.raldeno.social.ui.fragment.taskcenter;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.taskcenter.TaskListBean;

import java.util.List;

public class TaskListPresenter extends BasePresenter<TaskListView> {

    public TaskListPresenter(TaskListView baseView) {
        super(baseView);
    }

    /**
     * The flag is never sent to the server; it is only captured by the observer and echoed back to
     * the view.
     */
    public void requestTaskList( int flag, String level, String className, int begin,String businessType) {
        BaseObserver<BaseModel<List<TaskListBean>>> listener = new BaseObserver<BaseModel<List<TaskListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TaskListBean>> response) {
                List<TaskListBean> re = response.getData();
                // A null or zero-length data list is treated as empty, so loadSuccess on the view
                // only ever receives a non-empty list.
                if (re != null && re.size() > 0) {
                    baseView.loadSuccess(re, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<TaskListBean>> response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors reach the view only while baseView is non-null.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };

        BaseReq.getInstance().requestTaskList(listener,level,className,begin,businessType);
    }
    public void requestTaskAgree(int flag, String level,String id) {
        BaseObserver<BaseModel> listener = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                // Success here carries no payload; the view receives null together with the flag
                // and must not cast it to a list.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };

        BaseReq.getInstance().requestTaskAgree(listener,level,id);
    }
    public void requestTaskReturn(int flag, String level,String id) {
        BaseObserver<BaseModel> listener = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };

        // Same callback mapping as requestTaskAgree; only the BaseReq call differs.
        BaseReq.getInstance().requestTaskReturn(listener,level,id);
    }
}
