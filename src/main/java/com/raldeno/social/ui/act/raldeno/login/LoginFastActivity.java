/*
 * Drives the quick-login screen. On start it registers with WeChat, sets up the phone-number auth
 * SDK with a token listener, configures its auth page and requests a login token. A successful
 * token leads to a phone-number lookup off the UI thread and then a presenter login request.
 * WeChat auth codes arrive as EventBus events and also go to the presenter, while token failures
 * or an SMS event open the SMS login screen. Presenter results return through loadSuccess,
 * loadFail and loadEmpty, keyed by an int tag: a login result is stored, the friend list is
 * fetched, and ImLogin then signs in to the IM client and routes onward.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.hyphenate.util.EMLog;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.raldeno.social.App;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.raldeno.entity.SMSLoginEntity;
import com.raldeno.social.bean.raldeno.entity.WxLoginEntity;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.chat.DemoApplication;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.mytel.Constant;
import com.raldeno.social.mytel.config.AuthPageConfig;
import com.raldeno.social.mytel.config.BaseUIConfig;
import com.raldeno.social.mytel.uitls.ExecutorManager;
import com.raldeno.social.mytel.uitls.MockRequest;
import com.raldeno.social.socket.AppResponseDispatcher;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快速登录
 */
@BindEventBus
public class LoginFastActivity extends BaseActivity<LoginPresenter> implements LoginView {
    /**
     * Assigned only in getResultWithToken, on a worker thread; ImLogin reads it and passes it on
     * to the profile-completion screen.
     */
    String phone;
    /**
     * Auth code from the latest WxLoginEntity whose type is not "start"; it is handed to
     * BindingPhoneNumberActivity when the WeChat login result has status "202".
     */
    String wx_code;
    private ProgressDialog mProgressDialog;
    /**
     * Created in sdkInit and fetched again in oneKeyLogin; it must be non-null before
     * BaseUIConfig.init receives it and before any token callback calls quitLoginPage.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    /**
     * Built in initData after sdkInit; onResume dereferences it, so it must be set before the
     * first resume.
     */
    private AuthPageConfig mUIConfig;

