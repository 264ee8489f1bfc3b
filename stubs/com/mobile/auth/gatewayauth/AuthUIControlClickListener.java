/*
 * Stand-in for the Aliyun number-auth SDK's AuthUIControlClickListener: clicks on the one-click
 * login page's controls (never shown here).
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, JSONObject jsonObj);
}
