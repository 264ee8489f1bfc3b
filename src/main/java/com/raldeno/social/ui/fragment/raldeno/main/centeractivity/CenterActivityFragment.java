/*
 * Shows a paged, pull-to-refresh list of activities for one event id and runs the sign-up flow
 * when a row's join button is tapped. Every server call goes through MainPresenter with an integer
 * request type, and the answers come back through the MainView callbacks, where loadSuccess
 * branches on that type: 1 fills the list, 2 checks sign-up, 3 confirms the application, 4 loads
 * the user's own profile and 12 opens chat. The join chain must run in the order 2, 3, 12, because
 * joinActivity stores the tapped row in joinBean and id, and the later steps read those fields.
 * The page counter is shared by the refresh, load-more and retry paths, and it only advances after
 * a successful list response.
 */
package com.raldeno.social.ui.fragment.raldeno.main.centeractivity;

import android.annotation.SuppressLint;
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
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.ActivityListBean;
import com.raldeno.social.bean.raldeno.bean.CheckActivitySignupBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.entity.EventCategory;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.centerfragment.CenterActivityListAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
@SuppressLint("ValidFragment")
public class CenterActivityFragment extends BaseFragment<MainPresenter> implements MainView, TextView.OnEditorActionListener {
    /**
     * Filled by CenterActivityFragment_ViewBinding from the inflated layout and set back to null
     * on unbind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    /**
     * Backing list for the adapter; list updates change it in place (clear, addAll) and then call
     * notifyDataSetChanged.
     */
    private ArrayList<ActivityListBean> listActivity = new ArrayList<ActivityListBean>();
    CenterActivityListAdapter centerActivityListAdapter;
    /**
     * Next page to request, starting at 1. Refresh, retry and the reset helpers set it to 1, and
     * it is incremented only in loadSuccess for request type 1. For example, the first load
     * succeeds and page becomes 2, a load more succeeds and it becomes 3, and a pull to refresh
     * sets it back to 1.
     */
    int page = 1;
    String event_id;
    String avatar;
    boolean isGold;
    /**
     * isGold, isDiamond and avatar come from the type 4 profile response. isGold stays false until
     * that response arrives, so a gender "1" user who taps join earlier gets the membership
     * dialog.
     */
    boolean isDiamond;

    public CenterActivityFragment() {
    }

    @SuppressLint("ValidFragment")
    public CenterActivityFragment(String event_id) {
        this.event_id = event_id;
    }

