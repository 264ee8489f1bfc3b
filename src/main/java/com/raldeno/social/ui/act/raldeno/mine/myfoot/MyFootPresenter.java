/*
 * Sends the app's server requests for one screen and passes every outcome back to the attached
 * MyFootView. Nearly every request method builds an anonymous BaseObserver bound to baseView and
 * hands it to the BaseReq singleton. The observer's callbacks then call loadSuccess, loadEmpty or
 * loadFail, each tagged with the caller's loadType. Because one view receives every reply through
 * these three methods, that tag is the only way it can tell the replies apart. Picture uploads do
 * not go through BaseReq: requestUploadPic hands each selected file to sendPic, which stores it
 * through QiNiuUploadManager and reports one result per file.
 */
package com.raldeno.social.ui.act.raldeno.mine.myfoot;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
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
import com.raldeno.social.bean.raldeno.bean.IndexDoughnutListBean;
import com.raldeno.social.bean.raldeno.bean.IndexRecommendListBean;
import com.raldeno.social.bean.raldeno.bean.MyCommentListBean;
import com.raldeno.social.bean.raldeno.bean.MyDynamicListBean;
import com.raldeno.social.bean.raldeno.bean.MyLikeListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.utils.QiNiuUploadManager;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps no state of its own; every method reads only its arguments and the inherited baseView, so
 * calls do not depend on each other's order.
 */
public class MyFootPresenter extends BasePresenter<MyFootView>
{
    /**
     * Hands the view to BasePresenter, which keeps it as baseView, the target of every callback
     * below; it must be non-null before any success or empty reply arrives.
     */
    public MyFootPresenter(MyFootView baseView) {
        super(baseView);
    }


