/*
 * Callbacks for refused and granted permissions, each keyed by a permission type.
 */
package com.raldeno.social.ui.act.newstopics.edittopic;

import com.raldeno.social.base.mvp.BaseView;

public interface EditTopicView extends BaseView {
  void dealRefusePermission(int permissionType);

  void dealAgreenPermission(int permissionType);
}
