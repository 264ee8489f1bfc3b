/*
 * Fetches the topic permission menu for a given menu id through BaseReq, caches it in
 * LoginContext, then reports completion to the view with the caller's flag and null data.
 */
package com.raldeno.social.ui.act.newstopics.topicorselecttopiclist;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.cache.LoginContext;

import java.util.List;

/**
 * 选题列表：获取选题功能权限
 */
public class TopicOrSelectTopicListPresenter extends BasePresenter<TopicOrSelectTopicListView> {

    public TopicOrSelectTopicListPresenter(TopicOrSelectTopicListView baseView) {
        super(baseView);
    }

    /**
     * 选题功能权限，存入 LoginContext 的选题菜单，详情页据此显示按钮
     */
    public void requestFunctionalAuthority(final int flag, String menuid) {
        BaseObserver<BaseModel<List<AppMenuBean>>> observer = new BaseObserver<BaseModel<List<AppMenuBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AppMenuBean>> model) {
                // Stored before loadSuccess, so the view callback and any later reader of
                // LoginContext see the new menu.
                LoginContext.setAppTopicMenuBean(model.getData());
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel<List<AppMenuBean>> model) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg, 1);
                }
            }
        };
        // Uses the same authority endpoint as the clue presenter; only the menu id and where the
        // result is stored differ.
        BaseReq.getInstance().requestFunctionalAuthorityList(observer, menuid);
    }
}
