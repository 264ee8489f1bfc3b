/*
 * Serves a settings screen by building, in each request method, a BaseObserver bound to baseView
 * and handing it to the BaseReq singleton. Results come back later through loadSuccess, loadEmpty
 * or loadFail, tagged with the integer type the caller passed, so one view can tell the responses
 * apart. Data-bearing calls pass their payload on as received: settings detail, settings, user
 * info, version info or the uploaded file list. Save, logout and head-icon update send null on
 * success. Permission helpers ask through RxPermissions and send the answer into a version check,
 * into dealAgreenPermission/dealRefusePermission with the caller's code, or into
 * goDownload/stopDownload. The class declares no fields of its own and relies on baseView from
 * BasePresenter.
 */
package com.raldeno.social.ui.act.raldeno.mine.set;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.MySetBean;
import com.raldeno.social.bean.raldeno.bean.MySetDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SetPresenter extends BasePresenter<SetView> {


    /**
     * Hands the view to BasePresenter, which makes it available as baseView to every observer and
     * lambda below.
     */
    public SetPresenter(SetView baseView) {
        super(baseView);
    }

    public void requestMySetDetail(final int type) {
        // The observer is bound to baseView and echoes the caller's type, so the view's
        // loadSuccess can route the MySetDetailBean by that number.
        BaseObserver baseObserver = new BaseObserver<BaseModel<MySetDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MySetDetailBean> baseModel) {
                MySetDetailBean dataList = baseModel.getData();
                baseView.loadSuccess(dataList, type);
            }

            @Override
            public void onEmpty(BaseModel<MySetDetailBean> baseModel) {
                // An empty response reaches the view as null, not as the model, so the view gets
                // no data for this type.
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                // Only the failure path checks baseView for null; the success and empty paths call
                // it directly.
                if (baseView != null) {
                    baseView.loadFail(msg, type);
                }
            }


        };
        // Fires the request and returns at once; the observer above receives the outcome later.
        BaseReq.getInstance().requestMySetDetail(baseObserver);
    }

    public void requestMySet(final int type) {
        // Same pattern as requestMySetDetail, but it delivers a MySetBean under the caller's type.
        BaseObserver baseObserver = new BaseObserver<BaseModel<MySetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MySetBean> baseModel) {
                MySetBean dataList = baseModel.getData();
                baseView.loadSuccess(dataList, type);
            }

            @Override
            public void onEmpty(BaseModel<MySetBean> baseModel) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, type);
                }

            }

        };
        BaseReq.getInstance().requestMySet(baseObserver);
    }

    public void requestSaveSet(final int type, final String sendPush, final String contentsActivityPush) {
        // Typed as a raw BaseModel because the save response has no payload for the view; success
        // is signalled as null with the type.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, type);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, type);
                }

            }

        };
        // Both push settings are sent as the strings given, in the order sendPush then
        // contentsActivityPush.
        BaseReq.getInstance().requestSaveSet(baseObserver, sendPush, contentsActivityPush);
    }


    /**
     * 初始化授权
     */
    public void startRequestPermission(final Activity context) {
        // Asks for seven permissions in one request; RxPermissions emits one boolean that is true
        // only when all of them are granted.
        new RxPermissions(context)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(grant -> {
                    // Both branches make the same call, so requestCheckNewVersion(3) runs whether
                    // the user grants or refuses.
                    if (grant) {
                        // 同意授权
                        requestCheckNewVersion(3);
                    } else {
                        // 拒绝授权
                        requestCheckNewVersion(3);

                    }
                });
    }

    /**
     * 定位模块授权
     *
     * @param context
     * @param code
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity context, final int code) {
        // 数组包装，便于在回调中置空
        RxPermissions[] rxPermissions = {new RxPermissions(context)};
        // Asks for camera and storage only; the caller's code is passed back unchanged so the view
        // knows which feature asked.
        rxPermissions[0]
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(grant -> {
                    // On a grant the view gets dealAgreenPermission and the array slot is cleared;
                    // on a refusal the view gets dealRefusePermission and the slot keeps its
                    // RxPermissions.
                    if (grant) {
                        // 同意授权
                        baseView.dealAgreenPermission(code);
                        rxPermissions[0] = null;
                    } else {
                        // 拒绝授权
                        baseView.dealRefusePermission(code);
                    }
                });

    }


    public void requestSelfUserInfo(final int type) {
        // Delivers a UserInfosBean under the caller's type; failures go out under request code 1.
        BaseObserver baseObserver = new BaseObserver<BaseModel<UserInfosBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserInfosBean> baseModel) {
                UserInfosBean dataList = baseModel.getData();
                baseView.loadSuccess(dataList, type);
            }

            @Override
            public void onEmpty(BaseModel<UserInfosBean> baseModel) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }

            }


        };
        BaseReq.getInstance().requestSelfUserInfo(baseObserver);
    }

    public void requestCheckNewVersion(final int type) {
        // Version info goes to the view under the caller's type, for example 3 when
        // startRequestPermission(Activity) triggers the check.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckVersionBean> baseModel) {
                CheckVersionBean dataList = baseModel.getData();
                baseView.loadSuccess(dataList, type);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> baseModel) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }

            }


        };
        BaseReq.getInstance().requestCheckNewVersion(baseObserver);
    }


    public void requestLoginOut(final int type) {
        // Logout has no payload, so success and empty both reach the view as null under the
        // caller's type.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, type);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }

            }


        };
        BaseReq.getInstance().requestLoginOut(baseObserver);
    }

    public void requestUpdateHeadIcon(final int type, String fileId) {
        // Success carries null; the view learns only that the head-icon update for this type
        // finished.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, type);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, type);
                }

            }


        };
        // The fileId is forwarded to BaseReq as passed.
        BaseReq.getInstance().requestUpdateHeadIcon(baseObserver, fileId);
    }

    /**
     * 初始化授权
     */
    public void startRequestPermission(final Activity context, final String url) {
        // Asks for storage read and write only; the lambda captures url, which is handed to
        // goDownload after a grant, while a refusal calls stopDownload without it.
        new RxPermissions(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(grant -> {
                    if (grant) {//同意授权
                        baseView.goDownload(url);
                    } else { // 拒绝授权

                        baseView.stopDownload();
                    }
                });
    }


    public void requestUploadPicFile(final int type, ArrayList<String> filePath) {
        // On success the view receives the List<FileBean> from the response under the caller's
        // type.
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> dataList = baseModel.getData();
                baseView.loadSuccess(dataList, type);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, type);
                }

            }


        };
        // The paths are sent together with the two fixed arguments "1" and "ReportTitle".
        BaseReq.getInstance().requestUploadMoreFile(baseObserver, filePath, "1", "ReportTitle");
    }

}
