/*
 * Adds download and permission-result hooks to BaseView for ChatDetailsPresenter's permission
 * flows.
 */
package com.raldeno.social.ui.act.raldeno.main.chatdetails;

import com.raldeno.social.base.mvp.BaseView;

public interface ChatDetailsView extends BaseView {
    void goDownload(String url);

    void stopDownload();

    void dealAgreenPermission(int what);

    void dealRefusePermission(int what);
}
