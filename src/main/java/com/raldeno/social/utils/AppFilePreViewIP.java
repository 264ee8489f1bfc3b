/*
 * Returns the preview prefix held by LoginContext, or BaseContent.baseUrl when that value is null
 * or empty.
 */
package com.raldeno.social.utils;

import android.text.TextUtils;

import com.raldeno.social.base.BaseContent;
import com.raldeno.social.cache.LoginContext;

/**
 * 文件预览地址前缀：登录后服务端下发的地址，没有时用接口地址
 */
public class AppFilePreViewIP {

    public static String getFilePreViewIP() {
        String ip = LoginContext.getFilePreviewIP();
        if (TextUtils.isEmpty(ip)) {
            return BaseContent.baseUrl;
        }
        return ip;
    }
}
