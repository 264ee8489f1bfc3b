/*
 * Drives a BaseProgressViewView's loading indicator around an RxJava request and sorts its outcome
 * into subclass callbacks. onStart shows loading; onNext hides it and treats the result as a
 * BaseModel, sending success codes to onSuccess or onEmpty depending on whether data is null.
 * Other codes go to the view and to onError(String), and a password or account error for a
 * logged-in user clears the login state and returns to the login screen. Failures arriving in
 * onError(Throwable) are mapped to numeric codes, replaced by NETWORK_ERROR when a ping check
 * fails, and shown as a localized toast plus onError(String).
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

public abstract class BaseProgressObserver<T> extends DisposableObserver<T> {

    /**
     * Server code that marks a successful response in onNext.
     */
    public static final int CODE = BaseContent.basecode;

    /** 未登录 */
    public static final int CONNECT_NOT_LOGIN = 1001;

    /** 网络不可用 */
    public static final int NETWORK_ERROR = 100000;
    /**
     * Used for ApiException codes other than CONNECT_NOT_LOGIN, so the server's own message is
     * passed through to the toast and onError.
     */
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
     * May be null; every use is guarded, and setView can replace or clear it after construction.
     */
    protected BaseProgressViewView view;


    public BaseProgressObserver(BaseProgressViewView view) {
        this.view = view;
    }

    public void setView(BaseProgressViewView view){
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
    /**
     * UploadFileRequestBody calls this with a percentage from 0 to 100 while a file upload is
     * written.
     */
    public abstract void onProgress(int i);
    public abstract void onError(String error);

    @Override
    public void onNext(T result) {
        try {
            if (view != null)
                view.hideLoading();
            // Assumes every result is a BaseModel; a failed cast lands in the outer catch and is
            // reported through onError(String).
            BaseModel baseModel = (BaseModel) result;
            if (baseModel.getErrcode() == CODE) {
                if (null != baseModel.getData()) {
                    onSuccess(result);
                } else {
                    onEmpty(result);
                }
            } else {
                // With no view, a non-success result stops here, so neither onErrorCode nor
                // onError(String) runs.
                if (view == null) {
                    return ;
                }
                view.onErrorCode(baseModel);
                onError(baseModel.getErrmsg());
                // The forced logout below only applies when the stored login flag is set.
                if(!SharedPreferenceUtil.getInstance().getBoolean("is_login", false)){
                    return;
                }
                // 密码错误或账号不存在时退出登录
                if(baseModel.getErrmsg() != null && baseModel.getErrmsg().contains("密码错误")){

                }else if( baseModel.getErrmsg() != null && baseModel.getErrmsg().contains("账号不存在"))
                { }
                else {
                    // Any other error message ends handling here; the two empty branches above
                    // fall through to the logout sequence.
                    return;
                }

                // Logout order: toast the message, reset the stored flags, clear cached login data
                // and all preferences, open the login screen, broadcast LoginOutEntity, then call
                // AppExit; any exception stops the remaining steps without being reported.
                try {
                    CustomToast.showShortGravityCenter(baseModel.getErrmsg());
                    SharedPreferenceUtil.getInstance().setBoolean("is_login", false);
                    SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);

                    LoginContext.cleanLoginBean();
                    LoginContext.cleanFilePreviewIP();
                    LoginContext.cleanAppMenuBean();
                    SharedPreferenceUtil.getInstance().clearData();

                    Activity currentActivity = AppManager.getAppManager().currentActivity();
                    Intent intent2 = new Intent(currentActivity, LoginActivity.class);
                    currentActivity.startActivity(intent2);
                    EventBus.getDefault().post(new LoginOutEntity());
                    AppManager.getAppManager().AppExit(App.getContext());
                }catch (Exception e){};
            }
        } catch (Exception e) {
            // Catches failures anywhere in result handling, including the BaseModel cast, and
            // reports them as a string.
            e.printStackTrace();
            onError(e.toString());
        }
    }

    /**
     * Checks run in order and the first matching exception type decides the code.
     */
    @Override
    public void onError(Throwable e) {
        if (view != null)
            view.hideLoading();
        if(e instanceof HttpException){
            onException(BAD_NETWORK,"");
        }else if(e instanceof ConnectException || e instanceof UnknownHostException){
            onException(CONNECT_ERROR,"");
        }else if(e instanceof InterruptedIOException){
            onException(CONNECT_TIMEOUT,"");
        }else if(e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException){
            onException(PARSE_ERROR,"");
            // Only parse failures print a stack trace.
            e.printStackTrace();
        }else  if(e instanceof ApiException){
            ApiException apiException = (ApiException) e;
            int errorCode = apiException.getErrorCode();
            e.getLocalizedMessage();
            // Example: an ApiException with code 1001 gives the view a model with the server
            // message, then onException(1001) finds no matching case in onExceptions, so no toast
            // or onError(String) follows unless the ping check turns it into NETWORK_ERROR.
            if(errorCode == CONNECT_NOT_LOGIN){
                if (view != null) {
                    view.onErrorCode(new BaseModel(apiException.getMessage(), errorCode));
                }
                onException(CONNECT_NOT_LOGIN,"");
            }else  {
                // Here the view receives onErrorCode twice: once from onException with code 20000
                // (or 100000 if the ping fails) and once below with the original server code.
                onException(OTHER_MESSAGE, apiException.getMessage());
                if (view != null) {
                    view.onErrorCode(new BaseModel(apiException.getMessage(), errorCode));
                }
            }

        }else {

            // Unmapped throwables go straight to onError(String) with no toast and no onErrorCode.
            if(e!=null) {
                onError(e.toString());
            }else {
                onError("未知错误");
            }
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * When the ping check fails, the given code and message are replaced, so a timeout (1005)
     * while offline is reported as 100000 with the network-unavailable text.
     */
    private  void onException(int errorCode,String message){
        BaseModel baseModel = new BaseModel(message, errorCode);
        if (!NetWorkUtils.isAvailableByPing()) {
            baseModel.setErrcode(NETWORK_ERROR);
            baseModel.setErrmsg(App.getContext().getResources().getString(R.string.network_unavailable));
        }
        onExceptions(baseModel.getErrcode(),baseModel.getErrmsg());
        if (view != null) {
            view.onErrorCode(baseModel);
        }
    }

    /**
     * Codes with no case, such as CONNECT_NOT_LOGIN, produce no toast and no onError(String).
     */
    private void onExceptions(int errorCode, String message) {
        switch (errorCode) {

            case PARSE_ERROR:
                onError(App.getContext().getResources().getString(R.string.data_parsing_failed));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.data_parsing_failed));
                break;

            case CONNECT_TIMEOUT:
                onError(App.getContext().getResources().getString(R.string.network_connection_timout));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.network_connection_timout));
                break;

            case BAD_NETWORK:
                onError(App.getContext().getResources().getString(R.string.network_address_error));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.network_address_error));
                break;

            case CONNECT_ERROR:
                onError(App.getContext().getResources().getString(R.string.network_connection_error));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.network_connection_error));
                break;

            case NETWORK_ERROR:
                onError(App.getContext().getResources().getString(R.string.network_unavailable));
                CustomToast.showShortGravityCenter(App.getContext().getResources().getString(R.string.network_unavailable));
                break;

            case OTHER_MESSAGE:
                onError(message);
                CustomToast.showShortGravityCenter(message);
                break;

        }
    }
}
