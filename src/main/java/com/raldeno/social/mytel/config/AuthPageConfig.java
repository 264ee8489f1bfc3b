package com.raldeno.social.mytel.config;

/**
 * 一键登录授权页配置：拉起授权页前配置，页面恢复时刷新，拿到结果后释放
 */
public interface AuthPageConfig {

    /**
     * 配置授权页，须在getLoginToken之前调用
     */
    void configAuthPage();

    /**
     * 宿主Activity的onResume里调用
     */
    void onResume();

    /**
     * 取号成功或失败后释放配置
     */
    void release();
}
