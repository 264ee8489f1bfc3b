/*
 * Drives the personal-information screen: each public method starts one server request, upload or
 * permission prompt, then reports the outcome back to the shared view. Server calls go through the
 * BaseReq singleton with a BaseObserver whose onSuccess, onEmpty and onError callbacks forward the
 * payload to the view's loadSuccess, loadEmpty or loadFail, mostly along with the caller's integer
 * flag. The flag lets one view tell apart several requests that share the same three callbacks.
 * Permission prompts use RxPermissions and answer through the view's dedicated permission and
 * download methods. Single pictures go straight to Qiniu storage through the shared upload
 * manager, using a token from UserInfoUtils.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinformation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.raldeno.bean.BindAlipayBean;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.PersonalDataDetailsBean;
import com.raldeno.social.bean.raldeno.bean.PersonalUpLoadPictureBean;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state of its own; every callback reaches the view through the inherited baseView, and
 * only the onError callbacks check it for null first.
 */
public class PersonalInformationPresenter extends BasePresenter<PersonalInformationView> {


    /**
     * The view is passed to BasePresenter; the callbacks below reach it through the inherited
     * baseView.
     */
    public PersonalInformationPresenter(PersonalInformationView baseView) {
        super(baseView);
    }

    /**
     * get user detail info
     *
     * @param flag flag
     */
    public void requestPersonalInfo(int flag) {
        // The observer is built with the view, and each callback echoes the caller's flag so the
        // view can route this result; on success the server's PersonalDataDetailsBean is handed
        // over unchanged.
        BaseObserver<BaseModel<PersonalDataDetailsBean>> observer = new BaseObserver<BaseModel<PersonalDataDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonalDataDetailsBean> bean) {

                PersonalDataDetailsBean userInfoFromServer = bean.getData();
                baseView.loadSuccess(userInfoFromServer, flag);
            }

            @Override
            public void onEmpty(BaseModel<PersonalDataDetailsBean> bean) {
                // An empty response reaches the view as a null payload with the same flag.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestPersonalInfo(observer);
    }

    /**
     * Every profile field travels as a string and is forwarded to BaseReq in the order received;
     * on success the view gets no data back, only the flag.
     */
    public void requestSavePersonalInfo(int flag, String name, String introduce, String height,
                                        String weight, String income, String purpose, String occupation, String birthday,
                                        String children, String educationStr, String marriage, String photos, String years20,
                                        String years30, String years40) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {

                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestSavePersonalInfo(observer, name, introduce, height,
                weight, income, purpose, occupation, birthday,
                children, educationStr, marriage, photos, years20,
                years30, years40);
    }

    /**
     * Binds a payout account from the real name, account and code; on success the server's
     * BindAlipayBean reaches the view.
     */
    public void requestSaveAlipay(int flag, String realName, String apliPay, String code) {
        BaseObserver<BaseModel<BindAlipayBean>> observer = new BaseObserver<BaseModel<BindAlipayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BindAlipayBean> bean) {
                BindAlipayBean bindAlipayBean = bean.getData();
                baseView.loadSuccess(bindAlipayBean, flag);
            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestSaveAlipay(observer, realName, apliPay, code);
    }

