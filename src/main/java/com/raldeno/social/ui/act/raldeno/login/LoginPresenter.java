/*
 * Turns the login and profile screens' requests into network calls and reports the results back to
 * a LoginView under a caller-chosen flag. Each request method builds a BaseObserver bound to the
 * view, maps success, empty and error to loadSuccess, loadEmpty and loadFail, and hands the
 * observer to the BaseReq singleton. Image upload goes through the upload manager instead of
 * BaseReq, and the permission methods go through RxPermissions, so those results reach the view by
 * other routes. Some successes also write shared state, such as LoginContext, preferences, or the
 * login flag, before the view is told. The flag lets one view run several requests in sequence and
 * tell their replies apart.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.R;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.im.IMSignBean;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.raldeno.bean.AddressBookBean;
import com.raldeno.social.bean.raldeno.bean.ImprovePersonalInformationBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.bean.VipPullThresholdBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state of its own beyond the view passed to the base class. Each call creates a fresh
 * observer, so several requests can be in flight at once.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }


    /**
     * 通讯录
     */
    public void requestFriendList(final int flag) {
        // Both an empty list and a null list are reported through loadEmpty, so loadSuccess only
        // ever receives a non-empty list.
        BaseObserver<BaseModel<List<AddressBookBean>>> observer = new BaseObserver<BaseModel<List<AddressBookBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AddressBookBean>> t) {
                List<AddressBookBean> data = t.getData();
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AddressBookBean>> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestFriendList(observer);
    }

    /**
     * 发送验证码
     */
    public void requestMobileCodeSend(final int flag, String phone) {
        // A successful send carries no payload, so the view receives null data.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Failures reach the view under flag 1, whatever flag the caller passed; the
                    // password, plain and IM-sign login requests and the functional-authority
                    // request do the same.
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestMobileCodeSend(observer, phone, "1");
    }

    /**
     * 密码登录接口
     */
    public void requestPassWordLogin(final int flag, String account, String password) {
        // A null user record on success is reported as empty rather than success.
        BaseObserver<BaseModel<UserInfosBean>> observer = new BaseObserver<BaseModel<UserInfosBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<UserInfosBean> t) {
                UserInfosBean data = t.getData();
                if (data != null) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<UserInfosBean> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestPassWordLogin(observer, account, password);
    }

    /**
     * 验证码登录接口
     */
    public void requestMobileCodeLogin(final int flag, String phone, String code, String inviteCode, String video_url, String fileUrl) {
        // Forwards the phone, code, invite code, video and file URLs to BaseReq unchanged; a null
        // user record is turned into loadEmpty.
        BaseObserver<BaseModel<UserInfosBean>> observer = new BaseObserver<BaseModel<UserInfosBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<UserInfosBean> t) {
                UserInfosBean data = t.getData();
                if (data != null) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<UserInfosBean> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestMobileCodeLogin(observer, phone, code, inviteCode, video_url, fileUrl);
    }

    /**
     * 获取vip会员升级需要人数
     */
    public void requestVipPullThreshold(final int flag) {
        // A null threshold record on success is reported through loadEmpty.
        BaseObserver<BaseModel<VipPullThresholdBean>> observer = new BaseObserver<BaseModel<VipPullThresholdBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<VipPullThresholdBean> t) {
                VipPullThresholdBean data = t.getData();
                if (data != null) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestVipPullThreshold(observer);
    }


    /**
     * 轻米下单
     */
    public void requestCreateOrder(final int flag, String goods_id, String pay_type, String mobile_model) {
        // Unlike the login requests, getData() is passed on even when null, so the view must
        // handle null on the success path.
        BaseObserver<BaseModel<QingMiPayBean>> observer = new BaseObserver<BaseModel<QingMiPayBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<QingMiPayBean> t) {
                QingMiPayBean data = t.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<QingMiPayBean> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // The trailing argument is always an empty string here.
        BaseReq.getInstance().requestCreateOrder(observer, goods_id, pay_type, mobile_model, "");
    }


    /**
     * 轻米下单WX
     */
    public void requestCreateOrderWX(final int flag, String goods_id, String pay_type, String mobile_model) {
        // Same shape as requestCreateOrder but parses the reply into the WX pay bean; null data
        // also reaches loadSuccess.
        BaseObserver<BaseModel<QingMiWXPayBean>> observer = new BaseObserver<BaseModel<QingMiWXPayBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<QingMiWXPayBean> t) {
                QingMiWXPayBean data = t.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<QingMiWXPayBean> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestCreateOrderWX(observer, goods_id, pay_type, mobile_model, "");
    }

    /**
     * Returns before any network call when either field is null or empty, showing a toast instead
     * of calling the view, so the view gets no callback at all in that case.
     */
    public void request(final int flag, String username, String password) {
        if (username == null || username.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
            return;
        }
        if (password == null || password.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_pass));
            return;
        }
        BaseObserver<BaseModel<LoginBean>> observer = new BaseObserver<BaseModel<LoginBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<LoginBean> t) {
                LoginBean data = t.getData();
                // Before the view is notified, the login record is cached, the login flag is set,
                // and the account is saved under the "acount" key. Any stored "secret" is removed,
                // so later readers find the new session state.
                LoginContext.setLoginBean(data);
                SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
                SharedPreferenceUtil.getInstance().setString("acount", username);
                SharedPreferenceUtil.getInstance().removeValue("secret");
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<LoginBean> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestLogin(observer, username, password);
    }

    /**
     * 获取IMsign
     */
    public void requestGetIMSign(final int flag, String username) {
        // Hands the returned sign record to the view as is, including null.
        BaseObserver<BaseModel<IMSignBean>> observer = new BaseObserver<BaseModel<IMSignBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<IMSignBean> t) {
                IMSignBean data = t.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel<IMSignBean> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestGetIMSign(observer, username);
    }

    /**
     * 获取功能权限
     */
    public void requestFunctionalAuthority(final int flag, String username) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> t) {
                // The menu list is stored in LoginContext and the view gets null, so callers must
                // read the menus from LoginContext after the success callback.
                LoginContext.setAppMenuBean(t.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, username);
    }

    /**
     * 上传头像
     */
    public void requestUploadAvatar(final int flag, String data) {
        // Uploads the local file at path data under a fresh key of "avatar" plus the current
        // milliseconds, so repeated uploads never share a key. The upload token comes from
        // UserInfoUtils, and the last null argument passes no upload options.
        QiNiuUploadManager.getInstance().put(data, "avatar" + System.currentTimeMillis(), UserInfoUtils.getQiNiuToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    // The view receives the storage key it uploaded under, not a full URL;
                    // LoginLivingCertificationActivity uses it directly as the liveness file_url.
                    baseView.loadSuccess(key, flag);
                } else {
                    Log.i("qiniu", "Upload Fail");
                    // Failures pass the upload response's message string, matching the String cast
                    // in the view's loadFail.
                    baseView.loadFail(info.message, flag);
                }
                // Logs the key, response info and response JSON for both outcomes.
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }

    /**
     * 完善个人信息
     */
    public void requestImprovePersonalInformation(final int flag,String avatar, String nickname, String gender, String birth, String file_url,
                                                  String address, String address_code, String appear_gender, String desire_spect_type,
                                                  String appear_type, String lat, String lon, String third_account_type, String third_account) {
        // The reply body is not used: success reports null data, and the caller's flag (2 or 3 in
        // the liveness screen) decides what follows.
        BaseObserver<BaseModel<ImprovePersonalInformationBean>> observer = new BaseObserver<BaseModel<ImprovePersonalInformationBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<ImprovePersonalInformationBean> t) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // Parameters are forwarded in declaration order, so callers must keep the same positions;
        // the liveness resubmission fills only file_url and leaves the rest empty.
        BaseReq.getInstance().requestImprovePersonalInformation(observer, avatar, nickname, gender, birth, file_url, address, address_code,
                appear_gender, desire_spect_type, appear_type, lat, lon, third_account_type, third_account);
    }

    /**
     * 个人中心(主页)
     */
    public void requestPersonalHomePage(final int flag) {
        // Forwards the home-page record without a null check, so loadSuccess may receive null.
        BaseObserver<BaseModel<PersonalHomePageBean>> observer = new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> t) {
                PersonalHomePageBean data = t.getData();
                baseView.loadSuccess(data, flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, flag);
                }
            }
        };
        BaseReq.getInstance().requestPersonalHomePage(observer);
    }


    /**
     * 动态请求相机和读写权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity, int requestCode) {
        // A one-element array holds the RxPermissions instance so the lambda below can clear it,
        // since a captured local must be effectively final.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        //请求相机和读写权限
        rxPermissions[0].request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // RxPermissions.request emits one boolean that is true only if all three
                    // camera and storage permissions were granted.
                    if (granted) {
                        baseView.dealAgreenPermission(requestCode);
                        // The reference is dropped only on the granted path; on refusal the holder
                        // keeps it.
                        rxPermissions[0] = null;
                    } else {
                        // The caller's request code is passed back so the view can tell which
                        // feature asked.
                        baseView.dealRefusePermission(requestCode);
                    }
                });
    }

    /**
     * 动态请求位置定位权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // The location overload has no request code, so both outcomes report code 1 to the view.
        RxPermissions[] rxPermissions = {new RxPermissions(activity)};
        //请求读写和定位权限
        rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // True only when storage, coarse location and fine location are all granted.
                    if (granted) {
                        baseView.dealAgreenPermission(1);
                        rxPermissions[0] = null;
                    } else {
                        baseView.dealRefusePermission(1);
                    }
                });
    }
}
