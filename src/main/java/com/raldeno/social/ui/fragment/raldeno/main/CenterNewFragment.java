/*
 * Shows a paged, pull-to-refresh list of activities for one category and handles joining an
 * activity or publishing a new one. Each presenter request here passes a numeric type, and
 * loadSuccess, loadFail and loadEmpty branch on the same numbers: 6 for categories, 1 for a page
 * of activities, 2, 3 and 12 for the join chain, 4 for the membership profile and 5 for
 * publishing. Startup asks for categories first, and the first category's id then drives the first
 * list request. The join chain stores the tapped row in joinBean and id, and later replies in that
 * chain read them back. Membership flags from type 4 gate the join and publish taps.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.ActivityListBean;
import com.raldeno.social.bean.raldeno.bean.ActivityTypeListBean;
import com.raldeno.social.bean.raldeno.bean.CheckActivitySignupBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.entity.EventCategory;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity.ReleaseActivityActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.centerfragment.CenterActivityListNewAdapter;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.popwindow.PopWindowCenterActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.StatusBarUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View click listener for ivRelease and tvSearchActivity through initlistener, with
 * onClick dispatching on the view id.
 */
@BindEventBus
@SuppressLint("ValidFragment")
public class CenterNewFragment extends BaseFragment<MainPresenter> implements MainView, TextView.OnEditorActionListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    /**
     * Spacer whose height initData sets to StatusBarUtils.getNavigationBarHeight.
     */
    @BindView(R.id.v)
    TextView v;
    @BindView(R.id.tv_search_activity)
    TextView tvSearchActivity;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.rlt_base)
    RelativeLayout rltBase;
    Unbinder unbinder;
    /**
     * Category id sent with every activity list request; the constructor may preset it, the first
     * category from the type 6 reply overwrites it, and a popup selection overwrites it again.
     */
    String event_id;
    /**
     * Screen width in pixels, read once in initData and handed to the adapter.
     */
    int width;
    /**
     * Avatar from the latest type 4 reply; null until that reply arrives, and used as the dialog
     * header for the release prompt and the status 204 prompt.
     */
    String avatar;

    /**
     * 0 while the category popup is closed and 1 while it is open; each tap on tvSearchActivity
     * flips it together with the arrow icon.
     */
    int selecttype = 0;

    CenterActivityListNewAdapter centerActivityListAdapter;

    /**
     * Rows shown by the adapter, which receives this list at creation; replies replace or extend
     * it in place and then call notifyDataSetChanged.
     */
    private ArrayList<ActivityListBean> listActivity = new ArrayList<>();

    /**
     * Membership flags from the type 4 reply; both stay false until it arrives, so before then a
     * male user is treated as having neither.
     */
    boolean isGold;
    boolean isDiamond;

    /**
     * Next page to request. It is set to 1 before a fresh load and incremented after every
     * successful type 1 reply, so after page 1 loads it holds 2.
     */
    int page = 1;

    /**
     * Categories from the type 6 reply, passed to the category popup; null until that reply
     * arrives.
     */
    List<ActivityTypeListBean> listBeans;

    public CenterNewFragment() {
    }

    /**
     * Preset category; once the type 6 reply brings a non-empty list, its first entry replaces
     * this value.
     */
    @SuppressLint("ValidFragment")
    public CenterNewFragment(String event_id) {
        this.event_id = event_id;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.setRefreshMessageDesk();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        this.setRefreshMessageDesk();
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_new;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {

        v.setHeight(StatusBarUtils.getNavigationBarHeight(getActivity()));
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        // Only categories are requested here; the list request waits for the type 6 reply to
        // supply a category id.
        mPresenter.requestActivityTypeList(6);

        DisplayMetrics dm2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm2);

        //宽度
        width = dm2.widthPixels;

        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        centerActivityListAdapter = new CenterActivityListNewAdapter(getActivity(), listActivity);
        recyclerview.setAdapter(centerActivityListAdapter);
        centerActivityListAdapter.setWidth(width);
        centerActivityListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
            }
        });
        // Must run after the adapter is created, because initlistener registers the join and click
        // callbacks on it.
        initlistener();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadFail(Object data, int type) {
        // Type 1 failures show the error view and end whichever gesture is running, judged by
        // page: 1 means a refresh, higher means a load-more. page is not advanced, so the next
        // attempt asks for the same page. Any other type's data is cast to String and shown as a
        // toast.
        if (type == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        } else {
            CustomToast.showShortGravityCenter((String) data);
        }

    }

    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 1) {
            // Page 1 replaces the rows and re-enables load-more; later pages append. page++ runs
            // in both cases, so a refresh loads page 1 and leaves page at 2, and each load-more
            // then asks for 2, 3 and so on.
            if (page == 1) {
                List<ActivityListBean> listlccode = (List<ActivityListBean>) data;
                listActivity.clear();
                listActivity.addAll(listlccode);
                centerActivityListAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Clears an earlier no-more-data state so pulling up works again after a refresh.
                refreshLayout.setNoMoreData(false);
                if (listlccode.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                List<ActivityListBean> listlccode = (List<ActivityListBean>) data;
                listActivity.addAll(listlccode);
                centerActivityListAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            page++;
        } else if (type == 2) {
            // Signup check for the row stored by joinActivity. Status 200 or 202 can lead to the
            // type 3 application request, 201 and 203 open MyWalletActivity or
            // PersonalInterestWoManActivity, and 204 shows a gold-only prompt.
            CheckActivitySignupBean bean = (CheckActivitySignupBean) data;
            if (bean.getStatus() == 200) {
                if (UserInfoUtils.getGender().equals("1")) {//男性
                    // joinBean and id were stored by joinActivity. A second join tap before this
                    // reply overwrites them, so the reply acts on the latest tap.
                    String header = joinBean.getAvatar();
                    String text1 = "参加活动需要消耗蜜糖,向对方表达诚意";
                    // text1 is cleared when a free use remains or the user is gold. Example:
                    // residue_cnt 0 and not gold keeps text1, puts dating_amount into text2 and
                    // takes the become-gold text3; residue_cnt 3 clears text1 and puts 3 into
                    // text2.
                    if (bean.getResidue_cnt() > 0 || bean.isIsgold()) {//剩余次数大于0或是黄金会员
                        text1 = "";
                    }

                    String text2;
                    if (bean.getResidue_cnt() > 0) {
                        text2 = "免费参加活动剩余（" + bean.getResidue_cnt() + "次）";
                    } else {
                        text2 = "参加活动（" + bean.getDating_amount() + "蜜糖）";
                    }

                    String text3;
                    if (bean.getResidue_cnt() > 0) {
                        if (!bean.isIsgold()) {
                            text3 = "普通用户 系统赠送解锁机会";
                        } else {
                            text3 = "已是黄金会员,即刻解锁";
                        }
                    } else {
                        if (!bean.isIsgold()) {
                            text3 = "成为黄金会员,获取免费机会";
                        } else {
                            text3 = "已是黄金会员,即刻解锁";
                        }
                    }

                    // Dialog type "2" means its chat action sends the application request for the
                    // stored id.
                    showUnLockDialog("2", header, "想要参加活动吗", text1, text2, text3, true, true);

                } else {
                    //申请
                    mPresenter.requestApplicationActivity(3, id);
                }
            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                //申请
                mPresenter.requestApplicationActivity(3, id);
            } else if (bean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (bean.getStatus() == 204) {
                // Uses the avatar field from the type 4 reply as the header, not joinBean's
                // avatar.
                showUnLockDialog("2", avatar, "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }
        } else if (type == 3) {
            // A successful application is followed by a type 12 request keyed by joinBean's accid.
            mPresenter.requestTargetInfo(12, joinBean.getAccid());
        } else if (type == 4) {
            PersonalHomePageBean data1 = (PersonalHomePageBean) data;
            // Kept both in fields for the tap checks in this class and in SharedPreferences under
            // isGold and isDiamond.
            isGold = data1.isIsgold();
            isDiamond = data1.isIsdiamond();
            avatar = data1.getAvatar();
            SharedPreferenceUtil.getInstance().setBoolean("isGold",data1.isIsgold());
            SharedPreferenceUtil.getInstance().setBoolean("isDiamond",data1.isIsdiamond());
        }

        // Types 5, 6 and 12 sit in a second chain, checked after the branch for types 1 to 4.
        if (type == 5) {
            readyGo(ReleaseActivityActivity.class);
        } else if (type == 6) {
            listBeans = (List<ActivityTypeListBean>) data;
            // With no categories, event_id keeps its earlier value and no list request is sent, so
            // the list stays unloaded.
            if (listBeans != null && listBeans.size() > 0) {
                event_id = "" + listBeans.get(0).getId();
                // On first load page is still 1 here.
                mPresenter.requestActivityList(1, page, event_id);
            }
        } else if (type == 12) {
            UnlockButtonBean unlockButtonBean = (UnlockButtonBean) data;
            // Saves the reply as JSON under UnlockButtonBean, then opens ChatActivity with
            // joinBean's accid and nickname as userId and userName.
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(unlockButtonBean));
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("userId", joinBean.getAccid());
            intent.putExtra("userName", joinBean.getNickname());
            startActivity(intent);
        }


    }

    @Override
    public void loadEmpty(Object data, int type) {
        // An empty first page clears the rows and shows the empty view; an empty later page only
        // ends the load-more and leaves page unchanged, so the next pull asks for the same page
        // again.
        if (type == 1) {
            if (page == 1) {
                listActivity.clear();
                centerActivityListAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();

        // Retry starts over from page 1 in the current category.
        page = 1;
        mPresenter.requestActivityList(1, page, event_id);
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


    public void setRefreshMessageDesk() {
        // Skips the request while mPresenter is still null; the type 4 reply updates isGold,
        // isDiamond and avatar.
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(4);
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

    private void initlistener() {
        ivRelease.setOnClickListener(this);
        tvSearchActivity.setOnClickListener(this);

        // Pull-down restarts from page 1, while pull-up requests the current page, which
        // loadSuccess has already advanced.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestActivityList(1, page, event_id);
            }
        });
        // Load-more then fires only on an explicit pull-up, not when the list scrolls to its end.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.requestActivityList(1, page, event_id);
            }
        });

        centerActivityListAdapter.setOnClick(new CenterActivityListNewAdapter.onClick() {
            @Override
            public void onClick(int position) {
            }
        });

        centerActivityListAdapter.setOnJoin(new CenterActivityListNewAdapter.onJoin() {
            @Override
            public void onJoin(int position,String uuId) {//参与活动
                // Male users need gold to join and otherwise get a type "1" prompt, which has no
                // apply action; other users go straight to the signup check.
                if (UserInfoUtils.getGender().equals("1")) {//男性
                    if (isGold) {//是黄金会员
                        joinActivity(position,uuId);
                    } else {
                        showUnLockDialog("1", listActivity.get(position).getAvatar(), "想要参加活动吗", "只有黄金会员才能享有参加活动", "", "成为黄金会员,参加活动", false, true);
                    }
                } else {
                    joinActivity(position,uuId);
                }

            }
        });
    }

    /**
     * Row of the latest join tap; read by the replies to types 2, 3 and 12.
     */
    ActivityListBean joinBean;

    /**
     * Id of the latest join tap; sent with both the signup check and the application request.
     */
    String id;

    /**
     * Stores the tapped row and id, then starts the join chain with the type 2 signup check.
     */
    public void joinActivity(int position,String uuId) {
        joinBean = listActivity.get(position);
        id = uuId;
        mPresenter.requestCheckActivitySignup(2, uuId);
    }

    /**
     * Created each time the category selector opens and kept so the next tap or closePop can
     * dismiss it.
     */
    public PopWindowCenterActivity popWindow = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_release:
                if (UserInfoUtils.getGender().equals("1")) {
                    // Male users need gold or diamond to publish; other users go straight to the
                    // check, and the type 5 reply opens ReleaseActivityActivity.
                    if (isGold||isDiamond) {
                        mPresenter.requestCanPublishDate(5);
                    } else {
                        showUnLockDialog("1", avatar, "想要参加活动", "只有黄金会员才能享有参加活动", "", "成为黄金会员,参加活动", false, true);
                    }
                } else {
                    mPresenter.requestCanPublishDate(5);
                }
                break;
            case R.id.tv_search_activity:
                if (selecttype == 0) {
                    selecttype = 1;
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_top);
                    tvSearchActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    // The popup opens on the current event_id and listBeans; its sure callback
                    // switches the category, shows its label, restarts from page 1 and flips the
                    // selector back to closed.
                    popWindow = new PopWindowCenterActivity(getActivity(), event_id, listBeans, new DialogTaskTypeCallBack() {
                        @Override
                        public void sure(String ss, String event_id) {
                            CenterNewFragment.this.event_id = event_id;
                            tvSearchActivity.setText(ss);
                            page = 1;
                            mPresenter.requestActivityList(1, page, CenterNewFragment.this.event_id);
                            selecttype = 0;
                            Drawable drawable = getResources().getDrawable(R.mipmap.down_icon);
                            tvSearchActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        }
                    });
                    popWindow.showPopupWindow(tvSearchActivity);
                } else {
                    selecttype = 0;
                    Drawable drawable = getResources().getDrawable(R.mipmap.down_icon);
                    tvSearchActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    // popWindow exists here because selecttype only becomes 1 on the branch that
                    // creates it.
                    popWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Lets a caller close the category popup and reset the selector state; it does nothing if the
     * popup was never created or is already hidden.
     */
    public void closePop(){
        if (popWindow!= null){
            if (popWindow.isShowing()){
                selecttype = 0;
                Drawable drawable = getResources().getDrawable(R.mipmap.down_icon);
                tvSearchActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                popWindow.dismiss();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textview, int action, KeyEvent event) {
        switch (action) {
            case EditorInfo.IME_ACTION_SEND:
                //发送动作
                System.out.println("send a email: " + textview.getText());
                break;
            case EditorInfo.IME_ACTION_DONE:
                //完成动作
                System.out.println("action done for number_content: " + textview.getText());
                break;
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                System.out.println("Done_content: " + textview.getText());
                break;

            case EditorInfo.IME_ACTION_SEARCH:
                System.out.println("action done for number_content: " + textview.getText());
                page = 1;
                break;
        }
        // Returns true for every action, so each editor action counts as handled.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCategory messageEvent) {
        Log.d("ddd", "ddd");
        if (FastClickUtils.isFastClick()) {
            return;
        }

    }

    /**
     * onChatSelected sends the application only when the type string it receives equals "2";
     * callers in this class pass "2" for join prompts and "1" for the gold-only prompts.
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vip, boolean isShowNum, boolean isShowVip) {

        new UnLockDialog.Builder(getActivity())
                .setType(type)
                .setHeader(header)
                .setTitle(title)
                .setDes(des)
                .setNum(num)
                .setVipText(vip)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        // The upgrade page opens only for male users; for others the tap does
                        // nothing.
                        if (UserInfoUtils.getGender().equals("1")) {//男性
                            readyGo(PersonalInterestManActivity.class);
                        }
                    }

                    @Override
                    public void onChatSelected(String type) {
                        if (!TextUtils.isEmpty(type) && type.equals("2"))
                            mPresenter.requestApplicationActivity(3, id);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create().show();

    }
}
