/*
 * Sends picture-list requests and a location permission request for a PicLibraryView, and passes
 * each request's flag back in the view callbacks. A non-empty data list goes to loadSuccess. A
 * null or empty list, or the observer's empty case, goes to loadEmpty, and an error message goes
 * to loadFail. The permission result goes to dealAgreenPermission or dealRefusePermission with
 * request code 1.
 */
package com.raldeno.social.ui.act.piclibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.piclibrary.PicLibraryListBean;

import java.util.List;

public  class PicLibraryPresenter extends BasePresenter<PicLibraryView> {


    public PicLibraryPresenter(PicLibraryView baseView) {
        super(baseView);
    }

    /**
     * page is the 1-based page number, and str is the name filter, which is empty for no filter.
     */
    public void requestGetMatlPictureList(int requestFlag ,int page,String str) {

        BaseObserver<BaseModel<List<PicLibraryListBean>>> observer = new BaseObserver<BaseModel<List<PicLibraryListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<PicLibraryListBean>> listBaseModel) {
                List<PicLibraryListBean> list = listBaseModel.getData();
                // A null list and an empty list both go to loadEmpty, so loadSuccess always
                // receives at least one item.
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, requestFlag);
                } else {
                    baseView.loadEmpty(null, requestFlag);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, requestFlag);
                }
            }

            @Override
            public void onEmpty(BaseModel listBaseModel) {
                baseView.loadEmpty(null, requestFlag);
            }
        };
        BaseReq.getInstance().requestGetMatlPictureList(observer,page,str);
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity context) {
        // held in an array so the callback can release the reference
        RxPermissions[] rxPermissions = {new RxPermissions(context)};
        rxPermissions[0].request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // RxPermissions reports true here only if both location permissions were
                    // granted.
                    if (granted){
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    }else {
                        baseView.dealRefusePermission(1);
                    }
                });

    }
}
