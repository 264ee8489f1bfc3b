// Stands in for zhangke WebSocket (com.zhangke.websocket.WebSocketService): the service that keeps the
// app's socket to WebSocketSetting's address open while it runs, and reconnects when the network
// comes back if the setting asks for it. Pages reach it through WebSocketServiceConnectManager.
package com.zhangke.websocket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keeps the shared connection open while the service runs, and START_STICKY asks Android to
 * restart it after it is killed; the network receiver exists only when the setting asks for it.
 */
public class WebSocketService extends Service {

    private static WebSocketConnection connection;

    private BroadcastReceiver networkReceiver;

    /**
     * The app's one connection.
     */
    static synchronized WebSocketConnection connection() {
        if (connection == null) {
            connection = new WebSocketConnection();
        }
        return connection;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (WebSocketSetting.isReconnectWithNetworkChanged()) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                    if (info != null && info.isConnected() && !connection().isConnected()) {
                        connection().reconnect();
                    }
                }
            };
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        connection().connect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        connection().connect();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        connection().disconnect();
        super.onDestroy();
    }
}
