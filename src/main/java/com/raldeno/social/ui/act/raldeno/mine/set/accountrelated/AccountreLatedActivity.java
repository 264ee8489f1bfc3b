/*
 * Shows which phone number and WeChat account are bound to the account and lets the user change
 * either. Every onResume asks the presenter for account info (type 1), so the screen refreshes on
 * return from the screens it opens. The tip label also holds the state: its text decides whether a
 * tap unbinds WeChat (type 2) or starts a WeChat authorization through the SDK. onMessage receives
 * the resulting WxLoginEntity on the main thread and sends its value to bind (type 3). A
 * successful unbind or bind reloads the account info.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.accountrelated;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.AccountInfoBean;
import com.raldeno.social.bean.raldeno.entity.WxLoginEntity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号相关情况
 */
@BindEventBus
public class AccountreLatedActivity extends BaseActivity<AccountreLatedPresenter> implements AccountreLatedView {

    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_zhzx)
    TextView tv_zhzx;

    /**
     * Created in initData and used only by the bind branch of the tip click.
     */
    private IWXAPI api;
    /**
     * The same value both creates the API object and registers the app in initData.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";//微信id
    /**
     * Holds the value from the latest WxLoginEntity; it is sent straight on to requestBoundWechat.
     */
    String wx_code;

    @Override
    protected AccountreLatedPresenter createPresenter() {
        return new AccountreLatedPresenter(this);
    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountrelated;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.account_about), false, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, which is how phone changes made on
        // ChangePhoneNumberActivity show up here.
        mPresenter.requestAccountInfo(1);
    }

    @Override
    protected void initData() {
        // The API object is created and registered before the listeners are attached, so it exists
        // before the tip can be tapped.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        listener();
    }


    @Override
    public void loadStart(Object msg, int requestCode) {

    }


    @Override
    public void loadEmpty(Object msg, int requestCode) {

    }

    /**
     * Failures for all three types are silent on this screen.
     */
    @Override
    public void loadFail(Object msg, int requestCode) {

    }

    @Override
    public void loadSuccess(Object t, int type) {

        // A null bean leaves the labels as they were.
        if (type == 1) {
            AccountInfoBean bean = (AccountInfoBean) t;
            if (bean == null) {
                return;
            }
            // Masks the middle four digits, for example 13812345678 becomes 138****5678. A phone
            // shorter than 11 characters is shown as it is, and a missing one as empty.
            String phone = bean.getPhone();
            if (phone != null && phone.length() >= 11) {
                tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
            } else {
                tvPhone.setText(phone == null ? "" : phone);
            }
            tvWx.setText(bean.getWechat());
            // A missing or empty WeChat value shows 立即绑定, and anything else shows 解除绑定; onClick
            // compares against that second text.
            if (bean.getWechat() == null || bean.getWechat().length() == 0) {
                tvTip.setText("立即绑定");
            } else {
                tvTip.setText("解除绑定");
            }
        }
        // Types 2 and 3 mean unbind and bind succeeded; each one re-requests type 1 so the phone,
        // WeChat and tip labels are redrawn.
        if (type == 2) {
            CustomToast.showShortGravityCenter("解除成功");
            mPresenter.requestAccountInfo(1);

        } else if (type == 3) {
            CustomToast.showShortGravityCenter("绑定成功");
            mPresenter.requestAccountInfo(1);

        }
    }

    public void listener() {
        rlPhone.setOnClickListener(this);
        tvTip.setOnClickListener(this);
        tv_zhzx.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_phone:
                // Opened for result with code 100; the refresh after returning comes from
                // onResume.
                readyGoForResult(ChangePhoneNumberActivity.class, 100);
                break;
            case R.id.tv_tip:
                // The text must match the label set in loadSuccess exactly; any other text,
                // including the label shown before account info loads, starts authorization.
                if (tvTip.getText().toString().equals("解除绑定")) {
                    mPresenter.requestRemoveWechat(2);
                } else {
                    //微信
                    SendAuth.Req req = new SendAuth.Req();
                    // Asks for user-info scope, and every request sends the same fixed state
                    // string.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }


                break;
            case R.id.tv_zhzx:
                readyGo(AccountWriteOffActivity.class);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)    //订阅消息
    public void onMessage(WxLoginEntity event) {
        // The event's getType() value is treated as the WeChat code and sent to bind with type 3.
        wx_code = event.getType();
        mPresenter.requestBoundWechat(3, wx_code);
    }
}
