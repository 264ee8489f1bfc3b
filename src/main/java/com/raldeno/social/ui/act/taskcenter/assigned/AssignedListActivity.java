/*
 * Lets the user pick people to assign a task to from an organization tree and returns them to the
 * calling screen. initData sets up the list and asks AssignedListPresenter for the full user list,
 * and the presenter answers through loadSuccess, loadEmpty or loadFail, always with flag 1 here.
 * Each successful load clears mDatas, turns every UserListBean into a tree Node and installs a
 * fresh SimpleTreeRecyclerTwoAdapter. Tapping search refetches with the entered name, and clearing
 * the field refetches everything. The toolbar's right button gathers the checked users into the
 * activity result.
 */
package com.raldeno.social.ui.act.taskcenter.assigned;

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

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.taskcenter.TaskUserBean;
import com.raldeno.social.bean.taskcenter.UserListBean;
import com.raldeno.social.ui.adapter.columns.SimpleTreeRecyclerTwoAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标题：发布任务   已分配任务    AssignedListActivity
 */

public class AssignedListActivity extends BaseActivity<AssignedListPresenter> implements AssignedListView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewColumnsList;
    /**
     * Replaced on every successful load, so getSelectData reads the nodes of whichever adapter was
     * installed last.
     */
    private TreeRecyclerAdapter mAdapter;
    int num = 0;
    /**
     * The same list object is handed to every adapter; loadSuccess clears and refills it before
     * wrapping it in a new adapter.
     */
    protected List<Node> mDatas = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Read from the launching Intent's "columns" extra, which gives 0 when the extra is absent.
     */
    int columns;

    @Override
    protected AssignedListPresenter createPresenter() {
        return new AssignedListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.assign_tasks), true, getResources().getString(R.string.finish));
    }

    @Override
    protected void initData() {
        columns = getIntent().getIntExtra("columns", 0);
        setHint();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerviewColumnsList.setLayoutManager(linearLayoutManager);
        // Starts on the still-empty mDatas so the RecyclerView has an adapter before the first
        // response arrives.
        mAdapter = new SimpleTreeRecyclerTwoAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
        recyclerviewColumnsList.setAdapter(mAdapter);
        // Flag 1 tags the callbacks for this list. An empty name asks for the whole list, which is
        // also how the text watcher and retry reset it.
        mPresenter.requestUserList(1, "");

        // Both clicks go to this activity's onClick, which dispatches on the view id.
        tv_right.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Spans the whole hint string so the hint is drawn at 13dip. The span only affects the hint,
     * so typed text keeps the EditText's own size.
     */
    public void setHint() {
        //需要显示的提示文字
        String str = getResources().getString(R.string.please_enter_search_name);
        SpannableString ss = new SpannableString(str);
        //设置字体大小    true表示前面的字体大小单位为dip，false表示前面的字体大小单位为px
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        //用一个具体类别(如ForegroundColorSpan)为s设置作为Span，起始于0，终止于s.length()。
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userlist_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    public void loadFail(Object object, int flag) {
        // Only flag 1 requests exist on this screen, so only they switch the load view to its
        // error state; other flags are ignored.
        if (flag == 1) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            // Unchecked cast. The presenter only calls loadSuccess with a non-empty
            // List<UserListBean>.
            List<UserListBean> topButtomBeanList = (List<UserListBean>) object;
            // Cleared first so that a search or retry replaces the tree instead of appending to
            // it.
            mDatas.clear();
            initDatas(topButtomBeanList);
            // A new adapter is built instead of notifying the old one, so the tree is rebuilt from
            // the refilled list.
            mAdapter = new SimpleTreeRecyclerTwoAdapter(recyclerviewColumnsList, this, mDatas, 1, R.mipmap.tree_ex, R.mipmap.tree_ec);
            recyclerviewColumnsList.setAdapter(mAdapter);
        }
    }

    @Override
    public void loadEmpty(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showEmpty();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retries with an empty name, so a failed search comes back as the full list rather than
        // the searched one.
        mPresenter.requestUserList(1, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                getSelectData();
                break;
            case R.id.ll_search:
                // An empty query is rejected with a toast. The full list comes back through the
                // text watcher when the field is emptied.
                if (etSearch.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));
                } else {
                    mPresenter.requestUserList(1, etSearch.getText().toString());
                }
                break;
        }
    }

    /**
     * Each bean becomes a Node built from its id, parent id, display text, isuser value and role
     * name; the id and parent id link nodes into the tree.
     */
    private void initDatas(List<UserListBean> topButtomBeanList) {
        for (UserListBean topButtomBeanList1 : topButtomBeanList) {
            mDatas.add(new Node(topButtomBeanList1.getId(), topButtomBeanList1.getParentId(), topButtomBeanList1.getText(), topButtomBeanList1.getIsuser(), topButtomBeanList1.getRolename()));
        }
    }

    /**
     * Sent back under the "list" extra. The Serializable cast holds because ArrayList is
     * Serializable, but each TaskUserBean must be serializable too for the Intent to be written.
     */
    List<TaskUserBean> list = new ArrayList<>();

    /**
     * Scans every node of the current adapter and keeps the checked ones whose isuser equals "1",
     * so checked nodes without that value are left out. Example: checked nodes A (isuser "1") and
     * B (isuser null) yield one TaskUserBean, for A. If any user qualifies, the list goes back
     * with RESULT_OK and the activity finishes. Otherwise a toast asks for a selection and the
     * screen stays open.
     */
    public void getSelectData() {
        StringBuilder total = new StringBuilder();
        List<Node> allNodes = mAdapter.getAllNodes();
        //表示是否有选择
        boolean isBl = false;
        String name = "";
        String id = "";
        for (int i = 0; i < allNodes.size(); i++) {
            // The null check runs before equals, so nodes with no isuser value are skipped instead
            // of throwing.
            if (allNodes.get(i).isChecked() && allNodes.get(i).getIsuser() != null && allNodes.get(i).getIsuser().equals("1")) {
                total.append(allNodes.get(i).getName() + ",");
                name = name + allNodes.get(i).getName() + ",";
                id = id + allNodes.get(i).getId();
                isBl = true;
                // The node's id is stored in its string form.
                TaskUserBean bean = new TaskUserBean(allNodes.get(i).getName(), allNodes.get(i).getId().toString());
                list.add(bean);
            }
        }
        if (isBl) {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) list);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_assign_people));
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks just log the text.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.i("beforeTextChanged", charSequence.toString());
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Log.i("onTextChanged", charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Log.i("afterTextChanged", editable.toString());
            // Emptying the field, by deleting or clearing, reloads the full list. Non-empty text
            // waits for the search tap.
            if (editable.length() == 0) {
                mPresenter.requestUserList(1, "");
            }
        }
    };

    @Override
    public void loadStart(Object object, int flag) {
    }
}
