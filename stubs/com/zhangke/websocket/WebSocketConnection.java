// Part of the zhangke WebSocket stand-in (com.zhangke.websocket): the one socket of the app, kept by
// WebSocketService, on OkHttp's WebSocket. Events go through the dispatcher to the open pages on the
// main thread; a dropped connection is tried again a few times.
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Shares one OkHttp WebSocket among every registered page: connect, reconnect and disconnect swap
 * the socket under this object's lock, Listener callbacks from OkHttp's threads change state only
 * for the current socket, and page callbacks go through the dispatcher on the main thread. After a
 * drop this class did not cause, retry calls connect again after 2 s, then 4 s, and so on up to 20
 * s on the tenth try, and a successful open resets the count.
 */
class WebSocketConnection {

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int MAX_RETRIES = 10;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<ResponseDelivery> pages = new CopyOnWriteArrayList<>();
    private final ResponseDelivery delivery = new ResponseDelivery() {
        @Override
        public void onConnected() {
            for (ResponseDelivery page : pages) {
                page.onConnected();
            }
        }

        @Override
        public void onConnectError(Throwable cause) {
            for (ResponseDelivery page : pages) {
                page.onConnectError(cause);
            }
        }

        @Override
        public void onDisconnected() {
            for (ResponseDelivery page : pages) {
                page.onDisconnected();
            }
        }

        @Override
        public void onMessageResponse(Response message) {
            for (ResponseDelivery page : pages) {
                page.onMessageResponse(message);
            }
        }

        @Override
        public void onSendMessageError(ErrorResponse error) {
            for (ResponseDelivery page : pages) {
                page.onSendMessageError(error);
            }
        }
    };
    private final Runnable retry = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    private volatile int state = DISCONNECTED;
    private volatile WebSocket socket;
    private volatile String socketUrl;
    private volatile boolean closedOnPurpose;
    private int retries;

    void addPage(ResponseDelivery page) {
        pages.addIfAbsent(page);
    }

    void removePage(ResponseDelivery page) {
        pages.remove(page);
    }

    boolean isConnected() {
        return state == CONNECTED;
    }

    synchronized void connect() {
        closedOnPurpose = false;
        String url = WebSocketSetting.getConnectUrl();
        if (state != DISCONNECTED && socket != null && !TextUtils.equals(url, socketUrl)) {
            // another user logged in (WebSocketSetting got a new address): this socket was theirs
            closedOnPurpose = true;
            socket.cancel();
            state = DISCONNECTED;
            closedOnPurpose = false;
        }
        if (state != DISCONNECTED) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            post(new Runnable() {
                @Override
                public void run() {
                    WebSocketSetting.getResponseDispatcher().onConnectError(
                            new IllegalStateException("WebSocketSetting.setConnectUrl was not called"), delivery);
                }
            });
            return;
        }
        state = CONNECTING;
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (final IllegalArgumentException badUrl) {
            state = DISCONNECTED;
            post(new Runnable() {
                @Override
                public void run() {
                    WebSocketSetting.getResponseDispatcher().onConnectError(badUrl, delivery);
                }
            });
            return;
        }
        socketUrl = url;
        socket = client.newWebSocket(request, new Listener());
    }

    synchronized void reconnect() {
        retries = 0;
        mainHandler.removeCallbacks(retry);
        WebSocket old = socket;
        if (old != null && state != DISCONNECTED) {
            closedOnPurpose = true;
            old.cancel();
        }
        state = DISCONNECTED;
        connect();
    }

    synchronized void disconnect() {
        closedOnPurpose = true;
        mainHandler.removeCallbacks(retry);
        WebSocket old = socket;
        if (old != null) {
            old.close(1000, "closed");
        }
    }

    void sendText(final String text) {
        WebSocket current = socket;
        if (state != CONNECTED || current == null || !current.send(text)) {
            post(new Runnable() {
                @Override
                public void run() {
                    WebSocketSetting.getResponseDispatcher().onSendMessageError(
                            new ErrorResponse(), delivery);
                }
            });
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void lost(WebSocket webSocket, final Throwable cause) {
        synchronized (this) {
            // A late callback from a socket that was already replaced or cancelled stops here, so
            // it cannot mark the newer socket as disconnected or start retries.
            if (webSocket != socket) {
                return;
            }
            state = DISCONNECTED;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (cause != null) {
                    WebSocketSetting.getResponseDispatcher().onConnectError(cause, delivery);
                }
                WebSocketSetting.getResponseDispatcher().onDisconnected(delivery);
                if (!closedOnPurpose && retries < MAX_RETRIES) {
                    retries++;
                    mainHandler.postDelayed(retry, Math.min(30000, 2000L * retries));
                }
            }
        });
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
            synchronized (WebSocketConnection.this) {
                if (webSocket != socket) {
                    return;
                }
                state = CONNECTED;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    retries = 0;
                    WebSocketSetting.getResponseDispatcher().onConnected(delivery);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            post(new Runnable() {
                @Override
                public void run() {
                    WebSocketSetting.getResponseDispatcher().onMessageResponse(new TextResponse(text), delivery);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            lost(webSocket, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
            lost(webSocket, closedOnPurpose ? null : t);
        }
    }
}
