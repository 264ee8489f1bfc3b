/*
 * Adds the two call-permission answers to the base view's load callbacks.
 */
package com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation;

import com.raldeno.social.base.mvp.BaseView;

public interface OthersPersonalInformationView extends BaseView {

    void canCallPhone();

    void canNotCallPhone();

}
