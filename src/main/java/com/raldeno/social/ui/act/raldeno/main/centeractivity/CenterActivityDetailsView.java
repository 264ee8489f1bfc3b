/*
 * Callback contract for the detail screen presenter, adding nothing to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity;

import com.raldeno.social.base.mvp.BaseView;

interface CenterActivityDetailsView extends BaseView {

}
