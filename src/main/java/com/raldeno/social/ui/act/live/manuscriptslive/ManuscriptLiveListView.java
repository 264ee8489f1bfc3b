/*
 * Adds no members; the activity gets results through BaseView's callbacks.
 */
package com.raldeno.social.ui.act.live.manuscriptslive;

import com.raldeno.social.base.mvp.BaseView;

public interface ManuscriptLiveListView extends BaseView {


}
