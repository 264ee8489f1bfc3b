/*
 * Turns each request into the parameter map or multipart body that one server endpoint expects,
 * then hands the Retrofit call from apiServer, together with the caller's observer, to
 * addDisposable, which is inherited from BasePresenter. All callers share the one instance from
 * getInstance, so apiServer is built once. One group of endpoints reads the logged-in id from
 * LoginUtils and sends it as userid, or an empty string when no id is stored. The publishing and
 * editing builders serialize their whole map to JSON and send it as a single obj value. Another
 * group builds Map<String, Object> bodies and passes them through addCommonParameter or
 * addCommonParameterNoToken, which add a timestamp and an MD5 signature over the entries already
 * present, so every field has to be in the map before that call.
 */
package com.raldeno.social.api;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseObserver;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.base.mvp.BaseProgressObserver;
import com.raldeno.social.base.mvp.BaseView;
import com.raldeno.social.base.mvp.UploadFileRequestBody;
import com.raldeno.social.bean.ActivityListBean.VoteDetailBean;
import com.raldeno.social.bean.ActivityListBean.VoteListBean;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.clues.AccessoriesBean;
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
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;
import com.raldeno.social.bean.im.IMSignBean;
import com.raldeno.social.bean.im.IMUsersBean;
import com.raldeno.social.bean.issuancerecord.IssuanceRecordBean;
import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.bean.message.MessageListBean;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.bean.message.MessageSurveyBean;
import com.raldeno.social.bean.message.NewMessageBean;
import com.raldeno.social.bean.newsclues.CluesDetailBean;
import com.raldeno.social.bean.newsclues.CluesListBean;
import com.raldeno.social.bean.newstopics.AccessoriesTopicBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.bean.newstopics.TopicListBean;
import com.raldeno.social.bean.piclibrary.PicLibraryListBean;
import com.raldeno.social.bean.release.ColumnsListBean;
import com.raldeno.social.bean.release.IssuanceColumnsListBean;
import com.raldeno.social.bean.sentenceaggregation.CityListBean;
import com.raldeno.social.bean.sentenceaggregation.LatestListBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.bean.taskcenter.AccessoriesTaskBean;
import com.raldeno.social.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.bean.taskcenter.TaskListBean;
import com.raldeno.social.bean.taskcenter.TaskProgressListBean;
import com.raldeno.social.bean.taskcenter.UserListBean;
import com.raldeno.social.bean.videolibrary.LiveReviewListBean;
import com.raldeno.social.bean.videolibrary.LiveStreamingListBean;
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;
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
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.utils.DesUtil;
import com.raldeno.social.utils.GetDeviceId;
import com.raldeno.social.utils.JsonUtil;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.MD5Util;
import com.raldeno.social.utils.MapSortUtil;
import com.raldeno.social.utils.StringUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;
import com.raldeno.social.utils.UserInfoUtils;
import com.raldeno.social.utils.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each request method ends in addDisposable from BasePresenter. The only fields BaseReq itself
 * adds are the singleton reference and apiServer, so no per-request data is kept here between
 * calls, and the methods can be called in any order and any number of times.
 */
public class BaseReq extends BasePresenter<BaseView> {

    /**
     * Created on the first getInstance call and kept for the life of the process, since nothing
     * here ever clears it.
     */
    private static BaseReq INSTANCE;

