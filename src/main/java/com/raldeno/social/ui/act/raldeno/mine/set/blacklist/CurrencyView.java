/*
 * Blocked-list view contract; it adds nothing to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.blacklist;

import com.raldeno.social.base.mvp.BaseView;

public interface CurrencyView extends BaseView {

}
