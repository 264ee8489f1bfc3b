/*
 * Connects the personal-interest screen to server requests and runtime permission prompts. Each
 * request method builds a BaseObserver that forwards the response to the view's loadSuccess,
 * loadEmpty or loadFail, then hands it to the BaseReq singleton. An int flag travels with the
 * request so one view can tell the results apart. The permission methods use RxPermissions and
 * send the user's answer to view callbacks or on to a version check. Every callback reaches the
 * screen through the baseView field inherited from BasePresenter.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinterestman;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalInterestManPresenter extends BasePresenter<PersonalInterestManView> {

  /**
   * The view given here becomes baseView, the receiver of every callback in this class.
   */
  public PersonalInterestManPresenter(PersonalInterestManView baseView) {
    super(baseView);
  }

  /**
   * The flag is not sent to the server; it only comes back in the view callback so the caller can
   * match the result to its request.
   */
  public void requestPersonalHomePage(final int flag) {
    BaseObserver<BaseModel<PersonalHomePageBean>> observer =
        new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {
          @Override
          public void onSuccess(BaseModel<PersonalHomePageBean> bean) {
            PersonalHomePageBean resultBean = bean.getData();
            // Whatever getData returns is passed through as is, with no null check here.
            baseView.loadSuccess(resultBean, flag);
          }

          @Override
          public void onEmpty(BaseModel<PersonalHomePageBean> bean) {
            // An empty response is reported with null data and the same flag.
            baseView.loadEmpty(null, flag);
          }

          @Override
          public void onError(String error) {
            if (baseView != null) {
              baseView.loadFail(error, flag);
            }
          }
        };
    BaseReq.getInstance().requestPersonalHomePage(observer);
  }

  /**
   * Asks for seven permissions in one prompt. RxPermissions emits a single boolean that is true
   * only when all of them are granted. Both outcomes continue to the version check with flag 3.
   */
  public void startRequestPermission(Activity activity) {
    RxPermissions rxPermission = new RxPermissions(activity);
    rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
      if (aBoolean) {
        requestCheckNewVersion(3);
      } else {
        requestCheckNewVersion(3);
      }
    });
  }

  /**
   * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
   */
  @SuppressLint("CheckResult") public void startRequestLocationPermission(Activity activity,
      final int flag) {
    // Held in a one-element array because the lambda cannot assign a captured local, yet it clears
    // the reference after a grant.
    RxPermissions[] rxPermissions = { new RxPermissions(activity) };
    rxPermissions[0].request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
      if (aBoolean) {
        // The caller's flag is returned so the view knows which action asked for camera and
        // storage access.
        baseView.dealAgreenPermission(flag);
        rxPermissions[0] = null;
      } else {
        baseView.dealRefusePermission(flag);
      }
    });
  }

  /**
   * Result arrives as a MemberRechargeRightsInterestsBean in loadSuccess under the given flag.
   */
  public void requestMemberRecharge(final int flag) {
    BaseObserver<BaseModel<MemberRechargeRightsInterestsBean>> observer =
        new BaseObserver<BaseModel<MemberRechargeRightsInterestsBean>>(baseView) {
          @Override
          public void onSuccess(BaseModel<MemberRechargeRightsInterestsBean> bean) {
            MemberRechargeRightsInterestsBean resultBean = bean.getData();
            baseView.loadSuccess(resultBean, flag);
          }

          @Override
          public void onEmpty(BaseModel<MemberRechargeRightsInterestsBean> bean) {
            baseView.loadEmpty(null, flag);
          }

          @Override
          public void onError(String error) {
            if (baseView != null) {
              baseView.loadFail(error, flag);
            }
          }
        };
    BaseReq.getInstance().requestMemberRecharge(observer);
  }

  /**
   * The amount, name and type are passed to BaseReq unchanged as strings, with an empty string as
   * the final argument. The created order comes back as a QingMiPayBean.
   */
  public void requestCreateOrder(final int flag, String orderAmount, String orderName,
      String orderType) {
    BaseObserver<BaseModel<QingMiPayBean>> observer =
        new BaseObserver<BaseModel<QingMiPayBean>>(baseView) {
          @Override
          public void onSuccess(BaseModel<QingMiPayBean> bean) {
            QingMiPayBean resultBean = bean.getData();
            baseView.loadSuccess(resultBean, flag);
          }

          @Override
          public void onEmpty(BaseModel<QingMiPayBean> bean) {
            baseView.loadEmpty(null, flag);
          }

          @Override
          public void onError(String error) {
            if (baseView != null) {
              baseView.loadFail(error, flag);
            }
          }
        };
    BaseReq.getInstance().requestCreateOrder(observer, orderAmount, orderName, orderType, "");
  }

  /**
   * flag 3 is what both permission branches above pass in.
   */
  public void requestCheckNewVersion(final int flag) {
    BaseObserver<BaseModel<CheckVersionBean>> observer =
        new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
          @Override
          public void onSuccess(BaseModel<CheckVersionBean> bean) {
            CheckVersionBean resultBean = bean.getData();
            baseView.loadSuccess(resultBean, flag);
          }

          @Override
          public void onEmpty(BaseModel<CheckVersionBean> bean) {
            baseView.loadEmpty(null, flag);
          }

          @Override
          public void onError(String error) {
            if (baseView != null) {
              baseView.loadFail(error, 1);
            }
          }
        };
    BaseReq.getInstance().requestCheckNewVersion(observer);
  }

  public void requestLoginOut(final int flag) {
    // The observer uses a raw BaseModel because no payload is read: success reports null data with
    // the flag.
    BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
      @Override
      public void onSuccess(BaseModel bean) {
        baseView.loadSuccess(null, flag);
      }

      @Override
      public void onEmpty(BaseModel bean) {
        baseView.loadEmpty(null, flag);
      }

      @Override
      public void onError(String error) {
        if (baseView != null) {
          baseView.loadFail(error, 1);
        }
      }
    };
    BaseReq.getInstance().requestLoginOut(observer);
  }

  /**
   * headIcon is handed to BaseReq as given. Success carries no data, so the view sees only the
   * flag.
   */
  public void requestUpdateHeadIcon(final int flag, String headIcon) {
    BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
      @Override
      public void onSuccess(BaseModel bean) {
        baseView.loadSuccess(null, flag);
      }

      @Override
      public void onEmpty(BaseModel bean) {
        baseView.loadEmpty(null, flag);
      }

      @Override
      public void onError(String error) {
        if (baseView != null) {
          baseView.loadFail(error, flag);
        }
      }
    };
    BaseReq.getInstance().requestUpdateHeadIcon(observer, headIcon);
  }

  /**
   * Overload used for downloads: only storage access is requested. A grant calls goDownload with
   * loadUrl, and a denial calls stopDownload.
   */
  public void startRequestPermission(Activity activity, final String loadUrl) {
    RxPermissions rxPermission = new RxPermissions(activity);
    rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
      if (aBoolean) {
        baseView.goDownload(loadUrl);
      } else {
        baseView.stopDownload();
      }
    });
  }

  /**
   * Sends the whole list through requestUploadMoreFile with the fixed arguments "1" and
   * "ReportTitle". The server's FileBean list is forwarded as the success data.
   */
  public void requestUploadPicFile(final int flag, ArrayList<String> headIcon) {
    BaseObserver<BaseModel<List<FileBean>>> observer =
        new BaseObserver<BaseModel<List<FileBean>>>(baseView) {
          @Override
          public void onSuccess(BaseModel<List<FileBean>> bean) {
            List<FileBean> resultBean = bean.getData();
            baseView.loadSuccess(resultBean, flag);
          }

          @Override
          public void onEmpty(BaseModel<List<FileBean>> bean) {
            baseView.loadEmpty(null, flag);
          }

          @Override
          public void onError(String error) {
            if (baseView != null) {
              baseView.loadFail(error, flag);
            }
          }
        };
    BaseReq.getInstance().requestUploadMoreFile(observer, headIcon, "1", "ReportTitle");
  }

  /**
   * Same flow as requestCreateOrder, but through requestCreateOrderWX and returning a
   * QingMiWXPayBean.
   */
  public void requestCreateOrderWX(final int flag, String orderAmount, String orderName,
      String orderType) {
    BaseObserver<BaseModel<QingMiWXPayBean>> observer =
        new BaseObserver<BaseModel<QingMiWXPayBean>>(baseView) {
          @Override
          public void onSuccess(BaseModel<QingMiWXPayBean> bean) {
            QingMiWXPayBean resultBean = bean.getData();
            baseView.loadSuccess(resultBean, flag);
          }

          @Override
          public void onEmpty(BaseModel<QingMiWXPayBean> bean) {
            baseView.loadEmpty(null, flag);
          }

          @Override
          public void onError(String error) {
            if (baseView != null) {
              baseView.loadFail(error, flag);
            }
          }
        };
    BaseReq.getInstance().requestCreateOrderWX(observer, orderAmount, orderName, orderType, "");
  }
}
