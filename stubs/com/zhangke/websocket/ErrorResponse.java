// Stands in for zhangke WebSocket (com.zhangke.websocket.ErrorResponse): a message that could not be
// sent or a reply that could not be read, with the reason.
package com.zhangke.websocket;

public class ErrorResponse {

    /** Not connected when sending. */
    public static final int ERROR_NO_CONNECT = 0;
    /** Anything else. */
    public static final int ERROR_UNKNOWN = 1;
    /** The connection manager was not started. */
    public static final int ERROR_UN_INIT = 2;
    /** A reply the dispatcher could not read. */
    public static final int ERROR_UNPARSE = 3;

    private int errorCode;
    private Throwable cause;
    private String requestText;
    private String responseText;

    public ErrorResponse() {
    }

    public ErrorResponse(int errorCode, String requestText, Throwable cause) {
        this.errorCode = errorCode;
        this.requestText = requestText;
        this.cause = cause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Throwable getCause() {
        return cause;
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    public String getRequestText() {
        return requestText;
    }

    public void setRequestText(String requestText) {
        this.requestText = requestText;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }
}
