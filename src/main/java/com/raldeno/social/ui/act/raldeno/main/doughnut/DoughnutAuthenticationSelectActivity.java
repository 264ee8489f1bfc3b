/*
 * Offers four verification options as clickable rows; a tap opens IdentityCardAttestationActivity
 * for a result, with a type string matching the row. When that screen comes back with RESULT_OK,
 * this one passes RESULT_OK on to its own caller and closes; any other result leaves it open. No
 * presenter is used, so the load callbacks are empty.
 */
package com.raldeno.social.ui.act.raldeno.main.doughnut;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.ui.act.raldeno.mine.set.attestation.IdentityCardAttestationActivity;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

/**
 * 甜心圈认证方式选择：豪宅、豪车、学历、职业，选中后进入对应的资料认证；
 * 认证提交(或付费)成功后带RESULT_OK返回，甜心圈页据此刷新
 */
public class DoughnutAuthenticationSelectActivity extends BaseActivity {

    /**
     * Request code for the verification screen; onActivityResult reacts only to results tagged
     * with it.
     */
    private static final int REQUEST_ATTESTATION = 101;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doughnut_authentication_select;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.doughnut_auth_select_title), false, null);
    }

    @Override
    protected void initData() {
        // The activity itself is the listener, so all four rows arrive in onClick below.
        findViewById(R.id.ll_auth_house).setOnClickListener(this);
        findViewById(R.id.ll_auth_car).setOnClickListener(this);
        findViewById(R.id.ll_auth_education).setOnClickListener(this);
        findViewById(R.id.ll_auth_profession).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When isFastDoubleClick reports a repeat tap, the click is ignored.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // type与IdentityCardAttestationActivity一致：1豪宅，2豪车，3学历，4职业
        String type = null;
        switch (v.getId()) {
            case R.id.ll_auth_house:
                type = "1";
                break;
            case R.id.ll_auth_car:
                type = "2";
                break;
            case R.id.ll_auth_education:
                type = "3";
                break;
            case R.id.ll_auth_profession:
                type = "4";
                break;
            default:
                break;
        }
        // A click from any view other than the four rows leaves type null and opens nothing.
        if (type != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            // Started for a result so the outcome returns to onActivityResult under
            // REQUEST_ATTESTATION.
            readyGoForResult(IdentityCardAttestationActivity.class, REQUEST_ATTESTATION, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ATTESTATION && resultCode == RESULT_OK) {
            // Forwarding RESULT_OK and finishing returns the user straight to the caller, which
            // can refresh; a cancelled verification leaves the choice list open to pick again.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadSuccess(Object data, int requestCode) {

    }

    @Override
    public void loadEmpty(Object data, int requestCode) {

    }

    @Override
    public void loadFail(Object data, int requestCode) {

    }
}
