// Stands in for zhangke WebSocket (com.zhangke.websocket.Response): a message received from the
// server, as text and as whatever the dispatcher made of it.
package com.zhangke.websocket;

public interface Response<T> {

    String getResponseText();

    T getResponseEntity();
}
