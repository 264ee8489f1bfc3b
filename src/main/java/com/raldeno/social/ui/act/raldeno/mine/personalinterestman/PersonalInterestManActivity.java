/*
 * Shows the membership page: it fetches recharge options and the user's profile, lets the user
 * switch between a gold and a diamond tab, pick a package and a payment method, and then starts an
 * order. Each presenter call carries a number that loadSuccess switches on: 1 fills the tab data,
 * 2 and 3 carry order tokens for Alipay and the WeixinPay helper, and 4 fills the profile header.
 * The tab handlers copy the stored gold or diamond lists into two lists shared with the adapters
 * and clear the chosen package. Payment results come from the Alipay thread through mHandler or
 * from a WxPayEntity event, and a success triggers the same two refresh requests. When the page
 * was opened from chat, the back key returns the membership flags.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinterestman;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsBean;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsCommentBean;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsCommentRightBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.personalinterestman.PersonalInterestManProjectsListAdapter;
import com.raldeno.social.ui.adapter.raldeno.me.personalinterestman.PersonalInterestManpackagedealListAdapter;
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

/**
 * Acts as both the presenter's view and the click listener for the two tabs and the confirm
 * button, because listener() registers this activity on all three views.
 */
@BindEventBus
public class PersonalInterestManActivity extends BaseActivity<PersonalInterestManPresenter> implements PersonalInterestManView {

