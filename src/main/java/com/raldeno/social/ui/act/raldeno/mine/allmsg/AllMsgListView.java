/*
 * Screen contract for the message list; adds nothing to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.allmsg;

import com.raldeno.social.base.mvp.BaseView;

public interface AllMsgListView extends BaseView {



}
