/*
 * Sends release, file upload and next-step auditor requests to BaseReq and reports each outcome to
 * VideoReleaseSaveView. Every request method wraps the caller's flag in a BaseObserver whose
 * success, empty and error callbacks pass that flag back to loadSuccess, loadEmpty or loadFail, so
 * one view can tell which request answered. The combined upload starts a second upload once the
 * first succeeds. The permission request reports through the view's own permission callbacks.
 */
package com.raldeno.social.ui.act.videoreleasesave;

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
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class VideoReleaseSavePresenter extends BasePresenter<VideoReleaseSaveView> {
    public VideoReleaseSavePresenter(VideoReleaseSaveView baseView) {
        super(baseView);
    }

    /**
     * Passes every form value straight to BaseReq.requestReleaseSave in the same order. Nothing is
     * checked here, so empty or null fields reach BaseReq as given.
     */
    public void requestRelease(final int flag, String channelId, String contentId, String inversionId, String userId, String title, String subtitle, String summary, String category, String annotation, String fkey, String typewords, String fromId, String wikiId, String typeexamine, String address, String sweepstakesId, String labels, String issuetimeis, List<FileContentBean> videoList, List<FileFMBean> picList, String groupId, String categoryName, String lon, String lat) {
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> mSubscriber = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> baseModel) {
                // The data is handed on even if it is null; this method calls loadEmpty only from
                // onEmpty.
                ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = baseModel.getData();
                baseView.loadSuccess(manuscriptdAddSuccessBean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                // The error path reports only while a view is attached.
                if (baseView != null) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestReleaseSave(mSubscriber, channelId, contentId, inversionId, userId, title, subtitle, summary, category, annotation, fkey, typewords, fromId, wikiId, typeexamine, address, sweepstakesId, labels, issuetimeis, videoList, picList, groupId, categoryName, lon, lat);
    }

    /**
     * Asks for the entries matching roleids, and the flag comes back unchanged with whichever
     * callback fires.
     */
    public void requestNextStepAuditors(final int flag, String roleids) {
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> mSubscriber = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                List<NextStepAuditorsBean> nextStepAuditorsBeans = baseModel.getData();
                // A null or zero-length list is reported as empty, the same as a reply routed to
                // onEmpty, so loadSuccess here always gets at least one entry.
                if (nextStepAuditorsBeans != null && nextStepAuditorsBeans.size() > 0) {
                    baseView.loadSuccess(nextStepAuditorsBeans, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(mSubscriber, roleids);
    }

    /**
     * Uploads picfiles first and uploads picfilesfm only if that succeeds. picfilesfm must not be
     * null, because its size is read in the success callback. A failure or empty reply on the
     * first upload ends the chain with the caller's flag, and no flag 2 result follows.
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles, final ArrayList<String> picfilesfm) {
        BaseObserver<BaseModel<List<FileBean>>> mSubscriber = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> fileBeans = baseModel.getData();
                baseView.loadSuccess(fileBeans, flag);
                // The follow-up upload is tagged with flag 2 whatever flag this call had, so the
                // view's handler for flag 2 must expect the second upload's results. With no new
                // covers, flag 2 gets an empty result at once.
                if (picfilesfm.size() > 0) {
                    requestUploadPicFile(2, picfilesfm);
                } else {
                    baseView.loadSuccess(new ArrayList<FileBean>(), 2);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        // This upload passes type "2", while requestUploadPicFile passes "1"; both pass "content"
        // as the last argument.
        BaseReq.getInstance().requestUploadMoreFile(mSubscriber, picfiles, "2", "content");
    }

    /**
     * Uploads one list and reports its result with the given flag; the chained call above always
     * uses flag 2.
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> picfiles) {
        BaseObserver<BaseModel<List<FileBean>>> mSubscriber = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> fileBeans = baseModel.getData();
                baseView.loadSuccess(fileBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(mSubscriber, picfiles, "1", "content");
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity mActivity) {
        // held in an array so the callback can release it
        final RxPermissions[] rxPermissions = {new RxPermissions(mActivity)};
        // Asks for storage write plus coarse and fine location together. request emits true only
        // if all three are granted, so refusing any one of them takes the refuse branch.
        rxPermissions[0].request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // Both outcomes report flag 1 to the view.
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }

}
