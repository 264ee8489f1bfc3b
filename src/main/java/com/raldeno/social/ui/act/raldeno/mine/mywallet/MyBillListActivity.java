/*
 * Shows a paged list of coin bill entries with pull-to-refresh and pull-up load-more. Requests go
 * through MyWalletPresenter and results come back through the MyWalletView callbacks, where only
 * flag 1 is handled. The shared page counter decides whether a result replaces the list (page 1)
 * or is appended to it. A successful load advances page by one, while empty and failed loads leave
 * it unchanged, so the same page is asked for again.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.MyCoinBillListBean;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.MyBillListAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBillListActivity extends BaseActivity<MyWalletPresenter> implements MyWalletView{
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    /**
     * Created in initTitleData, and the load callbacks use it to redraw after changing listDatas.
     */
    MyBillListAdapter myBillListAdapter;
    List<MyCoinBillListBean> listDatas = new ArrayList<>();
    /**
     * Next page to request, starting at 1. When it is 1, the next successful result replaces
     * listDatas instead of being appended.
     */
    int page = 1;
    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter((MyWalletView) this);
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.coinbill),false,"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawalrecord;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initData() {
        initTitleData();
    }

    public void initTitleData() {
        // The first page is requested before the adapter is created, so the callbacks rely on
        // myBillListAdapter being assigned by the time a result is delivered.
        mPresenter.requestMyCoinBillList(1,page);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(manager);
         myBillListAdapter = new MyBillListAdapter(MyBillListActivity.this, listDatas);
        recyclerviewList.setAdapter(myBillListAdapter);
        listener();
    }
    public void listener(){
      // Sends clicks on the inherited tv_right view to this activity's onClick, which comes from
      // BaseActivity.
      tv_right.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next successful response replace listDatas instead of
                // adding to it.
                page=1;
                mPresenter.requestMyCoinBillList(1,page);
            }
        });
        // With auto load-more off, the load-more request is sent only when the user pulls up at
        // the end of the list.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not changed here because it already names the next page, since each
                // success increments it.
                mPresenter.requestMyCoinBillList(1,page);
            }
        });
    }
    @Override
    public void loadSuccess(Object data, int flag) {
        if (flag == 1) {
            List<MyCoinBillListBean> res=(List<MyCoinBillListBean>)data;
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(res);
                myBillListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                // Clears any earlier no-more-data state so pull-up works again after a refresh.
                refreshLayoutList.setNoMoreData(false);
                if (res.size()>0){
                    loadViewHelper.showContent();
                }else {
                    loadViewHelper.showEmpty();
                }

            }else{
                listDatas.addAll(res);
                myBillListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishLoadMore();
            }
            // Example: the first load with page 1 replaces the rows and sets page to 2, a pull-up
            // appends page 2 and sets it to 3, and a pull-down resets it to 1.
            page++;
        }

    }
    @Override
    public void loadEmpty(Object data, int flag) {
        if (flag==1){
            // An empty first page clears the list and shows the empty view, while an empty later
            // page only ends the load-more animation and keeps the rows already shown.
            if (page==1){
                listDatas.clear();
                myBillListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            }else{
                refreshLayoutList.finishLoadMore();
            }
        }
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadFail(Object data, int flag) {
        if (flag==1){
            // Only the matching refresh or load-more animation is ended; the rows and page are
            // left as they were.
            if (page==1){
                refreshLayoutList.finishRefresh();
            }else{
                refreshLayoutList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Starts again from page 1 after the load view's retry action, so the response replaces
        // the list.
        page=1;
        mPresenter.requestMyCoinBillList(1,page);
    }
}
