/*
 * Drives the enterprise account screen, where one row shows the licence upload status and another
 * the fee payment status and starts a payment. onResume requests the account settings (flag 1),
 * which fill company_expire, company_audit_state and both row texts. initData requests the product
 * and payment methods (flag 3). Tapping pay reads the goods id, price and payment names from that
 * data and opens TopUpsDialog, and the chosen name picks an Alipay order (flag 2) or a WeChat
 * order (flag 4). Alipay runs on a worker thread and reports to mHandler, WeChat reports through
 * an EventBus WxPayEntity event, and both then re-read the settings.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.enterprisecertification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.CompanyListDetailBean;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsBean;
import com.raldeno.social.bean.raldeno.bean.MySetBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.raldeno.social.ui.widget.TopUpsDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.PayResulttwo;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.wxapi.WeixinPay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenEnterpriseNumberActivity extends BaseActivity<OpenEnterpriseNumberPresenter> implements OpenEnterpriseNumberView {
    /**
     * Images returned by PictureSelector; only the first one's path is sent.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    @BindView(R.id.tv_goupload)
    TextView tvGoupload;
    @BindView(R.id.ll_goupload)
    LinearLayout llGoupload;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    List<String>  quanyilist =new ArrayList<>();
    @BindView(R.id.ll_gopay)
    LinearLayout llGopay;
    @BindView(R.id.tv_gopay)
    TextView tvGopay;
    TopUpsDialog chooseDialogcz;
    /**
     * True once the settings response says the fee is paid; it sets the pay row label and makes
     * pay taps do nothing.
     */
    boolean company_expire;
    MemberRechargeRightsInterestsBean bean;
    /**
     * Licence review state from the settings response. 0 shows 去上传 and lets the user open the
     * upload screen, 1 shows 审核中, and 2 shows 已通过.
     */
    int company_audit_state;
    /**
     * Product and payment methods from the flag 3 response; null until that response arrives.
     */
    CompanyListDetailBean  companyListDetailBean;
    /**
     * Read from companyListDetailBean on each pay tap and sent with the order.
     */
    String  goods_id;
    /**
     * Set in the dialog callback by matching the chosen description against the payment methods.
     */
    String  payment_id;
    String  goods_money;
    private List<CompanyListDetailBean.PaymentWayBean> paymentWay =new ArrayList<>();
    /**
     * Descriptions of the payment methods, shown as choices in the dialog and rebuilt on each pay
     * tap.
     */
    List<String> listpay =new ArrayList<>();
    /**
     * Every order is for a single unit.
     */
    String   quantity ="1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_openenterprisenumber;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected OpenEnterpriseNumberPresenter createPresenter() {
        return new OpenEnterpriseNumberPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.openenrerprisenumber), false, null);
    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Settings are re-read on each resume, so coming back from the upload screen or a payment
        // app refreshes both status rows.
        mPresenter.requestMySet(1);
    }
    @Override
    protected void initData() {
        // The product and payment method list (flag 3) is loaded once. Until it arrives,
        // companyListDetailBean is null and tapping pay requests it again.
        mPresenter.requestCompanyList(3);
        listener();
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {
        // Any failure, whatever its flag, only shows a toast; data is cast to CharSequence, so it
        // has to be the error text.
        CustomToast.showShortGravityCenter((CharSequence)data);
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Flags: 1 is settings, 3 is product data, 2 is an Alipay order and 4 is a WeChat order.
        if (flag ==1){
             MySetBean mySetBean= (MySetBean) data;
            company_expire=mySetBean.isCompany_expire();
            company_audit_state=mySetBean.isCompany_audit_state();
            tvGopay.setText(company_expire?"已支付":"去支付");
            if (company_audit_state==0){
                tvGoupload.setText("去上传");
            }else if (company_audit_state==1){
                tvGoupload.setText("审核中");
            }else if (company_audit_state==2){
                tvGoupload.setText("已通过");
            }
        }else if (flag ==3){
            companyListDetailBean= (CompanyListDetailBean) data;
        }else if (flag ==2){
            QingMiPayBean  qingMiPayEntity= (QingMiPayBean) data;
            aliPayData(qingMiPayEntity);
        }else if (flag ==4){
            QingMiWXPayBean  qingMiPayEntity= (QingMiWXPayBean) data;
            WeixinPay  weixinPay=new WeixinPay(this);
            // The order's pay token goes to WeixinPay; the outcome comes back later through
            // onEvent, not through this method.
            weixinPay.pay(qingMiPayEntity.getPay_token());
        }

    }

    @Override
    public void loadEmpty(Object data, int flag) {

    }

    public  void listener(){
        llGoupload.setOnClickListener(this);
        llGopay.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_goupload:
                // The upload screen opens only while no licence has been submitted, that is, while
                // the state is 0.
                if (company_audit_state==0){
                    readyGo(UploadBusinessLicenseActivity.class);
                }
                break;

            case R.id.ll_gopay:
                // Taps are ignored once the fee is paid.
                if (!company_expire){
                    // If the product data has not arrived, it is requested again and the tap ends;
                    // the user must tap again after it loads.
                    if (companyListDetailBean == null) {
                        mPresenter.requestCompanyList(3);
                        break;
                    }
                    paymentWay=companyListDetailBean.getPayment_way();
                    // listpay is rebuilt only when at least one method exists; otherwise it keeps
                    // its earlier contents.
                    if (paymentWay.size()>0){
                        listpay.clear();
                        for (CompanyListDetailBean.PaymentWayBean  b:paymentWay
                                ) {
                            listpay.add(b.getDescr());
                        }

                    }
                    // The id is turned into text by concatenation, e.g. 7 becomes "7".
                    goods_id =companyListDetailBean.getCompany_list().getId()+"";
                    // Uses the discount price unless it is 0, then falls back to the original:
                    // discount 0 with original 199 gives "199", and discount 99 gives "99".
                    goods_money = companyListDetailBean.getCompany_list().getDiscount_price()==0?companyListDetailBean.getCompany_list().getOriginal_price()+"":companyListDetailBean.getCompany_list().getDiscount_price()+"";
                    if (goods_id == null || goods_id.length() == 0) {
                        CustomToast.showShortGravityCenter("充值商品ID不能为空");
                        return;
                    }
                    showChooseRechargeDialog();
                }
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first chosen image's path is passed to sendPic.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    showLoadingDialog();
                    mPresenter.sendPic(2, selectList.get(0).getPath(), 1);
                    break;


            }
        }
    }
    private void showChooseRechargeDialog() {
        // The dialog shows goods_money, and its selection callback returns the payment name the
        // user picked.
        chooseDialogcz = new TopUpsDialog.Builder(this, goods_money)
                .setOnDataBeckoningSelectedListener(new TopUpsDialog.OnDataBeckoningSelectedListener() {
                    @Override
                    public void onDataSelected(String s, String name) {
                        // Finds the method whose description equals the chosen name; if none
                        // matches, payment_id keeps its previous value.
                        for (CompanyListDetailBean.PaymentWayBean b:paymentWay
                                ) {
                            if (name.equals(b.getDescr())) {
                                payment_id  = b.getId()+"";
                                break;
                            }
                        }
                        // Only the exact name 支付宝 takes the Alipay route (flag 2); any other name
                        // goes to the WeChat route (flag 4).
                        if (name.equals("支付宝")) {
                            mPresenter.requestCreateOrder(2, payment_id, goods_id, quantity);
                        }else{
                            mPresenter.requestCreateOrderWX(4,payment_id,goods_id,quantity);
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialogcz.show();
    }

    /**
     * 支付宝支付
     */
    public void aliPayData(QingMiPayBean bean) {
        // The pay token is the signed order string that the Alipay SDK consumes.
        final String orderInfo = bean.getPay_token();
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread, and its
                // result map is posted to mHandler to get back to the main thread.
                PayTask alipay = new PayTask(OpenEnterpriseNumberActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private static final int SDK_ALI_PAY_FLAG = 1;
    /**
     * Built without a Looper argument while the activity's fields are initialised, so
     * handleMessage runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResulttwo payResult = new PayResulttwo((Map<String, String>) msg.obj);

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        CustomToast.showShortGravityCenter("支付成功");
                        chooseDialogcz.setPaymentName("支付宝");
                        // Settings are re-read so the pay row can show 已支付 once the server has
                        // recorded the payment.
                        mPresenter.requestMySet(1);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if ("6001".equals(resultStatus)) { // "6001"代表用户中途取消
                            CustomToast.showShortGravityCenter("您取消了支付");
                        } else { // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            CustomToast.showShortGravityCenter("支付失败");
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };
    /**
     * Runs on the main thread when a WxPayEntity is posted; its type text becomes the toast, and
     * the settings are re-read to refresh the status rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEntity mEvents) {
        CustomToast.showShortGravityCenter(mEvents.getType());
        chooseDialogcz.setPaymentName("支付宝");
        mPresenter.requestMySet(1);
    }
}
