/*
 * View contract that adds nothing to BaseView; the presenter is typed on it.
 */
package com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog;

import com.raldeno.social.base.mvp.BaseView;

public interface DynamicCommentListDialogView extends BaseView {
}
