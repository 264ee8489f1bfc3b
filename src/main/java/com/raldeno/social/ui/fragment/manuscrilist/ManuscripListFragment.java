/*
 * Shows a paged, searchable list of content items and opens a detail screen for the tapped one.
 * Every load goes through the presenter as request id 1 with a page number, a search string and
 * ismy. The results come back through loadSuccess, loadEmpty or loadFail. The shared field page
 * links the two sides. Resume, pull-to-refresh, retry, clearing the search box and the search
 * button each set it to 1, so the next result replaces the list. Load-more sends the current
 * value, which loadSuccess has already advanced, so its result is appended.
 */
package com.raldeno.social.ui.fragment.manuscrilist;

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
 * status and ismy come through a constructor and live only in fields, so a re-creation by the
 * platform (no-argument constructor) loses them; this annotation silences that lint check.
 */
@SuppressLint("ValidFragment")
public class ManuscripListFragment extends BaseFragment<ManuscriptListPresenter>
        implements ManuscriptListView {

    Unbinder unbinder;
    /**
     * Handed to the adapter in initData. loadSuccess and loadEmpty change this same list in place,
     * then call notifyDataSetChanged, and item clicks index into it by adapter position.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    ManuscriptListAdapter manuscriptListAdapter;
    /**
     * Next page to request; a value of 1 means the next result replaces the list. Example: a
     * refresh sets 1, success makes it 2, load-more asks for 2, and that success appends and makes
     * it 3.
     */
    int page = 1;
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
    /**
     * Passed to the adapter with ismy through setshr. goToDeails has a parameter with the same
     * name that hides this field inside that method.
     */
    String status = "0";

    public ManuscripListFragment() {
    }

    /**
     * Sets status and ismy before initData hands them to the adapter; the no-argument constructor
     * keeps status at "0" and ismy at null.
     */
    public ManuscripListFragment(String status, String ismy) {
        this.status = status;
        this.ismy = ismy;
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
    protected ManuscriptListPresenter createPresenter() {
        return new ManuscriptListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;

        // Reloads the first page with an empty search string each time the fragment resumes, even
        // if the search box still holds text.
        mPresenter.requestManuscirptdPendingReviewList(1, page, "",ismy);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter must exist before initListener, because initListener sets the item click
        // listener on it.
        recyclerviewTaskList.setLayoutManager(linearLayoutManager);
        manuscriptListAdapter = new ManuscriptListAdapter(getActivity(), listDatas);
        recyclerviewTaskList.setAdapter(manuscriptListAdapter);
        manuscriptListAdapter.setshr(status,ismy);
        rlSearch.setVisibility(View.VISIBLE);
        setHint();
        initListener();

    }

    /**
     * Only afterTextChanged acts: when the box becomes empty, it reloads the first page
     * unfiltered. Typing text sends nothing until the search button is pressed.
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
                mPresenter.requestManuscirptdPendingReviewList(1, page, "",ismy);
            }
        }

    };

    public void setHint() {
        //new一个字符串
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));
        /*
        第一个参数是字体大小，这里设置的是13，
        第二个参数是boolean dip,如果为true,表示前面的字体大小单位为dip,否则为像素
    */
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
         /*
        SpannableString对象设置这个字体
        setSpan有3个参数，第一个是要设置的字体样式，第二个和第三个分别是起始和结束位置
　　　　　　*/
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        etSearch.setHint(ss);
    }


    @Override
    public void loadFail(Object data, int requestId) {
        // page is not changed on failure, so a repeated load-more asks for the same page again.
        // page == 1 tells which spinner to stop, refresh or load-more.
        if (requestId == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutTaskList.finishRefresh(false);

            } else {
                refreshLayoutTaskList.finishLoadMore(false);
            }
        }

    }

    @Override
    public void loadStart(Object data, int requestId) {

    }

    @Override
    public void loadSuccess(Object data, int requestId) {
        // Unchecked cast: the presenter must deliver a List of AssociatedContentListBean for
        // request id 1, or the list adds will throw ClassCastException.
        List<AssociatedContentListBean> associatedContentListBeans = (List<AssociatedContentListBean>) data;
        if (requestId == 1) {
            loadViewHelper.showContent();
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(associatedContentListBeans);
                manuscriptListAdapter.notifyDataSetChanged();
                refreshLayoutTaskList.finishRefresh();
                // A first-page load clears any earlier no-more-data state so that load-more works
                // again after a refresh.
                refreshLayoutTaskList.setNoMoreData(false);
            } else {
                refreshLayoutTaskList.finishLoadMore();
                listDatas.addAll(associatedContentListBeans);
                manuscriptListAdapter.notifyDataSetChanged();
            }
        }
        // This sits outside the requestId check, so any successful load moves page forward by one.
        page++;
    }

    @Override
    public void loadEmpty(Object data, int requestId) {
        if (requestId == 1) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only stops the load-more spinner and leaves page and the no-more-data flag
            // unchanged.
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
        // Starts over from the first page with no search text after the base class handles the
        // retry.
        page = 1;
        mPresenter.requestManuscirptdPendingReviewList(1, page, "",ismy);
    }

    private void initListener() {
        refreshLayoutTaskList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // A pull-to-refresh drops the search filter by sending "", while load-more below
                // sends the current box text.
                mPresenter.requestManuscirptdPendingReviewList(1, page, "",ismy);
            }
        });
        // Stops the list from loading more on its own at the bottom; load-more then runs only when
        // the user pulls up.
        refreshLayoutTaskList.setEnableAutoLoadMore(false);
        refreshLayoutTaskList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(),ismy);
            }
        });
        manuscriptListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Integer position) {
                AssociatedContentListBean associatedContentListBean = listDatas.get(position);
                // Content type picks the detail screen in goToDeails, and F_Id is sent as the item
                // id.
                goToDeails(associatedContentListBean.getContentType(), associatedContentListBean.getF_Id());
            }
        });
        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);

    }

    public void autoRefresh() {

        try {
            // With an empty list it requests page 1 directly, with no refresh animation. Otherwise
            // it triggers the layout's refresh, which ends up in onRefresh above. Any exception is
            // caught and ignored, so the call then does nothing.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestManuscirptdPendingReviewList(1, page, "",ismy);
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

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_search) {
            // An empty search box shows a toast and sends no request. Otherwise the first page is
            // loaded, filtered by the box text.
            if (etSearch.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                return;
            }
            page = 1;
            mPresenter.requestManuscirptdPendingReviewList(1, page, etSearch.getText().toString(),ismy);
        }
    }
