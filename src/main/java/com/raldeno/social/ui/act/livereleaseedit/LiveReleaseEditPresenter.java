/*
 * Sends the live-release edit screen's network requests and its permission request, and reports
 * each outcome back to the view passed to the constructor. Each network request builds a
 * BaseObserver whose success, empty and error callbacks forward to loadSuccess, loadEmpty or
 * loadFail along with the caller's flag, so one view can tell which request finished. The
 * permission request instead answers through dealAgreenPermission or dealRefusePermission.
 */
package com.raldeno.social.ui.act.livereleaseedit;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class LiveReleaseEditPresenter extends BasePresenter<LiveReleaseEditView> {

    /**
     * The view is handed to BasePresenter, which supplies the baseView that every callback below
     * uses.
     */
    public LiveReleaseEditPresenter(LiveReleaseEditView baseView) {
        super(baseView);
    }

    /**
     * 稿件发布
     */
    public void requestLiveRelease(final int flag,
                                   String cataId,
                                   String type,
                                   String subname,
                                   String inclassify,
                                   String title,
                                   String abstractStr,
                                   String authorId,
                                   String abstract_pic,
                                   String abstract_pic1,
                                   String abstract_pic2,
                                   String begintime,
                                   String endtime,
                                   String note,
                                   String latitude,
                                   String longitude,
                                   String district,
                                   String address,
                                   String listIds,
                                   List<FileFMBean> personwanted,
                                   String payway,
                                   String isEssential,
                                   String isTop,
                                   String trailer_url,
                                   String live_url,
                                   String review_url,
                                   String labelIds) {
        // flag is final because the anonymous observer reads it when the response arrives, after
        // this method has returned.
        final BaseObserver observer = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> data) {
                // The returned bean is not passed on; the view receives null alongside the flag
                // and learns only that the release succeeded.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        // Arguments go straight through to BaseReq by position, and two positions are filled with
        // empty strings here, so this call must follow BaseReq's parameter order exactly; a new
        // parameter has to be placed by position on both sides.
        BaseReq.getInstance().requestLiveRelease(
                observer,
                cataId,
                type,
                subname,
                inclassify,
                title,
                abstractStr,
                authorId,
                abstract_pic,
                abstract_pic1,
                abstract_pic2,
                begintime,
                endtime,
                note,
                latitude,
                longitude,
                district,
                address,
                listIds,
                personwanted,
                payway,
                isEssential,
                isTop,
                "",
                trailer_url,
                live_url,
                "",
                review_url,
                labelIds);

    }

    /**
     * 图片上传
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> filePath) {
        // Unlike the release request, success here carries data: the FileBean list from the
        // response goes to the view.
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> data) {
                List<FileBean> result = data.getData();
                baseView.loadSuccess(result, flag);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.loadFail(msg, flag);
            }
        };
        // All paths in filePath go in one request, and the two fixed string arguments are passed
        // unchanged on every upload.
        BaseReq.getInstance().requestUploadMoreFile(observer, filePath, "1", "content");
    }

    /**
     * 请求存储和定位权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // RxPermissions emits one boolean for the whole request, true only when all three
        // permissions are granted, so a partial grant is reported as a refusal. The subscription
        // is not kept, which is why the CheckResult lint warning is suppressed.
        new RxPermissions(activity).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(granted -> {
                    if (granted) {
                        // Code 1 is passed on both outcomes, so the view's handlers receive the
                        // same value from this request either way.
                        baseView.dealAgreenPermission(1);
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

}
