package com.raldeno.social.ui.act.raldeno.main.community.releasenews;

import com.raldeno.social.base.mvp.BaseView;

//view层一些方法
public interface ReleaseNewsView extends BaseView {
    //处理同意权限
    void dealAgreenPermission(int type);

    //处理拒绝权限
    void dealRefusePermission(int type);

    //去下载
    void goDownload(String url);

    //停止
    void stopDownload();
}
