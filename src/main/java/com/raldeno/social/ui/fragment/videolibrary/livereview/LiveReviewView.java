/*
 * View type for the live-review screen; it adds nothing to BaseView's load callbacks.
 */
package com.raldeno.social.ui.fragment.videolibrary.livereview;

import com.raldeno.social.base.mvp.BaseView;

public interface LiveReviewView extends BaseView {
}
