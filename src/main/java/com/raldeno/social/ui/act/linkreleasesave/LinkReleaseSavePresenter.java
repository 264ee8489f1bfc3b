/*
 * Runs the network requests and the permission prompt for the link-release save screen and reports
 * results to its view. Each request method wraps the view in a BaseObserver and hands it to the
 * shared BaseReq instance. The outcome comes back to the view as loadSuccess, loadEmpty or
 * loadFail, tagged with the caller's flag. The flag passes through untouched, so the view tells
 * requests apart only by the values callers choose. The permission method instead reports through
 * the two callbacks that LinkReleaseSaveView adds.
 */
package com.raldeno.social.ui.act.linkreleasesave;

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

public class LinkReleaseSavePresenter extends BasePresenter<LinkReleaseSaveView> {

    public LinkReleaseSavePresenter(LinkReleaseSaveView baseView) {
        super(baseView);
    }


    /**
     * Forwards every argument to requestLiveReleaseSave in declaration order. Since most are
     * Strings, swapping two compiles but sends the values under the wrong names.
     */
    public void requestLiveRelease(final int flag, String dColumnId, String host_id, String type_auditreasons,String sendStatus,
                                   String title, String zhuangzi, String introduction, String lavelid, String operatorId,String isTop,
                                   String startTime, String endTime, String javatime,String type_
            , String vieuwnum, String reward,String signature,String remark,List<FileFMBean> files,String layout_type,
                                   String naturetags,String label,String h5_url,String tj_time,String raiten,String sign_time,String adoptcomment) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> response) {
                ManuscriptdAddSuccessBean data = response.getData();
                // The payload is passed on even when it is null. Only the observer's own empty
                // path maps to loadEmpty.
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // The error path alone checks that the view is present before reporting.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestLiveReleaseSave(baseObserver,dColumnId,host_id,type_auditreasons,sendStatus,title,zhuangzi,introduction,lavelid,operatorId,
                isTop,startTime,endTime,javatime,type_,vieuwnum,reward,signature,remark,files,layout_type,naturetags,label,h5_url,tj_time,raiten,sign_time,
                adoptcomment);
    }


    /**
     * 下一步获取审核人
     *
     * @param flag
     * @param sendStatus 投稿途径
     */
    public void requestNextStepAuditors(final int flag, String sendStatus) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> response) {
                List<NextStepAuditorsBean> list = response.getData();
                // A null or empty list is reported as empty, so loadSuccess for this flag always
                // carries at least one auditor.
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }

            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseObserver, sendStatus);
    }

    /**
     * Uploads the given local media strings in one request and passes the server's file list to
     * the view unfiltered, so it may be null or empty.
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> localMedias) {
        BaseObserver<BaseModel<List<FileBean>>> baseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> response) {
                List<FileBean> list = response.getData();
                baseView.loadSuccess(list, flag);
            }

            @Override
            public void onEmpty(BaseModel response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The two fixed string arguments go to BaseReq as they are for every upload from this
        // screen.
        BaseReq.getInstance().requestUploadMoreFile(baseObserver, localMedias, "1", "content");
    }



    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity){
        // held in an array so the callback can release it once granted
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits a single result that is true only when all three permissions are
        // granted, so a partial grant takes the refuse branch.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted){
                        // Both branches pass the same value 1, so the view distinguishes the
                        // outcomes only by which callback fires.
                        baseView.dealAgreenPermission(1);
                        // Only the granted branch drops the reference; on refusal the array keeps
                        // it.
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }



}
