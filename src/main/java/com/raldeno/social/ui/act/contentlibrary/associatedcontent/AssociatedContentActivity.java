/*
 * Lists the manuscripts an executor can link to a task, fetched page by page through the presenter
 * with flag 1, lets the user mark rows in the adapter, and after a confirm dialog sends a
 * finish-task request with flag 2. The presenter's callbacks (loadSuccess, loadEmpty, loadFail)
 * drive the list, the refresh layout and the load view. The shared page counter links these paths:
 * refresh, search, retry and a cleared search box reset it to 1, a successful response advances
 * it, and page == 1 decides whether a response replaces or extends listDatas. A flag 2 empty reply
 * closes the screen with RESULT_OK.
 */
package com.raldeno.social.ui.act.contentlibrary.associatedcontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.contentlibrary.associatedcontent.AssociatedContentAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择 关联稿件 菜单
 *
 */
public class AssociatedContentActivity extends BaseActivity<AssociatedContentPresenter> implements AssociatedContentView {
    /**
     * Task id from the launching intent; it is sent only with the finish-task request.
     */
    String taskid;
    String executor;
    /**
     * Ids already linked to the task, passed in by the caller; at finish they are merged with the
     * newly selected ids.
     */
    String linkcontentid;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * Number of the next page to request; while it is 1 the next list response replaces listDatas
     * instead of appending.
     */
    int page = 1;
    AssociatedContentAdapter associatedContentAdapter;
    /**
     * Index into listDatas of the last clicked row.
     */
    int selectedPosition = -1;

    @Override
    public void loadStart(Object o, int flag) {

    }

