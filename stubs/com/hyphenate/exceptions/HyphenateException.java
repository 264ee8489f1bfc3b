/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's HyphenateException: thrown by the blocking calls
 * of the in-process chat replacement (createAccount, recallMessage, ...), carrying an EMError code.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
