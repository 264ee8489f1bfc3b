/*
 * Runtime exception that carries an integer error code with its message; getErrorCode returns the
 * code fixed at construction.
 */
package com.raldeno.social.base;

/**
 * 带错误码的接口异常，BaseObserver / BaseProgressObserver 按错误码处理
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
