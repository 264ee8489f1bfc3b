/*
 * Handles the report screen's network work: it uploads images to Qiniu cloud storage one request
 * each and sends the report through BaseReq. Every outcome reaches the view through loadSuccess,
 * loadFail or loadEmpty, with the caller's flag as code. Upload results arrive per image, not as a
 * batch, so the view counts them itself.
 */
package com.raldeno.social.ui.act.raldeno.main.report;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView baseView) {
        super(baseView);
    }

    /**
     * 七牛云上传图片
     */
    public void requestUploadPic(int flag,List<LocalMedia> selectList){

        // Only items marked compressed are uploaded, using their compressed path. The number of
        // callbacks equals the count of compressed items.
        List<String> imagesSub = new ArrayList<>();
        for (LocalMedia item : selectList) {
            if (item.isCompressed()) {
                String path = item.getCompressPath();
                imagesSub.add(path);
            }
        }
        // All uploads start together, so their completions can arrive in any order.
        for (int i=0;i<imagesSub.size();i++){
            sendPic(flag,imagesSub.get(i),i);
        }
    }

    public void sendPic(int flag,String path,int i){
        // The stored key is "releasedynamic", the index, then the current millisecond time, so two
        // images picked in the same millisecond still get distinct keys.
        QiNiuUploadManager.getInstance().put(path, "releasedynamic" + i + System.currentTimeMillis(), UserInfoUtils.getQiNiuToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    // The key passed back is the one the activity stores in its map.
                    baseView.loadSuccess(key,flag);
                } else {
                    Log.i("qiniu", "Upload Fail");
                    // A failed image reports Qiniu's message, and the other uploads carry on.
                    baseView.loadFail(info.message,flag);
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }
    public void requestReport(int flag,String case_type,String target_accid,String extend_id,String content,String photo){

        // Maps the three request outcomes to the view callbacks; only onError checks for a null
        // view.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestReport(observer, case_type, target_accid, extend_id, content, photo);
    }

}
