/*
 * Adds callbacks for refused and granted permissions, keyed by request code, to the base view.
 */
package com.raldeno.social.ui.act.raldeno.login;

import com.raldeno.social.base.mvp.BaseView;

public interface LoginView extends BaseView {
    void dealRefusePermission(int requestCode);

    void dealAgreenPermission(int requestCode);
}
