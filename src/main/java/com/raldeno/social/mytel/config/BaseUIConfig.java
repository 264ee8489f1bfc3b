/*
 * Shares the activity, its application context and the auth helper among auth page configs, and
 * picks the concrete config in init. Every type, including any unknown one through default, maps
 * to CustomXmlConfig. Release clears the helper's UI click listener.
 */
package com.raldeno.social.mytel.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.raldeno.social.mytel.Constant;

/**
 * 授权页配置的公共部分，init按样式返回对应的配置
 */
public abstract class BaseUIConfig implements AuthPageConfig {

    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * A null type throws in the switch before any config is created.
     */
    public static AuthPageConfig init(Constant.UI_TYPE type, Activity activity, PhoneNumberAuthHelper authHelper) {
        switch (type) {
            case CUSTOM_XML:
            default:
                return new CustomXmlConfig(activity, authHelper);
        }
    }

    /**
     * 授权页只支持竖屏
     */
    protected void updateScreenOrientation() {
        // Orientation changes only while the activity reference is set and the activity is not
        // finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
        if (mAuthHelper != null) {
            mAuthHelper.setUIClickListener(null);
        }
    }
}
