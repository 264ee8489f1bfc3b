/*
 * Task editing view: progress-view callbacks plus permission results, type 1 location and storage,
 * type 2 storage.
 */
package com.raldeno.social.ui.act.taskcenter.edittask;

import com.raldeno.social.base.mvp.BaseProgressViewView;

public interface EditTaskView extends BaseProgressViewView {
    void dealAgreenPermission(int type);

    void dealRefusePermission(int type);

}
