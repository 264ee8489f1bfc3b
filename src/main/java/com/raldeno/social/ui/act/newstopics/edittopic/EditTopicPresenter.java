/*
 * Uploads image and video files for the topic editor through the shared request singleton and
 * reports each result to the view with a caller-chosen flag. Each method builds an observer that
 * maps the success, empty and error callbacks to loadSuccess, loadEmpty and loadFail. The combined
 * upload sends the images first and starts the video upload only from inside the image upload's
 * onSuccess.
 */
package com.raldeno.social.ui.act.newstopics.edittopic;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.file.FileBean;

import java.util.ArrayList;
import java.util.List;

public class EditTopicPresenter extends BasePresenter<EditTopicView> {
    public EditTopicPresenter(EditTopicView baseView) {
        super(baseView);
    }

    /**
     * Chains two uploads, so on full success the view gets two loadSuccess calls: first with the
     * caller's flag, then with flag 2. An empty or failed image upload never starts the video
     * upload.
     */
    public void requestUploadPicAndVideoFile(final int flag, final ArrayList<String> imgfilePaths, final ArrayList<String> videofilePaths) {

        BaseObserver<BaseModel<List<FileBean>>> objecBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> data = baseModel.getData();
                baseView.loadSuccess(data, flag);
                // The video step always reports with flag 2, whatever flag the caller passed for
                // the images.
                requestUploadVideoFile(2, videofilePaths);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

        };
        // The same request method serves both kinds of file: images pass "1" in this position, and
        // requestUploadVideoFile passes "2".
        BaseReq.getInstance().requestUploadMoreFile(objecBaseObserver, imgfilePaths, "1", "ReportTitle");
    }

    /**
     * Uploads images only, with no follow-up request.
     */
    public void requestUploadPicFile(final int flag, final ArrayList<String> imgfilePaths ) {

        BaseObserver<BaseModel<List<FileBean>>> objecBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> data = baseModel.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

        };
        BaseReq.getInstance().requestUploadMoreFile(objecBaseObserver, imgfilePaths, "1", "ReportTitle");
    }

    /**
     * Uploads videos only. It is also the second step of requestUploadPicAndVideoFile, which calls
     * it with flag 2.
     */
    public void requestUploadVideoFile(final int flag, final ArrayList<String> videofilePaths) {

        BaseObserver<BaseModel<List<FileBean>>> objecBaseObserver = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> baseModel) {
                List<FileBean> data = baseModel.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

        };
        BaseReq.getInstance().requestUploadMoreFile(objecBaseObserver, videofilePaths, "2", "ReportTitle");
    }

}
