/*
 * Shows on-demand columns of the type passed in the intent as a checkable tree and returns the
 * checked columns as the activity result. The caller's selection list is fed to the adapter first.
 * initData reads the "selectColumnsList", "columns" and "type" extras, creates a
 * SimpleTreeRecyclerMoreNewAdapter over the still-empty mDatas and requests the list under mark 1.
 * A retry repeats that request. loadSuccess sorts the beans by sort code and name, converts them
 * to nodes and passes mDatas to the adapter. The toolbar's right text triggers getSelectData,
 * which returns comma-joined ids and names or shows a toast.
 */
package com.raldeno.social.ui.act.columns;

import android.app.Activity;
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
import com.raldeno.social.ui.adapter.columns.SimpleTreeRecyclerMoreNewAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ColumnsMoreSelectOnDemandListNewActivity extends BaseActivity<ColumnsListPresenter> implements ColumnsListView {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerviewColumnsList;
  private SimpleTreeRecyclerMoreNewAdapter mAdapter;
  int columns;
  protected List<Node> mDatas = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  String type="";
  /**
   * Replaced in initData by the intent's list, which is null if the caller sent none. The adapter
   * receives it through setSelectList.
   */
  List<SelectColumnsBean> selectColumnsList=new ArrayList<>();
  @Override protected int getLayoutId() {
    return R.layout.activity_columns_layout;
  }

  @Override protected int getLoadViewId() {
    return R.id.rl_list_container;
  }

  @Override
  protected ColumnsListPresenter createPresenter() {
    return new ColumnsListPresenter(this);
  }

  @Override protected void initToolbar(Bundle savedInstanceState) {
    setShowTitle(true, getResources().getString(R.string.column_no_colon), true,getResources().getString(R.string.finish));
  }

  @Override protected void initData() {
    selectColumnsList = (List<SelectColumnsBean>) getIntent().getSerializableExtra("selectColumnsList");
    columns = getIntent().getIntExtra("columns", 0);
    type = getIntent().getStringExtra("type");
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    recyclerviewColumnsList.setLayoutManager(linearLayoutManager);
    mAdapter = new SimpleTreeRecyclerMoreNewAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
    recyclerviewColumnsList.setAdapter(mAdapter);
    mAdapter.setSelectList(selectColumnsList);
    // Mark 1 is the only mark that loadSuccess, loadFail and loadEmpty respond to.
    mPresenter.requestColumnsOnDemandList(1,type);
    tv_right.setOnClickListener(this);
  }

  @Override public void loadStart(Object element, int loadMark) {

  }

  @Override public void loadFail(Object element, int loadMark) {
    if (loadMark == 1) {
      loadViewHelper.showError();
    }
  }

  @Override public void loadSuccess(Object element, int loadMark) {
    if (loadMark == 1) {
      List<ColumnsListBean> list = (List<ColumnsListBean>) element;
      initDatas(list);
      mAdapter.addData(mDatas);
      // This is checked on the response, so an empty list shows the empty view even though addData
      // already ran.
      if (list.size() > 0) {
        loadViewHelper.showContent();
      } else {
        loadViewHelper.showEmpty();
      }
    }
  }

  @Override public void loadEmpty(Object element, int loadMark) {
    if (loadMark == 1) {
      loadViewHelper.showEmpty();
    }
  }
  @Override public void dealLoadViewRetry() {
    super.dealLoadViewRetry();
    mPresenter.requestColumnsOnDemandList(1,type);
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_right:
        getSelectData();
        break;
    }

  }

  private void initDatas(List<ColumnsListBean> listBeans) {
    // Sorts in place by sort code ascending; on a tie, by full name. The
    // subtraction is exact only while sort codes stay small enough not to overflow an int.
    Collections.sort(listBeans, new Comparator<ColumnsListBean>() {
      @Override
      public int compare(ColumnsListBean o1, ColumnsListBean o2) {
        if(o1.getF_SortCode()!=o2.getF_SortCode()){
          // For example, sort code 1 against 4 gives -3, so code 1 sorts first.
          return o1.getF_SortCode()-o2.getF_SortCode();
        }else{
          // Both branches compare full names, so the parent ids never change the result. For
          // example, equal sort codes with names "b" and "a" put "a" first whether or not the
          // parents match.
          if (!o1.getF_ParentId().equals(o2.getF_ParentId())) {
            return o1.getF_FullName().compareTo(o2.getF_FullName());
          }
          // Same-parent ties are also ordered by full name so the ordering stays consistent.
          return o1.getF_FullName().compareTo(o2.getF_FullName());
        }

      }
    });
    for (int i = 0; i < listBeans.size(); i++) {
      // Nodes carry id, parent id and full name. Unlike ColumnsMoreSelectListNewActivity, no
      // nocheck flag is passed.
      mDatas.add(new Node(listBeans.get(i).getF_Id(), listBeans.get(i).getF_ParentId(), listBeans.get(i).getF_FullName()));
    }

  }
  /**
   * Collects the checked nodes in adapter order: ids 5 and 9 with names A and B give id "5,9" and
   * name "A,B". Trimming the final comma relies on isSelect, which is true only after at least one
   * append.
   */
  public void getSelectData(){
    StringBuilder name=new StringBuilder();
    StringBuilder id=new StringBuilder();
    List<Node> nodes = mAdapter.getAllNodes();
    boolean isSelect=false;
    for (int i = 0; i < nodes.size(); i++) {
      if(nodes.get(i).isChecked()){
        name.append(nodes.get(i).getName()+",");
        id.append(nodes.get(i).getId()+",");
        isSelect=true;
      }
    }
    if(isSelect){
      Intent intent = new Intent();
      intent.putExtra("id", id.substring(0, id.length() - 1));
      intent.putExtra("name", name.substring(0, name.length() - 1));
      setResult(Activity.RESULT_OK, intent);
      finish();
    }else{
      // When nothing is checked, the activity stays open with no result set.
      CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
    }

  }
}
