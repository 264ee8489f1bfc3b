package com.raldeno.social.ui.act.videomanuscriptdetails;

import com.raldeno.social.base.mvp.BaseView;

/**
 * View接口
 */
public interface VideoManuscriptdDetailsView extends BaseView {
}
