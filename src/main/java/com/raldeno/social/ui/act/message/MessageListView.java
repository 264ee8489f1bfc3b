/*
 * Empty view contract that adds nothing beyond BaseView.
 */
package com.raldeno.social.ui.act.message;

import com.raldeno.social.base.mvp.BaseView;

public interface MessageListView extends BaseView {
}
