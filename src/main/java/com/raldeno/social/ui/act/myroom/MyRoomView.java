/*
 * Permission outcome callbacks the presenter calls, added to BaseView.
 */
package com.raldeno.social.ui.act.myroom;

import com.raldeno.social.base.mvp.BaseView;

public interface MyRoomView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
