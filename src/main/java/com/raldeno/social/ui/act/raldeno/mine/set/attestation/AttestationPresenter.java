/*
 * Drives an attestation screen by uploading selected images to Qiniu storage, submitting a name,
 * number and image string, fetching an audit list, creating two kinds of payment order and
 * requesting camera and storage permissions. Each data request takes a caller-chosen what code and
 * hands it back unchanged through the view's loadSuccess, loadEmpty or loadFail, so one view can
 * tell several pending results apart. Backend calls go through BaseReq, with a BaseObserver
 * subclass built for each call. Uploads go through QiNiuUploadManager, whose completion handler
 * reports back the same way.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.attestation;

import android.Manifest.permission;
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
import com.raldeno.social.bean.raldeno.bean.AuditListBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AttestationPresenter extends BasePresenter<AttestationView> {

    public AttestationPresenter(AttestationView baseView) {
        super(baseView);
    }

    /**
     * 批量七牛图片上传
     */
    public void requestUploadPic(int what, List<LocalMedia> selectList) {


        // Only compressed media are uploaded and the rest are skipped silently, so with three
        // items selected and one not compressed, just two uploads start and just two callbacks
        // come back.
        ArrayList<String> strings = new ArrayList<>();
        for (LocalMedia lm : selectList) {
            if (lm.isCompressed()) strings.add(lm.getCompressPath());
        }

        // Uploads start back to back without waiting, so completions can arrive in any order; all
        // of them report the same what, and the view receives each stored key separately.
        for (int i = 0; i < strings.size(); i++) {
            sendPic(what, strings.get(i), i);
        }
    }

    /**
     * 图片上传 上传到七牛图片服务器
     *
     * @param imaString    要上传的图片路径
     * @param currentIndex 图片序号，用于生成上传的key
     */
    public void sendPic(final int what, String imaString, int currentIndex) {
        // The key joins the prefix, the index and the current time in milliseconds, e.g. index 2
        // at time 1700 gives attestation21700; the index keeps uploads started in the same
        // millisecond from sharing a key.
        QiNiuUploadManager.getInstance().put(imaString, "attestation" + currentIndex + System.currentTimeMillis(),
                UserInfoUtils.getQiNiuToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {

                        //如果上传成功
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            baseView.loadSuccess(key, what);
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            baseView.loadFail(info.message, what);
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
    }

    /**
     * 上传身份证信息
     */
    public void requestUpLoadIdentityCardData(final int what, String name, String number, String image) {
        // Success and empty both pass null data, so the view learns only the outcome for this
        // what.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel data) {
                baseView.loadSuccess(null, what);
            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // This failure reports the caller's what, like the success and empty paths.
                    baseView.loadFail(msg, what);
                }
            }
        };

        BaseReq.getInstance().requestUpLoadIdentityCardData(baseObserver, name, number, image);
    }

    /**
     * 请求相机和存储权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity mactivity) {
        // The one-element array lets the lambda clear the reference after a grant, since a lambda
        // cannot reassign a captured local variable.
        RxPermissions[] rxPermissions = {new RxPermissions(mactivity)};
        // RxPermissions emits one combined result that is true only when all three permissions are
        // granted, so a single denial leads to dealRefusePermission; both outcomes use request
        // code 1.
        rxPermissions[0].request(permission.CAMERA,
                permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                baseView.dealAgreenPermission(1);
                rxPermissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }

    /**
     * 实名认证获取认证列表
     */
    public void requestAuditList(final int what, String funType) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<AuditListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AuditListBean> data) {
                // The payload is unwrapped from BaseModel before it reaches the view, as in both
                // order requests.
                AuditListBean auditListBean = data.getData();
                baseView.loadSuccess(auditListBean, what);

            }

            @Override
            public void onEmpty(BaseModel data) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks baseView for null; the success and empty paths call
                // it directly.
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };

        BaseReq.getInstance().requestAuditList(baseObserver, funType);
    }

    /**
     * 创建订单
     */
    public void requestCreateOrder(final int what, String funtype, String deviceType,
                                   String orderType, String productId
    ) {
        // This method and requestCreateOrderWX take the same arguments and differ only in the
        // payload type they unwrap and the BaseReq call they make. The view tells their results
        // apart by what or by payload type.
        BaseObserver baseObserver = new BaseObserver<BaseModel<QingMiPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiPayBean> data) {
                QingMiPayBean qingMiPayBean = data.getData();
                baseView.loadSuccess(qingMiPayBean, what);

            }

            @Override
            public void onEmpty(BaseModel<QingMiPayBean> data) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };

        BaseReq.getInstance().requestCreateOrder(baseObserver, funtype, deviceType, orderType, productId);
    }

    /**
     * Empty results pass null, so the view gets a QingMiWXPayBean only on success.
     */
    public void requestCreateOrderWX(final int what, String funtype, String deviceType,
                                     String orderType, String productId
    ) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<QingMiWXPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiWXPayBean> data) {
                QingMiWXPayBean qingMiWXPayBean = data.getData();
                baseView.loadSuccess(qingMiWXPayBean, what);
            }

            @Override
            public void onEmpty(BaseModel<QingMiWXPayBean> data) {
                baseView.loadEmpty(null, what);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, what);
                }
            }
        };

        BaseReq.getInstance().requestCreateOrderWX(baseObserver, funtype, deviceType, orderType, productId);
    }
}
