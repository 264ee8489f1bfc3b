package com.raldeno.social.ui.act.newsclues.cluesdetails;

import com.raldeno.social.base.mvp.BaseView;

/**
 * 线索详情的回调
 */
public interface CluesDetailsView extends BaseView {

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
