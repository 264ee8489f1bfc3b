/*
 * Asks for coarse and fine location permission through RxPermissions and reports the single
 * combined result to the view with request code 1.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.ondemandstream;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.base.mvp.BasePresenter;

public class OndemandStreamPresenter extends BasePresenter<OndemandStreamView> {
    public OndemandStreamPresenter(OndemandStreamView baseView) {
        super(baseView);

    }


    /**
     * The Disposable returned by subscribe is not kept, which is why the CheckResult lint warning
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // The RxPermissions instance sits in a one-element array so that the lambda can null the
        // reference; captured locals must be effectively final, but an array slot can still be
        // reassigned.
        RxPermissions[] rxPermissions={new RxPermissions(activity)};
        rxPermissions[0]
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // RxPermissions emits true only when every requested permission is granted, so
                    // granting just one of the two reports a refusal.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0]=null;
                    } else {
                        // Oups permission denied
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
