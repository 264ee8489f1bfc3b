/*
 * Shows a paged, pull-to-refresh list of community posts fetched through MainPresenter with
 * request code 2, and handles the actions on each row: like, a more menu (delete, block, report),
 * comment, chat, and opening the post's details. Every presenter result comes back through
 * loadSuccess, loadFail or loadEmpty keyed by request code, so a click handler must set the shared
 * fields position, target_accid and target_nickName before it fires the request whose result reads
 * them. Chat takes two steps: code 7 checks eligibility and may show an unlock dialog whose
 * confirm sends code 8, and either one can open ChatActivity. Membership flags are refreshed with
 * code 9 whenever the fragment becomes visible or resumes, and an EventBus subscription applies
 * like changes made on other screens.
 */
package com.raldeno.social.ui.fragment.raldeno.main.community;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.DynamicListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshNearbyEntity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog.DynamicCommentListDialogActivity;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.community.CommunityNearbyAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.ui.widget.DynamicMoreDialog;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.dialog.DynamicCommentDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class CommunityNearbyFragment extends BaseFragment<MainPresenter> implements MainView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;

    CommunityNearbyAdapter recommendBottomAdapter;
    /**
     * Backing list handed to the adapter in initData; it is only cleared, appended to or shrunk in
     * place and never replaced, so the adapter keeps seeing the same instance.
     */
    private ArrayList<DynamicListBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    /**
     * Page number the next list request asks for; a result for page 1 replaces the list, any later
     * page is appended.
     */
    int page = 1;
    /**
     * Passed unchanged as the third argument of every list request; only the one-argument
     * constructor sets it, so it stays null after the no-argument constructor.
     */
    String type;
    boolean islike;
    /**
     * Row index targeted by the last like or more-menu action; codes 4 and 5 remove this row when
     * they succeed. It stays -1 until such an action happens.
     */
    int position = -1;
    /**
     * Created anew for each comment action and dismissed by loadSuccess, so on a failed request it
     * stays open with the typed text.
     */
    DynamicCommentDialog replyDialog;
    private Dialog chooseDialog;
    /**
     * Account of the other user for the current report, block or chat action; goChat also reads
     * it, so onChat or onMore must set it first.
     */
    String target_accid;
    String square_id;
    String target_nickName;
    /**
     * Filled by the code 9 result; isGold picks the unlock dialog texts, and isGold or isDiamond
     * decides whether the dialog's VIP button leads to the membership screen.
     */
    boolean isGold;
    boolean isDiamond;
    String avatar;

    public CommunityNearbyFragment() {
    }

    @SuppressLint("ValidFragment")
    public CommunityNearbyFragment(String type) {
        this.type = type;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    /**
     * Each time a pager shows this page, the membership flags are fetched again so the unlock
     * dialog reflects a purchase made elsewhere.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setRefreshPersonalInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setRefreshPersonalInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.general_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initData() {
        // The first page is requested here; page is still 1, so its result replaces the empty
        // list.
        mPresenter.requestDynamicList(2, page, type);
        EventBus.getDefault().register(this);
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mManager);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recommendBottomAdapter = new CommunityNearbyAdapter(getActivity(), listDatasBottomPeople);
        RecyclerView.RecycledViewPool pool = recyclerview.getRecycledViewPool();
        // Keeps up to 100 spare views of view type 0, so scrolling back through a long list
        // rebinds views rather than inflating new ones.
        pool.setMaxRecycledViews(0, 100);

        recyclerview.setRecycledViewPool(pool);
        recyclerview.setAdapter(recommendBottomAdapter);
        // Left empty; row taps are handled by the setOnItemClick listener that initlistener
        // registers.
        recommendBottomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer index) {

            }
        });
        initlistener();
    }

    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object data, int requestCode) {
    }

    /**
     * Only list requests are handled, and page is not advanced, so the next refresh or load-more
     * asks for the same page again. page is still 1 until the first page succeeds, which tells a
     * failed refresh apart from a failed load-more.
     */
    @Override
    public void loadFail(Object data, int requestCode) {
        if (requestCode == 2) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // Code 1 results are ignored entirely.
        if (requestCode != 1) {
            if (requestCode == 2) {
                DynamicListBean bean = (DynamicListBean) data;
                if (page == 1) {
                    listDatasBottomPeople.clear();
                    listDatasBottomPeople.addAll(bean.getList());
                    recommendBottomAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    // Re-enables load-more, which the refresh layout may have marked as finished
                    // before the refresh.
                    refreshLayout.setNoMoreData(false);
                    if (bean.getList().size() > 0) {
                        loadViewHelper.showContent();
                    } else {
                        loadViewHelper.showEmpty();
                    }
                } else {
                    listDatasBottomPeople.addAll(bean.getList());
                    recommendBottomAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
                // Advances after either branch. For example, a refresh loads page 1 and sets page
                // to 2; the next load-more asks for page 2 and then sets page to 3.
                page++;
            } else if (requestCode == 3) {
                CustomToast.showShortGravityCenter("评论成功");
                replyDialog.dismiss();
            } else if (requestCode == 4) {
                CustomToast.showShortGravityCenter("删除成功");
                // Bounds guard, since position may still be -1 or the list may have been reloaded
                // since the menu opened.
                if (position >= 0 && position < listDatasBottomPeople.size()) {
                    listDatasBottomPeople.remove(position);
                }
                recommendBottomAdapter.notifyItemRemoved(position);
                if (replyDialog != null) {
                    replyDialog.dismiss();
                }
            } else if (requestCode == 5) {
                CustomToast.showShortGravityCenter("拉黑成功");
                if (position >= 0 && position < listDatasBottomPeople.size()) {
                    listDatasBottomPeople.remove(position);
                }
                recommendBottomAdapter.notifyItemRemoved(position);
                if (replyDialog != null) {
                    replyDialog.dismiss();
                }
            } else if (requestCode == 6) {
            } else if (requestCode == 7) {
                // Handles the chat eligibility check sent by onChat: status 200 shows the unlock
                // dialog, 201 opens the wallet, 202 opens the chat directly, 203 opens the female
                // interest screen, and 204 shows a dialog without the unlock-cost label.
                CheckTheChatBean bean = (CheckTheChatBean) data;
                if (bean.getStatus() == 200) {
                    String avatar = bean.getAvatar();
                    String des = "";
                    if (bean.getResidue_cnt() > 0) {
                        des = "";
                    } else {
                        if (isGold) {
                            des = "";
                        } else {
                            des = "聊天需要消耗蜜糖,向对方表达诚意";
                        }
                    }

                    // This local shadows the type field and becomes the dialog's cost label, not
                    // the dialog type. With residue_cnt 3 the label shows 3 free unlocks; with
                    // residue_cnt 0 and chat_amount 20 it shows a cost of 20.
                    String type = "";
                    if (bean.getResidue_cnt() > 0) {
                        type = "免费解锁剩余（" + bean.getResidue_cnt() + "次）";
                    } else {
                        type = "解锁聊天（" + bean.getChat_amount() + "蜜糖）";
                    }


                    String vippp = "";
                    if (bean.getResidue_cnt() > 0) {
                        vippp = "普通用户 系统赠送解锁机会";
                    } else {
                        if (isGold) {
                            vippp = "已是黄金会员,即刻解锁";
                        } else {
                            vippp = "成为黄金会员,获取免费机会";
                        }
                    }
                    // Dialog type "2" makes onVipSelected compare against isGold, and its chat
                    // button sends the unlock request, code 8.
                    showUnLockDialog("2", avatar, "要给她打个招呼吗", des, type, vippp, true, true);
                } else if (bean.getStatus() == 201) {
                    CustomToast.showShortGravityCenter("需要充值门槛");
                    readyGo(MyWalletActivity.class);
                } else if (bean.getStatus() == 202) {
                    goChat();
                } else if (bean.getStatus() == 203) {
                    CustomToast.showShortGravityCenter("女性需要认证");
                    readyGo(PersonalInterestWoManActivity.class);
                } else if (bean.getStatus() == 204) {
                    showUnLockDialog("2", bean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
                }
            } else if (requestCode == 8) {
                // Result of the unlock request: status 200 opens the chat, and 209 (shown as an
                // insufficient balance) opens the wallet.
                CheckTheChatBean bean = (CheckTheChatBean) data;
                if (bean.getStatus() == 200) {
                    goChat();
                } else if (bean.getStatus() == 209) {
                    CustomToast.showShortGravityCenter("蜜糖余额不足");
                    readyGo(MyWalletActivity.class);
                }
            } else if (requestCode == 9) {
                // Only caches the flags and avatar; nothing on screen is redrawn.
                PersonalHomePageBean bean = (PersonalHomePageBean) data;
                isGold = bean.isIsgold();
                isDiamond = bean.isIsdiamond();
                avatar = bean.getAvatar();
            }
        }
    }

    /**
     * page is not advanced here, so a load-more that returned nothing asks for the same page next
     * time; an empty first page clears any rows left from before.
     */
    @Override
    public void loadEmpty(Object data, int requestCode) {
        if (requestCode == 2) {
            if (page == 1) {
                listDatasBottomPeople.clear();
                recommendBottomAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }


    /**
     * Retrying from the error view always restarts at page 1.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        mPresenter.requestDynamicList(2, page, type);
    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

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

    /**
     * The null check matters because setUserVisibleHint can run before the presenter is created.
     */
    public void setRefreshPersonalInfo() {
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(9);
        }
    }

    private void initlistener() {


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {


                page = 1;
                mPresenter.requestDynamicList(2, page, type);

            }
        });

        // Load-more runs only when the user pulls up at the end, not automatically on reaching it.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // page already points one past the last page loaded, so no increment is needed
                // here.
                mPresenter.requestDynamicList(2, page, type);

            }
        });
        // Updates the row before asking the server, then sends code 6 with "1" to like and "2" to
        // unlike; for example, like_cnt 4 becomes 5 and isliked becomes true.
        recommendBottomAdapter.setOnLike(new CommunityNearbyAdapter.onLike() {
            @Override
            public void onLike(int index, String id, boolean isLike) {
                islike = isLike;
                position = index;
                if (isLike) {
                    listDatasBottomPeople.get(position).setLike_cnt(listDatasBottomPeople.get(position).getLike_cnt() + 1);
                    listDatasBottomPeople.get(position).setIsliked(true);
                } else {
                    listDatasBottomPeople.get(position).setLike_cnt(listDatasBottomPeople.get(position).getLike_cnt() - 1);
                    listDatasBottomPeople.get(position).setIsliked(false);
                }
                recommendBottomAdapter.refreshPartItem(position, listDatasBottomPeople);
                mPresenter.requestSquareLikes(6, id, isLike ? "1" : "2");
            }
        });

        // A post by the current user offers delete; any other post offers block. The stored
        // target_accid is what the report and block requests use.
        recommendBottomAdapter.setOnMore(new CommunityNearbyAdapter.onMore() {
            @Override
            public void onMore(String id, String target_accid, int index) {
                position = index;
                CommunityNearbyFragment.this.target_accid = target_accid;
                if (target_accid.equals(UserInfoUtils.getAccId())) {
                    showChooseMoreDialog(id, true, false);
                } else {
                    showChooseMoreDialog(id, false, true);
                }
            }
        });

        // Opens the full comment list when isShowComment is true; otherwise it opens a dialog for
        // writing a new comment.
        recommendBottomAdapter.setOnComment(new CommunityNearbyAdapter.onComment() {
            @Override
            public void onComment(boolean isShowComment, String id) {
                if (isShowComment) {
                    Bundle bundle = new Bundle();
                    bundle.putString("square_id", id);
                    readyGo(DynamicCommentListDialogActivity.class, bundle);
                } else {
                    addCommentDiglog(id);
                }
            }
        });
        // Stores the target so that goChat, reached from code 7 or 8, opens the right
        // conversation.
        recommendBottomAdapter.setOnChat(new CommunityNearbyAdapter.onChat() {
            @Override
            public void onChat(String nickName, String target_accids) {
                target_accid = target_accids;
                target_nickName = nickName;
                // 检测用户是否满足聊天条件
                mPresenter.requestCheckTheChat(7, target_accids);
            }
        });
        recommendBottomAdapter.setOnItemClick(new CommunityNearbyAdapter.onItemClick() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(getActivity(), CommunityDynamicDetailsActivity.class);
                intent.putExtra("square_id", "" + listDatasBottomPeople.get(pos).getId());
                intent.putExtra("position", pos);
                intent.putExtra("from", "nearby");
                startActivity(intent);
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
     * Choices are matched by their visible label text, so the labels in DynamicMoreDialog and
     * these comparisons must change together. Report sends case_type "3" with the post id as
     * extend_id; delete sends code 4 and block sends code 5, and both results remove the row at
     * position.
     */
    private void showChooseMoreDialog(String id, boolean isShowDel, boolean isShowBlockUser) {
        chooseDialog = new DynamicMoreDialog.Builder(getActivity())
                .setTitle("更多")
                .setIsShowDel(isShowDel)
                .setIsShowBlockUser(isShowBlockUser)
                .setOnDataSelectedListener(new DynamicMoreDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String text, int pos) {
                        if (text.equals("举报")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("accid", target_accid);
                            bundle.putString("case_type", "3");
                            bundle.putString("extend_id", id);
                            readyGo(ReportActivity.class, bundle);
                        } else if (text.equals("删除")) {
                            mPresenter.requestDeleteDynamic(4, id);
                        } else if (text.equals("拉黑")) {
                            mPresenter.requestBlockUser(5, target_accid);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }

    /**
     * An empty entry shows a toast and leaves the dialog open; otherwise it sends code 3 with an
     * empty fourth argument, and the dialog is dismissed only when that succeeds.
     */
    public void addCommentDiglog(String square_id) {
        replyDialog = new DynamicCommentDialog(getActivity());
        replyDialog.setHintContent("说点什么");
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (replyDialog.getContent() == null || replyDialog.getContent().length() == 0) {
                            CustomToast.showShortGravityCenter("请输入内容");
                        } else {
                            mPresenter.requestCommentDynamic(3, square_id, replyDialog.getContent(), "");
                        }


                    }
                }).show();
    }


    /**
     * The dialog type chooses the membership check: "1" compares against isDiamond and "2" against
     * isGold. The VIP button acts only when the gender is "1" and the user is not already a
     * member, sending them to PersonalInterestManActivity; a chat choice of "2" sends the unlock
     * request, code 8, for target_accid.
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        new UnLockDialog
                .Builder(getActivity())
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
                        if (UserInfoUtils.getGender().equals("1")) {
                            if ((type.equals("1") && isDiamond) || (type.equals("2") && isGold)) {

                            } else {
                                readyGo(PersonalInterestManActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onChatSelected(String type) {
                        if (!TextUtils.isEmpty(type)) {
                            if (!type.equals("1")) {
                                if (type.equals("2")) {
                                    //解锁聊天
                                    mPresenter.requestUnLockChat(8, target_accid);
                                } else if (type.equals("3")) {

                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();
    }

    /**
     * Relies on target_accid and target_nickName, which onChat set before the check that led here.
     */
    public void goChat() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", target_accid);
        intent.putExtra("userName", target_nickName);
        startActivity(intent);
    }

    /**
     * Applies a like change reported by another screen in the same way as onLike but without a
     * server request; delivery on the main thread lets it update the adapter directly. pos must be
     * a valid index into the current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LikeRefreshNearbyEntity entity) {
        int pos = entity.getPos();
        if (entity.isLike()) {
            listDatasBottomPeople.get(pos).setLike_cnt(listDatasBottomPeople.get(pos).getLike_cnt() + 1);
            listDatasBottomPeople.get(pos).setIsliked(true);
        } else {
            listDatasBottomPeople.get(pos).setLike_cnt(listDatasBottomPeople.get(pos).getLike_cnt() - 1);
            listDatasBottomPeople.get(pos).setIsliked(false);
        }
        recommendBottomAdapter.refreshPartItem(pos, listDatasBottomPeople);
    }
}
