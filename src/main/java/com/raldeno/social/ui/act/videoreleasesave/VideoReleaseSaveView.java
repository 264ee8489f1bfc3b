/*
 * Extends the base view with callbacks the presenter calls once a permission request is granted or
 * refused.
 */
package com.raldeno.social.ui.act.videoreleasesave;

import com.raldeno.social.base.mvp.BaseView;

public interface VideoReleaseSaveView extends BaseView {
    /**
     * 处于可操作状态的状态
     */
    void dealAgreenPermission(int flag);

    /**
     * 拒绝权限的许可，处于不可操作状态
     */
    void dealRefusePermission(int flag);
}
