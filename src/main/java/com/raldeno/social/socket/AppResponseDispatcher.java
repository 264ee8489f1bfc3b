/*
 * Turns raw websocket text into CommonResponse objects before delivery. Messages already of that
 * type pass straight through. Others are parsed with Gson, and a null text, a parse exception or a
 * missing datatype all end in an error response carrying the raw text.
 */
package com.raldeno.social.socket;

import android.util.Log;

import com.google.gson.Gson;
import com.zhangke.websocket.DefaultResponseDispatcher;
import com.zhangke.websocket.ErrorResponse;
import com.zhangke.websocket.Response;
import com.zhangke.websocket.ResponseDelivery;

/**
 * 长连接消息分发：把服务端推来的JSON文本解析成CommonResponse再交给页面；
 * 解析不了或没有datatype的消息按ErrorResponse.ERROR_UNPARSE交给onSendMessageError
 */
public class AppResponseDispatcher extends DefaultResponseDispatcher {

    private static final String TAG = "AppResponseDispatcher";
    private final Gson gson = new Gson();

    @Override
    public void onMessageResponse(Response message, ResponseDelivery delivery) {
        // Already-wrapped messages go out as they are, without a second Gson pass.
        if (message instanceof CommonResponse) {
            delivery.onMessageResponse(message);
            return;
        }
        String text = message == null ? null : message.getResponseText();
        CommonResponseEntity entity = null;
        try {
            if (text != null) {
                entity = gson.fromJson(text, CommonResponseEntity.class);
            }
        } catch (Exception e) {
            Log.d(TAG, "消息解析失败：" + text);
        }
        if (entity == null || entity.getDatatype() == null) {
            ErrorResponse error = new ErrorResponse();
            error.setErrorCode(ErrorResponse.ERROR_UNPARSE);
            error.setResponseText(text);
            delivery.onSendMessageError(error);
            return;
        }
        // A missing datacontent is replaced with an empty bean, so receivers get a non-null
        // content object. For example, {"datatype":"x"} arrives with an empty content bean.
        if (entity.getDatacontent() == null) {
            entity.setDatacontent(new CommonResponseEntity.DatacontentBean());
        }
        delivery.onMessageResponse(new CommonResponse(text, entity));
    }
}
