/*
 * View callbacks the presenter uses to report permission grant or refusal.
 */
package com.raldeno.social.ui.act.imagetextreleasesave;

import com.raldeno.social.base.mvp.BaseView;

public interface ImageTextReleaseSaveView extends BaseView {
  void dealAgreenPermission(int flag);

  void dealRefusePermission(int flag);
}
