/*
 * Main screen view, adding permission outcome callbacks to BaseView.
 */
package com.raldeno.social.ui.act.main;

import com.raldeno.social.base.mvp.BaseView;

public interface MainView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
