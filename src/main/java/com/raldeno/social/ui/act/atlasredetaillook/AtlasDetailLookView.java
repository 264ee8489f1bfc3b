/*
 * Extends BaseView with two int-flag callbacks, neither called by AtlasDetailLookPresenter.
 */
package com.raldeno.social.ui.act.atlasredetaillook;

import com.raldeno.social.base.mvp.BaseView;

public interface AtlasDetailLookView extends BaseView {
    void dealAgreenPermission(int flag);
    void dealRefusePermission(int flag);
}
