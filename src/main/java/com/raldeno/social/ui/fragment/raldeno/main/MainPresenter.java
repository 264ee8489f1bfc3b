/*
 * Presenter that serves MainView by forwarding each request to the BaseReq singleton and routing
 * the reply back to the view. Every network method builds an anonymous BaseObserver whose
 * onSuccess, onEmpty and onError call the view's loadSuccess, loadEmpty or loadFail, always
 * passing back the requestCode the caller supplied. All replies share those three callbacks, so
 * that code is the only way the view can tell which request answered. Two overloads of
 * startRequestLocationPermission ask for storage and location permissions through RxPermissions
 * and report through dealAgreenPermission or dealRefusePermission. requestUploadPic starts one
 * upload per picture, and each upload reports its own result under the same requestCode.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.raldeno.bean.ActivityListBean;
import com.raldeno.social.bean.raldeno.bean.ActivityTypeListBean;
import com.raldeno.social.bean.raldeno.bean.ApplicationActivityBean;
import com.raldeno.social.bean.raldeno.bean.AuditListBean;
import com.raldeno.social.bean.raldeno.bean.CheckActivitySignupBean;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.CommentDynamicBean;
import com.raldeno.social.bean.raldeno.bean.DynamicListBean;
import com.raldeno.social.bean.raldeno.bean.IndexDoughnutListBean;
import com.raldeno.social.bean.raldeno.bean.IndexRecommendListBean;
import com.raldeno.social.bean.raldeno.bean.MyDynamicListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

/**
 * Declares no fields of its own, and each call builds a fresh observer or callback. Several
 * requests may therefore be in flight at once, and their replies are matched to callers only by
 * requestCode.
 */
public class MainPresenter extends BasePresenter<MainView> {

    /**
     * The view is handed to BasePresenter and is then reached as baseView from every callback
     * below.
     */
    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    /**
     * 判断是否可以发布动态
     */
    public void requestCanPublishDate(int requestCode) {
        // This is the pattern every network method here follows. This reply's payload is not read,
        // so success and empty both report null, and only requestCode tells the view which call
        // finished.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                // onError is the only callback that checks the view for null before using it;
                // onSuccess and onEmpty call it directly.
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        // The observer is handed to BaseReq, which issues the call. The outcome arrives later
        // through one of the three callbacks, not as a return value of this method.
        BaseReq.getInstance().requestCanPublishDate(baseObserver);
    }

