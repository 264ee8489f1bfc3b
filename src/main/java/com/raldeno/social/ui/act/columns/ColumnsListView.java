/*
 * Marker view contract for the column screens, adding nothing beyond BaseView.
 */
package com.raldeno.social.ui.act.columns;

import com.raldeno.social.base.mvp.BaseView;

public interface ColumnsListView extends BaseView {


}
