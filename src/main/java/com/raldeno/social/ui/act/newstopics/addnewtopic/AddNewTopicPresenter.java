/*
 * Runs the add-topic screen's network calls and reports each outcome back to the attached view.
 * Every public method builds a BaseProgressObserver bound to baseView and hands it to the shared
 * BaseReq singleton. Success, empty and error results then reach the view through loadSuccess,
 * loadEmpty and loadFail, tagged with the caller's flag, so one view can tell apart several
 * requests in flight. The combined picture-and-video upload is chained: the video upload starts
 * only after the picture upload succeeds. Only the video upload passes progress on to the view.
 */
package com.raldeno.social.ui.act.newstopics.addnewtopic;

import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseProgressObserver;
import com.raldeno.social.base.mvp.BaseProgressPresenter;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.newstopics.AccessoriesTopicBean;
import com.raldeno.social.bean.taskcenter.UserListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 添加新的话题的类
 */
public class AddNewTopicPresenter extends BaseProgressPresenter<AddNewTopicView> {

    public AddNewTopicPresenter(AddNewTopicView addNewTopicView) {
        super(addNewTopicView);
    }

    /**
     * Uploads the pictures first and sends the videos only if that upload succeeds; if the picture
     * upload ends empty or fails, videofiles are never sent.
     */
    public void requestUploadPicAndVideoFile(final int flag, ArrayList<String> strings, final ArrayList<String> videofiles) {
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> basemodel) {
                List<FileBean> fileBeans = basemodel.getData();
                baseView.loadSuccess(fileBeans, flag);
                // The video stage always reports under flag 2, whatever flag the caller passed; a
                // call with flag 1 delivers pictures under 1 and videos under 2.
                requestUploadVideoFile(2, videofiles);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                // Skips the report when no view is attached.
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            // Picture upload progress is dropped, so the view sees no progress until the video
            // stage starts.
            @Override
            public void onProgress(int progress) {
            }
        };
        // Uses the same upload call as the video method; only the third argument differs, "1" here
        // and "2" for videos.
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, strings, "1", "ReportTitle");
    }

    /**
     * Uploads pictures alone, with no video stage after it; every result carries the caller's
     * flag.
     */
    public void requestUploadPicFile(final int flag, ArrayList<String> strings) {
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> basemodel) {
                List<FileBean> fileBeans = basemodel.getData();
                baseView.loadSuccess(fileBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, strings, "1", "ReportTitle");
    }

    /**
     * Uploads the given videos; unlike the picture uploads, each progress value is forwarded to
     * the view.
     */
    public void requestUploadVideoFile(final int flag, ArrayList<String> strings) {
        BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<FileBean>> basemodel) {
                List<FileBean> fileBeans = basemodel.getData();
                baseView.loadSuccess(fileBeans, flag);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (baseView != null) {
                    baseView.onProgress(progress);
                }
            }
        };
        BaseReq.getInstance().requestUploadProgressMoreFile(observer, strings, "2", "ReportTitle");
    }

    /**
     * Submits the topic together with its attachment list; on success the view gets null data, so
     * only the flag marks completion.
     */
    public void requestAddNewTopic(final int flag, String title, String content,
                                   String tag, String topicTypeName, String uniqueNo,
                                   String topicId, String userId, List<AccessoriesTopicBean> accessories, String remark) {
        BaseProgressObserver<BaseModel> observer = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel basemodel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        // Every argument is passed through unchanged, in the order BaseReq.requestAddNewTopic
        // declares them.
        BaseReq.getInstance().requestAddNewTopic(observer, title, content, tag, topicTypeName, uniqueNo, topicId,userId,accessories,remark);
    }

    /**
     * Posts a comment on the given topic; success carries no payload, only the flag.
     */
    public void requestAddComments(final int flag, String topicId, String commentStr){
        BaseProgressObserver<BaseModel> observer = new BaseProgressObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel basemodel) {
                baseView.loadSuccess(null, flag);
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        BaseReq.getInstance().requestTopicAddComments(observer,topicId,commentStr);
    }

    /**
     * Fetches the user list for the given department path number.
     */
    public void requestUserList(final int flag, String depPathNo){
        BaseProgressObserver<BaseModel<List<UserListBean>>> observer = new BaseProgressObserver<BaseModel<List<UserListBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<UserListBean>> basemodel) {
                List<UserListBean> listBeans = basemodel.getData();
                // A success reply whose data is null or an empty list is reported as empty, so
                // loadSuccess here only ever gets a non-empty list.
                if(listBeans != null && listBeans.size() > 0){
                    baseView.loadSuccess(listBeans, flag);
                }else{
                    baseView.loadEmpty(null, flag);
                }
            }

            @Override
            public void onEmpty(BaseModel basemodel) {
                baseView.loadEmpty(null, flag);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.loadFail(errorMsg, flag);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        };
        BaseReq.getInstance().requestGetOrganizeUserList(observer, depPathNo);
    }

}
