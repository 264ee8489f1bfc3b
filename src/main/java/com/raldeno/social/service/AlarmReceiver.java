/*
 * Restarts LongRunningService when its alarm broadcast arrives, ignoring null intents and any
 * other action. If starting the service throws, the exception is caught and logged instead of
 * crashing the receiver.
 */
package com.raldeno.social.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 定时任务广播：LongRunningService设置的闹钟到点后再次启动服务，服务执行后重新定时
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String ACTION = "ITOP.MOBILE.SIMPLE.SERVICE.SENSORSERVICE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        Log.d("定时任务", "闹钟到点");
        Intent service = new Intent(context, LongRunningService.class);
        try {
            context.startService(service);
        } catch (Exception e) {
            Log.d("定时任务", "启动服务失败");
        }
    }
}
