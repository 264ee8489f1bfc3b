/*
 * Lets the user pick at most one related topic from a paged, searchable list and returns its name
 * and id as the activity result. Every list request goes through the presenter with flag 1 and
 * comes back to loadSuccess, loadEmpty or loadFail, which check page to tell a first-page reload
 * from a load-more. The fields page, i and topicId are shared by all handlers. page is reset to 1
 * before each fresh query and advanced after each success, while i and topicId hold the selected
 * row and its id.
 */
package com.raldeno.social.ui.act.newstopics.elatedtopicselection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.raldeno.social.bean.newstopics.TopicListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.newstopics.ElatedTopicSelectionListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ElatedTopicSelectionActivity extends BaseActivity<ElatedTopicSelectionPresenter> implements ElatedTopicSelectionView {
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutTaskList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
   LinearLayout llSearch;

    /**
     * Shows listDatas and marks the row whose id it was last given through setId.
     */
    ElatedTopicSelectionListAdapter topicOrSelectTopicListAdapter;
    /**
     * Shared with the adapter and changed in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<TopicListBean> listDatas = new ArrayList<>();
    /**
     * Page to request next; when it is 1, the next response replaces the list, and when it is
     * higher, the response is appended.
     */
    int  page= 1;
    /**
     * Status filter sent with every request; getdata replaces it.
     */
    String status = "2";
    /**
     * Position in listDatas of the selected row, or -1 when nothing is selected.
     */
    int i =-1;
    /**
     * Id of the selected topic, or "" for none; the adapter uses it to mark the row.
     */
    String topicId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_elatedtopicselection_list;
    }

    @Override
    protected ElatedTopicSelectionPresenter createPresenter() {
        return new ElatedTopicSelectionPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.elated_topic_selection), true,getResources().getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the caller sent no "topicId", and that null is passed
        // to the adapter as is.
        topicId = getIntent().getStringExtra("topicId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        recyclerviewList.setLayoutManager(layoutManager);
        topicOrSelectTopicListAdapter = new ElatedTopicSelectionListAdapter(this,listDatas);
        recyclerviewList.setAdapter(topicOrSelectTopicListAdapter);
        topicOrSelectTopicListAdapter.setId(topicId);
        // The first load is page 1 with an empty keyword.
        mPresenter.requestTopicList(1, page, status, "");
        // Must come after the adapter is created, because initListener registers the item click
        // listener on it.
        initListener();
    }

    @Override
    public void loadFail(Object data, int flag) {
        // Only the topic-list flag is handled. page decides which indicator stops; for example, a
        // failure while page is 3 stops the load-more footer and leaves the list as it was.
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
    public void loadSuccess(Object data, int flag) {
        // The cast runs before the flag check; the presenter only calls loadSuccess with a
        // non-empty topic list.
        List<TopicListBean> listBeans = (List<TopicListBean>) data;
        if (flag == 1) {
            loadViewHelper.showContent();
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(listBeans);
                // Runs after the new rows are in listDatas and before the notify, so the adapter
                // redraws with the updated selection.
                reselect();
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(listBeans);
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
            }
        }
        // Advanced after every success, so after page 1 loads, the next load-more asks for page 2.
        page++;

    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadEmpty(Object data, int flag) {
        // An empty page 1 clears the rows and the selection and shows the empty view. An empty
        // later page only stops the footer, and page is not advanced, so the next load-more asks
        // for the same page.
        if (flag == 1) {
            if (page == 1) {
                listDatas.clear();
                reselect();
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
            }
        }

    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry starts over from page 1 and keeps the current search text.
        page = 1;
        mPresenter.requestTopicList(1, page, status, etSearch.getText().toString());
    }

    @Override
    public void onClick(View v) {
          switch (v.getId()){
              case R.id.tv_right:
                  Intent intent = new Intent();
                  // Position i is kept in step with the list whenever page 1 is reloaded.
                  if (listDatas != null && listDatas.size() > 0 && i!=-1) {
                      intent.putExtra("topicname", listDatas.get(i).getF_FullName());
                      intent.putExtra("topicid", listDatas.get(i).getF_Id());
                  }else {
                      intent.putExtra("topicname", "");
                      intent.putExtra("topicid", "");
                  }
                  // RESULT_OK is returned even when nothing is selected; in that case both extras
                  // are empty strings.
                  setResult(RESULT_OK, intent);
                  finish();
                  break;

              case R.id.ll_search:
                  // A search always restarts from page 1 with the current status filter.
                  page = 1;
                  mPresenter.requestTopicList(1, page, status, etSearch.getText().toString());
                  break;
          }
    }

    /**
     * Switches the status filter and reloads from page 1, keeping the typed keyword.
     */
    public void getdata(String str){
        status = str;
        page = 1;
        mPresenter.requestTopicList(1, page, status,etSearch.getText().toString());
    }


    private  void initListener() {
        tv_right.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Only clearing the box triggers a reload, which then uses an empty keyword; a
                 // typed keyword waits for a tap on llSearch.
                 if (s==null ||s.toString().length()==0){
                     page = 1;
                     mPresenter.requestTopicList(1, page, status, etSearch.getText().toString());
                 }
            }
        });
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestTopicList(1, page, status, etSearch.getText().toString());
            }
        });
        // Load-more then runs only when the user pulls up, not automatically at the end of the
        // list.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is not reset here; it already holds the next page number because
                // loadSuccess advanced it.
                mPresenter.requestTopicList(1, page, status, etSearch.getText().toString());
            }
        });

        topicOrSelectTopicListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer data) {
                // data is the tapped row's position. Tapping the selected row clears the
                // selection; tapping any other row moves the selection there.
                if (i == data) {
                    i = -1;
                    topicId = "";
                    } else {
                        i = data;
                    topicId = listDatas.get(data).getF_Id();
                    }
                topicOrSelectTopicListAdapter.setId(topicId);
                topicOrSelectTopicListAdapter.notifyDataSetChanged();
            }
        });



    }

    /**
     * After page 1 reloads, finds the previously selected topic by its id in the new rows. For
     * example, if the selected topic was at position 4 and now comes back at position 0, i becomes
     * 0. If the topic is absent, i stays -1 and topicId and the adapter's id are cleared. When i
     * is already -1, nothing changes.
     */
    private void reselect() {
        if (i == -1) {
            return;
        }
        i = -1;
        for (int k = 0; k < listDatas.size(); k++) {
            if (TextUtils.equals(topicId, listDatas.get(k).getF_Id())) {
                i = k;
                return;
            }
        }
        topicId = "";
        topicOrSelectTopicListAdapter.setId(topicId);
    }

    public void autoRefresh() {
        try {
            // With no rows yet, page 1 is requested directly; otherwise the refresh layout's own
            // refresh runs, which goes through the onRefresh listener and resets page. Any
            // exception is swallowed.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestTopicList(1, page, status, etSearch.getText().toString());
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100 reload the list.
        if (requestCode == 100) {
            autoRefresh();
        }
    }


    /**
     * Builds a watcher with the same clear-to-reload behaviour as the one registered in
     * initListener.
     */
    private TextWatcher listener(final View view) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s==null ||s.toString().length()==0){
                    page = 1;
                    mPresenter.requestTopicList(1, page, status, etSearch.getText().toString());
                }
            }


        };
        return watcher;
    }

}
