/*
 * Hosts one ChatFragment built from the launching intent's extras, then fetches the gift list in
 * the background and lets an attached fragment rebuild its panel. A static reference lets other
 * screens reach the live instance, and onDestroy clears it only while it still points here.
 * onNewIntent compares the incoming userId with the current partner: the same partner keeps this
 * screen, while another partner finishes it and starts the intent again. Back presses go to the
 * fragment whenever one exists.
 */
package com.raldeno.social.chat.ui;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeui.utils.JsonUtil;
import com.hyphenate.easeui.utils.SharedPreferenceUtil;
import com.raldeno.social.R;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.GiftListBean;

/**
 * 单聊页，承载 ChatFragment。extras：userId（对方 accid）、userName（标题），可选 chatType、forward_msg_id，
 * 原样作为 ChatFragment 的参数。打开时刷新礼物列表缓存（"giftListBean"）供礼物面板使用。
 */
public class ChatActivity extends BaseActivity {

    /**
     * 当前打开的聊天页，聊天详情页删除好友后用它关闭聊天页
     */
    public static ChatActivity activityInstance;

    private ChatFragment chatFragment;
    /**
     * Partner id taken from the "userId" extra. onNewIntent compares against it to decide whether
     * this screen is kept.
     */
    String toChatUsername;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, "聊天", false, null);
    }

    @Override
    protected void initData() {
        activityInstance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        chatFragment = new ChatFragment();
        // The whole extras bundle is passed on, so any extra the fragment reads must be put on the
        // intent that starts this activity.
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_container, chatFragment).commit();
        // Runs after the fragment transaction is committed. Commit is asynchronous, so the success
        // callback checks isAdded before refreshing.
        requestGiftList();
    }

    /**
     * 取礼物列表并缓存，成功后重建礼物面板
     */
    private void requestGiftList() {
        BaseObserver<BaseModel<GiftListBean>> observer = new BaseObserver<BaseModel<GiftListBean>>(null) {
            @Override
            public void onSuccess(BaseModel<GiftListBean> model) {
                // The cache is overwritten on each successful fetch. Empty and error results do
                // nothing, so the previous cached value stays.
                SharedPreferenceUtil.getInstance().setString("giftListBean", JsonUtil.toJson(model.getData()));
                if (chatFragment != null && chatFragment.isAdded()) {
                    chatFragment.refreshGiftList();
                }
            }

            @Override
            public void onEmpty(BaseModel<GiftListBean> model) {

            }

            @Override
            public void onError(String msg) {

            }
        };
        BaseReq.getInstance().requestGiftList(observer, 1);
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 聊天页只有一个实例（singleTask）：ChatFragment 通过 EventBus 处理送礼和文字上报，
        // 两个聊天页同时存在会重复处理。换了聊天对象则关闭后重新打开
        String username = intent.getStringExtra("userId");
        // A null current id (missing extra) always takes the restart branch.
        if (toChatUsername != null && toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            // Example: the screen is open with userId A and an intent with userId B arrives. This
            // instance finishes and the intent is started again, so a fresh screen for B is
            // created.
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (chatFragment != null) {
            // The fragment decides whether to leave. Default back handling runs only if no
            // fragment was created.
            chatFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static reference. The old one must not
        // clear it.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    public void loadSuccess(Object data, int what) {

    }

    @Override
    public void loadEmpty(Object data, int what) {

    }

    @Override
    public void loadFail(Object data, int what) {

    }

    @Override
    public void loadStart(Object data, int what) {

    }
}
