/*
 * Callback invoked on confirm with the single name string entered.
 */
package com.raldeno.social.ui.act.myroom;

public interface DialogCreateRoomCallBack {
    void sure(String name);
}
