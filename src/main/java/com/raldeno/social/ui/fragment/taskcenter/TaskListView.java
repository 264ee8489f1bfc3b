/*
 * Empty view contract for TaskListPresenter; it adds nothing to BaseView.
 */
package com.raldeno.social.ui.fragment.taskcenter;

import com.raldeno.social.base.mvp.BaseView;

interface TaskListView extends BaseView {
}
