/*
 * Screen that receives WeChat pay results. The SDK parses the intent and calls onResp, and the
 * screen finishes right after. Only pay responses are handled, each posting one WxPayEntity on the
 * default EventBus.
 */
package com.raldeno.social.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldeno.social.bean.raldeno.entity.WxPayEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：把支付结果以WxPayEntity事件通知各支付页面（成功为"支付成功"）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Maps errCode to one of three status strings: ERR_OK to success, ERR_USER_CANCEL to
            // cancelled, and any other code to failure.
            String type = resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付取消" : "支付失败";
            EventBus.getDefault().post(new WxPayEntity(type));
        }
    }
}
