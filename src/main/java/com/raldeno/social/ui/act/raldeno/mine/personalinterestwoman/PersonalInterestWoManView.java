/*
 * Adds to BaseView's load callbacks the permission-result and download hooks the presenter calls
 * into.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman;

import com.raldeno.social.base.mvp.BaseView;

public interface PersonalInterestWoManView extends BaseView {

    void dealAgreenPermission(int Consent);

    void dealRefusePermission(int Consent);

    void goDownload(String downloadUrl);

    void stopDownload();

}
