// Stands in for zhangke WebSocket (com.zhangke.websocket.WebSocketServiceConnectManager): joins a page
// to the WebSocketService. onCreate binds the service and, once bound, tells the page and passes it
// the socket's events; sendText and reconnect go to the socket; onDestroy lets the page go.
package com.zhangke.websocket;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Ties one page to the shared connection: attach registers the page's delivery and connects,
 * either once the service binds or at once if binding fails, and runs only once until onDestroy
 * removes the page and unbinds.
 */
public class WebSocketServiceConnectManager {

    private final Context context;
    private final IWebSocketPage page;
    private final ResponseDelivery pageDelivery;
    private WebSocketConnection connection;
    private boolean bound;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            attach();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
        }
    };

    public WebSocketServiceConnectManager(Context context, IWebSocketPage page) {
        this.context = context;
        this.page = page;
        this.pageDelivery = new ResponseDelivery() {
            @Override
            public void onConnected() {
                WebSocketServiceConnectManager.this.page.onConnected();
            }

            @Override
            public void onConnectError(Throwable cause) {
                WebSocketServiceConnectManager.this.page.onConnectError(cause);
            }

            @Override
            public void onDisconnected() {
                WebSocketServiceConnectManager.this.page.onDisconnected();
            }

            @Override
            public void onMessageResponse(Response message) {
                WebSocketServiceConnectManager.this.page.onMessageResponse(message);
            }

            @Override
            public void onSendMessageError(ErrorResponse error) {
                WebSocketServiceConnectManager.this.page.onSendMessageError(error);
            }
        };
    }

    public void onCreate() {
        Intent intent = new Intent(context, WebSocketService.class);
        bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            // No service to bind: use the connection directly.
            attach();
        }
    }

    private void attach() {
        if (connection != null) {
            return;
        }
        connection = WebSocketService.connection();
        connection.addPage(pageDelivery);
        connection.connect();
        page.onServiceBindSuccess();
        if (connection.isConnected()) {
            page.onConnected();
        }
    }

    public void sendText(String text) {
        if (connection == null) {
            page.onSendMessageError(new ErrorResponse());
            return;
        }
        connection.sendText(text);
    }

    public void reconnect() {
        if (connection != null) {
            connection.reconnect();
        }
    }

    public void onDestroy() {
        if (connection != null) {
            connection.removePage(pageDelivery);
            connection = null;
        }
        if (bound) {
            bound = false;
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException notBound) {
                // already gone
            }
        }
    }
}
