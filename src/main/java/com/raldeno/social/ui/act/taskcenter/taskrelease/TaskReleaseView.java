/*
 * Adds two permission result callbacks to the progress view, each receiving the presenter's
 * request code.
 */
package com.raldeno.social.ui.act.taskcenter.taskrelease;

import com.raldeno.social.base.mvp.BaseProgressViewView;

public interface TaskReleaseView extends BaseProgressViewView {

    void dealRefusePermission(int code);

    void dealAgreenPermission(int code);

}
