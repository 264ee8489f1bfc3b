/*
 * Shows a searchable, paged list of clues, filtered by a status and an ismy value that are fixed
 * when the fragment is built. Every load goes through CluesListPresenter.requestCluesList, and the
 * presenter answers through loadSuccess, loadEmpty or loadFail. The page field links these steps:
 * each first-page request sets it to 1, and each successful load moves it forward. Refresh,
 * load-more, the search button, clearing the search box, retry and onResume all start requests.
 * initData must run after the views are bound, and it creates the adapter before initListener
 * attaches the click listener to it.
 */
package com.raldeno.social.ui.fragment.clueslist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.newsclues.CluesListBean;
import com.raldeno.social.ui.act.newsclues.cluesdetails.CluesDetailsActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.newsclues.CluesListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its filter values through a constructor and keeps them only in fields, so a re-creation by
 * the platform (no-argument constructor) loses them; the lint warning for that is suppressed here.
 */
@SuppressLint("ValidFragment")
public class CluesListFragment extends BaseFragment<CluesListPresenter> implements CluesListView {
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * Rows shown in the list. A first-page result replaces them, later pages are added to the end,
     * and a tap reads them by position to get the clue id.
     */
    private ArrayList<CluesListBean> listDatas = new ArrayList<>();
    CluesListAdapter cluesListAdapter;
    /**
     * Next page to request, counting from 1. Before every first-page request it is set back to 1,
     * and after each successful load it goes up by one. loadFail and loadEmpty read it to tell a
     * refresh from a load-more.
     */
    int page = 1;
    /**
     * Status filter sent with every request and given to the adapter. It stays "0" when the
     * no-argument constructor is used.
     */
    String status = "0";
    String ismy;

    public CluesListFragment() {
    }

    public CluesListFragment(String status, String ismy) {
        this.status = status;
        this.ismy = ismy;
    }

    Unbinder unbinder;


    @Override
    protected CluesListPresenter createPresenter() {
        return new CluesListPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page using the search text exactly as typed, spaces
        // included, unlike the search button and load-more, which remove spaces.
        page = 1;
        mPresenter.requestCluesList(1, page, status, etSearch.getText().toString(), ismy);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(linearLayoutManager);
        // The adapter gets the same listDatas instance, and the load callbacks change that list
        // before calling notifyDataSetChanged.
        cluesListAdapter = new CluesListAdapter(getActivity(), listDatas, status);
        recyclerviewTaskList.setAdapter(cluesListAdapter);
        rlSearch.setVisibility(View.VISIBLE);
        setHint();
        initListener();
    }

    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_cluesname));
        // The hint gets a 13 dip size on its full length, since the second argument true means
        // dip. This sets the hint's size apart from the size of typed text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }


    @Override
    public void loadFail(Object data, int flag) {
        // Only flag 1 is handled, and it is the only loadType this fragment sends. With page 1 the
        // pull-to-refresh is closed as failed; on any later page the load-more is closed as
        // failed.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Unchecked cast: the presenter only passes a non-empty List<CluesListBean> here.
        List<CluesListBean> listBeans = (List<CluesListBean>) data;
        if (flag == 1) {
            loadViewHelper.showContent();
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(listBeans);
                cluesListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                // A new first page turns load-more back on, in case an earlier empty page had
                // stopped it.
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(listBeans);
                cluesListAdapter.notifyDataSetChanged();
            }
        }
        // page goes up after every success, whatever the flag. Example: refresh asks for page 1,
        // and on success page becomes 2. The next load-more asks for page 2, and on success page
        // becomes 3.
        page++;

    }

    @Override
    public void loadEmpty(Object data, int flag) {
        if (flag == 1) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only closes the load-more.
            if (page == 1) {
                listDatas.clear();
                cluesListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                // page is not moved forward here, so the next load-more asks for the same page
                // again.
                refreshLayoutTaskList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying from the error view starts over at page 1 with the current search text.
        page = 1;
        mPresenter.requestCluesList(1, page, status, etSearch.getText().toString(), ismy);

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }


    private void initListener() {
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Pull-to-refresh sends an empty search string, so it ignores any text still in
                // the search box.
                mPresenter.requestCluesList(1, page, status, "", ismy);
            }
        });
        // Load-more runs only when the user pulls up at the end of the list, not by itself when
        // the list is scrolled to the end.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page reset here: this asks for the page after the last one loaded, with all
                // spaces removed from the search text.
                mPresenter.requestCluesList(1, page, status, etSearch.getText().toString().replace(" ", ""), ismy);

            }
        });
        cluesListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer data) {
                Intent intent = new Intent(getActivity(), CluesDetailsActivity.class);
                // data is the tapped position in listDatas. The details screen gets that clue's id
                // and the ismy filter. The result code 100 is only passed on to super in
                // onActivityResult.
                intent.putExtra("clueId", listDatas.get(data).getF_Id());
                intent.putExtra("ismy", ismy);
                startActivityForResult(intent, 100);
            }
        });
        llSearch.setOnClickListener(this);
        // Only afterTextChanged acts; the other watcher methods just log.
        etSearch.addTextChangedListener(watcher);
    }

    public void autoRefresh() {
        try {
            // With no rows loaded, page 1 is requested directly with an empty search and no
            // refresh animation. Otherwise the layout's auto refresh fires the onRefresh listener,
            // which does the same page-1 request.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestCluesList(1, page, status, "", ismy);
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_search:
                // Empty search text shows a prompt toast and sends nothing. Text of only spaces
                // passes this check and is sent as an empty string after the replace.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                } else {
                    page = 1;
                    mPresenter.requestCluesList(1, page, status, etSearch.getText().toString().replace(" ", ""), ismy);

                }

                break;

        }
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.i("onTextChanged", charSequence.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
            Log.i("beforeTextChanged", charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.i("afterTextChanged", editable.toString());
            // When the box becomes empty, for example after the user deletes all the text, the
            // full list reloads from page 1.
            if (editable.length() == 0) {
                page = 1;
                mPresenter.requestCluesList(1, page, status, "", ismy);
            }
        }
    };


}
