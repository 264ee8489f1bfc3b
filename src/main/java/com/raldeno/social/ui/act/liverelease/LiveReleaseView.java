/*
 * Adds permission-result callbacks to the base view, each receiving the request's flag.
 */
package com.raldeno.social.ui.act.liverelease;

import com.raldeno.social.base.mvp.BaseView;

public interface LiveReleaseView extends BaseView {
    void dealAgreenPermission(int flag);
    void dealRefusePermission(int flag);
}
