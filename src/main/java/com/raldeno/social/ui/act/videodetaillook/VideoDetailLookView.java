/*
 * Extends BaseView with callbacks for granted or refused permission request codes.
 */
package com.raldeno.social.ui.act.videodetaillook;

import com.raldeno.social.base.mvp.BaseView;

public interface VideoDetailLookView extends BaseView {
    void dealAgreenPermission(int requestCode);

    void dealRefusePermission(int requestCode);
}
