/*
 * Runs the network side of creating a live stream and reports each outcome to the view with a
 * caller-chosen request code. requestUploadFile sends the image files first; on success it chains
 * into requestCreatLive with code 2 and the server's file path. As a result, the view gets only
 * empty or failed outcomes from the upload, while the create call supplies the success. The
 * permission request reports to the view through dealAgreenPermission or dealRefusePermission,
 * always with code 1.
 */
package com.raldeno.social.ui.act.live.creatlive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.creatlive.CreatLiveBean;
import com.raldeno.social.bean.file.FileBean;

import java.util.ArrayList;

public class CreatLivePresenter extends BasePresenter<CreatLiveView> {

    public CreatLivePresenter(CreatLiveView baseView) {
        super(baseView);
    }

    public void requestUploadFile( final int requestCode, ArrayList<String> filelist, final String streamname, final String tags, final String type) {

        BaseObserver<BaseModel<FileBean>> observer = new BaseObserver<BaseModel<FileBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<FileBean> model) {
                // The uploaded file's server path becomes the stream's cover path; the create call
                // is fixed at request code 2, whatever code the upload used.
                String filepath = model.getData().getFilepath();
                requestCreatLive(2,streamname,tags,filepath,type);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }

        };
        BaseReq.getInstance().requestUploadFile(observer,filelist, "1", "LIVE");
    }

    public void requestCreatLive(final int requestCode,String streamname, String tags, final String filepath, String type) {
        BaseObserver<BaseModel<CreatLiveBean>> observer = new BaseObserver<BaseModel<CreatLiveBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CreatLiveBean> model) {
                // Hands the bean with the publish URL and stream id to the view, which starts
                // streaming when it gets code 2.
                CreatLiveBean bean = model.getData();
                  baseView.loadSuccess(bean, requestCode);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }

        };
        BaseReq.getInstance().requestCreatLive(observer,streamname, tags,filepath, type);

    }

    public void requestGetLiveAddress(final int requestCode, String streamid) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The response payload is cast directly to a String address.
                String address = (String) model.getData();
                 baseView.loadSuccess(address, requestCode);

            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }

        };
        BaseReq.getInstance().requestGetLiveAddress(observer, streamid);
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the suppressed lint check
     * flags.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can release it
        final RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions' request emits one result, true only if all three permissions are granted,
        // so refusing any one of them leads to the refusal branch.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });

    }

}