    /**
     * Asks for all listed runtime permissions in one request; RxPermissions emits a single boolean
     * that is true only when every one of them is granted.
     */
    public void startRequestPermission(Activity context) {
        RxPermissions rxPermission = new RxPermissions(context);
        rxPermission
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                )
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        requestCheckNewVersion(3);
                    } else {
                        requestCheckNewVersion(3);
                    }
                });
    }

    /**
     * Prompts only for camera and storage access and routes the outcome to dealAgreenPermission or
     * dealRefusePermission with the caller's flag. The one-element array lets the lambda clear the
     * RxPermissions reference after a grant, which a plain local could not allow because lambdas
     * capture only effectively final variables.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity context, int flag) {
        RxPermissions[] rxPermission = {new RxPermissions(context)};
        rxPermission[0]
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        baseView.dealAgreenPermission(flag);
                        rxPermission[0] = null;
                    } else {
                        baseView.dealRefusePermission(flag);
                    }
                });
    }

    /**
     * get user personal detail info
     *
     * @param flag flag
     */
    public void requestSelfUserInfo(int flag) {
        // Fetches the signed-in user's UserInfosBean; success and empty results carry the caller's
        // flag to the view.
        BaseObserver<BaseModel<UserInfosBean>> observer = new BaseObserver<BaseModel<UserInfosBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserInfosBean> bean) {

                UserInfosBean userInfoFromServer = bean.getData();
                baseView.loadSuccess(userInfoFromServer, flag);
            }

            @Override
            public void onEmpty(BaseModel<UserInfosBean> bean) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, 1);
                }
            }
        };
        BaseReq.getInstance().requestSelfUserInfo(observer);
    }

    /**
     * check new version
     *
     * @param flag flag
     */
    public void requestCheckNewVersion(int flag) {
        // startRequestPermission calls this with flag 3 once its prompt has been answered; the
        // CheckVersionBean from the server goes to the view unchanged.
        BaseObserver<BaseModel<CheckVersionBean>> observer = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckVersionBean> bean) {

                CheckVersionBean versionBean = bean.getData();
                baseView.loadSuccess(versionBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> bean) {
                baseView.loadEmpty(null, flag);
            }

            // A failed version check keeps the caller's flag too, as success and empty do.
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCheckNewVersion(observer);
    }

    /**
     * Asks the server to end the session; nothing comes back, so on success the view only receives
     * the flag.
     */
    public void requestLoginOut(int flag) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLoginOut(observer);
    }

    public void requestUploadPic(int flag, List<LocalMedia> list) {
    }

    /**
     * update user head icon
     *
     * @param flag    flag this param can't be transfer into server;
     * @param headUrl head icon url
     */
    public void requestUpdateHeadIcon(int flag, String headUrl) {
        // On success the view receives only the flag, not any updated user data, so it must
        // already hold the new avatar itself.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUpdateHeadIcon(observer, headUrl);
    }

    /**
     * Overload used before a download: on a full grant of storage read and write the URL goes to
     * goDownload, otherwise stopDownload runs; neither view method takes a flag.
     */
    public void startRequestPermission(Activity context, String downloadUrl) {
        RxPermissions rxPermission = new RxPermissions(context);
        rxPermission
                .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        baseView.goDownload(downloadUrl);
                    } else {
                        baseView.stopDownload();
                    }
                });
    }

    /**
     * Uploads several local picture paths in one call; the fixed arguments "1" and "ReportTitle"
     * go to BaseReq as they are, and the resulting FileBean list reaches the view.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> picList) {
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> bean) {
                List<FileBean> fileBeans = bean.getData();
                baseView.loadSuccess(fileBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(observer, picList, "1", "ReportTitle");
    }

    /**
     * Same name as the method above but a different overload: it sends a report id instead of
     * files and gets back a PersonalUpLoadPictureBean, so the argument type chooses the request.
     */
    public void requestUploadPicFile(int flag, String userReportId) {
        BaseObserver<BaseModel<PersonalUpLoadPictureBean>> observer = new BaseObserver<BaseModel<PersonalUpLoadPictureBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonalUpLoadPictureBean> bean) {
                PersonalUpLoadPictureBean personalUpLoadPictureBean = bean.getData();
                baseView.loadSuccess(personalUpLoadPictureBean, flag);
            }

            @Override
            public void onEmpty(BaseModel bean) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };
        BaseReq.getInstance().requestPersonalUpLoadPicture(observer, userReportId);
    }

    /**
     * Uploads one file to Qiniu directly rather than through BaseReq; the object key is "personal"
     * followed by the current time in milliseconds, so a clock reading of 1234 gives the key
     * personal1234.
     */
    public void sendPic(int flag, String picPath) {
        com.qiniu.android.storage.UploadManager manager = QiNiuUploadManager.getInstance();
        // The trailing null passes no upload options, so the manager's defaults apply.
        manager.put(picPath, "personal" + System.currentTimeMillis(), UserInfoUtils.getQiNiuToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the view receives the storage key, not a full URL, under the caller's
                // flag; on failure it receives the SDK's message text.
                if (info.isOK()) {

                    Log.i("qiniu", "Upload Success");
                    baseView.loadSuccess(key, flag);
                } else {
                    Log.i("qiniu", "Upload Fail");
                    baseView.loadFail(info.message, flag);
                }
                // Key, response info and JSON body are logged for both outcomes, after the view
                // has already been notified.
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, null);
    }
}
