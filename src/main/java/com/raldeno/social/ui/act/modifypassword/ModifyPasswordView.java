/*
 * Marker view for the password screen, adding nothing to BaseView.
 */
package com.raldeno.social.ui.act.modifypassword;

import com.raldeno.social.base.mvp.BaseView;

interface ModifyPasswordView extends BaseView {
}
