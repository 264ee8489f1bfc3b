// Stands in for zhangke WebSocket (com.zhangke.websocket.IWebSocketPage): a screen that talks over the
// socket through a WebSocketServiceConnectManager and hears its events on the main thread.
package com.zhangke.websocket;

public interface IWebSocketPage {

    void onServiceBindSuccess();

    void sendText(String text);

    void reconnect();

    void onConnected();

    void onConnectError(Throwable cause);

    void onDisconnected();

    void onMessageResponse(Response message);

    void onSendMessageError(ErrorResponse error);
}
