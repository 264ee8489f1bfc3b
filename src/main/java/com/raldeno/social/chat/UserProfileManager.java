/*
 * Writes the nickname both to DemoApplication.currentUserNick and to preferences, and the avatar
 * to preferences only; null values are ignored, so an earlier value survives.
 * asyncGetCurrentUserInfo requests the personal home page and feeds the result through the same
 * two setters.
 */
package com.raldeno.social.chat;

import android.text.TextUtils;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.utils.SharedPreferenceUtil;

/**
 * 当前登录用户的昵称与头像。聊天 SDK 不保存昵称，由这里维护，
 * 保存在 "name"/"logoUrl" 两个键中（发送消息时 ChatFragment 从这两个键读取）。
 */
public class UserProfileManager {

    private static final String KEY_NAME = "name";
    private static final String KEY_AVATAR = "logoUrl";

    /**
     * Synchronized, like the avatar setter, so updates from the request callback and from other
     * callers apply one at a time.
     */
    public synchronized void updateCurrentUserNickName(String nickname) {
        if (nickname == null) {
            return;
        }
        DemoApplication.currentUserNick = nickname;
        SharedPreferenceUtil.getInstance().setString(KEY_NAME, nickname);
    }

    public synchronized void setCurrentUserAvatar(String avatar) {
        if (avatar == null) {
            return;
        }
        SharedPreferenceUtil.getInstance().setString(KEY_AVATAR, avatar);
    }

    /**
     * 从服务器取当前用户的主页信息，刷新本地昵称和头像
     */
    public void asyncGetCurrentUserInfo() {
        BaseObserver<BaseModel<PersonalHomePageBean>> observer = new BaseObserver<BaseModel<PersonalHomePageBean>>(null) {
            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> model) {
                PersonalHomePageBean bean = model.getData();
                // An empty or missing nickname skips both updates, so the avatar is not refreshed
                // either; a null avatar with a valid nickname keeps the stored avatar.
                if (bean != null && !TextUtils.isEmpty(bean.getNickname())) {
                    updateCurrentUserNickName(bean.getNickname());
                    setCurrentUserAvatar(bean.getAvatar());
                }
            }

            // Empty results and errors are ignored, which leaves the stored name and avatar
            // unchanged.
            @Override
            public void onEmpty(BaseModel<PersonalHomePageBean> model) {

            }

            @Override
            public void onError(String msg) {

            }
        };
        BaseReq.getInstance().requestPersonalHomePage(observer);
    }
}
