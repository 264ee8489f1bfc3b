/*
 * Shows the user's reward balance, their withdrawn total and a list of reward entries, and lets
 * them ask to withdraw the balance. initTitleData sends two presenter requests, tagged 1 and 2,
 * and the replies come back through loadSuccess. A type 1 reply fills the header and the list, and
 * a type 2 reply is kept as the withdrawal status. The confirm button opens the withdrawal dialog
 * only when that status allows it and the balance is non-zero. Submitting sends request 3, and its
 * success or empty reply starts both fetches again.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.GoldCoinsRechargeBean;
import com.raldeno.social.bean.raldeno.bean.MyRewardBean;
import com.raldeno.social.bean.raldeno.bean.PullWithdrawalBean;
import com.raldeno.social.bean.raldeno.entity.BindAlipayEntity;
import com.raldeno.social.ui.adapter.raldeno.me.mywallet.MyRewardListAdapter;
import com.raldeno.social.ui.widget.RedWithdrawalDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyRewardActivity extends BaseActivity<MyWalletPresenter> implements MyWalletView {
    @BindView(R.id.tv_totalscore)
    TextView tvTotalscore;
    @BindView(R.id.tv_myscore)
    TextView tvMyscore;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    private List<GoldCoinsRechargeBean.PaymentWayBean> paymentWay = new ArrayList<>();
    MyRewardListAdapter myRewardListAdapter;
    String payment_id;
    /**
     * Withdrawal status from the type 2 reply. The confirm handler treats null, meaning no reply
     * yet, the same as not withdrawable.
     */
    PullWithdrawalBean pullWithdrawalBean;
    /**
     * Set by showChooseDialog and read by onMessage, so an account event can update the dialog
     * that is already open.
     */
    RedWithdrawalDialog.Builder builder;
    List<String> listDatas = new ArrayList<>();
    /**
     * Backing list shared with myRewardListAdapter. loadSuccess replaces its contents in place so
     * the adapter keeps the same reference.
     */
    List<MyRewardBean.ListBean> rewardListDatas = new ArrayList<>();

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myreward;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Turns on the right-hand toolbar text, which listener wires through tv_right to open the
        // withdrawal record.
        setShowTitle(true, UIUtils.getString(R.string.my_reward), true, UIUtils.getString(R.string.withdrawal_record), UIUtils.getColor(R.color.color1A1A1A));
    }

    @Override
    protected void initData() {
        initTitleData();
    }

    public void initTitleData() {
        // The type codes passed here come back in loadSuccess and loadEmpty to tell the replies
        // apart: 1 is the reward summary and 2 is the withdrawal status.
        mPresenter.requestMyReward(1);
        mPresenter.requestPullWithdrawal(2);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(mLinearLayoutManager);
        myRewardListAdapter=new MyRewardListAdapter( this, rewardListDatas);
        recyclerviewList.setAdapter(myRewardListAdapter);
        listener();
    }

    public void listener() {
        // tv_right comes from BaseActivity. Both views route their clicks to onClick below.
        tv_right.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                readyGo(WithdrawalRecordActivity.class);
                break;
            case R.id.btnSure:
                // The withdrawal flag is checked before the amount, so a non-withdrawable state
                // shows its own toast even when the balance is zero.
                if (pullWithdrawalBean == null || !pullWithdrawalBean.isIs_withdraw()){
                    CustomToast.showShortGravityCenter("暂不可提现");
                }else {
                    // Exact comparison with zero: a balance of 0 shows the no-amount toast, and
                    // any non-zero balance opens the dialog.
                    if (pullWithdrawalBean.getRed_balance_money()==0){
                        CustomToast.showShortGravityCenter("暂无可提现金额");
                    }else {
                        showChooseDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void loadSuccess(Object data, int type) {
        if (type==1){
            MyRewardBean myRewardBean= (MyRewardBean) data;
            // Appending "" makes the number a String. An int passed straight to setText would be
            // read as a resource id.
            tvTotalscore.setText(myRewardBean.getRed_balance_money()+"");
            tvMyscore.setText(myRewardBean.getRed_withdraw_money()+"");
            rewardListDatas.clear();
            // Clearing first keeps the list equal to the latest reply instead of appending to
            // older entries.
            rewardListDatas.addAll(myRewardBean.getList());
            myRewardListAdapter.notifyDataSetChanged();
        }else if (type==2){
             pullWithdrawalBean= (PullWithdrawalBean) data;
        }else if(type==3){
            // Type 3 is the withdrawal submission. Fetching types 1 and 2 again refreshes the
            // balances and the withdrawal status after it.
            mPresenter.requestMyReward(1);
            mPresenter.requestPullWithdrawal(2);
        }
    }


    @Override
    public void loadFail(Object data, int type) {
    }

    @Override
    public void loadEmpty(Object data, int type) {
        // A type 3 reply with no body is handled the same as a successful one.
        if(type == 3){
            mPresenter.requestMyReward(1);
            mPresenter.requestPullWithdrawal(2);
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

    private void showChooseDialog() {
        // The dialog gets the balance as text and the bound Alipay account. When the account
        // object or its account string is null, it gets an empty string instead.
        builder = new RedWithdrawalDialog.Builder(this, "",pullWithdrawalBean.getRed_balance_money()+"",(pullWithdrawalBean.getAlipay()!=null && pullWithdrawalBean.getAlipay().getAlipay_account()!=null)?pullWithdrawalBean.getAlipay().getAlipay_account():"");
        builder.setOnDataBeckoningSelectedListener(new RedWithdrawalDialog.OnDataBeckoningSelectedListener() {
            @Override
            public void onDataSelected(String text, String paymentName) {
                for (GoldCoinsRechargeBean.PaymentWayBean paymentWayBean : paymentWay) {
                    if (paymentName.equals(paymentWayBean.getDescr())) {
                        payment_id = paymentWayBean.getId() + "";
                        break;
                    }
                }
                // Sends the text entered in the dialog as request type 3. The reply arrives in
                // loadSuccess or loadEmpty.
                mPresenter.requestSendRedWithdrawal(3, text);
            }

            @Override
            public void onCancel() {

            }
        }).create().show();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BindAlipayEntity entity) {
        Log.d("ddd", entity.getAlipay_account());
        String alipay_account = entity.getAlipay_account();
        // Pushes the newly bound account into the dialog. This depends on showChooseDialog having
        // already created builder.
        builder.setZfb(alipay_account);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
