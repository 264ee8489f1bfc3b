/*
 * Adds permission-granted and permission-refused callbacks, keyed by flag, to BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.enterprisecertification;

import com.raldeno.social.base.mvp.BaseView;

public interface OpenEnterpriseNumberView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
