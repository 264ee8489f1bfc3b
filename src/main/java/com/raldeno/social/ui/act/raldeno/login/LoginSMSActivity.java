/*
 * Runs phone-and-SMS-code login and WeChat login, then signs the user in to the Hyphenate chat
 * service before leaving the screen. Clicks check the inputs and ask LoginPresenter to send a code
 * (flag 1) or log in by phone (flag 2). A WxLoginEntity event starts the WeChat login (flag 3).
 * The presenter replies through loadSuccess, loadFail and loadEmpty, keyed by that flag. A stored
 * user leads to a friend-list request (flag 5), and its result calls ImLogin. ImLogin reads the
 * userInfoBean set by flag 2 or 3, so it must not run before one of them succeeds.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.raldeno.social.App;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.raldeno.entity.WxLoginEntity;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.chat.DemoApplication;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.socket.AppResponseDispatcher;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.MyCount;
import com.raldeno.social.utils.UIUtils;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Marks the activity for the event bus; onMessage is the subscriber that receives WxLoginEntity
 * events here.
 */
@BindEventBus
public class LoginSMSActivity extends BaseActivity<LoginPresenter> implements LoginView {
    /**
     * These views are filled by id in LoginSMSActivity_ViewBinding; ivLoginqq is bound there but
     * listener() gives it no click listener.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.iv_loginwx)
    ImageView ivLoginwx;
    @BindView(R.id.iv_loginqq)
    ImageView ivLoginqq;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_protocol)
    TextView tvPrivacyProtocol;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    /**
     * Trimmed phone text, captured only once the login button passes every check; regisIm uses it
     * as the chat account name.
     */
    String   phone;
    /**
     * Trimmed verification code captured together with phone and sent with the flag 2 login.
     */
    String vcode;
    /**
     * User record returned by flag 2 or 3; ImLogin and regisIm read its accid, token and
     * extra_data.
     */
    UserInfosBean userInfoBean;
    int defaultState=0;
    int ischeck=1;
    int secondState=2;
    /**
     * WeChat API handle created and registered in initData; the WeChat button sends its SendAuth
     * request through it.
     */
    private IWXAPI api;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Code from the latest WxLoginEntity, kept so that a "202" status in flag 3 can pass it on to
     * BindingPhoneNumberActivity.
     */
    String wx_code;
    /**
     * Starts false on every visit and is flipped by iv_agree; the login button refuses to go on
     * while it is false.
     */
    boolean isagree=false;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginsms;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "", false, null);
    }

    @Override
    protected void initData() {
        // Asks for camera, audio, storage, location and other permissions under request code 300,
        // with this activity as the callback. onAccreditSucceed and onAccreditFailure act only on
        // code 12, so this request's outcome triggers nothing here.
        AndPermission.with(this).requestCode(300).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).rationale
                (rationaleListener).callback(this).start();
        listener();
        // The API is created and registered with APP_ID here, before any tap on the WeChat button
        // can use it.
        api = WXAPIFactory.createWXAPI(this,APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Sends every clickable view to onClick, and both fields to watchers that recolour the login
     * button after each edit.
     */
    public void listener(){
        btnGetCode.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvPrivacyProtocol.setOnClickListener(this);
        ivLoginwx.setOnClickListener(this);
        iv_agree.setOnClickListener(this);

        etPhone.addTextChangedListener(watcherphone);
        etCode.addTextChangedListener(watchercode);
    }


    /**
     * Builds both hints at size 14; the true flag makes the span use density-independent pixels.
     * One span object is applied to two separate strings.
     */
    public void setHint(){
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_input_phone));//定义hint的值
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.please_input_code));//定义hint的值

        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        ss1.setSpan(ass, 0, ss1.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(ass, 0, ss2.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPhone.setHint(ss1);
        etCode.setHint(ss2);
    }

    @Override
    public void loadFail(Object data, int flag) {
        // Every failed request, whatever its flag, shows its payload as a centred toast, so data
        // is cast to String.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Flags 2 and 3 both store the user and then request the friend list with flag 5;
        // once flag 5 succeeds or comes back empty, ImLogin signs in to chat and navigates.
        if(flag==1){
            // Flag 1 is the code-send request; success only shows a toast, because onClick started
            // the countdown before the request.
            CustomToast.showShortGravityCenter(getResources().getString(R.string.msg_send_success));
        }else if(flag==2){
            // Flag 2 is the phone login; its payload is the UserInfosBean, stored before the
            // friend list is requested.
            userInfoBean= (UserInfosBean) data;
            LoginContext.setUserInfoBean(userInfoBean);
            mPresenter.requestFriendList(5);
        }else if(flag==3){
            try {
                userInfoBean = (UserInfosBean) data;

                // A WeChat login with status "202" hands wx_code to BindingPhoneNumberActivity and
                // closes this screen; any other status, or a null bean, goes on as flag 2 does.
                if (userInfoBean != null && userInfoBean.getStatus() != null && userInfoBean.getStatus().equals("202")) {
                    Bundle b = new Bundle();
                    b.putString("wx_code", wx_code);
                    readyGo(BindingPhoneNumberActivity.class, b);
                    finish();

                } else {
                    LoginContext.setUserInfoBean(userInfoBean);
                    mPresenter.requestFriendList(5);
                }
            }catch (Exception e){
            }
        } else if(flag==5){
            List addressBookListBean= (List) data;
            // The friend list is cached as JSON under "addressBookListBean" before the chat login.
            SharedPreferenceUtil.getInstance().setString("addressBookListBean", JsonUtil.toJson(addressBookListBean));
            // userInfoBean is assumed set by flag 2 or 3 before flag 5 arrives.
            ImLogin();
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        // An empty friend list still counts as a successful login and goes on to the chat login
        // as flag 5 does in loadSuccess.
        if(flag==5){
            ImLogin();
        }
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }


    /**
     * Sets the socket URL to baseSocketUrl with the user's F_Id appended, routes responses to
     * AppResponseDispatcher and enables reconnecting when the network changes. It then starts
     * WebSocketService through the application context, not this activity.
     */
    public void WebSocketSetting(Activity activity) {
        Log.d("mainweb", "" + LoginUtils.getF_Id());
        WebSocketSetting.setConnectUrl(BaseContent.baseSocketUrl + LoginUtils.getF_Id());//必选
        WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());//调往Dispatcher中分发
        WebSocketSetting.setReconnectWithNetworkChanged(true);
        App.getContext().startService(new Intent(App.getContext(), WebSocketService.class));
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each clickable view has its own case; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.btnGetCode:
                // A second tap in quick succession is dropped, so no duplicate code request is
                // sent.
                if (FastClickUtils.isFastDoubleClick()) return;
                if (etPhone.getText().toString().isEmpty()) {
                    showToast("电话号码不能为空");
                    break;
                }
                // The number must have 11 characters once spaces and hyphens are removed. For
                // example, digit groups of 3, 4 and 4 separated by spaces strip to 11 and pass,
                // while 10 digits fail.
                if (etPhone.getText().toString().replace(" ","").replace("-","").length() != 11) {
                    showToast("请输入正确格式的手机号码");
                    return;
                }
                // A 60000 ms countdown ticking every 1000 ms starts on btnGetCode before the
                // request is sent, whatever the request's result.
                new MyCount(60000, 1000, btnGetCode).start();
                // The unstripped text is sent, so any spaces or hyphens the user typed reach the
                // presenter as entered.
                mPresenter.requestMobileCodeSend(1, etPhone.getText().toString());
                break;
            case R.id.btnSure:
                // Same fast-tap guard as the code button, so one login request is sent per quick
                // burst of taps.
                if (FastClickUtils.isFastDoubleClick()) return;
                if(etPhone.getText().toString().trim().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
                    return;
                }
                if(etCode.getText().toString().trim().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_code));
                    return;
                }
                if(!isagree){
                    CustomToast.showShortGravityCenter("请同意服务条款");
                    return;
                }
                phone=etPhone.getText().toString().trim();
                vcode=etCode.getText().toString().trim();
                // Flag 2 login with type "1" and the code; the WeChat-code slot stays empty here,
                // while onMessage fills it for type "3".
                mPresenter.requestMobileCodeLogin(2, phone, "1", vcode,"","");
                break;
            case R.id.iv_loginwx:
                // The loading indicator goes up before the request; the login only continues when
                // onMessage receives a WxLoginEntity.
                showLoading();
                final SendAuth.Req req = new SendAuth.Req();
                // Requests the WeChat scope that allows reading the user's profile.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_sample";
                api.sendReq(req);
                break;
            case R.id.tv_user_agreement:
                Bundle bundle=new Bundle();
                // Both agreement pages open in ContentLookActivity; the bundle carries the page
                // URL and the title shown.
                bundle.putString("url",BaseContent.baseUrl+"/api/Agreement/user/v1");
                bundle.putString("name",UIUtils.getString(R.string.user_agreement));
                readyGo(ContentLookActivity.class,bundle);
                break;
            case R.id.tv_privacy_protocol:
                // Reuses the bundle variable declared in the previous case, because all switch
                // cases share one scope.
                bundle=new Bundle();
                bundle.putString("url",BaseContent.baseUrl+"/api/Agreement/privacy/v1");
                bundle.putString("name",UIUtils.getString(R.string.privacy_protocol));
                readyGo(ContentLookActivity.class,bundle);
                break;
            case R.id.iv_agree:
                // Each tap flips the agreement flag and swaps the icon to match it.
                isagree=!isagree;
                if(isagree){
                    iv_agree.setImageResource(R.mipmap.icon_selected);
                }else{
                    iv_agree.setImageResource(R.mipmap.icon_general);
                }

                break;
        }
    }

    @Override
    public void onAccreditSucceed(int requestCode) {
        // Only request code 12 is handled: it opens the camera with request code 0. The 300
        // request from initData matches no case.
        switch (requestCode) {
            case 12:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
                break;
        }
    }
    /**
     * Resumes at once, so the request goes on with no explanation shown to the user.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            rationale.resume();
        }
    };

    @Override
    public void onAccreditFailure(int requestCode) {
        switch (requestCode) {
            case 12:
                showToast("相机未获取到授权，无法继续操作");
                break;
        }
    }

    /**
     * Only afterTextChanged does work: it reruns isNext so the button background follows the phone
     * field. The other two callbacks only log the text.
     */
    TextWatcher watcherphone = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            isNext();
        }
    };

    /**
     * Same as watcherphone, for the code field.
     */
    TextWatcher watchercode = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            isNext();
        }
    };


    /**
     * Only changes the background of btnSure and never disables it; onClick still runs its own
     * checks. The test is untrimmed, so a field holding just a space counts as filled.
     */
    private void isNext() {
        if (!etPhone.getText().toString().isEmpty()&&!etCode.getText().toString().isEmpty()){
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        }else{
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        }
    }


    /**
     * Creates a chat account named after phone, with the user's token as password, on a new
     * thread. Success sets the current user and opens LoginFillInformationActivity. Each
     * HyphenateException error code is mapped to its own toast on the UI thread.
     */
    public void regisIm(){

        new Thread(new Runnable() {
            public void run() {
                try {
                    // call method in SDK
                    EMClient.getInstance().createAccount(phone, userInfoBean.getToken());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            DemoHelper.getInstance().setCurrentUserName(phone);
                            Bundle bundle=new Bundle();
                            bundle.putString("phone",etPhone.getText().toString());
                            readyGoThenKill(LoginFillInformationActivity.class,bundle);
                            finish();
                        }
                    });
                } catch (final HyphenateException e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            int errorCode=e.getErrorCode();
                            if(errorCode==EMError.NETWORK_ERROR){
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
                            }else if(errorCode==EMError.USER_ALREADY_EXIST){
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.User_already_exists), Toast.LENGTH_SHORT).show();
                            }else if(errorCode==EMError.USER_AUTHENTICATION_FAILED){
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.registration_failed_without_permission), Toast.LENGTH_SHORT).show();
                            }else if(errorCode==EMError.USER_ILLEGAL_ARGUMENT){
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.illegal_user_name), Toast.LENGTH_SHORT).show();
                            }else if(errorCode==EMError.EXCEED_SERVICE_LIMIT){
                                Toast.makeText(LoginSMSActivity.this, getResources().getString(R.string.register_exceed_service_limit), Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Registration_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Signs in to chat with the server's accid and token. The SDK callbacks may arrive off the UI
     * thread, so screen changes go through runOnUiThread. The typed phone is set as the current
     * user name first, and on success accid replaces it when a nickname exists.
     */
    public void ImLogin(){
        DemoHelper.getInstance().setCurrentUserName(etPhone.getText().toString());
        Log.d(TAG, "EMClient.getInstance().login");
        EMClient.getInstance().login(userInfoBean.getAccid(),userInfoBean.getToken(),new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                // Nickname and avatar are saved locally and passed to the profile manager only
                // when the nickname is not empty.
                if(userInfoBean.getExtra_data().getNickname()!=null&&userInfoBean.getExtra_data().getNickname().length()>0) {
                    com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setString("name",userInfoBean.getExtra_data().getNickname());
                    com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setString("logoUrl",userInfoBean.getExtra_data().getAvatar());
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userInfoBean.getExtra_data().getNickname());
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfoBean.getExtra_data().getAvatar());
                    DemoHelper.getInstance().setCurrentUserName(userInfoBean.getAccid());
                }

                // Loads the groups and conversations into the SDK's memory and fetches the
                // profile, then records is_login as true.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                com.raldeno.social.utils.SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.login_successfully));
                        // A gender of 0 routes to LoginFillInformationActivity with the phone; any
                        // other value goes to MainActivity. Both close this screen.
                        if(userInfoBean.getExtra_data().getGender()==0) {
                            Bundle bundle = new Bundle();
                            // unbind may already have cleared etPhone when this runs, in which
                            // case an empty phone is passed.
                            bundle.putString("phone", etPhone != null ? etPhone.getText().toString() : "");
                            readyGoThenKill(LoginFillInformationActivity.class, bundle);
                        }else{
                            readyGoThenKill(MainActivity.class);
                        }
                    }
                });
                // Pushes DemoApplication.currentUserNick as the push nickname; success does
                // nothing, and an error is only logged.
                EMClient.getInstance().pushManager().asyncUpdatePushNickname(DemoApplication.currentUserNick, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String error) {
                        EMLog.e("LoginActivity", "updatePushNickname error code:" + code + " error message:" + error);
                    }
                });

            }
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "login: onError: " + i);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An unknown user gets an account created under accid on a worker thread,
                        // and then login is retried on the UI thread; any other error is shown.
                        if(i==EMError.USER_NOT_FOUND) {
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        EMClient.getInstance().createAccount(userInfoBean.getAccid(), userInfoBean.getToken());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ImLogin();
                                            }
                                        });
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else {
                            CustomToast.showShortGravityCenter("登录失败：" + s);
                        }
                    }
                });

            }

            @Override
            public void onProgress(int i, String s) {
                Log.d(TAG, "login: onProgress");
            }
        });

    }

    /**
     * Runs on the main thread for each WxLoginEntity. Its type value is used as the WeChat code:
     * it is kept in wx_code for the "202" case and sent as login type "3" under flag 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(WxLoginEntity  data) {
        wx_code=data.getType();
        mPresenter.requestMobileCodeLogin(3, "", "3", "",data.getType(),"");

    }
}
