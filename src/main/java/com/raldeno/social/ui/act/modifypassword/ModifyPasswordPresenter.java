/*
 * Sends a change-password request with the old and new passwords and reports the outcome to
 * ModifyPasswordView under the caller's flag.
 */
package com.raldeno.social.ui.act.modifypassword;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView> {
    public ModifyPasswordPresenter(ModifyPasswordView baseView) {
        super(baseView);
    }

    /**
     * flag is passed back unchanged, so the view can tell this request's result from others.
     */
    public void requestLoginOut(final int flag, String oldPwd, String newPwd) {
        // Success and empty pass null, and error passes the message; only onError checks baseView
        // for null before calling it.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestUpdateUserPwd(baseObserver, oldPwd, newPwd);
    }
}
