/*
 * Callbacks that the presenter uses to report the outcome of the location-permission request,
 * carrying the request code it passed.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.ondemandstream;

import com.raldeno.social.base.mvp.BaseView;

public  interface OndemandStreamView extends BaseView {
    void dealAgreenPermission(int reguestCode);
    void dealRefusePermission(int reguestCode);
}
