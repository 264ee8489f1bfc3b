/*
 * Marker view type for the task list screen, adding nothing to BaseView.
 */
package com.raldeno.social.ui.act.taskcenter.tasklist;

import com.raldeno.social.base.mvp.BaseView;

public interface TaskListView extends BaseView {
}
