/*
 * Lists gold-coin recharge options in a RecyclerView and remembers the one the user taps. initData
 * asks MinePresenter for dataType 1, and loadSuccess fills the shared lists, refreshes the adapter
 * and reports the coin balance through the getMycoin callback; setRefresh repeats the request. The
 * host reads the tapped goods id and price, the payment ways and the whole response through the
 * getters, and a tap on the agreement row opens ContentLookActivity.
 */
package com.raldeno.social.ui.fragment.raldeno.mine.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.GoldCoinsRechargeBean;
import com.raldeno.social.entity.EventCategory;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.MyWalletRechargeAdapter;
import com.raldeno.social.ui.fragment.raldeno.mine.MinePresenter;
import com.raldeno.social.ui.fragment.raldeno.mine.MineView;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class RechargeFragment extends BaseFragment<MinePresenter> implements MineView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_comtent)
    LinearLayout llComtent;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    String goods_id;
    String goods_money;
    MyWalletRechargeAdapter myWalletRechargeAdapter;
    /**
     * Same list instance the adapter receives in initData; loadSuccess refills it in place so
     * notifyDataSetChanged shows the new items.
     */
    private ArrayList<GoldCoinsRechargeBean.ListBean> listDatasBottomPeople = new ArrayList<>();
    GoldCoinsRechargeBean goldCoinsRechargeBean;
    private List<GoldCoinsRechargeBean.PaymentWayBean> paymentWay = new ArrayList<>();
    /**
     * Callback that receives the coin balance as a string after each successful load.
     */
    public interface  myCoin{
        void getMycoin(String mycoin);
    }
    public myCoin getMycoin;
    /**
     * Must be called before the first successful load, because loadSuccess calls the stored
     * callback without a null check.
     */
    public void getMycoin( myCoin getMycoin){
        this.getMycoin=getMycoin;
    }


    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mywalletrecharge;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        mPresenter.requestGoldCoinsRecharge(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        myWalletRechargeAdapter = new MyWalletRechargeAdapter(getActivity(), listDatasBottomPeople);
        recyclerview.setAdapter(myWalletRechargeAdapter);
        listPresenter();
    }

    public void setRefresh(){
        mPresenter.requestGoldCoinsRecharge(1);

    }
    public void listPresenter() {
        llAgreement.setOnClickListener(this);
        myWalletRechargeAdapter.setOnClick(new MyWalletRechargeAdapter.onClick() {
            @Override
            public void onClick(int position) {
                // position indexes the response's own list, which loadSuccess copies in the same
                // order into the adapter's list. Both values stay null until the first tap and
                // become strings by concatenation, so an id of 3 is stored as "3".
                goods_id=goldCoinsRechargeBean.getList().get(position).getId()+"";
                goods_money=goldCoinsRechargeBean.getList().get(position).getDiscount_price()+"";
            }
        });
            }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_money() {
        return goods_money;
    }
    /**
     * Returns the live list, which each successful load clears and refills rather than replaces.
     */
    public List<GoldCoinsRechargeBean.PaymentWayBean> getPaymentWay(){
        return paymentWay;
    }

    public GoldCoinsRechargeBean getBeanData() {
        return goldCoinsRechargeBean;

    }
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_agreement://充值协议
                Intent intent =new Intent(getActivity(), ContentLookActivity.class);
                // The page URL is BaseContent.baseUrl followed by a fixed agreement path; the page
                // title comes from the topup_agreement string.
                intent.putExtra("url", BaseContent.baseUrl+"api/Agreement/vip/v1");
                intent.putExtra("name", UIUtils.getString(R.string.topup_agreement));
                startActivity(intent);
                break;
                 }
    }

    @Override
    public void loadSuccess(Object data, int dataType) {
        switch (dataType) {
            case 1:
                            // Cleared first so a refresh through setRefresh replaces the options
                            // instead of appending; data must be a GoldCoinsRechargeBean for
                            // dataType 1 or the cast throws.
                            listDatasBottomPeople.clear();
                     goldCoinsRechargeBean = (GoldCoinsRechargeBean) data;
                     getMycoin.getMycoin(goldCoinsRechargeBean.getMycoin()+"");
                       listDatasBottomPeople.addAll(goldCoinsRechargeBean.getList());
                myWalletRechargeAdapter.notifyDataSetChanged();
                        // Payment ways are replaced the same way, after the adapter has been
                        // notified.
                        paymentWay.clear();
                        paymentWay.addAll(goldCoinsRechargeBean.getPayment_way());
                break;

        }
    }

    @Override
    public void loadFail(Object data, int dataType) {
        // Failures are ignored for every dataType, leaving the last loaded options on screen.
        switch (dataType) {
            case 1:
                break;


        }
    }
    @Override
    public void loadStart(Object data, int dataType) {
    }

    @Override
    public void loadEmpty(Object data, int dataType) {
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
    public void showLoading() {

    }
    /**
     * Receives EventCategory posts on the main thread; after logging it only checks
     * FastClickUtils.isFastClick and takes no further action either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCategory event) {
        Log.d("ddd","ddd");
        if (FastClickUtils.isFastClick()) {
            return;
        }
    }
}