    /**
     * 在fragment中使用，当fragment对用户可见或者不可见的时候（切换tab）都会回调这个方法，可见状态为true,不可见为false
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the own profile (type 4) each time the tab becomes visible, so isGold and avatar
        // are kept current.
        if (isVisibleToUser) {
            setRefreshMessageDesk();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on resume, for example after returning from a screen started with readyGo.
        setRefreshMessageDesk();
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
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Screen width in pixels, measured in initData and passed to the adapter.
     */
    int width;
    @Override
    protected void initData() {
        // Requests the first page, since page is still 1 here.
        mPresenter.requestActivityList(1, page,event_id);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // The boolean returned by the one-argument call is passed into the two-argument overload.
        boolean needSetDark = StatusBarColorUtils.StatusBarLightMode(getActivity());
        StatusBarColorUtils.StatusBarLightMode(getActivity(), needSetDark);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        centerActivityListAdapter = new CenterActivityListAdapter(getActivity(), listActivity);
        recyclerview.setAdapter(centerActivityListAdapter);
        centerActivityListAdapter.setWidth(width);
        centerActivityListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

            }
        });
        // Runs after the adapter is created, because initlistener registers its join and click
        // callbacks on that adapter.
        initlistener();
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object view, int requestType) {

    }

    @Override
    public void loadFail(Object view, int requestType) {
        // Only list requests (type 1) react to a failure. The page value tells whether a refresh
        // or a load more is pending, and passing false ends it as failed. page is not changed, so
        // the next load more asks for the same page again.
        if (requestType == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object view, int requestType) {
        if (requestType == 1) {
            // Page 1 (first load, refresh or retry) replaces the whole list, while later pages are
            // appended.
            if (page == 1) {
                List<ActivityListBean> listInfoBean = (List<ActivityListBean>) view;
                    listActivity.clear();
                    listActivity.addAll(listInfoBean);
                    centerActivityListAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Clears any earlier no-more-data state so that load more works again after a
                // refresh.
                refreshLayout.setNoMoreData(false);
                if (listInfoBean.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                List<ActivityListBean> listBean = (List<ActivityListBean>) view;
                    listActivity.addAll(listBean);
                    centerActivityListAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
            // Advances after both branches, so the next load more asks for the page after the one
            // just shown.
            page++;
        }else  if (requestType == 2) {
            CheckActivitySignupBean checkActivitySignupBean= (CheckActivitySignupBean)view;
            // Status 200 allows sign-up: gender "1" users first see a confirm dialog, and other
            // users go straight to the application request (type 3). Status 201 opens the wallet,
            // 202 applies directly, 203 opens the woman interest screen and 204 shows a dialog
            // limited to members. Any other status does nothing.
            if(checkActivitySignupBean.getStatus()==200){
                if(UserInfoUtils.getGender().equals("1")) {
                    String usrType="",title="";
                    // joinBean is the row saved by joinActivity, so a refresh in between does not
                    // change it.
                    String avatar = joinBean.getAvatar();
                   // usrType is empty when free sign-ups remain or the user is gold. For example,
                   // residue_cnt 0 with gold gives empty text, and residue_cnt 0 without gold
                   // gives the cost prompt.
                   if(checkActivitySignupBean.getResidue_cnt()>0||checkActivitySignupBean.isIsgold()){
                       usrType="";
                   }else {
                       usrType = "参加活动需要消耗蜜糖,向对方表达诚意";
                   }
                    // The title shows the remaining free count when it is positive, and otherwise
                    // the dating_amount cost. For example, residue_cnt 2 puts the count 2 in the
                    // title.
                    if (checkActivitySignupBean.getResidue_cnt() > 0) {
                        title="免费参加活动剩余（" + checkActivitySignupBean.getResidue_cnt() + "次）";
                    }else {
                        title= "参加活动（" + checkActivitySignupBean.getDating_amount() + "蜜糖）";
                    }
                     String vipText="";
                    // The four combinations of free count and gold status choose the text, and
                    // gold users get the same text in both branches.
                    if(checkActivitySignupBean.getResidue_cnt()>0){
                        if(!checkActivitySignupBean.isIsgold()){
                            vipText="普通用户 系统赠送解锁机会";
                        }else {
                            vipText="已是黄金会员,即刻解锁";
                        }
                    }else{
                        if(!checkActivitySignupBean.isIsgold()){
                            vipText="成为黄金会员,获取免费机会";
                        }else {
                            vipText="已是黄金会员,即刻解锁";
                        }
                    }
                        // When this dialog reports type "2" through onChatSelected, the
                        // application request is sent with the saved id.
                        showUnLockDialog("2", avatar, "想要参加活动吗", usrType, title, vipText, true, true);
                    }else {
                    mPresenter.requestApplicationActivity(3,id);
                }
            }else if(checkActivitySignupBean.getStatus()==201){
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            }else if(checkActivitySignupBean.getStatus()==202){
                mPresenter.requestApplicationActivity(3,id);
            }else if(checkActivitySignupBean.getStatus()==203){
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            }else if(checkActivitySignupBean.getStatus()==204){
                // avatar here is the field set by the type 4 profile response, not the avatar of
                // the joined row.
                showUnLockDialog("2", avatar, "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }
        } else if(requestType == 3) {
            // Once the application succeeds, fetches the target's info for the joined row's accid,
            // and the answer comes back as type 12.
            mPresenter.requestTargetInfo(12,joinBean.getAccid());
        }else if(requestType==4) {
            PersonalHomePageBean personalHomePageBean = (PersonalHomePageBean) view;
            isGold=personalHomePageBean.isIsgold();
            isDiamond=personalHomePageBean.isIsdiamond();
            this.avatar=personalHomePageBean.getAvatar();
        }else if(requestType==12){
            UnlockButtonBean unlockButtonBean = (UnlockButtonBean) view;
            // Saves the returned button data as JSON under the key UnlockButtonBean, then opens
            // chat with the joined row's accid and nickname.
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(unlockButtonBean));
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("userId",joinBean.getAccid());
            intent.putExtra("userName",joinBean.getNickname());
            startActivity(intent);
        }
    }

    @Override
    public void loadEmpty(Object view, int requestType) {
        if (requestType == 1) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only ends the load more, and page is not advanced.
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
        // A retry always starts again from the first page.
        page = 1;
        mPresenter.requestActivityList(1, page,event_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void autoRefresh() {
        try {
            // Both branches set page to 1, so this method only resets paging and sends no request.
            if (listActivity.size() <= 0) {
               page=1;
            } else {
               page=1;
            }
        } catch (Exception e) {
        }
    }
    public void setRefreshMessageDesk(){
        if(mPresenter!=null){
            // Request type 4 loads the user's own profile; the call is skipped while there is no
            // presenter.
            mPresenter.requestPersonalHomePage(4);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setRefreshMessageList() {
        if (mPresenter != null) {
            // Resets paging to the first page without requesting data, and only when a presenter
            // exists.
            page =  1 ;
        }
    }

    private void initlistener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh resets paging and reloads page 1.
                page = 1;
                mPresenter.requestActivityList(1, page,event_id);
            }
        });
        // With auto load more turned off, reaching the end of the list does not load by itself,
        // and the footer has to be pulled.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the current page, which the last successful list response has already
                // advanced.
                mPresenter.requestActivityList(1, page,event_id);

            }
        });
        centerActivityListAdapter.setOnClick(new CenterActivityListAdapter.onClick() {
            @Override
            public void onClick(int pos) {



            }
        });
        centerActivityListAdapter.setOnJoin(new CenterActivityListAdapter.onJoin() {
            @Override
            public void onJoin(int pos, final String id) {
                // Gender "1" users must be gold (according to the type 4 response) to join;
                // otherwise a type "1" dialog offers membership. Other users join directly.
                if(UserInfoUtils.getGender().equals("1")) {
                    if (isGold){
                        joinActivity(pos,id);
                    }else {
                        showUnLockDialog("1", listActivity.get(pos).getAvatar(), "想要参加活动吗", "只有黄金会员才能享有参加活动", "", "成为黄金会员,参加活动", false, true);
                    }
                }else {
                     joinActivity(pos,id);
                }

            }
        });
    }
    ActivityListBean joinBean;
    String id;
    public void joinActivity(int pos,String id){
        // Stores the tapped row and its id before the check request. The type 2, 3 and 12
        // responses and the dialog callback read joinBean and id instead of receiving them as
        // arguments.
        this.joinBean=listActivity.get(pos);
        this.id=id;
        mPresenter.requestCheckActivitySignup(2,id);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    // OnEditorActionListener

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Logs the editor text, and only the search action also resets page to 1. Returning true
        // consumes every editor action.
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                System.out.println("Done_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEARCH://右下角按下回调
                System.out.println("action done for number_content: " + v.getText());
                page = 1;
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("send a email: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + v.getText());
                break;
            default:
                break;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCategory eventCategory) {

        Log.d("ddd", "ddd");
        // Returns early on a fast repeated click; otherwise the event is only logged.
        if (FastClickUtils.isFastClick()) {
            return;
        }

    }
    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }
    /**
     * 显示解锁对话框
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        // Passes each argument to the dialog builder unchanged and shows the dialog at once.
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
                    public void onChatSelected(String type) {
                        // Only a non-empty type "2" from the dialog sends the application request,
                        // using the id saved by joinActivity.
                        if(!TextUtils.isEmpty(type)){
                            if (type.equals("2")) {
                                mPresenter.requestApplicationActivity(3, id);
                            }
                        }
                    }

                    @Override
                    public void onVipSelected() {
                        // The membership choice opens PersonalInterestManActivity only for gender
                        // "1" users; for other users it does nothing.
                        if(UserInfoUtils.getGender().equals("1")) {
                       readyGo(PersonalInterestManActivity.class);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }
}
