/*
 * Shows the related tasks in a pull-to-refresh list and returns the one the user taps to the
 * calling activity. initData sets up the adapter and listeners and sends the first request. The
 * presenter's loadSuccess, loadEmpty and loadFail callbacks then update listDatas, the adapter and
 * the refresh layout, and the page field decides between refresh handling and load-more handling.
 * Pulling down resets page to 1 and requests again, while the load-more footer only reports that
 * no more data exists.
 */
package com.raldeno.social.ui.act.taskcenter.tasklistselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.taskcenter.TaskProgressListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.taskcenter.TaskListSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表选择
 */
public class TaskListSelectActivity extends BaseActivity<TaskListSelectPresenter> implements TaskListSelectView {

  @BindView(R.id.recyclerview_task_list)
  RecyclerView recyclerviewTaskList;
  @BindView(R.id.refreshLayout_task_list)
  SmartRefreshLayout refreshLayoutTaskList;

  /**
   * Holds the rows that item clicks index into; the load callbacks clear and refill it in place.
   */
  private ArrayList<TaskProgressListBean> listDatas = new ArrayList<>();
  TaskListSelectAdapter taskListAdapter;
  /**
   * A value of 1 means the next result replaces the list and ends a refresh; any other value
   * appends the result and ends a load-more.
   */
  int page = 1;

  @Override
  protected TaskListSelectPresenter createPresenter() {
    return new TaskListSelectPresenter(this);
  }

  @Override
  protected int getLoadViewId() {
    return R.id.rl_comtent;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_task_list_select;
  }

  @Override
  protected void initToolbar(Bundle savedInstanceState) {
    setShowTitle(true, this.getResources().getString(R.string.related_tasks),false, null);
  }

  @Override
  protected void initData() {
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    recyclerviewTaskList.setLayoutManager(mLayoutManager);
    taskListAdapter = new TaskListSelectAdapter(this, listDatas);
    recyclerviewTaskList.setAdapter(taskListAdapter);
    // Tag 1 is the only request tag the callbacks react to; replies with other tags are ignored.
    mPresenter.requestTaskList(1);
    initListener();
  }

  @Override
  public void loadStart(Object data, int requestTag) {

  }

  @Override
  public void loadFail(Object data, int requestTag) {
    // The spinner is ended with false in either branch; without that call the refresh layout would
    // keep animating after the error.
    if (requestTag==1) {
      loadViewHelper.showError();
      if (page == 1) {
        refreshLayoutTaskList.finishRefresh(false);
      } else {
        refreshLayoutTaskList.finishLoadMore(false);
      }
    }
  }

  @Override
  public void loadSuccess(Object data, int requestTag) {
    List<TaskProgressListBean> listData = (List<TaskProgressListBean>) data;
    if (requestTag==1) {
      loadViewHelper.showContent();
      // On page 1 the list is replaced, and setNoMoreData(false) turns the footer back on after an
      // earlier load-more may have marked it as having no more data.
      if (page == 1) {
        listDatas.clear();
        listDatas.addAll(listData);
        taskListAdapter.notifyDataSetChanged();
        refreshLayoutTaskList.finishRefresh();
        refreshLayoutTaskList.setNoMoreData(false);
      } else {
        refreshLayoutTaskList.finishLoadMore();
        listDatas.addAll(listData);
        taskListAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void loadEmpty(Object data, int requestTag) {
    if (requestTag==1) {
      // An empty first page clears stale rows and shows the empty view. An empty later page only
      // stops the load-more spinner and keeps the rows already shown.
      if (page == 1) {
        listDatas.clear();
        taskListAdapter.notifyDataSetChanged();
        refreshLayoutTaskList.finishRefresh();
        loadViewHelper.showEmpty();
        refreshLayoutTaskList.setNoMoreData(false);
      } else {
        refreshLayoutTaskList.finishLoadMore();
      }
    }
  }

  @Override
  public void dealLoadViewRetry() {
    super.dealLoadViewRetry();
    mPresenter.requestTaskList(1);
  }


  private void initListener(){
    refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.requestTaskList(1);
      }
    });
    // Auto load-more is off, so the footer request fires only when the user drags up past the end
    // of the list.
    refreshLayoutTaskList.setEnableAutoLoadMore(false);
    refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The request takes no page and returns the whole list, so there is no more to load.
        refreshLayoutTaskList.finishLoadMoreWithNoMoreData();
      }
    });
    taskListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
      @Override
      public void onItemClick(View view, Integer integer) {
        Intent data = new Intent();
        data.putExtra("title", listDatas.get(integer).getF_FullName());
        data.putExtra("taskid", listDatas.get(integer).getF_Id());
        setResult(RESULT_OK, data);
        finish();
      }
    });
  }

}
