/*
 * Adds callbacks for permission results and for starting or cancelling a download to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinformation;

import com.raldeno.social.base.mvp.BaseView;

public interface PersonalInformationView extends BaseView {

    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);

    void goDownload(String url);

    void stopDownload();
}
