/*
 * Runs the network, upload and permission requests behind the activity-release screens and reports
 * each outcome to the attached ReleaseActivityView. Server calls go through the BaseReq singleton
 * with a BaseObserver bound to the view, whose onSuccess, onEmpty and onError hooks map to
 * loadSuccess, loadEmpty and loadFail. The loadFlg a caller passes is handed back with every
 * success and empty result, which is how a view sharing this presenter across several requests
 * tells them apart. Qiniu file uploads and RxPermissions prompts report through the same view, the
 * prompts via dealAgreenPermission and dealRefusePermission.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.PublishDateOptionsListBean;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReleaseActivityPresenter extends BasePresenter<ReleaseActivityView> {
    public ReleaseActivityPresenter(ReleaseActivityView baseView) {
        super(baseView);
    }

    /**
     * Fetches the option lists for publishing; on success the response's data payload, a
     * PublishDateOptionsListBean, is passed to loadSuccess, and an empty response reports null.
     */
    public void requestPublishDateOptions(int loadFlg) {
        BaseObserver<BaseModel<PublishDateOptionsListBean>> baseObserver = new  BaseObserver<BaseModel<PublishDateOptionsListBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<PublishDateOptionsListBean> baseModel) {
                PublishDateOptionsListBean list = baseModel.getData();
                baseView.loadSuccess(list,loadFlg);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadFlg);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, loadFlg);
                }
            }
        };
        BaseReq.getInstance().requestPublishDateOptions(baseObserver);
    }

    /**
     * Submits a new activity. Every field is a String forwarded to BaseReq in this exact order, so
     * swapping two arguments compiles silently and sends values under the wrong names. Success
     * carries a null payload, so the view learns only which request finished, through loadFlg.
     */
    public void requestPublishDate(
            final int loadFlg,
            String event_id ,
            String organizer_address ,
            String organizer_name ,
            String organizer_phone ,
            String title,
            String content,
            String attendance ,
            String attendant_address ,
            String expenses ,
            String location,
            String for_where,
            String start_time ,
            String for_num ,
            String voice) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, loadFlg);

            }

            @Override
            public void onEmpty(BaseModel baseModel) {

                baseView.loadEmpty(null, loadFlg);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, loadFlg);
                }
            }
        };
        BaseReq.getInstance().requestPublishDate(baseObserver,
                event_id,
                organizer_address,
                organizer_name,
                organizer_phone,
                title,
                content,
                attendance,
                attendant_address,
                expenses,
                location,
                for_where,
                start_time,
                for_num,
                voice);
    }

    /**
     * Uploads the local file at path to Qiniu storage under the key "activity" plus the current
     * time in milliseconds, for example "activity1234567", using the token held by UserInfoUtils.
     * Two uploads started in the same millisecond get the same key.
     */
    public void requestUploadFile(final int loadFlg, String path) {
        QiNiuUploadManager.getInstance().put(path,
                "activity" + System.currentTimeMillis(),
                UserInfoUtils.getQiNiuToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On an OK response the view receives the key the file was stored under;
                        // otherwise it receives the message from ResponseInfo. Both branches use
                        // the caller's loadFlg.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            baseView.loadSuccess(key, loadFlg);
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            baseView.loadFail(info.message, loadFlg);
                        }
                        // Logged after either branch, together with the raw response JSON, for
                        // tracing uploads.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    /**
     * Asks for seven permissions at once; RxPermissions emits one combined boolean, true only when
     * all of them are granted. Either outcome then starts the version check, tagged with flag 3.
     */
    public void startRequestPermission(final Activity act) {
        RxPermissions rxPermissions = new RxPermissions(act);
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO ,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE)//主要权限
                .subscribe(granted -> {
                    if (granted) {
                       requestCheckNewVersion(3);
                    } else {
                        requestCheckNewVersion(3);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public  void startRequestLocationPermission(final Activity act,final int flag) {
        // Held in a one-element array because the lambda may only capture effectively final
        // locals; the final array lets the callback clear its element after a grant.
        RxPermissions[] rxPermissions = {new RxPermissions(act)};
        rxPermissions[0].request(Manifest.permission.ACCESS_COARSE_LOCATION ,Manifest.permission.ACCESS_FINE_LOCATION)//主要权限
                .subscribe(granted -> {
                    // True only when both location permissions are granted; the flag is handed
                    // back so the view knows which action asked.
                    if (granted) {
                        baseView.dealAgreenPermission(flag);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(flag);
                    }
                });
    }

    /**
     * Requests the self user info from BaseReq and passes the UserInfosBean payload to loadSuccess
     * under the caller's flag.
     */
    public  void  requestSelfUserInfo(int loadFlg){
        BaseObserver<BaseModel<UserInfosBean>> baseObserver = new  BaseObserver<BaseModel<UserInfosBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<UserInfosBean> baseModel) {
                UserInfosBean list = baseModel.getData();
                baseView.loadSuccess(list,loadFlg);
            }

            @Override
            public void onEmpty(BaseModel<UserInfosBean> baseModel) {
                baseView.loadEmpty(null, loadFlg);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, 1);
                }
            }
        };
        BaseReq.getInstance().requestSelfUserInfo(baseObserver);
    }

    /**
     * Asks the server for version information and hands the CheckVersionBean payload to
     * loadSuccess under the caller's flag.
     */
    public void requestCheckNewVersion(final int loadFlg) {
        BaseObserver<BaseModel<CheckVersionBean>> baseObserver = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<CheckVersionBean> baseModel) {
                CheckVersionBean obj = baseModel.getData();
                baseView.loadSuccess(obj,loadFlg);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> baseModel) {
                baseView.loadEmpty(null, loadFlg);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, 1);
                }
            }
        };
        BaseReq.getInstance().requestCheckNewVersion(baseObserver);
    }

    /**
     * Sends the log-out request; success carries no payload, only the flag.
     */
    public void requestLoginOut(int loadFlg) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null,loadFlg);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadFlg);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLoginOut(baseObserver);
    }

    /**
     * Passes path unchanged to BaseReq's head-icon update; success and empty results carry no
     * payload.
     */
    public void requestUpdateHeadIcon(final int loadFlg,String path) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null,loadFlg);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadFlg);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, loadFlg);
                }
            }
        };
        BaseReq.getInstance().requestUpdateHeadIcon(baseObserver,path);
    }

    /**
     * Overload asking only for storage read, storage write and audio recording; unlike the
     * one-argument version it reports the combined result to the view with the caller's flag
     * instead of starting a version check.
     */
    public void startRequestPermission(final int loadFlg,final Activity act) {
        RxPermissions rxPermissions = new RxPermissions(act);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(loadFlg);
                    } else {
                        baseView.dealRefusePermission(loadFlg);
                    }
                });
    }

    /**
     * Uploads several local files in one server request, with the two fixed strings passed to
     * requestUploadMoreFile as they stand. Success hands the view the list of FileBean entries
     * from the response data.
     */
    public void requestUploadPicFile(final int loadFlg, ArrayList<String> path) {
        BaseObserver<BaseModel<List<FileBean>>> baseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> filePath = baseModel.getData();
                baseView.loadSuccess(filePath, loadFlg);


            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadFlg);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, loadFlg);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(baseObserver, path, "1", "ReportTitle");
    }
}
