package com.raldeno.social.ui.act.connectionreminder;

import com.raldeno.social.base.mvp.BaseView;

/**
 * Marker for the reminder screen's view; every callback comes from BaseView.
 */
public interface ConnectionReminderView extends BaseView {

}
