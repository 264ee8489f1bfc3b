/*
 * Shows the organisation list as an expandable tree and returns one chosen department to the
 * caller. initData builds the RecyclerView and tree adapter over the shared mDatas list, then asks
 * DepartmentListPresenter for the list with flag 1, which answers through loadSuccess, loadEmpty
 * or loadFail. Each ColumnsListBean becomes a Node, and tapping the toolbar's right text runs
 * getSelectData, which returns the checked node's id and name or shows a toast.
 */
package com.raldeno.social.ui.act.department;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.release.ColumnsListBean;
import com.raldeno.social.ui.adapter.columns.SimpleTreeRecyclerAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 选择部门
 */
public class DepartmentListActivity extends BaseActivity<DepartmentListPresenter> implements DepartmentListView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;

    /**
     * 数据
     */
    protected List<Node> mDatas = new ArrayList<>();
    /**
     * 树适配器
     */
    private TreeRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_columns_layout;
    }

    @Override
    protected DepartmentListPresenter createPresenter() {
        return new DepartmentListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.department), true, getResources().getString(R.string.finish));
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutManager);
        // The adapter is built over mDatas itself, and the layout manager is set before it so rows
        // can be laid out once data arrives.
        mAdapter = new SimpleTreeRecyclerAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        recyclerviewColumnsList.setAdapter(mAdapter);
        // The presenter echoes flag 1 back and loadSuccess only handles flag 1, so these two
        // values must stay equal.
        mPresenter.requestGetOrganizeList(1);
        // tv_right comes from the base class; onClick below routes its tap to getSelectData.
        tv_right.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object msg, int flag) {

    }

    @Override
    public void loadFail(Object msg, int flag) {
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object msg, int flag) {
        // The beans are turned into nodes appended to mDatas, and the whole list goes to the
        // adapter; a zero-length list shows the empty state instead of content.
        if (flag == 1) {
            List<ColumnsListBean> beans = (List<ColumnsListBean>) msg;
            initDatas(beans);
            mAdapter.addData(mDatas);
            if (beans.size() > 0) {
                loadViewHelper.showContent();
            } else {
                loadViewHelper.showEmpty();
            }
        }
    }

    @Override
    public void loadEmpty(Object msg, int flag) {
        loadViewHelper.showEmpty();
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestGetOrganizeList(1);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_list_container;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_right) {
            getSelectData();
        }
    }

    // 初始化数据
    private void initDatas(List<ColumnsListBean> beans) {
        // Each bean maps to Node(F_Id, F_ParentId, F_FullName), so every entry keeps its own
        // parent link.
        for (ColumnsListBean bean : beans) {
            mDatas.add(new Node(bean.getF_Id(), bean.getF_ParentId(), bean.getF_FullName()));
        }
    }

    /**
     * 获取选中的数据
     */
    public void getSelectData() {
        boolean isSelect = false;
        String ids = "";
        String name = "";

        List<Node> nodes = ((List<Node>) mAdapter.getAllNodes());

        // Every node is scanned and each checked one overwrites name and ids, so the last checked
        // node in list order wins; with nodes 2 and 5 checked, node 5's id and name are returned.
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).isChecked()) {
                isSelect = true;
                name = nodes.get(i).getName();
                // The id is cast to String, so a node holding a non-String id throws
                // ClassCastException here.
                ids = (String) nodes.get(i).getId();
            }
        }

        if (isSelect) {
            Intent intent = new Intent();
            intent.putExtra("id", ids);
            intent.putExtra("name", name);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_department));
        }
    }
}
