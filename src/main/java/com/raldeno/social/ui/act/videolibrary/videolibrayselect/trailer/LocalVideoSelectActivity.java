/*
 * Lists the user's local videos in a paged, searchable list loaded through LocalVideoPresenter
 * with action 1, and returns the picked video to the caller. The adapter's SetSelect callback
 * stores the picked path. The confirm button returns that path either with the item's details or
 * with a preview-server prefix, depending on the "where" extra. page decides whether a result
 * replaces the list (page 1) or is appended to it, and loadFail rolls it back when a load-more
 * fails.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer;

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
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.localvideo.LocalVideoSelectAdapter;
import com.raldeno.social.ui.fragment.videolibrary.localvideolist.LocalVideoPresenter;
import com.raldeno.social.ui.fragment.videolibrary.localvideolist.LocalVideoView;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoSelectActivity extends BaseActivity<LocalVideoPresenter> implements LocalVideoView {
    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    LocalVideoSelectAdapter localVideoAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    private ArrayList<LocalVideoListBean> listDatas = new ArrayList<>();
    /**
     * 1-based page number for the next request. Each refresh, search or reset sets it back to 1
     * before requesting.
     */
    int page = 1;
    /**
     * Set by the adapter's SetSelect callback. A null or empty value blocks confirm.
     */
    public String path;
    /**
     * An intent extra. When it is non-empty, confirm returns the full details of the matching item
     * instead of a prefixed path.
     */
    String where;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localvideoselect_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected LocalVideoPresenter createPresenter() {
        return new LocalVideoPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.video_library), true, UIUtils.getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        where=getIntent().getStringExtra("where");
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerviewLocalvideoList.setLayoutManager(gridLayoutManager);
        localVideoAdapter = new LocalVideoSelectAdapter(LocalVideoSelectActivity.this, listDatas);
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        localVideoAdapter.setSetSelect(new LocalVideoSelectAdapter.SetSelect() {
            @Override
            public void getPath(String path) {
                LocalVideoSelectActivity.this.path = path;
            }
        });
        initListener();
        setHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with an empty keyword, so coming back to this screen drops
        // any active search filter.
        page = 1;
        mPresenter.requestGetVideoList(1, page, "");
    }

    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable)); //定义hint的值
        // A size of 13 with dip=true is measured in dp, so the hint text scales with screen
        // density.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true); //设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);


    }

    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Pull-to-refresh ignores the search box, while load-more below sends the current
                // text.
                mPresenter.requestGetVideoList(1, page, "");
            }
        });
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the request; a failed load-more rolls it back, so
                // the next attempt asks for the same page again.
                page++;
                mPresenter.requestGetVideoList(1, page, etSearch.getText().toString());
            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer data) {
                Bundle bundle = new Bundle();

            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows the search hint as a toast instead of sending a request.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                } else {
                    page = 1;
                    mPresenter.requestGetVideoList(1, page, etSearch.getText().toString());
                }

            }
        });
        etSearch.addTextChangedListener(watcher);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent();
                    if(path!=null&&path.length()!=0) {
                        // The list is scanned for the item whose file URL or stream URL equals
                        // path; its cover, length and id are added alongside the path. If no item
                        // matches, the result is returned with no extras at all.
                        if (where != null && where.length() > 0) {
                            for (LocalVideoListBean localVideosBean : listDatas
                                    ) {
                                if (localVideosBean.getF_File_Url().equals(path) || localVideosBean.getF_Stream_Url().equals(path)) {
                                    intent.putExtra("path", (path));
                                    intent.putExtra("pathfm", localVideosBean.getF_PlayerImage());
                                    intent.putExtra("time", localVideosBean.getLength());
                                    intent.putExtra("id", (localVideosBean.getF_Id()));
                                    break;
                                }
                            }
                        } else {
                            // Without "where", only the path is returned, prefixed with the
                            // preview address; for example, a prefix P and a path "a.mp4" give P +
                            // "a.mp4".
                            intent.putExtra("path", AppFilePreViewIP.getFilePreViewIP() + path);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }else{
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_trailer));
                    }
            }
        });
    }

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
            // Clearing the box reloads the first page without a keyword, so the list returns to
            // its unfiltered state.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestGetVideoList(1, page, "");
            }


        }
    };

    public void autoRefresh() {
        try {
            // With an empty list, the request is sent directly. Otherwise autoRefresh() fires the
            // refresh listener, which also requests page 1.
            if (listDatas.size() <= 0) {
                page = 1;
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
        // Request code 100 is the only result that triggers a reload.
        if (requestCode == 100) {
            autoRefresh();
        }
    }

    @Override
    public void loadFail(Object failObj, int action) {
        if (action == 1) {
            loadViewHelper.showError();
            // A failed first page ends the refresh animation. A failed later page ends the
            // load-more animation and steps page back, so a failure on page 3 leaves page at 2 and
            // the next load-more asks for page 3 again.
            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);
            } else {
                refreshLayoutLiveList.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void loadStart(Object object, int action) {

    }

    @Override
    public void loadSuccess(Object successObj, int action) {
        if (action == 1) {//請求列表成功
            loadViewHelper.showContent();
            // The presenter is relied on to pass a List<LocalVideoListBean> for action 1; the cast
            // is unchecked.
            List<LocalVideoListBean> temp = (List<LocalVideoListBean>) successObj;
            // Page 1 replaces the list and calls setNoMoreData(false) so that load-more works
            // again after an earlier end. Later pages append to the list.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(temp);
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
                listDatas.addAll(temp);
                localVideoAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void loadEmpty(Object emptyObj, int action) {
        if (action == 1) {//沒有數據
            // An empty first page clears the list and shows the empty view. An empty later page
            // only ends the load-more animation and keeps the rows already shown.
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
        // A retry from the load view restarts at page 1 with no keyword.
        super.dealLoadViewRetry();
        page = 1;
        mPresenter.requestGetVideoList(1, page, "");
    }




}
