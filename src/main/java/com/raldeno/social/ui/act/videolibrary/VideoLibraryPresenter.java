/*
 * Handles the two requests made by the video library screen: a combined coarse and fine location
 * permission request, and a location report sent through BaseReq. Permission results go to the
 * view with request code 1. For the report, success and empty results go back with the caller's
 * flag, and errors go back with flag 1.
 */
package com.raldeno.social.ui.act.videolibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;

/**
 * 直播页面
 */
public class VideoLibraryPresenter extends BasePresenter<VideoLibraryView> {

    public VideoLibraryPresenter(VideoLibraryView view) {
        super(view);
    }


    /**
     * The subscription returned by subscribe is not kept, so the lint warning about an unused
     * result is suppressed.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {

        //请求权限
        final RxPermissions rxPermission[] = {new RxPermissions(activity)};
        // RxPermissions emits one boolean for the whole request, which is true only when both
        // location permissions are granted.
        rxPermission[0].request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // 已经获取权限
                        baseView.dealAgreenPermission(1);
                        // The one-element array lets the lambda clear the RxPermissions reference
                        // after a grant, because a captured local variable cannot be reassigned.
                        rxPermission[0] = null;
                    } else {
                        // 未获取权限
                        baseView.dealRefusePermission(1);
                    }
                });

    }


    /*上报预览位置经纬度*/
    public void requestReportLoction(int flag, final String lonlat) {
        BaseObserver<BaseModel> disposableObserver = new BaseObserver<BaseModel>(baseView) {


            @Override
            public void onSuccess(BaseModel baseEntity) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseEntity) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // Only the error path checks for a null view before calling it.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, 1);
                }
            }
        };
        BaseReq.getInstance().requestReportLoction(disposableObserver, lonlat);
    }


}
