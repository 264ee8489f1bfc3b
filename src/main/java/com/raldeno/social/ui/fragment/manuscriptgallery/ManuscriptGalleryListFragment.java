/*
 * Shows a paged list of content items that the presenter fetches, and opens the matching detail
 * screen when an item is tapped. Three kinds of query fill the list: an unfiltered first page, a
 * name search typed into the box, and a filtered search passed in through searchData. Each fresh
 * query sets page to 1 and sets or clears filters before calling the presenter. The presenter's
 * callbacks then replace or extend listDatas and advance page, so each load-more request sends the
 * next page with the same query. Pull-to-refresh, the error view's retry and a
 * ManuscriptRefreshEntity event all restart the unfiltered query.
 */
package com.raldeno.social.ui.fragment.manuscriptgallery;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.entity.ManuscriptRefreshEntity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Built through a constructor with arguments, so a re-creation after process death loses them;
 * the lint warning is suppressed rather than using arguments.
 */
@SuppressLint("ValidFragment")
public class ManuscriptGalleryListFragment extends BaseFragment<ManuscriptGalleryListPresenter> implements ManuscriptGalleryListView {
    @BindView(R.id.recyclerview_task_list)
    RecyclerView recyclerviewTaskList;
    @BindView(R.id.refreshLayout_task_list)
    SmartRefreshLayout refreshLayoutTaskList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, so the
     * adapter keeps seeing the same list object.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    ManuscriptListAdapter manuscriptListAdapter;
    /**
     * Page number of the next request. It is reset to 1 for a fresh query and incremented only
     * after a successful load. For example, a refresh asks for page 1 and then holds 2, so the
     * first load-more asks for page 2.
     */
    int page = 1;
    /**
     * These stay "" when the no-argument constructor is used; they are sent with every request and
     * passed on to detail screens.
     */
    String status = "";
    String from = "";
    String departmentid = "";
    /**
     * The searchData filters of the list shown, sent again with each next page; null while the
     * list is unfiltered or a name search.
     */
    String[] filters;

    public ManuscriptGalleryListFragment() {
    }

    public ManuscriptGalleryListFragment(String status, String from, String departmentid) {
        this.status = status;
        this.from = from;
        this.departmentid = departmentid;

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected ManuscriptGalleryListPresenter createPresenter() {
        return new ManuscriptGalleryListPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Sends nothing if the presenter does not exist yet, because toRefresh checks mPresenter
        // first.
        toRefresh();
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerviewTaskList.setLayoutManager(layoutManager);
        manuscriptListAdapter = new ManuscriptListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);
        // The adapter is given the same from value that the detail intents carry.
        manuscriptListAdapter.setshr("", from);
        rlSearch.setVisibility(View.VISIBLE);
        setHint();
        initListener();
    }

    public void setHint() {
        // 新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_name));
        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        // 附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    public void toRefresh() {

        // Every request passes flag 1, and the callbacks below only act on flag 1.
        if (mPresenter != null) {
            page = 1;
            filters = null;
            mPresenter.requestContentLibList(1, page, status, "", "", "", "", "", "", departmentid
            );
        }


    }

