/*
 * A response observer that shows and hides the view's loading state and sorts each reply into a
 * success, empty or error callback. onNext handles server replies: errcode equal to CODE means
 * success, with a null data routed to onEmpty. Other codes are passed to the view and to onError.
 * Two specific messages also log out a logged-in user. onError(Throwable) maps failures to the
 * codes below, checks reachability by ping, shows a localized toast and reports the result to the
 * view as a BaseModel.
 */
package com.raldeno.social.base.mvp;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParseException;
import com.raldeno.social.App;
import com.raldeno.social.R;
import com.raldeno.social.base.ApiException;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.entity.LoginOutEntity;
import com.raldeno.social.ui.act.login.LoginActivity;
import com.raldeno.social.utils.AppManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.NetWorkUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 请求回调：errcode 等于 BaseContent.basecode 为成功（data 为空走 onEmpty），
 * 其它 errcode 走 onError；网络和解析异常转成提示。同 BaseProgressObserver，只是没有上传进度。
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    /** 成功码 */
    public static final int CODE = BaseContent.basecode;

    /** 未登录 */
    public static final int CONNECT_NOT_LOGIN = 1001;

    /** 网络不可用 */
    public static final int NETWORK_ERROR = 100000;

    /** 服务端消息，原样提示 */
    public static final int OTHER_MESSAGE = 20000;

    /** 请求超时 */
    public static final int CONNECT_TIMEOUT = 1005;

    /** 异常错误 */
    public static final int CONNECT_ERROR = 1006;

    /** 错误的网络地址 */
    public static final int BAD_NETWORK = 1007;

    /** 数据解析失败 */
    public static final int PARSE_ERROR = 1008;

    /**
     * May be null; each view call is guarded, and a null view also stops onNext before its error
     * callbacks.
     */
    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onEmpty(T t);

    public abstract void onError(String error);

    /**
     * T must be a BaseModel. A failed cast or any other exception is caught below and passed to
     * onError as text.
     */
    @Override
    public void onNext(T result) {
        try {
            if (view != null) {
                view.hideLoading();
            }
            BaseModel baseModel = (BaseModel) result;
            if (baseModel.getErrcode() == CODE) {
                if (null != baseModel.getData()) {
                    onSuccess(result);
                } else {
                    onEmpty(result);
                }
            } else {
                // Without a view, a failing errcode reaches neither onErrorCode nor onError.
                if (view == null) {
                    return;
                }
                view.onErrorCode(baseModel);
                onError(baseModel.getErrmsg());
                // Only a user marked as logged in is logged out.
                if (!SharedPreferenceUtil.getInstance().getBoolean("is_login", false)) {
                    return;
                }
                // 密码错误或账号不存在时退出登录
                if (baseModel.getErrmsg() == null
                        || !(baseModel.getErrmsg().contains("密码错误") || baseModel.getErrmsg().contains("账号不存在"))) {
                    return;
                }
                try {
                    CustomToast.showShortGravityCenter(baseModel.getErrmsg());
                    SharedPreferenceUtil.getInstance().setBoolean("is_login", false);
                    SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);

                    // After the login caches and all preferences are cleared, the login screen is
                    // started from the current activity and a LoginOutEntity event is posted.
                    // AppExit runs last. Any exception from these steps is ignored.
                    LoginContext.cleanLoginBean();
                    LoginContext.cleanFilePreviewIP();
                    LoginContext.cleanAppMenuBean();
                    SharedPreferenceUtil.getInstance().clearData();

                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    Intent intent = new Intent(currentActivity, LoginActivity.class);
                    currentActivity.startActivity(intent);
                    EventBus.getDefault().post(new LoginOutEntity());
                    AppManager.getAppManager().AppExit(App.getContext());
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.toString());
        }
    }

    /**
     * HttpException is checked first, and InterruptedIOException also covers socket timeouts. An
     * ApiException with code 1001 is reported to the view and gets no toast. Any other
     * ApiException has its message shown as is.
     */
    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        if (e instanceof HttpException) {
            onException(BAD_NETWORK, "");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR, "");
        } else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT, "");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            onException(PARSE_ERROR, "");
            e.printStackTrace();
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            int errorCode = apiException.getErrorCode();
            if (errorCode == CONNECT_NOT_LOGIN) {
                if (view != null) {
                    view.onErrorCode(new BaseModel(apiException.getMessage(), errorCode));
                }
                onException(CONNECT_NOT_LOGIN, "");
            } else {
                onException(OTHER_MESSAGE, apiException.getMessage());
                if (view != null) {
                    view.onErrorCode(new BaseModel(apiException.getMessage(), errorCode));
                }
            }
        } else {
            if (e != null) {
                // Unmatched errors skip onException, so there is no toast, no ping and no
                // onErrorCode.
                onError(e.toString());
            } else {
                onError("未知错误");
            }
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * If the ping fails, the code and message become NETWORK_ERROR's whatever the cause was. For
     * example, a ConnectException on a working network stays 1006 and shows
     * network_connection_error.
     */
    private void onException(int errorCode, String message) {
        BaseModel baseModel = new BaseModel(message, errorCode);
        if (!NetWorkUtils.isAvailableByPing()) {
            baseModel.setErrcode(NETWORK_ERROR);
            baseModel.setErrmsg(App.getContext().getResources().getString(R.string.network_unavailable));
        }
        onExceptions(baseModel.getErrcode(), baseModel.getErrmsg());
        if (view != null) {
            view.onErrorCode(baseModel);
        }
    }

    private void onExceptions(int errorCode, String message) {
        // CONNECT_NOT_LOGIN and any other unlisted code fall to default. They get no message, no
        // toast and no onError call.
        switch (errorCode) {
            case PARSE_ERROR:
                showError(R.string.data_parsing_failed);
                break;
            case CONNECT_TIMEOUT:
                showError(R.string.network_connection_timout);
                break;
            case BAD_NETWORK:
                showError(R.string.network_address_error);
                break;
            case CONNECT_ERROR:
                showError(R.string.network_connection_error);
                break;
            case NETWORK_ERROR:
                showError(R.string.network_unavailable);
                break;
            case OTHER_MESSAGE:
                onError(message);
                CustomToast.showShortGravityCenter(message);
                break;
            default:
                break;
        }
    }

    private void showError(int resId) {
        String msg = App.getContext().getResources().getString(resId);
        onError(msg);
        CustomToast.showShortGravityCenter(msg);
    }
}
