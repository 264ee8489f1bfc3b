/*
 * Shows the signed-in user's profile page: header details, counters, a horizontal list of their
 * activities and a vertical, paged list of their posts. Each presenter call carries a request-type
 * number (1 profile, 2 post page, 3 comment, 4 delete, 5 block, 6 post like, 7 activity like), and
 * loadSuccess, loadFail and loadEmpty branch on that number. The field page is shared by refresh
 * and load-more: it is reset to 1 before a fresh load and advanced only after a successful post
 * page. Adapter callbacks store the tapped index in position or activitypos, and the later server
 * reply acts on that stored index. EventBus events keep like counts in step with other screens.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.raldeno.bean.MyDynamicListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshMeEntity;
import com.raldeno.social.entity.EventCategory;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.act.raldeno.login.LoginLivingCertificationActivity;
import com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog.DynamicCommentListDialogActivity;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;
import com.raldeno.social.ui.act.raldeno.mine.allmsg.AllMsgListActivity;
import com.raldeno.social.ui.act.raldeno.mine.comment.CommentListActivity;
import com.raldeno.social.ui.act.raldeno.mine.likemepeople.LikeMePeopleListActivity;
import com.raldeno.social.ui.act.raldeno.mine.myactivitylist.MyActivityListActivity;
import com.raldeno.social.ui.act.raldeno.mine.myfoot.MyFootActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinformation.PersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.SetActivity;
import com.raldeno.social.ui.act.raldeno.mine.thumbs.ThumbsListActivity;
import com.raldeno.social.ui.adapter.raldeno.me.ActivityAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.PersonalDynamicAdapter;
import com.raldeno.social.ui.widget.DynamicMoreDialog;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.dialog.DynamicCommentDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.StatusBarUtils;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<MainPresenter> implements MainView, TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_vip2)
    ImageView iv_vip2;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;
    @BindView(R.id.rl_set)
    RelativeLayout rlSet;
    @BindView(R.id.rl_privilege)
    RelativeLayout rlPrivilege;
    @BindView(R.id.ll_visitor)
    LinearLayout llVisitor;
    @BindView(R.id.ll_thumbs)
    LinearLayout llThumbs;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_lookall)
    TextView tvLookall;
    @BindView(R.id.recyclerview_interest_list)
    RecyclerView recyclerviewInterestList;
    @BindView(R.id.recyclerview_dynamic)
    RecyclerView recyclerviewDynamic;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R.id.tv_thumbs)
    TextView tvThumbs;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_dynamic_empty)
    ImageView ivDynamicEmpty;
    @BindView(R.id.ll_myfoot)
    LinearLayout llMyfoot;
    @BindView(R.id.rl_interest)
    RelativeLayout rlInterest;
    @BindView(R.id.iv_activity_empty)
    ImageView ivActivityEmpty;
    @BindView(R.id.recyclerview_activity_list)
    RecyclerView recyclerviewActivityList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_rz)
    ImageView iv_rz;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_myfoot)
    TextView tvMyfoot;
    @BindView(R.id.v)
    TextView v;
    /**
     * Backing list handed to personalDynamicAdapter at construction, so it is changed in place and
     * the adapter notified, never replaced.
     */
    private ArrayList<MyDynamicListBean.ListBean> listDatasDynamic = new ArrayList<>();
    /**
     * Number of the next post page to request. For example, a refresh sets 1, a successful reply
     * moves it to 2, and load-more then asks for page 2.
     */
    int page = 1;
    private Dialog chooseDialog;
    /**
     * Backing list for activityAdapter; setData refills it in place from the profile's event list.
     */
    private ArrayList<PersonalHomePageBean.EventListBean> listDatasactivity = new ArrayList<>();
    ActivityAdapter activityAdapter;
    /**
     * Comment dialog kept so that the success reply for type 3 can dismiss it. Types 4 and 5 check
     * it for null first, because it exists only once a comment dialog has been opened.
     */
    DynamicCommentDialog replyDialog;
    /**
     * Last profile loaded with type 1; null until then, which onClick guards against for the
     * entries that read it.
     */
    PersonalHomePageBean personalHomePageBean;
    /**
     * Index of the post last tapped for like or for the more menu; -1 until the first tap. The
     * delete and block replies remove the row at this index.
     */
    int position = -1;
    PersonalDynamicAdapter personalDynamicAdapter;
    Unbinder unbinder;
    /**
     * Author of the post whose more menu was opened; used by the report and block choices in that
     * menu.
     */
    String target_accid;
    boolean islike;
    boolean activityIslike;
    /**
     * Index in the activity list of the last liked or unliked activity, used for the single-item
     * refresh.
     */
    int activitypos;

    /**
     * The first call can come before the presenter exists, which is why setRefreshMyDynamicList
     * checks for null. The profile request below checks for null in the same way.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setRefreshMyDynamicList();
            //刷新我的页面最上层信息
            if (mPresenter != null) {
                mPresenter.requestPersonalHomePage(1);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {
        // Applies the light status-bar mode, then gives the spacer view v a height equal to the
        // navigation bar height.
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        v.setHeight(StatusBarUtils.getNavigationBarHeight(getActivity()));
        // Loads the profile (type 1) and the first post page (type 2, page 1) before the adapters
        // exist. Both lists are filled only in loadSuccess, which touches the adapters, so this
        // relies on replies arriving after the rest of this method runs on the main thread.
        mPresenter.requestPersonalHomePage(1);
        mPresenter.requestMyDynamicList(2, page);
        // Registers the two onMessage subscribers; onDestroyView unregisters them.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewActivityList.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerviewActivityList.getItemAnimator()).setSupportsChangeAnimations(false);
        activityAdapter = new ActivityAdapter(getActivity(), listDatasactivity);
        recyclerviewActivityList.setAdapter(activityAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        ((SimpleItemAnimator) recyclerviewDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerviewDynamic.setLayoutManager(manager1);//线性布局
        personalDynamicAdapter = new PersonalDynamicAdapter(getActivity(), listDatasDynamic);
        recyclerviewDynamic.setAdapter(personalDynamicAdapter);
        // Pull-to-refresh comes from swipeLayout, so refreshLayout is used only for its load-more
        // footer.
        refreshLayout.setEnableRefresh(false);
        // Must run after both adapters are created, since initlistener sets callbacks on them.
        initlistener();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }


    @Override
    public void loadFail(Object data, int requestType) {
        // Only post-page failures are handled; other request types fail silently here.
        if (requestType == 2) {
            // page is advanced only on success, so it still holds the number of the page that
            // failed. A failure at 1 ends the refresh animation and a later failure ends the
            // load-more animation.
            int page = this.page;
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadStart(Object obj, int requestType) {

    }

    @Override
    public void loadSuccess(Object obj, int requestType) {
        // Type 1 stores the profile so that onClick and the activity-like callback can read it
        // later.
        if (requestType == 1) {
            personalHomePageBean = (PersonalHomePageBean) obj;
            setData((PersonalHomePageBean) obj);
        } else if (requestType == 2) {
            MyDynamicListBean myDynamicListBean = (MyDynamicListBean) obj;
            // Page 1 replaces the whole list; any later page is appended below the rows already
            // shown.
            if (page == 1) {
                listDatasDynamic.clear();
                listDatasDynamic.addAll(myDynamicListBean.getList());
                personalDynamicAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Resets the footer's no-more-data state so load-more works again after a fresh
                // first page.
                refreshLayout.setNoMoreData(false);
                if (myDynamicListBean.getList().size() > 0) {
                    ivDynamicEmpty.setVisibility(View.GONE);//无动态提示
                } else {
                    ivDynamicEmpty.setVisibility(View.VISIBLE);//无动态提示
                }
            } else {
                listDatasDynamic.addAll(myDynamicListBean.getList());
                personalDynamicAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            // Advanced after both the replace and the append branch. For example, after page 3
            // arrives, the next load-more asks for page 4.
            page++;
        } else if (requestType == 3) {
            CustomToast.showShortGravityCenter("评论成功");
            replyDialog.dismiss();
        } else if (requestType == 4) {
            CustomToast.showShortGravityCenter("删除成功");
            // The row at position is removed from listDatasDynamic and the adapter is told that it
            // is gone, so the list and the adapter's count stay in step.
            listDatasDynamic.remove(position);
            personalDynamicAdapter.notifyItemRemoved(position);
            if (replyDialog != null) {
                replyDialog.dismiss();
            }
        } else if (requestType == 5) {
            CustomToast.showShortGravityCenter("拉黑成功");
            listDatasDynamic.remove(position);
            personalDynamicAdapter.notifyItemRemoved(position);
            if (replyDialog != null) {
                replyDialog.dismiss();
            }
        }
    }

    @Override
    public void loadEmpty(Object obj, int requestType) {
        // An empty reply does not advance page, so the next load-more asks for the same page
        // again.
        if (requestType == 2) {
            // An empty first page clears old rows and shows the empty-posts image.
            if (page == 1) {
                listDatasDynamic.clear();
                personalDynamicAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                ivDynamicEmpty.setVisibility(View.VISIBLE);//无动态提示
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }

    @Override
    public void showLoading() {

    }


    /**
     * Fills the header from the profile reply. It runs on every type 1 success, so each view is
     * set on every call.
     */
    public void setData(PersonalHomePageBean personalHomePageBean) {//设置数据
        tvNickname.setText(personalHomePageBean.getNickname());
        tvId.setText("ID：" + personalHomePageBean.getId_code());
        if (personalHomePageBean.isIsgold()) {
            iv_vip.setVisibility(View.VISIBLE);
            iv_vip.setImageResource(R.mipmap.gold_vip_selected);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        if (personalHomePageBean.isIsdiamond()) {
            iv_vip2.setVisibility(View.VISIBLE);
            iv_vip2.setImageResource(R.mipmap.diamonds_vip_selected);
        } else {
            iv_vip2.setVisibility(View.GONE);
        }
        // For a user with gender "1", tvVip shows the membership tiers held. If neither gold nor
        // diamond is held, none of the branches runs and the text stays as it was.
        if (UserInfoUtils.getGender().equals("1")) {
            if (personalHomePageBean.isIsgold() && personalHomePageBean.isIsdiamond()) {
                tvVip.setText("黄金 直联");
            } else if (personalHomePageBean.isIsgold()) {
                tvVip.setText("黄金");
            } else if (personalHomePageBean.isIsdiamond()) {
                tvVip.setText("直联");
            }
        } else {
            // For any other gender, the text is the "obtained" label only when face check, video
            // and contact way are all complete; otherwise it is the "verification incomplete"
            // label.
            if (personalHomePageBean.getIsfaced() == 1 && personalHomePageBean.getIsvideo() == 1 && personalHomePageBean.isContact_way()) {
                tvVip.setText("已获得");
            } else {
                tvVip.setText("未完成认证");
            }
        }
        // A null or empty signature shows a fixed placeholder text instead.
        tvAutograph.setText(personalHomePageBean.getSign() == null || personalHomePageBean.getSign().length() == 0 ? "很懒什么都没有说..." : personalHomePageBean.getSign());
        // Loads the avatar cropped to a circle, using the default head image both while loading
        // and on error.
        GlideApp.with(UIUtils.getContext())
                .load(personalHomePageBean.getAvatar())
                .placeholder(R.mipmap.bg_default_head)
                .error(R.mipmap.bg_default_head)
                .circleCrop()
                .into(ivHead);
        // The badge image switches on getIsfaced: 0 shows the not-verified icon, and any other
        // value shows the verified one.
        if (personalHomePageBean.getIsfaced() == 0) {
            iv_rz.setImageResource(R.mipmap.man_rz_icon);
        } else {
            iv_rz.setImageResource(R.mipmap.man_yrz_icon);
        }
        tvVisitor.setText("" + personalHomePageBean.getVisited_all_cnt());
        tvThumbs.setText("" + personalHomePageBean.getLiked_all_cnt());
        tvComment.setText("" + personalHomePageBean.getComment_all_cnt());
        tvMyfoot.setText("" + personalHomePageBean.getFootprint_cnt());
        tvMoney.setText(personalHomePageBean.getCoin_amount() + "蜜糖");
        // With no events, the empty image is shown and the view-all link is hidden.
        if (personalHomePageBean.getEvent_list() == null || personalHomePageBean.getEvent_list().size() == 0) {
            ivActivityEmpty.setVisibility(View.VISIBLE);
            tvLookall.setVisibility(View.GONE);
        }
        // Clearing before addAll stops repeated profile loads from stacking duplicate activities.
        // addAll copies the element references, so the items in the activity list are the same
        // objects as in personalHomePageBean's event list.
        listDatasactivity.clear();
        if (personalHomePageBean.getEvent_list() != null) {
            listDatasactivity.addAll(personalHomePageBean.getEvent_list());
        }
        activityAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Each IME action only logs the field's text; the search action also resets page to 1.
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                System.out.println("Done_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                System.out.println("action done for number_content: " + v.getText());
                page = 1;
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("send a email: " + v.getText());
                break;
        }
        // Returning true reports the action as handled for every actionId, including ones that no
        // case matches.
        return true;
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // After a retry, the next post request starts again from the first page.
        page = 1;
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
        // Releases the ButterKnife bindings made in onCreateView, after which the bound view
        // fields must not be used.
        unbinder.unbind();
    }

    /**
     * Both branches set page to 1. No request is made here; the reset affects only the next post
     * request.
     */
    public void autoRefresh() {
        try {
            if (listDatasDynamic.size() <= 0) {
                page = 1;
                //空数据刷新
            } else {
                page = 1;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 刷新动态列表
     */
    public void setRefreshMyDynamicList() {
        if (mPresenter != null) {
            // Resetting page before the request makes loadSuccess take the replace branch rather
            // than append.
            page = 1;
            mPresenter.requestPersonalHomePage(1);
            mPresenter.requestMyDynamicList(2, page);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the Unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initlistener() {
        rlSet.setOnClickListener(this);
        rlPrivilege.setOnClickListener(this);
        llVisitor.setOnClickListener(this);
        llThumbs.setOnClickListener(this);
        llComment.setOnClickListener(this);
        // ll_allmsg has no bound field, so it is looked up directly in the fragment's view.
        view.findViewById(R.id.ll_allmsg).setOnClickListener(this);
        rlWallet.setOnClickListener(this);
        llPerson.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        swipeLayout.setOnRefreshListener(this);
        flHead.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        llMyfoot.setOnClickListener(this);
        // Load-more starts only on an explicit pull, not when the list is scrolled to the end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page held in page, which the last successful reply has already
                // advanced.
                mPresenter.requestMyDynamicList(2, page);
            }
        });
        // Updates the post's like count and flag locally before the server call, then redraws only
        // that row. For example, a count of 5 with isLike true becomes 6 and sends "1"; with
        // isLike false it becomes 4 and sends "2".
        personalDynamicAdapter.setOnLike(new PersonalDynamicAdapter.onLike() {
            @Override
            public void onLike(int pos, String square_id, boolean isLike) {
                islike = isLike;
                position = pos;
                if (isLike) {
                    listDatasDynamic.get(position).setLike_cnt(listDatasDynamic.get(position).getLike_cnt() + 1);
                    listDatasDynamic.get(position).setIsliked(true);
                } else {
                    listDatasDynamic.get(position).setLike_cnt(listDatasDynamic.get(position).getLike_cnt() - 1);
                    listDatasDynamic.get(position).setIsliked(false);
                }
                personalDynamicAdapter.refreshPartItem(position, listDatasDynamic);
                // Sent as type 6, which loadSuccess has no branch for, so the local change stays
                // whatever the reply.
                mPresenter.requestSquareLikes(6, square_id, islike ? "1" : "2");
            }
        });
        // The stored position and target_accid are read later by the menu choices and by the
        // delete or block replies.
        personalDynamicAdapter.setOnMore(new PersonalDynamicAdapter.onMore() {
            @Override
            public void onMore(String square_id, String accid, int pos) {
                position = pos;
                target_accid = accid;
                // For the user's own post the menu offers delete and hides block; for another
                // author's post it is the other way round.
                if (accid.equals(UserInfoUtils.getAccId())) {
                    showChooseMoreDialog(square_id, true, false);
                } else {
                    showChooseMoreDialog(square_id, false, true);
                }
            }
        });
        personalDynamicAdapter.setOnComment(new PersonalDynamicAdapter.onComment() {
            @Override
            public void onComment(boolean isMore, String square_id) {
                // isMore opens the full comment list screen for the post; otherwise a comment
                // input dialog opens in place.
                if (isMore) {
                    Bundle bundle = new Bundle();
                    bundle.putString("square_id", square_id);
                    readyGo(DynamicCommentListDialogActivity.class, bundle);
                } else {
                    addCommentDiglog(square_id);
                }
            }
        });
        // Reads and writes the event list inside personalHomePageBean, so it assumes a profile has
        // loaded. Those items are shared with listDatasactivity, so notifyItemChanged shows the
        // new values.
        activityAdapter.setOnLike(new ActivityAdapter.onLike() {
            @Override
            public void onLike(String event_id, int pos, boolean isLike) {
                activityIslike = isLike;
                activitypos = pos;
                // With isLike true, the count drops by one, the flag becomes 0 and "2" is sent;
                // with false, the count rises, the flag becomes 1 and "1" is sent. For example, a
                // count of 3 with isLike true becomes 2.
                if (activityIslike) {
                    personalHomePageBean.getEvent_list().get(activitypos).setLike_cnt(personalHomePageBean.getEvent_list().get(activitypos).getLike_cnt() - 1);
                    personalHomePageBean.getEvent_list().get(activitypos).setIsliked(0);
                } else {
                    personalHomePageBean.getEvent_list().get(activitypos).setLike_cnt(personalHomePageBean.getEvent_list().get(activitypos).getLike_cnt() + 1);
                    personalHomePageBean.getEvent_list().get(activitypos).setIsliked(1);
                }
                activityAdapter.notifyItemChanged(activitypos);//只刷新这条动态
                if (isLike) {
                    mPresenter.requestActivityThumbs(7, "2", "" + event_id);
                } else {
                    mPresenter.requestActivityThumbs(7, "1", "" + event_id);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Waits 1500 ms on the main thread, then reloads the profile and the first post page and
        // hides the swipe spinner. The spinner is hidden at once, not when the replies arrive.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                mPresenter.requestPersonalHomePage(1);
                mPresenter.requestMyDynamicList(2, page);
                swipeLayout.setRefreshing(false);
            }
        }, 1500);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These five entries read personalHomePageBean, so a tap before the first profile load is
        // ignored. The other entries navigate whether or not a profile has loaded.
        if (personalHomePageBean == null && (v.getId() == R.id.fl_head || v.getId() == R.id.ll_thumbs || v.getId() == R.id.ll_comment || v.getId() == R.id.ll_allmsg || v.getId() == R.id.rl_privilege)) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_head:
                // Face not yet verified opens the unlock dialog of type "1", which leads to the
                // certification screen; otherwise a toast reports that verification has passed.
                if (personalHomePageBean.getIsfaced() == 0) {
                    showUnLockDialog("1", personalHomePageBean.getAvatar(), "认证真实头像，享更多权益", "验证信息只用作审核，不对外显示", "头像徽章 , 曝光推荐", "开始验证", true, true);
                } else {
                    CustomToast.showShortGravityCenter("已认证通过");
                }
                break;
            case R.id.ll_person://去个人信息
                readyGo(PersonalInformationActivity.class);
                break;
            case R.id.rl_set://设置页面
                readyGo(SetActivity.class);
                break;
            case R.id.rl_activity://营销中心
                readyGo(MyActivityListActivity.class);
                break;
            case R.id.rl_edit://编辑资料
                readyGo(PersonalInformationActivity.class);
                break;
            case R.id.ll_visitor://谁看过我
                readyGo(LikeMePeopleListActivity.class);
                break;
            case R.id.ll_myfoot://我的足迹
                readyGo(MyFootActivity.class);
                break;
            case R.id.ll_thumbs://点赞
                // Gender 1 needs gold or diamond to open the likes list, and otherwise sees a type
                // "3" unlock dialog; any other gender opens it directly.
                if (personalHomePageBean.getGender() == 1) {
                    if (personalHomePageBean.isIsgold() || personalHomePageBean.isIsdiamond()) {
                        readyGo(ThumbsListActivity.class);
                    } else {
                        showUnLockDialog("3", personalHomePageBean.getAvatar(), "查看对我的点赞", "对自己作品的点赞,成为黄金会员查看谁点赞过你的作品哦", "", "成为黄金会员,解锁此功能", false, true);
                    }
                } else {
                    readyGo(ThumbsListActivity.class);
                }
                break;
            case R.id.ll_comment://评论
                if (personalHomePageBean.getGender() == 1) {
                    if (personalHomePageBean.isIsgold() || personalHomePageBean.isIsdiamond()) {
                        readyGo(CommentListActivity.class);
                    } else {
                        showUnLockDialog("3", personalHomePageBean.getAvatar(), "查看对我的评论", "对自己作品的评论,成为黄金会员查看谁评论过你的作品哦", "", "成为黄金会员,解锁此功能", false, true);
                    }
                } else {
                    readyGo(CommentListActivity.class);
                }
                break;
            case R.id.ll_allmsg://全部消息，与点赞、评论一样
                // Same rule as likes and comments in one condition: only a gender 1 user without
                // gold or diamond sees the unlock dialog.
                if (personalHomePageBean.getGender() == 1 && !personalHomePageBean.isIsgold() && !personalHomePageBean.isIsdiamond()) {
                    showUnLockDialog("3", personalHomePageBean.getAvatar(), "查看全部消息", "对自己作品的点赞和评论,成为黄金会员查看谁点赞评论过你的作品哦", "", "成为黄金会员,解锁此功能", false, true);
                } else {
                    readyGo(AllMsgListActivity.class);
                }
                break;
            // The interest screen opened depends on the gender stored in the profile.
            case R.id.rl_privilege://兴趣
                if (personalHomePageBean.getGender() == 1) {
                    readyGo(PersonalInterestManActivity.class);
                } else {
                    readyGo(PersonalInterestWoManActivity.class);
                }
                break;
            case R.id.rl_wallet://钱包
                readyGo(MyWalletActivity.class);
                break;
        }
    }

    /**
     * Builds and shows the more menu. The menu only offers choices; the list changes in
     * loadSuccess after the type 4 or 5 reply.
     */
    private void showChooseMoreDialog(String square_id, boolean isShowDel, boolean isShowBlockUser) {
        chooseDialog = new DynamicMoreDialog.Builder(getActivity())
                .setTitle("更多")
                .setIsShowDel(isShowDel)
                .setIsShowBlockUser(isShowBlockUser)
                .setOnDataSelectedListener(new DynamicMoreDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(final String textPick, int pos) {
                        // Each choice is matched by its exact label text. The report label opens
                        // ReportActivity with the stored author, the post id and case type "3";
                        // the other two labels send delete (type 4) or block (type 5).
                        if (textPick.equals("举报")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("accid", target_accid);
                            bundle.putString("case_type", "3");
                            bundle.putString("extend_id", square_id);
                            readyGo(ReportActivity.class, bundle);
                        } else if (textPick.equals("删除")) {
                            //请求删除动态
                            mPresenter.requestDeleteDynamic(4, square_id);
                        } else if (textPick.equals("拉黑")) {
                            //拉黑用户
                            mPresenter.requestBlockUser(5, target_accid);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();
    }


    /**
     * Opens a new comment dialog each time and keeps it in replyDialog, replacing any earlier one.
     */
    public void addCommentDiglog(String square_id) {
        replyDialog = new DynamicCommentDialog(getActivity());
        replyDialog.setHintContent("说点什么");
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty text shows a toast and sends nothing, leaving the dialog open.
                if (replyDialog.getContent() == null || replyDialog.getContent().length() == 0) {
                    CustomToast.showShortGravityCenter("请输入内容");
                    return;
                }
                // Sent as type 3; the dialog closes only when that request succeeds.
                mPresenter.requestCommentDynamic(3, square_id, replyDialog.getContent(), "");
            }
        }).show();
    }

    /**
     * Delivered on the main thread; it logs and returns without changing any state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCategory event) {
        Log.d("ddd", "ddd");
        if (FastClickUtils.isFastClick()) {
            return;
        }
    }

    /**
     * Builds the membership or verification prompt. type picks what the main button does: "1"
     * opens certification for a result with request code 100, and "3" opens the men's interest
     * screen.
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        new UnLockDialog.Builder(getActivity())
                .setType(type)
                .setHeader(header)
                .setTitle(title)
                .setDes(des)
                .setNum(num)
                .setVipText(vipText)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        if (type.equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "woman");
                            readyGoForResult(LoginLivingCertificationActivity.class, 100, bundle);
                        } else if (type.equals("3")) {
                            readyGo(PersonalInterestManActivity.class);
                        }
                    }

                    @Override
                    public void onChatSelected(String text) {
                        TextUtils.isEmpty(text);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }


    /**
     * Applies a like change made on another screen to the post at the event's index, on the main
     * thread. The index is used directly, so it must still match this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LikeRefreshMeEntity likeRefreshMeEntity) {
        // For example, pos 2 with isLike true raises row 2's count by one and marks it liked
        // before redrawing that row.
        int pos = likeRefreshMeEntity.getPos();
        if (likeRefreshMeEntity.isLike()) {
            listDatasDynamic.get(pos).setLike_cnt(listDatasDynamic.get(pos).getLike_cnt() + 1);
            listDatasDynamic.get(pos).setIsliked(true);
        } else {
            listDatasDynamic.get(pos).setLike_cnt(listDatasDynamic.get(pos).getLike_cnt() - 1);
            listDatasDynamic.get(pos).setIsliked(false);
        }
        personalDynamicAdapter.refreshPartItem(pos, listDatasDynamic);
    }
}
