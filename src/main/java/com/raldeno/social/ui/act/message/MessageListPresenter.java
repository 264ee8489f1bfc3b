/*
 * Sends the message-related network requests and turns each reply into one of the view's load
 * callbacks. Each method builds a BaseObserver bound to baseView, whose onSuccess, onEmpty and
 * onError choose among loadSuccess, loadEmpty and loadFail, and hands it with the method's
 * arguments to the BaseReq singleton. The caller's flag is passed back, so one view can tell which
 * request answered. List requests turn a null or empty list into loadEmpty, detail requests pass
 * on whatever data arrives, and delete and mark-read report an empty reply as success.
 */
package com.raldeno.social.ui.act.message;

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
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;

import java.util.List;

public class MessageListPresenter extends BasePresenter<LatestListView> {

    public MessageListPresenter(LatestListView view) {
        super(view);
    }




    /**
     * A reply with at least one entry goes to loadSuccess as the List itself. A null or empty
     * list, or the observer's empty path, goes to loadEmpty with null data.
     */
    public void requestMessageSurvey(final int flag){
        BaseObserver<BaseModel<List<MessageSurveyBean>>> observer = new BaseObserver<BaseModel<List<MessageSurveyBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageSurveyBean>> t) {
                List<MessageSurveyBean> data = t.getData();
                if(null!=data&&data.size()>0){
                    baseView.loadSuccess(data,flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                // The error text is handed to the view as the data argument of loadFail.
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestMessageSurvey(observer);
    }


    /**
     * Requests one page of messages. The five filter arguments are forwarded to BaseReq unchanged
     * and in the same order, and results are typed as MessageNewBean lists.
     */
    public void requestMessageList(final int flag,int msgtype,String etime,String time,String limit,String offset){
        BaseObserver<BaseModel<List<MessageNewBean>>> observer = new BaseObserver<BaseModel<List<MessageNewBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageNewBean>> t) {
                List<MessageNewBean> data = t.getData();
                if(null!=data&&data.size()>0){
                    baseView.loadSuccess(data,flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestMessageList(observer, msgtype, etime,time, limit,offset);
    }

    /**
     * Marks one message as read by id. Both success and the empty path call loadSuccess with null
     * data, so a view never receives loadEmpty from this call; only an error reaches loadFail.
     */
    public void requestMessageIsRead(final int flag,String id){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel t){
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message,flag);
                }
            }
        };
        BaseReq.getInstance().requestMessageIsRead(observer, id);
    }

    /**
     * Deletes one message by id; as with mark-read, an empty reply counts as success.
     */
    public void requestDeleteMessage(final int flag, String messageid){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel t){
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    // Failures are reported with flag 1, whatever flag the caller passed.
                    baseView.loadFail(message, 1);
                }
            }
        };
        BaseReq.getInstance().requestDeleteMessage(observer, messageid);
    }

    /**
     * Same handling as requestMessageSurvey, but it asks BaseReq for the message list by user;
     * results are MessageSurveyBean lists.
     */
    public void requestGetMessageListByUser(final int flag){
        BaseObserver<BaseModel<List<MessageSurveyBean>>> observer = new BaseObserver<BaseModel<List<MessageSurveyBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageSurveyBean>> t) {
                List<MessageSurveyBean> data = t.getData();
                if(null!=data&&data.size()>0){
                    baseView.loadSuccess(data,flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetMessageListByUser(observer);
    }

    /**
     * Fetches the messages of one sender id as MessageListBean; a null or empty list becomes
     * loadEmpty.
     */
    public void requestGetMessageListBySender(final int flag,String sendid){
        BaseObserver<BaseModel<List<MessageListBean>>> observer = new BaseObserver<BaseModel<List<MessageListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<MessageListBean>> t) {
                List<MessageListBean> data = t.getData();
                if(null!=data&&data.size()>0){
                    baseView.loadSuccess(data,flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestGetMessageListBySender(observer,sendid);
    }

    /**
     * Detail request: onSuccess passes getData() on without a null check, so loadSuccess receives
     * whatever the reply holds.
     */
    public void requestCluesDetail(final int flag,String id){
        BaseObserver<BaseModel<CluesDetailBean>> observer = new BaseObserver<BaseModel<CluesDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CluesDetailBean> t) {
                CluesDetailBean data = t.getData();
                baseView.loadSuccess(data,flag);
            }

            @Override
            public void onEmpty(BaseModel<CluesDetailBean> t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestCluesDetail(observer,id);
    }

    /**
     * Same shape as requestCluesDetail, for a topic id.
     */
    public void requestTopicDetails(final int flag,String id){
        BaseObserver<BaseModel<TopicDetailsBean>> observer = new BaseObserver<BaseModel<TopicDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TopicDetailsBean> t) {
                TopicDetailsBean data = t.getData();
                baseView.loadSuccess(data,flag);
            }

            @Override
            public void onEmpty(BaseModel<TopicDetailsBean> t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestTopicDetails(observer,id);
    }

    /**
     * Same shape for a task id; onEmpty takes a raw BaseModel here, and the behaviour matches the
     * typed overrides.
     */
    public void requestTaskDatils(final int flag,String id){
        BaseObserver<BaseModel<TaskDatailsBean>> observer = new BaseObserver<BaseModel<TaskDatailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TaskDatailsBean> t) {
                TaskDatailsBean data = t.getData();
                baseView.loadSuccess(data,flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestTaskDatils(observer,id);
    }

    /**
     * Same shape for a manuscript id.
     */
    public void requestManuscirptdDetails(final int flag,String id){
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> t) {
                ManuscriptdDetailsBean data = t.getData();
                baseView.loadSuccess(data,flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDetails(observer,id);
    }

    /**
     * Fetches the new-message data with no arguments; the data passes unchecked to loadSuccess.
     */
    public void requestNewMessage(final int flag){
        BaseObserver<BaseModel<NewMessageBean>> observer = new BaseObserver<BaseModel<NewMessageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewMessageBean> t) {
                NewMessageBean data = t.getData();
                baseView.loadSuccess(data,flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    // As in requestDeleteMessage, errors use flag 1 rather than the flag argument,
                    // so a view that keys on flag sees these failures as flag 1.
                    baseView.loadFail(message, 1);
                }
            }
        };
        BaseReq.getInstance().requestNewMessage(observer);
    }

    /**
     * Asks for messages after lastid. The raw BaseModel's data is forwarded untyped, so the view
     * has to cast it.
     */
    public void requestGetLatestMessage(final int flag,String lastid){
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel t) {
                baseView.loadSuccess(t.getData(),flag);
            }

            @Override
            public void onEmpty(BaseModel t) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.loadFail(message, 1);
                }
            }
        };
        BaseReq.getInstance().requestGetLatestMessage(observer, lastid);
    }

}
