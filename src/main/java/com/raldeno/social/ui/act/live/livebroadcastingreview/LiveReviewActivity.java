/*
 * Shows a paged, searchable list of past live broadcasts and opens a tapped entry for playback in
 * HtmlPlayActivity. Every load goes through LiveReviewPresenter.requestGetLiveReviewList with a
 * page number and a keyword. The presenter answers through the LiveReviewView callbacks below,
 * which act only when code is 1. The page field is shared state: refresh, search, clearing the
 * search box and retry reset it to 1, and load-more increments it. The callbacks then use page ==
 * 1 to choose between replacing listDatas and finishing a refresh, or appending and finishing a
 * load-more.
 */
package com.raldeno.social.ui.act.live.livebroadcastingreview;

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
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.videolibrary.LiveReviewListBean;
import com.raldeno.social.ui.act.videoplay.HtmlPlayActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.livereview.LiveReviewAdapter;
import com.raldeno.social.ui.fragment.videolibrary.livereview.LiveReviewPresenter;
import com.raldeno.social.ui.fragment.videolibrary.livereview.LiveReviewView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  直播回顾页面
 */
public class LiveReviewActivity extends BaseActivity<LiveReviewPresenter> implements LiveReviewView {

    @BindView(R.id.recyclerview_livereview_list)
    RecyclerView recyclerviewLiveReviewList;

    @BindView(R.id.refreshLayout_livereview_list)
    SmartRefreshLayout refreshLayoutLiveReviewList;
    LiveReviewAdapter adapter;
    /**
     * Rows behind the adapter: cleared and refilled on page 1, appended on later pages, and
     * indexed by item clicks.
     */
    private ArrayList<LiveReviewListBean> listDatas = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * 1-based number of the page most recently requested; loadFail steps it back when a load-more
     * fails.
     */
    int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_review;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected LiveReviewPresenter createPresenter() {
        return new LiveReviewPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.live_review),false,null);
    }

    @Override
    protected void initData() {

        // A span count of 1 gives a single-column list.
        GridLayoutManager gManager = new GridLayoutManager(this, 1);
        recyclerviewLiveReviewList.setLayoutManager(gManager);
        adapter = new LiveReviewAdapter(this, listDatas);
        recyclerviewLiveReviewList.setAdapter(adapter);

        initListener();
        setHint();
        // The first load asks for page 1 with an empty keyword, not with the search box text.
        mPresenter.requestGetLiveReviewList(1, page,"");
    }
    public void setHint() {
        SpannableString spanString = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // The size is 13 dip because true marks the unit as device-independent, and the span
        // covers the whole hint, so only the hint shrinks while typed text keeps the EditText's
        // own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        spanString.setSpan(ass, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(spanString);
    }
    @Override
    public void loadStart(Object result, int code) {

    }

    @Override
    public void loadFail(Object result, int code) {
        // A failed page 1 ends the refresh as failed. A failed later page ends load-more as failed
        // and steps page back, so if page 3 fails, page is 2 again and the next pull asks for 3
        // again.
        if(code==1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutLiveReviewList.finishRefresh(false);
            } else {
                refreshLayoutLiveReviewList.finishLoadMore(false);
                page--;
            }
        }
    }
    @Override
    public void loadSuccess(Object result, int code) {
        List<LiveReviewListBean>list= (List<LiveReviewListBean>)result;
        if (code == 1) {
            loadViewHelper.showContent();
            // Page 1 replaces the rows and resets the layout's no-more-data state to false; later
            // pages end the load-more animation and are appended.
            if(page ==1) {
                listDatas.clear();
                listDatas.addAll(list);
                adapter.notifyDataSetChanged();
                refreshLayoutLiveReviewList.finishRefresh();
                refreshLayoutLiveReviewList.setNoMoreData(false);
            }else{
                refreshLayoutLiveReviewList.finishLoadMore();
                listDatas.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadEmpty(Object result, int code) {
        // An empty page 1 clears the old rows and shows the empty view. An empty later page only
        // ends the load-more animation, which leaves page at the empty page's number and the rows
        // unchanged.
        if(code==1) {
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
        // Retry always restarts at page 1 with an empty keyword, whatever is in the search box.
        page=1;
        mPresenter.requestGetLiveReviewList(1, page,"");
    }

    private void initListener() {

        refreshLayoutLiveReviewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 but keeps the current search text as the
                // keyword.
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        });
        // With this off, load-more runs only when the user pulls up, not automatically on reaching
        // the bottom.
        refreshLayoutLiveReviewList.setEnableAutoLoadMore(false);
        refreshLayoutLiveReviewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment comes first so the request names the next page; loadFail undoes it
                // if that page fails.
                page++;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

                LiveReviewListBean obj=listDatas.get(position);
                // A null or empty stream URL shows a toast and opens nothing.
                if (obj.getF_StreamUrl() == null || obj.getF_StreamUrl().length() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getdb_address));
                } else {
                    String url = obj.getF_StreamUrl();

                    Intent it = new Intent(LiveReviewActivity.this, HtmlPlayActivity.class);
                    if(obj.getF_StreamUrl().contains("http://") || obj.getF_StreamUrl().contains("https://")){
                        it.putExtra("videoPath",obj.getF_StreamUrl());
                    }else{
                        it.putExtra("videoPath","http://"+obj.getF_StreamUrl());
                    }
                    it.putExtra("videoPathFm","");
                    it.putExtra("videoName", obj.getF_FullName());
                    it.putExtra("videoTime", obj.getF_CreateTime());
                    it.putExtra("mediaCodec", 1);  // mediaCodec内是否开启硬解码 1:开启 0:关闭
                    it.putExtra("liveStreaming", 0);
                    it.putExtra("cache", true);
                    it.putExtra("loop", false);
                    it.putExtra("video-data-callback", false);// 第一个视频流是否返回视频解码前数据
                    it.putExtra("audio-data-callback", false);// 第一个视频流是否返回音频解码前数据
                    it.putExtra("disable-log", false);// 是否关闭播放器日志
                    startActivity(it);
                }
            }
        });
        //设置搜索监听事件回调
        llSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The search button answers an empty box with the hint text as a toast; otherwise
                // it restarts at page 1 with the typed keyword.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter( UIUtils.getString(R.string.search_by_nameorlable));
                } else {

                    page = 1;
                    mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
                }
            }
        });

        //设置搜索输入监听事件回调
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * This is a field initializer, so the watcher exists before initListener attaches it; the
     * first two callbacks only log.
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
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Clearing the box reloads page 1 with the now-empty keyword, which brings back the
            // unfiltered list without pressing search; other edits request nothing.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        }
    };


    public  void autoRefresh(){
        try{
            // When rows are already shown, the layout's autoRefresh runs its refresh, which
            // reaches onRefresh above; when there are none, page 1 is requested directly with the
            // current keyword.
            if(listDatas.size()>0){
                refreshLayoutLiveReviewList.autoRefresh();
            }else{
                page = 1;
                mPresenter.requestGetLiveReviewList(1, page,etSearch.getText().toString());
            }
        }catch (Exception e){

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 reloads, whatever resultCode is.
        if(requestCode==100){
            autoRefresh();
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }
}
