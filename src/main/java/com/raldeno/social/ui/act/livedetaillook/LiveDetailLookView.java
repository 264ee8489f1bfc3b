/*
 * The manuscript screen's view contract adds two permission callbacks, each keyed by flag.
 */
package com.raldeno.social.ui.act.livedetaillook;

import com.raldeno.social.base.mvp.BaseView;

public interface LiveDetailLookView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
