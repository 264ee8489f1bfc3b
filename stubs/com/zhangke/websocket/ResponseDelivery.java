// Stands in for zhangke WebSocket (com.zhangke.websocket.ResponseDelivery): hands connection events
// and messages on to the open pages (on the main thread).
package com.zhangke.websocket;

public interface ResponseDelivery {

    void onConnected();

    void onConnectError(Throwable cause);

    void onDisconnected();

    void onMessageResponse(Response message);

    void onSendMessageError(ErrorResponse error);
}
