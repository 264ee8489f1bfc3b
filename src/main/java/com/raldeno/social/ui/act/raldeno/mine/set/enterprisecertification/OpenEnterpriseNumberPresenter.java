/*
 * Connects the enterprise-certification screens to the network, permission and Qiniu upload layers
 * for an OpenEnterpriseNumberView. Each request method wraps a BaseObserver that sends success,
 * empty and error back to the view's loadSuccess, loadEmpty or loadFail. Every callback carries
 * the caller's integer flag, so one view can tell several calls apart.
 * startRequestLocationPermission asks RxPermissions for location access and reports the outcome
 * through the view's permission callbacks under the same flag. sendPic skips BaseReq and uploads
 * straight to Qiniu, then reports the stored key as the success value.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.enterprisecertification;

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
import com.raldeno.social.bean.raldeno.bean.CompanyListDetailBean;
import com.raldeno.social.bean.raldeno.bean.MySetBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpenEnterpriseNumberPresenter extends BasePresenter<OpenEnterpriseNumberView> {
    public OpenEnterpriseNumberPresenter(OpenEnterpriseNumberView baseView) {
        super(baseView);
    }

    //权限
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity, final int flag) {
        // The request is held in a one-element array because the lambda may only capture
        // effectively final locals. The array lets the grant branch clear the reference
        // afterwards.
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // Coarse and fine location are asked for together. With RxPermissions' request, granted is
        // true only when every listed permission is granted.
        rxPermissions[0].request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                // 已经获取权限
                baseView.dealAgreenPermission(flag);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(flag);
                // 未获取权限
            }
        });
    }

    public void requestMySet(int flag) {
        // The three callbacks pass the result on with the caller's flag. onEmpty passes null
        // rather than the model, so the view gets no payload for an empty response.
        BaseObserver<BaseModel<MySetBean>> observer = new BaseObserver<BaseModel<MySetBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MySetBean> baseModel) {
                MySetBean bean = baseModel.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<MySetBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only onError checks baseView for null before reporting, so an error that arrives
                // after the view is gone is dropped.
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMySet(observer);
    }

    //requestCompanyList
    public void requestCompanyList(int flag) {
        BaseObserver<BaseModel<CompanyListDetailBean>> observer = new BaseObserver<BaseModel<CompanyListDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CompanyListDetailBean> baseModel) {
                CompanyListDetailBean bean = baseModel.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CompanyListDetailBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCompanyList(observer);
    }

    /**
     * price, goodsName and coupon pass through unchanged, and the last BaseReq argument is fixed
     * to an empty string.
     */
    public void requestCreateOrder(int flag, String price, String goodsName, String coupon) {
        BaseObserver<BaseModel<QingMiPayBean>> observer = new BaseObserver<BaseModel<QingMiPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiPayBean> baseModel) {
                QingMiPayBean bean = baseModel.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<QingMiPayBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCreateOrder(observer, price, goodsName, coupon, "");
    }

    //requestCompanyApprove
    public void requestCompanyApprove(int flag, String com_type_name, String province, String city, String address,
                                      String register_address_province, String register_address_city, String register_address,
                                      String attach_ids, String lat, String lng) {
        // A raw BaseModel is used because no payload is handed on; success reports null with the
        // flag.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Arguments reach BaseReq in the same order as this method's parameters. The activity
        // passes its photos string as attach_ids.
        BaseReq.getInstance().requestCompanyApprove(observer, com_type_name, province, city, address,
                register_address_province, register_address_city, register_address, attach_ids, lat, lng);
    }

    /**
     * Has the same shape as requestCreateOrder, but the response is decoded as QingMiWXPayBean and
     * the call goes through requestCreateOrderWX.
     */
    public void requestCreateOrderWX(int flag, String price, String goodsName, String coupon) {
        BaseObserver<BaseModel<QingMiWXPayBean>> observer = new BaseObserver<BaseModel<QingMiWXPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiWXPayBean> baseModel) {
                QingMiWXPayBean bean = baseModel.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<QingMiWXPayBean> baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCreateOrderWX(observer, price, goodsName, coupon, "");
    }

    public void startRequestPermission(Activity activity, String tab) {

        new RxPermissions(activity).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                return;
            } else {


            }
        });
    }

    public void requestUploadPicFile(int flag, ArrayList<String> path) {
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> basemodel) {
                List<FileBean> data = basemodel.getData();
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
        // Every path goes in one multi-file request with the fixed arguments "1" and
        // "ReportTitle", and the view receives the resulting FileBean list.
        BaseReq.getInstance().requestUploadMoreFile(observer, path, "1", "ReportTitle");
    }

    public void sendPic(int flag, String path, int type) {
        // Uploads with the user's stored Qiniu token and no extra options. The key is
        // "businesslicense" plus type plus the current millisecond time, so type 1 at time 5000
        // gives "businesslicense15000", and uploads made in different milliseconds get different
        // keys.
        QiNiuUploadManager.getInstance().put(path,    //path
                "businesslicense" + type + System.currentTimeMillis(),   //key
                UserInfoUtils.getQiNiuToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the view receives the Qiniu key, not a URL. On failure it
                        // receives ResponseInfo's message, and the log line below runs in both
                        // cases.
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


    public void requestUpLoadVideo(int flag, String attach_id) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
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
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Only attach_id is sent, and success reports null with the flag.
        BaseReq.getInstance().requestUpLoadVideo(observer, attach_id);
    }
}
