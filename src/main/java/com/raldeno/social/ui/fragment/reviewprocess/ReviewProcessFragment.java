/*
 * Shows a paged, searchable list of manuscripts for one review status and opens a detail screen
 * when a row is tapped. Every list request goes through the presenter with the status string given
 * at construction. The presenter reports back through loadSuccess, loadEmpty or loadFail, which
 * update listDatas, the adapter and the refresh layout. The shared page field decides whether a
 * result replaces or extends the list: each entry point that restarts the list sets it to 1 first,
 * and only a successful load advances it. Resume, retry, pull-to-refresh, a cleared search box and
 * a search tap all restart at page 1.
 */
package com.raldeno.social.ui.fragment.reviewprocess;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.reviewers.manuscriptlist.ManuscriptListPresenter;
import com.raldeno.social.ui.act.reviewers.manuscriptlist.ManuscriptListView;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.manuscriptlist.ManuscriptListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's valid-fragment check is silenced because the class keeps a constructor that takes the
 * status argument.
 */
@SuppressLint("ValidFragment")
public class ReviewProcessFragment extends BaseFragment<ManuscriptListPresenter> implements ManuscriptListView {

    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    Unbinder unbinder;


    /**
     * Rows shown by the adapter, which is built on this same list object in initData, so the list
     * is cleared and refilled in place and never replaced.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();


    /**
     * Next page to request: 1 means the next result replaces the rows, and any higher value means
     * it is appended.
     */
    int page = 1;


    ManuscriptListAdapter manuscriptListAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Review status sent with every request; it stays "0" when the empty constructor is used.
     */
    String status = "0";
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;



    public ReviewProcessFragment() {
    }

    public ReviewProcessFragment(String status) {
        this.status = status;
    }

    @Override
    protected ManuscriptListPresenter createPresenter() {
        return new ManuscriptListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the first page each time the fragment comes back to the foreground, with an
        // empty keyword, so a term still in the search box is not applied.
        page = 1;
        mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);
    }



    @Override
    protected void initData() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutManager);
        manuscriptListAdapter = new ManuscriptListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);

        manuscriptListAdapter.setshr("", "sg");
        rlSearch.setVisibility(View.VISIBLE);
        setHint();

        initListener();

    }

    public void setHint() {
        //新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_name));

        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        //附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        etSearch.setHint(ss);
    }

    @Override
    public void loadFail(Object result, int whichRequest) {
        // Only request tag 1 is handled; page is left unchanged on failure, so the next load-more
        // asks for the same page again.
        if (whichRequest == 1) {
            loadViewHelper.showError();

            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadStart(Object result, int whichRequest) {

    }

    @Override
    public void loadSuccess(Object result, int whichRequest) {


        List<AssociatedContentListBean> list = (List<AssociatedContentListBean>) result;

        if (whichRequest == 1) {
            loadViewHelper.showContent();

            // A first page replaces the rows and clears any no-more-data state left on the refresh
            // layout; later pages are appended instead.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(list);
                manuscriptListAdapter.notifyDataSetChanged();

                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(list);
                manuscriptListAdapter.notifyDataSetChanged();
            }
        }

        // Page advances after every success, whatever the tag: once page 1 loads it becomes 2, so
        // the next load-more requests page 2, and success there moves it to 3.
        page++;
    }

    @Override
    public void loadEmpty(Object result, int whichRequest) {
        if (whichRequest == 1) {
            // An empty first page clears the rows and shows the empty view; an empty later page
            // only ends the load-more spinner, leaving the rows and page as they were.
            if (page == 1) {
                listDatas.clear();
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();

        page = 1;
        // Retry from the error view always starts again at page 1 without a keyword.
        mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);
    }

    private void initListener() {

        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);

            }
        });
        refreshLayoutTaskList.setEnableAutoLoadMore(false);//自动加载禁止
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current page and sends whatever is in the search box, so
                // paging continues an active search, while pull-to-refresh above sends an empty
                // keyword.
                mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(), status);
            }
        });

        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

                // The position indexes listDatas directly, which matches the adapter's rows
                // because both share the same list.
                AssociatedContentListBean bean = listDatas.get(position);
                goToDeails(bean.getContentType(), bean.getF_Id());

            }
        });
        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);

    }


    /**
     * Reload hook for callers outside the fragment: with rows present it starts the refresh
     * layout's own refresh, which fires the onRefresh listener; with no rows it requests page 1
     * directly.
     */
    public void autoRefresh() {

        try {
            if (listDatas.size() > 0) {
                refreshLayoutTaskList.autoRefresh();
            } else {
                page = 1;
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);
            }
        } catch (Exception e) {

        }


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

            // Emptying the search box brings back the unfiltered list from page 1; other edits
            // only log and wait for the search button.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestManuscirptdPendingReviewList(1, page, "", status);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.ll_search) {
            String s = etSearch.getText().toString();
            // An empty keyword shows a toast and sends no request; clearing the search is left to
            // the text watcher.
            if (s.isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                return;
            }
            page = 1;
            mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(), status);
        }

    }


    /**
     * Picks the detail screen from the content type: 0 image-text, 1 atlas, 2 link, 3 video, 5
     * live, 6 on-demand video, 7 on-demand audio. Each passes the content id and from "1" and
     * starts with request code 200; only types 0 and 2 also pass status. Any other value, such as
     * 4, opens nothing.
     */
    public void goToDeails(int status, String manuscriptdid) {
        //按内容类型打开对应的详情页
        if (status == 0) {
            Intent intent = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdid);//关联内容ID
            intent.putExtra("status", status);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (status == 1) {
            Intent intent = new Intent(getActivity(), AtlasDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdid);//关联内容ID
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (status == 2) {
            Intent intent = new Intent(getActivity(), LinkDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdid);//关联内容ID
            intent.putExtra("status", status);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);


        } else if (status == 3) {
            Intent intent = new Intent(getActivity(), VideoDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdid);//关联内容ID
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);


        } else if (status == 5) {
            Intent intent = new Intent(getActivity(), LiveDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdid);//关联内容ID
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);


        } else if (status == 6) {
            Intent intent = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdid);//关联内容ID
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);


        } else if (status == 7) {
            Intent intent = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdid);//关联内容ID
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);


        }
    }


}
