/*
 * Shows a bottom-anchored, dialog-sized screen that either lists member cards or, when the user
 * has not qualified yet, shows the verification and top-up steps needed to join. Every server call
 * goes through MainPresenter and returns to loadSuccess, loadFail or loadEmpty with an integer tag
 * naming the request, so the numbers 1 to 15 tie each request to its handling branch. Card buttons
 * first ask whether a contact, chat or video is unlocked, then show an unlock dialog, send an
 * unlock request or open chat or video directly. AMap location supplies the coordinates and region
 * for the list request. Alipay and WeChat payment results reload the list.
 */
package com.raldeno.social.ui.act.raldeno.main.doughnut;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.AuditListBean;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.IndexDoughnutListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.videoplay.VideoPlayActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.ui.adapter.raldeno.main.DoughnutFragmentNewAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.MainPresenter;
import com.raldeno.social.ui.fragment.raldeno.main.MainView;
import com.raldeno.social.ui.view.stack_layout.StackLayout;
import com.raldeno.social.ui.widget.TopUpsDialog;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.ui.widget.dialog.DialogSureCancelCallBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.PayResulttwo;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UIUtils;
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
 * Serves as the presenter's MainView, so every reply arrives as an Object cast according to its
 * tag. Also listens for AMap location updates, which feed mLat, mLng, province_name and city_name
 * into each list request.
 */
public class DoughnutDialogActivity extends BaseActivity<MainPresenter> implements MainView, AMapLocationListener {


