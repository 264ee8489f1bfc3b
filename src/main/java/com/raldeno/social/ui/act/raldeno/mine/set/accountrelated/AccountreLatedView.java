/*
 * Names the view contract that AccountreLatedPresenter reports request results to.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.accountrelated;

import com.raldeno.social.base.mvp.BaseView;

public interface AccountreLatedView extends BaseView {
}
