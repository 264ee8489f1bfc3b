/*
 * Extends BaseView with callbacks for the outcome of a permission request, each carrying an
 * integer flag.
 */
package com.raldeno.social.ui.act.taskcenter.taskdetails;

import com.raldeno.social.base.mvp.BaseView;

public interface TaskDetailsView extends BaseView {

    /**
     * 同意获取权限
     *
     * @param flag
     */
    void dealAgreenPermission(int flag);

    /**
     * 拒绝获取权限
     *
     * @param flag
     */
    void dealRefusePermission(int flag);

}
