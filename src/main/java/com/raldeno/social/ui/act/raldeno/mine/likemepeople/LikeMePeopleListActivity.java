/*
 * Shows the people who visited the current user in a two-column grid, and lets the user start a
 * chat with one of them. Startup asks the presenter for the user's own profile (flag 1). That
 * reply sets the title count and the membership prompt, then loads visited-list page 1 (flag 2).
 * Each presenter reply comes back through loadSuccess, loadEmpty or loadFail with its flag, and
 * every branch keys on that flag. A chat tap runs a check (4), an optional unlock (5) and a
 * target-info fetch (12) before ChatActivity opens. The fields target_accid_chat and nickName
 * carry the chosen person across these asynchronous steps.
 */
package com.raldeno.social.ui.act.raldeno.mine.likemepeople;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.bean.VisitedListBean;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginLivingCertificationActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.likemepeople.LikeMePeopleListAdapter;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeMePeopleListActivity extends BaseActivity<LikeMePeoplePresenter> implements LikeMePeopleView {

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.tv_look)
    TextView tv_look;

    /**
     * Backing list shared with the adapter. It is cleared and refilled for page 1 and appended to
     * for later pages, and the adapter is notified after each change.
     */
    private ArrayList<VisitedListBean> listDatas = new ArrayList<>();
    LikeMePeopleListAdapter likeMePeopleListAdapter;
    /**
     * Next page to request from the visited list. It is reset to 1 before a fresh load and
     * incremented after each non-empty page arrives, so once page 1 has loaded it holds 2.
     */
    int page = 1;
    /**
     * Account id of the person whose chat button was tapped. It is kept here because the check,
     * unlock and target-info replies arrive later and do not carry it.
     */
    String target_accid_chat;
    /**
     * Copy of target_accid_chat made by goChat and sent as the userId extra to ChatActivity.
     */
    String chatuserid;
    String nickName;

    String avatar;
    String visitor;

    /**
     * Own profile from the flag-1 reply. onClick reads its avatar, so it stays null until that
     * reply arrives.
     */
    PersonalHomePageBean personalHomePageBean;

    @Override
    protected LikeMePeoplePresenter createPresenter() {
        return new LikeMePeoplePresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "", false, UIUtils.getString(R.string.clear_empty), UIUtils.getColor(R.color.color158467));
    }

    @Override
    protected void initData() {
        // Flag 1 fetches the user's own profile. Its reply in loadSuccess starts the first
        // visited-list load, so the list is not requested directly here.
        mPresenter.requestPersonalHomePage(1);

        GridLayoutManager layoutManager = new GridLayoutManager(LikeMePeopleListActivity.this, 2);
        recyclerviewList.setLayoutManager(layoutManager);
        likeMePeopleListAdapter = new LikeMePeopleListAdapter(this, listDatas);
        recyclerviewList.setAdapter(likeMePeopleListAdapter);
        likeMePeopleListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer viewType) {

            }
        });

        initlistener();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_likemepeoplelist;
    }

    @Override
    public void loadFail(Object errorData, int type) {
        // Only list failures (flag 2) switch to the error view and close the refresh gesture that
        // is running, chosen by page: page 1 means a pull-to-refresh or first load, and anything
        // higher means a load-more. Other flags show the error text as a toast, so errorData must
        // be a String for them.
        if (type == 2) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        } else {
            CustomToast.showShortGravityCenter((String) errorData);
        }
    }

    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 1) {
            personalHomePageBean = (PersonalHomePageBean) data;
            // The title carries the total visit count from the profile.
            tv_title.setText("谁看了我(" + personalHomePageBean.getVisited_all_cnt() + ")");
            // The tv_look prompt is shown, and the adapter gets setMH(true), only for gender "1"
            // without gold membership. Every other case hides the prompt and passes false.
            if (UserInfoUtils.getGender().equals("1")) {
                if (!personalHomePageBean.isIsgold()) {
                    tv_look.setVisibility(View.VISIBLE);
                    likeMePeopleListAdapter.setMH(true);
                } else {
                    tv_look.setVisibility(View.GONE);
                    likeMePeopleListAdapter.setMH(false);
                }
            } else {
                tv_look.setVisibility(View.GONE);
                likeMePeopleListAdapter.setMH(false);

            }
            // Each profile reply restarts the list from page 1, so a refetch after returning from
            // the membership screen reloads the grid with the new status.
            page = 1;
            mPresenter.requestVisitedList(2, page, "1");
        } else if (type == 2) {
            List<VisitedListBean> userInfoBeans = (List<VisitedListBean>) data;
            // Page 1 replaces the rows and re-enables load-more, while later pages append.
            // Example: a first load of 10 rows leaves page at 2; a load-more then asks for page 2
            // and leaves page at 3.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(userInfoBeans);
                likeMePeopleListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
                if (userInfoBeans.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                listDatas.addAll(userInfoBeans);
                likeMePeopleListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishLoadMore();
            }
            page++;
        } else if (type == 4) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            // Status 200 means the chat must be unlocked. With residue_cnt at 0 or below, the
            // button shows the price from getChat_amount; otherwise it shows the remaining free
            // unlocks, so residue_cnt 3 gives a button with 3. Gold status changes only the
            // description and the membership line.
            if (checkTheChatBean.getStatus() == 200) {
                String url = checkTheChatBean.getAvatar();
                if (checkTheChatBean.getResidue_cnt() <= 0) {
                    if (checkTheChatBean.isIsgold()) {
                        showUnLockDialog("2", url, "要给她打个招呼吗", "", "解锁聊天（" + checkTheChatBean.getChat_amount() + "蜜糖）", "已是黄金会员,即刻解锁", true, true);
                    } else {
                        showUnLockDialog("2", url, "要给她打个招呼吗", "聊天需要消耗蜜糖,向对方表达诚意", "解锁聊天（" + checkTheChatBean.getChat_amount() + "蜜糖）", "成为黄金会员,获取免费机会", true, true);
                    }
                } else {
                    if (checkTheChatBean.isIsgold()) {
                        showUnLockDialog("2", url, "要给她打个招呼吗", "", "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）", "已是黄金会员,即刻解锁", true, true);
                    } else {
                        showUnLockDialog("2", url, "要给她打个招呼吗", "", "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）", "普通用户系统赠送解锁机会", true, true);
                    }

                }
            } else if (checkTheChatBean.getStatus() == 201) {//蜜糖钱不够 去充值
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {// 可以聊天
                goChat();
            } else if (checkTheChatBean.getStatus() == 203) {//女的没认证 去认证
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (checkTheChatBean.getStatus() == 204) {//未达到要求
                // Status 204 shows the dialog without the number button (isShowNum false), leaving
                // only the membership option.
                showUnLockDialog("2", checkTheChatBean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }
        } else if (type == 5) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            // Flag 5 is the unlock reply: 200 goes on to the chat, 209 sends the user to the
            // wallet, and any other status does nothing.
            if (checkTheChatBean.getStatus() == 200) {
                goChat();
            } else if (checkTheChatBean.getStatus() == 209) {//去充值
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (type == 12) {
            UnlockButtonBean unlockButtonBean = (UnlockButtonBean) data;
            // The target info is stored as JSON under the key UnlockButtonBean in shared
            // preferences before ChatActivity starts with the id and nickname kept from the chat
            // tap.
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(unlockButtonBean));
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", chatuserid);
            intent.putExtra("userName", nickName);
            startActivity(intent);
        }
    }

    @Override
    public void loadEmpty(Object errorData, int type) {
        // Only the list flag is handled. An empty page 1 clears old rows and shows the empty view,
        // an empty later page just ends the load-more, and empty replies for other flags are
        // ignored.
        if (type == 2) {
            if (page == 1) {
                listDatas.clear();
                likeMePeopleListAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying from the error view restarts the list at page 1 without refetching the profile.
        page = 1;
        mPresenter.requestVisitedList(2, page, "1");
    }

    @Override
    public void loadStart(Object startData, int type) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void goChat() {
        // Copies the tapped id so that chatuserid matches the person whose target info (flag 12)
        // is fetched; the flag-12 reply then opens the chat.
        chatuserid = target_accid_chat;
        mPresenter.requestTargetInfo(12, chatuserid);
    }

    public void autoRefresh() {
        try {
            // Reloads page 1 only when the grid is empty. With rows present it just resets the
            // counter and sends no request, and any exception is swallowed.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestVisitedList(2, page, "1");
            } else {
                page = 1;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is used by both readyGoForResult calls in the unlock dialog. A
        // successful return refetches the profile, which in turn reloads the list.
        if (resultCode == RESULT_OK && requestCode == 100) {
            mPresenter.requestPersonalHomePage(1);
        }
    }

    private void initlistener() {
        tv_look.setOnClickListener(this);
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestVisitedList(2, page, "1");
            }
        });
        // Load-more runs only on an explicit pull-up, not automatically when the end of the grid
        // is reached.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses page as already advanced by the last successful load, so it is not
                // incremented here.
                mPresenter.requestVisitedList(2, page, "1");
            }
        });


        likeMePeopleListAdapter.setOnClickChat(new LikeMePeopleListAdapter.onClickChat() {
            @Override
            public void onClickChat(String target_accid, String nickName) {
                // Both values are stored before the check request because the flag-4 reply and the
                // later steps read them from these fields.
                target_accid_chat = target_accid;
                LikeMePeopleListActivity.this.nickName = nickName;
                mPresenter.requestCheckTheChat(4, target_accid);

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                // Type "3" sends the dialog's membership button to PersonalInterestManActivity,
                // and this dialog has no number button.
                showUnLockDialog("3", personalHomePageBean.getAvatar(), "查看谁看了我", "谁看了我记录,成为黄金会员查看谁看过你哦", "", "成为黄金会员,解锁此功能", false, true);
                break;
        }
    }

    /**
     * Builds and shows an UnLockDialog. The type decides where the membership button leads: "1"
     * and "3" start screens for result 100, and any other type does nothing. The chat button
     * requests an unlock (flag 5) for target_accid_chat only when the dialog hands back non-empty
     * text.
     */
    private void showUnLockDialog(final String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        new UnLockDialog.Builder(this).setType(type).setHeader(header).setTitle(title).setDes(des).setNum(num).setVipText(vipText)
                .setIsShowNum(isShowNum).setIsShowVip(isShowVip).setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
            @Override
            public void onVipSelected() {
                if (type.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "woman");
                    readyGoForResult(LoginLivingCertificationActivity.class, 100, bundle);
                } else if (type.equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "chat");
                    readyGoForResult(PersonalInterestManActivity.class, 100, bundle);
                }
            }

            @Override
            public void onChatSelected(String et_content) {
                if (TextUtils.isEmpty(et_content)) {

                } else {
                    mPresenter.requestUnLockChat(5, target_accid_chat);
                }

            }

            @Override
            public void onCancel() {

            }
        }).create().show();

    }
}