    @BindView(R.id.recyclerview_bottompeople_list)
    RecyclerView recyclerviewBottomPeopleList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;
    @BindView(R.id.stack_layout)
    StackLayout mStackLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.rl_comtent)
    LinearLayout rlComtent;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rl_scsprz)
    RelativeLayout rlScsprz;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.et_code)
    TextView etCode;
    @BindView(R.id.rl_zyhsf)
    RelativeLayout rlZyhsf;
    @BindView(R.id.ll_boyrz)
    LinearLayout llBoyrz;
    @BindView(R.id.add_doughnut)
    TextView addDoughnut;
    @BindView(R.id.tv_boyhavemoney)
    TextView tvBoyhavemoney;
    @BindView(R.id.tv_boymoney)
    TextView tvBoymoney;
    DataPickerDialog choosePayDialog;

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
    @BindView(R.id.tv_tip4)
    TextView tvTip4;

    /**
     * Backing list shared with the adapter: a page-1 response replaces its contents and later
     * pages are appended to it.
     */
    private ArrayList<IndexDoughnutListBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    DoughnutFragmentNewAdapter doughnutFragmentAdapter;
    /**
     * Next page to request. It is reset to 1 before each fresh load and incremented after every
     * successful list response, so a load-more asks for the following page.
     */
    int page = 1;
    /**
     * Sent unchanged with each list request made from this class; the is_roaming parameter of
     * setRefreshMessageListIndex shadows it and does not update it.
     */
    int is_roaming = 1;
    /**
     * Approval filter sent with list requests: "2" when setRefreshMessageListIndex gets true,
     * otherwise "1". The retry path resets it to "1".
     */
    String isapprove = "1";
    private List<LocalMedia> selectList = new ArrayList<>();
    private Dialog chooseDialog;
    private int maxSelectNum = 1;
    /**
     * Restricts the picture selector to videos, because this screen only uploads a video for
     * verification.
     */
    private int chooseMode = PictureMimeType.ofVideo();
    private int themeId;
    /**
     * Coordinates stay empty strings until the first successful location fix and are sent to the
     * server as text.
     */
    private String mLat = "";
    private String mLng = "";
    /**
     * Filled by the profile reply (tag 11). They pick the unlock dialog texts and decide whether
     * the VIP button navigates.
     */
    boolean isDiamond, isGold;
    /**
     * An empty province_name also tells onLocationChanged that no fix has been taken yet.
     */
    private String province_name = "";
    private String city_name = "";
    private AMapLocationClient mlocationClient;

    /**
     * Each is set when its card button is tapped, so the later unlock request, chat launch or
     * video launch targets the same user.
     */
    String target_accid_wechat, target_accid_chat, target_accid_video;

    private AMapLocationClientOption mLocationOption;

    int is;
    /**
     * Filled by the audit-list reply (tag 13). It supplies the descriptions shown as payment
     * options and maps the chosen description back to payment_id.
     */
    private List<AuditListBean.PaymentWayBean> paymentWay = new ArrayList<>();
    List<String> listpay = new ArrayList<>();
    /**
     * goods_id and audit_id come from the tag-13 reply; payment_id is set when a payment way is
     * picked in showChooseDialog.
     */
    String goods_id, audit_id, payment_id;
    String quantity = "1";
    AuditListBean auditListBean;
    int width;
    /**
     * Message.what used to route the Alipay result from the worker thread to mHandler.
     */
    private static final int SDK_ALI_PAY_FLAG = 1;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doughnut_dialog;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, UIUtils.getString(R.string.black_list), false, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        initMap();
    }

    /**
     * Initial list passed by the launching screen under the extra "beans". setShowOrclose reads it
     * before any network reply arrives.
     */
    IndexDoughnutListBean beans = null;

    @Override
    protected void initData() {
        beans = (IndexDoughnutListBean) getIntent().getSerializableExtra("beans");
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sizes the window from the display, for example 1920 by 1080 pixels becomes 1344 tall by
        // 972 wide, then dims what lies behind it by half.
        lp.height = (int) (display.getHeight() * 0.70);// 高度设置为屏幕的0.7
        lp.width = (int) (display.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        lp.alpha = 1f;
        lp.dimAmount = 0.5f; // 灰度

        getWindow().setAttributes(lp);
        // Anchors the shrunken window to the bottom of the screen so it reads as a bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

        StatusBarColorUtils.StatusBarLightMode(this, StatusBarColorUtils.StatusBarLightMode(this));
        // The adapter must exist before initlistener, which registers the card callbacks on it.
        doughnutFragmentAdapter = new DoughnutFragmentNewAdapter(this, listDatasBottomPeople);
        mStackLayout.setAdapter(doughnutFragmentAdapter);
        setShowOrclose(beans);
        initTipText();
        initVideo();
        initlistener();
        // Asks for the user's profile (tag 11) so membership flags and avatar are known before any
        // unlock dialog or the video prompt is shown.
        setRefreshPersonalInfo();
        // Registered so the WeChat payment result can arrive through onEvent; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Chooses the benefit texts by the stored gender. For "1" it fills four rows and shows tvTip4;
     * for any other value it fills three rows and hides tvTip4, leaving the fourth row's texts as
     * they are.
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

    @Override
    public void showLoading() {
    }

    @Override
    public void loadFail(Object error, int loadNumber) {
        if (loadNumber == 2) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutMessageList.finishRefresh(false);
            } else {
                refreshLayoutMessageList.finishLoadMore(false);
            }
        } else if (loadNumber == 8) {
            closeLoadingDialog();
        } else if (loadNumber == 9) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter((String) error);
        }
    }

    @Override
    public void loadSuccess(Object beans, int loadNumber) {
        if (loadNumber == 1) {
            CheckTheChatBean bean = (CheckTheChatBean) beans;
            if (bean.getStatus() == 200) {
                // Contact-unlock offer (type "1"). With residue_cnt 2 the button reads as a free
                // unlock with 2 left; with 0 it shows the price from getWechat_amount. The
                // description is blank for diamond members.
                showUnLockDialog("1", bean.getAvatar(), "想要获得她的联系方式吗", (isDiamond ? "" : "需消耗蜜糖,实力解锁向对方表达诚意"), (bean.getResidue_cnt() > 0 ? ("免费解锁剩余（" + bean.getResidue_cnt() + "次）") : ("解锁联系方式（" + bean.getWechat_amount() + "蜜糖）")), (isDiamond ? "已是直联会员,即刻解锁" : "成为直联会员，获得免费机会"), true, true);
            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                goChat(1);

            } else if (bean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);

            } else if (bean.getStatus() == 204) {
                // Too-low membership: the price button is hidden, leaving only the upgrade button.
                showUnLockDialog("1", bean.getAvatar(), "当前会员等级无法与她联系", "因避免甜心圈用户被骚扰\n普通会员不能直接与甜心圈用户建立联系", "", "升级黄金会员,立即与她取得关系", false, true);
            }
        } else if (loadNumber == 2) {//首页列表
            IndexDoughnutListBean tab = (IndexDoughnutListBean) beans;
            // Recomputes which panel to show on every page, since qualification may have changed
            // on the server.
            setShowOrclose(tab);
            if (page == 1) {
                listDatasBottomPeople.clear();
                listDatasBottomPeople.addAll(tab.getList());
                doughnutFragmentAdapter.setData(listDatasBottomPeople);
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                // Turns load-more back on after a refresh, in case an earlier end of data turned
                // it off.
                refreshLayoutMessageList.setNoMoreData(false);
                if (tab.getList().size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
            } else {
                listDatasBottomPeople.addAll(tab.getList());
                doughnutFragmentAdapter.setData(listDatasBottomPeople);
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();
            }
            // Runs for first pages and later pages alike. For example, after the page-1 reply page
            // becomes 2, so the next pull-up asks for page 2.
            page++;
        } else if (loadNumber == 3) {
            // Contact unlock result (tag 3): 200 opens chat with the contact target, and 209 means
            // the balance is too low.
            CheckTheChatBean bean = (CheckTheChatBean) beans;
            if (bean.getStatus() == 200) {
                goChat(1);
            } else if (bean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (loadNumber == 4) {
            CheckTheChatBean bean = (CheckTheChatBean) beans;
            if (bean.getStatus() == 200) {
                // Chat-unlock offer (type "2"). The description is hidden for gold members or when
                // free unlocks remain. The VIP text picks one of four wordings from residue_cnt
                // and isGold.
                showUnLockDialog("2", bean.getAvatar(), "要给她打个招呼吗", (isGold || bean.getResidue_cnt() > 0 ? "" : "聊天需要消耗蜜糖,向对方表达诚意"), (bean.getResidue_cnt() > 0 ? ("免费解锁剩余（" + bean.getResidue_cnt() + "次）") : ("解锁聊天（" + bean.getChat_amount() + "蜜糖）")), (bean.getResidue_cnt() > 0 ? (isGold ? "已是黄金会员,即刻解锁" : "普通用户 系统赠送解锁机会") : (isGold ? "已是黄金会员,即刻解锁" : "成为黄金会员,获取免费机会")), true, true);
            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                goChat(2);
            } else if (bean.getStatus() == 203) {
                CustomToast.showShortGravityCenter("女性需要认证");
                readyGo(PersonalInterestWoManActivity.class);

            } else if (bean.getStatus() == 204) {
                showUnLockDialog("2", bean.getAvatar(), "当前会员等级无法与她联系", "因避免甜心圈用户被骚扰\n普通会员不能直接与甜心圈用户建立联系", "", "升级黄金会员,立即与她取得关系", false, true);
            }
        } else if (loadNumber == 5) {
            // Chat unlock result (tag 5), handled like tag 3 but with the chat target.
            CheckTheChatBean bean = (CheckTheChatBean) beans;
            if (bean.getStatus() == 200) {
                goChat(2);
            } else if (bean.getStatus() == 209) {
                CustomToast.showShortGravityCenter("蜜糖余额不足");
                readyGo(MyWalletActivity.class);
            }
        } else if (loadNumber == 6) {//解锁视频变成黄金会员或消费解锁
            CheckTheChatBean bean = (CheckTheChatBean) beans;
            if (bean.getStatus() == 200) {
                // Video offer (type "3") hides the price button (isShowNum false), so only the
                // gold-member path is offered here.
                showUnLockDialog("3", bean.getAvatar(), "查看她的视频介绍", "她添加了视频介绍,成为黄金会员查看更真实的她", "解锁视频（" + bean.getChat_amount() + "蜜糖）", "成为黄金会员,解锁她的视频介绍", false, true);
            } else if (bean.getStatus() == 201) {
                CustomToast.showShortGravityCenter("需要充值门槛");
                readyGo(MyWalletActivity.class);
            } else if (bean.getStatus() == 202) {
                // Status 202 means the video is already viewable, so it plays the returned URL
                // without a dialog.
                goVideoPlay(bean.getMv_url());
            }
        } else if (loadNumber == 7) {//解锁视频
            CheckTheChatBean bean = (CheckTheChatBean) beans;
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
        } else if (loadNumber == 8) {
            // The upload (tag 8) returned a stored path. It is passed on to the server as tag 9,
            // so the loading dialog stays open through both steps.
            String path = (String) beans;
            Log.i("qiniu", path);
            mPresenter.requestUpLoadVideo(9, path);

        } else if (loadNumber == 9) {//上传视频
            // Closes the dialog opened in onActivityResult, then reloads page 1 so the
            // verification state refreshes.
            closeLoadingDialog();
            CustomToast.showShortGravityCenter("上传视频成功");
            page = 1;
            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        } else if (loadNumber == 10) {//申请加入
            CustomToast.showShortGravityCenter("加入成功");
            page = 1;
            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
        } else if (loadNumber == 11) {
            PersonalHomePageBean bean = (PersonalHomePageBean) beans;
            // Stores membership flags and the avatar used by unlock dialogs and the video-upload
            // prompt.
            isGold = bean.isIsgold();
            isDiamond = bean.isIsdiamond();
            avatar = bean.getAvatar();
        } else if (loadNumber == 12) {
            UnlockButtonBean bean = (UnlockButtonBean) beans;
            // Saves the target info as JSON under "UnlockButtonBean" before goChat() opens the
            // chat screen for chatuserid.
            SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", JsonUtil.toJson(bean));
            goChat();
        } else if (loadNumber == 13) {//资产认证
            // Keeps the payment ways, goods id and audit id for showChooseDialog. It arrives only
            // after setShowOrclose has seen an unpaid audit.
            auditListBean = (AuditListBean) beans;
            paymentWay = auditListBean.getPayment_way();
            goods_id = auditListBean.getList().getId() + "";
            audit_id = auditListBean.getAudit_id();
        } else if (loadNumber == 14) {
            aliPayData((QingMiPayBean) beans);
        } else if (loadNumber == 15) {
            QingMiWXPayBean wxPayBean = (QingMiWXPayBean) beans;
            // Hands the server's pay token to WeixinPay; the outcome returns later through
            // onEvent.
            WeixinPay pay = new WeixinPay(this);
            pay.pay(wxPayBean.getPay_token());
        }

    }

    @Override
    public void loadEmpty(Object error, int loadNumber) {
        if (loadNumber == 2) {
            if (page == 1) {
                listDatasBottomPeople.clear();
                doughnutFragmentAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);
            } else {
                refreshLayoutMessageList.finishLoadMore();
                page = 1;
                mPresenter.requestHoneyList(2, page, low, big, "", onlineTime, "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        }
    }

    @Override
    public void loadStart(Object error, int loadNumber) {

    }

    /**
     * Type 1 picks the contact target and type 2 the chat target; any other value keeps the
     * previous chatuserid. It then asks for the target's info (tag 12), and the chat opens only
     * when that reply arrives.
     */
    public void goChat(int type) {
        if (type == 1) {
            chatuserid = target_accid_wechat;
        } else if (type == 2) {
            chatuserid = target_accid_chat;
        }
        mPresenter.requestTargetInfo(12, chatuserid);
    }

    String chatuserid;

    /**
     * Uses chatuserid and the nickName saved by the most recent card tap.
     */
    public void goChat() {
        Intent i = new Intent(this, ChatActivity.class);
        i.putExtra("userId", chatuserid);
        i.putExtra("userName", nickName);
        startActivity(i);
    }

    /**
     * Opens playback of the unlocked video, passing the video target's id and from set to false.
     */
    public void goVideoPlay(String mv_url) {
        Intent i = new Intent(this, VideoPlayActivity.class);
        i.putExtra("videoPath", mv_url);
        i.putExtra("from", false);
        i.putExtra("accid", target_accid_video);

        startActivity(i);
    }


    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        low = "";
        big = "";
        onlineTime = "";
        isapprove = "1";
        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
    }

    /**
     * Picks between the card content (rlComtent) and the qualification panel (llNo). Content shows
     * when is_honey is true, for gender 1 with assets state 3, or for other genders when both
     * video state and assets state are 3. Texts written into btnGetCode and tvVideo are later read
     * by onClick as state, so labels and click logic must change together.
     */
    public void setShowOrclose(IndexDoughnutListBean bean) {
        if (bean.isIs_honey()) {
            llNo.setVisibility(View.GONE);
            rlComtent.setVisibility(View.VISIBLE);
        } else {
            if (bean.getProgress().getGender() == 1) {//男性
                if (bean.getProgress().getAssets_audit_state() == 3) {//已认证
                    llNo.setVisibility(View.GONE);
                    rlComtent.setVisibility(View.VISIBLE);
                } else {
                    llNo.setVisibility(View.VISIBLE);
                    llBoyrz.setVisibility(View.VISIBLE);
                    // The join button appears only once the recharge reaches the threshold: 1000
                    // of 1000 shows it, 500 of 1000 hides it.
                    if (bean.getProgress().getNow_money() >= bean.getProgress().getNormal_money()) {
                        addDoughnut.setVisibility(View.VISIBLE);
                    } else {
                        addDoughnut.setVisibility(View.GONE);
                    }
                    tvBoyhavemoney.setText(bean.getProgress().getNow_money() + "/" + bean.getProgress().getNormal_money());
                    tvBoymoney.setText("充值金额大于" + bean.getProgress().getNormal_money());
                    etCode.setText("资产或豪车认证");
                    if (bean.getProgress().getAssets_audit_state() == 1) {//未认证
                        if (bean.getProgress().isNeedpay()) {//未支付
                            btnGetCode.setText("未认证未付费");
                            // An unpaid audit preloads the payable goods (tag 13) so the payment
                            // chooser has data when tapped.
                            mPresenter.requestAuditList(13, bean.getProgress().getAssets_audit_way() + "");
                        } else {
                            btnGetCode.setText("未认证");
                        }
                    } else if (bean.getProgress().getAssets_audit_state() == 2) {//认证中
                        if (bean.getProgress().isNeedpay()) {//未支付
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
            } else { //女性
                // Both the video check and the education or job check must be complete before the
                // content shows.
                if (bean.getProgress().getFemale_video_state() == 3 && bean.getProgress().getAssets_audit_state() == 3) {//已认证
                    llNo.setVisibility(View.GONE);
                    rlComtent.setVisibility(View.VISIBLE);
                } else {
                    rlComtent.setVisibility(View.GONE);
                    llNo.setVisibility(View.VISIBLE);
                    llBoyrz.setVisibility(View.GONE);
                    rlScsprz.setVisibility(View.VISIBLE);


                    etCode.setText("学历或职业认证");
                    if (bean.getProgress().getAssets_audit_state() == 1) {//未认证
                        btnGetCode.setText("未认证");
                    } else if (bean.getProgress().getAssets_audit_state() == 2) {//认证中
                        btnGetCode.setText("认证中");
                    } else if (bean.getProgress().getAssets_audit_state() == 3) {//已认证
                        btnGetCode.setText("已认证");
                    }
                    if (bean.getProgress().getFemale_video_state() == 1) {//未认证
                        tvVideo.setText("未认证");
                    } else if (bean.getProgress().getFemale_video_state() == 2) {//认证中
                        tvVideo.setText("认证中");
                    } else if (bean.getProgress().getFemale_video_state() == 3) {//已认证
                        tvVideo.setText("已认证");
                    }
                }
            }
        }


    }

    private String low, big;
    private String onlineTime;
    String avatar;

    /**
     * Public entry for filtered reloads. It stores min, max, onlineTime and the approval flag for
     * loadEmpty and other reloads to reuse. Province, city, label and is_roaming go only into this
     * one request. Nothing happens while the presenter is null.
     */
    public void setRefreshMessageListIndex(String min, String max, String onlineTime, String province, String city, String label, int is_roaming, boolean isApprove) {
        if (mPresenter != null) {
            page = 1;
            this.low = min;
            this.big = max;
            this.onlineTime = onlineTime;
            isapprove = isApprove ? "2" : "1";
            mPresenter.requestHoneyList(2, page, min, max, "", onlineTime, label, is_roaming, city, province, isApprove ? "2" : "1", mLat, mLng);
        }
    }

    public void setRefreshPersonalInfo() {
        // Skipped when the presenter is not yet created.
        if (mPresenter != null) {
            mPresenter.requestPersonalHomePage(11);
        }
    }

    String nickName;

    private void initlistener() {
        // This activity handles the clicks of these three views in onClick.
        rlScsprz.setOnClickListener(this);
        rlZyhsf.setOnClickListener(this);
        addDoughnut.setOnClickListener(this);
        // 卡片上的微信、聊天、视频按钮：先查解锁状态(1/4/6)
        doughnutFragmentAdapter.setOnClickWeChat(new DoughnutFragmentNewAdapter.onClickWeChat() {
            @Override
            public void onClickWeChat(String target_accid, String nickName) {
                // Each card callback saves the target id and nickname first, because the reply to
                // the check request (1, 4 or 6) carries no target id.
                target_accid_wechat = target_accid;
                DoughnutDialogActivity.this.nickName = nickName;
                mPresenter.requestCheckWeChat(1, target_accid);
            }
        });
        doughnutFragmentAdapter.setOnClickChat(new DoughnutFragmentNewAdapter.onClickChat() {
            @Override
            public void onClickChat(String target_accid, String nickName) {
                target_accid_chat = target_accid;
                DoughnutDialogActivity.this.nickName = nickName;
                mPresenter.requestCheckTheChat(4, target_accid);
            }
        });
        doughnutFragmentAdapter.setOnClickVideo(new DoughnutFragmentNewAdapter.onClickVideo() {
            @Override
            public void onClickVideo(String target_accid, String nickName) {
                target_accid_video = target_accid;
                DoughnutDialogActivity.this.nickName = nickName;
                mPresenter.requestCheckVideo(6, target_accid);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_doughnut://申请加入
                mPresenter.requestJoinApply(10);
                break;
            case R.id.rl_scsprz://上传视频认证
                if (tvVideo.getText().toString().equals("未认证")) {
                    DialogUtils.showDoughnut(this, avatar, new DialogSureCancelCallBack() {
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
            case R.id.rl_zyhsf://资产或学历认证
                // Branches on the label set by setShowOrclose. Not certified, paid or unpaid,
                // opens the selection screen for result 100. Pending shows a wait toast. Pending
                // but unpaid opens the payment chooser. The certified label does nothing.
                if (btnGetCode.getText().toString().equals("未认证") || btnGetCode.getText().toString().equals("未认证未付费")) {//未认证
                    readyGoForResult(DoughnutAuthenticationSelectActivity.class, 100);
                } else if (btnGetCode.getText().toString().equals("认证中")) {//认证中
                    CustomToast.showShortGravityCenter("正在认证中，请耐心等待!");
                } else if (btnGetCode.getText().toString().equals("认证中未付费")) {//认证中
                    if (paymentWay.size() > 0) {
                        // Rebuilds the option texts from the latest payment ways; when there are
                        // none, the previous texts stay.
                        listpay.clear();
                        for (AuditListBean.PaymentWayBean bean : paymentWay) {
                            listpay.add(bean.getDescr());
                        }
                    }
                    showChooseDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dealRefusePermission(int RequestCode) {
        showPermissionTip();
    }

    @Override
    public void dealAgreenPermission(int RequestCode) {

    }

    public void selectVideo() {
        // Opens the gallery for a single video of at most 60 seconds, preselecting the last
        // choice. The result returns to onActivityResult under CHOOSE_REQUEST.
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
                .videoMaxSecond(60)//设置60s
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Code 100 comes back from the verification selection
        // screen and reloads page 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    page = 1;
                    if (mPresenter != null) {
                        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // Shows the loading dialog before uploading (tag 8); the tag 8 failure path or
                    // the tag 9 reply closes it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    showSubmitingVideoDialog();
                    ((MainPresenter) mPresenter).requestUploadPic(8, selectList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Type "1" is contact, "2" chat and "3" video. The listener below is bound to that type for
     * the VIP button, while onChatSelected receives the type from the dialog.
     */
    private void showUnLockDialog(String type, String header, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        chooseDialog = new UnLockDialog.Builder(this)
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
                    public void onVipSelected() {
                        // Only users of gender "1" are sent to upgrade. A diamond member on the
                        // contact dialog or a gold member on the chat dialog stays, and the video
                        // dialog always navigates.
                        if (UserInfoUtils.getGender().equals("1")) {
                            // 已是对应会员时不跳转
                            if (type.equals("1") && isDiamond) {
                            } else if (type.equals("2") && isGold) {
                            } else {
                                readyGo(PersonalInterestManActivity.class);
                            }
                        }
                    }

                    @Override
                    public void onChatSelected(String type) {
                        // Sends the unlock request matching the dialog (tags 3, 5, 7) with the
                        // target saved when the card was tapped.
                        if (!TextUtils.isEmpty(type)) {
                            if (type.equals("1")) {//点击微信
                                mPresenter.requestUnLockWeChat(3, target_accid_wechat);
                            } else if (type.equals("2")) {//点击聊天
                                mPresenter.requestUnLockChat(5, target_accid_chat);
                            } else if (type.equals("3")) {//点击解锁视频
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

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            if (amapLocation != null) {
                if (amapLocation != null
                        && amapLocation.getErrorCode() == 0) {
                    Log.d("result", "success::::::" + amapLocation.getAddress());
                    // While province_name is still empty, the fix is stored and the list is
                    // requested at the current page. Once it is set, the next successful fix stops
                    // updates.
                    if (TextUtils.isEmpty(province_name)) {
                        Log.d("result", "第一次上报位置：：：：：：：：" + amapLocation.getAddress());
                        mLat = String.valueOf(amapLocation.getLatitude());
                        mLng = String.valueOf(amapLocation.getLongitude());
                        province_name = amapLocation.getProvince();
                        city_name = amapLocation.getCity();
                        mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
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
        // Creates and configures the client once: high accuracy, GPS first, repeated updates every
        // 1000 ms. Later calls only restart it.
        try {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setGpsFirst(true);
                mLocationOption.setOnceLocation(false);
                mLocationOption.setInterval(1000);
                //设置定位参数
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
        // Stops updates while the screen is hidden; onResume restarts them through initMap.
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the location client and drops the EventBus registration made in initData.
        releaseClient();
        EventBus.getDefault().unregister(this);
    }

    private void releaseClient() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            // Cleared so a later initMap would build a fresh client instead of reusing a destroyed
            // one.
            mlocationClient = null;
        }
    }


    //选择支付方式
    private void showChooseDialog() {
        // Does nothing until the tag-13 reply has filled auditListBean. Price uses the discount
        // when it is nonzero, otherwise the original: original 199 with discount 0 gives "199",
        // and discount 99 gives "99".
        String price = "";
        if (auditListBean == null) {
            return;
        }
        if (auditListBean.getList().getDiscount_price() == 0) {
            price = auditListBean.getList().getOriginal_price() + "";
        } else {
            price = auditListBean.getList().getDiscount_price() + "";
        }

        new TopUpsDialog.Builder(this, price)
                .setOnDataBeckoningSelectedListener(new TopUpsDialog.OnDataBeckoningSelectedListener() {
                    @Override
                    public void onDataSelected(String text, String payWay) {
                        // Takes the id of the first payment way whose description matches. With no
                        // match, payment_id keeps its previous value.
                        for (AuditListBean.PaymentWayBean bean : paymentWay) {
                            if (payWay.equals(bean.getDescr())) {
                                payment_id = bean.getId() + "";
                                break;
                            }
                        }
                        // Only the Alipay label goes to an Alipay order (tag 14); any other choice
                        // creates a WeChat order (tag 15).
                        if (payWay.equals("支付宝")) {
                            mPresenter.requestCreateOrder(14, payment_id, goods_id, quantity, audit_id);
                        } else {
                            mPresenter.requestCreateOrderWX(15, payment_id, goods_id, quantity, audit_id);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    public void aliPayData(QingMiPayBean payBean) {
        // PayTask.payV2 blocks until the payment finishes, so it runs on a new thread and posts
        // the result map to mHandler.
        final String orderInfo = payBean.getPay_token();   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DoughnutDialogActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there. Status "9000"
     * reloads page 1 to show the new state, "6001" reports a cancel, and any other status reports
     * failure.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    PayResulttwo payResulttwo = new PayResulttwo((Map<String, String>) msg.obj);
                    String resultInfo = payResulttwo.getResult();
                    String resultStatus = payResulttwo.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CustomToast.showShortGravityCenter("支付成功");
                        page = 1;
                        if (mPresenter != null) {
                            mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
                        }
                    } else {
                        if ("6001".equals(resultStatus)) {
                            CustomToast.showShortGravityCenter("您取消了支付");
                        } else {
                            CustomToast.showShortGravityCenter("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEntity entity) {
        CustomToast.showShortGravityCenter(entity.getType());
        if (entity.getType().equals("支付成功")) {
            page = 1;
            if (mPresenter != null) {
                mPresenter.requestHoneyList(2, page, "", "", "", "", "", is_roaming, city_name, province_name, isapprove, mLat, mLng);
            }
        }
    }

}
