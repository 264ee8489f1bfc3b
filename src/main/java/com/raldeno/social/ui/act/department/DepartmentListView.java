/*
 * Department picker view contract; declares nothing beyond BaseView.
 */
package com.raldeno.social.ui.act.department;

import com.raldeno.social.base.mvp.BaseView;

public interface DepartmentListView extends BaseView {
}
