/*
 * View contract for this screen that adds nothing to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.likemepeople;

import com.raldeno.social.base.mvp.BaseView;

public interface LikeMePeopleView extends BaseView {

}
