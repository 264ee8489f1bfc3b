/*
 * View contract for the details presenter; adds nothing to BaseView.
 */
package com.raldeno.social.ui.act.linkmanuscriptdetails;

import com.raldeno.social.base.mvp.BaseView;

public interface LinkManuscriptdDetailsView extends BaseView {

}
