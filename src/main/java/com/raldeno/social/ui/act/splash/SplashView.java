/*
 * View contract for the splash screen, adding update, download and login or main navigation
 * callbacks to BaseView.
 */
package com.raldeno.social.ui.act.splash;

import com.raldeno.social.base.mvp.BaseView;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;

interface SplashView extends BaseView {

    void goUpdate(CheckVersionBean checkVersionBean);

    void goDownload(String url);

    void stopDownload();

    void readyGoLogin();

    void readyGoMain();

}