    /**
     * 获取活动类型列表数据
     */
    public void requestActivityTypeList(int requestCode) {
        BaseObserver<BaseModel<List<ActivityTypeListBean>>> baseObserver = new BaseObserver<BaseModel<List<ActivityTypeListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ActivityTypeListBean>> bean) {
                List<ActivityTypeListBean> list = bean.getData();
                // A null list and an empty list both go to loadEmpty, so loadSuccess only ever
                // receives a non-empty list. For example, a reply with three types reaches
                // loadSuccess, while one with zero types reaches loadEmpty.
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, requestCode);
                } else {
                    baseView.loadEmpty(null, requestCode);
                }
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                // This path is taken when BaseObserver itself treats the reply as empty, separate
                // from the size check in onSuccess. The view receives both cases through the same
                // loadEmpty call.
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestActivityTypeList(baseObserver);
    }

    /**
     * 获取活动列表
     */
    public void requestActivityList(int requestCode, int page, String type) {
        // Same shape as requestActivityTypeList, including the rule that only a non-empty list
        // reaches loadSuccess.
        BaseObserver<BaseModel<List<ActivityListBean>>> baseObserver = new BaseObserver<BaseModel<List<ActivityListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ActivityListBean>> bean) {
                List<ActivityListBean> list = bean.getData();
                if (list != null && list.size() > 0) {
                    baseView.loadSuccess(list, requestCode);
                } else {
                    baseView.loadEmpty(null, requestCode);
                }
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        // page and type are forwarded unchanged, and this method does no range check on page.
        BaseReq.getInstance().requestActivityList(baseObserver, page, type);
    }


    /**
     * 首页推荐列表
     */
    public void requestIndexRecommendList(final int requestCode, int page, String state, String inWechat, String inPhone, String inCity, String inWithinTime, int pageSize, String age, String strLongitude, String strLatitude, String createDateFrom, String createDateTo) {
        // This method, requestIndexNearbyList and requestHoneyList take the same twelve filter
        // arguments and pass them to BaseReq in the same order. A new filter must therefore be
        // added to all three in step.
        BaseObserver<BaseModel<IndexRecommendListBean>> baseObserver = new BaseObserver<BaseModel<IndexRecommendListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IndexRecommendListBean> bean) {
                IndexRecommendListBean data = bean.getData();
                // Unlike the activity lists above, the payload is not inspected. Whatever getData
                // returns, null included, goes to loadSuccess.
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        // Longitude, latitude and the date bounds arrive as strings and are passed on without
        // parsing, so a malformed value is not caught here.
        BaseReq.getInstance().requestIndexRecommendList(baseObserver, page, state, inWechat, inPhone, inCity, inWithinTime, pageSize, age, strLongitude, strLatitude, createDateFrom, createDateTo);
    }

    /**
     * 首页同城列表
     */
    public void requestIndexNearbyList(final int requestCode, int page, String state, String inWechat, String inPhone, String inCity, String inWithinTime, int pageSize, String age, String strLongitude, String strLatitude, String createDateFrom, String createDateTo) {
        // The reply is read as the same IndexRecommendListBean type as the recommend list, so the
        // view tells the two apart only by requestCode.
        BaseObserver<BaseModel<IndexRecommendListBean>> baseObserver = new BaseObserver<BaseModel<IndexRecommendListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IndexRecommendListBean> bean) {
                IndexRecommendListBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        // Differs from requestIndexRecommendList only in which BaseReq method it calls.
        BaseReq.getInstance().requestIndexNearbyList(baseObserver, page, state, inWechat, inPhone, inCity, inWithinTime, pageSize, age, strLongitude, strLatitude, createDateFrom, createDateTo);
    }

    /**
     * 首页甜甜圈
     */
    public void requestHoneyList(final int requestCode, int page, String state, String inWechat, String inPhone, String inCity, String inWithinTime, int pageSize, String age, String strLongitude, String strLatitude, String createDateFrom, String createDateTo) {
        // Takes the same filter set again, but the reply is read as IndexDoughnutListBean, so the
        // view's handler for this requestCode expects a different type from the other two.
        BaseObserver<BaseModel<IndexDoughnutListBean>> baseObserver = new BaseObserver<BaseModel<IndexDoughnutListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IndexDoughnutListBean> bean) {
                IndexDoughnutListBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestHoneyList(baseObserver, page, state, inWechat, inPhone, inCity, inWithinTime, pageSize, age, strLongitude, strLatitude, createDateFrom, createDateTo);
    }


    /**
     * 获取用户个人主页信息
     */
    public void requestPersonalHomePage(final int requestCode) {
        // Takes no argument beyond requestCode, so which user's page is fetched is not chosen in
        // this method.
        BaseObserver<BaseModel<PersonalHomePageBean>> baseObserver = new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> bean) {
                PersonalHomePageBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestPersonalHomePage(baseObserver);
    }

    /**
     * 我的发布数据
     */
    public void requestMyDynamicList(final int requestCode, int page) {
        // page is the only input, and the whole MyDynamicListBean is handed to the view without
        // being opened here.
        BaseObserver<BaseModel<MyDynamicListBean>> baseObserver = new BaseObserver<BaseModel<MyDynamicListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyDynamicListBean> bean) {
                MyDynamicListBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestMyDynamicList(baseObserver, page);
    }

    /**
     * 广场动态列表
     */
    public void requestDynamicList(final int requestCode, int page, String type) {
        // page and type are forwarded unchanged, and the DynamicListBean goes to the view
        // unchecked, null included.
        BaseObserver<BaseModel<DynamicListBean>> baseObserver = new BaseObserver<BaseModel<DynamicListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<DynamicListBean> bean) {
                DynamicListBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestDynamicList(baseObserver, page, type);
    }



    /**
     * 动态评论
     */
    public void requestCommentDynamic(final int requestCode, String content, String commentContactId, String publishId) {
        // content, commentContactId and publishId go to BaseReq in that order. Unlike delete, like
        // and block, this call returns its reply bean to the view rather than null.
        BaseObserver<BaseModel<CommentDynamicBean>> baseObserver = new BaseObserver<BaseModel<CommentDynamicBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommentDynamicBean> bean) {
                CommentDynamicBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestCommentDynamic(baseObserver, content, commentContactId, publishId);
    }

    /**
     * 删除动态
     */
    public void requestDeleteDynamic(final int requestCode, String publishId) {
        // Delete, block, like, video-path and join calls share this form. Success carries no data,
        // so the view gets null and must act on requestCode and on what it already knows, such as
        // the publishId it asked to delete.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestDeleteDynamic(baseObserver, publishId);
    }

    /**
     * 判断发送推荐或同城或甜甜圈
     */
    public void requestCheckWeChat(final int requestCode, String key) {
        // requestCheckWeChat and requestUnLockWeChat take the same key and both return
        // CheckTheChatBean, as do the chat and video check/unlock pairs below. Only the BaseReq
        // method differs, so the view tells a check from an unlock purely by requestCode.
        BaseObserver<BaseModel<CheckTheChatBean>> baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> bean) {
                CheckTheChatBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestCheckWeChat(baseObserver, key);
    }

    /**
     * 解锁推荐或同城或甜甜圈
     */
    public void requestUnLockWeChat(final int requestCode, String key) {
        BaseObserver<BaseModel<CheckTheChatBean>> baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> bean) {
                CheckTheChatBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestUnLockWeChat(baseObserver, key);
    }

    /**
     * 判断是否解锁私聊
     */
    public void requestCheckTheChat(final int requestCode, String targetUserId) {
        // The chat and video pairs take a targetUserId in place of the key used by the pair above.
        BaseObserver<BaseModel<CheckTheChatBean>> baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> bean) {
                CheckTheChatBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestCheckTheChat(baseObserver, targetUserId);
    }

    /**
     * 解锁私聊
     */
    public void requestUnLockChat(final int requestCode, String targetUserId) {
        BaseObserver<BaseModel<CheckTheChatBean>> baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> bean) {
                CheckTheChatBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        // The BaseReq method called here is named requestUnLockTheChat, which does not match this
        // presenter method's name; keep that in mind when searching for the call.
        BaseReq.getInstance().requestUnLockTheChat(baseObserver, targetUserId);
    }

    /**
     * 判断是否解锁视频
     */
    public void requestCheckVideo(final int requestCode, String targetUserId) {
        BaseObserver<BaseModel<CheckTheChatBean>> baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> bean) {
                CheckTheChatBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestCheckVideo(baseObserver, targetUserId);
    }

    /**
     * 解锁视频
     */
    public void requestUnLockVideo(final int requestCode, String targetUserId) {
        BaseObserver<BaseModel<CheckTheChatBean>> baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> bean) {
                CheckTheChatBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestUnLockVideo(baseObserver, targetUserId);
    }

    /**
     * 屏蔽
     */
    public void requestBlockUser(final int requestCode, String targetId) {
        // targetId is forwarded as the single argument. No local list of blocked users is kept
        // here, so any change to what the view shows happens in the view after success.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestBlockUser(baseObserver, targetId);
    }


    /**
     * 点赞动作
     */
    public void requestSquareLikes(final int requestCode, String type, String id) {
        // type and id go to BaseReq in that order. Success reports null, so no updated count
        // reaches the view from this call.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestSquareLikes(baseObserver, type, id);
    }


    /**
     * 视频上传成功处理
     */
    public void requestUpLoadVideo(final int requestCode, final String httpPath) {
        // This method only sends httpPath to BaseReq; it performs no upload itself.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestUpLoadVideo(baseObserver, httpPath);
    }

    /**
     * Takes no input besides requestCode, and reports null on success like the other action calls.
     */
    public void requestJoinApply(final int requestCode) {
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestJoinApply(baseObserver);
    }

    /**
     * 判断用户是否参与或者申请或者结束
     */
    public void requestCheckActivitySignup(final int requestCode, String activityId) {
        // activityId is the only input, and the CheckActivitySignupBean goes to the view
        // unexamined.
        BaseObserver<BaseModel<CheckActivitySignupBean>> baseObserver = new BaseObserver<BaseModel<CheckActivitySignupBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckActivitySignupBean> bean) {
                CheckActivitySignupBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<CheckActivitySignupBean> beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestCheckActivitySignup(baseObserver, activityId);
    }

    /**
     * Takes the same activityId as requestCheckActivitySignup, but returns an
     * ApplicationActivityBean to the view instead of null.
     */
    public void requestApplicationActivity(final int requestCode, String activityId) {
        BaseObserver<BaseModel<ApplicationActivityBean>> baseObserver = new BaseObserver<BaseModel<ApplicationActivityBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplicationActivityBean> bean) {
                ApplicationActivityBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<ApplicationActivityBean> beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestApplicationActivity(baseObserver, activityId);
    }


    /**
     * 活动链接点赞动作
     */
    public void requestActivityThumbs(final int requestCode, String sourceUserId, String linkId) {
        // sourceUserId and linkId go to BaseReq in that order; like requestSquareLikes, it reports
        // null on success.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.loadSuccess(null, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestActivityThumbs(baseObserver, sourceUserId, linkId);
    }

    /**
     * 请求定位权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity) {
        // held in an array so the callback can release it once granted
        final RxPermissions[] rxPermission = {new RxPermissions(activity)};
        // RxPermissions.request prompts for all three permissions together and emits a Boolean
        // that is true only when every one is granted. The returned subscription is not kept,
        // which is the result the CheckResult suppression covers.
        rxPermission[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // Take a user who denies storage but grants both location permissions:
                        // aBoolean is false, yet both isGranted checks pass, so the grant branch
                        // runs. Granting coarse location but not fine location fails the second
                        // check and leads to the refuse branch.
                        if (aBoolean || (rxPermission[0].isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                                && rxPermission[0].isGranted(Manifest.permission.ACCESS_FINE_LOCATION))) {
                            // This overload always reports with code 1, so the view cannot tell it
                            // apart from the two-argument overload called with 1.
                            baseView.dealAgreenPermission(1);
                            rxPermission[0] = null;
                        } else {
                            // Refusal also reports code 1. No retry is made here, so any further
                            // prompt is up to the view.
                            baseView.dealRefusePermission(1);
                        }
                    }
                });
    }


    /**
     * 请求定位权限
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(final Activity activity, final int callBackCode) {
        // held in an array so the callback can release it once granted
        final RxPermissions[] rxPermission = {new RxPermissions(activity)};
        // Identical to the one-argument overload, except that callBackCode replaces the fixed 1 in
        // both view callbacks.
        rxPermission[0]
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // True when every requested permission is granted, or when both location
                        // permissions are, whatever the storage answer.
                        if (aBoolean || (rxPermission[0].isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                                && rxPermission[0].isGranted(Manifest.permission.ACCESS_FINE_LOCATION))) {
                            baseView.dealAgreenPermission(callBackCode);
                            rxPermission[0] = null;
                        } else {
                            baseView.dealRefusePermission(callBackCode);
                        }
                    }
                });
    }

    /**
     * Starts one upload per picture, in list order. Nothing here counts completions, so the view
     * gets one loadSuccess or loadFail per file and must tally them against picFiles.size() to
     * know when all have ended. An empty list starts nothing and produces no callback at all, and
     * a null list throws at size().
     */
    public void requestUploadPic(int requestCode, List<LocalMedia> picFiles) {
        for (int i = 0; i < picFiles.size(); i++) {
            String picPath = picFiles.get(i).getPath();
            // The loop index is passed on only so it becomes part of that picture's storage key.
            sendPic(requestCode, picPath, i);
        }
    }

    /**
     * Being public, it can upload a single file outside requestUploadPic. i only affects the key
     * and is not checked.
     */
    public void sendPic(final int requestCode, String picPath, int i) {
        // The key is "doughnut", then i, then the current time in milliseconds, with no separator:
        // i = 2 at 1000 ms gives doughnut21000. Pictures started in the same millisecond still
        // differ by i. The token is read from UserInfoUtils at call time, and null is passed for
        // the upload options.
        QiNiuUploadManager.getInstance().put(picPath, "doughnut" + i + System.currentTimeMillis(), UserInfoUtils.getQiNiuToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only info.isOK() decides the outcome; the response JSON is not read in either
                // branch.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    // The view receives the storage key string under requestCode, not a URL.
                    baseView.loadSuccess(key, requestCode);
                } else {
                    Log.i("qiniu", "Upload Fail");
                    // The failure text comes from info.message and reaches the same loadFail the
                    // network methods use. An upload error is therefore distinguishable from a
                    // request error only by requestCode.
                    baseView.loadFail(info.message, requestCode);
                }
                // This line runs after either branch, logging the key, the info and the raw
                // response separated by carriage return and line feed.
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

            }
        }, null);
    }

    /**
     * 获取用户解锁信息
     */
    public void requestTargetInfo(final int requestCode, String targetUserId) {
        // targetUserId is the only input, and the UnlockButtonBean goes to the view whole.
        BaseObserver<BaseModel<UnlockButtonBean>> baseObserver = new BaseObserver<BaseModel<UnlockButtonBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnlockButtonBean> bean) {
                UnlockButtonBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestTargetInfo(baseObserver, targetUserId);
    }


    /**
     * 审核列表
     */
    public void requestAuditList(final int requestCode, String type) {
        // type is passed unchanged. The AuditListBean is not checked for null or emptiness, unlike
        // the activity lists.
        BaseObserver<BaseModel<AuditListBean>> baseObserver = new BaseObserver<BaseModel<AuditListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AuditListBean> bean) {
                AuditListBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestAuditList(baseObserver, type);
    }

    /**
     * 创建订单
     */
    public void requestCreateOrder(final int requestCode, String amount, String paymentType, String type, String payRateId) {
        // amount is a String and is forwarded without parsing or a range check, followed by
        // paymentType, type and payRateId in that order.
        BaseObserver<BaseModel<QingMiPayBean>> baseObserver = new BaseObserver<BaseModel<QingMiPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiPayBean> bean) {
                QingMiPayBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<QingMiPayBean> beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestCreateOrder(baseObserver, amount, paymentType, type, payRateId);
    }

    /**
     * 创建微信订单
     */
    public void requestCreateOrderWX(final int requestCode, String amount, String paymentType, String type, String payRateId) {
        // Takes the same four arguments as requestCreateOrder, but the reply is read as
        // QingMiWXPayBean. The view must rely on requestCode to know which bean type it is
        // receiving.
        BaseObserver<BaseModel<QingMiWXPayBean>> baseObserver = new BaseObserver<BaseModel<QingMiWXPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiWXPayBean> bean) {
                QingMiWXPayBean data = bean.getData();
                baseView.loadSuccess(data, requestCode);
            }

            @Override
            public void onEmpty(BaseModel<QingMiWXPayBean> beanError) {
                baseView.loadEmpty(null, requestCode);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, requestCode);
                }
            }
        };
        BaseReq.getInstance().requestCreateOrderWX(baseObserver, amount, paymentType, type, payRateId);
    }

}
