/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * ApiError: a business error. Thrown by a handler, it becomes HTTP 200 with
 * {"errcode":code,"errmsg":message,"data":null}. Never use "密码错误" or "账号不存在" in a message
 * unless the app's forced logout is meant (BaseProgressObserver logs the user out on them).
 */
package server;

public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** A request the server cannot act on (bad or missing field, wrong code, ...). */
    public static final int BAD_REQUEST = 400;
    /** No logged-in user behind accid/token or userid. */
    public static final int NOT_LOGGED_IN = 401;
    /** The user may not do this (not enough coins, not the owner, ...). */
    public static final int FORBIDDEN = 403;
    /** The thing asked for is not stored. */
    public static final int NOT_FOUND = 404;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError bad(String message) {
        return new ApiError(BAD_REQUEST, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(NOT_FOUND, message);
    }

    public static ApiError forbidden(String message) {
        return new ApiError(FORBIDDEN, message);
    }
}
