/*
 * Stand-in for the Aliyun number-auth SDK's TokenResultListener: told the outcome of a one-click
 * login token request as TokenRet JSON.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
