/*
 * Shows a paged, pull-to-refresh list of TopicListBean items loaded through requestMyTopicList on
 * TopicOrSelectTopicListPresenter. The status given at construction sends "1" when it equals "1"
 * and "0" for any other value, and it is also handed to the adapter. The page field is shared
 * state. Resume, refresh, retry and the empty-list path of autoRefresh reset it to 1, and each
 * successful load advances it. The load callbacks compare it with 1 to choose between replacing
 * the list and appending to it. Every request uses flag 1, and the callbacks touch the list only
 * for that flag.
 */
package com.raldeno.social.ui.fragment.topicorselecttopiclist;

import android.annotation.SuppressLint;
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
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.newstopics.TopicListBean;
import com.raldeno.social.ui.act.newstopics.topicdetails.MyTopicDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.newstopics.TopicOrSelectTopicListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选题管理列表
 */
@SuppressLint("ValidFragment")
public class MyTopicOrSelectTopicListFragment extends BaseFragment<TopicOrSelectTopicListPresenter> implements TopicOrSelectTopicListView {


    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    TopicOrSelectTopicListAdapter topicOrSelectTopicListAdapter;
    /**
     * The adapter is built over this same list instance, so it is cleared and appended in place
     * and never reassigned.
     */
    private ArrayList<TopicListBean> listDatas = new ArrayList<>();
    /**
     * The number of the next page to request. For example, a refresh asks for page 1 and its
     * success makes page 2; a load-more then asks for 2 and its success makes 3.
     */
    int page = 1;
    /**
     * Only "1" changes the request argument; "0" or any other value sends "0".
     */
    String status = "0";

    public MyTopicOrSelectTopicListFragment() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, and a recreated
     * instance falls back to status "0".
     */
    public MyTopicOrSelectTopicListFragment(String status) {
        this.status = status;
    }

    @Override
    protected TopicOrSelectTopicListPresenter createPresenter() {
        return new TopicOrSelectTopicListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, which also refreshes the list after returning
        // from the details screen opened on item click.
        page = 1;
        if (status.equals("1")) {
            mPresenter.requestMyTopicList(1, page, "1");
        } else {
            mPresenter.requestMyTopicList(1, page, "0");
        }
    }

    @Override
    protected void initData() {

        // The adapter must exist before initListener runs, because initListener registers the item
        // click listener on it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(linearLayoutManager);
        topicOrSelectTopicListAdapter = new TopicOrSelectTopicListAdapter(getActivity(), listDatas, status);
        recyclerviewTaskList.setAdapter(topicOrSelectTopicListAdapter);
        initListener();
    }

    @Override
    public void loadStart(Object object, int what) {

    }

    @Override
    public void loadSuccess(Object object, int what) {
        // The unchecked cast relies on the presenter only calling loadSuccess with a non-empty
        // TopicListBean list.
        List<TopicListBean> topicListBeans = (List<TopicListBean>) object;
        if (what == 1) {
            loadViewHelper.showContent();
            // When page is 1, this is a first-page response, so the list is replaced and the
            // no-more-data state is reset to allow load-more again.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(topicListBeans);
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(topicListBeans);
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
            }
        }
        // Runs after any success, whatever the flag, so the next load-more asks for the following
        // page.
        page++;

    }

    @Override
    public void loadFail(Object object, int what) {
        if (what == 1) {

            loadViewHelper.showError();
            // A failure leaves page unchanged, so the next load-more requests the same page again.
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadEmpty(Object object, int what) {
        if (what == 1) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only ends the load-more animation, and because page is not advanced, the next pull
            // asks for that page again.
            if (page == 1) {
                listDatas.clear();
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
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
        // A retry from the error view starts over at the first page.
        page = 1;
        if (status.equals("1")) {
            mPresenter.requestMyTopicList(1, page, "1");
        } else {
            mPresenter.requestMyTopicList(1, page, "0");
        }
    }

    private void initListener() {
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (status.equals("1")) {
                    mPresenter.requestMyTopicList(1, page, "1");
                } else {
                    mPresenter.requestMyTopicList(1, page, "0");
                }
            }
        });
        // With auto load-more off, onLoadMore fires only when the user pulls at the bottom.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more uses the current page value without resetting it; that value was
                // already advanced by the last success.
                if (status.equals("1")) {
                    mPresenter.requestMyTopicList(1, page, "1");
                } else {
                    mPresenter.requestMyTopicList(1, page, "0");
                }
            }
        });
        topicOrSelectTopicListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View itemView, Integer object) {
                Intent intent = new Intent(getActivity(), MyTopicDetailsActivity.class);
                intent.putExtra("topicid", listDatas.get(object).getF_Id());
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * With no items, it requests page 1 directly. Otherwise it triggers the refresh layout's own
     * refresh, which runs the onRefresh listener. Any exception is swallowed, for example a
     * NullPointerException thrown when this is called before the views or presenter are set up.
     */
    public void autoRefresh(){
        try{
            if (listDatas.size() <= 0) {
                page = 1;
                if (status.equals("1")) {
                    mPresenter.requestMyTopicList(1, page, "1");
                } else {
                    mPresenter.requestMyTopicList(1, page, "0");
                }
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; the list reload after returning comes from onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Only the base-class handling applies; the view id is read but nothing branches on it.
        super.onClick(view);
        int id = view.getId();
    }
}
