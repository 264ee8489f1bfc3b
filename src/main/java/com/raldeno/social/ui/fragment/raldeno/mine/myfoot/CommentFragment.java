/*
 * Shows a paged, pull-to-refresh list of comment entries. Each row can be liked, commented on,
 * reported, deleted, used to block its author or used to open a chat. Every presenter request
 * carries a number, and loadSuccess, loadFail and loadEmpty switch on it: 2 pages the list, 3
 * posts a comment, 4 deletes, 5 blocks, 6 likes, 7 and 8 check and unlock a chat, and 9 fetches
 * the user's membership flags and avatar. The adapter callbacks save the clicked row's position
 * and target account in fields before a request goes out, and the reply handlers read those fields
 * back, so only the latest click is remembered. page holds the page number that the next list
 * request asks for.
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
import com.raldeno.social.bean.raldeno.bean.MyCommentListBean;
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
import com.raldeno.social.ui.adapter.raldeno.me.myfoot.CommentFragmentAdapter;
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
public class CommentFragment extends BaseFragment<MyFootPresenter> implements MyFootView {
    /**
     * Holds the latest "more" menu; each showChooseMoreDialog call replaces it.
     */
    private Dialog chooseDialog;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;

    CommentFragmentAdapter commentFragmentAdapter;
    /**
     * Rows shown by the adapter; every change made to it here is followed by a notify call on the
     * adapter.
     */
    private ArrayList<MyCommentListBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    /**
     * The comment dialog from addCommentDiglog, which stays null until the first one is opened,
     * hence the null checks in cases 4 and 5.
     */
    DynamicCommentDialog replyDialog;
    String type;
    String square_id;
    /**
     * Starts at 1; the load handlers also use it to tell a refresh reply (page 1) from a load-more
     * reply (above 1).
     */
    int page = 1;
    /**
     * Row index saved by the like and more callbacks, -1 until one of them fires; cases 4 and 5
     * remove the row at this index.
     */
    int position=-1;//记录刷新的position
    boolean islike;

    /**
     * Saved by the chat and more callbacks and read later by goChat, the report and block actions,
     * and the unlock request.
     */
    String target_accid;
    String target_nickName;
    /**
     * Filled in by reply 9; until that reply arrives, both flags stay false.
     */
    boolean isDiamond;
    boolean isGold;
    String avatar;

    /**
     * The framework re-creates fragments through this no-argument constructor.
     */
    public CommentFragment() {
    }

    @SuppressLint("ValidFragment")
    public CommentFragment(String type) {
        this.type = type;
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
    public void showLoading() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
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
    protected void initData() {
        mPresenter.requestMyCommentList(2, page);
        EventBus.getDefault().register(this);
        //设置状态栏字体颜色
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        commentFragmentAdapter = new CommentFragmentAdapter(getActivity(), listDatasBottomPeople);
        RecyclerView.RecycledViewPool mRecycledViewPool = recyclerview.getRecycledViewPool();
        // Lets up to 100 views of view type 0 wait for reuse instead of RecyclerView's default of
        // 5.
        mRecycledViewPool.setMaxRecycledViews(0, 100);
        recyclerview.setRecycledViewPool(mRecycledViewPool);
        recyclerview.setAdapter(commentFragmentAdapter);
        // This generic listener does nothing; row taps are handled by setOnItemClick in
        // initlistener.
        commentFragmentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

            }
        });
        initlistener();
    }

    @Override
    public void loadStart(Object data, int requestType) {

    }

    @Override
    public void loadFail(Object data, int requestType) {
        if (requestType == 2) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int requestType) {
        switch (requestType) {
            case 1:
                break;
            case 2:
                // Page 1 replaces the rows and clears the no-more-data flag so load-more works
                // again, while later pages append. Either way page then advances: the first reply
                // moves it from 1 to 2, and the next load-more asks for 2.
                MyCommentListBean bean = (MyCommentListBean) data;
                if (page == 1) {
                    listDatasBottomPeople.clear();
                    listDatasBottomPeople.addAll(bean.getList());
                    commentFragmentAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                    // An empty first page shows the empty view instead of the list.
                    if (bean.getList().size() > 0) {
                        loadViewHelper.showContent();
                    } else {
                        loadViewHelper.showEmpty();
                    }
                } else {
                    listDatasBottomPeople.addAll(bean.getList());
                    commentFragmentAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
                page++;
                break;
            case 3:
                // Closes the dialog from addCommentDiglog; the list itself is not reloaded.
                CustomToast.showShortGravityCenter("评论成功");
                replyDialog.dismiss();
                break;
            case 4:
                CustomToast.showShortGravityCenter("删除成功");
                // The adapter is told of the removal only when the index still names a row; a
                // refresh may have shortened the list since the row was chosen.
                if (position >= 0 && position < listDatasBottomPeople.size()) {
                    listDatasBottomPeople.remove(position);
                    commentFragmentAdapter.notifyItemRemoved(position);
                }
                if (replyDialog != null) {
                    replyDialog.dismiss();
                }
                break;
            case 5:
                // Only the row at position is dropped, not other rows by the same author.
                CustomToast.showShortGravityCenter("拉黑成功");
                if (position >= 0 && position < listDatasBottomPeople.size()) {
                    listDatasBottomPeople.remove(position);
                    commentFragmentAdapter.notifyItemRemoved(position);
                }
                if (replyDialog != null) {
                    replyDialog.dismiss();
                }
                break;
            case 6:
                break;
            case 7:
                //聊天前校验
                CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
                // Status 200 builds the dialog text from the remaining free count and isGold. With
                // 3 free unlocks, des is empty and the button offers the 3 free uses. With 0 left
                // and isGold false, des explains the cost, the button shows chat_amount, and the
                // member line invites joining gold.
                if (checkTheChatBean.getStatus() == 200) {
                    String header = checkTheChatBean.getAvatar();
                    String des = checkTheChatBean.getResidue_cnt() > 0 || isGold ? "" : "聊天需要消耗蜜糖,向对方表达诚意";
                    String num = checkTheChatBean.getResidue_cnt() > 0 ? "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）" : "解锁聊天（" + checkTheChatBean.getChat_amount() + "蜜糖）";
                    String gradeMsg = checkTheChatBean.getResidue_cnt() > 0 ? "普通用户 系统赠送解锁机会" : isGold ? "已是黄金会员,即刻解锁" : "成为黄金会员,获取免费机会";
                    showUnLockDialog("2", header, "要给她打个招呼吗", des, num, gradeMsg, true, true);
                } else if (checkTheChatBean.getStatus() == 201) {//需要充值
                    CustomToast.showShortGravityCenter("需要充值门槛");
                    readyGo(MyWalletActivity.class);
                } else if (checkTheChatBean.getStatus() == 202) {//双方已经聊过
                    goChat();
                } else if (checkTheChatBean.getStatus() == 203) {//未通过认证
                    CustomToast.showShortGravityCenter("女性需要认证");
                    readyGo(PersonalInterestWoManActivity.class);
                } else if (checkTheChatBean.getStatus() == 204) {//对方设置了等级权限
                    String header = checkTheChatBean.getAvatar();
                    String des = "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她";
                    String num = "";
                    String gradeMsg = "成为黄金会员,证明实力解锁关系";
                    // Status 204 hides the cost button (isShowNum false) and offers only the
                    // membership option.
                    showUnLockDialog("2", header, "她设置了等级权限", des, num, gradeMsg, false, true);
                }
                break;
            case 8:
                // Reply to the unlock request from onChatSelected: 200 opens the chat and 209
                // sends the user to the wallet; any other status does nothing.
                CheckTheChatBean checkInfo = (CheckTheChatBean) data;
                if (checkInfo.getStatus() == 200) {//可以开始聊天
                    goChat();
                } else if (checkInfo.getStatus() == 209) {//蜜糖余额不足
                    CustomToast.showShortGravityCenter("蜜糖余额不足");
                    readyGo(MyWalletActivity.class);
                }
                break;
            case 9:
                PersonalHomePageBean bean1 = (PersonalHomePageBean) data;
                // These flags steer the case 7 texts and decide whether onVipSelected opens the
                // upgrade screen.
                isGold = bean1.isIsgold();
                isDiamond = bean1.isIsdiamond();
                avatar = bean1.getAvatar();
                break;
        }
    }

    @Override
    public void loadEmpty(Object data, int requestType) {
        // Only list loads are handled. An empty first page clears the rows and shows the empty
        // view; an empty later page only stops the load-more spinner and leaves page as it was.
        if (requestType == 2) {
            if (page == 1) {
                listDatasBottomPeople.clear();
                commentFragmentAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMore();//如果无数据 就直接结束加载
            }
        }

    }

    /**
     * Uses target_accid and target_nickName from the last chat click; reached from status 202 of
     * reply 7 or status 200 of reply 8.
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
        page = 1;
        mPresenter.requestMyCommentList( 2, page);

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

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }

    }

    /**
     * The null check covers calls made before a presenter exists, such as a visibility hint that
     * arrives early.
     */
    public void setRefreshPersonalInfo() {
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(9);
        }
    }

    private void initlistener() {
        // Pull-to-refresh goes back to page 1; the reply then replaces the rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestMyCommentList(2, page);
            }
        });
        // Load-more runs only when the user pulls up at the bottom, not automatically on reaching
        // it.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for page as it stands, which the last successful reply has already
                // advanced.
                mPresenter.requestMyCommentList( 2, page);
            }
        });
        commentFragmentAdapter.setOnLike(new CommentFragmentAdapter.onLike() {
            @Override
            public void onLike(int position, String square_id, boolean islike) {
                // The row is redrawn at once, before request 6 is sent; the reply handler for 6
                // takes no action.
                CommentFragment.this.islike=islike;
                CommentFragment.this.position=position;
                commentFragmentAdapter.refreshPartItem(CommentFragment.this.position, listDatasBottomPeople);
                mPresenter.requestSquareLikes(6, square_id, islike ? "1" : "2");
            }
        });
        commentFragmentAdapter.setOnMore(new CommentFragmentAdapter.onMore() {
            @Override
            public void onMore(String square_id, String target_accid,int position) {
                CommentFragment.this.position=position;
                CommentFragment.this.target_accid=target_accid;
                // The user's own entry offers delete, and anyone else's offers block instead.
                if (target_accid.equals(UserInfoUtils.getAccId())) {
                    showChooseMoreDialog(square_id, true, false);
                }else {
                    showChooseMoreDialog(square_id, false, true);
                 }

            }
        });
        commentFragmentAdapter.setOnComment(new CommentFragmentAdapter.onComment() {
            @Override
            public void onComment(boolean isItemCick, String square_id) {
                // A tap on the entry opens the full comment list, while the comment button opens
                // the reply dialog.
                if (isItemCick) {
                    Bundle bundle = new Bundle();
                    bundle.putString("square_id", square_id);
                    readyGo(DynamicCommentListDialogActivity.class, bundle);
                } else {
                    addCommentDiglog(square_id);
                }
            }

        });
        commentFragmentAdapter.setOnChat(new CommentFragmentAdapter.onChat() {
            @Override
            public void onChat(String target_nickName, String target_accid) {
                CommentFragment.this.target_accid=target_accid;
                CommentFragment.this.target_nickName=target_nickName;
                // The names are stored first because goChat reads them once reply 7 or 8 arrives.
                mPresenter.requestCheckTheChat( 7, target_accid);
            }
        });
        commentFragmentAdapter.setOnItemClick(new CommentFragmentAdapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), CommunityDynamicDetailsActivity.class);
                intent.putExtra("square_id", "" + listDatasBottomPeople.get(position).getId());
                intent.putExtra("position", position);
                intent.putExtra("from", "nearby");
                startActivity(intent);
            }
        });
    }

    private void showChooseMoreDialog(String square_id, boolean isShowDel, boolean isShowBlockUser) {
        // Choices are matched by label text, so these strings must equal the labels the dialog
        // reports. Delete and block reply as 4 and 5, which remove the row at position.
        chooseDialog = new DynamicMoreDialog.Builder(getActivity())
                .setTitle("更多")
                .setIsShowDel(isShowDel)
                .setIsShowBlockUser(isShowBlockUser)
                .setOnDataSelectedListener(new DynamicMoreDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        if (data.equals("举报")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("accid", target_accid);
                            bundle.putString("case_type", "3");
                            bundle.putString("extend_id", square_id);
                            readyGo(ReportActivity.class, bundle);
                        } else if (data.equals("删除")) {
                            mPresenter.requestDeleteDynamic( 4, square_id);
                        } else if (data.equals("拉黑")) {
                            mPresenter.requestBlockUser( 5, target_accid);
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
        // Each call builds a new dialog and replaces replyDialog, which reply 3 dismisses.
        replyDialog = new DynamicCommentDialog(getActivity());
        replyDialog.setHintContent("说点什么");
        replyDialog
                .setOnBtnCommitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input shows a prompt and keeps the dialog open; otherwise the text
                        // is posted as request 3.
                        if (replyDialog.getContent() == null || replyDialog.getContent().length() == 0) {
                            CustomToast.showShortGravityCenter("请输入内容");
                        } else {
                            mPresenter.requestCommentDynamic( 3, square_id, replyDialog.getContent(), "");
                        }
                    }
                }).show();
    }
    //解锁聊天 or 成为会员
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        new UnLockDialog.Builder(getActivity())
                .setType(type)//vip聊天要用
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
                        // Acts only when getGender returns "1", and skips the upgrade screen when
                        // the user already holds the tier for type: "2" with isGold or "1" with
                        // isDiamond.
                        if (UserInfoUtils.getGender().equals("1")) {
                            if (!((type.equals("1") && isDiamond) || (type.equals("2") && isGold))) {
                                readyGo(PersonalInterestManActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onChatSelected(String type) {
                        if (!TextUtils.isEmpty(type)) {
                            if (type.equals("1")) {//会员聊天

                            } else if (type.equals("2")) {//蜜糖聊天
                              mPresenter.requestUnLockChat(8,target_accid);
                            } else if (type.equals("3")) {//额外蜜糖聊天

                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LikeRefreshNearbyEntity entity) {
        int pos = entity.getPos();
        boolean isLike = entity.isLike();
        commentFragmentAdapter.refreshPartItem(pos, listDatasBottomPeople);
    }
}
