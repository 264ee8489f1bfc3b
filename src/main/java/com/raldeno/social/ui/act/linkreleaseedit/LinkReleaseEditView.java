package com.raldeno.social.ui.act.linkreleaseedit;

import com.raldeno.social.base.mvp.BaseView;

/**
 * Extends the base view with callbacks for a granted or a refused permission request.
 */
public interface LinkReleaseEditView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
