/*
 * Holds a received message's raw text and its parsed entity in two final fields, implementing the
 * websocket library's Response interface so it can pass through the normal delivery path.
 */
package com.raldeno.social.socket;

import com.zhangke.websocket.Response;

/**
 * 长连接收到的一条消息：原文和解析出的CommonResponseEntity({"datatype":..,"datacontent":{..}})
 */
public class CommonResponse implements Response<CommonResponseEntity> {

    private final String responseText;
    private final CommonResponseEntity responseEntity;

    public CommonResponse(String responseText, CommonResponseEntity responseEntity) {
        this.responseText = responseText;
        this.responseEntity = responseEntity;
    }

    @Override
    public String getResponseText() {
        return responseText;
    }

    @Override
    public CommonResponseEntity getResponseEntity() {
        return responseEntity;
    }
}
