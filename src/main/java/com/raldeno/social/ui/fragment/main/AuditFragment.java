/*
 * Shows a three-column grid with a single tile and a separate clickable layout. Tapping either one
 * opens ManuscriptListActivity. The fragment has no presenter, and its load callbacks do nothing.
 * setData fills listDatas before the adapter is created in initData, and initListener then
 * attaches the tile click handler. goToRoom starts RoomActivity with a room id, room token and
 * user id given by the caller.
 */
package com.raldeno.social.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.main.MainFunctionBean;
import com.raldeno.social.ui.act.reviewers.manuscriptlist.ManuscriptListActivity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.mainfunction.MainFunctionAdapter;

import java.util.ArrayList;

public class AuditFragment extends BaseFragment {

    @BindView(R.id.recyclerview_function_list)
    RecyclerView recyclerviewFunctionList;
    MainFunctionAdapter mainFunctionAdapter;
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<>();
    private String name;
    @BindView(R.id.ll_dsgj)
    LinearLayout llDsgj;


    public AuditFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no requests.
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLoadViewId() {
        // Returns -1 where CluesListFragment returns a view id for its loading states.
        return -1;
    }

    @Override
    protected void initData() {
        // The data must be filled before the adapter is created, so the grid shows the tile on its
        // first layout.
        setData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);// 3代表列数
        recyclerviewFunctionList.setLayoutManager(gridLayoutManager);
        mainFunctionAdapter = new MainFunctionAdapter(getActivity(), listDatas);
        recyclerviewFunctionList.setAdapter(mainFunctionAdapter);
        llDsgj.setOnClickListener(this);
        initListener();
    }

    private void initListener() {
        mainFunctionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer data) {
                // Every tile opens the same screen; the tapped position is not used.
                readyGo(ManuscriptListActivity.class);
            }
        });
    }

    /**
     * The three values are passed as the ROOM_ID, ROOM_TOKEN and USER_ID extras of RoomActivity.
     */
    public void goToRoom(String roomId, String roomToken, String userId) {
        Intent intent = new Intent(getActivity(), RoomActivity.class);
        intent.putExtra("ROOM_ID", roomId);
        intent.putExtra("ROOM_TOKEN", roomToken);
        intent.putExtra("USER_ID", userId);
        startActivity(intent);
    }

    public void setData() {
        // The list is cleared first, so calling this again does not add the tile twice.
        listDatas.clear();
        ArrayList<String> changes = new ArrayList<>();
        changes.add("1");

        // changes holds only "1", so the loop adds exactly one tile with a fixed label and image.
        for (int j = 0; j < changes.size(); j++) {
            if (changes.get(j).equals("1")) {
                MainFunctionBean mainFunctionBean = new MainFunctionBean();
                mainFunctionBean.setFunctionName("审核");
                mainFunctionBean.setImagId(R.mipmap.bg_sh_dsgj);
                listDatas.add(mainFunctionBean);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audit;
    }

    @Override
    public void loadFail(Object data, int flag) {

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
    public void onClick(View v) {
        // ll_dsgj opens the same screen as the grid tile. Other ids are ignored, and super.onClick
        // is not called.
        switch (v.getId()) {
            case R.id.ll_dsgj:
                readyGo(ManuscriptListActivity.class);
                break;
        }
    }
}
