/*
 * Builds every page inside one shell layout. onCreate inflates the subclass layout into the
 * content frame, creates the presenter, lets initToolbar set up the title bar, and then binds
 * views, EventBus and the load view before initData runs. Subclasses override empty hooks to
 * receive clicks, retries, handler messages and permission results. Shared helpers cover loading
 * dialogs, navigation, choosing a publishing platform, runtime permissions, file and apk
 * downloads, and logout. onDestroy releases the dialogs, the handler's queue, the EventBus
 * registration and the AppManager entry.
 */
package com.raldeno.social.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldeno.social.R;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.entity.LoginOutEntity;
import com.raldeno.social.push.MyMessageReceiver;
import com.raldeno.social.ui.act.issuance.IssuanceActivity;
import com.raldeno.social.ui.act.issuance.MicroBlogIssuanceActivity;
import com.raldeno.social.ui.act.issuance.WeChatIssuanceActivity;
import com.raldeno.social.ui.act.login.LoginActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.raldeno.login.LoginFastActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raldeno.social.ui.download.AppDownLoadHelper;
import com.raldeno.social.ui.download.AppProgressListener;
import com.raldeno.social.ui.view.loadview.help.OnLoadViewListener;
import com.raldeno.social.ui.view.loadview.load.LoadViewHelper;
import com.raldeno.social.ui.widget.dialog.DownLoadDialog;
import com.raldeno.social.ui.widget.dialog.LoadingDialog;
import com.raldeno.social.utils.AppManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DataCleanManager;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UserInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseActivity 与 BaseProgressActivity 共用的部分：标题栏、加载框、页面跳转、权限、下载更新、退出登录。
 * 页面布局放进 layout_base_title 的 fl_base_content；initToolbar 里隐藏标题栏时，标题栏从布局中移除。
 */
public abstract class BaseTitleActivity<P> extends AppCompatActivity implements View.OnClickListener {

