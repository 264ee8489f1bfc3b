/*
 * Turns view requests into server calls and routes each reply back to the view. Every public
 * method builds one BaseObserver bound to baseView and hands it, with the method's arguments, to
 * the BaseReq singleton. The observer's success, empty and error callbacks map onto loadSuccess,
 * loadEmpty and loadFail. The int code given by the caller is captured by each callback and passed
 * back unchanged, so a view that issues several requests can tell which one a result belongs to.
 * List requests treat a null or zero-length list as empty, while detail requests pass whatever
 * data arrives to loadSuccess.
 */
package com.raldeno.social.ui.act.sentenceaggregation.index.latestlist;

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
import com.raldeno.social.bean.sentenceaggregation.LatestListBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;

import java.util.List;

/**
 * Holds no state of its own beyond the view given to the base class; requests are independent, and
 * nothing here orders, queues or cancels them.
 */
public class LatestListPresenter  extends BasePresenter<LatestListView> {

    /**
     * The view is handed to BasePresenter; the callbacks below report through the inherited
     * baseView.
     */
    public LatestListPresenter(LatestListView baseView) {
        super(baseView);
    }


    /**
     * Fetches one page of the latest list for a label. LatestListBean is a single object rather
     * than a list, so success only checks it for null; any emptiness inside it is left to the
     * view.
     */
    public void requestLatestList(final int code, String labelId, int page) {
        BaseObserver<BaseModel<LatestListBean>> baseObserver = new BaseObserver<BaseModel<LatestListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LatestListBean> model) {
                LatestListBean data = model.getData();
                 // A null bean on a reply that was not flagged as an error is shown as empty, not
                 // as a success carrying null.
                 if (data != null) {
                    baseView.loadSuccess(data, code);
                } else {//服务端没返回错误，但是没数据
                    baseView.loadEmpty(null, code);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                // This path and the null-data branch above make the same view call, so the view
                // cannot tell them apart.
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        // labelId and page go to BaseReq unchanged; no paging arithmetic is done here.
        BaseReq.getInstance().requestLatestList(baseObserver,labelId,page);
    }

    //用户资料调查列表
    public void requestMessageSurvey(final int code) {
        // Takes no arguments besides code, so the whole list comes back in one call.
        BaseObserver<BaseModel<List<MessageSurveyBean>>> baseObserver = new BaseObserver<BaseModel<List<MessageSurveyBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageSurveyBean>> model) {
                List<MessageSurveyBean> data = model.getData();
                // Both null and a zero-length list count as empty: a reply with 0 items calls
                // loadEmpty(null, code), never loadSuccess with an empty list.
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, code);
                } else {//服务端没返回错误，但是没数据
                    baseView.loadEmpty(null, code);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestMessageSurvey(baseObserver);
    }

