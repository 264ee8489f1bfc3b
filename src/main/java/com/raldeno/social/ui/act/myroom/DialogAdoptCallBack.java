/*
 * Callback with a left action and a right action that carries refusereason text.
 */
package com.raldeno.social.ui.act.myroom;

public interface DialogAdoptCallBack {
    void left();

    void right(String refusereason);
}
