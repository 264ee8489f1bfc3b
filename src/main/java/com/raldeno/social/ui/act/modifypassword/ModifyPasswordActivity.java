/*
 * Screen where the user enters the old password, a new password and the new password again. The
 * fields are checked locally, then the trimmed old and new values go to the presenter with request
 * id 1. Results come back through the load callbacks: a failure shows its message as a toast, and
 * an empty result for id 1 ends the flow.
 */
package com.raldeno.social.ui.act.modifypassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordView {
    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.et_new_pass_once)
    EditText etNewPassOnce;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return new ModifyPasswordPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_modify_password;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.modify_password), false, null);
    }

    @Override
    protected void initData() {
        // Routes taps on the confirm button to this activity's onClick, which holds all the
        // validation.
        tvSure.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object o, int id) {

    }

    @Override
    public void loadSuccess(Object o, int id) {
    }

    @Override
    public void loadFail(Object o, int id) {
        // The message object is cast to CharSequence, so a presenter passing any other type would
        // throw ClassCastException here.
        CustomToast.showShortGravityCenter((CharSequence) o);
    }

    @Override
    public void loadEmpty(Object o, int id) {
        // Id 1 matches the request id sent in onClick, so only that request clears the stored
        // "secret" value, shows success and closes the screen.
        if (id == 1) {
            SharedPreferenceUtil.getInstance().removeValue("secret");
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.modify_password_success));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // The checks run in order and the first one that fails shows its toast and stops.
                // They test untrimmed text, so a field holding only spaces passes.
                if (etOldPass.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_old_password));
                    return;
                }
                if (etNewPass.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_new_password));
                    return;
                }
                if (etNewPassOnce.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.once_again_new_password));
                    return;
                }
                // The entries are compared untrimmed while trimmed values are sent, so "abc " and
                // "abc" are rejected here.
                if (!etNewPass.getText().toString().equals(etNewPassOnce.getText().toString())) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.passwords_entered_different));
                    return;
                }
                mPresenter.requestLoginOut(1, etOldPass.getText().toString().trim(), etNewPass.getText().toString().trim());

                break;
        }
    }
}
