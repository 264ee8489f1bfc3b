/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMError: the error codes the in-process chat
 * replacement reports through EMCallBack.onError and HyphenateException.getErrorCode.
 */
package com.hyphenate;

public class EMError {

    public static final int EM_NO_ERROR = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int EXCEED_SERVICE_LIMIT = 4;

    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_ILLEGAL_ARGUMENT = 205;

    public static final int MESSAGE_INVALID = 500;
    public static final int MESSAGE_RECALL_TIME_LIMIT = 504;

    private EMError() {
    }
}
