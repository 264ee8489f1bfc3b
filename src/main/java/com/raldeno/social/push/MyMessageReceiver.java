/*
 * Handles push SDK callbacks. For each notification it plays a bundled ringtone when extras are
 * present, and on API 26 and above it posts its own high-importance notification whose tap opens
 * the main screen when logged in or the login screen otherwise. It then wakes the screen and
 * disables the keyguard. For a video call invitation title it also opens a reminder screen when no
 * room is open and MainNewActivity exists. Opening a notification starts the main screen for
 * logged-in users, and the remaining callbacks only log. The ringtone and the screen wake lock
 * live in static fields shared by every instance.
 */
package com.raldeno.social.push;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.raldeno.social.App;
import com.raldeno.social.R;
import com.raldeno.social.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raldeno.social.ui.act.login.LoginActivity;
import com.raldeno.social.ui.act.main.MainActivity;
import com.raldeno.social.ui.act.main.MainNewActivity;
import com.raldeno.social.utils.AppManager;
import com.raldeno.social.utils.SharedPreferenceUtil;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "receiver";

    /**
     * Built on first use by playSound and reused, so repeated notifications share one Ringtone
     * object.
     */
    private static Ringtone mRingtone;
    /**
     * Non-null only between keepScreenOn(true) and keepScreenOn(false).
     */
    private static PowerManager.WakeLock wakeLock;

    @Override
    // 推送通知的回调方法
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // playSound runs only when the SDK supplies an extras map; with null extras this step is
        // skipped.
        if (extraMap != null) {
            playSound(App.getContext());
            Log.i(REC_TAG, extraMap.toString());
            // get returns null when the msgtype key is absent, which logs as msgtype=null.
            Log.i(REC_TAG, "msgtype=" + extraMap.get("msgtype"));    // 自定义推送扩展字段
            // 获取扩展参数
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            Log.i(REC_TAG, "@收到通知 && 自定义消息为空");
        }

        Log.i(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);

        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so below that no extra notification is
        // posted and only the wake and call-invite steps run.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // With a fixed ID, later createNotificationChannel calls reuse the channel already
            // registered, and Android keeps that channel's original sound and importance.
            String CHANNEL_ID = "jjd";// 通道ID
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "jjd",
                    NotificationManager.IMPORTANCE_HIGH);

            Log.i("MPS:MessageReceiver", notificationChannel.toString());
            notificationChannel.setDescription("jjd");//修改描述
            // Uses the same resource number as playSound, so the channel sound and the ringtone
            // point to the same bundled resource.
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131296257");
            notificationChannel.setSound(sound, null);
            systemService.createNotificationChannel(notificationChannel);

            Intent intent;
            // The login flag defaults to false, so a missing preference sends the tap to the login
            // screen.
            if (SharedPreferenceUtil.getInstance().getBoolean("is_login", false)) {
                intent = new Intent(context, MainNewActivity.class);
                // NEW_TASK is required because the activity is launched from a receiver context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from", "mymessagereceiver");
            } else {
                intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, and its extras are overwritten by the newest intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID).setChannelId(CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(summary)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSmallIcon(R.mipmap.bg_logoqingshendesktop);
            // The fixed id 1 makes each new push replace the previous notification instead of
            // adding another entry.
            systemService.notify(1, builder.build());
        }

        // Runs for every notification, whatever the API level or extras.
        wakeUpAndUnlock(App.getContext());

        // The call flow starts only on an exact title match; the null check comes first, so a
        // missing title skips it.
        if (title != null && title.equals("收到新的视频通话邀请")) {
            try {
                boolean isopen = SharedPreferenceUtil.getInstance().getBoolean("ROOMISOPEN", false);
                Log.d("roomisopen", isopen + "");
                // ROOMISOPEN defaults to false; when it is true, no reminder screen is started.
                if (!isopen) {
                    Log.d("isexsitmain", AppManager.getAppManager().isExsitMianActivity(MainActivity.class) + "");
                    // The reminder opens only when MainNewActivity is present; the log line above
                    // checks MainActivity, which is a different class.
                    if (AppManager.getAppManager().isExsitMianActivity(MainNewActivity.class)) {
                        Intent intent1 = new Intent(context, ConnectionReminderNewActivity.class);
                        // setFlags replaces all flags with NEW_TASK, which starting from a
                        // receiver context requires.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    // 处理收到的通知
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    // 消息接收的回调方法
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
        // For a logged-out user nothing is started, and only the log line above runs.
        if (SharedPreferenceUtil.getInstance().getBoolean("is_login", false)) {
            Intent intent = new Intent(context, MainNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from", "mymessagereceiver");
            context.startActivity(intent);
        }
    }

    // 从通知栏清除通知的回调方法
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i(REC_TAG, "onNotificationRemoved ： " + messageId);

    }

    // 通知上无动作的回调方法
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * The ringtone is built from the bundled resource on the first call and reused on later calls.
     */
    public synchronized void playSound(Context context) {
        if (mRingtone == null) {
            // 应用内置铃声的Uri
            Uri defaultRintoneUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131296257");
            // 根据指定的Uri，得到一个Ringtone对象
            mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), defaultRintoneUri);
        }

        // If a notification arrives while the sound is still playing, the sound is not restarted.
        if (!mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }


    /**
     * Calls come in pairs: true acquires a new lock with no timeout and stores it in wakeLock,
     * false releases the stored lock and clears it, and false with no lock held does nothing.
     */
    @SuppressLint("InvalidWakeLockTag")
    public static void keepScreenOn(Context context, boolean on) {
        if (on) {
            PowerManager powerManager = (PowerManager)
                    context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ON_AFTER_RELEASE, "KeepScreenOn");
            wakeLock.acquire();
        } else {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    //设置屏幕唤醒并解锁

//电源锁 PowerManager.WakeLock

    @SuppressLint("InvalidWakeLockTag")
    public static void wakeUpAndUnlock(Context context) {
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; the lock is
        // released right after the keyguard is disabled, so the screen then follows its normal
        // timeout.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");

//点亮屏幕
        wl.acquire();

        //得到键盘锁管理器

        KeyguardManager km= (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard stays disabled until reenableKeyguard is called on this same KeyguardLock
        // object, and each call of this method creates a new one.
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
//disable保持此锁定，直到重新启用为止
        kl.disableKeyguard();

//释放电源锁
        wl.release();

    }

    public void dealWithIntent(){
        if(AppManager.getAppManager().isExsitMianActivity(MainActivity.class)){};
    }

}
