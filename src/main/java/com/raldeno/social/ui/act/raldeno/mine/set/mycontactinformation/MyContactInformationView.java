/*
 * View contract for the contact screen; all of its callbacks come from BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.mycontactinformation;

import com.raldeno.social.base.mvp.BaseView;

interface MyContactInformationView extends BaseView {
}
