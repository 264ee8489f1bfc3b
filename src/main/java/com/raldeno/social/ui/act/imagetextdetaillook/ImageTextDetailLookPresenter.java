/*
 * Sends the image-text detail screen's actions to the backend and routes each reply back to the
 * view. Every public method builds an anonymous BaseObserver bound to baseView and hands it, with
 * the ids or text, to the BaseReq singleton. It then maps the observer's three outcomes onto
 * loadSuccess, loadEmpty or loadFail. The caller's flag is passed back unchanged in each callback,
 * so one view can issue many kinds of request and tell the replies apart by flag alone. The class
 * declares no fields of its own, so no call depends on an earlier one having run.
 */
package com.raldeno.social.ui.act.imagetextdetaillook;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.bean.content.CommentsListBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;

import java.util.List;

public class ImageTextDetailLookPresenter extends BasePresenter<ImageTextDetailLookView> {

    public ImageTextDetailLookPresenter(ImageTextDetailLookView baseView) {
        super(baseView);
    }

    /**
     * 图文-详情
     */
    public void requestManuscirptdDetails(final int flag, String id){
        // The observer is also given baseView. flag is declared final so that the anonymous class
        // can capture it and send it back with whichever outcome arrives.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> manuscirptOBs = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                // The detail bean is forwarded as it is, even when it is null. Unlike the list
                // requests below, this method makes no emptiness check, so only the observer's own
                // onEmpty route reports an empty detail.
                ManuscriptdDetailsBean data = model.getData();
                baseView.loadSuccess(data,flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {
                // Empty replies carry no payload. The view gets null and must use flag alone to
                // know which request came back empty.
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                // This guard means a failure that arrives while baseView is null is dropped rather
                // than throwing a NullPointerException.
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        // The request is fired here. Results reach the view only through the observer's callbacks
        // and never as a return value of this method.
        BaseReq.getInstance().requestManuscirptdDetails(manuscirptOBs,id);
    }
    /**
     * 图文-详情
     */
    public void requestManuscirptdDetails(final int flag, String id,boolean isFirstLoading){
        // The routing is the same as in the two-argument overload.
        BaseObserver<BaseModel<ManuscriptdDetailsBean>> manuscirptOBs = new BaseObserver<BaseModel<ManuscriptdDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ManuscriptdDetailsBean> model) {
                ManuscriptdDetailsBean data = model.getData();
                baseView.loadSuccess(data,flag);
            }

            @Override
            public void onEmpty(BaseModel<ManuscriptdDetailsBean> model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        // isFirstLoading is the only difference from the other overload. It is passed straight to
        // BaseReq and is not read in this class.
        BaseReq.getInstance().requestManuscirptdDetails(manuscirptOBs,id,isFirstLoading);
    }

    /**
     * 图文-审核通过
     */
    public void requestManuscirptdPass(final int flag, String ids,String nextStepId, String idea){
        // Action requests use a raw BaseModel because their payload is never read.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Success hands the view null. For action flags, loadSuccess therefore means only
                // that the observer reported success, with no data attached.
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        // ids, nextStepId and idea go to BaseReq exactly as given. Nothing here checks them for
        // null or empty values.
        BaseReq.getInstance().requestManuscirptdPass(manuscirptOBs,ids,nextStepId,idea);
    }

    /**
     * 图文-审核驳回
     */
    public void requestManuscirptdReturn(final int flag, String ids, String idea){
        // This follows the same pattern as the pass request, but sends no next-step id, only the
        // ids and the idea text.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdReturn(manuscirptOBs,ids,idea);
    }
    /**
     * 图文-重新提交
     */
    public void requestManuscirptdRedistribution(final int flag, String ids){
        // The view must tell a successful resubmission from the other actions by flag, because
        // every action reports loadSuccess(null, flag).
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRedistribution(manuscirptOBs,ids);
    }

    /**
     * 图文-删除
     */
    public void requestManuscirptdDelete(final int flag, String ids){
        // Deletion reports the same null success as the other actions, so any list refresh after
        // it must be started by the view.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdDelete(manuscirptOBs,ids);
    }

    /**
     * 图文-提交审核
     */
    public void requestManuscirptdSubmitReview(final int flag, String id, String nextStepId){
        // This takes a single id plus nextStepId, while pass takes ids plus nextStepId and idea.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdSubmitReview(manuscirptOBs,id,nextStepId);
    }

    /**
     * 图文-下架
     */
    public void requestManuscirptdOffLine(final int flag, String id){
        // The offline action takes only the item id, and its outcome reaches the view through the
        // shared flag routing.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdOffLine(manuscirptOBs,id);
    }


    /**
     * 图文-撤销
     */
    public void requestManuscirptdRepeal(final int flag, String id){
        // This has the same shape as the offline and recover requests: one id, and a null payload
        // on success.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRepeal(manuscirptOBs,id);
    }

    /**
     * 图文-恢复
     */
    public void requestManuscirptdRecover(final int flag, String id){
        // Recover is routed exactly like repeal. Only the BaseReq method differs, so the flag is
        // what separates the two replies in the view.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestManuscirptdRecover(manuscirptOBs,id);
    }


    /**
     * 获取图文发布记录列表
     */
    public void requestIssuanceLogList(final int flag, String id){
        // List requests give the observer a typed payload, so getData returns the list without a
        // cast.
        BaseObserver<BaseModel<List<IssuanceRecordBean>>> manuscirptOBs = new BaseObserver<BaseModel<List<IssuanceRecordBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<IssuanceRecordBean>> model) {
                List<IssuanceRecordBean> data = model.getData();
                // A success whose list is null or has zero elements is turned into loadEmpty.
                // loadSuccess for this flag therefore always carries at least one record. For
                // example, a reply with data [] ends in loadEmpty(null, flag).
                if(data!= null && data.size() > 0){
                    baseView.loadSuccess(data,flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<IssuanceRecordBean>> model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestIssuanceLogList(manuscirptOBs,id);
    }

    /**
     * 图文-评论列表
     */
    public void requestCommentsList(final int flag, String id){
        // Comments use the same list routing as the issuance log, keyed by the item id.
        BaseObserver<BaseModel<List<CommentsListBean>>> manuscirptOBs = new BaseObserver<BaseModel<List<CommentsListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CommentsListBean>> model) {
                List<CommentsListBean> data = model.getData();
                // The same null-or-empty check applies here. One comment gives loadSuccess with a
                // one-element list, and none gives loadEmpty(null, flag).
                if(data!= null && data.size() > 0){
                    baseView.loadSuccess(data,flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<CommentsListBean>> model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestCommentsList(manuscirptOBs,id);
    }
    /**
     * 图文-添加评论
     */
    public void requestAddComments(final int flag, String id, String comments){
        // Adding a comment returns nothing to read. To show the new comment, the view must call
        // requestCommentsList again after success.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestAddComments(manuscirptOBs,id,comments);
    }

    /**
     * 查询下一步审核人
     */
    public void requestNextStepAuditors(final int flag, String id){
        // This returns the candidate reviewers for the item as a typed list.
        BaseObserver<BaseModel<List<NextStepAuditorsBean>>> manuscirptOBs = new BaseObserver<BaseModel<List<NextStepAuditorsBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<NextStepAuditorsBean>> model) {
                List<NextStepAuditorsBean> data = model.getData();
                // An empty candidate list is reported as loadEmpty. The view never receives an
                // empty list through loadSuccess for this flag.
                if(data!= null && data.size() > 0){
                    baseView.loadSuccess(data,flag);
                }else{
                    baseView.loadEmpty(null,flag);
                }
            }

            @Override
            public void onEmpty(BaseModel<List<NextStepAuditorsBean>> model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestNextStepAuditors(manuscirptOBs,id);
    }

    /**
     * 查询是否禁止发布
     */
    public void requestGetIsIssuanceAkr(final int flag){
        // The observer is raw, so the reply's data is typed only as Object.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The data is cast to Double and unboxed. This requires it to be a non-null
                // Double; any other type throws a ClassCastException, and null throws a
                // NullPointerException inside onSuccess.
                double d = (Double) model.getData();
                // Casting to int drops the fraction before the string is built. A reply of 1.0
                // becomes "1" rather than "1.0", and 2.7 would become "2". The view receives a
                // String, not a number.
                baseView.loadSuccess("" + (int) d,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        // This query sends no id; only the observer is passed.
        BaseReq.getInstance().requestGetIsIssuanceAkr(manuscirptOBs);
    }

    /**
     * 图文-重新编辑
     */
    public void requestReeditContent(final int flag, String id){
        // Re-editing uses the same null-success routing as the other actions.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestReeditContent(manuscirptOBs,id);
    }


    /**
     * 图文-取消发布
     */
    public void requestCancelIssuance(final int flag, String id){
        // Cancelling issuance reports through the same three callbacks, keyed by flag.
        BaseObserver<BaseModel> manuscirptOBs = new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.loadSuccess(null,flag);
            }

            @Override
            public void onEmpty(BaseModel model) {
                baseView.loadEmpty(null,flag);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.loadFail(msg,flag);
                }
            }
        };
        BaseReq.getInstance().requestCancelIssuance(manuscirptOBs,id);
    }
}
