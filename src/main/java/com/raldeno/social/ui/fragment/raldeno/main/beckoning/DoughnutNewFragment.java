/*
 * Shows a swipeable stack of profile cards, fetched page by page, and gates it behind a membership
 * or verification panel. Every request to MainPresenter carries an integer code, and the reply
 * comes back through loadSuccess, loadEmpty or loadFail, where a branch for that code handles it.
 * The first list request waits for the first AMap location fix, and later requests reuse the
 * stored coordinates, city and province. Swipes prefetch the next page and, past a threshold, open
 * a dialog activity. Card buttons run a check request, then an unlock dialog, then a paid unlock,
 * and finally open chat or video. Verification videos are uploaded and audit fees are paid through
 * Alipay or WeixinPay.
 */
package com.raldeno.social.ui.fragment.raldeno.main.beckoning;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.raldeno.bean.AuditListBean;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.IndexDoughnutListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.doughnut.DoughnutAuthenticationSelectActivity;
import com.raldeno.social.ui.act.raldeno.main.doughnut.DoughnutDialogActivity;
import com.raldeno.social.ui.act.raldeno.main.videoplay.VideoPlayActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.raldeno.main.DoughnutFragmentNewAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.ui.view.stack_layout.StackLayout;
import com.raldeno.social.ui.view.stack_layout.transformer.AngleTransformer;
import com.raldeno.social.ui.view.stack_layout.transformer.StackPageTransformer;
import com.raldeno.social.ui.widget.TopUpsDialog;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.dialog.DialogSureCancelCallBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.PayResulttwo;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UserInfoUtils;
import com.raldeno.social.wxapi.WeixinPay;

import fule.com.mydatapicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MainView for MainPresenter and receives the AMap location fixes. The fields below
 * are shared between the request senders and the reply branches, so each code's reply must read
 * the same fields its sender filled.
 */
