/*
 * Shows the contact list and keeps a side index bar in step with it. initData attaches
 * MainContactAdapter to listDataspeople and asks the presenter for users with flag 1. The
 * presenter reports back through loadSuccess, loadEmpty or loadFail with that same flag. On
 * success the shared list is refilled in place, and the IndexBar is pointed at that list and at
 * the layout manager so a tap on a letter scrolls the rows. While the list scrolls, the host is
 * told through OnSetSwipeRefreshListener whether pull-to-refresh may be enabled.
 * setRefreshDataspeople sends the request again.
 */
package com.raldeno.social.ui.fragment.main.contactlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.im.IMUsersBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.ContactUsersList.MainContactAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 联系人列表
 * */
public class MainContactFragment extends BaseFragment<MainMessageListPresenter> implements MainMessageListView {
    /**
     * Host callback for swipe-refresh state. It must be set before the first scroll event, because
     * onScrolled calls it directly.
     */
    public OnSetSwipeRefreshListener onSetSwipeRefreshListener;

    public void setOnSetSwipeRefreshListener(OnSetSwipeRefreshListener onSetSwipeRefreshListener) {
        this.onSetSwipeRefreshListener = onSetSwipeRefreshListener;
    }

    @BindView(R.id.rl_mygroup)
    RelativeLayout rl_mygroup;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    MainContactAdapter mainContactAdapter;
    LinearLayoutManager layoutmanagerpeople;
    /**
     * The single list instance read by both the adapter and the IndexBar. loadSuccess refills this
     * object rather than replacing it, so both keep seeing the current data.
     */
    private List<IMUsersBean> listDataspeople = new ArrayList<>();

    @Override
    protected MainMessageListPresenter createPresenter() {
        return new MainMessageListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_contact;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        layoutmanagerpeople = new LinearLayoutManager(getActivity());
        rvUsers.setLayoutManager(layoutmanagerpeople);
        mainContactAdapter = new MainContactAdapter(getActivity(), listDataspeople);
        rvUsers.setAdapter(mainContactAdapter);
        // Flag 1 identifies the contact-list request, and it is the only flag that loadSuccess
        // handles.
        mPresenter.requestGetIMUsers(1);
        mainContactAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
            }
        });
        rl_mygroup.setOnClickListener(this);

        rvUsers.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // top stays 0 when the RecyclerView has no children, so an empty list counts as
                // being at the top and refresh stays enabled.
                int top = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {//监测数据不为空，进行下拉刷新判断，RecycleView滚动至第一个条目时候，第一条Item坐标值为0
                    top = recyclerView.getChildAt(0).getTop();//获取RecycleView中第一个Item距离顶部的距离
                }
                // Example: when the first row's top is at -40 pixels it is partly scrolled off, so
                // this passes false; at 0 it passes true.
                onSetSwipeRefreshListener.onSetSwipeRefresh(top >= 0);//让swipeRefresh开启监测，上拉距离为正数或者为0的时候，开启swipeRefresh的下拉刷新功能
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object obj, int flag) {

    }

    @Override
    public void loadFail(Object obj, int flag) {
        // Only flag 2 shows the error view. The request in this file uses flag 1, so its failures
        // leave the current content as it is.
        if (flag == 2) {
            loadViewHelper.showError();
        }
    }

    @Override
    public void loadEmpty(Object obj, int flag) {
    }

    @Override
    public void loadSuccess(Object obj, int flag) {
        // For flag 1 the presenter passes a non-empty List<IMUsersBean>; empty results go to
        // loadEmpty instead, and the previous rows stay shown.
        if (flag == 1) {
            List<IMUsersBean> baseModel = (List<IMUsersBean>) obj;
            // clear followed by addAll keeps the same list object that the adapter and IndexBar
            // already hold.
            listDataspeople.clear();
            listDataspeople.addAll(baseModel);
            // The IndexBar is reconfigured after every successful load so its index entries are
            // recomputed from the refreshed list.
            mainContactAdapter.notifyDataSetChanged();
            //设置悬浮标签显示的textview
            indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                    .setNeedRealIndex(true)//设置需要真实的索引
                    .setmLayoutManager(layoutmanagerpeople)//设置RecyclerView的LayoutManager
                    .setmSourceDatas(listDataspeople)//设置数据
                    .invalidate();
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_mygroup:
                break;

        }
    }


    /**
     * 刷新
     */
    public void setRefreshDataspeople() {
        // Skips the request when it is called before BaseFragment has created the presenter.
        if (mPresenter != null) {
            mPresenter.requestGetIMUsers(1);
        }
    }

    /**
     * 修改监听Fragment与Activity之间的交互事件
     */
    public interface OnSetSwipeRefreshListener {
        /**
         * enable is true when the first visible row's top is at or below the top edge of the list.
         */
        void onSetSwipeRefresh(boolean enable);
    }
}
