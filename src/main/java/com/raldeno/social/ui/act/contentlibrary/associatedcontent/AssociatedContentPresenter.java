/*
 * Presenter for the associated-content screen: each request method builds a BaseObserver that
 * turns the server outcome into the view's loadSuccess, loadEmpty or loadFail, tagged with the
 * caller's flag, and passes it to the BaseReq singleton. The flag lets the view tell list results
 * from other requests.
 */
package com.raldeno.social.ui.act.contentlibrary.associatedcontent;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.AssociatedContentListBean;

import java.util.List;

public class AssociatedContentPresenter extends BasePresenter<AssociatedContentView> {
    public AssociatedContentPresenter(AssociatedContentView baseView) {
        super(baseView);
    }

    //关联稿件
    public void requestLinkContentList(final int flag, int page, String executor, String searchstr) {
        // A null or empty data list is routed to loadEmpty, so loadSuccess only ever receives a
        // non-empty list.
        BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> model) {
                List<AssociatedContentListBean> data = model.getData();
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                // baseView is checked for null before reporting the error message.
                if (baseView != null) baseView.loadFail(msg, flag);
            }
        };
        // Page number and search string are passed through as given; an empty string means no
        // filter.
        BaseReq.getInstance().requestLinkContentList(observer, page, executor, searchstr);
    }

    //完成任务
    public void requestFinishTask(final int flag, String taskid, String linkcontentid) {
        // linkcontentid may hold several ids joined by commas, as built by the activity.
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Success carries no data, only the flag.
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, flag);
            }
        };
        BaseReq.getInstance().requestFinishTask(observer, taskid, linkcontentid);
    }

    //内容列表
    //内容库-列表
    public void requestContentLibList(final int flag, int page, String searchstr, String searcll, String contentcolumnid, String taskstatus, String headlenewquery, String themecontentsearch, String planpublishstart, String planpublishend) {
        // Same outcome mapping as requestLinkContentList, over the content library list with its
        // filters.
        BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer = new BaseObserver<BaseModel<List<AssociatedContentListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AssociatedContentListBean>> model) {
                List<AssociatedContentListBean> data = model.getData();
                if (data != null && data.size() > 0) {
                    baseView.loadSuccess(data, flag);
                } else {
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, flag);
            }
        };
        // All filter arguments are forwarded in the same order.
        BaseReq.getInstance().requestContentLibList(observer, page, searchstr, searcll, contentcolumnid, taskstatus, headlenewquery, themecontentsearch, planpublishstart, planpublishend);
    }


    //内容库-权限 判断是否可搜索关联内容
    public void requestGetSearchContentPermission(final int flag) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The raw data object is passed on unchecked, so the view must know its type for
                // this flag.
                baseView.loadSuccess(model.getData(), flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.loadFail(msg, 1);
            }
        };
        BaseReq.getInstance().requestGetSearchContentPermission(observer);
    }
}
