/*
 * Lets the user pick one vote or survey activity from a server list and returns it to the caller.
 * On start it sets up two lists, pre-marks any activities passed in, and asks the presenter for
 * the list. Tapping a row fetches that activity's options into a detail panel, and the toolbar
 * confirm text returns the selected row. Results from both requests arrive through the same load
 * callbacks and are told apart by request code.
 */
package com.raldeno.social.ui.act.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.ActivityListBean.VoteDetailBean;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.selectactivity.SelectActivityListAdapter;
import com.raldeno.social.ui.adapter.selectactivity.VoteDetailAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择参与活动(投票/问卷调查)：单选，点行查看活动选项，点确定返回。
 * 传入"selectActivityList"(已选活动)；返回"activityType"和Bundle"selectActivity"里的VoteListBean
 */
public class ActivitySelectListActivity extends BaseActivity<ActivitySelectListPresenter> implements ActivitySelectListView {

    /**
     * Request codes that route presenter callbacks: list results fill the main list, and detail
     * results fill the option panel.
     */
    private static final int REQUEST_LIST = 1;
    private static final int REQUEST_DETAIL = 2;

    RecyclerView recyclerviewActivityList;
    TextView tvActivityEmpty;
    LinearLayout llVoteDetail;
    TextView tvVoteTitle;
    RecyclerView recyclerviewVoteDetail;

    /**
     * Backing lists handed to the adapters. They are cleared and refilled in place, so the
     * adapters keep the same references.
     */
    private final ArrayList<VoteListBean> listDatas = new ArrayList<>();
    private final ArrayList<VoteDetailBean.VoteDetailsBean> voteDetails = new ArrayList<>();
    SelectActivityListAdapter selectActivityListAdapter;
    VoteDetailAdapter voteDetailAdapter;

    @Override
    protected ActivitySelectListPresenter createPresenter() {
        return new ActivitySelectListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_select_list;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.newsroom_select_activity), true, UIUtils.getString(R.string.core_confirm));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        recyclerviewActivityList = (RecyclerView) findViewById(R.id.recyclerview_activity_list);
        tvActivityEmpty = (TextView) findViewById(R.id.tv_activity_empty);
        llVoteDetail = (LinearLayout) findViewById(R.id.ll_vote_detail);
        tvVoteTitle = (TextView) findViewById(R.id.tv_vote_title);
        recyclerviewVoteDetail = (RecyclerView) findViewById(R.id.recyclerview_vote_detail);

        recyclerviewActivityList.setLayoutManager(new LinearLayoutManager(this));
        selectActivityListAdapter = new SelectActivityListAdapter(this, listDatas);
        // The extra is used only when it is a List; the cast to a list of VoteListBean is
        // unchecked, so element types are not verified here.
        Serializable selected = getIntent().getSerializableExtra("selectActivityList");
        if (selected instanceof List) {
            selectActivityListAdapter.setSelectList((List<VoteListBean>) selected);
        }
        recyclerviewActivityList.setAdapter(selectActivityListAdapter);

        recyclerviewVoteDetail.setLayoutManager(new LinearLayoutManager(this));
        voteDetailAdapter = new VoteDetailAdapter(this, voteDetails);
        recyclerviewVoteDetail.setAdapter(voteDetailAdapter);

        selectActivityListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // The panel title is set at once, while the options arrive later through
                // loadSuccess with REQUEST_DETAIL.
                VoteListBean bean = listDatas.get(position);
                tvVoteTitle.setText(bean.getF_Title());
                mPresenter.requestGetVoteDetails(REQUEST_DETAIL, bean.getF_VoteId());
            }
        });
        // The toolbar's right-hand confirm text gets this activity as its listener and is matched
        // by id in onClick.
        tv_right.setOnClickListener(this);
        mPresenter.requestGetActivityList(REQUEST_LIST);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            if (FastClickUtils.isFastDoubleClick()) {
                return;
            }
            // A negative index means nothing is selected; otherwise it indexes listDatas.
            int index = selectActivityListAdapter.getSelectData();
            if (index < 0) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_please_select_activity));
                return;
            }
            VoteListBean bean = listDatas.get(index);
            Intent data = new Intent();
            // The type is sent as a plain extra, and the bean is wrapped in its own Bundle, which
            // is then stored under the extra key selectActivity.
            data.putExtra("activityType", bean.getType());
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectActivity", bean);
            data.putExtra("selectActivity", bundle);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void loadStart(Object data, int code) {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadSuccess(Object data, int code) {
        if (code == REQUEST_LIST) {
            listDatas.clear();
            for (VoteListBean bean : (List<VoteListBean>) data) {
                //活动类型：1投票 2问卷调查
                if (bean.getType() == null || bean.getType().length() == 0) {
                    bean.setType(bean.getF_VoteType() == null || bean.getF_VoteType().length() == 0 ? "1" : bean.getF_VoteType());
                }
                listDatas.add(bean);
            }
            selectActivityListAdapter.notifyDataSetChanged();
            // The empty hint shows only when no rows were added.
            tvActivityEmpty.setVisibility(listDatas.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (code == REQUEST_DETAIL) {
            VoteDetailBean bean = (VoteDetailBean) data;
            voteDetails.clear();
            // A null options list leaves the panel empty rather than showing the previous
            // activity's options.
            if (bean.getVoteDetails() != null) {
                voteDetails.addAll(bean.getVoteDetails());
            }
            voteDetailAdapter.notifyDataSetChanged();
            // The panel becomes visible after the first detail response and nothing in this class
            // hides it again.
            llVoteDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadEmpty(Object data, int code) {
        // An empty list result clears old rows and shows the hint; an empty detail result still
        // opens the panel, with no options.
        if (code == REQUEST_LIST) {
            listDatas.clear();
            selectActivityListAdapter.notifyDataSetChanged();
            tvActivityEmpty.setVisibility(View.VISIBLE);
        } else if (code == REQUEST_DETAIL) {
            voteDetails.clear();
            voteDetailAdapter.notifyDataSetChanged();
            llVoteDetail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadFail(Object data, int code) {
        // The failure text is shown as given; a null message shows an empty toast.
        CustomToast.showShortGravityCenter(data == null ? "" : data.toString());
        if (code == REQUEST_LIST) {
            // On a list failure, rows already loaded stay, and the hint shows only if there are
            // none.
            tvActivityEmpty.setVisibility(listDatas.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
