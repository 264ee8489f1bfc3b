/*
 * Paged list from which the caller picks manuscripts; the choice is returned as the "list" extra.
 * initData reads the caller's "selectlist" and "from" tag and then asks the presenter for a
 * permission flag (type 7). That answer sets departmentid and triggers the first page request
 * (type 1). Each successful page is appended, filtered by the "from" tag, and the previously
 * chosen ids are marked again before page moves forward. Refresh, search and retry restart at page
 * 1, while load-more asks for the current value of page.
 */
package com.raldeno.social.ui.act.issuance;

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
import com.raldeno.social.ui.act.contentlibrary.associatedcontent.AssociatedContentPresenter;
import com.raldeno.social.ui.act.contentlibrary.associatedcontent.AssociatedContentView;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.issuance.SelectManuscripAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectManuscripActivity extends BaseActivity<AssociatedContentPresenter> implements AssociatedContentView {

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_search_content)
    LinearLayout ll_search_content;
    /**
     * Backing list for selectManuscripAdapter; it holds every page loaded since the last page-1
     * load.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * The next page to request; it goes up by one after each successful type 1 load. For example,
     * after the first load it is 2, load-more then asks for page 2 and leaves it at 3.
     */
    int page = 1;
    int selectedIndex = -1;
    SelectManuscripAdapter selectManuscripAdapter;
    List<AssociatedContentListBean> selectManuscriptList;
    String from;
    /**
     * Stays null until the type 7 answer arrives; every list request passes it along.
     */
    String departmentid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected AssociatedContentPresenter createPresenter() {
        return new AssociatedContentPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.manuscript_new), true, UIUtils.getString(R.string.finish));
    }

    @Override
    protected void initData() {
        ll_search_content.setVisibility(View.GONE);
        // The caller's current selection; onActivityResult-style callers pass their own list, and
        // loadSuccess reads its ids to mark items as selected.
        selectManuscriptList = (List<AssociatedContentListBean>) getIntent().getSerializableExtra("selectlist");
        from = getIntent().getStringExtra("from");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutManager);
        selectManuscripAdapter = new SelectManuscripAdapter(this, listDatas, from);
        recyclerviewList.setAdapter(selectManuscripAdapter);
        // Loading is started by the permission check rather than by a list request; see the type 7
        // branch of loadSuccess.
        mPresenter.requestGetSearchContentPermission(7);

        initListener();
        setHint();
    }

    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_enter_search_name));
        // The size is 13 in dip units (second argument true), and the span covers the whole hint,
        // so only the hint is drawn at that size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    @Override
    public void loadStart(Object datas, int type) {

    }

    @Override
    public void loadFail(Object datas, int type) {
        // A failed list load shows the error view and ends whichever gesture is running: the
        // refresh for page 1, otherwise the load-more. Passing false marks that gesture as failed.
        if (type == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object datas, int type) {
        if (type == 7) {
            // A true flag clears the department filter; false limits results to the logged-in
            // user's department.
            if ((boolean) datas) {
                departmentid = "";
            } else {
                departmentid = LoginUtils.getF_DepartmentId();
            }
            mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);
        }
        if (type == 1) {//查询稿件列表
            List<AssociatedContentListBean> list = (List<AssociatedContentListBean>) datas;
            loadViewHelper.showContent();
            if (page == 1) {
                listDatas.clear();
                // WeChat issuance takes every manuscript; any other from tag, including null, takes
                // the filtering branch.
                if (from != null && from.equals("weChatIssuance")) {
                    listDatas.addAll(list);
                } else {
                    for (AssociatedContentListBean bean : list) {
                        if (bean.getF_ContentText() != null && !bean.getF_ContentText().contains("<video")) {
                            listDatas.add(bean);
                        }
                    }
                }
                selectManuscripAdapter.notifyDataSetChanged();

                // Marks the caller's chosen ids among the freshly loaded first page. On this page
                // the WeChat caller uses setSelectItem and any other caller uses
                // setMicroSelectItem.
                for (int i = 0; i < selectManuscriptList.size(); i++) {
                    if (from != null && from.equals("weChatIssuance")) {
                        selectManuscripAdapter.setSelectItem(selectManuscriptList.get(i).getF_Id());
                    } else {
                        selectManuscripAdapter.setMicroSelectItem(selectManuscriptList.get(i).getF_Id());
                    }
                }
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
                if (from != null && from.equals("weChatIssuance")) {
                    listDatas.addAll(list);
                } else {
                    for (AssociatedContentListBean bean : list) {
                        if (bean.getF_ContentText() != null && !bean.getF_ContentText().contains("<video")) {
                            listDatas.add(bean);
                        }
                    }
                }
                selectManuscripAdapter.notifyDataSetChanged();

                // On later pages the chosen ids are marked through setSelectItem whatever the from
                // tag is.
                for (int i = 0; i < selectManuscriptList.size(); i++) {
                    selectManuscripAdapter.setSelectItem(selectManuscriptList.get(i).getF_Id());
                }
            }
            // Page advances only on a non-empty success; an empty later page just ends the
            // load-more, so page stays where it was.
            page++;

        }

    }

    @Override
    public void loadEmpty(Object datas, int type) {
        if (type == 1) {//查询稿件列表
            // An empty first page clears the list and shows the empty view; an empty later page
            // only stops the load-more spinner.
            if (page == 1) {
                listDatas.clear();
                selectManuscripAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
        } else if (type == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            // The result is the adapter's selection rather than listDatas, and an empty selection
            // blocks finishing. The list is sent as Serializable, so it must be a serializable
            // List.
            if (selectManuscripAdapter.getAllSelect() == null || selectManuscripAdapter.getAllSelect().size() == 0) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_manuscript));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) selectManuscripAdapter.getAllSelect());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry restarts from page 1 with the departmentid already resolved.
        page = 1;
        mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);
    }

    private void initListener() {
        tv_right.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);
            }
        });
        // Load-more is started only by the user's gesture, never automatically when the list end
        // is reached.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);
            }
        });
        selectManuscripAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Integer position) {
                // Selection is held by the adapter under the item's F_Id; listDatas is indexed by
                // the same position because the adapter was built on it.
                selectedIndex = position;
                selectManuscripAdapter.setSelectItem(listDatas.get(selectedIndex).getF_Id());
            }
        });
        //关键字搜索
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty search text only shows a toast; otherwise the list reloads from page 1.
                if (!etSearch.getText().toString().isEmpty()) {
                    page = 1;
                    mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);
                } else {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                }
            }
        });
        etSearch.addTextChangedListener(watcher);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Clearing the text only resets the page counter; it sends no new request.
            if (s.length() == 0) {
                page = 1;
            }
        }
    };

    public void autoRefresh() {
        try {
            // With nothing loaded, page 1 is requested directly. Otherwise the refresh layout's
            // own refresh runs, which calls the onRefresh listener set in initListener. Any
            // exception is ignored.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestContentLibList(1, page, "0", "", "", "", "", "", "", departmentid);
            } else {
                refreshLayoutList.autoRefresh();    //自动刷新
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 100 reloads the list, whatever the result code.
        if (requestCode == 100) {
            autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elatedtopicselection_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

}
