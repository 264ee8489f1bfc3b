/*
 * Adds no members; the presenter's load callbacks come from BaseView.
 */
package com.raldeno.social.ui.act.taskcenter.assigned;

import com.raldeno.social.base.mvp.BaseView;

public interface AssignedListView extends BaseView {
}
