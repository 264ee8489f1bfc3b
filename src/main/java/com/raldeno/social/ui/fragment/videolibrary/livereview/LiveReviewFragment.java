/*
 * Shows a searchable, paged, single-column list of live-review recordings and opens one for
 * playback on tap. Every fetch goes through LiveReviewPresenter.requestGetLiveReviewList with flag
 * 1, the current page and a search key. The presenter answers through loadSuccess, loadEmpty or
 * loadFail, which read page to decide whether to replace or append to listDatas and which refresh
 * gesture to finish. Refresh, search, retry and clearing the search box reset page to 1; load-more
 * increments it before the request. isgoDetail suppresses the reload that becoming visible would
 * otherwise trigger after returning from playback.
 */
package com.raldeno.social.ui.fragment.videolibrary.livereview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.videolibrary.LiveReviewListBean;
import com.raldeno.social.ui.act.videoplay.JZVideoPlayActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.livereview.LiveReviewAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveReviewFragment extends BaseFragment<LiveReviewPresenter> implements LiveReviewView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerview_livereview_list)
    RecyclerView recyclerviewLiveReviewList;
    @BindView(R.id.refreshLayout_livereview_list)
    SmartRefreshLayout refreshLayoutLiveReviewList;

    private ArrayList<LiveReviewListBean> listDatas = new ArrayList<>();
    LiveReviewAdapter adapter;

    /**
     * Page number of the latest request, starting at 1. The result callbacks read it to tell a
     * first-page load from load-more, so it must be set before each request.
     */
    int page = 1;
    boolean isgoDetail = false;//进入详情  不刷新

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible fetches page 1 with an empty key, regardless of the search box text.
        // The single visibility change after opening playback is skipped instead, and the flag is
        // consumed.
        if (isVisibleToUser) {
            if (isgoDetail) {
                isgoDetail = false;
            } else {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page, "");
            }
        }
    }
    @Override
    protected LiveReviewPresenter createPresenter() {
        return new LiveReviewPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_review;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutlManager = new GridLayoutManager(getActivity(), 1);
        recyclerviewLiveReviewList.setLayoutManager(layoutlManager);
        adapter = new LiveReviewAdapter(getActivity(), listDatas);
        recyclerviewLiveReviewList.setAdapter(adapter);
        initListener();
        setHint();
    }

    /**
     * Replaces the search hint with the same string at 13 units. The true argument makes that size
     * density-independent, and the span covers the whole string.
     */
    public void setHint() {
        // 新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
// 附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    @Override
    public void loadStart(Object msg, int flag) {

    }

    @Override
    public void loadSuccess(Object msg, int flag) {
        // Unchecked cast; the presenter passes its List<LiveReviewListBean> as msg.
        List<LiveReviewListBean> list = (List<LiveReviewListBean>) msg;
        if (flag == 1) {
            loadViewHelper.showContent();
            // Page 1 replaces the list and clears any no-more-data state; later pages append.
            // Example: a refresh returning 10 items followed by a load-more returning 10 leaves
            // listDatas with 20.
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
    public void loadFail(Object msg, int flag) {
        if (flag == 1) {
            // The error view is shown for a failure on any page, not only the first.
            loadViewHelper.showError();
            if (page == 1) {
                // Passing false ends the gesture as failed. On a failed load-more, page is
                // rolled back, so the next attempt requests that page again.
                refreshLayoutLiveReviewList.finishRefresh(false);
            } else {
                page = page - 1;
                refreshLayoutLiveReviewList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadEmpty(Object msg, int flag) {
        if (flag == 1) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only ends the load-more gesture and keeps page as requested. Example: page 3 comes
            // back empty, page stays 3, and the next load-more asks for 4.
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
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry restarts from page 1 with an empty key, the same request that becoming visible
        // sends.
        page = 1;
        mPresenter.requestGetLiveReviewList(1, page, "");
    }

    private void initListener() {
        refreshLayoutLiveReviewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Refresh and load-more both send the current search text, so paging stays within
                // the active search.
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        });
        refreshLayoutLiveReviewList.setEnableAutoLoadMore(false);//关闭自动加载功能
        refreshLayoutLiveReviewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; loadFail decrements it again if this page fails.
                page = page + 1;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer data) {
                // data is the tapped position and indexes listDatas directly, so it must be in
                // range for the list the adapter shows.
                LiveReviewListBean liveReviewListBean = listDatas.get(data);
                // A null or empty stream URL only shows a toast and opens nothing.
                if (liveReviewListBean.getF_StreamUrl() == null ||liveReviewListBean.getF_StreamUrl().length()==0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getdb_address));

                    return;
                }
                String address = liveReviewListBean.getF_StreamUrl();
                Intent intent = new Intent(getActivity(), JZVideoPlayActivity.class);
                if(liveReviewListBean.getF_StreamUrl().contains("http://") || liveReviewListBean.getF_StreamUrl().contains("https://")) {
                    intent.putExtra("videoPath", liveReviewListBean.getF_StreamUrl());
                }else
                    intent.putExtra("videoPath", "http://"+liveReviewListBean.getF_StreamUrl());
                intent.putExtra("videoPathFm", "");
                intent.putExtra("videoName", liveReviewListBean.getF_FullName() );
                intent.putExtra("videoTime", liveReviewListBean.getF_CreateTime() );
                intent.putExtra("mediaCodec", 1);
                intent.putExtra("liveStreaming", 0);
                intent.putExtra("cache", true);
                intent.putExtra("loop", false);
                intent.putExtra("video-data-callback", false);
                intent.putExtra("audio-data-callback", false);
                intent.putExtra("disable-log", false);
                // Set just before leaving, so the next visibility change skips the page-1 reload
                // and listDatas stays as it was.
                isgoDetail = true;
                startActivity(intent);
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty box only shows the hint text as a toast. A non-empty key starts a new
                // search from page 1.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));

                } else {
                    page = 1;
                    mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);

    }

    /**
     * Only afterTextChanged acts; the other two callbacks just log. When the box becomes empty,
     * page 1 is requested with the empty key, dropping the previous search filter.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());

        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }
        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.length() == 0) {

                page = 1;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            }
        }
    };
    public void autoRefresh() {
        try {
            // With no items loaded, the request is sent directly. Otherwise the refresh layout's
            // animated refresh starts, which fires onRefresh above. Any exception thrown here is
            // swallowed.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page, etSearch.getText().toString());
            } else {
                refreshLayoutLiveReviewList.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 triggers a refresh; other results are ignored here.
        if (requestCode == 100) {
            autoRefresh();

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }
}
