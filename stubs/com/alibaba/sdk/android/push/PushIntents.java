/*
 * Part of the Aliyun push stand-in (the push channel is server-bound and never delivers here):
 * the intents by which a push is handed to the app's MessageReceiver or
 * AliyunMessageIntentService, e.g. by a test, and how they are read back:
 *   action RECEIVE with extra "type" = "message" (title, content) or "notification"
 *     (title, summary, extraMap as a JSON object string);
 *   action NOTIFICATION_OPENED / NOTIFICATION_CLICKED_WITH_NO_ACTION (title, summary, extraMap);
 *   action NOTIFICATION_REMOVED (messageId).
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PushIntents {

    public static final String RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String NOTIFICATION_CLICKED_WITH_NO_ACTION = "com.alibaba.push2.action.NOTIFICATION_CLICKED_WITH_NO_ACTION";

    /** The callbacks both push entry points share. */
    interface Callbacks {
        void notification(Context context, String title, String summary, Map<String, String> extraMap);

        void message(Context context, CPushMessage message);

        void opened(Context context, String title, String summary, String extraMap);

        void clickedWithNoAction(Context context, String title, String summary, String extraMap);

        void removed(Context context, String messageId);
    }

    private PushIntents() {
    }

    static void dispatch(Context context, Intent intent, Callbacks to) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        switch (intent.getAction()) {
            case RECEIVE:
                if ("message".equals(intent.getStringExtra("type"))) {
                    to.message(context, new CPushMessage(title, intent.getStringExtra("content")));
                } else {
                    to.notification(context, title, summary, toMap(extraMap));
                }
                break;
            case NOTIFICATION_OPENED:
                to.opened(context, title, summary, extraMap);
                break;
            case NOTIFICATION_CLICKED_WITH_NO_ACTION:
                to.clickedWithNoAction(context, title, summary, extraMap);
                break;
            case NOTIFICATION_REMOVED:
                to.removed(context, intent.getStringExtra("messageId"));
                break;
            default:
                break;
        }
    }

    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject o = new JSONObject(json);
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, o.optString(k));
            }
        } catch (Exception e) {
            // not a JSON object: no extras
        }
        return map;
    }
}
