/*
 * Screen view contract that adds nothing to BaseView.
 */
package com.raldeno.social.ui.act.picmanuscriptdetails;

import com.raldeno.social.base.mvp.BaseView;

public interface PicManuscriptdDetailsView extends BaseView{
}
