/*
 * Adds callbacks for starting or stopping a download and for permission request results.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.messagealert;

import com.raldeno.social.base.mvp.BaseView;

public interface MessageAlertView extends BaseView {
    void goDownload(String url);

    void stopDownload();

    void dealAgreenPermission(int requestCode);

    void dealRefusePermission(int requestCode);
}
