/*
 * Shows a three-column grid with one fixed tile. Tapping the tile opens the topic list screen, but
 * only when the tile's label matches a string resource. initData needs the arguments bundle set,
 * because it reads "name" from it and uses a fixed fallback text when that key is absent. There is
 * no presenter, and the load callbacks do nothing.
 */
package com.raldeno.social.ui.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.main.MainFunctionBean;
import com.raldeno.social.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.mainfunction.MainFunctionAdapter;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;

public class EditFragment extends BaseFragment {

    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;

    MainFunctionAdapter mainFunctionAdapter;

    private ArrayList<MainFunctionBean> listDatas = new ArrayList<>();
    private String name;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public EditFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initData() {
        // getArguments() is null when no bundle was set, so this fragment must be created with
        // arguments.
        name = getArguments().getString("name");
        if (name == null) {
            name = "参数非法";
        }
        // The data must be filled before the adapter is built from listDatas.
        setData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);// 3代表列数
        recyclerviewFunctionList.setLayoutManager(gridLayoutManager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        initListener();
    }

    private void initListener() {
        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer data) {
                // The label set in setData is compared as text with R.string.news_select_question.
                // If the two differ, the tap does nothing.
                if (listDatas.get(data).getFunctionName().equals(UIUtils.getString(R.string.news_select_question))) {
                    readyGo(TopicOrSelectTopicListActivity.class);
                }
            }
        });
    }

    public void setData() {
        // Clearing first keeps a repeated call to one tile.
        listDatas.clear();
        ArrayList<String> changes = new ArrayList<>();
        changes.add("1");

        // changes holds only "1", so exactly one tile is added.
        for (int j = 0; j < changes.size(); j++) {
            if (changes.get(j).equals("1")) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName("新闻选题");
                mainFunctionBean.setImagId(R.mipmap.bg_bj_xwxt);
                listDatas.add(mainFunctionBean);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadSuccess(Object data, int flag) {

    }

    @Override
    public void loadEmpty(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {

    }
}
