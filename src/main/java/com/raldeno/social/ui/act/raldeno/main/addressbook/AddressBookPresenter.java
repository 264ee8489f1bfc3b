/*
 * Runs the address-book network calls for any AddressBookView and reports each outcome to that
 * view. Each method wraps the caller's request code in a BaseObserver whose callbacks turn
 * success, empty and error into loadSuccess, loadEmpty or loadFail with that same code. The
 * observer is then passed to the shared BaseReq instance, which performs the call. The friend-list
 * and precise-search requests also report empty when the data is missing.
 */
package com.raldeno.social.ui.act.raldeno.main.addressbook;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.AddressBookBean;
import com.raldeno.social.bean.raldeno.bean.PreciseQueryBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;

import java.util.List;

public class AddressBookPresenter extends BasePresenter<AddressBookView> {
    public AddressBookPresenter(AddressBookView baseView) {
        super(baseView);
    }

    /**
     * 获取好友列表
     */
    public void requestFriendList(final int requestCode) {
        // The request code is final so the anonymous observer can capture it and echo it back to
        // the view.
        BaseObserver<BaseModel<List<AddressBookBean>>> mObserver = new BaseObserver<BaseModel<List<AddressBookBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AddressBookBean>> baseModel) {
                List<AddressBookBean> addressBookBeans = baseModel.getData();
                // A null or empty list counts as empty, so the view receives loadSuccess only when
                // there is at least one contact.
                if (addressBookBeans != null && addressBookBeans.size() > 0) {
                    baseView.loadSuccess(addressBookBeans, requestCode);
                } else {
                    baseView.loadEmpty(null, requestCode);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String errMessage) {
                // On error, the message string is passed as the payload, together with the same
                // request code.
                if (baseView != null) {
                    baseView.loadFail(errMessage, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestFriendList(mObserver);
    }

    /**
     *请求精准查找
     */
    public void requestPreciseQuery(final int requestCode, String keyword) {
        BaseObserver<BaseModel<PreciseQueryBean>> mObserver = new BaseObserver<BaseModel<PreciseQueryBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PreciseQueryBean> baseModel) {
                PreciseQueryBean preciseQueryBean = baseModel.getData();
                // A result with no nickname is treated as no match and reported as empty.
                if (preciseQueryBean.getNickname() == null) {
                    baseView.loadEmpty(null, requestCode);
                }else {
                    baseView.loadSuccess(preciseQueryBean, requestCode);
                }

            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,requestCode);
            }

            @Override
            public void onError(String errMessage) {
                if (baseView != null) {
                    baseView.loadFail(errMessage,requestCode);
                }
            }
        };
        BaseReq.getInstance().requestPreciseQuery(mObserver, keyword);
    }

    /**
     * 解锁按钮权限获取
     */
    public void requestTargetInfo(final int requestCode,String targetAccid) {
        BaseObserver<BaseModel<UnlockButtonBean>> mObserver = new BaseObserver<BaseModel<UnlockButtonBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnlockButtonBean> baseModel) {
                UnlockButtonBean unlockButtonBean= baseModel.getData();
                    // Unlike the other two requests, the data goes to loadSuccess without any
                    // check, even when it is null.
                    baseView.loadSuccess(unlockButtonBean, requestCode);

            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null,requestCode);
            }

            @Override
            public void onError(String errMessage) {
                if (baseView != null) {
                    baseView.loadFail(errMessage,requestCode);
                }
            }
        };
        // The target's accid is passed through unchanged to pick whose unlock info is fetched.
        BaseReq.getInstance().requestTargetInfo(mObserver, targetAccid);
    }
}
