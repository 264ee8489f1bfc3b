/*
 * Shows the user's comments in a paged pull-to-refresh list, and lets the toolbar's right text
 * clear them all. Every request goes through the presenter with a flag: 2 loads a page and 1 runs
 * the batch delete. The presenter answers through loadSuccess, loadEmpty or loadFail with the same
 * flag. The page field is shared by refresh, load-more, retry and these callbacks: every reload
 * sets it to 1, and it advances only after a page arrives with data, so load-more asks for the
 * page after the last one that loaded.
 */
package com.raldeno.social.ui.act.raldeno.mine.comment;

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
import com.raldeno.social.ui.adapter.raldeno.me.comment.CommentListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 评论列表
 */
public class CommentListActivity extends BaseActivity<CommentListPresenter> implements CommentListView {
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    /**
     * Wraps listDatas itself, so changes to that list appear once notifyDataSetChanged is called.
     */
    CommentListAdapter commentListAdapter;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;


    /**
     * Backing list shared with the adapter; it is only cleared and refilled in place, never
     * replaced, so the adapter keeps pointing at the same list.
     */
    private ArrayList<LikeCommentListBean> listDatas = new ArrayList<>();

    /**
     * Next page to request, starting at 1. Example: page 1 arrives with data and page becomes 2; a
     * pull-up asks for page 2 and, if data comes back, moves it to 3; a pull-down sets it back to
     * 1.
     */
    int page = 1;

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Turns on the toolbar's right text, which initlistener routes to onClick for clearing the
        // list.
        setShowTitle(true, UIUtils.getString(R.string.comment), true, UIUtils.getString(R.string.clear_empty), UIUtils.getColor(R.color.color158467));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentlist;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initData() {

        // Asks for the first page with page still 1; the answer arrives in loadSuccess, loadEmpty
        // or loadFail with flag 2.
        mPresenter.requestCommentList(2, page);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(manager);
        commentListAdapter = new CommentListAdapter(this, listDatas);
        recyclerviewList.setAdapter(commentListAdapter);
        commentListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Integer position) {
            }
        });
        // Must run after the adapter is created, since it registers click and delete callbacks on
        // it.
        initlistener();
    }

    @Override
    public void loadStart(Object data, int id) {
    }

    @Override
    public void loadFail(Object data, int id) {
        // Only the list request is handled here; a failed batch delete (flag 1) changes nothing on
        // screen.
        if (id == 2) {
            loadViewHelper.showError();
            // page is not advanced on failure, so the next pull asks for the same page again; page
            // 1 means a reload, so the refresh spinner is stopped, otherwise the load-more one.
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }

    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Flag 1 is the batch delete: after the toast the list is reloaded from page 1.
        if (flag == 1) {
            //delBatchSquareMsg
            CustomToast.showShortGravityCenter("操作成功");
            autoRefresh();
        } else if (flag == 2) {
            List<LikeCommentListBean> listDatas_ = (List<LikeCommentListBean>) data;
            // page 1 means a reload: the contents are replaced and the no-more-data state is reset
            // so load-more works again.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(listDatas_);
                commentListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
                if (listDatas_.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                // Later pages are added after the rows already shown.
                listDatas.addAll(listDatas_);
                commentListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishLoadMore();
            }
            // Advanced only after data arrives, so the next load-more asks for the following page.
            page++;
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        // An empty first page clears the list and shows the empty state; an empty later page only
        // stops the load-more spinner, and page stays the same, so another pull asks for that page
        // again.
        if (flag == 2) {
            if (page == 1) {
                listDatas.clear();
                commentListAdapter.notifyDataSetChanged();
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
        // A retry from the error state starts over at the first page.
        page = 1;
        mPresenter.requestCommentList(2, page);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads from page 1; any exception thrown while sending the request is swallowed.
     */
    public void autoRefresh() {
        try {
            page = 1;
            mPresenter.requestCommentList(2, page);
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initlistener() {
        // Sends taps on the toolbar's right text to onClick below.
        tv_right.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads from the first page.
                page = 1;
                mPresenter.requestCommentList(2, page);
            }
        });
        // Load-more starts only when the user pulls up, not automatically on reaching the end of
        // the list.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses page as already advanced by the last load that returned data.
                mPresenter.requestCommentList(2, page);
            }
        });

        commentListAdapter.setOnClick(new CommentListAdapter.onClick() {
            @Override
            public void onClick(int position) {
            }
        });

        commentListAdapter.setOnDel(new CommentListAdapter.onDel() {
            @Override
            public void onDel(String id) {
                DialogUtils.showTipDialog(CommentListActivity.this, "确定要删除此通知吗?", new DialogTipBack() {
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
        switch (v.getId()) {
            case R.id.tv_right:
                //清空消息列表
                if (listDatas != null && listDatas.size() > 0) {
                    DialogUtils.showTipDialog(this, "确定要删除所有数据吗?", new DialogTipBack() {
                        @Override
                        public void sure() {
                            // A confirmed clear sends the batch delete with flag 1, and its
                            // success path in loadSuccess reloads the list.
                            mPresenter.requestDelBatchSquareMsg(1);
                        }
                    });
                } else {
                    CustomToast.showShortGravityCenter("暂无数据");
                }
                break;
        }
    }
}
