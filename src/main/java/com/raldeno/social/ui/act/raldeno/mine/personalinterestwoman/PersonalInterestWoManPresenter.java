/*
 * Runs this screen's server calls, a Qiniu upload and runtime permission requests on behalf of the
 * view. Each network method wraps a BaseReq call in a BaseObserver whose success, empty and error
 * callbacks forward to the view's loadSuccess, loadEmpty and loadFail with an int flag, so the
 * view tells replies apart only by that flag. The activity drives three of them:
 * requestMemberRecharge as 1, sendPic as 2, and requestUpLoadVideo as 3, which it starts with the
 * key that sendPic returned. The permission methods reply through the view's dedicated hooks
 * rather than the flag callbacks.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman;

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
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalInterestWoManPresenter extends BasePresenter<PersonalInterestWoManView> {

    public PersonalInterestWoManPresenter(PersonalInterestWoManView baseView) {
        super(baseView);
    }

    /**
     * Asks for seven permissions at once; RxPermissions emits true only when all are granted, but
     * both outcomes call requestCheckNewVersion with flag 3, so the version check runs either way.
     */
    public void startRequestPermission(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
            if (aBoolean) {
                requestCheckNewVersion(3);
            } else {
                requestCheckNewVersion(3);
            }
        });
    }


    /*
    * 请求会员充值
    * */
    public void requestMemberRecharge(final int flag) {
        // Success forwards the decoded bean, empty forwards null, and errors forward the message
        // text; only onError checks that baseView is still present.
        BaseObserver<BaseModel<MemberRechargeRightsInterestsBean>> observer = new BaseObserver<BaseModel<MemberRechargeRightsInterestsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MemberRechargeRightsInterestsBean> base) {
                MemberRechargeRightsInterestsBean bean = base.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<MemberRechargeRightsInterestsBean> body) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMemberRecharge(observer);
    }

    /*
     * 创建订单
     * */
    public void requestCreateOrder(final int flag, String item_type, String number, String money) {
        // Same observer pattern with a QingMiPayBean result; item_type, number and money go to
        // BaseReq unchanged.
        BaseObserver<BaseModel<QingMiPayBean>> observer = new BaseObserver<BaseModel<QingMiPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiPayBean> base) {
                QingMiPayBean bean = base.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<QingMiPayBean> body) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCreateOrder(observer, item_type, number, money, "");
    }


    /*
     *获取最新版本号
     * */
    public void requestCheckNewVersion(final int flag) {
        // Success reports the CheckVersionBean through loadSuccess with the caller's flag.
        BaseObserver<BaseModel<CheckVersionBean>> observer = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckVersionBean> base) {

                CheckVersionBean bean = base.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> body) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestCheckNewVersion(observer);
    }

    /*
     * 退出登录
     * */
    public void requestLoginOut(final int flag) {
        // Logout success carries no data, so loadSuccess receives null.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel base) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel body) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLoginOut(observer);
    }

    /*
 * 修改会员头像
 * */
    public void requestUpdateHeadIcon(final int flag, String avatar) {
        // Sends the avatar value to the server; success passes null with the given flag.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel base) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel body) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUpdateHeadIcon(observer, avatar);
    }


    /*
 * 获取下载服务器请求权限
 * */
    public void startRequestPermission(Activity activity, String url) {
        // Asks for storage permissions only; a grant hands the url to goDownload, and a refusal
        // calls stopDownload.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                baseView.goDownload(url);
            } else {
                baseView.stopDownload();
            }
        });
    }


    /*
 * 上传图片文件
 * */
    public void requestUploadPicFile(final int flag, ArrayList<String> datas) {
        // Success passes on the server's FileBean list for the paths in datas.
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> base) {
                List<FileBean> bean = base.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel body) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(observer, datas, "1", "ReportTitle");
    }


    /*
     * 对接七牛上传图片
     * */
    public void sendPic(final int flag, String path, int num) {
        // The storage key is the fixed prefix, then num, then the current milliseconds: num 1 at
        // 123456 ms gives personauthentication1123456. On an OK response the key goes to
        // loadSuccess and the activity submits it with requestUpLoadVideo; otherwise info.message
        // goes to loadFail. The log line runs after either branch.
        QiNiuUploadManager.getInstance().put(path, "personauthentication" + num + System.currentTimeMillis(), UserInfoUtils.getQiNiuToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    baseView.loadSuccess(key, flag);
                } else {
                    Log.i("qiniu", "Upload Fail");
                    baseView.loadFail(info.message, flag);
                }

                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }

    /*
* 提交视频
* */
    public void requestUpLoadVideo(final int flag, String videoid) {
        // Submits the uploaded video's storage key; success carries no data.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel base) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel body) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUpLoadVideo(observer, videoid);
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity, final int Consent) {
        // The one-element array lets the lambda drop its RxPermissions reference after a grant,
        // while a refusal keeps it. @SuppressLint silences the lint warning about the ignored
        // subscription result.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        rxPermissions[0].request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                baseView.dealAgreenPermission(Consent);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(Consent);
            }
        });
    }
}
