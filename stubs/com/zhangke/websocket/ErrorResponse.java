// Stands in for zhangke WebSocket (com.zhangke.websocket.ErrorResponse): a message that could not be
// sent or a reply that could not be read. The pages it reaches do not read the reason, so none is
// kept.
package com.zhangke.websocket;

public class ErrorResponse {

    /** A reply the dispatcher could not read. */
    public static final int ERROR_UNPARSE = 3;

    public void setErrorCode(int errorCode) {
    }

    public void setResponseText(String responseText) {
    }
}
