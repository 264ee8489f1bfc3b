/*
 * Shows the message modules, which are a survey list loaded through the presenter plus three fixed
 * cards, and opens MessageListActivity for the chosen type. The survey is requested with flag 1 in
 * initData, on a load-view retry and whenever a started screen returns, so the list reloads after
 * MessageListActivity closes. Every callback ignores the flag: any success replaces the rows, any
 * failure shows the error view and any empty result shows the empty view.
 */
package com.raldeno.social.ui.act.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.message.MessageSurveyBean;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.message.SelectMessageModuleAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMessageModuleActivity extends BaseActivity<LatestListPresenter> implements LatestListView {
    @BindView(R.id.recyclerview_message_list)
    RecyclerView recyclerviewMessageList;
    @BindView(R.id.tv_rw_title)
    TextView tvRwTitle;
    @BindView(R.id.tv_rw_time)
    TextView tvRwTime;
    @BindView(R.id.tv_rw_content)
    TextView tvRwContent;
    @BindView(R.id.rw_wd)
    TextView rwWd;
    @BindView(R.id.ll_rw)
    LinearLayout llRw;
    @BindView(R.id.tv_bt_title)
    TextView tvBtTitle;
    @BindView(R.id.tv_bt_time)
    TextView tvBtTime;
    @BindView(R.id.tv_bt_content)
    TextView tvBtContent;
    @BindView(R.id.bt_wd)
    TextView btWd;
    @BindView(R.id.ll_bt)
    LinearLayout llBt;
    @BindView(R.id.tv_gj_title)
    TextView tvGjTitle;
    @BindView(R.id.tv_gj_time)
    TextView tvGjTime;
    @BindView(R.id.tv_gj_content)
    TextView tvGjContent;
    @BindView(R.id.gj_wd)
    TextView gjWd;
    @BindView(R.id.ll_gj)
    LinearLayout llGj;
    SelectMessageModuleAdapter adapter;
    /**
     * Rows of the survey list; loadSuccess replaces its content, and item clicks index it by
     * position.
     */
    private ArrayList<MessageSurveyBean> listDatas = new ArrayList<>();

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }


    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectmessagemodule_layout;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.message), false, null);
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewMessageList.setLayoutManager(layoutManager);
        adapter = new SelectMessageModuleAdapter(this, listDatas);
        recyclerviewMessageList.setAdapter(adapter);
        mPresenter.requestMessageSurvey(1);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Integer position) {
                Intent intent = new Intent(SelectMessageModuleActivity.this, MessageListActivity.class);
                // Passes the tapped row's msgtype under "type", the key MessageListActivity reads.
                // Request code 100 is not checked when the result comes back.
                intent.putExtra("type", listDatas.get(position).getMsgtype());
                startActivityForResult(intent, 100);
            }
        });
        llRw.setOnClickListener(this);
        llBt.setOnClickListener(this);
        llGj.setOnClickListener(this);
    }


    @Override
    public void loadStart(Object data, int flag) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void loadFail(Object data, int flag) {
        loadViewHelper.showError();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadSuccess(Object data, int flag) {
        loadViewHelper.showContent();
        // Assumes the data is a List of MessageSurveyBean whatever the flag; a different type
        // throws ClassCastException.
        List<MessageSurveyBean> beanList = (List<MessageSurveyBean>) data;
        listDatas.clear();
        listDatas.addAll(beanList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadEmpty(Object data, int flag) {
        loadViewHelper.showEmpty();
    }

    @Override
    public void test(String message) {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry repeats the same flag-1 survey request as initData.
        mPresenter.requestMessageSurvey(1);
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Each fixed card opens the list with a fixed message type: "2" for ll_rw, "3" for ll_gj
        // and "6" for ll_bt. Other ids do nothing.
        switch (v.getId()) {
            case R.id.ll_rw://任务
                bundle.putString("type", "2");
                readyGoForResult(MessageListActivity.class, 100, bundle);
                break;
            case R.id.ll_gj://稿件
                bundle.putString("type", "3");
                readyGoForResult(MessageListActivity.class, 100, bundle);
                break;
            case R.id.ll_bt://爆料线索
                bundle.putString("type", "6");
                readyGoForResult(MessageListActivity.class, 100, bundle);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any request or result code, including a cancelled return, so both the
        // list-item path and the card path refresh the survey.
        mPresenter.requestMessageSurvey(1);
    }
}
