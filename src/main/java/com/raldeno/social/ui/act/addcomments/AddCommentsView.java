/*
 * Ties the comments screen to the shared callbacks it inherits from BaseView.
 */
package com.raldeno.social.ui.act.addcomments;

import com.raldeno.social.base.mvp.BaseView;

public interface AddCommentsView extends BaseView {
}
