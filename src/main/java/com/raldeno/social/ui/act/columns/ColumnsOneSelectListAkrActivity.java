/*
 * Shows the same column tree as the single-choice screen, but lets several columns be checked and
 * returns them all. initData passes the caller's previous choices from the "selectColumnsList"
 * extra to the adapter and requests the issuance column list with code 1. loadSuccess turns the
 * beans into Nodes for the adapter. The toolbar's right text collects every checked node into
 * comma-joined id and name strings and finishes with RESULT_OK.
 */
package com.raldeno.social.ui.act.columns;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.multilevel.treelist.Node;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.bean.release.ColumnsListBean;
import com.raldeno.social.ui.adapter.columns.SimpleTreeRecyclerOneAkrAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目列表
 */
public class ColumnsOneSelectListAkrActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;


    private SimpleTreeRecyclerOneAkrAdapter mAdapter;
    int num = 0;
    protected List<Node> mDatas = new ArrayList<>();

    int columns;
    String type = "";

    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_columns_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_list_container;
    }

    @Override
    protected ColumnsListPresenter createPresenter() {
        return new ColumnsListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.column_no_colon), true, getResources().getString(R.string.finish));
    }

    @Override
    protected void initData() {
        columns = getIntent().getIntExtra("columns", 0);
        // The extra must hold a serializable List of SelectColumnsBean. The cast is unchecked, and
        // if the extra is absent the list is null and is passed to setSelectList as is.
        selectColumnsList = (List<SelectColumnsBean>) getIntent().getSerializableExtra("selectColumnsList");
        type = getIntent().getStringExtra("type");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutManager);
        mAdapter = new SimpleTreeRecyclerOneAkrAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);

        recyclerviewColumnsList.setAdapter(mAdapter);

        // The previous selection is set after the adapter is attached and before the request, so
        // it is already in place when the nodes arrive.
        mAdapter.setSelectList(selectColumnsList);
        mPresenter.requestGetIssuanceAkrColumnsList(1, type);

        tv_right.setOnClickListener(this);


    }

    @Override
    public void loadStart(Object o, int type) {

    }

    @Override
    public void loadFail(Object o, int type) {
        // Only request code 1 switches the load view, and the same holds in loadEmpty.
        if (type == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object result, int type) {
        if (type == 1) {
            List<ColumnsListBean> list = (List<ColumnsListBean>) result;
            initDatas(list);
            // The adapter receives the whole mDatas list, which initDatas filled from this
            // response just above.
            mAdapter.addData(mDatas);
            if (list.size() > 0) {
                loadViewHelper.showContent();
            } else {
                loadViewHelper.showEmpty();
            }

        }


    }

    @Override
    public void loadEmpty(Object o, int type) {
        if (type == 1) {
            loadViewHelper.showEmpty();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying repeats the initial request with the same code and type.
        mPresenter.requestGetIssuanceAkrColumnsList(1, type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                getSelectData();
                break;
        }
    }

    //数据请求赋值
    private void initDatas(List<ColumnsListBean> list) {
        for (ColumnsListBean bean : list
                ) {
            mDatas.add(new Node(bean.getF_Id(), bean.getF_ParentId(), bean.getF_FullName()));
        }

    }

    /**
     * 获取选中数据，名称和id各以逗号拼接
     */
    public void getSelectData() {
        StringBuilder f_name = new StringBuilder();
        StringBuilder f_id = new StringBuilder();
        boolean isTag = false;
        List<Node> nodes1 = mAdapter.getAllNodes();
        // Every checked node appends "name," and "id," in adapter order, so the two strings stay
        // aligned item by item.
        for (int i = 0; i < nodes1.size(); i++) {
            if (nodes1.get(i).isChecked()) {
                isTag = true;
                f_name.append(nodes1.get(i).getName() + ",");
                f_id.append(((String) nodes1.get(i).getId()) + ",");
            }
        }

        if (isTag) {
            Intent intent = new Intent();
            // The trailing comma is dropped. isTag guarantees at least one entry, so the builder
            // is never empty here. Example: checked ids a and b build "a,b,", which becomes "a,b".
            intent.putExtra("id", f_id.substring(0, f_id.length() - 1));
            intent.putExtra("name", f_name.substring(0, f_name.length() - 1));
            // Unlike the single-choice screen, the result code here is always RESULT_OK.
            this.setResult(RESULT_OK, intent);
            finish();

        } else {
            // With nothing checked, a toast is shown and the screen stays open.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        }
    }


}
