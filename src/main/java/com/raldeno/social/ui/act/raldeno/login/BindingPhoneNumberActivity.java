/*
 * Lets a user bind a phone number to the wx_code string passed in the launching Intent, then signs
 * them into the EMClient chat service and moves on. Clicks go through onClick, which checks the
 * input and calls the presenter with request id 1 to send an SMS code or id 2 to submit phone,
 * code and wx_code. loadSuccess branches on those same ids, and for id 2 it stores the returned
 * user info and starts ImLogin. The field phone is written by the confirm branch of onClick and
 * read later by ImLogin. Text watchers on both inputs restyle the confirm button after every edit.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.chat.DemoApplication;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.MyCount;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;

public class BindingPhoneNumberActivity extends BaseActivity<LoginPresenter> implements LoginView {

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

    int ischeck = 1;
    int channel = 2;
    UserInfosBean userInfoBean;
    /**
     * Read from the launching Intent in initData and forwarded unchanged in the bind request;
     * getStringExtra gives null when the extra is absent.
     */
    String wx_code;
    /**
     * Written only in the confirm branch of onClick, then read by ImLogin both as the chat user
     * name and as the extra for the fill-information screen.
     */
    String phone;
    String vcode;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "绑定手机号", false, null);
    }

    @Override
    protected void initData() {
        // The layout's confirm button gets binding-specific text, and the wx_code extra is read,
        // before any listeners are attached.
        btnSure.setText("确认绑定");
        wx_code = getIntent().getStringExtra("wx_code");
        listener();
    }

    /**
     * Sends clicks on the listed views to this activity's onClick. The two watchers call isNext
     * after each edit, so the confirm button's background follows whether both inputs hold text.
     */
    public void listener() {
        btnGetCode.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvPrivacyProtocol.setOnClickListener(this);
        ivLoginwx.setOnClickListener(this);

        etPhone.addTextChangedListener(watcherphone);
        etCode.addTextChangedListener(watchercode);
    }

    //设置hint的大小
    public void setHint() {
        SpannableString ss = new SpannableString(getResources().getString(R.string.please_input_phone));//定义hint的值
        SpannableString ss1 = new SpannableString(getResources().getString(R.string.please_input_code));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPhone.setHint(ss);
        etCode.setHint(ss1);
    }

    @Override
    public void loadEmpty(Object model, int id) {

    }

    @Override
    public void loadStart(Object model, int id) {

    }

    @Override
    public void loadFail(Object model, int id) {
        // The model is cast to String, so a failure must carry its message as the model; any other
        // type throws ClassCastException here.
        CustomToast.showShortGravityCenter((String) model);
    }


    @Override
    public void loadSuccess(Object model, int id) {
        // Id 1 answers the send-code request and id 2 the bind request, both issued from onClick;
        // any other id is ignored.
        if (id == 1) {
            CustomToast.showShortGravityCenter(getResources().getString(R.string.msg_send_success));
        } else if (id == 2) {
            CustomToast.showShortGravityCenter("操作成功");
            UserInfosBean userInfosBean = (UserInfosBean) model;
            // The user info is stored in LoginContext before the chat login starts, so it is
            // already set when ImLogin's callbacks run.
            LoginContext.setUserInfoBean(userInfosBean);
            ImLogin(userInfosBean);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnGetCode:
                // Taps that come too quickly after the last one, as judged by FastClickUtils, are
                // dropped, so a double tap starts only one countdown and one send request.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                //获取验证码
                if (etPhone.getText().toString().isEmpty()) {
                    showToast("电话号码不能为空");
                    return;
                }
                // Spaces and dashes are removed only for this length check. For example "123
                // 4567-8901" strips down to 11 digits and passes, and the text sent to the
                // presenter is the unstripped one. A passing number starts the 60-second MyCount
                // countdown on the button and then requests the code.
                if (etPhone.getText().toString().replace(" ", "").replace("-", "").length() != 11) {
                    showToast("请输入正确格式的手机号码");
                    return;
                }
                //60秒倒计时
                new MyCount(60000, 1000, btnGetCode).start();
                //获取验证码
                mPresenter.requestMobileCodeSend(1, etPhone.getText().toString());
                break;
            case R.id.btnSure:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Confirm checks only that both fields are non-blank after trimming, and it shows
                // the same strings used as the input hints.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_phone));
                    return;
                }
                if (etCode.getText().toString().trim().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_code));
                    return;
                }
                phone = etPhone.getText().toString().trim();
                vcode = etCode.getText().toString().trim();
                // Request id 2 selects the bind branch of loadSuccess; the trimmed phone and code,
                // the literal "3", wx_code and an empty string are passed in that order.
                mPresenter.requestMobileCodeLogin(2, phone, "3", vcode, wx_code, "");

                break;

            case R.id.tv_user_agreement:   //用户协议
                Bundle userAgreementBundle = new Bundle();
                userAgreementBundle.putString("url", "http://agreement.example:9091/html/useragreement.html");
                userAgreementBundle.putString("name", UIUtils.getString(R.string.user_agreement));
                // ContentLookActivity receives the page address under the key "url" and its title
                // under "name".
                readyGo(ContentLookActivity.class, userAgreementBundle);

                break;
            case R.id.tv_privacy_protocol:   //隐私协议
                Bundle privacyProtocolBundle = new Bundle();
                privacyProtocolBundle.putString("url", "http://agreement.example:9091/html/useragreement.html");
                privacyProtocolBundle.putString("name", UIUtils.getString(R.string.privacy_protocol));
                readyGo(ContentLookActivity.class, privacyProtocolBundle);
                break;

        }
    }

    /**
     * 动态权限-同意授权
     */
    @Override
    public void onAccreditSucceed(int requestCode) {
        // Request code 12 is the camera permission, as the inline note says. When it is granted,
        // the system camera opens with request code 0, and other codes are ignored.
        switch (requestCode) {
            case 12://相机权限
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * 动态权限-拒绝授权
     */
    @Override
    public void onAccreditFailure(int requestCode) {
        // A refused camera permission only shows a toast, and no retry is made.
        switch (requestCode) {
            case 12://相机权限
                showToast("相机未获取到授权，无法继续操作");
                break;
        }
    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }

    //权限说明回调中直接继续申请
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            rationale.resume();
        }
    };


    int stateFlag = 0;
    /**
     * Logs each stage of a phone-field edit, then re-checks the confirm button once the edit has
     * been applied.
     */
    TextWatcher watcherphone = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1,
                                      int i2) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            isNext();
        }
    };

    /**
     * The code watcher logs only the length of the text, and like the phone watcher it calls
     * isNext after each change.
     */
    TextWatcher watchercode = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            Log.i("onTextChanged", "length " + s.length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1,
                                      int i2) {
            Log.i("beforeTextChanged", "length " + s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", "length " + s.length());
            isNext();
        }
    };

    /**
     * 判断是否可以点击
     */
    private void isNext() {
        // Tests the raw text without trimming. Only the background changes, and the button stays
        // clickable either way, so onClick does its own checks.
        if ((!etPhone.getText().toString().isEmpty()) && (!etCode.getText().toString().isEmpty())) {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        } else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        }
    }

    /**
     * Logs into EMClient with the accid and token from the bind result. On success it loads groups
     * and conversations, updates the push nickname and current user info, and saves is_login. It
     * then moves to the UI thread to pick the next screen.
     */
    public void ImLogin(UserInfosBean userInfoBean) {

        // The current user name is set to the phone from the confirm click, while the login itself
        // below uses the accid.
        DemoHelper.getInstance().setCurrentUserName(phone);
        // call login method
        Log.d(TAG, "EMClient.getInstance().login");
        EMClient.getInstance().login(userInfoBean.getAccid(), userInfoBean.getToken(), new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // arrange to push notification nick
                EMClient.getInstance().pushManager().asyncUpdatePushNickname(DemoApplication.currentUserNick,
                        new EMCallBack() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }

                            // A failure to update the push nickname is only logged and does not
                            // stop the rest of the success path.
                            @Override
                            public void onError(int code, String message) {
                                EMLog.e("LoginActivity", "updatePushNickname error code:" + code + " error message:" + message);
                            }
                        }
                );
                // 获取当前用户信息
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                // 存入登录标识信息
                SharedPreferenceUtil.getInstance().setBoolean("is_login", true);

                // SDK callbacks may run off the main thread, so the toast and the navigation are
                // posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.login_successfully));
                        // A gender of 0 opens LoginFillInformationActivity with the phone number,
                        // and any other value goes straight to MainActivity.
                        if (userInfoBean.getExtra_data().getGender() == 0) {
                            //跳转界面
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", phone);
                            readyGoThenKill(LoginFillInformationActivity.class, bundle);
                            finish();
                        } else {
                            readyGoThenKill(MainActivity.class);
                            finish();
                        }


                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
                // On a login error a log entry is written and the user is shown a message on
                // this screen.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The SDK's error message is added to the toast as given, and the user
                        // stays on this screen.
                        CustomToast.showShortGravityCenter("登录失败: " + message);
                    }
                });
            }
        });
    }
}
