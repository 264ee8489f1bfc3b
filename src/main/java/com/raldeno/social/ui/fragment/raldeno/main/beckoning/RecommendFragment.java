/*
 * Shows a paged, pull-to-refresh list of recommended people and gates the contact, chat and video
 * actions on each row behind server checks made through MainPresenter. Every request carries an
 * int type, and loadSuccess, loadFail and loadEmpty branch on that type. An action click stores
 * the target id and nickname, then sends a check (1, 4 or 6). Its status opens UnLockDialog, the
 * wallet or authentication screen, or goes straight on. A dialog choice sends an unlock (3, 5 or
 * 7), and chat ends with a type-12 lookup before ChatActivity opens. The list's first load waits
 * for the first AMap location fix, and page is shared by refresh, load-more and the result
 * callbacks.
 */
package com.raldeno.social.ui.fragment.raldeno.main.beckoning;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.IndexRecommendListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.videoplay.VideoPlayActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.RecommendBottomAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.RecommendTopAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;

//主界面---推荐
public class RecommendFragment extends BaseFragment<MainPresenter> implements MainView, AMapLocationListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommendlist;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected MainPresenter createPresenter() {
        // The presenter reports back through this fragment's MainView callbacks, which receive the
        // same type number that each request was sent with.
        return new MainPresenter(this);
    }


    //滑动刷新
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;


    RecommendTopAdapter recommendTopAdapter;
    RecommendBottomAdapter recommendBottomAdapter;
    @BindView(R.id.recyclerview_toppeople_list)
    RecyclerView recyclerviewTopPeopleList;
    @BindView(R.id.recyclerview_bottompeople_list)
    RecyclerView recyclerviewBottomPeopleList;

    /**
     * Passed by reference to RecommendBottomAdapter, so every change here must be followed by
     * notifyDataSetChanged for the list to redraw.
     */
    private ArrayList<IndexRecommendListBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    private ArrayList<String> listDatastoppeople = new ArrayList<>();

    /**
     * Next page to request. Every refresh path resets it to 1 and each successful type-2 load
     * advances it; loadFail and loadEmpty test page == 1 to tell a refresh from a load-more.
     */
    int page = 1;
    /**
     * Passed unchanged into every list request made by this class.
     */
    public int is_roaming = 1;

    /**
     * Empty until the first successful location fix; onLocationChanged treats an empty
     * province_name as "no fix stored yet".
     */
    private String mLat = "";
    private String mLng = "";
    private String province_name = "";
    private String city_name = "";
    /**
     * Start as "18" and "60", but every refresh path overwrites them, and load-more reuses
     * whatever is stored so later pages keep the first page's filter.
     */
    private String low = "18";
    private String big = "60";
    private String onlineTime;
    /**
     * Holds "1" or "2"; setRefreshMessageListIndex maps its boolean true to "2", and every other
     * refresh path sets "1".
     */
    String isapprove = "1";


    /**
     * Reloads the user's own profile (type 9) whenever the fragment becomes visible, keeping
     * isGold and isDiamond current for the dialog texts.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setRefreshPersonalInfo();
        }

    }

    /**
     * Restarts location updates that onPause stopped; does nothing if the client was never built
     * or was released in onDestroyView.
     */
    @Override
    public void onResume() {
        super.onResume();
        setRefreshPersonalInfo();
        //恢复定位
        if (mlocationClient != null)
            mlocationClient.startLocation();
    }

    /**
     * Screen width in pixels, handed to the bottom adapter.
     */
    int width;


    @Override
    protected void initData() {
        // The list is not requested here; the first load comes from the first location fix, or
        // from a refresh or retry, once permission is handled in dealAgreenPermission.
        mPresenter.startRequestLocationPermission(getActivity());
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;

        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));


        //初始化底部列表
        LinearLayoutManager linearManagerBottom = new LinearLayoutManager(getActivity());
        recyclerviewBottomPeopleList.setLayoutManager(linearManagerBottom);
        recommendBottomAdapter = new RecommendBottomAdapter(getActivity(), listDatasBottomPeople);
        recyclerviewBottomPeopleList.setAdapter(recommendBottomAdapter);
        recommendBottomAdapter.setWidth(width);
        //点击事件
        recommendBottomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

            }
        });


        // Has to run after the adapter is created, because it registers callbacks on
        // recommendBottomAdapter.
        initlistener();

    }

    /**
     * Only list requests (type 2) are handled. On page 1 it shows the error view and ends the
     * refresh as failed; on later pages it only ends load-more. page is not advanced, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void loadFail(Object data, int type) {
        if (type == 2) {
            if (page == 1) {
                loadViewHelper.showError();
                refreshLayoutMessageList.finishRefresh(false);
            } else {
                refreshLayoutMessageList.finishLoadMore(false);
            }

        }
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Contact check result. 200 opens dialog type "1": the price line shows free unlocks left
        // when residue_cnt > 0, otherwise the wechat_amount price, and a description appears only
        // for non-diamond users. 202 means already unlocked and goes straight to goChat(1). 204
        // shows the dialog without the price line. Any other status is ignored.
        if (type == 1) {
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {  //检验微信
                String avatar = bean.getAvatar();
                //没有涨钻石能力显示说明
                String des = "";
                if (!isDiamond) {
                    des = "需消耗蜜糖,实力解锁向对方表达诚意";
                }
                String num = "";
                if (bean.getResidue_cnt() > 0) {
                    num = "免费解锁剩余（" + bean.getResidue_cnt() + "次）";
                } else {
                    num = "解锁联系方式（" + bean.getWechat_amount() + "蜜糖）";
                }

                String vipText = "";
                if (isDiamond) {
                    vipText = "已是直联会员,即刻解锁";
                } else {
                    vipText = "成为直联会员，获得免费机会";
                }

                showUnLockDialog("1", avatar, "想要获得她的联系方式吗", des, num, vipText, true, true);
            } else if (bean.getStatus() == 201) {  //需要充值
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {  //解锁直聊微信
                goChat(1);
            } else if (bean.getStatus() == 203) {  //女性用户没有认证
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (bean.getStatus() == 204) {  //女性设置等级权限
                showUnLockDialog("1", bean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }
        } else if (type == 2) {  //首页推荐人列表数据
            // Example: page 1 returns 10 people, so the list is replaced, the content view shows
            // and page becomes 2; a later load-more requests page 2 and appends its rows.
            IndexRecommendListBean bean = (IndexRecommendListBean) data;
            if (page == 1) {
                Log.e("哈哈哈哈", bean.getList().size() + "");
                listDatasBottomPeople.clear();
                listDatasBottomPeople.addAll(bean.getList());
                recommendBottomAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                // Re-enables load-more after a refresh.
                refreshLayoutMessageList.setNoMoreData(false);

                if (bean.getList().size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                listDatasBottomPeople.addAll(bean.getList());
                recommendBottomAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();
            }
            // Reached only for non-empty deliveries that come through loadSuccess; loadEmpty never
            // advances page.
            page++;
        } else if (type == 3) { //检验完就去解锁微信
            // Result of the contact unlock chosen in the dialog: 200 proceeds to chat with the
            // contact target, and 209 sends the user to the wallet.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) { //进入微信直聊
                goChat(1);
            } else if (bean.getStatus() == 209) {  //余额不足
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }

        } else if (type == 4) {  //检验直聊
            // Chat check result, shown as dialog type "2". Example: residue_cnt 0 and isGold false
            // gives the cost description, the chat_amount price and the gold-membership prompt.
            // With residue_cnt 3 the description is blank and the price line shows the 3 free
            // unlocks left.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {
                String avatar = bean.getAvatar();
                String des = "";
                if (bean.getResidue_cnt() > 0 || isGold) {
                    des = "";
                } else {
                    des = "聊天需要消耗蜜糖,向对方表达诚意";
                }
                String num = "";
                if (bean.getResidue_cnt() > 0) {
                    num = "免费解锁剩余（" + bean.getResidue_cnt() + "次）";
                } else {
                    num = "解锁聊天（" + bean.getChat_amount() + "蜜糖）";
                }

                String vipText = "";
                if (bean.getResidue_cnt() > 0) {
                    if (!isGold) {
                        vipText = "普通用户系统赠送解锁机会";
                    } else {
                        vipText = "已是黄金会员,即刻解锁";
                    }

                } else {
                    if (!isGold) {
                        vipText = "成为黄金会员,获取免费机会";
                    } else {
                        vipText = "已是黄金会员,即刻解锁";
                    }

                }

                showUnLockDialog("2", avatar, "要给她打个招呼吗", des, num, vipText, true, true);
            } else if (bean.getStatus() == 201) {  //需要充值
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {  //解锁直聊
                goChat(2);
            } else if (bean.getStatus() == 203) {  //女性用户没有认证
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (bean.getStatus() == 204) {  //女性设置等级权限
                showUnLockDialog("2", bean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }
        } else if (type == 5) { //检验完就去解锁直聊
            // Result of the chat unlock chosen in the dialog: 200 opens chat with the chat target,
            // and 209 sends the user to the wallet.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) { //进入直聊
                goChat(2);
            } else if (bean.getStatus() == 209) {  //余额不足
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }

        } else if (type == 6) {  //检验视频
            // Video check result. 200 opens dialog type "3" with isShowNum false, and its price
            // text is built from chat_amount. 202 plays mv_url at once.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {  //检验视频
                String avatar = bean.getAvatar();
                String des = "她添加了视频介绍,成为黄金会员查看更真实的她";
                String num = "解锁视频（" + bean.getChat_amount() + "蜜糖）";


                String vipText = "成为黄金会员,解锁她的视频介绍";

                showUnLockDialog("3", avatar, "查看她的视频介绍", des, num, vipText, false, true);

            } else if (bean.getStatus() == 201) {  //需要充值
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {  //已解锁,直接播放
                goVideoPlay(bean.getMv_url());
            }
        } else if (type == 7) { //检验完就去解锁视频
            // Result of the video unlock: 200 plays mv_url, while 201 and 209 both open the
            // wallet.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) { //播放视频
                CustomToast.showShortGravityCenter("解锁视频成功");
                goVideoPlay(bean.getMv_url());
            } else if (bean.getStatus() == 201) {  //需要充值
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 209) {  //余额不足
                CustomToast.showShortGravityCenter("蜜糖不足需要充值蜜糖");
                readyGo(MyWalletActivity.class);
            }

        } else if (type == 9) {  //我的主页信息
            // Own profile. isGold, isDiamond and avatar feed the dialog texts and onVipSelected,
            // and the nickname is saved through the easeui SharedPreferenceUtil.
            PersonalHomePageBean bean = (PersonalHomePageBean) data;
            isGold = bean.isIsgold();
            isDiamond = bean.isIsdiamond();
            avatar = bean.getAvatar();
            SharedPreferenceUtil.getInstance().setString("nickName", bean.getNickname());
        } else if (type == 12) {  //检验用户头像
            // Last step of goChat(int). The response is stored as JSON through the app's own
            // SharedPreferenceUtil (a different class from the one at type 9) before ChatActivity
            // opens.
            UnlockButtonBean bean = (UnlockButtonBean) data;
            com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(bean));
            goChat();
        }

    }

    /**
     * An empty first page clears the rows and shows the empty view; an empty later page only ends
     * load-more and leaves page unchanged.
     */
    @Override
    public void loadEmpty(Object data, int type) {
        if (type == 2) {
            if (page == 1) {
                listDatasBottomPeople.clear();
                recommendBottomAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);
            } else {
                refreshLayoutMessageList.finishLoadMore();
            }

        }
    }

    /**
     * Clears the filters and reloads page 1 with blank filter arguments, keeping the stored
     * location and region.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        low = "";
        big = "";
        onlineTime = "";
        isapprove = "1";
        mPresenter.requestIndexRecommendList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
    }

    /**
     * Set by goChat(int) and read by goChat() once the type-12 response arrives; a second
     * goChat(int) before that response overwrites it.
     */
    String chatuserid;
    //点击item逻辑账号---->检验会员等级----->检验个人头像---->进入聊天页面
    public void goChat(int chatType) {
        if (chatType == 1) {
            chatuserid = target_accid_wechat;
        } else if (chatType == 2) {
            chatuserid = target_accid_chat;
        }

        //检验她的头像
        mPresenter.requestTargetInfo(12, chatuserid);
    }

    /**
     * nickName comes from the most recent row action of any kind, whether contact, chat or video.
     */
    public void goChat() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", chatuserid);
        intent.putExtra("userName", nickName);
        startActivity(intent);
    }

    String nickName;

    //跳转视频界面
    public void goVideoPlay(String videoPath) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("from", false);
        intent.putExtra("accid", target_accid_video);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //下拉刷新列表
    public void setRefreshMessageList() {
        // Does nothing when no presenter exists. Otherwise it resets the filters and reloads page
        // 1 with the stored location.
        if (mPresenter != null) {
            page = 1;
            low = "";
            big = "";
            onlineTime = "";
            isapprove = "1";
            mPresenter.requestIndexRecommendList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        }
    }

    //下拉刷新列表
    public void setRefreshMessageListIndex(String low, String big, String onlineTime, String provinceName, String cityName, String onlineStatus, int is_roaming,
                                           boolean isapprove,
                                           String mAppLatitude, String mAppLongitude) {
        // Stores low, big, onlineTime and isapprove so load-more repeats them; for example
        // isapprove true is kept as "2". The province, city and coordinates go only into this
        // request, so load-more still sends the located city_name, province_name, mLat and mLng.
        if (mPresenter != null) {
            page = 1;
            this.low = low;
            this.big = big;
            this.onlineTime = onlineTime;
            this.isapprove = isapprove ? "2" : "1";

            mPresenter.requestIndexRecommendList(2, page, low, big, "", onlineTime, cityName, is_roaming, cityName, provinceName, isapprove ? "2" : "1", mAppLatitude, mAppLongitude);
        }
    }

    //下拉刷新课桌列表
    public void setRefreshMessageDesk() {
        // Performs the same reset and page-1 request as setRefreshMessageList.
        if (mPresenter != null) {
            page = 1;
            low = "";
            big = "";
            onlineTime = "";
            isapprove = "1";
            mPresenter.requestIndexRecommendList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        }
    }

    //刷新个人信息
    public void setRefreshPersonalInfo() {
        // Type 9 results update isGold, isDiamond, avatar and the stored nickname.
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(9);
        }
    }

    private void initlistener() {

        // Pull-to-refresh drops any filters set through setRefreshMessageListIndex.
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                low = "";
                big = "";
                onlineTime = "";
                isapprove = "1";
                mPresenter.requestIndexRecommendList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        });
        // Reaching the bottom of the list doesn't start load-more by itself.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the current page together with the stored filters, so it continues whatever
                // query the last refresh made.
                mPresenter.requestIndexRecommendList(2, page, low, big, "", onlineTime, "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        });

        recommendBottomAdapter.setOnClick(new RecommendBottomAdapter.onClick() {
            @Override
            public void onClick(int index) {
            }
        });

        recommendBottomAdapter.setOnClickWeChat(new RecommendBottomAdapter.onClickWeChat() {
            @Override
            public void onClickWeChat(String target_accid_wechat, String nickName) {

                // The id and nickname are kept in fields because the check response carries only a
                // status; the later unlock and chat steps read them from here.
                RecommendFragment.this.target_accid_wechat = target_accid_wechat;
                RecommendFragment.this.nickName = nickName;

                mPresenter.requestCheckWeChat(1, target_accid_wechat);
            }
        });
        recommendBottomAdapter.setOnClickChat(new RecommendBottomAdapter.onClickChat() {
            @Override
            public void onClickChat(String target_accid_chat, String nickName) {
                RecommendFragment.this.target_accid_chat = target_accid_chat;
                RecommendFragment.this.nickName = nickName;

                // Type 4 leads to the chat branch of loadSuccess.
                mPresenter.requestCheckTheChat(4, target_accid_chat);
            }
        });
        recommendBottomAdapter.setOnClickVideo(new RecommendBottomAdapter.onClickVideo() {
            @Override
            public void onClickVideo(String target_accid_video, String nickName) {
                RecommendFragment.this.target_accid_video = target_accid_video;
                RecommendFragment.this.nickName = nickName;
                // Type 6 leads to the video branch of loadSuccess.
                mPresenter.requestCheckVideo(6, target_accid_video);
            }
        });
        //Glide快速滑动暂停记载数据，滑动停止继续记载数据
        recyclerviewBottomPeopleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loads are paused while the list is moving and resumed when scrolling
                // settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });


    }


    /**
     * Each action keeps its own target so the dialog's unlock request uses the id of the matching
     * click.
     */
    String target_accid_video;
    String target_accid_chat;
    String target_accid_wechat;
    String avatar;
    /**
     * Both flags stay false until the first type-9 response arrives.
     */
    public boolean isGold;
    boolean isDiamond;

    @Override
    public void dealAgreenPermission(int type) {
        if (type == 1) {
            if (isLocServiceEnable(getActivity()))
                initMap();
            else
                showPermissionTip("定位服务");
        }
    }

    @Override
    public void dealRefusePermission(int type) {
        showPermissionTip();
    }

    /**
     * Example: the first successful fix with empty province_name saves the coordinates, province
     * and city and requests the list. The next fix finds the province set and stops the client. A
     * fix whose province is empty leaves province_name empty, so the following fix requests again.
     * Error codes other than 0 and any exceptions are only logged.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    if (TextUtils.isEmpty(province_name)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        province_name = amapLocation.getProvince();//省信息
                        city_name = amapLocation.getCity();
                        mPresenter.requestIndexRecommendList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                    } else {
                        mlocationClient.stopLocation();
                    }

                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + amapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }

    }

    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;

    /**
     * The client and its options are built once. Updates are continuous at 1000 ms with GPS
     * preferred, and startLocation runs on every call, including when the client already exists.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(getActivity());
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //优先使用GPS定位结果
                mLocationOption.setGpsFirst(true);
                //设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(false);
                //设置定位时间间隔
                mLocationOption.setInterval(1000 * 1);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Stops location updates while the fragment is paused; onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止定位
        if (mlocationClient != null)
            mlocationClient.stopLocation();
    }

    /**
     * The client is destroyed and set to null, so onResume skips it and a later initMap builds a
     * new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseClient();
    }

    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Replaced by each showUnLockDialog call.
     */
    private Dialog chooseDialog;

    /**
     * type "1", "2" or "3" matches the contact, chat or video flow; the dialog hands a position id
     * back to onChatSelected.
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vtpText, boolean isShowNum, boolean isShowVip) {
        chooseDialog = new UnLockDialog.Builder(getActivity())
                .setType(type)
                .setHeader(header)
                .setTitle(title)
                .setDes(des)
                .setNum(num)
                .setVipText(vtpText)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {

                    // Acts only when the gender is "1". Example: type "1" with isDiamond true, or
                    // type "2" with isGold true, does nothing. Type "3", or a user without the
                    // membership, opens PersonalInterestManActivity.
                    @Override
                    public void onVipSelected() {
                        //男性能充值界面
                        if (UserInfoUtils.getGender().equals("1")) {
                            //已经是直联或是黄金的不能进入充值界面
                            if (type.equals("1") && isDiamond
                                    || type.equals("2") && isGold) {

                            } else {
                                readyGo(PersonalInterestManActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onChatSelected(String positionId) {
                        // Each position id sends its unlock request with the target from the
                        // matching click; the results return as types 3, 5 and 7.
                        if (!TextUtils.isEmpty(positionId)) {
                            if (positionId.equals("1")) {// 微信解锁
                                mPresenter.requestUnLockWeChat(3, target_accid_wechat);
                            } else if (positionId.equals("2")) {// 直聊解锁
                                mPresenter.requestUnLockChat(5, target_accid_chat);
                            } else if (positionId.equals("3")) {// 视频解锁
                                mPresenter.requestUnLockVideo(7, target_accid_video);
                            }
                        }
                    }

                    // Closing the dialog sends no request.
                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }


}