public class DoughnutNewFragment extends BaseFragment<MainPresenter> implements MainView, AMapLocationListener {
    @BindView(R.id.recyclerview_bottompeople_list)
    RecyclerView recyclerviewBottomPeopleList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;
    @BindView(R.id.stack_layout)
    StackLayout mStackLayout;
    @BindView(R.id.add_doughnut)
    TextView addDoughnut;
    @BindView(R.id.rl_scsprz)
    RelativeLayout rlScsprz;
    @BindView(R.id.rl_zyhsf)
    RelativeLayout rlZyhsf;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.rl_comtent)
    LinearLayout rlComtent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_3_3)
    TextView tv33;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_4_4)
    TextView tv44;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.ll_boyrz)
    LinearLayout llBoyrz;
    @BindView(R.id.tv_boyhavemoney)
    TextView tvBoyhavemoney;
    @BindView(R.id.tv_boymoney)
    TextView tvBoymoney;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;
    /**
     * The list backing the card stack. A page 1 reply replaces its contents and a later page is
     * appended to it.
     */
    private ArrayList<IndexDoughnutListBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    DoughnutFragmentNewAdapter doughnutFragmentAdapter;
    /**
     * Next page number to request. Every code 2 success increments it, and pull-to-refresh, retry,
     * activity results, successful payments and uploads reset it to 1.
     */
    int page = 1;
    /**
     * Roaming flag sent by every unfiltered list request. Filtered requests send filterRoaming
     * instead.
     */
    int is_roaming = 1;
    /**
     * Name from the card button tapped most recently. goChat passes it to ChatActivity as
     * "userName".
     */
    String nickName;
    private Dialog chooseDialog;
    DataPickerDialog choosePayDialog;
    String avatar;
    /**
     * One target account per card button, so tapping a different button in between does not change
     * the account that a pending unlock dialog acts on.
     */
    String target_accid_wechat;
    String target_accid_chat;
    String target_accid_video;
    int width;
    //是否刷新首页参数
    private String low;
    private String big;
    /**
     * low, big and onlineTime are the only filter values that unfiltered requests also send.
     * Refresh and retry reset them to empty strings.
     */
    private String onlineTime;
    /**
     * Approval flag sent with every list request. It is "2" only after setRefreshMessageListIndex
     * receives isIsdiamond true, and refresh and retry put it back to "1".
     */
    String isapprove = "1";
    /**
     * Filled by the code 13 reply. showChooseDialog returns without showing anything while it is
     * null.
     */
    AuditListBean auditListBean;
    /**
     * isGold and isDiamond come from the code 11 profile. They choose the unlock dialog texts and
     * decide whether onVipSelected opens the membership page.
     */
    boolean isGold;
    boolean isDiamond;
    /**
     * Set by goChat(int) before the code 12 request. goChat() reads it once that reply arrives.
     */
    String chatuserid;
    /**
     * payment_id comes from the payment method chosen in the pay dialog. goods_id and audit_id
     * come from the code 13 reply. All three are sent with the order request.
     */
    String payment_id;
    String goods_id;
    String audit_id;
    /**
     * Last code 11 profile, kept so a later code 2 reply can run setShowDialog without fetching
     * the profile again.
     */
    PersonalHomePageBean personalHomePageBean;
    //选择版本视频1 或图片
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;
    private int chooseMode = PictureMimeType.ofVideo();
    private int themeId;
    /**
     * Message.what used to route the Alipay result from the payment thread to mHandler.
     */
    private static final int SDK_ALI_PAY_FLAG = 1;//支付宝
    //声明mlocationClient对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * These stay empty until the first successful fix. An empty province_name is the test
     * onLocationChanged uses to tell the first fix from later ones.
     */
    private String mLat = "";
    private String mLng = "";
    private String province_name = "";
    private String city_name = "";
    int is;
    /**
     * Payment methods from the code 13 reply. onDataSelected matches the chosen description
     * against them to find payment_id.
     */
    private List<AuditListBean.PaymentWayBean> paymentWay = new ArrayList<>();
    List<String> listpay = new ArrayList<>();
    /**
     * Order quantity. Both order requests send this field rather than the quantity the pay dialog
     * reports.
     */
    String quantity = "1";
    //弹框有关
    int isShowDialog;
    /**
     * Latest code 2 reply. Swipes and the stack's own dialog callback pass it to
     * DoughnutDialogActivity.
     */
    IndexDoughnutListBean beans = null;
    /**
     * Latest code 16 reply. setShowDialog passes this list to the dialog activity instead of
     * beans.
     */
    IndexDoughnutListBean beansDialog = null;
    /**
     * Swipe count at which the dialog activity starts opening. With 5, the fifth swipe is the
     * first one that opens it.
     */
    int dialognum = 5;
    /**
     * True while a code 2 request sent from the swipe listener has not answered yet.
     */
    boolean isLoadingNext;
    /**
     * Filters from setRefreshMessageListIndex, reused for later pages until a refresh or retry.
     */
    private boolean isFiltered;
    private String filterProvince;
    private String filterCity;
    private String filterOrder;
    private int filterRoaming;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doughnut_new;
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
        // Passing this fragment as the view is what routes every presenter reply to the load*
        // callbacks below.
        return new MainPresenter(this);
    }

    /**
     * Each time the page becomes visible, it fetches a list under code 16 for the dialog and
     * refreshes the own profile (code 11). The code 16 list is always page 1; page is left alone,
     * so the next code 2 request still appends the page after the cards already loaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can run before the fragment is created, when no presenter exists
            // yet, so nothing is requested then.
            if (mPresenter != null) {
                mPresenter.requestHoneyList(16, 1, low, big, "", onlineTime, "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                setRefreshPersonalInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The client exists only after initMap has run, which needs the permission grant and
        // location services to be on. On a later resume, the first fix just stops location again
        // because province_name is already set.
        if (null != mlocationClient) {
            mlocationClient.startLocation();
        }
    }

    /**
     * Cards already swiped away, oldest first. backPic restores them from the end of this list.
     */
    List<IndexDoughnutListBean.ListBean> headlist = new ArrayList<>();
    @Override
    protected void initData() {
        // The permission answer arrives in dealAgreenPermission. A grant with code 1 starts
        // location, and the first fix sends the first list request, so the stack stays empty until
        // then.
        mPresenter.startRequestLocationPermission(getActivity());
        StatusBarColorUtils.StatusBarLightMode(getActivity(),StatusBarColorUtils.StatusBarLightMode(getActivity()));
       // The adapter is given the same list object that reply handling fills, so
       // notifyDataSetChanged is enough to show new cards.
       doughnutFragmentAdapter=new DoughnutFragmentNewAdapter(getActivity(),listDatasBottomPeople);
        mStackLayout.setAdapter(doughnutFragmentAdapter);
        doughnutFragmentAdapter.setWidth(width);
        mStackLayout.addPageTransformer(new StackPageTransformer(), new AngleTransformer());
        mStackLayout.setOnSwipeListener(new StackLayout.OnSwipeListener() {
            @Override
            public void onSwiped(View view, int position, boolean isRight, int num) {
                // The card is recorded in headlist by its position in listDatasBottomPeople, so
                // backPic can restore it later.
                isShowDialog++;
                headlist.add(listDatasBottomPeople.get(position));
                // When num is below 5 and no swipe request is pending, the next page is fetched.
                // isLoadingNext stops repeated swipes from sending duplicate requests before the
                // reply arrives.
                if (num < 5 && !isLoadingNext) {
                    isLoadingNext = true;
                    requestNextPage();
                }
                // Example with dialognum 5: swipes one to four only count, and the fifth swipe and
                // every one after it open the dialog activity with request code 100.
                if (isShowDialog >= dialognum) {
                    mStackLayout.setDialogNum(isShowDialog,true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("beans", beans);
                    readyGoForResult(DoughnutDialogActivity.class, 100, bundle);
                }
            }

        });
        // The stack layout can ask for the dialog by itself. It gets the same activity and the
        // same latest list as the swipe path.
        mStackLayout.setOnDialog(new StackLayout.onDialog() {
            @Override
            public void onDialog() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("beans", beans);
                readyGoForResult(DoughnutDialogActivity.class, 100, bundle);
            }

        });
        // initlistener must run after the adapter is created above, because it registers the card
        // button callbacks on that adapter.
        initTipText();
        // 初始化选择版本相关
        initVideo();
        initlistener();
        //eventbus注册
        EventBus.getDefault().register(this);
    }

    /**
     * Gender "1" gets four benefit rows and a visible tvTip4. Any other value gets three rows and
     * a hidden tvTip4, and tv4 and tv44 are left unchanged.
     */
    public void initTipText() {
        String gender = UserInfoUtils.getGender();
        if (gender.equals("1")) {
            tvTip.setText("满足下列任意一个条件即可进入甜心圈");
            tvTip4.setVisibility(View.VISIBLE);
            tv1.setText("与精选1%优质女性联系");
            tv11.setText("意在打造高端社交圈层，女性皆独立优质且具有更明确交友意向");
            tv2.setText("甜心圈身份标识");
            tv22.setText("让所有人感知你得与众不同与尊贵，更容易找到心领神会得异性");
            tv3.setText("消息置顶显示");
            tv33.setText("你的消息不会折叠隐藏，直接进入消息首页列表并置顶显示");
            tv4.setText("全局优先推荐");
            tv44.setText("在所有位置优先曝光，让你更受女性欢迎");
        } else {
            tvTip.setText("完成两项任务进入甜心圈");
            tvTip4.setVisibility(View.GONE);
            tv1.setText("与精选1%高端男性联系");
            tv11.setText("直接高端真诚用户，如CEO/企业主，避免骚扰无效沟通");
            tv2.setText("甜心圈身份标识");
            tv22.setText("让所有人感知你得与众不同与尊贵，更容易找到心领神会得异性");
            tv3.setText("全局优先推荐");
            tv33.setText("优先向高端男性用户推荐你，获得更多曝光");

        }
    }

    public void initVideo() {
        // selectVideo reads this theme when it opens the gallery.
        themeId = R.style.picture_default_style;
    }

    @Override
    public void loadFail(Object error, int what) {
        // A failed code 2 request clears isLoadingNext so a later swipe can try again. The page
        // value tells which indicator to stop: page 1 means a refresh, anything else a load-more.
        if (what == 2) {
            isLoadingNext = false;
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutMessageList.finishRefresh(false);
            } else {
                refreshLayoutMessageList.finishLoadMore(false);
            }
        } else if (what == 8 || what == 9) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter(String.valueOf(error));
        }
    }

    @Override
    public void loadSuccess(Object data, int what) {
        // Code 1 answers the contact check. Status 200 offers an unlock dialog of type "1", 201
        // sends the user to the wallet, 202 means already unlocked and goes straight to chat, 203
        // opens the verification page, and 204 shows a dialog with no price line.
        if (what == 1) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                String avatar = checkTheChatBean.getAvatar();
                String des = "";
                String vipText = "";
                if (!isDiamond) {
                    des = "需消耗蜜糖,实力解锁向对方表达诚意";
                }
                // A free-unlock count above zero is shown instead of the price. Example:
                // residue_cnt 2 gives "免费解锁剩余（2次）", and 0 shows wechat_amount in candy.
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    vipText = "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）";
                } else {
                    vipText = "解锁联系方式（" + checkTheChatBean.getWechat_amount() + "蜜糖）";
                }
                String desOfVip = "成为直联会员，获得免费机会";
                if (isDiamond) {
                    desOfVip = "已是直联会员,即刻解锁";
                }
                showUnLockDialog("1", avatar, "想要获得她的联系方式吗", des, vipText, desOfVip, true, true);
            } else if (checkTheChatBean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {
                goChat(1);
            } else if (checkTheChatBean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (checkTheChatBean.getStatus() == 204) {
                showUnLockDialog("1", checkTheChatBean.getAvatar(), "当前会员等级无法与她联系", "因避免甜心圈用户被骚扰\n普通会员不能直接与甜心圈用户建立联系", "", "升级黄金会员,立即与她取得关系", false, true);
            }
        } else if (what == 2) {
            beans=(IndexDoughnutListBean)data;
            // The flag is read before it is cleared so the code below can tell whether this reply
            // answers a swipe.
            boolean fromSwipe = isLoadingNext;
            isLoadingNext = false;
            // When the swipe threshold has already been reached, a list reload not sent by a swipe
            // also re-runs the dialog decision against the cached profile once it has loaded.
            if(isShowDialog>=dialognum && !fromSwipe && personalHomePageBean != null){
                setShowDialog(personalHomePageBean);
            }
            // Page 1 replaces the cards and reopens load-more. Other pages append. page is
            // incremented in both cases, so after page 1 arrives the next swipe or pull asks for
            // page 2.
            if (page == 1) {
                Log.e("来了", "ddddpage-1");
                listDatasBottomPeople.clear();
                listDatasBottomPeople.addAll(beans.getList());
                doughnutFragmentAdapter.setData(listDatasBottomPeople);
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                refreshLayoutMessageList.setNoMoreData(false);
                if (beans.getList().size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                listDatasBottomPeople.addAll(beans.getList());
                doughnutFragmentAdapter.setData(listDatasBottomPeople);
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();
            }
            page++;
        } else if (what == 3) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                goChat(1);
            } else if (checkTheChatBean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (what == 4) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                String avatar = checkTheChatBean.getAvatar();
                String des = "";
                String vipText = "";
                // The cost warning appears only when no free unlocks remain and the user is not
                // gold.
                if (checkTheChatBean.getResidue_cnt() <= 0 && !isGold) {
                    des = "聊天需要消耗蜜糖,向对方表达诚意";
                }
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    vipText = "免费解锁剩余（" + checkTheChatBean.getResidue_cnt() + "次）";
                } else {
                    vipText = "解锁聊天（" + checkTheChatBean.getChat_amount() + "蜜糖）";
                }
                String desOfVip = "";
                // Example: residue_cnt 0 and not gold gives "成为黄金会员,获取免费机会". A gold user gets
                // "已是黄金会员,即刻解锁" whatever the count.
                if (checkTheChatBean.getResidue_cnt() > 0) {
                    if (!isGold) {
                        desOfVip = "普通用户 系统赠送解锁机会";
                    } else {
                        desOfVip = "已是黄金会员,即刻解锁";
                    }
                } else {
                    if (!isGold) {
                        desOfVip = "成为黄金会员,获取免费机会";
                    } else {
                        desOfVip = "已是黄金会员,即刻解锁";
                    }
                }
                showUnLockDialog("2", avatar, "要给她打个招呼吗", des, vipText, desOfVip, true, true);
            } else if (checkTheChatBean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {
                goChat(2);
            } else if (checkTheChatBean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);
            } else if (checkTheChatBean.getStatus() == 204) {
                showUnLockDialog("2", checkTheChatBean.getAvatar(), "当前会员等级无法与她联系", "因避免甜心圈用户被骚扰\n普通会员不能直接与甜心圈用户建立联系", "", "升级黄金会员,立即与她取得关系", false, true);
            }
        } else if (what == 5) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                goChat(2);
            } else if (checkTheChatBean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (what == 6) {
            CheckTheChatBean checkTheChatBean = (CheckTheChatBean) data;
            if (checkTheChatBean.getStatus() == 200) {
                showUnLockDialog("3", checkTheChatBean.getAvatar(), "查看她的视频介绍", "她添加了视频介绍,成为黄金会员查看更真实的她", "解锁视频（" + checkTheChatBean.getChat_amount() + "蜜糖）", "成为黄金会员,解锁她的视频介绍", false, true);
            } else if (checkTheChatBean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (checkTheChatBean.getStatus() == 202) {
                goVideoPlay(checkTheChatBean.getMv_url());
            }
        } else if (what == 7) {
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
        } else if (what == 8) {
            String s = (String) data;
            Log.i("qiniu", s);
            mPresenter.requestUpLoadVideo(9, s);
        } else if (what == 9) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter("上传视频成功");
            page = 1;
            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        } else if (what == 10) {
            CustomToast.showShortGravityCenter("加入成功");
            page = 1;
            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        } else if (what == 11) {
            personalHomePageBean = (PersonalHomePageBean) data;
            isGold = personalHomePageBean.isIsgold();
            isDiamond = personalHomePageBean.isIsdiamond();
            avatar = personalHomePageBean.getAvatar();
            if (beans!=null) {
                if (isShowDialog >= dialognum) {
                    setShowDialog(personalHomePageBean);
                }
            }
        } else if (what == 12) {
            UnlockButtonBean unlockButtonBean = (UnlockButtonBean) data;
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(unlockButtonBean));
            goChat();
        } else if (what == 13) {
            auditListBean = (AuditListBean) data;
            paymentWay = auditListBean.getPayment_way();
            goods_id = auditListBean.getList().getId() + "";
            audit_id = auditListBean.getAudit_id();
        } else if (what == 14) {
            QingMiPayBean qingMiPayBean = (QingMiPayBean) data;
            aliPayData(qingMiPayBean);
        } else if (what == 15) {
            QingMiWXPayBean qingMiWXPayBean = (QingMiWXPayBean) data;
            new WeixinPay(getActivity()).pay(qingMiWXPayBean.getPay_token());
        }else if (what==16){
            beansDialog=(IndexDoughnutListBean)data;
        }
    }


    @Override
    public void loadEmpty(Object data, int what) {
        // Only list requests handle an empty reply. Empty replies for any other code are ignored.
        if (what == 2) {
            Log.e("来了", "dddd");
            // An empty first page clears the stack and shows the empty view. An empty later page
            // means the list is exhausted, so page resets to 1 and the current filters are
            // requested again, restarting the stack from the top; a swipe's request stays marked.
            if (page == 1) {
                isLoadingNext = false;
                listDatasBottomPeople.clear();
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);
            } else {
                Log.e("来了", "ddddpage");
                refreshLayoutMessageList.finishLoadMore();
                page = 1;
                requestNextPage();
            }
        }
    }

    /**
     * 1 selects the contact target and 2 the chat target. Any other value keeps the previous
     * chatuserid. Chat opens only when the code 12 reply arrives.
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
     * Opens chat with the target chosen in goChat(int) and the name of the card last tapped.
     */
    public void goChat() {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", chatuserid);
        intent.putExtra("userName", nickName);
        startActivity(intent);
    }

    /**
     * Plays the unlocked video. "accid" is the target of the last video button tap.
     */
    public void goVideoPlay(String url) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("videoPath", url);
        intent.putExtra("from", false);
        intent.putExtra("accid", target_accid_video);
        startActivity(intent);
    }

    @Override
    public void dealLoadViewRetry() {
        // Retry clears the filters the same way pull-to-refresh does. is_roaming and the location
        // values stay as they are.
        super.dealLoadViewRetry();
        page = 1;
        low = "";
        big = "";
        onlineTime = "";
        isapprove = "1";
        isFiltered = false;
        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
    }

    /**
     * Decides between the card content and the qualification panel. An is_honey response, a gender
     * 1 user with assets state 3, or a user of other gender with both video and assets states at 3
     * sees the cards. States 1, 2 and 3 become the labels 未认证, 认证中 and 已认证, which onClick later
     * compares by text.
     */
    public void setShowOrclose(IndexDoughnutListBean data) {
        if (data.isIs_honey()) {
            llNo.setVisibility(View.GONE);
            rlComtent.setVisibility(View.VISIBLE);
        } else {
            if (data.getProgress().getGender() == 1) {
                if (data.getProgress().getAssets_audit_state() == 3) {
                    llNo.setVisibility(View.GONE);
                    rlComtent.setVisibility(View.VISIBLE);
                } else {
                    llNo.setVisibility(View.VISIBLE);
                    llBoyrz.setVisibility(View.VISIBLE);
                    // The join button appears only when the amount topped up reaches the
                    // threshold. Example: 300/500 hides it and 500/500 shows it.
                    if (data.getProgress().getNow_money() >= data.getProgress().getNormal_money()) {
                        addDoughnut.setVisibility(View.VISIBLE);
                    } else {
                        addDoughnut.setVisibility(View.GONE);
                    }
                    tvBoyhavemoney.setText(data.getProgress().getNow_money() + "/" + data.getProgress().getNormal_money());
                    tvBoymoney.setText("充值金额大于" + data.getProgress().getNormal_money());
                    etCode.setText("资产或豪车认证");
                    if (data.getProgress().getAssets_audit_state() == 1) {
                        // A pending fee starts the code 13 request now, so the payment methods are
                        // ready before the user taps the "未认证未付费" or "认证中未付费" label.
                        if (data.getProgress().isNeedpay()) {
                            btnGetCode.setText("未认证未付费");
                            mPresenter.requestAuditList(13, data.getProgress().getAssets_audit_way() + "");
                        } else {
                            btnGetCode.setText("未认证");
                        }
                    } else if (data.getProgress().getAssets_audit_state() == 2) {
                        if (data.getProgress().isNeedpay()) {
                            btnGetCode.setText("认证中未付费");
                            mPresenter.requestAuditList(13, data.getProgress().getAssets_audit_way() + "");
                        } else {
                            btnGetCode.setText("认证中");
                        }
                    } else if (data.getProgress().getAssets_audit_state() == 3) {
                        btnGetCode.setText("已认证");
                    }
                    rlScsprz.setVisibility(View.GONE);
                    rlComtent.setVisibility(View.GONE);
                }
            } else {
                if (data.getProgress().getFemale_video_state() == 3 && data.getProgress().getAssets_audit_state() == 3) {
                    llNo.setVisibility(View.GONE);
                    rlComtent.setVisibility(View.VISIBLE);
                } else {
                    rlComtent.setVisibility(View.GONE);
                    llNo.setVisibility(View.VISIBLE);
                    llBoyrz.setVisibility(View.GONE);
                    rlScsprz.setVisibility(View.VISIBLE);
                    etCode.setText("学历或职业认证");
                    if (data.getProgress().getAssets_audit_state() == 1) {
                        btnGetCode.setText("未认证");
                    } else if (data.getProgress().getAssets_audit_state() == 2) {
                        btnGetCode.setText("认证中");
                    } else if (data.getProgress().getAssets_audit_state() == 3) {
                        btnGetCode.setText("已认证");
                    }
                    if (data.getProgress().getFemale_video_state() == 1) {
                        tvVideo.setText("未认证");
                    } else if (data.getProgress().getFemale_video_state() == 2) {
                        tvVideo.setText("认证中");
                    } else if (data.getProgress().getFemale_video_state() == 3) {
                        tvVideo.setText("已认证");
                    }
                }
            }
        }
    }
    /**
     * A profile with assets_audit_way above 0 gets the card content. Any other profile opens the
     * dialog activity with the code 16 list as it currently stands.
     */
    public void setShowDialog(PersonalHomePageBean bean){
        if (bean.getAssets_audit_way() > 0) {
            llNo.setVisibility(View.GONE);
            rlComtent.setVisibility(View.VISIBLE);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("beans", beansDialog);
            readyGoForResult(DoughnutDialogActivity.class, 100,bundle);
        }
    }

    /**
     * 刷新首页callback
     */
    public void setRefreshMessageListIndex(String low, String big,String onlineTime, String province, String city, String order, int roaming, boolean isIsdiamond) {
        // Stores the filters so requestNextPage repeats them for later pages, until a refresh or
        // retry clears isFiltered. A diamond caller asks with isapprove "2".
        if (mPresenter != null) {
            page = 1;
            this.low = low;
            this.big = big;
            this.onlineTime = onlineTime;
            isFiltered = true;
            filterProvince = province;
            filterCity = city;
            filterOrder = order;
            filterRoaming = roaming;
            if (isIsdiamond) {
                isapprove = "2";
            } else {
                isapprove = "1";
            }
            mPresenter.requestHoneyList(2, page, low,big, "", onlineTime, order, roaming, city, province, isapprove, mLat, mLng);
        }
    }

    /**
     * Filtered paging sends the stored province, city, order and roaming values. Unfiltered paging
     * sends the location-derived city and province with is_roaming.
     */
    private void requestNextPage() {
        if (isFiltered) {
            mPresenter.requestHoneyList(2, page, low, big, "", onlineTime, filterOrder, filterRoaming, filterCity, filterProvince, isapprove, mLat, mLng);
        } else {
            mPresenter.requestHoneyList(2, page, low, big, "", onlineTime, "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        }
    }

    public void setRefreshPersonalInfo() {
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(11);
        }
    }

    /**
     * Asks for location permission again. Because province_name is already set after the first
     * fix, a restarted client just stops again without sending a new list request.
     */
    public void refreshData() {
        if (mPresenter != null) {
            mPresenter.startRequestLocationPermission(getActivity());
        }
    }

    @Override
    public void dealAgreenPermission(int what) {
        // Code 1 is the permission answer that initData waits for. Location starts only when
        // isLocServiceEnable also reports location services on.
        if (what == 1) {
            if (isLocServiceEnable(getActivity())) {
                initMap();
            } else {
                showPermissionTip("定位服务");
            }
        }
    }

    @Override
    public void dealRefusePermission(int what) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts the most recently swiped card back on top, then drops it from the history. Nothing
     * happens beyond a toast when no swipe is recorded.
     */
    public void backPic() {
        // The newest swipe sits at the end of headlist. Example: after swiping A and then B, the
        // list is [A, B], so B comes back first and A comes back on the next call.
        if(headlist!=null&&headlist.size()>0){
        doughnutFragmentAdapter.getData().add(0,headlist.get(headlist.size() - 1));
        doughnutFragmentAdapter.setData(listDatasBottomPeople);
        doughnutFragmentAdapter.notifyDataSetChanged();
        headlist.remove(headlist.size() - 1);}else{
            CustomToast.showShortGravityCenter("没有上一张了哟！");
        }
    }

    private void initlistener() {
        // The three panel views share onClick, which branches on the view id.
        rlScsprz.setOnClickListener(this);
        rlZyhsf.setOnClickListener(this);
        addDoughnut.setOnClickListener(this);
        // Pull-to-refresh drops all filters, including isFiltered, and reloads page 1 with only
        // the location values.
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                low = "";
                big = "";
                onlineTime = "";
                isapprove = "1";
                isFiltered = false;
                mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }

        });
        // With auto load-more off, later pages are fetched only by a pull-up or by a swipe
        // reaching the num threshold.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestNextPage();
            }
        });
        // Each card button stores its target and nickname before its check request, because the
        // reply branch and the unlock dialog read them back from the fields.
        doughnutFragmentAdapter.setOnClickWeChat(new DoughnutFragmentNewAdapter.onClickWeChat() {
            @Override
            public void onClickWeChat(String target_accid, String nickName) {
                target_accid_wechat = target_accid;
                DoughnutNewFragment.this.nickName = nickName;
                mPresenter.requestCheckWeChat(1, target_accid);
            }
        });
        doughnutFragmentAdapter.setOnClickChat(new DoughnutFragmentNewAdapter.onClickChat() {
            @Override
            public void onClickChat(String target_accid, String nickName) {
                target_accid_chat = target_accid;
                DoughnutNewFragment.this.nickName = nickName;
                mPresenter.requestCheckTheChat(4, target_accid);
            }
        });

        doughnutFragmentAdapter.setOnClickVideo(new DoughnutFragmentNewAdapter.onClickVideo() {
            @Override
            public void onClickVideo(String target_accid, String nickName) {
                target_accid_video = target_accid;
                DoughnutNewFragment.this.nickName = nickName;
                mPresenter.requestCheckVideo(6, target_accid);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_scsprz://传审视频认证
                // Only the "未认证" video label opens the confirmation and then the video picker.
                // Other labels do nothing.
                if (tvVideo.getText().toString().equals("未认证")) {
                    DialogUtils.showDoughnut(getActivity(), avatar, new DialogSureCancelCallBack() {
                        @Override
                        public void sure() {
                            selectVideo();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

                break;
            case R.id.rl_zyhsf:
                // The label text set by setShowOrclose chooses the action. Unverified opens the
                // verification choice for a result, in progress shows a toast, and in progress
                // with a fee opens the payment dialog.
                if (btnGetCode.getText().toString().equals("未认证") || btnGetCode.getText().toString().equals("未认证未付费")) {
                    readyGoForResult(DoughnutAuthenticationSelectActivity.class, 100);
                } else if (btnGetCode.getText().toString().equals("认证中")) {
                    CustomToast.showShortGravityCenter("正在认证中，请耐心等待!");
                } else if (btnGetCode.getText().toString().equals("认证中未付费")) {
                    if (paymentWay.size() > 0) {
                        // listpay is rebuilt from the current payment methods only when some
                        // exist. Otherwise it keeps its earlier contents.
                        listpay.clear();
                        for (AuditListBean.PaymentWayBean bean : paymentWay) {
                            listpay.add(bean.getDescr());
                        }
                    }
                    showChooseDialog();
                }
                break;
            case R.id.add_doughnut:
                // Sends the join request. Its code 10 reply reloads the list.
                mPresenter.requestJoinApply(10);
                break;
            default:
                break;
        }

    }

    /**
     * 视频选择
     */
    public void selectVideo() {
        // Opens the gallery for a single video of at most 60 seconds. The choice returns to
        // onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(true)// 是否可裁剪
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(60)
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 100 comes back from the dialog and verification
        // activities and reloads page 1 without filters. Code 188 starts the two-step upload with
        // code 8.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    page = 1;
                    if (mPresenter != null) {
                        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                    }
                    break;
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    showSubmitingVideoDialog();
                    mPresenter.requestUploadPic(8, selectList);
                    break;

            }
        }
    }

    /**
     * type "1" is contact, "2" is chat and "3" is video. The type decides which stored target and
     * which unlock code the dialog's buttons use.
     */
    private void showUnLockDialog(String type, String url, String title, String des, String vipText, String renewalText, boolean isExtraService, boolean isShowDesService) {
        chooseDialog = new UnLockDialog.Builder(getActivity())
                .setType(type)
                .setHeader(url)
                .setTitle(title)
                .setDes(des)
                .setNum(vipText)
                .setVipText(renewalText)
                .setIsShowNum(isExtraService)
                .setIsShowVip(isShowDesService)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        // Only users of gender "1" are sent to the membership page, and not when
                        // they already hold the tier for that type: diamond for contact, gold for
                        // chat. Type "3" always opens the page.
                        if (UserInfoUtils.getGender().equals("1")) {//raldeno_man
                            if (!(type.equals("1") && isDiamond) && !(type.equals("2") && isGold)) {
                                readyGo(PersonalInterestManActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onChatSelected(String chatType) {
                        if (!TextUtils.isEmpty(chatType)) {
                            // Maps the dialog type to its paid unlock: "1" sends code 3, "2" sends
                            // code 5 and "3" sends code 7.
                            if (chatType.equals("1")) {
                                mPresenter.requestUnLockWeChat(3, target_accid_wechat);
                            } else if (chatType.equals("2")) {
                                mPresenter.requestUnLockChat(5, target_accid_chat);
                            } else if (chatType.equals("3")) {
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

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        try {
            if (aMapLocation != null) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + aMapLocation.getAddress());
                    // Only the first successful fix stores the coordinates, province and city and
                    // sends a list request with the current page. Any later successful fix stops
                    // location.
                    if (TextUtils.isEmpty(province_name)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + aMapLocation.getAddress());
                        mLat = aMapLocation.getLatitude() + "";// 纬度
                        mLng = aMapLocation.getLongitude() + "";// 经度
                        province_name = aMapLocation.getProvince();// 省信息
                        city_name = aMapLocation.getCity();// 城市信息
                        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                    } else {
                        mlocationClient.stopLocation();
                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因
                    int errorCode = aMapLocation.getErrorCode();
                    Log.d("result", "fail::::::amapLocation.getErrorCode()==" + errorCode);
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

            // The client is built once and kept until releaseClient clears it. It uses high
            // accuracy, prefers GPS and reports every 1000 ms until it is stopped.
            if (mlocationClient == null) {
                //初始化定位
                mlocationClient = new AMapLocationClient(getActivity());
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否gps优先，只在高精度模式下有效。默认关闭
                mLocationOption.setGpsFirst(true);
                //设置是否只定位一次,默认为false
                mLocationOption.setOnceLocation(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);

            }

            // Starts location whether the client is new or already exists. Any exception is logged
            // and swallowed, so a failure here just leaves the list unrequested.
            mlocationClient.startLocation();
        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }

    }


    /**
     * 停止定位
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and restarting in onResume keeps location updates to the time the fragment
        // is resumed.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the client here and unregistering EventBus undo what initData and initMap set
        // up for this view.
        releaseClient();
        EventBus.getDefault().unregister(this);
    }

    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            // Clearing the field makes onResume skip starting location and lets initMap build a
            // new client.
            mlocationClient = null;
        }

    }

    private void showChooseDialog() {
        if (auditListBean == null) {
            return;
        }
        String price;
        // A discount price of 0.00 means the original price is shown. Example: discount 0.0 and
        // original 99.0 gives "99.0", and discount 49.5 gives "49.5".
        price = auditListBean.getList().getDiscount_price() == 0.00 ? auditListBean.getList().getOriginal_price() + "" : auditListBean.getList().getDiscount_price() + "";
        new TopUpsDialog.Builder(getActivity(), price)
                .setOnDataBeckoningSelectedListener(new TopUpsDialog.OnDataBeckoningSelectedListener() {
                    @Override
                    public void onDataSelected(String quantity, String paymet_way) {
                        // Finds the payment id by matching the chosen description. If nothing
                        // matches, payment_id keeps its previous value.
                        for (AuditListBean.PaymentWayBean bean : paymentWay) {
                            if (paymet_way.equals(bean.getDescr())) {
                                payment_id = bean.getId() + "";
                                break;
                            }
                        }
                        // "支付宝" creates an Alipay order with code 14. Any other choice creates a
                        // WeixinPay order with code 15.
                        if (paymet_way.equals("支付宝")) {
                            mPresenter.requestCreateOrder(14, payment_id, goods_id, DoughnutNewFragment.this.quantity, audit_id);
                        } else {
                            mPresenter.requestCreateOrderWX(15, payment_id, goods_id, DoughnutNewFragment.this.quantity, audit_id);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    public void aliPayData(QingMiPayBean qingMiPayBean) { // 支付宝支付
        final String orderInfo = qingMiPayBean.getPay_token();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 runs on this worker thread. The result map is handed to mHandler so the
                // toasts and the list reload happen on the thread that created the handler.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    PayResulttwo payResult = new PayResulttwo((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CustomToast.showShortGravityCenter("支付成功");
                        page = 1;
                        if (mPresenter != null) {
                            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                        }
                    } else if ("6001".equals(resultStatus)) {
                        CustomToast.showShortGravityCenter("您取消了支付");
                    } else {
                        CustomToast.showShortGravityCenter("支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEntity event) {
        CustomToast.showShortGravityCenter(event.getType());
        if (event.getType().equals("支付成功")) {
            page = 1;
            if (mPresenter != null) {
                mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        }
    }

    @Override
    public void loadStart(Object data, int what) {

    }

    @Override
    public void showLoading() {

    }
}
