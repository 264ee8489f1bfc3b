/*
 * Presenter for editing a link release. It has the same shape as LinkReleasePresenter without the
 * auditor lookup: a form submission, a picture upload and a permission request. Each server call
 * builds a BaseObserver that routes success, empty and error to loadSuccess, loadEmpty and
 * loadFail, passing the caller's flag back unchanged, and gives it to the BaseReq singleton.
 * Permission results go to the two callbacks declared by LinkReleaseEditView.
 */
package com.raldeno.social.ui.act.linkreleaseedit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class LinkReleaseEditPresenter extends BasePresenter<LinkReleaseEditView> {
    public LinkReleaseEditPresenter(LinkReleaseEditView view) {
        super(view);
    }

    /**
     * Takes no auditorId and passes an empty string right after remark. The arguments are matched
     * to BaseReq.requestLiveRelease by position only, so their order must follow it exactly.
     */
    public void requestLiveRelease(int flag, String title, String subTitle, String abstracts,
                                   String editors, String listTag, String column, String quoteColumn,
                                   String smallImg, String bigImg, String imageList, String issueTime,
                                   String abandonTime, String address, String link, String topicIds, String trailer,
                                   String liveUrl, String notLiveUrl, List<FileFMBean> broadcastList,
                                   String backUrl, String activityIds, String activeType, String remark, String wordList, String topicId) {
        BaseObserver liveObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                LinkReleaseEditPresenter.this.baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                LinkReleaseEditPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only the error callback checks that the view is still set.
                if (LinkReleaseEditPresenter.this.baseView != null) {
                    LinkReleaseEditPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestLiveRelease(liveObserver, title, subTitle, abstracts, editors, listTag, column,
                quoteColumn, smallImg, bigImg, imageList, issueTime, abandonTime, address, link,
                topicIds, trailer, liveUrl, notLiveUrl, broadcastList,
                backUrl, activityIds, activeType, remark, "", wordList, topicId);
    }

    /**
     * Uploads all given paths in one request with the fixed arguments "1" and "content". The
     * FileBean list, possibly null, goes straight to loadSuccess.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> files) {
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> t) {

                List<FileBean> data = t.getData();
                LinkReleaseEditPresenter.this.baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                LinkReleaseEditPresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LinkReleaseEditPresenter.this.baseView != null) {
                    LinkReleaseEditPresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(observer, files, "1", "content");
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // A one-element array, so the lambda can null the RxPermissions reference once the
        // permissions are granted.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // request yields one Boolean, which is true only if all three permissions are granted. The
        // subscription is not kept, hence the CheckResult suppression.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe((Boolean granted) -> {
                    if (granted) {
                        // The flag is fixed at 1 on both paths.
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        // At least one permission is denied
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
