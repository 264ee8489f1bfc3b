/*
 * Callback pair a dialog invokes on confirm (sure) or cancel.
 */
package com.raldeno.social.ui.widget.dialog;

/**
 * 对话框的确定 / 取消回调
 */
public interface DialogJoinRoomBack {

    void sure();

    void cancel();
}
