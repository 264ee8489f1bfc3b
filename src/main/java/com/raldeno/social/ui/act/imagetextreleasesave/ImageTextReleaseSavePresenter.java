/*
 * Turns view requests into calls on the BaseReq singleton and reports the outcomes back to
 * ImageTextReleaseSaveView through loadSuccess, loadEmpty and loadFail. Each outcome is tagged
 * with a flag so the view can tell which request answered. Each request method builds a
 * BaseObserver bound to the view and passes it, with the arguments, to BaseReq. Uploading content
 * files chains a second upload: on success, the second path list is uploaded with a fixed flag of
 * 2, so the view receives two success callbacks in sequence. A separate method requests storage
 * and location permissions and reports the result with flag 1.
 */
package com.raldeno.social.ui.act.imagetextreleasesave;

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

public class ImageTextReleaseSavePresenter extends BasePresenter<ImageTextReleaseSaveView> {

    public ImageTextReleaseSavePresenter(ImageTextReleaseSaveView baseView) {
        super(baseView);
    }

    /**
     * All content arguments pass to BaseReq unchanged and in the same order; flag is never sent
     * and is only echoed back to the view in the callbacks.
     */
    public void requestRelease(int flag, String title, String subheading, String task, String content,
                               String summary, String column, String itemColumn, String keywords, String editor,
                               String bottommap, String label, String effectmap, String releasetime, String offTime,
                               String addrs, String status, String num, List<FileContentBean> contentfiles,
                               List<FileFMBean> brandMaps, String isupDateLineRelease,
                               String isupDateAddrsRelease, String isupDateTimeRelease,
                               String isupDateEffectRelease, String extra1, String extra2) {


        BaseObserver observer = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> baseModel) {
                // Forwarded without a null or size check, unlike the auditor request below.
                ManuscriptdAddSuccessBean data = baseModel.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                // Failure is reported only while a view is attached; the error text is passed
                // through as received.
                if (baseView != null) {
                    baseView.loadFail(error, flag);
                }

            }
        };

        BaseReq.getInstance().requestReleaseImageSaveBody(observer, title, subheading, task, content,
                summary, column, itemColumn, keywords, editor,
                bottommap, label, effectmap, releasetime, offTime,
                addrs, status, num, contentfiles,
                brandMaps, isupDateLineRelease,
                isupDateAddrsRelease, isupDateTimeRelease,
                isupDateEffectRelease, extra1, extra2);
    }

    /**
     * Fetches the next-step auditors for a column; a successful reply with no entries is reported
     * as empty rather than as success.
     */
    public void requestNextStepAuditors(int flag, String column) {
        BaseObserver observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                List<NextStepAuditorsBean> data = baseModel.getData();
                // For example, a reply whose data is an empty list has size 0 and goes to
                // loadEmpty(null, flag), the same call made by onEmpty.
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, flag);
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

        BaseReq.getInstance().requestNextStepAuditors(observer, column);
    }

    /**
     * Two-stage upload: list goes first, and mSelectPathsfm is uploaded only after that succeeds.
     * If the first stage is empty or fails, the second never starts.
     */
    public void requestUploadPicAndVideoFile(int flag, ArrayList<String> list, final ArrayList<String> mSelectPathsfm) {
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> data = baseModel.getData();
                baseView.loadSuccess(data, flag);
                // Runs after the first result has been delivered; the flag is fixed at 2, so the
                // view sees the second result as flag 2 whatever flag the first call used.
                requestUploadPicFile(2, mSelectPathsfm);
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
        // Passes "2" and "content" to BaseReq as given, where the single upload passes "1".
        BaseReq.getInstance().requestUploadMoreFile(observer, list, "2", "content");
    }

    /**
     * Single-stage upload, called directly or as the second stage of requestUploadPicAndVideoFile.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> list) {
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> data = baseModel.getData();
                baseView.loadSuccess(data, flag);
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
        BaseReq.getInstance().requestUploadMoreFile(observer, list, "1", "content");
    }

    /**
     * Asks for all three permissions in one RxPermissions request, which emits a single boolean
     * that is true only if every permission is granted.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity mContext) {
        // held in an array so the callback can release it
        RxPermissions[] rxPermissions = {new RxPermissions(mContext)};
        rxPermissions[0]
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写存储权限
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    // With one or more of the three denied, aBoolean is false and
                    // dealRefusePermission(1) runs; both branches use a fixed flag of 1.
                    if (aBoolean) {
                        //执行后续操作
                        baseView.dealAgreenPermission(1);
                        // The reference is cleared only on the grant path; the refusal path leaves
                        // it in place.
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }

                });
    }


}
