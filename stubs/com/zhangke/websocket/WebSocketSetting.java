// Stands in for zhangke WebSocket (com.zhangke.websocket.WebSocketSetting): where the socket connects,
// which dispatcher reads its messages, and whether it reconnects when the network comes back. Set
// before WebSocketService starts.
package com.zhangke.websocket;

public class WebSocketSetting {

    private static String connectUrl;
    private static IResponseDispatcher responseDispatcher;
    private static boolean reconnectWithNetworkChanged;

    public static void setConnectUrl(String url) {
        connectUrl = url;
    }

    public static String getConnectUrl() {
        return connectUrl;
    }

    public static void setResponseProcessDelivery(IResponseDispatcher dispatcher) {
        responseDispatcher = dispatcher;
    }

    public static IResponseDispatcher getResponseDispatcher() {
        if (responseDispatcher == null) {
            responseDispatcher = new DefaultResponseDispatcher();
        }
        return responseDispatcher;
    }

    public static void setReconnectWithNetworkChanged(boolean reconnect) {
        reconnectWithNetworkChanged = reconnect;
    }

    public static boolean isReconnectWithNetworkChanged() {
        return reconnectWithNetworkChanged;
    }
}
