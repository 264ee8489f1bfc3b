/*
 * Fetches one page of topics and reports the result to the selection view, tagged with the
 * caller's flag.
 */
package com.raldeno.social.ui.act.newstopics.elatedtopicselection;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.newstopics.TopicListBean;

import java.util.List;

public class ElatedTopicSelectionPresenter extends BasePresenter<ElatedTopicSelectionView> {
    public ElatedTopicSelectionPresenter(ElatedTopicSelectionView baseView) {
        super(baseView);
    }
    /**
     * index is the page number. The request also sends status and keyword, with an empty string in
     * the position between them.
     */
    public void requestTopicList(final int flag,  int index, String status,String keyword) {

        BaseObserver<BaseModel<List<TopicListBean>>> topicObserver = new BaseObserver<BaseModel<List<TopicListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TopicListBean>> baseModel) {
                List<TopicListBean> data = baseModel.getData();
                // A success with a null or empty list is reported as empty, so loadSuccess only
                // ever receives at least one topic.
                if (data!=null  && data.size()>0) {
                    baseView.loadSuccess(data, flag);
                }else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel baseModel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // On failure, the error message is passed to loadFail when a view is present.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

        };
        BaseReq.getInstance().requestTopicList(topicObserver, index, status, "", keyword);
    }


}
