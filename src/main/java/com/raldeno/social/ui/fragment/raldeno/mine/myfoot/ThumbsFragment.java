/*
 * Shows the current user's liked posts as a paged, pull-to-refresh RecyclerView and handles the
 * actions the adapter reports for each row: like toggles, a more menu for delete, report or block,
 * comments, opening the post details, and starting a chat. Every server call goes through
 * MyFootPresenter with a request code, and every answer comes back into loadSuccess, loadFail or
 * loadEmpty, which branch on that code. Row callbacks store the chosen index and account id in
 * fields before calling the presenter, and the result handlers read those fields back. Membership
 * flags are loaded each time the page resumes and decide the text of the chat-unlock dialog. An
 * EventBus subscriber applies like changes made on other screens.
 */
package com.raldeno.social.ui.fragment.raldeno.mine.myfoot;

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
import com.raldeno.social.bean.raldeno.bean.MyLikeListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.entity.LikeRefreshNearbyEntity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog.DynamicCommentListDialogActivity;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;
import com.raldeno.social.ui.act.raldeno.mine.myfoot.MyFootPresenter;
import com.raldeno.social.ui.act.raldeno.mine.myfoot.MyFootView;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.myfoot.ThumbsFragmentAdapter;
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
public class ThumbsFragment extends BaseFragment<MyFootPresenter> implements MyFootView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified. Replacing the reference would leave the adapter showing the old list.
     */
    private ArrayList<MyLikeListBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    /**
     * The next page to request, where 1 means a fresh load that replaces the list. It only moves
     * forward after a successful page. For example, a refresh sets it to 1, the success shows page
     * 1 and moves it to 2, and load-more then asks for page 2 and moves it to 3.
     */
    int page = 1;
    /**
     * The index of the row last acted on, set by the like and more callbacks. It is read when a
     * delete or block result arrives, to remove that row. It is -1 until the first action.
     */
    int position = -1;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    boolean islike;
    /**
     * The account of the row owner last picked through the more menu or the chat button. It is
     * reused for report, block, unlock and the chat intent.
     */
    String target_accid;
    String target_nickName, square_id;
    DynamicCommentDialog replyDialog;

    ThumbsFragmentAdapter thumbsFragmentAdapter;
    private Dialog chooseDialog;
    String type;
    /**
     * isGold, isDiamond and avatar are filled by request 9. The flags stay false until that answer
     * arrives.
     */
    boolean isGold = false;
    boolean isDiamond = false;
    String avatar;

    public ThumbsFragment() {

    }

    @SuppressLint("ValidFragment")
    public ThumbsFragment(String s) {
        type = s;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes the visible page of a pager, the membership flags are
        // reloaded, just as onResume does.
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
    protected MyFootPresenter createPresenter() {
        return new MyFootPresenter(this);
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
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Requests the first page (page is still 1) with code 2. The answer lands in case 2 of
        // loadSuccess.
        mPresenter.requestMyLikeList(2, page);
        EventBus.getDefault().register(this);
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        thumbsFragmentAdapter = new ThumbsFragmentAdapter(getActivity(), listDatasBottomPeople);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerview.getRecycledViewPool();
        // Lets the pool keep up to 100 recycled holders of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 100);
        recyclerview.setRecycledViewPool(recycledViewPool);
        recyclerview.setAdapter(thumbsFragmentAdapter);
        thumbsFragmentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

            }
        });
        // Must run after the adapter is created, because it registers the row callbacks on that
        // adapter.
        initlistener();
    }

    @Override
    public void loadStart(Object data, int requestCode) {
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        // Request codes: 2 is the like list, 3 a comment, 4 a delete, 5 a block, 6 a like toggle,
        // 7 the chat check, 8 the chat unlock and 9 the user's own profile.
        switch (requestCode) {
            case 1:

                break;
            case 2:
                MyLikeListBean bean = (MyLikeListBean) data;
                // A first page replaces the list, closes the refresh spinner, re-enables
                // load-more, and shows either the content or the empty view depending on size.
                // Later pages are appended and close the load-more footer.
                if (page == 1) {
                    listDatasBottomPeople.clear();
                    listDatasBottomPeople.addAll(bean.getList());
                    thumbsFragmentAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    if (bean.getList().size() > 0) {
                        loadViewHelper.showContent();
                    } else {
                        loadViewHelper.showEmpty();
                    }
                } else {
                    listDatasBottomPeople.addAll(bean.getList());
                    thumbsFragmentAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
                page++;
                break;
            case 3:
                CustomToast.showShortGravityCenter("评论成功");
                // replyDialog is the dialog opened by addCommentDiglog for this comment.
                replyDialog.dismiss();
                break;
            case 4:
                CustomToast.showShortGravityCenter("删除成功");
                // The bounds check covers a position of -1 and a list that a refresh has shrunk
                // since the more menu opened.
                if (position >= 0 && position < listDatasBottomPeople.size()) {
                    listDatasBottomPeople.remove(position);
                }
                thumbsFragmentAdapter.notifyItemRemoved(position);
                // replyDialog is null if no comment dialog has been opened yet.
                if (replyDialog != null) {
                    replyDialog.dismiss();
                }
                break;
            case 5:
                CustomToast.showShortGravityCenter("拉黑成功");
                if (position >= 0 && position < listDatasBottomPeople.size()) {
                    listDatasBottomPeople.remove(position);
                }
                thumbsFragmentAdapter.notifyItemRemoved(position);
                if (replyDialog != null) {
                    replyDialog.dismiss();
                }
                break;
            case 6:

                break;
            case 7:
                CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
                // With residue_cnt 3, the description is empty, the button shows the free count 3,
                // and the first note string is used. With residue_cnt 0 and isGold false, the
                // description is shown, the button shows chat_amount, and the third note is used.
                // With isGold true and no residue, the description is blank and the second note is
                // used.
                if (checkTheChatBean.getStatus() == 200) {     //可解锁，弹窗提示
                    showUnLockDialog("2", checkTheChatBean.getAvatar(), "要给她打个招呼吗", checkTheChatBean.getResidue_cnt() > 0 || isGold ? "" : "聊天需要消耗蜜糖,向对方表达诚意",
                            checkTheChatBean.getResidue_cnt() > 0 ? "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）" : "解锁聊天（" + checkTheChatBean.getChat_amount() + "蜜糖）",
                            checkTheChatBean.getResidue_cnt() > 0 ? "普通用户 系统赠送解锁机会" : isGold ? "已是黄金会员,即刻解锁" : "成为黄金会员,获取免费机会",
                            true, true);
                } else if (checkTheChatBean.getStatus() == 201) {       //用户没充值
                    CustomToast.showShortGravityCenter("需要充值门槛");
                    readyGo(MyWalletActivity.class);
                } else if (checkTheChatBean.getStatus() == 202) {      //可跳转到聊天页面
                    goChat();
                } else if (checkTheChatBean.getStatus() == 203) {      //女性没认证
                    CustomToast.showShortGravityCenter("女性需要认证");
                    readyGo(PersonalInterestWoManActivity.class);
                } else if (checkTheChatBean.getStatus() == 204) {    //对方设置了权限
                    // Status 204 reuses the unlock dialog with the count row hidden and only the
                    // VIP row shown.
                    showUnLockDialog("2", checkTheChatBean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "",
                            "成为黄金会员,证明实力解锁关系", false, true);
                }
                break;
            case 8:
                CheckTheChatBean chatBean = (CheckTheChatBean) data;
                // Case 8 answers the unlock request sent from the dialog. Status 200 opens chat
                // with target_accid, and 209 sends the user to the wallet.
                if (chatBean.getStatus() == 200) {
                    goChat();
                } else if (chatBean.getStatus() == 209) {
                    CustomToast.showShortGravityCenter("蜜糖余额不足");
                    readyGo(MyWalletActivity.class);
                }
                break;
            case 9:
                PersonalHomePageBean homePageBean = (PersonalHomePageBean) data;
                // These flags set the unlock dialog text in case 7 and the early return in
                // onVipSelected.
                isGold = homePageBean.isIsgold();
                isDiamond = homePageBean.isIsdiamond();
                avatar = homePageBean.getAvatar();

                break;
        }
    }

    @Override
    public void loadFail(Object data, int requestCode) {
        // Only list loads update the refresh UI. Failures of other request codes are ignored here.
        if (requestCode == 2) {
            loadViewHelper.showError();
            // page is not changed on failure, so the next pull requests the same page again.
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadEmpty(Object data, int requestCode) {
        // An empty first page clears the list and shows the empty view. An empty later page only
        // closes the footer and leaves page as it is.
        if (requestCode == 2) {
            if (page == 1) {
                listDatasBottomPeople.clear();
                thumbsFragmentAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * Uses target_accid and target_nickName set by onChat before request 7. It is reached from
     * case 7 status 202 or case 8 status 200.
     */
    public void goChat() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", target_accid);
        intent.putExtra("userName", target_nickName);
        startActivity(intent);
    }


    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // A retry from the error view starts again from page 1.
        page = 1;
        mPresenter.requestMyLikeList(2, page);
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

    public void setRefreshPersonalInfo() {
        // The guard is needed because setUserVisibleHint can fire before the presenter exists.
        if (mPresenter != null)
            mPresenter.requestPersonalHomePage(9);
    }

    private void initlistener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestMyLikeList(2, page);
            }
        });
        // Automatic load-more is off, so the next page is fetched only when the user pulls up the
        // footer.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the current page, which loadSuccess has already moved past the last page
                // loaded.
                mPresenter.requestMyLikeList(2, page);
            }
        });
        thumbsFragmentAdapter.setOnLike(new ThumbsFragmentAdapter.onLike() {
            @Override
            public void onLike(int pos, String square_id, boolean isLike) {
                ThumbsFragment.this.islike = isLike;
                ThumbsFragment.this.position = pos;
                // Updates the count and the liked flag locally and redraws the row first. It then
                // sends request 6 with "1" to like or "2" to unlike, and a success for code 6
                // changes nothing further.
                if (islike) {
                    listDatasBottomPeople.get(position).setLike_cnt(listDatasBottomPeople.get(position).getLike_cnt() + 1);
                    listDatasBottomPeople.get(position).setIsliked(true);
                } else {
                    listDatasBottomPeople.get(position).setLike_cnt(listDatasBottomPeople.get(position).getLike_cnt() - 1);
                    listDatasBottomPeople.get(position).setIsliked(false);
                }
                thumbsFragmentAdapter.refreshPartItem(position, listDatasBottomPeople);
                mPresenter.requestSquareLikes(6, square_id, islike ? "1" : "2");
            }
        });
        thumbsFragmentAdapter.setOnMore(new ThumbsFragmentAdapter.onMore() {
            @Override
            public void onMore(String square_id, String accId, int pos) {
                position = pos;
                target_accid = accId;
                // The post's owner gets the delete option. Anyone else gets the block option
                // instead.
                if (accId.equals(UserInfoUtils.getAccId())) {
                    showChooseMoreDialog(square_id, true, false);
                } else {
                    showChooseMoreDialog(square_id, false, true);
                }
            }
        });
        thumbsFragmentAdapter.setOnComment(new ThumbsFragmentAdapter.onComment() {
            @Override
            public void onComment(boolean scanMore, String square_id) {
                // scanMore opens the full comment list for the post. Otherwise a reply dialog
                // posts a comment directly.
                if (scanMore) {
                    Bundle bundle = new Bundle();
                    bundle.putString("square_id", square_id);
                    readyGo(DynamicCommentListDialogActivity.class, bundle);
                } else {
                    addCommentDiglog(square_id);
                }
            }
        });
        thumbsFragmentAdapter.setOnChat(new ThumbsFragmentAdapter.onChat() {
            @Override
            public void onChat(String userName, String accid) {
                target_accid = accid;
                target_nickName = userName;
                // Request 7 asks the server whether chat with this account is allowed. Case 7 of
                // loadSuccess acts on the returned status.
                mPresenter.requestCheckTheChat(7, accid);
            }
        });

        thumbsFragmentAdapter.setOnItemClick(new ThumbsFragmentAdapter.onItemClick() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(getActivity(), CommunityDynamicDetailsActivity.class);
                // The post id is sent as a string, and the row index travels with it as
                // "position".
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
     * The text of the chosen menu item picks the action. Delete and block are sent as requests 4
     * and 5, whose results remove the row at position.
     */
    private void showChooseMoreDialog(String square_id, boolean isShowDel, boolean isShowBlockUser) {
        chooseDialog = new DynamicMoreDialog.Builder(getActivity())
                .setTitle("更多")
                .setIsShowDel(isShowDel)
                .setIsShowBlockUser(isShowBlockUser)
                .setOnDataSelectedListener(new DynamicMoreDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String s, int pos) {
                        if (s.equals("举报")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("accid", target_accid);
                            bundle.putString("case_type", "3");
                            bundle.putString("extend_id", square_id);
                            readyGo(ReportActivity.class, bundle);
                        } else if (s.equals("删除")) {
                            mPresenter.requestDeleteDynamic(4, square_id);
                        } else if (s.equals("拉黑")) {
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


    public void addCommentDiglog(String square_id) {
        replyDialog = new DynamicCommentDialog(getActivity());
        replyDialog.setHintContent("说点什么");
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Null or empty input only shows a prompt and keeps
                                                        // the dialog open. Otherwise request 3 posts the
                                                        // text with an empty fourth argument.
                                                        if (replyDialog.getContent() == null || replyDialog.getContent().length() == 0) {
                                                            CustomToast.showShortGravityCenter("请输入内容");
                                                        } else {
                                                            mPresenter.requestCommentDynamic(3, square_id, replyDialog.getContent(), "");
                                                        }
                                                    }
                                                }
        ).show();
    }


    /**
     * type selects the unlock flow the dialog's buttons follow. This class always passes "2".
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
                        // Only gender "1" is sent to the interest page, and only when the user
                        // lacks the membership the dialog is about. Type "1" with diamond, or type
                        // "2" with gold, returns early.
                        if (UserInfoUtils.getGender().equals("1")) {      //跳转至男性的兴趣页
                            if ((type.equals("1") && isDiamond) || (type.equals("2") && isGold))
                                return;
                            readyGo(PersonalInterestManActivity.class);
                        }
                    }

                    @Override
                    public void onChatSelected(String type) {
                        // This type comes from the dialog's callback, not from the method's
                        // parameter. Only "2" sends request 8 for target_accid.
                        if (TextUtils.isEmpty(type) || type.equals("1")) {
                        } else if (type.equals("2")) {    //解锁聊天
                            mPresenter.requestUnLockChat(8, target_accid);
                        } else if (type.equals("3")) {

                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create().show();
    }

    /**
     * Runs on the main thread and applies a like change made elsewhere to the row at the event's
     * pos, mirroring the local update in onLike. pos must be a valid index into the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LikeRefreshNearbyEntity likeRefreshNearbyEntity) {
        int pos = likeRefreshNearbyEntity.getPos();
        if (likeRefreshNearbyEntity.isLike()) {
            listDatasBottomPeople.get(pos).setLike_cnt(listDatasBottomPeople.get(pos).getLike_cnt() + 1);
            listDatasBottomPeople.get(pos).setIsliked(true);
        } else {
            listDatasBottomPeople.get(pos).setLike_cnt(listDatasBottomPeople.get(pos).getLike_cnt() - 1);
            listDatasBottomPeople.get(pos).setIsliked(false);
        }
        thumbsFragmentAdapter.refreshPartItem(pos, listDatasBottomPeople);
    }
}
