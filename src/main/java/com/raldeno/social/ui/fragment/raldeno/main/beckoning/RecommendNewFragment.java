/*
 * Shows recommended users as a swipeable card stack and routes each card action through a chain of
 * presenter requests, whose responses come back to loadSuccess, loadEmpty or loadFail tagged with
 * a numeric request code. Once location permission is granted, the first list page is requested
 * when the AMap client delivers its first fix. Later pages are requested as the stack runs low,
 * using either the stored filter values or the device location, depending on isFiltered. Each
 * WeChat, chat or video button first asks the server whether the contact is open. The answer then
 * leads to an unlock dialog, the wallet or verification screen, or straight to the target, and
 * reaching a chat takes one more round trip (code 12). The profile response (code 9), refreshed on
 * resume and whenever the page becomes visible, sets the gold and diamond flags that shape the
 * dialog text.
 */
package com.raldeno.social.ui.fragment.raldeno.main.beckoning;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.raldeno.social.ui.adapter.raldeno.main.RecommendBottomNewAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.RecommendTopAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.ui.view.stack_layout.StackLayout;
import com.raldeno.social.ui.view.stack_layout.transformer.AngleTransformer;
import com.raldeno.social.ui.view.stack_layout.transformer.StackPageTransformer;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendNewFragment extends BaseFragment<MainPresenter> implements MainView, AMapLocationListener {
    @BindView(R.id.stack_layout)
    StackLayout mStackLayout;

    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;
    @BindView(R.id.recyclerview_toppeople_list)
    RecyclerView recyclerviewTopPeopleList;
    RecommendBottomNewAdapter recommendBottomAdapter;
    RecommendTopAdapter recommendTopAdapter;
    /**
     * Backing list for the card stack. Page 1 replaces its contents and later pages append to it.
     * onSwiped reads the swiped card from it by position, so it must stay in step with what the
     * adapter shows.
     */
    private ArrayList<IndexRecommendListBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    private ArrayList<String> listDatastoppeople = new ArrayList<>();
    /**
     * Next page to request. Every reset sets it to 1, each successful list response raises it by
     * one, and a failure leaves it alone so the same page is asked for again.
     */
    int page = 1;
    /**
     * Filled from the profile response (code 9). Together with isDiamond it picks dialog titles
     * and VIP button text, and decides whether the VIP button opens the upgrade screen.
     */
    public boolean isGold;
    boolean isDiamond;
    private Dialog chooseDialog;
    /**
     * Set by whichever card button was tapped last, and passed to ChatActivity as the display
     * name.
     */
    String nickName;
    String avatar;
    /**
     * Sent as the roaming flag on every list request except those from setRefreshMessageListIndex
     * and its later pages, which pass their own value.
     */
    public int is_roaming = 1;
    private String mLat = "";
    private String mLng = "";
    private String province_name = "";
    private String city_name = "";
    /**
     * Initial age bounds. requestNextPage sends them for unfiltered pages until a reset clears
     * them to empty strings. onlineTime starts as null for the same path.
     */
    private String low = "18",big="60", onlineTime;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    /**
     * Holds "1" or "2". Only setRefreshMessageListIndex can set "2" (when its flag is true), and
     * every other reset puts "1" back.
     */
    String isapprove = "1";
    /**
     * Cards already swiped away, in swipe order. backPic takes entries from the end of this
     * list.
     */
    List<IndexRecommendListBean.ListBean>headlist=new ArrayList<IndexRecommendListBean.ListBean>();
    /**
     * Set by the swipe listener before it asks for another page, and cleared on success, failure
     * or an empty first page. It keeps repeated swipes below the threshold from sending
     * overlapping page requests.
     */
    private boolean isLoadingMore;
    /**
     * Filters from setRefreshMessageListIndex, reused for later pages until a refresh or retry.
     */
    private boolean isFiltered;
    private String filterProvince, filterCity, filterLat, filterLng;
    private int filterRoaming;

    /**
     * Screen width in pixels, read once in initData and handed to the card adapter.
     */
    int width;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pulls the profile again whenever the page becomes visible, so membership flags are
        // current before any unlock dialog is built.
        if (isVisibleToUser) {
            setRefreshPersonalInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setRefreshPersonalInfo();
        // The client exists only after permission was granted and initMap ran. Restarting it here
        // resumes updates that onPause stopped. onLocationChanged stops it again at the next fix
        // once a province is known.
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommendlist_new;
    }


    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }


    @Override
    protected void initData() {
        // The permission result arrives in dealAgreenPermission, which starts location. The first
        // list request is sent from onLocationChanged, so the stack stays empty until a fix
        // arrives.
        mPresenter.startRequestLocationPermission(getActivity());

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;

        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));

        recommendBottomAdapter = new RecommendBottomNewAdapter(getActivity(), listDatasBottomPeople);
        mStackLayout.setAdapter(recommendBottomAdapter);
        recommendBottomAdapter.setWidth(width);
        mStackLayout.addPageTransformer(new StackPageTransformer(), new AngleTransformer());
        mStackLayout.setOnSwipeListener(new StackLayout.OnSwipeListener() {
            @Override
            public void onSwiped(View v, int position, boolean isLiked, int totalPage) {
                // Records the swiped card so backPic can restore it. This relies on position still
                // indexing listDatasBottomPeople at swipe time.
                headlist.add(listDatasBottomPeople.get(position));
                // Prefetches when the count reported by the stack falls below 5. For example, with
                // 4 left and no request pending, isLoadingMore becomes true and page `page` is
                // requested. Further swipes send nothing until the response clears the flag.
                if (totalPage < 5 && !isLoadingMore) {
                    isLoadingMore = true;
                    requestNextPage();
                }
            }
        });
        initlistener();

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void loadFail(Object data, int requestCode) {
        // Only list requests (code 2) show the error view. Whether page is 1 decides which
        // refresh-layout animation is ended.
        if (requestCode == 2) {
            isLoadingMore = false;
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutMessageList.finishRefresh(false);
            } else {
                refreshLayoutMessageList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int requestType) {
        // Branches follow the request codes this class passes to the presenter: 1 and 3 check and
        // unlock WeChat, 2 loads the list, 4 and 5 check and unlock chat, 6 and 7 check and unlock
        // video, 9 loads the profile, and 12 loads chat target info.
        if (requestType == 1) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            // Status 200 shows the unlock dialog. 201 sends the user to the wallet. 202 skips the
            // dialog and goes to chat. 203 opens the verification screen. 204 shows a gold-only
            // dialog.
            if (checkTheChatBean.getStatus() == 200) {
                String img = checkTheChatBean.getAvatar();
                // Diamond members get no cost line in the dialog title.
                String title = isDiamond ? "" : "需消耗蜜糖,实力解锁向对方表达诚意";
                String num;

                // A positive free count wins over the price. For example, residue 3 shows the
                // free-uses label with 3, while residue 0 and a wechat_amount of 50 shows the
                // unlock label with 50.
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    num = "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）";
                } else {
                    num = "解锁联系方式（" + checkTheChatBean.getWechat_amount() + "蜜糖）";
                }
                String vip_text = isDiamond ? "已是直联会员,即刻解锁" : "成为直联会员，获得免费机会";
                // Dialog type "1" comes back through onChatSelected and leads to the WeChat unlock
                // request (code 3). Both the price row and the VIP row are shown.
                showUnLockDialog("1", img, "想要获得她的联系方式吗", title, num, vip_text, true, true);

            } else if (checkTheChatBean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {
                goChat(1);
            } else if (checkTheChatBean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (checkTheChatBean.getStatus() == 204) {
                // Passes an empty price with isOn false, so only the text and the VIP button
                // appear.
                showUnLockDialog("1", checkTheChatBean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }

        } else if (requestType == 2) {
            // A response clears the in-flight flag whichever page it answers.
            isLoadingMore = false;
            IndexRecommendListBean indexRecommendList = (IndexRecommendListBean) data;
            // Page 1 replaces the stack outright and re-arms load-more with setNoMoreData(false).
            // Its size alone chooses between the content view and the empty view.
            if (page == 1) {
                    Log.e("哈哈哈哈",""+indexRecommendList.getList().size());
                listDatasBottomPeople.clear();
                listDatasBottomPeople.addAll(indexRecommendList.getList());
                recommendBottomAdapter.setData(listDatasBottomPeople);
                recommendBottomAdapter.notifyDataSetChanged();

                refreshLayoutMessageList.finishRefresh();
                refreshLayoutMessageList.setNoMoreData(false);

                if (indexRecommendList.getList().size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                // Later pages append to the existing cards. The refresh layout only ends its
                // load-more animation.
                listDatasBottomPeople.addAll(indexRecommendList.getList());
                recommendBottomAdapter.getData().addAll(indexRecommendList.getList());
                recommendBottomAdapter.setData(listDatasBottomPeople);
                recommendBottomAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();
            }
            // Raised after both branches. After the first page succeeds it is 2, so the next
            // requestNextPage asks for page 2.
            page++;
        } else if (requestType == 3) {
            // Result of the WeChat unlock sent from the dialog. 200 continues to the chat round
            // trip, and 209 sends the user to the wallet.
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                goChat(1);
            } else if (checkTheChatBean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (requestType == 4) {
            // Same flow as code 1, but for chat, so the price comes from chat_amount and the title
            // and VIP text depend on isGold instead of isDiamond.
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                String img = checkTheChatBean.getAvatar();
                String num;
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    num = "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）";
                } else {
                    num = "解锁聊天（" + checkTheChatBean.getChat_amount() + "蜜糖）";
                }
                String title = "聊天需要消耗蜜糖,向对方表达诚意";
                String vip_text = "成为黄金会员,获取免费机会";
                String vip_text2 = "普通用户系统赠送解锁机会";
                String vip_text3 = "已是黄金会员,即刻解锁";

                // The cost title is dropped when free uses remain or the user is gold.
                if (checkTheChatBean.getResidue_cnt() > 0 || isGold) {
                    title = "";
                }
                // Gold always gets vip_text3. Otherwise the free count decides: residue 2 gives
                // vip_text2, residue 0 gives vip_text.
                String  vipText=checkTheChatBean.getResidue_cnt() > 0? (isGold?vip_text3:vip_text2):(isGold ? vip_text3 : vip_text);
                showUnLockDialog("2", img, "要给她打个招呼吗", title, num, vipText, true, true);
            } else if (checkTheChatBean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {
                goChat(2);
            } else if (checkTheChatBean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (checkTheChatBean.getStatus() == 204) {
                showUnLockDialog("2", checkTheChatBean.getAvatar(), "她设置了等级权限", "她仅允许黄金会员联系她\n立即成为黄金会员,不要错过她", "", "成为黄金会员,证明实力解锁关系", false, true);
            }

        } else if (requestType == 5) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                goChat(2);
            } else if (checkTheChatBean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }

        } else if (requestType == 6) {
            // Video check. 200 offers a paid unlock as dialog type "3" with the price row hidden.
            // 201 sends the user to the wallet. 202 plays the video at once from mv_url.
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                showUnLockDialog("3", checkTheChatBean.getAvatar(), "查看她的视频介绍", "她添加了视频介绍,成为黄金会员查看更真实的她", "解锁视频（" + checkTheChatBean.getChat_amount() + "蜜糖）", "成为黄金会员,解锁她的视频介绍", false, true);
            } else if (checkTheChatBean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {
                goVideoPlay(checkTheChatBean.getMv_url());
            }
        } else if (requestType == 7) {
            // Video unlock result. Success plays the returned mv_url, and both 201 and 209 send
            // the user to the wallet.
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                CustomToast.showShortGravityCenter("解锁视频成功");
                goVideoPlay(checkTheChatBean.getMv_url());
            } else if (checkTheChatBean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖不足需要充值蜜糖");
                readyGo(MyWalletActivity.class);
            }

        } else if (requestType == 9) {
            // Refreshes the membership flags used by every later dialog, and stores the nickname
            // in the EaseUI preference store.
            PersonalHomePageBean personalHomePage = (PersonalHomePageBean) data;
            isGold = personalHomePage.isIsgold();
            isDiamond = personalHomePage.isIsdiamond();
            avatar=personalHomePage.getAvatar();
            SharedPreferenceUtil.getInstance().setString("nickName", personalHomePage.getNickname());
        
        } else if (requestType == 12) {
            // Final step before chat. It saves the target info as JSON in the app's own preference
            // store, then opens ChatActivity with chatuserid.
            UnlockButtonBean bean = (UnlockButtonBean) data;
            com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setString("UnlockButtonBean",JsonUtil.toJson(bean));
            goChat();
        }

    }

    @Override
    public void loadStart(Object data, int requestType) {

    }

    @Override
    public void loadEmpty(Object data, int requestType) {
        // Empty page 1 clears the stack and shows the empty view.
        if (requestType == 2) {
            if (page == 1) {
                isLoadingMore = false;
                listDatasBottomPeople.clear();
                recommendBottomAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);
            } else {
                refreshLayoutMessageList.finishLoadMore();
                // An empty later page wraps around to page 1. For example, if page 4 comes back
                // empty, page becomes 1 and page 1 is requested with the current filter mode. Its
                // success replaces the whole stack and sets page to 2. isLoadingMore stays true
                // until that response arrives.
                page = 1;
                requestNextPage();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        low = "";
        big = "";
        onlineTime = "";
        isapprove="1";
        isFiltered = false;
        mPresenter.requestIndexRecommendList(2, page, "", "", "", "","", is_roaming, city_name, province_name, isapprove, mLat, mLng);
    }

    String target_accid_wechat;
    String target_accid_chat;
    String target_accid_video;
    String chatuserid;

    /**
     * Chooses the target id by button type, where 1 is WeChat and 2 is chat. Any other value keeps
     * the previous chatuserid. The chat opens only after the code 12 response.
     */
    public void goChat(int type) {
        if (type == 1) {
            chatuserid = target_accid_wechat;
        } else if (type == 2) {
            chatuserid = target_accid_chat;
        }
        mPresenter.requestTargetInfo(12,chatuserid);

    }

    /**
     * Called from the code 12 branch of loadSuccess. chatuserid and nickName are whatever the last
     * goChat(int) and the last card tap left in place.
     */
    public void goChat() {

        Intent intent = new Intent(getActivity(), ChatActivity.class);

          intent.putExtra("userId", chatuserid);
          intent.putExtra("userName",nickName);
        startActivity(intent);
    }

    /**
     * Passes the video URL, a false "from" flag and the id of the user whose video button was
     * tapped.
     */
    public void goVideoPlay(String url) {

        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("videoPath", url);
        intent.putExtra("from", false);
        intent.putExtra("accid", target_accid_video);

        startActivity(intent);

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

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
     * Resets paging and filters, then requests page 1 without filters. It does nothing if called
     * before the presenter exists.
     */
    public void setRefreshMessageList() {
        if (mPresenter != null) {
            page = 1;
            low = "";
            big = "";
            onlineTime = "";
            isapprove= "1";
            isFiltered = false;
            mPresenter.requestIndexRecommendList(2, page, "", "", "", "","", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        }


    }

    /**
     * Stores the age, online, approval, province, city, roaming and coordinate filters for later
     * pages, and city is sent in two argument slots.
     */
    public void setRefreshMessageListIndex(String low1,String big1, String onlineTime1, String province, String city,
                                           String expect, int isroaming, boolean isapprove1, String AMATP, String AMATG) {
        // The presenter guard makes this a no-op before the presenter is created, and nothing is
        // stored in that case.
        if (mPresenter != null) {
            page = 1;
            low = low1;
            big = big1;
            onlineTime = onlineTime1;
            // A true flag maps to "2" and false maps to "1". The same mapping is sent in the
            // request, so the field and the first page match.
            isapprove=isapprove1?"2":"1";
            isFiltered = true;
            filterProvince = province;
            filterCity = city;
            filterRoaming = isroaming;
            filterLat = AMATP;
            filterLng = AMATG;
            mPresenter.requestIndexRecommendList(2, page, low, big, "", onlineTime,city, isroaming, city, province, isapprove1?"2":"1", AMATP, AMATG);
        }

    }

    /**
     * Chooses the argument set by isFiltered, so later pages keep the filter or location of the
     * page 1 request that started this run.
     */
    private void requestNextPage() {
        if (isFiltered) {
            mPresenter.requestIndexRecommendList(2, page, low, big, "", onlineTime, filterCity, filterRoaming, filterCity, filterProvince, isapprove, filterLat, filterLng);
        } else {
            mPresenter.requestIndexRecommendList(2, page, low, big, "", onlineTime, "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        }
    }

    /**
     * Performs the same reset and unfiltered page 1 request as setRefreshMessageList.
     */
    public void setRefreshMessageDesk() {
        if (mPresenter != null) {
            page = 1;
            low = "";
            big = "";
            onlineTime = "";
            isapprove="1";
            isFiltered = false;
            mPresenter.requestIndexRecommendList(2, page, "", "", "", "","", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        }


    }

    /**
     * Code 9 updates isGold and isDiamond. The guard covers calls from setUserVisibleHint that can
     * come before the presenter is set up.
     */
    public void setRefreshPersonalInfo() {
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(9);
        }
    }

    /**
     * Runs the permission flow again, which restarts location through initMap. The list reloads
     * only if province_name is still empty when the next fix arrives.
     */
    public void refreshData() {
        if (mPresenter != null) {
            mPresenter.startRequestLocationPermission(getActivity());
        }
    }
    /**
     * Puts the last entry of headlist back at the top of the stack, then drops it from headlist.
     * An empty history only shows a toast.
     */
    public void backPic(){
        // Works in LIFO order. After swiping A and then B, the first call restores B and the
        // second restores A.
        if(headlist!=null&&headlist.size()>0){
            recommendBottomAdapter.getData().add(0,headlist.get(headlist.size() - 1));
            recommendBottomAdapter.setData(listDatasBottomPeople);
            recommendBottomAdapter.notifyDataSetChanged();
            // Removed only after the entry has been copied into the adapter, so the index still
            // points at the same card.
            headlist.remove(headlist.size() - 1);
        }else{
            CustomToast.showShortGravityCenter("没有上一张了哟！");
        }
    }

    /**
     * Wires pull-to-refresh, load-more and the card buttons. Each button stores its target id and
     * nickname before the check request, because the response and the dialog read them later.
     */
    private void initlistener() {
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                low = "";
                big = "";
                onlineTime = "";
                isapprove="1";
                isFiltered = false;
                mPresenter.requestIndexRecommendList(2, page, "", "", "", "","", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        });
        // Auto load-more, load-more and refresh are all switched off here, so in this class paging
        // comes from the swipe threshold and the empty-page wrap-around.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setEnableLoadMore(false);
        refreshLayoutMessageList.setEnableRefresh(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestNextPage();
            }
        });
        recommendBottomAdapter.setOnClick(new RecommendBottomNewAdapter.onClick() {
            @Override
            public void onClick(int position) {

            }
        });
        // Starts the WeChat flow: a check (code 1), then possibly a dialog and an unlock (code 3),
        // then target info (code 12), then chat.
        recommendBottomAdapter.setOnClickWeChat(new RecommendBottomNewAdapter.onClickWeChat() {
            @Override
            public void onClickWeChat(String target_accid, String nickName1) {
                target_accid_wechat = target_accid;
                nickName=nickName1;
                mPresenter.requestCheckWeChat(1, target_accid);

            }
        });

        recommendBottomAdapter.setOnClickChat(new RecommendBottomNewAdapter.onClickChat() {
            @Override
            public void onClickChat(String target_accid, String nickName1) {
                target_accid_chat = target_accid;
                nickName=nickName1;
                mPresenter.requestCheckTheChat(4, target_accid);
            }
        });

        recommendBottomAdapter.setOnClickVideo(new RecommendBottomNewAdapter.onClickVideo() {
            @Override
            public void onClickVideo(String target_accid, String nickName1) {
                target_accid_video = target_accid;
                nickName=nickName1;

                mPresenter.requestCheckVideo(6, target_accid);
            }
        });

    }

    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            // Permission alone is not enough. Location starts only if the device's location
            // service is on; otherwise the user is shown a tip for that service.
            if (isLocServiceEnable(getActivity())) {
                initMap();
            } else {
                showPermissionTip("定位服务");
            }
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }


    /**
     * Fixes arrive every second until stopped. The first successful fix with an empty province
     * stores the coordinates and region, then requests the current page without filters.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // Once a province is stored, the next successful fix stops updates. If
                    // getProvince returned an empty value, a later fix repeats the first-fix path
                    // and sends another list request.
                    if (TextUtils.isEmpty(province_name)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        province_name = amapLocation.getProvince();
                        city_name = amapLocation.getCity();
                        mPresenter.requestIndexRecommendList(2, page, "", "", "", "","", is_roaming, city_name, province_name, isapprove, mLat, mLng);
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

    private void initMap() {
        try {
            // The client is built once and reused, so a repeated permission grant only restarts
            // it. releaseClient sets it to null so that a later call builds a new one.
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(getActivity());
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否优先使用GPS定位
                mLocationOption.setGpsFirst(true);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000);
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);

            }
            //启动定位
            mlocationClient.startLocation();

        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop while the fragment is paused. onResume refreshes the profile and restarts
        // location.
        if (mlocationClient != null) {

            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and destroys the location client together with the view, so no fix can reach a
        // view that has been torn down.
        releaseClient();
    }

    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Type "1" is WeChat, "2" is chat and "3" is video. isOn shows the price row and isVip shows
     * the VIP row. Each call builds a new dialog and replaces chooseDialog.
     */
    private void showUnLockDialog(final String type, String img, String title, String des, String num, String vipText, boolean isOn, boolean isVip) {

        chooseDialog = new UnLockDialog.Builder(getActivity()).setType(type).setHeader(img).setTitle(title).setDes(des).setNum(num).setVipText(vipText)
                .setIsShowNum(isOn).setIsShowVip(isVip).setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        // Only gender "1" is sent to the upgrade screen. A diamond member in a
                        // WeChat dialog, or a gold member in a chat dialog, is already covered, so
                        // the tap does nothing.
                        if (UserInfoUtils.getGender().equals("1")) {
                            if ((type.equals("1") && isDiamond) || (type.equals("2") && isGold)) {
                                return;
                            }
                            readyGo(PersonalInterestManActivity.class);
                        }
                    }

                    @Override
                    public void onChatSelected(String type1) {
                        // Turns the type reported by the dialog into the matching unlock request:
                        // "1" sends 3, "2" sends 5 and "3" sends 7. Each uses the target id stored
                        // when the card button was tapped.
                        if (!TextUtils.isEmpty(type1)) {
                            if (type1.equals("1")) {
                                mPresenter.requestUnLockWeChat(3, target_accid_wechat);
                            } else if (type1.equals("2")) {
                                mPresenter.requestUnLockChat(5, target_accid_chat);
                            } else if (type1.equals("3")) {
                                mPresenter.requestUnLockVideo(7, target_accid_video);
                            }

                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();

        chooseDialog.show();
    }
}