    /**
     * page, senderId, isRead, messageType and notesType are forwarded in this exact order. Several
     * of them are Strings, so swapping two would still compile and only show up as wrong
     * filtering.
     */
    public void requestMessageList(final int code,int page,String senderId,String isRead,String messageType,String notesType) {
        BaseObserver<BaseModel<List<MessageNewBean>>> baseObserver = new BaseObserver<BaseModel<List<MessageNewBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageNewBean>> model) {
                List<MessageNewBean> data = model.getData();
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, code);
                } else {//服务端没返回错误，但是没数据
                    baseView.loadEmpty(null, code);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestMessageList(baseObserver,page,senderId,isRead,messageType,notesType);
    }

    //标记为已读
    public void requestMessageIsRead(final int code, String id  ) {
        // Typed on the raw BaseModel because no data is read back from the mark-as-read reply.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,code);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // An empty reply is still reported as success with null data, so the view sees the
                // same result whether or not the server sent a body.
                baseView.loadSuccess(null,code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestMessageIsRead(baseObserver,id);
    }

    //删除消息
    public void requestDeleteMessage(final int code, String ids  ) {
        // ids goes to BaseReq as a single String, untouched; nothing here splits or checks it.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,code);
            }

            @Override
            public void onEmpty(BaseModel model) {
                // As in requestMessageIsRead, both success and empty end in loadSuccess(null,
                // code).
                baseView.loadSuccess(null,code);
            }

            @Override
            public void onError(String errorMsg) {
                // Failures are reported with the caller's code, like every other outcome.
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestDeleteMessage(baseObserver,ids);
    }

    //区分消息列表
    public void requestGetMessageListByUser(final int code) {
        // Uses the same MessageSurveyBean list type and the same empty rule as
        // requestMessageSurvey; only the BaseReq call differs.
        BaseObserver<BaseModel<List<MessageSurveyBean>>> baseObserver = new BaseObserver<BaseModel<List<MessageSurveyBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageSurveyBean>> model) {
                List<MessageSurveyBean> data = model.getData();
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, code);
                } else {//服务端没返回错误，但是没数据
                    baseView.loadEmpty(null, code);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestGetMessageListByUser(baseObserver);
    }

    //查询该用户通知消息列表
    public void requestGetMessageListBySender(final int code,String sessionId) {
        // sessionId is passed straight through, and the reply is read as a list of MessageListBean
        // items.
        BaseObserver<BaseModel<List<MessageListBean>>> baseObserver = new BaseObserver<BaseModel<List<MessageListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageListBean>> model) {
                List<MessageListBean> data = model.getData();
                // Same rule as the other list requests: null or 0 items means loadEmpty.
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, code);
                } else {//服务端没返回错误，但是没数据
                    baseView.loadEmpty(null, code);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestGetMessageListBySender(baseObserver,sessionId);
    }

    //线索详情
    public void requestCluesDetail(final int code, String id) {
        BaseObserver<BaseModel<CluesDetailBean>> baseObserver = new BaseObserver<BaseModel<CluesDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CluesDetailBean> model) {
                CluesDetailBean data = model.getData();
               // There is no null check here, so a reply whose data is null still reaches
               // loadSuccess, and the view must handle a null bean for this code.
               baseView.loadSuccess(data, code);
            }

            @Override
            public void onEmpty(BaseModel<CluesDetailBean> model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestCluesDetail(baseObserver,id);
    }

    //选题详情
    public void requestTopicDetails(final int code, String id) {
        BaseObserver<BaseModel<TopicDetailsBean>> baseObserver = new BaseObserver<BaseModel<TopicDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TopicDetailsBean> model) {
                TopicDetailsBean data = model.getData();
                // Like the clue detail, data goes to the view without a null check.
                baseView.loadSuccess(data, code);
            }

            @Override
            public void onEmpty(BaseModel<TopicDetailsBean> model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestTopicDetails(baseObserver,id);
    }

     //任务详情
    public void requestTaskDatils(final int code, String id) {
        BaseObserver<BaseModel<TaskDatailsBean>> baseObserver = new BaseObserver<BaseModel<TaskDatailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> model) {
                TaskDatailsBean data = model.getData();
                // Data is passed through as is, so a null TaskDatailsBean reaches loadSuccess.
                baseView.loadSuccess(data, code);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestTaskDatils(baseObserver,id);
    }

    //稿件详情
    public void requestManuscirptdDetails(final int code, String id) {
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> baseObserver = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                ManuscriptdDetailsBean data = model.getData();
                // Unchecked like the other detail requests; a null manuscript bean is reported as
                // a success.
                baseView.loadSuccess(data, code);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(baseObserver,id);
    }

    //获取最新消息加载通知
    public void requestNewMessage(final int code) {
        // Takes no arguments besides code; the reply is a single NewMessageBean, not a list.
        BaseObserver<BaseModel<NewMessageBean>> baseObserver = new BaseObserver<BaseModel<NewMessageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewMessageBean> model) {
                NewMessageBean data = model.getData();
                // The bean is forwarded even when null, so only onEmpty leads to loadEmpty.
                baseView.loadSuccess(data, code);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors use the caller's code.
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestNewMessage(baseObserver);
    }

    //获得IM中最新的一条消息
    public void requestGetLatestMessage(final int code,String targetId) {
        // Typed on the raw BaseModel, so the reply data is not given a type.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // getData() on the raw BaseModel is untyped, so the view receives whatever object
                // the reply holds and must cast it for this code.
                baseView.loadSuccess(model.getData(),code);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors use the code passed in.
                if(baseView!=null) baseView.loadFail(errorMsg, code);
            }
        };
        // targetId is forwarded unchanged as the only request argument.
        BaseReq.getInstance().requestGetLatestMessage(baseObserver,targetId);
    }



}
