/*
 * Marker view type for this screen, adding nothing to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.myactivitylist;

import com.raldeno.social.base.mvp.BaseView;

public interface MyActivityListView extends BaseView {
}
