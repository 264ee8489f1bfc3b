/*
 * Shows a VIP offer after login and takes payment for it through Alipay or WeChat Pay. initData
 * asks the presenter for the offer with request code 1, and loadSuccess routes results by code: 1
 * fills the screen and stores the payment methods and product id, 2 starts Alipay with the
 * returned token, and 3 starts WeChat Pay. The confirm button opens TopUpsDialog, and the chosen
 * method's description is matched against the stored payment list to set payment_id before an
 * order is requested. Alipay results return through mHandler on the main thread, and WeChat
 * results return as a WxPayEntity event. On success, either path posts FinishPageEntity, opens
 * MainActivity and finishes.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.bean.VipPullThresholdBean;
import com.raldeno.social.bean.raldeno.entity.FinishPageEntity;
import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.widget.TopUpsDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.PayResulttwo;
import com.raldeno.social.wxapi.WeixinPay;

import fule.com.mydatapicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class LoginVipActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_vipnum)
    TextView tvVipnum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oldprice)
    TextView tvOldprice;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.ll_why)
    LinearLayout llWhy;//为什么冲值
    /**
     * Filled by setData; it stays empty until request 1 succeeds, so a method chosen earlier
     * matches nothing and payment_id is left unchanged.
     */
    private List<VipPullThresholdBean.PaylistBean> paymentWay = new ArrayList<>();
    DataPickerDialog chooseDialog;
    /**
     * Holds payment descriptions, rebuilt from paymentWay on each confirm tap.
     */
    List<String> listpay = new ArrayList<>();
    /**
     * Set from the first payment method whose description matches the selection; without a match
     * it keeps its previous value, which may be null.
     */
    String payment_id;//支付方式id
    String goods_id;//商品id
    /**
     * Orders always ask for one unit.
     */
    String quantity = "1";//购买数量1

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_vip;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, "", false, null);
    }

    @Override
    protected void initData() {
        // Code 1 selects the offer branch of loadSuccess.
        mPresenter.requestVipPullThreshold(1);
        getIntentData();
        listener();

    }

    private void getIntentData() {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    /**
     * The message code that ties the Alipay worker thread's result to the matching case in
     * mHandler.
     */
    private static final int SDK_ALI_PAY_FLAG = 1;


    public void listener() {
        // The activity itself is the listener; onClick tells the two views apart by id.
        btnSure.setOnClickListener(this);
        llWhy.setOnClickListener(this);
    }


    @Override
    public void loadFail(Object result, int requestCode) {
        // Assumes every failure result is a String message; any other type throws
        // ClassCastException.
        CustomToast.showShortGravityCenter((String) result);
    }

    @Override
    public void loadEmpty(Object result, int requestCode) {

    }

    @Override
    public void loadStart(Object result, int requestCode) {

    }

    @Override
    public void loadSuccess(Object result, int requestCode) {
        // Request codes: 1 is the offer, 2 an Alipay order, 3 a WeChat order; each cast relies on
        // the presenter pairing the code with the matching bean.
        if (requestCode == 1) {
            VipPullThresholdBean bean = (VipPullThresholdBean) result;
            setData(bean);

        } else if (requestCode == 2) {
            QingMiPayBean bean = (QingMiPayBean) result;
            aliPayData(bean);
        } else if (requestCode == 3) {
            QingMiWXPayBean bean = (QingMiWXPayBean) result;
//            微信支付
            WeixinPay pay = new WeixinPay(this);
            // The server's pay token goes straight to WeixinPay; the outcome arrives later through
            // onEvent.
            pay.pay(bean.getPay_token());
        }

    }

    @Override
    public void dealRefusePermission(int requestCode) {
        // A refused permission shows a tip, and a granted one needs no action.
        showPermissionTip();
    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    private void setData(VipPullThresholdBean result) {
        // The check ensures the list holds the three entries read below before any is used.
        if (result.getGender_descr_top() != null && result.getGender_descr_top().size() > 2) {
            tvCity.setText(result.getGender_descr_top().get(0));
            tvNum.setText(result.getGender_descr_top().get(1));
            tvDescribe.setText(result.getGender_descr_top().get(2));
        }

        // Both mid entries are read, so at least two are required.
        if (result.getGender_descr_mid() != null && result.getGender_descr_mid().size() > 1) {
            tvType.setText(result.getGender_descr_mid().get(0));
            tvVipnum.setText(result.getGender_descr_mid().get(1));
        }
        // A discount price of 0 means no discount: normal 68 with discount 0 shows "68", and
        // discount 30 shows "30".
        tvPrice.setText(result.getDiscount_price() == 0 ? result.getNormal_price() + "" : result.getDiscount_price() + "");
        // The original price is shown even when it equals the displayed price.
        tvOldprice.setText("原价￥" + result.getNormal_price());
        // setFlags replaces all paint flags with just strike-through and anti-aliasing.
        tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Overwrites the list created at field init; a null paylist from the server leaves an
        // empty list.
        paymentWay = result.getPaylist() != null ? result.getPaylist() : new ArrayList<VipPullThresholdBean.PaylistBean>();
        // Stored as text for the order request, for example product id 5 becomes "5".
        goods_id = result.getThreshold_product_id() + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // With an empty payment list, listpay keeps whatever it held before.
                if (paymentWay.size() > 0) {
                    listpay.clear();
                    for (VipPullThresholdBean.PaylistBean item : paymentWay) {
                        listpay.add(item.getDescr());
                    }
                }
                // Calls the no-argument overload, which shows TopUpsDialog seeded with the
                // displayed price.
                showChooseDialog();
                break;
            case R.id.ll_why:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the explanation of why the charge is made.
                DialogUtils.showWhyCharges(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * A list-based picker with index 1 preselected; any selection requests an order with code 2,
     * so its result takes the Alipay branch.
     */
    private void showChooseDialog(List<String> list) {
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(1)
                .setTitle("请选择支付方式")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int selection) {
                        // The first payment method with an equal description wins, so duplicate
                        // descriptions resolve to the earliest entry.
                        for (VipPullThresholdBean.PaylistBean item : paymentWay) {
                            if (data.equals(item.getDescr())) {
                                payment_id = item.getId() + "";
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
        // The dialog is given the price text currently on screen, discounted or not.
        new TopUpsDialog.Builder(this, tvPrice.getText().toString())
                .setOnDataBeckoningSelectedListener(new TopUpsDialog.OnDataBeckoningSelectedListener() {

                    @Override
                    public void onDataSelected(String data, String paystr) {
                        for (VipPullThresholdBean.PaylistBean item : paymentWay) {
                            if (paystr.equals(item.getDescr())) {
                                payment_id = item.getId() + "";
                                break;
                            }
                        }
                        // Only the exact description "支付宝" takes the Alipay order (code 2); any
                        // other text, even one that matched nothing in paymentWay, takes the
                        // WeChat order (code 3).
                        if (paystr.equals("支付宝")) {
                            mPresenter.requestCreateOrder(2, payment_id, goods_id, quantity);//支付宝
                        } else {
                            mPresenter.requestCreateOrderWX(3, payment_id, goods_id, quantity);//微信支付
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }


    /**
     * Created while the activity is constructed on the main thread, so it uses that thread's
     * Looper and handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResulttwo payResulttwo = new PayResulttwo((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResulttwo.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResulttwo.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CustomToast.showShortGravityCenter("支付成功");
                        //通知其它界面关闭
                        EventBus.getDefault().post(new FinishPageEntity());
                        // Opening MainActivity and then finishing removes this screen, so back
                        // navigation does not return to the offer.
                        readyGo(MainActivity.class);
                        finish();

                    } else if ("6001".equals(resultStatus)) {
                        // 该次支付被取消
                        CustomToast.showShortGravityCenter("您取消了支付");

                    } else {// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        CustomToast.showShortGravityCenter("支付失败");
                    }
                    break;
                }
            }
        }
    };


    public void aliPayData(QingMiPayBean data) {

        // The Alipay order string is the pay token from the server's order response.
        final String orderInfo = data.getPay_token();
        // PayTask.payV2 blocks, so it runs off the main thread and posts the result back to mHandler
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(LoginVipActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_ALI_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the main thread, since the toast, event and navigation
                // in mHandler must run there.
                mHandler.sendMessage(msg);
            }
        };

        // Each call starts its own worker thread for one payment.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * MAIN thread mode lets the toast and navigation touch the UI; the event's type is shown as
     * the toast, and only "支付成功" counts as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEntity event) {
        CustomToast.showShortGravityCenter(event.getType());
        if (event.getType().equals("支付成功")) {
            EventBus.getDefault().post(new FinishPageEntity());
            readyGo(MainActivity.class);
            finish();
        }
    }


}
