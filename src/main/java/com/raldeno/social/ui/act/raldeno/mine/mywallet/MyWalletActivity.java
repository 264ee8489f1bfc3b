/*
 * Wallet screen with a recharge tab and an earnings tab, where one confirm button acts on
 * whichever tab is selected. On every resume it fetches the coin summary (request 1), which fills
 * the header and the earnings list and decides whether withdrawal is allowed. Recharge reads the
 * chosen item and payment methods from RechargeFragment, opens a top-up dialog and creates either
 * an Alipay order (2) or a WeixinPay order (4). That order's token goes to the matching payment
 * SDK. Alipay results return through mHandler and WeixinPay results through an event-bus event,
 * and both refresh the recharge tab. Withdrawal opens a dialog and sends request 3.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.GoldCoinsRechargeBean;
import com.raldeno.social.bean.raldeno.bean.MyCoinBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.entity.BindAlipayEntity;
import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.raldeno.mine.mywallet.ProfitFragment;
import com.raldeno.social.ui.fragment.raldeno.mine.mywallet.RechargeFragment;
import com.raldeno.social.ui.widget.TopUpsDialog;
import com.raldeno.social.ui.widget.WithdrawalDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.PayResulttwo;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.wxapi.WeixinPay;

import fule.com.mydatapicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletView {

    @BindView(R.id.tv_totalscore)
    TextView tvTotalscore;
    @BindView(R.id.tv_myscore)
    TextView tvMyscore;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btnSure)
    TextView btnSure;
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    private List<Fragment> fragmentList = new ArrayList<>();
    ProfitFragment profitFragment;
    RechargeFragment rechargeFragment;
    /**
     * Copied from RechargeFragment on each recharge press. The dialog callbacks match the chosen
     * description against it to set payment_id, which keeps its old value when nothing matches.
     */
    private List<GoldCoinsRechargeBean.PaymentWayBean> paymentWay=new ArrayList<>();
    /**
     * Shared by both showChooseDialog variants. It holds whichever of those dialogs was created
     * last.
     */
    private Dialog chooseDialog;
    /**
     * Kept so onMessage can write a newly bound account into the withdrawal dialog.
     */
    WithdrawalDialog.Builder builder;
    /**
     * The top-up dialog. Both payment result paths call setPaymentName on it after a successful
     * payment.
     */
    TopUpsDialog chooseDialogcz;
    /**
     * Holds the payment descriptions in the same order as paymentWay. It is cleared and refilled
     * only when paymentWay is non-empty, so an empty list leaves the previous entries.
     */
    List<String> listpay = new ArrayList<>();
    String goods_money;
    String goods_id;
    String payment_id;
    /**
     * Never reassigned, so every order created here asks for a quantity of 1.
     */
    String quantity = "1";
    /**
     * 0 means the recharge tab and 1 the earnings tab. onPageSelected updates it and the confirm
     * button reads it. It starts at 0 to match the first page.
     */
    int selectFragment = 0;
    /**
     * Latest coin summary from request 1. It stays null until that reply arrives, which keeps
     * withdrawal blocked.
     */
    MyCoinBean myCoinBean;
    /**
     * Caller tag from the "from" extra. getStringExtra gives null when the extra is absent, which
     * is why onBackPressed checks for null.
     */
    String from="";

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.my_wallet), true, UIUtils.getString(R.string.bill), UIUtils.getColor(R.color.color1A1A1A));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume, so coming back from a payment or another screen updates the
        // totals.
        mPresenter.requestMyCoin(1);
    }

    @Override
    protected void initData() {
        from=getIntent().getStringExtra("from");
        initTitleData();
    }
    public void initTitleData() {
        // The title order must match the fragment order below: index 0 is recharge and index 1 is
        // earnings.
        titles = new ArrayList<>();
        titles.add("充值");
        titles.add("收益");
        rechargeFragment = new RechargeFragment();
        fragmentList.add(rechargeFragment);
        profitFragment = new ProfitFragment();
        fragmentList.add(profitFragment);
        mainTableFragmentAdapter = new MainTableFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        tvShare.setVisibility(View.VISIBLE);

        listener();
    }

    public void listener() {
        tv_right.setOnClickListener(this);
        // RechargeFragment reports its own coin value through this callback. It writes the same
        // header view that request 1 fills, so whichever arrives last is shown.
        rechargeFragment.getMycoin(new RechargeFragment.myCoin() {
            @Override
            public void getMycoin(String mycoin) {
                tvTotalscore.setText(mycoin);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the order in which fragments were added in initTitleData.
                if (position == 0) {
                    selectFragment = 0;
                    btnSure.setText("立即充值");
                } else if (position == 1) {
                    selectFragment = 1;
                    btnSure.setText("立即提现");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectFragment == 0) {
                    paymentWay = rechargeFragment.getPaymentWay();
                    if (paymentWay.size() > 0) {
                        listpay.clear();
                        for (GoldCoinsRechargeBean.PaymentWayBean paymentWayBean : paymentWay) {
                            listpay.add(paymentWayBean.getDescr());
                        }
                    }

                    // A null or empty goods id means no amount has been picked on the recharge
                    // tab, so no dialog opens.
                    goods_id = rechargeFragment.getGoods_id();
                    goods_money = rechargeFragment.getGoods_money();
                    if (goods_id == null || goods_id.length() ==0) {
                        CustomToast.showShortGravityCenter("请选择充值金额");
                    } else {
                        showChooseRechargeDialog();
                    }
                } else if (selectFragment == 1) {
                    // Requires the coin summary to have arrived and to allow withdrawal.
                    // showChooseDialog reads myCoinBean without its own null check.
                    if (myCoinBean != null && myCoinBean.isIs_withdraw()){
                        showChooseDialog();
                    }else {
                        CustomToast.showShortGravityCenter("当前不可提现");
                    }

                }
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(InvitePolitelyActivity.class);

            }
        });

        // Replaces the listener set at the top of this method, so tv_right opens the bill list and
        // the inherited onClick is never reached from it.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(MyBillListActivity.class);
            }
        });


    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Type codes used here: 1 is the coin summary, 2 an Alipay order, 3 a withdrawal (handled
        // in loadEmpty) and 4 a WeixinPay order.
        if(type == 1){
             myCoinBean = (MyCoinBean) data;
            if (myCoinBean != null) {
                tvMyscore.setText(myCoinBean.getAll_earnings() + "");
                tvTotalscore.setText(myCoinBean.getCoin_amount()+"");
                // The earnings entries from the same reply go to the earnings tab.
                profitFragment.setListBean(myCoinBean.getEarnings_list());
            }
        } else if (type == 2) {
            final QingMiPayBean qingMiPayBean = (QingMiPayBean) data;
            // The Alipay order's token is paid on a background thread, and the outcome comes back
            // through mHandler.
            aliPayData(qingMiPayBean);
        }else if(type==4){
            final QingMiWXPayBean qingMiWXPayBean = (QingMiWXPayBean) data;
            // The token goes to WeixinPay. Its outcome arrives later as a WxPayEntity in onEvent.
            new WeixinPay(MyWalletActivity.this).pay(qingMiWXPayBean.getPay_token());
        }
    }

    @Override
    public void loadFail(Object data, int type) {
        // Failure data is cast to String and shown as the toast text.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // A withdrawal (type 3) succeeds with an empty reply, after which the recharge tab is
        // refreshed.
        if(type == 3){
            CustomToast.showShortGravityCenter("申请提现成功");
            rechargeFragment.setRefresh();
        }
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void showChooseDialog(List<String> list) {

            // After a choice, the text is matched to a payment method to set payment_id, and then
            // an Alipay-type order (2) is created.
            chooseDialog = new DataPickerDialog.Builder(this)
                    .setData(list)
                    .setSelection(1)
                    .setTitle("请选择支付方式")
                    .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                        @Override
                        public void onDataSelected(String text, int position) {
                            for (GoldCoinsRechargeBean.PaymentWayBean paymentWayBean : paymentWay) {
                                if (text.equals(paymentWayBean.getDescr())) {
                                    payment_id = paymentWayBean.getId() + "";
                                    break;
                                }
                            }
                            mPresenter.requestCreateOrder(2, payment_id, goods_id, quantity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).create();
            chooseDialog.show();



    }

    private void showChooseDialog() {
        // Shows the coin amount, the money amount and the bound Alipay account, with an empty
        // string when there is none. The caller has already checked that myCoinBean is not null.
        builder = new WithdrawalDialog.Builder(this, myCoinBean.getCoin_amount()+"",myCoinBean.getMoney_amount()+"",(myCoinBean.getAlipay()!=null && myCoinBean.getAlipay().getAlipay_account()!=null)?myCoinBean.getAlipay().getAlipay_account():"");
        chooseDialog = builder.setOnDataBeckoningSelectedListener(new WithdrawalDialog.OnDataBeckoningSelectedListener() {
            @Override
            public void onDataSelected(String text, String paymentName) {
                for (GoldCoinsRechargeBean.PaymentWayBean paymentWayBean : paymentWay) {
                    if (paymentName.equals(paymentWayBean.getDescr())) {
                        payment_id = paymentWayBean.getId() + "";
                        break;
                    }
                }
                // Withdrawal is request type 3. Its empty reply is handled in loadEmpty.
                mPresenter.requestWithdrawal(3, text);
            }

            @Override
            public void onCancel() {

            }
        }).create();
        chooseDialog.show();


    }

    private void showChooseRechargeDialog() {
        // goods_money is the amount picked on the recharge tab and is shown in the dialog.
        chooseDialogcz = new TopUpsDialog.Builder(this, goods_money)
                .setOnDataBeckoningSelectedListener(new TopUpsDialog.OnDataBeckoningSelectedListener() {

                    @Override
                    public void onDataSelected(String quantitymoney, String paymentMode) {
                        for (GoldCoinsRechargeBean.PaymentWayBean paymentWayBean : paymentWay) {
                            if (paymentMode.equals(paymentWayBean.getDescr())) {
                                payment_id = paymentWayBean.getId() + "";
                                break;
                            }
                        }
                        // Only the exact description "支付宝" takes the Alipay order path (type 2).
                        // Every other choice creates a WeixinPay order (type 4).
                        if (paymentMode.equals("支付宝")){
                            mPresenter.requestCreateOrder(2, payment_id, goods_id, quantity);
                        }else {
                            mPresenter.requestCreateOrderWX(4, payment_id, goods_id, quantity);
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialogcz.show();


    }

    private static final int SDK_ALI_PAY_FLAG = 1;       //阿里支付返回通知
    /**
     * Created on the main thread, so results posted from the payment thread run on the UI thread,
     * where toasts and views can be touched.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case SDK_ALI_PAY_FLAG:
                    // msg.obj is the result map that payV2 returned, posted by aliPayData.
                    PayResulttwo payResulttwo = new PayResulttwo((Map<String, String>) msg.obj);
                    payResulttwo.getResult();
                    String resultStatus = payResulttwo.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CustomToast.showShortGravityCenter("支付成功");
                        // After a successful payment the recharge tab reloads and the top-up
                        // dialog's payment name is set back to Alipay.
                        rechargeFragment.setRefresh();
                        chooseDialogcz.setPaymentName("支付宝");

                    } else {
                        // “6001”代表用户取消支付，其他值按支付失败处理
                        if ("6001".equals(resultStatus)) {
                            CustomToast.showShortGravityCenter("您取消了支付");
                        }else {
                            CustomToast.showShortGravityCenter("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
    public void aliPayData(final QingMiPayBean qingMiPayBean) {
        // The server-built order string returned by request 2 is passed unchanged to the SDK.
        final String orderInfo = qingMiPayBean.getPay_token();   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask payTask = new PayTask(MyWalletActivity.this);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // The result map travels as msg.obj tagged SDK_ALI_PAY_FLAG, and handleMessage
                // casts it back to a Map.
                Message msg = new Message();
                msg.what = SDK_ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // payV2 会阻塞，在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BindAlipayEntity entity) {
        Log.d("ddd", entity.getAlipay_account());
        String alipay_account = entity.getAlipay_account();
        // Updates the account in the open withdrawal dialog. This depends on showChooseDialog
        // having created builder first.
        builder.setZfb(alipay_account);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEntity entity) {
        // Shows the event's type text as the toast, then refreshes the same way as the Alipay
        // success path.
        CustomToast.showShortGravityCenter(entity.getType());
        rechargeFragment.setRefresh();
        chooseDialogcz.setPaymentName("支付宝");
    }

    @Override
    public void onBackPressed() {
        // Callers from "chat" get the currently shown coin total back as "amount". The result must
        // be set before super.onBackPressed finishes the activity.
        if (from!=null && from.equals("chat")){
            Intent data = new Intent();
            data.putExtra("amount",tvTotalscore.getText().toString());
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();

    }
}
