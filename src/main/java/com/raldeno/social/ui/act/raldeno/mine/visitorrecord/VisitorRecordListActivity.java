/*
 * Shows a paged, pull-to-refresh list of visited records. The presenter fetches a page and calls
 * back loadSuccess, loadEmpty or loadFail with the tag 2, which is the only tag these callbacks
 * act on. The page field links the two sides: refresh, retry and autoRefresh set it to 1 before
 * asking, load-more asks for the current value, and each successful result moves it on by one.
 * Rows live in listDatas, which is edited in place and then announced to the adapter.
 */
package com.raldeno.social.ui.act.raldeno.mine.visitorrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.VisitedListBean;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.visitorrecord.VisitorRecordListAdapter;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorRecordListActivity extends BaseActivity<VisitorRecordPresenter> implements VisitorRecordView {

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout         refreshLayoutList;
    @BindView(R.id.tv_today)
    TextView                   tvToday;
    @BindView(R.id.tv_all)
    TextView                   tvAll;

    /**
     * Created in initData; initlistener and every load callback reach it through this field.
     */
    VisitorRecordListAdapter visitorRecordListAdapter;
    /**
     * Handed to the adapter at creation; callbacks clear or append to this same list, then call
     * notifyDataSetChanged.
     */
    private ArrayList<VisitedListBean> listDatas      = new ArrayList<>();
    /**
     * Next page number to request, starting at 1.
     */
    int                              page = 1;

    @Override
    protected VisitorRecordPresenter createPresenter() {
        return new VisitorRecordPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.visitor_record), true, UIUtils.getString(R.string.clear_empty), UIUtils.getColor(R.color.color158467));
    }

    @Override
    protected void initData() {
        // The first page is requested here, before the list views are set up.
        mPresenter.requestVisitedList(2, page, "1");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutManager);
        visitorRecordListAdapter = new VisitorRecordListAdapter(this, listDatas);
        recyclerviewList.setAdapter(visitorRecordListAdapter);
        visitorRecordListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

            }
        });


        // Must run after the adapter is created, because it registers click and delete callbacks
        // on visitorRecordListAdapter.
        initlistener();


    }

    @Override
    public void loadStart(Object o, int issCode) {

    }

    @Override
    public void loadSuccess(Object o, int issCode) {
        // Results tagged 1 are ignored; only tag 2 feeds the list.
        if (issCode == 1) {

        } else if (issCode == 2) {
            // The presenter passes the List it received from the response, so this cast holds for
            // tag 2.
            List<VisitedListBean> message = (List<VisitedListBean>) o;
            // Page 1 comes from the first load, a refresh, a retry or autoRefresh, so its rows
            // replace the list rather than extend it.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(message);
                visitorRecordListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                // Clears any no-more-data state on the footer, so load-more works again after a
                // fresh first page.
                refreshLayoutList.setNoMoreData(false);
                if (message.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                // Later pages are appended below the rows already shown.
                listDatas.addAll(message);
                visitorRecordListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishLoadMore();
            }
            // Runs after both branches: the first load of page 1 leaves page at 2, so the next
            // pull-up asks for page 2 and then leaves it at 3.
            page++;
        }
    }

    @Override
    public void loadEmpty(Object o, int issCode) {
        if (issCode == 2) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only stops the footer and leaves page as it is, so the next pull-up asks for that
            // same page again.
            if (page == 1) {
                listDatas.clear();
                visitorRecordListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // The retry restarts from the first page, so a successful result replaces the list.
        page = 1;
        mPresenter.requestVisitedList(2, page, "1");
    }


    @Override
    public void loadFail(Object o, int issCode) {
        if (issCode == 2) {
            // The error view is shown whether the first page or a later page failed. The false
            // flag ends the refresh header or load-more footer as failed.
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitorrecordlist;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

        }
    }

    /**
     * Public way to reload from page 1. Any exception thrown while sending the request is caught
     * and ignored, so the caller sees nothing.
     */
    public void autoRefresh() {
        try {
            // Rewinds page and requests page 1, whose result replaces the rows already shown.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestVisitedList(2, page, "1");
            } else {
                page = 1;
                mPresenter.requestVisitedList(2, page, "1");
            }
        } catch (Exception e) {
        }
    }

    private void initlistener() {


        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1.
                page = 1;
                mPresenter.requestVisitedList(2, page, "1");
            }
        });
        // With auto load-more off, the user must pull the footer up to fetch the next page.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is not advanced here; only loadSuccess moves it on, so a failed or empty
                // load-more asks for the same page next time.
                mPresenter.requestVisitedList(2, page, "1");
            }
        });
        visitorRecordListAdapter.setOnClick(new VisitorRecordListAdapter.onClick() {
            @Override
            public void onClick(int possition) {

            }
        });
        visitorRecordListAdapter.setOnDel(new VisitorRecordListAdapter.onDel() {
            @Override
            public void onDel(String id) {
                // Each delete tap on a row opens a confirmation tip dialog.
                DialogUtils.showTipDialog(VisitorRecordListActivity.this, "确定要删除此通知吗?", new DialogTipBack() {
                    @Override
                    public void sure() {
                    }
                });
            }
        });
    }

}
