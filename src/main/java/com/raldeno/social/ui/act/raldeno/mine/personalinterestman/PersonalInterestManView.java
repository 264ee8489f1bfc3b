/*
 * Callbacks the presenter's permission flows call beyond those of BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinterestman;

import com.raldeno.social.base.mvp.BaseView;

public interface PersonalInterestManView extends BaseView {

  void goDownload(String webUrl);

  void stopDownload();

  /**
   * Receives the flag the caller passed to startRequestLocationPermission.
   */
  void dealAgreenPermission(int permission);

  void dealRefusePermission(int permission);
}
