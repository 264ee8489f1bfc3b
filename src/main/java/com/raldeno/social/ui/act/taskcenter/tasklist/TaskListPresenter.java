/*
 * Issues two server requests for the task list screen and turns each response into a loadSuccess,
 * loadEmpty or loadFail call on the view. It passes the caller's flag along so the view can tell
 * the requests apart. The task progress request forwards the returned list. The authority request
 * stores the returned menu entries in LoginContext before signalling success with no data.
 */
package com.raldeno.social.ui.act.taskcenter.tasklist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.taskcenter.TaskProgressListBean;
import com.raldeno.social.cache.LoginContext;

import java.util.List;

public class TaskListPresenter extends BasePresenter<TaskListView> {
    public TaskListPresenter(TaskListView view) {
        super(view);
    }

    public void requestTaskProgressList(final int flag) {
        BaseObserver baseObserver=new BaseObserver<BaseModel<List<TaskProgressListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TaskProgressListBean>> data) {
                List<TaskProgressListBean> mScheduleBeanList = data.getData();
                // A list that is null or has no items is reported as empty, the same as the
                // onEmpty callback, so loadSuccess always receives a list with at least one entry.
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
        BaseReq.getInstance().requestTaskProgressList(baseObserver);
    }

    public void requestFunctionalAuthority(final int flag , String f_FunctionCode) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> data) {
                // The menu is cached before the view is told, so when loadSuccess arrives with
                // null data the view can read the entries from LoginContext instead.
                LoginContext.setAppTaskMenuBean(data.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, f_FunctionCode);
    }
}