    /**
     * Lazy creation: the first call constructs BaseReq, which also runs the apiServer field
     * initializer, and every later call returns that same object. So all screens send their
     * requests through one presenter and one Retrofit service.
     */
    public static BaseReq getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BaseReq();
        }
        return INSTANCE;
    }

    /**
     * Protected, not private, so subclasses and classes in this package can still construct it
     * directly. Code elsewhere has to go through getInstance.
     */
    protected BaseReq() {
    }

    /**
     * Initialized while BaseReq is being constructed, so ApiRetrofit.getInstance() is first
     * touched on the first getInstance call. Package-private, so code in the same package can call
     * the service without going through these builders.
     */
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    /**
     * 单张文件上传
     *
     * @param observer
     * @param pics
     */
    public void requestUploadFile(BaseObserver<BaseModel<FileBean>> observer,
                                  ArrayList<String> pics, String isCompress, String type) {
        // Builds one multipart form for every path in pics. Each path adds a Filedata file part
        // followed by its own uploadType part, so three paths give six parts, with the same type
        // value repeated three times. With an empty list no part is added, and OkHttp's
        // MultipartBody.Builder.build() then throws IllegalStateException, so callers must pass at
        // least one path.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Comparing the literal "1" against isCompress tolerates null. Null, "0" or "true" all
        // take the uncompressed branch, and only the exact string "1" compresses.
        if (String.valueOf(1).equals(isCompress)) {
            //全部压缩
            for (int i = 0; i < pics.size(); i++) {
                // The path is used as given, and nothing here checks that the file exists or can
                // be read.
                File file = new File(pics.get(i));
                // The compressed copy is a JPEG of at most 720 by 960 at quality 80, written into
                // PathStorage.COMPRESS_IMAGE_PATH under the source file's name. The returned copy,
                // not the source file, is what the part below uploads.
                File newFile = new CompressHelper.Builder(UIUtils.getContext())
                        .setMaxWidth(720)  // 最大宽度为720
                        .setMaxHeight(960) // 最大高度为960
                        .setQuality(80)    // 压缩质量为80
                        .setFileName(file.getName()) // 沿用原文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(PathStorage.COMPRESS_IMAGE_PATH)
                        .build()
                        .compressToFile(file);
                // RequestBody.create with a File reads the file when OkHttp writes the request,
                // not at this line, so the compressed copy must still be on disk when the call is
                // sent.
                RequestBody requestBody = RequestBody.create
                        (MediaType.parse("application/otcet-stream"), newFile);
                // setType runs inside the loop, so the FORM type is applied only once at least one
                // path exists. Without it, MultipartBody.Builder would stay at its MIXED default.
                builder.setType(MultipartBody.FORM);
                // The part's filename comes from newFile.getName(). Because setFileName kept the
                // source name, the server sees the original name even though the bytes are
                // re-encoded JPEG.
                builder.addFormDataPart("Filedata", newFile.getName(), requestBody);
                // uploadType is added once per file, right after that file's part, so the parts
                // alternate Filedata, uploadType, Filedata, uploadType.
                builder.addFormDataPart("uploadType", type);
            }
        } else {
            // Uncompressed branch: each file is sent byte for byte under its own name, with the
            // same alternating Filedata and uploadType parts as the compressed branch.
            for (int i = 0; i < pics.size(); i++) {
                File file = new File(pics.get(i));
                RequestBody requestBody = RequestBody.create
                        (MediaType.parse("application/otcet-stream"), file);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", file.getName(), requestBody);
                builder.addFormDataPart("uploadType", type);
            }
        }
        // The body is built only after every part is in. The single FileBean observer type comes
        // from how apiServer.requestFileUpload is declared, while requestUploadMoreFile sends the
        // same body shape to requestMoreFileUpload and expects a list.
        MultipartBody requestBody = builder.build();
        addDisposable(apiServer.requestFileUpload(requestBody), observer);
    }

    /**
     * N张文件上传
     *
     * @param observer
     * @param pics
     */
    public void requestUploadMoreFile(BaseObserver<BaseModel<List<FileBean>>> observer,
                                      ArrayList<String> pics, String isCompress, String type) {
        // Same multipart layout and compression rules as requestUploadFile. The only differences
        // are the endpoint, requestMoreFileUpload, and the observer, which receives a List of
        // FileBean.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Only the exact string "1" turns compression on. A null or any other value uploads the
        // original files.
        if (String.valueOf(1).equals(isCompress)) {
            //全部压缩
            for (int i = 0; i < pics.size(); i++) {
                File file = new File(pics.get(i));
                // Same 720 by 960, quality 80 JPEG copy as the single upload, written to the
                // shared compress folder under the source name.
                File newFile = new CompressHelper.Builder(UIUtils.getContext())
                        .setMaxWidth(720)  // 最大宽度为720
                        .setMaxHeight(960) // 最大高度为960
                        .setQuality(80)    // 压缩质量为80
                        .setFileName(file.getName()) // 沿用原文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(PathStorage.COMPRESS_IMAGE_PATH)
                        .build()
                        .compressToFile(file);
                RequestBody requestBody = RequestBody.create
                        (MediaType.parse("application/otcet-stream"), newFile);
                builder.setType(MultipartBody.FORM);
                // One Filedata part per image keeps the order of pics, so the first path is the
                // first file part in the body.
                builder.addFormDataPart("Filedata", newFile.getName(), requestBody);
                builder.addFormDataPart("uploadType", type);
            }
        } else {
            for (int i = 0; i < pics.size(); i++) {
                File file = new File(pics.get(i));
                RequestBody requestBody = RequestBody.create
                        (MediaType.parse("application/otcet-stream"), file);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", file.getName(), requestBody);
                builder.addFormDataPart("uploadType", type);
            }
        }
        // An empty pics list leaves the builder without parts, and build() throws
        // IllegalStateException before any request is made.
        MultipartBody requestBody = builder.build();
        addDisposable(apiServer.requestMoreFileUpload(requestBody), observer);
    }

    /**
     * 多张文件上传 显示进度
     *
     * @param observer
     * @param pics
     */
    public void requestUploadProgressMoreFile(BaseProgressObserver<BaseModel<List<FileBean>>> observer,
                                              ArrayList<String> pics, String isCompress, String type) {
        // Same layout as requestUploadMoreFile, but each file part is an UploadFileRequestBody
        // built with the observer. The same observer object is therefore handed to every file part
        // and then to addDisposable for the final list result.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Only the exact string "1" compresses, as in the other two upload builders.
        if (String.valueOf(1).equals(isCompress)) {
            //全部压缩
            for (int i = 0; i < pics.size(); i++) {
                File file = new File(pics.get(i));
                File newFile = new CompressHelper.Builder(UIUtils.getContext())
                        .setMaxWidth(720)  // 最大宽度为720
                        .setMaxHeight(960) // 最大高度为960
                        .setQuality(80)    // 压缩质量为80
                        .setFileName(file.getName()) // 沿用原文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(PathStorage.COMPRESS_IMAGE_PATH)
                        .build()
                        .compressToFile(file);
                // Built on the compressed copy, so any size or progress this body reports is the
                // copy's, not the original file's.
                UploadFileRequestBody requestBody = new UploadFileRequestBody(newFile, observer);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", newFile.getName(), requestBody);
                builder.addFormDataPart("uploadType", type);
            }
        } else {
            for (int i = 0; i < pics.size(); i++) {
                File file = new File(pics.get(i));
                // Uncompressed branch: the source file itself is wrapped, so progress follows its
                // full size.
                UploadFileRequestBody requestBody = new UploadFileRequestBody(file, observer);
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("Filedata", file.getName(), requestBody);
                builder.addFormDataPart("uploadType", type);
            }
        }
        MultipartBody requestBody = builder.build();
        // Shares the requestMoreFileUpload endpoint with requestUploadMoreFile. Only the part
        // bodies and the observer type differ.
        addDisposable(apiServer.requestMoreFileUpload(requestBody), observer);
    }

    /**
     * 登陆
     */
    public void requestLogin(BaseObserver<BaseModel<LoginBean>> observer, String username,
                             String password) {
        // The login body holds the username as typed, the password DES-encrypted by
        // DesUtil.EncryptAsDoNet, and the device id from GetDeviceId.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        // If encryption throws, the stack trace is printed and the map is sent without a password
        // key. The request still goes out.
        try {
            // trim() is applied to the encrypted text, not to the password, so spaces typed in the
            // password itself are still encrypted.
            map.put("password", DesUtil.EncryptAsDoNet(password).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("deviceid", GetDeviceId.getDecviceId());
        addDisposable(apiServer.requestLogin(map), observer);
    }

    /**
     * 菜单列表（无层级，无权限）
     *
     * @param observer
     */
    public void requestFunctionalAuthority(BaseObserver<BaseModel<List<AppMenuBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // userid falls back to "" when LoginUtils holds no id, so the key is always present.
        // getF_Id is read twice, once for the null test and once for the value.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestFunctionalAuthority(map), observer);
    }

    /**
     * 菜单列表（有层级，有权限）
     *
     * @param observer
     */
    public void requestFunctionalAuthorityList(BaseObserver<BaseModel<List<AppMenuBean>>> observer, String parentId) {
        // Same userid fallback as the flat menu call, plus parentid sent exactly as given, null
        // included.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("parentid", parentId);
        addDisposable(apiServer.requestFunctionalAuthorityList(map), observer);
    }

    /**
     * 创建房间
     */
    public void reguestcreatevideoroom(BaseObserver<BaseModel<CreatRoomBean>> observer, String roomName) {
        // The room name is sent under roomalias, next to the logged-in userid.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("roomalias", roomName);
        addDisposable(apiServer.reguestcreatevideoroom(map), observer);
    }

    /**
     * 查询已存在的房间列表
     */
    public void reguestgetallroom(BaseObserver<BaseModel<List<AllRoomBean>>> observer) {
        // Sends an empty map, so no user id goes to this endpoint, unlike reguestgetmyallroom
        // below, which adds userid.
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.reguestgetallroom(map), observer);
    }

    /**
     * 获取我绑定的视频会议
     */
    public void reguestgetmyallroom(BaseObserver<BaseModel<List<AllRoomBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Same room-list shape as reguestgetallroom, narrowed by the logged-in userid.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.reguestgetmyallroom(map), observer);
    }

    /**
     * 获取房间连线的token
     */
    public void reguestgetroomtoken(BaseObserver<BaseModel<List<ConnectionReminderBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Only the userid is sent. The observer expects a list of ConnectionReminderBean.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.reguestgetroomtoken(map), observer);
    }

    /**
     * 加入直播间
     *
     * @param observer
     */
    public void requestJionRoom(BaseObserver<BaseModel> observer, String account, String roomName, String code) {
        // Here the logged-in user goes out as inviteeid and the account argument as userid. That
        // is the reverse of requestInviteConnection, where the current user is userid and the
        // other party is inviteeId. type is fixed at "1", and code is passed through as result.
        Map<String, String> map = new HashMap<>();
        map.put("inviteeid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("type", "1");
        map.put("userid", account);
        map.put("roomname", roomName);
        map.put("result", code);
        addDisposable(apiServer.requestJionRoom(map), observer);
    }

    /**
     * 离开直播间
     *
     * @param observer
     */
    public void requestLeaveRoom(BaseObserver<BaseModel> observer, String roomName) {
        // Leaving needs the logged-in userid and the room name. No invitation data is sent.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("roomname", roomName);
        addDisposable(apiServer.requestLeaveRoom(map), observer);
    }

    /**
     * 发起连线
     *
     * @param observer
     */
    public void requestInviteConnection(BaseObserver<BaseModel> observer, String roomName, String inviteeId) {
        // The key is inviteeId with a capital I, while requestJionRoom uses inviteeid. Field names
        // are sent exactly as written, so the two spellings are different keys. type is fixed at
        // "1" here as well.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("userid", LoginUtils.getF_Id());
        map.put("inviteeId", inviteeId);
        map.put("roomname", roomName);
        addDisposable(apiServer.requestInviteConnection(map), observer);
    }

    /**
     * 删除直播间
     *
     * @param observer
     */
    public void requestDelMyRoom(BaseObserver<BaseModel> observer, String roomName) {
        // Only the room name is sent, with no user id.
        Map<String, String> map = new HashMap<>();
        map.put("roomname", roomName);
        addDisposable(apiServer.requestDelMyRoom(map), observer);
    }

    /**
     * 根据房间名获取房间信息
     *
     * @param observer
     */
    public void requestGetRoomTokenByName(BaseObserver<BaseModel> observer, String roomName) {
        // Looks the room up by name for the logged-in userid. The observer receives an untyped
        // BaseModel.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("roomname", roomName);
        addDisposable(apiServer.requestGetRoomTokenByName(map), observer);
    }

    /**
     * 进入房间
     */
    public void requestEnterRoom(BaseObserver<BaseModel<ConnectionSetBean>> observer, String roomName) {
        // Same two keys as requestGetRoomTokenByName, but the result is parsed as
        // ConnectionSetBean.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("roomname", roomName);
        addDisposable(apiServer.requestEnterRoom(map), observer);
    }

    /**
     * 上报定位
     */
    public void requestReportLoction(BaseObserver<BaseModel> observer, String position) {
        // The position string is sent in whatever format the caller built. Nothing here parses or
        // checks it.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("position", position);
        addDisposable(apiServer.requestReportLoction(map), observer);
    }

    /**
     * 任务中心列表
     *
     * @param observer
     * @param type
     * @param deletemarkStr
     * @param pageIndex
     * @param taskStatusStr
     */
    public void requestTaskList(BaseObserver<BaseModel<List<TaskListBean>>> observer, String type,
                                String deletemarkStr, int pageIndex, String taskStatusStr) {
        // A raw Map, but every value put here is a String. userid is the logged-in id only when
        // type is exactly "my". Any other type sends "", and a null type throws
        // NullPointerException at the equals call.
        Map map = new HashMap<>();
        if (type.equals("my")) {
            map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        } else{
            map.put("userid","");
        }
        // A null or empty deletemarkStr becomes "", so the deletemark key is always present.
        if (deletemarkStr != null && deletemarkStr.length() > 0) {
            map.put("deletemark", deletemarkStr);
        } else {
            map.put("deletemark", "");
        }
        // Same normalisation for taskstatus: null and "" both send an empty value.
        if (taskStatusStr != null && taskStatusStr.length() > 0) {
            map.put("taskstatus", taskStatusStr);
        } else {
            map.put("taskstatus", "");
        }
        // The page index is sent as text, so 3 becomes "3". The page size is fixed at 15, as in
        // the other paged lists here.
        map.put("currPage", "" + pageIndex);
        map.put("pageSize", "15");
        addDisposable(apiServer.requestTaskList(map), observer);
    }

    /**
     * 任务进度表
     *
     * @param observer
     */
    public void requestTaskProgressList(BaseObserver<BaseModel<List<TaskProgressListBean>>> observer) {
        // No parameters. requestRelatedTaskList reaches a same-named apiServer method through its
        // overload that takes a map.
        addDisposable(apiServer.requestTaskProgressList(), observer);
    }

    /**
     * 关联任务
     *
     * @param observer
     */
    public void requestRelatedTaskList(BaseObserver<BaseModel<List<TaskProgressListBean>>> observer) {
        // Calls apiServer.requestTaskProgressList, the overload that takes a map, with only the
        // userid. The result type is the same TaskProgressListBean list as the call without
        // parameters.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestTaskProgressList(map), observer);
    }

    /**
     * 新闻选题列表
     *
     * @param observer
     * @param status
     * @param deletemarkStr
     * @param titleStr
     */
    public void requestTopicList(BaseObserver<BaseModel<List<TopicListBean>>> observer, int pageIndex, String status,
                                 String deletemarkStr, String titleStr) {
        // Filter values are put as given, null included. Unlike requestTaskList, no "" defaults
        // are applied here.
        Map map = new HashMap<>();
        map.put("currPage", "" + pageIndex);
        map.put("pageSize", "15");
        map.put("status", status);
        map.put("deletemark", deletemarkStr);
        map.put("title", titleStr);
        addDisposable(apiServer.requestTopicList(map), observer);
    }

    /**
     * 我的新闻选题列表
     *
     * @param observer
     * @param status
     */
    public void requestMyTopicList(BaseObserver<BaseModel<List<TopicListBean>>> observer,
                                   int pageIndex, String status) {
        // The status argument is sent under the key deletemark, not status. The topic list is
        // narrowed to the logged-in userid.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage", "" + pageIndex);
        map.put("pageSize", "15");
        map.put("deletemark", status);
        addDisposable(apiServer.requestMyTopicList(map), observer);
    }

    /**
     * 完成任务
     *
     * @param observer
     * @param taskId
     * @param contentId
     */
    public void requestFinishTask(BaseObserver<BaseModel> observer, String taskId, String contentId) {
        // Ties the task to a content item: userid, taskid and contentid are all sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid", taskId);
        map.put("contentid", contentId);
        addDisposable(apiServer.requestFinishTask(map), observer);
    }

    /**
     * 恢复任务
     *
     * @param observer
     * @param taskId
     */
    public void requestRecoverTask(BaseObserver<BaseModel> observer, String taskId) {
        // Same userid and taskid body as requestDeleteTask and requestStopTask. Only the endpoint
        // differs.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid", taskId);
        addDisposable(apiServer.requestRecoverTask(map), observer);
    }

    /**
     * 删除任务
     *
     * @param observer
     * @param taskId
     */
    public void requestDeleteTask(BaseObserver<BaseModel> observer, String taskId) {
        // Two keys, userid and taskid. Which action runs is decided only by the endpoint,
        // requestDeleteTask.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid", taskId);
        addDisposable(apiServer.requestDeleteTask(map), observer);
    }

    /**
     * 停止任务
     *
     * @param observer
     * @param taskId
     */
    public void requestStopTask(BaseObserver<BaseModel> observer, String taskId) {
        // Same body as recover and delete, sent to the requestStopTask endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid", taskId);
        addDisposable(apiServer.requestStopTask(map), observer);
    }

    /**
     * 任务详情
     *
     * @param observer
     * @param taskId
     */
    public void requestTaskDatils(BaseProgressObserver<BaseModel<TaskDatailsBean>> observer, String taskId) {
        // Progress-observer overload. The body and endpoint match the BaseObserver version, so the
        // choice only changes which observer type receives the details.
        Map<String, String> map = new HashMap<>();
        map.put("taskid", taskId);
        addDisposable(apiServer.requestTaskDatils(map), observer);
    }

    /**
     * Plain-observer twin of the method above. Java picks between the two by the static type of
     * the observer argument.
     */
    public void requestTaskDatils(BaseObserver<BaseModel<TaskDatailsBean>> observer, String taskId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskid", taskId);
        addDisposable(apiServer.requestTaskDatils(map), observer);
    }

    /**
     * 任务签到
     *
     * @param observer
     * @param taskId
     * @param position
     */
    public void requestTaskSignIn(BaseObserver<BaseModel> observer, String taskId, String position) {
        // Sign-in carries the task id, the logged-in userid and the caller's position string,
        // unchecked.
        Map<String, String> map = new HashMap<>();
        map.put("taskid", taskId);
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("position", position);
        addDisposable(apiServer.requestTaskSignIn(map), observer);
    }

    /**
     * 任务同意
     *
     * @param observer
     * @param taskId
     * @param notes
     */
    public void requestTaskAgree(BaseObserver<BaseModel> observer, String taskId, String notes) {
        // notes is passed through as given, null included. requestTaskReturn sends the same three
        // keys to another endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("taskid", taskId);
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("notes", notes);
        addDisposable(apiServer.requestTaskAgree(map), observer);
    }

    /**
     * 任务退回
     *
     * @param observer
     * @param taskId
     * @param notes
     */
    public void requestTaskReturn(BaseObserver<BaseModel> observer, String taskId, String notes) {
        // Identical body to requestTaskAgree. Only the endpoint, requestTaskReturn, differs.
        Map<String, String> map = new HashMap<>();
        map.put("taskid", taskId);
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("notes", notes);
        addDisposable(apiServer.requestTaskReturn(map), observer);
    }

    /**
     * 栏目列表
     *
     * @param observer
     */
    public void requestColumnsList(BaseObserver<BaseModel<List<ColumnsListBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // The key is uid here, not userid, though the value follows the same empty-string
        // fallback.
        map.put("uid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestColumnsList(map), observer);
    }

    /**
     * 栏目列表
     *
     * @param observer
     */
    public void requestVideoAudioColumnsList(BaseObserver<BaseModel<List<ColumnsListBean>>> observer, String type) {
        // video sends type "222" and audio sends "212". Any other value, null included, sends no
        // type key, which makes the call identical to requestColumnsList.
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (type != null && type.equals("video")) {
            map.put("type", "222");
        } else if (type != null && type.equals("audio")) {
            map.put("type", "212");
        }
        addDisposable(apiServer.requestColumnsList(map), observer);
    }

    /**
     * 创建直播
     *
     * @param observer
     * @param streamNameStr
     * @param tagsStr
     * @param urlStr
     * @param typeStr
     */
    public void requestCreatLive(BaseObserver<BaseModel<CreatLiveBean>> observer, String streamNameStr,
                                 String tagsStr, String urlStr, String typeStr) {
        // Live creation body: the logged-in userid, the stream name, the cover image url and the
        // type, all sent as given except tags.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("streamname", streamNameStr);
        // A null or empty tags value becomes "", so the tags key is always sent.
        if (tagsStr != null && tagsStr.length() > 0) {
            map.put("tags", tagsStr);
        } else {
            map.put("tags", "");
        }
        map.put("imgurl", urlStr);
        map.put("type", typeStr);
        addDisposable(apiServer.requestCreatLive(map), observer);
    }

    /**
     * 直播中列表
     *
     * @param observer
     * @param pageIndex
     * @param cateId
     * @param likeStr
     */
    public void requestLiveList(BaseObserver<BaseModel<List<LiveStreamingListBean>>> observer,
                                int pageIndex, String cateId, String likeStr) {
        // Sends only the page and the search text, with pageSize fixed at 15.
        Map map = new HashMap<>();
        map.put("currPage", "" + pageIndex);
        // likestr becomes "" when the search text is null or empty, so the key is always present.
        if (likeStr != null && likeStr.length() != 0) {
            map.put("likestr", likeStr);
        } else {
            map.put("likestr", "");
        }
        map.put("pageSize", "15");
        addDisposable(apiServer.requestLiveList(map), observer);
    }

    /**
     * 根据ID获取live流地址
     *
     * @param observer
     * @param id
     */
    public void requestGetLiveAddress(BaseObserver<BaseModel> observer, String id) {
        // Only the id is sent, with no user context.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.requestGetLiveAddress(map), observer);
    }

    /**
     * 新建/编辑新闻选题
     *
     * @param observer
     * @param topicIdStrr
     * @param linkIdStr
     * @param shortContentStr
     * @param contentStrr
     * @param attachmentsStr
     * @param titleStrr
     */
    public void requestAddNewTopic(BaseProgressObserver<BaseModel> observer,
                                   String topicIdStrr, String titleStrr, String contentStrr, String shortContentStr,
                                   String linkIdStr, String imgStr, String videoStr, List<AccessoriesTopicBean> attachmentsStr, String receiverStrr) {
        // Collects the topic fields in a raw Map, serializes the whole map with
        // JsonUtil.mapToJson, and posts it as the single form value obj. The raw type is what
        // allows the attachments list to sit beside String values.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        // reportid is added only for a non-empty id. Otherwise the JSON carries no topic id key at
        // all.
        if (topicIdStrr != null && topicIdStrr.length() > 0) {
            map.put("reportid", topicIdStrr);
        }
        // description, link, images and videos are each left out when null or empty, rather than
        // sent as empty strings.
        if (shortContentStr != null && shortContentStr.length() > 0) {
            map.put("description", shortContentStr);
        }
        if (linkIdStr != null && linkIdStr.length() > 0) {
            map.put("link", linkIdStr);
        }
        if (imgStr != null && imgStr.length() > 0) {
            map.put("images", imgStr);
        }
        if (videoStr != null && videoStr.length() > 0) {
            map.put("videos", videoStr);
        }
        // title and details are always written, null values included.
        map.put("title", titleStrr);
        map.put("details", contentStrr);
        // Unlike the optional keys above, notifiedusers is always present, with "" when there are
        // no receivers.
        if (receiverStrr != null && receiverStrr.length() > 0) {
            map.put("notifiedusers", receiverStrr);
        } else {
            map.put("notifiedusers", "");
        }
        // The list itself, not a string, is stored, so its JSON form depends on how
        // JsonUtil.mapToJson writes collections. A null or empty list is left out.
        if (attachmentsStr != null && attachmentsStr.size() > 0) {
            map.put("attachments",attachmentsStr);
        }
        // Wrapping the JSON in obj means the server receives one string field instead of separate
        // form fields.
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestAddNewTopic(map1), observer);
    }

    /**
     * 文件预览
     *
     * @param observer
     */
    public void requestFilePreview(BaseObserver<BaseModel> observer) {
        // No parameters are sent. The reply is an untyped BaseModel.
        addDisposable(apiServer.requestFilePreview(), observer);
    }

    /**
     * 选题详情
     *
     * @param observer
     * @param latestMessageId
     */
    public void requestTopicDetails(BaseObserver<BaseModel<TopicDetailsBean>> observer, String latestMessageId) {
        Map<String, String> map = new HashMap<>();
        // The key is reportId in camel case, unlike the lowercase reportid used by the topic
        // actions below.
        map.put("reportId", latestMessageId);
        addDisposable(apiServer.requestTopicDetails(map), observer);
    }

    /**
     * 删除选题
     *
     * @param observer
     * @param topicId
     */
    public void requestDeleteTopic(BaseObserver<BaseModel> observer, String topicId) {
        // userid and reportid identify who deletes which topic. The return, recover and select
        // actions use the same pair.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid", topicId);
        addDisposable(apiServer.requestDeleteTopic(map), observer);
    }

    /**
     * 退回选题
     *
     * @param observer
     * @param topicId
     * @param notesStr
     */
    public void requestReturnTopic(BaseObserver<BaseModel> observer, String topicId, String notesStr) {
        // Adds notes to the userid and reportid pair, null included.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid", topicId);
        map.put("notes", notesStr);
        addDisposable(apiServer.requestReturnTopic(map), observer);
    }

    /**
     * 恢复回选题
     *
     * @param observer
     * @param topicId
     */
    public void requestRecoverTopic(BaseObserver<BaseModel> observer, String topicId) {
        // Same userid and reportid body as requestDeleteTopic, sent to the recover endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid", topicId);
        addDisposable(apiServer.requestRecoverTopic(map), observer);
    }

    /**
     * 入选题库
     *
     * @param observer
     * @param topicId
     */
    public void requestAddToSeletct(BaseObserver<BaseModel> observer, String topicId) {
        // Same two keys again. Only the endpoint, requestAddToSeletct, differs.
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid", topicId);
        addDisposable(apiServer.requestAddToSeletct(map), observer);
    }

    /**
     * 新建/编辑任务
     *
     * @param observer
     * @param taskid
     * @param title
     * @param taskDetails
     * @param description
     * @param linkTask
     * @param imgUrl
     * @param videoUrl
     * @param taskType
     * @param startTime
     * @param endTime
     * @param excutors
     * @param topicId
     * @param positionStr
     * @param positionLatLngStr
     * @param needG
     * @param mTaskFiles
     */
    public void requestAddOrEdit(BaseProgressObserver<BaseModel> observer, String taskid, String title,
                                 String taskDetails, String description, String linkTask, String imgUrl,
                                 String videoUrl, String taskType, String startTime, String endTime, String excutors,
                                 String topicId, String positionStr, String positionLatLngStr,
                                 String needG, List<AccessoriesTaskBean> mTaskFiles) {
        // Builds the task body in a raw Map so the attachments list can be stored beside strings,
        // then posts its JSON as obj. requestEditAndRecover reuses the same rules and endpoint.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        // taskid is added only for a non-empty id. Otherwise the JSON has no taskid key.
        if (taskid != null && taskid.length() > 0) {
            map.put("taskid", taskid);
        }
        // description, link, images and videos are omitted when null or empty.
        if (description != null && description.length() > 0) {
            map.put("description", description);
        }
        if (linkTask != null && linkTask.length() > 0) {
            map.put("link", linkTask);
        }
        if (imgUrl != null && imgUrl.length() > 0) {
            map.put("images", imgUrl);
        }
        if (videoUrl != null && videoUrl.length() > 0) {
            map.put("videos", videoUrl);
        }
        // needregister is "true" only when needG is exactly "true". "TRUE", "1", "" or null all
        // send "false".
        if (needG != null && needG.length() > 0 && needG.equals("true")) {
            map.put("needregister", "true");
        } else {
            map.put("needregister", "false");
        }
        // The location keys are sent only when positionLatLngStr is non-empty. A one-character
        // value keeps registeraddress but sends registerpoint as "", so "," gives an empty point
        // while "1.5,2.5" is sent as is.
        if (positionLatLngStr != null && positionLatLngStr.length() > 0) {
            // registeraddress comes from positionStr, which is not checked, so it can be null
            // while registerpoint is set.
            map.put("registeraddress", positionStr);
            if (positionLatLngStr != null && positionLatLngStr.length() != 1) {
                map.put("registerpoint", positionLatLngStr);
            } else {
                map.put("registerpoint", "");
            }
        }
        // These seven keys are always written, null values included. reportid here carries
        // topicId.
        map.put("title", title);
        map.put("details", taskDetails);
        map.put("tasktype", taskType);
        map.put("assignortime", startTime);
        map.put("deadline", endTime);
        map.put("exector", excutors);
        map.put("reportid", topicId);
        // Attachments are added only when the list has at least one entry.
        if (mTaskFiles != null && mTaskFiles.size() > 0) {
            map.put("attachments", mTaskFiles);
        }
        // The final request carries one field, obj, holding the JSON text.
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestAddOrEdit(map1), observer);
    }

    /**
     * 编辑并提交
     *
     * @param observer
     * @param taskid
     * @param title
     * @param taskDetails
     * @param description
     * @param linkTask
     * @param imgUrl
     * @param videoUrl
     * @param taskType
     * @param startTime
     * @param endTime
     * @param excutors
     * @param topicId
     * @param positionStr
     * @param positionLatLngStr
     * @param editState
     * @param needG
     * @param mTaskFiles
     */
    public void requestEditAndRecover(BaseObserver<BaseModel> observer, String taskid, String title,
                                      String taskDetails, String description, String linkTask, String imgUrl,
                                      String videoUrl, String taskType, String startTime, String endTime,
                                      String excutors, String topicId, String positionStr, String positionLatLngStr,
                                      String editState, String needG, List<AccessoriesTaskBean> mTaskFiles) {
        // Builds the requestAddOrEdit body plus status from editState, and posts it to the same
        // apiServer.requestAddOrEdit endpoint. The observer is a plain BaseObserver instead of a
        // progress one.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (taskid != null && taskid.length() > 0) {
            map.put("taskid", taskid);
        }
        if (description != null && description.length() > 0) {
            map.put("description", description);
        }
        if (linkTask != null && linkTask.length() > 0) {
            map.put("link", linkTask);
        }
        if (imgUrl != null && imgUrl.length() > 0) {
            map.put("images", imgUrl);
        }
        if (videoUrl != null && videoUrl.length() > 0) {
            map.put("videos", videoUrl);
        }
        // Same rule as requestAddOrEdit: only the exact string "true" sends needregister "true".
        if (needG != null && needG.length() > 0 && needG.equals("true")) {
            map.put("needregister", "true");
        } else {
            map.put("needregister", "false");
        }
        // Same location rule: no location keys for an empty positionLatLngStr, and an empty
        // registerpoint for a single character.
        if (positionLatLngStr != null && positionLatLngStr.length() > 0) {
            map.put("registeraddress", positionStr);
            if (positionLatLngStr != null && positionLatLngStr.length() != 1) {
                map.put("registerpoint", positionLatLngStr);
            } else {
                map.put("registerpoint", "");
            }
        }
        map.put("title", title);
        map.put("assignortime", startTime);
        map.put("details", taskDetails);
        map.put("tasktype", taskType);
        map.put("deadline", endTime);
        map.put("exector", excutors);
        map.put("reportid", topicId);
        // status is the only key this builder adds over requestAddOrEdit.
        map.put("status", editState);
        if (mTaskFiles != null && mTaskFiles.size() > 0) {
            map.put("attachments", mTaskFiles);
        }
        // Serialized into obj just like requestAddOrEdit, so the server tells the two apart only
        // by the presence of status.
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestAddOrEdit(map1), observer);
    }

    /**
     * 获取用户列表
     *
     * @param observer
     * @param head
     */
    public void requestUserList(BaseObserver<BaseModel<List<UserListBean>>> observer, String head) {
        Map<String, String> map = new HashMap<>();
        // The name fragment goes under userRealname and is not trimmed or checked.
        map.put("userRealname", head);
        addDisposable(apiServer.requestUserList(map), observer);
    }

    /**
     * 关联内容列表
     *
     * @param observer
     * @param type
     */
    public void requestAssociatedContentList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer,
                                             int pageIndex, String type, String titleStr, String contentType) {
        Map map = new HashMap<>();
        // ctype carries contentType and status carries type. title becomes "" when null or empty,
        // so every key is always present.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("ctype", contentType);
        map.put("currPage", "" + pageIndex);
        map.put("status", type);
        if (titleStr != null && titleStr.length() != 0) {
            map.put("title", titleStr);
        } else {
            map.put("title", "");
        }
        map.put("currPage", "" + pageIndex);
        // pageSize is fixed at 15. currPage is written twice with the same value, so the second
        // put changes nothing.
        map.put("pageSize", "15");
        addDisposable(apiServer.requestAssociatedContentList(map), observer);
    }

    /**
     * 内容库列表
     *
     * @param observer
     * @param pageIndex
     * @param listType
     * @param titleStr
     * @param releaseTypeStr
     * @param authorName
     * @param releaser
     * @param startTime
     * @param endTime
     * @param regionStr
     */
    public void requestContentLibList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer,
                                      int pageIndex, String listType, String titleStr, String releaseTypeStr,
                                      String authorName, String releaser, String startTime, String endTime, String regionStr) {
        // A content library search with every filter always present. Empty inputs become "",
        // except issuanceflag, whose empty default is "-1".
        Map map = new HashMap<>();
        map.put("currPage", "" + pageIndex);
        map.put("contenttype", listType);
        if (titleStr != null && titleStr.length() != 0) {
            map.put("title", titleStr);
        } else {
            map.put("title", "");
        }
        // A null or empty release type sends issuanceflag "-1" instead of "".
        if (releaseTypeStr != null && releaseTypeStr.length() != 0) {
            map.put("issuanceflag", releaseTypeStr);
        } else {
            map.put("issuanceflag", "-1");
        }
        if (authorName != null && authorName.length() != 0) {
            map.put("author", authorName);
        } else {
            map.put("author", "");
        }
        if (releaser != null && releaser.length() != 0) {
            map.put("editor", releaser);
        } else {
            map.put("editor", "");
        }
        // A non-empty day string gets " 00:00:00" appended. endtime below gets the same suffix, so
        // the end bound is also the start of its day.
        if (startTime != null && startTime.length() != 0) {
            map.put("starttime", startTime + " 00:00:00");
        } else {
            map.put("starttime", "");
        }
        if (endTime != null && endTime.length() != 0) {
            map.put("endtime", endTime + " 00:00:00");
        } else {
            map.put("endtime", "");
        }
        // departmentid comes from regionStr unchecked, null included.
        map.put("departmentid", regionStr);
        map.put("currPage", "" + pageIndex);
        map.put("pageSize", "15");
        addDisposable(apiServer.requestContentLibList(map), observer);
    }

    /**
     * 关联内容列表
     *
     * @param observer
     * @param userId
     */
    public void requestLinkContentList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer,
                                       int pageIndex, String userId, String title) {
        Map map = new HashMap<>();
        // userid comes from the caller here, not from LoginUtils, so any user's links can be
        // listed.
        map.put("userid", userId);
        map.put("currPage", "" + pageIndex);
        // title becomes "" for a null or empty value.
        if (title != null && title.length() != 0) {
            map.put("title", title);
        } else {
            map.put("title", "");
        }
        map.put("pageSize", "15");
        addDisposable(apiServer.requestLinkContentList(map), observer);
    }

    /**
     * 稿件发布（新建发布）
     */
    public void requestRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                               String contentType, String linkContentType, String status, String title,
                               String shortTitle, String shortTitleScope, String columnId, String description,
                               String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                               String offlineTime, String watermarkFlag, String mAddressStr, String mLatLngStr,
                               String taskId, List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                               String isQuickPublish, String interactionType, String interactionId) {
        // Collects the manuscript fields in a raw Map, serializes it with JsonUtil.mapToJson and
        // posts it as obj to requestReleaseContent. Keys are either always sent (userid,
        // contenttype, linkcontenttype, status, title, subheading, columnid, picliststyle,
        // linkcontent, thumbnaillist, interactiontype, interactionid) or sent only when non-empty
        // (contentid, f_abstract, listflag, editor, watermark, locationaddress, locationpoint,
        // linktaskid, isquickpublish).
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        // contentid appears only for an existing manuscript id. A null or empty id leaves the key
        // out of the JSON.
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        // subheading is never absent: an empty short title is sent as "".
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        // The scope text goes out under f_abstract and is omitted when empty.
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        // picliststyle carries picLibFolderId as given, null included.
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        // watermark is sent only when watermarkFlag is non-empty. There is no default value.
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        // Both lists are stored even when null or empty, so linkcontent and thumbnaillist are
        // always keys. How a null is written depends on JsonUtil.mapToJson.
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // interactionType must be non-null, because length() is called on it directly. An empty
        // value is sent as "0" and anything else unchanged, so "2" stays "2".
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        // interactionid is sent as given, even when interactiontype fell back to "0".
        map.put("interactionid",interactionId);
        // The server receives one form field, obj, holding the JSON text of everything above.
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件发布（新建发布，带通知人）
     */
    public void requestRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                               String contentType, String linkContentType, String status, String title,
                               String shortTitle, String shortTitleScope, String columnId, String description,
                               String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                               String offlineTime, String watermarkFlag, String mAddressStr, String mLatLngStr,
                               String taskId, List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                               String isQuickPublish, String notifiedUsers, String interactionType, String interactionId) {
        // Same body as the first requestRelease plus notifiedusers. Java tells the two apart by
        // arity: this overload takes one more String, between isQuickPublish and interactionType.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // notifiedusers is always present, with "" when no users are given.
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        // interactionType is dereferenced without a null check, so callers must pass at least "".
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件发布（新建发布，显示进度）
     */
    public void requestRelease(BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                               String contentType, String linkContentType, String status, String title,
                               String shortTitle, String shortTitleScope, String columnId, String description,
                               String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                               String offlineTime, String watermarkFlag, String mAddressStr, String mLatLngStr,
                               String taskId, List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                               String isQuickPublish, String interactionType, String interactionId) {
        // Same body as the first requestRelease. Only the observer type, BaseProgressObserver,
        // differs, and that type is how Java picks this overload.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // Same interaction rule: an empty type sends "0", and interactionid follows unchanged.
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件发布（新建发布，带通知人，显示进度）
     */
    public void requestRelease(BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                               String contentType, String linkContentType, String status, String title,
                               String shortTitle, String shortTitleScope, String columnId, String description,
                               String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                               String offlineTime, String watermarkFlag, String mAddressStr, String mLatLngStr,
                               String taskId, List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                               String isQuickPublish, String notifiedUsers, String interactionType, String interactionId) {
        // Progress-observer version of the notified-user release. The keys and defaults match its
        // BaseObserver twin.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // notifiedusers defaults to "" so the key is never missing.
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件另存（带通知人）
     */
    public void requestReleaseSave(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                                   String contentType, String linkContentType, String status, String title,
                                   String shortTitle, String shortTitleScope, String columnId, String description,
                                   String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                                   String offlineTime, String watermarkFlag, String mAddressStr, String mLatLngStr,
                                   String taskId, List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                                   String isQuickPublish, String notifiedUsers, String interactionType, String interactionId) {
        // Same body as the notified-user requestRelease plus issaveas "true". The endpoint is
        // still requestReleaseContent, so issaveas is the only thing in the body that marks a
        // save-as.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // A fixed string "true", not a boolean, placed before notifiedusers. Key order in a
        // HashMap does not affect the JSON meaning.
        map.put("issaveas","true");
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件发布（含正文）
     */
    public void requestRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                               String contentType, String linkContentType, String status, String title,
                               String shortTitle, String shortTitleScope, String columnId, String description,
                               String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                               String offlineTime, String watermarkFlag, String mAddressStr, String mLatLngStr,
                               List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                               String contentContentStr, String taskId, String isQuickPublish,
                               String interactionType, String interactionId) {
        // Adds the body text as contenttext. The parameter count equals the first requestRelease,
        // so the compiler separates them only by argument order. Position 19, counting the
        // observer as 1, is taskId, a String, in the first overload, but the mmousUrlList List
        // here.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        // Both lists are written unconditionally, exactly as in the overloads without text.
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        // contenttext is always written, null included, and is not trimmed or checked.
        map.put("contenttext", contentContentStr);
        // linktaskid is still omitted when taskId is empty, even though taskId now comes after the
        // text.
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // interactionType must be non-null. "" becomes "0".
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件发布（含正文，表单提交）
     */
    public void requestReleaseBody(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                                   String contentType, String linkContentType, String status, String title,
                                   String shortTitle, String shortTitleScope, String columnId, String description,
                                   String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                                   String offlineTime, String watermarkFlag, String mAddressStr, String mLatLngStr,
                                   List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                                   String contentContentStr, String taskId, String isQuickPublish,
                                   String interactionType, String interactionId) {
        // Same keys as the text-carrying requestRelease, but the JSON travels as a multipart form
        // part named obj. It goes through the requestReleaseContent overload that takes a
        // MultipartBody instead of a field map.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        // contenttext is always written, so the multipart part always contains the key.
        map.put("contenttext", contentContentStr);
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        // setType(FORM) makes the body multipart/form-data. Without it OkHttp's builder would use
        // its multipart/mixed default.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // A single part: the whole manuscript goes out as the JSON string of map.
        builder.addFormDataPart("obj", JsonUtil.mapToJson(map));
        MultipartBody requestBody = builder.build();
        addDisposable(apiServer.requestReleaseContent(requestBody), observer);
    }

    /**
     * 图文稿件发布（含正文，带通知人，表单提交）
     */
    public void requestReleaseImageTextBody(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer,
                                            String contentId, String contentType, String linkContentType,
                                            String status, String title, String shortTitle, String shortTitleScope,
                                            String columnId, String description, String releaseTypeStr, String editor,
                                            String picLibFolderId, String issuanceTime, String offlineTime,
                                            String watermarkFlag, String mAddressStr, String mLatLngStr,
                                            List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                                            String contentContentStr, String taskId, String isQuickPublish,
                                            String notifiedUsers, String interactionType, String interactionId) {
        // Multipart variant of the text-carrying release with notifiedusers. Apart from that key,
        // the rules match requestReleaseBody.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        map.put("contenttext", contentContentStr);
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // notifiedusers is "" when empty, so the JSON always carries the key.
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        // interactionType must be non-null here too. "" becomes "0".
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        JsonUtil.mapToJson(map);
        // The JSON string is computed from the complete map, then added as the only form part,
        // obj.
        builder.addFormDataPart("obj", JsonUtil.mapToJson(map));
        MultipartBody requestBody = builder.build();
        addDisposable(apiServer.requestReleaseContent(requestBody), observer);
    }

    /**
     * 稿件发布（含正文，带通知人）
     */
    public void requestRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                               String contentType, String linkContentType, String status, String title,
                               String shortTitle, String shortTitleScope, String columnId, String description,
                               String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                               String offlineTime, String watermarkFlag, String mAddressStr, String mLatLngStr,
                               List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                               String contentContentStr, String taskId, String isQuickPublish,
                               String notifiedUsers, String interactionType, String interactionId) {
        // Field-map twin of requestReleaseImageTextBody. The keys are the same, but obj is sent as
        // a form field rather than a multipart part.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        map.put("contenttext", contentContentStr);
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // notifiedusers defaults to "".
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 图文稿件另存（含正文，带通知人，表单提交）
     */
    public void requestReleaseImageSaveBody(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer,
                                            String contentId, String contentType, String linkContentType,
                                            String status, String title, String shortTitle, String shortTitleScope,
                                            String columnId, String description, String releaseTypeStr, String editor,
                                            String picLibFolderId, String issuanceTime, String offlineTime,
                                            String watermarkFlag, String mAddressStr, String mLatLngStr,
                                            List<FileContentBean> mmousUrlList, List<FileFMBean> cover,
                                            String contentContentStr, String taskId, String isQuickPublish,
                                            String notifiedUsers, String interactionType, String interactionId) {
        // Multipart save-as variant: the body text plus issaveas "true" and notifiedusers. It is
        // the one release builder here that null-checks interactionType, so a null there becomes
        // "0" instead of throwing.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", linkContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        if (watermarkFlag != null && watermarkFlag.length() > 0) {
            map.put("watermark", watermarkFlag);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        map.put("linkcontent", mmousUrlList);
        map.put("thumbnaillist", cover);
        map.put("contenttext", contentContentStr);
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // issaveas is the fixed string "true", as in requestReleaseSave.
        map.put("issaveas", "true");
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        // A null or empty interactionType sends "0". Any other value is sent unchanged.
        if (interactionType != null && interactionType.length() > 0) {
            map.put("interactiontype", interactionType);
        } else {
            map.put("interactiontype", String.valueOf(0));
        }
        map.put("interactionid", interactionId);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("obj", JsonUtil.mapToJson(map));
        MultipartBody requestBody = builder.build();
        addDisposable(apiServer.requestReleaseContent(requestBody), observer);
    }

    /**
     * 稿件发布（直播类）
     */
    public void requestLiveRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                                   String contentType, String subContentType, String status, String title,
                                   String shortTitle, String shortTitleScope, String columnId, String description,
                                   String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                                   String offlineTime, String liveType, String mAddressStr, String mLatLngStr,
                                   String mmousUrlList, List<FileFMBean> cover, String mZhiBoUrl, String mHuiFangUrl,
                                   String taskId, String linkedContentId, String isQuickPublish,
                                   String interactionType, String interactionId) {
        // A live-content body, also serialized into obj. The four requestLiveRelease overloads all
        // take the observer, 18 Strings and the cover list, then 7, 8, 9 or 10 more Strings, and
        // that count decides which one runs. This one takes 7.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        // linkcontenttype is filled from subContentType.
        map.put("linkcontenttype", subContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", "");
        } else {
            map.put("onlinetime", "");
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", "");
        } else {
            map.put("offlinetime", "");
        }
        // livestatus is added only when liveType is non-empty. There is no default.
        if (liveType != null && liveType.length() > 0) {
            map.put("livestatus", liveType);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        // The preview and review stream urls become previewstream and reviewstream, each only when
        // non-empty.
        if (mZhiBoUrl != null && mZhiBoUrl.length() > 0) {
            map.put("previewstream", mZhiBoUrl);
        }
        if (mHuiFangUrl != null && mHuiFangUrl.length() > 0) {
            map.put("reviewstream", mHuiFangUrl);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        // Here linkcontent is a String rather than a list, and it is left out when empty instead
        // of always being written.
        if (mmousUrlList != null && mmousUrlList.length() > 0) {
            map.put("linkcontent", mmousUrlList);
        }
        // The key is spelled linkcontenid. It is a separate field from linkcontent and carries
        // linkedContentId.
        if (linkedContentId != null && linkedContentId.length() > 0) {
            map.put("linkcontenid", linkedContentId);
        }
        // thumbnaillist is always written, even for a null cover list.
        map.put("thumbnaillist", cover);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // interactionType must be non-null. An empty value sends "0".
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件发布（直播类，带通知人）
     */
    public void requestLiveRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                                   String contentType, String subContentType, String status, String title,
                                   String shortTitle, String shortTitleScope, String columnId, String description,
                                   String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                                   String offlineTime, String liveType, String mAddressStr, String mLatLngStr,
                                   String mmousUrlList, List<FileFMBean> cover, String mZhiBoUrl, String mHuiFangUrl,
                                   String taskId, String linkedContentId, String isQuickPublish, String notifiedUsers,
                                   String interactionType, String interactionId) {
        // With 8 trailing Strings, this overload adds notifiedusers. It also fills onlinetime from
        // issuanceTime, or from the current time when that is empty, and offlinetime from
        // offlineTime, or "".
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", subContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        // An empty issuance time means the time at the moment this body is built, formatted by
        // TimeUtils.getTimeNowYMDHM.
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", issuanceTime);
        } else {
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        }
        // An empty offline time is sent as "", so the key is always present.
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", offlineTime);
        } else {
            map.put("offlinetime", "");
        }
        if (liveType != null && liveType.length() > 0) {
            map.put("livestatus", liveType);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (mZhiBoUrl != null && mZhiBoUrl.length() > 0) {
            map.put("previewstream", mZhiBoUrl);
        }
        if (mHuiFangUrl != null && mHuiFangUrl.length() > 0) {
            map.put("reviewstream", mHuiFangUrl);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        // A String-typed linkcontent, omitted when empty, as in the other live builders.
        if (mmousUrlList != null && mmousUrlList.length() > 0) {
            map.put("linkcontent", mmousUrlList);
        }
        if (linkedContentId != null && linkedContentId.length() > 0) {
            map.put("linkcontenid", linkedContentId);
        }
        map.put("thumbnaillist", cover);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // notifiedusers defaults to "".
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件另存（直播类，带通知人）
     */
    public void requestLiveReleaseSave(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                                       String contentType, String subContentType, String status, String title,
                                       String shortTitle, String shortTitleScope, String columnId, String description,
                                       String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                                       String offlineTime, String liveType, String mAddressStr, String mLatLngStr,
                                       String mmousUrlList, List<FileFMBean> cover, String mZhiBoUrl, String mHuiFangUrl,
                                       String taskId, String linkedContentId, String isQuickPublish, String notifiedUsers,
                                       String interactionType, String interactionId) {
        // The body of the notified-user requestLiveRelease with issaveas "true" added. It is
        // posted to the same requestReleaseContent endpoint.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", subContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        // Same scheduling rule: an empty issuance time is replaced by the current time.
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", issuanceTime);
        } else {
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", offlineTime);
        } else {
            map.put("offlinetime", "");
        }
        if (liveType != null && liveType.length() > 0) {
            map.put("livestatus", liveType);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (mZhiBoUrl != null && mZhiBoUrl.length() > 0) {
            map.put("previewstream", mZhiBoUrl);
        }
        if (mHuiFangUrl != null && mHuiFangUrl.length() > 0) {
            map.put("reviewstream", mHuiFangUrl);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (mmousUrlList != null && mmousUrlList.length() > 0) {
            map.put("linkcontent", mmousUrlList);
        }
        if (linkedContentId != null && linkedContentId.length() > 0) {
            map.put("linkcontenid", linkedContentId);
        }
        map.put("thumbnaillist", cover);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // issaveas is the only key that separates this body from the matching requestLiveRelease.
        map.put("issaveas", "true");
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件发布（直播类，含直播起止时间）
     */
    public void requestLiveRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                                   String contentType, String subContentType, String status, String title,
                                   String shortTitle, String shortTitleScope, String columnId, String description,
                                   String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                                   String offlineTime, String liveType, String mAddressStr, String mLatLngStr,
                                   String mmousUrlList, List<FileFMBean> cover, String mZhiBoUrl, String mHuiFangUrl,
                                   String taskId, String linkedContentId, String liveStartTime, String liveEndTime,
                                   String isQuickPublish, String interactionType, String interactionId) {
        // With 9 trailing Strings, this overload adds livestarttime and liveendtime, and uses the
        // now-if-empty rule for onlinetime.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", subContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        // An empty issuanceTime becomes the current time when the body is built.
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", issuanceTime);
        } else {
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", offlineTime);
        } else {
            map.put("offlinetime", "");
        }
        if (liveType != null && liveType.length() > 0) {
            map.put("livestatus", liveType);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (mZhiBoUrl != null && mZhiBoUrl.length() > 0) {
            map.put("previewstream", mZhiBoUrl);
        }
        if (mHuiFangUrl != null && mHuiFangUrl.length() > 0) {
            map.put("reviewstream", mHuiFangUrl);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (mmousUrlList != null && mmousUrlList.length() > 0) {
            map.put("linkcontent", mmousUrlList);
        }
        if (linkedContentId != null && linkedContentId.length() > 0) {
            map.put("linkcontenid", linkedContentId);
        }
        map.put("thumbnaillist", cover);
        // The live start and end times are written unconditionally, so null values are stored as
        // keys too and the strings are not checked for format.
        map.put("livestarttime", liveStartTime);
        map.put("liveendtime", liveEndTime);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // interactionType must be non-null. "" becomes "0".
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件发布（直播类，含直播起止时间，带通知人）
     */
    public void requestLiveRelease(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                                   String contentType, String subContentType, String status, String title,
                                   String shortTitle, String shortTitleScope, String columnId, String description,
                                   String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                                   String offlineTime, String liveType, String mAddressStr, String mLatLngStr,
                                   String mmousUrlList, List<FileFMBean> cover, String mZhiBoUrl, String mHuiFangUrl,
                                   String taskId, String linkedContentId, String liveStartTime, String liveEndTime,
                                   String isQuickPublish, String notifiedUsers, String interactionType,
                                   String interactionId) {
        // With 10 trailing Strings, this overload combines the live start and end times with
        // notifiedusers. The other keys follow the same live rules.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", subContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", issuanceTime);
        } else {
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", offlineTime);
        } else {
            map.put("offlinetime", "");
        }
        if (liveType != null && liveType.length() > 0) {
            map.put("livestatus", liveType);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (mZhiBoUrl != null && mZhiBoUrl.length() > 0) {
            map.put("previewstream", mZhiBoUrl);
        }
        if (mHuiFangUrl != null && mHuiFangUrl.length() > 0) {
            map.put("reviewstream", mHuiFangUrl);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (mmousUrlList != null && mmousUrlList.length() > 0) {
            map.put("linkcontent", mmousUrlList);
        }
        if (linkedContentId != null && linkedContentId.length() > 0) {
            map.put("linkcontenid", linkedContentId);
        }
        map.put("thumbnaillist", cover);
        // livestarttime and liveendtime are sent as given, without defaults.
        map.put("livestarttime", liveStartTime);
        map.put("liveendtime", liveEndTime);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // notifiedusers defaults to "".
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 稿件另存（直播类，含直播起止时间，带通知人）
     */
    public void requestLiveReleaseSave(BaseObserver<BaseModel<ManuscriptdAddSuccessBean>> observer, String contentId,
                                       String contentType, String subContentType, String status, String title,
                                       String shortTitle, String shortTitleScope, String columnId, String description,
                                       String releaseTypeStr, String editor, String picLibFolderId, String issuanceTime,
                                       String offlineTime, String liveType, String mAddressStr, String mLatLngStr,
                                       String mmousUrlList, List<FileFMBean> cover, String mZhiBoUrl, String mHuiFangUrl,
                                       String taskId, String linkedContentId, String liveStartTime, String liveEndTime,
                                       String isQuickPublish, String notifiedUsers, String interactionType,
                                       String interactionId) {
        // Save-as counterpart of the previous overload: the same keys plus issaveas "true", posted
        // to requestReleaseContent.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (contentId != null && contentId.length() > 0) {
            map.put("contentid", contentId);
        }
        map.put("contenttype", contentType);
        map.put("linkcontenttype", subContentType);
        map.put("status", status);
        map.put("title", title);
        if (shortTitle != null && shortTitle.length() > 0) {
            map.put("subheading", shortTitle);
        } else {
            map.put("subheading", "");
        }
        if (shortTitleScope != null && shortTitleScope.length() > 0) {
            map.put("f_abstract", shortTitleScope);
        }
        map.put("columnid", columnId);
        if (releaseTypeStr != null && releaseTypeStr.length() > 0) {
            map.put("listflag", releaseTypeStr);
        }
        if (editor != null && editor.length() > 0) {
            map.put("editor", editor);
        }
        map.put("picliststyle", picLibFolderId);
        // An empty issuanceTime falls back to the current time, as in the live release it mirrors.
        if (issuanceTime != null && issuanceTime.length() > 0) {
            map.put("onlinetime", issuanceTime);
        } else {
            map.put("onlinetime", TimeUtils.getTimeNowYMDHM());
        }
        if (offlineTime != null && offlineTime.length() > 0) {
            map.put("offlinetime", offlineTime);
        } else {
            map.put("offlinetime", "");
        }
        if (liveType != null && liveType.length() > 0) {
            map.put("livestatus", liveType);
        }
        if (mAddressStr != null && mAddressStr.length() > 0) {
            map.put("locationaddress", mAddressStr);
        }
        if (mLatLngStr != null && mLatLngStr.length() > 0) {
            map.put("locationpoint", mLatLngStr);
        }
        if (mZhiBoUrl != null && mZhiBoUrl.length() > 0) {
            map.put("previewstream", mZhiBoUrl);
        }
        if (mHuiFangUrl != null && mHuiFangUrl.length() > 0) {
            map.put("reviewstream", mHuiFangUrl);
        }
        if (taskId != null && taskId.length() > 0) {
            map.put("linktaskid", taskId);
        }
        if (mmousUrlList != null && mmousUrlList.length() > 0) {
            map.put("linkcontent", mmousUrlList);
        }
        if (linkedContentId != null && linkedContentId.length() > 0) {
            map.put("linkcontenid", linkedContentId);
        }
        map.put("thumbnaillist", cover);
        map.put("livestarttime", liveStartTime);
        map.put("liveendtime", liveEndTime);
        if (isQuickPublish != null && isQuickPublish.length() > 0) {
            map.put("isquickpublish", isQuickPublish);
        }
        // issaveas is always "true" here, which is what marks the body as a save-as.
        map.put("issaveas", "true");
        if (notifiedUsers != null && notifiedUsers.length() > 0) {
            map.put("notifiedusers", notifiedUsers);
        } else {
            map.put("notifiedusers", "");
        }
        if (interactionType.length() == 0){
            map.put("interactiontype",String.valueOf(0));
        } else {
            map.put("interactiontype",interactionType);
        }
        map.put("interactionid",interactionId);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestReleaseContent(map1), observer);
    }

    /**
     * 上传视频
     *
     * @param observer
     * @param videoTitle
     * @param mFlag
     * @param videoUrl
     * @param picture
     * @param videoIntroduce
     */
    public void requestUploadVideo(BaseProgressObserver<BaseModel> observer, String videoTitle, String mFlag,
                                   String videoUrl, String picture, String videoIntroduce) {
        Map map = new HashMap<>();
        // Sends video metadata. flag and description fall back to "", while title, videopath and
        // playerimage are sent as given.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("title", videoTitle);
        // A null or empty flag becomes "", so the key is always present.
        if (mFlag != null && mFlag.length() > 0) {
            map.put("flag", mFlag);
        } else {
            map.put("flag", "");
        }
        if (videoIntroduce != null && videoIntroduce.length() > 0) {
            map.put("description", videoIntroduce);
        } else {
            map.put("description", "");
        }
        map.put("videopath", videoUrl);
        map.put("playerimage", picture);
        addDisposable(apiServer.requestUploadVideo(map), observer);
    }

    /**
     * 本地视频
     *
     * @param observer
     * @param pageIndex
     * @param mLable
     */
    public void requestGetVideoList(BaseObserver<BaseModel<List<LocalVideoListBean>>> observer, int pageIndex, String mLable) {
        Map map = new HashMap<>();
        // keyword is sent as given, null included, next to the logged-in userid and a fixed
        // pageSize of 15.
        map.put("keyword", mLable);
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage", "" + pageIndex);
        map.put("pageSize", "15");
        addDisposable(apiServer.requestGetVideoList(map), observer);
    }

    /**
     * 根据contentId，获取稿件详情
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdDetails(BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // Only contentid is sent, with no user context. The overload below can add userid.
        map.put("contentid", contentId);
        addDisposable(apiServer.requestManuscirptdDetails(map), observer);
    }

    /**
     * 根据contentId，获取稿件详情
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdDetails(BaseObserver<BaseModel<ManuscriptdDetailsBean>> observer, String contentId, boolean isL) {
        Map<String, String> map = new HashMap<>();
        // When isL is true the logged-in userid is added. When false, the body matches the
        // single-argument overload exactly.
        if (isL) {
            map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        }
        map.put("contentid", contentId);
        addDisposable(apiServer.requestManuscirptdDetails(map), observer);
    }

    /**
     * 获取待审核列表
     *
     * @param observer
     * @param pageIndex
     */
    public void requestManuscirptdPendingReviewList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer,
                                                    int pageIndex, String titleStr, String type) {
        Map map = new HashMap<>();
        // status carries the type argument, and title is sent without a null check.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage", "" + pageIndex);
        map.put("title", titleStr);
        map.put("pageSize", "15");
        map.put("status", type);
        addDisposable(apiServer.requestManuscirptdPendingReviewList(map), observer);
    }

    /**
     * 获取已审核列表
     *
     * @param observer
     * @param pageIndex
     */
    public void requestAuditedContentList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer,
                                          int pageIndex, String titleStr) {
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage", "" + pageIndex);
        map.put("title", titleStr);
        map.put("pageSize", "15");
    }

    /**
     * 直播列表
     *
     * @param observer
     * @param pageIndex
     */
    public void requestManuscirptdLiveList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer,
                                           int pageIndex, String mLable) {
        Map map = new HashMap<>();
        // The search text mLable is sent as title, unchecked, with pageSize fixed at 15.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage", "" + pageIndex);
        map.put("title", mLable);
        map.put("pageSize", "15");
        addDisposable(apiServer.requestManuscirptdLiveList(map), observer);
    }

    /**
     * 稿件退回
     *
     * @param observer
     * @param contentId
     * @param message
     */
    public void requestManuscirptdReturn(BaseObserver<BaseModel> observer, String contentId, String message) {
        Map<String, String> map = new HashMap<>();
        // The return reason goes out as notes next to userid and contentid, through
        // apiServer.requestManuscirptdRturn.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        map.put("notes", message);
        addDisposable(apiServer.requestManuscirptdRturn(map), observer);
    }

    /**
     * 稿件通过
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdPass(BaseObserver<BaseModel> observer, String contentId,
                                       String auditorStr, String massage) {
        Map<String, String> map = new HashMap<>();
        // Approval body: userid, contentid and notes from massage, plus notifiedusers.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        // An empty auditor list sends notifiedusers "", so the key is always present.
        if (auditorStr != null && auditorStr.length() > 0) {
            map.put("notifiedusers", auditorStr);
        } else {
            map.put("notifiedusers", "");
        }
        map.put("notes", massage);
        addDisposable(apiServer.requestManuscirptdPass(map), observer);
    }

    /**
     * 稿件删除
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdDelete(BaseObserver<BaseModel> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // Two keys, userid and contentid. Offline, redistribution, repeal and recover send the
        // same pair to their own endpoints.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        addDisposable(apiServer.requestManuscirptdDelete(map), observer);
    }

    /**
     * 提交审核
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdSubmitReview(BaseObserver<BaseModel> observer, String contentId, String auditorStr) {
        Map<String, String> map = new HashMap<>();
        // Submitting for review sends the chosen auditors as notifiedusers, or "" when none were
        // picked.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        if (auditorStr != null && auditorStr.length() > 0) {
            map.put("notifiedusers", auditorStr);
        } else {
            map.put("notifiedusers", "");
        }
        addDisposable(apiServer.requestManuscirptdSubmitReview(map), observer);
    }

    /**
     * 稿件下线
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdOffLine(BaseObserver<BaseModel> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // The same userid and contentid pair, sent to the offline endpoint.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        addDisposable(apiServer.requestManuscirptdOffLine(map), observer);
    }

    /**
     * 稿件重新分发
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdRedistribution(BaseObserver<BaseModel> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // Identical body to the offline call. Only the redistribution endpoint differs.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        addDisposable(apiServer.requestManuscirptdRedistribution(map), observer);
    }

    /**
     * 稿件撤回
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdRepeal(BaseObserver<BaseModel> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // userid and contentid again, routed to the repeal endpoint.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        addDisposable(apiServer.requestManuscirptdRepeal(map), observer);
    }

    /**
     * 稿件恢复
     *
     * @param observer
     * @param contentId
     */
    public void requestManuscirptdRecover(BaseObserver<BaseModel> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // userid and contentid, routed to the recover endpoint.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        addDisposable(apiServer.requestManuscirptdRecover(map), observer);
    }

    /**
     * 审核评论
     *
     * @param observer
     * @param contentId
     * @param mLable
     */
    public void requestAddComments(BaseObserver<BaseModel> observer, String contentId, String mLable) {
        Map<String, String> map = new HashMap<>();
        // The comment text in mLable is sent as notes, unchecked.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        map.put("notes", mLable);
        addDisposable(apiServer.requestAddComments(map), observer);
    }

    /**
     * 评论列表
     *
     * @param observer
     * @param contentId
     */
    public void requestCommentsList(BaseObserver<BaseModel<List<CommentsListBean>>> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // The comment list is keyed by contentid plus the logged-in userid.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        addDisposable(apiServer.requestCommentsList(map), observer);

    }

    /**
     * 获取关注主题最新消息
     *
     * @param observer
     */
    public void requestMessageSurvey(BaseObserver<BaseModel<List<MessageSurveyBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Only the logged-in userid is sent.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestMessageSurvey(map), observer);
    }

    /**
     * 获取消息列表
     *
     * @param observer
     * @param type
     * @param senderId
     * @param keyword
     * @param readState
     */
    public void requestMessageList(BaseObserver<BaseModel<List<MessageNewBean>>> observer, int pageIndex,
                                   String type, String senderId, String keyword, String readState) {
        Map map = new HashMap<>();
        // Every filter is put as given, null included, with pageSize fixed at 15.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("msgtype", type);
        map.put("senderid", senderId);
        map.put("keyword", keyword);
        map.put("readstate", readState);
        map.put("currPage", "" + pageIndex);
        map.put("pageSize", "15");
        addDisposable(apiServer.requestMessageList(map), observer);
    }

    /**
     * 标记消息已读
     *
     * @param observer
     * @param messageId
     */
    public void requestMessageIsRead(BaseObserver<BaseModel> observer, String messageId) {
        Map<String, String> map = new HashMap<>();
        // Marks one message by msgid for the logged-in userid.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("msgid", messageId);
        addDisposable(apiServer.requestMessageIsRead(map), observer);
    }

    /**
     * 删除某条消息
     *
     * @param observer
     * @param messageId
     */
    public void requestDeleteMessage(BaseObserver<BaseModel> observer, String messageId) {
        Map<String, String> map = new HashMap<>();
        // Same userid and msgid body as requestMessageIsRead, sent to the delete endpoint.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("msgid", messageId);
        addDisposable(apiServer.requestDeleteMessage(map), observer);
    }

    /**
     * 获取最新消息
     *
     * @param observer
     */
    public void requestNewMessage(BaseObserver<BaseModel<NewMessageBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Only userid is sent. The reply is parsed as NewMessageBean.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestNewMessage(map), observer);
    }

    /**
     * 当前连线
     *
     * @param observer
     */
    public void requestCommandCenterList(BaseObserver<BaseModel<List<CommandCenterListBean>>> observer) {
        // No parameters are sent.
        addDisposable(apiServer.requestCommandCenterList(), observer);
    }

    /**
     * 连线
     *
     * @param observer
     */
    public void requestLinkCommandCenter(BaseObserver<BaseModel> observer, String roomName, String inviteeId) {
        Map<String, String> map = new HashMap<>();
        // As in requestInviteConnection, the invitee goes under inviteeId with a capital I, but
        // here the userid has the empty-string fallback.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("roomname", roomName);
        map.put("inviteeId", inviteeId);
        addDisposable(apiServer.requestLinkCommandCenter(map), observer);
    }

    /**
     * 连线查询已存在的房间列表
     */
    public void requestVideoRooms(BaseObserver<BaseModel<List<AllRoomNewBean>>> observer) {
        // An empty HashMap is passed, so the endpoint gets no user id.
        HashMap<String, String> hashMap = new HashMap<>();
        addDisposable(apiServer.requestVideoRooms(hashMap), observer);
    }

    /**
     * 连线获取用户列表
     */
    public void requestAllUsers(BaseObserver<BaseModel<List<AllUserListBean>>> observer) {
        // No parameters are sent.
        addDisposable(apiServer.requestAllUsers(), observer);
    }

    /**
     * 邀请用户加入会议
     */
    public void requestInvitationJoinMeeting(BaseObserver<BaseModel> observer, String userids, String roomId) {
        Map<String, String> map = new HashMap<>();
        // userids is sent under users as a single string, in whatever format the caller built,
        // with roomId under roomname.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("users", userids);
        map.put("roomname", roomId);
        addDisposable(apiServer.requestInvitationJoinMeeting(map), observer);
    }

    /**
     * 检查升级
     */
    public void requestCheckNewVersion(BaseObserver<BaseModel<CheckVersionBean>> observer) {
        Map<String, String> map = new HashMap<>();
        // Both values are fixed constants. No user or device data goes with the version check.
        map.put("appType", "1");
        map.put("appId", "CRYDCB");
        addDisposable(apiServer.requestCheckNewVersion(map), observer);
    }

    /**
     * 创建视频信息
     */
    public void requestMatlVideoId(BaseObserver<BaseModel> observer, String mZhiBoID, String mPlayerImage, String time) {
        Map<String, String> map = new HashMap<>();
        // Links stream id, cover image and time to the logged-in userid. All are sent as given.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("streamid", mZhiBoID);
        map.put("playerimage", mPlayerImage);
        map.put("time", time);
        addDisposable(apiServer.requestMatlVideoId(map), observer);
    }

    /**
     * 选题板块新增评论
     *
     * @param observer
     * @param topicId
     * @param contentStr
     */
    public void requestTopicAddComments(BaseProgressObserver<BaseModel> observer, String topicId, String contentStr) {
        Map<String, String> map = new HashMap<>();
        // Topic comments go out as notes under reportid, with a progress observer.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid", topicId);
        map.put("notes", contentStr);
        addDisposable(apiServer.requestTopicAddComments(map), observer);
    }

    /**
     * 添加编辑线索
     *
     * @param observer
     * @param idStr
     * @param clueTitle
     * @param clueContent
     * @param clueLink
     * @param startTimeStr
     * @param endTimeStr
     * @param sourceType
     * @param address
     * @param addressLatLng
     * @param source
     * @param attachments
     */
    public void requestAddEditClues(BaseProgressObserver<BaseModel> observer, String idStr, String clueTitle, String clueContent,
                                    String clueLink, String startTimeStr, String endTimeStr, String sourceType,
                                    String address, String addressLatLng, String source,
                                    List<AccessoriesBean> attachments) {
        // Serialized into obj like the other edit builders. title, details, address and coordinate
        // are always written, null included.
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        // clueid is present only for an existing clue, so a new clue has no id key.
        if (idStr != null && idStr.length() > 0) {
            map.put("clueid", idStr);
        }
        // sourceType keeps its camel case inside the JSON. It, source and link are each omitted
        // when empty.
        if (sourceType != null && sourceType.length() > 0) {
            map.put("sourceType", sourceType);
        }
        if (source != null && source.length() > 0) {
            map.put("source", source);
        }
        if (clueLink != null && clueLink.length() > 0) {
            map.put("link", clueLink);
        }
        // attachments is added only for a non-empty list, and is stored as the list object.
        if (attachments != null && attachments.size() > 0) {
            map.put("attachments", attachments);
        }
        map.put("title", clueTitle);
        map.put("details", clueContent);
        map.put("address", address);
        map.put("coordinate", addressLatLng);
        Map<String, String> map1 = new HashMap<>();
        map1.put("obj", JsonUtil.mapToJson(map));
        addDisposable(apiServer.requestAddEditClues(map1), observer);
    }

    /**
     * 线索列表
     *
     * @param observer
     * @param pageIndex
     * @param status
     * @param keyword
     * @param isMy
     */
    public void requestCluesList(BaseObserver<BaseModel<List<CluesListBean>>> observer, int pageIndex, String status, String keyword, String isMy) {
        Map map = new HashMap<>();
        // Any non-empty isMy, even "false", selects the logged-in userid. Null or "" sends an
        // empty userid.
        if (isMy != null && isMy.length() > 0) {
            map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        } else {
            map.put("userid", "");
        }
        map.put("currPage", "" + pageIndex);
        map.put("pageSize", "15");
        // status and keyword are sent as given, null included.
        map.put("status", status);
        map.put("keyword", keyword);
        addDisposable(apiServer.requestCluesList(map), observer);
    }

    /**
     * 线索详情
     *
     * @param observer
     * @param clueId
     */
    public void requestCluesDetail(BaseObserver<BaseModel<CluesDetailBean>> observer, String clueId) {
        Map<String, String> map = new HashMap<>();
        // The key is clueId in camel case, unlike clueid inside the JSON of requestAddEditClues.
        map.put("clueId", clueId);
        addDisposable(apiServer.requestCluesDetail(map), observer);
    }

    /**
     * 使用线索
     *
     * @param observer
     * @param clueId
     */
    public void requestUseClues(BaseObserver<BaseModel> observer, String clueId, String auditIdStr) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("clueId", clueId);
        // The chosen auditors become notifiedusers, or "" when none are given.
        if (auditIdStr != null && auditIdStr.length() > 0) {
            map.put("notifiedusers", auditIdStr);
        } else {
            map.put("notifiedusers", "");
        }
        addDisposable(apiServer.requestUseClues(map), observer);
    }

    /**
     * 不使用线索
     *
     * @param observer
     * @param clueId
     */
    public void requestNotUseClues(BaseObserver<BaseModel> observer, String clueId) {
        Map<String, String> map = new HashMap<>();
        // userid and clueId only. Delete sends the same pair.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("clueId", clueId);
        addDisposable(apiServer.requestNotUseClues(map), observer);
    }

    /**
     * 删除线索
     *
     * @param observer
     * @param clueId
     */
    public void requestDeleteClues(BaseObserver<BaseModel> observer, String clueId) {
        Map<String, String> map = new HashMap<>();
        // The same two keys as requestNotUseClues, routed to the delete endpoint.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("clueId", clueId);
        addDisposable(apiServer.requestDeleteClues(map), observer);
    }

    /**
     * 接口日志
     */
    public void requestLog(BaseProgressObserver<BaseModel> observer, String menBer) {
        Map<String, String> map = new HashMap<>();
        // logtype is the fixed value "5", and the caller's text goes under content.
        map.put("logtype", "5");
        map.put("content", menBer);
        addDisposable(apiServer.requestLog(map), observer);
    }

    /**
     * One builder for two lists: isH selects the issuance list, otherwise the audited list. Both
     * share userid, currPage, title and a pageSize of 15.
     */
    public void requestOperationalHistoryList(BaseObserver<BaseModel<List<AssociatedContentListBean>>> observer,
                                              int pageIndex, String mLable, String type, boolean isH) {
        Map map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage", "" + pageIndex);
        // title becomes "" when the search text is null or empty.
        if (mLable != null && mLable.length() != 0) {
            map.put("title", mLable);
        } else {
            map.put("title", "");
        }
        map.put("pageSize", "15");
        // type is sent only for the audited list. The issuance list gets no type key.
        if (!isH) {
            map.put("type", type);
        }
        // isH true posts to requestIssuanceContentList, and false to requestAuditedContentList,
        // with the same observer type.
        if (isH) {
            addDisposable(apiServer.requestIssuanceContentList(map), observer);
        } else {
            addDisposable(apiServer.requestAuditedContentList(map), observer);
        }
    }

    /**
     * 稿件分发记录
     *
     * @param observer
     * @param contentId
     */
    public void requestIssuanceLogList(BaseObserver<BaseModel<List<IssuanceRecordBean>>> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // Only contentid is sent.
        map.put("contentid", contentId);
        addDisposable(apiServer.requestIssuanceLogList(map), observer);
    }

    /**
     * 稿件手动分发
     *
     * @param observer
     * @param contentId
     * @param columns
     * @param platform
     */
    public void requestIssuanceContent(BaseObserver<BaseModel> observer, String contentId, String columns,
                                       String platform, String enable_Ontime_Online, String ontime_Online,
                                       String allowComment, String crontabId) {
        Map<String, String> map = new HashMap<>();
        // Manual distribution: platform, the scheduling flags and allowComment are sent as given,
        // and columns defaults to "".
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        if (columns != null && columns.length() > 0) {
            map.put("columns", columns);
        } else {
            map.put("columns", "");
        }
        map.put("platform", platform);
        map.put("enable_Ontime_Online", enable_Ontime_Online);
        map.put("ontime_Online", ontime_Online);
        map.put("allowComment", allowComment);

        // crontabid is added only when an id is given, so a first distribution carries no
        // crontabid key.
        if (crontabId != null && crontabId.length() > 0) {
            map.put("crontabid", crontabId);
        }
        addDisposable(apiServer.requestIssuanceContent(map), observer);
    }

    /**
     * 稿件分发到微信公众号
     *
     * @param observer
     * @param contentId
     */
    public void requestIssuanceContentWeChat(BaseObserver<BaseModel> observer, String contentId,
                                             String showCoverPic, String openComment,
                                             String onlyFansCanComment, String targetWechats,
                                             String previewWechat, String isPreview) {
        // Two levels: map1 holds the per-article settings and is turned into a JSON string, and
        // that string becomes one value, issuanceContent, in the outer form map.
        Map<String, String> map = new HashMap<>();
        Map map1 = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map1.put("cid", contentId);
        // sort is the fixed string "0".
        map1.put("sort", "0");
        map1.put("showCoverPic", showCoverPic);
        map1.put("openComment", openComment);
        map1.put("onlyFansCanComment", onlyFansCanComment);
        // map1 is serialized only after all its fields are set, so values added to map1 after this
        // line would not reach the server.
        map.put("issuanceContent", JsonUtil.mapToJson(map1));
        map.put("targetWechats", targetWechats);
        // previewWechat defaults to "", and isPreview is sent as given.
        if (previewWechat != null && previewWechat.length() > 0) {
            map.put("previewWechat", previewWechat);
        } else {
            map.put("previewWechat", "");
        }
        map.put("isPreview", isPreview);
        addDisposable(apiServer.requestIssuanceContentWeChat(map), observer);
    }

    /**
     * 稿件分发到微博
     *
     * @param observer
     */
    public void requestIssuanceContentMicroBlog(BaseObserver<BaseModel> observer, String contentId,
                                                String targetWeibo, String title, String text) {
        Map<String, String> map = new HashMap<>();
        // The content id goes under cid, not contentid. title becomes summary, with "" when empty.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("targetWeibo", targetWeibo);
        map.put("cid", contentId);
        if (title != null && title.length() > 0) {
            map.put("summary", title);
        } else {
            map.put("summary", "");
        }
        // text is sent as given, null included.
        map.put("text", text);
        addDisposable(apiServer.requestIssuanceContentMicroBlog(map), observer);
    }

    /**
     * 获取微信公众号列表
     *
     * @param observer
     */
    public void requestGetWeChatList(BaseObserver<BaseModel<List<WeChatWeiBoListBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Only userid is sent. The Weibo list below uses the same shape.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetWeChatList(map), observer);
    }

    /**
     * 获取微博列表
     *
     * @param observer
     */
    public void requestGetWeiBoList(BaseObserver<BaseModel<List<WeChatWeiBoListBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Same body as requestGetWeChatList, sent to the Weibo endpoint.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetWeiBoList(map), observer);
    }

    /**
     * 关注主题-主题列表
     *
     * @param observer
     */
    public void requestGetMessageListByUser(BaseObserver<BaseModel<List<MessageSurveyBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Only userid is sent.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetMessageListByUser(map), observer);
    }

    /**
     * 关注主题-最新消息
     *
     * @param observer
     */
    public void requestGetMessageListBySender(BaseObserver<BaseModel<List<MessageListBean>>> observer, String senderId) {
        Map<String, String> map = new HashMap<>();
        // Adds the sender filter senderid to the logged-in userid.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("senderid", senderId);
        addDisposable(apiServer.requestGetMessageListBySender(map), observer);
    }

    /**
     * 选题批量退回
     *
     * @param observer
     */
    public void requestReportTitleNotes(BaseObserver<BaseModel> observer, String reportId, String message) {
        Map<String, String> map = new HashMap<>();
        // reportId may name several topics, since the server reads it as one string. notes carries
        // the message.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("reportid", reportId);
        map.put("notes", message);
        addDisposable(apiServer.requestReportTitleNotes(map), observer);
    }

    /**
     * 注销
     *
     * @param observer
     */
    public void requestLoginOut(BaseObserver<BaseModel> observer) {
        Map<String, String> map = new HashMap<>();
        // Only userid is sent. Nothing local is cleared here.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestLoginOut(map), observer);
    }

    /**
     * 修改密码
     *
     * @param observer
     */
    public void requestUpdateUserPwd(BaseObserver<BaseModel> observer, String onPassword, String newPword) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        // Both passwords are encrypted inside one try. If the first call throws, neither key is
        // set. If only the second throws, oldpwd is sent without newpwd. Either way the request
        // still goes out.
        try {
            map.put("oldpwd", DesUtil.EncryptAsDoNet(onPassword).trim());
            map.put("newpwd", DesUtil.EncryptAsDoNet(newPword).trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addDisposable(apiServer.requestUpdateUserPwd(map), observer);
    }

    /**
     * 用户头像更换
     *
     * @param observer
     * @param headIconStr
     */
    public void requestUpdateHeadIcon(BaseObserver<BaseModel> observer, String headIconStr) {
        Map<String, String> map = new HashMap<>();
        // The head icon value, normally an uploaded url, goes under headicon unchecked.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("headicon", headIconStr);
        addDisposable(apiServer.requestUpdateHeadIcon(map), observer);
    }

    /**
     * 获取下一步审核人列表
     *
     * @param observer
     * @param data
     */
    public void requestNextStepAuditors(BaseObserver<BaseModel<List<NextStepAuditorsBean>>> observer, String data) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        // An empty or null content id is sent as contentid "", so the key is always present.
        if (data != null && data.length() > 0) {
            map.put("contentid", data);
        } else {
            map.put("contentid", "");
        }
        addDisposable(apiServer.requestNextStepAuditors(map), observer);
    }

    /**
     * 获取下一步审核人列表
     *
     * @param observer
     * @param data
     */
    public void requestNextStepAuditors(BaseProgressObserver<BaseModel<List<NextStepAuditorsBean>>> observer, String data) {
        Map<String, String> map = new HashMap<>();
        // Progress-observer twin of the method above. It has the same body and endpoint.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        if (data != null && data.length() > 0) {
            map.put("contentid", data);
        } else {
            map.put("contentid", "");
        }
        addDisposable(apiServer.requestNextStepAuditors(map), observer);
    }

    /**
     * 获取im的 签名
     *
     * @param observer
     */
    public void requestGetIMSign(BaseObserver<BaseModel<IMSignBean>> observer, String account) {
        Map<String, String> map = new HashMap<>();
        // Only account is sent, with no logged-in userid.
        map.put("account", account);
        addDisposable(apiServer.requestGetIMSign(map), observer);
    }

    /**
     * 获取im用户
     *
     * @param observer
     */
    public void requestGetIMUsers(BaseObserver<BaseModel<List<IMUsersBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Only userid is sent.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetIMUsers(map), observer);
    }

    /**
     * 获取搜索权限
     *
     * @param observer
     */
    public void requestGetSearchContentPermission(BaseObserver<BaseModel> observer) {
        Map<String, String> map = new HashMap<>();
        // Only userid is sent. The permission comes back in an untyped BaseModel.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestGetSearchContentPermission(map), observer);
    }

    /**
     * 获取组织列表
     *
     * @param observer
     */
    public void requestGetOrganizeList(BaseObserver<BaseModel<List<ColumnsListBean>>> observer) {
        // No parameters are sent.
        addDisposable(apiServer.requestGetOrganizeList(), observer);
    }

    /**
     * 获取活动列表
     *
     * @param observer
     */
    public void requestGetActivityList(BaseObserver<BaseModel<List<VoteListBean>>> observer) {
        Map<String, String> map = new HashMap<>();
        // Always page 1 with pageSize 50. No page argument exists, so only the first page can be
        // fetched.
        map.put("currPage", "1");
        map.put("pageSize", "50");
        addDisposable(apiServer.requestGetActivityList(map), observer);
    }

    /**
     * 获取投票详情
     *
     * @param observer
     */
    public void requestGetVoteDetails(BaseObserver<BaseModel<VoteDetailBean>> observer, String id) {
        Map<String, String> map = new HashMap<>();
        // The id goes out under voteId in camel case.
        map.put("voteId", id);
        addDisposable(apiServer.requestGetVoteDetails(map), observer);
    }

    /**
     * 稿件分发栏目列表
     *
     * @param observer
     * @param contentId
     */
    public void requestGetIssuanceColumnsList(BaseObserver<BaseModel<IssuanceColumnsListBean>> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // Only contentid is sent.
        map.put("contentid", contentId);
        addDisposable(apiServer.requestGetIssuanceColumnsList(map), observer);
    }

    /**
     * 稿件发布（自动分发栏目列表）
     *
     * @param observer
     */
    public void requestGetIssuanceAkrColumnsList(BaseObserver<BaseModel<List<ColumnsListBean>>> observer, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        // video sends contenttype "222" and audio "212", like requestVideoAudioColumnsList. Here
        // any other value falls back to "1" instead of leaving the key out.
        if (type != null && type.equals("video")) {
            map.put("contenttype", "222");
        } else if (type != null && type.equals("audio")) {
            map.put("contenttype", "212");
        } else {
            map.put("contenttype", "1");
        }
        // issuancetype is fixed at "2" for every call.
        map.put("issuancetype", "2");
        addDisposable(apiServer.requestGetIssuanceAkrColumnsList(map), observer);
    }

    /**
     * 判断首页是否可以自动分发
     *
     * @param observer
     */
    public void requestGetIsIssuanceAkr(BaseObserver<BaseModel> observer) {
        // No parameters are sent.
        addDisposable(apiServer.requestGetIsIssuanceAkr(), observer);
    }

    /**
     * 稿件重新编辑
     *
     * @param observer
     */
    public void requestReeditContent(BaseObserver<BaseModel> observer, String contentId) {
        Map<String, String> map = new HashMap<>();
        // userid and contentid only.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("contentid", contentId);
        addDisposable(apiServer.requestReeditContent(map), observer);
    }

    /**
     * 全站搜索搜索人名
     *
     * @param observer
     */
    public void requestGetOrganizeUserList(BaseObserver<BaseModel<List<UserListBean>>> observer, String auditorStr) {
        Map<String, String> map = new HashMap<>();
        // The key is userId in camel case here, and the name fragment goes under userRealname.
        map.put("userId", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("userRealname", auditorStr);
        addDisposable(apiServer.requestGetOrganizeUserList(map), observer);
    }

    /**
     * 全站搜索搜索人名
     *
     * @param observer
     */
    public void requestGetOrganizeUserList(BaseProgressObserver<BaseModel<List<UserListBean>>> observer, String auditorStr) {
        Map<String, String> map = new HashMap<>();
        // Progress-observer twin with the same body and endpoint.
        map.put("userId", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("userRealname", auditorStr);
        addDisposable(apiServer.requestGetOrganizeUserList(map), observer);
    }

    /**
     * 获取录播列表
     *
     * @param observer
     */
    public void requestGetLiveReviewList(BaseObserver<BaseModel<List<LiveReviewListBean>>> observer, int pageIndex, String likeStr) {
        Map map = new HashMap<>();
        // Same paging and likestr rule as requestLiveList: an empty search sends "".
        map.put("currPage", "" + pageIndex);
        if (likeStr != null && likeStr.length() != 0) {
            map.put("likestr", likeStr);
        } else {
            map.put("likestr", "");
        }
        map.put("pageSize", "15");
        addDisposable(apiServer.requestGetLiveReviewList(map), observer);
    }

    /**
     * 获取任务多选类型
     *
     * @param observer
     */
    public void requestGetTaskTypeList(BaseProgressObserver<BaseModel<List<SelectMoreTaskTypeBean>>> observer) {
        // No parameters. The BaseObserver overload below calls the same endpoint.
        addDisposable(apiServer.requestGetTaskTypeList(), observer);
    }


    /**
     * 获取任务多选类型
     *
     * @param observer
     */
    public void requestGetTaskTypeList(BaseObserver<BaseModel<List<SelectMoreTaskTypeBean>>> observer) {
        // Plain-observer version of the same call. The observer type alone selects the overload.
        addDisposable(apiServer.requestGetTaskTypeList(), observer);
    }

    /**
     * 确认接收任务
     *
     * @param observer
     */
    public void requestGetTaskReceivedSure(BaseObserver<BaseModel> observer, String taskid, String idea) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("taskid", taskid);
        // A null idea is sent as "", so message is always a string.
        map.put("message", idea == null ? "" : idea);
        addDisposable(apiServer.requestGetTaskReceivedSure(map), observer);
    }

    /**
     * 图库图片列表
     *
     * @param observer
     * @param pageIndex
     * @param mLable
     */
    public void requestGetMatlPictureList(BaseObserver<BaseModel<List<PicLibraryListBean>>> observer, int pageIndex, String mLable) {
        Map map = new HashMap<>();
        // keyword is sent as given, with the logged-in userid and a pageSize of 15.
        map.put("keyword", mLable);
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("currPage", "" + pageIndex);
        map.put("pageSize", "15");
        addDisposable(apiServer.requestGetMatlPictureList(map), observer);
    }

    /**
     * 获取最新消息
     *
     * @param observer
     * @param msgId
     */
    public void requestGetLatestMessage(BaseObserver<BaseModel> observer, String msgId) {
        Map<String, String> map = new HashMap<>();
        // msgid plus the logged-in userid.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("msgid", msgId);
        addDisposable(apiServer.requestGetLatestMessage(map), observer);
    }

    /**
     * 取消定时分发
     *
     * @param observer
     * @param crontabId
     */
    public void requestCancelIssuance(BaseObserver<BaseModel> observer, String crontabId) {
        Map<String, String> map = new HashMap<>();
        // Cancels by crontabid, the same id requestIssuanceContent sends when scheduling.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        map.put("crontabid", crontabId);
        addDisposable(apiServer.requestCancelIssuance(map), observer);
    }


    /**
     * 最近一句
     *
     * @param observer
     * @param lastEndId
     * @param order
     */
    public void requestLatestList(BaseObserver<BaseModel<LatestListBean>> observer, String lastEndId, int order) {
        // An Object map, so order and is_app go out as Integers while limit is the string "15". No
        // signature is added here.
        Map<String, Object> map = new HashMap<>();
        map.put("last_end_id", lastEndId);
        map.put("limit", "15");
        map.put("order", order);
        map.put("is_app", 1);
        addDisposable(apiServer.requestLatestList(map), observer);
    }

    /**
     * 城市列表
     *
     * @param observer
     */
    public void requestCityList(BaseObserver<BaseModel<CityListBean>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", 2);
        map.put("is_app", 1);
    }

    /**
     * 注册
     *
     * @param observer
     * @param code
     * @param type
     * @param nickname
     * @param password
     * @param gender
     * @param birthday
     * @param birthdayShow
     * @param province
     * @param city
     * @param addressShow
     * @param accepted
     */
    public void requestAccountRegister(BaseObserver<BaseModel<UserInfosBean>> observer, String code, String type, String nickname, String password,
                                       int gender, String birthday, int birthdayShow, int province, int city, int addressShow, int accepted) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("type", type);
        map.put("nickname", nickname);
        map.put("password", password);
        map.put("password_confirmation", password);
        map.put("gender", gender);
        map.put("gender_show", 1);
        map.put("birthday", birthday);
        map.put("birthday_show", birthdayShow);
        map.put("province", province);
        map.put("city", city);
        map.put("address_show", addressShow);
        map.put("accepted", accepted);
        map.put("is_app", 1);
    }

    /**
     * 获取当前登录用户信息
     *
     * @param observer
     */
    public void requestSelfUserInfo(BaseObserver<BaseModel<UserInfosBean>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_app", 1);
        // Sends is_app and userid without addCommonParameter, so no accid, token or signature goes
        // with it.
        map.put("userid", LoginUtils.getF_Id() == null ? "" : String.valueOf(LoginUtils.getF_Id()));
        addDisposable(apiServer.requestSelfUserInfo(map), observer);
    }


    /**
     * 发送手机验证码
     *
     * @param observer
     * @param mobile
     * @param type
     */
    public void requestMobileCodeSend(BaseObserver<BaseModel> observer, String mobile, String type) {
        // Signed with addCommonParameterNoToken, so only phone, scene, signature and _timestamp
        // are sent. No accid or token is added.
        Map map = new HashMap<>();
        map.put("phone", mobile);
        map.put("scene", type);
        addDisposable(apiServer.requestMobileCodeSend(addCommonParameterNoToken(map)), observer);
    }

    /**
     * 手机密码登录
     *
     * @param observer
     * @param mobile
     * @param password
     */
    public void requestPassWordLogin(BaseObserver<BaseModel<UserInfosBean>> observer, String mobile, String password) {
        // mobile, password and is_app are signed without accid or token. The password is sent as
        // given, with no encryption step here.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("is_app", 1);
        addDisposable(apiServer.requestPassWordLogin(addCommonParameterNoToken(map)), observer);
    }

    /**
     * 手机注册登录
     *
     * @param observer
     * @param mobile
     * @param type
     * @param captcha
     * @param openId
     * @param accessToken
     */
    public void requestMobileCodeLogin(BaseObserver<BaseModel<UserInfosBean>> observer, String mobile, String type,
                                       String captcha, String openId, String accessToken) {
        // The mobile number is sent as account. captcha, openId and accessToken become code,
        // wechat_code and flash_code, each only when non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("account", mobile);
        map.put("type", type);
        if (captcha != null && captcha.length() > 0) {
            map.put("code", captcha);
        }
        if (openId != null && openId.length() > 0) {
            map.put("wechat_code", openId);
        }
        if (accessToken != null && accessToken.length() > 0) {
            map.put("flash_code", accessToken);
        }
        // Signed without a token, so the signature covers only the keys set above.
        addDisposable(apiServer.requestMobileCodeLogin(addCommonParameterNoToken(map)), observer);
    }

    /**
     * 完善个人信息
     *
     * @param observer
     * @param imgUrl
     * @param nickname
     * @param gender
     * @param birthday
     * @param livingUrl
     * @param province
     * @param cityName
     * @param want_one
     * @param want_two
     * @param want_three
     * @param lat
     * @param lng
     * @param contactStr
     * @param contactContStr
     */
    public void requestImprovePersonalInformation(BaseObserver<BaseModel<ImprovePersonalInformationBean>> observer, String imgUrl,
                                                  String nickname, String gender, String birthday, String livingUrl, String province,
                                                  String cityName, String want_one, String want_two, String want_three, String lat,
                                                  String lng, String contactStr, String contactContStr) {
        // Every field is optional: each key is added only for a non-empty value, so a partial
        // update sends only what changed. The map is then signed with accid and token.
        Map map = new HashMap<>();
        if (imgUrl != null && imgUrl.length() > 0) {
            map.put("avatar", imgUrl);
        }
        if (nickname != null && nickname.length() > 0) {
            map.put("nickname", nickname);
        }
        if (gender != null && gender.length() > 0) {
            map.put("gender", gender);
        }
        // birthday goes out under birth, and livingUrl under living_url.
        if (birthday != null && birthday.length() > 0) {
            map.put("birth", birthday);
        }
        if (livingUrl != null && livingUrl.length() > 0) {
            map.put("living_url", livingUrl);
        }
        if (province != null && province.length() > 0) {
            map.put("province_name", province);
        }
        if (cityName != null && cityName.length() > 0) {
            map.put("city_name", cityName);
        }
        if (lat != null && lat.length() > 0) {
            map.put("lat", lat);
        }
        if (lng != null && lng.length() > 0) {
            map.put("lng", lng);
        }
        // The three want fields keep their own names as keys. Each is left out when empty.
        if (want_one != null && want_one.length() > 0) {
            map.put("want_one", want_one);
        }
        if (want_three != null && want_three.length() > 0) {
            map.put("want_three", want_three);
        }
        if (want_two != null && want_two.length() > 0) {
            map.put("want_two", want_two);
        }
        if (contactStr != null && contactStr.length() > 0) {
            map.put("contact_way", contactStr);
        }
        if (contactContStr != null && contactContStr.length() > 0) {
            map.put("contact_way_content", contactContStr);
        }
        // addCommonParameter runs after all optional keys are in, so each one is covered by the
        // signature.
        addDisposable(apiServer.requestImprovePersonalInformation(addCommonParameter(map)), observer);
    }

    //可发布时间
    public void requestCanPublishDate(BaseObserver<BaseModel> observer) {
        // An empty map still gets accid, token, signature and _timestamp from addCommonParameter.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestCanPublishDate(addCommonParameter(hashMap)), observer);
    }


    //发布  日期选项
    public void requestPublishDateOptions(BaseObserver<BaseModel<PublishDateOptionsListBean>> observer) {
        // Same empty signed body as requestCanPublishDate, sent to the date-options endpoint.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestPublishDateOptions(addCommonParameter(hashMap)), observer);
    }

    //发布活动
    public void requestPublishDate(BaseObserver<BaseModel> observer, String event_id, String title,
                                   String mPrivinceCurrent, String mCityCurrent, String releaseTypeDate,
                                   String activityDescribe, String activityAddress, String activityIntroduce,
                                   String duration, String activityPayment, String activityCoin, String applyNumber,
                                   String mLatitude, String mLongitude) {
        // All fields except duration are sent as given, null included, then signed.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("event_id", event_id);
        hashMap.put("title", title);
        hashMap.put("province_name", mPrivinceCurrent);
        hashMap.put("city_name", mCityCurrent);
        hashMap.put("content_type", releaseTypeDate);
        hashMap.put("content", activityDescribe);
        hashMap.put("address", activityAddress);
        hashMap.put("event_target", activityIntroduce);
        // duration is added only when releaseTypeDate is exactly "2". releaseTypeDate must be
        // non-null, or equals throws.
        if (releaseTypeDate.equals("2")) {
            hashMap.put("duration", duration);
        }
        hashMap.put("lat", mLatitude);
        hashMap.put("lng", mLongitude);
        // cost_type and cost_money carry the payment choice and coin amount as strings.
        hashMap.put("cost_type", activityPayment);
        hashMap.put("cost_money", activityCoin);
        hashMap.put("subsequent", applyNumber);
        addDisposable(apiServer.requestPublishDate(addCommonParameter(hashMap)), observer);
    }

    //我的活动
    public void requestMyActivity(BaseObserver<BaseModel<List<ActivityListBean>>> observer, int pageIndex) {
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestMyActivity(addCommonParameter(hashMap)), observer);
    }

    //我的活动——删除活动
    public void requestDeleteActivity(BaseObserver<BaseModel> observer, String activityId) {
        Map<String, Object> hashMap = new HashMap<>();
        // Only event_id, plus the common signed parameters.
        hashMap.put("event_id", activityId);
        addDisposable(apiServer.requestDeleteActivity(addCommonParameter(hashMap)), observer);
    }

    //活动——点赞
    public void requestActivityThumbs(BaseObserver<BaseModel> observer, String type, String activityId) {
        Map<String, Object> hashMap = new HashMap<>();
        // The like action type and event_id, signed.
        hashMap.put("type", type);
        hashMap.put("event_id", activityId);
        addDisposable(apiServer.requestActivityThumbs(addCommonParameter(hashMap)), observer);
    }

    //我的活动——活动详情
    public void requestActivityDetails(BaseObserver<BaseModel<ActivityDetailsBean>> observer, String activityId) {
        Map<String, Object> hashMap = new HashMap<>();
        // Only event_id, plus the common parameters.
        hashMap.put("event_id", activityId);
        addDisposable(apiServer.requestActivityDetails(addCommonParameter(hashMap)), observer);
    }

    //我的活动——报名列表
    public void requestApplicationActivity(BaseObserver<BaseModel<ApplicationActivityBean>> observer, String activityId) {
        Map<String, Object> hashMap = new HashMap<>();
        // Same one-key body as the details call, sent to the sign-up list endpoint.
        hashMap.put("event_id", activityId);
        addDisposable(apiServer.requestApplicationActivity(addCommonParameter(hashMap)), observer);
    }

    //——设置——详情
    public void requestMySetDetail(BaseObserver<BaseModel<MySetDetailBean>> observer) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // An empty signed map, so only the common parameters are sent.
        addDisposable(apiServer.requestMySetDetail(addCommonParameter(hashMap)), observer);
    }

    //——设置——黑名单
    public void requestBlackList(BaseObserver<BaseModel<List<BlackListBean>>> observer) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The common parameters only.
        addDisposable(apiServer.requestBlackList(addCommonParameter(hashMap)), observer);
    }

    //活动列表
    public void requestActivityList(BaseObserver<BaseModel<List<ActivityListBean>>> observer, int pageIndex, String jsonStr) {
        Map<String, Object> hashMap = new HashMap<>();
        // event_id carries jsonStr as given. page is an Integer and pagesize the string "15".
        hashMap.put("event_id", jsonStr);
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestActivityList(addCommonParameter(hashMap)), observer);
    }

    //请求活动类型列表
    public void requestActivityTypeList(BaseObserver<BaseModel<List<ActivityTypeListBean>>> observer) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The common parameters only.
        addDisposable(apiServer.requestActivityTypeList(addCommonParameter(hashMap)), observer);
    }

    //请求判断是否可以报名此活动
    public void requestCheckActivitySignup(BaseObserver<BaseModel<CheckActivitySignupBean>> observer, String activityId) {
        Map<String, Object> hashMap = new HashMap<>();
        // event_id plus the common parameters.
        hashMap.put("event_id", activityId);
        addDisposable(apiServer.requestCheckActivitySignup(addCommonParameter(hashMap)), observer);
    }

    //主页列表
    public void requestIndexRecommendList(BaseObserver<BaseModel<IndexRecommendListBean>> observer, int pageIndex, String minAge,
                                          String maxAge, String gender, String online, String roamingCity, int isRoaming,
                                          String cityName, String provinceName, String isApprove, String lat, String lng) {
        // Home list filter. Each optional filter is added only when TextUtils.isEmpty is false,
        // which treats null and "" alike. is_roaming, isapprove, page and pagesize are always
        // sent.
        Map<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(minAge)) {
            hashMap.put("min_age", minAge);
        }
        // max_age "40" passes through unchanged. Only the exact value "35" is rewritten, as the
        // existing note says.
        if (!TextUtils.isEmpty(maxAge)) {
            // 选择35时不限制上限，按60传递
            if (maxAge.equals("35")) {
                hashMap.put("max_age", "60");
            } else {
                hashMap.put("max_age", maxAge);
            }
        }
        if (!TextUtils.isEmpty(gender)) {
            hashMap.put("gender", gender);
        }
        // An empty online filter sends isonline "5" instead of leaving the key out.
        if (!TextUtils.isEmpty(online)) {
            hashMap.put("isonline", online);
        } else {
            hashMap.put("isonline", "5");
        }
        if (!TextUtils.isEmpty(roamingCity)) {
            hashMap.put("roaming_city", roamingCity);
        }
        // is_roaming is an int and always sent, so 0 and 1 both reach the server.
        hashMap.put("is_roaming", isRoaming);
        if (!TextUtils.isEmpty(cityName)) {
            hashMap.put("city_name", cityName);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            hashMap.put("province_name", provinceName);
        }
        // isapprove is written even when null or empty.
        hashMap.put("isapprove", isApprove);
        if (!TextUtils.isEmpty(lat)) {
            hashMap.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            hashMap.put("lng", lng);
        }
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestIndexRecommendList(addCommonParameter(hashMap)), observer);
    }

    //主页附近列表 请求接口
    public void requestIndexNearbyList(BaseObserver<BaseModel<IndexRecommendListBean>> observer, int pageIndex, String minAge,
                                       String maxAge, String gender, String online, String roamingCity, int isRoaming,
                                       String cityName, String provinceName, String isApprove, String lat, String lng) {
        // Same filter keys as requestIndexRecommendList with two differences: max_age is sent
        // unchanged, including "35", and an empty online filter leaves isonline out instead of
        // defaulting to "5".
        Map<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(minAge)) {
            hashMap.put("min_age", minAge);
        }
        if (!TextUtils.isEmpty(maxAge)) {
            hashMap.put("max_age", maxAge);
        }
        if (!TextUtils.isEmpty(gender)) {
            hashMap.put("gender", gender);
        }
        if (!TextUtils.isEmpty(online)) {
            hashMap.put("isonline", online);
        }
        if (!TextUtils.isEmpty(roamingCity)) {
            hashMap.put("roaming_city", roamingCity);
        }
        hashMap.put("is_roaming", isRoaming);
        if (!TextUtils.isEmpty(cityName)) {
            hashMap.put("city_name", cityName);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            hashMap.put("province_name", provinceName);
        }
        // isapprove is written unconditionally, as in the recommend list.
        hashMap.put("isapprove", isApprove);
        if (!TextUtils.isEmpty(lat)) {
            hashMap.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            hashMap.put("lng", lng);
        }
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestIndexNearbyList(addCommonParameter(hashMap)), observer);
    }

    //主页会员充值列表
    public void requestMemberRecharge(BaseObserver<BaseModel<MemberRechargeRightsInterestsBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestMemberRecharge(addCommonParameter(hashMap)), observer);
    }

    //主页金币充值
    public void requestGoldCoinsRecharge(BaseObserver<BaseModel<GoldCoinsRechargeBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestGoldCoinsRecharge(addCommonParameter(hashMap)), observer);
    }

    //创建订单
    public void requestCreateOrder(BaseObserver<BaseModel<QingMiPayBean>> observer, String gateway, String goodsId, String quantityStr, String detailsBeanId) {
        // payment_id, goods_id and quantity are always sent. audit_id only for a non-empty
        // detailsBeanId. The reply is parsed as QingMiPayBean.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("payment_id", gateway);
        hashMap.put("goods_id", goodsId);
        hashMap.put("quantity", quantityStr);
        if (!TextUtils.isEmpty(detailsBeanId)) {
            hashMap.put("audit_id", detailsBeanId);
        }
        addDisposable(apiServer.requestCreateOrder(addCommonParameter(hashMap)), observer);
    }

    //创建微信订单
    public void requestCreateOrderWX(BaseObserver<BaseModel<QingMiWXPayBean>> observer, String gateway, String goodsId, String quantityStr, String detailsBeanId) {
        // Same keys and rules as requestCreateOrder, but posted to the WeChat endpoint and parsed
        // as QingMiWXPayBean.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("payment_id", gateway);
        hashMap.put("goods_id", goodsId);
        hashMap.put("quantity", quantityStr);
        if (!TextUtils.isEmpty(detailsBeanId)) {
            hashMap.put("audit_id", detailsBeanId);
        }
        addDisposable(apiServer.requestCreateOrderWX(addCommonParameter(hashMap)), observer);
    }

    //个人主页
    public void requestPersonalHomePage(BaseObserver<BaseModel<PersonalHomePageBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestPersonalHomePage(addCommonParameter(hashMap)), observer);

    }

    //我的动态
    public void requestMyDynamicList(BaseObserver<BaseModel<MyDynamicListBean>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // page is an Integer and pagesize the string "15", as in the other signed paged lists.
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestMyDynamicList(addCommonParameter(hashMap)), observer);
    }

    //个人资料详情
    public void requestPersonalInfo(BaseObserver<BaseModel<PersonalDataDetailsBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestPersonalInfo(addCommonParameter(hashMap)), observer);
    }

    //保存并更改个人信息
    public void requestSavePersonalInfo(BaseObserver<BaseModel> observer, String name, String introduce, String height,
                                        String weight, String income, String purpose, String occupation, String birthday,
                                        String children, String educationStr, String marriage, String photos, String years20,
                                        String years30, String years40) {
        // Every profile field is written, null included, so a null argument still sends the key.
        // Only photos is left out when empty.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("nickname", name);
        hashMap.put("sign", introduce);
        hashMap.put("height", height);
        hashMap.put("weight", weight);
        hashMap.put("income", income);
        hashMap.put("purpose", purpose);
        hashMap.put("profession", occupation);
        // birthday goes out as birth, occupation as profession, marriage as emotion, and children
        // as child.
        hashMap.put("birth", birthday);
        hashMap.put("child", children);
        hashMap.put("education", educationStr);
        hashMap.put("emotion", marriage);
        hashMap.put("want_one", years20);
        hashMap.put("want_two", years30);
        hashMap.put("want_three", years40);
        if (photos != null && photos.length() > 0) {
            hashMap.put("photos", photos);
        }
        addDisposable(apiServer.requestSavePersonalInfo(addCommonParameter(hashMap)), observer);
    }


    //发动态
    public void requestReleaseDynamic(BaseObserver<BaseModel> observer, String content_type, String content_str, String
            last_city, String city, String address, String kn1, String kn2, String linkId, String content_JSONstr) {
        // Post body: the type, the text, place names and coordinates, with kn1 as lat and kn2 as
        // lng, and the topic from linkId. photo_json is added only when non-empty.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", content_type);
        hashMap.put("content", content_str);
        hashMap.put("province_name", last_city);
        hashMap.put("city_name", city);
        hashMap.put("address", address);
        hashMap.put("lat", kn1);
        hashMap.put("lng", kn2);
        hashMap.put("topic", linkId);
        if (content_JSONstr != null && content_JSONstr.length() != 0) {
            hashMap.put("photo_json", content_JSONstr);
        }
        // Logged before addCommonParameter runs, so the log holds the caller's fields but not
        // accid, token, signature or _timestamp.
        Log.d("ddddddddddddddd", JsonUtil.fromMap(hashMap));
        addDisposable(apiServer.requestReleaseDynamic(addCommonParameter(hashMap)), observer);
    }

    //动态列表
    public void requestDynamicList(BaseObserver<BaseModel<DynamicListBean>> observer, int pageIndex, String searchTypeStr) {
        Map<String, Object> hashMap = new HashMap<>();
        // The search type goes out as type, with page as an Integer.
        hashMap.put("type", searchTypeStr);
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestDynamicList(addCommonParameter(hashMap)), observer);
    }

    //动态详情
    public void requestDynamicDetails(BaseObserver<BaseModel<DynamicDetailsBean>> observer, String stringid) {
        Map<String, Object> hashMap = new HashMap<>();
        // Only square_id, plus the common parameters.
        hashMap.put("square_id", stringid);
        addDisposable(apiServer.requestDynamicDetails(addCommonParameter(hashMap)), observer);
    }

    //动态详情——删除动态
    public void requestDeleteDynamic(BaseObserver<BaseModel> observer, String stringid) {
        Map<String, Object> hashMap = new HashMap<>();
        // Same one-key body as the details call, sent to the delete endpoint.
        hashMap.put("square_id", stringid);
        addDisposable(apiServer.requestDeleteDynamic(addCommonParameter(hashMap)), observer);
    }

    //动态详情——发布评论
    public void requestCommentDynamic(BaseObserver<BaseModel<CommentDynamicBean>> observer, String id, String contentStr, String
            topIdStr) {
        // square_id and comment are always sent. back_id only when replying to an existing comment
        // id.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("square_id", id);
        hashMap.put("comment", contentStr);
        if (topIdStr != null && topIdStr.length() > 0) {
            hashMap.put("back_id", topIdStr);
        }
        addDisposable(apiServer.requestCommentDynamic(addCommonParameter(hashMap)), observer);
    }

    //动态详情——发布评论（返回评论用户列表）
    public void requestCommentDynamicUserList(BaseObserver<BaseModel<DynamicCommentListBean>> observer, String id, String
            contentStr, String topIdStr) {
        // Same body and back_id rule as requestCommentDynamic. Only the endpoint and the result
        // type differ.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("square_id", id);
        hashMap.put("comment", contentStr);
        if (topIdStr != null && topIdStr.length() > 0) {
            hashMap.put("back_id", topIdStr);
        }
        addDisposable(apiServer.requestCommentDynamicUseList(addCommonParameter(hashMap)), observer);
    }

    //话题列表
    public void requestTopicList(BaseObserver<BaseModel> observer) {
        // The common parameters only. This overload takes only an observer, which keeps it apart
        // from the paged topic list above.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestTopicList(addCommonParameter(hashMap)), observer);
    }

    //动态详情——查看全部评论
    public void requestDynamicCommentList(BaseObserver<BaseModel<List<DynamicCommentListBean>>> observer, int pageIndex, String id) {
        Map<String, Object> hashMap = new HashMap<>();
        // square_id plus page and pagesize.
        hashMap.put("square_id", id);
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestDynamicCommentList(addCommonParameter(hashMap)), observer);
    }

    //我的联系方式
    public void requestMyCotact(BaseObserver<BaseModel<MyCotactBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestMyCotact(addCommonParameter(hashMap)), observer);
    }

    //保存我的联系方式
    public void requestSaveMyCotact(BaseObserver<BaseModel> observer, String wxNumberStr, String jsonObject, int isShowNum) {
        Map<String, Object> hashMap = new HashMap<>();
        // The contact kind and its content are sent as given. is_hide is the int isShowNum.
        hashMap.put("contact_way", wxNumberStr);
        hashMap.put("contact_way_content", jsonObject);
        hashMap.put("is_hide", isShowNum);
        addDisposable(apiServer.requestSaveMyCotact(addCommonParameter(hashMap)), observer);
    }

    //他人个人信息
    public void requestOtherPersonalInformation(BaseObserver<BaseModel<OthersPersonalInformationBean>> observer, String yunxinID) {
        Map<String, Object> hashMap = new HashMap<>();
        // The other user is identified by target_accid.
        hashMap.put("target_accid", yunxinID);
        addDisposable(apiServer.requestOtherPersonalInformation(addCommonParameter(hashMap)), observer);
    }

    //他人主页
    public void requestOtherDynamicList(BaseObserver<BaseModel<OthersDynamicListBean>> observer, int pageIndex, String yunxinID) {
        Map<String, Object> hashMap = new HashMap<>();
        // target_accid plus Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        hashMap.put("target_accid", yunxinID);
        addDisposable(apiServer.requestOtherDynamicList(addCommonParameter(hashMap)), observer);
    }

    //查询聊天（文字聊天）解锁状态
    public void requestCheckTheChat(BaseObserver<BaseModel<CheckTheChatBean>> observer, String yunxinID) {
        // Each check and unlock pair below sends only target_accid. The endpoint alone decides
        // which channel is queried or unlocked.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("target_accid", yunxinID);
        addDisposable(apiServer.requestCheckTheChat(addCommonParameter(hashMap)), observer);
    }

    //——聊天界面——解锁（文字聊天）
    public void requestUnLockTheChat(BaseObserver<BaseModel<CheckTheChatBean>> observer, String yunxinID) {
        // Same body as the check call. Only the unlock endpoint differs.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("target_accid", yunxinID);
        addDisposable(apiServer.requestUnLockTheChat(addCommonParameter(hashMap)), observer);
    }

    //查询聊天（微信）解锁状态
    public void requestCheckWeChat(BaseObserver<BaseModel<CheckTheChatBean>> observer, String yunxinID) {
        // target_accid only, sent to the WeChat check endpoint.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("target_accid", yunxinID);
        addDisposable(apiServer.requestCheckWeChat(addCommonParameter(hashMap)), observer);
    }

    //——聊天界面——解锁（微信）
    public void requestUnLockWeChat(BaseObserver<BaseModel<CheckTheChatBean>> observer, String yunxinID) {
        // target_accid only, sent to the WeChat unlock endpoint.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("target_accid", yunxinID);
        addDisposable(apiServer.requestUnLockWeChat(addCommonParameter(hashMap)), observer);
    }

    //查询聊天（视频）解锁状态
    public void requestCheckVideo(BaseObserver<BaseModel<CheckTheChatBean>> observer, String yunxinID) {
        // target_accid only, sent to the video check endpoint.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("target_accid", yunxinID);
        addDisposable(apiServer.requestCheckVideo(addCommonParameter(hashMap)), observer);
    }

    //——聊天界面——解锁（视频）
    public void requestUnLockVideo(BaseObserver<BaseModel<CheckTheChatBean>> observer, String yunxinID) {
        // target_accid only, sent to the video unlock endpoint.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("target_accid", yunxinID);
        addDisposable(apiServer.requestUnLockVideo(addCommonParameter(hashMap)), observer);
    }

    //上传身份资料
    public void requestUpLoadIdentityCardData(BaseObserver<BaseModel> observer, String caseType, String caseIdInt, String url) {
        // caseType goes under public_type and caseIdInt under type, though both are Strings. photo
        // carries the uploaded url.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("public_type", caseType);
        hashMap.put("type", caseIdInt);
        hashMap.put("photo", url);
        addDisposable(apiServer.requestUpLoadIdentityCardData(addCommonParameter(hashMap)), observer);

    }

    //甜蜜光圈列表
    public void requestHoneyList(BaseObserver<BaseModel<IndexDoughnutListBean>> observer, int pageIndex, String minAge, String
            maxAge, String gender, String online, String roamingCity, int isRoaming, String cityName, String provinceName,
                                 String isApprove, String lat, String lng) {
        // Same optional-filter rules as requestIndexNearbyList: no isonline default and no max_age
        // rewrite. isapprove and is_roaming are always sent.
        Map<String, Object> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(minAge)) {
            hashMap.put("min_age", minAge);
        }
        if (!TextUtils.isEmpty(maxAge)) {
            hashMap.put("max_age", maxAge);
        }
        if (!TextUtils.isEmpty(gender)) {
            hashMap.put("gender", gender);
        }
        if (!TextUtils.isEmpty(online)) {
            hashMap.put("isonline", online);
        }
        if (!TextUtils.isEmpty(roamingCity)) {
            hashMap.put("roaming_city", roamingCity);
        }
        hashMap.put("is_roaming", isRoaming);
        if (!TextUtils.isEmpty(cityName)) {
            hashMap.put("city_name", cityName);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            hashMap.put("province_name", provinceName);
        }
        if (!TextUtils.isEmpty(lat)) {
            hashMap.put("lat", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            hashMap.put("lng", lng);
        }
        hashMap.put("isapprove", isApprove);
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestHoneyList(addCommonParameter(hashMap)), observer);
    }

    //——拉黑
    public void requestBlockUser(BaseObserver<BaseModel> observer, String mHXID) {
        Map<String, Object> hashMap = new HashMap<>();
        // target_accid only. requestDelBlock sends the same key to undo it.
        hashMap.put("target_accid", mHXID);
        addDisposable(apiServer.requestBlockUser(addCommonParameter(hashMap)), observer);
    }

    //——取消拉黑
    public void requestDelBlock(BaseObserver<BaseModel> observer, String mHXID) {
        Map<String, Object> hashMap = new HashMap<>();
        // Same body as requestBlockUser, sent to the unblock endpoint.
        hashMap.put("target_accid", mHXID);
        addDisposable(apiServer.requestDelBlock(addCommonParameter(hashMap)), observer);
    }

    //——动态——————（取消）点赞
    public void requestSquareLikes(BaseObserver<BaseModel> observer, String stringid, String commentId) {
        Map<String, Object> hashMap = new HashMap<>();
        // The commentId argument is sent as type, and stringid as square_id.
        hashMap.put("type", commentId);
        hashMap.put("square_id", stringid);
        addDisposable(apiServer.requestSquareLikes(addCommonParameter(hashMap)), observer);
    }

    //通讯录——好友列表
    public void requestFriendList(BaseObserver<BaseModel<List<AddressBookBean>>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestFriendList(addCommonParameter(hashMap)), observer);
    }

    //通讯录——取消好友
    public void requestDelFriend(BaseObserver<BaseModel> observer, String yunxinId) {
        Map<String, Object> hashMap = new HashMap<>();
        // target_accid only.
        hashMap.put("target_accid", yunxinId);
        addDisposable(apiServer.requestDelFriend(addCommonParameter(hashMap)), observer);
    }

    //提现绑定支付宝
    public void requestSaveAlipay(BaseObserver<BaseModel<BindAlipayBean>> observer, String number, String name, String account) {
        Map<String, Object> hashMap = new HashMap<>();
        // phone, real_name and alipay_account are sent as given, then signed.
        hashMap.put("phone", number);
        hashMap.put("real_name", name);
        hashMap.put("alipay_account", account);
        addDisposable(apiServer.requestSaveAlipay(addCommonParameter(hashMap)), observer);
    }

    //提现界面信息
    public void requestAccountInfo(BaseObserver<BaseModel<AccountInfoBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestAccountInfo(addCommonParameter(hashMap)), observer);
    }

    //提现界面修改绑定支付宝
    public void requestAccountChange(BaseObserver<BaseModel> observer, String mobileNumber, String code) {
        Map<String, Object> hashMap = new HashMap<>();
        // phone plus the verification code.
        hashMap.put("phone", mobileNumber);
        hashMap.put("code", code);
        addDisposable(apiServer.requestAccountChange(addCommonParameter(hashMap)), observer);
    }

    //绑定微信
    public void requestBoundWechat(BaseObserver<BaseModel> observer, String stringAuthCode) {
        Map<String, Object> hashMap = new HashMap<>();
        // The authorisation code goes out under wxcode.
        hashMap.put("wxcode", stringAuthCode);
        addDisposable(apiServer.requestBoundWechat(addCommonParameter(hashMap)), observer);
    }

    //解绑
    public void requestRemoveWechat(BaseObserver<BaseModel> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestRemoveWechat(addCommonParameter(hashMap)), observer);
    }

    //我的邀请详情
    public void requestMyInviteInfo(BaseObserver<BaseModel<MyInviteInfoBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestMyInviteInfo(addCommonParameter(hashMap)), observer);
    }

    //邀请注册礼包
    public void requestInviteGift(BaseObserver<BaseModel<InviteGiftBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestInviteGift(addCommonParameter(hashMap)), observer);
    }

    //我的邀请
    public void requestMyInviteList(BaseObserver<BaseModel<MyInviteListBean>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestMyInviteList(addCommonParameter(hashMap)), observer);
    }

    //我的奖励
    public void requestMyReward(BaseObserver<BaseModel<MyRewardBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestMyReward(addCommonParameter(hashMap)), observer);
    }

    //我的佣金
    public void requestMyRedWithrawalLogList(BaseObserver<BaseModel<MyRedWithrawalLogListBean>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestMyRedWithrawalLogList(addCommonParameter(hashMap)), observer);
    }

    //拉取提现信息
    public void requestPullWithdrawal(BaseObserver<BaseModel<PullWithdrawalBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestPullWithdrawal(addCommonParameter(hashMap)), observer);
    }

    //提现请求
    public void requestSendRedWithdrawal(BaseObserver<BaseModel> observer, String moneyStr) {
        Map<String, Object> hashMap = new HashMap<>();
        // The amount string is sent unchanged. requestWithdrawal sends the same key to its own
        // endpoint.
        hashMap.put("amount", moneyStr);
        addDisposable(apiServer.requestSendRedWithdrawal(addCommonParameter(hashMap)), observer);
    }

    //vip会员提现门槛
    public void requestVipPullThreshold(BaseObserver<BaseModel<VipPullThresholdBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestVipPullThreshold(addCommonParameter(hashMap)), observer);
    }

    //——设置——详情
    public void requestMySet(BaseObserver<BaseModel<MySetBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestMySet(addCommonParameter(hashMap)), observer);
    }

    //——设置——保存
    public void requestSaveSet(BaseObserver<BaseModel> observer, String activityStatus, String doorReminder) {
        Map<String, Object> hashMap = new HashMap<>();
        // activityStatus is sent as case_type and doorReminder as state.
        hashMap.put("case_type", activityStatus);
        hashMap.put("state", doorReminder);
        addDisposable(apiServer.requestSaveSet(addCommonParameter(hashMap)), observer);
    }

    //最近访客
    public void requestVisitedList(BaseObserver<BaseModel<List<VisitedListBean>>> observer, int pageIndex, String data) {
        Map<String, Object> hashMap = new HashMap<>();
        // type carries data, with Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("type", data);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestVisitedList(addCommonParameter(hashMap)), observer);
    }

    //点赞评论cell
    public void requestLikeCommentList(BaseObserver<BaseModel<List<LikeCommentListBean>>> observer, int pageIndex, String type) {
        Map<String, Object> hashMap = new HashMap<>();
        // type, page and pagesize, signed.
        hashMap.put("page", pageIndex);
        hashMap.put("type", type);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestLikeCommentList(addCommonParameter(hashMap)), observer);
    }

    //点赞CELL
    public void requestLikeList(BaseObserver<BaseModel<List<LikeCommentListBean>>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Paging only.
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestLikeList(addCommonParameter(hashMap)), observer);
    }

    //评论CELL
    public void requestCommentList(BaseObserver<BaseModel<List<LikeCommentListBean>>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Paging only.
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestCommentList(addCommonParameter(hashMap)), observer);
    }

    //批量删除广场消息
    public void requestDelBatchSquareMsg(BaseObserver<BaseModel> observer) {
        // The common parameters only. No message ids are sent.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestDelBatchSquareMsg(addCommonParameter(hashMap)), observer);
    }

    //我的金币
    public void requestMyCoin(BaseObserver<BaseModel<MyCoinBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestMyCoin(addCommonParameter(hashMap)), observer);
    }

    //我的金币——提现
    public void requestWithdrawal(BaseObserver<BaseModel> observer, String amount) {
        Map<String, Object> hashMap = new HashMap<>();
        // amount is sent unchanged. It has the same shape as requestSendRedWithdrawal but goes to
        // the coin endpoint.
        hashMap.put("amount", amount);
        addDisposable(apiServer.requestWithdrawal(addCommonParameter(hashMap)), observer);
    }

    //我的金币账单
    public void requestMyCoinBillList(BaseObserver<BaseModel<List<MyCoinBillListBean>>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestMyCoinBillList(addCommonParameter(hashMap)), observer);
    }

    //上传视频——新建页面
    public void requestUpLoadVideo(BaseObserver<BaseModel> observer, String url) {
        Map<String, Object> hashMap = new HashMap<>();
        // The video url goes under mv_url.
        hashMap.put("mv_url", url);
        addDisposable(apiServer.requestUpLoadVideo(addCommonParameter(hashMap)), observer);
    }

    //申请签约界面
    public void requestJoinApply(BaseObserver<BaseModel> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestJoinApply(addCommonParameter(hashMap)), observer);
    }

    //用户举报
    public void requestReport(BaseObserver<BaseModel> observer, String caseType, String yunxinId, String extend_id, String
            content, String url) {
        Map<String, Object> hashMap = new HashMap<>();
        // case_type and target_accid are always sent. extend_id, content and photo only when
        // non-empty.
        hashMap.put("case_type", caseType);
        hashMap.put("target_accid", yunxinId);
        if (extend_id != null && extend_id.length() > 0) {
            hashMap.put("extend_id", extend_id);
        }
        if (content != null && content.length() > 0) {
            hashMap.put("content", content);
        }
        if (url != null && url.length() > 0) {
            hashMap.put("photo", url);
        }
        addDisposable(apiServer.requestReport(addCommonParameter(hashMap)), observer);
    }

    //个人主页图片上传
    public void requestPersonalUpLoadPicture(BaseObserver<BaseModel<PersonalUpLoadPictureBean>> observer, String
            picturePathTwo) {
        Map<String, Object> hashMap = new HashMap<>();
        // The picture path goes under pic.
        hashMap.put("pic", picturePathTwo);
        addDisposable(apiServer.requestPersonalUpLoadPicture(addCommonParameter(hashMap)), observer);
    }

    //礼物列表
    public void requestGiftList(BaseObserver<BaseModel<GiftListBean>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestGiftList(addCommonParameter(hashMap)), observer);
    }

    //购买礼物
    public void requestSendGift(BaseObserver<BaseModel<SendGiftBean>> observer, String name, String id, String number) {
        Map<String, Object> hashMap = new HashMap<>();
        // The name argument is sent as target_accid and number as quantity.
        hashMap.put("target_accid", name);
        hashMap.put("gift_id", id);
        hashMap.put("quantity", number);
        addDisposable(apiServer.requestSendGift(addCommonParameter(hashMap)), observer);
    }

    //领取礼物
    public void requestGetGift(BaseObserver<BaseModel> observer, String order_id) {
        Map<String, Object> hashMap = new HashMap<>();
        // order_id only.
        hashMap.put("order_id", order_id);
        addDisposable(apiServer.requestGetGift(addCommonParameter(hashMap)), observer);
    }

    //发消息
    public void requestSendChatMsg(BaseObserver<BaseModel> observer, String conversationId, String message) {
        Map<String, Object> hashMap = new HashMap<>();
        // conversationId is sent as target_accid and the text as content.
        hashMap.put("target_accid", conversationId);
        hashMap.put("content", message);
        addDisposable(apiServer.requestSendChatMsg(addCommonParameter(hashMap)), observer);
    }

    //精确查询
    public void requestPreciseQuery(BaseObserver<BaseModel<PreciseQueryBean>> observer, String statusNuber) {
        Map<String, Object> hashMap = new HashMap<>();
        // The number is sent as id_code.
        hashMap.put("id_code", statusNuber);
        addDisposable(apiServer.requestPreciseQuery(addCommonParameter(hashMap)), observer);
    }

    //版本更新
    public void requestGetVersion(BaseObserver<BaseModel<CheckVersionBean>> observer) {
        // No parameters and no signature. It differs from requestCheckNewVersion, which sends
        // appType and appId.
        addDisposable(apiServer.requestGetVersion(), observer);
    }

    //添加公司
    public void requestCompanyApprove(BaseObserver<BaseModel> observer, String trade, String registerProvince, String
            registerCity, String registerAddress, String manageProvince, String manageCity, String manageAddress,
                                      String photoUrl, String mLatitude, String mLongitude) {
        // Every company field is always written, null included. The coordinates are sent as
        // manage_lat and manage_lng.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("trade", trade);
        hashMap.put("register_province", registerProvince);
        hashMap.put("register_city", registerCity);
        hashMap.put("register_address", registerAddress);
        hashMap.put("manage_province", manageProvince);
        hashMap.put("manage_city", manageCity);
        hashMap.put("manage_address", manageAddress);
        hashMap.put("photo", photoUrl);
        hashMap.put("manage_lat", mLatitude);
        hashMap.put("manage_lng", mLongitude);
        addDisposable(apiServer.requestCompanyApprove(addCommonParameter(hashMap)), observer);
    }

    //公司列表
    public void requestCompanyList(BaseObserver<BaseModel<CompanyListDetailBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestCompanyList(addCommonParameter(hashMap)), observer);
    }

    //聊天信息
    public void requestTargetInfo(BaseObserver<BaseModel<UnlockButtonBean>> observer, String data) {
        Map<String, Object> hashMap = new HashMap<>();
        // data is sent as target_accid.
        hashMap.put("target_accid", data);
        addDisposable(apiServer.requestTargetInfo(addCommonParameter(hashMap)), observer);
    }

    //发起通话
    public void requestStartCall(BaseObserver<BaseModel<StartCallBean>> observer, String status, String userId) {
        Map<String, Object> hashMap = new HashMap<>();
        // userId is sent as target_accid and status as type.
        hashMap.put("target_accid", userId);
        hashMap.put("type", status);
        addDisposable(apiServer.requestStartCall(addCommonParameter(hashMap)), observer);
    }

    //接通通话
    public void requestThroughCall(BaseObserver<BaseModel<ThroughCallBean>> observer, String string, String stringIDEE) {
        Map<String, Object> hashMap = new HashMap<>();
        // The call id goes under av_id and the other party under target_accid.
        hashMap.put("av_id", string);
        hashMap.put("target_accid", stringIDEE);
        addDisposable(apiServer.requestThroughCall(addCommonParameter(hashMap)), observer);
    }

    //挂断通话
    public void requestHangupCall(BaseObserver<BaseModel> observer, String channelId, String avId, String stringID) {
        Map<String, Object> hashMap = new HashMap<>();
        // channel_id is added only when present. av_id and talk_time, the latter from stringID,
        // are always sent.
        if (!TextUtils.isEmpty(channelId)) {
            hashMap.put("channel_id", channelId);
        }
        hashMap.put("av_id", avId);
        hashMap.put("talk_time", stringID);
        addDisposable(apiServer.requestHangupCall(addCommonParameter(hashMap)), observer);
    }

    //查询通话
    public void requestCheckTalk(BaseObserver<BaseModel<CheckTalkBean>> observer, String targetID) {
        Map<String, Object> hashMap = new HashMap<>();
        // target_accid only.
        hashMap.put("target_accid", targetID);
        addDisposable(apiServer.requestCheckTalk(addCommonParameter(hashMap)), observer);
    }

    //请求审核列表
    public void requestAuditList(BaseObserver<BaseModel<AuditListBean>> observer, String type) {
        Map<String, Object> hashMap = new HashMap<>();
        // type only, plus the common parameters.
        hashMap.put("type", type);
        addDisposable(apiServer.requestAuditList(addCommonParameter(hashMap)), observer);
    }

    /* 申请签约明星*/
    public void requestApplyStar(BaseObserver<BaseModel> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestApplyStar(addCommonParameter(hashMap)), observer);

    }

    //喜欢我的列表
    public void requestLikeMeList(BaseObserver<BaseModel<LikeMeListBean>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestLikeMeList(addCommonParameter(hashMap)), observer);
    }

    //广场消息列表
    public void requestSquareMsgList(BaseObserver<BaseModel<List<SquareMsgListBean>>> observer, int pageIndex, String id) {
        Map<String, Object> hashMap = new HashMap<>();
        // The id argument is sent as type, with paging.
        hashMap.put("type", id);
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestSquareMsgList(addCommonParameter(hashMap)), observer);
    }

    //我的点赞
    public void requestMyLikeList(BaseObserver<BaseModel<MyLikeListBean>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestMyLikeList(addCommonParameter(hashMap)), observer);
    }

    //我的评论
    public void requestMyCommentList(BaseObserver<BaseModel<MyCommentListBean>> observer, int pageIndex) {
        Map<String, Object> hashMap = new HashMap<>();
        // Integer page and pagesize "15".
        hashMap.put("page", pageIndex);
        hashMap.put("pagesize", "15");
        addDisposable(apiServer.requestMyCommentList(addCommonParameter(hashMap)), observer);
    }

    //原因list
    public void requestCauseList(BaseObserver<BaseModel<CauseListBean>> observer) {
        // The common parameters only.
        HashMap<String, Object> hashMap = new HashMap<>();
        addDisposable(apiServer.requestCauseList(addCommonParameter(hashMap)), observer);
    }

    //注销账号
    public void requestCloseAccount(BaseObserver<BaseModel> observer, String descr) {
        Map<String, Object> hashMap = new HashMap<>();
        // The closing reason goes under descr.
        hashMap.put("descr", descr);
        addDisposable(apiServer.requestCloseAccount(addCommonParameter(hashMap)), observer);
    }


    /**
     * 追加 accid、token、签名和时间戳
     *
     * @param map
     * @return
     */
    public Map addCommonParameter(Map map) {
        // accid and token are put first so they are among the signed entries. The map is sorted by
        // key with MapSortUtil and combined with a fresh millisecond timestamp by
        // StringUtils.getMD5Signature, and that string is hashed with MD5Util.MD5. The map passed
        // in is changed in place and returned.
        map.put("accid", UserInfoUtils.getAccId());
        map.put("token", UserInfoUtils.getToken());
        // Milliseconds since the epoch as decimal text, read once so the value given to the signer
        // and the _timestamp sent are the same string.
        String timestamp = System.currentTimeMillis() + "";
        // Sorting fixes the order in which entries reach the signer, regardless of HashMap
        // iteration order.
        String sign = StringUtils.getMD5Signature(timestamp, MapSortUtil
                .sortMapByKey(map));
        // signature and _timestamp are put only after the hash is computed, so neither is signed.
        // Any key put after this method returns would travel unsigned.
        map.put("signature", MD5Util.MD5(sign));
        map.put("_timestamp", timestamp);
        return map;
    }

    /**
     * 追加签名和时间戳（不带 token）
     *
     * @param map
     * @return
     */
    public Map addCommonParameterNoToken(Map map) {
        // Unlike addCommonParameter, no accid or token is added, and the map reaches
        // getMD5Signature as is, not through MapSortUtil.sortMapByKey.
        String timestamp = System.currentTimeMillis() + "";
        String sign = StringUtils.getMD5Signature(timestamp, map);
        // As in addCommonParameter, signature and _timestamp are added after signing, and the same
        // map object is returned.
        map.put("signature", MD5Util.MD5(sign));
        map.put("_timestamp", timestamp);
        return map;
    }

}
