/*
 * Sends the live-release form, the next-step auditor lookup and image uploads through BaseReq's
 * singleton and forwards each outcome to the LiveReleaseSaveView given at construction. Each
 * request method builds a BaseObserver whose callbacks map success, empty and error onto
 * loadSuccess, loadEmpty and loadFail, returning the caller's flag so the view can tell which
 * request answered. It also requests storage and location permissions and reports the combined
 * result with code 1.
 */
package com.raldeno.social.ui.act.livereleasesave;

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

/**
 * baseView is inherited from BasePresenter, set through the constructor, and read by every
 * callback below.
 */
public class LiveReleaseSavePresenter extends BasePresenter<LiveReleaseSaveView> {


    public LiveReleaseSavePresenter(LiveReleaseSaveView baseView) {
        super(baseView);
    }

    /**
     * flag is never sent to the server; the observer captures it and hands it back with the
     * result.
     */
    public void requestLiveRelease(final int flag, String column_id, String title, String small_title, String int_abstract, String freeInfo, String v_trailer_url, String v_live_url, String v_review_url, String is_cite, String cite_info, String list_tags, String openText, String ip_fb_time, String writer, String mobile, String openBigImg, String starttime, String end_time, List<FileFMBean> collectionList, String assign_id, String fabu_hour, String fabu_time, String lat, String lon, String perm, String vtype, String is_first_action, String is_first_auditor) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> baseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> baseModel) {
                ManuscriptdAddSuccessBean toBePublished = baseModel.getData();
                // The data goes to the view as received, even when null; unlike the auditor
                // request this path does not check it.
                baseView.loadSuccess(toBePublished, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // An empty response carries no payload to the view, only the flag.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks for a missing view; the success and empty paths call
                // baseView directly.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        // An empty string fills the slot between fabu_time and lat; all other arguments keep their
        // order, so any change must match requestLiveReleaseSave's parameter list.
        BaseReq.getInstance().requestLiveReleaseSave(baseObserver, column_id, title, small_title, int_abstract, freeInfo, v_trailer_url, v_live_url, v_review_url, is_cite, cite_info, list_tags, openText, ip_fb_time, writer, mobile, openBigImg, starttime, end_time, collectionList, assign_id, fabu_hour, fabu_time, "", lat, lon, perm, vtype, is_first_action, is_first_auditor);
    }

    public void requestNextStepAuditors(final int flag, String id) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> baseObserver = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                List<NextStepAuditorsBean> toBePublished = baseModel.getData();
                // A null or zero-length list is treated as empty: data [] leads to loadEmpty(null,
                // flag), the same as onEmpty.
                if (toBePublished != null && toBePublished.size() > 0) {
                    baseView.loadSuccess(toBePublished, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseObserver, id);
    }

    /**
     * Uploads every path in filesList in one request; on success the returned list reaches the
     * view unchanged.
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> filesList) {
        BaseObserver<BaseModel<List<FileBean>>> baseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> fileInfoList = baseModel.getData();
                baseView.loadSuccess(fileInfoList, flag);

            }

            @Override
            public void onEmpty(BaseModel model) {

                baseView.loadEmpty(null, flag);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);

                }
            }
        };
        // The two fixed strings are passed through unchanged for each upload from this screen.
        BaseReq.getInstance().requestUploadMoreFile(baseObserver, filesList, "1", "content");
    }


    /**
     * CheckResult is suppressed because the Disposable returned by subscribe() is discarded.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can drop the reference once granted
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions emits one boolean, true only when all three permissions are granted;
        // refusing any one of them gives false.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(b -> {
            if (b) {
                baseView.dealAgreenPermission(1);
                // Only the granted branch drops the reference; after a refusal it stays in the
                // array.
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });

    }


}
