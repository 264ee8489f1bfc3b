/*
 * Shows the user's blocked list in a pull-to-refresh RecyclerView and lets each entry be
 * unblocked. initData asks BlackListPresenter for the list with flag 1 and sets up the adapter.
 * The presenter answers through loadSuccess, loadEmpty or loadFail, where flag 1 means the list
 * request and flag 2 the unblock request. A successful unblock fetches the whole list again with
 * flag 1, so rows are rebuilt from the server rather than edited locally. Load-more is switched
 * off and page is only ever set to 1, so every list response takes the first-page branch.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.blacklist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.BlackListBean;
import com.raldeno.social.ui.adapter.raldeno.me.set.BlackListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表界面
 */
public class BlackListActivity extends BaseActivity<BlackListPresenter> implements CurrencyView {

    /**
     * Backing list shared with BlackListAdapter. It is cleared and refilled in place and never
     * reassigned, so the adapter always sees the same instance.
     */
    private ArrayList<BlackListBean> listDatas = new ArrayList<>();
    @BindView(R.id.recyclerview_black_list)
    RecyclerView recyclerviewBlackList;
    @BindView(R.id.refreshLayout_black_list)
    SmartRefreshLayout refreshLayoutBlackList;
    BlackListAdapter blackListAdapter;
    /**
     * Checked by the callbacks to choose between finishing a refresh and finishing a load-more;
     * this class only ever assigns it 1.
     */
    int  page = 1;
 /**
  * Row position of the last unblock tap, recorded by the adapter callback.
  */
 int  pos=-1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected int getLoadViewId() {
        // Region the base class switches between content, empty and error states through
        // loadViewHelper.
        return R.id.ll_comtent;
    }

    @Override
    protected BlackListPresenter createPresenter() {
        return new BlackListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.black_list), false, null);
    }

    @Override
    protected void initData() {
        // Flag 1 marks the list request; every callback below branches on it.
        mPresenter.requestBlackList(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerviewBlackList.setLayoutManager(linearLayoutManager);
        blackListAdapter = new BlackListAdapter(this, listDatas);
        recyclerviewBlackList.setAdapter(blackListAdapter);
        // With load-more off, only pull-to-refresh, retry and unblock trigger new list requests.
        refreshLayoutBlackList.setEnableLoadMore(false);
        initlistener();
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadFail(Object data, int flag) {
        // The presenter reports both list and unblock failures with flag 1, so both arrive here
        // and show the error view.
        if (flag ==1){
            loadViewHelper.showError();
            // The refresh animation that is running must be stopped with a failed state, or the
            // header spinner stays visible.
            if (page == 1) {
                refreshLayoutBlackList.finishRefresh(false);
            } else {
                refreshLayoutBlackList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Flag 2 means the unblock succeeded; the list is fetched again instead of removing the
        // row locally.
        if (flag ==2){
            CustomToast.showShortGravityCenter("解除拉黑成功");
            autoRefresh();
        }else {
            if (flag ==1){
                if (page ==1){
                    // The presenter only calls loadSuccess with flag 1 for a non-null, non-empty
                    // List<BlackListBean>, so this cast holds.
                    List<BlackListBean>  listBeans= (List<BlackListBean>) data;
                    listDatas.clear();
                    listDatas.addAll(listBeans);
                    blackListAdapter.notifyDataSetChanged();
                    refreshLayoutBlackList.finishRefresh();
                    // Clears any earlier no-more-data mark so the footer starts fresh after a new
                    // first page.
                    refreshLayoutBlackList.setNoMoreData(false);
                    if (listBeans.size()>0){
                        loadViewHelper.showContent();
                    }else{
                        loadViewHelper.showEmpty();
                    }
                }
            }
        }

    }

    @Override
    public void loadEmpty(Object data, int flag) {
        // The presenter sends loadEmpty when the list is null or empty and when the server reports
        // an empty body. For flag 2 an empty body still counts as a finished unblock.
        if (flag==1){
            if (page==1){
                listDatas.clear();
                blackListAdapter.notifyDataSetChanged();
                refreshLayoutBlackList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutBlackList.setNoMoreData(false);
            }else{
                refreshLayoutBlackList.finishLoadMore();
            }
        }else {
            if (flag == 2) {
                CustomToast.showShortGravityCenter("操作成功");
                autoRefresh();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry restarts from the first page.
        page=1;
        mPresenter.requestBlackList(1);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Re-requests the list without touching page or showing the refresh header; called after each
     * unblock.
     */
    public void autoRefresh(){
        mPresenter.requestBlackList(1);
    }
    private void initlistener() {
        refreshLayoutBlackList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestBlackList(1);
            }
        });
        refreshLayoutBlackList.setEnableAutoLoadMore(false);
        refreshLayoutBlackList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // The adapter passes the blocked entry's id and its row position; the id goes to
        // requestDelBlock with flag 2.
        blackListAdapter.setOnUnblack(new BlackListAdapter.onUnblack() {
            @Override
            public void onUnblack(String id, int position) {
                pos =position;
                mPresenter.requestDelBlock(2,id);
            }


        });

    }
}
