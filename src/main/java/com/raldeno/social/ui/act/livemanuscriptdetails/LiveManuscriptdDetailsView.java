package com.raldeno.social.ui.act.livemanuscriptdetails;

import com.raldeno.social.base.mvp.BaseView;

/**
 *
 *
 * 直播稿件详情View
 *
 *
 */

public interface LiveManuscriptdDetailsView extends BaseView {
}
