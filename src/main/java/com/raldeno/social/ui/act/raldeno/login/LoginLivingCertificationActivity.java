/*
 * Runs the face-liveness step that completes a sign-up or resubmits a liveness photo, then
 * finishes the login. Tapping the confirm button opens the offline liveness screen; its best image
 * is uploaded through the presenter; and each loadSuccess callback starts the next request by
 * flag. Flag 1 (upload) leads to 2 (full profile submit), then to 4 (home page fetch), which
 * caches the profile and opens the main screen. Flag 1 leads instead to 3 (photo-only submit) when
 * a "from" extra is present. The presenter reports back through the LoginView callbacks, and the
 * profile fields read from the launching intent are held until the flag 2 request.
 */
package com.raldeno.social.ui.act.raldeno.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.entity.FinishPageEntity;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.chat.DemoApplication;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.face.fp.OfflineFaceLivenessActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Routes every presenter result through loadSuccess or loadFail using the flag it passed, so the
 * numeric flags here must match the ones passed in each presenter call.
 */
public class LoginLivingCertificationActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Profile values carried over from the earlier sign-up screens and sent unchanged in the flag
     * 2 profile request.
     */
    String avatar, birth, nickname;
    String contact_way, contact_way_content, selectsex = "", selectgx = "", selectype = "", selectxcfs = "";
    private String mLat = "";
    private String mLng = "";
    private String province_name = "";
    private String city_name = "";
    /**
     * Local path of the liveness image. It is set in onActivityResult and read again by ImLogin
     * when it re-uploads the image.
     */
    private String filePath;
    /**
     * Any non-empty value switches the flow to the photo-only resubmission that returns RESULT_OK
     * instead of opening the main screen.
     */
    String from;
    /**
     * Upload key of the liveness photo returned by the flag 1 callback, sent as the file_url of
     * the profile request.
     */
    private String livingurl = "";
    private String phone = "";

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_livingcertification;
    }

    @Override
    protected void initToolbar(Bundle inState) {
        setShowTitle(true, "", false, null);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initData() {
        getIntentData();
        listener();
    }

    /**
     * getStringExtra returns null for a missing extra, so the empty-string defaults above are
     * replaced by null when the caller omits a key.
     */
    private void getIntentData() {
        avatar = getIntent().getStringExtra("avatar");
        birth = getIntent().getStringExtra("birth");
        nickname = getIntent().getStringExtra("nickname");
        contact_way = getIntent().getStringExtra("contact_way");
        contact_way_content = getIntent().getStringExtra("contact_way_content");
        selectsex = getIntent().getStringExtra("selectsex");
        selectgx = getIntent().getStringExtra("selectgx");
        selectype = getIntent().getStringExtra("selectype");
        selectxcfs = getIntent().getStringExtra("selectxcfs");
        mLat = getIntent().getStringExtra("mLat");
        mLng = getIntent().getStringExtra("mLng");
        province_name = getIntent().getStringExtra("province_name");
        city_name = getIntent().getStringExtra("city_name");
        from = getIntent().getStringExtra("from");
        phone = getIntent().getStringExtra("phone");
    }

    public void listener() {
        btnSure.setOnClickListener(this);
    }


    @Override
    public void loadSuccess(Object data, int flag) {
        // The upload callback passes the stored object key as data, which becomes the liveness URL
        // for either profile request.
        if (flag == 1) {//上传图片
            livingurl = (String) data;
            if (from != null && from.length() > 0) {
                // Resubmission path: only file_url is filled and flag 3 is used, so success ends
                // at the flag 3 branch rather than the home-page fetch.
                mPresenter.requestImprovePersonalInformation(3, "", "", "", "", livingurl, "", "", "", "", "", "", "", "", "");
            } else {
                // The argument order must match the presenter's parameters: avatar, nickname,
                // gender, birth, file_url, address (province), address_code (city), appear_gender,
                // desire_spect_type, appear_type, lat, lon, third_account_type, third_account.
                mPresenter.requestImprovePersonalInformation(2, avatar, nickname, selectsex, birth, livingurl, province_name, city_name, selectgx, selectype, selectxcfs, mLat, mLng, contact_way, contact_way_content);
            }
        } else if (flag == 2) {//完善个人信息
            // The profile request returns no data, so the saved nickname and avatar are fetched
            // with a separate request under flag 4.
            mPresenter.requestPersonalHomePage(4);
        } else if (flag == 3) {//完善个人信息
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.message_submitted));
            // Lets the activity that started this screen for a result see that the resubmission
            // succeeded.
            setResult(RESULT_OK);
            finish();
        } else if (flag == 4) {//获取说个人信息
            // The presenter forwards getData() unchecked, so bean may be null; both blocks below
            // guard against that.
            PersonalHomePageBean bean = (PersonalHomePageBean) data;
            UserInfosBean bean1 = LoginContext.getUserInfoBean();
            if (bean1 != null && bean != null) {
                bean1.getExtra_data().setAvatar(bean.getAvatar());
                bean1.getExtra_data().setNickname(bean.getNickname());
                bean1.getExtra_data().setGender(bean.getGender());
                LoginContext.setUserInfoBean(bean1);
            }
            // The nickname and avatar are written to preferences and the chat profile only when a
            // nickname came back, so an empty nickname keeps the old values.
            if (bean != null && bean.getNickname() != null && bean.getNickname().length() > 0) {
                SharedPreferenceUtil.getInstance().setString("name", bean.getNickname());
                SharedPreferenceUtil.getInstance().setString("logoUrl", bean.getAvatar());
                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(bean.getNickname());
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(bean.getAvatar());
                DemoHelper.getInstance().setCurrentUserName(UserInfoUtils.getAccId());
            }
            // The login flag is set even when the profile fetch returned nothing, and
            // FinishPageEntity is posted before navigation so that subscribed screens can close.
            SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.message_submitted));
            EventBus.getDefault().post(new FinishPageEntity());
            readyGo(MainActivity.class);
            finish();
        }
    }

    /**
     * Logs into the chat service with the stored account id and token. On success it loads local
     * groups and conversations, updates the push nickname, and uploads filePath under flag 1,
     * which enters the same flag chain as onActivityResult.
     */
    public void ImLogin() {
        Log.d(TAG, "EMClient.getInstance().login");
        EMClient.getInstance().login(UserInfoUtils.getAccId(), UserInfoUtils.getToken(), new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "login: onSuccess");
                // ** manually load all local groups and conversations
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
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
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                mPresenter.requestUploadAvatar(1, filePath);
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d(TAG, "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d(TAG, "login: onError: " + code);
            }
        });
    }

    @Override
    public void loadFail(Object data, int flag) {
        // Every presenter failure path passes a message string as data, which this cast depends
        // on.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadEmpty(Object data, int flag) {

    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void dealRefusePermission(int code) {
        // Runs when the presenter's permission request reports a refusal.
        showPermissionTip();
    }

    @Override
    public void dealAgreenPermission(int code) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSure) {//确认提交
            // Ignores rapid repeat taps so the liveness screen is not opened twice.
            if (FastClickUtils.isFastDoubleClick()) {
                return;
            }
            // The result comes back in onActivityResult under OFFLINE_FACE_LIVENESS_REQUEST.
            startActivityForResult(new Intent(LoginLivingCertificationActivity.this, OfflineFaceLivenessActivity.class), OFFLINE_FACE_LIVENESS_REQUEST);
        }
    }

    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == OFFLINE_FACE_LIVENESS_REQUEST) {
            //离线活体结果回调，获取图片后上传
            if (data != null) {
                // The liveness screen returns the path of its chosen image under the
                // "bestimage_path" extra.
                filePath = data.getStringExtra("bestimage_path");
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                    // Without an image there is nothing to upload, so the screen closes instead of
                    // waiting.
                    finish();
                } else {
                    mPresenter.requestUploadAvatar(1, filePath);
                    Log.d("worirrrr", filePath);
                }
            } else {
                // A null intent, for example after the user backs out of the liveness screen,
                // leaves this screen open so the button can be tapped again.
                Toast.makeText(this, "出现错误请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
