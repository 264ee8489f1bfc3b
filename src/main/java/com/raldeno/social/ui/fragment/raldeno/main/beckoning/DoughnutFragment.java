/*
 * Loads paged member cards from MainPresenter, gates the list behind gender-specific eligibility
 * and verification states, and runs paid unlock flows for a contact, a chat and a video. Each
 * presenter request carries an integer type code, and the answer comes back through loadSuccess,
 * loadFail or loadEmpty, which branch on that code: 2 is the list, 1 and 3 check and unlock the
 * contact, 4 and 5 the chat, and 6 and 7 the video. Shared fields such as page, the filter values,
 * the target account ids and the located city tie each request to its later callback. AMap
 * location, Alipay results (through a Handler) and WeChat results (through EventBus) all end by
 * reloading page 1.
 */
package com.raldeno.social.ui.fragment.raldeno.main.beckoning;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.raldeno.social.ui.act.raldeno.main.videoplay.VideoPlayActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.DoughnutFragmentAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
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
 * Acts as the view for MainPresenter and as the AMap location listener. Click handling for the
 * verification rows and the join button comes through onClick, which initlistener registers with
 * this fragment as the listener.
 */
public class DoughnutFragment extends BaseFragment<MainPresenter> implements MainView, AMapLocationListener {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;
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
    @BindView(R.id.tv_boyhavemoney)
    TextView tvBoyhavemoney;
    @BindView(R.id.tv_boymoney)
    TextView tvBoymoney;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_boyrz)
    LinearLayout llBoyrz;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.rl_zyhsf)
    RelativeLayout rlZyhsf;
    @BindView(R.id.rl_scsprz)
    RelativeLayout rlScsprz;
    @BindView(R.id.recyclerview_bottompeople_list)
    RecyclerView recyclerviewBottomPeopleList;
    @BindView(R.id.rl_comtent)
    LinearLayout rlComtent;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;
    @BindView(R.id.add_doughnut)
    TextView addDoughnut;
    int width;
    DoughnutFragmentAdapter doughnutFragmentAdapter;
    /**
     * Backing list shared with DoughnutFragmentAdapter. It is changed in place rather than
     * replaced, so the adapter keeps seeing the same instance; each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<IndexDoughnutListBean.ListBean> listDatasBottomPeople = new ArrayList();
    /**
     * Page number for the next list request. It is reset to 1 before every fresh load and
     * incremented only after a successful type 2 response, so load-more asks for whatever page
     * follows the last one that arrived.
     */
    int page = 1;
    int is_roaming = 1;
    /**
     * Approval filter sent with every list request. setRefreshMessageListIndex maps true to "2"
     * and false to "1", and each reset path puts it back to "1".
     */
    String isapprove = "1";
    private String filterProvince;
    private String filterCity;
    private String filterCarousel = "";
    /**
     * Field initializers run in declaration order, and is_roaming is declared above this field, so
     * this starts at 1 rather than 0.
     */
    private int filterRoaming = is_roaming;
    boolean isDiamond;
    boolean isGold;
    String avatar;
    String audit_id;
    int is;
    /**
     * Holds the last gallery result. It is passed back into the picker as the preselected media
     * and then handed to the upload request.
     */
    private List<LocalMedia> selectList = new ArrayList();
    private int maxSelectNum = 1;
    private int chooseMode = PictureMimeType.ofVideo();
    private int themeId;
    private Dialog chooseDialog;
    private String onlineTime;
    private String low;
    private String big;
    //高德地图
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Latitude, longitude, province and city stay empty until the first successful location fix.
     * Until then, list requests are sent with empty location values.
     */
    private String mLat = "";
    private String mLng = "";
    private String province_name = "";
    private String city_name = "";
    /**
     * Each unlock kind keeps its own target id, so the later unlock request (codes 3, 5, 7) and
     * goChat can still find the person whose card was tapped.
     */
    String target_accid_wechat;
    String target_accid_chat;
    String target_accid_video;
    /**
     * Set by goChat(int) from the contact or chat target. The no-argument goChat then reads it
     * once the type 12 response arrives.
     */
    String chatuserid;
    String nickName;
    private static final int SDK_ALI_PAY_FLAG = 1;
    AuditListBean auditListBean;
    /**
     * Filled from the type 13 audit list response. If that response has not arrived, it stays
     * empty and the payment chooser gets no payment ways.
     */
    private List<AuditListBean.PaymentWayBean> paymentWay = new ArrayList<>();
    String payment_id;
    String goods_id;
    List<String> listpay = new ArrayList<>();
    DataPickerDialog choosePayDialog;
    String quantity = "1";
    //    支付
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the Looper of the thread that constructed the
            // fragment, so the Alipay result posted from the pay thread is handled there and may
            // touch toasts and the presenter.
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG:
                    PayResulttwo payResult = new PayResulttwo((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CustomToast.showShortGravityCenter("支付成功");
                        //刷新数据
                        page = 1;
                        // The presenter is null-checked because this message can be handled after
                        // the fragment's presenter is gone.
                        if (mPresenter != null) {
                            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if ("6001".equals(resultStatus)) {
                            // Any status other than "9000" counts as not paid; "6001" only changes
                            // the message shown.
                            CustomToast.showShortGravityCenter("您取消了支付");
                        } else {
                            CustomToast.showShortGravityCenter("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doughnut;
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

    /**
     * Runs when the fragment becomes the visible page of its container. It reloads page 1 with the
     * located city and refreshes the membership flags. The null check covers calls made before the
     * presenter exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1;
            if (mPresenter != null) {
                mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                setRefreshPersonalInfo();

            }
        }

    }

    /**
     * Refreshes isGold, isDiamond and avatar (type 11) every time the fragment resumes. The unlock
     * dialog texts and onVipSelected read these flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        setRefreshPersonalInfo();
    }

    /**
     * Setup order matters. The adapter must exist before initlistener, because initlistener
     * attaches the adapter's click callbacks. The EventBus registration here is paired with the
     * unregister in onDestroyView.
     */
    @Override
    protected void initData() {
        // Asking for location permission starts the chain dealAgreenPermission, then initMap, then
        // onLocationChanged, which sets the city used by later list requests.
        mPresenter.startRequestLocationPermission(getActivity());
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerviewBottomPeopleList.setLayoutManager(manager);
        // The adapter wraps listDatasBottomPeople directly, so later clear and addAll calls on
        // that list show up after notifyDataSetChanged.
        doughnutFragmentAdapter = new DoughnutFragmentAdapter(getActivity(), listDatasBottomPeople);
        recyclerviewBottomPeopleList.setAdapter(doughnutFragmentAdapter);
        doughnutFragmentAdapter.setWidth(width);
        doughnutFragmentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {

            }
        });
        initTipText();
        initVideo();
        initlistener();

        //注册
        EventBus.getDefault().register(this);
    }

    /**
     * Chooses the eligibility texts by the stored gender: "1" gets the four-item text and a
     * visible tvTip4. Any other value gets three items, hides tvTip4 and leaves tv4 and tv44
     * unchanged.
     */
    public void initTipText() {
        if (UserInfoUtils.getGender().equals("1")) {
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
        themeId = R.style.picture_default_style;
    }

    /**
     * Type 2 failures must close whichever gesture started the request: the pull-to-refresh when
     * page is 1, otherwise the load-more. Passing false marks it failed. Types 8 and 9 belong to
     * the video upload and close its loading dialog.
     */
    @Override
    public void loadFail(Object data, int type) {
        if (type == 2) {
            loadViewHelper.showError();

            if (page == 1) {
                refreshLayoutMessageList.finishRefresh(false);
            } else {
                refreshLayoutMessageList.finishLoadMore(false);

            }
        } else if (type == 8) {
            closeLoadingDialog();
        } else if (type == 9) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter((String) data);
        }
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void showLoading() {
    }

    /**
     * Single dispatcher for every successful presenter response, keyed by the code passed when the
     * request was made. Each branch casts data to the bean type that code returns.
     */
    @Override
    public void loadSuccess(Object data, int type) {
        if (type == 1) {
            //微信
            CheckTheChatBean bean = (CheckTheChatBean) data;
            if (bean.getStatus() == 200) {
                String header = bean.getAvatar();
                String vipText = isDiamond ? "" : "需消耗蜜糖,实力解锁向对方表达诚意";
                // The button text depends on the free-unlock count. For example, residue_cnt 2
                // gives "免费解锁剩余（2次）", while 0 shows the contact price taken from getWechat_amount.
                String num = bean.getResidue_cnt() > 0 ? "免费解锁剩余（" + bean.getResidue_cnt() + "次）" : "解锁联系方式（" + bean.getWechat_amount() + "蜜糖）";
                String vipText2 = isDiamond ? "已是直联会员,即刻解锁" : "成为直联会员，获得免费机会";
                showUnLockDialog("1", header, "想要获得她的联系方式吗", vipText, num, vipText2, true, true);
            } else if (bean.getStatus() == 201) {
//            201	用户(男)未付费(充值)
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);

            } else if (bean.getStatus() == 202) {
                goChat(1);

            } else if (bean.getStatus() == 203) {
                // 203	用户(女)未认证
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);

            } else if (bean.getStatus() == 204) {
                String header = bean.getAvatar();
                String title = "当前会员等级无法与她联系";
                String vipText = "因避免甜心圈用户被骚扰\n普通会员不能直接与甜心圈用户建立联系";
                String Buttonlabel = "升级黄金会员,立即与她取得关系";
                String num = "";
                showUnLockDialog("1", header, title, vipText, num, Buttonlabel, false, true);
            }
        } else if (type == 2) {
            // setShowOrclose runs before the list is touched, so the gating panels are updated
            // even when the page brings no rows.
            IndexDoughnutListBean doughnutListBean = (IndexDoughnutListBean) data;
            //管理开关
            setShowOrclose(doughnutListBean);

            // Page 1 replaces the list and re-enables load-more. Later pages append. In both cases
            // page is advanced afterwards, so after the first load page is 2 and the next
            // load-more asks for 2.
            if (page == 1) {
                listDatasBottomPeople.clear();
                listDatasBottomPeople.addAll(doughnutListBean.getList());
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                refreshLayoutMessageList.setNoMoreData(false);
                if (doughnutListBean.getList().size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }

            } else {
                listDatasBottomPeople.addAll(doughnutListBean.getList());
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();
            }
            page++;
        } else if (type == 3) {
            //用蜜糖解锁微信
            CheckTheChatBean chatBean = (CheckTheChatBean) data;
            if (chatBean.getStatus() == 200) {
                //解锁成功
                goChat(1);

            } else if (chatBean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);

            }
        } else if (type == 4) {
            //聊天
            CheckTheChatBean CheckTheChatBean = (CheckTheChatBean) data;
            if (CheckTheChatBean.getStatus() == 200) {
                String header = CheckTheChatBean.getAvatar();
                // The description is blank when free unlocks remain or the user is gold; otherwise
                // it asks for payment. For example, residue_cnt 0 and isGold false shows the price
                // text taken from getChat_amount.
                String vipText = CheckTheChatBean.getResidue_cnt() > 0 || isGold ? "" : "聊天需要消耗蜜糖,向对方表达诚意";
                String num = CheckTheChatBean.getResidue_cnt() > 0 ? "免费解锁剩余（" + CheckTheChatBean.getResidue_cnt() + "次）" : "解锁聊天（" + CheckTheChatBean.getChat_amount() + "蜜糖）";
                String vipText2 = "";
                if (CheckTheChatBean.getResidue_cnt() > 0) {
                    if (!isGold) {
                        vipText2 = "普通用户 系统赠送解锁机会";
                    } else {
                        vipText2 = "已是黄金会员,即刻解锁";

                    }
                } else {
                    if (!isGold) {
                        vipText2 = "成为黄金会员,获取免费机会";

                    } else {
                        vipText2 = "已是黄金会员,即刻解锁";
                    }
                }
                showUnLockDialog("2", header, "要给她打个招呼吗", vipText, num, vipText2, true, true);
            } else if (CheckTheChatBean.getStatus() == 201) {
//            201	用户(男)未付费(充值)
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);

            } else if (CheckTheChatBean.getStatus() == 202) {
                goChat(2);

            } else if (CheckTheChatBean.getStatus() == 203) {
                // 203	用户(女)未认证
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);

            } else if (CheckTheChatBean.getStatus() == 204) {
                String header = CheckTheChatBean.getAvatar();
                String title = "当前会员等级无法与她联系";
                String vipText = "因避免甜心圈用户被骚扰\n普通会员不能直接与甜心圈用户建立联系";
                String Buttonlabel = "升级黄金会员,立即与她取得关系";
                String num = "";
                showUnLockDialog("2", header, title, vipText, num, Buttonlabel, false, true);
            }

        } else if (type == 5) {
            //用蜜糖解锁聊天
            CheckTheChatBean chatBean = (CheckTheChatBean) data;
            if (chatBean.getStatus() == 200) {
                //解锁成功
                goChat(2);

            } else if (chatBean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);

            }
        } else if (type == 6) {
            //查看他人视频
            CheckTheChatBean chatBean = (CheckTheChatBean) data;
            // Status 200 opens the paid video dialog as type "3", whose confirm sends request 7.
            // Status 202 plays the video at once from getMv_url without a dialog.
            if (chatBean.getStatus() == 200) {
                String header = chatBean.getAvatar();
                String title = "查看她的视频介绍";
                String vipText = "她添加了视频介绍,成为黄金会员查看更真实的她";
                String num = "解锁视频（" + chatBean.getChat_amount() + "蜜糖）";
                String vipText2 = "成为黄金会员,解锁她的视频介绍";
                showUnLockDialog("3", header, title, vipText, num, vipText2, false, true);
            } else if (chatBean.getStatus() == 201) {
//            201	用户(男)未付费(充值)
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);

            } else if (chatBean.getStatus() == 202) {
                goVideoPlay(chatBean.getMv_url());
            }

        } else if (type == 7) {
            //用蜜糖解锁视频
            CheckTheChatBean chatBean = (CheckTheChatBean) data;
            if (chatBean.getStatus() == 200) {
                //解锁成功
                CustomToast.showShortGravityCenter("解锁视频成功");

                goVideoPlay(chatBean.getMv_url());
            } else if (chatBean.getStatus() == 201) {
                //用户(男)未付费(充值)
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);

            } else if (chatBean.getStatus() == 209) {
                //蜜糖余额不足
                CustomToast.showShortGravityCenter("蜜糖不足需要充值蜜糖");
                readyGo(MyWalletActivity.class);

            }

        } else if (type == 8) {
            // Step two of the video upload: the string returned for request 8 is logged and then
            // sent as request 9. Request 9 closes the loading dialog and reloads page 1.
            String str = (String) data;
            Log.i("qiniu", str);
            mPresenter.requestUpLoadVideo(9, str);
        } else if (type == 9) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter("上传视频成功");
            //刷新数据
            page = 1;
            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        } else if (type == 10) {
            CustomToast.showShortGravityCenter("加入成功");
            //刷新数据
            page = 1;
            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        } else if (type == 11) {
            //查看个人主页信息
            PersonalHomePageBean PersonalHomePageBean = (PersonalHomePageBean) data;

            // These flags and the avatar come from the user's own home page (request 11). They
            // decide the dialog texts and whether onVipSelected returns early.
            isGold = PersonalHomePageBean.isIsgold();
            isDiamond = PersonalHomePageBean.isIsdiamond();

            avatar = PersonalHomePageBean.getAvatar();
        } else if (type == 12) {
            UnlockButtonBean UnlockButtonBean = (UnlockButtonBean) data;
            // The unlock button data is stored in shared preferences as JSON under
            // "UnlockButtonBean" before the chat opens, so the stored copy is written before
            // ChatActivity starts.
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(UnlockButtonBean));
            //解锁按钮权限
            goChat();
        } else if (type == 13) {
            // Keeps the data the payment chooser needs: payment ways, goods id and audit id.
            // Request 13 is sent from setShowOrclose when a male user's verification still needs
            // payment.
            auditListBean = (AuditListBean) data;

            paymentWay = auditListBean.getPayment_way();
            goods_id = auditListBean.getList().getId() + "";
            audit_id = auditListBean.getAudit_id();
        } else if (type == 14) {
            //支付宝
            QingMiPayBean payBean = (QingMiPayBean) data;
            aliPayData(payBean);
        } else if (type == 15) {
            // WeChat payment is handed to WeixinPay with the order token. Its outcome comes back
            // through onEvent rather than through this method.
            QingMiWXPayBean qingMiWXPayBean = (QingMiWXPayBean) data;
            new WeixinPay(getActivity()).pay(qingMiWXPayBean.getPay_token());

        }
    }


    /**
     * Only request code 1 starts location. If the device location service is off, a tip is shown
     * instead and no client is created.
     */
    @Override
    public void dealAgreenPermission(int requestCode) {
        if (requestCode == 1) {
            if (isLocServiceEnable(getActivity())) {
                initMap();
            } else {
                showPermissionTip("定位服务");
            }

        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();

    }

    /**
     * An empty result on page 1 clears the list and shows the empty view. On later pages it only
     * closes the load-more, and page is not advanced.
     */
    @Override
    public void loadEmpty(Object data, int type) {
        if (type == 2) {
            if (page == 1) {
                listDatasBottomPeople.clear();
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);
            } else {
                refreshLayoutMessageList.finishLoadMore();
            }
        }

    }

    /**
     * Picks the contact target for type 1 or the chat target for type 2, then asks for that
     * account's info as request 12. Any other value leaves chatuserid as it was.
     */
    public void goChat(int type) {
        if (type == 1) {
            chatuserid = target_accid_wechat;
        } else if (type == 2) {
            chatuserid = target_accid_chat;

        }
        mPresenter.requestTargetInfo(12, chatuserid);
    }

    /**
     * Opens ChatActivity for the chosen account, using the nickname saved when the card was
     * tapped. It is reached only from the type 12 response.
     */
    public void goChat() {

        Intent newIntent = new Intent(getActivity(), ChatActivity.class);

        newIntent.putExtra("userId", chatuserid);
        newIntent.putExtra("userName", nickName);

        startActivity(newIntent);
    }

    /**
     * Starts VideoPlayActivity with the video path, "from" set to false, and the target account of
     * the last video tap.
     */
    public void goVideoPlay(String video) {
        Intent newIntent = new Intent(getActivity(), VideoPlayActivity.class);
        newIntent.putExtra("videoPath", video);
        newIntent.putExtra("from", false);

        newIntent.putExtra("accid", target_accid_video);
        startActivity(newIntent);
    }

    /**
     * Retrying from the error view clears every stored filter and reloads page 1 with the located
     * city and province, so a later load-more also runs unfiltered.
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        low = "";
        big = "";
        onlineTime = "";
        isapprove = "1";
        filterProvince = null;
        filterCity = null;
        filterCarousel = "";
        filterRoaming = is_roaming;
        //刷新数据
        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);

    }

    /**
     * Decides whether the list or the "not yet eligible" panel is shown. is_honey shows the list
     * straight away; otherwise the progress gender picks the rules. The button texts set here also
     * act as state that onClick reads.
     */
    public void setShowOrclose(IndexDoughnutListBean bean) {
        if (bean.isIs_honey()) {
            //显示列表
            llNo.setVisibility(View.GONE);
            rlComtent.setVisibility(View.VISIBLE);
        } else {
            // Gender 1 needs only assets_audit_state 3. Any other gender value needs both
            // female_video_state 3 and assets_audit_state 3.
            if (bean.getProgress().getGender() == 1) {
                //1.男
                if (bean.getProgress().getAssets_audit_state() == 3) {
                    //显示列表
                    llNo.setVisibility(View.GONE);
                    rlComtent.setVisibility(View.VISIBLE);
                } else {
                    llNo.setVisibility(View.VISIBLE);
                    //    是否需要充值 是否达到需要门槛
                    llBoyrz.setVisibility(View.VISIBLE);
                    // The join button appears only when the current amount reaches the threshold.
                    // For example, now_money 500 with normal_money 1000 shows "500/1000" and hides
                    // the button; 1000 and 1000 shows it.
                    if (bean.getProgress().getNow_money() >= bean.getProgress().getNormal_money()) {
                        addDoughnut.setVisibility(View.VISIBLE);

                    } else {
                        addDoughnut.setVisibility(View.GONE);

                    }
                    tvBoyhavemoney.setText(bean.getProgress().getNow_money() + "/" + bean.getProgress().getNormal_money());
                    tvBoymoney.setText("充值金额大于" + bean.getProgress().getNormal_money());
                    etCode.setText("资产或豪车认证");
                    // Audit states 1 and 2 with needpay also request the audit list (code 13).
                    // That fills auditListBean and paymentWay, which the payment chooser needs
                    // later.
                    if (bean.getProgress().getAssets_audit_state() == 1) {
                        if (bean.getProgress().isNeedpay()) {
                            btnGetCode.setText("未认证未付费");
                            mPresenter.requestAuditList(13, bean.getProgress().getAssets_audit_way() + "");

                        } else {
                            btnGetCode.setText("未认证");

                        }
                    } else if (bean.getProgress().getAssets_audit_state() == 2) {
                        if (bean.getProgress().isNeedpay()) {
                            btnGetCode.setText("认证中未付费");
                            mPresenter.requestAuditList(13, bean.getProgress().getAssets_audit_way() + "");

                        } else {
                            btnGetCode.setText("认证中");
                        }

                    } else if (bean.getProgress().getAssets_audit_state() == 3) {
                        btnGetCode.setText("已认证");
                    }
                    rlScsprz.setVisibility(View.GONE);
                    rlComtent.setVisibility(View.GONE);
                }
            } else {
                //2.女
                if (bean.getProgress().getFemale_video_state() == 3 && bean.getProgress().getAssets_audit_state() == 3) {
                    //显示列表
                    llNo.setVisibility(View.GONE);
                    rlComtent.setVisibility(View.VISIBLE);
                } else {
                    // The female panel hides the recharge block and shows the video row. Its two
                    // status texts are later compared literally in onClick.
                    rlComtent.setVisibility(View.GONE);

                    llNo.setVisibility(View.VISIBLE);
                    llBoyrz.setVisibility(View.GONE);
                    rlScsprz.setVisibility(View.VISIBLE);
                    etCode.setText("学历或职业认证");
                    if (bean.getProgress().getAssets_audit_state() == 1) {
                        btnGetCode.setText("未认证");
                    } else if (bean.getProgress().getAssets_audit_state() == 2) {
                        btnGetCode.setText("认证中");

                    } else if (bean.getProgress().getAssets_audit_state() == 3) {
                        btnGetCode.setText("已认证");
                    }
                    if (bean.getProgress().getFemale_video_state() == 1) {
                        tvVideo.setText("未认证");
                    } else if (bean.getProgress().getFemale_video_state() == 2) {
                        tvVideo.setText("认证中");

                    } else if (bean.getProgress().getFemale_video_state() == 3) {
                        tvVideo.setText("已认证");
                    }

                }
            }
        }
    }


    /**
     * Called with filter values. Later load-more pages reuse all of these filter values.
     */
    public void setRefreshMessageListIndex(String low, String big, String onlineTime, String province, String city, String carousel, int is_roaming, boolean isapprove) {
        // Does nothing before a presenter exists. For example, isapprove true is stored as "2",
        // and province and city replace the located ones for this request and for every load-more
        // until a reset.
        if (mPresenter != null) {
            page = 1;
            this.low = low;
            this.big = big;
            this.onlineTime = onlineTime;
            this.isapprove = isapprove ? "2" : "1";
            filterProvince = province;
            filterCity = city;
            filterCarousel = carousel;
            filterRoaming = is_roaming;

            mPresenter.requestHoneyList(2, page, low, big, "", onlineTime, carousel, is_roaming, city, province, this.isapprove, mLat, mLng);
        }

    }

    /**
     * Requests the user's own home page as code 11. The response updates isGold, isDiamond and
     * avatar.
     */
    public void setRefreshPersonalInfo() {
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(11);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Wires the gestures and adapter callbacks. Refresh always resets the filters and uses the
     * located city. Load-more reuses the stored filters and falls back to the located city and
     * province when no filter was set.
     */
    private void initlistener() {
        rlScsprz.setOnClickListener(this);
        rlZyhsf.setOnClickListener(this);
        addDoughnut.setOnClickListener(this);
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                low = "";
                big = "";
                onlineTime = "";
                isapprove = "1";
                filterProvince = null;
                filterCity = null;
                filterCarousel = "";
                filterRoaming = is_roaming;
                mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);

            }
        });

        // With auto load-more off, further pages load only through the explicit load-more gesture.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);

        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The empty string in fifth place matches every other list request; only the
                // stored filter values differ from a refresh.
                mPresenter.requestHoneyList(2, page, low, big, "", onlineTime, filterCarousel, filterRoaming, filterCity != null ? filterCity : city_name, filterProvince != null ? filterProvince : province_name, isapprove, mLat, mLng);

            }
        });
        // Each card callback stores the target id and nickname before making the check request.
        // The response branch and the later unlock or chat step read those fields.
        doughnutFragmentAdapter.setOnClickWeChat(new DoughnutFragmentAdapter.onClickWeChat() {
            @Override
            public void onClickWeChat(String target_accid, String nickname) {
                target_accid_wechat = target_accid;
                nickName = nickname;
                mPresenter.requestCheckWeChat(1, target_accid);
            }
        });
        doughnutFragmentAdapter.setOnClickChat(new DoughnutFragmentAdapter.onClickChat() {
            @Override
            public void onClickChat(String target_accid, String nickname) {
                target_accid_chat = target_accid;
                nickName = nickname;
                mPresenter.requestCheckTheChat(4, target_accid);

            }
        });
        doughnutFragmentAdapter.setOnClickVideo(new DoughnutFragmentAdapter.onClickVideo() {
            @Override
            public void onClickVideo(String target_accid, String nickname) {
                target_accid_video = target_accid;
                nickName = nickname;
                mPresenter.requestCheckVideo(6, target_accid);

            }
        });

    }

    /**
     * Join sends request 10, whose success reloads page 1. The two verification rows act on the
     * status text currently shown, so their behavior follows the last setShowOrclose call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_doughnut:
                //加入甜心圈
                mPresenter.requestJoinApply(10);
                break;
            case R.id.rl_scsprz:
                // Video selection is offered only while the video row reads "未认证". Rows already in
                // review or verified ignore the tap.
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
                // Unverified states open the authentication picker for result 100, which reloads
                // the list on success. "认证中未付费" goes to the payment chooser instead.
                if (btnGetCode.getText().toString().equals("未认证") || btnGetCode.getText().toString().equals("未认证未付费")) {

                    readyGoForResult(DoughnutAuthenticationSelectActivity.class, 100);

                } else if (btnGetCode.getText().toString().equals("认证中")) {
                    CustomToast.showShortGravityCenter("正在认证中，请耐心等待!");

                } else if (btnGetCode.getText().toString().equals("认证中未付费")) {
                    // Rebuilds the list of payment descriptions from the last audit list response.
                    // If no payment ways arrived, the list is left as it was.
                    if (paymentWay.size() > 0) {
                        listpay.clear();
                        for (int i = 0; i < paymentWay.size(); i++) {
                            AuditListBean.PaymentWayBean bean = paymentWay.get(i);
                            listpay.add(bean.getDescr());
                        }
                    }
                    showChooseDialog();
                }
                break;
        }
    }


    /**
     * Opens the gallery limited to video (chooseMode), one item, at most 60 seconds, with the
     * previous selection preselected. The result comes back to onActivityResult as request 188.
     */
    public void selectVideo() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isZoomAnim(true)
                .synOrAsy(true)
                .compress(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(true)

                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .videoMaxSecond(60)

                .forResult(188); //结果回调onActivityResult code
    }

    /**
     * Only RESULT_OK is handled. Request 188 starts the upload chain: show the loading dialog,
     * upload as code 8, register as code 9. Request 100 reloads page 1 after authentication.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//        数据回调
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);


                    // The loading dialog is shown before the upload starts; the type 8 and 9
                    // success and failure branches close it.
                    showSubmitingVideoDialog();

                    mPresenter.requestUploadPic(8, selectList);
                    break;
                case 100:
                    //刷新数据
                    page = 1;
                    if (mPresenter != null) {
                        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                    }
                    break;
            }
        }
    }

    /**
     * Builds and shows the unlock dialog. type "1" is the contact, "2" the chat and "3" the video;
     * the same value picks the unlock request in onChatSelected and the early-return rule in
     * onVipSelected.
     */
    private void showUnLockDialog(String type, String header, String title, String vipText, String num, String vipText2, boolean isShowNum, boolean isShowVip) {


        chooseDialog = new UnLockDialog.Builder(getActivity())
                .setType(type)
                .setHeader(header)
                .setTitle(title)
                .setDes(vipText)
                .setNum(num)
                .setVipText(vipText2)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)

                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        // Only users whose stored gender is "1" are sent to the upgrade screen. A
                        // diamond user on a contact dialog or a gold user on a chat dialog returns
                        // with nothing done.
                        if (UserInfoUtils.getGender().equals("1")) {
                            //男 ，判断是否是直联或者是黄金 如果是直接解锁
                            if (type.equals("1")) {
                                if (isDiamond) {
                                    return;
                                }
                            } else if (type.equals("2")) {
                                if (isGold) {
                                    return;
                                }
                            }
                            readyGo(PersonalInterestManActivity.class);


                        }
                    }

                    @Override
                    public void onChatSelected(String videoType) {

                        // The dialog's type value picks the unlock request: "1" sends 3 for the
                        // contact, "2" sends 5 for the chat, "3" sends 7 for the video. An empty
                        // or unknown value sends nothing.
                        if (!TextUtils.isEmpty(videoType)) {
                            if (videoType.equals("1")) {
                                mPresenter.requestUnLockWeChat(3, target_accid_wechat);
                            } else if (videoType.equals("2")) {
                                mPresenter.requestUnLockChat(5, target_accid_chat);
                            } else if (videoType.equals("3")) {
                                mPresenter.requestUnLockVideo(7, target_accid_video);

                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }

    /**
     * 定位
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Reports location continuously, but only the first successful fix is used. While
        // province_name is empty the fix is stored and page 1 reloads; the next successful fix
        // finds it set and stops the client.
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
//                如果城市和省份没有发送过定位，就主动发送一次定位
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // For example, the first fix with error code 0 fills lat, lng, province and
                    // city and reloads. A later fix takes the else branch and stops updates.
                    if (TextUtils.isEmpty(province_name)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        //获取纬度
                        mLat = String.valueOf(amapLocation.getLatitude());
                        //获取经度
                        mLng = String.valueOf(amapLocation.getLongitude());
                        //省名称
                        province_name = amapLocation.getProvince();
                        //城市名称
                        city_name = amapLocation.getCity();
                        page = 1;
                        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                    } else {
                        // Stopping here keeps the client object, so initMap can start it again
                        // without building a new one.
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

    /**
     * Creates the client and its options only once and reuses them on later calls. Every call
     * starts location again.
     */
    private void initMap() {
        try {
            if (mlocationClient == null) {
                // 初始化定位
                mlocationClient = new AMapLocationClient(getActivity());
                // 初始化AMapLocationClientOption对象
                mLocationOption = new AMapLocationClientOption();
                // 设置定位回调监听
                mlocationClient.setLocationListener(this);
                // 设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // GPS-first, repeating fixes every 1000 ms. onLocationChanged stops the client
                // after it has used one fix.
                mLocationOption.setGpsFirst(true);
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(1000);
                // 给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // 启动定位
            mlocationClient.startLocation();

        } catch (Exception e) {
            Log.d("result", "Exception::::initMap::");
        }
    }

    /**
     * Location stops while the fragment is paused. It resumes only when initMap runs again through
     * the permission callback.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
        }

    }

    /**
     * The client is stopped and destroyed before the view goes away, and the EventBus registration
     * from initData is removed here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseClient();
//        反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Setting the field to null makes a later initMap build a new client.
     */
    private void releaseClient() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Returns with nothing shown until the type 13 audit list has arrived. A discount price of
     * exactly 0.0 means the original price is shown; for example, discount 0.0 and original 198.0
     * shows "198.0", while discount 168.0 shows "168.0".
     */
    private void showChooseDialog() {
        if (auditListBean == null) {
            return;
        }
        String price = "";
        if (auditListBean.getList().getDiscount_price() == 0.0) {
            price = "" + auditListBean.getList().getOriginal_price();
        } else {
            price = auditListBean.getList().getDiscount_price() + "";
        }
        new TopUpsDialog.Builder(getActivity(), price)
                .setOnDataBeckoningSelectedListener(new TopUpsDialog.OnDataBeckoningSelectedListener() {
                    @Override
                    public void onDataSelected(String number, String name) {


                        // Maps the chosen name back to a payment id by its description. If nothing
                        // matches, payment_id keeps its earlier value.
                        for (AuditListBean.PaymentWayBean bean : paymentWay) {
                            if (name.equals(bean.getDescr())) {
                                payment_id = bean.getId() + "";

                                break;
                            }
                        }
                        // Only the exact name "支付宝" goes to the Alipay order (code 14). Every
                        // other name goes to the WeChat order (code 15).
                        if (name.equals("支付宝")) {
                            //支付宝
                            mPresenter.requestCreateOrder(14, payment_id, goods_id, quantity, audit_id);
                        } else {
                            //微信
                            mPresenter.requestCreateOrderWX(15, payment_id, goods_id, quantity, audit_id);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();

    }

    /**
     * Alipay's payV2 runs on a new thread. Its result map goes to mHandler as SDK_ALI_PAY_FLAG,
     * and handleMessage shows the outcome and reloads the list.
     */
    public void aliPayData(QingMiPayBean bean) {
        final String orderInfo = bean.getPay_token();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The activity reference is read on the pay thread when it runs, after the order
                // response has arrived.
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
        // Each call starts its own thread; nothing waits for it or keeps a handle to it.
        payThread.start();

    }

    /**
     * Receives the WeChat pay result on the main thread. Its type text is shown as a toast, and
     * only the exact text "支付成功" reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEntity wxPayEntity) {
        CustomToast.showShortGravityCenter(wxPayEntity.getType());
        if (wxPayEntity.getType().equals("支付成功")) {
            page = 1;
            if (mPresenter != null) {
                mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        }

    }
}
