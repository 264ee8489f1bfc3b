/*
 * Shows the column tree for multiple choice and returns every checked column. Setup and loading
 * match the single-choice screen: the presenter is asked for columns with flag 1, each
 * ColumnsListBean becomes a Node in mDatas, and the list goes to SimpleTreeRecyclerThreeAdapter.
 * On a tap of the toolbar's right text, the checked nodes are joined into comma-separated id and
 * name strings and returned with RESULT_OK.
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
import com.raldeno.social.bean.release.ColumnsListBean;
import com.raldeno.social.ui.adapter.columns.SimpleTreeRecyclerThreeAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ColumnsMoreSelectListActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;
    int num = 0;
    int columns;
    /**
     * Nodes built from the response; the same list instance is given to the adapter's constructor
     * and to addData.
     */
    protected List<Node> mDatas = new ArrayList<Node>();
    private SimpleTreeRecyclerThreeAdapter mAdapter;
    private int COLUMNS = 100;
    private int CITATIONCOLUMNS = 200;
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
        // Read with a default of 0; getSelectData returns RESULT_OK whatever value this holds.
        columns = getIntent().getIntExtra("columns",0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(mLayoutManager);
        mAdapter = new SimpleTreeRecyclerThreeAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        recyclerviewColumnsList.setAdapter(mAdapter);
        // The adapter is attached before the flag-1 request starts.
        mPresenter.requestColumnsList(1);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {
        // Only flag-1 failures and empty results change the load view; other flags are ignored.
        if (flag == 1){
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        if (flag == 1) {
            List<ColumnsListBean> bean = (List<ColumnsListBean>) data;
            // initDatas appends, so nodes from an earlier load stay in mDatas.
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
        if (flag == 1){
            loadViewHelper.showEmpty();
        }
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
        StringBuilder itemName = new StringBuilder();
        StringBuilder itemId = new StringBuilder();
        List<Node> data = mAdapter.getAllNodes();
        boolean isSelect = false;
        // Every checked node adds its name and its id, each followed by a comma, in getAllNodes
        // order.
        for(int i=0;i<data.size();i++){
            if(data.get(i).isChecked()){
                itemName.append(data.get(i).getName()+",");
                itemId.append(data.get(i).getId()+",");
                isSelect=true;
            }
        }

        // isSelect guarantees at least one append, so each builder ends with a comma and trimming
        // one character never runs on an empty builder.
        if (isSelect){
        Intent intent=new Intent();
        // Drops the trailing comma: with checked nodes named News and Sport with ids a1 and b2, id
        // becomes a1,b2 and name becomes News,Sport.
        intent.putExtra("id",itemId.substring(0,itemId.length()-1));
        intent.putExtra("name",itemName.substring(0,itemName.length()-1));
        setResult(RESULT_OK, intent);
        finish();
        }else {
            // With nothing checked the screen stays open and only shows a toast.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        }
    }
}
