/*
 * Shows a paged, pull-to-refresh list of messages of one type and opens a detail screen for a
 * tapped message. The type arrives as an intent extra and the first load is requested in initData.
 * Every result comes back through the load callbacks, where the flag tells which request it
 * answers: 2 for list loads, 1 for deletes and 3 for mark-read calls sent from the adapter's
 * callback. A success with flag 1 or 3 calls autoRefresh, which reloads page 1 through the refresh
 * listener while rows are shown. The shared page counter decides whether a list result replaces or
 * extends listDatas.
 */
package com.raldeno.social.ui.act.message;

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
import com.raldeno.social.bean.message.MessageListBean;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.message.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity<LatestListPresenter> implements LatestListView{
    @BindView(R.id.recyclerview_message_list)
    RecyclerView recyclerviewMessageList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;

    MessageAdapter messageAdapter;
    /**
     * Rows shown by messageAdapter. They are changed in place, and each list result is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<MessageListBean> listDatas = new ArrayList<>();
    /**
     * Page the next list result belongs to. It is set to 1 before every refresh and raised by one
     * after each successful list load, so after the first load it reads 2 until the next refresh.
     */
    int page = 1;
    /**
     * Read from the "type" extra: the message type of the module row or card that opened the list.
     */
    String type;

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.message), false,null);
    }

    @Override
    protected void initData() {
        type =getIntent().getStringExtra("type");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewMessageList.setLayoutManager(layoutManager);
        // The adapter has to exist before initListener, which sets its callback and item click
        // listener on it; calling initListener earlier would hit a null messageAdapter.
        messageAdapter = new MessageAdapter(this,listDatas);
        recyclerviewMessageList.setAdapter(messageAdapter);
        initListener();
        // First load, of page 1; flag 2 routes the answer to the list branches of the load
        // callbacks.
        mPresenter.requestMessageList(2, page, type, "", "", "-1");
    }



    @Override
    public void loadStart(Object data, int flag) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void loadFail(Object data, int flag) {
        // Only list failures change the screen; failed delete or mark-read calls are ignored here.
        if(flag == 2){
            loadViewHelper.showError();
            // If page is still 1, a refresh or the first load was pending, so the refresh spinner
            // is the one stopped as failed; otherwise a load-more is ended as failed.
            if (page == 1) {
                refreshLayoutMessageList.finishRefresh(false);
            }else{
                refreshLayoutMessageList.finishLoadMore(false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadSuccess(Object data, int flag) {
        if(flag == 1){
            autoRefresh();
        }else if(flag == 2) {
            if (page == 1) {
                // Assumes a list result is a List of MessageListBean; any other type throws
                // ClassCastException here.
                List<MessageListBean> beanList = (List<MessageListBean>) data;
                listDatas.clear();
                listDatas.addAll(beanList);
                messageAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                // Clears any earlier no-more-data state so load-more is offered again after a
                // refresh.
                refreshLayoutMessageList.setNoMoreData(false);
                if (beanList.size() > 0) {
                    //页面显示内容.
                    loadViewHelper.showContent();
                } else {
                    //页面显示无数据.
                    loadViewHelper.showEmpty();
                }
            } else {
                List<MessageListBean> beanList = (List<MessageListBean>) data;
                listDatas.addAll(beanList);
                messageAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();
            }
            // Example: the first load at page 1 replaces the rows and leaves page at 2; a
            // pull-to-refresh sets it back to 1, so its result replaces the rows again instead of
            // appending.
            page++;
        }if(flag == 3){
            autoRefresh();
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        // An empty page after the first leaves the rows and view state as they are; only an empty
        // first page shows the empty view.
        if(flag==2){
            if (page == 1) {
                loadViewHelper.showEmpty();
            }
        }

    }

    @Override
    public void test(String message) {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();

    }

    /**
     * While no rows are shown this only resets page to 1 and sends no request. With rows present
     * it starts the refresh layout's refresh, which calls the onRefresh listener and reloads page
     * 1.
     */
    public void autoRefresh(){
        try{
            if (listDatas.size() <= 0) {
                page = 1;
            } else {
                refreshLayoutMessageList.autoRefresh();
            }
        }catch (Exception e){

        }
    }



    @Override
    public void onClick(View v) {
    }

    private void initListener() {
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads from page 1 (flag 2).
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", "", "-1");

            }
        });
        // Load-more is not started automatically when the list reaches its end, only by the user's
        // pull.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more fetches nothing: it ends at once and marks the list as having no more
                // data, so only page 1 is requested from these listeners.
                refreshlayout.finishLoadMoreWithNoMoreData();

            }
        });
        messageAdapter.setCallBack(new MessageAdapter.CallBack() {
            @Override
            public void delete(String id) {
                 // Flag 1 makes a successful delete trigger autoRefresh in loadSuccess.
                 mPresenter.requestDeleteMessage(1,id);
            }

            @Override
            public void isread(String id) {
                // Flag 3 makes a successful mark-read trigger autoRefresh as well.
                mPresenter.requestMessageIsRead(3,id);
            }
        });
        messageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // position indexes listDatas directly, so it relies on the adapter showing the
                // same list in the same order.
                MessageListBean bean = listDatas.get(position);
                Bundle bundle = new Bundle();
                // Message types 1, 2, 3 and 6 get their own detail screens and receive the bean
                // under "msgbean". Any other type, including a null one, goes to
                // MessageDeatilActivity under the key "bean".
                if ("1".equals(bean.getMsgtype())) {//话题
                    bundle.putSerializable("msgbean", bean);
                    readyGo(TopicMessageDeatilActivity.class, bundle);
                } else if ("2".equals(bean.getMsgtype())) {//任务
                    bundle.putSerializable("msgbean", bean);
                    readyGo(TaskMessageDeatilActivity.class, bundle);
                } else if ("3".equals(bean.getMsgtype())) {//稿件
                    bundle.putSerializable("msgbean", bean);
                    readyGo(ManuscriptMessageDeatilActivity.class, bundle);
                } else if ("6".equals(bean.getMsgtype())) {//催报线索
                    bundle.putSerializable("msgbean", bean);
                    readyGo(CluesMessageDeatilActivity.class, bundle);
                } else {
                    bundle.putSerializable("bean", bean);
                    readyGo(MessageDeatilActivity.class, bundle);
                }
            }
        });
        tv_right.setOnClickListener(this);

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Returns RESULT_OK to the opener; SelectMessageModuleActivity reloads its survey in
        // onActivityResult when this screen closes.
        setResult(RESULT_OK);
        finish();
    }









}
