/*
 * Shows a paged, searchable list of videos and opens a player screen for the tapped item. Pull to
 * refresh, pull to load more, the search button, clearing the search box, retry and most resumes
 * each set the page and keyword fields and then ask the presenter for list action 1. The presenter
 * answers through loadSuccess, loadEmpty or loadFail, and these read page when the answer arrives
 * to decide between replacing and appending and which refresh-layout animation to end. So page
 * must be set before each request. The isgoDetail flag stops the reload when the user comes back
 * from a player screen.
 */
package com.raldeno.social.ui.fragment.videolibrary.localvideolist;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;
import com.raldeno.social.ui.act.videoplay.HtmlPlayActivity;
import com.raldeno.social.ui.act.videoplay.JZVideoPlayActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.localvideo.LocalVideoLineAdapter;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoFragment extends BaseFragment<LocalVideoPresenter> implements LocalVideoView {
    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    LocalVideoLineAdapter localVideoAdapter;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    /**
     * The adapter gets this list in initData, and the callbacks change it in place with
     * clear/addAll before calling notifyDataSetChanged.
     */
    private ArrayList<LocalVideoListBean> listDatas = new ArrayList<>();
    private String name;
    /** Keyword of the list currently shown; load-more pages reuse it. */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localvideo_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected LocalVideoPresenter createPresenter() {
        return new LocalVideoPresenter(this);
    }

    @Override
    protected void initData() {
        name = getArguments().getString("name");
        // With no "name" argument a fixed placeholder text is kept instead.
        if (name == null) {
            name = "参数非法";
        }
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                getActivity(), 1);
        recyclerviewLocalvideoList.setLayoutManager(gridLayoutManager);
        localVideoAdapter = new LocalVideoLineAdapter(getActivity(), listDatas);
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        initListener();
        setHint();
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry always starts over with page 1 and no keyword.
        page = 1;
        keyword = "";
        mPresenter.requestGetVideoList(1, page, "");
    }

    /**
     * Set just before a player screen starts; the next onResume reads it and clears it.
     */
    boolean isgoDetail = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isgoDetail) {
            // returning from the detail screen: keep the current list
            isgoDetail = false;
        } else {
            // Every other resume, including the first one after creation, reloads the unfiltered
            // page 1, so a search in progress is dropped.
            page = 1;
            keyword = "";
            mPresenter.requestGetVideoList(1, page, "");
        }
    }

    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // The true flag makes 13 a dip size, and the span covers the whole hint, so the hint size
        // does not depend on the EditText's text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    /**
     * One-based number of the page most recently requested; the load callbacks read it to tell a
     * first page from a later one.
     */
    int page = 1;

    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refreshing clears the keyword but not the search box, so the list shows all
                // videos while the old text stays in the box.
                keyword = "";
                mPresenter.requestGetVideoList(1, page, "");
            }
        });
        // Pages load only when the user actually pulls up at the end, not on scrolling near it.
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; a failed load-more rolls page back, so the
                // next pull asks for the same page again.
                page++;
                // Paging reuses the keyword of the list shown, so pages after 1 continue a search.
                mPresenter.requestGetVideoList(1, page, keyword);
            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Integer position) {
                Intent intent;
                // A non-empty stream URL opens JZVideoPlayActivity with that URL unchanged.
                // Otherwise HtmlPlayActivity gets the file path appended to the preview prefix:
                // prefix P and path f give P+f, with no separator added.
                if (listDatas.get(position).getF_Stream_Url() != null && listDatas.get(position).getF_Stream_Url().length() > 0) {
                    intent = new Intent(getActivity(), JZVideoPlayActivity.class);
                    intent.putExtra("videoPath", listDatas.get(position).getF_Stream_Url());
                } else {
                    intent = new Intent(getActivity(), HtmlPlayActivity.class);
                    String trim = listDatas.get(position).getF_File_Url();
                    String url1 = AppFilePreViewIP.getFilePreViewIP() + trim;
                    intent.putExtra("videoPath", url1);
                }
                // The cover and download URLs are built with the same prefix concatenation for
                // both player types.
                String trimFM = listDatas.get(position).getF_PlayerImage();
                String url = AppFilePreViewIP.getFilePreViewIP() + trimFM;
                intent.putExtra("videoPathFm", url);//封面
                intent.putExtra("videoName", listDatas.get(position).getF_FullName());//视频名称
                intent.putExtra("videoTime", listDatas.get(position).getF_CreatorTime());//视频时间
                intent.putExtra("videoLable", listDatas.get(position).getF_Flag());//视频标签
                intent.putExtra("videoDescribe", listDatas.get(position).getF_Description());//描述
                intent.putExtra("videoDownloadUrl", AppFilePreViewIP.getFilePreViewIP() + listDatas.get(position).getF_File_Url());//下载地址
                intent.putExtra("videoType", listDatas.get(position).getF_Ext());//视频类型
                // Must be set before startActivity so that the onResume on return skips the
                // reload.
                isgoDetail = true;
                startActivity(intent);
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty box is rejected; text made only of spaces is sent as the
                // keyword.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                    return;
                }
                page = 1;
                keyword = etSearch.getText().toString();
                mPresenter.requestGetVideoList(1, page, keyword);
            }
        });

        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks just log the text.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Any edit that leaves the box empty, such as deleting the last character, reloads the
            // unfiltered page 1.
            if (s.length() == 0) {
                page = 1;
                keyword = "";
                mPresenter.requestGetVideoList(1, page, "");
            }
        }
    };

    /*2.获取到网络数据后的方法*/

    /**
     * 加载数据成功
     */
    @Override
    public void loadSuccess(Object object, int actionId) {
        // Action 1 is the only id this screen sends; any other id is ignored.
        switch (actionId) {
            case 1:
                loadViewHelper.showContent(); //调用相应的方法切换界面
                // The presenter only calls this with a non-empty list, so the unchecked cast and
                // addAll get a list with at least one entry.
                List<LocalVideoListBean> localVideoListBeans = (List<LocalVideoListBean>) object;
                if (page == 1) {
                    listDatas.clear();
                    listDatas.addAll(localVideoListBeans);
                    localVideoAdapter.notifyDataSetChanged();
                    refreshLayoutLiveList.finishRefresh();
                    // Clears any no-more-data state on the layout so that pulling up can load
                    // pages again.
                    refreshLayoutLiveList.setNoMoreData(false);
                } else {
                    // For page 2 and later the new items are appended after those already shown.
                    refreshLayoutLiveList.finishLoadMore();
                    listDatas.addAll(localVideoListBeans);
                    localVideoAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    @Override
    public void loadFail(Object object, int actionId) {
        if (actionId == 1) {
            loadViewHelper.showError();
            // page still holds the number that was requested, so it tells whether a refresh or a
            // load-more animation is running.
            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);
            } else {
                refreshLayoutLiveList.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void loadStart(Object object, int actionId) {

    }

    @Override
    public void loadEmpty(Object object, int actionId) {
        // An empty page 1 clears the list and shows the empty view. An empty later page only ends
        // the load-more animation and keeps page as it is, so after an empty page 3 the next pull
        // asks for page 4.
        if (actionId == 1) {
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

    /**
     * With nothing listed it requests page 1 directly. Otherwise it starts the layout's animated
     * refresh, which runs the OnRefreshListener set in initListener. Any exception is ignored.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                keyword = "";
                mPresenter.requestGetVideoList(1, page, "");
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are not checked; request code 100 alone triggers the refresh.
        if (requestCode == 100) {
            autoRefresh();
        }
    }
}
