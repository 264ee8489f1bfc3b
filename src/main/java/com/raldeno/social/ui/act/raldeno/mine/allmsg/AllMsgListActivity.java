/*
 * Shows a paged list of square messages for one event type, with pull-to-refresh, manual
 * load-more, a title popup for switching the type and a toolbar action that deletes every message.
 * Each list request goes through the presenter with flag 2 and the current page and event_id. The
 * presenter answers through loadSuccess, loadEmpty or loadFail with that same flag, and these
 * callbacks update listDatas, the adapter, the refresh layout and the load view. page is shared by
 * all of them: it is reset to 1 before a refresh, a retry, a type change or the reload that
 * follows a batch delete, and it moves forward only after a successful load. A batch delete uses
 * flag 1, and its success starts a fresh page 1 load.
 */
package com.raldeno.social.ui.act.raldeno.mine.allmsg;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.raldeno.social.bean.raldeno.bean.ActivityTypeListBean;
import com.raldeno.social.bean.raldeno.bean.SquareMsgListBean;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.allmsg.AllMsgListAdapter;
import com.raldeno.social.ui.widget.popwindow.PopWindowCenterActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AllMsgListActivity extends BaseActivity<AllMsgListPresenter> implements AllMsgListView {


    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;


    /**
     * Backing list handed to the adapter. It is cleared and refilled for page 1 and appended to
     * for later pages, so the adapter is notified after each change.
     */
    private ArrayList<SquareMsgListBean> listDatas = new ArrayList<>();
    AllMsgListAdapter allMsgListAdapter;

    /**
     * Number of the page to request next. For example, a page 1 load that succeeds sets it to 2,
     * and the next load-more then asks for page 2. A failed or empty response leaves it unchanged,
     * so that page is asked for again.
     */
    int page = 1;
/**
 * 0 while the type popup is closed and 1 while it is open; each title click flips it.
 */
int selecttype=0;
    /**
     * Created again each time the popup opens, and kept so the next title click can dismiss it.
     */
    public PopWindowCenterActivity popWindow = null;

    @Override
    protected AllMsgListPresenter createPresenter() {
        return new AllMsgListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allmsglist;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "全部消息", false, UIUtils.getString(R.string.clear_empty), UIUtils.getColor(R.color.color158467));
    }

    /**
     * Type filter sent with every list request. It starts at "3", the id of the first entry built
     * in initData, and is replaced by the type chosen in the popup.
     */
    String event_id = "3";

    @Override
    protected void initData() {

        // Flag 2 marks a list load, so the reply is handled by the flag 2 branches of the load
        // callbacks.
        mPresenter.requestSquareMsgList(2, page, event_id);


        // Builds the three popup entries in the order of ids 3, 1 and 2, each with an empty icon.
        for (int i = 0; i < 3; i++) {
            ActivityTypeListBean activityTypeListBean = new ActivityTypeListBean();
            activityTypeListBean.setIcon("");
            if (i==0) {
                activityTypeListBean.setTitle("全部消息");
                activityTypeListBean.setId(3);
            }
            if (i==1) {
                activityTypeListBean.setTitle("赞我");
                activityTypeListBean.setId(1);
            }
            if (i==2) {
                activityTypeListBean.setTitle("评论我");
                activityTypeListBean.setId(2);
            }


            listBeans.add(activityTypeListBean);

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutManager);

        allMsgListAdapter = new AllMsgListAdapter(this, listDatas);
        recyclerviewList.setAdapter(allMsgListAdapter);


        allMsgListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {


            }
        });


        // The listener setup uses allMsgListAdapter, so it must run after the adapter is created
        // above.
        initlistener();
    }

    @Override
    public void loadStart(Object tag, int flag) {

    }

    @Override
    public void loadFail(Object tag, int flag) {
        // Only list loads are handled here; a failed batch delete leaves the screen unchanged.
        if (flag == 2) {
            loadViewHelper.showError();
            // page still holds the page that failed. A value of 1 means a refresh failed and its
            // header must close; any other value means a load-more failed. Passing false marks the
            // attempt as failed.
            if (page == 1) {

                refreshLayoutList.finishRefresh(false);
            } else {

                refreshLayoutList.finishLoadMore(false);
            }

        }
    }

    @Override
    public void loadSuccess(Object tag, int flag) {
        // Flag 1 (batch delete) only triggers a reload from page 1 as a flag 2
        // list load.
        if (flag == 1) {

            autoRefresh();

        } else if (flag == 2) {

            // For flag 2 the tag is the list the presenter received.
            List<SquareMsgListBean> bean = (List<SquareMsgListBean>) tag;
            // Page 1 replaces the rows, so rows from the old filter are gone before the new ones
            // are added.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(bean);
                allMsgListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                // Clearing no-more-data after a refresh lets load-more run again.
                refreshLayoutList.setNoMoreData(false);
                if (bean.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {


                listDatas.addAll(bean);
                allMsgListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishLoadMore();

            }
            // Only a successful load reaches this line, so the next load-more asks for the
            // following page.
            page++;


        }
    }

    @Override
    public void loadEmpty(Object tag, int flag) {
        if (flag == 2) {
            // An empty page 1 means the current filter has no messages, so stale rows are cleared
            // and the empty view is shown. An empty later page only closes the load-more footer
            // and leaves page as it is.
            if (page == 1) {
                listDatas.clear();
                allMsgListAdapter.notifyDataSetChanged();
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
        // A retry from the error view starts again from the first page.
        page = 1;
        mPresenter.requestSquareMsgList(2, page, event_id);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads page 1 for the current filter; loadSuccess calls it after a batch delete.
     */
    public void autoRefresh() {
        try {
            page = 1;
            mPresenter.requestSquareMsgList(2, page, event_id);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initlistener() {

        // Both toolbar texts send their clicks to this activity's onClick.
        tv_right.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh starts from page 1, so loadSuccess replaces the rows instead of
                // appending.
                page = 1;
                mPresenter.requestSquareMsgList(2, page, event_id);
            }
        });
        refreshLayoutList.setEnableAutoLoadMore(false);//不自动加载更多
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {


                // page was already advanced by the last successful load, so this requests the next
                // unseen page.
                mPresenter.requestSquareMsgList(2, page, event_id);

            }
        });

        allMsgListAdapter.setOnClick(new AllMsgListAdapter.onClick() {
            @Override
            public void onClick(int postion) {

            }
        });

        allMsgListAdapter.setOnDel(new AllMsgListAdapter.onDel() {
            @Override
            public void onDel(String id) {

                // The confirmation prompt for a single notice; the adapter supplies the notice id.
                DialogUtils.showTipDialog(AllMsgListActivity.this, "确定要删除此通知吗?", new DialogTipBack() {
                    @Override
                    public void sure() {

                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_right:
                // With no rows, a toast is shown instead of the confirmation prompt.
                if (listDatas != null && listDatas.size() > 0) {
                    DialogUtils.showTipDialog(this, "确定要删除所有数据吗?", new DialogTipBack() {
                        @Override
                        public void sure() {

                            // Flag 1 marks the batch delete; on success loadSuccess reloads page
                            // 1.
                            mPresenter.requestDelBatchSquareMsg(1);

                        }
                    });
                }else{
                    CustomToast.showShortGravityCenter("暂无数据");
                }

                break;
            case  R.id.tv_title:
                // When closed, the popup opens and the title gets the up arrow. When open, it
                // closes and the down arrow returns.
                if(selecttype==0) {


                    selecttype = 1;
                    Drawable drawable= getResources().getDrawable(R.mipmap.icon_top);
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);


                    // The popup receives the current event_id and listBeans. Its callback returns
                    // the chosen title text and the type id as strings.
                    popWindow = new PopWindowCenterActivity(this, event_id,listBeans, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String content, String type) {

                            // The chosen id becomes the filter for every later request, including
                            // refresh and load-more.
                            event_id = type;
                            tv_title.setText(content);

                            page = 1;

                            // Flag 2 loads page 1 of the new filter directly, so an empty
                            // result clears the old rows.
                            mPresenter.requestSquareMsgList(2, page, event_id);

                            // After a choice, the state returns to closed with the down arrow, the
                            // same as closing by a second title click.
                            selecttype=0;

                            Drawable drawable= getResources().getDrawable(R.mipmap.down_icon);
                            tv_title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);


                        }
                    });
                    popWindow.showPopupWindow(tv_title);
                }else{


                    selecttype=0;

                    Drawable drawable= getResources().getDrawable(R.mipmap.down_icon);
                    tv_title.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);

                    // Dismisses the popup created by the earlier title click.
                    popWindow.dismiss();

                }
                break;

        }
    }

    /**
     * Filled once in initData and passed to every popup.
     */
    List<ActivityTypeListBean> listBeans = new ArrayList<>();
}
