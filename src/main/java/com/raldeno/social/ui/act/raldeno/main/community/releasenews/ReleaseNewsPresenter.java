/*
 * Presenter for posting a dynamic and the related topic, avatar, permission and upload screens.
 * Each request method builds a callback, starts the work through a shared singleton (BaseReq,
 * QiNiuUploadManager or RxPermissions), and reports the outcome to the view held in baseView. The
 * int type or flag argument is passed through unchanged so one view can tell which request a
 * loadSuccess, loadEmpty or loadFail belongs to. Nothing is stored between calls, so the methods
 * may be called in any order, and results arrive later through the view callbacks.
 */
package com.raldeno.social.ui.act.raldeno.main.community.releasenews;

import android.Manifest;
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
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

//实际操作类
public class ReleaseNewsPresenter extends BasePresenter<ReleaseNewsView> {

    public ReleaseNewsPresenter(ReleaseNewsView baseView) {
        super(baseView);
    }

    /**
     * Uploads only items whose isCompressed() is true, using their compressed path. Uncompressed
     * items are skipped and do not count towards the index, so with three items where only the
     * first and third are compressed, two uploads start with indexes 0 and 1. Each upload reports
     * back on its own, so the view gets one callback per started upload and none at all when
     * nothing is compressed.
     */
    public void requestUploadPic(final int type, List<LocalMedia> selectList) {
        ArrayList<String> upList=new ArrayList<>();
        for (LocalMedia media : selectList) {
            if (media.isCompressed()){
                upList.add(media.getCompressPath());
            }
        }

        for (int i = 0;i<upList.size();i++){
            sendPic(type,upList.get(i),i);
        }
    }

    /**
     * The key is "releasedynamic", then the index, then the current time in milliseconds, so index
     * 1 gives "releasedynamic1" followed by the millisecond count and repeated uploads of the same
     * index get different keys. On success the view receives the storage key, and on failure the
     * ResponseInfo message, both with the caller's flag.
     */
    public void sendPic(final int flag, String imagePath, int index) {
        QiNiuUploadManager.getInstance().put(imagePath, "releasedynamic"+index + System.currentTimeMillis(), UserInfoUtils.getQiNiuToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    baseView.loadSuccess(key, flag);
                } else {
                    Log.i("qiniu", "Upload Fail");
                   baseView.loadFail(info.message,flag);
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, null);
    }

    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity context, int type) {
        // A one-element array lets the lambda below clear the reference, since a captured local
        // variable cannot be reassigned.
        RxPermissions[] rxPermissions = {new RxPermissions(context)};
        // RxPermissions emits true only when both location permissions are granted; the returned
        // subscription is not kept, which is what the CheckResult suppression covers.
        rxPermissions[0].request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.dealAgreenPermission(type); // 已经获取权限
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(type); // 未获取权限
                    }
                });
    }
    /**
     * 获取话题列表
     *
     * @param type type
     */
    public void requestTopicList(final int type) {
        BaseObserver observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {
                Log.d("ddddd",res.getData().toString());
                // Builds the topic list from the data's string form by dropping its first and last
                // characters and splitting on commas, so "[a,b]" becomes ["a", "b"] while "[a, b]"
                // keeps a leading space in " b". A string of "[]" yields a single empty item, and
                // a string shorter than two characters makes substring throw.
                List<String> list = Arrays.asList(res.getData().toString().substring(1, res.getData().toString().length() - 1).split(","));

                baseView.loadSuccess(list, type);
            }

            @Override
            public void onEmpty(BaseModel res) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Failures are reported with type 1 whatever type was passed in, and only
                    // while a view is attached.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestTopicList(observer);
    }


    /**
     * 发布动态
     *
     * @param type type
     *  @param title 标题
     * @param description 内容
     * @param theme 参与话题
     * @param longitude 经度
     * @param latitude 纬度
     * @param province 省份
     * @param city 城市
     * @param county 区
     * @param imgUrl
     */
    public void requestReleaseDynamic(final int type, String title, String description, String theme, String longitude, String latitude, String province, String city, String county, String imgUrl) {
        BaseObserver observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {
                baseView.loadSuccess(null, type);
            }

            @Override
            public void onEmpty(BaseModel res) {
                baseView.loadEmpty(null, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // As with the topic list, errors reach the view with type 1 rather than the
                    // caller's type.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestReleaseDynamic(observer, title, description, theme, longitude, latitude, province, city, county, imgUrl);
    }
    /**
     * 退出登录
     */
    public void requestLoginOut(final int type) {
        BaseObserver observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {
                baseView.loadSuccess(null, type);

            }

            @Override
            public void onEmpty(BaseModel res) {
                baseView.loadEmpty(null, type);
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

/**
 * 修改用户头像
 */
public void requestUpdateHeadIcon(final int type, String useravatar) {
    BaseObserver observer = new BaseObserver<BaseModel>(baseView) {
        @Override
        public void onSuccess(BaseModel res) {
            baseView.loadSuccess(null, type);
        }
        @Override
        public void onEmpty(BaseModel res) {
            baseView.loadEmpty(null, type);
        }
        @Override
        public void onError(String msg) {
            if (baseView != null) {
                // Unlike the three requests above, errors here carry the caller's type.
                baseView.loadFail(msg, type);
            }
        }
    };
    BaseReq.getInstance().requestUpdateHeadIcon(observer, useravatar);
}
    /**
     * Asks for storage read and write permission; when both are granted the view starts
     * downloading downloadUrl, otherwise it is told to stop.
     */
    public void startRequestPermission(Activity context, String downloadUrl) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        baseView.goDownload(downloadUrl);

                    } else {
                        baseView.stopDownload();

                    }
                });
    }
    /**
     * 上传多张图片文件
     */
    public void requestUploadPicFile(final int type, ArrayList<String> images) {
        BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<FileBean>> res) {
                List<FileBean> list=res.getData();
                baseView.loadSuccess(list, type);
            }
            @Override
            public void onEmpty(BaseModel res) {
                baseView.loadEmpty(null, type);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, type);
                }
            }
        };
        // Sends all image paths in one request with the fixed arguments "1" and "ReportTitle"; on
        // success the view gets the returned FileBean list with the caller's type.
        BaseReq.getInstance().requestUploadMoreFile(observer, images, "1", "ReportTitle");

}
}
