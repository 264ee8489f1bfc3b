/*
 * Adds no callbacks beyond those of the base view contract.
 */
package com.raldeno.social.ui.act.taskcenter.mapmode;

import com.raldeno.social.base.mvp.BaseView;

public interface MapModeView extends BaseView {
}
