/*
 * Callbacks SetPresenter uses, beyond BaseView, to report permission outcomes and to start or stop
 * a download.
 */
package com.raldeno.social.ui.act.raldeno.mine.set;

import com.raldeno.social.base.mvp.BaseView;

public interface SetView extends BaseView {

    /**
     * 拒绝授权
     */
    void dealRefusePermission(int code);

    /**
     * 同意授权
     */
    void dealAgreenPermission(int code);

    /**
     * 开启下载
     */
    void goDownload(String url);

    /**
     * 关闭下载
     */
    void stopDownload();
}
