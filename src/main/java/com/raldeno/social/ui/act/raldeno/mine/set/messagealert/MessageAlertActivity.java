/*
 * Lets the user turn message alerts on and off, with the settings kept in two places. The push,
 * sound and vibration switches read and write the local settings model from DemoHelper. The
 * thumbs, comment and sms switches are loaded from the server through the presenter's requestMySet
 * and saved one change at a time through requestSaveSet. initData sets the local switches first
 * and calls listener() only after that, so restoring their state writes nothing back. Server
 * values arrive later in loadSuccess under request code 1, and tapping the push, sound or
 * vibration row toggles its switch in onClick.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.messagealert;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.MySetBean;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.chat.DemoModel;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

public class MessageAlertActivity extends BaseActivity<MessageAlertPresenter> implements MessageAlertView {


    @BindView(R.id.s_push)
    Switch sPush;
    @BindView(R.id.s_thumbs)
    Switch sThumbs;
    @BindView(R.id.s_comment)
    Switch sComment;
    @BindView(R.id.s_soundeffect)
    Switch sSoundeffect;
    @BindView(R.id.s_shock)
    Switch sShock;
    @BindView(R.id.s_sms)
    Switch sSms;
    @BindView(R.id.rl_thumbs)
    RelativeLayout rlThumbs;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.rl_soundeffect)
    RelativeLayout rlSoundeffect;
    @BindView(R.id.rl_shock)
    RelativeLayout rlShock;
    /**
     * Assigned in initData before listener() runs, and every change listener and onClick branch
     * dereferences it.
     */
    private DemoModel settingsModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected MessageAlertPresenter createPresenter() {
        return new MessageAlertPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagealert;
    }

    @Override
    protected void initToolbar( Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.message_alert), false, null);
    }

    @Override
    protected void initData() {
        // Request code 1 marks this fetch, so loadSuccess can tell its MySetBean result apart from
        // save replies, which use codes 2 and 3.
        mPresenter.requestMySet(1);
        settingsModel = DemoHelper.getInstance().getModel();

        // These switches are set before listener() attaches change listeners, so these setChecked
        // calls do not write back to the model.
        if(settingsModel.getSettingMsgSound()) {
            sSoundeffect.setChecked(true);
        }else{
            sSoundeffect.setChecked(false);
        }
        if(settingsModel.getSettingMsgVibrate()) {
            sShock.setChecked(true);
        }else{
            sShock.setChecked(false);
        }
        if(settingsModel.getSettingMsgNotification()){
            sPush.setChecked(true);
        }else{
            sPush.setChecked(false);
        }

        listener();
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }


    @Override
    public void loadSuccess(Object o, int requestCode) {
        // Only the fetch carries a bean. Save replies come with flag 2 or 3 and a null object, so
        // they skip this branch.
        if (requestCode == 1){
            MySetBean bean = (MySetBean) o;
            // A state of 1 means on and any other value means off; for example,
            // notify_square_like_state 2 leaves sThumbs unchecked. setChecked fires a change
            // listener only when the state actually changes, so if listener() has already run, a
            // switch moved here sends requestSaveSet for its new value.
            sThumbs.setChecked(bean.getNotify_square_like_state() == 1 ? true:false);
            sComment.setChecked(bean.getNotify_square_comment_state() == 1 ? true:false);
            sSms.setChecked(bean.getSms_state() == 1 ? true:false);
        }
    }

    @Override
    public void loadEmpty(Object o, int requestCode) {

    }

    @Override
    public void loadFail(Object o, int requestCode) {
        // The presenter's onError passes the error text as a String for any request code, so this
        // cast holds for fetch and save failures alike.
        CustomToast.showShortGravityCenter((String) o);
    }

    @Override
    public void showLoading() {

    }


    /**
     * Makes this activity the click handler for all six rows and attaches one change listener per
     * switch; it is called once, at the end of initData.
     */
    public void listener(){
        rlThumbs.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        rlSms.setOnClickListener(this);
        rlPush.setOnClickListener(this);
        rlShock.setOnClickListener(this);
        rlSoundeffect.setOnClickListener(this);

        // The local switches write straight to the settings model and make no server call.
        sPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    settingsModel.setSettingMsgNotification(true);
                }else{
                    settingsModel.setSettingMsgNotification(false);
                }
            }
        });

        // Each server-backed switch has a mod code: thumbs 4, comment 5, sms 6. Turning a switch
        // on sends operation 1 with flag 2, and turning it off sends operation 2 with flag 3; for
        // example, unchecking sComment calls requestSaveSet(3, "5", "2").
        sThumbs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mPresenter.requestSaveSet(2,"4","1");
                }else{
                    mPresenter.requestSaveSet(3,"4","2");
                }
            }
        });

        sComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mPresenter.requestSaveSet(2,"5","1");
                }else{
                    mPresenter.requestSaveSet(3,"5","2");
                }
            }
        });

        sSoundeffect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    settingsModel.setSettingMsgSound(true);
                }else{
                    settingsModel.setSettingMsgSound(false);
                }
            }
        });

        sShock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    settingsModel.setSettingMsgVibrate(true);
                }else{
                    settingsModel.setSettingMsgVibrate(false);
                }
            }
        });

        sSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mPresenter.requestSaveSet(2,"6","1");
                }else{
                    mPresenter.requestSaveSet(3,"6","2");
                }
            }
        });
    }


    /**
     * Each handled row flips its switch and writes the model. setChecked also fires that switch's
     * change listener, which writes the same value to the model again, so the stored result is the
     * same whichever call comes first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_push :
                if(sPush.isChecked()){
                    settingsModel.setSettingMsgNotification(false);
                    sPush.setChecked(false);
                }else{
                    settingsModel.setSettingMsgNotification(true);
                    sPush.setChecked(true);
                }
                break;
            case R.id.rl_soundeffect :
                if(sSoundeffect.isChecked()){
                    settingsModel.setSettingMsgSound(false);
                    sSoundeffect.setChecked(false);
                }else{
                    settingsModel.setSettingMsgSound(true);
                    sSoundeffect.setChecked(true);
                }
                break;
            case R.id.rl_shock :
                if(sShock.isChecked()){
                    settingsModel.setSettingMsgVibrate(false);
                    sShock.setChecked(false);
                }else{
                    settingsModel.setSettingMsgVibrate(true);
                    sShock.setChecked(true);
                }
                break;
        }

    }

    @Override
    public void goDownload(String url) {
        // Shows a download progress dialog for url that saves into PathStorage.APP_PATH under a
        // fixed file name.
        showDownProgress(url, UIUtils.getString(R.string.dialog_update_title),PathStorage.APP_PATH,"倾蜜.apk",true);
    }

    @Override
    public void stopDownload() {
        showPermissionTip();
    }

    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }
}
