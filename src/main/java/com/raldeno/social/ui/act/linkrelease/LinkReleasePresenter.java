/*
 * Presenter for the link release screen. It turns three server calls and one runtime permission
 * request into callbacks on its LinkReleaseView. Each request method builds a BaseObserver whose
 * success, empty and error handlers forward to loadSuccess, loadEmpty or loadFail, then hands that
 * observer to the BaseReq singleton. Every callback passes the caller's flag back unchanged, so
 * the view can tell which request a result belongs to. All callbacks share the view, which comes
 * in through the constructor and BasePresenter as baseView, and the permission method reports
 * through the two methods LinkReleaseView adds.
 */
package com.raldeno.social.ui.act.linkrelease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class LinkReleasePresenter extends BasePresenter<LinkReleaseView> {
    public LinkReleasePresenter(LinkReleaseView view) {
        super(view);
    }

    /**
     * Submits the release form. Every value is forwarded to BaseReq purely by position, so this
     * argument order must match BaseReq.requestLiveRelease one for one. An empty string is passed
     * between activeType and remark, and auditorId goes last.
     */
    public void requestLiveRelease(int flag, String title, String subTitle, String abstracts,
                                   String editors, String listTag, String column, String quoteColumn,
                                   String smallImg, String bigImg, String imageList,
                                   String issueTime, String abandonTime, String address,
                                   String link, String topicIds, String trailer, String liveUrl,
                                   String notLiveUrl, List<FileFMBean> broadcastList, String backUrl,
                                   String activityIds, String activeType, String remark, String wordList, String topicId,
                                   String auditorId) {
        BaseObserver liveObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> t) {
                // The created bean is handed to the view as it is, so a response with no data
                // reaches loadSuccess as null.
                ManuscriptdAddSuccessBean bean = t.getData();
                LinkReleasePresenter.this.baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                LinkReleasePresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Error callbacks skip the view when baseView is null.
                if (LinkReleasePresenter.this.baseView != null) {
                    LinkReleasePresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestLiveRelease(liveObserver, title, subTitle, abstracts, editors, listTag, column,
                quoteColumn, smallImg, bigImg, imageList, issueTime, abandonTime, address, link,
                topicIds, trailer, liveUrl, notLiveUrl, broadcastList,
                backUrl, activityIds, activeType, "", remark, wordList, topicId, auditorId);
    }

    /**
     * Asks the server for the auditors of the next step, keyed by the given column id.
     */
    public void requestNextStepAuditors(int flag, String into_columnId) {
        BaseObserver observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> t) {

                List<NextStepAuditorsBean> data = t.getData();
                // A missing or empty list goes to loadEmpty rather than loadSuccess, so the
                // success handler always gets at least one auditor. For example, data of size 0
                // ends in loadEmpty(null, flag).
                if (data != null && data.size() > 0) {
                    LinkReleasePresenter.this.baseView.loadSuccess(data, flag);
                } else {
                    LinkReleasePresenter.this.baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                LinkReleasePresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LinkReleasePresenter.this.baseView != null) {
                    LinkReleasePresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(observer, into_columnId);
    }

    /**
     * Uploads all given local paths in one request, with the fixed arguments "1" and "content".
     * Unlike the auditor request, the returned FileBean list reaches loadSuccess without a size or
     * null check.
     */
    public void requestUploadPicFile(int flag, ArrayList<String> files) {
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> t) {

                List<FileBean> data = t.getData();
                LinkReleasePresenter.this.baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                LinkReleasePresenter.this.baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (LinkReleasePresenter.this.baseView != null) {
                    LinkReleasePresenter.this.baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(observer, files, "1", "content");
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // The RxPermissions instance sits in a one-element array because a lambda can only capture
        // effectively final locals. The array lets the callback clear the slot after a grant.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        // RxPermissions.request emits one combined Boolean, which is true only when storage and
        // both location permissions are all granted. The Disposable is not kept, which is what the
        // CheckResult suppression covers.
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe((Boolean granted) -> {
                    if (granted) {
                        // Both outcomes report the fixed flag 1 to the view.
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        // At least one permission is denied
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
