/*
 * Permission callbacks the edit screen implements, telling it whether requested permissions were
 * granted or refused.
 */
package com.raldeno.social.ui.act.atlasreleaseedit;

import com.raldeno.social.base.mvp.BaseView;

public interface AtlasReleaseEditView extends BaseView {
    /**
     * 权限已同意
     * @param dataType 权限请求类型
     */
    void dealAgreenPermission(int dataType);

    void dealRefusePermission(int dataType);
}
