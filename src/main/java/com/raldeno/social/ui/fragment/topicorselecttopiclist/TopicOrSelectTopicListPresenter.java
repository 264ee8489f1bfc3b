/*
 * Loads pages of TopicListBean for the two topic list fragments through two requests that differ
 * only in their BaseReq call and filter arguments. Each builds a BaseObserver bound to the view
 * and hands it to the shared BaseReq instance. The observer maps a non-empty list to loadSuccess,
 * null, empty or onEmpty responses to loadEmpty, and errors to loadFail. Every path passes back
 * the caller's flag.
 */
package com.raldeno.social.ui.fragment.topicorselecttopiclist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.newstopics.TopicListBean;

import java.util.List;

public class TopicOrSelectTopicListPresenter extends BasePresenter<TopicOrSelectTopicListView> {

    public TopicOrSelectTopicListPresenter(TopicOrSelectTopicListView baseView) {
        super(baseView);
    }

    /**
     * The begin page, isbaoti and isfabu are forwarded unchanged, with an empty string as the last
     * argument; flag only travels back to the view.
     */
    public void requestTopicList(int flag, int begin, String isbaoti, String isfabu) {
        BaseObserver<BaseModel<List<TopicListBean>>> listener = new BaseObserver<BaseModel<List<TopicListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TopicListBean>> response) {
                List<TopicListBean> re = response.getData();
                // A null or zero-length list counts as empty, so loadSuccess always receives at
                // least one item.
                if (re != null && re.size() > 0) {
                    baseView.loadSuccess(re, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<TopicListBean>> response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // Errors are reported only while baseView is non-null.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };

        BaseReq.getInstance().requestTopicList(listener, begin, isbaoti, isfabu, "");
    }
    /**
     * The begin page and status are forwarded as given; callers send "1" or "0".
     */
    public void requestMyTopicList(int flag, int begin, String status) {
        BaseObserver<BaseModel<List<TopicListBean>>> listener = new BaseObserver<BaseModel<List<TopicListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<TopicListBean>> response) {
                List<TopicListBean> re = response.getData();
                if (re != null && re.size() > 0) {
                    baseView.loadSuccess(re, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<TopicListBean>> response) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }
        };

        BaseReq.getInstance().requestMyTopicList(listener, begin, status);
    }
}