    @Override
    public void loadFail(Object object, int flag) {
        // A failed first page replaces the content with the error view, whose retry goes through
        // dealLoadViewRetry. A failed later page only stops the footer and keeps the rows already
        // shown.
        if (flag == 1) {
            if (page == 1) {
                loadViewHelper.showError();
                refreshLayoutTaskList.finishRefresh(false);
            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadStart(Object object, int flag) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        closeLoadingDialog();
        if (flag == 1) {
            List<AssociatedContentListBean> datas = (List<AssociatedContentListBean>) object;
            loadViewHelper.showContent();
            // Page 1 means a fresh query, so the old rows are dropped and the no-more-data state
            // is lifted. Later pages are appended.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(datas);
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(datas);
                manuscriptListAdapter.notifyDataSetChanged();
            }
            // The page advances only here, so a failed or empty load-more asks for the same page
            // again next time.
            page++;
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        closeLoadingDialog();
        if (flag == 1) {
            // An empty first page clears the rows and shows the empty view. An empty later page
            // only stops the footer and leaves page unchanged.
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
        // Retry always restarts the unfiltered query, whatever search was shown before the error.
        toRefresh();
    }

    private void initListener() {
        llSearch.setOnClickListener(this);
        // A pull-to-refresh drops any search and filters and reloads page 1 unfiltered.
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                filters = null;
                mPresenter.requestContentLibList(1, page, status, "", "", "", "", "", "", departmentid
                );
            }
        });
        // Turns off automatic load-more, so each next page is requested by the layout's load-more
        // listener.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If filters are set, a filtered search is in effect and its six values are sent
                // again in the order searchData stored them.
                if (filters != null) {
                    mPresenter.requestContentLibList(1, page, status, "", filters[0], filters[1], filters[2], filters[3],
                            filters[4], filters[5]);
                } else {
                    // With no filters set, the current search box text is sent as the name, so a
                    // name search pages on with the same text. An empty box pages the unfiltered
                    // list.
                    mPresenter.requestContentLibList(1, page, status, etSearch.getText().toString(), "", "", "", "", "", departmentid
                    );
                }
            }
        });
        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer data) {
                // The listener gets the row position, which indexes listDatas directly.
                AssociatedContentListBean bean = listDatas.get(data);
                goToDeails(bean.getContentType(), bean.getF_Id());
            }
        });
    }

    public void autoRefresh() {
        try {
            // When the list is empty, the first page is requested directly. Otherwise the layout's
            // own refresh is started, which goes through the onRefresh listener to the same
            // unfiltered request.
            if (listDatas.size() <= 0) {
                page = 1;
                filters = null;
                mPresenter.requestContentLibList(1, page, status, "", "", "", "", "", "", departmentid
                );
            } else {
                refreshLayoutTaskList.autoRefresh();

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a content type code to a detail activity and passes the id and from value. Codes 0, 1,
     * 2, 3, 5, 6 and 7 are handled; code 4 and any other code open nothing. The parameter status
     * shadows the field of the same name.
     */
    public void goToDeails(int status, String manuscriptdid) {
        if (status == 0) {
            Intent iamge = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            iamge.putExtra("manuscriptdid", manuscriptdid);
            // Only codes 0 and 2 also put the content type code itself under the key status.
            iamge.putExtra("status", status);
            iamge.putExtra("from", from);

            startActivityForResult(iamge, 200);
        } else if (status == 1) {
            Intent iamge = new Intent(getActivity(), AtlasDetailLookActivity.class);
            iamge.putExtra("manuscriptdid", manuscriptdid);
            iamge.putExtra("from", from);
            startActivityForResult(iamge, 200);
        } else if (status == 2) {
            Intent iamge = new Intent(getActivity(), LinkDetailLookActivity.class);
            iamge.putExtra("manuscriptdid", manuscriptdid);
            iamge.putExtra("status", status);
            iamge.putExtra("from", from);

            startActivityForResult(iamge, 200);
        } else if (status == 3) {
            Intent iamge = new Intent(getActivity(), VideoDetailLookActivity.class);
            iamge.putExtra("manuscriptdid", manuscriptdid);
            iamge.putExtra("from", from);

            startActivityForResult(iamge, 200);
        } else if (status == 5) {
            Intent iamge = new Intent(getActivity(), LiveDetailLookActivity.class);
            iamge.putExtra("manuscriptdid", manuscriptdid);
            iamge.putExtra("from", from);

            startActivityForResult(iamge, 200);
        } else if (status == 6) {
            Intent iamge = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            iamge.putExtra("manuscriptdid", manuscriptdid);
            iamge.putExtra("from", from);

            startActivityForResult(iamge, 200);
        } else if (status == 7) {
            Intent iamge = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            iamge.putExtra("manuscriptdid", manuscriptdid);
            iamge.putExtra("from", from);

            startActivityForResult(iamge, 200);
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_search:
                // An empty search box shows a prompt and sends no request, so the list stays as it
                // is.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                    return;
                }
                page = 1;
                // Clearing filters makes later load-more calls page through this name search
                // instead of an earlier filtered one.
                filters = null;
                mPresenter.requestContentLibList(1, page, status, etSearch.getText().toString(), "",
                        "", "", "", "", departmentid);
                break;
        }
    }

    public void searchData(String searchData, String type, String startTime, String endTime,
                           String filter, String departmentid) {
        page = 1;
        // Stored in the same order as the presenter's parameters from contentName to departmentId,
        // so onLoadMore can send filters[0] to filters[5] again. The department passed here also
        // replaces the field value for this query and its later pages.
        filters = new String[]{searchData, type, startTime, endTime, filter, departmentid};
        mPresenter.requestContentLibList(1, page, status, "", searchData, type, startTime, endTime,
                filter, departmentid);
    }

    /**
     * Runs on the main thread for each posted ManuscriptRefreshEntity. It depends on the
     * registration done in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ManuscriptRefreshEntity manuscriptRefreshEntity) {
        autoRefresh();
    }
}
