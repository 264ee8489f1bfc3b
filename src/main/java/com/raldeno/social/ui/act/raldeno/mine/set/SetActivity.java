/*
 * Builds the settings screen: it loads the user's saved settings and shows them in switches and
 * labels. Each change is sent back through SetPresenter.requestSaveSet with request type 4, and
 * the screen also handles cache clearing, the version check and download, logout, and navigation
 * to sub-screens. initData starts the settings request (type 1), fills the picker option lists,
 * starts a background cache-size query and attaches listeners. Results come back through the
 * SetView callbacks; loadSuccess branches on the request type, and mHandler carries the cache size
 * from the worker thread to the UI thread.
 */
package com.raldeno.social.ui.act.raldeno.mine.set;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.MySetBean;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.aboutus.AboutUsActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.accountrelated.AccountreLatedActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.blacklist.BlackListActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.enterprisecertification.OpenEnterpriseNumberActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.messagealert.MessageAlertActivity;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.ui.widget.dialog.LoadingDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DataCleanManager;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;

import fule.com.mydatapicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SetActivity extends BaseActivity<SetPresenter> implements SetView {


    @BindView(R.id.s_pbtxl)
    Switch sPbtxl;

    @BindView(R.id.rl_pbtxl)
    RelativeLayout rlPbtxl;


    @BindView(R.id.s_ycjl)
    Switch sYcjl;

    @BindView(R.id.rl_ysjl)
    RelativeLayout rlYsjl;

    @BindView(R.id.tv_ysms)
    TextView tvYsms;

    @BindView(R.id.iv_ysms)
    ImageView ivYsms;
    @BindView(R.id.rl_ysms)
    RelativeLayout rlYsms;


    @BindView(R.id.iv_hmd)
    ImageView ivHmd;
    @BindView(R.id.rl_hmd)
    RelativeLayout rlHmd;
    @BindView(R.id.rl_xxtx)
    RelativeLayout rlXxtx;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_gy)
    RelativeLayout rlGy;
    @BindView(R.id.rl_zhxg)
    RelativeLayout rlZhxg;
    @BindView(R.id.tv_qlhv)
    TextView tvQlhv;
    @BindView(R.id.iv_qlhc)
    ImageView ivQlhc;
    @BindView(R.id.rl_qlhc)
    RelativeLayout rlQlhc;
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;


    @BindView(R.id.tv_hydj)
    TextView tvHydj;

    @BindView(R.id.ll_ysqx)
    LinearLayout llYsqx;
    //企业认证
    @BindView(R.id.rl_qyqy)
    RelativeLayout rlQyqy;
    @BindView(R.id.tv_qyqy)
    TextView tvQyqy;

    @BindView(R.id.s_spmdr)
    Switch sSpmdr;
    @BindView(R.id.rl_spmdr)
    RelativeLayout rlSpmdr;
    @BindView(R.id.v_spmdr)
    View vSpmdr;

    /**
     * Holds the last settings result from request type 1; it stays null until loadSuccess has run
     * for that type.
     */
    MySetBean mySetDetailBean;


    /**
     * onBackPressed ignores the back key while this is true; it starts false.
     */
    private boolean isForceUpdates = false;
    /**
     * Options for the invisible-mode picker. Selection is mapped to a save code by comparing text
     * in showChooseDialog, so these strings must match those comparisons exactly.
     */
    private List<String> list=new ArrayList<>();

    /**
     * Options for the private-chat picker. showChooseDialog sends code 1 only for the first label
     * and code 2 for anything else.
     */
    private List<String> ysqx=new ArrayList<>();

    /**
     * Replaced with a new dialog each time showChooseDialog runs.
     */
    private Dialog chooseDialog;
    /**
     * The what value that mHandler checks for before it treats msg.obj as the cache-size string.
     */
    private static final int HANDLER_GET_CACHE_SIZE = 0;

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the window's decor view and throws if one is missing, so
        // the content view must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.setting), false, null);
    }

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    @Override
    protected void initData() {
        // The reply arrives in loadSuccess with mRequestType 1.
        mPresenter.requestMySet(1);

        // The two gender checks are complementary. For "1", the sSpmdr row and its divider are
        // hidden. For any other value, llYsqx is shown, and loadSuccess later sets sSpmdr from the
        // server.
        if(UserInfoUtils.getGender().equals("1")){
            vSpmdr.setVisibility(View.GONE);
            rlSpmdr.setVisibility(View.GONE);
        }

        if(!UserInfoUtils.getGender().equals("1")){
            llYsqx.setVisibility(View.VISIBLE);
        }


        list.add("不隐身");
        list.add("离线时隐身");
        list.add("一直隐身");

        ysqx.add("所有用户");
        ysqx.add("高级会员");
        // The size is computed off the UI thread and reaches tvQlhv through mHandler.
        getCacheSize();
        listener();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadSuccess(Object data, int mRequestType) {
        // Each setting code from the server becomes UI state. A code outside the listed values
        // leaves that label's layout text unchanged.
        if (mRequestType == 1) {

            mySetDetailBean = (MySetBean) data;
            //屏蔽通讯录：1.不允许屏蔽 2.屏蔽
            sPbtxl.setChecked(mySetDetailBean.getContact_ignore_state() != 1);
            // For both switches, server value 1 means off and any other value means on. For
            // example, a distance_hide_state of 2 shows sYcjl checked.
            sYcjl.setChecked(mySetDetailBean.getDistance_hide_state() != 1);

            if(!UserInfoUtils.getGender().equals("1")){
                sSpmdr.setChecked(mySetDetailBean.getVideo_talk_state() != 1);
            }


            // Company audit codes 0, 1 and 2 each set their own tvQyqy text; other codes keep the
            // current text.
            if(mySetDetailBean.isCompany_audit_state()==0){
                tvQyqy.setText("去认证");
            }else if(mySetDetailBean.isCompany_audit_state()==1){
                tvQyqy.setText("审核中");
            }else if(mySetDetailBean.isCompany_audit_state()==2){
                tvQyqy.setText("通过");
            }

            //1-不隐身2-离线时隐身3-一直隐身
            if(mySetDetailBean.getInvisible_state()==1){
                tvYsms.setText("不隐身");
            }else if(mySetDetailBean.getInvisible_state()==2){
                tvYsms.setText("离线时隐身");
            }else if(mySetDetailBean.getInvisible_state()==3){
                tvYsms.setText("一直隐身");
            }

            // 私聊白名单等级 1.所有用户 2.高级会员
            if(mySetDetailBean.getPrivate_chat_state()==1){
                tvHydj.setText("所有用户");
            }else if(mySetDetailBean.getPrivate_chat_state()==2){
                tvHydj.setText("高级会员");
            }
        } else if (mRequestType == 3) {
            // 有新版本(状态不为1)时提示更新，确定后申请存储权限再下载
            CheckVersionBean versionBean = (CheckVersionBean) data;
            // Status 1 shows no dialog. Status 2 shows it with the flag false, and status 3 shows
            // it with the flag true.
            if (versionBean.getStatus() != 1) {
                DialogUtils.showUpVersionDialog(this, versionBean.getMsg(), versionBean.getStatus() == 3, new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        // This passes the download link from this result, so the presenter can
                        // later call goDownload with it.
                        mPresenter.startRequestPermission(SetActivity.this, versionBean.getDownload_link());
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        }



    }

    @Override
    public void loadFail(Object data, int mRequestType) {

    }

    @Override
    public void loadEmpty(Object data, int mRequestType) {

    }

    @Override
    public void loadStart(Object data, int mRequestType) {

    }

    @Override
    public void dealRefusePermission(int mRequestStoreCode) {

    }

    @Override
    public void dealAgreenPermission(int mRequestStoreCode) {

    }

    /**
     * Each row click goes to onClick, which this activity implements. The switches instead save on
     * every state change.
     */
    public void listener() {
        tvLoginout.setOnClickListener(this);
        rlYsms.setOnClickListener(this);
        rlHmd.setOnClickListener(this);
        rlXxtx.setOnClickListener(this);
        rlGy.setOnClickListener(this);
        rlZhxg.setOnClickListener(this);
        rlQlhc.setOnClickListener(this);
        llYsqx.setOnClickListener(this);
        rlQyqy.setOnClickListener(this);
        findViewById(R.id.rl_version).setOnClickListener(this);

        // Checked sends value "2" and unchecked sends "1", the reverse of how loadSuccess reads
        // the state. Each switch uses its own setting code as the second argument: "3" here, "1"
        // for sYcjl and "8" for sSpmdr.
        sPbtxl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPresenter.requestSaveSet(4,"3", "2");
                } else {
                    mPresenter.requestSaveSet(4,"3", "1");
                }
            }
        });
        sYcjl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPresenter.requestSaveSet(4,"1", "2");
                } else {
                    mPresenter.requestSaveSet(4,"1", "1");
                }
            }
        });
        sSpmdr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPresenter.requestSaveSet(4,"8", "2");
                } else {
                    mPresenter.requestSaveSet(4,"8", "1");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The FastClickUtils guard returns early on a rapid second tap, so one tap opens one
        // screen or picker.
        switch (v.getId()) {
            case R.id.rl_qyqy:
                //企业认证
                if (FastClickUtils.isFastDoubleClick())
                    return;
                readyGo(OpenEnterpriseNumberActivity.class);
                break;
            case R.id.ll_ysqx:
                //隐私权限 1.所有用户 2.高级会员
                if (FastClickUtils.isFastDoubleClick())
                    return;
                showChooseDialog(2,ysqx,"请选择隐私权限");
                break;
            case R.id.rl_ysms:
                if (FastClickUtils.isFastDoubleClick())
                    return;
                showChooseDialog(1,list,"请选择隐身模式");
                break;
            case R.id.rl_hmd:
                if (FastClickUtils.isFastDoubleClick())
                    return;
                readyGo(BlackListActivity.class);
                break;
            case R.id.rl_xxtx:
                if (FastClickUtils.isFastDoubleClick())
                    return;
                readyGo(MessageAlertActivity.class);
                break;
            case R.id.rl_gy:
                readyGo(AboutUsActivity.class);
                break;
            case R.id.rl_zhxg:
                if (FastClickUtils.isFastDoubleClick())
                    return;
                readyGo(AccountreLatedActivity.class);
                break;
            case R.id.rl_qlhc:
                // clearAllCache runs on the UI thread before the delayed task is posted. The
                // loading dialog therefore stays up for at least the 1500 ms delay after clearing
                // ends.
                final LoadingDialog promptDialog = new LoadingDialog(this).setMessage("清理中...");
                promptDialog.setStart();
                promptDialog.show();
                DataCleanManager.clearAllCache(this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        promptDialog.dismiss();
                        CustomToast.showShortGravityCenter("清理成功");
                        // The label is set to a fixed "0M" instead of being measured again after
                        // the clear.
                        tvQlhv.setText("0M");
                    }
                }, 1500);
                break;

            case R.id.tv_loginout:
                logout();
                break;
            case R.id.rl_version:
                // The one-argument form is used here. The download dialog in loadSuccess uses the
                // two-argument form with a link.
                mPresenter.startRequestPermission(this);
                break;
            default:
                break;
        }


    }


    /**
     * Called back through SetView with the link passed to startRequestPermission. It saves the APK
     * under PathStorage.APP_PATH.
     */
    @Override
    public void goDownload(String downLoadUrl) {
        showDownProgress(downLoadUrl, UIUtils.getString(R.string.dialog_update_title), PathStorage.APP_PATH, "倾蜜.apk", true);
    }

    /**
     * Called back through SetView when the download cannot go ahead; it shows the permission tip.
     */
    @Override
    public void stopDownload() {
        showPermissionTip();
    }

    @Override
    public void onBackPressed() {
        // While the flag is true, the back key does nothing, so the screen can't be left this way.
        if (!isForceUpdates) {
            super.onBackPressed();
        }
    }
    /**
     * 显示选择框
     * type：1.隐身模式 2.隐私权限
     */
    private void showChooseDialog(final int type,List<String> list, String title) {
        // Builds a fresh picker each time, with index 1 preselected whatever the current label
        // shows. On selection, the label updates at once, and the text chosen is mapped to a save
        // code under setting "2" (type 1) or "7" (type 2). For example, choosing "离线时隐身" sends
        // ("2", "2").
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(1)
                .setTitle(title)
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        if(type==1){
                            tvYsms.setText(data);
                            if(data.equals("不隐身")){
                                mPresenter.requestSaveSet(4,"2", "1");
                            }else if(data.equals("离线时隐身")){
                                mPresenter.requestSaveSet(4,"2", "2");
                            }else if(data.equals("一直隐身")){
                                mPresenter.requestSaveSet(4,"2", "3");
                            }
                        }else if(type==2){
                            tvHydj.setText(data);
                            // Any label other than the first maps to code 2.
                            if(data.equals("所有用户")){
                                mPresenter.requestSaveSet(4,"7", "1");
                            }else {
                                mPresenter.requestSaveSet(4,"7", "2");
                            }
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }

    private void getCacheSize() {
        /**
         * 注意：通过线程查询缓存的大小
         */
        Thread thread = new Thread() {
            @Override
            public void run() {
                // If the cache query throws, the trace is printed and no message is sent, so
                // tvQlhv keeps its layout text.
                try {
                    String cacheSize = DataCleanManager.getTotalCacheSize(SetActivity.this);
                    // The size is carried in msg.obj as a String, which handleMessage casts back.
                    Message msg = mHandler.obtainMessage(HANDLER_GET_CACHE_SIZE, "" + cacheSize);
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }



    /**
     * Created when the activity is constructed, so it runs its messages on the UI thread and may
     * touch views from there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_GET_CACHE_SIZE) {
                String cacheSize = (String) msg.obj;
                tvQlhv.setText(cacheSize);
            }
        }
    };
}
