/*
 * Callbacks that report whether requested permissions were granted, tagged by flag.
 */
package com.raldeno.social.ui.act.imagetextrelease;

import com.raldeno.social.base.mvp.BaseView;

public interface ImageTextReleaseView extends BaseView {


    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);

}
