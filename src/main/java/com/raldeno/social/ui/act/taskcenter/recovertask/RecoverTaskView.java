/*
 * Adds permission grant and refusal callbacks, keyed by request code, to the base view.
 */
package com.raldeno.social.ui.act.taskcenter.recovertask;

import com.raldeno.social.base.mvp.BaseView;

public interface RecoverTaskView extends BaseView{
    public void dealRefusePermission(int flag);
    public void dealAgreenPermission(int flag);
}
