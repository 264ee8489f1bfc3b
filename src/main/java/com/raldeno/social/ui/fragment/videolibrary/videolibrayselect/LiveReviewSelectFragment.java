/*
 * Shows a three-column grid of live-review recordings that the user can page through, search and
 * pick from, and keeps the picked path for the host to read through getPath. Requests go out
 * through LiveReviewPresenter.requestGetLiveReviewList with load type 1, a page number and a
 * search term. Results come back through loadSuccess, loadEmpty and loadFail. The page field links
 * the two sides: fresh loads set it to 1 before requesting, load-more increments it first, and the
 * callbacks read it to choose between replacing rows with a finished refresh and appending rows
 * with a finished load-more.
 */
package com.raldeno.social.ui.fragment.videolibrary.videolibrayselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.videolibrary.LiveReviewListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.livereview.LiveReviewSelectAdapter;
import com.raldeno.social.ui.fragment.videolibrary.livereview.LiveReviewPresenter;
import com.raldeno.social.ui.fragment.videolibrary.livereview.LiveReviewView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveReviewSelectFragment extends BaseFragment<LiveReviewPresenter> implements LiveReviewView{
    /**
     * Rows handed to the adapter when it is built; loadSuccess and loadEmpty change this list in
     * place and then call notifyDataSetChanged so the grid redraws.
     */
    private ArrayList<LiveReviewListBean> listDatas = new ArrayList<>();
    /**
     * 1-based number of the page last requested; the load callbacks compare it with 1 to tell a
     * first-page load from a load-more.
     */
    int page = 1;

    LiveReviewSelectAdapter adapter;
    @BindView(R.id.recyclerview_livereview_list)
    RecyclerView recyclerviewLiveReviewList;
    @BindView(R.id.refreshLayout_livereview_list)
    SmartRefreshLayout refreshLayoutLiveReviewList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Path last reported by the adapter's SetSelect callback; it stays null until the user picks
     * an item, and getPath returns it unchanged.
     */
    public String path;


    @Override
    protected LiveReviewPresenter createPresenter() {
        return new LiveReviewPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_review;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    protected void initData() {
        // Three columns per row; the position given to onItemClick is used directly as an index
        // into listDatas.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerviewLiveReviewList.setLayoutManager(mLayoutManager);
        adapter = new LiveReviewSelectAdapter(getActivity(), listDatas);
        recyclerviewLiveReviewList.setAdapter(adapter);
        // The adapter reports the chosen item's path here and the fragment only stores it, so the
        // host has to call getPath after the user has selected.
        adapter.setSetSelect(new LiveReviewSelectAdapter.SetSelect() {
            @Override
            public void getPath(String paths) {
                path = paths;
            }
        });
        // initListener and setHint use the bound views and the adapter created above, so they run
        // last.
        initListener();
        setHint();
    }

    public String getPath() {
        return path;
    }

    /**
     * Forwards i to the adapter's setSetI; adapter is only assigned in initData, so this must not
     * be called before initData has run.
     */
    public void setI(int i) {
        adapter.setSetI(i);
    }

    /**
     * The hint is wrapped in a span from index 0 to its full length so that it is drawn at 13dp;
     * the span is attached to the hint string only.
     */
    public void setHint(){
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void loadStart(Object data, int loadType) {

    }

    @Override
    public void loadFail(Object data, int loadType) {
        // Only load type 1, the list request, is handled; calls with other load types change
        // nothing.
        if (loadType == 1) {
            loadViewHelper.showError();
            // Page 1 means a refresh was running; otherwise a load-more failed, and page is
            // stepped back so the next load-more asks for the same page. Example: after pages 1
            // and 2 loaded, a failed request for page 3 leaves page at 2, and the next drag asks
            // for 3 again.
            if (page == 1) {
                refreshLayoutLiveReviewList.finishRefresh(false);
            } else {
                refreshLayoutLiveReviewList.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int loadType) {
        // Unchecked cast: the presenter is expected to hand a List of LiveReviewListBean for
        // load type 1.
        List<LiveReviewListBean> list = (List<LiveReviewListBean>) data;
        if (loadType == 1) {
            loadViewHelper.showContent();
            // Page 1 replaces all rows and clears the no-more-data flag so load-more works again
            // after a refresh; later pages are appended after the rows already shown.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(list);
                adapter.notifyDataSetChanged();
                refreshLayoutLiveReviewList.finishRefresh();
                refreshLayoutLiveReviewList.setNoMoreData(false);
            } else {
                refreshLayoutLiveReviewList.finishLoadMore();
                listDatas.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadEmpty(Object data, int loadType) {
        if (loadType == 1) {
            // An empty first page clears the grid and shows the empty view; an empty later page
            // only ends the load-more and leaves the existing rows in place.
            if (page == 1) {
                listDatas.clear();
                adapter.notifyDataSetChanged();
                refreshLayoutLiveReviewList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveReviewList.setNoMoreData(false);
            } else {
                refreshLayoutLiveReviewList.finishLoadMore();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            page = 1;
            // Each time the fragment becomes visible it requests page 1 with an empty search term,
            // whatever text etSearch still holds.
            mPresenter.requestGetLiveReviewList(1, page,"");
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry from the error view restarts at page 1 without a search term.
        page = 1;
        mPresenter.requestGetLiveReviewList(1, page,"");
    }

    private void initListener() {

        refreshLayoutLiveReviewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 but keeps the typed search text, so the
                // filtered list is what gets reloaded.
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        });
        // With auto load-more off, load-more runs only when the user drags up past the end, not as
        // soon as the list scrolls to its bottom.
        refreshLayoutLiveReviewList.setEnableAutoLoadMore(false);
        refreshLayoutLiveReviewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A load-more asks for the page after the last one requested, so its result is
                // appended to the list.
                page++;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                LiveReviewListBean listBean = listDatas.get(position);
                // A null or empty stream URL means the recording cannot be played, so a toast is
                // shown.
                if (listBean.getF_StreamUrl() == null||listBean.getF_StreamUrl().length()==0){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getdb_address));
                }else {
                    listBean.getF_StreamUrl();
                }
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a toast with the hint string instead of searching; typed text
                // starts a new search from page 1.
                if (etSearch.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                }else {
                    page = 1;
                    mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Logs each edit; when the box becomes empty it requests page 1 with the now-empty text, so
     * clearing the field brings back the unfiltered list without pressing search.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            Log.i("onTextChanged", s.toString());
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

            Log.i("beforeTextChanged", s.toString());
        }
        @Override
        public void afterTextChanged(Editable editable) {

            Log.i("afterTextChanged", editable.toString());
            if (editable.length()==0){
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        }
    };

    /**
     * With no rows yet it requests page 1 directly; otherwise it starts the layout's refresh,
     * which runs onRefresh and so also resets page to 1 with the current search text. Any
     * exception thrown inside is caught and ignored.
     */
    public void autoRefresh(){
        try{
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            } else {
                refreshLayoutLiveReviewList.autoRefresh();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100 reload the list; other codes reach super alone.
        if (requestCode==100){
            autoRefresh();
        }
    }
}
