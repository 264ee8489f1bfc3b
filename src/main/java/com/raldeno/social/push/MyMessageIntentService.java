/*
 * Receives the push SDK's callbacks for notifications, pass-through messages, opened
 * notifications, clicks without an action, removals and in-app notifications, and handles each one
 * only by writing its arguments to the Android log. No callback reads or changes shared state, so
 * they can arrive in any order or number without affecting one another. All log calls use the
 * literal tag "receiver", the same tag the receiver class in this package uses, so one logcat
 * filter shows both.
 */
package com.raldeno.social.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * 自定义的IntentService。可用于处理推送消息（通知栏方式和消息方式均可）。
 */
public class MyMessageIntentService extends AliyunMessageIntentService {
    private static final String TAG = "MyMessageIntentService";

    /**
     * 该方法在消息到来时会被调用
     * @param context 上下文
     * @param title 消息标题
     * @param summary 消息内容
     * @param extraMap 消息extar键值对，示例 {key:value}
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Strings are joined with +, so a null title or summary is logged as the text "null"
        // rather than throwing; extraMap is not logged here.
        Log.i("receiver","收到一条推送通知 ： "+title+", summary:"+summary);
    } // END onNotification

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // A pass-through message arrives as one CPushMessage object, and calling its getters would
        // throw if that object were null.
        Log.i("receiver","收到一条推送消息 ： "+cPushMessage.getTitle()+", content:"+cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here the extras arrive as one String rather than a Map, so they are logged exactly as
        // received.
        Log.i("receiver","onNotificationOpened ：  : "+title+" : "+summary+" : "+extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i("receiver","onNotificationClickedWithNoAction ：  : "+title+" : "+summary+" : "+extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i("receiver","onNotificationRemoved ： "+messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // openType, openActivity and openUrl are only logged; nothing is opened from this
        // callback.
        Log.i("receiver","onNotificationReceivedInApp ：  : "+title+" : "+summary+"  "+extraMap+" : "+openType+" : "+openActivity+" : "+openUrl);
    }

}