    @BindView(R.id.recyclerview_projects_list)
    RecyclerView recyclerviewProjectsList;
    @BindView(R.id.recyclerview_packagedeal_list)
    RecyclerView recyclerviewPackagedealList;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;
    @BindView(R.id.iv_gold)
    ImageView ivGold;
    @BindView(R.id.ll_diamonds)
    LinearLayout llDiamonds;
    @BindView(R.id.iv_diamonds)
    ImageView ivDiamonds;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_gold_time)
    TextView tvGoldTime;
    @BindView(R.id.tv_diamonds)
    TextView tvDiamonds;
    @BindView(R.id.tv_diamonds_time)
    TextView tvDiamondsTime;
    @BindView(R.id.rl_packagedeal)
    RelativeLayout rlPackagedeal;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_rz)
    ImageView ivRz;

    /**
     * The projects adapter shows commentRight in a two-column grid and the package adapter shows
     * list. Both receive these same list objects in initData, so the tab methods refill them in
     * place rather than replacing them.
     */
    PersonalInterestManProjectsListAdapter personalInterestManProjectsListAdapter;
    PersonalInterestManpackagedealListAdapter personalInterestManpackagedealListAdapter;

    /**
     * Rows for the package list, rebuilt from goldList or diamondList on each tab switch.
     */
    private List<MemberRechargeRightsInterestsCommentBean> list = new ArrayList<>();
    /**
     * Rows for the rights grid, rebuilt from goldRight or diamondRight.
     */
    private List<MemberRechargeRightsInterestsCommentRightBean> commentRight = new ArrayList<>();
    /**
     * Copies of the last code 1 response, kept so that switching tabs needs no new request.
     */
    private List<MemberRechargeRightsInterestsBean.GoldListBean> goldList = new ArrayList<>();
    private List<MemberRechargeRightsInterestsBean.GoldRightBean> goldRight = new ArrayList<>();
    private List<MemberRechargeRightsInterestsBean.DiamondListBean> diamondList = new ArrayList<>();
    private List<MemberRechargeRightsInterestsBean.DiamondRightBean> diamondRight = new ArrayList<>();
    /**
     * Payment methods from the response; showChooseDialog maps the name picked in the dialog back
     * to an id by comparing it with their descriptions.
     */
    private List<MemberRechargeRightsInterestsBean.PaymentWayBean> paymentWay = new ArrayList<>();
    /**
     * Descriptions of paymentWay, refreshed only when the response has at least one method, so an
     * empty response leaves the previous names in place.
     */
    List<String> listpay = new ArrayList<>();

    private TopUpsDialog chooseDialog;
    /**
     * Set by the package adapter's callback and cleared by each tab switch; btnSure will not go on
     * while it is null or empty.
     */
    String goods_id;
    String payment_id;
    /**
     * Every order is created with a quantity of one; nothing in this class changes it.
     */
    String quantity="1";
    String goodsprice;
    /**
     * Intent extra read in initData; only the value "chat" changes what onBackPressed does.
     */
    String from;
    MemberRechargeRightsInterestsBean bean;
    /**
     * Copied from the profile response (code 4), not from the code 1 response, and sent back to
     * the caller in onBackPressed.
     */
    boolean isGold;
    boolean isDiamond;

    String nickname;
    String sign;
    String avatar;
    @Override
    protected PersonalInterestManPresenter createPresenter() {
        return new PersonalInterestManPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.personal_interest),false, null);
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        // Both requests are sent before the views are wired, and their numbers, 1 and 4, are the
        // codes that loadSuccess branches on.
        mPresenter.requestMemberRecharge(1);

        mPresenter.requestPersonalHomePage(4);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerviewProjectsList.setLayoutManager(mLayoutManager);
        personalInterestManProjectsListAdapter = new PersonalInterestManProjectsListAdapter(this, commentRight);
        recyclerviewProjectsList.setAdapter(personalInterestManProjectsListAdapter);
        // Taps on a right in the grid are accepted but do nothing.
        personalInterestManProjectsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer data) {

            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        recyclerviewPackagedealList.setLayoutManager(manager1);
        personalInterestManpackagedealListAdapter = new PersonalInterestManpackagedealListAdapter(this, list);
        recyclerviewPackagedealList.setAdapter(personalInterestManpackagedealListAdapter);

        // Must come after the package adapter is created above, since listener() registers a
        // callback on it.
        listener();
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadSuccess(Object data, int code) {
        // Code 1: the gold badge wins if the response flags both gold and diamond, and with
        // neither flag the badge is hidden.
        if (code == 1) {
            bean = (MemberRechargeRightsInterestsBean) data;
            if (bean.isIsgold()) {
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.mipmap.gold_vip_selected);
            } else if (bean.isIsdiamond()) {
                ivVip.setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.mipmap.diamonds_vip_selected);
            } else {
                ivVip.setVisibility(View.GONE);
            }

            // The four source lists are cleared before they are refilled, so a repeated response
            // does not append duplicates.
            goldList.clear();
            goldRight.clear();
            diamondList.clear();
            diamondRight.clear();
            goldList.addAll(bean.getGold_list());
            goldRight.addAll(bean.getGold_right());
            diamondList.addAll(bean.getDiamond_list());
            diamondRight.addAll(bean.getDiamond_right());

            // Each response redraws the gold lists and selects the gold tab, even if the diamond
            // tab was selected before the refresh.
            onClick(llGold);

            paymentWay.clear();
            paymentWay.addAll(bean.getPayment_way());
            if (paymentWay.size() > 0) {
                listpay.clear();
                for (MemberRechargeRightsInterestsBean.PaymentWayBean paymentWayBean : paymentWay) {
                    listpay.add(paymentWayBean.getDescr());
                }
            }
        } else if (code == 2) {
            // Codes 2 and 3 carry the pay token of an order created in showChooseDialog; code 2
            // goes to the Alipay thread and code 3 to WeixinPay.
            QingMiPayBean qingMiPayBean = (QingMiPayBean) data;
            aliPayData(qingMiPayBean);
        } else if (code == 3) {
            QingMiWXPayBean qingMiWXPayBean = (QingMiWXPayBean) data;
            WeixinPay weixinPay = new WeixinPay(this);
            weixinPay.pay(qingMiWXPayBean.getPay_token());
        } else if (code == 4) {
            // Code 4 fills the profile header, and a null or empty signature shows a fixed
            // placeholder text instead.
            PersonalHomePageBean personalHomePageBean = (PersonalHomePageBean) data;
            tvNickname.setText(personalHomePageBean.getNickname());
            tvId.setText("ID："+personalHomePageBean.getId_code());
            tvAutograph.setText(personalHomePageBean.getSign() == null || personalHomePageBean.getSign().length() == 0 ? "很懒什么都没有说..." : personalHomePageBean.getSign());
            // The default head image shows while the avatar loads and if loading fails, and the
            // avatar is cropped to a circle.
            GlideApp
                    .with(UIUtils.getContext())
                    .load(personalHomePageBean.getAvatar())
                    .placeholder(R.mipmap.bg_default_head)
                    .error(R.mipmap.bg_default_head)
                    .circleCrop()
                    .into(ivHead);
            // Any isfaced value other than 0 shows the badge.
            if (personalHomePageBean.getIsfaced() == 0) {
                ivRz.setVisibility(View.GONE);
            } else {
                ivRz.setVisibility(View.VISIBLE);
                ivRz.setImageResource(R.mipmap.man_yrz_icon);
            }

            // The expiry text for each tier is shown only while that tier is active. For example,
            // isGold true and isDiamond false shows the gold date and hides the diamond one.
            isGold=personalHomePageBean.isIsgold();
            isDiamond=personalHomePageBean.isIsdiamond();
            if (isGold) {
                tvGoldTime.setVisibility(View.VISIBLE);
                tvGoldTime.setText(personalHomePageBean.getGold_expiration_time());
            } else {
                tvGoldTime.setVisibility(View.GONE);
            }
            if (isDiamond) {
                tvDiamondsTime.setVisibility(View.VISIBLE);
                tvDiamondsTime.setText(personalHomePageBean.getDiamond_expiration_time());
            } else {
                tvDiamondsTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadFail(Object errorMsg, int code) {
        // errorMsg is cast straight to CharSequence, so callers must pass text here.
        CustomToast.showShortGravityCenter(((CharSequence) errorMsg));
    }

    @Override
    public void loadStart(Object msg, int code) {

    }

    @Override
    public void loadEmpty(Object msg, int code) {

    }

    public void listener(){
        // The activity itself handles these three views in onClick.
        llGold.setOnClickListener(this);
        llDiamonds.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        personalInterestManpackagedealListAdapter.setOnClick(new PersonalInterestManpackagedealListAdapter.onClick() {
            @Override
            public void onClick(int i, String price) {
                // goods_id is cleared when the tabs switch, so a package has to be picked again
                // on the tab that is shown.
                goods_id=i+"";
                goodsprice=price;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab case first rebuilds the shared lists, then swaps the backgrounds, icons,
        // colours and button label to that tier.
        switch (v.getId()){
            case R.id.ll_gold:
                // true tells both adapters they are showing gold data.
                setCommentGoldList(true);
                llGold.setBackground(getResources().getDrawable(R.drawable.bg_wubianbailiyuanjiao8dp));
                llDiamonds.setBackground(null);
                ivGold.setImageResource(R.mipmap.gold_vip_selected);
                ivDiamonds.setImageResource(R.mipmap.diamonds_vip_normal);
                tvGold.setTextColor(getResources().getColor(R.color.colorff9d00));
                tvGoldTime.setTextColor(getResources().getColor(R.color.colorff9d00));
                tvDiamonds.setTextColor(getResources().getColor(R.color.color9e9e9d));
                recyclerviewProjectsList.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorff9d00_edge_8dp));
                btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorff9d00_8dp));
                btnSure.setText("获取黄金会员");
                break;
            case R.id.ll_diamonds:
                // The diamond case passes false as the isGold flag to the adapters.
                setCommentZSList(false);
                llGold.setBackground(null);
                llDiamonds.setBackground(getResources().getDrawable(R.drawable.bg_wubianbailiyuanjiao8dp));
                ivGold.setImageResource(R.mipmap.gold_vip_normal);
                ivDiamonds.setImageResource(R.mipmap.diamonds_vip_selected);
                recyclerviewProjectsList.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color158467_edge_whitefill_8dp));
                tvGold.setTextColor(getResources().getColor(R.color.color9e9e9d));
                tvDiamonds.setTextColor(getResources().getColor(R.color.color158467));
                tvDiamondsTime.setTextColor(getResources().getColor(R.color.color158467));
                btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color158467_8dp));
                btnSure.setText("获取直联会员");
                break;
            case R.id.btnSure:
                // Only goods_id is checked here; the package callback sets goodsprice together
                // with it.
                if (goods_id==null||goods_id.length()==0){
                    CustomToast.showShortGravityCenter("请选择会员类型");
                }else {
                    showChooseDialog();
                }
                break;
        }
    }

    /**
     * Rebuilds both shared lists from the gold data and clears the chosen package. Each
     * GoldRightBean becomes a rights row with id, title, rule and url. Each GoldListBean becomes a
     * package row with its prices, promotion flag, product, type, duration and unit. If goldRight
     * has three entries, commentRight ends up with three rows in the same order.
     */
    public void setCommentGoldList(boolean isGold){
        list.clear();
        commentRight.clear();
        goods_id=null;
        goodsprice=null;
        if (goldRight!=null&&goldRight.size()>0){
            for(int i=0;i<goldRight.size();i++){
                MemberRechargeRightsInterestsCommentRightBean commentRightBean=new MemberRechargeRightsInterestsCommentRightBean();
                commentRightBean.setId(goldRight.get(i).getId());
                commentRightBean.setTitle(goldRight.get(i).getTitle());
                commentRightBean.setRule(goldRight.get(i).getRule());
                commentRightBean.setUrl(goldRight.get(i).getUrl());
                commentRight.add(commentRightBean);
            }
            personalInterestManProjectsListAdapter.setIsgold(isGold);
            personalInterestManProjectsListAdapter.notifyDataSetChanged();
        }

        if (goldList!=null&&goldList.size()>0){
            for (int j = 0; j < goldList.size(); j++) {
                MemberRechargeRightsInterestsCommentBean commentBean = new MemberRechargeRightsInterestsCommentBean();
                commentBean.setId(goldList.get(j).getId());
                commentBean.setTitle(goldList.get(j).getTitle());
                commentBean.setDescr(goldList.get(j).getDescr());
                commentBean.setOriginal_price(goldList.get(j).getOriginal_price());
                commentBean.setDiscount_price(goldList.get(j).getDiscount_price());
                commentBean.setIs_promote(goldList.get(j).isIs_promote());
                commentBean.setGiving_amount(goldList.get(j).getGiving_amount());
                commentBean.setProduct_id(goldList.get(j).getProduct_id());
                commentBean.setType(goldList.get(j).getType());
                commentBean.setUnit_price(goldList.get(j).getUnit_price());
                commentBean.setDuration(goldList.get(j).getDuration());
                commentBean.setUnit(goldList.get(j).getUnit());
                list.add(commentBean);
            }
            // -1 is passed to setI before the refresh, matching the goods_id cleared above.
            personalInterestManpackagedealListAdapter.setI(-1);
            personalInterestManpackagedealListAdapter.setIsgold(isGold);
            personalInterestManpackagedealListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like setCommentGoldList but reads the diamond lists. Diamond packages also copy
     * send_gold_day, which gold packages do not set.
     */
    public void setCommentZSList(boolean isGold){
        list.clear();
        commentRight.clear();
        goods_id=null;
        goodsprice=null;
        if (diamondRight!=null&&diamondRight.size()>0){
            for(int i=0;i<diamondRight.size();i++){
                MemberRechargeRightsInterestsCommentRightBean commentRightBean=new MemberRechargeRightsInterestsCommentRightBean();
                commentRightBean.setId(diamondRight.get(i).getId());
                commentRightBean.setTitle(diamondRight.get(i).getTitle());
                commentRightBean.setRule(diamondRight.get(i).getRule());
                commentRightBean.setUrl(diamondRight.get(i).getUrl());
                commentRight.add(commentRightBean);
            }
            personalInterestManProjectsListAdapter.setIsgold(isGold);
            personalInterestManProjectsListAdapter.notifyDataSetChanged();
        }

        if (diamondList!=null&&diamondList.size()>0){
            for (int j = 0; j < diamondList.size(); j++) {
                MemberRechargeRightsInterestsCommentBean commentBean = new MemberRechargeRightsInterestsCommentBean();
                commentBean.setId(diamondList.get(j).getId());
                commentBean.setTitle(diamondList.get(j).getTitle());
                commentBean.setDescr(diamondList.get(j).getDescr());
                commentBean.setOriginal_price(diamondList.get(j).getOriginal_price());
                commentBean.setDiscount_price(diamondList.get(j).getDiscount_price());
                commentBean.setIs_promote(diamondList.get(j).isIs_promote());
                commentBean.setGiving_amount(diamondList.get(j).getGiving_amount());
                commentBean.setProduct_id(diamondList.get(j).getProduct_id());
                commentBean.setType(diamondList.get(j).getType());
                commentBean.setUnit_price(diamondList.get(j).getUnit_price());
                commentBean.setSend_gold_day(diamondList.get(j).getSend_gold_day());
                commentBean.setDuration(diamondList.get(j).getDuration());
                commentBean.setUnit(diamondList.get(j).getUnit());
                list.add(commentBean);
            }
            personalInterestManpackagedealListAdapter.setI(-1);
            personalInterestManpackagedealListAdapter.setIsgold(isGold);
            personalInterestManpackagedealListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The msg.what value that lets mHandler recognise Alipay results.
     */
    private static final int SDK_ALI_PAY_FLAG = 1;
    /**
     * Runs payV2 on a new thread because the call blocks until the Alipay flow ends. The result
     * map goes to mHandler instead of being used here, since views may only be touched on the main
     * thread.
     */
    public void aliPayData(QingMiPayBean qingMiPayBean) {
        final String orderInfo = qingMiPayBean.getPay_token();   // 订单信息
        Runnable payRunnable = new Runnable() {  //这里是开启了一个线程
            @Override
            public void run() {
                PayTask alipay = new PayTask(PersonalInterestManActivity.this);   //这里是支付宝的api
                Map<String, String> result = alipay.payV2(orderInfo, true);  //获取到支付的一写结果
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

    /**
     * Created with no Looper argument while the activity is being built, so its messages are
     * handled on the main thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_ALI_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResulttwo payResult = new PayResulttwo((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // After a success both requests run again, so the badge, expiry times and
                        // lists show the new membership.
                        CustomToast.showShortGravityCenter("支付成功");
                        mPresenter.requestMemberRecharge(1);
                        mPresenter.requestPersonalHomePage(4);
                        chooseDialog.setPaymentName("支付宝");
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

    /**
     * Builds a new dialog on each confirm tap, using the chosen package's price. The field keeps
     * the latest dialog so that the payment result handlers can update it.
     */
    private void showChooseDialog() {

        chooseDialog = new TopUpsDialog.Builder(PersonalInterestManActivity.this, goodsprice)
                .setOnDataBeckoningSelectedListener(new TopUpsDialog.OnDataBeckoningSelectedListener() {
                    @Override
                    public void onDataSelected(String data,String name) {
                        // Finds the payment id by matching the dialog's name against each
                        // description. With no match, payment_id keeps its earlier value, which is
                        // null on first use.
                        for (MemberRechargeRightsInterestsBean.PaymentWayBean paymentWayBean : paymentWay) {
                            if (name.equals(paymentWayBean.getDescr())){
                                payment_id=paymentWayBean.getId()+"";
                                break;
                            }
                        }

                        // Only the exact Alipay label takes the Alipay route with code 2; any
                        // other name creates an order through the second request with code 3.
                        if (name.equals("支付宝")) {
                            mPresenter.requestCreateOrder(2, payment_id, goods_id, quantity);
                        } else {
                            mPresenter.requestCreateOrderWX(3, payment_id, goods_id, quantity);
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
     * EventBus delivers this on the main thread. The event's type text is shown as a toast, and
     * when it equals the success text the same two refreshes run as after an Alipay success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEntity wxPayEntity) {
        CustomToast.showShortGravityCenter(wxPayEntity.getType());
        if (wxPayEntity.getType().equals("支付成功")) {
            mPresenter.requestMemberRecharge(1);
            mPresenter.requestPersonalHomePage(4);
            chooseDialog.setPaymentName("支付宝");
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void goDownload(String url) {

    }

    @Override
    public void stopDownload() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalinterestman;
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes, otherwise it is not delivered
        if (from!=null&&from.equals("chat")){
            // The flags come from the latest profile response, so a purchase made on this screen
            // is reported only once that refresh has arrived.
            Intent intent = new Intent();
            intent.putExtra("isGold", isGold);
            intent.putExtra("isDiamond", isDiamond);
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onBackPressed();
    }
}
