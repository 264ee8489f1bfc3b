/*
 * Turns the screen's requests into network calls through the BaseReq singleton and reports each
 * outcome back to the attached view. Each of the four network methods builds a BaseObserver whose
 * success, empty and error callbacks forward to loadSuccess, loadEmpty or loadFail together with
 * the caller's flag, so the view tells replies apart by that number. The combined upload first
 * sends the files list and, once that succeeds, starts a second upload of the fmfiles list under
 * flag 2. The permission request routes the user's answer to the two permission callbacks of
 * AtlasReleaseSaveView, always with flag 1.
 */
package com.raldeno.social.ui.act.atlasreleasesave;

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

public class AtlasReleaseSavePresenter extends BasePresenter<AtlasReleaseSaveView> {
    public AtlasReleaseSavePresenter(AtlasReleaseSaveView baseView) {
        super(baseView);
    }

    //提交图集
    public void requestRelease(final int flag
            , String mediaId
            , String mediaSource
            , String mediaName
            , String headline
            , String rfHeadline
            , String channelId
            , String citationChannelId
            , String presentation
            , String enabledComments
            , String reprinted
            , String scheduledTime
            , String isForword
            , String locationInfo
            , String lat
            , String lng
            , String fileTaskId
            , String poster
            , String posterType
            , List<FileContentBean> fileList
            , List<FileFMBean> fmBeans
            , String isAllWbei
            , String isAllPyquan
            , String isAllQzone
            , String showmp
    ) {
        // The flag is captured by the callbacks and passed back unchanged so the view can route
        // this reply. The parameters are forwarded to requestReleaseSave in the same order, which
        // must match that method's signature, because most are plain Strings and a swapped pair
        // would still compile.
        BaseObserver baseObserve = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> model) {
                ManuscriptdAddSuccessBean data = model.getData();
                // Passes whatever getData returns, null included, along with the caller's flag.
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // The empty callback discards the model and always reports null to the view.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestReleaseSave(baseObserve
                , mediaId
                , mediaSource
                , mediaName
                , headline
                , rfHeadline
                , channelId
                , citationChannelId
                , presentation
                , enabledComments
                , reprinted
                , scheduledTime
                , isForword
                , locationInfo
                , lat
                , lng
                , fileTaskId
                , poster
                , posterType
                , fileList
                , fmBeans
                , isAllWbei
                , isAllPyquan
                , isAllQzone
                , showmp);
    }

    //获取下一步审批人
    public void requestNextStepAuditors(final int flag, String fileTaskId) {
        BaseObserver baseObserve = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> model) {
                List<NextStepAuditorsBean> data = model.getData();
                // A null list and an empty list both go to loadEmpty, so loadSuccess under this
                // flag only ever receives a list with at least one element.
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(baseObserve, fileTaskId);
    }

    //上传文件  图片 附加 视频
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> files, ArrayList<String> fmfiles) {
        BaseObserver baseObserve = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> data = model.getData();
                baseView.loadSuccess(data, flag);
                // Chains the second upload after the first result has been delivered. With flag 1,
                // the view gets loadSuccess(data, 1) for files and then loadSuccess for the
                // fmfiles reply under flag 2. If the first upload ends empty or in error, fmfiles
                // is never sent.
                requestUploadPicFile(2, fmfiles);

            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        // Both upload methods send the same "1" and "content" arguments to requestUploadMoreFile,
        // so the two batches differ only in their file lists and in the flag reported back.
        BaseReq.getInstance().requestUploadMoreFile(baseObserve, files, "1", "content");
    }

    //上传文件  图片 附加 视频
    public void requestUploadPicFile(final int flag, ArrayList<String> files) {
        BaseObserver baseObserve = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> data = model.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(baseObserve, files, "1", "content");
    }

    //权限请求
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity mActivity) {
        // held in an array so the callback can clear it
        RxPermissions[] mRxPermissions = {new RxPermissions(mActivity)};
        // The three permissions are requested together, and RxPermissions emits one Boolean that
        // is true only if all of them were granted. Either way the view hears flag 1.
        mRxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        baseView.dealAgreenPermission(1);
                        // Dropped only after a grant; after a refusal the array still holds the
                        // instance.
                        mRxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
