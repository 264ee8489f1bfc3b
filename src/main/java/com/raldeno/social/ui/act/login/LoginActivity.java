/*
 * Runs a phone-and-code login as a chain of presenter requests, each tagged with a request code
 * that loadSuccess and loadFail branch on. A submit click checks the fields and the agreement
 * toggle, saves phone and vcode, and asks for an IM signature (code 5). A usable signature sends
 * the login request (code 1). An enabled account then sends the authority request (code 2), whose
 * success opens MainNewActivity. The phone and vcode fields carry the input across these
 * asynchronous steps.
 */
package com.raldeno.social.ui.act.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.raldeno.social.App;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.bean.im.IMSignBean;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.socket.AppResponseDispatcher;
import com.raldeno.social.ui.act.main.MainNewActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.zhangke.websocket.WebSocketService;
import com.zhangke.websocket.WebSocketSetting;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.tv_login_phone_tip)
    TextView tvLoginPhoneTip;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.tv_login_vcode_tip)
    TextView tvLoginVcodeTip;
    @BindView(R.id.et_login_vcode)
    EditText etLoginVcode;
    @BindView(R.id.iv_login_rule_status)
    ImageView ivLoginRuleStatus;
    @BindView(R.id.tv_login_rule)
    TextView tvLoginRule;
    @BindView(R.id.tv_login_submit)
    TextView tvLoginSubmit;
    /**
     * Captured at the submit click and reused when the signature result arrives, so the login
     * request sends what was typed at submit time rather than what the fields hold later.
     */
    String phone;
    String vcode;
    /**
     * 1 means the agreement is accepted, which is the starting state, and 0 means it is not.
     * Submit is refused while it is 0, and the icon click flips between only these two values.
     */
    int ischeck=1;//是否选中

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_login;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false,null, false, null);

    }

    @Override
    protected void initData() {
        // Requests every listed permission under request code 300, with this activity receiving
        // the outcome.
        AndPermission.with(this)
            .requestCode(300)
                .permission("android.permission.CAMERA","android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.MODIFY_AUDIO_SETTINGS",
                        "android.permission.ACCESS_NOTIFICATION_POLICY",
                        "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
                        "android.permission.SYSTEM_ALERT_WINDOW",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION")
                .rationale(rationaleListener).callback(this).start();
        // setHint sizes the hints, and the three views below send their clicks to onClick.
        setHint();
        tvLoginSubmit.setOnClickListener(this);
        ivLoginRuleStatus.setOnClickListener(this);
        tvLoginRule.setOnClickListener(this);

    }


    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                // Resuming at once goes straight on with the request, with no explanation step in
                // between.
                rationale.resume();
        }
    };

    public void setHint() {
        SpannableString phoneHint = new SpannableString(getResources().getString(R.string.please_input_phone));
        SpannableString passHint = new SpannableString(getResources().getString(R.string.please_input_pass));

        // The true flag makes 15 a dp size, so the hints keep the same size whatever text size the
        // fields use. One span instance covers both strings from index 0 to their full length.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        phoneHint.setSpan(absoluteSizeSpan, 0, phoneHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        passHint.setSpan(absoluteSizeSpan, 0, passHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        etLoginAccount.setHint(phoneHint);
        etLoginVcode.setHint(passHint);
    }

    @Override
    public void loadFail(Object msg, int requestCode) {
        // Only login failures (code 1) show a message, and msg must then be a String or the cast
        // throws. Failures under codes 2 and 5 show nothing.
        if (requestCode == 1) {
            CustomToast.showShortGravityCenter((String) msg);
        }
    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        if (requestCode == 1) {//登录成功
            // A disabled account ends the chain here: no authority request is sent.
            if (((LoginBean) data).isF_EnabledMark()) {
                mPresenter.requestFunctionalAuthority(2,"0");
                // The flag is written as soon as the request is sent, before its result arrives.
                SharedPreferenceUtil.getInstance().setString("isgetappmenu", "true");
            } else {
                final Dialog dialog = DialogUtils.showRestrictLoginDialog(LoginActivity.this, UIUtils.getString(R.string.restricted_login));
                        // The Handler is created on the main thread, so the dismiss after 2000 ms
                        // also runs there.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                }
        }else if (requestCode==2){
            // The authority result is the last step of the chain.
            readyGoThenKill(MainNewActivity.class);

        }else if (requestCode==5){
            IMSignBean imSignBean= (IMSignBean) data;
            // The login request goes out only when the IM account is non-null and non-empty and
            // the user signature is non-null. An empty account string, for example, ends the flow
            // with no message.
            if(imSignBean.getTencentIMAccont()!=null&&imSignBean.getTencentIMAccont().length()>0&&imSignBean.getUsersig()!=null){
                mPresenter.request(1, phone, vcode);
            }
        }
    }

    @Override
    public void loadStart(Object msg, int requestCode) {

    }

    @Override
    public void loadEmpty(Object msg, int requestCode) {

    }

    /**
     * Connects to baseSocketUrl with the user id from LoginUtils appended, e.g. id 42 gives
     * baseSocketUrl followed by "42". The settings are written before the service starts, and the
     * application context starts the service.
     */
    public void WebSocketSetting(Activity activity) {
        Log.d("mainweb",""+LoginUtils.getF_Id());
        WebSocketSetting.setConnectUrl(BaseContent.baseSocketUrl+LoginUtils.getF_Id());//必选参数，设置连接的url
        WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());//设置自定义消息分发器
        WebSocketSetting.setReconnectWithNetworkChanged(true);//设置网络改变时，是否需要重新连接
        Context context = App.getContext();
        Intent intent = new Intent(context,WebSocketService.class);//启动服务
        context.startService(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_submit://登录
                // Rapid repeat taps are dropped, so one click sends one signature request.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Empty or whitespace-only fields end the click without a message.
                if (etLoginAccount.getText().toString().trim().isEmpty()){
                    return;
                }
                if (etLoginVcode.getText().toString().trim().isEmpty()){
                    return;
                }
                if (ischeck==0){
                    CustomToast.showShortGravityCenter(getResources().getString(R.string.agree_protocol));
                return;
                }
                phone = etLoginAccount.getText().toString().trim();
                vcode = etLoginVcode.getText().toString().trim();
                // Login does not start here. It waits for the signature result, which is handled
                // under code 5 in loadSuccess.
                mPresenter.requestGetIMSign(5,phone);
                break;
            case R.id.iv_login_rule_status:
                if (ischeck==0){
                    ivLoginRuleStatus.setImageResource(R.mipmap.login_input_check_yes);
                    ischeck=1;
                }else if (ischeck==1){
                    ivLoginRuleStatus.setImageResource(R.mipmap.login_input_check_no);
                    ischeck=0;
                }
                break;
            case R.id.tv_login_rule:
                Bundle bundle=new Bundle();
                // ContentLookActivity gets the page address under "url" and its title under
                // "name".
                bundle.putString("url", "http://agreement.example:9091/html/useragreement.html");
                bundle.putString("name", UIUtils.getString(R.string.users_soft_rule));
                readyGo(ContentLookActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccreditSucceed(int requestCode) {
        // Only request code 12 opens the camera. Other codes, such as the 300 used in initData, do
        // nothing here.
        if (12 == requestCode) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用相机
            // The capture result comes back under request code 0.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onAccreditFailure(int requestCode) {
        if (12 == requestCode) {
            showToast("相机未获取到授权，无法继续操作");
        }
    }


}
