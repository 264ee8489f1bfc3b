/*
 * Callbacks SetPresenter adds to BaseView: the outcome of a permission request, tagged by flag,
 * and whether an APK download may start.
 */
package com.raldeno.social.ui.act.set;

import com.raldeno.social.base.mvp.BaseView;

public interface SetView extends BaseView {

    /**
     * 同意申请信息
     * @param requestFlag
     */
    void dealAgreenPermission(int requestFlag);

    /**
     * 拒绝申请信息
     */
    void dealRefusePermission(int requestFlag);

    /**
     * 权限通过开始下载
     */
    void goDownload(String downLoadUrl);

    /**
     * 权限不通过不下载
     */
    void stopDownload();
}
