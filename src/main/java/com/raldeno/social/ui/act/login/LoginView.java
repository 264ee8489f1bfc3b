/*
 * Marker view contract for the login screen, adding nothing to BaseView.
 */
package com.raldeno.social.ui.act.login;

import com.raldeno.social.base.mvp.BaseView;

interface LoginView extends BaseView {
}
