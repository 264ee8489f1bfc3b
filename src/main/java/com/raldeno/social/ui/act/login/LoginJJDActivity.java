/*
 * Drives a login screen with two modes, password (loginMode 2) and SMS code (loginMode 1), which
 * share one phone field and one code field. The mode switch changes the hint, the helper text, the
 * masking of the code field, and whether the get-code button or the eye icon is visible. The
 * submit click then calls password login or code login, both under request code 2, while request
 * code 1 sends the SMS code. On login success the user data is stored, a login flag is saved, and
 * the screen finishes with RESULT_OK for its caller.
 */
package com.raldeno.social.ui.act.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.raldeno.social.App;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.socket.AppResponseDispatcher;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.MyCount;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

public class LoginJJDActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.rl_zhuce)
    RelativeLayout rlZhuce;
    @BindView(R.id.layoutPhone)
    RelativeLayout layoutPhone;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_baios)
    TextView tvBaios;
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;
    @BindView(R.id.imgCode)
    ImageView imgCode;
    @BindView(R.id.iv_kjorbkj)
    ImageView ivKjorbkj;
    @BindView(R.id.imgPhone)
    ImageView imgPhone;
    @BindView(R.id.iv_loginqq)
    ImageView ivLoginqq;
    @BindView(R.id.iv_loginwx)
    ImageView ivLoginwx;
    @BindView(R.id.rl_lock)
    RelativeLayout rlLock;
    @BindView(R.id.imgCancel)
    ImageView imgCancel;
    /**
     * Phone and code as read at the submit click.
     */
    String phone;
    String vcode;
    /**
     * Eye state: 0 is masked and 1 is shown. It starts at 0 to match the masking set in initData.
     */
    int passwordShown = 0;
    int ischeck = 1;//是否选中
    int loginMode = 2;//登录模式：1 验证码登录，2 密码登录（默认）

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.login), false, null);

    }

    @Override
    protected void initData() {
        // Same permission request as the other login screen: code 300, a rationale that resumes at
        // once, and this activity as the callback.
        AndPermission.with(this)
                .requestCode(300)
                .permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.MODIFY_AUDIO_SETTINGS",
                        "android.permission.ACCESS_NOTIFICATION_POLICY",
                        "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
                        "android.permission.SYSTEM_ALERT_WINDOW",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION")
                .rationale(rationaleListener).callback(this).start();
        // Registers the eight views whose clicks go to onClick.
        listener();
        // The code field starts masked because the default mode is password. It matches the
        // masked state of the eye icon.
        etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
        setHint();

    }

    public void listener() {
        btnGetCode.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        rlZhuce.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvYuedu.setOnClickListener(this);
        tvQiehuan.setOnClickListener(this);
        ivKjorbkj.setOnClickListener(this);
        ivLoginwx.setOnClickListener(this);
    }


    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            rationale.resume();
        }
    };


    public void setHint() {
        SpannableString phoneHint = new SpannableString(getResources().getString(R.string.please_input_phone));
        SpannableString passHint = new SpannableString(getResources().getString(R.string.please_input_pass));

        // The true flag makes 15 a dp value. One span instance covers both strings from index 0 to
        // their full length.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        phoneHint.setSpan(absoluteSizeSpan, 0, phoneHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        passHint.setSpan(absoluteSizeSpan, 0, passHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void loadFail(Object msg, int requestCode) {
        // Request code 1 is sending the SMS code and request code 2 is login. A failure shows the
        // server message, cast to String.
        if (requestCode == 1 || requestCode == 2) {//验证码发送失败 / 登录失败
            CustomToast.showShortGravityCenter((String) msg);
        }
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        if (requestCode == 1) {//验证码发送成功
            CustomToast.showShortGravityCenter(getResources().getString(R.string.msg_send_success));
        } else if (requestCode == 2) {//登录成功
            // Both login calls report under code 2, so each must deliver a UserInfosBean for this
            // cast to hold.
            LoginContext.setUserInfoBean((UserInfosBean) data);
            SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.login_successfully));
            // A caller that started this screen for a result gets RESULT_OK. Leaving any other way
            // keeps the default RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadStart(Object msg, int requestCode) {

    }

    @Override
    public void loadEmpty(Object msg, int requestCode) {

    }

    public void WebSocketSetting(Activity activity) {
        Log.d("mainweb", "" + LoginUtils.getF_Id());
        // The connect url is baseSocketUrl followed by the user id from LoginUtils.
        WebSocketSetting.setConnectUrl(BaseContent.baseSocketUrl + LoginUtils.getF_Id());//必选参数，设置连接的url
        WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());//设置自定义消息分发器
        WebSocketSetting.setReconnectWithNetworkChanged(true);//设置网络改变时，是否需要重新连接
        Context context = App.getContext();
        Intent intent = new Intent(context, WebSocketService.class);//启动服务
        // Started with the application context after the settings above are written.
        context.startService(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure://登录

                // Double taps and empty trimmed fields end the click without a message.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (etPhone.getText().toString().trim().isEmpty()) {
                    return;
                }
                if (etCode.getText().toString().trim().isEmpty()) {
                    return;
                }
                phone = etPhone.getText().toString().trim();
                vcode = etCode.getText().toString().trim();
                // Both branches use request code 2, so loadSuccess and loadFail treat password and
                // code login alike. The code login passes "1" and two empty strings as fixed extra
                // arguments.
                if (loginMode == 2) {
                    mPresenter.requestPassWordLogin(2, phone, vcode);
                } else {
                    mPresenter.requestMobileCodeLogin(2, phone, "1", vcode, "", "");
                }
                break;

            case R.id.btnGetCode://验证码获取

                // This check uses the untrimmed text, so input made only of spaces passes here and
                // is stopped by the length check next.
                if (etPhone.getText().toString().isEmpty()) {
                    showToast("电话号码不能为空");
                    return;
                }
                // Spaces and hyphens are removed before counting. For example, "123 4567-8901"
                // becomes "12345678901", which has length 11 and passes, while 10 or 12 characters
                // are rejected.
                if (etPhone.getText().toString().replace(" ", "").replace("-", "").length() != 11) {
                    showToast("请输入正确格式的手机号码");
                    return;
                }
                // The counter starts before the send request and keeps running however that
                // request ends.
                new MyCount(60000, 1000, btnGetCode).start();
                // The field text goes out as typed, including any spaces or hyphens.
                mPresenter.requestMobileCodeSend(1, etPhone.getText().toString());

                break;

            case R.id.tv_qiehuan://密码登录左右切换

                // Switches to password mode: hides the get-code button, shows the eye, and masks
                // the code field.
                if (loginMode == 1) {
                    btnGetCode.setVisibility(View.GONE);
                    ivKjorbkj.setVisibility(View.VISIBLE);
                    tvQiehuan.setText("验证码登录");
                    etCode.setHint("请输入密码");
                    tvForget.setText("忘记密码?");
                    tvForget.setTextColor(getResources().getColor(R.color.color333333));
                    etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginMode = 2;
                } else if (loginMode == 2) {
                    btnGetCode.setVisibility(View.VISIBLE);
                    ivKjorbkj.setVisibility(View.GONE);
                    tvQiehuan.setText("密码登录");
                    etCode.setHint("请输入验证码");
                    tvForget.setText("*未注册的手机将自动创建新账号");
                    tvForget.setTextColor(getResources().getColor(R.color.color999999));
                    // Code mode shows the typed code in clear text.
                    etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginMode = 1;
                }

                break;

            case R.id.iv_kjorbkj://眼睛

                // Flips between masked and plain text, and passwordShown tracks which icon is
                // showing.
                if (passwordShown == 0) {
                    passwordShown = 1;
                    etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivKjorbkj.setImageResource(R.mipmap.bg_mmmw);
                } else {
                    passwordShown = 0;
                    etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivKjorbkj.setImageResource(R.mipmap.bg_mmaw);
                }

                break;
            case R.id.iv_login_rule_status://协议按钮
                // Flips between only 1 and 0.
                if (ischeck == 0) {
                    ischeck = 1;
                } else if (ischeck == 1) {
                    ischeck = 0;
                }
                break;
            case R.id.tv_login_rule://查看协议
                // ContentLookActivity gets the page address under "url" and its title under
                // "name".
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://agreement.example:9091/html/useragreement.html");
                bundle.putString("name", UIUtils.getString(R.string.users_soft_rule));
                readyGo(ContentLookActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccreditSucceed(int requestCode) {
        // Only request code 12 opens the camera, and its result comes back under request code 0.
        if (12 == requestCode) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用相机
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onAccreditFailure(int requestCode) {
        if (12 == requestCode) {
            showToast("相机未获取到授权，无法继续操作");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches this activity's window, so the layout must be set before it.
        // Here it runs after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