    /**
     * Login result shared between the login branches of loadSuccess and the later friend-list
     * step, which passes it to ImLogin.
     */
    UserInfosBean userInfosBean;
    private IWXAPI api;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fastlogin;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false,"",false,null);
    }

    @Override
    protected void initData() {

        api = WXAPIFactory.createWXAPI(this, APP_ID,true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        // Order matters: sdkInit creates mPhoneNumberAuthHelper, BaseUIConfig.init receives it,
        // and oneKeyLogin then calls configAuthPage on the resulting mUIConfig.
        sdkInit();
        mUIConfig = BaseUIConfig.init(Constant.UI_TYPE.CUSTOM_XML, this, mPhoneNumberAuthHelper);
        oneKeyLogin();

    }

    public void listener() {
    }

    @Override
    public void loadStart(Object message, int i) {

    }

    @Override
    public void loadFail(Object message, int i) {
        // Only tag 1, the value getResultWithToken passes to the presenter, shows a toast, and its
        // message is cast to String; other tags are ignored.
        if (i==1){
            CustomToast.showShortGravityCenter((String) message);
        }
    }

    @Override
    public void loadEmpty(Object message, int i) {

        // An empty friend list does not block login: ImLogin still runs with the stored
        // userInfosBean, as in the non-empty case.
        if (i == 5) {    //好友列表为空
            ImLogin(userInfosBean);
        }
    }

    @Override
    public void loadSuccess(Object message, int i) {
        // Tag 1 is the one-key phone login: close the auth page, store the user in LoginContext,
        // then fetch the friend list with tag 5, whose result or empty callback triggers ImLogin.
        if (i==1){
            mPhoneNumberAuthHelper.quitLoginPage();
            userInfosBean = (UserInfosBean)message;
            LoginContext.setUserInfoBean(userInfosBean);
            mPresenter.requestFriendList(5);
        }else if (i==2) {

            // Tag 2 is the WeChat login; an exception here is caught and nothing further happens.
            try {

                {

                    userInfosBean = (UserInfosBean) message;
                    // Status "202" sends the saved wx_code to BindingPhoneNumberActivity and
                    // closes this screen; any other status, or a null bean, continues like tag 1.
                    if (userInfosBean!=null&&userInfosBean.getStatus()!=null&&userInfosBean.getStatus().equals("202")){
                        Bundle bundle = new Bundle();
                        bundle.putString("wx_code",wx_code);
                        readyGoThenKill(BindingPhoneNumberActivity.class,bundle);
                    }else {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        LoginContext.setUserInfoBean(userInfosBean);
                        mPresenter.requestFriendList(5);
                    }
                }

            }catch (Exception e){



            }

        }else if (i==5){
            // Tag 5 is the friend list. It is cached as JSON under "addressBookListBean" through
            // the easeui SharedPreferenceUtil, which is a different helper from the app's own one
            // used in ImLogin.
            List addressBookListBean = (List)message;
            SharedPreferenceUtil.getInstance().setString("addressBookListBean", JsonUtil.toJson(addressBookListBean));

            ImLogin(userInfosBean);
        }


    }


    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }
    /**
     * Signs in to the IM client with the accid and token from the login result. userInfoBean must
     * be non-null. Both the success and failure callbacks post their UI work through
     * runOnUiThread, so toasts and navigation run on the main thread.
     */
    public void ImLogin(UserInfosBean userInfoBean) {
        // The phone is set as the current user name first; on success with a non-empty nickname,
        // it is replaced by the accid.
        DemoHelper.getInstance().setCurrentUserName(phone);

        Log.d(TAG , "EMClient.getInstance().login" );
        EMClient.getInstance().login(userInfoBean.getAccid(), userInfoBean.getToken(), new EMCallBack() { // 回调
            @Override
            public void onSuccess() {
                Log.d(TAG , "login: onSuccess" );


                // Profile data is saved only when a nickname exists; a null or empty nickname
                // leaves the name, avatar and current user name untouched.
                if(userInfoBean.getExtra_data().getNickname() != null && userInfoBean.getExtra_data().getNickname().length() > 0){
                    com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setString("name",userInfoBean.getExtra_data().getNickname());
                    com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setString("logoUrl",userInfoBean.getExtra_data().getAvatar());
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userInfoBean.getExtra_data().getNickname());
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfoBean.getExtra_data().getAvatar());
                    DemoHelper.getInstance().setCurrentUserName(userInfoBean.getAccid());
                }

                // Groups and conversations are loaded once the session exists; an error from the
                // push nickname update is only logged.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().pushManager().asyncUpdatePushNickname(DemoApplication.currentUserNick, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(int code, String error) {
                        EMLog.e("LoginActivity", "updatePushNickname error code:" + code + " error message:" + error);
                    }
                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setBoolean("is_login",true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.login_successfully));


                        // Gender 0 sends the user to LoginFillInformationActivity together with
                        // the phone; any other value goes to MainActivity.
                        if(userInfoBean.getExtra_data().getGender() == 0){
                            Bundle bundle = new Bundle();
                            bundle.putString("phone",phone);
                            readyGoThenKill(LoginFillInformationActivity.class,bundle);
                            finish();
                        }else {
                            readyGoThenKill(MainActivity.class);
                            finish();
                        }

                    }
                });
            }
            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG , "login: onError: " + code);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On sign-in failure the error is shown and LoginSMSActivity opens with
                        // request code 1002, the same code used by every route to that screen
                        // here.
                        CustomToast.showShortGravityCenter("登录失败：" + message);
                        Intent intent = new Intent(LoginFastActivity.this, LoginSMSActivity.class);
                        LoginFastActivity.this.startActivityForResult(intent, 1002);
                    }
                });
            }
            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG , "login: onProgress" );
            }
        });
    }
    /**
     * Points the WebSocket library at baseSocketUrl followed by the id from LoginUtils.getF_Id(),
     * registers AppResponseDispatcher for replies, enables reconnecting on network changes, and
     * then starts WebSocketService once all settings are in place.
     */
    public void WebSocketSetting(Activity activity){
        Log.d("mainweb" , ""+ LoginUtils.getF_Id());
        WebSocketSetting.setConnectUrl(BaseContent.baseSocketUrl + LoginUtils.getF_Id());//必选设置
        WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());//必选设置，处理返回数据
        WebSocketSetting.setReconnectWithNetworkChanged(true);

        App.getContext().startService(new Intent(App.getContext(), WebSocketService.class));


    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
        }
    }

    @Override
    public void onAccreditSucceed(int message) {
        // Request 12 is the camera permission: when granted, the system camera opens with request
        // code 0; when refused, only a toast is shown.
        if (message == 12) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 0);

        }
    }

    @Override
    public void onAccreditFailure(int message) {
        if (message == 12) {
            showToast("相机未获取到授权，无法继续操作");

        }
    }

    /* 初始化实例 */
    public void sdkInit() {

        // Listener shared by both PhoneNumberAuthHelper.getInstance calls; each callback closes
        // the loading dialog opened in getLoginToken.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                closeLoadingDialog();
                try {
                    TokenRet tokenRet = JSON.parseObject(ret, TokenRet.class);
                    // Code 600001 is only logged; code 600000 carries the token, which goes to
                    // getResultWithToken before the page config is released. If parsing fails, the
                    // stack trace is printed and neither branch runs.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        getResultWithToken(tokenRet.getToken());
                        mUIConfig.release();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.e(TAG, "获取token失败：" + ret);
                closeLoadingDialog();
                // The auth page closes before the code is inspected, so every failure dismissed
                // it; the release at the end runs even if parsing throws.
                mPhoneNumberAuthHelper.quitLoginPage();
                try {
                    TokenRet tokenRet = JSON.parseObject(ret, TokenRet.class);
                    // Code 700000 finishes this activity; every other code opens LoginSMSActivity
                    // with request code 1002, and only the last branch shows a toast first.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else if ("用户切换其他登录方式".equals(tokenRet.getCode())) {

                        Intent intent = new Intent(LoginFastActivity.this, LoginSMSActivity.class);
                        LoginFastActivity.this.startActivityForResult(intent, 1002);

                    } else {
                        //表示失败，其他错误码
                        Toast.makeText(getApplicationContext(), "一键登录失败切换到其他登录方式", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(LoginFastActivity.this, LoginSMSActivity.class);
                        LoginFastActivity.this.startActivityForResult(intent, 1002);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mUIConfig.release();
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);

        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, JSONObject jsonObj) {
                // Auth-page UI clicks are only logged with their code and payload; a null payload
                // is logged as an empty string.
                String jsonString = jsonObj == null ? "" : jsonObj.toJSONString();
                Log.e("xxxxxx", "OnUIControlClick:code=" + code + ", jsonObj="
                        + jsonString);
            }
        });

    }




    private void oneKeyLogin() {
        // The helper is fetched again with the application context and the same listener; the SDK
        // secret is then set and the auth page configured before the token request.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(
                getApplicationContext(), mTokenResultListener);
        //设置sdk的秘钥信息
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");

        mUIConfig.configAuthPage();
        // 5000 is passed as the timeout to getLoginToken, which opens the auth page and shows the
        // loading dialog.
        getLoginToken(5000);
    }

    /* 获取登录token，调用后唤起授权页 */
    public void getLoginToken(int timeout) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
        showLoadingDialog();
    }

    /* 拿到token之后，根据token获取认证信息获取结果,回调处理查询 */
    public void getResultWithToken(final String token) {
        // getPhoneNumber runs on the executor, off the UI thread; only the presenter call is
        // posted back to the main thread.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                final String result = MockRequest.getPhoneNumber(token);
                phone = result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // First argument 1 is the tag that loadSuccess and loadFail branch on for
                        // this path; the token is sent along with the looked-up phone.
                        mPresenter.requestMobileCodeLogin(1, result, "4", "", "", token);
                    }
                });

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        mUIConfig.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(WxLoginEntity loginEntity) {
        Log.e("WxLoginEntity",loginEntity.getType());

        // Type "start" begins WeChat authorization with the userinfo scope. Any other type is
        // treated as the returned code: type "abc" stores wx_code "abc" and sends it to the
        // presenter with tag 2.
        if (loginEntity.getType().equals("start")){
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }else {
            wx_code= loginEntity.getType();
            mPresenter.requestMobileCodeLogin(2,"","3","",loginEntity.getType(),"");
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SMSLoginEntity loginEntity) {

        // Any SMSLoginEntity event opens LoginSMSActivity with request code 1002; the event's
        // contents are not read.
        Intent intent = new Intent(LoginFastActivity.this, LoginSMSActivity.class);
        LoginFastActivity.this.startActivityForResult(intent, 1002);


    }

}
