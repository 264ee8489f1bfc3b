/*
 * Extends BaseView with two callbacks that report a permission request's outcome by request code.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import com.raldeno.social.base.mvp.BaseView;

public interface MainView extends BaseView {

    void dealAgreenPermission(int requestCode);

    void dealRefusePermission(int requestCode);
}
