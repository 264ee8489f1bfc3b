/*
 * Sends the network requests for the other-user profile screen and passes each result back to the
 * view. Each request method builds a BaseObserver around baseView, hands it with the arguments to
 * the shared BaseReq instance, and returns; results reach the view only through that observer.
 * Success delivers the response data, an empty response delivers null, and an error delivers its
 * message, each with the caller's flag, so the view tells requests apart by flag alone. The
 * call-permission check instead answers through the view's two call-phone callbacks.
 */
package com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.CommentDynamicBean;
import com.raldeno.social.bean.raldeno.bean.OthersDynamicListBean;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;

public class OthersPersonalInformationPresenter extends BasePresenter<OthersPersonalInformationView> {

    /**
     * The view handed to BasePresenter is the baseView that every callback below reaches.
     */
    public OthersPersonalInformationPresenter(OthersPersonalInformationView view) {
        super(view);
    }

    //获取他人信息
    public void requestOtherPersonalInformation(final int flag,String target_uid){
        // The observer captures the flag and returns it unchanged in every callback. All requests
        // share loadSuccess, loadEmpty and loadFail, so the caller must pass a distinct flag for
        // each kind of request to know which answer arrived.
        BaseObserver<BaseModel<OthersPersonalInformationBean>> observer = new BaseObserver<BaseModel<OthersPersonalInformationBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OthersPersonalInformationBean> baseModel) {
                OthersPersonalInformationBean bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // An empty response reports null rather than the model, so the view gets no data
                // for this flag and must show its empty state from the flag alone.
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                // The error path skips a null view, so a failure that arrives when baseView is
                // null is dropped rather than delivered.
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        // The observer is fully built before the request is issued, so every outcome has a
        // handler; nothing is returned, and the view hears back only through the observer.
        BaseReq.getInstance().requestOtherPersonalInformation(observer,target_uid);
    }

    //获取动态列表
    public void requestOtherDynamicList(final int flag,int page,String target_uid){
        BaseObserver<BaseModel<OthersDynamicListBean>> observer = new BaseObserver<BaseModel<OthersDynamicListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OthersDynamicListBean> baseModel) {
                OthersDynamicListBean bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        // page is forwarded as given; the presenter keeps no paging state, so the caller must
        // track the page number between calls.
        BaseReq.getInstance().requestOtherDynamicList(observer,page,target_uid);
    }

    //评论动态
    public void requestCommentDynamic(final int flag,String pict_id,String reply_con,String reply_id){
        BaseObserver<BaseModel<CommentDynamicBean>> observer = new BaseObserver<BaseModel<CommentDynamicBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommentDynamicBean> baseModel) {
                CommentDynamicBean bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        // The dynamic id, comment text and reply_id are forwarded unchanged; the presenter does
        // not check any of them for null or empty values.
        BaseReq.getInstance().requestCommentDynamic(observer,pict_id,reply_con,reply_id);
    }

    //屏蔽用户
    public void requestBlockUser(final int flag,String blocked_uid){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Blocking passes no payload to the view: loadSuccess receives null, so the view
                // must act on the flag alone.
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        BaseReq.getInstance().requestBlockUser(observer,blocked_uid);
    }


    //广场动态点赞
    public void requestSquareLikes(final int flag,String pict_id,String type){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // type is forwarded unchanged with the dynamic id; its meaning is left to BaseReq
                // and the server, and success again carries null data.
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        BaseReq.getInstance().requestSquareLikes(observer,pict_id,type);
    }

    //删除动态
    public void requestDeleteDynamic(final int flag,String pict_id){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Like the other calls without a payload, deletion signals success with null data.
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        BaseReq.getInstance().requestDeleteDynamic(observer,pict_id);
    }

    //获取聊天界面微信号信息
    public void requestCheckWeChat(final int flag,String target_uid){
        BaseObserver<BaseModel<CheckTheChatBean>> observer = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                CheckTheChatBean bean = baseModel.getData();
                // Four methods deliver a CheckTheChatBean through the same loadSuccess. The view
                // can tell checking from unlocking, and WeChat from chat, only by the flag.
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        BaseReq.getInstance().requestCheckWeChat(observer,target_uid);
    }

    //解锁微信聊天
    public void requestUnLockWeChat(final int flag,String target_uid){
        // The unlock answer has the same bean type as the check answer, so one handler in the view
        // can read both when the flags differ.
        BaseObserver<BaseModel<CheckTheChatBean>> observer = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                CheckTheChatBean bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        BaseReq.getInstance().requestUnLockWeChat(observer,target_uid);
    }

    //获取单独聊天的信息
    public void requestCheckTheChat(final int flag,String target_uid){
        BaseObserver<BaseModel<CheckTheChatBean>> observer = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                CheckTheChatBean bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
            }

            // This onEmpty declares the typed model, unlike the other methods, but it still sends
            // null to the view.
            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        BaseReq.getInstance().requestCheckTheChat(observer,target_uid);
    }

    //解锁单独聊天
    public void requestUnLockChat(final int flag, String target_uid){
        BaseObserver<BaseModel<CheckTheChatBean>> observer = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                CheckTheChatBean bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        BaseReq.getInstance().requestUnLockTheChat(observer,target_uid);
    }

    /**
     * 6.0权限检测打电话
     *
     * @param activity
     */
    public void startRequestPermission(Activity activity) {
        //选择权限
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {
                    // RxPermissions emits true when CALL_PHONE is granted, including when it was
                    // granted earlier, and false when it is denied; the view decides what to do in
                    // each case.
                    if (aBoolean) {
                        baseView.canCallPhone();
                    } else {
                        baseView.canNotCallPhone();
                    }
                });
    }


    //获取某人的信息
    public void requestTargetInfo(final int flag,String target_uid){
        // The answer here is an UnlockButtonBean, a different type from the chat checks, delivered
        // through the same loadSuccess under its own flag.
        BaseObserver<BaseModel<UnlockButtonBean>> observer = new BaseObserver<BaseModel<UnlockButtonBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnlockButtonBean> baseModel) {
                UnlockButtonBean bean = baseModel.getData();
                baseView.loadSuccess(bean,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e,flag);
                }
            }
        };
        BaseReq.getInstance().requestTargetInfo(observer,target_uid);
    }


    //活动点赞
    public void requestActivityThumbs(final int flag,String id,String type){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Activity likes, like dynamic likes, report success with null data; id and type
                // are forwarded unchanged.
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.loadFail(e, flag);
                }
            }
        };
        BaseReq.getInstance().requestActivityThumbs(observer, id,type);
    }

}
