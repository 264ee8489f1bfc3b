/*
 * Adds permission-result callbacks to BaseView for the picture library screen.
 */
package com.raldeno.social.ui.act.piclibrary;

import com.raldeno.social.base.mvp.BaseView;

public  interface  PicLibraryView extends BaseView {

    void dealRefusePermission(int requestCode);

    void dealAgreenPermission(int requestCode);
}
