/*
 * Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (a carrier sign-in service): no
 * carrier network or SIM can vouch for the number here, so every token request fails. The failure
 * reaches the listener's onTokenFailed on the main thread, after getLoginToken has returned, as
 * TokenRet JSON with code 600007, and the app goes on to its SMS login. No auth page is shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {

    /** No SIM card / carrier network to get a token from. */
    public static final String CODE_NO_TOKEN = "600007";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper; each call hands it the listener to tell. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** No carrier service is asked, so the key and the page's click listener are not kept. */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    /**
     * The timeout is ignored and the request always fails. The real helper asks the carrier for a
     * token within that timeout.
     */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener l = listener;
        final String ret = new TokenRet(CODE_NO_TOKEN, null).toJsonString();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onTokenFailed(ret);
                }
            }
        });
    }

    /** No auth page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }
}
