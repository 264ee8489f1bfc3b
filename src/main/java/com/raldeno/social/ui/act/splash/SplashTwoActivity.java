/*
 * Runs the app's launch sequence: a version check, then chat login and profile lookups, then a
 * choice between the main screen and a start-up video screen. initData asks the presenter for the
 * version with flag 3. Each presenter reply comes back through loadSuccess, loadEmpty or loadFail
 * with the same flag, and loadSuccess chains the next request: 3 leads to 5 or 6, 6 leads to 4,
 * and 5 or 4 lead to 1. isForceUpdates records the version status, and it decides whether the back
 * key works.
 */
package com.raldeno.social.ui.act.splash;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.AddressBookBean;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.entity.FinishPageEntity;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.chat.HMSPushHelper;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.raldeno.login.LoginFastActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.widget.CustomVideoView;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.ui.widget.dialog.DialogSureCancelCallBack;
import com.raldeno.social.ui.widget.viewpagerindicator.CirclePageIndicator;
import com.raldeno.social.utils.AppManager;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 引导页
 */
@BindEventBus
public class SplashTwoActivity extends BaseActivity<SplashPresenter> implements SplashView {
    private static final String TAG = "StartUpActivity";
    boolean islogin;
    String token;
    private Button btnHome;
    private ViewPager pager;
    private CirclePageIndicator indicator;
    private GalleryPagerAdapter adapter;
    /**
     * One entry per guide page; the pager's page count and the last-page check both read its
     * length.
     */
    private int[] images = new int[]{
            R.mipmap.bg_logo, R.mipmap.bg_logo, R.mipmap.bg_logo
    };
    private final int MSG_SHOW_STARTUP = 1;
    /**
     * Version status from the check. It stays 0 until flag 3 returns, and only the value 1 lets
     * onBackPressed leave the screen.
     */
    private int isForceUpdates = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_splash;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);
    }

    @Override
    protected void initData() {
        // Flag 3 tags this request, and loadSuccess uses that flag to pick the version-handling
        // branch.
        mPresenter.requestGetVersion(3);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Logs in to the chat server with the stored account id and token, not with values from
     * userInfoBean. The bean supplies only the nickname and avatar. On success the flow goes on
     * with a profile request tagged flag 1.
     */
    public void imLogin(PersonalHomePageBean userInfoBean) {
        //登录
        EMClient.getInstance().login(UserInfoUtils.getAccId(), UserInfoUtils.getToken(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                //对于支持多昵称的sdk，sdk没有存储昵称的能力，所以需要demo层维护昵称，每次登录成功后，更新当前昵称
                if (userInfoBean.getNickname() != null && userInfoBean.getNickname().length() > 0) {
                    SharedPreferenceUtil.getInstance().setString("name", userInfoBean.getNickname());
                    SharedPreferenceUtil.getInstance().setString("logoUrl", userInfoBean.getAvatar());
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userInfoBean.getNickname());
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfoBean.getAvatar());
                    DemoHelper.getInstance().setCurrentUserName(UserInfoUtils.getAccId());
                }

                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");

                // Flag 1 makes loadSuccess route by gender to the main screen or the start-up
                // screen.
                mPresenter.requestPersonalHomePage(1);
                //使用try...catch捕获华为推送初始化异常
                try {
                    HMSPushHelper.getInstance().getHMSToken(SplashTwoActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
                // The callback posts to the UI thread because loadFail opens a dialog. Flag 4 is
                // passed, and the error message takes the bean's place.
                runOnUiThread(() -> loadFail(message, 4));
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void startMainActivity() {
        readyGoThenKill(MainActivity.class);
    }


    TextView tvGo, tvAdvertisingSlogan, tvWellcomeAdoration;
    CustomVideoView videoView;

    /**
     * Replaces the whole content view with the start-up layout, so views found from the first
     * layout no longer show. The bundled raw video plays and loops.
     */
    private void showStartUpActivity() {
        setContentView(R.layout.activity_start_up);
        videoView = (CustomVideoView) findViewById(R.id.videoView);
        tvGo = (TextView) findViewById(R.id.tv_go);
        tvAdvertisingSlogan = (TextView) findViewById(R.id.tv_advertising_slogan);
        tvWellcomeAdoration = (TextView) findViewById(R.id.tv_wellcome_adoration);

        // 加载本地raw的mp4
        String path = "android.resource://" + this.getPackageName() + "/" + R.raw.begin;
        videoView.setVideoURI(Uri.parse(path));
        //开始播放
        videoView.start();
        //准备监听
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                //循环播放
                mp.setLooping(true);
            }
        });
        //完成监听
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "isFirst" defaults to true, so an install with nothing stored sees the agreement
                // dialog. Later taps go straight to login.
                if (SharedPreferenceUtil.getInstance().getBoolean("isFirst", true)) {
                    DialogUtils.showAgreementDialog(SplashTwoActivity.this, new DialogSureCancelCallBack() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void sure() {
                            getposition();
                        }
                    });
                } else {
                    readyGo(LoginFastActivity.class);
                }
            }
        });
    }

    /**
     * Asks for storage read and write permission. isFirst is cleared and login opens only when
     * both are granted. A denial leaves isFirst true, so the next tap on the go button shows the
     * agreement again.
     */
    public void getposition() {
        // 动态申请
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        SharedPreferenceUtil.getInstance().setBoolean("isFirst", false);

                        readyGo(LoginFastActivity.class);

                    }
                });
    }


    /**
     * Sets up the guide pager and its circle indicator. The home button appears only on the last
     * page.
     */
    private void initGuideGallery() {
        final Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        btnHome = (Button) findViewById(R.id.btnHome);

        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setVisibility(View.VISIBLE);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setVisibility(View.VISIBLE);

        adapter = new GalleryPagerAdapter();
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the last index is 2, so selecting page 2 fades the button in,
                // and paging back to 0 or 1 hides it again.
                if (position == images.length - 1) {
                    btnHome.setVisibility(View.VISIBLE);
                    btnHome.startAnimation(fadeIn);
                } else {
                    btnHome.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds one full-bleed ImageView per position on demand, and removes it when the pager drops
     * that page.
     */
    public class GalleryPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(SplashTwoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(images[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }
    }

    /**
     * Every failed request ends in the same dialog. Retry restarts the presenter's permission
     * request, and quit finishes all tracked activities and then kills the process.
     */
    @Override
    public void loadFail(Object bean, int flag) {
        DialogUtils.showSplashDialog(SplashTwoActivity.this,
                UIUtils.getString(R.string.quit_app),
                UIUtils.getString(R.string.repeat), UIUtils.getString(R.string.load_fail_to_load), new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        mPresenter.startRequestPermission(SplashTwoActivity.this);
                    }

                    @Override
                    public void cancel() {
                        AppManager.getAppManager().finishAllActivity();
                        try {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        } catch (Exception e) {
                        }
                    }
                });

    }

    /**
     * Dispatches on the request flag and casts bean to the type that request returns, so a flag
     * paired with the wrong bean type would throw ClassCastException.
     */
    @Override
    public void loadSuccess(Object bean, int flag) {
        if (flag == 1) {
            PersonalHomePageBean info = (PersonalHomePageBean) bean;
            SharedPreferenceUtil.getInstance().setString("nickName", info.getNickname());
            // Gender 2 and 1 both go to the main screen, and gender 1 first reloads conversations
            // and groups. Gender 0 shows the start-up screen, and any other value leaves this
            // screen as it is.
            if (info.getGender() == 2) {
                readyGoThenKill(MainActivity.class);
            } else if (info.getGender() == 1) {
                System.currentTimeMillis();
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                readyGoThenKill(MainActivity.class);
            } else if (info.getGender() == 0) {
                showStartUpActivity();
            }
        } else if (flag == 4) {
            PersonalHomePageBean info = (PersonalHomePageBean) bean;
            // Here any gender other than 0 leads to the chat login, and a successful login then
            // requests flag 1.
            if (info.getGender() == 0) {
                showStartUpActivity();
            } else {
                imLogin(info);
            }

        } else if (flag == 2) {
            startMainActivity();
        } else if (flag == 3) {
            CheckVersionBean checkVersionBean = (CheckVersionBean) bean;
            isForceUpdates = checkVersionBean.getStatus();
            // Status 1 needs no update. A stored account id means the friend list is loaded: flag
            // 5 when the chat client is already logged in, otherwise flag 6, which later adds the
            // chat login. With no account id the start-up screen shows.
            if (isForceUpdates == 1) {
                // 不更新
                if (UserInfoUtils.getAccId() != null && UserInfoUtils.getAccId().length() != 0 && !UserInfoUtils.getAccId().equals("")) {
                    if (DemoHelper.getInstance().isLoggedIn()) {
                        mPresenter.requestFriendList(5);
                    } else {
                        mPresenter.requestFriendList(6);
                    }
                } else {
                    showStartUpActivity();
                }
            } else {
                DialogUtils.showUpVersionDialog(this, checkVersionBean.getMsg(),
                        isForceUpdates == 3 ? true : false, new DialogJoinRoomBack() {
                            @Override
                            public void sure() {
                                // Accepting starts the presenter's permission and download path
                                // with the link from the version reply.
                                mPresenter.startRequestPermission(SplashTwoActivity.this, checkVersionBean.getDownload_link());

                            }

                            @Override
                            public void cancel() {
                                // Declining an update takes the same path as status 1.
                                if (UserInfoUtils.getAccId() != null && UserInfoUtils.getAccId().length() != 0 && !UserInfoUtils.getAccId().equals("")) {
                                    if (DemoHelper.getInstance().isLoggedIn()) {
                                        mPresenter.requestFriendList(5);
                                    } else {
                                        mPresenter.requestFriendList(6);
                                    }
                                } else {
                                    showStartUpActivity();
                                }
                            }
                        });
            }
        } else if (flag == 5) {
            List<AddressBookBean> authInfo = (List<AddressBookBean>) bean;
            // The friend list is stored as JSON in the chat UI library's preferences, not in the
            // app's own SharedPreferenceUtil.
            com.hyphenate.easeui.utils.SharedPreferenceUtil.getInstance().setString("addressBookListBean", JsonUtil.toJson(authInfo));
            mPresenter.requestPersonalHomePage(1);
            //使用try...catch捕获华为推送初始化异常
            try {
                HMSPushHelper.getInstance().getHMSToken(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (flag == 6) {
            List<AddressBookBean> authInfo = (List<AddressBookBean>) bean;
            com.hyphenate.easeui.utils.SharedPreferenceUtil.getInstance().setString("addressBookListBean", JsonUtil.toJson(authInfo));
            // Flag 4 routes the profile reply to gender 0 or the chat login, since the chat client
            // was not logged in on this path.
            mPresenter.requestPersonalHomePage(4);

        }
    }

    /**
     * An empty friend list skips the cache write but still goes on to the profile request for the
     * same branch, so the launch does not stall.
     */
    @Override
    public void loadEmpty(Object bean, int flag) {
        if (flag == 5) {
            mPresenter.requestPersonalHomePage(1);
        } else if (flag == 6) {
            mPresenter.requestPersonalHomePage(4);
        }
    }


    @Override
    public void readyGoLogin() {

    }

    @Override
    public void readyGoMain() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View view) {
        // Request code 17 ties this permission request to the camera intent in onAccreditSucceed.
        permissionDispose(17, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onAccreditSucceed(int requestCode) {
        switch (requestCode) {
            case 17:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onAccreditFailure(int requestCode) {
        // Only code 12 shows a toast, so a failed request with code 17 from onClick ends silently.
        switch (requestCode) {
            // 访问相机资源
            case 12:
                showToast("相机未获取到授权，无法继续操作");
                break;
        }
    }

    @Override
    public void loadStart(Object bean, int flag) {

    }

    @Override
    public void goUpdate(CheckVersionBean checkVersionBean) {

    }

    @Override
    public void goDownload(String url) {
        // Downloads the update package into PathStorage.APP_PATH under a fixed file name with a
        // progress dialog.
        showDownProgress(url, UIUtils.getString(R.string.dialog_update_title), PathStorage.APP_PATH, "倾蜜.apk", true);
    }

    @Override
    public void stopDownload() {
        showPermissionTip();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless the version status is 1. That covers the wait for the version
        // reply, where the status is still 0, and every update status.
        if (isForceUpdates == 1) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this screen finishes at
        // once after super.onCreate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            finish();
            return;
        }
    }

    /**
     * Posting a FinishPageEntity on the event bus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(FinishPageEntity event) {
        finish();
    }


}
