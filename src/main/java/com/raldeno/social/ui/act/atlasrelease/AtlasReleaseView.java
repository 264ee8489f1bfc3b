/*
 * Declares the permission callbacks the presenter reports to, beyond BaseView.
 */
package com.raldeno.social.ui.act.atlasrelease;

import com.raldeno.social.base.mvp.BaseView;

public interface AtlasReleaseView extends BaseView {
  /**
   * 同意了权限
   */
  void dealAgreenPermission(int flag);

  /**
   * 拒绝权限
   */
  void dealRefusePermission(int flag);
}
