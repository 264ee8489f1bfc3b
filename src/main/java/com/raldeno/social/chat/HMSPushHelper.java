/*
 * Keeps one lazily created instance whose only job is to decide whether a token request applies:
 * it returns for a null activity or a non-matching device, and otherwise writes only a debug log.
 */
package com.raldeno.social.chat;

import android.app.Activity;
import android.os.Build;

import com.hyphenate.util.EMLog;

/**
 * 华为推送。只有华为设备才申请推送 token；本应用没有集成 HMS 推送服务，
 * 因此华为设备上只记录日志，消息仍通过聊天长连接到达。
 */
public class HMSPushHelper {

    private static final String TAG = "HWHMSPush";

    private static HMSPushHelper instance;

    private HMSPushHelper() {
    }

    public synchronized static HMSPushHelper getInstance() {
        if (instance == null) {
            instance = new HMSPushHelper();
        }
        return instance;
    }

    /**
     * 申请华为推送 token，非华为设备直接返回
     */
    public void getHMSToken(Activity activity) {
        if (activity == null || !isHuaweiDevice()) {
            return;
        }
        EMLog.d(TAG, "HMS push service is not available, skip token request");
    }

    private boolean isHuaweiDevice() {
        // Compares Build.MANUFACTURER without regard to letter case, so any casing of either
        // listed name matches, and a null manufacturer matches neither.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
