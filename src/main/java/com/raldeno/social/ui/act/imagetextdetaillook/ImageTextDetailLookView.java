/*
 * Adds two permission callbacks, one for granted and one for refused, each keyed by an int type,
 * to BaseView.
 */
package com.raldeno.social.ui.act.imagetextdetaillook;

import com.raldeno.social.base.mvp.BaseView;

public interface ImageTextDetailLookView extends BaseView {
    /**
     * 获取权限成功
     */
    void dealAgreenPermission(int type);

    /**
     * 获取权限失败
     */
    void dealRefusePermission(int type);
}
