/*
 * Sets up a fragment that shows a three-column grid of MainFunctionBean items through
 * LocalVideoAdapter, with no presenter. initData reads a "name" argument and calls setData. It
 * then attaches the grid layout manager and the adapter to the bound RecyclerView and calls
 * initListener. The four load callbacks inherited from BaseFragment do nothing here.
 */
package com.raldeno.social.ui.fragment.videolibrary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.main.MainFunctionBean;
import com.raldeno.social.ui.adapter.localvideo.LocalVideoAdapter;
import com.raldeno.social.ui.adapter.localvideo.MyVideoCursorAdapter;

import java.util.ArrayList;

public class LocalVideoFragment extends BaseFragment {
    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    private String name;
    private ArrayList<MainFunctionBean> listDatas = new ArrayList<>();
    MyVideoCursorAdapter myVideoCursorAdapter;
    LocalVideoAdapter localVideoAdapter;
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // getArguments() must be non-null at this point because getString is called on it
        // directly. A missing "name" key yields null, which is then replaced by the fixed fallback
        // string below.
        name = getArguments().getString("name");
        if (name == null) {
            name = "参数非法";
        }
        // setData runs before the adapter is created, so anything it adds to listDatas is already
        // in the list when LocalVideoAdapter receives it.
        setData();
        GridLayoutManager layoutlManager = new GridLayoutManager(getActivity(), 3);
        recyclerviewLocalvideoList.setLayoutManager(layoutlManager);

        localVideoAdapter = new LocalVideoAdapter(getActivity(), listDatas);
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        initListener();
    }

    public void setData() {
    }


    private void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this fragment has no presenter to issue requests through.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localvideo_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadSuccess(Object data, int flag) {

    }

    @Override
    public void loadFail(Object msg, int flag) {

    }

    @Override
    public void loadEmpty(Object msg, int flag) {

    }
}
