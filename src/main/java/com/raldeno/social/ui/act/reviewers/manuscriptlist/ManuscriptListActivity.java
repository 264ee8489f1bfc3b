/*
 * Shows a paged, searchable list of manuscripts awaiting review, backed by
 * ManuscriptListPresenter. Every list request goes out with flag 1 and the shared page counter,
 * and the presenter answers through loadSuccess, loadEmpty or loadFail with that same flag. Flag 2
 * belongs to the functional-authority request made first in initData. page holds the next page to
 * fetch: refresh, search, retry and a cleared search box reset it to 1, and each successful flag-1
 * load advances it. Tapping a row opens a detail screen chosen by content type under request code
 * 200, and returning from it refreshes the list.
 */
package com.raldeno.social.ui.act.reviewers.manuscriptlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.manuscriptlist.ManuscriptListAdapter;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 稿件列表
 */
public class ManuscriptListActivity extends BaseActivity<ManuscriptListPresenter> implements ManuscriptListView {

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    ManuscriptListAdapter manuscriptListAdapter;
    /**
     * Rows shown in the list. It is only changed in place, by clear and addAll, and each change is
     * followed by notifyDataSetChanged. It is also read to resolve a tapped position.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<AssociatedContentListBean>();
    /**
     * Next page to request, starting at 1. Example: the first load succeeds with page 1 and leaves
     * 2, so the next pull-up asks for page 2 and, on success, leaves 3.
     */
    int page = 1;//页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected ManuscriptListPresenter createPresenter() {
        return new ManuscriptListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.manuscript), false, null);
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
    protected void initData() {
        // Flag 2 marks the authority request, so the callbacks below can tell its replies apart
        // from list results.
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdMyHeartManusc());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutManager);
        manuscriptListAdapter = new ManuscriptListAdapter(this, listDatas);
        recyclerviewList.setAdapter(manuscriptListAdapter);
        //进行搜索
        mPresenter.requestManuscirptdPendingReviewList(1, page, "", "");
        setHint();
        // initListener must run after the adapter is created, because it sets the item click
        // listener on manuscriptListAdapter.
        initListener();
    }

    public void setHint() {
        //设置提示
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        // A size of 13 with dip set to true makes the hint 13dp, independent of the EditText's own
        // text size. The span covers the whole string.
        AbsoluteSizeSpan s1 = new AbsoluteSizeSpan(13, true);
        ss.setSpan(s1, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        List<AssociatedContentListBean> mlist = (List<AssociatedContentListBean>) data;
        // Only a list page (flag 1) moves page on; a flag-2 success carries no rows.
        if (flag == 1) {
            loadViewHelper.showContent();
            // Page 1 means a fresh load (first load, refresh, search or retry), so existing rows
            // are replaced and load-more is re-enabled. Any later page is appended instead.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(mlist);
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
                listDatas.addAll(mlist);
                manuscriptListAdapter.notifyDataSetChanged();
            }
            // page advances only after a non-empty page, so an empty or failed page is asked for
            // again on the next pull-up.
            page++;
        }
    }

    @Override
    public void loadStart(Object data, int flag) {
    }

    @Override
    public void loadFail(Object data, int flag) {
        // Only list failures change the screen. The presenter also reports authority failures with
        // flag 1, so those appear here as a list error.
        if (flag == 1) {
            // The error view is shown even when a later page fails and earlier rows are already
            // loaded.
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        if (flag == 1) {
            // An empty first page clears old rows and shows the empty view. An empty later page
            // only ends the load-more animation and leaves page as it is.
            if (page == 1) {
                listDatas.clear();
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.task_finished));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry reloads page 1 with an empty title, not with the text currently in the search box.
        page = 1;
        mPresenter.requestManuscirptdPendingReviewList(1, page, "", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // A blank search box is rejected with a toast. Clearing the box is handled by the
                // TextWatcher instead.
                if (!etSearch.getText().toString().isEmpty()) {
                    page = 1;
                    mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(), "");
                } else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                }
                break;
        }
    }


    private void initListener() {
        tv_right.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // Pull-to-refresh restarts at page 1 but keeps the current search text as the
                // title filter.
                mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(), "");
            }
        });
        // Load-more runs only when the user pulls up, not when the list reaches its end.
        refreshLayoutList.setEnableAutoLoadMore(false);
        // Load-more sends the current page, which the last successful load has already advanced,
        // together with the current search text.
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //进行搜索
                mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(), "");

            }
        });

        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                //进入详情
                AssociatedContentListBean associatedContentListBean = listDatas.get(position);
                // Navigation uses the row's content type and id. The position comes from the
                // adapter and indexes listDatas directly.
                goToDeails(associatedContentListBean.getContentType(), associatedContentListBean.getF_Id());
            }
        });

        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Every branch passes the id as "manuscriptdid" and "from" as "1", and only types 0 and 2 also
     * pass the type as "status". A type not listed, such as 4, opens nothing. All screens start
     * under request code 200, which onActivityResult answers with autoRefresh.
     */
    public void goToDeails(int contentType, String f_Id) {
//        (0=图文，1=图集，2=链接，3=视频，5=直播，6=录播，7=录音)
        if (contentType == 0) {
            Intent intent = new Intent(this, ImageTextDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_Id);
            intent.putExtra("status", contentType);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contentType == 1) {
            Intent intent = new Intent(this, AtlasDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_Id);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contentType == 2) {
            Intent intent = new Intent(this, LinkDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_Id);
            intent.putExtra("status", contentType);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contentType == 3) {
            Intent intent = new Intent(this, VideoDetailLookActivity.class);
            intent.putExtra("from", "1");
            intent.putExtra("manuscriptdid", f_Id);
            startActivityForResult(intent, 200);
        } else if (contentType == 5) {
            Intent intent = new Intent(this, LiveDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_Id);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contentType == 6) {
            Intent intent = new Intent(this, VideoDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", f_Id);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contentType == 7) {
            Intent intent = new Intent(this, AudioDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", f_Id);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        }
    }

    /**
     * Logs each stage of an edit, but only afterTextChanged acts on it.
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
            // When the box becomes empty, the unfiltered list is reloaded from page 1, so deleting
            // the search text undoes a search without pressing search.
            if (s.length() == 0) {
                page = 1;

                //进行搜索
                mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(), "");
            }
        }
    };

    /**
     * 自动刷新
     **/
    public void autoRefresh() {
        try {
            // With no rows there is nothing to animate, so page 1 is requested directly. Otherwise
            // autoRefresh plays the refresh animation and fires the OnRefreshListener, which
            // resets page and reloads with the current search text.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(), "");
            } else {
                refreshLayoutList.autoRefresh();
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is used by every detail screen in goToDeails, and the list refreshes
        // whatever resultCode they return.
        switch (requestCode) {
            case 200:
                autoRefresh();
                break;
        }
    }

}
