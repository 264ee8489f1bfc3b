package com.raldeno.social.ui.act.linkrelease;

import com.raldeno.social.base.mvp.BaseView;

/**
 * Adds callbacks for a granted or refused permission request.
 */
public interface LinkReleaseView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
