/*
 * View contract for the paged list screen; all of its callbacks come from BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.thumbs;

import com.raldeno.social.base.mvp.BaseView;

public interface ThumbsListView extends BaseView {
}
