/*
 * Shows a paged, searchable list of live streams. When an item is tapped, it fetches a publish URL
 * and opens the camera streaming screen with it. Every request goes through the presenter with tag
 * 1 for list pages and tag 2 for the address lookup. The presenter answers through loadSuccess,
 * loadEmpty or loadFail with that same tag, and each callback branches on it. The shared page
 * counter is set before each list request and decides whether the reply replaces the rows (page 1)
 * or appends to them. Coming back from the streaming screen (request code 100) reloads the list.
 */
package com.raldeno.social.ui.fragment.videolibrary.livestreaming;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.videolibrary.LiveStreamingListBean;
import com.raldeno.social.ui.act.live.SWCameraStreamingActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.livestreaming.LiveStreamingAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频库直播管理
 */
public class LiveStreamingFragment extends BaseFragment<LiveStreamingPresenter> implements LiveStreamingView {


    /**
     * 数据
     */
    private ArrayList<LiveStreamingListBean> listDatas = new ArrayList<>();

    @BindView(R.id.recyclerview_livestreaming_list)
    RecyclerView recyclerviewLiveStreamingList;//列表
    /**
     * 适配器
     */
    LiveStreamingAdapter adapter;
    /**
     * Set in onCreateView by ButterKnife and released in onDestroyView, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Page of the list being requested; 1 means the next list reply replaces listDatas, higher
     * values append to it.
     */
    int page = 1;
    /**
     * Title of the last tapped item, stored before the address request so the tag 2 success can
     * pass it on as "name".
     */
    String livenam = "";

    @Override
    protected LiveStreamingPresenter createPresenter() {
        return new LiveStreamingPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewLiveStreamingList.setLayoutManager(linearLayoutManager);
        // listDatas is later changed in place, and each change is followed by notifyDataSetChanged
        // so the list redraws.
        adapter = new LiveStreamingAdapter(getActivity(), listDatas);
        recyclerviewLiveStreamingList.setAdapter(adapter);
        // Must run after the adapter is created, since initListener registers the item click
        // listener on it.
        initListener();
        setHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to page 1 with the current search text, so the reply replaces the list.
        page = 1;
        mPresenter.requestLiveList(1, page, "0", etSearch.getText().toString());
    }

    public void setHint() {
        SpannableString span = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // Sizes the whole hint text at 13, counted in dp because the second argument is true.
        span.setSpan(new AbsoluteSizeSpan(13, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(span);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_streaming;
    }

    /**
     * View点击 集中处理点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }


    @Override
    public void loadFail(Object error, int tag) {
        // Only list failures (tag 1) reach the refresh handling; a tag 2 failure does nothing
        // here.
        if (tag == 1) {
            loadViewHelper.showError();
            // A failed page 1 ends pull-to-refresh; a failed later page ends load-more and steps
            // page back, e.g. page 3 fails, page becomes 2, so the next pull asks for 3 again.
            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);
            } else {
                refreshLayoutLiveList.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int tag) {
        if (tag == 1) {
            loadViewHelper.showContent();
            // For tag 1 the presenter only calls this with a non-empty List of
            // LiveStreamingListBean.
            List<LiveStreamingListBean> resultlist = (List<LiveStreamingListBean>) data;
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(resultlist);
                adapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                // Allows load-more again after a fresh first page has been loaded.
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
                listDatas.addAll(resultlist);
                adapter.notifyDataSetChanged();
            }
        } else if (tag == 2) {
            //获取直播地址成功
            Bundle bundle = new Bundle();
            // For tag 2 the data is the URL string from requestGetLiveAddress; request code 100 is
            // what onActivityResult checks to reload on return.
            bundle.putString("stream_publish_url", (String) data);
            bundle.putString("name", livenam);
            readyGoForResult(SWCameraStreamingActivity.class,100,bundle );
        }
    }

    @Override
    public void loadStart(Object data, int tag) {

    }

    @Override
    public void loadEmpty(Object data, int tag) {
        if (tag == 1) {
            // An empty first page clears the rows and shows the empty view; an empty later page
            // only stops the load-more spinner and keeps the rows.
            if (page == 1) {
                listDatas.clear();
                adapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
            }
        } else if (tag == 2) {
            //未获取到直播地址
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getlive_address));
        }

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        // Retry asks for page 1 with an empty title, not with the text in the search box.
        mPresenter.requestLiveList(1, page, "0", "");
    }


    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestLiveList(1, page, "0", etSearch.getText().toString());
            }
        });
        // With auto load-more off, onLoadMore fires only when the user pulls up at the end of the
        // list.
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request; a failed load-more lowers it again.
                page++;
                mPresenter.requestLiveList(1, page, "0", etSearch.getText().toString());
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                Bundle bundle = new Bundle();
                // Saved now because the address reply arrives later in loadSuccess, which has no
                // position to look it up.
                livenam = listDatas.get(position).getTitle();
                mPresenter.requestGetLiveAddress(2, listDatas.get(position).getId());

            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search box shows the hint as a toast instead of sending a request.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    page = 1;
                    mPresenter.requestLiveList(1, page, "0", etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Logs each edit, and when the text becomes empty it reloads page 1 with an empty title, so
     * clearing the box brings back the unfiltered list.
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
            if(s.length() == 0){
                page = 1;
                mPresenter.requestLiveList(1, page, "0", etSearch.getText().toString());
            }
        }
    };

    /**
     * 刷新
     */
    public void autoRefresh() {
        // With no rows it requests page 1 directly; otherwise it starts the refresh layout, whose
        // onRefresh sends the same page-1 request.
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestLiveList(1, page, "0", etSearch.getText().toString());
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the view; the bound fields stay valid until
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used when opening the streaming screen.
        if(requestCode == 100){
            autoRefresh();
        }
    }
}
