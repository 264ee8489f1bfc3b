package com.raldeno.social.ui.act.newstopics.topicorselecttopiclist;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 选题列表（页面级）的回调
 */
public interface TopicOrSelectTopicListView extends BaseView {
}
