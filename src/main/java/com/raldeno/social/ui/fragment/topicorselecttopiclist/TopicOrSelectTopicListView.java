/*
 * Empty view contract for TopicOrSelectTopicListPresenter; it adds nothing to BaseView.
 */
package com.raldeno.social.ui.fragment.topicorselecttopiclist;

import com.raldeno.social.base.mvp.BaseView;

interface TopicOrSelectTopicListView extends BaseView {
}
