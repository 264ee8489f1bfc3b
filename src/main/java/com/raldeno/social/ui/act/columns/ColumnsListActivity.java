/*
 * Shows the column tree for single choice and returns the chosen column to the caller. initData
 * sets up the tree adapter over the shared mDatas list and asks the presenter for the columns with
 * flag 1; loadSuccess turns each ColumnsListBean into a Node carrying its id, parent id and full
 * name and hands the list to the adapter. Tapping the toolbar's right text reads the checked node
 * back from the adapter and finishes with its id and name, under a result code chosen by the
 * columns extra.
 */
package com.raldeno.social.ui.act.columns;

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

public class ColumnsListActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;
    int num = 0;
    int columns;
    /**
     * Nodes built from the response; the same list instance is passed both to the adapter's
     * constructor and to addData.
     */
    protected List<Node> mDatas = new ArrayList<Node>();
    private TreeRecyclerAdapter mAdapter;
    /**
     * Values compared against the columns extra: 100 selects RESULT_OK as the result code, while
     * any other value returns 200.
     */
    private int COLUMNS = 100;
    private int CITATIONCOLUMNS = 200;
    String columnsId;
    String citationColumnsId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ColumnsListPresenter createPresenter() {
        return new ColumnsListPresenter(this);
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
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,getResources().getString(R.string.column_no_colon),true, getResources().getString(R.string.finish));
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the caller sent no columns extra, which falls into the 200 result
        // branch in getSelectData.
        columns = getIntent().getIntExtra("columns",0);
        columnsId = getIntent().getStringExtra("columnsId");
        citationColumnsId = getIntent().getStringExtra("citationColumnsId");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(mLayoutManager);
        mAdapter = new SimpleTreeRecyclerAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        ((SimpleTreeRecyclerAdapter)mAdapter).setid(columnsId,citationColumnsId);
        recyclerviewColumnsList.setAdapter(mAdapter);
        // The adapter is attached before the request starts, and flag 1 is the only flag
        // loadSuccess acts on.
        mPresenter.requestColumnsList(1);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        if (flag == 1) {
            // The presenter calls loadSuccess only with a non-null list that has at least one
            // item.
            List<ColumnsListBean> bean = (List<ColumnsListBean>) data;
            // initDatas appends to mDatas rather than replacing its contents.
            initDatas(bean);
            mAdapter.addData(mDatas);
            if (bean.size()>0){
                loadViewHelper.showContent();
            }else {
                loadViewHelper.showEmpty();
            }
        }

    }

    @Override
    public void loadEmpty(Object data, int flag) {
        loadViewHelper.showEmpty();
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Repeats the same flag-1 request after the base class has handled the retry view.
        mPresenter.requestColumnsList(1);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_right:
                getSelectData();
                break;
        }
    }

    private void initDatas(List<ColumnsListBean> bean) {
        for (int i = 0; i < bean.size(); i++) {
            mDatas.add(new Node(bean.get(i).getF_Id(), bean.get(i).getF_ParentId(),
                    bean.get(i).getF_FullName()));
        }
    }

    /**
     * 获取选择的数据展示
     */
    public void getSelectData() {
        List<Node> data = mAdapter.getAllNodes();
        String id="";
        String name="";
        boolean isSelect = false;
        // The loop keeps overwriting id and name, so the last checked node in getAllNodes order
        // wins: with nodes A and C both checked, C is returned.
        for(int i=0;i<data.size();i++){
            if(data.get(i).isChecked()){
                name = data.get(i).getName();
                id = (String) data.get(i).getId();
                isSelect=true;
            }
        }

        if (isSelect){
        Intent intent=new Intent();
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        // columns equal to 100 returns RESULT_OK; any other value, including the default 0,
        // returns result code 200, which the caller must test for instead of RESULT_OK.
        if (columns == COLUMNS){
            setResult(RESULT_OK, intent);
        }else {
            setResult(CITATIONCOLUMNS, intent);
        }
        finish();
        }else {
            // With nothing checked the screen stays open and only shows a toast.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        }
    }
}