    @Override
    public void loadFail(Object o, int flag) {
        // Only list requests (flag 1) touch the list UI; page stays 1 until a page succeeds, so
        // page == 1 means the failed call was a first load or refresh and the refresh header must
        // be closed, otherwise the load-more footer.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object o, int flag) {
        // Unchecked cast; the presenter passes only non-empty lists for flag 1, and null on other
        // flags.
        List<AssociatedContentListBean> data = (List<AssociatedContentListBean>) o;
        if (flag == 1) {
            loadViewHelper.showContent();
            // Example: after a reset page is 1, the response replaces the list and page becomes 2;
            // the next load-more asks for page 2, appends it, and page becomes 3.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(data);
                associatedContentAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                // Re-enables load-more, which a fresh first page must allow again.
                refreshLayoutList.setNoMoreData(false);// 取消全部加载状态
            } else {
                refreshLayoutList.finishLoadMore();
                listDatas.addAll(data);
                associatedContentAdapter.notifyDataSetChanged();
            }
        }
        // Runs for every flag, including a flag 2 success.
        page++;
    }

    @Override
    public void loadEmpty(Object o, int flag) {
        if (flag == 1) {
            // An empty first page clears the list and shows the empty view; an empty later page
            // only closes the footer and leaves page unchanged, so the next pull asks for the same
            // page again.
            if (page == 1) {
                listDatas.clear();
                associatedContentAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);// 取消全部加载状态
            } else {
                refreshLayoutList.finishLoadMore();
            }
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected AssociatedContentPresenter createPresenter() {
        return new AssociatedContentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elatedtopicselection_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.associated_content), true, UIUtils.getString(R.string.finish));
    }

    @Override
    protected void initData() {
        // Extras are null when the caller did not supply them; the finish logic below treats null
        // and empty alike.
        taskid = getIntent().getStringExtra("taskid");
        executor = getIntent().getStringExtra("executor");
        linkcontentid = getIntent().getStringExtra("linkcontentid");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutManager);
        associatedContentAdapter = new AssociatedContentAdapter(this, listDatas);
        recyclerviewList.setAdapter(associatedContentAdapter);
        // First load: page is still 1 and no search text is sent.
        mPresenter.requestLinkContentList(1, page, executor, "");
        initListener();
        setHint();
    }

    //搜索关键词的提示样式
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_search_name));
        // Hint text is 13 dip, since the second argument marks the size as device-independent.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        // The span covers the whole hint string.
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_right is the toolbar's right button, registered in initListener.
            case R.id.tv_right://完成
                //先弹窗确认完成
                DialogUtils.showTipDialog(this, UIUtils.getString(R.string.sure_tofinish_task), new DialogTipBack() {
                    @Override
                    public void sure() {
                        //添加多个相关稿件时，用逗号隔开
                        //判断原本是否添加过相关内容
                        //  --1、如果返回的数据中不存在，并且选择列表为空，禁止执行，并提示“请先选择相关稿件”
                        //  --2、如果返回的数据中存在，并且选择列表有值，将返回列表和已经选择的列表拼接上
                        if ((linkcontentid == null || linkcontentid.length() == 0) && (associatedContentAdapter.getAllSelect() == null || associatedContentAdapter.getAllSelect().length() == 0)) {
                            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_related_manuscript));
                            return;
                        }
                        // Both present: new selections come first, then the existing ids, e.g.
                        // selection "a,b" and linkcontentid "c" give "a,b,c".
                        if ((linkcontentid != null && linkcontentid.length() > 0) && (associatedContentAdapter.getAllSelect() != null && associatedContentAdapter.getAllSelect().length() > 0)) {
                            mPresenter.requestFinishTask(2, taskid, associatedContentAdapter.getAllSelect() + "," + linkcontentid);
                        } else if ((linkcontentid != null && linkcontentid.length() > 0) && (associatedContentAdapter.getAllSelect() == null || associatedContentAdapter.getAllSelect().length() == 0)) {
                            // Only existing ids: they are sent again unchanged.
                            mPresenter.requestFinishTask(2, taskid, linkcontentid);
                        } else if (linkcontentid == null || linkcontentid.length() == 0 && (associatedContentAdapter.getAllSelect() != null && associatedContentAdapter.getAllSelect().length() > 0)) {
                            // Only new selections: they are sent alone.
                            mPresenter.requestFinishTask(2, taskid, associatedContentAdapter.getAllSelect());
                        }
                    }
                });


                break;
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry restarts from page 1 with no search text, whatever is in the search box.
        page = 1;
        mPresenter.requestLinkContentList(1, page, executor, "");
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 but keeps the current search text as filter.
                page = 1;
                mPresenter.requestLinkContentList(1, page, executor, etSearch.getText().toString());
            }
        });
        // Load-more runs only when the user pulls up, not on reaching the list end.
        refreshLayoutList.setEnableAutoLoadMore(false);//禁止自动加载更多
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset here; it holds the number advanced by the last successful
                // response.
                mPresenter.requestLinkContentList(1, page, executor, etSearch.getText().toString());
            }
        });
        //选择
        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                //对选择的position赋值，再使用select获取id保存起来
                selectedPosition = position;
                // position indexes listDatas, the same list the adapter shows, and the adapter
                // records the row's F_Id as selected.
                associatedContentAdapter.setSelectItem(listDatas.get(selectedPosition).getF_Id());
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**搜索*/
                if (etSearch.getText().toString().isEmpty()) {//为空
                    // An empty query is refused; returning to the full list happens through the
                    // text watcher when the box is cleared.
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                } else {
                    page = 1;
                    mPresenter.requestLinkContentList(1, page, executor, etSearch.getText().toString());
                }
            }
        });
        // The watcher field is set up at construction, so it is ready here.
        etSearch.addTextChangedListener(watcher);
    }

    //监听输入框的输入情况，如果为空，自动刷新一次列表
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i("onTextChanged", s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Clearing the box reloads page 1 with an empty filter, restoring the unfiltered list.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestLinkContentList(1, page, executor, etSearch.getText().toString());
            }
        }
    };

    public void autoRefresh() {
        try {
            // With no rows the request is sent directly; otherwise the layout's own refresh runs,
            // which calls onRefresh and so resets page to 1.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestLinkContentList(1, page, executor, etSearch.getText().toString());
            } else {
                refreshLayoutList.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100 refresh the list.
        if (requestCode == 100) {
            autoRefresh();
        }
    }
}
