/*
 * Callback for a task type dialog, returning the chosen id and name.
 */
package com.raldeno.social.ui.act.taskcenter.taskrelease;

public interface DialogTaskTypeCallBack {

    public void sure(String id, String name);

}
