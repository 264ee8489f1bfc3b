/*
 * Each start posts an EventCategory on the default EventBus and then schedules a broadcast to
 * AlarmReceiver five seconds later on the elapsed-realtime clock, waking the device if needed. Any
 * repetition depends on how AlarmReceiver handles that broadcast. The service keeps no state and
 * cannot be bound.
 */
package com.raldeno.social.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;

import com.raldeno.social.entity.EventCategory;

import org.greenrobot.eventbus.EventBus;

public class LongRunningService  extends Service {


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EventCategory ev=new EventCategory();
        EventBus.getDefault().post(ev);
        Log.d("定时任务","执行中");
        AlarmManager manager =  (AlarmManager)getSystemService(ALARM_SERVICE);
        // 5 * 1000 = 5000 ms is added to elapsedRealtime, so the alarm is unaffected by wall-clock
        // changes.
        int time5second = 5*1000;
        long triggerAtTime = SystemClock.elapsedRealtime()+time5second;
        Intent i = new Intent(this,AlarmReceiver.class);
        i.setAction("ITOP.MOBILE.SIMPLE.SERVICE.SENSORSERVICE");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each start replaces
        // the pending alarm rather than adding a second one.
        PendingIntent pIntent = PendingIntent.getBroadcast(this,0,i,PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= 23) { //6.0以上使用setExactAndAllowWhileIdle，待机模式下也能执行
            manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pIntent);
        } else if (Build.VERSION.SDK_INT >= 19) { //4.4的方法与以前的方法接口一致，命名改为setExact
            manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pIntent);
        }else{
            // Before API 19, set is already exact.
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pIntent);
        }

        // The default return value is START_STICKY, so the system may recreate the service after
        // killing it.
        return super.onStartCommand(intent, flags, startId);
    }


}
