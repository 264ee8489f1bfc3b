/*
 * Shows a three-column grid of local videos that the user can page through, search and pick from,
 * and stores the picked path for the host to read through getPath. Requests go through
 * LocalVideoPresenter.requestGetVideoList with load type 1, a page number and a search term, and
 * results come back to loadSuccess, loadEmpty and loadFail. The page field links the two sides: it
 * is set before each request and read by the callbacks to choose between replacing rows with a
 * finished refresh and appending rows with a finished load-more. Page 1 is requested again each
 * time the fragment resumes.
 */
package com.raldeno.social.ui.fragment.videolibrary.videolibrayselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.localvideo.LocalVideoSelectAdapter;
import com.raldeno.social.ui.fragment.videolibrary.localvideolist.LocalVideoPresenter;
import com.raldeno.social.ui.fragment.videolibrary.localvideolist.LocalVideoView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoSelectFragment extends BaseFragment<LocalVideoPresenter> implements LocalVideoView {
    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;

    Unbinder unbinder;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Rows handed to the adapter when it is built; the load callbacks change this list in place
     * and then call notifyDataSetChanged.
     */
    private ArrayList<LocalVideoListBean> listDatas = new ArrayList<>();
    /**
     * 1-based number of the page last requested; the callbacks compare it with 1 to tell a
     * first-page load from a load-more.
     */
    int page = 1;

    LocalVideoSelectAdapter localVideoAdapter;

    @Override
    protected LocalVideoPresenter createPresenter() {
        return new LocalVideoPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localvideo_layout;
    }

    @Override
    protected void initData() {
        Bundle mBundel = getArguments();
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerviewLocalvideoList.setLayoutManager(mLayoutManager);
        localVideoAdapter = new LocalVideoSelectAdapter(getActivity(), listDatas);
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        // The adapter reports the chosen item's path here and the fragment only stores it for
        // getPath.
        localVideoAdapter.setSetSelect(new LocalVideoSelectAdapter.SetSelect() {
            @Override
            public void getPath(String paths) {
                path = paths;
            }
        });
        initListener();
        setHint();
    }

    /**
     * Stays null until the adapter reports a selection.
     */
    public String path;

    public String getPath() {
        return path;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        mPresenter.requestGetVideoList(1, page,"");
    }

    /**
     * Forwards i to the adapter; localVideoAdapter is only assigned in initData, so this must be
     * called after initData.
     */
    public void setI(int i) {
        localVideoAdapter.setSetI(i);
    }

    /**
     * The hint is wrapped in a span covering its whole length so it is drawn at 13dp.
     */
    public void setHint(){
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 with no search term, while load-more below
                // sends the typed text.
                page = 1;
                mPresenter.requestGetVideoList(1, page,"");
            }
        });
        // With auto load-more off, load-more runs only when the user drags up past the end of the
        // list.
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented, so a load-more asks for the next page.
                page++;
                mPresenter.requestGetVideoList(1, page,etSearch.getText().toString());
            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                Bundle bundle = new Bundle();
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
                    mPresenter.requestGetVideoList(1, page, etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);
    }
    /**
     * Logs each edit; when the box becomes empty it requests page 1 with no search term, so
     * clearing the field brings back the full list.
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
                mPresenter.requestGetVideoList(1, page, "");
            }
        }
    };
    /**
     * With no rows yet it requests page 1 directly; otherwise it starts the layout's refresh,
     * which runs onRefresh and so also requests page 1 with no search term. Any exception thrown
     * inside is caught and ignored.
     */
    public void autoRefresh(){
        try{
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetVideoList(1, page,"");
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100 reload the list.
        if (requestCode==100){
            autoRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void loadStart(Object data, int loadType) {

    }

    @Override
    public void loadFail(Object data, int loadType) {
        if (loadType == 1) {
            loadViewHelper.showError();
            // Page 1 means the refresh failed; any other page means a load-more failed, and
            // finishing it with false ends that indicator as unsuccessful.
            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);
            } else {
                refreshLayoutLiveList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int loadType) {
        if (loadType == 1) {
            loadViewHelper.showContent();
            // Unchecked cast; the presenter is expected to pass a List of LocalVideoListBean for
            // load type 1.
            List<LocalVideoListBean> list = (List<LocalVideoListBean>) data;
            // Page 1 replaces all rows and clears the no-more-data flag so load-more works again;
            // later pages are appended.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(list);
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
                listDatas.addAll(list);
                localVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadEmpty(Object data, int loadType) {
        if (loadType == 1) {
            // An empty first page clears the grid and shows the empty view; an empty later page
            // only ends the load-more and keeps the rows shown.
            if (page == 1) {
                listDatas.clear();
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
            }
        }
    }


    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry from the error view re-requests the current page number with no search term.
        mPresenter.requestGetVideoList(1, page,"");
    }
}
