/*
 * Marks the view type VideoChatPresenter reports to and adds nothing to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.main.chat;

import com.raldeno.social.base.mvp.BaseView;

public interface VideoChatView extends BaseView {
}
