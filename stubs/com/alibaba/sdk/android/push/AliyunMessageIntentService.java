/*
 * Stand-in for the Aliyun push SDK's AliyunMessageIntentService: the app's push service extends
 * it. The push channel never delivers here; an intent built with PushIntents (e.g. by a test) is
 * handed to the matching callback.
 */
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Context context = this;
        PushIntents.dispatch(context, intent, new PushIntents.Callbacks() {
            @Override
            public void notification(Context c, String title, String summary, Map<String, String> extraMap) {
                onNotification(c, title, summary, extraMap);
            }

            @Override
            public void message(Context c, CPushMessage message) {
                onMessage(c, message);
            }

            @Override
            public void opened(Context c, String title, String summary, String extraMap) {
                onNotificationOpened(c, title, summary, extraMap);
            }

            @Override
            public void clickedWithNoAction(Context c, String title, String summary, String extraMap) {
                onNotificationClickedWithNoAction(c, title, summary, extraMap);
            }

            @Override
            public void removed(Context c, String messageId) {
                onNotificationRemoved(c, messageId);
            }
        });
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    /**
     * No intent that PushIntents routes ever reaches this method in this stub, unlike the SDK,
     * which calls it when a notification arrives while the app is in the foreground.
     */
    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity, String openUrl);
}
