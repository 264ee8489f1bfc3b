/*
 * Runs the two server calls behind the end of a recording, one after the other. requestUploadFile
 * uploads the saved frame; on success, requestMatlVideoId sends the returned file path with the
 * stream id and recorded seconds. Empty results and errors from either step go to the view's
 * loadEmpty and loadFail with the caller's flag. Only the second step's success reaches
 * loadSuccess, carrying its response data.
 */
package com.raldeno.social.ui.act.live;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.file.FileBean;

import java.util.ArrayList;

public class RealTimeBackhaulPresenter extends BasePresenter<RealTimeBackhaulView> {
    public RealTimeBackhaulPresenter(RealTimeBackhaulView baseView) {
        super(baseView);
    }

    /**
     * 上传文件
     */
    public void requestUploadFile(final int flag, ArrayList<String> url, final String streamid, final String time) {
        BaseObserver observer = new BaseObserver<BaseModel<FileBean>>(baseView) {

            @Override
            public void onEmpty(BaseModel fileBeanBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, flag);
                }
            }

            @Override
            public void onSuccess(BaseModel<FileBean> fileBeanBaseModel) {
                // The uploaded file's server path becomes the frontVideo argument of the save
                // request.
                String filepath = fileBeanBaseModel.getData().getFilepath();
                requestMatlVideoId(flag, streamid, filepath, time);
            }

        };

        BaseReq.getInstance().requestUploadFile(observer, url, "1", "LIVE");
    }

    /**
     * 直播完成，保存视频
     */
    public void requestMatlVideoId(final int flag, String streamid, String frontVideo, String time) {
        BaseObserver observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onEmpty(BaseModel objectBaseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (baseView != null) {
                    baseView.loadFail(error, flag);
                }
            }

            @Override
            public void onSuccess(BaseModel objectBaseModel) {
                // The response data is passed unchanged; the activity reads it as the video id
                // string.
                baseView.loadSuccess(objectBaseModel.getData(), flag);
            }

        };
        BaseReq.getInstance().requestMatlVideoId(observer, streamid, frontVideo, time);
    }
}
