/*
 * Adds permission-result callbacks to the load callbacks inherited from BaseView.
 */
package com.raldeno.social.ui.act.livereleaseedit;

import com.raldeno.social.base.mvp.BaseView;

public interface LiveReleaseEditView extends BaseView {
    void dealAgreenPermission(int position);

    void dealRefusePermission(int position);

}
