/*
 * Adds the permission-result callbacks the presenter calls, each receiving its request code.
 */
package com.raldeno.social.ui.act.live.creatlive;

import com.raldeno.social.base.mvp.BaseView;

public interface CreatLiveView extends BaseView {
    void dealAgreenPermission(int requesst);
    void dealRefusePermission(int requesst);

}
