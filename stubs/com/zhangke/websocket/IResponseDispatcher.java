// Stands in for zhangke WebSocket (com.zhangke.websocket.IResponseDispatcher): the app's step between
// the socket and the pages. It gets every event with the delivery to the pages and decides what to
// pass on, e.g. a parsed message instead of the raw TextResponse.
package com.zhangke.websocket;

public interface IResponseDispatcher {

    void onConnected(ResponseDelivery delivery);

    void onConnectError(Throwable cause, ResponseDelivery delivery);

    void onDisconnected(ResponseDelivery delivery);

    void onMessageResponse(Response message, ResponseDelivery delivery);

    void onSendMessageError(ErrorResponse error, ResponseDelivery delivery);
}
