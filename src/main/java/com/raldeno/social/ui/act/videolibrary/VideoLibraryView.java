package com.raldeno.social.ui.act.videolibrary;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 直播 view
 */
public interface VideoLibraryView extends BaseView {
    /*同意地理定位*/
    void dealAgreenPermission(int requestCode);
    /*拒绝地理定位*/
    void dealRefusePermission(int requestCode);
}
