/*
 * Shows a paged list of nearby people, fetched through MainPresenter with the device position from
 * the AMap location client, and gates contacting them behind check and unlock requests. initData
 * asks for location permission. On a grant, initMap starts repeated location, and the first
 * successful fix stores latitude, longitude, province and city and requests page 1. Every
 * presenter reply arrives in loadSuccess, loadFail or loadEmpty with an integer type naming the
 * request it answers, while the target_accid fields, nickName and chatuserid carry the chosen
 * person across that asynchronous round trip. A check reply opens an UnLockDialog, redirects to
 * the wallet or verification screen, or goes straight on; an unlock picked in the dialog sends the
 * matching unlock request.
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
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;

/**
 * Serves both as the MainView callback target of its own MainPresenter and as the listener that
 * receives location fixes.
 */
public class NearbyFragment extends BaseFragment<MainPresenter> implements MainView, AMapLocationListener {

    @BindView(R.id.recyclerview_toppeople_list)
    RecyclerView recyclerviewTopPeopleList;
    @BindView(R.id.recyclerview_bottompeople_list)
    RecyclerView recyclerviewBottomPeopleList;

    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;

    /**
     * Screen width in pixels, measured once in initData and handed to the adapter.
     */
    int width;

    /**
     * Backing list shared with recommendBottomAdapter; it is changed in place and the adapter
     * notified, so the adapter keeps seeing the same list object.
     */
    private ArrayList<IndexRecommendListBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    RecommendBottomAdapter recommendBottomAdapter;

    /**
     * Next page to request: every refresh path resets it to 1, and each successful type 2 reply
     * increments it, so after page 1 loads it holds 2 for the next load-more.
     */
    int page = 1;
    /**
     * Roaming argument for every list request here except setRefreshMessageListIndex, which passes
     * its own rome value.
     */
    int is_roaming = 1;
    /**
     * Holds "1", or "2" only when the filter's isChecked flag was true.
     */
    String isapprove = "1";
    private String mLat = "";//纬度
    private String mLng = "";//经度
    /**
     * Empty until the first successful location fix; onLocationChanged uses an empty province_name
     * to tell the first fix from later ones.
     */
    private String province_name = "";
    private String city_name = "";

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Filter values kept from setRefreshMessageListIndex so that load-more keeps the same bounds;
     * refresh and retry reset them to empty strings.
     */
    private String low;
    private String big;
    private String onlineTime;
    /**
     * Account ids of the person whose contact, chat or video button was last tapped; each is set
     * in the adapter callback before its check request and read again when the reply or the dialog
     * choice arrives.
     */
    String target_accid_wechat;
    String target_accid_chat;
    String target_accid_video;

    /**
     * Id of the chat partner picked by goChat(int), kept until the type 12 reply lets goChat()
     * open the chat.
     */
    String chatuserid;
    String nickName;

    String avatar;

