package com.raldeno.social.ui.act.reviewers.manuscriptlist;

import com.raldeno.social.base.mvp.BaseView;

/**
 * @Description: 稿件列表
 */
public interface ManuscriptListView extends BaseView {
}
