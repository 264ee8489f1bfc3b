/*
 * Extends BaseView with two flag-taking callbacks, dealRefusePermission and dealAgreenPermission,
 * neither of which the presenter calls.
 */
package com.raldeno.social.ui.act.linkdetaillook;

import com.raldeno.social.base.mvp.BaseView;

public interface LinkDetailLookView extends BaseView {
    void dealRefusePermission(int flag);

    void dealAgreenPermission(int flag);
}