    /**
     * Membership flags of the current user, filled by the type 9 reply; until then both are false,
     * so dialogs show the non-member wording.
     */
    boolean isGold;
    boolean isDiamond;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the location that onPause stopped, e.g. before the first fix arrived.
        if (null != mlocationClient) {
            mlocationClient.startLocation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearbylist;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {
        // The result comes back through dealAgreenPermission or dealRefusePermission; location,
        // and with it the first list request, starts only after a grant.
        mPresenter.startRequestLocationPermission(getActivity());

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;

        StatusBarColorUtils.StatusBarLightMode(getActivity(),
                StatusBarColorUtils.StatusBarLightMode(getActivity()));
        LinearLayoutManager layoutManagerBottom = new LinearLayoutManager(getActivity());
        recyclerviewBottomPeopleList.setLayoutManager(layoutManagerBottom);
        recommendBottomAdapter = new RecommendBottomAdapter(getActivity(), listDatasBottomPeople);
        recyclerviewBottomPeopleList.setAdapter(recommendBottomAdapter);
        recommendBottomAdapter.setWidth(width);
        // Row taps do nothing; the contact, chat and video buttons get their own callbacks in
        // initlistener.
        recommendBottomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
            }
        });
        // Must run after the adapter exists, because it registers button callbacks on it.
        initlistener();


    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        // Only list (type 2) failures are handled; failed check, unlock or profile requests get no
        // handling here.
        if (type == 2) {
            loadViewHelper.showError();
            // page still holds the number of the failed request, since it grows only on success,
            // so 1 means a pull-to-refresh is pending and any other value a load-more.
            if (page == 1) {
                refreshLayoutMessageList.finishRefresh(false);
            } else {
                refreshLayoutMessageList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Type 1 answers the contact check: 200 offers an unlock dialog of type 1, 201 sends the
        // user to the wallet, 202 goes straight to chat, 203 opens verification, and 204 shows a
        // members-only dialog with no price button.
        if (type == 1) {
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {
                // The price line shows the free unlocks left when residue_cnt is above zero, e.g.
                // 3 puts (3) in the free-unlock text; at 0 it shows wechat_amount instead. A
                // diamond member gets an empty description.
                showUnLockDialog("1", bean.getAvatar(), "想要获得她的联系方式吗"
                        , isDiamond ? "" : "需消耗蜜糖,实力解锁向对方表达诚意"
                        , bean.getResidue_cnt() > 0 ? "免费解锁剩余（" + bean.getResidue_cnt() + "次）" : "解锁联系方式（" + bean.getWechat_amount() + "蜜糖）"
                        , isDiamond ? "已是直联会员,即刻解锁" : "成为直联会员，获得免费机会"
                        , true, true);
            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                goChat(1);
            } else if (bean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (bean.getStatus() == 204) {
                showUnLockDialog("1", bean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }
        } else if (type == 3) {
            // Type 3 answers the contact unlock sent from the dialog: 200 goes on to chat, 209
            // means the balance is too low and opens the wallet.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {
                goChat(1);
            } else if (bean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (type == 2) {
            // Type 2 is one page of the nearby list: page 1 replaces the list and ends the
            // refresh, later pages append and end the load-more.
            IndexRecommendListBean bean = (IndexRecommendListBean) data;
            if (page == 1) {
                listDatasBottomPeople.clear();
                listDatasBottomPeople.addAll(bean.getList());
                recommendBottomAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                refreshLayoutMessageList.setNoMoreData(false);//恢复上拉状态
                // A first page with no items shows the empty view instead of the content.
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
            // Incremented for first and later pages alike, so the next load-more asks for the
            // following page.
            page++;
        } else if (type == 5) {
            // Type 5 answers the chat unlock: 200 goes on to chat via the chat target id, 209
            // opens the wallet.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {
                goChat(2);
            } else if (bean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (type == 4) {
            // Type 4 answers the chat check, with the same status handling as type 1 but dialog
            // type 2 and gold membership in place of diamond.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {
                // With residue_cnt 0 and isGold false the description asks for the chat fee, the
                // price line shows chat_amount and the member line invites joining; with
                // residue_cnt 2 and isGold false the description is empty and the member line
                // reports granted free unlocks.
                showUnLockDialog("2", bean.getAvatar(), "要给她打个招呼吗"
                        , bean.getResidue_cnt() > 0 || isGold ? "" : "聊天需要消耗蜜糖,向对方表达诚意"
                        , bean.getResidue_cnt() > 0 ? "免费解锁剩余（" + bean.getResidue_cnt() + "次）" : "解锁聊天（" + bean.getChat_amount() + "蜜糖）"
                        , bean.getResidue_cnt() > 0 ? isGold ? "已是黄金会员,即刻解锁" : "普通用户 系统赠送解锁机会" : isGold ? "已是黄金会员,即刻解锁" : "成为黄金会员,获取免费机会"
                        , true, true);
            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                goChat(2);
            } else if (bean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (bean.getStatus() == 204) {
                showUnLockDialog("2", bean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }
        } else if (type == 6) {
            // Type 6 answers the video check: 200 shows a dialog of type 3 with the price button
            // hidden, 201 opens the wallet, and 202 plays the video at mv_url straight away.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {
                showUnLockDialog("3", bean.getAvatar(), "查看她的视频介绍"
                        , "她添加了视频介绍,成为黄金会员查看更真实的她"
                        , "解锁视频（" + bean.getChat_amount() + "蜜糖）"
                        , "成为黄金会员,解锁她的视频介绍", false, true);
            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                goVideoPlay(bean.getMv_url());
            }
        } else if (type == 7) {
            // Type 7 answers the video unlock: 200 plays it, while 201 and 209 both lead to the
            // wallet.
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {
                CustomToast.showShortGravityCenter("解锁视频成功");
                goVideoPlay(bean.getMv_url());
            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖不足需要充值蜜糖");
                readyGo(MyWalletActivity.class);
            }
        } else if (type == 9) {
            // Type 9 is the current user's profile, which sets the membership flags used by every
            // later dialog.
            PersonalHomePageBean bean1 = (PersonalHomePageBean) data;
            isGold = bean1.isIsgold();
            isDiamond = bean1.isIsdiamond();
            avatar = bean1.getAvatar();
        } else if (type == 12) {
            // Type 12 answers requestTargetInfo; the reply is stored as JSON under the key
            // UnlockButtonBean in shared preferences before ChatActivity is opened.
            UnlockButtonBean bean1 = (UnlockButtonBean) data;
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(bean1));
            goChat();
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // An empty list reply leaves page unchanged, so a later load-more asks for the same page
        // number again.
        if (type == 2) {
            if (page == 1) {
                listDatasBottomPeople.clear();
                recommendBottomAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);//恢复上拉状态
            } else {
                refreshLayoutMessageList.finishLoadMore();
            }
        }
    }

    /**
     * Maps 1 (contact) and 2 (chat) to the stored target id and requests its info as type 12; the
     * chat opens only once that reply reaches loadSuccess. Any other value keeps the previous
     * chatuserid.
     */
    public void goChat(int i) {
        if (i == 1) {
            chatuserid = target_accid_wechat;
        } else if (i == 2) {
            chatuserid = target_accid_chat;
        }
        mPresenter.requestTargetInfo(12, chatuserid);
    }

    /**
     * nickName is the name passed by the most recently tapped button.
     */
    public void goChat() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", chatuserid);
        intent.putExtra("userName", nickName);
        startActivity(intent);
    }

    /**
     * from is always false here, and accid is the person whose video button was tapped last.
     */
    public void goVideoPlay(String videoPath) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("from", false);
        intent.putExtra("accid", target_accid_video);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Retry clears the filters and requests page 1 again with the stored location and region.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        low = "";
        big = "";
        onlineTime = "";
        isapprove = "1";
        mPresenter.requestIndexNearbyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same reset as pull-to-refresh, for callers outside; it does nothing before the presenter
     * exists.
     */
    public void setRefreshMessageList() {
        if (mPresenter != null) {
            page = 1;
            low = "";
            big = "";
            onlineTime = "";
            isapprove = "1";
            mPresenter.requestIndexNearbyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        }
    }

    /**
     * Requests the current user's profile as type 9, which refreshes isGold, isDiamond and avatar.
     */
    public void setRefreshPersonalInfo() {
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(9);
        }
    }

    /**
     * low, big and onlineTime are kept for load-more, and isChecked true maps the approve value to
     * "2", false to "1". The province, city, rome and isapprove1 arguments go into this request
     * only; later pages use the location fields and is_roaming.
     */
    public void setRefreshMessageListIndex(String low1, String big1, String onlineTime1, String province, String city, String isapprove1, int rome, boolean isChecked) {
        if (mPresenter != null) {
            page = 1;
            low = low1;
            big = big1;
            onlineTime = onlineTime1;
            isapprove = isChecked ? "2" : "1";
            mPresenter.requestIndexNearbyList(2, page, low, big, "", onlineTime, isapprove1, rome, city, province, isChecked ? "2" : "1", mLat, mLng);
        }
    }

    private void initlistener() {
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                low = "";
                big = "";
                onlineTime = "";
                isapprove = "1";
                mPresenter.requestIndexNearbyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        });
        // With auto load-more off, the next page loads only on an explicit pull-up.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Reuses the stored filters and the current page, which the last success already
                // advanced.
                mPresenter.requestIndexNearbyList(2, page, low, big, "", onlineTime, "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        });
        recommendBottomAdapter.setOnClickWeChat(new RecommendBottomAdapter.onClickWeChat() {
            @Override
            public void onClickWeChat(String id, String name) {
                // The id is saved before the check so that the type 1 reply and a later unlock
                // know whom it concerns.
                target_accid_wechat = id;
                nickName = name;
                mPresenter.requestCheckWeChat(1, id);
            }
        });
        recommendBottomAdapter.setOnClickChat(new RecommendBottomAdapter.onClickChat() {
            @Override
            public void onClickChat(String id, String name) {
                // Saved for the type 4 reply and for the chat unlock chosen in the dialog.
                target_accid_chat = id;
                nickName = name;
                mPresenter.requestCheckTheChat(4, id);
            }
        });
        recommendBottomAdapter.setOnClickVideo(new RecommendBottomAdapter.onClickVideo() {
            @Override
            public void onClickVideo(String id, String name) {
                // Saved for the video unlock and for VideoPlayActivity.
                target_accid_video = id;
                nickName = name;
                mPresenter.requestCheckVideo(6, id);
            }
        });
    }

    /**
     * Holds the most recent dialog; each showUnLockDialog call replaces it with a new one.
     */
    private Dialog chooseDialog;

    /**
     * Builds and shows a new UnLockDialog; isShowNum controls the price button and isShowVip the
     * membership button.
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        chooseDialog = new UnLockDialog.Builder(getActivity())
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
                    public void onCancel() {
                    }

                    @Override
                    public void onVipSelected() {
                        // Opens the membership screen only when gender is "1" and the user lacks
                        // the membership this dialog concerns: diamond for type 1, gold for type
                        // 2; type 3 needs only gender "1".
                        if (UserInfoUtils.getGender().equals("1") && !(type.equals("1") && isDiamond) && !(type.equals("2") && isGold)) {
                            readyGo(PersonalInterestManActivity.class);
                        }
                    }

                    @Override
                    public void onChatSelected(String chatType) {
                        // Chat type "1", "2" and "3" send the contact, chat and video unlock as
                        // types 3, 5 and 7, each using the target id saved by its button.
                        if (!TextUtils.isEmpty(chatType)) {
                            if (chatType.equals("1")) {
                                mPresenter.requestUnLockWeChat(3, target_accid_wechat);
                            } else if (chatType.equals("2")) {
                                mPresenter.requestUnLockChat(5, target_accid_chat);
                            } else if (chatType.equals("3")) {
                                mPresenter.requestUnLockVideo(7, target_accid_video);
                            }
                        }
                    }
                }).create();
        chooseDialog.show();
    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        // Only request code 1 is handled; when the system location service is off, a tip is shown,
        // yet initMap still runs.
        switch (requestCode) {
            case 1:
                if (!isLocServiceEnable(getActivity())) {
                    showPermissionTip("定位服务");
                }
                initMap();
                break;
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // Any refusal shows the generic tip, and the location client is not created.
        showPermissionTip();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        try {
            if (aMapLocation != null) {
                // Error code 0 marks a successful fix; any other code is only logged.
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + aMapLocation.getAddress());
                    // The first fix stores position and region and loads the current page; a later
                    // successful fix stops the client, so one list request follows each first fix.
                    if (TextUtils.isEmpty(province_name)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + aMapLocation.getAddress());
                        mLat = String.valueOf(aMapLocation.getLatitude());
                        mLng = String.valueOf(aMapLocation.getLongitude());
                        province_name = aMapLocation.getProvince();
                        city_name = aMapLocation.getCity();
                        mPresenter.requestIndexNearbyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                    } else {
                        mlocationClient.stopLocation();//停止定位
                    }
                } else {
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + aMapLocation.getErrorCode());
                }
            } else {
                Log.d("result", "fail::::::amapLocation==null");
            }
        } catch (Exception e) {
            Log.d("result", "Exception::::onLocationChanged::");
        }

    }

    /**
     * Builds the client once with high accuracy, GPS first and continuous updates every 1000 ms,
     * then starts it; later calls only restart the existing client.
     */
    private void initMap() {
        try {
            if (null == mlocationClient) {
                mlocationClient = new AMapLocationClient(getActivity());
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(this);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setGpsFirst(true);
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(1000);
                mlocationClient.setLocationOption(mLocationOption);
            }
            mlocationClient.startLocation();//启动定位
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while the fragment is paused; onResume restarts them.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is released with the view, so the next grant makes initMap build a new one.
        releaseClient();
    }

    /**
     * Stops and destroys the client, then clears the field so onResume and onPause skip it until
     * initMap runs again.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
