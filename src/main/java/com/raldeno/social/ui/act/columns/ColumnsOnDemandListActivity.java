/*
 * Shows a tree of columns fetched by the presenter and returns one checked column to the caller.
 * initData reads the intent extras, builds the tree adapter over mDatas with the preselected ids,
 * then requests the list with request code 1. loadSuccess turns each ColumnsListBean into a Node
 * and hands mDatas to the adapter. Tapping the toolbar's right text reads the checked state back
 * from the adapter's nodes and finishes with that node's id and name, under a result code picked
 * from the "columns" extra.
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

/**
 *
 * 按需栏目列表
 *
 */
public class ColumnsOnDemandListActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;


    private TreeRecyclerAdapter mAdapter;
    int num=0;
    protected List<Node> mDatas = new ArrayList<>();

    /**
     * The "columns" extra is compared with COLUMNS to pick the result code; for any other value
     * CITATIONCOLUMNS itself becomes the result code.
     */
    private int COLUMNS = 100;
    private int CITATIONCOLUMNS = 200;
    int columns;//COLUMNS 选择本地栏目，其他选择引用栏目
    String type="";

    String columnsId;
    String citationColumnsId;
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
        // A missing "columns" extra gives 0, which is not COLUMNS, so the reply then goes out
        // under CITATIONCOLUMNS.
        columns=getIntent().getIntExtra("columns",0);
        type=getIntent().getStringExtra("type");
        columnsId=getIntent().getStringExtra("columnsId");
        citationColumnsId=getIntent().getStringExtra("citationColumnsId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(layoutManager);
        // The adapter gets mDatas while it is still empty, and nodes arrive later through addData
        // in loadSuccess. The two mipmaps are the expand and collapse icons, and the preselected
        // ids are set on the adapter before it is attached.
        mAdapter = new SimpleTreeRecyclerAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        ((SimpleTreeRecyclerAdapter)mAdapter).setid(columnsId, citationColumnsId);

        recyclerviewColumnsList.setAdapter(mAdapter);

        // Request code 1 is the only code loadSuccess acts on, and dealLoadViewRetry repeats this
        // same call.
        mPresenter.requestColumnsOnDemandList(1, type);

        // The toolbar's right text is routed to onClick, which starts the selection check.
        tv_right.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object o, int type) {

    }

    @Override
    public void loadFail(Object o, int type) {
        loadViewHelper.showError();
    }

    @Override
    public void loadSuccess(Object result, int type) {
        // Results with any code other than 1 are ignored.
        if (type == 1) {
            List<ColumnsListBean> list = (List<ColumnsListBean>) result;
            initDatas(list);
            mAdapter.addData(mDatas);
            // Whether content or the empty view shows depends on the size of the server list, not
            // of mDatas.
            if (list.size() > 0) {
                loadViewHelper.showContent();
            } else {
                loadViewHelper.showEmpty();
            }
        }


    }

    @Override
    public void loadEmpty(Object o, int type) {
        loadViewHelper.showEmpty();
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        mPresenter.requestColumnsOnDemandList(1, type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_right:
                getSelectData();
                break;
        }
    }

    //数据请求赋值
    private void initDatas(List<ColumnsListBean> list) {
        // Each bean becomes a Node carrying its id and parent id, so the tree adapter can nest it
        // under its parent.
        for (ColumnsListBean bean:list
             ) {
            mDatas.add(new Node(bean.getF_Id(), bean.getF_ParentId(), bean.getF_FullName()));
        }

    }


    //获取选中的对象
    public void getSelectData(){
        boolean isTag=false;
        String f_name="";
        String f_id="";
        List<Node> nodes1 = mAdapter.getAllNodes();
        // Every node is scanned in adapter order. If several are checked, each later one
        // overwrites the earlier, so only the last checked node's id and name are returned.
        for (int i=0;i<nodes1.size();i++) {
            if (nodes1.get(i).isChecked()) {
                isTag=true;
                f_name=nodes1.get(i).getName();
                f_id= (String) nodes1.get(i).getId();
            }
        }
        if (isTag) {
            Intent intent=new Intent();
            intent.putExtra("id",f_id);
            intent.putExtra("name",f_name);
            // Example: a "columns" extra of 100 replies with RESULT_OK, while 200 or a missing
            // extra replies with result code 200.
            if (columns==COLUMNS){//选择本地栏目
                this.setResult(RESULT_OK, intent );
            }else {//选择引用栏目
                this.setResult(CITATIONCOLUMNS, intent );
            }

            finish();

        }else {
            // With nothing checked, a toast is shown and the screen stays open.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
        }
    }


}
