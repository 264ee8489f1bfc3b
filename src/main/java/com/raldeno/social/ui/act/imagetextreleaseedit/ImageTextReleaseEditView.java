/*
 * View contract adding permission granted and refused callbacks that take a request code.
 */
package com.raldeno.social.ui.act.imagetextreleaseedit;

import com.raldeno.social.base.mvp.BaseView;

public interface ImageTextReleaseEditView extends BaseView {
    void dealAgreenPermission(int code);
    void dealRefusePermission(int code);
}
