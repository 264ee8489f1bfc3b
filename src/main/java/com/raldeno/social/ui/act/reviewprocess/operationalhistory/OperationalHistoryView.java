/*
 * Adds nothing to BaseView, which supplies the load callbacks the presenter calls.
 */
package com.raldeno.social.ui.act.reviewprocess.operationalhistory;

import com.raldeno.social.base.mvp.BaseView;

public interface OperationalHistoryView extends BaseView {

    
}
