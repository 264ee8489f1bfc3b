/*
 * Declares no members beyond those inherited from BaseView.
 */
package com.raldeno.social.ui.act.contentlibrary.associatedcontent;

import com.raldeno.social.base.mvp.BaseView;

public interface AssociatedContentView extends BaseView {
}
