/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's EMCallBack: the result callback of login, push
 * nickname updates and message sending in the in-process chat replacement (stubs/com/hyphenate).
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
