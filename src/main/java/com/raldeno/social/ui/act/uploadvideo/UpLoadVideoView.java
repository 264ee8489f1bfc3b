/*
 * Adds grant and refusal callbacks, each given a request type, to the progress view contract.
 */
package com.raldeno.social.ui.act.uploadvideo;

import com.raldeno.social.base.mvp.BaseProgressViewView;

public interface UpLoadVideoView extends BaseProgressViewView {

    void  dealAgreenPermission(int type);

    void dealRefusePermission(int type);
}
