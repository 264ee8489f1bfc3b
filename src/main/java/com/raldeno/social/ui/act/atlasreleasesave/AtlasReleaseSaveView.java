/*
 * Declares the two permission-result callbacks the presenter calls, each taking a flag.
 */
package com.raldeno.social.ui.act.atlasreleasesave;

import com.raldeno.social.base.mvp.BaseView;

public interface AtlasReleaseSaveView extends BaseView {
    void dealAgreenPermission(int flag);
    void dealRefusePermission(int flag);
}
