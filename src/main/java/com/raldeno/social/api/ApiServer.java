/*
 * Each method becomes a POST to the path constant in its annotation, resolved against the base URL
 * that ApiRetrofit configured. Because the call adapter was made with create(), every returned
 * Observable runs its request synchronously on the subscribing thread, emits one BaseModel and
 * then completes. Each new subscription sends the request again, and disposing cancels it. A
 * non-2xx response arrives in onError as an HttpException, and any List of a bean type goes
 * through the custom Gson list factory.
 */
package com.raldeno.social.api;

import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.bean.ActivityListBean.VoteDetailBean;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.connectionreminder.AllUserListBean;
import com.raldeno.social.bean.connectionreminder.CommandCenterListBean;
import com.raldeno.social.bean.connectionreminder.ConnectionReminderBean;
import com.raldeno.social.bean.connectionreminder.ConnectionSetBean;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.bean.content.CommentsListBean;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.content.NextStepAuditorsBean;
import com.raldeno.social.bean.creatlive.CreatLiveBean;
import com.raldeno.social.bean.creatroom.AllRoomBean;
import com.raldeno.social.bean.creatroom.AllRoomNewBean;
import com.raldeno.social.bean.creatroom.CreatRoomBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.im.IMSignBean;
import com.raldeno.social.bean.im.IMUsersBean;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;
import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.bean.message.MessageListBean;
import com.raldeno.social.bean.message.MessageSurveyBean;
import com.raldeno.social.bean.message.NewMessageBean;
import com.raldeno.social.bean.newsclues.CluesDetailBean;
import com.raldeno.social.bean.newsclues.CluesListBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.bean.newstopics.TopicListBean;
import com.raldeno.social.bean.piclibrary.PicLibraryListBean;
import com.raldeno.social.bean.raldeno.bean.AccountInfoBean;
import com.raldeno.social.bean.raldeno.bean.ActivityDetailsBean;
import com.raldeno.social.bean.raldeno.bean.ActivityListBean;
import com.raldeno.social.bean.raldeno.bean.ActivityTypeListBean;
import com.raldeno.social.bean.raldeno.bean.AddressBookBean;
import com.raldeno.social.bean.raldeno.bean.ApplicationActivityBean;
import com.raldeno.social.bean.raldeno.bean.AuditListBean;
import com.raldeno.social.bean.raldeno.bean.BindAlipayBean;
import com.raldeno.social.bean.raldeno.bean.BlackListBean;
import com.raldeno.social.bean.raldeno.bean.CauseListBean;
import com.raldeno.social.bean.raldeno.bean.CheckActivitySignupBean;
import com.raldeno.social.bean.raldeno.bean.CheckTalkBean;
import com.raldeno.social.bean.raldeno.bean.CheckTheChatBean;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.raldeno.bean.CommentDynamicBean;
import com.raldeno.social.bean.raldeno.bean.CompanyListDetailBean;
import com.raldeno.social.bean.raldeno.bean.DynamicCommentListBean;
import com.raldeno.social.bean.raldeno.bean.DynamicDetailsBean;
import com.raldeno.social.bean.raldeno.bean.DynamicListBean;
import com.raldeno.social.bean.raldeno.bean.GiftListBean;
import com.raldeno.social.bean.raldeno.bean.GoldCoinsRechargeBean;
import com.raldeno.social.bean.raldeno.bean.ImprovePersonalInformationBean;
import com.raldeno.social.bean.raldeno.bean.IndexDoughnutListBean;
import com.raldeno.social.bean.raldeno.bean.IndexRecommendListBean;
import com.raldeno.social.bean.raldeno.bean.InviteGiftBean;
import com.raldeno.social.bean.raldeno.bean.LikeCommentListBean;
import com.raldeno.social.bean.raldeno.bean.LikeMeListBean;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsBean;
import com.raldeno.social.bean.raldeno.bean.MyCoinBean;
import com.raldeno.social.bean.raldeno.bean.MyCoinBillListBean;
import com.raldeno.social.bean.raldeno.bean.MyCommentListBean;
import com.raldeno.social.bean.raldeno.bean.MyCotactBean;
import com.raldeno.social.bean.raldeno.bean.MyDynamicListBean;
import com.raldeno.social.bean.raldeno.bean.MyInviteInfoBean;
import com.raldeno.social.bean.raldeno.bean.MyInviteListBean;
import com.raldeno.social.bean.raldeno.bean.MyLikeListBean;
import com.raldeno.social.bean.raldeno.bean.MyRedWithrawalLogListBean;
import com.raldeno.social.bean.raldeno.bean.MyRewardBean;
import com.raldeno.social.bean.raldeno.bean.MySetBean;
import com.raldeno.social.bean.raldeno.bean.MySetDetailBean;
import com.raldeno.social.bean.raldeno.bean.OthersDynamicListBean;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;
import com.raldeno.social.bean.raldeno.bean.PersonalDataDetailsBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.bean.raldeno.bean.PersonalUpLoadPictureBean;
import com.raldeno.social.bean.raldeno.bean.PreciseQueryBean;
import com.raldeno.social.bean.raldeno.bean.PublishDateOptionsListBean;
import com.raldeno.social.bean.raldeno.bean.PullWithdrawalBean;
import com.raldeno.social.bean.raldeno.bean.QingMiPayBean;
import com.raldeno.social.bean.raldeno.bean.QingMiWXPayBean;
import com.raldeno.social.bean.raldeno.bean.SendGiftBean;
import com.raldeno.social.bean.raldeno.bean.SquareMsgListBean;
import com.raldeno.social.bean.raldeno.bean.StartCallBean;
import com.raldeno.social.bean.raldeno.bean.ThroughCallBean;
import com.raldeno.social.bean.raldeno.bean.UnlockButtonBean;
import com.raldeno.social.bean.raldeno.bean.VipPullThresholdBean;
import com.raldeno.social.bean.raldeno.bean.VisitedListBean;
import com.raldeno.social.bean.release.ColumnsListBean;
import com.raldeno.social.bean.release.IssuanceColumnsListBean;
import com.raldeno.social.bean.sentenceaggregation.LatestListBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.bean.taskcenter.TaskListBean;
import com.raldeno.social.bean.taskcenter.TaskProgressListBean;
import com.raldeno.social.bean.taskcenter.UserListBean;
import com.raldeno.social.bean.videolibrary.LiveReviewListBean;
import com.raldeno.social.bean.videolibrary.LiveStreamingListBean;
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口定义：路径取自 ConsUrl，回复统一为 BaseModel（errcode/errmsg/data）。
 * 参数以表单提交（@FieldMap），文件和整段稿件以 multipart 提交（@Body），无参接口为空 POST。
 * requestTopicList 由新闻选题和社区话题两处共用（两处都传 Map），服务端按是否带 accid 区分。
 */
