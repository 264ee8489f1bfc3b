/*
 * Sends the requests behind a release form: the release itself, file uploads and a reviewer list
 * through the BaseReq singleton, and a storage plus location permission request through
 * RxPermissions. Each request method builds a BaseObserver whose callbacks pass the result to the
 * view's loadSuccess, loadEmpty or loadFail along with the caller's flag. The view tells responses
 * apart by that integer. The combined upload chains a second upload that starts only after the
 * first succeeds and is reported with flag 2.
 */
package com.raldeno.social.ui.act.atlasrelease;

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
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class AtlasReleasePresenter extends BasePresenter<AtlasReleaseView> {
  /**
   * The view goes to BasePresenter, and every callback below reaches it through the inherited
   * baseView.
   */
  public AtlasReleasePresenter(AtlasReleaseView baseView) {
    super(baseView);
  }

  /**
   * 发布文章
   */
  public void requestRelease(int flag, String title, String subtitle, String desc,
      String introduce, String columnId, String tags, String type, String cutOffDate, String editorIds,
      String moduleIds, String activityIds, String copyrightStatus, String copyrightType, String reproduceType,
      String sensitiveTypes, String openStatus, String  flowType,String isFilm,List<FileContentBean> fileContentList,List<FileFMBean> FMfileList,
      String userId, String deptId, String roleKey, String typeId) {
    // flag is passed back unchanged in every callback so the view can match the response to this
    // call. The data of a successful response is handed on without checks.
    BaseObserver releaseObserver = new BaseObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
      @Override public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> model) {
        ManuscriptdAddSuccessBean manuscriptdAddSuccessBean = model.getData();
        baseView.loadSuccess(manuscriptdAddSuccessBean, flag);
      }

      @Override public void onEmpty(BaseModel baseModel) {
        // An empty response reports null data, not an empty bean.
        baseView.loadEmpty(null, flag);
      }

      @Override public void onError(String message) {
        if (baseView != null) {
          baseView.loadFail(message, flag);
        }
      }
    };
    // Arguments are forwarded to BaseReq in the order received, so a new parameter has to be added
    // in both signatures at the same position.
    BaseReq.getInstance()
        .requestRelease(releaseObserver, title, subtitle, desc, introduce, columnId, tags, type, cutOffDate, editorIds,
            moduleIds, activityIds, copyrightStatus, copyrightType, reproduceType, sensitiveTypes, openStatus, flowType,
                isFilm,fileContentList,FMfileList,userId ,deptId , roleKey, typeId);
  }

  /**
   * 上传图片或视频文件
   */
  public void requestUploadPicAndVideoFile(int flag, ArrayList<String> fileUrl,
                                           ArrayList<String> FMfileUrl) {
    // Uploads the first list and then, only after it succeeds, the second. If the first upload is
    // empty or fails, the second list is never sent.
    BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
      @Override public void onSuccess(BaseModel<List<FileBean>> model) {
        List<FileBean> fileBememcatyList = model.getData();
        baseView.loadSuccess(fileBememcatyList, flag);
        // Chained with flag 2 whatever flag the caller passed. For example, a call with flag 1
        // yields loadSuccess(list, 1), then loadSuccess(list, 2) once FMfileUrl is uploaded.
        requestUploadPicFile(2,FMfileUrl);
      }

      @Override public void onEmpty(BaseModel baseModel) {
        baseView.loadEmpty(null, flag);
      }

      @Override public void onError(String message) {
        if (baseView != null) {
          baseView.loadFail(message, flag);
        }
      }
    };
    // Sends the first list through the same BaseReq call, with the same fixed arguments, that
    // requestUploadPicFile uses for the second.
    BaseReq.getInstance().requestUploadMoreFile(observer, fileUrl, "1","content");
  }

  /**
   * 上传图片
   */
  public void requestUploadPicFile(int flag, ArrayList<String> fileUrl) {
    BaseObserver observer = new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
      @Override public void onSuccess(BaseModel<List<FileBean>> model) {
        List<FileBean> fileBememcatyList = model.getData();
        baseView.loadSuccess(fileBememcatyList, flag);
      }

      @Override public void onEmpty(BaseModel baseModel) {
        baseView.loadEmpty(null, flag);
      }

      @Override public void onError(String message) {
        if (baseView != null) {
          baseView.loadFail(message, flag);
        }
      }
    };
    BaseReq.getInstance().requestUploadMoreFile(observer, fileUrl, "1","content");
  }


  /**
   *  下一步审稿人
   */
  public void requestNextStepAuditors(int flag,  String listType) {
    BaseObserver observer = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
      @Override public void onSuccess(BaseModel<List<NextStepAuditorsBean>> model) {
        List<NextStepAuditorsBean> nextStepAuditorsBeanList = model.getData();
        // A null or empty list is treated like an empty response, so loadSuccess here always
        // receives at least one reviewer.
        if(nextStepAuditorsBeanList!=null&&nextStepAuditorsBeanList.size()>0) {
          baseView.loadSuccess(nextStepAuditorsBeanList, flag);
        }else {
          baseView.loadEmpty(null, flag);
        }
      }

      @Override public void onEmpty(BaseModel baseModel) {
        baseView.loadEmpty(null, flag);
      }

      @Override public void onError(String message) {
        if (baseView != null) {
          baseView.loadFail(message, flag);
        }
      }
    };
    BaseReq.getInstance().requestNextStepAuditors(observer, listType);
  }




  @SuppressLint("CheckResult") public void startRequestLocationPermission(final Activity activity) {
    // held in an array so the callback can clear it
    RxPermissions[] rxPermissions = {new RxPermissions(activity)};
    // Asks for storage and both location permissions in one request. RxPermissions emits a single
    // boolean, true only when all three are granted. Either outcome is reported with flag 1.
    rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
      if (granted) {
        //同意定位
        baseView.dealAgreenPermission(1);
        // Cleared only on the granted path. On refusal the array keeps its RxPermissions instance.
        rxPermissions[0] = null;
      } else {
        //拒绝定位
        baseView.dealRefusePermission(1);
      }
    });
  }
}
