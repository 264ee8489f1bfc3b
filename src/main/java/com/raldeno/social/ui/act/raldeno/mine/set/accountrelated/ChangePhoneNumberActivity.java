/*
 * Screen for replacing the account's bound phone number: the user types a number, requests a
 * verification code, enters the code and submits both. The Get Code button validates the number,
 * starts a MyCount on the button and calls requestMobileCodeSend with flag 1. The confirm button
 * validates both fields and calls requestAccountChange with flag 2. Results come back through the
 * AccountreLatedView callbacks, where loadSuccess picks its reaction by flag and loadFail shows
 * the error text. Text watchers on both fields restyle the confirm button, and ImLogin holds a
 * separate chat-server login flow driven by userInfoBean.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.accountrelated;

import android.annotation.SuppressLint;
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

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.chat.DemoApplication;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginFillInformationActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.MyCount;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;

/**
 * 变更绑定手机号码
 */
public class ChangePhoneNumberActivity extends BaseActivity<AccountreLatedPresenter> implements AccountreLatedView {

    /**
     * Filled in by ChangePhoneNumberActivity_ViewBinding from the layout ids named in each
     * annotation.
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
    /**
     * Set from the trimmed field text just before requestAccountChange is sent.
     */
    String phone;
    String vcode;
    int i2 = 0;
    int ischeck = 1;
    int i = 2;
    /**
     * Supplies accid, token and gender data to ImLogin. It must be assigned before ImLogin runs,
     * because that method reads it without a null check.
     */
    UserInfosBean userInfoBean;
    /**
     * Resumes the permission request at once, without showing any explanation to the user.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            rationale.resume();
        }
    };

    @Override
    protected AccountreLatedPresenter createPresenter() {
        return new AccountreLatedPresenter(this);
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
        setShowTitle(true, "变更手机号", false, null);
    }

    @Override
    protected void initData() {
        // Listeners are attached in code, so every registered click lands in onClick below.
        listener();
    }

    /**
     * Registers this activity as the click handler for the code button, the confirm button, both
     * agreement links and ivLoginwx. ivLoginwx has no case in onClick, so a tap on it falls to the
     * default branch. ivLoginqq gets no listener.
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

    /**
     * Rebuilds both hints with an AbsoluteSizeSpan of 14 in density-independent units (the true
     * argument). The span covers each whole string, so only the hint size changes, not its text.
     */
    public void setHint() {
        SpannableString phone1 = new SpannableString(getResources().getString(R.string.please_input_phone));
        SpannableString code = new SpannableString(getResources().getString(R.string.please_input_code));
        AbsoluteSizeSpan phone = new AbsoluteSizeSpan(14, true);
        phone1.setSpan(phone, 0, phone1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        code.setSpan(phone, 0, code.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPhone.setHint(phone1);
        etCode.setHint(code);
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadEmpty(Object data, int flag) {
    }

    @Override
    public void loadFail(Object data, int flag) {
        // Casts data to String; the presenter's error path passes its errType string. The flag is
        // ignored, so every failure shows the same kind of toast.
        CustomToast.showShortGravityCenter((String) data);
    }
    @Override
    public void loadSuccess(Object data, int flag) {
        // Flag 1 is the code-send reply and only shows a toast. Flag 2 is the account change,
        // which shows a toast and closes the screen. Any other flag is ignored.
        switch (flag) {
            case 1:
                CustomToast.showShortGravityCenter(getResources().getString(R.string.msg_send_success));
                break;
            case 2:
                CustomToast.showShortGravityCenter("操作成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                // Drops repeated taps, so one quick double press sends only one change request.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Both checks use trimmed text, so a field holding only spaces counts as empty.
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
                // Flag 2 makes loadSuccess finish the activity once the change succeeds.
                mPresenter.requestAccountChange(2, phone, vcode);

                break;
            case R.id.tv_user_agreement:
                Bundle bundle = new Bundle();
                // Passes the page address and a title string to ContentLookActivity under the keys
                // url and name.
                bundle.putString("url", "http://agreement.example:9091/html/useragreement.html");
                bundle.putString("name", UIUtils.getString(R.string.user_agreement));
                readyGo(ContentLookActivity.class, bundle);
                break;
            case R.id.tv_privacy_protocol:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "http://agreement.example:9091/html/useragreement.html");
                bundle1.putString("name", UIUtils.getString(R.string.privacy_protocol));
                readyGo(ContentLookActivity.class, bundle1);
                break;
            case R.id.btnGetCode:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Unlike the confirm path, this check is not trimmed, so a field of spaces alone
                // gets past it to the length check below.
                if (etPhone.getText().toString().isEmpty()) {
                    showToast("电话号码不能为空");
                    return;
                }
                // Spaces and dashes are stripped only for counting. An entry of 11 digits with two
                // dashes is 13 characters long, counts as 11 and passes, and the raw text, dashes
                // included, is what gets sent.
                if (etPhone.getText().toString().replace(" ", "").replace("-", "").length() != 11) {
                    showToast("请输入正确格式的手机号码");
                    return;
                }
                // MyCount is built with 60000, 1000 and btnGetCode and started before the request
                // goes out, so it runs whether or not sending succeeds.
                MyCount myCount = new MyCount(60000, 1000, btnGetCode);//启动时间
                myCount.start();
                // Flag 1 routes the success reply to the code-sent toast in loadSuccess.
                mPresenter.requestMobileCodeSend(1, etPhone.getText().toString());

                break;

            default:
                break;
        }
    }

    @Override
    public void onAccreditSucceed(int requestCode) {
        // Request code 12 is answered by opening the camera with ACTION_IMAGE_CAPTURE under
        // request code 0. Other codes do nothing.
        switch (requestCode) {
            case 12:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0);
                break;
            default:
                break;
        }

    }

    @Override
    public void onAccreditFailure(int requestCode) {
        // Only request code 12 shows a message when permission is refused.
        switch (requestCode) {
            case 12:
                showToast("相机未获取到授权，无法继续操作");
                break;
            default:
                break;
        }
    }

    /**
     * Logs each change to the phone field's text and re-evaluates the confirm button after every
     * edit.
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
    // 验证码只记录长度，不写入日志
    TextWatcher watchercode = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", String.valueOf(s.length()));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", String.valueOf(s.length()));
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", String.valueOf(s.length()));
            // Both watchers call isNext when an edit ends, so the button reflects both fields
            // after any keystroke in either one.
            isNext();
        }
    };

    //检查下一步是否可以点击
    @SuppressLint("NewApi")
    private void isNext() {
        // Only the look of btnSure changes here. The button stays clickable either way, and
        // onClick repeats the empty checks on trimmed text.
        if (!etPhone.getText().toString().isEmpty() && !etCode.getText().toString().isEmpty()) {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        } else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));

        }
    }
    /**
     * Logs into the chat server with userInfoBean's accid and token, after recording the phone
     * field as the current user name. On success it loads groups and conversations, updates the
     * push nickname, fetches the current user's profile and stores is_login as true. It then
     * routes to the next screen by gender on the UI thread. On error code 204 it creates the
     * account with the same credentials and calls itself again.
     */
    public void ImLogin() {
        DemoHelper.getInstance().setCurrentUserName(etPhone.getText().toString());

        Log.d(TAG, "EMClient.getInstance().login");
        //调用sdk登陆方法登陆聊天服务器
        EMClient.getInstance().login(userInfoBean.getAccid(), userInfoBean.getToken(), new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");

                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // The nickname update is asynchronous and a failure is only logged, so it does not
                // hold up the steps after it.
                EMClient.getInstance().pushManager().asyncUpdatePushNickname(DemoApplication.currentUserNick, new EMCallBack() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onProgress(int progress, String status) {

                    }
                    @Override
                    public void onError(int code, String message) {
                        EMLog.e("LoginActivity", "updatePushNickname error code:" + code + " error message:" + message);
                    }
                });
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
                // The toast and screen change are posted with runOnUiThread because the SDK
                // callback may arrive off the main thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        CustomToast.showShortGravityCenter(UIUtils.getString(R.string.login_successfully));
                        // Gender 0 sends the user to LoginFillInformationActivity with the phone
                        // number; any other value goes to MainActivity. Both branches call
                        // finish() after readyGoThenKill.
                        if (userInfoBean.getExtra_data().getGender() == 0) {
                            //未设置性别--跳转填资料页面
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", etPhone.getText().toString());
                            readyGoThenKill(LoginFillInformationActivity.class, bundle);
                            finish();
                        } else {
                            //跳转主页--已经填过资料的用户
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
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Only code 204 is handled: the account is created and login is retried
                        // through ImLogin, which takes this path again if 204 comes back. Other
                        // codes are just logged above. A HyphenateException from createAccount
                        // ends the attempt with a printed stack trace.
                        if (code == 204) {
                            try {
                                EMClient.getInstance().createAccount(userInfoBean.getAccid(), userInfoBean.getToken());
                                ImLogin();
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            }
        });
    }

}
