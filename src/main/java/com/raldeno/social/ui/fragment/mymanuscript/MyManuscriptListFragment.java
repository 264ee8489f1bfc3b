/*
 * Shows a paged, searchable list of manuscripts filtered by status and ctype, and opens a detail
 * screen for the tapped item. Requests go through MyManuscriptListPresenter, which answers through
 * loadSuccess, loadEmpty or loadFail with the flag it was given; this fragment always passes 1.
 * The page field is shared by every path: refresh, search, retry and onResume reset it to 1, a
 * successful load moves it forward, and load-more asks for its current value. initData must run
 * before initListener, since the adapter it creates receives the item click listener.
 */
package com.raldeno.social.ui.fragment.mymanuscript;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.manuscriptlist.ManuscriptListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * status, from and ctype come through a constructor and live only in fields, so a re-creation by
 * the framework (no-argument constructor) loses them.
 */
@SuppressLint("ValidFragment")
public class MyManuscriptListFragment extends BaseFragment<MyManuscriptListPresenter> implements MyManuscriptListView {


    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    Unbinder unbinder;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;

    /**
     * Rows shown in the list: cleared and refilled on page 1, appended to on later pages, and
     * indexed by item clicks.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();

    ManuscriptListAdapter manuscriptListAdapter;
    /**
     * Next page to request; it starts at 1 and only loadSuccess increments it, so after an empty
     * or failed page the same number is asked for again.
     */
    int page = 1;
    /**
     * Sent with every list request and handed to the adapter together with from.
     */
    String status = "";
    /**
     * Handed to the adapter and sent as the "from" extra to every detail activity.
     */
    String from = "";

    String ctype = "";//类型（0图文 1组图 2链接 3视频 5直播 6点播视频 7点播音频）

    public MyManuscriptListFragment() {
    }

    public MyManuscriptListFragment(String status, String from, String ctype) {
        super();
        this.status = status;
        this.from = from;
        this.ctype = ctype;
    }

    @Override
    protected MyManuscriptListPresenter createPresenter() {
        return new MyManuscriptListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Reloads on every resume, which also covers coming back from a detail screen opened in
     * goToDeails.
     */
    @Override
    public void onResume() {
        super.onResume();
        autoRefresh();
    }

    @Override
    protected void initData() {
        rlSearch.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutManager);
        manuscriptListAdapter = new ManuscriptListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);
        manuscriptListAdapter.setshr(status, from);
        // The dialog is closed again in loadSuccess or loadEmpty.
        showLoadingDialog();
        setHint();
        // Must follow the adapter's creation, because initListener registers the item click
        // listener on it.
        initListener();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    /**
     * Shows the error view and closes whichever indicator is running: refresh when page is 1,
     * load-more otherwise. Page stays unchanged, so a retry asks for the same page.
     */
    @Override
    public void loadFail(Object data, int flag) {
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    /**
     * Page 1 replaces the rows and clears the no-more-data state so load-more works again; later
     * pages append. Example: refresh sends page 1, success makes page 2, a pull-up then asks for
     * 2, and success makes page 3.
     */
    @Override
    public void loadSuccess(Object data, int flag) {
        closeLoadingDialog();
        List<?> taskBeans = (List<?>) data;
        if (flag == 1) {
            loadViewHelper.showContent();
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll((List<AssociatedContentListBean>) taskBeans);
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll((List<AssociatedContentListBean>) taskBeans);
                manuscriptListAdapter.notifyDataSetChanged();
            }
        }
        // Sits outside the flag check, so each successful response advances the page.
        page++;
    }

    /**
     * On page 1 the list is emptied and the empty view shown; on a later page the rows stay and
     * only the load-more indicator closes, with page left as it was.
     */
    @Override
    public void loadEmpty(Object data, int flag) {
        closeLoadingDialog();
        if (flag == 1) {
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

    /**
     * Retry from the error view restarts at page 1 with no search text.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        toRefresh();
    }

    /**
     * 去刷新
     */
    public void toRefresh() {
        // Skips the request if the presenter has not been created yet.
        if (mPresenter != null) {
            page = 1;
            mPresenter.requestAssociatedContentList(1, page, status, "", ctype);
        }
    }

    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_name));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
        // The size span covers the whole hint, so only the hint is drawn at 13; typed text keeps
        // the EditText's own size.
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    private void initListener() {


        // Clicks arrive in onClick below, which handles ll_search.
        llSearch.setOnClickListener(this);
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestAssociatedContentList(1, page, status, "", ctype);
            }
        });
        //是否在列表滑动到底部时自动加载更多
        refreshLayoutTaskList.setEnableAutoLoadMore(false);

        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current page, already advanced by the last success, and the text now in
                // the search box.
                mPresenter.requestAssociatedContentList(1, page, status, etSearch.getText().toString(), ctype);
            }
        });
        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // position indexes listDatas, the list the adapter was built with.
                AssociatedContentListBean associatedContentListBean = listDatas.get(position);
                goToDeails(associatedContentListBean.getContentType(), associatedContentListBean.getF_Id());
            }
        });
    }

    /**
     * An empty list is loaded directly, without the pull animation; a filled list goes through the
     * refresh layout's autoRefresh, which shows the header and fires the OnRefreshListener set in
     * initListener. Any exception thrown here is swallowed, so onResume still completes.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestAssociatedContentList(1, page, status, "", ctype);
            } else {
                refreshLayoutTaskList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only delegates; the list is reloaded by onResume rather than by handling the result of
     * request code 200.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Picks the detail activity from contentType and starts it with request code 200, passing the
     * item id as "manuscriptdid" along with this fragment's from value. Only types 0 and 2 also
     * get a "status" extra, which carries contentType itself; a value outside the seven handled
     * ones opens nothing.
     */
    public void goToDeails(int contentType, String f_id) {
        //contentType 0图文 1组图 2链接 3视频 5直播 6点播视频 7点播音频
        if (contentType == 0) {
            Intent intent = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("status", contentType);
            intent.putExtra("from", from);
            startActivityForResult(intent, 200);
        } else if (contentType == 1) {
            Intent intent = new Intent(getActivity(), AtlasDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", from);
            startActivityForResult(intent, 200);
        } else if (contentType == 2) {
            Intent intent = new Intent(getActivity(), LinkDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("status", contentType);
            intent.putExtra("from", from);
            startActivityForResult(intent, 200);
        } else if (contentType == 3) {
            Intent intent = new Intent(getActivity(), VideoDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", from);
            startActivityForResult(intent, 200);
        } else if (contentType == 5) {
            Intent intent = new Intent(getActivity(), LiveDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);

            intent.putExtra("from", from);
            startActivityForResult(intent, 200);
        } else if (contentType == 6) {
            Intent intent = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", from);
            startActivityForResult(intent, 200);
        } else if (contentType == 7) {
            Intent intent = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", from);
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_search://搜索
                // Empty search text only shows a prompt; no request is made.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                } else {
                    // A search starts over at page 1; load-more afterwards sends this text, but
                    // refresh sends an empty name.
                    page = 1;
                    mPresenter.requestAssociatedContentList(1, page, status, etSearch.getText().toString(), ctype);
                }
                break;
        }
    }

}
