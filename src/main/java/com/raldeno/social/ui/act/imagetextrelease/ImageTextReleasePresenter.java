/*
 * Forwards release, upload and reviewer-lookup requests to the shared BaseReq instance and reports
 * each outcome back to the view. Every request builds an observer that maps success to
 * loadSuccess, an empty result to loadEmpty with null data, and an error to loadFail. Each result
 * is tagged with a caller-supplied flag so the view can tell which call finished. The content-file
 * upload chains a second upload of cover images once it succeeds. A separate method asks for
 * storage and location permissions and reports the outcome through the view's permission
 * callbacks.
 */
package com.raldeno.social.ui.act.imagetextrelease;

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
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class ImageTextReleasePresenter extends BasePresenter<ImageTextReleaseView> {

    public ImageTextReleasePresenter(ImageTextReleaseView baseView) {
        super(baseView);
    }


    /**
     * All text arguments pass through to requestReleaseImageTextBody unchanged and in the same
     * order. flag is used only to tag the callback so the view can match the result to this call.
     */
    public void requestRelease(final int flag ,String heading ,String subtitle ,String catalogAbstract ,
                               String thumbnail ,String keyWords ,String author ,String category ,String source ,
                               String publishDate ,String unpublishDate ,String address ,String watermark ,
                               String smallPic ,String bigPic ,String threePic ,String taskId,String content ,List<FileContentBean> contents,
                               List<FileFMBean> fmFiles, String submitRole,String activityId,String briefId,String spaceId
    ,String smartPublish,String spaNation){

        BaseObserver observer = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> baseModel) {
                ManuscriptdAddSuccessBean bean = baseModel.getData();
                baseView.loadSuccess(bean, flag);

            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // Only the error path checks baseView for null. The success and empty paths call
                // it directly.
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };

        BaseReq.getInstance().requestReleaseImageTextBody(observer,heading, subtitle,catalogAbstract,thumbnail,
                keyWords,author,category,source,publishDate,unpublishDate,address,
                watermark,smallPic,bigPic,threePic,taskId,content,contents,
                fmFiles, submitRole,activityId,briefId,spaceId,smartPublish,spaNation);
    }


    /**
     * Uploads picfiles first and reports them under the caller's flag. Only after that succeeds
     * does it upload picfilesfm through requestUploadPicFile with a fixed flag of 2. On an empty
     * or failed first upload the cover upload never starts. On success the view receives two
     * loadSuccess calls.
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> picfiles,final ArrayList<String> picfilesfm) {
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> picBean = baseModel.getData();
                baseView.loadSuccess(picBean, flag);
                // cover images are uploaded once the content files are done
                requestUploadPicFile(2,picfilesfm);

            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Passes "2" where requestUploadPicFile passes "1". Both use the "content" argument.
        BaseReq.getInstance().requestUploadMoreFile(observer, picfiles, "2","content");

    }

    /**
     * A single upload with no follow-up request. The view is told the result under the given flag.
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> picfiles) {
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> picBean = baseModel.getData();
                baseView.loadSuccess(picBean, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(observer, picfiles, "1","content");

    }



    /**
     * Looks up the next-step reviewer list for taskId.
     */
    public void requestNextStepAuditors(final int flag, String taskId){
        BaseObserver observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> baseModel) {
                List<NextStepAuditorsBean> lists = baseModel.getData();
                // A null or empty list goes to loadEmpty, so loadSuccess here always carries at
                // least one entry.
                if (lists != null && lists.size() > 0) {
                    baseView.loadSuccess(lists, flag);
                }else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if(null != baseView) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(observer, taskId);
    }


    /**
     * CheckResult is suppressed because the subscription returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity ctx)  {

        RxPermissions mRxPermission = new RxPermissions(ctx);
        // RxPermissions requests all three permissions together and emits a single boolean, which
        // is true only when every one of them is granted.
        mRxPermission.request(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(granted -> {
            if (granted) {
                // Both outcomes report with flag 1, which is fixed here and not taken from the
                // caller.
                baseView.dealAgreenPermission(1);
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }






}
