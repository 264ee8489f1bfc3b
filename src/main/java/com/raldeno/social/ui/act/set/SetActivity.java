/*
 * Settings screen that shows the signed-in user's avatar, name, phone and installed version, with
 * rows for logout, password change, version check and an about page. On start it asks SetPresenter
 * for a version check with flag 1 and fills its views from LoginUtils. Clicks are routed through
 * one onClick switch. Tapping the version row requests permissions first, after which the
 * presenter runs a version check with flag 3. goDownload and stopDownload are the targets of
 * SetPresenter's storage permission request.
 */
package com.raldeno.social.ui.act.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.aboutus.AboutUsActivity;
import com.raldeno.social.ui.act.modifypassword.ModifyPasswordActivity;
import com.raldeno.social.ui.widget.CircleImg;
import com.raldeno.social.utils.CheckVersionUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;

public class SetActivity extends BaseActivity<SetPresenter> implements SetView{

    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    @BindView(R.id.iv_head)
    CircleImg ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_modify_password)
    RelativeLayout rlModifyPassword;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_new)
    TextView tvNew;

    /**
     * 是否强制更新 默认不强制
     */
    private boolean isForceUpdates = false;

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_set;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.setting), false, null);
    }

    @Override
    protected void initData() {
        // This starts before the header views are filled, and its result comes back through the
        // load callbacks with flag 1.
        mPresenter.requestCheckNewVersion(1);
        // A null or empty icon address falls back to the bundled default head image instead of
        // being handed to Glide.
        if (LoginUtils.getF_HeadIcon() != null && LoginUtils.getF_HeadIcon().length() > 0) {
            GlideUtils.GlideHead(this, LoginUtils.getF_HeadIcon(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.bg_default_head);
        }
        tvName.setText(LoginUtils.getF_RealName());
        // The phone text is replaced only when a number is stored. Otherwise the view keeps the
        // text the layout gives it.
        if (LoginUtils.getF_MobilePhone() != null && LoginUtils.getF_MobilePhone().length() > 0) {
            tvPhone.setText(LoginUtils.getF_MobilePhone());
        }
        tvVersion.setText(UIUtils.getString(R.string.now_version)+ CheckVersionUtils.getVersionName(this));
        // All four rows share this activity as their click listener, and onClick tells them apart
        // by view id.
        tvLoginout.setOnClickListener(this);
        rlModifyPassword.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadSuccess(Object object, int requestFlag) {

    }

    @Override
    public void loadStart(Object object, int requestFlag) {

    }

    @Override
    public void loadEmpty(Object object, int requestFlag) {

    }

    @Override
    public void loadFail(Object object, int requestFlag) {

    }

    @Override
    public void dealAgreenPermission(int requestFlag) {

    }

    @Override
    public void dealRefusePermission(int requestFlag) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_loginout:
                logout();
                break;
            case R.id.rl_modify_password:
                readyGo(ModifyPasswordActivity.class);
                break;
            case R.id.rl_version:
                // The version check goes through a permission request first. SetPresenter then
                // runs requestCheckNewVersion(3) whether or not the permissions are granted.
                mPresenter.startRequestPermission(this);
                break;
            case R.id.rl_about_us:
                readyGo(AboutUsActivity.class);
                break;
                default:
                    break;
        }
    }

    @Override
    public void goDownload(String downLoadUrl) {
        // The APK is saved under PathStorage.APP_PATH with a fixed file name.
        showDownProgress(downLoadUrl, UIUtils.getString(R.string.dialog_update_title),
                PathStorage.APP_PATH, "倾蜜.apk", true);
    }

    @Override
    public void stopDownload() {
        showPermissionTip();
    }

    @Override
    public void onBackPressed() {
        // While isForceUpdates is true the back key is ignored, so the screen cannot be left
        // during a forced update. The field starts as false, so by default back behaves normally.
        if(!isForceUpdates){
            super.onBackPressed();
        }
    }
}
