/*
 * Adds no members; the presenter reaches the activity only through BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.comment;

import com.raldeno.social.base.mvp.BaseView;

public interface CommentListView extends BaseView {
}
