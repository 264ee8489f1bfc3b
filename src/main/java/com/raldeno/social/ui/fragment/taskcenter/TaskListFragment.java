/*
 * Shows the task hall list (the "center" list) as a paged RecyclerView with pull-to-refresh and
 * pull-up load-more. List fetches go through mPresenter.requestTaskList as request type 1, and
 * loadSuccess, loadEmpty and loadFail apply the answer to listDatas and stop the refresh or
 * load-more animation. The field page both picks the page to request and tells the callbacks
 * whether to replace rows (page 1) or append them. Tapping a row opens one of two details screens
 * depending on the row's own status. The adapter's return and agree buttons send request types 2
 * and 3, and an empty answer to either reloads the list.
 */
package com.raldeno.social.ui.fragment.taskcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.taskcenter.TaskListBean;
import com.raldeno.social.ui.act.myroom.DialogAdoptCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.taskcenter.taskdetails.MsgTaskDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.taskcenter.TaskListAdapter;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务--任务大厅-列表
 */
@SuppressLint("ValidFragment")
public class TaskListFragment extends BaseFragment<TaskListPresenter> implements TaskListView {
    /**
     * Assigned by TaskListFragment_ViewBinding from the inflated layout and set back to null by
     * its unbind.
     */
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    Unbinder unbinder;
    TaskListAdapter taskListAdapter;
    /**
     * Rows shown by the adapter. They are replaced on page 1 and extended on later pages.
     */
    private ArrayList<TaskListBean> listDatas = new ArrayList();
    /**
     * Next page to request. It is set to 1 before every fresh load and increased only after a list
     * page succeeds. For example, a refresh loads page 1 and leaves 2, and a pull-up then loads
     * page 2 and leaves 3.
     */
    int page = 1;
    /**
     * Filter fixed by the constructor. "2" is sent as third argument "1" with status "-1"; every
     * other value is sent as the status with an empty third argument.
     */
    String taskstatus;

    public TaskListFragment(String taskstatus) {
        this.taskstatus = taskstatus;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which also brings the list up to date after the details
        // screen closes.
        page = 1;
        if (taskstatus.equals("2")) {
            mPresenter.requestTaskList(1, "center", "1", page, "-1");
        } else {
            mPresenter.requestTaskList(1, "center", "", page, taskstatus);
        }
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(manager);
        // The adapter is given listDatas; the callbacks below change it and then call
        // notifyDataSetChanged.
        taskListAdapter = new TaskListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(taskListAdapter);

        initListener();
    }

    @Override
    public void loadStart(Object data, int requestType) {

    }

    @Override
    public void loadFail(Object data, int requestType) {
        // Failures of return or agree requests leave the screen alone. For a list fetch, page is
        // not advanced, so the same page is asked for again next time.
        if (requestType == 1) {
            loadViewHelper.showError();
            // page still equals the requested page here, so 1 means a refresh was running and
            // anything higher means a load-more was running.
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int requestType) {
        List<TaskListBean> datas = (List<TaskListBean>) data;
        if (requestType == 1) {
            loadViewHelper.showContent();
            // A first page replaces all rows and resets the footer's no-more-data state.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(datas);
                taskListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                // A later page is appended after the current rows.
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(datas);
                taskListAdapter.notifyDataSetChanged();
            }
            // Only a list page moves the counter on; a return (2) or agree (3) success loads no
            // page.
            page = page + 1;
        }
    }

    @Override
    public void loadEmpty(Object data, int requestType) {
        if (requestType == 1) {
            // An empty first page clears the rows and shows the empty view. An empty later page
            // only closes the footer and keeps page unchanged.
            if (page == 1) {
                listDatas.clear();
                taskListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
            }
        } else if (requestType == 2 || requestType == 3) {
            // An empty answer to a return or agree request triggers autoRefresh so the list is
            // fetched again.
            autoRefresh();
        }

    }


    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying from the error view starts again from page 1.
        page = 1;
        if (taskstatus.equals("2")) {
            mPresenter.requestTaskList(1, "center", "1", page, "-1");
        } else {
            mPresenter.requestTaskList(1, "center", "", page, taskstatus);
        }
    }

    private void initListener() {
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down refresh restarts at page 1.
                page = 1;
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "center", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "center", "", page, taskstatus);
                }
            }
        });
        // Load-more fires only on a pull-up, not automatically when the list end is reached.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is used as left by the last successful load and is not changed here.
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "center", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "center", "", page, taskstatus);
                }
            }
        });
        taskListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                Intent intent;
                // A row whose own task status is 5 opens MsgTaskDetailsActivity; any other status
                // opens TaskDetailsActivity.
                if (listDatas.get(position).getTaskstatus() == 5) {
                    intent = new Intent(getActivity(), MsgTaskDetailsActivity.class);
                } else {
                    intent = new Intent(getActivity(), TaskDetailsActivity.class);
                }
                // Both screens get the row's id, this fragment's taskstatus and a marker naming
                // this list as the caller, and are started with request code 100.
                intent.putExtra("taskid", listDatas.get(position).getId());
                intent.putExtra("whatPage", taskstatus);
                intent.putExtra("where", "tasklistfragment");
                startActivityForResult(intent, 100);
            }
        });
        taskListAdapter.setCallBack(new TaskListAdapter.CallBack() {
            @Override
            public void toReturn(String taskid) {
                // A return needs a confirm dialog and then a second dialog: the left choice sends
                // no comment and the right choice sends the typed text. Both use request type 2.
                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_toreturn_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(getActivity(), UIUtils.getString(R.string.direct_return), UIUtils.getString(R.string.comments_returns), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestTaskReturn(2, taskid, "");
                            }

                            @Override
                            public void right(String msg) {
                                mPresenter.requestTaskReturn(2, taskid, msg);
                            }
                        });
                    }
                });
            }

            @Override
            public void agree(String taskid) {
                // An agree follows the same two dialogs as a return and is sent as request type 3.
                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_agree_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        DialogUtils.showAdoptDialog(getActivity(), UIUtils.getString(R.string.direct_adopt), UIUtils.getString(R.string.comments_adopt), new DialogAdoptCallBack() {
                            @Override
                            public void left() {
                                mPresenter.requestTaskAgree(3, taskid, "");
                            }

                            @Override
                            public void right(String msg) {
                                mPresenter.requestTaskAgree(3, taskid, msg);
                            }
                        });
                    }
                });
            }
        });
    }

    public void autoRefresh() {
        try {
            // If no rows are shown, page 1 is requested directly. Otherwise the layout's
            // autoRefresh shows the header and runs the onRefresh listener, which resets page
            // itself. Any exception thrown here is dropped.
            if (listDatas.size() <= 0) {
                page = 1;
                if (taskstatus.equals("2")) {
                    mPresenter.requestTaskList(1, "center", "1", page, "-1");
                } else {
                    mPresenter.requestTaskList(1, "center", "", page, taskstatus);
                }
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    public void refresh() {
        page = 1;
        // Resets to page 1 and makes no request while mPresenter is still null.
        if (mPresenter != null) {
            if (taskstatus.equals("2")) {
                mPresenter.requestTaskList(1, "center", "1", page, "-1");
            } else {
                mPresenter.requestTaskList(1, "center", "", page, taskstatus);
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
