/*
 * Sends the edit screen's release and upload requests through the BaseReq singleton and reports
 * each outcome back to the view. Each request method builds a BaseObserver whose success, empty
 * and error callbacks call loadSuccess, loadEmpty or loadFail on the view with the caller's int i,
 * which lets the view tell results apart. The content upload chains into a second upload tagged 2
 * once it succeeds. The permission request goes through RxPermissions and reports back with type
 * 1.
 */
package com.raldeno.social.ui.act.atlasreleaseedit;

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
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class AtlasReleaseEditPresenter extends BasePresenter<AtlasReleaseEditView> {

    public AtlasReleaseEditPresenter(AtlasReleaseEditView baseView) {
        super(baseView);
    }

    /**
     * All the form values are Strings passed positionally to BaseReq.requestRelease, so their
     * order here must match that method's parameters. A swap compiles but sends values under the
     * wrong names.
     */
    public void requestRelease(final int i, String title,String book_title,String book_memo,String abstracts,String column
            ,String reference_column,String book_label,String composer,String create_time,String close_time,String address
            ,String topic_num,String topic_list,String logo,String js,String photo_and_video,String cover_type,String watermark
            ,List<FileContentBean> photoListPath,List<FileFMBean> videoListPath,String templet_id,String activity_id){
        BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> baseModel) {
                // The response body is not used, and the view only learns that the release
                // succeeded under tag i.
                baseView.loadSuccess(null,i);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,i);
            }

            @Override
            public void onError(String msg) {
                // Failures are passed to the view only while baseView is non-null.
                if(baseView != null) {
                    baseView.loadFail(msg,i);
                }
            }
        };
        BaseReq.getInstance().requestRelease(observer,title,book_title, book_memo, abstracts, column
                , reference_column,book_label, composer,create_time, close_time, address, topic_num, topic_list,logo,js,photo_and_video,cover_type,watermark,photoListPath,videoListPath,"",templet_id,activity_id);
    }

    /**
     * 上传图片和视频文件，成功后再上传封面图片
     */
    public void requestUploadPicAndVideoFile(final int i, final ArrayList<String> list,final ArrayList<String> picfilesfm){
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> backBean = baseModel.getData();
                baseView.loadSuccess(backBean,i);
                // The second upload starts only from onSuccess, so an empty or failed first upload
                // never uploads picfilesfm. For example, if this is called with i = 1, the view
                // first gets loadSuccess(files, 1) and later loadSuccess(coverFiles, 2).
                requestUploadPicFile(2,picfilesfm);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,i);
            }

            @Override
            public void onError(String msg) {
                if(baseView != null) {
                    baseView.loadFail(msg,i);
                }
            }
        };
        // Both upload methods pass the same fixed "1" and "content" arguments; only the file list
        // and the tag differ.
        BaseReq.getInstance().requestUploadMoreFile(observer,list,"1","content");
    }
    /**
     * 上传图片文件
     */
    public void requestUploadPicFile(final int i, final ArrayList<String> list){
        // This is a single upload with no follow-up. Results come back under the caller's tag i,
        // which is 2 when the call is chained from the content upload.
        BaseObserver<BaseModel<List<FileBean>>> observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> backBean = baseModel.getData();
                baseView.loadSuccess(backBean,i);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,i);
            }

            @Override
            public void onError(String msg) {
                if(baseView != null) {
                    baseView.loadFail(msg,i);
                }
            }
        };
        BaseReq.getInstance().requestUploadMoreFile(observer,list,"1","content");
    }




    //使用rxjava申请存储和定位权限
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // RxPermissions is bound to the given activity. request() asks for all three permissions
        // at once and emits one boolean that is true only when every one of them is granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
       // The subscription's Disposable is not kept, which the CheckResult suppression above
       // allows, so the request cannot be cancelled from here.
       rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) { //都同意
                        // Both outcomes report type 1, the only permission request type this
                        // presenter sends.
                        baseView.dealAgreenPermission(1);
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
