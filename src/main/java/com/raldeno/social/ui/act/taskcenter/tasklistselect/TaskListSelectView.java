/*
 * Marker view type for the task selection screen, adding nothing to BaseView.
 */
package com.raldeno.social.ui.act.taskcenter.tasklistselect;

import com.raldeno.social.base.mvp.BaseView;

public interface TaskListSelectView extends  BaseView {
}
