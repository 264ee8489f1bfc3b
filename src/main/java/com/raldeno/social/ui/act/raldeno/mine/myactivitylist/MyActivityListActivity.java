/*
 * Shows the signed-in user's own published activities in a refreshable list and runs the join flow
 * for a tapped row. Requests go through MyActivityListPresenter with an integer id, and each reply
 * returns through loadSuccess, loadEmpty or loadFail carrying that id: 1 is the list page, 2 the
 * signup check, 3 the application and 4 the personal home page. The page counter is shared between
 * list requests and their replies. The join flow reads joinBean and id, which joinActivity sets
 * before the signup check is sent. The isGold flag, filled by reply 4, decides which users may
 * start a join.
 */
package com.raldeno.social.ui.act.raldeno.mine.myactivitylist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.ActivityListBean;
import com.raldeno.social.bean.raldeno.bean.CheckActivitySignupBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.entity.EventCategory;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.centerfragment.CenterActivityListNewAdapter;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyActivityListActivity extends BaseActivity<MyActivityListPresenter> implements MyActivityListView, TextView.OnEditorActionListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    CenterActivityListNewAdapter centerActivityListAdapter;
    private ArrayList<ActivityListBean> listActivity = new ArrayList<>();
    /**
     * Next list page to request. It is reset to 1 on resume, refresh and retry, and advanced by
     * one after each non-empty list reply, so a page-1 reply replaces the rows and later pages
     * append.
     */
    int page = 1;
    /**
     * Row and event id of the last join tap; the signup and application replies read these
     * back, so they must be set before those requests go out.
     */
    ActivityListBean joinBean;
    /**
     * Event id of the last join tap; the application request, sent directly or from the dialog,
     * reuses it.
     */
    String id;
    String event_id;
    /**
     * Gold flag from the personal home page reply (id 4). It stays false until that reply arrives,
     * so before then a gender "1" user gets the gold-only dialog on join.
     */
    boolean isGold;
    /**
     * Screen width in pixels, handed to the adapter in initData.
     */
    int width;

    @Override
    protected int getLayoutId() {
        return R.layout.my_activity_list;
    }



    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected MyActivityListPresenter createPresenter() {
        return new MyActivityListPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "我发布的活动", false, null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 and the profile on every resume means that returning from the wallet or
        // verification screens shows a fresh list and gold status.
        page = 1;
        mPresenter.requestMyActivity(1, page);
        mPresenter.requestPersonalHomePage(4);

    }

    @Override
    protected void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        width = screenWidth;

        StatusBarColorUtils.StatusBarLightMode(this, StatusBarColorUtils.StatusBarLightMode(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        centerActivityListAdapter = new CenterActivityListNewAdapter(this, listActivity);
        recyclerview.setAdapter(centerActivityListAdapter);
        centerActivityListAdapter.setWidth(width);

        // Pull-up loading is turned off on the layout, so list requests come from resume, refresh
        // and retry.
        refreshLayout.setEnableLoadMore(false);

        centerActivityListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, Integer pos) {

            }
        });
        // The listeners use the adapter, so this must run after the adapter is created above.
        initlistener();

    }

    @Override
    public void loadStart(Object tag, int id) {

    }

    @Override
    public void loadFail(Object tag, int id) {
        // Only list failures change the view; failures for other ids are ignored here.
        if (id == 1) {
            loadViewHelper.showError();
            // A failed request does not advance page, so page 1 means the failed call was a
            // refresh and the matching finish call is made.
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object object, int id) {
        if (id == 1) {
            // The presenter routes only non-empty lists here; null or empty data goes to loadEmpty
            // instead.
            List<ActivityListBean> list = (List<ActivityListBean>) object;
            if (page == 1) {
                listActivity.clear();
                listActivity.addAll(list);
                centerActivityListAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                //重置加载更多
                refreshLayout.setNoMoreData(false);
                if (list.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();

                }
            } else {
                listActivity.addAll(list);
                centerActivityListAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            // Example: a first page of 10 rows sets page to 2, so the next load-more asks for page
            // 2 and appends to the 10 rows.
            page++;
        } else if (id == 2) {
            CheckActivitySignupBean bean = (CheckActivitySignupBean) object;
            // Signup check status: 200 opens the join dialog for gender "1" and applies directly
            // for others; 201 opens the wallet; 202 applies directly; 203 opens the verification
            // screen; 204 shows the gold-only dialog; any other status does nothing.
            if (bean.getStatus() == 200) {
                if (UserInfoUtils.getGender().equals("1")) {
                    String avatar = joinBean.getAvatar();
                    String num;
                    String vipText;

                    // The dialog text depends on free joins left. With residue_cnt 3, num is empty
                    // and the button shows 3 remaining. With 0 and no gold, num carries the cost
                    // notice and the button shows dating_amount.
                    if (bean.getResidue_cnt() > 0) {
                        num = "";
                    } else {
                        num = bean.isIsgold() ? "" : "参加活动需要消耗蜜糖,向对方表达诚意";
                    }

                    String btText;
                    if (bean.getResidue_cnt() >0){
                        btText = "免费参加活动剩余（"+bean.getResidue_cnt()+"次）";
                    }else {
                        btText = "参加活动（"+bean.getDating_amount()+"蜜糖）";
                    }
                    if (bean.getResidue_cnt() > 0) {
                        vipText = bean.isIsgold() ? "已是黄金会员,即刻解锁" : "普通用户 系统赠送解锁机会";
                    } else {
                        vipText = bean.isIsgold() ? "已是黄金会员,即刻解锁" : "成为黄金会员,获取免费机会";
                    }

                    // Type "2" makes confirming the dialog send the application for this.id; see
                    // showUnLockDialog.
                    showUnLockDialog("2", avatar, "想要参加活动吗", num, btText, vipText, true, true);
                } else {
                    mPresenter.requestApplicationActivity(3, this.id);

                }

            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                mPresenter.requestApplicationActivity(3, this.id);
            } else if (bean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (bean.getStatus() == 204) {
                String avatar = joinBean.getAvatar();
                String num = "";
                String vipText = "成为黄金会员,证明实力解锁关系";
                String btText = "她设置了等级权限";
                String vipTextDes = "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她";

                // Also type "2", but isShowNum is false here and the strings fill the title and
                // description slots in a different order from the 200 branch.
                showUnLockDialog("2", avatar, btText, vipTextDes, num, vipText, false, true);
            }
        } else if (id == 3) {
            // A successful application (id 3) triggers a target info lookup for the joined row's
            // accid, so joinBean must still hold the tapped row at this point.
            mPresenter.requestTargetInfo(12, joinBean.getAccid());

        } else if (id == 4) {
            PersonalHomePageBean personalHomePageBean = (PersonalHomePageBean) object;
            // Cached in the field for onJoin, and stored in shared preferences under isGold and
            // isDiamond.
            isGold = personalHomePageBean.isIsgold();
            SharedPreferenceUtil.getInstance().setBoolean("isGold", personalHomePageBean.isIsgold());
            SharedPreferenceUtil.getInstance().setBoolean("isDiamond", personalHomePageBean.isIsdiamond());



        }
    }

    @Override
    public void loadEmpty(Object object, int id) {
        // For an empty list reply, page 1 clears the rows and shows the empty view, while later
        // pages only close the load-more; page stays unchanged in both cases.
        if (id == 1) {
            if (page == 1) {
                listActivity.clear();
                centerActivityListAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                loadViewHelper.showEmpty();
                //重置加载更多
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showLoading() {

    }



    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying from the error view restarts from page 1.
        page = 1;
        mPresenter.requestMyActivity(1, page);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    public void autoRefresh() {
        try {
            if (listActivity.size() <= 0) {
                page = 1;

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


    public void setRefreshMessageList() {
        if (mPresenter != null) {
            page = 1;
        }
    }

    public void setRefreshMessageDesk() {
        if (mPresenter != null) {

        }
    }


    private void initlistener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh always starts again from page 1; loadSuccess then replaces
                // the rows.
                page = 1;
                mPresenter.requestMyActivity(1, page);

            }
        });

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends the current page, which the last success has already advanced,
                // and leaves the counter for the reply to update.
                mPresenter.requestMyActivity(1, page);
            }
        });

        centerActivityListAdapter.setOnJoin(new CenterActivityListNewAdapter.onJoin() {
            @Override
            public void onJoin(int pos, String event_id) {
                // Gender "1" users need gold before the signup check. Otherwise a type "1" dialog
                // opens: its confirm does nothing in onChatSelected, and its VIP choice leads to
                // the interest screen. Other users go straight to the check.
                if (UserInfoUtils.getGender().equals("1")) {
                    if (isGold) {
                        joinActivity(pos, event_id);
                    } else {
                        String num = "";
                        String vipText = "成为黄金会员,参加活动";
                        String btText = "只有黄金会员才能享有参加活动";
                        showUnLockDialog("1", listActivity.get(pos).getAvatar(), "想要参加活动吗", btText, num, vipText, false, true);
                    }
                } else {
                    joinActivity(pos, event_id);
                }
            }
        });
    }


    /**
     * Saves the tapped row and event id before the signup check (id 2), because its reply and the
     * later application read them; pos must index into listActivity.
     */
    public void joinActivity(int pos, String event_id) {
        this.joinBean = listActivity.get(pos);
        this.id = event_id;
        mPresenter.requestCheckActivitySignup(2, event_id);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                System.out.println("Done_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                System.out.println("action done for number_content: " + v.getText());
                page = 1;
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("send a email: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + v.getText());
                break;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCategory msg) {
        Log.d("ddd", "ddd");
        if (FastClickUtils.isFastClick()) return;

    }

    /**
     * Builds and shows an UnLockDialog with the given texts. Confirming a type "2" dialog sends
     * the application for the stored event id, which replies with id 3, and the VIP choice opens
     * PersonalInterestManActivity only for gender "1" users.
     */
    private void showUnLockDialog(String type, String icon, String chatName, String chatRoman,
                                  String num, String vipText, boolean isShowNum, boolean isShowVip) {
        new UnLockDialog.Builder(this)
                .setType(type)
                .setHeader(icon)
                .setTitle(chatName)
                .setDes(chatRoman)
                .setNum(num)
                .setVipText(vipText)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onChatSelected(String type) {
                        // type "2" is the paid/free join dialog; confirm the application
                        if (!TextUtils.isEmpty(type)) {
                            if (type.equals("2")) {
                                mPresenter.requestApplicationActivity(3, id);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onVipSelected() {
                        if (UserInfoUtils.getGender().equals("1")) {
                            readyGo(PersonalInterestManActivity.class);
                        }
                    }
                })
                .create()
                .show();
    }

}