    //判断是否可发布
    public void requestCanPublishDate(final int loadType) {
        // This endpoint returns no payload the screen needs, so the observer uses the raw
        // BaseModel type and the view learns only which of the three outcomes happened.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Passes null rather than the model, so the view's loadSuccess branch for this
                // loadType must not read its data argument.
                baseView.loadSuccess(null, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                // Among the three callbacks, only the error path checks baseView for null before
                // calling it.
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // Returns at once; the result reaches the view later, through the observer built above.
        BaseReq.getInstance().requestCanPublishDate(baseObserver);
    }


    //活动类型列表
    public void requestActivityTypeList(final int loadType) {
        // Declares the payload as a list so that onSuccess can check its size before passing it
        // on.
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<ActivityTypeListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ActivityTypeListBean>> baseModel) {
                List<ActivityTypeListBean> typeListBeans = baseModel.getData();
                // A successful reply whose data is null or has size 0 is sent to loadEmpty instead
                // of loadSuccess. For example, a reply with data [] ends in loadEmpty(null,
                // loadType), so loadSuccess for this tag always gets at least one item.
                if (null != typeListBeans && typeListBeans.size() > 0) {
                    baseView.loadSuccess(typeListBeans, loadType);
                } else {
                    baseView.loadEmpty(null, loadType);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                // A reply that BaseObserver itself classes as empty ends in the same
                // loadEmpty(null, loadType) call as an empty list, so the view cannot tell the two
                // cases apart.
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // Takes no paging or filter arguments; the whole type list comes back in one reply.
        BaseReq.getInstance().requestActivityTypeList(baseObserver);
    }

    //活动列表
    public void requestActivityList(final int loadType, int page, String search) {
        // Applies the same empty-list check as the type list: a null or zero-size page is sent to
        // loadEmpty. A paging view should therefore take loadEmpty on a later page as the end of
        // the list.
        BaseObserver baseObserver = new BaseObserver<BaseModel<List<ActivityListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ActivityListBean>> baseModel) {
                List<ActivityListBean> activityListBeans = baseModel.getData();
                if (null != activityListBeans && activityListBeans.size() > 0) {
                    baseView.loadSuccess(activityListBeans, loadType);
                } else {
                    baseView.loadEmpty(null, loadType);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // page and search pass through to BaseReq unchanged; this presenter does no validation or
        // default values.
        BaseReq.getInstance().requestActivityList(baseObserver, page, search);
    }

    //推荐/神级列表
    public void requestIndexRecommendList(final int loadType, int page, String search, String position,
                                          String content, String age, String online, int type, String longitude,
                                          String latitude, String height, String character, String constellation) {
        // The payload is one bean rather than a list, and it is passed on without a null or size
        // check, so whatever getData returns, including null, reaches loadSuccess.
        BaseObserver baseObserver = new BaseObserver<BaseModel<IndexRecommendListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IndexRecommendListBean> baseModel) {
                IndexRecommendListBean indexRecommendListBean = baseModel.getData();
                baseView.loadSuccess(indexRecommendListBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // The thirteen filter values go to BaseReq in the same order as this method's parameters.
        // Every filter except page and type is a String, so empty or missing filters are whatever
        // the caller passes, unchanged.
        BaseReq.getInstance().requestIndexRecommendList(baseObserver, page, search, position,
                content, age, online, type, longitude, latitude, height, character, constellation);
    }

    //同城列表
    public void requestIndexNearbyList(final int loadType, int page, String search, String position,
                                       String content, String age, String online, int type, String longitude,
                                       String latitude, String height, String character, String constellation) {
        // Uses the same payload type and the same parameter list as requestIndexRecommendList;
        // only the BaseReq method differs. If both run on one screen, they need different loadType
        // values to be told apart.
        BaseObserver baseObserver = new BaseObserver<BaseModel<IndexRecommendListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IndexRecommendListBean> baseModel) {
                IndexRecommendListBean indexRecommendListBean = baseModel.getData();
                // Like the recommended list, the data is forwarded with no emptiness check; an
                // empty page of nearby users arrives through loadSuccess, not loadEmpty.
                baseView.loadSuccess(indexRecommendListBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestIndexNearbyList(baseObserver, page, search, position, content,
                age, online, type, longitude, latitude, height, character, constellation);
    }

    //卿密列表
    public void requestHoneyList(final int loadType, int page, String search, String position,
                                 String content, String age, String online, int type, String longitude,
                                 String latitude, String height, String character, String constellation) {
        // Takes the same filter parameters as the two lists above, but its reply is an
        // IndexDoughnutListBean, so the view must cast loadSuccess data for this tag to that type.
        BaseObserver baseObserver = new BaseObserver<BaseModel<IndexDoughnutListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IndexDoughnutListBean> baseModel) {
                IndexDoughnutListBean indexDoughnutListBean = baseModel.getData();
                baseView.loadSuccess(indexDoughnutListBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // The argument order matches the recommended and nearby calls exactly, so the three list
        // methods can be swapped by changing only the method name.
        BaseReq.getInstance().requestHoneyList(baseObserver, page, search, position, content, age,
                online, type, longitude, latitude, height, character, constellation);
    }

    //获取个人主页信息
    public void requestPersonalHomePage(final int loadType) {
        // Takes no user id, so BaseReq must identify whose page to load on its own; the presenter
        // passes only the observer.
        BaseObserver baseObserver = new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> baseModel) {
                PersonalHomePageBean personalHomePageBean = baseModel.getData();
                // The PersonalHomePageBean is forwarded as returned, including a null data field.
                baseView.loadSuccess(personalHomePageBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestPersonalHomePage(baseObserver);
    }

    //我的动态列表
    public void requestMyDynamicList(final int loadType, int page) {
        // The three paged lists below, dynamics, likes and comments, share this shape: one page
        // number in, one bean out, no emptiness check in onSuccess.
        BaseObserver baseObserver = new BaseObserver<BaseModel<MyDynamicListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyDynamicListBean> baseModel) {
                MyDynamicListBean myDynamicListBean = baseModel.getData();
                baseView.loadSuccess(myDynamicListBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // page goes through unchanged; the caller must advance it itself between loads.
        BaseReq.getInstance().requestMyDynamicList(baseObserver, page);
    }

    //我的喜欢列表
    public void requestMyLikeList(final int loadType, int page) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<MyLikeListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyLikeListBean> baseModel) {
                MyLikeListBean myLikeListBean = baseModel.getData();
                baseView.loadSuccess(myLikeListBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // Its reply type is MyLikeListBean, separate from the dynamic list bean, so the view casts
        // by loadType.
        BaseReq.getInstance().requestMyLikeList(baseObserver, page);
    }

    //留言列表
    public void requestMyCommentList(final int loadType, int page) {
        BaseObserver baseObserver = new BaseObserver<BaseModel<MyCommentListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyCommentListBean> baseModel) {
                MyCommentListBean myCommentListBean = baseModel.getData();
                baseView.loadSuccess(myCommentListBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // Follows the same paging contract as requestMyDynamicList.
        BaseReq.getInstance().requestMyCommentList(baseObserver, page);
    }

    //评论动态
    public void requestCommentDynamic(final int loadType, String moment_id, String comment_id, String message) {
        // Replies with a CommentDynamicBean, so the view can show the new comment from the reply
        // without reloading the list.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CommentDynamicBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CommentDynamicBean> baseModel) {
                CommentDynamicBean commentDynamicBean = baseModel.getData();
                baseView.loadSuccess(commentDynamicBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // moment_id, comment_id and message go to BaseReq as given; the presenter does not check
        // whether comment_id is empty.
        BaseReq.getInstance().requestCommentDynamic(baseObserver, moment_id, comment_id, message);
    }

    //删除动态
    public void requestDeleteDynamic(final int loadType, String moment_id) {
        // A delete has no payload to return, so success carries null and the view must update its
        // own list, for example by dropping the item it asked to delete.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestDeleteDynamic(baseObserver, moment_id);
    }

    //查看微信
    public void requestCheckWeChat(final int loadType, String to_user_id) {
        // Check and unlock for the chat, video and contact endpoints below all reply with
        // CheckTheChatBean, so only loadType tells the view which action the bean answers.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                CheckTheChatBean checkTheChatBean = baseModel.getData();
                baseView.loadSuccess(checkTheChatBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // to_user_id passes through as a String unchanged; the other check and unlock calls take
        // it the same way.
        BaseReq.getInstance().requestCheckWeChat(baseObserver, to_user_id);
    }

    //解锁查看微信
    public void requestUnLockWeChat(final int loadType, String to_user_id) {
        // Same payload type as requestCheckWeChat; a view usually checks first and then unlocks,
        // but the presenter enforces no such order.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                CheckTheChatBean checkTheChatBean = baseModel.getData();
                baseView.loadSuccess(checkTheChatBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestUnLockWeChat(baseObserver, to_user_id);
    }

    //判断聊天锁状态
    public void requestCheckTheChat(final int loadType, String to_user_id) {
        // Declares onEmpty with the typed BaseModel parameter, where other observers use the raw
        // type; either way the data is dropped and loadEmpty receives null.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> baseModel) {
                CheckTheChatBean checkTheChatBean = baseModel.getData();
                baseView.loadSuccess(checkTheChatBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel<CheckTheChatBean> baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestCheckTheChat(baseObserver, to_user_id);
    }

    //解锁聊天锁
    public void requestUnLockChat(final int loadType, String to_user_id) {
        // The parameter names refer to a home detail bean, but the type is CheckTheChatBean, the
        // same as the other unlock calls.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> personalHomeDetailBeanBaseModel) {
                CheckTheChatBean personalHomeDetailBean = personalHomeDetailBeanBaseModel.getData();
                baseView.loadSuccess(personalHomeDetailBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // Calls requestUnLockTheChat, whose name differs from this method's; keep that in mind
        // when searching BaseReq for the endpoint.
        BaseReq.getInstance().requestUnLockTheChat(baseObserver, to_user_id);
    }

    //查看视频
    public void requestCheckVideo(final int loadType, String to_user_id) {
        // The video check and unlock pair mirrors the chat pair exactly: same bean type, same
        // to_user_id argument.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> personalHomeDetailBeanBaseModel) {
                CheckTheChatBean personalHomeDetailBean = personalHomeDetailBeanBaseModel.getData();
                baseView.loadSuccess(personalHomeDetailBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestCheckVideo(baseObserver, to_user_id);
    }

    //解锁视频
    public void requestUnLockVideo(final int loadType, String to_user_id) {
        // Forwards the unlock reply unchanged; the view reads the CheckTheChatBean to decide what
        // to show next.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CheckTheChatBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckTheChatBean> personalHomeDetailBeanBaseModel) {
                CheckTheChatBean personalHomeDetailBean = personalHomeDetailBeanBaseModel.getData();
                baseView.loadSuccess(personalHomeDetailBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestUnLockVideo(baseObserver, to_user_id);
    }

    //不喜欢操作
    public void requestBlockUser(final int loadType, String to_user_id) {
        // Blocking returns no payload; success carries null, so the view must remove or hide the
        // user itself.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestBlockUser(baseObserver, to_user_id);
    }

    //点赞
    public void requestSquareLikes(final int loadType, String to_user_id, String moment_id) {
        // Sends both to_user_id and moment_id, so the like is tied to one post of one user;
        // success carries null.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestSquareLikes(baseObserver, to_user_id, moment_id);
    }

    //提交视频
    public void requestUpLoadVideo(final int loadType, String path) {
        // Only the path string is passed to BaseReq; this presenter never opens or reads the video
        // file.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestUpLoadVideo(baseObserver, path);
    }

    //申请出局
    public void requestJoinApply(final int loadType) {
        // Takes no arguments beyond the observer; success carries null.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestJoinApply(baseObserver);
    }

    //活动是否报名
    public void requestCheckActivitySignup(final int loadType, String activity_id) {
        // The reply is a CheckActivitySignupBean, forwarded without a null check, so the view
        // should check it before reading its fields.
        BaseObserver baseObserver = new BaseObserver<BaseModel<CheckActivitySignupBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CheckActivitySignupBean> baseModel) {
                CheckActivitySignupBean checkActivitySignupBean = baseModel.getData();
                baseView.loadSuccess(checkActivitySignupBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel<CheckActivitySignupBean> baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestCheckActivitySignup(baseObserver, activity_id);
    }

    //申请活动
    public void requestApplicationActivity(final int loadType, String activity_id) {
        // The request for activity_id returns an ApplicationActivityBean; loadEmpty(null) means
        // the server classed the reply as empty, not that the request failed.
        BaseObserver baseObserver = new BaseObserver<BaseModel<ApplicationActivityBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplicationActivityBean> baseModel) {
                ApplicationActivityBean applicationActivityBean = baseModel.getData();
                baseView.loadSuccess(applicationActivityBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel<ApplicationActivityBean> baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestApplicationActivity(baseObserver, activity_id);
    }

    //活动点赞
    public void requestActivityThumbs(final int loadType, String activity_id, String category) {
        // category goes to BaseReq with activity_id as given; success carries null.
        BaseObserver baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.loadSuccess(null, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestActivityThumbs(baseObserver, activity_id, category);
    }

    //发送卿密
    public void requestUploadPic(final int loadType, List<LocalMedia> list) {
        // Calls sendPic once per selected item, passing its index, so the view gets one
        // loadSuccess or loadFail per file under the same loadType. For three files it must expect
        // three callbacks before treating the batch as done. An empty list starts no upload, and
        // then no callback ever arrives.
        for (int i = 0; i < list.size(); i++) {
            sendPic(loadType, list.get(i).getPath(), i);
        }
    }

    //上传图片
    public void sendPic(final int loadType, String picPath, int pos) {
        // The storage key is "doughnut" followed by the index and then the current milliseconds.
        // For example, pos 2 gives "doughnut2" followed by the millisecond digits, which separates
        // files in one batch. The token comes from UserInfoUtils at call time, and the trailing
        // null is passed as the last argument to put.
        QiNiuUploadManager.getInstance().put(picPath, "doughnut" + pos + System.currentTimeMillis(), UserInfoUtils.getQiNiuToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // The outcome depends only on info.isOK(); the JSON response body is
                        // logged but never read.
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            // Passes the storage key rather than the local path, so the view
                            // receives the name under which the file was stored.
                            baseView.loadSuccess(key, loadType);
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            // Sends the Qiniu response message as the error text, so failures go
                            // through the same loadFail channel as BaseReq errors.
                            baseView.loadFail(info.message, loadType);
                        }
                        // Logs key, response info and body after either branch, so every upload
                        // leaves one full log line under the "qiniu" tag.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    //他人角色详细
    public void requestTargetInfo(final int loadType, String to_user_id) {
        // The reply type is UnlockButtonBean, despite the parameter name referring to a home
        // button bean; the view casts by loadType.
        BaseObserver baseObserver = new BaseObserver<BaseModel<UnlockButtonBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnlockButtonBean> personalHomeButtonBeanBaseModel) {
                UnlockButtonBean personalHomeButtonBean = personalHomeButtonBeanBaseModel.getData();
                baseView.loadSuccess(personalHomeButtonBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestTargetInfo(baseObserver, to_user_id);
    }

    //审核列表
    public void requestAuditList(final int loadType, String uid) {
        // uid passes through unchanged, and the AuditListBean is forwarded without a null or size
        // check.
        BaseObserver baseObserver = new BaseObserver<BaseModel<AuditListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AuditListBean> homePageBeanBaseModel) {
                AuditListBean indexDynamicListBean = homePageBeanBaseModel.getData();
                baseView.loadSuccess(indexDynamicListBean, loadType);
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, loadType);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        BaseReq.getInstance().requestAuditList(baseObserver, uid);
    }

    //创建订单-卿米
    public void requestCreateOrder(final int loadType, String totalFee, String body, String platform, String productId) {
        // totalFee, body, platform and productId are all Strings passed straight to BaseReq, so
        // any amount formatting must be done by the caller. The reply is a QingMiPayBean.
        BaseObserver baseObserver = new BaseObserver<BaseModel<QingMiPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiPayBean> qingMiPayBean) {
                QingMiPayBean qingMiPay = qingMiPayBean.getData();
                baseView.loadSuccess(qingMiPay, loadType);
            }

            @Override
            public void onEmpty(BaseModel<QingMiPayBean> baseModel) {
                baseView.loadEmpty(null, loadType);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // Only creates the order and hands the reply to the view; any payment step that follows
        // belongs to the view.
        BaseReq.getInstance().requestCreateOrder(baseObserver, totalFee, body, platform, productId);
    }

    //创建订单-微信
    public void requestCreateOrderWX(final int loadType, String totalFee, String body, String platform, String productId) {
        // Takes the same four inputs as requestCreateOrder but replies with QingMiWXPayBean, so
        // the two order paths must use different loadType values.
        BaseObserver baseObserver = new BaseObserver<BaseModel<QingMiWXPayBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<QingMiWXPayBean> qingMiPayBean) {
                QingMiWXPayBean qingMiPay = qingMiPayBean.getData();
                baseView.loadSuccess(qingMiPay, loadType);
            }

            @Override
            public void onEmpty(BaseModel<QingMiWXPayBean> baseModel) {
                baseView.loadEmpty(null, loadType);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, loadType);
                }
            }
        };
        // Calls requestCreateOrderWX with the arguments in the same order as the non-WX call, so
        // switching between the two changes only the method and the bean type.
        BaseReq.getInstance().requestCreateOrderWX(baseObserver, totalFee, body, platform, productId);
    }
}
