/*
 * Configures the custom layout page by locking it to portrait, both when the page is set up and
 * again each time the host activity resumes.
 */
package com.raldeno.social.mytel.config;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 自定义布局的授权页。本机号码认证服务在这里取不到号，不会拉起授权页，
 * 取号失败后由LoginFastActivity转到短信登录。
 */
public class CustomXmlConfig extends BaseUIConfig {

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        updateScreenOrientation();
    }

    @Override
    public void onResume() {
        updateScreenOrientation();
    }
}
