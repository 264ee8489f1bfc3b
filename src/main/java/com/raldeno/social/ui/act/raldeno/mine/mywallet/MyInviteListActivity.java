/*
 * Shows the user's invite list under a header of invite progress: the current level, the invite
 * count against the total, and a marker placed in pixels. Data comes from MyWalletPresenter
 * through the MyWalletView callbacks. A flag 1 response updates the header through setData, then
 * replaces or extends the list depending on the page counter. Page 1 replaces the rows and each
 * successful load increments page, while empty and failed loads leave it as it is. Pull-to-refresh
 * resets page to 1 before asking again.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.MyInviteListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.MyInviteListAdapter;
import com.raldeno.social.ui.widget.doubleslideseekbar.CustomizedProgressBar;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;

public class MyInviteListActivity extends BaseActivity<MyWalletPresenter> implements MyWalletView {
    @BindView(R.id.progress)
    CustomizedProgressBar progress;
    @BindView(R.id.tv_alldata)
    TextView tvAlldata;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.test)
    LinearLayout test;
    @BindView(R.id.tv_nowgrade)
    TextView tvNowgrade;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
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
    MyInviteListAdapter myInviteListAdapter;
    /**
     * Filled only by loadSuccess and cleared on an empty or successful first page; each change is
     * followed by notifyDataSetChanged on myInviteListAdapter.
     */
    private ArrayList<MyInviteListBean.ListBean> listDatas =new ArrayList<MyInviteListBean.ListBean>();
    /**
     * Page to ask for next; a value of 1 means the next result replaces listDatas.
     */
    int page = 1;

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter((MyWalletView) this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinvitelist;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.my_invitelist),false,null);

    }

    @Override
    protected void initData() {
        // The first request goes out before the adapter is created, so myInviteListAdapter must be
        // set by the time a response arrives.
        mPresenter.requestMyInviteList(1,page);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(manager);
        myInviteListAdapter = new MyInviteListAdapter(MyInviteListActivity.this, listDatas);
        recyclerviewList.setAdapter(myInviteListAdapter);
        // Load-more is switched off here, so the list is filled by the first request and by
        // pull-to-refresh. The load-more listener registered in initlistener fires only if
        // load-more is enabled again.
        refreshLayoutList.setEnableLoadMore(false);

        myInviteListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, Integer position) {
            }
        });
        initlistener();
    }

    @Override
    public void loadFail(Object data, int flag) {
        if (flag == 1) {
            // The error view is shown for a failed load on any page, not only the first.
            loadViewHelper.showError();
            if (page == 1) {
                // Passing false tells SmartRefreshLayout the refresh failed. page stays as it was,
                // so a retry asks for the same page.
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        if (flag == 1) {
            // An empty first page clears the rows and shows the empty view, while on a later page
            // only the load-more footer is finished.
            if (page == 1) {
                listDatas.clear();
                myInviteListAdapter.notifyDataSetChanged();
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
        // Page goes back to 1 so the next successful response replaces the list.
        page = 1;
        mPresenter.requestMyInviteList(2, page);
    }

    @Override
    public void loadStart(Object data, int flag) {

    }
    public void setData(MyInviteListBean bean) {
        // The header label is built from the current level and its rate, and the lines below show
        // the invite count, the total and the title.
        tvNowgrade.setText("LV" + bean.getNow_level() + " 享" + bean.getNow_rate() + "%分佣");
        tvData.setText(bean.getProgress().getInvite_cnt() + "");
        tvAlldata.setText(bean.getProgress().getAll_cnt() + "");
        tvExperience.setText(bean.getTitle());
        // Converts the invite count into a horizontal pixel offset across the screen width.
        // Example: width 1080, 3 of 10 invites gives 324; a total of 0 gives 0.
        int bili = bean.getProgress().getAll_cnt() == 0 ? 0 : (getWindowManager().getDefaultDisplay().getWidth() * bean.getProgress().getInvite_cnt()) / bean.getProgress().getAll_cnt();
        // These params assume test's parent is a FrameLayout. They replace any layout params from
        // XML, leaving width and height at wrap_content with only a left margin set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The marker sits 50 pixels left of the computed offset, so an offset of 324 gives a left
        // margin of 274 and an offset under 50 gives a negative margin.
        layoutParams.setMargins(bili - 50, 0, 0, 0);
        test.setLayoutParams(layoutParams);
        // The bar uses the same total and current counts as the text above, so a total of 0 gives
        // a max count of 0.
        progress.setMaxCount(bean.getProgress().getAll_cnt());
        int c = bean.getProgress().getInvite_cnt();
        progress.setCurrentCount(c);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Resets page to 1 in both branches and sends no request, so the caller must trigger the load.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
            } else {
                page = 1;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Resets page to 1 when the presenter exists; no request is sent here.
     */
    public void setRefreshMessageList() {
        if (mPresenter != null) {
            page = 1;
        }
    }
    public void setRefreshMessageDesk() {
    }
    private void initlistener() {
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page before the request makes the response replace the rows.
                page = 1;
                mPresenter.requestMyInviteList(1, page);
            }
        });
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already names the next page, since each successful load incremented it.
                mPresenter.requestMyInviteList(1, page);
            }
        });

        myInviteListAdapter.setOnClick(new MyInviteListAdapter.onClick() {
            @Override
            public void onClick(int position) {
            }
        });
    }
    @Override
    public void loadSuccess(Object data, int flag) {
        if (flag==2){

        }
        if (flag==1){
            MyInviteListBean res=(MyInviteListBean)data;
            // setData runs on every flag 1 success, so load-more pages refresh the header just as
            // the first page does.
            setData(res);
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(res.getList());
                myInviteListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
                if (res.getList().size()>0){
                    loadViewHelper.showContent();
                }else {
                    loadViewHelper.showEmpty();
                }

            }else{
                listDatas.addAll(res.getList());
                myInviteListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishLoadMore();
            }
            // Example: a first load with page 1 replaces the rows and sets page to 2, and a
            // refresh resets it to 1 before the next request.
            page++;
        }




    }

    @Override
    public void onClick(View v) {
        // Click handling is left to BaseActivity; the id read here has no effect.
        super.onClick(v);
        v.getId();
    }
}
