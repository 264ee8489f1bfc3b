/*
 * Serves the settings screen's requests: permission prompts, the user's own info, version check,
 * logout, head icon update and picture upload, each sent through the BaseReq singleton. Network
 * methods wrap the view from BasePresenter in a BaseObserver and report results through
 * loadSuccess, loadEmpty or loadFail with a flag. Permission methods go through RxPermissions and
 * answer either with a follow-up request or with the SetView callbacks for permission and
 * download. No state is kept between calls.
 */
package com.raldeno.social.ui.act.set;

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

import java.util.ArrayList;
import java.util.List;

public class SetPresenter extends BasePresenter<SetView> {

    public SetPresenter(SetView view) {
        super(view);
    }

    /**
     * 请求权限
     * @param activity
     */
    public void startRequestPermission(Activity activity){
        RxPermissions rxPermissions = new RxPermissions(activity);
        // After the prompt, the version check runs with flag 3 whatever the user answers. The
        // grant only decides which branch runs, and both branches make the same call.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        requestCheckNewVersion(3);
                    } else {
                        requestCheckNewVersion(3);
                    }
                });
    }

    /**
     * 开启动态申请权限
     *
     * @param activity
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity, int requestFlag) {
        // A one-element array lets the lambda clear its RxPermissions reference after a grant,
        // since captured locals must be effectively final.
        RxPermissions[] permissions = {new RxPermissions(activity)};
        permissions[0]
                .request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // true arrives only when camera, read storage and write storage are all
                    // granted. The caller's requestFlag is passed back on either outcome.
                    if (granted) {
                        baseView.dealAgreenPermission(requestFlag);
                        permissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(requestFlag);
                    }
                });
    }

    /**
     * 请求本地用户信息
     * @param flag
     */
    public void requestSelfUserInfo(final int flag){
        BaseObserver<BaseModel<UserInfosBean>> mObserver = new BaseObserver<BaseModel<UserInfosBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserInfosBean> stringBaseModel) {
                UserInfosBean data = stringBaseModel.getData();
                // The bean is forwarded unchecked, null included.
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<UserInfosBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestSelfUserInfo(mObserver);
    }

    /**
     * 请求更新
     * @param flag
     */
    public void requestCheckNewVersion(final int flag){
        BaseObserver<BaseModel<CheckVersionBean>> mObserver = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckVersionBean> stringBaseModel) {
                CheckVersionBean data = stringBaseModel.getData();
                // The check result is forwarded as received, and the view decides from the
                // CheckVersionBean whether an update exists.
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestCheckNewVersion(mObserver);
    }

    /**
     * 退出登录
     * @param flag
     */
    public void requestLoginOut(final int flag) {
        // Logout carries no payload. Success and empty both report a null object and differ only
        // in which callback fires.
        BaseObserver<BaseModel> mObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLoginOut(mObserver);
    }

    /**
     * 请求修改头像
     * @param flag
     */
    public void requestUpdateHeadIcon(final int flag,String F_HeadIcon){
        BaseObserver<BaseModel> mObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Success carries no data, not even F_HeadIcon, so a caller that needs the new
                // icon has to keep the value it sent.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUpdateHeadIcon(mObserver, F_HeadIcon);
    }

    /**
     * 开启动态申请权限
     *
     * @param activity
     */
    public void startRequestPermission(Activity activity, String downLoadUrl) {
        // Only read and write storage are requested. The download goes ahead only when both are
        // granted; otherwise stopDownload is called.
        new RxPermissions(activity)
                .request( Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.goDownload(downLoadUrl);
                    } else {
                        baseView.stopDownload();
                    }
                });
    }

    /**
     * 上传图片
     * @param flag
     * @param picList
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> picList){
        BaseObserver<BaseModel<List<FileBean>>> mObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> stringBaseModel) {
                List<FileBean> data = stringBaseModel.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The list of local paths goes to BaseReq as given, and an empty or null list is not
        // checked here.
        BaseReq.getInstance().requestUploadMoreFile(mObserver, picList,"1","ReportTitle");
    }
}
