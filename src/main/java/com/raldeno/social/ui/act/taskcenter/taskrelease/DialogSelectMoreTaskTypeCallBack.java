/*
 * Callback for a multi-select task type dialog, returning the chosen id, name and list.
 */
package com.raldeno.social.ui.act.taskcenter.taskrelease;

import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;

import java.util.List;

public interface DialogSelectMoreTaskTypeCallBack {

    public void sure(String id, String name, List<SelectMoreTaskTypeBean> lists);

}
