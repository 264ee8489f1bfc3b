/*
 * Shows a paged list of LikeCommentListBean items with pull-to-refresh and pull-up loading, plus a
 * toolbar action that deletes every entry after the user confirms. List requests use flag 2 and
 * the delete uses flag 1, and results come back through the view callbacks keyed by that flag. The
 * field page is the shared cursor: each list request sends it, each page that arrives advances it
 * by one, and refresh, retry and the reload after a delete reset it to 1. listDatas, which is
 * given to the adapter, is replaced on page 1 and appended to on later pages, and
 * notifyDataSetChanged follows each change.
 */
package com.raldeno.social.ui.act.raldeno.mine.thumbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.raldeno.social.bean.raldeno.bean.LikeCommentListBean;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.thumbs.ThumbsListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ThumbsListActivity extends BaseActivity<ThumbsListPresenter> implements ThumbsListView {


    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    ThumbsListAdapter thumbsListAdapter;

    private ArrayList<LikeCommentListBean> listDatas = new ArrayList<>();
    /**
     * Next page to request; starts at 1.
     */
    int page = 1;


    @Override
    protected ThumbsListPresenter createPresenter() {
        return new ThumbsListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentlist;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.thumbs), true, UIUtils.getString(R.string.clear_empty),
                UIUtils.getColor(R.color.color158467));
    }

    @Override
    protected void initData() {
        mPresenter.requestLikeList(2, page);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(mLinearLayoutManager);
        // The adapter receives listDatas, the list that loadSuccess and loadEmpty change.
        thumbsListAdapter = new ThumbsListAdapter(this,listDatas);
        recyclerviewList.setAdapter(thumbsListAdapter);
        thumbsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {

            }
        });
        // Must run after the adapter is created, because it registers listeners on
        // thumbsListAdapter.
        initlistener();

    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {
        // Only list failures are handled. page tells whether a refresh or a load-more gesture must
        // be finished, and it stays unchanged so the same page is requested again.
        if (flag == 2) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        if (flag == 1) {
            // After the clear-all, the list reloads from page 1.
            CustomToast.showShortGravityCenter("操作成功");
            autoRefresh();
        } else if (flag == 2) {

            List<LikeCommentListBean> list = (List<LikeCommentListBean>) data;
            // On page 1 the old rows are replaced and the no-more-data mark is reset so that
            // pull-up loading works again.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(list);
                thumbsListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
                if (list.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                listDatas.addAll(list);
                thumbsListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishLoadMore();
            }
            // Advances the cursor only after a page arrives: loading page 1 and then page 2 leaves
            // page at 3.
            page += 1;
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        // On page 1 the rows are cleared and the empty view is shown; on later pages only the
        // load-more gesture is finished, and page does not advance.
        if (flag == 2) {
            if (page == 1) {
                listDatas.clear();
                thumbsListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();

                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry starts over from the first page.
        page = 1;
        mPresenter.requestLikeList(2, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void autoRefresh() {
        try {
            // Resets the cursor so that the reload replaces the list instead of appending to it.
            page = 1;
            mPresenter.requestLikeList(2, page);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initlistener() {
        tv_right.setOnClickListener(this);
       refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                page = 1;
                mPresenter.requestLikeList(2, page);
            }
        });
        // Load more starts only when the user pulls up, not automatically on reaching the bottom.
        refreshLayoutList.setEnableAutoLoadMore(false);
       // Requests the current value of page, which already points one past the last page loaded.
       refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                mPresenter.requestLikeList(2, page);
            }
        });

        thumbsListAdapter.setOnClick(new ThumbsListAdapter.onClick() {
            @Override
            public void onClick(int pos) {
            }
        });
        thumbsListAdapter.setOnDel(new ThumbsListAdapter.onDel() {
            @Override
            public void onDel(String item) {
                DialogUtils.showTipDialog(ThumbsListActivity.this, "确定要删除此通知吗?", new DialogTipBack() {
                    @Override
                    public void sure() {

                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The confirm dialog appears only when rows are present. The confirmed delete sends one
        // request with flag 1, and loadSuccess reloads the list when it succeeds.
        if (v.getId() == R.id.tv_right) {
            if (listDatas != null && listDatas.size() > 0) {
                DialogUtils.showTipDialog(ThumbsListActivity.this, "确定要删除所有数据吗?", new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDelBatchSquareMsg(1);
                    }
                });
            } else {
                CustomToast.showShortGravityCenter("暂无数据");
            }
        }

    }
}