public interface ApiServer {

    @POST(ConsUrl.REQUEST_FILE_UPLOAD)
    Observable<BaseModel<FileBean>> requestFileUpload(@Body MultipartBody body);

    /**
     * This takes the same kind of prebuilt multipart body, with one part per file. The reply array
     * becomes an ArrayList in which an object item is a FileBean and a scalar item is a String.
     */
    @POST(ConsUrl.REQUEST_MORE_FILE_UPLOAD)
    Observable<BaseModel<List<FileBean>>> requestMoreFileUpload(@Body MultipartBody body);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LOGINGET)
    Observable<BaseModel<LoginBean>> requestLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_FUNCTIONAL_AUTHORITY)
    Observable<BaseModel<List<AppMenuBean>>> requestFunctionalAuthority(@FieldMap Map<String, String> map);

    /**
     * This takes the same map type and returns the same AppMenuBean list as
     * requestFunctionalAuthority; only the path differs.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_FUNCTIONAL_AUTHORITY_LIST)
    Observable<BaseModel<List<AppMenuBean>>> requestFunctionalAuthorityList(@FieldMap Map<String, String> map);

    /**
     * The payload is read as one CreatRoomBean by Gson's reflective adapter. Fields missing from
     * the reply keep their defaults, and extra keys are ignored.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CREATEVIDEOROOM)
    Observable<BaseModel<CreatRoomBean>> reguestcreatevideoroom(@FieldMap Map<String, String> map);

    /**
     * This method and the next both read AllRoomBean lists. requestVideoRooms further down reads
     * AllRoomNewBean items instead.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETALLROOM)
    Observable<BaseModel<List<AllRoomBean>>> reguestgetallroom(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETMYALLROOM)
    Observable<BaseModel<List<AllRoomBean>>> reguestgetmyallroom(@FieldMap Map<String, String> map);

    /**
     * The payload is read as a list of ConnectionReminderBean, so data must be a JSON array or
     * null here; a JSON object fails to parse.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETROOMTOKEN)
    Observable<BaseModel<List<ConnectionReminderBean>>> reguestgetroomtoken(@FieldMap Map<String, String> map);

    /**
     * BaseModel is used raw, with no type argument, so Gson reads any type-parameterized field of
     * it as plain maps, lists, strings or doubles, and the caller gets no bean. The same holds for
     * every raw BaseModel method below.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_JOINROOM)
    Observable<BaseModel> requestJionRoom(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LEAVEROOM)
    Observable<BaseModel> requestLeaveRoom(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_INVITE_CONNECTION)
    Observable<BaseModel> requestInviteConnection(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_DEL_MYROOM)
    Observable<BaseModel> requestDelMyRoom(@FieldMap Map<String, String> map);

    /**
     * The result is also raw, so whatever the server puts in the payload has to be cast to Map,
     * List, String or Double by the caller.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETROOMTOKEN_BYNAME)
    Observable<BaseModel> requestGetRoomTokenByName(@FieldMap Map<String, String> map);

    /**
     * ConnectionSetBean is read as one object. If the payload were a JSON array, Gson would throw
     * during conversion and the error would reach onError.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ENTER_ROOM)
    Observable<BaseModel<ConnectionSetBean>> requestEnterRoom(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_REPORT_LOCATION)
    Observable<BaseModel> requestReportLoction(@FieldMap Map<String, String> map);

    /**
     * Task items become TaskListBean. A scalar item in the array becomes a String entry instead,
     * through the list factory.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TASK_LIST)
    Observable<BaseModel<List<TaskListBean>>> requestTaskList(@FieldMap Map<String, String> map);

    /**
     * Two overloads share this path. This one has no parameters, and Retrofit then sends an empty
     * body for the POST; the overload below posts a form. Both parse the same list type.
     */
    @POST(ConsUrl.REQUEST_TASK_PROGRESS_LIST)
    Observable<BaseModel<List<TaskProgressListBean>>> requestTaskProgressList();

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TASK_PROGRESS_LIST)
    Observable<BaseModel<List<TaskProgressListBean>>> requestTaskProgressList(@FieldMap Map<String, String> map);

    /**
     * Values in this Object map are turned into text with toString before they are form-encoded.
     * The result list can mix TopicListBean objects with String items, so check each element with
     * instanceof before casting it.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TOPIC_LIST)
    Observable<BaseModel<List<TopicListBean>>> requestTopicList(@FieldMap Map<String, Object> map);

    /**
     * This has the same element type as requestTopicList, with a String map, and its result goes
     * through the same list factory.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MYTOPIC_LIST)
    Observable<BaseModel<List<TopicListBean>>> requestMyTopicList(@FieldMap Map<String, String> map);

    /**
     * From here to requestTaskReturn, each task action posts a form and returns raw BaseModel.
     * requestTaskDatils is the only one of them that reads a bean.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_FINISH_TASK)
    Observable<BaseModel> requestFinishTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_RECOVER_TASK)
    Observable<BaseModel> requestRecoverTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_DELETE_TASK)
    Observable<BaseModel> requestDeleteTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_STOP_TASK)
    Observable<BaseModel> requestStopTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TASK_DETAILS)
    Observable<BaseModel<TaskDatailsBean>> requestTaskDatils(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TASK_SIGNIN)
    Observable<BaseModel> requestTaskSignIn(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TASK_AGREE)
    Observable<BaseModel> requestTaskAgree(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TASK_RETURN)
    Observable<BaseModel> requestTaskReturn(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_COLUMNS_LIST)
    Observable<BaseModel<List<ColumnsListBean>>> requestColumnsList(@FieldMap Map<String, String> map);

    /**
     * CreatLiveBean is read as a single object, while the live list below is an array of
     * LiveStreamingListBean.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CREAT_LIVE)
    Observable<BaseModel<CreatLiveBean>> requestCreatLive(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LIVE_LIST)
    Observable<BaseModel<List<LiveStreamingListBean>>> requestLiveList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETLIVE_ADDRESS)
    Observable<BaseModel> requestGetLiveAddress(@FieldMap Map<String, String> map);

    /**
     * From requestAddNewTopic to requestAddOrEdit, each call returns raw BaseModel except
     * requestTopicDetails, which reads a TopicDetailsBean.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ADD_NEW_TOPIC)
    Observable<BaseModel> requestAddNewTopic(@FieldMap Map<String, String> map);

    /**
     * With no parameters, this is an empty-body POST, and its payload arrives untyped.
     */
    @POST(ConsUrl.REQUEST_FILE_PREVIEW)
    Observable<BaseModel> requestFilePreview();

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TOPIC_DETAILS)
    Observable<BaseModel<TopicDetailsBean>> requestTopicDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_DELETE_TOPIC)
    Observable<BaseModel> requestDeleteTopic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_RETURN_TOPIC)
    Observable<BaseModel> requestReturnTopic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_RECOVER_TOPIC)
    Observable<BaseModel> requestRecoverTopic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ADD_TO_SELECT)
    Observable<BaseModel> requestAddToSeletct(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ADD_OR_EDIT)
    Observable<BaseModel> requestAddOrEdit(@FieldMap Map<String, String> map);

    /**
     * Items are UserListBean, the same type that requestGetOrganizeUserList reads further down.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETUSER_LIST)
    Observable<BaseModel<List<UserListBean>>> requestUserList(@FieldMap Map<String, String> map);

    /**
     * This method and the next two read the same AssociatedContentListBean list type from
     * different paths. The pending-review, live, issuance and audited lists below use it too.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ASSOCIATEDCONTENT_LIST)
    Observable<BaseModel<List<AssociatedContentListBean>>> requestAssociatedContentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CONTENTLIB_LIST)
    Observable<BaseModel<List<AssociatedContentListBean>>> requestContentLibList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LINKCONTENT_LIST)
    Observable<BaseModel<List<AssociatedContentListBean>>> requestLinkContentList(@FieldMap Map<String, String> map);

    /**
     * This is overloaded with the method below, with the same name and result type, and the
     * argument type decides which one runs. This one posts form fields to REQUEST_RELEASE_CONTENT,
     * while the other sends a prebuilt MultipartBody to REQUEST_BODYRELEASE_CONTENT.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_RELEASE_CONTENT)
    Observable<BaseModel<ManuscriptdAddSuccessBean>> requestReleaseContent(@FieldMap Map<String, String> map);

    @POST(ConsUrl.REQUEST_BODYRELEASE_CONTENT)
    Observable<BaseModel<ManuscriptdAddSuccessBean>> requestReleaseContent(@Body MultipartBody body);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_UPLOAD_VIDEO)
    Observable<BaseModel> requestUploadVideo(@FieldMap Map<String, String> map);

    /**
     * The local video list is read as LocalVideoListBean items, while requestUploadVideo above
     * returns raw BaseModel.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_UPLOAD_VIDEO_LIST)
    Observable<BaseModel<List<LocalVideoListBean>>> requestGetVideoList(@FieldMap Map<String, String> map);

    /**
     * The detail call reads a single ManuscriptdDetailsBean object.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_DETAILS)
    Observable<BaseModel<ManuscriptdDetailsBean>> requestManuscirptdDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_PENDING_REVIEW_LIST)
    Observable<BaseModel<List<AssociatedContentListBean>>> requestManuscirptdPendingReviewList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_LIVE_LIST)
    Observable<BaseModel<List<AssociatedContentListBean>>> requestManuscirptdLiveList(@FieldMap Map<String, String> map);

    /**
     * From here to requestManuscirptdRecover, each manuscript action posts a form map and returns
     * raw BaseModel.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_RETURN)
    Observable<BaseModel> requestManuscirptdRturn(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_PASS)
    Observable<BaseModel> requestManuscirptdPass(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_DELETE)
    Observable<BaseModel> requestManuscirptdDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_SUBMIT_REVIEW)
    Observable<BaseModel> requestManuscirptdSubmitReview(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_OFFLINE)
    Observable<BaseModel> requestManuscirptdOffLine(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_REDISTRIBUTION)
    Observable<BaseModel> requestManuscirptdRedistribution(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_REPEAL)
    Observable<BaseModel> requestManuscirptdRepeal(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MANUSCRIPTD_RECOVER)
    Observable<BaseModel> requestManuscirptdRecover(@FieldMap Map<String, String> map);

    /**
     * Adding a comment returns raw BaseModel, while the list call below reads CommentsListBean
     * items.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ADD_COMMENTS)
    Observable<BaseModel> requestAddComments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_COMMENTS_LIST)
    Observable<BaseModel<List<CommentsListBean>>> requestCommentsList(@FieldMap Map<String, String> map);

    /**
     * Items are MessageSurveyBean, the same type that requestGetMessageListByUser reads from
     * another path.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MESSAGE_SURVEY)
    Observable<BaseModel<List<MessageSurveyBean>>> requestMessageSurvey(@FieldMap Map<String, String> map);

    /**
     * This reads the same MessageListBean list type as requestGetMessageListBySender further down.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MESSAGE_LIST)
    Observable<BaseModel<List<MessageListBean>>> requestMessageList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MESSAGE_ISREAD)
    Observable<BaseModel> requestMessageIsRead(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_DELETE_MESSAGE)
    Observable<BaseModel> requestDeleteMessage(@FieldMap Map<String, String> map);

    /**
     * NewMessageBean is read as one object, not as a list.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_NEW_MESSAGE)
    Observable<BaseModel<NewMessageBean>> requestNewMessage(@FieldMap Map<String, String> map);

    /**
     * This is an empty-body POST. The reply array becomes an ArrayList of CommandCenterListBean,
     * and a JSON null payload gives null rather than an empty list.
     */
    @POST(ConsUrl.REQUEST_COMMAND_CENTER_LIST)
    Observable<BaseModel<List<CommandCenterListBean>>> requestCommandCenterList();

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LINK_COMMAND_CENTER)
    Observable<BaseModel> requestLinkCommandCenter(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_VIDEO_ROOMS)
    Observable<BaseModel<List<AllRoomNewBean>>> requestVideoRooms(@FieldMap Map<String, String> map);

    /**
     * This is another empty-body POST; its AllUserListBean list goes through the same list
     * factory.
     */
    @POST(ConsUrl.REQUEST_ALL_USERS)
    Observable<BaseModel<List<AllUserListBean>>> requestAllUsers();

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_INVITATION_JOINMEETING)
    Observable<BaseModel> requestInvitationJoinMeeting(@FieldMap Map<String, String> map);

    /**
     * This is the form variant of the version check. requestGetVersion near the end reads the same
     * CheckVersionBean with no parameters.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CHECKNEWVERSION)
    Observable<BaseModel<CheckVersionBean>> requestCheckNewVersion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_MATLVIDEOID)
    Observable<BaseModel> requestMatlVideoId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_TOPIC_ADD_COMMENTS)
    Observable<BaseModel> requestTopicAddComments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ADD_EDIT_CLUES)
    Observable<BaseModel> requestAddEditClues(@FieldMap Map<String, String> map);

    /**
     * Clue list items are CluesListBean, while the detail call reads one CluesDetailBean. The use,
     * not-use and delete calls return raw BaseModel.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CLUES_LIST)
    Observable<BaseModel<List<CluesListBean>>> requestCluesList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CLUES_DETAIL)
    Observable<BaseModel<CluesDetailBean>> requestCluesDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CLUES_USE)
    Observable<BaseModel> requestUseClues(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CLUES_NOTUSE)
    Observable<BaseModel> requestNotUseClues(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CLUES_DELETE)
    Observable<BaseModel> requestDeleteClues(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LOG)
    Observable<BaseModel> requestLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ISSUANCECONTENTLIST)
    Observable<BaseModel<List<AssociatedContentListBean>>> requestIssuanceContentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_AUDITEDCONTENTLIST)
    Observable<BaseModel<List<AssociatedContentListBean>>> requestAuditedContentList(@FieldMap Map<String, String> map);

    /**
     * Issuance records are read as IssuanceRecordBean items, while the three issuance calls that
     * follow all return raw BaseModel.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ISSUANCELOG_LIST)
    Observable<BaseModel<List<IssuanceRecordBean>>> requestIssuanceLogList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ISSUANCECONTENT)
    Observable<BaseModel> requestIssuanceContent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ISSUANCECONTENTWECHAT)
    Observable<BaseModel> requestIssuanceContentWeChat(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ISSUANCECONTENTMICROBLOG)
    Observable<BaseModel> requestIssuanceContentMicroBlog(@FieldMap Map<String, String> map);

    /**
     * This method and the next both read WeChatWeiBoListBean lists and differ only in path.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETWECHATLIST)
    Observable<BaseModel<List<WeChatWeiBoListBean>>> requestGetWeChatList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETWEIBOLIST)
    Observable<BaseModel<List<WeChatWeiBoListBean>>> requestGetWeiBoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETMESSAGEBYUSER)
    Observable<BaseModel<List<MessageSurveyBean>>> requestGetMessageListByUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETMESSAGEBYSENDER)
    Observable<BaseModel<List<MessageListBean>>> requestGetMessageListBySender(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_REPORTTITLENOTES)
    Observable<BaseModel> requestReportTitleNotes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LOGINOUT)
    Observable<BaseModel> requestLoginOut(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_UPDATATEUSERPWD)
    Observable<BaseModel> requestUpdateUserPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_UPDATATEHEADICON)
    Observable<BaseModel> requestUpdateHeadIcon(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_NEXTSTEPAUDITORS)
    Observable<BaseModel<List<NextStepAuditorsBean>>> requestNextStepAuditors(@FieldMap Map<String, String> map);

    /**
     * IMSignBean is one object, while the IM user call below returns a list of IMUsersBean.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETIMSIGN)
    Observable<BaseModel<IMSignBean>> requestGetIMSign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETIMUSERS)
    Observable<BaseModel<List<IMUsersBean>>> requestGetIMUsers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LOOKALL)
    Observable<BaseModel> requestGetSearchContentPermission(@FieldMap Map<String, String> map);

    /**
     * This empty-body POST parses its reply into ColumnsListBean items, the same type that
     * requestColumnsList and requestGetIssuanceAkrColumnsList use.
     */
    @POST(ConsUrl.REQUEST_ORGANIZELIST)
    Observable<BaseModel<List<ColumnsListBean>>> requestGetOrganizeList();

    /**
     * VoteListBean and VoteDetailBean are nested in com.raldeno.social.bean.ActivityListBean, not
     * in the bean.raldeno.bean ActivityListBean used further down. Their binary name, ending in
     * ActivityListBean$VoteListBean, still starts with the bean package prefix, so the list
     * factory handles this result too.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_VOTE)
    Observable<BaseModel<List<VoteListBean>>> requestGetActivityList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_VOTE_DETAILS)
    Observable<BaseModel<VoteDetailBean>> requestGetVoteDetails(@FieldMap Map<String, String> map);

    /**
     * Unlike the neighbouring column calls, this one reads a single IssuanceColumnsListBean
     * object, and a JSON array payload would fail to parse.
     */
    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ISSUANCE_COLUMNS_LIST)
    Observable<BaseModel<IssuanceColumnsListBean>> requestGetIssuanceColumnsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ISSUANCEAKR_COLUMNS_LIST)
    Observable<BaseModel<List<ColumnsListBean>>> requestGetIssuanceAkrColumnsList(@FieldMap Map<String, String> map);

    /**
     * This sends no fields and returns raw BaseModel, so its answer can only be read from
     * BaseModel's untyped content.
     */
    @POST(ConsUrl.REQUEST_ISISSUANCEAKR)
    Observable<BaseModel> requestGetIsIssuanceAkr();

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_REEDITCONTENT)
    Observable<BaseModel> requestReeditContent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_ORGANIZEUSERLIST)
    Observable<BaseModel<List<UserListBean>>> requestGetOrganizeUserList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_LIVEREVIEWLIST)
    Observable<BaseModel<List<LiveReviewListBean>>> requestGetLiveReviewList(@FieldMap Map<String, String> map);

    /**
     * This empty-body POST returns task types as SelectMoreTaskTypeBean items.
     */
    @POST(ConsUrl.REQUEST_TASKTYPELIST)
    Observable<BaseModel<List<SelectMoreTaskTypeBean>>> requestGetTaskTypeList();

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETTASKRECEIVEDSURE)
    Observable<BaseModel> requestGetTaskReceivedSure(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETMATLPICTURELIST)
    Observable<BaseModel<List<PicLibraryListBean>>> requestGetMatlPictureList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_GETLATESTMESSAGE)
    Observable<BaseModel> requestGetLatestMessage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ConsUrl.REQUEST_CANCELISSUANCE)
    Observable<BaseModel> requestCancelIssuance(@FieldMap Map<String, String> map);

    /**
     * From here on the maps are Map<String, Object>. Retrofit turns each value into text with
     * toString before encoding it: Integer 2 is posted as 2, Double 2.0 as 2.0, Boolean true as
     * true, and a List as its bracketed toString. Convert values to the exact text the server
     * expects before putting them in the map.
     */
    @FormUrlEncoded
    @POST(ConsUrl.MOBILECODESEND)
    Observable<BaseModel> requestMobileCodeSend(@FieldMap Map<String, Object> map);

    /**
     * Password login and code login both return UserInfosBean, and requestSelfUserInfo further
     * down does too.
     */
    @FormUrlEncoded
    @POST(ConsUrl.PASSWORDLOGIN)
    Observable<BaseModel<UserInfosBean>> requestPassWordLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MOBILECODELOGIN)
    Observable<BaseModel<UserInfosBean>> requestMobileCodeLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.IMPROVEPERSONALINFORMATION)
    Observable<BaseModel<ImprovePersonalInformationBean>> requestImprovePersonalInformation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.CANPUBLISHDATE)
    Observable<BaseModel> requestCanPublishDate(@FieldMap Map<String, Object> map);

    /**
     * PublishDateOptionsListBean is read as one object even though the name ends in List.
     */
    @FormUrlEncoded
    @POST(ConsUrl.PUBLISHDATEOPTIONS)
    Observable<BaseModel<PublishDateOptionsListBean>> requestPublishDateOptions(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.PUBLISHDATE)
    Observable<BaseModel> requestPublishDate(@FieldMap Map<String, Object> map);

    /**
     * ActivityListBean here is the one in bean.raldeno.bean, and requestActivityList below reads
     * the same type.
     */
    @FormUrlEncoded
    @POST(ConsUrl.MYACTIVITY)
    Observable<BaseModel<List<ActivityListBean>>> requestMyActivity(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.DELETEACTIVITY)
    Observable<BaseModel> requestDeleteActivity(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.ACTIVITYTHUMBS)
    Observable<BaseModel> requestActivityThumbs(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.ACTIVITYDETAILS)
    Observable<BaseModel<ActivityDetailsBean>> requestActivityDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.APPLICATIONACTIVITY)
    Observable<BaseModel<ApplicationActivityBean>> requestApplicationActivity(@FieldMap Map<String, Object> map);

    /**
     * MYSETDETAIL reads MySetDetailBean. MYSET reads the different MySetBean, and SAVESET returns
     * raw BaseModel.
     */
    @FormUrlEncoded
    @POST(ConsUrl.MYSETDETAIL)
    Observable<BaseModel<MySetDetailBean>> requestMySetDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.BLACKLIST)
    Observable<BaseModel<List<BlackListBean>>> requestBlackList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.ACTIVITYLIST)
    Observable<BaseModel<List<ActivityListBean>>> requestActivityList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.ACTIVITYTYPELIST)
    Observable<BaseModel<List<ActivityTypeListBean>>> requestActivityTypeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.CHECKACTIVITYSIGNUP)
    Observable<BaseModel<CheckActivitySignupBean>> requestCheckActivitySignup(@FieldMap Map<String, Object> map);

    /**
     * IndexRecommendListBean is one object, not an array. The nearby list below reads the same
     * type from a different path.
     */
    @FormUrlEncoded
    @POST(ConsUrl.INDEXRECOMMENDLIST)
    Observable<BaseModel<IndexRecommendListBean>> requestIndexRecommendList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.INDEXRENEARBYLIST)
    Observable<BaseModel<IndexRecommendListBean>> requestIndexNearbyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MEMBERRECHARGERIGHTLIST)
    Observable<BaseModel<MemberRechargeRightsInterestsBean>> requestMemberRecharge(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.GOLDCOINSRECHARGERIGHTLIST)
    Observable<BaseModel<GoldCoinsRechargeBean>> requestGoldCoinsRecharge(@FieldMap Map<String, Object> map);

    /**
     * Two methods map to CREATEORDER: this one reads the reply as QingMiPayBean and the next as
     * QingMiWXPayBean. The caller picks the method, and with it the bean Gson fills; keys the
     * chosen bean lacks are dropped.
     */
    @FormUrlEncoded
    @POST(ConsUrl.CREATEORDER)
    Observable<BaseModel<QingMiPayBean>> requestCreateOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.CREATEORDER)
    Observable<BaseModel<QingMiWXPayBean>> requestCreateOrderWX(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.PERSONALHOMEPAGE)
    Observable<BaseModel<PersonalHomePageBean>> requestPersonalHomePage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYDYNAMICLIST)
    Observable<BaseModel<MyDynamicListBean>> requestMyDynamicList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.PERSONALINFO)
    Observable<BaseModel<PersonalDataDetailsBean>> requestPersonalInfo(@FieldMap Map<String, Object> map);

    /**
     * Saving posts the map and returns raw BaseModel, while the read side is requestPersonalInfo
     * with PersonalDataDetailsBean.
     */
    @FormUrlEncoded
    @POST(ConsUrl.SAVEPERSONALINFO)
    Observable<BaseModel> requestSavePersonalInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.RELEASEDYNAMIC)
    Observable<BaseModel> requestReleaseDynamic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.DYNAMICLIST)
    Observable<BaseModel<DynamicListBean>> requestDynamicList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.DYNAMICDETAILS)
    Observable<BaseModel<DynamicDetailsBean>> requestDynamicDetails(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.DELETEDYNAMIC)
    Observable<BaseModel> requestDeleteDynamic(@FieldMap Map<String, Object> map);

    /**
     * COMMENTDYNAMIC also has two methods. This one reads the reply as CommentDynamicBean, and the
     * next reads it as one DynamicCommentListBean object, not as a list.
     */
    @FormUrlEncoded
    @POST(ConsUrl.COMMENTDYNAMIC)
    Observable<BaseModel<CommentDynamicBean>> requestCommentDynamic(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.COMMENTDYNAMIC)
    Observable<BaseModel<DynamicCommentListBean>> requestCommentDynamicUseList(@FieldMap Map<String, Object> map);

    /**
     * This comment list is a List of DynamicCommentListBean, the same element type that the
     * previous method reads as a single object.
     */
    @FormUrlEncoded
    @POST(ConsUrl.DYNAMICCOMMENTLIST)
    Observable<BaseModel<List<DynamicCommentListBean>>> requestDynamicCommentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYCONTACT)
    Observable<BaseModel<MyCotactBean>> requestMyCotact(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.SAVEMYCONTACT)
    Observable<BaseModel> requestSaveMyCotact(@FieldMap Map<String, Object> map);

    /**
     * OTHERSPERSONALINFORMATION is read as OthersPersonalInformationBean here and as UserInfosBean
     * in requestSelfUserInfo. Both methods send the caller's map unchanged, so the two requests
     * can differ only in the map's entries.
     */
    @FormUrlEncoded
    @POST(ConsUrl.OTHERSPERSONALINFORMATION)
    Observable<BaseModel<OthersPersonalInformationBean>> requestOtherPersonalInformation(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.OTHERSPERSONALINFORMATION)
    Observable<BaseModel<UserInfosBean>> requestSelfUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.OTHERSDYNAMICLIST)
    Observable<BaseModel<OthersDynamicListBean>> requestOtherDynamicList(@FieldMap Map<String, Object> map);

    /**
     * The six check and unlock calls from here to requestUnLockVideo all read CheckTheChatBean,
     * and each one posts to its own path.
     */
    @FormUrlEncoded
    @POST(ConsUrl.CHECKTHECHAT)
    Observable<BaseModel<CheckTheChatBean>> requestCheckTheChat(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.UNLOCKTHECHAT)
    Observable<BaseModel<CheckTheChatBean>> requestUnLockTheChat(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.CHECKWECHAT)
    Observable<BaseModel<CheckTheChatBean>> requestCheckWeChat(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.UNLOCKWECHAT)
    Observable<BaseModel<CheckTheChatBean>> requestUnLockWeChat(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.CHECKVIDEO)
    Observable<BaseModel<CheckTheChatBean>> requestCheckVideo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.UNLOCKVIDEO)
    Observable<BaseModel<CheckTheChatBean>> requestUnLockVideo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.UPLOADIDENTITYCARDDATA)
    Observable<BaseModel> requestUpLoadIdentityCardData(@FieldMap Map<String, Object> map);

    /**
     * IndexDoughnutListBean is read as a single object.
     */
    @FormUrlEncoded
    @POST(ConsUrl.HONEYLIST)
    Observable<BaseModel<IndexDoughnutListBean>> requestHoneyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.BLOCKUSER)
    Observable<BaseModel> requestBlockUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.DELBLOCK)
    Observable<BaseModel> requestDelBlock(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.SQUARELIKES)
    Observable<BaseModel> requestSquareLikes(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.FRIENDLIST)
    Observable<BaseModel<List<AddressBookBean>>> requestFriendList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.DELFRIEND)
    Observable<BaseModel> requestDelFriend(@FieldMap Map<String, Object> map);

    /**
     * The save call reads a BindAlipayBean object, while the account change and bind or remove
     * calls below return raw BaseModel.
     */
    @FormUrlEncoded
    @POST(ConsUrl.SAVEALIPAY)
    Observable<BaseModel<BindAlipayBean>> requestSaveAlipay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.ACCOUNTINFO)
    Observable<BaseModel<AccountInfoBean>> requestAccountInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.ACCOUNTCHANGE)
    Observable<BaseModel> requestAccountChange(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.BOUNDWECHAT)
    Observable<BaseModel> requestBoundWechat(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.REMOVEWECHAT)
    Observable<BaseModel> requestRemoveWechat(@FieldMap Map<String, Object> map);

    /**
     * The invite info, gift, list and reward calls each read one wrapper bean object rather than a
     * bare array.
     */
    @FormUrlEncoded
    @POST(ConsUrl.MYINVITEINFO)
    Observable<BaseModel<MyInviteInfoBean>> requestMyInviteInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.INVIREGIFT)
    Observable<BaseModel<InviteGiftBean>> requestInviteGift(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYINVIRELIST)
    Observable<BaseModel<MyInviteListBean>> requestMyInviteList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYREWARD)
    Observable<BaseModel<MyRewardBean>> requestMyReward(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYREDWITHDRAWALLOG)
    Observable<BaseModel<MyRedWithrawalLogListBean>> requestMyRedWithrawalLogList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.PULLWITHRAWAL)
    Observable<BaseModel<PullWithdrawalBean>> requestPullWithdrawal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.SENDREDWITHDRAWAL)
    Observable<BaseModel> requestSendRedWithdrawal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.VIPPULLTHRESHOLD)
    Observable<BaseModel<VipPullThresholdBean>> requestVipPullThreshold(@FieldMap Map<String, Object> map);

    /**
     * MySetBean comes from MYSET, which is a different path and bean from requestMySetDetail
     * above.
     */
    @FormUrlEncoded
    @POST(ConsUrl.MYSET)
    Observable<BaseModel<MySetBean>> requestMySet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.SAVESET)
    Observable<BaseModel> requestSaveSet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.VISITEDLIST)
    Observable<BaseModel<List<VisitedListBean>>> requestVisitedList(@FieldMap Map<String, Object> map);

    /**
     * This method and the next two read the same LikeCommentListBean list type from three
     * different paths.
     */
    @FormUrlEncoded
    @POST(ConsUrl.LIKECOMMENTLIST)
    Observable<BaseModel<List<LikeCommentListBean>>> requestLikeCommentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.LIKELIST)
    Observable<BaseModel<List<LikeCommentListBean>>> requestLikeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.COMMENTLIST)
    Observable<BaseModel<List<LikeCommentListBean>>> requestCommentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.DELBATCHSQUAREMSG)
    Observable<BaseModel> requestDelBatchSquareMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYCOIN)
    Observable<BaseModel<MyCoinBean>> requestMyCoin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.WITHDRAW)
    Observable<BaseModel> requestWithdrawal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYCOINBILL)
    Observable<BaseModel<List<MyCoinBillListBean>>> requestMyCoinBillList(@FieldMap Map<String, Object> map);

    /**
     * UPLOADVIDEO is a form post on its own path. It is a separate method from requestUploadVideo
     * near the top, which posts a String map to REQUEST_UPLOAD_VIDEO.
     */
    @FormUrlEncoded
    @POST(ConsUrl.UPLOADVIDEO)
    Observable<BaseModel> requestUpLoadVideo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.JOINAPPLY)
    Observable<BaseModel> requestJoinApply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.REPORT)
    Observable<BaseModel> requestReport(@FieldMap Map<String, Object> map);

    /**
     * This is a form post only and takes no MultipartBody, unlike requestFileUpload; the reply is
     * one PersonalUpLoadPictureBean.
     */
    @FormUrlEncoded
    @POST(ConsUrl.PERSONALUPLOADPICTURE)
    Observable<BaseModel<PersonalUpLoadPictureBean>> requestPersonalUpLoadPicture(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.GIFTLISTS)
    Observable<BaseModel<GiftListBean>> requestGiftList(@FieldMap Map<String, Object> map);

    /**
     * Sending a gift reads a SendGiftBean, while receiving one and sending a chat message return
     * raw BaseModel.
     */
    @FormUrlEncoded
    @POST(ConsUrl.SENDGIFT)
    Observable<BaseModel<SendGiftBean>> requestSendGift(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.GETGIFT)
    Observable<BaseModel> requestGetGift(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.SENDCHATMSG)
    Observable<BaseModel> requestSendChatMsg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.PRECISEQUERY)
    Observable<BaseModel<PreciseQueryBean>> requestPreciseQuery(@FieldMap Map<String, Object> map);

    /**
     * This empty-body POST returns CheckVersionBean, while the form variant requestCheckNewVersion
     * posts to REQUEST_CHECKNEWVERSION instead.
     */
    @POST(ConsUrl.GETVERSION)
    Observable<BaseModel<CheckVersionBean>> requestGetVersion();

    @FormUrlEncoded
    @POST(ConsUrl.COMPANYAPPROVE)
    Observable<BaseModel> requestCompanyApprove(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.GETCOMPANYLIST)
    Observable<BaseModel<CompanyListDetailBean>> requestCompanyList(@FieldMap Map<String, Object> map);

    /**
     * TARGETINFO is read as UnlockButtonBean.
     */
    @FormUrlEncoded
    @POST(ConsUrl.TARGETINFO)
    Observable<BaseModel<UnlockButtonBean>> requestTargetInfo(@FieldMap Map<String, Object> map);

    /**
     * Start and through calls read StartCallBean and ThroughCallBean, while hangup returns raw
     * BaseModel.
     */
    @FormUrlEncoded
    @POST(ConsUrl.STARTCALL)
    Observable<BaseModel<StartCallBean>> requestStartCall(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.THROUGHCALL)
    Observable<BaseModel<ThroughCallBean>> requestThroughCall(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.HANGUPCALL)
    Observable<BaseModel> requestHangupCall(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.CHECKTALK)
    Observable<BaseModel<CheckTalkBean>> requestCheckTalk(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.AUDITLIST)
    Observable<BaseModel<AuditListBean>> requestAuditList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.APPLYSTART)
    Observable<BaseModel> requestApplyStar(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.LIKEMELIST)
    Observable<BaseModel<LikeMeListBean>> requestLikeMeList(@FieldMap Map<String, Object> map);

    /**
     * The square messages are read as a bare array of SquareMsgListBean, while the my-like and
     * my-comment calls below read single wrapper beans.
     */
    @FormUrlEncoded
    @POST(ConsUrl.SQUAREMSGLIST)
    Observable<BaseModel<List<SquareMsgListBean>>> requestSquareMsgList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYLIKELIST)
    Observable<BaseModel<MyLikeListBean>> requestMyLikeList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.MYCOMMENTLIST)
    Observable<BaseModel<MyCommentListBean>> requestMyCommentList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.CAUSELIST)
    Observable<BaseModel<CauseListBean>> requestCauseList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ConsUrl.CLOSEACCOUNT)
    Observable<BaseModel> requestCloseAccount(@FieldMap Map<String, Object> map);

    /**
     * LatestListBean is read as one object, and a JSON array here would fail to parse and reach
     * onError.
     */
    @FormUrlEncoded
    @POST(ConsUrl.LATESTLIST)
    Observable<BaseModel<LatestListBean>> requestLatestList(@FieldMap Map<String, Object> map);
}
