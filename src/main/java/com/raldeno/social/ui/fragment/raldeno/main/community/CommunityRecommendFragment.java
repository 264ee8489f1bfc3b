/*
 * Shows a two-column staggered feed of posts for one category string, with an optional banner
 * above it, and keeps the like counts in that feed in step with user taps and bus events. initData
 * sends the first request through MainPresenter with request type 2 and the shared page counter.
 * The presenter answers through the MainView callbacks loadSuccess, loadEmpty or loadFail, which
 * replace or extend listBeans and close the refresh or load-more gesture. page starts at 1, is
 * reset to 1 by refresh and retry, and is advanced only after a successful type-2 load. Likes from
 * the adapter and LikeRefreshEntity events both edit listBeans in place and pass the position to
 * refreshPartItem.
 */
package com.raldeno.social.ui.fragment.raldeno.main.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.raldeno.bean.DynamicListBean;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshEntity;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.adapter.raldeno.main.community.CommunityRecommendAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.utils.ScreenUtil;
import com.raldeno.social.utils.StatusBarColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CommunityRecommendFragment extends BaseFragment<MainPresenter> implements MainView {

    @BindView(R.id.banner2)
    XBanner banner2;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;
    @BindView(R.id.rl_comtent)
    LinearLayout rlComtent;

    private CommunityRecommendAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Backing list shared with the adapter: initData hands the adapter this same reference, so the
     * load callbacks mutate it and call notifyDataSetChanged instead of supplying a new list.
     */
    List<DynamicListBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Next page to request; a value of 1 makes the next response replace the list rather than
     * extend it. For example, after the first success page is 2, so load-more asks for page 2 and
     * a success there makes it 3.
     */
    int page = 1;
    /**
     * Category string passed as the third argument of every requestDynamicList call; it stays null
     * when the no-argument constructor is used.
     */
    String type;
    public CommunityRecommendFragment() {

    }

    @SuppressLint("ValidFragment")
    public CommunityRecommendFragment(String type) {
        this.type = type;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        // Id of the content container that the base class's load-state helper manages for
        // showContent, showEmpty and showError.
        return R.id.rl_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communityrecommendlist;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The first request goes out before mAdapter is created, so loadSuccess, which calls
        // mAdapter, must not run until initData has returned.
        mPresenter.requestDynamicList(2, page,type);
        // Pairs with the unregister calls in onDestroyView and onDestroy; while registered,
        // onMessage receives LikeRefreshEntity events.
        EventBus.getDefault().register(this);
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from shifting items between the two columns
        // to close gaps as pages are appended.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero change duration, an item updated in place, as
        // after a like, is redrawn without a cross-fade.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mAdapter = new CommunityRecommendAdapter(getActivity(), listBeans);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Must run after mAdapter is assigned, because initlistener calls mAdapter.setOnLike.
        initlistener();
    }

    /**
     * Each model the banner passes to these callbacks is cast to DynamicListBean.BannerBean, which
     * matches the list given to setBannerData in loadSuccess.
     */
    private void initBanner(XBanner banner) {

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                DynamicListBean.BannerBean bean = (DynamicListBean.BannerBean) model;

                // A tap opens ContentLookActivity, passing the entry's link_url as the url extra
                // and a fixed title as the name extra.
                Intent intent = new Intent(getActivity(), ContentLookActivity.class);
                intent.putExtra("url", bean.getLink_url());
                intent.putExtra("name", "详情");
                startActivity(intent);

            }
        });
        //加载广告图片
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                DynamicListBean.BannerBean bean = (DynamicListBean.BannerBean) model;
                //加载图片
                RoundedImageView app_img = view.findViewById(R.id.tv);
                GlideApp.with(getActivity()).load(bean.getCover_url()).into(app_img);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object data, int type) {

    }

    /**
     * Only request type 2, the feed list, is handled. If page is 1, the failed call was a first
     * load, refresh or retry; otherwise it was a load-more. The matching gesture is closed with
     * false, and page is left unchanged, so the next load-more asks for the same page again.
     */
    @Override
    public void loadFail(Object data, int type) {
        switch (type) {
            case 2:
                loadViewHelper.showError();
                if (page == 1) {
                    refreshLayoutMessageList.finishRefresh(false);
                } else {
                    refreshLayoutMessageList.finishLoadMore(false);
                }
                break;
        }
    }

    @Override
    public void loadSuccess(Object data, int type) {
        switch (type) {

            case 1:
                break;
            case 2:

                DynamicListBean bean = (DynamicListBean) data;
                // Page 1 replaces the rows, and setNoMoreData(false) reopens load-more if it was
                // closed before. Later pages append their rows.
                if (page == 1) {
                    listBeans.clear();
                    listBeans.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                    refreshLayoutMessageList.finishRefresh();
                    refreshLayoutMessageList.setNoMoreData(false);
                    // bean.getList() must not be null here; an empty first page shows the empty
                    // state instead of the content.
                    if (bean.getList().size() > 0) {
                        loadViewHelper.showContent();
                    } else {

                        loadViewHelper.showEmpty();
                    }

                } else {
                    listBeans.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                    refreshLayoutMessageList.finishLoadMore();
                }
                // Advanced only after the rows are in listBeans, so the next load-more asks for
                // the page after the one just shown.
                page++;

                // The banner is set up again on every successful load, including load-more pages,
                // and it is hidden when the response has no banner entries.
                if (bean.getBanner() != null && bean.getBanner().size() > 0) {
                    banner2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtil.dp2px(getActivity(), 150));
                    banner2.setLayoutParams(linearParams);
                    banner2.setPageTransformer(Transformer.Default);    // 横向移动
                    //初始化banner
                    initBanner(banner2);
                    // Auto-play is turned on only with two or more entries, so a single entry
                    // stays still.
                    banner2.setAutoPlayAble(bean.getBanner().size() > 1);
                    banner2.setIsClipChildrenMode(false);
                    banner2.setBannerData(R.layout.layout_fresco_imageview, bean.getBanner());
                } else {
                    banner2.setVisibility(View.GONE);
                }
                break;

        }

    }

    /**
     * An empty first page clears the old rows and shows the empty state. An empty later page only
     * closes the load-more gesture, and page is not advanced.
     */
    @Override
    public void loadEmpty(Object data, int type) {
        switch (type) {
            case 2:
                if (page == 1) {
                    listBeans.clear();
                    mAdapter.notifyDataSetChanged();
                    refreshLayoutMessageList.finishRefresh();
                    loadViewHelper.showEmpty();
                    refreshLayoutMessageList.setNoMoreData(false);

                } else {
                    refreshLayoutMessageList.finishLoadMore();
                }
                break;


        }
    }

    @Override
    public void dealAgreenPermission(int type) {

    }

    @Override
    public void dealRefusePermission(int type) {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry restarts from page 1 so that its response replaces the list.
        page = 1;
        mPresenter.requestDynamicList(2, page, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void setRefreshMessageDesk() {

    }

    //点赞监听
    private void initlistener() {
        // The count and liked flag change locally before the server call, and listBeans is edited
        // by index, so pos must be a valid index into the current list.
        mAdapter.setOnLike(new CommunityRecommendAdapter.onLike() {
            @Override
            public void onLike(int pos, String id, boolean like) {
                islike = like;
                position = pos;
                if (like) {
                    // For example, a post with 4 likes shows 5 after a like and drops back to 4
                    // after an unlike.
                    listBeans.get(position).setLike_cnt(listBeans.get(position).getLike_cnt() + 1);
                    listBeans.get(position).setIsliked(true);
                } else {
                    listBeans.get(position).setLike_cnt(listBeans.get(position).getLike_cnt() - 1);
                    listBeans.get(position).setIsliked(false);
                }
                // The item is redrawn first; afterwards request type 3 sends "1" for a like or "2"
                // for an unlike to the server.
                mAdapter.refreshPartItem(position, listBeans);
                //点赞，就只联网点赞
                mPresenter.requestSquareLikes(3, id, like ? "1" : "2");

            }
        });
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets page to 1 so that the response replaces the list.
                page = 1;
                mPresenter.requestDynamicList(2, page, type);
            }
        });
        // With auto load-more off, the next page is requested only when the user pulls up, not
        // simply when the list is scrolled to its end.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
//加载更多
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses page as it was advanced by the last success and does not change it here.
                mPresenter.requestDynamicList(2, page, type);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    /**
     * -1 until the first like tap, after which onLike sets it to the tapped index.
     */
    int position = -1;

    boolean islike;

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LikeRefreshEntity entity) {
        // Runs on the main thread, so listBeans and the adapter are changed only there. It applies
        // the same plus or minus one change as the adapter's like callback, and entity.getPos()
        // must index the current listBeans.
        int pos = entity.getPos();
        if (entity.isLike()) {
            listBeans.get(pos).setLike_cnt(listBeans.get(entity.getPos()).getLike_cnt() + 1);
            listBeans.get(pos).setIsliked(true);
        } else {
            listBeans.get(pos).setLike_cnt(listBeans.get(pos).getLike_cnt() - 1);
            listBeans.get(pos).setIsliked(false);
        }
        mAdapter.refreshPartItem(pos, listBeans);
    }

}