    /**
     * Uses the simple name of the concrete subclass at runtime, so each page logs under its own
     * name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 页面消息，交给 handleChildMsg 处理
     */
    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleChildMsg(msg);
        }
    };
    /**
     * Assigned once in onCreate, after the page layout is inflated and before initToolbar, so
     * initToolbar and initData can already use it; it stays null if createPresenter returns null.
     */
    protected P mPresenter;
    public Context mContext;
    public LoadingDialog promptDialog;
    public LoadViewHelper loadViewHelper;
    /**
     * Built on first use and reused for later downloads and for the retry after a failure.
     */
    private DownLoadDialog mDownLoadDialog;

    private LinearLayout llBaseRoot;
    /**
     * This title bar may be detached from llBaseRoot in onCreate; showTitleBar re-attaches it when
     * it has no parent.
     */
    private View rlBaseTitle;
    public ImageView iv_back;
    public TextView tv_title;
    public TextView tv_right;
    public TextView tv_righttwo;
    public ImageView iv_imag_right;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract int getLoadViewId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // The shell layout is set first; the subclass layout goes into its content frame, so
        // subclasses must not call setContentView themselves.
        super.setContentView(R.layout.layout_base_title);
        llBaseRoot = findViewById(R.id.ll_base_root);
        rlBaseTitle = findViewById(R.id.rl_base_title);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        tv_righttwo = findViewById(R.id.tv_righttwo);
        iv_imag_right = findViewById(R.id.iv_imag_right);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FrameLayout content = findViewById(R.id.fl_base_content);
        int layoutId = getLayoutId();
        // Both 0 and -1 mean the page has no layout of its own, and the content frame stays empty.
        if (layoutId != 0 && layoutId != -1) {
            LayoutInflater.from(this).inflate(layoutId, content, true);
        }
        mPresenter = createPresenter();
        initToolbar(savedInstanceState);
        if (rlBaseTitle.getVisibility() != View.VISIBLE) {
            // 不显示标题栏时移除，页面布局里同 id 的控件才能被找到
            llBaseRoot.removeView(rlBaseTitle);
        }
        // Binding runs after inflation and after the hidden title bar is removed, so it resolves
        // ids against the final view tree.
        ButterKnife.bind(this);
        // Registration happens only for classes annotated with BindEventBus, and only once. A
        // RuntimeException from register, for example when the class declares no subscriber
        // methods, is logged and does not stop onCreate.
        if (this.getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (RuntimeException e) {
                Log.e("BaseActivity", "EventBus register failed: " + e.getMessage());
            }
        }
        // The load view is set up before initData, so initData can already use loadViewHelper.
        initLoadView();
        initData();
    }

    /**
     * An id of 0 or -1, or an id that is not found in the layout, leaves loadViewHelper null, so
     * callers must null-check it. Retry taps are forwarded to dealLoadViewRetry.
     */
    private void initLoadView() {
        int loadViewId = getLoadViewId();
        if (loadViewId != -1 && loadViewId != 0) {
            View view = findViewById(loadViewId);
            if (view == null) {
                return;
            }
            loadViewHelper = new LoadViewHelper(view);
            loadViewHelper.setListener(new OnLoadViewListener() {
                @Override
                public void onRetryClick() {
                    dealLoadViewRetry();
                }
            });
        }
    }

    /**
     * @param isShowTitle 是否显示标题栏
     * @param title       标题
     * @param isShowRight 是否显示右侧文字按钮 tv_right
     * @param rightText   tv_right 文字
     */
    public void setShowTitle(boolean isShowTitle, String title, boolean isShowRight, String rightText) {
        // Each call hides tv_righttwo and iv_imag_right again. The longer overloads therefore call
        // this one first and then show their own extra button.
        showTitleBar(isShowTitle);
        tv_title.setText(title);
        tv_right.setText(rightText);
        tv_right.setVisibility(isShowRight ? View.VISIBLE : View.GONE);
        tv_righttwo.setVisibility(View.GONE);
        iv_imag_right.setVisibility(View.GONE);
    }

    /**
     * @param rightColor tv_right 文字颜色
     */
    public void setShowTitle(boolean isShowTitle, String title, boolean isShowRight, String rightText, int rightColor) {
        setShowTitle(isShowTitle, title, isShowRight, rightText);
        // The colour is an ARGB value passed to setTextColor, not a colour resource id.
        tv_right.setTextColor(rightColor);
    }

    /**
     * 两个右侧文字按钮：tv_right 在最右，tv_righttwo 在它左边
     */
    public void setShowTitle(boolean isShowTitle, String title, boolean isShowRight, String rightText,
                             boolean isShowRightTwo, String rightTwoText) {
        setShowTitle(isShowTitle, title, isShowRight, rightText);
        tv_righttwo.setText(rightTwoText);
        tv_righttwo.setVisibility(isShowRightTwo ? View.VISIBLE : View.GONE);
    }

    /**
     * 右侧图标按钮 iv_imag_right
     */
    public void setShowTitle(boolean isShowTitle, String title, boolean isShowRight, String rightText,
                             boolean isShowRightImage, int rightImageRes) {
        setShowTitle(isShowTitle, title, isShowRight, rightText);
        iv_imag_right.setImageResource(rightImageRes);
        iv_imag_right.setVisibility(isShowRightImage ? View.VISIBLE : View.GONE);
    }

    private void showTitleBar(boolean show) {
        // A bar with no parent was removed in onCreate; it goes back in at index 0 so it sits
        // above the content. Hiding it later only sets GONE and does not remove it.
        if (show && rlBaseTitle.getParent() == null) {
            llBaseRoot.addView(rlBaseTitle, 0);
        }
        rlBaseTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty default; subclasses override it and can pass this activity as the click listener for
     * their own views.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Called from the load view's retry button; it is only wired up when initLoadView created a
     * helper.
     */
    public void dealLoadViewRetry() {
    }

    protected void handleChildMsg(Message msg) {
    }

    /**
     * 收到推送 / 连线消息时点亮屏幕并解锁
     */
    public void wakeUpAndUnlock(Context context) {
        MyMessageReceiver.wakeUpAndUnlock(context);
    }

    /**
     * 注册页面需要的广播，子类实现
     */
    public void registerBoradcastReceiver() {
    }

    /**
     * 状态栏文字颜色：isBlack 为 true 时白底黑字
     */
    public void changeStatusBarTextImgColor(boolean isBlack) {
        // The light status bar flag needs API 23. On older devices nothing changes. Passing 0
        // replaces the whole system UI visibility, so it also clears any other flags set on the
        // decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(isBlack ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }

    /**
     * 在 WebView 中打开网页，页面内跳转仍在该 WebView 中
     */
    public void initWebView(String url, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With an empty or null url the settings and client are still applied, but nothing is
        // loaded.
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /* ---------------- BaseView / BaseProgressViewView ---------------- */

    public void loadStart(Object object, int requestCode) {

    }

    /**
     * Presenter callbacks can call this from any thread, because showPromptDialog switches to the
     * UI thread.
     */
    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        closeLoadingDialog();
    }

    public void onErrorCode(BaseModel model) {

    }

    public void showError(String msg) {
        showToast(msg);
    }

    /* ---------------- 加载框 ---------------- */

    public void showLoadingDialog() {
        showPromptDialog(getResources().getString(R.string.loading));
    }

    public void showSubmitingDialog() {
        showPromptDialog(getResources().getString(R.string.submiting));
    }

    public void showSubmitingVideoDialog() {
        showPromptDialog(getResources().getString(R.string.video_submiting));
    }

    public void showProcessingDialog() {
        showPromptDialog(getResources().getString(R.string.core_processing));
    }

    /**
     * One LoadingDialog is shared by all four prompt variants; each call only swaps its message
     * and shows it again. The finishing and destroyed check stops a dialog being shown on a window
     * that is going away.
     */
    private void showPromptDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (promptDialog == null) {
                    promptDialog = new LoadingDialog(BaseTitleActivity.this);
                }
                promptDialog.setMessage(message);
                promptDialog.setStart();
                promptDialog.show();
            }
        });
    }

    /**
     * Runs on the caller's thread without posting. It does nothing if the dialog was never created
     * or is already hidden.
     */
    public void closeLoadingDialog() {
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        CustomToast.showShortGravityCenter(msg);
    }

    public void showLongToast(String msg) {
        CustomToast.showLong(msg);
    }

    /* ---------------- 页面跳转 ---------------- */

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * A null bundle starts the target with no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    /**
     * Finishing right after startActivity takes this page off the back stack, so Back from the
     * target does not return here.
     */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 稿件发布：先选发布平台，再进入对应的发布页（结果码 500）
     *
     * @param isIssuanceAkr "1" 时可选 CMS 旧版
     */
    public void goFb(final String contentid, final String contentType, String contentText, final String columnId,
                     final String columnName, final String contentName, String isIssuanceAkr) {
        // contentText and isIssuanceAkr only configure the platform dialog. Each choice reports
        // back with request code 500, so the result arrives in onActivityResult with that code.
        DialogUtils.showPtDialog(this, "0", contentText, isIssuanceAkr, new DialogTaskTypeCallBack() {
            @Override
            public void sure(String name, String id) {
                Bundle bundle = new Bundle();
                bundle.putString("contentid", contentid);
                // Ids "1" and "2" get only contentid and contentname; for example, id "2" opens
                // MicroBlogIssuanceActivity. Any other id opens IssuanceActivity with the column
                // id, column name and content type added.
                if ("1".equals(id) || "2".equals(id)) {
                    // 微信 / 微博
                    bundle.putString("contentname", contentName);
                    readyGoForResult("1".equals(id) ? WeChatIssuanceActivity.class : MicroBlogIssuanceActivity.class,
                            500, bundle);
                } else {
                    bundle.putString("columnid", columnId);
                    bundle.putString("columnname", columnName);
                    bundle.putString("type", contentType);
                    readyGoForResult(IssuanceActivity.class, 500, bundle);
                }
            }
        });
    }

    /* ---------------- 权限 ---------------- */

    /**
     * 申请权限：全部已授权时直接 onAccreditSucceed，否则向系统申请，结果回到 onAccreditSucceed / onAccreditFailure
     */
    public void permissionDispose(int requestCode, String... permissions) {
        // Only permissions that are not yet granted are requested. For example, if CAMERA is
        // granted and RECORD_AUDIO is not, the system dialog asks for RECORD_AUDIO alone. With no
        // permissions passed, the list stays empty and onAccreditSucceed runs at once,
        // synchronously.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            onAccreditSucceed(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays mean the request was interrupted before the user answered, so neither
        // onAccreditSucceed nor onAccreditFailure is called.
        if (permissions.length == 0) {
            return;
        }
        // A single denied result is enough to report failure; success is reported only when every
        // result is granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onAccreditFailure(requestCode);
                return;
            }
        }
        onAccreditSucceed(requestCode);
    }

    /**
     * 权限已授予
     */
    public void onAccreditSucceed(int requestCode) {
    }

    /**
     * 权限被拒绝
     */
    public void onAccreditFailure(int requestCode) {
    }

    public void showPermissionTip() {
        // The dialog cannot be cancelled, and its only button leads to the system settings.
        new AlertDialog.Builder(this)
                .setTitle(getText(R.string.tip))
                .setMessage(R.string.permission_tip)
                .setCancelable(false)
                .setNeutralButton(R.string.setting,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                goSetPermission();
                            }
                        }).create().show();
    }

    public void goSetPermission() {
        // Opens this app's details page in system settings, where the user can grant permissions
        // by hand; the result comes back with request code 0.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 0);
    }

    /* ---------------- 下载 ---------------- */

    /**
     * 下载文件到 dirPath/fileName；isApk 为 true 时下载完提示安装
     */
    public void showDownProgress(final String url, final String title, final String dirPath, final String fileName,
                                 final boolean isApk) {
        // The dialog is shown and reset to 0 before the url is checked. An empty url therefore
        // only flashes the dialog and starts no download.
        if (mDownLoadDialog == null) {
            mDownLoadDialog = new DownLoadDialog(this).builder();
        }
        mDownLoadDialog.setTitle(title);
        mDownLoadDialog.setCancelable(false);
        mDownLoadDialog.show();
        mDownLoadDialog.setProgress(0);
        if (TextUtils.isEmpty(url)) {
            mDownLoadDialog.disMiss();
            return;
        }
        // The directory is created if it is missing; the file is saved at dirPath/fileName, and
        // fileName also serves as the download tag.
        File saveDir = new File(dirPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        final String path = new File(saveDir, fileName).getAbsolutePath();
        new AppDownLoadHelper.Builder()
                .setPath(path)
                .setTag(fileName)
                .setUrl(url)
                .setDownLoadListener(new AppProgressListener() {
                    @Override
                    public void onStart() {
                        mDownLoadDialog.setProgress(0);
                    }

                    @Override
                    public void update(long current, long total, boolean isFinished) {
                        // A total of 0 or less means the size is unknown, and the bar is left
                        // unchanged. The product is computed in long before dividing; for example,
                        // 512 of 2048 bytes gives 25.
                        if (total > 0) {
                            mDownLoadDialog.setProgress((int) (current * 100 / total));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mDownLoadDialog.disMiss();
                        // An apk asks for confirmation before installAPK runs. Any other file only
                        // shows a toast with its full saved path.
                        if (isApk) {
                            DialogUtils.showTipDialog(BaseTitleActivity.this,
                                    getString(R.string.core_download_success), new DialogTipBack() {
                                        @Override
                                        public void sure() {
                                            installAPK(path, url);
                                        }
                                    });
                        } else {
                            CustomToast.showShortGravityCenter(getString(R.string.core_download_saved) + path);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mDownLoadDialog.disMiss();
                        Log.i("download", "下载失败 " + errorMsg);
                        DialogUtils.showTipDialog(BaseTitleActivity.this,
                                getString(R.string.core_download_fail), new DialogTipBack() {
                                    @Override
                                    public void sure() {
                                        // Retry calls this method again with the same arguments
                                        // and reuses the same dialog.
                                        showDownProgress(url, title, dirPath, fileName, isApk);
                                    }
                                });
                    }
                })
                .create()
                .execute();
    }

    /**
     * 安装下载好的 apk，不能安装时用浏览器打开下载地址
     */
    private void installAPK(String path, String url) {
        // A missing file returns silently, without falling back to the browser.
        try {
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
            // All activities are finished once the installer starts, so the old version does not
            // stay in front.
            AppManager.getAppManager().finishAllActivity();
        } catch (Exception e) {
            // If anything above throws, the download url opens in a browser instead; a failure
            // there is ignored.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }

    /* ---------------- 退出登录 ---------------- */

    /**
     * 清除登录信息和缓存，回到登录页：交友端用户回快捷登录，其它回账号登录
     */
    public void logout() {
        final LoadingDialog dialog = new LoadingDialog(this).setMessage(getResources().getString(R.string.Are_logged_out));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        try {
            // Decided before anything is cleared. A non-empty account id, or any calling activity
            // inside the ui.act.raldeno package, sends the user to LoginFastActivity; otherwise
            // LoginActivity opens.
            boolean dating = !TextUtils.isEmpty(UserInfoUtils.getAccId())
                    || getClass().getName().startsWith("com.raldeno.social.ui.act.raldeno.");
            SharedPreferenceUtil.getInstance().setBoolean("is_login", false);
            SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);
            SharedPreferenceUtil.getInstance().setBoolean("ISUNLING", false);
            SharedPreferenceUtil.getInstance().setBoolean("socket_isbanned", false);
            LoginContext.cleanLoginBean();
            LoginContext.cleanUserInfoBean();
            LoginContext.cleanFilePreviewIP();
            LoginContext.cleanAppMenuBean();
            SharedPreferenceUtil.getInstance().clearData();
            DataCleanManager.cleanSharedPreference(this);
            DataCleanManager.cleanInternalCache(this);
            // The login page is started from the activity AppManager reports as current; if it
            // reports none, this activity is used.
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (currentActivity == null) {
                currentActivity = this;
            }
            currentActivity.startActivity(new Intent(currentActivity, dating ? LoginFastActivity.class : LoginActivity.class));
            // The LoginOutEntity event is posted before AppExit, so EventBus subscribers that are
            // still registered receive it.
            EventBus.getDefault().post(new LoginOutEntity());
            AppManager.getAppManager().AppExit(this);
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
        }
    }

    /* ---------------- 生命周期 ---------------- */

    @Override
    protected void onDestroy() {
        // Subclasses call this first and detach their presenter afterwards.
        super.onDestroy();
        closeLoadingDialog();
        if (mDownLoadDialog != null) {
            mDownLoadDialog.disMiss();
        }
        if (loadViewHelper != null) {
            loadViewHelper.onDestroy();
        }
        // This check covers registration made through BindEventBus in onCreate and any
        // registration a subclass made itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Pending messages are dropped so that handleChildMsg does not run after the page is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().removeActivity(this);
    }
}
