/*
 * Sends chat-details and account requests through the BaseReq singleton and asks for runtime
 * permissions with RxPermissions, reporting every outcome to a ChatDetailsView. Each request
 * method builds a BaseObserver whose success, empty and error callbacks forward to the view's
 * loadSuccess, loadEmpty and loadFail with the caller's what code, then starts the call, so the
 * view tells replies apart only by that code. The permission methods call the view's permission or
 * download hooks instead, and one of them goes straight on to a version check with what code 3.
 */
package com.raldeno.social.ui.act.raldeno.main.chatdetails;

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
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailsPresenter extends BasePresenter<ChatDetailsView> {
    public ChatDetailsPresenter(ChatDetailsView view) {
        super(view);
    }

    //获取他人个人资料
    public void requestOtherPersonalInformation(int what, String accid) {
        BaseObserver<BaseModel<OthersPersonalInformationBean>> baseObserver = new BaseObserver<BaseModel<OthersPersonalInformationBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OthersPersonalInformationBean> model) {
                OthersPersonalInformationBean data = model.getData();
                // The bean goes to the view as a plain Object, so the view must cast it by what
                // code, as ChatDetailsActivity does for code 1.
                baseView.loadSuccess(data, what);
            }

            @Override
            public void onEmpty(BaseModel<OthersPersonalInformationBean> model) {
                // An empty reply reaches the view as null data, so loadEmpty handlers cannot see
                // what the server sent.
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };
        // The request starts only after the observer is built, because BaseReq delivers the reply
        // through it.
        BaseReq.getInstance().requestOtherPersonalInformation(baseObserver, accid);
    }

    //删除好友
    public void requestDelFriend(int what, String accid) {
        // Raw BaseModel is used because the delete reply carries no data for the screen, and
        // success reports null.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // ChatDetailsActivity treats this success, with what code 2, as the signal to
                // close the chat and broadcast the deletion.
                baseView.loadSuccess(null, what);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };
        BaseReq.getInstance().requestDelFriend(baseObserver, accid);
    }

    /**
     * Settings arrive as a MySetBean, passed to the view as a plain Object under the caller's what
     * code.
     */
    public void requestMySet(int what) {
        BaseObserver<BaseModel<MySetBean>> baseObserver = new BaseObserver<BaseModel<MySetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MySetBean> model) {
                MySetBean data = model.getData();
                baseView.loadSuccess(data, what);
            }

            @Override
            public void onEmpty(BaseModel<MySetBean> model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };
        BaseReq.getInstance().requestMySet(baseObserver);
    }

    /**
     * count and is_push are passed on as given, with no checks here.
     */
    public void requestSaveSet(int what, String count, String is_push) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, what);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };
        BaseReq.getInstance().requestSaveSet(baseObserver, count, is_push);
    }

    public void startRequestPermission(Activity act) {
        // RxPermissions emits one boolean for the whole set, true only when every listed
        // permission is granted.
        RxPermissions rxPermissions = new RxPermissions(act);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(aBoolean -> {
            // The version check runs with what code 3 whether or not the permissions were granted,
            // so the outcome of the prompt changes nothing that follows.
            if (aBoolean) {
                //申请的权限全部允许
                requestCheckNewVersion(3);
            } else {
                //只要有一个权限禁止，就会走这里
                requestCheckNewVersion(3);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity act, int what) {
        // The instance sits in a one-element array because a lambda cannot reassign a captured
        // local but can set an array element to null.
        RxPermissions[] rxPermissions = {new RxPermissions(act)};
        // Only camera and the two storage permissions are requested here, and both branches pass
        // the what code back to the view.
        rxPermissions[0].request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                //申请的权限全部允许
                baseView.dealAgreenPermission(what);
                // The reference is cleared only after a full grant; a refusal leaves it set.
                rxPermissions[0] = null;
            } else {
                // A single refused permission is enough to go to dealRefusePermission.
                baseView.dealRefusePermission(what);
            }
        });
    }

    //查询自己的用户详细
    public void requestSelfUserInfo(int what) {
        BaseObserver<BaseModel<UserInfosBean>> baseObserver = new BaseObserver<BaseModel<UserInfosBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserInfosBean> model) {
                UserInfosBean data = model.getData();
                baseView.loadSuccess(data, what);
            }

            @Override
            public void onEmpty(BaseModel<UserInfosBean> model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Sends the caller's "what" code, so the view handles this failure as this
                    // request's failure.
                    baseView.loadFail(msg, what);
                }
            }
        };
        BaseReq.getInstance().requestSelfUserInfo(baseObserver);
    }

    //检查新版本
    public void requestCheckNewVersion(int what) {
        BaseObserver<BaseModel<CheckVersionBean>> baseObserver = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckVersionBean> model) {
                CheckVersionBean data = model.getData();
                baseView.loadSuccess(data, what);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Also reports failure with the caller's "what" code.
                    baseView.loadFail(msg, what);
                }
            }
        };
        // The reply reaches the view with whatever what code the caller chose;
        // startRequestPermission(Activity) always uses 3.
        BaseReq.getInstance().requestCheckNewVersion(baseObserver);
    }

    public void requestLoginOut(int what) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Logout success carries no data, so, like other replies without a body, it is
                // reported as null.
                baseView.loadSuccess(null, what);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Failure is reported with the caller's "what" code.
                    baseView.loadFail(msg, what);
                }
            }
        };
        BaseReq.getInstance().requestLoginOut(baseObserver);
    }

    public void requestUpdateHeadIcon(int what, String url) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, what);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };
        // Only the image URL is sent, and the reply carries no data, so success reports null.
        BaseReq.getInstance().requestUpdateHeadIcon(baseObserver, url);
    }

    /**
     * This overload of startRequestPermission takes a download URL and asks only for storage
     * access.
     */
    public void startRequestPermission(Activity act, String url) {
        // Storage permission alone decides the download: a full grant hands the URL to goDownload,
        // and any refusal calls stopDownload and drops the URL.
        RxPermissions rxPermissions = new RxPermissions(act);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                //申请的权限全部允许
                baseView.goDownload(url);
            } else {
                baseView.stopDownload();
            }
        });
    }

    /**
     * files is passed unchanged to requestUploadMoreFile, and the reply's FileBean list goes to
     * the view with the caller's what code.
     */
    public void requestUploadPicFile(int what, ArrayList<String> files) {
        BaseObserver<BaseModel<List<FileBean>>> baseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> model) {
                List<FileBean> data = model.getData();
                baseView.loadSuccess(data, what);
            }

            @Override
            public void onEmpty(BaseModel<List<FileBean>> model) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };
        // Every upload from this method also sends the two fixed strings "1" and "ReportTitle",
        // whatever the caller passes.
        BaseReq.getInstance().requestUploadMoreFile(baseObserver, files, "1", "ReportTitle");
    }
}
