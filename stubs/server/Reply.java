/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Reply: what a handler may return when a plain data object is not enough: a success with its own
 * errmsg, an error without throwing, or a raw HTTP body (web pages, served files, Qiniu-style JSON).
 * A handler that returns anything else (Map, List, String, Number, bean, JsonElement, null) gets
 * {"errcode":200,"errmsg":"操作成功","data":<it>}; null data means "empty" to the app (onEmpty).
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {

    public static final String OK_MESSAGE = "操作成功";

    final int errcode;
    final String errmsg;
    final Object data;
    /** Raw replies only. */
    final int httpStatus;
    final String contentType;
    final byte[] body;

    private Reply(int errcode, String errmsg, Object data, int httpStatus, String contentType, byte[] body) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.data = data;
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply ok(Object data) {
        return new Reply(200, OK_MESSAGE, data, 200, null, null);
    }

    /** Success whose errmsg the app shows (e.g. closing an account shows errmsg as its success text). */
    public static Reply ok(Object data, String message) {
        return new Reply(200, message, data, 200, null, null);
    }

    /**
     * Success of an action whose reply the app types as a raw BaseModel: data is {} so that the app
     * takes the success path, not the empty one.
     */
    public static Reply done() {
        return new Reply(200, OK_MESSAGE, new JsonObject(), 200, null, null);
    }

    public static Reply done(String message) {
        return new Reply(200, message, new JsonObject(), 200, null, null);
    }

    public static Reply error(int errcode, String message) {
        return new Reply(errcode, message, null, 200, null, null);
    }

    public static Reply raw(int httpStatus, String contentType, byte[] body) {
        return new Reply(0, null, null, httpStatus, contentType, body);
    }

    public static Reply html(String html) {
        return raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON body outside the envelope (for protocols that are not the app API, like Qiniu's). */
    public static Reply rawJson(int httpStatus, Object value) {
        return raw(httpStatus, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    boolean isRaw() {
        return body != null;
    }

    public int errcode() {
        return errcode;
    }

    public String errmsg() {
        return errmsg;
    }

    public Object data() {
        return data;
    }
}
