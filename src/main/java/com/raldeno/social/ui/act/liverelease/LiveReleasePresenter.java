/*
 * Presenter for the live-release screen. It sends the release form, image uploads and the reviewer
 * lookup through the shared BaseReq singleton and reports each result to LiveReleaseView. Each
 * request wraps its callbacks in a BaseObserver bound to the view, which routes success, empty and
 * error results to loadSuccess, loadEmpty and loadFail. The caller's flag is passed back
 * unchanged, so the view can tell which request answered. The permission method instead answers
 * through the two permission callbacks that LiveReleaseView adds to the base view.
 */
package com.raldeno.social.ui.act.liverelease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class LiveReleasePresenter extends BasePresenter<LiveReleaseView> {
    public LiveReleasePresenter(LiveReleaseView baseView) {
        super(baseView);
    }

    /**
     * Forwards every form value to BaseReq.requestLiveRelease in the same order as received. The
     * one exception is a fixed empty string inserted between editor and channelid, so that
     * position never carries a caller value. On success the view gets the
     * ManuscriptdAddSuccessBean taken from the response, together with the original flag.
     */
    public void requestLiveRelease(final int flag, String title, String subhead, String description, String address, String cslat, String cslng, String previewstreamurl, String livestreamurl, String liveflowurl, String category, String mainimgId, String firstpageimgId, String secondpageimgId, String graphannouncer, String allannouncer, String livestartTime, String liveendTime, String approveopen, List<FileFMBean> approvefile, String Isreview, String classification, String editor, String channelid, String isalwaysflow, String builddefaulttask, String latoptType, String approvelId, String ispublic) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> data) {
                ManuscriptdAddSuccessBean dataDetail = data.getData();
                baseView.loadSuccess(dataDetail, flag);
            }

            @Override
            public void onEmpty(BaseModel listBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMessage) {
                // Of the three callbacks, only the error path checks the view for null before
                // calling it.
                if (baseView != null) {
                    baseView.loadFail(errorMessage, flag);
                }
            }
        };
        BaseReq.getInstance().requestLiveRelease(observer,title,subhead,description,address,cslat,cslng,previewstreamurl,livestreamurl,liveflowurl,category,mainimgId,firstpageimgId,secondpageimgId,graphannouncer,allannouncer,livestartTime,liveendTime,approveopen,approvefile,Isreview,classification,editor,"",channelid,isalwaysflow,builddefaulttask,latoptType,approvelId,ispublic);
    }

    /**
     * 上传图片
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> imageUrl) {
        // Routes results the same three ways as the release request, but on success it delivers
        // the list of FileBean results from the upload.
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> data) {
                List<FileBean> dataDetail = data.getData();
                baseView.loadSuccess(dataDetail, flag);
            }

            @Override
            public void onEmpty(BaseModel listBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMessage) {
                if (baseView != null) {
                    baseView.loadFail(errorMessage, flag);
                }
            }
        };
        // Sends all paths in imageUrl in a single upload call. The "1" and "content" arguments are
        // the same for every call made from this presenter.
        BaseReq.getInstance().requestUploadMoreFile(observer, imageUrl, "1", "content");
    }

    /**
     * 申请权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // The RxPermissions instance is kept in a one-element array because the lambda can only
        // capture effectively final variables, yet must still clear the reference after a grant.
        // The Disposable returned by subscribe is not stored, which is the lint warning the
        // annotation silences, so nothing here can cancel the subscription.
        final RxPermissions[] permissions = {new RxPermissions(activity)};
        // One request covers storage plus coarse and fine location. RxPermissions emits a single
        // boolean that is true only when all three are granted, so refusing any one of them
        // reports a refusal. Both outcomes pass 1 to the view as the flag.
        permissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                       // 用户已经同意该权限
                        baseView.dealAgreenPermission(1);
                        permissions[0] = null;
                    } else {
                       // 用户拒绝了该权限
                        baseView.dealRefusePermission(1);
                    }
                });
    }

    /**
     * 下一步 获取审核人列表
     */
    public void requestNextStepAuditors(final int flag, String articlecolumntype) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> data) {
                List<NextStepAuditorsBean> dataDetail = data.getData();
                // Unlike the other requests, a successful response whose list is null or has no
                // items is sent to loadEmpty. As a result, loadSuccess for this flag always
                // receives a non-empty list.
                if (dataDetail != null && dataDetail.size() > 0) {
                    baseView.loadSuccess(dataDetail, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel listBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMessage) {
                if (baseView != null) {
                    baseView.loadFail(errorMessage, flag);
                }
            }
        };
        // articlecolumntype is passed through unchanged as the only request parameter besides the
        // observer.
        BaseReq.getInstance().requestNextStepAuditors(observer, articlecolumntype);
    }
}
