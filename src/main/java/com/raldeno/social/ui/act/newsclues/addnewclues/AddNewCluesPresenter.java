/*
 * Uploads clue attachments and submits a new or edited clue, and reports each outcome to the view
 * with a caller-chosen flag so the view can tell requests apart. Every request builds an observer
 * whose success, empty and error branches map to loadSuccess, loadEmpty and loadFail, then hands
 * it to the shared BaseReq instance. The combined upload runs in two steps: pictures first, then
 * the videos only after the pictures succeed, and the video results always carry flag 2. It also
 * reports to a log endpoint without touching the view, and asks for storage and location
 * permissions.
 */
package com.raldeno.social.ui.act.newsclues.addnewclues;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseProgressObserver;
import com.raldeno.social.base.mvp.BaseProgressPresenter;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.clues.AccessoriesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 添加 / 编辑线索：上传图片视频、提交线索、接口日志、定位权限
 */
public class AddNewCluesPresenter extends BaseProgressPresenter<AddNewCluesView> {

    public AddNewCluesPresenter(AddNewCluesView addNewCluesView) {
        super(addNewCluesView);
    }

    /**
     * 先传图片，成功后再传视频（视频结果 flag 为 2）
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> strings, final ArrayList<String> videofiles) {
        // The picture step ignores progress; only the video step started from onSuccess forwards
        // it.
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> basemodel) {
                List<FileBean> fileBeans = basemodel.getData();
                // Picture results go out first with the caller's flag, and then the video upload
                // begins. An empty or failed picture upload never reaches this line, so in that
                // case the videos are not sent. Example: flag 1 gives loadSuccess(pictures, 1) and
                // later loadSuccess(videos, 2).
                baseView.loadSuccess(fileBeans, flag);
                requestUploadVideoFile(2, videofiles);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                // The empty case passes null data, so the view gets only the flag.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        // Pictures and videos both go through requestUploadProgressMoreFile; the third argument,
        // "1" here and "2" for videos, is what differs between the two.
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, strings, "1", "ReportTitle");
    }

    /**
     * Uploads only pictures, without the follow-up video step and without progress updates.
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> strings) {
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> basemodel) {
                List<FileBean> fileBeans = basemodel.getData();
                baseView.loadSuccess(fileBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, strings, "1", "ReportTitle");
    }

    /**
     * Uploads videos with type "2"; unlike the picture uploads, it passes each progress value on
     * to the view.
     */
    public void requestUploadVideoFile(final int flag, ArrayList<String> strings) {
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> basemodel) {
                List<FileBean> fileBeans = basemodel.getData();
                baseView.loadSuccess(fileBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
                // Progress is forwarded only while baseView is non-null.
                if (baseView != null) {
                    baseView.onProgress(progress);
                }
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, strings, "2", "ReportTitle");
    }

    /**
     * 新建 / 编辑线索，idStr 为空时新建
     */
    public void requestAddEditClues(final int flag, String idStr, String clueTitle, String clueContent,
                                    String clueLink, String startTimeStr, String endTimeStr, String sourceType,
                                    String address, String addressLatLng, String source,
                                    List<AccessoriesBean> attachments) {
        // The eleven clue values pass straight through to BaseReq; this method adds no checks of
        // its own.
        BaseProgressObserver<BaseModel> observer = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel basemodel) {
                // Success carries no data, so the view learns which request finished from the flag
                // alone.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        BaseReq.getInstance().requestAddEditClues(observer, idStr, clueTitle, clueContent, clueLink, startTimeStr,
                endTimeStr, sourceType, address, addressLatLng, source, attachments);
    }

    /**
     * 接口日志：页面在失败回调里上报，结果只记日志，不再回调页面（否则失败会反复上报）
     */
    public void requestLog(final int flag, String menBer) {
        BaseProgressObserver<BaseModel> observer = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel basemodel) {
                Log.d("requestLog", "上报成功 " + flag);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                Log.d("requestLog", "上报成功 " + flag);
            }

            @Override
            public void onError(String errorMsg) {
                Log.d("requestLog", "上报失败 " + errorMsg);
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        // A null menBer is sent as an empty string instead.
        BaseReq.getInstance().requestLog(observer, menBer == null ? "" : menBer);
    }

    /**
     * 动态获取存储与定位权限，结果带着 requestCode 回到页面
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity, final int requestCode) {
        // RxPermissions asks for the three permissions at once and emits a single result, which is
        // true only when all of them are granted. The Disposable from subscribe is not kept.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // The answer comes back asynchronously, so the view is checked before either
                    // callback.
                    if (baseView == null) {
                        return;
                    }
                    if (granted) {
                        baseView.dealAgreenPermission(requestCode);
                    } else {
                        baseView.dealRefusePermission(requestCode);
                    }
                });
    }
}
