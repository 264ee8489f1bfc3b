/*
 * Shows a paged withdrawal log in a pull-to-refresh list. initData sets up the list, adapter and
 * listeners, then sends the first request. Every request goes through
 * MyWalletPresenter.requestMyRedWithrawalLogList with flag 1, and replies come back through
 * loadSuccess, loadEmpty and loadFail. The page field is shared by all paths: refresh and retry
 * reset it to 1, and only loadSuccess advances it. So page == 1 in a callback means the reply
 * replaces the list, and any larger value means it is appended.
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
import com.raldeno.social.bean.raldeno.bean.GoldCoinsRechargeBean;
import com.raldeno.social.bean.raldeno.bean.MyRedWithrawalLogListBean;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.MyRewardListAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordActivity extends BaseActivity<MyWalletPresenter> implements MyWalletView {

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

    private List<GoldCoinsRechargeBean.PaymentWayBean> paymentWay = new ArrayList<>();

    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified,
     * never swapped for a new list.
     */
    List<MyRedWithrawalLogListBean.ListBean> listDatas = new ArrayList<>();
    MyRewardListAdapter myRewardListAdapter;

    /**
     * Next page to request, starting at 1. Example: the first load succeeds and page becomes 2.
     * Pulling up then asks for 2, and success makes page 3. A pull-down refresh sets it back to 1.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawalrecord;
    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.withdrawal_record), false, UIUtils.getString(R.string.withdrawal_record), UIUtils.getColor(R.color.color1A1A1A));
    }

    @Override
    protected void initData() {
        initTitleData();
    }

    public void initTitleData() {
        // The request goes out before the adapter is attached. loadSuccess uses
        // myRewardListAdapter, so the reply has to arrive after this method returns.
        mPresenter.requestMyRedWithrawalLogList(1, page);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(linearLayoutManager);
        myRewardListAdapter = new MyRewardListAdapter(this, listDatas);
        recyclerviewList.setAdapter(myRewardListAdapter);
        listener();
    }

    public void listener() {
        tv_right.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestMyRedWithrawalLogList(1, page);
            }
        });
        // With auto load-more off, the next page is fetched only when the user pulls up.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not changed here because loadSuccess has already moved it to the next
                // page.
                mPresenter.requestMyRedWithrawalLogList(1, page);
            }
        });
    }

    @Override
    public void loadStart(Object tag, int what) {

    }

    @Override
    public void loadSuccess(Object data, int what) {
        // Replies with any other flag are ignored.
        if (what == 1) {
            MyRedWithrawalLogListBean bean = (MyRedWithrawalLogListBean) data;
            // Covers the first load, refresh and retry. The old rows are replaced, and the empty
            // view shows when this page has no entries.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(bean.getList());
                myRewardListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);// 恢复上拉状态
                if (bean.getList().size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                listDatas.addAll(bean.getList());
                myRewardListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishLoadMore();
            }
            // Only success advances page, so a failed or empty load-more asks for the same page
            // the next time.
            page++;
        }
    }


    @Override
    public void loadFail(Object msg, int what) {
        if (what == 1) {
            // page was not advanced on failure, so its value still shows which spinner, refresh or
            // load-more, is running.
            if (page == 1) {
                refreshLayoutList.finishRefresh();
            } else {
                refreshLayoutList.finishLoadMore();
            }
        }
    }

    @Override
    public void loadEmpty(Object tag, int what) {
        if (what == 1) {
            // An empty first page clears the old rows. An empty later page only stops the
            // load-more spinner and keeps page as it was.
            if (page == 1) {
                listDatas.clear();
                myRewardListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);// 恢复上拉状态
            } else {
                refreshLayoutList.finishLoadMore();
            }
        }
    }

    @Override
    public void showLoading() {

    }


    /**
     * A retry from the load view starts again at page 1, the same as a pull-down refresh.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        mPresenter.requestMyRedWithrawalLogList(1, page);
    }
}
