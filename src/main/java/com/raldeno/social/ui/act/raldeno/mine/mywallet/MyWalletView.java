/*
 * Names the view type MyWalletPresenter reports to, adding nothing.
 */
package com.raldeno.social.ui.act.raldeno.mine.mywallet;

import com.raldeno.social.base.mvp.BaseView;

public interface MyWalletView extends BaseView {
}
