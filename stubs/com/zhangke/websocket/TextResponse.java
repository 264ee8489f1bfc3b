// Stands in for zhangke WebSocket (com.zhangke.websocket.TextResponse): a text message as it came.
package com.zhangke.websocket;

public class TextResponse implements Response<String> {

    private final String text;

    public TextResponse(String text) {
        this.text = text;
    }

    @Override
    public String getResponseText() {
        return text;
    }

    @Override
    public String getResponseEntity() {
        return text;
    }
}
