/*
 * Adds permission-outcome callbacks, each taking a request code, to BaseView's contract.
 */
package com.raldeno.social.ui.act.livereleasesave;

import com.raldeno.social.base.mvp.BaseView;

public interface LiveReleaseSaveView extends BaseView {


    void dealAgreenPermission(int i);

    void dealRefusePermission(int i);


}