/**
 * Sent with every list request and handed to the adapter. A non-empty value makes goToDeails send
 * "from" as "20"; null or empty sends "1".
 */
String ismy;
    /**
     * Maps the content type to a detail activity: 0, 1, 2, 3, 5, 6 and 7 each open one, and any
     * other value does nothing. Only types 0 and 2 also get the "status" extra. Request code 200
     * is used, and onActivityResult only calls the superclass.
     */
    public void goToDeails(int status, String manuscriptdId) {
        //0 图文   1图集   2链接文章  3视屏
        if (status == 0) {
            Intent intent = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdId);
            intent.putExtra("status", status);
            if (ismy!=null && ismy.length()>0){
                intent.putExtra("from", "20");

            }else {
                intent.putExtra("from", "1");

            }
            startActivityForResult(intent, 200);
        } else if (status == 1) {
            Intent intent = new Intent(getActivity(), AtlasDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdId);
            if (ismy!=null && ismy.length()>0){
                intent.putExtra("from", "20");

            }else{
                intent.putExtra("from", "1");

            }
            startActivityForResult(intent, 200);
        } else if (status == 2) {
            Intent intent = new Intent(getActivity(), LinkDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdId);
            intent.putExtra("status", status);
            if (ismy!=null && ismy.length()>0){
                intent.putExtra("from", "20");

            }else{
                intent.putExtra("from", "1");

            }
            startActivityForResult(intent, 200);
        } else if (status == 3) {
            Intent intent = new Intent(getActivity(), VideoDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdId);
            if (ismy!=null && ismy.length()>0){
                intent.putExtra("from", "20");

            }else{
                intent.putExtra("from", "1");

            }             startActivityForResult(intent, 200);
        }else if (status==5){
            Intent intent = new Intent(getActivity(), LiveDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdId);
            if (ismy!=null && ismy.length()>0){
                intent.putExtra("from", "20");

            }else{
                intent.putExtra("from", "1");

            }             startActivityForResult(intent, 200);
        }else if (status==6){
            Intent intent = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdId);
            if (ismy!=null && ismy.length()>0){
                intent.putExtra("from", "20");

            }else{
                intent.putExtra("from", "1");

            }             startActivityForResult(intent, 200);
        }else if (status==7){
            Intent intent = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", manuscriptdId);
            if (ismy!=null && ismy.length()>0){
                intent.putExtra("from", "20");

            }else{
                intent.putExtra("from", "1");

            }             startActivityForResult(intent, 200);
        }
    }


}
