/*
 * Callback that passes a message count back as a String.
 */
package com.raldeno.social.ui.act.main;

//回传消息条数
public interface MsgNumCallBack {
    void msgNum(String msgNum);

}
