/*
 * Sends the requests of the manuscript publishing screen and turns each reply into one of three
 * view callbacks: loadSuccess, loadEmpty or loadFail. Every call takes an int code from the caller
 * and passes it back unchanged, so one IssuanceView can tell which request answered. Every request
 * goes through the BaseReq singleton with a BaseObserver bound to baseView. The two account-list
 * requests share one observer factory, because both return a list of WeChatWeiBoListBean. The
 * three publish requests carry no payload the view needs, so they report completion through
 * loadEmpty.
 */
package com.raldeno.social.ui.act.issuance;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;
import com.raldeno.social.bean.release.IssuanceColumnsListBean;

import java.util.List;

/**
 * 稿件发布：栏目发布、微信公众号群发(预览)、微博发布。
 * 列表请求有数据走loadSuccess，无数据走loadEmpty；发布类请求成功一律走loadEmpty
 */
public class IssuancePresenter extends BasePresenter<IssuanceView> {

    public IssuancePresenter(IssuanceView baseView) {
        super(baseView);
    }

    //获取稿件已发布的栏目及定时发布信息
    public void requestGetIssuanceColumnsList(final int code, String contentId) {
        // Built per call so that the anonymous observer captures this call's code; two overlapping
        // requests with different codes are never mixed up.
        BaseObserver<BaseModel<IssuanceColumnsListBean>> baseObserver = new BaseObserver<BaseModel<IssuanceColumnsListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<IssuanceColumnsListBean> model) {
                IssuanceColumnsListBean data = model.getData();
                // Only a null payload counts as empty here. An IssuanceColumnsListBean with no
                // columns inside is still delivered through loadSuccess.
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
                // Failures report the message with the same code, and are dropped if the presenter
                // no longer holds a view.
                if (baseView != null) baseView.loadFail(errorMsg, code);
            }
        };
        BaseReq.getInstance().requestGetIssuanceColumnsList(baseObserver, contentId);
    }

    //手动发布到栏目
    public void requestIssuanceContent(final int code, String contentId, String columns, String platform,
                                       String enable_Ontime_Online, String ontime_Online,
                                       String allowComment, String crontabId) {
        // A successful publish and an empty reply both end in loadEmpty(null, code), so the view
        // must treat loadEmpty for this code as completion, not as missing data.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadEmpty(null, code);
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
        // All options go to BaseReq as the caller formatted them. The presenter does not check or
        // convert columns, platform or the timing flags.
        BaseReq.getInstance().requestIssuanceContent(baseObserver, contentId, columns, platform,
                enable_Ontime_Online, ontime_Online, allowComment, crontabId);
    }

    //微信公众号列表
    public void requestGetWeChatList(final int code) {
        // Shares listObserver with the Weibo request, so both lists follow the same empty-list
        // rule.
        BaseReq.getInstance().requestGetWeChatList(listObserver(code));
    }

    //微博号列表
    public void requestGetWeiBoList(final int code) {
        BaseReq.getInstance().requestGetWeiBoList(listObserver(code));
    }

    //微信公众号群发，isPreview为"true"时只发送预览
    public void requestIssuanceContentWeChat(final int code, String contentId, String showCoverPic,
                                             String openComment, String onlyFansCanComment,
                                             String targetWechats, String previewWechat, String isPreview) {
        // The presenter never reads isPreview. Preview and real sends get identical handling, and
        // both report completion through loadEmpty.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadEmpty(null, code);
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
        BaseReq.getInstance().requestIssuanceContentWeChat(baseObserver, contentId, showCoverPic,
                openComment, onlyFansCanComment, targetWechats, previewWechat, isPreview);
    }

    //微博发布
    public void requestIssuanceContentMicroBlog(final int code, String contentId, String targetWeibo,
                                                String title, String text) {
        // Same completion handling as the other publish requests: success or empty gives
        // loadEmpty(null, code), and an error gives loadFail.
        BaseObserver<BaseModel> baseObserver = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadEmpty(null, code);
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
        BaseReq.getInstance().requestIssuanceContentMicroBlog(baseObserver, contentId, targetWeibo, title, text);
    }

    /**
     * Builds a fresh observer per request, capturing the code. A null list and a list of size 0
     * both go to loadEmpty; a list of size 1 or more goes to loadSuccess.
     */
    private BaseObserver<BaseModel<List<WeChatWeiBoListBean>>> listObserver(final int code) {
        return new BaseObserver<BaseModel<List<WeChatWeiBoListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<WeChatWeiBoListBean>> model) {
                List<WeChatWeiBoListBean> data = model.getData();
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
                if (baseView != null) baseView.loadFail(errorMsg, code);
            }
        };
    }
}
