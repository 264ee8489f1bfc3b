/*
 * Starts a WeChat payment from the server's pay_token. parse turns the JSON into a PayReq. pay
 * then registers that appid with a new IWXAPI, checks that WeChat is installed and sends the
 * request. Each failing step shows a toast and stops.
 */
package com.raldeno.social.wxapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raldeno.social.utils.CustomToast;

import org.json.JSONObject;

/**
 * 微信支付：把下单接口返回的pay_token(预支付参数的JSON)交给微信客户端。
 * 支付结果由微信回调WXPayEntryActivity，再以WxPayEntity事件通知各页面
 */
public class WeixinPay {

    private static final String TAG = "WeixinPay";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final Context mContext;

    public WeixinPay(Context context) {
        mContext = context;
    }

    public void pay(String payToken) {
        PayReq req = parse(payToken);
        if (req == null) {
            CustomToast.showShortGravityCenter("支付信息有误，请重试");
            return;
        }
        // The API uses the appid from the token; the class constant is only the fallback when that
        // key is absent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, req.appId);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            CustomToast.showShortGravityCenter("您还没有安装微信客户端");
            return;
        }
        // true only means WeChat took the request, not that payment succeeded.
        if (!api.sendReq(req)) {
            CustomToast.showShortGravityCenter("微信支付失败");
        }
    }

    /**
     * pay_token形如{"appid","partnerid","prepayid","package","noncestr","timestamp","sign"}
     */
    private PayReq parse(String payToken) {
        if (TextUtils.isEmpty(payToken)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(payToken);
            PayReq req = new PayReq();
            req.appId = json.optString("appid", APP_ID);
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            // A missing package key defaults to "Sign=WXPay", and other missing keys become empty
            // strings; only an empty prepayid rejects the token.
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            if (TextUtils.isEmpty(req.prepayId)) {
                return null;
            }
            return req;
        } catch (Exception e) {
            // Malformed JSON is logged with the whole token and gives null, so pay shows the same
            // toast as for an empty token.
            Log.e(TAG, "pay_token解析失败：" + payToken, e);
            return null;
        }
    }
}
