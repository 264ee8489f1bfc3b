/*
 * Presenter for the personal screen, which turns each user action into one network request and
 * reports the outcome back to the MineView. Every request method builds an anonymous BaseObserver
 * that captures the caller's flag, then hands that observer to the BaseReq singleton. The observer
 * routes the reply to loadSuccess, loadEmpty or loadFail on baseView, passing the flag through
 * unchanged. The only state these methods share is the inherited baseView. The two permission
 * methods ask for storage and location permissions and report the answer through
 * dealAgreenPermission or dealRefusePermission.
 */
package com.raldeno.social.ui.fragment.raldeno.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.message.MessageListBean;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.bean.message.MessageSurveyBean;
import com.raldeno.social.bean.message.NewMessageBean;
import com.raldeno.social.bean.newsclues.CluesDetailBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.bean.raldeno.bean.GoldCoinsRechargeBean;
import com.raldeno.social.bean.raldeno.bean.MyDynamicListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;

import java.util.List;

/**
 * 个人界面
 *
 */

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * Hands the view to BasePresenter, which exposes it as the baseView field that every observer
     * and permission callback below reports to.
     */
    public MinePresenter(MineView mineView) {
        super(mineView);
    }

    // 金币充值
    public void requestGoldCoinsRecharge(final int flag) {
        // The final flag is captured by the anonymous observer so that a later callback can be
        // matched to its request, because every method here reports through the same three view
        // methods.
        BaseObserver<BaseModel<GoldCoinsRechargeBean>> observer = new BaseObserver<BaseModel<GoldCoinsRechargeBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GoldCoinsRechargeBean> model) {
                GoldCoinsRechargeBean bean = model.getData();
                // Model data is passed on as it arrives, so a reply counted as success with null
                // data still reaches loadSuccess and not loadEmpty.
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // The empty case carries a null payload, leaving the view to decide what an empty
                // result looks like for this flag.
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                // Only the error path checks baseView for null before calling it; the success and
                // empty paths call it directly.
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        // Starts the request and returns at once, so results arrive later through the observer and
        // never through a return value.
        BaseReq.getInstance().requestGoldCoinsRecharge(observer);
    }

    // 个人首页
    public void requestPersonalHomePage(final int flag) {
        BaseObserver<BaseModel<PersonalHomePageBean>> observer = new BaseObserver<BaseModel<PersonalHomePageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<PersonalHomePageBean> model) {
                PersonalHomePageBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestPersonalHomePage(observer);
    }

    // 我的动态列表
    public void requestMyDynamicList(final int flag, int pageNum) {
        // Handles a paged list of the user's own dynamics; any list inside the bean is not checked
        // for emptiness here, unlike the list requests below.
        BaseObserver<BaseModel<MyDynamicListBean>> observer = new BaseObserver<BaseModel<MyDynamicListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MyDynamicListBean> model) {
                MyDynamicListBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        // pageNum goes to BaseReq untouched, and the presenter keeps no paging state, so the
        // caller must track which page comes next.
        BaseReq.getInstance().requestMyDynamicList(observer, pageNum);
    }

    /**
     * Fetches messages filtered by msgSort, isRead, pubStt and userId, which are forwarded
     * unchanged and in the same order to BaseReq.
     */
    public void requestMessageList(final int flag, int pageNum, String msgSort, String isRead, String pubStt, String userId) {
        BaseObserver<BaseModel<List<MessageNewBean>>> observer = new BaseObserver<BaseModel<List<MessageNewBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageNewBean>> model) {
                List<MessageNewBean> datas = model.getData();
                // A success whose list is null or has zero elements is downgraded to loadEmpty, so
                // loadSuccess only receives a list with at least one message; for example, data []
                // leads to loadEmpty(null, flag).
                if (null != datas && datas.size() > 0) {
                    baseView.loadSuccess(datas, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestMessageList(observer, pageNum, msgSort, isRead, pubStt, userId);
    }

    // 设置消息已读
    public void requestMessageIsRead(final int flag, String messageId) {
        // Uses the raw BaseModel type because no payload is read; the view gets null in place of
        // data.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // An empty reply counts as success here, because marking a message read returns
                // nothing the view needs, and both paths call loadSuccess(null, flag).
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestMessageIsRead(observer, messageId);
    }

    public void requestDeleteMessage(final int flag, String messageId) {
        // Success and empty both end in loadSuccess(null, flag), so the view cannot tell them
        // apart and only learns that the delete was not an error.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestDeleteMessage(observer, messageId);
    }

    // 获取当前用户的消息列表
    public void requestGetMessageListByUser(final int flag) {
        BaseObserver<BaseModel<List<MessageSurveyBean>>> observer = new BaseObserver<BaseModel<List<MessageSurveyBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageSurveyBean>> model) {
                List<MessageSurveyBean> datas = model.getData();
                // Same empty rule as the message list: a null or zero-length survey list goes to
                // loadEmpty, not loadSuccess.
                if (null != datas && datas.size() > 0) {
                    baseView.loadSuccess(datas, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetMessageListByUser(observer);
    }

    // 获取某一发送者的消息列表
    public void requestGetMessageListBySender(final int flag, String senderId) {
        // Loads the conversation with one sender, identified by senderId, which is passed to
        // BaseReq unchanged.
        BaseObserver<BaseModel<List<MessageListBean>>> observer = new BaseObserver<BaseModel<List<MessageListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageListBean>> model) {
                List<MessageListBean> datas = model.getData();
                // A list with one or more items goes to loadSuccess; null or [] goes to
                // loadEmpty(null, flag).
                if (null != datas && datas.size() > 0) {
                    baseView.loadSuccess(datas, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetMessageListBySender(observer, senderId);
    }


    // 线索详情
    public void requestCluesDetail(final int flag, String id) {
        // Detail lookup by id; unlike the list requests, a successful reply is never checked for
        // missing data before it reaches the view.
        BaseObserver<BaseModel<CluesDetailBean>> observer = new BaseObserver<BaseModel<CluesDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CluesDetailBean> model) {
                CluesDetailBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<CluesDetailBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestCluesDetail(observer, id);
    }

    // 专题详情
    public void requestTopicDetails(final int flag, String id) {
        // Same single-object pattern as the clue detail, keyed by the topic id.
        BaseObserver<BaseModel<TopicDetailsBean>> observer = new BaseObserver<BaseModel<TopicDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TopicDetailsBean> model) {
                TopicDetailsBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<TopicDetailsBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestTopicDetails(observer, id);
    }

    // 任务详情
    public void requestTaskDatils(final int flag, String id) {
        // Same single-object pattern, keyed by the task id.
        BaseObserver<BaseModel<TaskDatailsBean>> observer = new BaseObserver<BaseModel<TaskDatailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> model) {
                TaskDatailsBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestTaskDatils(observer, id);
    }

    // 稿件详情
    public void requestManuscirptdDetails(final int flag, String id) {
        // Same single-object pattern, keyed by the manuscript id.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                ManuscriptdDetailsBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(observer, id);
    }

    // 获取新消息
    public void requestNewMessage(final int flag) {
        // Takes no arguments, so BaseReq must supply any user context itself; the bean goes to the
        // view unchecked.
        BaseObserver<BaseModel<NewMessageBean>> observer = new BaseObserver<BaseModel<NewMessageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewMessageBean> model) {
                NewMessageBean bean = model.getData();
                baseView.loadSuccess(bean, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestNewMessage(observer);
    }

    // 获取最新的一条
    public void requestGetLatestMessage(final int flag, String messageListId) {
        // Uses an untyped BaseModel, so the observer does not declare what the reply contains.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // getData() returns whatever object was parsed, and the view must cast it to the
                // type it expects for this flag.
                baseView.loadSuccess(model.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String error) {
                if (null != baseView) {
                    baseView.loadFail(error, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetLatestMessage(observer, messageListId);
    }


    /**
     * The Disposable returned by subscribe is not kept, and this annotation silences the lint
     * warning about that ignored result.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity) {
        // held in an array so the callback can release it
        RxPermissions[] permissions = {new RxPermissions(activity)};
        // RxPermissions emits a single boolean that is true only when all three permissions are
        // granted; one denial among them yields false.
        permissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(result -> {
            if (result) {
                // This overload always reports the fixed value 1, so the view sees the same flag
                // as a call to the overload below with type 1.
                baseView.dealAgreenPermission(1);
                // The reference is cleared only after a grant; after a refusal the array still
                // holds the RxPermissions instance.
                permissions[0] = null;
            } else {
                baseView.dealRefusePermission(1);
            }
        });
    }

    /**
     * Same request as the overload above, but the caller's type is echoed back so one view can
     * tell several permission prompts apart.
     */
    @SuppressLint("CheckResult")
    public void startRequestLocationPermission(Activity activity, int type) {
        // held in an array so the callback can release it
        RxPermissions[] permissions = {new RxPermissions(activity)};
        permissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(result -> {
            // true means every requested permission was granted, and only then does the view get
            // dealAgreenPermission with the caller's type.
            if (result) {
                baseView.dealAgreenPermission(type);
                permissions[0] = null;
            } else {
                // Any single refusal lands here with the same type, so the view handles a partial
                // denial exactly like a full one.
                baseView.dealRefusePermission(type);
            }
        });
    }

}
