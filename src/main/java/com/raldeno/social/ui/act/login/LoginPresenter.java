/*
 * Presenter for the login screen that sends login-related requests and passes each outcome to the
 * LoginView through loadSuccess, loadEmpty or loadFail, tagged with a flag so one view can tell
 * the requests apart. Most methods build an anonymous BaseObserver and hand it to the BaseReq
 * singleton, while requestLogin posts through apiServer and registers the subscription with
 * addDisposable. Both account/password login paths store the LoginBean in LoginContext and set the
 * "is_login" preference before telling the view. requestFunctionalAuthority also writes into
 * LoginContext. Error callbacks check baseView for null; success and empty callbacks call it
 * directly.
 */
package com.raldeno.social.ui.act.login;

import com.google.gson.Gson;
import com.raldeno.social.R;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.im.IMSignBean;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.GetDeviceId;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.MD5Util;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * The view given here becomes baseView in BasePresenter, which every observer below reports
     * to.
     */
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * 获取登录验证码
     */
    public void requestMobileCodeSend(final int flag, String contact) {
        // The send-code response carries no payload the view needs, so success reports null with
        // the caller's flag.
        BaseObserver observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseMode) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel baseMode) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Failures here are reported with the fixed code 1, not the caller's flag, so
                    // the view must treat 1 as this request's failure code.
                    baseView.loadFail(msg, 1);
                }
            }

        };
        //验证码登录
        BaseReq.getInstance().requestMobileCodeSend(observer, contact, "register_login");
    }

    /**
     * 密码登录
     */
    public void requestPassWordLogin(final int flag, String contact, String passWord) {
        // Typed observer: getData is already a UserInfosBean, and a success response with null
        // data is turned into loadEmpty, so loadSuccess never receives null.
        BaseObserver observer = new BaseObserver<BaseModel<UserInfosBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserInfosBean> baseMode) {
                UserInfosBean userLoginBean = baseMode.getData();
                if (userLoginBean != null) {
                    baseView.loadSuccess(userLoginBean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<UserInfosBean> baseMode) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // No empty-field check or hashing is done here; contact and passWord go to BaseReq exactly
        // as given.
        BaseReq.getInstance().requestPassWordLogin(observer, contact, passWord);
    }

    /**
     * 手机验证码登录
     */
    public void requestMobileCodeLogin(final int flag, String contact, String code, String passWord, String deviceId, String channel) {
        BaseObserver observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseMode) {
                // The observer uses a raw BaseModel, so getData is not typed; the payload is
                // serialized back to JSON with Gson and parsed by JsonUtil into UserInfosBean, and
                // a null result falls back to loadEmpty.
                String content = new Gson().toJson(baseMode.getData());
                UserInfosBean userLoginBean = JsonUtil.fromJson(content, UserInfosBean.class);
                if (userLoginBean != null) {
                    baseView.loadSuccess(userLoginBean, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseMode) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Unlike the other requests in this class, failures here are reported with the
                    // caller's flag.
                    baseView.loadFail(msg, flag);
                }
            }
        };
        // deviceId and channel are passed straight through; the caller supplies them.
        BaseReq.getInstance().requestMobileCodeLogin(observer, contact, code, passWord, deviceId, channel);
    }

    /*******************************常用方法******************************************/
    /**
     * 功能：登录
     */
    public void requestLogin(final int flag, String userName, String userPass) {
        // Empty or null username is checked before the password, so when both are missing only the
        // phone toast appears and no request is sent.
        if (null == userName || userName.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
        } else if (null == userPass || userPass.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_pass));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("username", userName);
            // The password is hashed with MD5Util before sending, and the device id is read here
            // instead of being passed in by the caller.
            params.put("password", MD5Util.MD5(userPass));
            params.put("deviceid", GetDeviceId.getDecviceId());
            // This path calls apiServer directly and registers the subscription through
            // addDisposable, instead of going through BaseReq.
            addDisposable(apiServer.requestLogin(params), new BaseObserver<BaseModel<LoginBean>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LoginBean> baseMode) {
                    LoginBean loginBean = baseMode.getData();
                    // LoginContext and the "is_login" flag are written before loadSuccess, so the
                    // view's success handling already sees the logged-in state.
                    LoginContext.setLoginBean(loginBean);
                    //保存登录状态
                    SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
                    baseView.loadSuccess(loginBean, flag);
                }

                @Override
                public void onEmpty(BaseModel<LoginBean> baseMode) {
                    baseView.loadEmpty(null, flag);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null) {
                        baseView.loadFail(msg, 1);
                    }
                }
            });

        }
    }

    /**
     * 功能：登录
     */
    public void request(final int flag, String userName, String userPass) {
        // Same input checks as requestLogin, but the request goes through BaseReq with the
        // password unhashed.
        if (null == userName || userName.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
        } else if (null == userPass || userPass.length() == 0) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_pass));
        } else {
            BaseObserver observer = new BaseObserver<BaseModel<LoginBean>>(baseView) {
                @Override
                public void onSuccess(BaseModel<LoginBean> baseMode) {
                    LoginBean loginBean = baseMode.getData();
                    LoginContext.setLoginBean(loginBean);
                    //保存登录状态
                    SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
                    // Before the view is told, the account name is saved under the key "acount"
                    // and the "secret" preference is removed; userName is captured from the method
                    // argument.
                    SharedPreferenceUtil.getInstance().setString("acount", userName);
                    SharedPreferenceUtil.getInstance().removeValue("secret");
                    baseView.loadSuccess(loginBean, flag);
                }

                @Override
                public void onEmpty(BaseModel<LoginBean> baseMode) {
                    baseView.loadEmpty(null, flag);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null) {
                        baseView.loadFail(msg, 1);
                    }
                }
            };
            // userPass goes to BaseReq as typed; any hashing is left to BaseReq.
            BaseReq.getInstance().requestLogin(observer,userName, userPass);
        }
    }

    /**
     * 获取IM登录重要信息
     */
    public void requestGetIMSign(final int flag, String userId) {
        BaseObserver observer = new BaseObserver<BaseModel<IMSignBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IMSignBean> baseMode) {
                // The IM sign data is forwarded without a null check, so loadSuccess may receive
                // null for this flag.
                IMSignBean imSignBean = baseMode.getData();
                baseView.loadSuccess(imSignBean, flag);
            }

            @Override
            public void onEmpty(BaseModel<IMSignBean> baseMode) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        BaseReq.getInstance().requestGetIMSign(observer, userId);
    }

    /**
     * 获取功能权限
     */
    public void requestFunctionalAuthority(final int flag, String userId) {
        BaseObserver observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> baseMode) {
                List<AppMenuBean> list = baseMode.getData();
                // The menu list is kept in LoginContext, and the view gets null, so the view must
                // read permissions from LoginContext after loadSuccess.
                LoginContext.setAppMenuBean(list);
                baseView.loadSuccess(null, flag);

            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> baseMode) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // The BaseReq method used here is requestFunctionalAuthorityList, and userId is passed on
        // unchanged.
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, userId);
    }
}
