/*
 * Adds to BaseView the two permission-result callbacks that the presenter invokes.
 */
package com.raldeno.social.ui.act.linkreleasesave;

import com.raldeno.social.base.mvp.BaseView;

public interface LinkReleaseSaveView extends BaseView {
    void dealAgreenPermission(int value);

    void dealRefusePermission(int value);
}
