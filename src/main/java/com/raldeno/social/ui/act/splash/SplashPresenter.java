/*
 * Splash-screen presenter that sends each network request through the shared BaseReq singleton and
 * reports the outcome to the SplashView as loadSuccess, loadFail or loadEmpty. Each outcome is
 * tagged with the caller's flag so the view can tell which call answered. Every request method
 * builds its own BaseObserver bound to baseView, so calls do not share state. Login and menu
 * results are also written into LoginContext for later reads. The permission flow leads into the
 * version check: once the storage and location prompt resolves, requestGetVersion(3) runs whatever
 * the answer.
 */
package com.raldeno.social.ui.act.splash;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.R;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.bean.raldeno.bean.AddressBookBean;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.GetDeviceId;
import com.raldeno.social.utils.MD5Util;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;

import java.util.HashMap;
import java.util.List;

public class SplashPresenter extends BasePresenter<SplashView> {

    public SplashPresenter(SplashView view) {
        super(view);
    }

    public void requestFriendList(int flag) {
        BaseObserver<BaseModel<List<AddressBookBean>>> baseObserver = new BaseObserver<BaseModel<List<AddressBookBean>>>(baseView) {
            @Override
            public void onError(String errorMsg) {
                // Skips the callback when no view is attached.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onSuccess(BaseModel<List<AddressBookBean>> data) {
                List<AddressBookBean> bean = data.getData();
                // A null or zero-length list reports loadEmpty, so loadSuccess only ever carries
                // at least one contact.
                if (bean != null&&bean.size()>0) {
                    baseView.loadSuccess(bean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<AddressBookBean>> t) {
                baseView.loadEmpty(null, flag);
            }
        };

        BaseReq.getInstance().requestFriendList(baseObserver);
    }

    /**
     * Validates input before any network work: a null or empty phone or password shows a centered
     * toast and returns without notifying the view.
     */
    public void request(int flag, String phone, String pass) {
        if (phone == null || phone.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
            return;
        }
        if (pass == null || pass.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_pass));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", MD5Util.MD5(pass));
        map.put("deviceid", GetDeviceId.getDecviceId());
        BaseObserver<BaseModel<LoginBean>> baseObserver = new BaseObserver<BaseModel<LoginBean>>(baseView) {
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    // Failures here are reported under flag 1, whatever flag was passed in.
                    baseView.loadFail(errorMsg, 1);
                }
            }

            @Override
            public void onSuccess(BaseModel<LoginBean> data) {
                LoginBean bean = data.getData();
                // Stores the login result in LoginContext and sets the is_login preference before
                // the view is told, so the view can already read both when loadSuccess arrives.
                LoginContext.setLoginBean(bean);
                SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<LoginBean> t) {
                baseView.loadEmpty(null, flag);
            }
        };

        // The call itself is made inside BaseReq.requestLogin with the phone and pass given.
        BaseReq.getInstance().requestLogin(baseObserver, phone, pass);
    }

    /**
     * 功能权限
     *
     * @param flag
     * @param userId
     */
    public void requestFunctionalAuthority(int flag, String userId) {

        // On success the menu list goes into LoginContext and the view gets loadSuccess with null
        // data, so the menus must be read from LoginContext, not from the callback.
        BaseObserver<BaseModel<List<AppMenuBean>>> baseObserver = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }


            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> data) {
                List<AppMenuBean> bean = data.getData();
                LoginContext.setAppMenuBean(bean);
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> t) {
                baseView.loadEmpty(null, flag);
            }
        };

        BaseReq.getInstance().requestFunctionalAuthorityList(baseObserver, userId);
    }

    public void requestPersonalHomePage(int flag) {

        // Home-page data is passed straight through, so a null data field still reaches
        // loadSuccess rather than loadEmpty.
        BaseObserver<BaseModel<PersonalHomePageBean>> baseObserver = new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> data) {
                PersonalHomePageBean bean = data.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<PersonalHomePageBean> t) {
                baseView.loadEmpty(null, flag);
            }
        };

        BaseReq.getInstance().requestPersonalHomePage(baseObserver);
    }

    public void startRequestPermission(Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // RxPermissions emits true only when every requested permission is granted. Both branches
        // start the version check with flag 3, so denial does not block the splash flow.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(res -> {
                    if (res) {
                        requestGetVersion(3);
                    } else {
                        requestGetVersion(3);

                    }
                });
    }

    public void requestGetVersion(int flag) {
        // The CheckVersionBean is handed to the view unchanged under the caller's flag.
        BaseObserver<BaseModel<CheckVersionBean>> baseObserver = new BaseObserver<BaseModel<CheckVersionBean>>(baseView) {
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onSuccess(BaseModel<CheckVersionBean> data) {
                CheckVersionBean bean = data.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CheckVersionBean> t) {
                baseView.loadEmpty(null, flag);
            }
        };

        BaseReq.getInstance().requestGetVersion(baseObserver);
    }

    /**
     * 读写 文件请求权限
     *
     * @param context
     */
    public void startRequestPermission(Activity context, String url) {
        // This overload requests only storage access. On a full grant the view starts downloading
        // url; otherwise it is told to stop.
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(res -> {
                    if (res) {
                        baseView.goDownload(url);
                    } else {
                        baseView.stopDownload();
                    }
                });
    }

}
