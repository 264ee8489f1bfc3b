/*
 * Requests the activity list, or one activity's vote details, through BaseReq and reports back to
 * the view with the caller's request code. Each request builds a BaseObserver that sends a
 * non-empty result to loadSuccess, an empty or null result to loadEmpty, and an error to loadFail.
 */
package com.raldeno.social.ui.act.activity;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.ActivityListBean.VoteDetailBean;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;

import java.util.List;

/**
 * 活动(投票/问卷调查)列表和详情
 */
public class ActivitySelectListPresenter extends BasePresenter<ActivitySelectListView> {

    public ActivitySelectListPresenter(ActivitySelectListView baseView) {
        super(baseView);
    }

    //活动列表
    public void requestGetActivityList(final int code) {
        BaseObserver<BaseModel<List<VoteListBean>>> baseObserver = new BaseObserver<BaseModel<List<VoteListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<VoteListBean>> model) {
                List<VoteListBean> data = model.getData();
                // A null or zero-length list counts as empty, so the view's success path always
                // receives at least one item.
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, code);
                } else {
                    baseView.loadEmpty(null, code);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                // The error message becomes the data the view shows in its failure toast.
                if (baseView != null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestGetActivityList(baseObserver);
    }

    //活动详情(投票选项)
    public void requestGetVoteDetails(final int code, String voteId) {
        BaseObserver<BaseModel<VoteDetailBean>> baseObserver = new BaseObserver<BaseModel<VoteDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<VoteDetailBean> model) {
                VoteDetailBean data = model.getData();
                // Unlike the list, a detail object with no options still counts as success, and
                // the view then shows an empty panel.
                if (data != null) {
                    baseView.loadSuccess(data, code);
                } else {
                    baseView.loadEmpty(null, code);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, code);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestGetVoteDetails(baseObserver, voteId);
    }
}
