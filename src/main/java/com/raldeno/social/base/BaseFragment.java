/*
 * A base fragment for screens built on presenters. onCreateView inflates the subclass layout,
 * binds views, registers with EventBus when the class carries BindEventBus, and creates the
 * presenter, then calls initToolbar, initLoadView and initData in that order; onDestroy detaches
 * the presenter and unregisters. One reusable dialog backs the loading and submit indicators. An
 * update flow downloads an APK with a progress dialog, then offers install or retry, and falls
 * back to a browser download page. logout clears stored login state and sends the user to
 * LoginActivity.
 */
package com.raldeno.social.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.raldeno.social.R;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.base.mvp.BaseView;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.entity.LoginOutEntity;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.login.LoginActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.download.AppDownLoadHelper;
import com.raldeno.social.ui.download.AppProgressListener;
import com.raldeno.social.ui.view.loadview.help.OnLoadViewListener;
import com.raldeno.social.ui.view.loadview.load.LoadViewHelper;
import com.raldeno.social.ui.widget.dialog.DownLoadDialog;
import com.raldeno.social.ui.widget.dialog.LoadingDialog;
import com.raldeno.social.utils.AppManager;
import com.raldeno.social.utils.DataCleanManager;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the presenter, the layout id, an optional load-view id and the toolbar and
 * data setup; P fixes the concrete presenter type held in mPresenter.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, View.OnClickListener {

    /**
     * showLoadingDialog and both submit dialogs share this field, so the method that first creates
     * it fixes its message. For example, if showLoadingDialog runs first, a later
     * showSubmitingDialog skips construction and still shows the loading text.
     */
    private LoadingDialog promptDialog;
    protected P mPresenter;
    /**
     * Called once per onCreateView, after view binding and before the init hooks; a null result is
     * tolerated by onDestroy.
     */
    protected abstract P createPresenter();
    public Context mContext;
    public View view;

    public LoadViewHelper loadViewHelper;
    private DownLoadDialog mDownLoadDialog;
    /**
     * Last address passed to showDownProgress, kept so the failure dialog can restart the download
     * with the same value.
     */
    String url;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        // Only classes annotated with BindEventBus subscribe. The isRegistered check prevents a
        // second registration when the view is recreated for the same instance, which EventBus
        // rejects with an exception.
        if (getClass().isAnnotationPresent(BindEventBus.class) && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The presenter is created before the init hooks run, so initToolbar and initData can
        // already use mPresenter.
        mPresenter = createPresenter();
        initToolbar(savedInstanceState);
        initLoadView();
        initData();
        return view;
    }

    /**
     * Empty default; subclasses override this to react to models carrying an error code.
     */
    @Override
    public void onErrorCode(BaseModel model) {

    }

    /**
     * getLoadViewId returning -1 skips setup and leaves loadViewHelper null, so any use of it must
     * check for null.
     */
    private void initLoadView() {
        int loadViewId = getLoadViewId();
        if (loadViewId != -1) {
            // This local view shadows the field; the lookup runs inside the inflated root layout.
            View view = this.view.findViewById(loadViewId);
            loadViewHelper = new LoadViewHelper(view);
            loadViewHelper.setListener(new OnLoadViewListener() {
                @Override
                public void onRetryClick() {
                    // Retry taps are forwarded to dealLoadViewRetry, which does nothing unless a
                    // subclass overrides it.
                    dealLoadViewRetry();
                }
            });
        }
    }

    protected abstract void initData();

    protected abstract int getLayoutId();

    /**
     * Return -1 when the layout has no load view.
     */
    protected abstract int getLoadViewId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    @Override
    public void showError(String msg) {
        // Errors go through showToast, which is empty here, so messages appear only if a subclass
        // overrides it.
        showToast(msg);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    public void closeLoadingDialog() {
        // Does nothing when no dialog has been created yet.
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
    }

    /**
     * 这段代码是封装加载框
     */
    public void showLoadingDialog() {
        if (promptDialog == null) {
            promptDialog = new LoadingDialog(getActivity()).setMessage(getResources().getString(R.string.loading));
        }
        // Shows on the calling thread, unlike the submit variants, which post the show to the UI
        // thread.
        promptDialog.show();
    }

    public void showSubmitingDialog() {
        if (promptDialog == null) {
            promptDialog = new LoadingDialog(getActivity()).setMessage(getResources().getString(R.string.submiting));
        }
        // Only the show is posted to the UI thread; the construction above still runs on the
        // caller's thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setStart is called before every show of a submit dialog.
                promptDialog.setStart();
                promptDialog.show();
            }
        });

    }

    /**
     * Same as showSubmitingDialog with the video message, and subject to the same shared-dialog
     * rule.
     */
    public void showSubmitingVideoDialog() {
        if (promptDialog == null) {
            promptDialog = new LoadingDialog(getActivity()).setMessage(getResources().getString(R.string.video_submiting));
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                promptDialog.setStart();
                promptDialog.show();
            }
        });

    }
    /**
     * <p>生命周期分割线</p>
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The root view reference is dropped before the presenter is detached; a null presenter is
        // skipped.
        view = null;
        if (mPresenter != null) mPresenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // loadViewHelper exists only when getLoadViewId returned something other than -1.
        if (loadViewHelper != null) {
            loadViewHelper.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These overloads build explicit intents to a class inside the host activity; a null bundle
     * adds no extras.
     */
    public void startActivity(Class<?> activity) {
        this.startActivity(activity, null);
    }

    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Fragment.startActivityForResult routes the result to this fragment's onActivityResult with
     * the given request code.
     */
    public void startActivityForResult(Class<?> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Behaves the same as startActivity(Class, Bundle).
     */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Variant with no extras.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLongToast(String message) {

    }

    public void showToast(String msg) {

    }

    public void showPermissionTip() {
        // The dialog cannot be cancelled, so its only exit is the settings button, which opens
        // this app's details page.
        new AlertDialog.Builder(getActivity())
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

    public void showPermissionLoactionTip() {
        // Same title, message and action as showPermissionTip().
        new AlertDialog.Builder(getActivity())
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

    public void showPermissionTip(String name) {
        // Unlike the other permission tips, this dialog is cancelable, puts name into its message,
        // and opens the location source settings instead of app details.
        new AlertDialog.Builder(getActivity())
                .setTitle(getText(R.string.tip))
                .setMessage("你未开启" + name + "功能，将影响您的使用，请打开该功能。")
                .setCancelable(true)
                .setNeutralButton(R.string.setting,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Intent i = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(i);
                            }
                        }).create().show();
    }
    /**
     * Returns true when either the GPS or the network provider is enabled; for example, GPS off
     * and network on gives true.
     */
    public static boolean isLocServiceEnable(Context context){
        LocationManager locationManager
                = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    public void goSetPermission() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI is built from the host activity's package name, so the page shown
        // belongs to this app; the request code is 0.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * <p>更新下载</p>
     *
     */
    public void showDownProgress(String urls) {
        // Stored first, so a retry reuses the same address even when it is empty.
        this.url=urls;
        if (mDownLoadDialog == null) {
            // Built once and reused on every call, including retries from showFinishTip.
            mDownLoadDialog = new DownLoadDialog(getActivity()).builder();
        }

        mDownLoadDialog.setTitle(UIUtils.getString(R.string.dialog_update_title));
        mDownLoadDialog.setCancelable(false);
        mDownLoadDialog.show();
        // Progress is reset on each call, so a retry starts again from 0.
        mDownLoadDialog.setProgress(0);
        // With an empty or null url the dialog is shown and then dismissed at once: no download
        // starts and no finish tip appears.
        if (TextUtils.isEmpty(urls)) {
            mDownLoadDialog.disMiss();
        } else {
            // The target directory is created before the helper writes the APK into it.
            File saveDir = new File(PathStorage.APP_PATH);
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            new AppDownLoadHelper.Builder()
                    .setPath(PathStorage.APP_PATH + "倾蜜.apk")
                    .setTag("1")
                    .setUrl(urls)
                    .setDownLoadListener(new AppProgressListener() {
                        @Override
                        public void onStart() {
                            Log.i("tag", "========开始");
                            mDownLoadDialog.setProgress(0);
                        }

                        @Override
                        public void update(long current, long total, boolean isFinished) {
                            // Percentage computed in float math: current 512 of total 2048 gives
                            // 25. A total of 0 makes the division infinite or NaN, which the int
                            // cast turns into Integer.MAX_VALUE or 0.
                            int progress = (int) (((float) current * 100.00f) / (float) total);
                            Log.i("tag", "========" + progress);
                            mDownLoadDialog.setProgress(progress);
                        }

                        @Override
                        public void onCompleted() {
                            mDownLoadDialog.disMiss();
                            Log.i("tag", "========" + Thread.currentThread().getName());
                            // Success leads to the install prompt, and failure leads to a retry
                            // prompt.
                            showFinishTip(true);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            mDownLoadDialog.disMiss();
                            Log.i("tag", "========失败"+errorMsg);
                            showFinishTip(false);
                        }
                    })
                    .create()
                    .execute();
        }
    }

    /**
     * 下载结束后提示
     * @param isSuccess 是否成功
     */
    private void showFinishTip(boolean isSuccess) {
        // Confirming success runs installAPK; confirming failure calls showDownProgress again with
        // the stored url, reopening the progress dialog.
        if (isSuccess){
            DialogUtils.showTipDialog(getActivity(), "下载成功", new DialogTipBack() {
                @Override
                public void sure() {
                    installAPK();
                }
            });

        }else {
            DialogUtils.showTipDialog(getActivity(), "下载失败", new DialogTipBack() {
                @Override
                public void sure() {
                    showDownProgress(url);
                }
            });
        }
    }


    /**
     * 安装下载好的apk
     */
    public void installAPK() {

        try {
            File file = new File(PathStorage.APP_PATH + File.separator + "倾蜜.apk");
            // A missing file ends the method silently, without the browser fallback.
            if (!file.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
            // After the installer is launched, every activity tracked by AppManager is finished.
            AppManager.getAppManager().finishAllActivity();
        } catch (Exception e) {
            // Any exception while building or starting the install intent falls back to the
            // browser page; errors from that fallback are ignored.
            try {
                dealDownFail();
            } catch (Exception e2) {
            }
        }
    }
    /**
     * 下载失败 用浏览器打开下载地址
     */
    public void dealDownFail() {
        // Opens a fixed download page with ACTION_VIEW, leaving the choice of handler to the
        // system.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String url = "http://apps.example/files/getApk_property";
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    public void logout() {
            // This local dialog shadows the shared promptDialog field and only ignores touches
            // outside; it is dismissed at the end of the try block.
            final LoadingDialog promptDialog = new LoadingDialog(getActivity()).setMessage(getResources().getString(R.string.Are_logged_out));
            promptDialog.setCanceledOnTouchOutside(false);
            promptDialog.show();
            try {
                // These four flags are written before clearData, which then clears the stored
                // data, followed by the preference and cache cleanup below.
                SharedPreferenceUtil.getInstance().setBoolean("is_login", false);
                SharedPreferenceUtil.getInstance().setBoolean("ROOMISOPEN", false);
                SharedPreferenceUtil.getInstance().setBoolean("ISUNLING", false);
                SharedPreferenceUtil.getInstance().setBoolean("socket_isbanned", false);
                LoginContext.cleanLoginBean();
                LoginContext.cleanFilePreviewIP();
                LoginContext.cleanAppMenuBean();
                SharedPreferenceUtil.getInstance().clearData();
                DataCleanManager.cleanSharedPreference(getActivity());
                DataCleanManager.cleanInternalCache(getActivity());
                // F_Id is read after clearing and is used only for logging.
                if (LoginUtils.getF_Id() == null || LoginUtils.getF_Id().length() <= 0) {
                    Log.d("mainwebme", "我被清咯");
                } else {
                    Log.d("mainwebme", LoginUtils.getF_Id());
                }
                // The login screen is started from the current activity before AppExit, and that
                // activity is finished afterwards. Any exception, such as a null current activity,
                // is swallowed and skips the steps that follow, including the dismiss.
                Activity currentActivity = AppManager.getAppManager().currentActivity();
                currentActivity.startActivity(new Intent(currentActivity, LoginActivity.class));
                LoginOutEntity loginOutEntity = new LoginOutEntity();
                // The LoginOutEntity is posted so that registered subscribers can react to the
                // logout.
                EventBus.getDefault().post(loginOutEntity);
                AppManager.getAppManager().AppExit(getActivity());
                currentActivity.finish();
                promptDialog.dismiss();
        } catch (Exception e) {

        }
    }



    /**
     * Empty hook called by the load view's retry button; override it to reload the data.
     */
    public void dealLoadViewRetry() {
    }
}
