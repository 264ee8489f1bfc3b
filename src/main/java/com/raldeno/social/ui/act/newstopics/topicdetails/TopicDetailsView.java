package com.raldeno.social.ui.act.newstopics.topicdetails;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 选题详情的回调
 */
public interface TopicDetailsView extends BaseView {

    /**
     * 同意获取权限
     *
     * @param flag
     */
    void dealAgreenPermission(int flag);

    /**
     * 拒绝获取权限
     *
     * @param flag
     */
    void dealRefusePermission(int flag);

}
