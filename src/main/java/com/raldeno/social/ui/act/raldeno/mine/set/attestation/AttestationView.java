/*
 * Adds permission grant and refusal callbacks to the load callbacks inherited from BaseView.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.attestation;

import com.raldeno.social.base.mvp.BaseView;

public interface AttestationView extends BaseView {
    public void dealAgreenPermission(int requestCode);

    public void dealRefusePermission(int requestCode);
}
